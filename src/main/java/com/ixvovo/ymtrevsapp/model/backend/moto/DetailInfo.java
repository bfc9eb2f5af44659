/*
 * Holds a title and a list of text lines, and both getters return an empty value in place of null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailInfo implements Serializable {
    private String title;
    private List<String> contents;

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

    /**
     * A null list gives a new empty list on each call, so anything added to that result is not
     * stored here.
     */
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
}
