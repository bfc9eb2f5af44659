/*
 * Campaign entry with a title, a date and a link; each getter turns a null field into "", so
 * callers can show or compare the values without null checks.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CampaignInfo {
    private String title;
    private String date;
    private String link;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The date stays a plain string; it is not parsed here.
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
