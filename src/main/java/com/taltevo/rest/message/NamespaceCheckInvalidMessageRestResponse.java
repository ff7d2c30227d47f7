/*
 * REST envelope holding a NamespaceCheckInvalidMessageResponse next to whatever RestResponseBase
 * contributes; the explicit empty constructor leaves the payload null until setResponse assigns
 * it.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.NamespaceCheckInvalidMessageResponse;

public class NamespaceCheckInvalidMessageRestResponse extends RestResponseBase {
	
	private NamespaceCheckInvalidMessageResponse response;
	
	public NamespaceCheckInvalidMessageRestResponse() {
		
	}

	public NamespaceCheckInvalidMessageResponse getResponse() {
		return response;
	}

	public void setResponse(NamespaceCheckInvalidMessageResponse response) {
		this.response = response;
	}

}
