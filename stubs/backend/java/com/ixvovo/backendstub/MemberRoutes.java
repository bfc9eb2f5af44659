/*
 * Stand-in backend: the member part's routes, on BackendStandIn's state. Registration, password
 * resets and mobile changes send their codes and passwords to an outbox in memory (the stand-in
 * for SMS and email), which lastMessage reads.
 */
package com.ixvovo.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

public final class MemberRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALL_COUNTIES = "全部縣市";

    private MemberRoutes() {
    }

    /** The last SMS or email the stand-in sent to a mobile number or address, or "" if none. */
    public static String lastMessage(BackendStandIn b, String to) {
        synchronized (b) {
            return str(outbox(b), to);
        }
    }

    static void register(BackendStandIn b) {
        b.routes.put("BecomeFans/RegisterApply", body -> registerApply(b, body));
        b.routes.put("BecomeFans/ResendVerifyCode", body -> {
            // BindMotorActivity sends the member's access token: the code of their pending bind is resent.
            JsonObject member = b.tokens.get(str(body, "temp_token"));
            if (member != null) return GarageRoutes.resendBindCode(b, member);
            JsonObject pending = pending(b).getAsJsonObject(str(body, "temp_token"));
            if (pending == null) return fail("註冊資料已失效，請重新註冊");
            sendCode(b, pending, str(pending, "mobile"));
            return ok("驗證碼已重新發送", new JsonObject());
        });
        b.routes.put("BecomeFans/RegisterVerify", body -> registerVerify(b, body));
        b.routes.put("Fans/ResetPassword", body -> resetPassword(b, "mobile", str(body, "mobile"), "簡訊"));
        b.routes.put("Fans/ResetPasswordEmail", body -> resetPassword(b, "email", str(body, "email"), "電子郵件"));
        b.member("Fans/ChangePassword", (m, body) -> {
            if (!str(m, "password").equals(str(body, "old_password"))) return fail("舊密碼錯誤");
            if (!validPassword(str(body, "new_password"))) return fail("密碼長度須為6-12碼");
            m.addProperty("password", str(body, "new_password"));
            m.addProperty("pwd_reset", false);
            return ok("密碼已修改", new JsonObject());
        });
        b.member("Fans/ChangeMobileNo", (m, body) -> {
            String mobile = str(body, "mobile");
            if (!str(m, "password").equals(str(body, "pwd"))) return fail("密碼錯誤");
            if (!mobile.matches("09\\d{8}")) return fail("手機號碼格式錯誤");
            if (find(b, "mobile", mobile) != null) return fail("此手機號碼已註冊");
            m.addProperty("new_mobile", mobile);
            sendCode(b, m, mobile);
            return ok("驗證碼已傳送至 " + mobile, new JsonObject());
        });
        // The app sends its access token as the temp_token of this verification.
        b.routes.put("Fans/ChangeMobileNoVerify", body -> {
            JsonObject m = b.tokens.get(str(body, "temp_token"));
            if (m == null) return fail("登入資訊已失效，請重新登入");
            if (str(m, "verify_code").isEmpty() || !str(m, "verify_code").equals(str(body, "verify_code"))) {
                return fail("驗證碼錯誤");
            }
            m.addProperty("mobile", str(m, "new_mobile"));
            m.remove("verify_code");
            return ok("手機號碼已變更", new JsonObject());
        });
        b.member("Fans/Profile", (m, body) -> {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"account", "name", "gender", "tel", "email", "address", "birthday",
                    "county", "city", "reedeem", "reedeemeditable", "writetime"}) {
                r.add(f, m.get(f));
            }
            return ok("", r);
        });
        b.member("Fans/UpdateProfile", (m, body) -> {
            if (str(body, "name").trim().isEmpty()) return fail("請輸入姓名");
            if (!str(body, "email").isEmpty() && !str(body, "email").contains("@")) return fail("電子郵件格式錯誤");
            for (String f : new String[]{"name", "gender", "tel", "email", "address", "county", "city"}) {
                m.addProperty(f, str(body, f));
            }
            if (!str(body, "birthday").isEmpty()) m.addProperty("birthday", str(body, "birthday").replace('/', '-'));
            if (m.get("reedeemeditable").getAsBoolean() && !str(body, "reedeem").isEmpty()) {
                m.addProperty("reedeem", str(body, "reedeem"));
                m.addProperty("reedeemeditable", false);
            }
            return ok("資料已更新", new JsonObject());
        });
        b.routes.put("Fans/Delete", body -> {
            JsonObject m = b.tokens.get(str(body, "access_token"));
            if (m == null) return fail("登入資訊已失效，請重新登入");
            if (!str(m, "password").equals(str(body, "password"))) return fail("密碼錯誤，無法刪除帳號");
            b.seed.getAsJsonArray("members").remove(m);
            b.tokens.values().removeIf(m::equals);
            return ok("帳號已刪除", new JsonObject());
        });
        b.member("Fans/CertificateList", (m, body) -> ok("", wrap("certificate_info", m.get("certificate_info"))));
        b.routes.put("Fans/EventList", body -> {
            JsonArray events = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("fans_events")) {
                String county = str(body, "county");
                if (county.equals(ALL_COUNTIES) || county.equals(str(e.getAsJsonObject(), "County"))) events.add(e);
            }
            return ok("", wrap("eventlist_info", events));
        });
        b.member("Fans/PointList", (m, body) -> {
            JsonObject r = new JsonObject();
            r.add("receiveList", m.get("point_receive"));
            r.add("spendList", m.get("point_spend"));
            r.add("remainPoints", m.get("points"));
            r.addProperty("disabled", str(m, "points_disabled"));
            return ok("", r);
        });
        b.routes.put("Fans/RedeemPoints", body -> {
            JsonObject m = b.tokens.get(str(body, "access_token"));
            if (m == null) return fail("登入資訊已失效，請重新登入");
            JsonObject code = b.seed.getAsJsonObject("point_codes").getAsJsonObject(str(body, "redeem_code").toUpperCase());
            if (code == null) return fail("查無此序號");
            int cost = code.get("points").getAsInt();
            if (m.get("points").getAsInt() < cost) return fail("點數不足，無法兌換" + str(code, "title"));
            m.addProperty("points", m.get("points").getAsInt() - cost);
            JsonObject record = new JsonObject();
            record.addProperty("points", cost);
            record.addProperty("writetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            record.addProperty("remark", "兌換" + str(code, "title"));
            m.getAsJsonArray("point_spend").add(record);
            return ok("已兌換" + str(code, "title") + "，扣除 " + cost + " 點", new JsonObject());
        });
    }

    private static JsonObject registerApply(BackendStandIn b, JsonObject body) {
        String mobile = str(body, "mobile");
        if (str(body, "name").trim().isEmpty()) return fail("請輸入姓名");
        if (!mobile.matches("09\\d{8}")) return fail("手機號碼格式錯誤");
        if (!validPassword(str(body, "password"))) return fail("密碼長度須為6-12碼");
        if (find(b, "mobile", mobile) != null) return fail("此手機號碼已註冊，請直接登入");
        JsonObject pending = body.deepCopy();
        String tempToken = UUID.randomUUID().toString();
        pending(b).add(tempToken, pending);
        sendCode(b, pending, mobile);
        JsonObject r = new JsonObject();
        r.addProperty("temp_token", tempToken);
        return ok("驗證碼已傳送至 " + mobile, r);
    }

    private static JsonObject registerVerify(BackendStandIn b, JsonObject body) {
        JsonObject p = pending(b).getAsJsonObject(str(body, "temp_token"));
        if (p == null) return fail("註冊資料已失效，請重新註冊");
        if (!str(p, "verify_code").equals(str(body, "verify_code"))) return fail("驗證碼錯誤，請重新輸入");
        if (find(b, "mobile", str(p, "mobile")) != null) return fail("此手機號碼已註冊，請直接登入");
        pending(b).remove(str(body, "temp_token"));
        JsonArray members = b.seed.getAsJsonArray("members");
        JsonObject m = new JsonObject();
        m.addProperty("id", String.format("M%04d", members.size() + 1));
        m.addProperty("account", String.valueOf(10001 + members.size()));
        for (String f : new String[]{"name", "mobile", "email", "password", "county", "city", "reedeem"}) {
            m.addProperty(f, str(p, f));
        }
        m.addProperty("tel", str(p, "mobile"));
        m.addProperty("gender", "S");
        m.addProperty("address", "");
        m.addProperty("reedeemeditable", str(p, "reedeem").isEmpty());
        m.addProperty("writetime", LocalDate.now().toString());
        m.addProperty("pwd_reset", false);
        m.addProperty("level", "LV1");
        JsonObject exp = new JsonObject();
        exp.addProperty("now", 0);
        exp.addProperty("upper", 200);
        m.add("exp", exp);
        m.addProperty("points", 0);
        m.addProperty("points_disabled", "0");
        m.addProperty("tickets", 0);
        m.addProperty("noRead", 0);
        m.addProperty("imgUrl", b.base + "/img/level1.png");
        m.addProperty("pay_pwd", "");
        for (String list : new String[]{"moto_info", "card_info", "certificate_info", "point_receive", "point_spend"}) {
            m.add(list, new JsonArray());
        }
        String token = UUID.randomUUID().toString();
        m.addProperty("access_token", token);
        members.add(m);
        b.tokens.put(token, m);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("secret_token", UUID.randomUUID().toString());
        return ok("註冊成功，歡迎加入會員", r);
    }

    /** A new password replaces the old one, goes out by SMS or email, and must be changed at login. */
    private static JsonObject resetPassword(BackendStandIn b, String field, String to, String channel) {
        JsonObject m = to.isEmpty() ? null : find(b, field, to);
        if (m == null) return fail("查無此會員資料");
        String password = String.format("%08d", RANDOM.nextInt(100_000_000));
        m.addProperty("password", password);
        m.addProperty("pwd_reset", true);
        outbox(b).addProperty(to, "您的臨時密碼為 " + password + "，登入後請修改密碼");
        return ok("臨時密碼已以" + channel + "寄出，請查收", new JsonObject());
    }

    private static boolean validPassword(String password) {
        return password.length() >= 6 && password.length() <= 12;
    }

    static void sendCode(BackendStandIn b, JsonObject holder, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        holder.addProperty("verify_code", code);
        outbox(b).addProperty(mobile, "您的驗證碼為 " + code);
    }

    private static JsonObject find(BackendStandIn b, String field, String value) {
        for (JsonElement e : b.seed.getAsJsonArray("members")) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject pending(BackendStandIn b) {
        if (!b.seed.has("pending_registrations")) b.seed.add("pending_registrations", new JsonObject());
        return b.seed.getAsJsonObject("pending_registrations");
    }

    private static JsonObject outbox(BackendStandIn b) {
        if (!b.seed.has("outbox")) b.seed.add("outbox", new JsonObject());
        return b.seed.getAsJsonObject("outbox");
    }
}
