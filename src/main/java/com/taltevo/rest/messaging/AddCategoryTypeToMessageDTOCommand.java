/*
 * Command object pairing a Message4rpcDTO with a module id, both held by reference and null until
 * set; it has no validation or behaviour beyond plain accessors.
 */
package com.taltevo.rest.messaging;

public class AddCategoryTypeToMessageDTOCommand {

	private Message4rpcDTO messageDTO;
	private Long moduleId;

	public AddCategoryTypeToMessageDTOCommand() {
	}

	public Message4rpcDTO getMessageDTO() {
		return messageDTO;
	}

	public void setMessageDTO(Message4rpcDTO messageDTO) {
		this.messageDTO = messageDTO;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
}
