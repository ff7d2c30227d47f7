/*
 * Gives each reminder source name a Long module ID; the names are the same strings that
 * RemindBusinessMappingCategoryOrTag looks up, and there is no reverse lookup here.
 */
package com.taltevo.rest.remind.constants;

public enum RemindSourceType {
    REMIND("REMIND", 59100L),
    MEETING("MEETING", 53000L),
    VISITORSYS("VISITORSYS", 41800L),
    OPPORTUNITY("OPPORTUNITY", 280400L )
    ;

    private String type;
    private Long moduleId;
    private RemindSourceType (String type, Long moduleId) {
        this.type = type;
        this.moduleId = moduleId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getType() {
        return type;
    }
}
