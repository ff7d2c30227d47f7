/*
 * Response holding one string value with no parsing or validation of its contents; toString
 * returns the object as JSON.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

public class GeneratePaymentDocumentWordsByBillsConfigResponse {

    /**
     * Nullable; callers get the string exactly as it was set.
     */
    private String generatePaymentDocumentWordsByBillsConfig;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getGeneratePaymentDocumentWordsByBillsConfig() {
        return generatePaymentDocumentWordsByBillsConfig;
    }

    public void setGeneratePaymentDocumentWordsByBillsConfig(String generatePaymentDocumentWordsByBillsConfig) {
        this.generatePaymentDocumentWordsByBillsConfig = generatePaymentDocumentWordsByBillsConfig;
    }
}
