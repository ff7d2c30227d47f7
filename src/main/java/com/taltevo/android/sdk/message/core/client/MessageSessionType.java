package com.taltevo.android.sdk.message.core.client;

/**
 * The kind of a message session: user to user, user to user within a context, group to group,
 * user to group, or a group chat.
 */
public enum MessageSessionType {
    U2U_SESSION,
    /**
     * This differs from U2U_SESSION only by a context token that becomes part of the session
     * identifier.
     */
    U2U_CONTEXT_SESSION,
    G2G_SESSION,
    U2G_SESSION,
    GROUP_SESSION
}
