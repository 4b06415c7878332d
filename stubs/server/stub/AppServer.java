// Stand-in for the app's own backend (ApiAddress.URL, ApiAddress.URL2 and the news host) and the map web geocoder
// (places from baidu-places.json in stubs/android-res), which can't be had.
// start() serves on 127.0.0.1 and a free port and makes it the JVM's HTTP proxy, so every request of the app, for
// any host, arrives here in absolute form. State lives in memory per run; food groups, news and update defaults
// come from server-data.json (update settings: system properties stub.update.<key>).
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's HTTP calls from in-memory state: start() binds a loopback server on a free port
 * and points the JVM's HTTP proxy at it. handle() merges query, form, JSON or multipart
 * parameters, routes the slash-collapsed path and replies in JSON, or in raw bytes for uploads and
 * the update package; it is synchronized, as are the public helpers tests call. route() answers
 * open paths first, then needs a known token header. Records are LinkedHashMaps tagged with the
 * owner's uid and filtered by mine() and find(), and one ids counter numbers users, granaries,
 * devices and uploads.
 */
public class AppServer {
    private static final Gson GSON = new Gson();
    private static final Type STRINGS = new TypeToken<Map<String, String>>() { }.getType();
    private static final String LOGIN = "请先登录", NO_DEVICE = "设备不存在";
    private static final Random RND = new Random();
    private static HttpServer server;
    private static JsonObject data;
    private static int ids;
    private static final Map<String, Map<String, Object>> users = new HashMap<>(), tokens = new HashMap<>(), enterprises = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>(), sms = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final List<Map<String, Object>> granaries = new ArrayList<>(), devices = new ArrayList<>(),
            readings = new ArrayList<>(), messages = new ArrayList<>(), traces = new ArrayList<>(), feedback = new ArrayList<>(), risks = new ArrayList<>();

    /**
     * Starts once per class loader and returns the port. Each Robolectric sandbox has its own class loader and so its
     * own server, and the proxy properties are the JVM's: every call points them at this loader's server.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            data = JsonParser.parseReader(new InputStreamReader(AppServer.class.getResourceAsStream("server-data.json"), UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    AppServer.handle(ex);
                }
            });
            server.start();
            System.out.println("[AppServer] proxy and server on 127.0.0.1:" + server.getAddress().getPort());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        System.setProperty("http.nonProxyHosts", "");
        return server.getAddress().getPort();
    }

    /** The SMS a phone got last (the server also prints it). */
    public static synchronized String sms(String mobile) {
        return sms.get(mobile);
    }

    /** What an admin does on the real server: send a device's owner a message (type 1 auto, 2 manager). */
    public static synchronized boolean addMessage(String imei, int type, String content) {
        Map<String, Object> d = find(devices, "IMEI", imei);
        if (d == null) return false;
        long now = System.currentTimeMillis() / 1000;
        d.put("msg_time", now);
        messages.add(rec("uid", d.get("uid"), "IMEI", imei, "type", type, "content", content, "create_time", now));
        return true;
    }

    /** The feedback received so far (uid, content, phone, create_time). */
    public static synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** What an admin does on the real server: review an enterprise (0 waiting, 1 approved, 2 refused). */
    public static synchronized void setEnterpriseState(String mobile, int state) {
        enterprises.get(mobile).put("state", state);
    }

    /** Serves json under key ("hot" or "news") from now on; returns what was served before. */
    public static synchronized String setNews(String key, String json) {
        String old = data.get(key).toString();
        data.add(key, JsonParser.parseString(json));
        return old;
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            out = route(ex.getRequestURI().getPath().replaceAll("/+", "/"), params(ex), ex.getRequestHeaders().getFirst("token"));
        } catch (Exception e) {
            e.printStackTrace();
            out = res(0, "" + e, null);
            status = 500;
        }
        if (out == null) {
            out = res(0, "not found", null);
            status = 404;
        }
        byte[] b = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static Object route(String path, Map<String, String> p, String token) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String mobile = p.get("mobile");
        Map<String, Object> u = token == null ? null : tokens.get(token), d;
        if (files.containsKey(path)) return files.get(path);
        if (path.equals(new URI(update("url")).getPath())) return Arrays.copyOf(("PK stub apk " + update("versionName")).getBytes(UTF_8), 1024);
        switch (path) {
            case "/index.php/api/sms/send":
                if (mobile == null || mobile.isEmpty()) return res(0, "请输入手机号", null);
                sms.put(mobile, String.format("%04d", RND.nextInt(10000)));
                System.out.println("[AppServer] SMS to " + mobile + " (" + p.get("event") + "): " + sms.get(mobile));
                return res(1, "发送成功", null);
            case "/index.php/api/login/register":
                if (users.containsKey(mobile)) return res(0, "该手机号已注册", userData(null));
                if (!smsOk(mobile, p.get("captcha"))) return res(0, "验证码错误", userData(null));
                users.put(mobile, rec("id", ++ids, "user_id", ids, "username", mobile, "mobile", mobile, "createtime", now, "token", ""));
                passwords.put(mobile, p.get("password"));
                return res(1, "注册成功", userData(login(mobile)));
            case "/index.php/api/login/login":
                mobile = p.get("phone");
                if (!users.containsKey(mobile) || !passwords.get(mobile).equals(p.get("password"))) return res(0, "账号或密码错误", userData(null));
                return res(1, "登录成功", userData(login(mobile)));
            case "/index.php/api/login/resetpwd":
                if (!users.containsKey(mobile)) return res(0, "该手机号未注册", userData(null));
                if (!smsOk(mobile, p.get("captcha"))) return res(0, "验证码错误", userData(null));
                passwords.put(mobile, p.get("newpassword"));
                return res(1, "密码已重置", userData(login(mobile)));
            case "/index.php/index/index/hotlist":
                return res(1, "", data.get("hot"));
            case "/index/index/newList":
                return res(1, "", data.get("news"));
            case "/index.php/index/index/searchKeyWord": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement n : data.getAsJsonArray("news"))
                    if (n.getAsJsonObject().get("title").getAsString().contains(p.getOrDefault("keyword", ""))) l.add(n);
                return res(1, l.size(), page(l, p));
            }
            case "/shianzhuli/api/updateEquipmentDetail": {
                if (find(devices, "IMEI", p.get("imei")) == null) return res(0, NO_DEVICE, null);
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                long b = f.parse(p.get("beginTime")).getTime() / 1000, e = f.parse(p.get("endTime")).getTime() / 1000, t;
                int n = 0;
                for (Map<String, Object> r : readings)
                    if (r.get("IMEI").equals(p.get("imei")) && (t = (Long) r.get("update_time")) >= b && t <= e) n++;
                return res(1, "该时段共有" + n + "条数据", null);
            }
            case "/shianzhuli/api/uploadWarningMsgByIMEI":
                return addMessage(p.get("imei"), 1, p.get("prepareErrorMsg") + p.get("handleMsg")) ? res(1, "上报成功", null) : res(0, NO_DEVICE, null);
            case "/index.php/api/index/edition":
                return res(1, "", rec("version_code", update("versionCode"), "version_name", update("versionName"), "file_size", update("fileSize"),
                        "focus", Integer.valueOf(update("focus")), "remark", update("remark"), "url", update("url")));
            case "/index.php/api/food/group":
                return res(1, "", data.get("food_group"));
            case "/index.php/api/source/index":
                return res(1, "", find(traces, "order_id", p.get("order_id")));
            case "/geocoder": {
                String[] at = p.get("location").split(",");
                JsonObject near = null;
                double best = Double.MAX_VALUE, dd;
                for (JsonElement e : JsonParser.parseReader(new InputStreamReader(AppServer.class.getResourceAsStream("/baidu-places.json"), UTF_8)).getAsJsonArray()) {
                    JsonObject l = e.getAsJsonObject().getAsJsonObject("location");
                    if ((dd = Math.hypot(l.get("latitude").getAsDouble() - Double.parseDouble(at[0]), l.get("longitude").getAsDouble() - Double.parseDouble(at[1]))) < best) {
                        best = dd;
                        near = e.getAsJsonObject();
                    }
                }
                return rec("status", "OK", "result", rec("formatted_address", near.get("address"), "addressComponent", near));
            }
        }
        if (u == null) {
            if (path.equals("/api/Equipment/getMsg")) return res(0, 0, new ArrayList<>());
            if (path.endsWith("/list")) return res(0, LOGIN, new ArrayList<>());
            if (path.endsWith("/getUserInfo")) return res(0, LOGIN, userData(null));
            return res(0, LOGIN, path.endsWith("/upload") ? null : rec("count", 0, "list", new ArrayList<>()));
        }
        switch (path) {
            case "/index.php/api/user/logout":
                tokens.remove(token);
                return res(1, "退出成功", null);
            case "/index.php/api/user/getUserInfo":
                return res(1, "", userData(u));
            case "/index.php/api/user/enterprises": {
                Map<String, Object> e = new LinkedHashMap<>(p);
                e.put("state", 0);
                enterprises.put((String) u.get("mobile"), e);
                return res(1, "提交成功，请等待审核", null);
            }
            case "/index.php/api/user/upload": {
                if (!p.containsKey("image")) return res(0, "请选择图片", null);
                String rel = "uploads/" + ++ids + ".png";
                files.put("/" + rel, p.get("image").getBytes(ISO_8859_1));
                return res(1, "上传成功", rel);
            }
            case "/shianzhuli/api/uploadEquipErrorLevelByIMEI":
                risks.add(rec("uid", u.get("id"), "risk", p.get("risk"), "create_time", now));
                return res(1, "上报成功，共" + mine(risks, u).size() + "条：" + p.get("risk"), null);
            case "/index.php/api/user/opinion":
                feedback.add(rec("uid", u.get("id"), "content", p.get("content"), "phone", p.get("phone"), "create_time", now));
                return res(1, "感谢您的反馈", null);
            case "/index.php/api/granary/list":
                return res(1, "", mine(granaries, u));
            case "/index.php/api/granary/add":
                granaries.add(rec("uid", u.get("id"), "granary_id", ++ids, "name", p.get("name"), "type", p.get("type"),
                        "position", p.get("position"), "lat", p.get("lat"), "long", p.get("long"), "is_green", 0));
                return res(1, "添加成功", rec("id", ids));
            case "/index.php/api/equipment/list":
                return res(1, "", mine(devices, u));
            case "/index.php/api/equipment/add": {
                Map<String, Object> g = find(mine(granaries, u), "granary_id", p.get("granary_id"));
                JsonObject f = null;
                for (JsonElement group : data.getAsJsonArray("food_group"))
                    for (JsonElement s : group.getAsJsonObject().getAsJsonArray("subordinate"))
                        if (s.getAsJsonObject().get("id").getAsString().equals(p.get("food_group_id"))) f = s.getAsJsonObject();
                if (g == null || f == null) return res(0, g == null ? "粮仓不存在" : "食品类别不存在", rec());
                if (find(devices, "IMEI", p.get("IMEI")) != null) return res(0, "该设备已被添加", rec());
                devices.add(rec("uid", u.get("id"), "equipment_id", ++ids, "name", p.get("name"), "IMEI", p.get("IMEI"), "granary_id", g.get("granary_id"),
                        "granary_name", g.get("name"), "food_group_name", f.get("name").getAsString(), "create_time", now, "state", 1, "msg_time", 0));
                return res(1, "添加成功", rec("id", ids, "state", 1));
            }
            case "/index.php/api/equipment/setInfo":
                if ((d = find(mine(devices, u), "IMEI", p.get("IMEI"))) == null) return res(0, NO_DEVICE, rec());
                readings.add(rec("IMEI", d.get("IMEI"), "payload", p.get("payload"), "upload_type", p.get("upload_type"), "update_time", now));
                return res(1, "上传成功", rec("upload_time", now));
            case "/index.php/api/equipment/detail": {
                if ((d = find(mine(devices, u), "IMEI", p.get("IMEI"))) == null) return res(0, NO_DEVICE, rec("count", 0, "list", new ArrayList<>()));
                String type = p.getOrDefault("type", "");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> r : readings)
                    if (r.get("IMEI").equals(d.get("IMEI")) && (Long) r.get("update_time") > Long.parseLong(p.getOrDefault("create_time", "0"))
                            && (type.isEmpty() || type.equals(r.get("upload_type")))) l.add(0, r);
                return res(1, "", rec("count", l.size(), "list", page(l, p)));
            }
            case "/api/Equipment/getMsg": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> m : mine(messages, u))
                    if (m.get("type").toString().equals(p.get("type")) && (!p.containsKey("IMEI") || m.get("IMEI").equals(p.get("IMEI")))) l.add(0, m);
                return res(1, l.size(), page(l, p));
            }
            case "/index.php/api/source/add":
                traces.remove(find(mine(traces, u), "order_id", p.get("order_id")));
                traces.add(rec("uid", u.get("id"), "order_id", p.get("order_id"), "food_group", p.get("food_group"), "is_green", p.get("is_green"),
                        "content", p.get("content"), "create_time", now));
                return res(1, "添加成功", null);
            case "/index.php/api/index/download":
                return find(mine(devices, u), "IMEI", p.get("imei")) == null ? res(0, NO_DEVICE, null) : res(1, "已通知设备更新", null);
            case "/api/Equipment/switch":
                if ((d = find(mine(devices, u), "IMEI", p.get("IMEI"))) == null) return res(0, NO_DEVICE, null);
                d.put("state", Integer.valueOf(p.get("state")));
                return res(1, "操作成功", null);
        }
        return null;
    }

    private static String update(String key) {
        return System.getProperty("stub.update." + key, data.getAsJsonObject("update").get(key).getAsString());
    }

    private static boolean smsOk(String mobile, String code) {
        return code != null && code.equals(sms.get(mobile)) && sms.remove(mobile) != null;
    }

    private static Map<String, Object> login(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> u = users.get(mobile);
        u.put("token", token);
        tokens.put(token, u);
        return u;
    }

    private static Map<String, Object> userData(Map<String, Object> u) {
        return rec("user_info", u == null ? rec() : u, "enterprises_info", u == null ? null : enterprises.get(u.get("mobile")));
    }

    private static Map<String, Object> res(int code, Object msg, Object data) {
        return rec("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, String value) {
        for (Map<String, Object> m : l) if (String.valueOf(m.get(key)).equals(value)) return m;
        return null;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> l, Map<String, Object> u) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> m : l) if (m.get("uid").equals(u.get("id"))) r.add(m);
        return r;
    }

    /** Page 0 and 1 are both the first page. */
    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", "10")), from = Math.max(Integer.parseInt(p.getOrDefault("page", "1")) - 1, 0) * limit;
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + limit, l.size())));
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(p, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        String type = "" + ex.getRequestHeaders().getFirst("Content-Type");
        if (type.startsWith("application/json")) p.putAll(GSON.<Map<String, String>>fromJson(bytes.toString("UTF-8"), STRINGS));
        else if (type.startsWith("multipart/"))
            for (String part : bytes.toString("ISO-8859-1").split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (m.find()) p.put(m.group(1), part.substring(h + 4, part.length() - 2));
            }
        else form(p, bytes.toString("UTF-8"));
        return p;
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }
}
