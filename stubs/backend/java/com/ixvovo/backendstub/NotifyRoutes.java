/*
 * Stand-in backend: the notify part's routes, on BackendStandIn's state. Each member's
 * notifications are grouped under a section title; the unread count that Fans/Info reports is
 * counted from them. Pages under /web/ stand in for the web sites the app's strings name.
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class NotifyRoutes {

    private NotifyRoutes() {
    }

    static void register(BackendStandIn b) {
        b.member("Fans/NotificationList", (m, body) -> {
            JsonArray groups = new JsonArray();
            JsonArray all = groups(m);
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            for (int i = offset; i < all.size(); i++) groups.add(all.get(i));
            return ok("", wrap("list", groups));
        });
        b.member("Fans/NotificationRead", (m, body) -> {
            String seq = str(body, "seq");
            boolean found = false;
            for (JsonObject n : notifications(m)) {
                if (seq.equals("0") || seq.equals(str(n, "seq"))) {
                    n.addProperty("is_read", true);
                    found = true;
                }
            }
            return found ? ok("已讀", new JsonObject()) : fail("查無此通知");
        });
        Function<JsonObject, JsonObject> info = b.routes.get("Fans/Info");
        b.member("Fans/Info", (m, body) -> {
            m.addProperty("noRead", notifications(m).stream().filter(n -> !n.get("is_read").getAsBoolean()).count());
            return info.apply(body);
        });
        b.server.createContext("/web/", ex -> {
            Map<String, String> form = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            String posted = new String(BackendStandIn.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            for (String pair : ((query == null ? "" : query) + "&" + posted).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0].toLowerCase(), URLDecoder.decode(kv[1], "UTF-8"));
            }
            JsonObject m;
            synchronized (b) {
                m = b.tokens.get(form.getOrDefault("tokenid", ""));
            }
            String page = form.getOrDefault("doko", ex.getRequestURI().getPath().substring("/web/".length()));
            String html = "<html><body><h1>" + page + "</h1><p>" + (m == null ? "訪客" : str(m, "name") + " 您好") + "</p></body></html>";
            BackendStandIn.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A member the seed gives no notifications (e.g. one registered since) starts with none. */
    private static JsonArray groups(JsonObject m) {
        if (!m.has("notifications")) m.add("notifications", new JsonArray());
        return m.getAsJsonArray("notifications");
    }

    private static List<JsonObject> notifications(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement group : groups(m)) {
            for (JsonElement n : group.getAsJsonObject().getAsJsonArray("member_push_info")) list.add(n.getAsJsonObject());
        }
        return list;
    }
}
