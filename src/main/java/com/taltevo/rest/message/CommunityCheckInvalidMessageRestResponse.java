/*
 * REST envelope carrying a CommunityCheckInvalidMessageResponse payload on top of the fields
 * inherited from RestResponseBase; the payload stays null until setResponse is called.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.CommunityCheckInvalidMessageResponse;

public class CommunityCheckInvalidMessageRestResponse extends RestResponseBase {
	
	private CommunityCheckInvalidMessageResponse response;
	
	public CommunityCheckInvalidMessageRestResponse() {
		
	}

	public CommunityCheckInvalidMessageResponse getResponse() {
		return response;
	}

	public void setResponse(CommunityCheckInvalidMessageResponse response) {
		this.response = response;
	}

}
