/*
 * Maps document file extensions, each with its leading dot, to constants with descriptions.
 * fromStatus looks a constant up by extension, and toString delegates to StringHelper's JSON
 * rendering.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractWordType {


    DOCX(".docx", "docx文档"),
    PDF(".pdf", "pdf文档"),
    DOC(".doc", "doc文档");

    ContractWordType(String code, String description) {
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
    public static ContractWordType fromStatus(String name) {
        if (name != null) {
            ContractWordType[] groups = ContractWordType.values();
            for (ContractWordType group : groups) {
                // Whole-string equality: ".pdf" gives PDF, but "pdf" without the dot or ".PDF" in
                // upper case returns null. ".docx" never matches DOC, because there is no prefix
                // matching.
                if (group != null && group.getCode().equals(name)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Because toString is overridden, use name() or getCode() when plain text is needed.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
