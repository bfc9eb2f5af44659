/*
 * Serializable status header of a token reply, holding result text, status code, status
 * description, response time and extra info. All five getters return an empty string in place of
 * null, so an absent StatusCode compares as empty instead of throwing.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class GetTokenHeader implements Serializable{

    private String ServiceResult;//作業結果提示
    private String StatusCode;//作業狀態代碼
    private String StatusDesc;//狀態碼描述訊息
    private String ResponseTime;//伺服器運作時間
    private String AdditionalInfo;//附加資訊

    public String getServiceResult() {
        return ServiceResult == null ? "" : ServiceResult;
    }

    public String getStatusCode() {
        return StatusCode == null ? "" : StatusCode;
    }

    public String getStatusDesc() {
        return StatusDesc == null ? "" : StatusDesc;
    }

    public String getResponseTime() {
        return ResponseTime == null ? "" : ResponseTime;
    }

    public String getAdditionalInfo() {
        return AdditionalInfo == null ? "" : AdditionalInfo;
    }
}
