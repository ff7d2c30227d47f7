package com.taltevo.android.shortcuts.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;

/**
 * Request: the shortcuts (home-screen widget and 3D-touch entries) available in the namespace
 * (/shortcut_n_3dtouch/getAvailableShortcutN3DTouches); the reply is a
 * GetAvailableShortcutN3DTouchesRestResponse.
 */
public class GetShortcutN3DTouchesRequest extends RestRequestBase {

    public GetShortcutN3DTouchesRequest(Context context, GetShortcutN3DTouchesCommand command) {
        // The base constructor runs first, so init() sets the api and reply type on a fully built
        // request.
        super(context, command);
        init();
    }

    private void init() {
        setApi("/shortcut_n_3dtouch/getAvailableShortcutN3DTouches");
        // The base class parses the reply into this class.
        setResponseClazz(GetAvailableShortcutN3DTouchesRestResponse.class);
    }
}
