package com.taltevo.android.pay.v2;

import com.taltevo.rest.promotion.order.PayMethodDTO;
import com.taltevo.rest.promotion.order.BusinessWalletDTO;

/**
 * One choice in the payment sheet: a payment method of the order and, for business-account
 * payment, the wallet it is paid from (null otherwise).
 */
public class PayMethod {
    public PayMethodDTO payMethodDTO;
    /**
     * Null unless this choice pays from a business account.
     */
    public BusinessWalletDTO walletDTO;
}
