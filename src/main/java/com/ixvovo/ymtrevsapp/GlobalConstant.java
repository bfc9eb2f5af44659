/*
 * Constants shared across the app: a success result code, a welcome delay, a web-service timeout,
 * and a prefix that a document URL is appended to.
 */
package com.ixvovo.ymtrevsapp;

public class GlobalConstant {
    public static final int SUCCESS_CODE = 1;
    public static final long WELCOME_DELAY_TIME = 1000;
    public static final int WEB_SERVICES_TIMEOUT = 30;

    public static final String PDF_PREFIX = "https://docs.google.com/gview?embedded=true&url=";
}
