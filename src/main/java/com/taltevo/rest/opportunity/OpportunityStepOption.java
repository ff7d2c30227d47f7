/*
 * Lists nine opportunity stages, each with a camelCase name, a Chinese label and an order number
 * from 1 to 9, and finds a stage by label or by name.
 */
package com.taltevo.rest.opportunity;

import org.apache.commons.lang.StringUtils;

public enum OpportunityStepOption {

    FIRST_CONTACT("firstContact", "初次接触", 1),
    OPPORTUNITY_ASSESSMENT("opportunityAssessment", "机会评估", 2),
    DEMAND_ANALYSIS("demandAnalysis", "需求分析", 3),
    PROPOSAL_QUOTATION("proposalQuotation", "提案/报价", 4),
    NEGOTIATION_REVIEW("negotiationReview", "谈判/复审", 5),
    REACH_INTENTION("reachIntention", "达成意向", 6),
    SIGNING_CONTRACT("signingContract", "签订合同", 7),
    CLOSE_WINNING_ORDER("closeWinningOrder", "赢单关闭", 8),
    CLOSE_LOST_ORDER("closeLostOrder", "丢单关闭", 9);

    private String name;

    private String text;

    /**
     * The order number matches declaration position, so getOrder() equals ordinal() + 1 for every
     * constant, e.g. SIGNING_CONTRACT gives 7.
     */
    private Integer order;

    OpportunityStepOption(String name, String text, Integer order) {
        this.name = name;
        this.text = text;
        this.order = order;
    }

    public String getName(){
        return name;
    }

    public String getText() {
        return text;
    }

    public Integer getOrder(){
        return order;
    }

    public static OpportunityStepOption fromText(String text){
        // StringUtils.isNotBlank rejects null, empty and whitespace-only text up front and returns
        // null without scanning; otherwise an exact equals match on the label is required.
        if(StringUtils.isNotBlank(text)){
            for (OpportunityStepOption option : OpportunityStepOption.values()){
                if(option.getText().equals(text)){
                    return option;
                }
            }
        }
        return null;
    }

    public static OpportunityStepOption fromName(String name){
        // Same guard as fromText; fromName("demandAnalysis") returns DEMAND_ANALYSIS.
        if(StringUtils.isNotBlank(name)){
            for (OpportunityStepOption option : OpportunityStepOption.values()){
                if(option.getName().equals(name)){
                    return option;
                }
            }
        }
        return null;
    }
}
