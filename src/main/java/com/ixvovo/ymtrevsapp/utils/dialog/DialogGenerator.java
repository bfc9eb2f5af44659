/*
 * Builds and shows picker dialogs for plain choices, dates, date-times and county/area pairs,
 * converting between date strings and the int arrays the dialog classes take. Choice pickers hand
 * their options to SingleDialog, while date pickers parse the incoming strings with parseDate or
 * parseDateTime and, for the plain date picker, reformat the chosen date with formatDate before
 * passing it on. County data is read once from the CityCountyData.json asset into two parallel
 * lists, where entry i of cityList holds the area names of county i in countyList. The current
 * county and area live in fields that each county call first resets from its arguments and the
 * selection callback then overwrites.
 */
package com.ixvovo.ymtrevsapp.utils.dialog;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogGenerator {

    private final Context context;
    private String dialogCounty = "";
    private String dialogArea = "";
    private List<String> countyList = new ArrayList<>();
    /**
     * Parallel to countyList: every county added in setAreaPicker also gets a list here, empty
     * when it has no AreaList, so one index reaches both a county and its areas.
     */
    private List<List<String>> cityList = new ArrayList<>();

    /**
     * Set after the first load attempt whatever it produced, so the asset is parsed at most once
     * per instance and later calls reuse the lists.
     */
    boolean hasLoadedCountyData = false;

    public DialogGenerator(Context context) {
        this.context = context;
    }

    /**
     * 🔹 產生基本 `NumberPicker` 選擇器
     */
    public void showPickerDialogWithSimpleList(List<String> options, SingleDialog.OnValueSelectedListener listener, String defaultValue) {
        new SingleDialog(context).showSinglePickerDialog(
                options,
                new HashMap<>(), // 🔹 `displayMap` 為空
                (position, key, value) -> {
                    // SingleDialog calls its listener without a null check, so this wrapper lambda
                    // absorbs a null listener.
                    if (listener != null) {
                        listener.onValueSelected(position, key, value);
                    }
                },
                defaultValue
        );
    }

    // **產生帶 `Map<String, String>` 映射的 `NumberPicker` 選擇器**
    public void showPickerDialogWithDataMap(Map<String, String> dataMap, SingleDialog.OnValueSelectedListener listener, String defaultValue) {
        new SingleDialog(context).showSinglePickerDialog(
                new ArrayList<>(dataMap.keySet()), // 🔹 `options` 取 `Map.keySet()`
                dataMap, // 🔹 `displayMap` 來自 `Map<String, String>`
                (position, key, value) -> {
                    if (listener != null) {
                        listener.onValueSelected(position, key, value);
                    }
                },
                defaultValue
        );
    }

    /**
     * 🔹 日期選擇器
     */
    public void showDatePickerDialog(String dateString, DateDialog.OnDateSelectedListener listener) {
        showDatePickerDialog(dateString, "1900/1/1", "2100/12/31", listener);
    }

    public void showDatePickerDialog(String dateString, String minDate, String maxDate, DateDialog.OnDateSelectedListener listener) {
        int[] dateArray = parseDate(dateString);

        // Falls back to today when dateString does not split into three parts; Calendar months are
        // zero-based like those from parseDate, so both paths feed the same month + 1 below.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        if (dateArray.length == 3) {
            year = dateArray[0];
            month = dateArray[1];
            day = dateArray[2];
        }

        int[] minDateArray = parseDate(minDate);
        int[] maxDateArray = parseDate(maxDate);

        // For "2024/3/5", parseDate gives {2024, 2, 5} and the dialog receives month 3; the min
        // and max arrays are passed exactly as parseDate returns them.
        new DateDialog(context, minDateArray, maxDateArray, year, month + 1, day).showDatePickerDialog(
                date -> {
                    if (listener != null) {
                        listener.onDateSelected(formatDate(date));
                    }
                });
    }
    public void showDateTimePickerDialog(String defaultDateTime, String minDateTime, String maxDateTime, DateTimeDialog.OnDateSelectedListener listener) {

        // parseDateTime throws on null or on a string without three date parts, so all three
        // arguments must be well formed.
        int[] defaultDate = parseDateTime(defaultDateTime);
        int[] minDate = parseDateTime(minDateTime);
        int[] maxDate = parseDateTime(maxDateTime);

        DateTimeDialog dateTimeDialog = new DateTimeDialog(context, minDate, maxDate, defaultDate);
        dateTimeDialog.showDateTimePickerDialog(listener);
    }

    /**
     * 🔹 縣市與地區選擇器
     */
    public void showCountyPickerDialog(String initialCounty, String area, CountyDialog.OnCountyAreaSelectedListener listener) {
        // Loading must come before setDefaultCountyAndArea, because the defaults are checked
        // against countyList and cityList.
        if (!hasLoadedCountyData) {
            setAreaPicker();
            hasLoadedCountyData = true;
        }

        setDefaultCountyAndArea(initialCounty, area);

        CountyDialog countyDialog = new CountyDialog(context);

        // ✅ 確保 countyIndex 與 areaIndex 有效
        int countyIndex = countyList.indexOf(dialogCounty) >= 0 ? countyList.indexOf(dialogCounty) : 0; //縣市
        int areaIndex = cityList.get(countyIndex).indexOf(dialogArea) >= 0 ? cityList.get(countyIndex).indexOf(dialogArea) : 0; //鄉鎮市

        countyDialog.showCountyAreaPickerDialog(countyList, cityList, countyIndex, areaIndex, new CountyDialog.OnCountyAreaSelectedListener() {
            @Override
            public void onCountyAreaSelected(String selectedCounty, String selectedArea) {
                dialogCounty = selectedCounty;
                dialogArea = selectedArea;

                if (listener != null) {
                    listener.onCountyAreaSelected(dialogCounty, dialogArea);
                }
            }
        });
    }

    /** <--------------------------公用函數-------------------------> */

    /**
     * 🔹 格式化日期 (`yyyy/MM/dd`)
     */
    public static String formatDate(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }

        // Both separators are accepted: "2024-3-5" becomes "2024/03/05"; any other part count is
        // returned unchanged, and non-numeric parts throw NumberFormatException.
        String[] dateParts = date.replace("/", "-").split("-");
        if (dateParts.length == 3) {
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);
            return String.format("%04d/%02d/%02d", year, month, day);
        }

        return date;
    }

    /**
     * 🔹 解析字串 `String` -> `int[]`
     */
    public static int[] parseDate(String date) {
        if (date == null || date.isEmpty()) {
            // An empty array means no date; callers test for length 3 before using the result.
            return new int[]{};
        }

        String[] parts = date.replace("/", "-").split("-");
        if (parts.length == 3) {
            // The month is shifted to zero-based Calendar form, so "2024/12/31" gives {2024, 11,
            // 31}.
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])};
        }

        return new int[]{};
    }

    public static int[] parseDateTime(String dateString) {
        // 轉換為標準格式（替換 "-" 為 "/"）
            String normalizedString = dateString.replace('-', '/');

        // 拆分日期與時間
        String[] parts = normalizedString.split(" ");
        String[] datePart = parts[0].split("/"); // 解析 yyyy/MM/dd
        int year = Integer.parseInt(datePart[0]);
        int month = Integer.parseInt(datePart[1]) - 1; // Calendar 的月份從 0 開始
        int day = Integer.parseInt(datePart[2]);

        // 解析時間
        int hour = 0, minute = 0, second = 0;
        if (parts.length > 1) {
            // A time part needs at least hours and minutes, otherwise timePart[1] is out of
            // bounds.
            String[] timePart = parts[1].split(":"); // 解析 HH:mm:ss
            hour = Integer.parseInt(timePart[0]);
            minute = Integer.parseInt(timePart[1]);
            if (timePart.length > 2) {
                second = Integer.parseInt(timePart[2]);
            }
        }

        return new int[]{year, month, day, hour, minute, second};
    }


    /** <--------------------------縣市邏輯 <包含json操作>-------------------------> */

    /**
     * 🔹 設定預設縣市與地區
     */
    private void setDefaultCountyAndArea(String initialCounty, String area) {

        // An unknown county clears both fields, which makes the caller fall back to index 0 for
        // county and area.
        if (countyList.contains(initialCounty)) {
            dialogCounty = initialCounty;
        } else {
            dialogCounty = "";
        }
        int index = countyList.indexOf(dialogCounty);
            // 設定新的 Area 字串
        if (index >= 0 && index < cityList.size()) {

            // area must be non-null, since isEmpty is called on it before the membership test.
            if (!area.isEmpty() && cityList.get(index).contains(area)) {
                dialogArea = area;
            } else {
                dialogArea = "";
            }
        } else {
            dialogArea = "";
        }
    }

    /**
     * 🔹 設定縣市與區域選單資料
     */
    private void setAreaPicker() {
        JSONArray jsonArray = loadJSONFromAsset();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cityObject = jsonArray.optJSONObject(i);
                if (cityObject != null) {
                    // A missing CityName or AreaName is stored as the empty string, because
                    // optString returns "" for absent keys.
                    countyList.add(cityObject.optString("CityName"));

                    List<String> areas = new ArrayList<>();
                    JSONArray areaList = cityObject.optJSONArray("AreaList");
                    if (areaList != null) {
                        for (int j = 0; j < areaList.length(); j++) {
                            JSONObject areaObject = areaList.optJSONObject(j);
                            if (areaObject != null) {
                                areas.add(areaObject.optString("AreaName"));
                            }
                        }
                    }
                    cityList.add(areas);
                }
            }
        }
    }
    /**
     * 🔹 解析 `CityCountyData.json` -> `JSONArray`
     */
    public JSONArray loadJSONFromAsset() {
        JSONArray array=null;
        try {
            InputStream inputStream = context.getAssets().open("CityCountyData.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, "UTF-8");
            array=new JSONArray(json);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
