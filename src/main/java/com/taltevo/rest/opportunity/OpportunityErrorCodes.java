/*
 * Holds the error scope string and the numeric error codes for sale opportunity operations as
 * interface constants.
 */
package com.taltevo.rest.opportunity;

public interface OpportunityErrorCodes {

    String SCOPE = "saleOpportunity";

    Integer ERROR_CREATE_FORM_VALUE = 501;

    Integer ERROR_GET_OPPORTUNITY_DETAIL_NOT_ID = 502;

    /**
     * Declared out of numeric order: 509 sits between 502 and 503, and across the interface the
     * codes cover 501 to 511 with no gaps or repeats.
     */
    Integer ERROR_GET_OPPORTUNITY_DETAIL_CONVERT_FROM_GENERAL_FORM = 509;

    Integer ERROR_CREATE_REMIND_MESSAGE_DATA_ERROR = 503;

    Integer ERROR_CREATE_REMIND_WITHOUT_REMIND_TIME = 504;

    Integer ERROR_OPERATION_WITHOUT_OPPORTUNITY_ID = 505;

    Integer ERROR_REMOVE_MESSAGE_QUEUE_FAILS = 506;

    Integer ERROR_UPDATE_OPPORTUNITY_TRACKING_NOT_FIND_TRACKING = 507;

    Integer ERROR_DELETE_REMIND_REMOVE_MESSAGE_QUEUE = 508;

    Integer ERROR_GET_RUNNING_DAYS_WITH_NULL_VALUE = 510;
    
    Integer ERROR_CREATE_CUSTOMER_OPPORTUNITY_MAPPING_PARAM = 511;
}
