/*
 * Two process-wide mutable static int counters, unRead and isRead, with no logic.
 */
package com.ixvovo.ymtrevsapp.utils;

public class NotificationHelper {

    public static int unRead;
    public static int isRead;
}
