/*
 * Serializable token payload holding a card token, a valid time and a pay time limit. Each getter
 * returns an empty string for null, so callers need no null check.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class GetTokenData implements Serializable {

    private String CardToken;//卡片Token
    private String ValidTime;//有效時間
    private String PayTimeLimit;//付款期限

    public String getCardToken() {
        return CardToken == null ? "" : CardToken;
    }

    public String getValidTime() {
        return ValidTime == null ? "" : ValidTime;
    }

    public String getPayTimeLimit() {
        return PayTimeLimit == null ? "" : PayTimeLimit;
    }
}
