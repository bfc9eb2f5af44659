package com.ixvovo.ymtrevsapp.model.backend.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One store of the store_info list. Serializable so it can travel as the "store" extra; distance
 * is not sent by the backend but set from the current location.
 */
public class StoreSummary implements Serializable {
    private String id;
    private String cate_id;
    private String name;
    private String address;
    private String tel;
    private String work_hour;
    private String photo;
    private boolean fav;
    private List<String> store_filter;
    private Location location;
    private List<String> businesshours;
    private String summary;
    private String openhours;
    private float distance;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCate_id() {
        return cate_id == null ? "" : cate_id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    /**
     * HTML text; callers render it with Html.fromHtml.
     */
    public String getWorkHour() {
        return work_hour == null ? "" : work_hour;
    }

    /**
     * The photo URL.
     */
    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    /**
     * Category ids of the store, e.g. "ysp", "yms" or "Reserve".
     */
    public List<String> getStoreFilter() {
        return store_filter == null ? new ArrayList<>() : store_filter;
    }

    /**
     * May be null when the backend sends no location.
     */
    public Location getLocation() {
        return location;
    }

    public List<String> getBusinesshours() {
        return businesshours == null ? new ArrayList<>() : businesshours;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public String getOpenhours() {
        return openhours == null ? "" : openhours;
    }

    /**
     * Distance in meters from the current location.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
