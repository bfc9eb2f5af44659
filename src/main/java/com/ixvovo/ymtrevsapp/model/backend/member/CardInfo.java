/*
 * A card holder name and card number; the getters return "" in place of null.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CardInfo {
    private String name;
    private String card_number;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The number is kept as a string, so any leading zeros are preserved.
     */
    public String getCard_number() {
        return card_number == null ? "" : card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
