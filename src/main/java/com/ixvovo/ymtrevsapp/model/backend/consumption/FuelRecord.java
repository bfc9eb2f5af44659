package com.ixvovo.ymtrevsapp.model.backend.consumption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups fuel records under a title. The getters return an empty string or a new empty list when a
 * field is null.
 */
public class FuelRecord implements Serializable {
    private String group_title;
    private List<FuelRecordInfo> record_info;

    public String getGroup_title() {
        return group_title == null ? "" : group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public List<FuelRecordInfo> getRecord_info() {
        // When record_info is null, items added to the returned list are not kept. Use
        // setRecord_info to store a list.
        return record_info == null ? new ArrayList<>() : record_info;
    }

    public void setRecord_info(List<FuelRecordInfo> record_info) {
        this.record_info = record_info;
    }
}
