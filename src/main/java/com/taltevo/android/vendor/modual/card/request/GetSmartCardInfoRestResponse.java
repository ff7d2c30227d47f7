package com.taltevo.android.vendor.modual.card.request;

import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

/**
 * Reply of /smartcard/getSmartCardInfo: the user's card (key and business handlers).
 */
public class GetSmartCardInfoRestResponse extends RestResponseBase {
    /**
     * This is null when the server sends no card. SmartCardActivity then shows the empty state.
     */
    private CardModel response;

    public CardModel getResponse() {
        return response;
    }

    public void setResponse(CardModel response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
