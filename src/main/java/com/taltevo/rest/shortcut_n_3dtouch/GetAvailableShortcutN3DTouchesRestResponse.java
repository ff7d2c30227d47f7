package com.taltevo.rest.shortcut_n_3dtouch;

import com.taltevo.rest.RestResponseBase;

public class GetAvailableShortcutN3DTouchesRestResponse extends RestResponseBase {
    /**
     * Payload typed as ListShortcutN3DTouches, added to what RestResponseBase carries.
     */
    private ListShortcutN3DTouches response;

    public ListShortcutN3DTouches getResponse() {
        return response;
    }

    public void setResponse(ListShortcutN3DTouches response) {
        this.response = response;
    }
}
