/*
 * Reports, for one user id, which message sequence numbers were found invalid and which were found
 * valid, as two separate lists.
 */
package com.taltevo.rest.messaging.message;

import java.util.List;

public class UserCheckInvalidMessageResponse {
    
    private Long            userId;
    /**
     * Both lists default to null and are stored by reference. Nothing here keeps the two lists
     * disjoint, sorted or free of duplicates.
     */
    private List<Long>      invalidMsgSeqs;
    private List<Long>      validMsgSeqs;
    public UserCheckInvalidMessageResponse() {
    }
    
    
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public List<Long> getInvalidMsgSeqs() {
        return invalidMsgSeqs;
    }
    public void setInvalidMsgSeqs(List<Long> invalidMsgSeqs) {
        this.invalidMsgSeqs = invalidMsgSeqs;
    }
    public List<Long> getValidMsgSeqs() {
        return validMsgSeqs;
    }
    public void setValidMsgSeqs(List<Long> validMsgSeqs) {
        this.validMsgSeqs = validMsgSeqs;
    }
}
