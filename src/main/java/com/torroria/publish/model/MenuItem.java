/*
 * Pairs a label with an int type code and a checked flag, all mutable.
 */
package com.torroria.publish.model;

/**
 * One choice in the single-choice menus of the freight and settlement dialogs.
 */
public class MenuItem {
    private String name;
    private int type;
    /**
     * Single choice is not enforced here; whoever holds the list must clear the other items' flags
     * when one is set.
     */
    private boolean checked;

    public MenuItem(String name, int type, boolean checked) {
        this.name = name;
        this.type = type;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
