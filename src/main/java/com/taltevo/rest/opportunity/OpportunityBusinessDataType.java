/*
 * Holds string key constants; ID is the bare "id", while every other key starts with a hyphen,
 * such as "-customerName" or "-hasRemind".
 */
package com.taltevo.rest.opportunity;

public interface OpportunityBusinessDataType {

    String ID = "id";
    String OPPORTUNITY_CUSTOMER_NAME = "-customerName";
    String OPPORTUNITY_UPDATE_TIME = "-updateTime";
    String OPPORTUNITY_REMIND = "-remind";
    String OPPORTUNITY_TRACKER = "-tracker";
    String OPPORTUNITY_KEYWORD = "-keyword";
    String OPPORTUNITY_FOLLOW = "-follow";
    String OPPORTUNITY_EMPTY_TRACKER = "-emptyTracker";
    String OPPORTUNITY_HAS_REMIND = "-hasRemind";
    String OPPORTUNITY_NEWEST_TRACKING_DATE = "-newestTrackingDate";
}
