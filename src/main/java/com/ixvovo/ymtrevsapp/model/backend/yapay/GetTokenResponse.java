/*
 * Serializable envelope that maps the JSON keys Header and Data to a GetTokenHeader and a
 * GetTokenData. Both getters return null when Gson found no value for their key.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetTokenResponse implements Serializable{

    @Expose
    @SerializedName("Header")
    private GetTokenHeader Header;

    @Expose
    @SerializedName("Data")
    private GetTokenData Data;

    public GetTokenHeader getHeader() {
        return Header;
    }

    public GetTokenData getData() {
        return Data;
    }
}
