/*
 * Holds one option: a display name, an id for the server, and a checked flag, which is the only
 * field that can change after construction.
 */
package com.by.yuquan.app.home.search;

/**
 * One sort or filter option: its name, the id the server knows it by, and whether it is the one
 * chosen.
 */
public class SortModel {
    private final String name;
    private final String id;
    private boolean checked;

    public SortModel(String name, String id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Setting the flag does not clear the other options, so callers clear them themselves.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
