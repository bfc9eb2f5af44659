/*
 * Stand-in backend: the event part's routes, on BackendStandIn's state. Events ("events" in the
 * seed) carry their sign-up form; a member's sign-ups ("signups" on the member) move from TRANSFER
 * (applied, fee unpaid) to CHECK (transfer reported) or straight to SUCCESS for a free event.
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

final class EventRoutes {

    /** The list's status filters: APPLY holds the sign-ups under review. */
    private static final List<String> UNDER_REVIEW = Arrays.asList("CHECK", "REJECT", "MISS");

    private EventRoutes() {
    }

    static void register(BackendStandIn b) {
        b.member("Event/List", (m, body) -> {
            String status = str(body, "status");
            if (!Arrays.asList("ALL", "APPLY", "TRANSFER", "SUCCESS").contains(status)) return fail("查詢狀態錯誤");
            JsonArray list = new JsonArray();
            for (JsonElement e : signups(m)) {
                JsonObject s = e.getAsJsonObject();
                String state = str(s, "status");
                if (status.equals("ALL") || status.equals(state) || status.equals("APPLY") && UNDER_REVIEW.contains(state)) {
                    JsonObject event = event(b, str(s, "signup_seq"));
                    JsonObject row = new JsonObject();
                    for (String k : new String[] {"signup_seq", "signup_title", "signup_official", "signup_icon", "signup_items"}) {
                        row.add(k, event.get(k));
                    }
                    row.addProperty("signup_status", state);
                    row.addProperty("signup_edate", closing(event));
                    row.add("requision_seq", s.get("requision_seq"));
                    list.add(row);
                }
            }
            // An empty list comes back without a result.
            return list.size() == 0 ? ok("查無報名資料", null) : ok("", BackendStandIn.wrap("signup_list", list));
        });
        b.member("Event/Form", (m, body) -> {
            JsonObject event = event(b, str(body, "signup_seq"));
            return event == null ? fail("查無此活動") : ok("", form(event));
        });
        b.member("Event/Requision", (m, body) -> {
            JsonObject event = event(b, str(body, "signup_seq"));
            if (event == null) return fail("查無此活動");
            if (!str(event, "signup_status").equals("ACTIVE")) return fail("活動報名已截止或額滿");
            for (JsonElement e : signups(m)) {
                if (str(e.getAsJsonObject(), "signup_seq").equals(str(event, "signup_seq"))) return fail("您已報名此活動");
            }
            JsonArray given = body.has("signup_requision") ? body.getAsJsonArray("signup_requision") : new JsonArray();
            JsonArray answers = new JsonArray();
            for (JsonElement q : event.getAsJsonArray("signup_requision")) {
                String value = "";
                for (JsonElement a : given) {
                    if (str(a.getAsJsonObject(), "question_id").equals(str(q.getAsJsonObject(), "question_id"))) {
                        value = str(a.getAsJsonObject(), "question_value").trim();
                    }
                }
                if (value.isEmpty()) return fail("請填寫" + str(q.getAsJsonObject(), "question_title"));
                JsonObject answer = new JsonObject();
                answer.add("question_id", q.getAsJsonObject().get("question_id"));
                answer.add("question_title", q.getAsJsonObject().get("question_title"));
                answer.addProperty("question_value", value);
                answers.add(answer);
            }
            JsonObject s = new JsonObject();
            s.addProperty("requision_seq", String.valueOf(nextSeq(b)));
            s.add("signup_seq", event.get("signup_seq"));
            s.addProperty("status", event.get("fee").getAsInt() > 0 ? "TRANSFER" : "SUCCESS");
            s.add("answers", answers);
            s.addProperty("transfer_edate", LocalDate.now().plusDays(3) + "T23:59:59");
            signups(m).add(s);
            return ok("報名成功", new JsonObject());
        });
        b.member("Event/Success", (m, body) -> {
            JsonObject s = signup(m, body);
            if (s == null) return fail("查無此報名資料");
            if (!str(s, "status").equals("SUCCESS")) return fail("報名尚未完成");
            JsonObject form = form(event(b, str(s, "signup_seq")));
            for (JsonElement q : form.getAsJsonArray("signup_requision")) {
                q.getAsJsonObject().addProperty("question_value", answer(s, str(q.getAsJsonObject(), "question_id")));
            }
            return ok("", form);
        });
        b.member("Event/Transfer", (m, body) -> {
            JsonObject s = signup(m, body);
            if (s == null) return fail("查無此報名資料");
            if (!str(s, "status").equals("TRANSFER")) return fail("此報名目前無須匯款");
            JsonObject r = payer(b, m, s);
            r.add("transfer_edate", s.get("transfer_edate"));
            return ok("", r);
        });
        b.member("Event/Confirm", (m, body) -> {
            JsonObject s = signup(m, body);
            if (s == null) return fail("查無此報名資料");
            JsonElement text = b.seed.getAsJsonObject("event_confirm_texts").get(str(s, "status"));
            if (text == null) return fail("尚未回傳匯款資訊");
            JsonObject r = payer(b, m, s);
            r.add("confirm_text", text);
            r.add("transfer_date", s.get("transfer_date"));
            r.add("signup_requision", s.get("answers"));
            return ok("", r);
        });
        b.member("Event/TransferConfirm", (m, body) -> {
            JsonObject s = signup(m, body);
            if (s == null) return fail("查無此報名資料");
            if (!str(s, "status").equals("TRANSFER")) return fail("此報名目前無須匯款");
            String code = str(body, "transfer_confirm").trim();
            if (!code.matches("\\d{5}")) return fail("匯款帳號後五碼須為五位數字");
            s.addProperty("status", "CHECK");
            s.addProperty("transfer_confirm", code);
            s.addProperty("transfer_date", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            return ok("匯款資訊已送出", new JsonObject());
        });
    }

    private static JsonArray signups(JsonObject m) {
        if (!m.has("signups")) m.add("signups", new JsonArray());
        return m.getAsJsonArray("signups");
    }

    private static JsonObject signup(JsonObject m, JsonObject body) {
        for (JsonElement e : signups(m)) {
            if (str(e.getAsJsonObject(), "requision_seq").equals(str(body, "requision_seq"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject event(BackendStandIn b, String seq) {
        for (JsonElement e : b.seed.getAsJsonArray("events")) {
            if (str(e.getAsJsonObject(), "signup_seq").equals(seq)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Sign-up closes close_in_days after today, at the day's end. */
    private static String closing(JsonObject event) {
        return LocalDate.now().plusDays(event.get("close_in_days").getAsInt()) + "T23:59:59";
    }

    private static JsonObject form(JsonObject event) {
        JsonObject r = event.deepCopy();
        r.remove("fee");
        r.remove("close_in_days");
        return r;
    }

    private static String answer(JsonObject s, String questionId) {
        for (JsonElement a : s.getAsJsonArray("answers")) {
            if (str(a.getAsJsonObject(), "question_id").equals(questionId)) return str(a.getAsJsonObject(), "question_value");
        }
        return "";
    }

    /** The member number, the plate given on the form and the event's bank details. */
    private static JsonObject payer(BackendStandIn b, JsonObject m, JsonObject s) {
        JsonObject r = new JsonObject();
        r.addProperty("user_tokenid", str(m, "id"));
        r.addProperty("plate", answer(s, "plate"));
        r.addProperty("transfer_description", str(b.seed, "event_transfer_description")
                .replace("{fee}", str(event(b, str(s, "signup_seq")), "fee")));
        return r;
    }

    private static int nextSeq(BackendStandIn b) {
        int max = 1000;
        for (JsonElement m : b.seed.getAsJsonArray("members")) {
            for (JsonElement e : signups(m.getAsJsonObject())) {
                max = Math.max(max, e.getAsJsonObject().get("requision_seq").getAsInt());
            }
        }
        return max + 1;
    }
}
