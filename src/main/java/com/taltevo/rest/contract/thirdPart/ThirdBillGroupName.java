/*
 * Ties a namespace id to the name text of a default bill group, and fromCode finds the entry for a
 * given namespace id.
 */
package com.taltevo.rest.contract.thirdPart;

/**
 *
 * <p> 第三方接口对应账单组名字</p>
 */
public enum ThirdBillGroupName {

    WUKONG(999919 ,"蓝湾同步默认账单组");

    ThirdBillGroupName(Integer namespaceId,String text){
        this.namespaceId = namespaceId;
        this.text = text;
    }

    private Integer namespaceId;

    private String text;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getText() {
        return text;
    }

    public static ThirdBillGroupName fromCode(Integer namespaceId) {
        if(null!=namespaceId){
            ThirdBillGroupName[] groups = ThirdBillGroupName.values();
            for(ThirdBillGroupName group : groups){
                // Integer.equals compares values, so any Integer holding the same number matches.
                // A null id, or an id with no entry, returns null, so callers need a fallback.
                if(namespaceId.equals(group.getNamespaceId())){
                    return group;
                }
            }
        }
        return null;
    }
}
