/*
 * Names the supported third-party face servers, each with a string code. fromCode resolves one
 * code, and codes lists all of them.
 */
package com.taltevo.aclink.rest.aclink;

import java.util.ArrayList;
import java.util.List;

public enum ThirdFaceServerType {

    FACEPLUSPLUS("face++"),
    HAIKANG_GROUP("haikangweishi"),
    MOREDIAN("moredian"),
    DAOER("daoer"),
    YUNTIAN("yuntian"),
    SHANGTANG("shangtang"),
    TAISHOU("taishou");

    private String code;

    public String getCode() {
        return code;
    }

    private ThirdFaceServerType(String code){
        this.code = code;
    }

    /**
     * Matching is exact and case-sensitive, and a null or unknown code returns null.
     */
    public static ThirdFaceServerType fromCode(String code){
        for (ThirdFaceServerType t : ThirdFaceServerType.values()){
            if (t.code.equals(code)){
                return t;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call, in declaration order ("face++" first, then "haikangweishi"
     * and so on for all seven), so callers can change it without affecting the enum.
     */
    public static List<String> codes(){
        List<String> list = new ArrayList<>();
        for (ThirdFaceServerType t : ThirdFaceServerType.values()){
            list.add(t.code);
        }
        return list;
    }
}
