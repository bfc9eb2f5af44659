/*
 * One titled group of service records, as held in MotoRecordResponse's list; the getters give an
 * empty title or list in place of null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MotoRecordList implements Serializable {
    private String group_title;
    private List<MotoRecord> moto_records;

    public String getGroup_title() {
        if (group_title == null) {
            return "";
        } else {
            return group_title;
        }
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    /**
     * A null list gives a new empty list that is not stored, so anything added to it is lost.
     */
    public List<MotoRecord> getMoto_records() {
        if (moto_records == null) {
            return new ArrayList<>();
        } else {
            return moto_records;
        }
    }

    public void setMoto_records(List<MotoRecord> moto_records) {
        this.moto_records = moto_records;
    }

}
