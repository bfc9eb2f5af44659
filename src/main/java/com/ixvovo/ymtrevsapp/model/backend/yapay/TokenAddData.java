/*
 * Serializable token-add payload holding MAC and TXN strings; its getters return an empty string
 * for null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class TokenAddData implements Serializable {
    private String MAC;//MAC:帶入Request MAC Value
    private String TXN;

    public String getMAC() {
        return MAC == null ? "" : MAC;
    }

    public String getTXN() {
        return TXN == null ? "" : TXN;
    }
}
