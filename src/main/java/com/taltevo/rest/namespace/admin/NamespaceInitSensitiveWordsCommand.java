/*
 * Pairs a namespace id with one words string; neither field carries a validation constraint, so
 * both may arrive null.
 */
package com.taltevo.rest.namespace.admin;

public class NamespaceInitSensitiveWordsCommand {
	private Integer namespaceId;
	private String words;
	
    public Integer getNamespaceId() {
        return namespaceId;
    }
    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}
}
