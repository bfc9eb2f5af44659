package com.ixvovo.wmaformview.model.drawer;

/**
 * One option of a drawer's option group: its id and the title shown.
 */
public class OptionInfo {
    private String id;
    private String title;

    public OptionInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
