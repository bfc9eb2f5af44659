/*
 * Serializable card record with a token, alias, type, masked number and bank name, plus a
 * CtbcDisabled flag. Its string getters return an empty string for null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class CardInfo implements Serializable {

    private String CardToken;//卡片Token
    private String CardName;//卡片別名
    private String CardType;//卡片種類
    private String CardNoMask;//卡號遮蔽
    private String BankName;//發卡銀行
    private Boolean CtbcDisabled;

    public String getCardToken() {
        return CardToken == null ? "" : CardToken;
    }

    public String getCardName() {
        return CardName == null ? "" : CardName;
    }

    public String getCardType() {
        return CardType == null ? "" : CardType;
    }

    public String getCardNoMask() {
        return CardNoMask == null ? "" : CardNoMask;
    }

    public String getBankName() {
        return BankName == null ? "" : BankName;
    }

    /**
     * Returns the boxed Boolean as it is, which may be null; unboxing it directly into a boolean
     * would throw NullPointerException.
     */
    public Boolean getCtbcDisabled() {
        return CtbcDisabled;
    }
}
