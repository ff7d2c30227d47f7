package com.taltevo.android.vendor.modual.servicealliance;

/**
 * Action data of a service alliance entry (JSON from the launch pad): which alliance (type),
 * under which parent category, and how to lay it out ("list", "tab", "grid", "typelist",
 * "icontab").
 */
public class ServiceAllianceActionData {
    /**
     * Primitive fields, so an absent type or parent reads as 0, never null. displayType may be
     * null.
     */
    public long type;
    public long parentId;
    public String displayType;
}
