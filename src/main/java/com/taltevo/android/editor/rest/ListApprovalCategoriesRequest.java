package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;

/**
 * The leave categories of an organization's attendance approvals
 * (/techpark/punch/listApprovalCategories).
 */
public class ListApprovalCategoriesRequest extends RestRequestBase {

    public ListApprovalCategoriesRequest(Context context, ListApprovalCategoriesCommand cmd) {
        super(context, cmd);
        // The reply is parsed into the class set below; path and response class must change
        // together.
        setApi("/techpark/punch/listApprovalCategories");
        setResponseClazz(PunchListApprovalCategoriesRestResponse.class);
    }
}
