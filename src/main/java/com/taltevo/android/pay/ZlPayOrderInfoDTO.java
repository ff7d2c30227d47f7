package com.taltevo.android.pay;

import com.taltevo.util.StringHelper;

/**
 * An order handed to the pay screen by a page or a module (as json): what is paid, how much, and
 * the merchant's signature over it.
 */
public class ZlPayOrderInfoDTO {
    /**
     * The field names are the JSON keys. Renaming one leaves it null when the json is parsed.
     */
    public String subject;
    public String body;
    public String totalFee;
    public String orderNo;
    public String orderType;
    public String signature;
    public String appKey;
    /**
     * Boxed, so a missing value stays null instead of becoming zero.
     */
    public Long timestamp;
    public Integer randomNum;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
