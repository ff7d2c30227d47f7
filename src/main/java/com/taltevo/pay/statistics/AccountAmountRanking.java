package com.taltevo.pay.statistics;

import com.taltevo.util.StringHelper;

/**
 * No fields declared; toString renders through StringHelper.
 */
public class AccountAmountRanking {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
