package com.ixvovo.ymtrevsapp.model.backend.member;

import java.io.Serializable;

/**
 * One row of the coupon list. Serializable so it can travel as the "couponListInfo" extra. Status
 * is stamped by the list screen with the status that was requested.
 */
public class CouponListInfo implements Serializable {
    private int id;
    private String type;
    private String title;
    private String owner;
    private String pic;
    private String deadline;
    private String ticket_id;
    private String status;

    public int getId() {
        return id;
    }

    /**
     * "moto" or "member"; sent back as the type of the detail request.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getOwner() {
        return owner == null ? "" : owner;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getDeadline() {
        return deadline == null ? "" : deadline;
    }

    public String getTicket_id() {
        return ticket_id == null ? "" : ticket_id;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
