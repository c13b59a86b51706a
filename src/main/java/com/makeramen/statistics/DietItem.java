package com.makeramen.statistics;

/**
 * One entry of today's diet checklist (MoveDietFragment): a meal or snack, ticked once eaten.
 */
public class DietItem {
    private final String name;
    private boolean checked;

    public DietItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
