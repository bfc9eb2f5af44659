/*
 * Details of one coupon: id, title, barcode, usage text, remark, picture, deadline, ticket id and
 * usedCom. Only getId, getTitle and getBarcode swap null for ""; the other getters return the raw
 * fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponDetailInfo {

    private String id;
    private String title;
    private String bar_code;
    private String how_to_use;
    private String remark;
    private String pic;
    private String deadline;
    private String ticket_id;
    private String usedCom;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the same field as getBar_code, but returns "" where getBar_code would return null.
     */
    public String getBarcode() {
        return bar_code == null ? "" : bar_code;
    }

    /**
     * Writes bar_code, so the change shows in both barcode getters.
     */
    public void setBarcode(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getBar_code() {
        return bar_code;
    }

    public String getHow_to_use() {
        return how_to_use;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getUsedCom() {
        return usedCom;
    }
}
