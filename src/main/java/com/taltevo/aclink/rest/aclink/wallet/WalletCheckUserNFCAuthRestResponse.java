package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.rest.RestResponseBase;

public class WalletCheckUserNFCAuthRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into CheckUserNFCAuthResponse.
     */
    private CheckUserNFCAuthResponse response;

    public CheckUserNFCAuthResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserNFCAuthResponse response) {
        this.response = response;
    }
}
