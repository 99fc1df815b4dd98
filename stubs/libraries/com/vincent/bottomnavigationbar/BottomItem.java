/*
 * Stand-in written here, from its callers, for the unserved BottomNavigationBar library's
 * BottomItem: one tab of a BottomNavigationBar, with its text, its active and inactive icon
 * resource ids and its active text colour. Only the members TimeLineActivity calls.
 */
package com.vincent.bottomnavigationbar;

public class BottomItem {

    /** Icons are drawn from the active/inactive resource ids; in the default mode only text shows. */
    public static final int DRAWABLE_MODE = 1;

    /** Text colour of the selected tab when the caller sets none. */
    static final int DEFAULT_ACTIVE_TEXT_COLOR = 0xFF212121;
    /** Text colour of every tab that is not selected. */
    static final int INACTIVE_TEXT_COLOR = 0xFF9E9E9E;

    private int mode;
    private String text;
    private int activeIconResID;
    private int inactiveIconResID;
    private int activeTextColor = DEFAULT_ACTIVE_TEXT_COLOR;
    int badgeNumber;

    public void setMode(int mode) {
        this.mode = mode;
    }

    int getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    int getActiveIconResID() {
        return activeIconResID;
    }

    public void setActiveIconResID(int activeIconResID) {
        this.activeIconResID = activeIconResID;
    }

    int getInactiveIconResID() {
        return inactiveIconResID;
    }

    public void setInactiveIconResID(int inactiveIconResID) {
        this.inactiveIconResID = inactiveIconResID;
    }

    int getActiveTextColor() {
        return activeTextColor;
    }

    public void setActiveTextColor(int activeTextColor) {
        this.activeTextColor = activeTextColor;
    }
}
