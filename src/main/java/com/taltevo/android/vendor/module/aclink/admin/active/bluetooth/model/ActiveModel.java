package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

import com.taltevo.util.StringHelper;

/**
 * Display-only details of a QR activation, passed as JSON from the activation form to the
 * screens that show what the door is being related to.
 */
public class ActiveModel {
    /**
     * The fields are public so the JSON mapping reads and writes them directly. Unset numbers come
     * back as 0.
     */
    public long ownerId;
    public byte ownerType;
    /** Community activation: the related enterprise, company, building and floor label. */
    public String enterpriseName;
    public String companyName;
    public String buildingName;
    public String floorNum;
    /** Company activation: the office address. */
    public String companySite;
    /** Level the door is public at (AclinkAlidType code); 0 when none. */
    public byte alidType;

    /**
     * The JSON form returned here is what gets passed between screens.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
