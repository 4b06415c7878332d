#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AAR files to
#   target/aar/main  (compile/runtime-scope AARs of the app)
#   target/aar/test  (test-only AARs, e.g. androidx.test:monitor brought by Robolectric)
# 1. unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (main) or target/test-classes (test)
# 2. runs Debian's aapt over the app's res + every AAR's res -> R.java (final ids) for the app package and for
#    every library package, plus target/resources.ap_ (the compiled resources Robolectric loads)
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK_RES=$3
AAPT=${AAPT:-aapt}
GEN=$TARGET/generated-sources/r
X=$TARGET/aar/exploded

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = dir of .aar files, $2 = exploded dir, $3 = class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt2-isms that Debian's aapt (v1) rejects, rewritten in the exploded copy:
    #  <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format="f" name="android:x"/>  -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
        s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g;
      ' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
explode "$TARGET/aar/main" "$X/main" "$TARGET/classes"
explode "$TARGET/aar/test" "$X/test" "$TARGET/test-classes"

# -S order matters: the first -S that defines a resource wins, so the app's res comes first.
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$X"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # library code references <its package>.R -> generate that R too
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then PKGS+=("$p"); fi
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
CMD=("$AAPT" package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  "${RES_ARGS[@]}" "${ASSETS[@]}"
  -I "$FRAMEWORK_RES"
  -J "$GEN"
  --extra-packages "$EXTRA"
  -F "$TARGET/resources.ap_")
printf '%q ' "${CMD[@]}" > "$TARGET/aapt-command.txt"
"${CMD[@]}"
