/*
 * Wraps a single UploadCertificateInfoDTO, not a list, as the payload on top of RestResponseBase;
 * it is null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.UploadCertificateInfoDTO;

public class ListUploadCertificatesRestResponse extends RestResponseBase {

    private UploadCertificateInfoDTO response;

    public ListUploadCertificatesRestResponse() {

    }

    public UploadCertificateInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadCertificateInfoDTO response) {
        this.response = response;
    }
}
