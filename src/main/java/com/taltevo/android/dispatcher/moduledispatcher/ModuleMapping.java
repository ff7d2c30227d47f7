/*
 * Deprecated enum that pairs numeric module ids with router module names and looks them up in
 * either direction with a linear scan over values().
 */
package com.taltevo.android.dispatcher.moduledispatcher;

@Deprecated
public enum ModuleMapping {

    /**
     * The only negative module id.
     */
    APP_MANAGEMENT(-10000L, "app-management"),
    CONTAINER(250000L, "container"),
    FORUM(10100L, "post"),
    ACTIVITY(10600L, "activity"),
    CLUB(10750L, "group"),
    /**
     * Shares "group" with CLUB, so fromRouter("group") returns CLUB because it is declared first.
     */
    GUILD_GROUP(10760L, "group"),
    TASK_MANAGEMENT(13000L, "task-management"),
    PROPERTY_REPAIR(20100L, "propertyrepair"),
    ACCESS_CONTROL(41000L, "access-control"),
    CONNECT_WIFI(41100L, "wifi"),
    COMMUNITY_BULLETIN(10300L, "bulletin"),
    NEWSFEED(10800L, "news-feed"),
    PARKING_CLEARANCE(20900L, "vehicle-release"),
    COMMUNITY_ENTERPRISE(33000L, "park-enterprises"),
    /**
     * Has an empty router name, so fromRouter("") returns PARKING_SETTLE.
     */
    PARKING_SETTLE(36000L, ""),
    COMMUNITY_MAP(40070L, "community-map"),
    ENTERPRISE_SETTLE(40100L, "park-settle"),
    HOTLINE(40300L, "hot-line"),
    RESOURCE_RESERVATION(40400L, "resource-reservation"),
    SERVICE_ALLIANCE(40500L, "service-alliance"),
    HACKER_STUDIO(40600L, "maker-zone"),
    PARKING_RECHARGE(40800L, "parking"),
    CONTACT(50100L, "enterprise-contact"),
    ATTENDANCE(50600L, "attendance"),
    VIDEO_CONF(50700L, "video-conference"),
    MY_APPROVAL(52000L, "approval"),
    WORK_REPORT(54000L, "work-report"),
    FILE_MANAGER(55000L, "file-management"),
    REMIND(59100L, "remind"),
    METTING_RESERVATION(53000L, "meeting-reservation"),
    ENTERPRISE_BULLTIN(57000L, "enterprise-bulletin"),
    SALARY(51400L, "salary"),

    ENTERPRISEINFO(280000L, "enterprise-courier"), //精简物业快递
    CARDEXTENSION(280500L, "flash-sale"),//内容扩展闪购
    COMMUNITY_INTRO(281500L, "community-intro");

    private long moduleId;
    private String routerModual;

    ModuleMapping(long moduleId, String routerModual) {
        this.moduleId = moduleId;
        this.routerModual = routerModual;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getRouterModual() {
        return routerModual;
    }

    /**
     * Returns the first constant with that id, or null when none matches.
     */
    public static ModuleMapping fromId(long moduleId) {
        for (ModuleMapping mapping : values()) {
            if (mapping != null && mapping.moduleId == moduleId) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * Matches the name exactly and case-sensitively. A null argument matches nothing and returns
     * null.
     */
    public static ModuleMapping fromRouter(String routerModual) {
        for (ModuleMapping mapping : values()) {
            if (mapping != null && mapping.routerModual.equals(routerModual)) {
                return mapping;
            }
        }
        return null;
    }
}
