/*
 * Response bean for starting a conversation, carrying a numeric id, a string conversation id, an
 * existence flag, a welcome text and a user id; fields are set independently and start as null.
 */
package com.taltevo.rest.servicehotline;

public class StartConversationsResponse {
	
	private Long id;
	
	private String conversationId;
	
	/**
	 * A Byte rather than a boolean, so it can hold null as well as any byte value.
	 */
	private Byte isExist;
	
	private String welceomeMessage;
	
	private Long uid;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public Byte getIsExist() {
		return isExist;
	}

	public void setIsExist(Byte isExist) {
		this.isExist = isExist;
	}

	public String getWelceomeMessage() {
		return welceomeMessage;
	}

	public void setWelceomeMessage(String welceomeMessage) {
		this.welceomeMessage = welceomeMessage;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
}
