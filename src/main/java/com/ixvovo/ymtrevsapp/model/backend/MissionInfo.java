package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one mission entry: title, a numeric mission_seq, an image string and a mission URL. The
 * strings come back as stored, and mission_seq is 0 when never set.
 */
public class MissionInfo {
    private String title;
    private int mission_seq;
    private String Image;
    private String mission_url;




    public String getTitle() {
        return title;
    }
    public int getMission_seq() {
        return mission_seq;
    }
    public String getImage() {
        return Image;
    }
    public String getMission_url() {
        return mission_url;
    }
}
