/*
 * Stand-in for the app's backend server: a small HTTP server that answers the app's form-encoded POSTs
 * (register, referral check and update, login, user details, banners and their clicks, redeem) and the
 * BitLabs stand-in's check and settings, from users and banners kept in memory and seeded from a JSON file:
 * {"users": [{"name", "email", "password", "coins", "uid", "lifeTimeEarning", "referred", "referralCode", ...}],
 *  "banners": {"<id>": {"imageLink", "link", "isVisible"}}, "bitlabs": {...settings...}}
 * Run alone: java -cp <classes and android-all> backend.Backend <port> <seed.json>
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class Backend {
    static final String[] REGISTER_FIELDS = {"name", "email", "coins", "uid", "lifeTimeEarning", "loginCount",
            "disabled", "referred", "date", "time", "referredBy", "token", "password", "referralCode"};
    static final String[] DETAIL_FIELDS = {"name", "email", "coins", "uid", "lifeTimeEarning", "disabled",
            "referred", "date", "time", "referredBy", "referralCode"};
    static final String[] NUMBER_FIELDS = {"coins", "lifeTimeEarning", "loginCount", "disabled", "referred"};
    static final int REFERRAL_BONUS = 100;

    private final HttpServer server;
    private JSONObject data;
    public final Map<String, Integer> bannerClicks = new HashMap<>();
    /** The HTTP status of every answer: 200, or an error status that a test sets for a failing server. */
    public volatile int status = 200;

    public Backend(int port, String seed) throws IOException, JSONException {
        seed(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(Integer.parseInt(args[0]), new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("backend on " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void seed(String seed) throws JSONException {
        data = new JSONObject(seed);
        if (!data.has("users")) data.put("users", new JSONArray());
        if (!data.has("banners")) data.put("banners", new JSONObject());
        if (!data.has("bitlabs")) data.put("bitlabs", new JSONObject());
        bannerClicks.clear();
        status = 200;
    }

    /** The stored user with that field's value, or null. */
    public synchronized JSONObject user(String field, String value) {
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (value != null && value.equals(user.optString(field, null))) return user;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath(), form, exchange).toString();
            }
        } catch (JSONException e) {
            answer = "{\"message\":\"Server Error\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> form, HttpExchange exchange) throws JSONException {
        switch (path) {
            case "/register": {
                for (String field : REGISTER_FIELDS) {
                    if (!form.containsKey(field)) return message("Some error occurred please try again");
                }
                if (user("email", form.get("email")) != null) return message("Email Already Registered");
                JSONObject user = new JSONObject();
                for (String field : REGISTER_FIELDS) user.put(field, form.get(field));
                for (String field : NUMBER_FIELDS) user.put(field, Integer.parseInt(form.get(field)));
                data.getJSONArray("users").put(user);
                return message("Success");
            }
            case "/referral/check":
                return message(user("referralCode", form.get("referralCode")) != null ? "Referral Code Found" : "No Referral Code Found");
            case "/referral/update": {
                JSONObject referrer = user("referralCode", form.get("code"));
                if (referrer == null) return message("No Referral Code Found");
                referrer.put("referred", referrer.optInt("referred") + 1);
                referrer.put("coins", referrer.optInt("coins") + REFERRAL_BONUS);
                referrer.put("lifeTimeEarning", referrer.optInt("lifeTimeEarning") + REFERRAL_BONUS);
                return message("Updated Successfully");
            }
            case "/login": {
                String email = form.get("email"), password = form.get("password");
                if (email == null || email.isEmpty() || password == null || password.isEmpty()) return message("Required fields are missing");
                JSONObject user = user("email", email);
                if (user == null || !password.equals(user.optString("password"))) return message("Invalid email or password");
                user.put("loginCount", user.optInt("loginCount") + 1);
                return message("Login Success");
            }
            case "/user": {
                JSONObject user = user("email", form.get("email"));
                JSONArray found = new JSONArray();
                if (user != null) {
                    JSONObject details = new JSONObject();
                    for (String field : DETAIL_FIELDS) details.put(field, user.opt(field) == null ? "-" : user.opt(field));
                    found.put(details);
                }
                return message(user != null ? "Found" : "Not Found").put("Data", found);
            }
            case "/banner": {
                JSONObject banner = data.getJSONObject("banners").optJSONObject(String.valueOf(form.get("id")));
                JSONArray found = new JSONArray();
                if (banner != null) found.put(banner);
                return message(banner != null ? "Banner" : "No Banner").put("Data", found);
            }
            case "/banner/click": {
                String id = String.valueOf(form.get("id"));
                bannerClicks.merge(id, 1, Integer::sum);
                return message("Clicked");
            }
            case "/redeem": {
                JSONObject user = user("email", form.get("email"));
                if (user == null) return message("Not Found");
                user.put("coins", Integer.parseInt(form.get("coins")));
                user.put("lifeTimeEarning", Integer.parseInt(form.get("lifeTimeEarning")));
                return message("Redeemed Successfully");
            }
            case "/bitlabs/v1/client/check": {
                boolean known = user("uid", exchange.getRequestHeaders().getFirst("X-User-Id")) != null;
                return new JSONObject().put("data", new JSONObject().put("has_surveys", known));
            }
            case "/bitlabs/v1/client/settings":
                return new JSONObject().put("data", data.getJSONObject("bitlabs"));
            default:
                return message("Not Found");
        }
    }

    private static JSONObject message(String message) throws JSONException {
        return new JSONObject().put("message", message);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
