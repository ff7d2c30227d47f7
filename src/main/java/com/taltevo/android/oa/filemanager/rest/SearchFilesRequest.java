package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.SearchFilesCommand;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

/**
 * Catalogs, folders and files whose name contains the keyword, within the given catalogs.
 */
public class SearchFilesRequest extends RestRequestBase {

    /**
     * Binds the command to its API path; the response class given here must match what that path
     * returns, since replies are parsed into it.
     */
    public SearchFilesRequest(Context context, SearchFilesCommand command) {
        super(context, command);
        setApi("/fileManagement/searchFiles");
        setResponseClazz(SearchFilesRestResponse.class);
    }
}
