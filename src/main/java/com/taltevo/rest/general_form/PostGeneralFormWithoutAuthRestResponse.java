/*
 * Wraps a PostGeneralFormDTO as the payload on top of the fields inherited from RestResponseBase;
 * it stays null until setResponse is called.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;

public class PostGeneralFormWithoutAuthRestResponse extends RestResponseBase {

	private PostGeneralFormDTO response;

	public PostGeneralFormWithoutAuthRestResponse() {
	}

	public PostGeneralFormDTO getResponse() {
		return response;
	}

	public void setResponse(PostGeneralFormDTO response) {
		this.response = response;
	}

}
