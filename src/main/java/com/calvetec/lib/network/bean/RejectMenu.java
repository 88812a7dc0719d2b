/*
 * Holds one reject reason. The text is fixed when the object is built, and the checked flag
 * changes as the user ticks the reason.
 */
package com.calvetec.lib.network.bean;

/**
 * One reject reason in the reject dialog; checked is toggled by the user and starts false.
 */
public final class RejectMenu {
    private final String text;
    /**
     * Starts false because Java defaults boolean fields to false.
     */
    private boolean checked;

    public RejectMenu(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
