/*
 * Wraps an UploadCertificateInfoDTO, the same payload type the listing response uses, on top of
 * RestResponseBase; null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.UploadCertificateInfoDTO;

public class UploadCertificateRestResponse extends RestResponseBase {

    private UploadCertificateInfoDTO response;

    public UploadCertificateRestResponse() {

    }

    public UploadCertificateInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadCertificateInfoDTO response) {
        this.response = response;
    }
}
