/*
 * REST envelope around a single UserCheckInvalidMessageResponse; the constructor does nothing, so
 * the payload is set only through setResponse and read back through getResponse.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.UserCheckInvalidMessageResponse;

public class UserCheckInvalidMessageRestResponse extends RestResponseBase {
	
	private UserCheckInvalidMessageResponse response;
	
	public UserCheckInvalidMessageRestResponse() {
		
	}

	public UserCheckInvalidMessageResponse getResponse() {
		return response;
	}

	public void setResponse(UserCheckInvalidMessageResponse response) {
		this.response = response;
	}

}
