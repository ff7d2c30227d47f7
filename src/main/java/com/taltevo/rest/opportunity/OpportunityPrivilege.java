/*
 * Enumerates opportunity privileges, each with a Long permission code, a camelCase name and a
 * Chinese label, plus lookups by code and by name. Codes fall into three bands: 280411 to 280419
 * plus 280441, whose names mostly contain "All"; 280421 to 280425, whose names contain "Public";
 * and 280431 to 280434, whose names contain "My". Both lookups return the first constant in
 * declaration order whose field equals the argument, or null.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityPrivilege {

    VIEW_ALL_OPPORTUNITY(280411L,"viewAllOpportunity", "查看全部商机"),
    SETTING_ALL_OPPORTUNITY(280412L,"settingAllOpportunity", "新建、编辑全部商机"),
    DISTRIBUTION_ALL_OPPORTUNITY(280413L,"distributionAllOpportunity", "分配跟进人"),
    VIEW_OPPORTUNITY_WITHOUT_TRACKER(280414L,"viewOpportunityWithoutTracker", "查看无跟进人的商机"),
    ADJUST_OPPORTUNITY_TRACKER(280415L,"adjustOpportunityTracker", "调整跟进人"),
    DELETE_ALL_OPPORTUNITY(280416L,"deleteAllOpportunity", "删除商机"),
    EXPORT_ALL_OPPORTUNITY(280417L,"exportAllOpportunity", "导出"),
    BATCH_SETTING_OPPORTUNITY(280418L,"batchSettingOpportunity", "批量新建、编辑商机"),
    RECEIVE_ALL_OPPORTUNITY(280419L,"receiveAllOpportunity", "领取商机"),
    /**
     * This label repeats the one on RECEIVE_ALL_OPPORTUNITY, and DISTRIBUTION_ALL_OPPORTUNITY
     * shares its label with DISTRIBUTION_PUBLIC_OPPORTUNITY, so the text alone does not identify a
     * privilege.
     */
    BATCH_TRANSLATE_ALL_OPPORTUNITY(280441L,"batchTranslateAllOpportunity", "领取商机"),
    VIEW_PUBLIC_OPPORTUNITY(280421L,"viewPublicOpportunity", "查看公共商机"),
    DELETE_PUBLIC_OPPORTUNITY(280422L,"deletePublicOpportunity", "删除公共商机"),
    EXPORT_PUBLIC_OPPORTUNITY(280423L,"exportPublicOpportunity", "导出公共商机权限"),
    RECEIVE_PUBLIC_OPPORTUNITY(280424L,"receivePublicOpportunity", "领取公共商机"),
    DISTRIBUTION_PUBLIC_OPPORTUNITY(280425L,"distributionPublicOpportunity", "分配跟进人"),
    SETTING_MY_OPPORTUNITY(280431L,"settingMyOpportunity", "新建、编辑我的商机"),
    DELETE_MY_OPPORTUNITY(280432L,"deleteMyOpportunity", "删除我的商机"),
    DELIVER_MY_OPPORTUNITY(280433L,"deliverMyOpportunity", "转交我的商机"),
    EXPORT_MY_OPPORTUNITY(280434L,"exportMyOpportunity", "导出我的商机");

    private Long code;

    private String name;

    private String text;

    OpportunityPrivilege(Long code, String name, String text) {
        this.code = code;
        this.name = name;
        this.text = text;
    }

    public Long getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getName(){
        return name;
    }

    public static OpportunityPrivilege fromCode(Long code){
        for (OpportunityPrivilege type : OpportunityPrivilege.values()){
            // equals is called on each constant's code with the argument, so a null code matches
            // nothing and returns null rather than throwing.
            if(type.getCode().equals(code)){
                return type;
            }
        }
        return null;
    }

    public static OpportunityPrivilege fromName(String name){
        for (OpportunityPrivilege type : OpportunityPrivilege.values()){
            // String.equals(null) is false, so a null name likewise falls through to return null.
            if(type.getName().equals(name)){
                return type;
            }
        }
        return null;
    }
}
