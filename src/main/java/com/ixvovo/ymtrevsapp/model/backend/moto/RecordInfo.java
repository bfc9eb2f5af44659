/*
 * Titled record with a list of text lines and a list of DetailInfo entries, each with its own
 * title and lines; all three getters return empty values in place of null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordInfo implements Serializable {
    private String title;
    private List<String> contents;
    private List<DetailInfo> detail_info;

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContents() {
        if (contents == null) {
            return new ArrayList<>();
        } else {
            return contents;
        }
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    /**
     * The getter uses camel case while the field keeps detail_info; this list has no setter.
     */
    public List<DetailInfo> getDetailInfo() {
        if (detail_info == null) {
            return new ArrayList<>();
        } else {
            return detail_info;
        }
    }

}
