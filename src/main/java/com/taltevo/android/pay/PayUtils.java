/*
 * Builds the display label for a payment method from its payment name, an optional wallet name
 * joined with "-", and the wallet balance formatted through R.string.residue.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.android.sdk.pay.R;

public class PayUtils {
    public static String getPayMethodDisplayName(Context context, PayMethod payMethodDTO) {
        if (payMethodDTO == null || payMethodDTO.payMethodDTO == null) {
            return "";
        }

        String paymentName = payMethodDTO.payMethodDTO.getPaymentName();

        if (!TextUtils.isEmpty(payMethodDTO.walletDTO.getName())) {
            paymentName = paymentName + "-" + payMethodDTO.walletDTO.getName();
        }

        // The balance is stored in hundredths and divided by 100f, so 1250 is passed as 12.5f. A
        // null PayMethod or a null inner payMethodDTO returned "" earlier.
        return paymentName + context.getString(R.string.residue, payMethodDTO.walletDTO.getBalanceAmount().longValue() / 100f);

    }
}
