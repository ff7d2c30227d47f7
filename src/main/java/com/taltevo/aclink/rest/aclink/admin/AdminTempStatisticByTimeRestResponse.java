/*
 * Carries a TempStatisticByTimeResponse as the payload on top of RestResponseBase, mirroring the
 * door statistic response with a different payload type.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.TempStatisticByTimeResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminTempStatisticByTimeRestResponse extends RestResponseBase {

    private TempStatisticByTimeResponse response;

    public TempStatisticByTimeResponse getResponse() {
        return response;
    }

    public void setResponse(TempStatisticByTimeResponse response) {
        this.response = response;
    }
    
}
