/*
 * Lists the delivery states tracked for a locally held message.
 */
package com.taltevo.android.sdk.message.core.client;

public enum  LocalMessageStatus {
    RAW, DELIVERED, FAILED_TO_DELIVER, REFLECTION_RECEIVED
}
