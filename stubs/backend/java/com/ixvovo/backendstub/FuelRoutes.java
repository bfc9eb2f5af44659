/*
 * Stand-in backend: the fuel part's routes, on BackendStandIn's state. Each member's fuel records
 * ("fuel_records" in backend-seed-fuel.json) belong to the plates of their motors; the list derives
 * each record's trip and km per liter from the record of that plate before it. Also a stand-in for
 * the fuel list-price XML service (the string fuel_price_url), serving the seed's "fuel_prices".
 */
package com.ixvovo.backendstub;

import static com.ixvovo.backendstub.BackendStandIn.fail;
import static com.ixvovo.backendstub.BackendStandIn.ok;
import static com.ixvovo.backendstub.BackendStandIn.str;
import static com.ixvovo.backendstub.BackendStandIn.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FuelRoutes {

    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private FuelRoutes() {
    }

    static void register(BackendStandIn b) {
        b.member("FuelRecord/FuelList", (m, body) -> ownsPlate(m, str(body, "plate"))
                ? ok("", wrap("fuel_records", list(m, str(body, "plate"))))
                : fail("查無此車輛"));
        b.member("FuelRecord/AddFuel", (m, body) -> {
            if (!ownsPlate(m, str(body, "plate"))) return fail("查無此車輛");
            JsonObject record = new JsonObject();
            record.addProperty("fuelrecord_id", nextId(b));
            record.addProperty("plate", str(body, "plate"));
            String refusal = fill(record, body);
            if (refusal != null) return fail(refusal);
            records(m).add(record);
            return ok("新增油耗紀錄成功", new JsonObject());
        });
        b.member("FuelRecord/UpdateFuel", (m, body) -> {
            JsonObject record = find(m, str(body, "fuelrecord_id"));
            if (record == null) return fail("查無此油耗紀錄");
            JsonObject changed = record.deepCopy();
            String refusal = fill(changed, body);
            if (refusal != null) return fail(refusal);
            changed.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
            return ok("編輯油耗紀錄成功", new JsonObject());
        });
        b.member("FuelRecord/DeleteFuel", (m, body) -> {
            JsonObject record = find(m, str(body, "fuelrecord_id"));
            if (record == null) return fail("查無此油耗紀錄");
            records(m).remove(record);
            return ok("刪除油耗紀錄成功", new JsonObject());
        });
        b.server.createContext("/CPCSTN/ListPriceWebService.asmx/getCPCMainProdListPrice_XML", ex -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Dataset>\n");
            synchronized (b) {
                for (JsonElement price : b.seed.getAsJsonArray("fuel_prices")) {
                    xml.append("  <Table>");
                    for (Map.Entry<String, JsonElement> e : price.getAsJsonObject().entrySet()) {
                        xml.append('<').append(e.getKey()).append('>').append(escape(e.getValue().getAsString()))
                                .append("</").append(e.getKey()).append('>');
                    }
                    xml.append("</Table>\n");
                }
            }
            BackendStandIn.send(ex, 200, "text/xml; charset=utf-8",
                    xml.append("</Dataset>\n").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Copies the body's fields into record; returns the refusal when one is missing or wrong. */
    private static String fill(JsonObject record, JsonObject body) {
        LocalDateTime date;
        try {
            date = LocalDateTime.parse(str(body, "fuel_date"), SENT);
        } catch (DateTimeParseException e) {
            return "請選擇正確的加油日期";
        }
        if (str(body, "fuel_type").isEmpty()) return "請選擇油品";
        for (String field : new String[]{"fuelprice", "cost", "fuelliter", "km"}) {
            try {
                if (Double.parseDouble(str(body, field)) <= 0) return "油價、金額、加油量與里程須大於 0";
            } catch (NumberFormatException e) {
                return "油價、金額、加油量與里程須為數字";
            }
        }
        record.addProperty("fuel_date", date.format(STORED));
        record.addProperty("fuel_type", str(body, "fuel_type"));
        record.addProperty("fuel_price", str(body, "fuelprice"));
        record.addProperty("cost", str(body, "cost"));
        record.addProperty("fuelliter", str(body, "fuelliter"));
        record.addProperty("Total_KM", str(body, "km"));
        return null;
    }

    /** The plate's records, newest first, each with the km since the one before and km per liter. */
    private static JsonArray list(JsonObject m, String plate) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : records(m)) {
            if (plate.equals(str(e.getAsJsonObject(), "plate"))) mine.add(e.getAsJsonObject().deepCopy());
        }
        mine.sort(Comparator.comparing(r -> str(r, "fuel_date")));
        JsonArray out = new JsonArray();
        double before = -1;
        for (JsonObject r : mine) {
            double km = Double.parseDouble(str(r, "Total_KM"));
            double trip = before < 0 ? 0 : km - before;
            before = km;
            r.addProperty("Trip_KM", String.format(Locale.ROOT, "%.0f", trip));
            r.addProperty("avgFuel", String.format(Locale.ROOT, "%.2f", trip / Double.parseDouble(str(r, "fuelliter"))));
            r.addProperty("fuelrecord_date", str(r, "fuel_date"));
            out.add(r);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
        return newestFirst;
    }

    static boolean ownsPlate(JsonObject m, String plate) {
        for (JsonElement moto : m.getAsJsonArray("moto_info")) {
            if (plate.equals(str(moto.getAsJsonObject(), "plate"))) return true;
        }
        return false;
    }

    private static JsonArray records(JsonObject m) {
        if (!m.has("fuel_records")) m.add("fuel_records", new JsonArray());
        return m.getAsJsonArray("fuel_records");
    }

    private static JsonObject find(JsonObject m, String id) {
        for (JsonElement e : records(m)) {
            if (id.equals(str(e.getAsJsonObject(), "fuelrecord_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String nextId(BackendStandIn b) {
        int max = 0;
        for (JsonElement m : b.seed.getAsJsonArray("members")) {
            for (JsonElement e : records(m.getAsJsonObject())) {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "fuelrecord_id").substring(1)));
            }
        }
        return "F" + (max + 1);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
