package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesCommand;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesRestResponse;

/**
 * The enterprise-info card's quick notes of the community's organizations
 * (/org/listOrganizationOperationQuickNotes).
 */
public class ListOrganizationOperationQuickNotesRequest extends RestRequestBase {

    public ListOrganizationOperationQuickNotesRequest(Context context, ListOrganizationOperationQuickNotesCommand command) {
        super(context, command);
        // The path and the response class go together: a reply from this path is parsed as
        // ListOrganizationOperationQuickNotesRestResponse, so change them together.
        setApi("/org/listOrganizationOperationQuickNotes");
        setResponseClazz(ListOrganizationOperationQuickNotesRestResponse.class);
    }
}
