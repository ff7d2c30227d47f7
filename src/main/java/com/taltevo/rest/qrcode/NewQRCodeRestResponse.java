package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

/**
 * Returns the created code as a QRCodeDTO payload.
 */
public class NewQRCodeRestResponse extends RestResponseBase {
    private QRCodeDTO response;

    public QRCodeDTO getResponse() {
        return response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }
}
