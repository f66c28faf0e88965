/*
 * Holds one tab's display data: a required name given at construction, plus an optional subtitle,
 * an integer type and an edit status, all set through plain setters. The int fields start at zero
 * until set.
 */
package com.lannovia.siyi_android.widget.tabLayout;

public class ChannelBean {

    private String tabName;
    private String tabSubtitle;
    private int tabType;
    //编辑状态
    private int editStatus;
    /**
     * Read and written directly rather than through accessors. The constructor leaves it at zero.
     */
    public int index;

    public ChannelBean(String tabName) {
        this.tabName = tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabSubtitle(String tabSubtitle) {
        this.tabSubtitle = tabSubtitle;
    }

    public int getTabType() {
        return tabType;
    }

    public String getTabSubtitle() {
        return tabSubtitle;
    }

    @Override
    public String toString() {
        // The text shows edit status, name and type only. Subtitle and index are left out, so
        // beans that differ only in those print the same.
        return "ChannelBean{" +
                "editStatus=" + editStatus +
                ", tabName='" + tabName + '\'' +
                ", tabType=" + tabType +
                '}';
    }

    public int getEditStatus() {
        return editStatus;
    }

    public String getTabName() {
        return tabName;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
