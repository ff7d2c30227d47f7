/*
 * Transfer object for one account-set classification node: its id, name and level, whether it is
 * system-defined or custom, and a detail relevance flag.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceAccountTypeDTO {
    /**
     * 账套分类级别 1 = 一级分类 2 = 二级分类-凭证字 3 = 三级分类-凭证模板
     */
    private Byte typeLevel;
    private Long id;
    private String typeName;
    /**
     * 是否是系统自定义（通用为0，自定义为1）
     */
    private Byte isSystemCustom;
    /**
     * Boxed like the other flags, so an unset value is null; no values for it are defined in this
     * class.
     */
    private Byte detailedRelevanceFlag;

    public Byte getTypeLevel() {
        return typeLevel;
    }

    /**
     * Any Byte is accepted; the levels 1 to 3 described on the field are not checked here.
     */
    public void setTypeLevel(Byte typeLevel) {
        this.typeLevel = typeLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Byte getIsSystemCustom() {
        return isSystemCustom;
    }

    public void setIsSystemCustom(Byte isSystemCustom) {
        this.isSystemCustom = isSystemCustom;
    }

    public Byte getDetailedRelevanceFlag() {
        return detailedRelevanceFlag;
    }

    public void setDetailedRelevanceFlag(Byte detailedRelevanceFlag) {
        this.detailedRelevanceFlag = detailedRelevanceFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
