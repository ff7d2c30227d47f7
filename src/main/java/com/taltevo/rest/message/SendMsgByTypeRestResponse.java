/*
 * REST envelope whose payload is a list of MessageHandleResultDTO; the getter and setter pass the
 * list reference through unchanged, so callers share the same list instance.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.MessageHandleResultDTO;

import java.util.List;

public class SendMsgByTypeRestResponse extends RestResponseBase {
	
	private List<MessageHandleResultDTO> response;
	
	public SendMsgByTypeRestResponse() {
		
	}

	public List<MessageHandleResultDTO> getResponse() {
		return response;
	}

	public void setResponse(List<MessageHandleResultDTO> response) {
		this.response = response;
	}

}
