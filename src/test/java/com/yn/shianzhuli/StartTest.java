/*
 * A single Robolectric test that launches the app the way the system does. It starts AppServer,
 * gives the package a signing certificate, resolves the launcher intent from the package manager
 * and builds that activity through setup. It then prints the visible view tree with resource names
 * and texts and renders the decor view to a saved PNG. Finally it checks that the launcher is
 * LoginActivity, that a visible view has id tv_login, and that the picture holds more than three
 * sampled colours.
 */
package com.yn.shianzhuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import stub.AppServer;

/**
 * The start: brings up the server stand-in, starts the launcher activity as Android would, prints the visible
 * views of the first screen and writes a PNG of it (target/screenshots/first-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        AppServer.start();
        // Runs before the activity is built, so the certificate is already in place during its
        // setup.
        TestSupport.signPackage();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start, resume and becoming visible, so the
        // decor view is measured and laid out.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The condition is true at once, so this idles the main looper a single time to run work
        // posted during launch.
        TestSupport.idleUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println(tree);

        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/first-screen.png");
        // mkdirs creates target/screenshots when it is missing; an existing directory is fine.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first screen: " + png.getAbsolutePath());

        assertEquals("com.yn.shianzhuli.ui.login.LoginActivity", activity.getClass().getName());
        // Only visible views reach the dump, so this also proves tv_login and all its ancestors
        // are visible.
        assertTrue(tree.toString().contains("#tv_login"));
        Set<Integer> colours = new HashSet<>();
        // Samples every fourth pixel on both axes; more than three distinct values means more than
        // a plain background was drawn.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("drawn: " + colours.size() + " colours", colours.size() > 3);
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id with no resource name.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
            }
        }
    }
}
