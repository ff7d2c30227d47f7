/*
 * Maps transaction source codes 1 to 4 to enum constants and converts between codes and Chinese
 * source labels. fromCode(Integer) returns a constant or null, fromCode(String) classifies free
 * text to a code, and toName turns a code back into its label.
 */
package com.taltevo.pay.statistics;

public enum ResourceType {

    ONLINE(1), PROPERTYFEE(2), PARKFEE(3), OTHER(4);

    private int code;

    private ResourceType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static ResourceType fromCode(Integer integer) {
        if (null == integer) {
            return null;
        }
        for (ResourceType supportType : ResourceType.values()) {
            if (supportType.getCode() == integer) {
                return supportType;
            }
        }
        return null;
    }

    /**
     * Checks the substrings in a fixed order, so text containing both 物业 and 停车 yields 2, and null
     * or unmatched text yields 4. A bare null literal argument does not compile, because both
     * fromCode overloads accept it.
     */
    public static Integer fromCode(String resource) {
        Integer code;
        if (resource == null) {
            return OTHER.getCode();
        }
        if (resource.contains("电商")) {
            code = ONLINE.getCode();
        } else if (resource.contains("物业")) {
            code = PROPERTYFEE.getCode();
        } else if (resource.contains("停车")) {
            code = PARKFEE.getCode();
        } else {
            code = OTHER.getCode();
        }
        return code;
    }

    /**
     * Returns an empty string for null or for any code outside 1 to 4, such as 5, since the
     * default branch leaves the name unchanged.
     */
    public static String toName(Integer integer) {
        String name = "";
        if (null == integer) {
            return "";
        }
        switch (integer) {
            case 1:
                name = "电商";
                break;
            case 2:
                name = "物业";
                break;
            case 3:
                name = "停车";
                break;
            case 4:
                name = "其他";
                break;
            default:
        }
        return name;
    }
}
