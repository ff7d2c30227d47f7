package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileContentsCommand;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

/**
 * The folders and files of a catalog, or of a folder inside it.
 */
public class ListFileContentsRequest extends RestRequestBase {

    /**
     * Binds the command to its API path; the response class given here must match what that path
     * returns, since replies are parsed into it.
     */
    public ListFileContentsRequest(Context context, ListFileContentsCommand command) {
        super(context, command);
        setApi("/fileManagement/listFileContents");
        setResponseClazz(ListFileContentsRestResponse.class);
    }
}
