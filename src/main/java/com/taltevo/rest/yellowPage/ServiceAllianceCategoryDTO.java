package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * A service alliance category with its name, two logo URLs and a display mode.
 */
public class ServiceAllianceCategoryDTO {
    private Long id;
    /**
     * Same Byte type ServiceAllianceCategoryDisplayMode.fromCode takes. Codes run from 1 to 3, so
     * 0 or null maps to null there.
     */
    private Byte displayMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Byte displayMode) {
        this.displayMode = displayMode;
    }

    private String name;
    private String logoUrl;
    private String selectedLogoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSelectedLogoUrl() {
        return selectedLogoUrl;
    }

    public void setSelectedLogoUrl(String selectedLogoUrl) {
        this.selectedLogoUrl = selectedLogoUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
