/* Stand-in backend: the store part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(BackendStandIn b) {
        b.list("ServiceStore/Category", "store_categories", "service_category");
        // Guests get the list without favourites; a token that names no member is refused.
        b.routes.put("ServiceStore/LiST", body -> {
            String token = str(body, "access_token");
            JsonObject m = b.tokens.get(token);
            if (!token.isEmpty() && m == null) return fail("登入資訊已失效，請重新登入");
            JsonArray stores = b.seed.getAsJsonArray("stores").deepCopy();
            for (JsonElement s : stores) {
                JsonObject store = s.getAsJsonObject();
                store.addProperty("fav", m != null && m.getAsJsonArray("fav_stores").contains(store.get("id")));
                store.remove("sale_item");
                store.remove("repair_item");
            }
            return ok("", wrap("store_info", stores));
        });
        b.routes.put("ServiceStore/Detail", body -> {
            JsonObject store = store(b, str(body, "comid"));
            if (store == null) return fail("查無此店家");
            JsonObject r = new JsonObject();
            r.add("sale_item", store.get("sale_item"));
            r.add("repair_item", store.get("repair_item"));
            return ok("", r);
        });
        b.member("ServiceStore/SetFavStore", (m, body) -> {
            String id = str(body, "comid");
            String fav = str(body, "fav");
            if (store(b, id) == null) return fail("查無此店家");
            if (!fav.equals("0") && !fav.equals("1")) return fail("收藏狀態錯誤");
            JsonArray favs = m.getAsJsonArray("fav_stores");
            favs.remove(new JsonPrimitive(id));
            if (fav.equals("1")) favs.add(id);
            return ok(fav.equals("1") ? "已加入我的最愛" : "已從我的最愛移除", new JsonObject());
        });
        // The chat's notice to a store: kept in store_notices for the store's side to read.
        b.routes.put("Chat/NotifyStore", body -> {
            if (store(b, str(body, "ComID")) == null) return fail("查無此店家");
            if (str(body, "Body").trim().isEmpty()) return fail("通知內容不可空白");
            b.seed.getAsJsonArray("store_notices").add(body.deepCopy());
            return ok("已通知店家", new JsonObject());
        });
        // Chat pictures, kept by file name as the decoded JPEG bytes' Base64.
        b.routes.put("imageSave/Pic_Save", body -> {
            String name = str(body, "FileName");
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(str(body, "FileData"));
            } catch (IllegalArgumentException e) {
                data = new byte[0];
            }
            if (name.isEmpty() || data.length == 0) return fail("圖片上傳失敗");
            b.seed.getAsJsonObject("chat_images").addProperty(name, Base64.getEncoder().encodeToString(data));
            return ok("上傳成功", new JsonObject());
        });
        // The chat shows each picture from here (the string chat_image_url), by the file name it was saved under.
        b.server.createContext("/pic/chat_image/", ex -> {
            String saved;
            synchronized (b) {
                saved = str(b.seed.getAsJsonObject("chat_images"), ex.getRequestURI().getPath().substring("/pic/chat_image/".length()));
            }
            if (saved.isEmpty()) BackendStandIn.send(ex, 404, "text/plain", "no such picture".getBytes());
            else BackendStandIn.send(ex, 200, "image/jpeg", Base64.getDecoder().decode(saved));
        });
    }

    private static JsonObject store(BackendStandIn b, String id) {
        for (JsonElement s : b.seed.getAsJsonArray("stores")) {
            if (str(s.getAsJsonObject(), "id").equals(id)) return s.getAsJsonObject();
        }
        return null;
    }
}
