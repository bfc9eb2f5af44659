/*
 * Serializable request header with a service name, version, merchant ID and request time. All four
 * getters return an empty string for null. The request-time getter is named geRequestTime, so
 * callers must use that name.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class TokenAddHeader implements Serializable {
    private String ServiceName;
    private String Version;
    private String MerchantID;
    private String RequestTime;

    public String getServiceName() {
        return ServiceName == null ? "" : ServiceName;
    }

    public String getVersion() {
        return Version == null ? "" : Version;
    }

    public String getMerchantID() {
        return MerchantID == null ? "" : MerchantID;
    }

    public String geRequestTime() {
        return RequestTime == null ? "" : RequestTime;
    }
}
