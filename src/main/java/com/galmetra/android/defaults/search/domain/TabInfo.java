/*
 * Mutable tab descriptor: a fixed id and display name plus a selection flag that the tab adapter
 * toggles.
 */
package com.galmetra.android.defaults.search.domain;

public class TabInfo {

    private String tabId;
    private String tabName;
    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean isSelected;

    public TabInfo(String tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
