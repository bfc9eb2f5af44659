// Stand-in for the Treasure Data Android SDK, which is not served here. Events are queued in
// memory and logged; an upload has no server to go to, so it logs and empties the queue. Every
// callback is answered with onSuccess.
package com.treasuredata.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreasureData {
    private static final String TAG = "TreasureData";
    private static TreasureData instance;
    private final List<String> queue = new ArrayList<>();

    public static synchronized TreasureData sharedInstance() {
        if (instance == null) instance = new TreasureData();
        return instance;
    }

    public synchronized void addEventWithCallback(String table, Map<String, Object> record, TDCallback callback) {
        queue.add(table + " " + record);
        callback.onSuccess();
    }

    public synchronized void uploadEventsWithCallback(TDCallback callback) {
        for (String event : queue) Log.d(TAG, "event " + event);
        queue.clear();
        callback.onSuccess();
    }
}
