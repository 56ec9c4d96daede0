/*
 * Stand-in for the app's PHP backend, which can't be had here: a small in-memory server on the
 * loopback address with the endpoints, fields and answers that the app sends and reads, plus a
 * file store for pictures and the chat messages. Start: java backend.Backend [port] (8080).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Backend {

    static final String ROOT = "/tutor_ship/";
    static final String[] EDUCATION = {"Matric", "Intermediate", "Bachelor", "Master", "PhD"};
    static final String[] COMPANY_KEYS = {"phone", "lat", "lng", "insta_link", "youtube_link", "fb_link", "logo"};

    final List<JSONObject> users = new ArrayList<>(), posts = new ArrayList<>(), special = new ArrayList<>(),
            education = new ArrayList<>(), feeds = new ArrayList<>(), notifications = new ArrayList<>(), chat = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JSONObject company = new JSONObject();
    HttpServer server;
    int next = 1;

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend at " + backend.url());
    }

    public void start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The company's details come from settings; the logo is a file in this server's store.
        for (String key : COMPANY_KEYS) company.put(key, System.getProperty("company." + key, ""));
        if (company.getString("lat").isEmpty()) company.put("lat", "0").put("lng", "0");
        if (company.getString("logo").isEmpty()) company.put("logo", url() + "files/logo.jpg");
        // The pictures it hands out before any upload: a plain square each, grey for a user, blue for the logo.
        files.put("files/no_picture.jpg", square(Color.GRAY));
        files.put("files/logo.jpg", square(Color.BLUE));
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length());
        byte[] body = read(ex.getRequestBody());
        byte[] out;
        String type = "application/json";
        try {
            if (path.startsWith("files/")) {
                String method = ex.getRequestMethod();
                if (method.equals("PUT")) {
                    files.put(path, body);
                    out = ok().put("link", url() + path).toString().getBytes(StandardCharsets.UTF_8);
                } else if (method.equals("DELETE")) {
                    files.remove(path);
                    out = ok().toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    out = files.get(path);
                    type = "image/jpeg";
                    if (out == null) {
                        ex.sendResponseHeaders(404, -1);
                        ex.close();
                        return;
                    }
                }
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                out = answer(path, text.isEmpty() ? new JSONObject() : new JSONObject(text)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = fail("Bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JSONObject answer(String path, JSONObject in) throws Exception {
        String user_id = in.optString("user_id");
        JSONObject user = find(users, "user_id", user_id);
        switch (path) {
            case "Sign_up.php":
                if (in.optString("email").isEmpty() || in.optString("password").isEmpty()) return fail("Email and password are required.");
                if (find(users, "email", in.getString("email")) != null) return fail("This email is already registered.");
                user = new JSONObject(in.toString()).put("user_id", id()).put("profile_pic", url() + "files/no_picture.jpg");
                users.add(user);
                return userInfo(user);
            case "Sign_in.php":
                user = find(users, "email", in.optString("email"));
                if (user == null || !user.getString("password").equals(in.optString("password"))) return fail("Wrong email or password.");
                return userInfo(user);
            case "Update_Profile.php":
                if (user == null) return fail("User not found.");
                for (String key : new String[]{"name", "mobile_num", "profile_pic"}) user.put(key, in.optString(key));
                return userInfo(user);
            case "Admin/Password_Change.php":
                if (user == null || !user.getString("password").equals(in.optString("current_pass"))) return fail("Current password is wrong.");
                if (in.optString("new_pass").isEmpty() || !in.optString("new_pass").equals(in.optString("confirm_new_pass"))) return fail("New passwords do not match.");
                user.put("password", in.getString("new_pass"));
                return ok();
            case "Save_Device_Token.php":
                if (user != null) user.put("device_token", in.optString("device_token"));
                return ok();
            case "NewPostAdd.php": {
                if (user == null) return fail("Please Login first");
                if (in.optString("description").isEmpty()) return fail("Description is required.");
                JSONArray media = in.optJSONArray("media") == null ? new JSONArray() : in.getJSONArray("media");
                posts.add(0, new JSONObject().put("post_id", id()).put("user_id", user_id).put("name", user.optString("name"))
                        .put("email", user.optString("email")).put("role", user.optString("role")).put("user_img", user.optString("profile_pic"))
                        .put("description", in.getString("description")).put("post_date", in.optString("date")).put("media", media)
                        .put("title_img", media.length() > 0 ? media.getJSONObject(0).optString("link") : "")
                        .put("location_lat", "").put("location_lng", ""));
                return ok();
            }
            case "home_Posts.php":
                return ok().put("posts", select(posts, "user_id", user_id));
            case "Admin/NewPostAdd.php":
                // The company's own posts come from its admin app, which sends them here.
                feeds.add(0, new JSONObject().put("post_id", id()).put("title", in.optString("title")).put("description", in.optString("description"))
                        .put("date", in.optString("date")).put("media", in.optJSONArray("media") == null ? new JSONArray() : in.getJSONArray("media")));
                return ok();
            case "Admin/home_Posts.php":
                return ok().put("company_feeds", select(feeds, "", ""));
            case "Admin/Company_profile.php": {
                JSONArray arr = new JSONArray();
                for (String key : COMPANY_KEYS) arr.put(new JSONObject().put("type", key).put("value", company.getString(key)));
                return ok().put("company_profile", arr);
            }
            case "Admin/Add_specialization.php":
                if (!in.optString("name_specialization").isEmpty()) {
                    special.add(new JSONObject().put("special_id", id()).put("user_id", user_id)
                            .put("name", in.getString("name_specialization")).put("date", in.optString("date")));
                }
                return ok().put("special", owned(special, user_id));
            case "Admin/Edit_Specialization.php": {
                JSONObject s = find(special, "special_id", in.optString("special_id"));
                if (s == null || !s.getString("user_id").equals(user_id)) return fail("Specialization not found.");
                s.put("name", in.optString("name_specialization")).put("date", in.optString("date"));
                return ok().put("special", owned(special, user_id));
            }
            case "All_tutors_list.php": {
                JSONArray arr = new JSONArray();
                for (JSONObject u : users) {
                    if (!u.optString("role").equals("tutor")) continue;
                    arr.put(new JSONObject().put("user_id", u.getString("user_id")).put("name", u.optString("name")).put("profile_pic", u.optString("profile_pic"))
                            .put("role", u.optString("role")).put("email", u.optString("email")).put("phone_no", u.optString("mobile_num")));
                }
                return ok().put("tutors", arr);
            }
            case "Education_lists.php": {
                JSONArray arr = new JSONArray();
                for (int i = 0; i < EDUCATION.length; i++) arr.put(new JSONObject().put("edu_id", "" + (i + 1)).put("education_name", EDUCATION[i]));
                return ok().put("education_list", arr);
            }
            case "Add_education.php":
                if (user == null) return fail("Please Login first");
                education.add(new JSONObject(in.toString()).put("edu_id", id()).put("degree_title", in.optString("st_degree_title")));
                return ok();
            case "All_education_list.php":
                return ok().put("education_list", select(education, "user_id", user_id));
            case "Send_push_Notification.php":
                notifications.add(0, new JSONObject().put("noti_id", id()).put("noti_title", in.optString("topic"))
                        .put("noti_statement", in.optString("message")).put("noti_date_send", now()).put("date", now()).put("is_read", "0"));
                return ok();
            case "Notification_list.php":
                return ok().put("notification", select(notifications, "", ""));
            case "Chat_send.php":
                if (in.optString("text").isEmpty() || find(users, "user_id", in.optString("sender_id")) == null
                        || find(users, "user_id", in.optString("receiver_id")) == null) return fail("Message not sent.");
                chat.add(new JSONObject(in.toString()).put("chat_id", id()).put("status", "0").put("time", "").put("pic_url", ""));
                return ok();
            case "Chat_messages.php": {
                JSONArray arr = new JSONArray();
                String other = in.optString("receiver_id");
                for (JSONObject m : chat) {
                    boolean mine = m.getString("sender_id").equals(user_id) && m.getString("receiver_id").equals(other);
                    boolean theirs = m.getString("sender_id").equals(other) && m.getString("receiver_id").equals(user_id);
                    if (theirs && m.getString("status").equals("0")) m.put("status", "1").put("time", in.optString("seen_time"));
                    if (mine || theirs) arr.put(m);
                }
                return ok().put("chat", arr);
            }
            case "Chat_inbox.php": {
                Map<String, JSONObject> last = new LinkedHashMap<>();
                for (JSONObject m : chat) {
                    boolean sent = m.getString("sender_id").equals(user_id);
                    if (!sent && !m.getString("receiver_id").equals(user_id)) continue;
                    String p = sent ? "receiver" : "sender";
                    String rid = m.getString(p + "_id");
                    last.remove(rid);
                    last.put(rid, new JSONObject().put("rid", rid).put("name", m.optString(p + "_name"))
                            .put("pic", m.optString(p + "_pic")).put("msg", m.getString("text")).put("date", m.optString("timestamp")));
                }
                List<JSONObject> newest = new ArrayList<>(last.values());
                Collections.reverse(newest);
                return ok().put("inbox", new JSONArray(newest));
            }
            default:
                return fail("Unknown endpoint " + path);
        }
    }

    JSONObject userInfo(JSONObject user) throws Exception {
        JSONObject info = ok();
        for (String key : new String[]{"user_id", "name", "email", "mobile_num", "role", "profile_pic"}) info.put(key, user.optString(key));
        return info;
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) if (o.optString(key).equals(value)) return o;
        return null;
    }

    static JSONArray select(List<JSONObject> list, String key, String value) {
        JSONArray out = new JSONArray();
        for (JSONObject o : list) if (value.isEmpty() || o.optString(key).equals(value)) out.put(o);
        return out;
    }

    // Only those stored under this user, none of anyone's when it is empty.
    static JSONArray owned(List<JSONObject> list, String user_id) {
        JSONArray out = new JSONArray();
        for (JSONObject o : list) if (o.optString("user_id").equals(user_id)) out.put(o);
        return out;
    }

    static byte[] square(Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("code", "200").put("msg", "success");
    }

    static JSONObject fail(String msg) {
        try {
            return new JSONObject().put("code", "201").put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String id() {
        return "" + next++;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
