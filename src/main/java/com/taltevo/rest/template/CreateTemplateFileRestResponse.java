/*
 * Wraps one TemplateFileDTO as the payload of a RestResponseBase subclass, exposed through a plain
 * getter and setter.
 */
package com.taltevo.rest.template;

import com.taltevo.rest.RestResponseBase;

public class CreateTemplateFileRestResponse extends RestResponseBase {
	
	private TemplateFileDTO response;

	public TemplateFileDTO getResponse() {
		return response;
	}

	public void setResponse(TemplateFileDTO response) {
		this.response = response;
	}
	
	
}
