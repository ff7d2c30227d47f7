package com.taltevo.android.sdk.widget.zltablayout;

/**
 * One tab of a ZLTabLayout: id, position, name and the icon urls for normal and selected state.
 */
public class TabItem {

    /**
     * Plain holder; this class does not check that position matches a tab index or that the icon
     * urls are non-empty.
     */
    private long id;
    private int position;
    private String name;
    private String normalIconUrl;
    private String selectedIconUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public void setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }
}
