/*
 * Stand-in backend: the coupon part's routes, on BackendStandIn's state. Each member's coupons
 * ("coupons" in backend-seed-coupon.json) are available, used (marked used, or past the deadline)
 * or future (before their start), by today's date. Redeem codes ("coupon_codes") each add one coupon
 * once; a transfer moves a coupon to the member of the given mobile. Fans/Info counts the available ones.
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

final class CouponRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The plate the app sends for a member with no motor. */
    private static final String NO_MOTOR = "987-987";

    private CouponRoutes() {
    }

    static void register(BackendStandIn b) {
        Function<JsonObject, JsonObject> info = b.routes.get("Fans/Info");
        b.member("Fans/Info", (m, body) -> {
            int available = 0;
            for (JsonElement e : coupons(m)) {
                if (status(e.getAsJsonObject()).equals("available")) available++;
            }
            m.addProperty("tickets", available);
            return info.apply(body);
        });
        b.member("Ticket/TicketList", (m, body) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : coupons(m)) {
                JsonObject c = e.getAsJsonObject();
                if (!status(c).equals(str(body, "status"))) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "type", "title", "pic", "ticket_id"}) row.add(field, c.get(field));
                row.addProperty("owner", str(m, "name"));
                row.addProperty("deadline", str(c, status(c).equals("future") ? "start" : "deadline"));
                list.add(row);
            }
            return ok("", wrap("coupon_list_info", list));
        });
        b.member("Ticket/TicketDetail", (m, body) -> {
            JsonObject c = find(m, str(body, "id"));
            if (c == null || !str(c, "type").equals(str(body, "type"))) return fail("查無此票券");
            return ok("", detail(c));
        });
        b.member("Ticket/TicketIsUsed", (m, body) -> {
            JsonObject c = find(m, str(body, "id"));
            if (c == null) return fail("查無此票券");
            if (!str(c, "type").equals("member")) return fail("車輛票券暫不開放票券已使用功能");
            if (!status(c).equals("available")) return fail("此票券無法使用");
            c.addProperty("used", true);
            return ok("票券已使用", new JsonObject());
        });
        b.member("Ticket/RedeemTicket", (m, body) -> {
            JsonObject code = null;
            for (JsonElement e : b.seed.getAsJsonArray("coupon_codes")) {
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(str(body, "SN"))) code = e.getAsJsonObject();
            }
            if (code == null) return fail("查無此優惠代碼");
            if (code.get("redeemed").getAsBoolean()) return fail("此優惠代碼已兌換");
            String plate = str(body, "plate");
            boolean noMotor = plate.equals(NO_MOTOR);
            if (!noMotor && !FuelRoutes.ownsPlate(m, plate)) return fail("查無此車輛");
            JsonObject c = code.getAsJsonObject("coupon").deepCopy();
            if (noMotor && str(c, "type").equals("moto")) return fail("此優惠代碼需綁定愛車");
            int id = nextId(b);
            c.addProperty("id", id);
            c.addProperty("ticket_id", "TK-" + id);
            c.addProperty("bar_code", "YM" + id + str(code, "code").replaceAll("[^A-Za-z0-9]", ""));
            c.addProperty("plate", noMotor ? "" : plate);
            c.addProperty("used", false);
            coupons(m).add(c);
            code.addProperty("redeemed", true);
            return ok("兌換成功", detail(c));
        });
        b.member("Ticket/TicketTransfer", (m, body) -> {
            JsonObject c = find(m, str(body, "id"));
            if (c == null) return fail("查無此票券");
            if (!str(m, "password").equals(str(body, "password"))) return fail("會員密碼錯誤");
            JsonObject to = null;
            for (JsonElement e : b.seed.getAsJsonArray("members")) {
                if (str(e.getAsJsonObject(), "mobile").equals(str(body, "mobile"))) to = e.getAsJsonObject();
            }
            if (to == null) return fail("查無此手機號碼的會員");
            if (to == m) return fail("無法轉贈給自己");
            if (str(c, "type").equals("moto") || !status(c).equals("available")) return fail("此票券無法轉贈");
            coupons(m).remove(c);
            coupons(to).add(c);
            return ok("已將「" + str(c, "title") + "」轉贈給 " + str(to, "name"), new JsonObject());
        });
    }

    /** "used" once marked used or past its deadline, "future" before its start, else "available". */
    private static String status(JsonObject c) {
        String now = LocalDateTime.now().format(TIME);
        if (c.get("used").getAsBoolean() || str(c, "deadline").compareTo(now) < 0) return "used";
        return str(c, "start").compareTo(now) > 0 ? "future" : "available";
    }

    private static JsonObject detail(JsonObject c) {
        JsonObject d = new JsonObject();
        for (String field : new String[]{"id", "title", "bar_code", "how_to_use", "remark", "pic", "deadline", "ticket_id"}) {
            d.addProperty(field, str(c, field));
        }
        if (c.has("used_com")) d.add("usedCom", c.get("used_com"));
        JsonArray one = new JsonArray();
        one.add(d);
        return wrap("coupon_detail", one);
    }

    private static JsonArray coupons(JsonObject m) {
        if (!m.has("coupons")) m.add("coupons", new JsonArray());
        return m.getAsJsonArray("coupons");
    }

    private static JsonObject find(JsonObject m, String id) {
        for (JsonElement e : coupons(m)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(BackendStandIn b) {
        int max = 0;
        for (JsonElement m : b.seed.getAsJsonArray("members")) {
            for (JsonElement c : coupons(m.getAsJsonObject())) max = Math.max(max, c.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
