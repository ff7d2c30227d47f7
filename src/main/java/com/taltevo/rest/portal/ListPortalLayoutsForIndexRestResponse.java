/*
 * Adds a portal-layout list payload to the shared REST response base, held in one field and set
 * after construction.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class ListPortalLayoutsForIndexRestResponse extends RestResponseBase {
	private ListPortalLayoutsResponse response;

	public ListPortalLayoutsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPortalLayoutsResponse response) {
		this.response = response;
	}
}
