package com.taltevo.android.pay.event;

/**
 * The business account the user picked to pay from, by its user commit token.
 */
public class OnSelectedBusinessAccountEvent {
    /**
     * Only the token is carried, none of the account's other details.
     */
    private final String userCommitToken;

    public OnSelectedBusinessAccountEvent(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }
}
