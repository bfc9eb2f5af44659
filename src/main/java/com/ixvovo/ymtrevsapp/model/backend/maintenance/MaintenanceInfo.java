/*
 * One maintenance entry: an id, a title, a numeric state with its display name, and content lines.
 * The String getters return "" for null and getContent returns a new empty list, so none of them
 * hands back null.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceInfo {
    private String maintenance_id;
    private String title;
    private int state_id;
    private String state_name;
    private List<String> content;

    public String getMaintenance_id() {
        return maintenance_id == null ? "" : maintenance_id;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The field is a primitive int, so a state that was never set reads as 0.
     */
    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public String getState_name() {
        return state_name == null ? "" : state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    /**
     * The fallback list is built per call and not stored; use setContent to attach a list that
     * later changes should go into.
     */
    public List<String> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
