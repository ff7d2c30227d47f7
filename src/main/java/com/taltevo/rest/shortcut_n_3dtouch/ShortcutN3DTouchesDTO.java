package com.taltevo.rest.shortcut_n_3dtouch;

import com.taltevo.util.StringHelper;

/**
 * One entry holding a name and an icon URL, neither checked for null or format.
 */
public class ShortcutN3DTouchesDTO {
    private String entryName;
    private String iconUrl;

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
