/*
 * Stand-in backend: the pay part's routes, on BackendStandIn's state. Besides the PAY/* API it
 * serves the card-binding page that the app's AddTokenActivity posts the PAY/TokenAdd request to
 * (the string kYaPayTokenAdd_product): a form for the card, whose submission binds it to the member.
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class PayRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private PayRoutes() {
    }

    static void register(BackendStandIn b) {
        b.member("PAY/TokenDeleteJson", (m, body) -> {
            JsonObject card = card(m, str(body, "card_seq"));
            if (card == null) return fail("查無此卡片");
            m.getAsJsonArray("card_info").remove(card);
            return ok("卡片已刪除", new JsonObject());
        });
        b.member("PAY/ChangeCardName", (m, body) -> {
            JsonObject card = card(m, str(body, "card_seq"));
            if (card == null) return fail("查無此卡片");
            if (str(body, "card_name").trim().isEmpty()) return fail("請輸入卡片名稱");
            card.addProperty("CardName", str(body, "card_name").trim());
            return ok("卡片資料已更新", new JsonObject());
        });
        b.member("PAY/TokenAdd", (m, body) -> tokenAdd(b, m));
        b.member("PAY/GetToken", (m, body) -> {
            JsonObject card = card(m, str(body, "card_seq"));
            if (card == null) return fail("查無此卡片");
            JsonObject header = new JsonObject();
            header.addProperty("ServiceResult", "S");
            header.addProperty("StatusCode", "0000");
            header.addProperty("ResponseTime", LocalDateTime.now().format(TIME));
            JsonObject data = new JsonObject();
            // A disabled card gets no code; the app then shows the code as invalid.
            data.addProperty("CardToken", card.get("CtbcDisabled").getAsBoolean() ? "" : digits(16));
            data.addProperty("ValidTime", "300");
            data.addProperty("PayTimeLimit", LocalDateTime.now().plusMinutes(5).format(TIME));
            JsonObject response = new JsonObject();
            response.add("Header", header);
            response.add("Data", data);
            return ok("", wrap("Response", response));
        });
        b.member("PAY/PayPwdLogin", (m, body) -> {
            if (str(m, "pay_pwd").isEmpty()) return fail("尚未設定支付密碼，請先設定");
            return str(m, "pay_pwd").equals(str(body, "pay_pwd"))
                    ? ok("驗證成功", new JsonObject()) : fail("支付密碼錯誤，請重新輸入");
        });
        b.member("PAY/ChangePayPwd", (m, body) -> {
            boolean set = !str(m, "pay_pwd").isEmpty();
            if (set && !str(m, "pay_pwd").equals(str(body, "pay_pwd_old"))) return fail("舊支付密碼錯誤");
            return setPayPwd(m, str(body, "pay_pwd_new"), set ? "支付密碼已變更" : "支付密碼已設定");
        });
        b.member("PAY/ForgetPayPwd", (m, body) -> str(m, "password").equals(str(body, "member_pwd"))
                ? setPayPwd(m, str(body, "pay_pwd_new"), "支付密碼已重新設定") : fail("會員密碼錯誤"));
        b.member("PAY/PayTransactionList", (m, body) -> {
            // compare_type BG keeps the transactions since target_month months from today (a
            // negative count looks back), SM the ones before that date.
            LocalDate bound = LocalDate.now().plusMonths(body.get("target_month").getAsInt());
            boolean since = str(body, "compare_type").equals("BG");
            JsonArray list = new JsonArray();
            for (JsonElement e : transactions(m)) {
                JsonObject t = e.getAsJsonObject();
                LocalDate date = LocalDate.now().minusDays(t.get("days_ago").getAsInt());
                if (str(t, "type").equals(str(body, "transaction_type")) && since != date.isBefore(bound)) {
                    list.add(summary(t));
                }
            }
            return ok("", wrap("transaction_list", list));
        });
        // The app's detail body carries no access token: the transaction's seq names it.
        b.routes.put("PAY/PayTransactionDetail", body -> {
            for (JsonElement e : b.seed.getAsJsonArray("members")) {
                for (JsonElement te : transactions(e.getAsJsonObject())) {
                    JsonObject t = te.getAsJsonObject();
                    if (str(t, "seq").equals(str(body, "transaction_seq")) && str(t, "type").equals(str(body, "transaction_type"))) {
                        JsonObject r = summary(t);
                        r.add("transaction_seq", r.remove("seq"));
                        r.add("cardNo_mask", t.get("cardNo_mask"));
                        r.add("item_list", t.get("item_list").deepCopy());
                        return ok("", r);
                    }
                }
            }
            return fail("查無此筆交易");
        });
        b.server.createContext("/web/pay_token_add", ex -> bindingPage(b, ex));
    }

    private static JsonObject card(JsonObject m, String token) {
        for (JsonElement e : m.getAsJsonArray("card_info")) {
            if (str(e.getAsJsonObject(), "CardToken").equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject setPayPwd(JsonObject m, String pwd, String done) {
        if (!pwd.matches("\\d{4}")) return fail("支付密碼須為四位數字");
        m.addProperty("pay_pwd", pwd);
        return ok(done, new JsonObject());
    }

    private static JsonArray transactions(JsonObject m) {
        return m.has("transactions") ? m.getAsJsonArray("transactions") : new JsonArray();
    }

    private static JsonObject summary(JsonObject t) {
        JsonObject r = new JsonObject();
        for (String name : new String[]{"seq", "com_name", "amt", "transaction_status"}) r.add(name, t.get(name));
        LocalDate date = LocalDate.now().minusDays(t.get("days_ago").getAsInt());
        r.addProperty("transaction_date", date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        return r;
    }

    /** Issues a binding request whose TXN the binding page accepts once, for this member. */
    private static JsonObject tokenAdd(BackendStandIn b, JsonObject m) {
        JsonObject merchant = b.seed.getAsJsonObject("token_add");
        JsonObject header = new JsonObject();
        header.addProperty("ServiceName", "TokenAdd");
        header.addProperty("Version", "1.0");
        header.add("MerchantID", merchant.get("MerchantID"));
        header.addProperty("RequestTime", LocalDateTime.now().format(TIME));
        String txn = UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("TXN", txn);
        data.addProperty("MAC", mac(b, header, txn));
        JsonObject request = new JsonObject();
        request.add("Header", header);
        request.add("Data", data);
        pending(b).addProperty(txn, str(m, "access_token"));
        return ok("", wrap("Request", request));
    }

    /** Open binding requests, TXN to the member's seeded token; kept in the seed, so that reset() drops them. */
    private static JsonObject pending(BackendStandIn b) {
        if (!b.seed.has("pay_pending")) b.seed.add("pay_pending", new JsonObject());
        return b.seed.getAsJsonObject("pay_pending");
    }

    private static String mac(BackendStandIn b, JsonObject header, String txn) {
        String text = str(header, "MerchantID") + str(header, "RequestTime") + txn
                + str(b.seed.getAsJsonObject("token_add"), "mac_key");
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * POST /web/pay_token_add with reqjsonpwd (the request PAY/TokenAdd issued) answers the card
     * form; POST /web/pay_token_add/bind with the form's fields binds the card.
     */
    private static void bindingPage(BackendStandIn b, HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(BackendStandIn.readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        String html;
        synchronized (b) {
            html = ex.getRequestURI().getPath().endsWith("/bind") ? bind(b, form) : cardForm(b, form);
        }
        BackendStandIn.send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String cardForm(BackendStandIn b, Map<String, String> form) {
        JsonObject request;
        try {
            request = JsonParser.parseString(form.getOrDefault("reqjsonpwd", "")).getAsJsonObject().getAsJsonObject("Request");
        } catch (RuntimeException e) {
            return "<p>交易資料有誤</p>";
        }
        JsonObject header = request == null ? null : request.getAsJsonObject("Header");
        JsonObject data = request == null ? null : request.getAsJsonObject("Data");
        if (header == null || data == null || !pending(b).has(str(data, "TXN"))
                || !mac(b, header, str(data, "TXN")).equals(str(data, "MAC"))) {
            return "<p>交易資料有誤</p>";
        }
        return "<form method=\"post\" action=\"" + b.base + "/web/pay_token_add/bind\">"
                + "<input type=\"hidden\" name=\"TXN\" value=\"" + str(data, "TXN") + "\">"
                + "<input name=\"CardNo\" placeholder=\"卡號\"><input name=\"CardName\" placeholder=\"卡片名稱\">"
                + "<button type=\"submit\">綁定</button></form>";
    }

    private static String bind(BackendStandIn b, Map<String, String> form) {
        String no = form.getOrDefault("CardNo", "").replaceAll("[ -]", "");
        if (!pending(b).has(form.getOrDefault("TXN", ""))) return "<p>交易資料有誤</p>";
        if (!no.matches("\\d{16}") || !luhn(no)) return "<p>卡號有誤，請重新輸入</p>";
        JsonObject m = b.tokens.get(pending(b).remove(form.get("TXN")).getAsString());
        String type = no.startsWith("4") ? "Visa" : no.startsWith("5") ? "Master" : no.startsWith("35") ? "Jcb" : "";
        JsonObject card = new JsonObject();
        card.addProperty("CardToken", "CT-" + digits(8));
        card.addProperty("CardName", form.getOrDefault("CardName", "").trim().isEmpty() ? type : form.get("CardName").trim());
        card.addProperty("CardType", type);
        card.addProperty("CardNoMask", no.substring(0, 4) + "-****-****-" + no.substring(12));
        card.add("BankName", b.seed.getAsJsonObject("token_add").get("BankName"));
        card.addProperty("CtbcDisabled", false);
        m.getAsJsonArray("card_info").add(card);
        return "<p>綁定成功</p>";
    }

    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }
}
