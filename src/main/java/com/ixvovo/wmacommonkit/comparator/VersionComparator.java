package com.ixvovo.wmacommonkit.comparator;

import java.util.Comparator;

/**
 * Compares dotted version names part by part as numbers ("1.10.0" is above "1.9.2"; a missing
 * part counts as 0). compare(v1, v2) is negative when v1 is below v2: -1 when only the minor or
 * later parts are behind, -2 when the major part is behind, which isTooOld reports.
 */
public class VersionComparator implements Comparator<String> {

    @Override
    public int compare(String v1, String v2) {
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                int sign = x < y ? -1 : 1;
                return i == 0 ? 2 * sign : sign;
            }
        }
        return 0;
    }

    public boolean isTooOld(int compare) {
        return compare <= -2;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
