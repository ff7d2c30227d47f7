package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * One index entry with icons, a type code, a name and a config string.
 */
public class IndexDTO {
    private String iconUrl;
    private String selectIconUrl;
    /**
     * A raw Byte. IndexType.fromCode turns such a value into a constant, giving null for null or
     * codes outside 0 to 3.
     */
    private Byte type;
    /**
     * A plain String. Nothing here parses or validates it.
     */
    private String configJson;
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
