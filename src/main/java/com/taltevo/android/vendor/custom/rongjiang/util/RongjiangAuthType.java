/*
 * Maps the byte auth-type codes found in project records to localized display names, falling back
 * to PARK whenever a code or a name has no match.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import org.apache.commons.lang.StringUtils;

public enum RongjiangAuthType {
    /**
     * Texts are read from app resources when the enum class first initializes, so TaltevoApp's
     * context must already exist then, and a later locale change does not update them. Codes run
     * from 0 to 7, then jump to 16.
     */
    PARK((byte)0, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_park)),
    COMMUNITY((byte)1, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_community)),
    SCHOOL((byte)2, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_school)),
    TRAFFIC((byte)3, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_traffic)),
    GARDENS((byte)4, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_gradens)),
    CITYMANAGEMENT((byte)5, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_city_management)),
    SITE((byte)6, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_site)),
    PMG((byte)7, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_pmg)),
    OA((byte)16, TaltevoApp.getContext().getString(R.string.rongjiang_auth_type_oa));
    
    private Byte code;

    private String text;

    RongjiangAuthType(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Compares with Byte.equals against each constant in declaration order; null or an unknown
     * code such as 8 returns PARK, never null.
     */
    public static RongjiangAuthType fromCode(Byte code) {
        if (code != null) {
            for (RongjiangAuthType v : RongjiangAuthType.values()) {
                if (v.getCode().equals(code)) {
                    return v;
                }
            }
        }
       return PARK;
    }

    /**
     * Matches the resolved text exactly; a blank, null or unknown text returns PARK.
     */
    public static RongjiangAuthType fromText(String text) {
        if (!StringUtils.isBlank(text)) {
            for (RongjiangAuthType v : RongjiangAuthType.values()) {
                if (v.getText().equals(text)) {
                    return v;
                }

            }
        }
        return PARK;
    }
}
