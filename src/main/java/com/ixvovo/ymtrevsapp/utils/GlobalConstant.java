package com.ixvovo.ymtrevsapp.utils;

public class GlobalConstant {
    /**
     * The web services time out.
     */
    public static final int WEB_SERVICES_TIMEOUT = 30;
    /**
     * The success code.
     */
    public static final int SUCCESS_CODE         = 1;

    /**
     * The PDF address is appended as is, so it must be percent-encoded if it carries its own query
     * string.
     */
    public static final String PDF_PREFIX        = "https://docs.google.com/gview?embedded=true&url=";

    public static final long WELCOME_DELAY_TIME  = 1000L;
}
