/*
 * Serializable envelope that maps the JSON keys Header and Data to a TokenAddHeader and a
 * TokenAddData. Unlike the getters inside those types, these two may return null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenAddRequest implements Serializable {
    @Expose
    @SerializedName("Header")
    private TokenAddHeader Header;
    @Expose
    @SerializedName("Data")
    private TokenAddData Data;

    public TokenAddHeader getHeader() {
        return Header;
    }

    public TokenAddData getData() {
        return Data;
    }
}
