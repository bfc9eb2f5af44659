/*
 * Keeps one shared store summary list in a static field, formats a distance as kilometre text with
 * one decimal, and supplies a comparator that puts favourite stores first, then sorts by ascending
 * distance.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.util.Log;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StoreHelper {

    private static final String TAG = "StoreHelper";
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either are seen by every caller.
     */
    private static List<StoreSummary> storeSummaryList = new ArrayList<>();

    public static List<StoreSummary> getStoreSummaryList() {
        return storeSummaryList;
    }

    public static void setStoreSummaryList(List<StoreSummary> storeSummaryList) {
        StoreHelper.storeSummaryList = storeSummaryList;
    }

    public static String convertDistanceToText(Context context, float distance) {
        // Divides by 1000 and rounds half up to one decimal, e.g. 1250 becomes 1.25, then 1.3,
        // before it fills the string resource.
        BigDecimal bigDecimal = new BigDecimal(distance / 1000);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return context.getString(R.string.service_distance_km, String.valueOf(bigDecimal.doubleValue()));
    }

    public static class distanceComparatorForStoreList implements Comparator<StoreSummary> {

        @Override
        public int compare(StoreSummary object1, StoreSummary object2) {
            int c = 0;
            try {
                boolean value1 = object1.isFav();
                boolean value2 = object2.isFav();
                // The arguments are swapped so a favourite (true) sorts ahead of a non-favourite.
                c = Boolean.compare(value2, value1);
                if (c != 0)
                    return c;
                float distance1 = object1.getDistance();
                float distance2 = object2.getDistance();
                return Float.compare(distance1, distance2);
            } catch (Exception e) {
                // Any failure, such as a null summary, is logged and the pair is treated as equal.
                Log.e(TAG, "error:" + e.toString());
            }
            return c;
        }
    }
}
