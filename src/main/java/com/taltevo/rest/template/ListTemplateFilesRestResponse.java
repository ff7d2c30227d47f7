/*
 * Same shape as the single-file template response, but the payload is a list of TemplateFileDTO,
 * which stays null until setResponse is called.
 */
package com.taltevo.rest.template;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListTemplateFilesRestResponse extends RestResponseBase {
	
	private List<TemplateFileDTO> response;
	
	public List<TemplateFileDTO> getResponse() {
		return response;
	}

	public void setResponse(List<TemplateFileDTO> response) {
		this.response = response;
	}

}
