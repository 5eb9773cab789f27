package com.yc.healthcare;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the content server (Url.baseUrl) and the file server (HttpVideo.baseUrl), which are not
 * to be had. On 127.0.0.1 it answers the app's form POSTs from stubs/server/data.json and serves
 * stubs/server/files; the system properties healthcare.api and healthcare.files point the app here.
 */
public class ContentServer {

    private static final int PAGE_SIZE = 10;
    private static final Path DIR = Paths.get("stubs/server");
    private static String base;

    /** While down, every request answers HTTP 500, as a broken server would. */
    public static void down(boolean down) {
        if (down) System.setProperty("healthcare.down", "true");
        else System.clearProperty("healthcare.down");
    }

    /** Starts one server for the JVM, whichever Robolectric sandbox asks first. */
    public static synchronized void start() throws IOException, JSONException {
        if (System.getProperty("healthcare.api") != null) return;
        JSONObject data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            byte[] body = null;
            int code = 404;
            try {
                if (Boolean.getBoolean("healthcare.down")) {
                    code = 500;
                } else if (path.equals("/api/v1/yao-class")) {
                    JSONArray all = data.getJSONArray("yao"), out = new JSONArray();
                    for (int i = 0; i < Math.min(all.length(), Integer.parseInt(form.get("limit"))); i++) {
                        out.put(new JSONObject().put("id", all.getJSONObject(i).get("id")).put("name", all.getJSONObject(i).get("name")));
                    }
                    body = out.toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.equals("/api/v1/yao-list") || path.equals("/api/v1/yangshen-list")) {
                    body = page(data.getJSONArray(path.contains("yao") ? "yao" : "yangshen"), form);
                } else if (path.startsWith("/files/") && Files.isRegularFile(DIR.resolve(path.substring(1)))) {
                    body = Files.readAllBytes(DIR.resolve(path.substring(1)));
                }
            } catch (JSONException | RuntimeException e) {
                // A malformed request: body stays null and the answer is 404.
            }
            if (body != null) code = 200;
            exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        System.setProperty("healthcare.api", base + "api/v1/");
        System.setProperty("healthcare.files", base + "files/");
    }

    /** The items of class_id on page (1-based), PAGE_SIZE a page; past the end an empty array. */
    private static byte[] page(JSONArray classes, Map<String, String> form) throws JSONException {
        JSONArray out = new JSONArray();
        int page = Integer.parseInt(form.get("page"));
        for (int c = 0; c < classes.length(); c++) {
            if (!classes.getJSONObject(c).getString("id").equals(form.get("class_id"))) continue;
            JSONArray items = classes.getJSONObject(c).getJSONArray("items");
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.length(), page * PAGE_SIZE); i++) {
                out.put(new JSONObject().put("image", base + "files/food.png").put("title", items.getJSONArray(i).get(0))
                        .put("content", items.getJSONArray(i).get(1)).put("url", ""));
            }
        }
        return new JSONObject().put("info", new JSONObject().put("data", out)).toString().getBytes(StandardCharsets.UTF_8);
    }
}
