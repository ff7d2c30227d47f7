package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

/**
 * The catalogs of the file library the user has joined, with the download permission of each.
 */
public class ListFileCatalogsRequest extends RestRequestBase {

    /**
     * Binds the command to its API path; the response class given here must match what that path
     * returns, since replies are parsed into it.
     */
    public ListFileCatalogsRequest(Context context, ListFileCatalogsCommand command) {
        super(context, command);
        setApi("/fileManagement/listFileCatalogs");
        setResponseClazz(ListFileCatalogsRestResponse.class);
    }
}
