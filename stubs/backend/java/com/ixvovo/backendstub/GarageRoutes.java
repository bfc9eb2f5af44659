/*
 * Stand-in backend: the garage part's routes, on BackendStandIn's state. The seed's
 * "motor_registry" holds every motor that can be bound, by plate: its owner's mobile, the code the
 * bind SMS would carry, its registration data and its maintenance records. "reservations" holds
 * the reservations made, which take one of "reservation_hours" of a store and day.
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class GarageRoutes {

    private static final String[] PROFILE = {"owner_name", "tel", "engine_number", "license_date", "brand",
            "displacement", "insurance_date", "inspection_date"};

    private GarageRoutes() {
    }

    static void register(BackendStandIn b) {
        b.member("Garage/BindMotor", (m, body) -> {
            String plate = str(body, "plate");
            JsonObject motor = registry(b, plate);
            if (motor == null || !str(motor, "mobile").equals(str(body, "mobile"))) return fail("車牌或手機號碼錯誤");
            if (owner(b, plate) != null) return fail("此車輛已被綁定");
            m.addProperty("bind_pending", plate);
            m.remove("bind_code");
            JsonObject r = new JsonObject();
            r.addProperty("plate", plate);
            return ok("驗證碼已發送", r);
        });
        b.member("Garage/BindVerify", (m, body) -> {
            String plate = str(body, "plate");
            JsonObject motor = registry(b, plate);
            if (motor == null || !plate.equals(str(m, "bind_pending"))) return fail("請先送出車牌與手機");
            String code = m.has("bind_code") ? str(m, "bind_code") : str(motor, "verify_code");
            if (!code.equals(str(body, "verify_code"))) return fail("驗證碼錯誤");
            m.remove("bind_pending");
            m.remove("bind_code");
            JsonObject info = new JsonObject();
            info.addProperty("id", "MT" + plate);
            info.addProperty("photo_url", str(motor, "photo_url").isEmpty() ? b.base + "/img/moto.png" : str(motor, "photo_url"));
            info.addProperty("next_repair_date", str(motor.getAsJsonObject("records").getAsJsonObject("next_suggestion"), "next_time"));
            info.addProperty("latest_km", "0");
            info.addProperty("insurance_date", str(motor, "insurance_date"));
            info.addProperty("inspection_date", str(motor, "inspection_date"));
            info.addProperty("plate", plate);
            info.addProperty("modelcode", str(motor, "modelcode"));
            m.getAsJsonArray("moto_info").add(info);
            return ok("愛車綁定成功", new JsonObject());
        });
        b.member("Garage/UnbindMotor", (m, body) -> {
            JsonObject info = motorOf(m, str(body, "plate"));
            if (info == null) return fail("查無此車輛");
            m.getAsJsonArray("moto_info").remove(info);
            return ok("已解除綁定", new JsonObject());
        });
        b.member("Garage/MotorProfile", (m, body) -> {
            JsonObject info = motorOf(m, str(body, "plate"));
            if (info == null) return fail("查無此車輛");
            JsonObject motor = registry(b, str(body, "plate"));
            JsonObject r = new JsonObject();
            for (String field : PROFILE) r.add(field, motor.get(field));
            r.addProperty("plate_number", str(info, "plate"));
            r.addProperty("motor_pic", str(info, "photo_url"));
            return ok("", r);
        });
        b.member("Garage/UpdateMotorProfile", (m, body) -> {
            JsonObject info = motorOf(m, str(body, "plate"));
            if (info == null) return fail("查無此車輛");
            JsonObject motor = registry(b, str(body, "plate"));
            motor.addProperty("engine_number", str(body, "egno"));
            motor.addProperty("brand", str(body, "brand"));
            motor.addProperty("displacement", str(body, "displacement"));
            for (String field : new String[]{"license_date", "insurance_date", "inspection_date"}) {
                JsonElement date = body.get(field);
                if (date == null || date.isJsonNull()) continue;
                String text = new SimpleDateFormat("yyyy/MM/dd").format(new Gson().fromJson(date, Date.class));
                motor.addProperty(field, text);
                if (!field.equals("license_date")) info.addProperty(field, text);
            }
            return ok("車籍資料已更新", new JsonObject());
        });
        b.member("Garage/UpdateMotorImage", (m, body) -> {
            JsonObject info = motorOf(m, str(body, "plate"));
            if (info == null) return fail("查無此車輛");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(str(body, "photo"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            boolean jpeg = image.length > 2 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
            if (!png && !jpeg) return fail("圖片格式錯誤");
            info.addProperty("photo_url", b.base + "/img/moto-" + str(info, "plate") + "-" + image.length + ".png");
            return ok("成功", new JsonObject());
        });
        b.member("Garage/MaintenanceList", (m, body) -> motorOf(m, str(body, "plate")) == null
                ? fail("查無此車輛") : ok("", registry(b, str(body, "plate")).getAsJsonObject("records")));
        b.member("Garage/MaintenanceListRemark", (m, body) -> {
            for (JsonElement info : m.getAsJsonArray("moto_info")) {
                for (JsonElement group : registry(b, str(info.getAsJsonObject(), "plate")).getAsJsonObject("records").getAsJsonArray("list")) {
                    for (JsonElement e : group.getAsJsonObject().getAsJsonArray("moto_records")) {
                        JsonObject record = e.getAsJsonObject();
                        if (str(record, "comid").equals(str(body, "ComID"))
                                && Integer.parseInt(str(record, "repair_id")) == body.get("RepairID").getAsInt()) {
                            record.addProperty("remark", str(body, "Remark"));
                            return ok("備註已更新", new JsonObject());
                        }
                    }
                }
            }
            return fail("查無此維修紀錄");
        });
        b.routes.put("Reservation/ReservationHours", body -> {
            if (str(body, "service_id").isEmpty() || !str(body, "date").matches("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}")) {
                return fail("請選擇門市與日期");
            }
            JsonArray free = new JsonArray();
            for (JsonElement hour : b.seed.getAsJsonArray("reservation_hours")) {
                if (taken(b, str(body, "service_id"), str(body, "date"), hour.getAsString().substring(0, 5)) == null) free.add(hour);
            }
            return ok("", wrap("business_hours", free));
        });
        b.member("Reservation/ApplyReservation", (m, body) -> {
            String store = str(body, "service_id");
            String hour = str(body, "hours");
            if (motorOf(m, str(body, "plate")) == null) return fail("查無此車輛");
            boolean offered = false;
            for (JsonElement h : b.seed.getAsJsonArray("reservation_hours")) offered |= h.getAsString().startsWith(hour);
            if (store.isEmpty() || hour.isEmpty() || !offered) return fail("請選擇門市與時段");
            if (taken(b, store, str(body, "date"), hour) != null) return fail("此時段已被預約，請選擇其他時段");
            JsonArray all = b.seed.getAsJsonArray("reservations");
            JsonObject r = new JsonObject();
            r.addProperty("maintenance_id", "R" + (all.size() + 1));
            r.addProperty("member", str(m, "id"));
            for (String field : new String[]{"plate", "service_id", "date", "hours", "mileage", "type", "description"}) {
                r.addProperty(field, str(body, field));
            }
            r.addProperty("state_id", 3);
            r.addProperty("state_name", "預約成功");
            all.add(r);
            return ok("預約成功", new JsonObject());
        });
        b.member("Reservation/CancelReservation", (m, body) -> {
            for (JsonElement e : b.seed.getAsJsonArray("reservations")) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "maintenance_id").equals(str(body, "maintenance_id")) && str(r, "member").equals(str(m, "id"))
                        && r.get("state_id").getAsInt() == 3) {
                    r.addProperty("state_id", 2);
                    r.addProperty("state_name", "顧客取消");
                    return ok("已取消預約", new JsonObject());
                }
            }
            return fail("查無可取消的預約");
        });
        b.member("Reservation/ReservationList", (m, body) -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : b.seed.getAsJsonArray("reservations")) {
                JsonObject r = e.getAsJsonObject();
                if (!str(r, "member").equals(str(m, "id"))) continue;
                JsonObject info = new JsonObject();
                info.add("maintenance_id", r.get("maintenance_id"));
                info.addProperty("title", str(r, "type"));
                JsonArray content = new JsonArray();
                content.add("門市：" + str(r, "service_id"));
                content.add("時間：" + str(r, "date") + " " + str(r, "hours"));
                content.add("里程：" + str(r, "mileage") + " km");
                info.add("content", content);
                info.add("state_id", r.get("state_id"));
                info.add("state_name", r.get("state_name"));
                groups.computeIfAbsent(str(r, "plate"), k -> new JsonArray()).add(info);
            }
            JsonArray list = new JsonArray();
            groups.forEach((plate, infos) -> {
                JsonObject group = new JsonObject();
                group.addProperty("group_title", plate);
                group.add("maintenance_info", infos);
                list.add(group);
            });
            return ok("", wrap("maintenance_list", list));
        });
    }

    /** Sends a new code for the member's pending bind to the motor's mobile; only that code binds it then. */
    static JsonObject resendBindCode(BackendStandIn b, JsonObject m) {
        JsonObject motor = registry(b, str(m, "bind_pending"));
        if (motor == null) return fail("請先送出車牌與手機");
        JsonObject sms = new JsonObject();
        MemberRoutes.sendCode(b, sms, str(motor, "mobile"));
        m.addProperty("bind_code", str(sms, "verify_code"));
        return ok("驗證碼已重新發送", new JsonObject());
    }

    private static JsonObject registry(BackendStandIn b, String plate) {
        return b.seed.getAsJsonObject("motor_registry").getAsJsonObject(plate);
    }

    private static JsonObject motorOf(JsonObject member, String plate) {
        for (JsonElement e : member.getAsJsonArray("moto_info")) {
            if (str(e.getAsJsonObject(), "plate").equals(plate)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject owner(BackendStandIn b, String plate) {
        for (JsonElement m : b.seed.getAsJsonArray("members")) {
            if (motorOf(m.getAsJsonObject(), plate) != null) return m.getAsJsonObject();
        }
        return null;
    }

    /** The reservation, not cancelled, that holds this hour of the store on that day. */
    private static JsonObject taken(BackendStandIn b, String store, String date, String hour) {
        for (JsonElement e : b.seed.getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("state_id").getAsInt() == 3 && str(r, "service_id").equals(store)
                    && str(r, "date").replace('/', '-').equals(date.replace('/', '-')) && str(r, "hours").equals(hour)) {
                return r;
            }
        }
        return null;
    }
}
