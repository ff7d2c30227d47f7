/*
 * Pairs each content kind with a lowercase code and a description. fromStatus turns a code back
 * into a constant, and toString delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractTemplateContentType {


    DOCUMENT("document", "合同文档"),
    TEMPLATE("template", "合同模板");

    ContractTemplateContentType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    private String code;
    private String description;

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * 根据名称获取对象
     *
     * @param name
     * @return
     */
    public static ContractTemplateContentType fromStatus(String name) {
        if (name != null) {
            ContractTemplateContentType[] groups = ContractTemplateContentType.values();
            for (ContractTemplateContentType group : groups) {
                // The match is on the lowercase code, not on the constant's name(): "document"
                // gives DOCUMENT, while "DOCUMENT" gives null.
                if (group != null && group.getCode().equals(name)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Because toString is overridden, code that needs the constant's identifier must use name()
     * rather than toString().
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
