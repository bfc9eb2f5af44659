/*
 * Pairs a next-service time with a suggestion text; each getter returns an empty string for a null
 * field, and MotoRecordResponse holds one of these under next_suggestion.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import java.io.Serializable;

public class MotoRecordNextSuggest implements Serializable {
    private String next_time;
    private String suggestion;

    public String getNext_time() {
        if (next_time == null) {
            return "";
        } else {
            return next_time;
        }
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getSuggestion() {
        if (suggestion == null) {
            return "";
        } else {
            return suggestion;
        }
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

}
