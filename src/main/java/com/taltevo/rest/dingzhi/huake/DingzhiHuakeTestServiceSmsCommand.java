/*
 * Bundles the inputs for a test SMS send: a handler name, phone numbers, a template id and locale,
 * and variables. All are kept exactly as given, with no validation or parsing.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeTestServiceSmsCommand {
	private String handlerName;
	/**
	 * The numbers are kept as one String; this class never splits it, so separating several
	 * numbers is left to whoever reads it.
	 */
	private String phoneNumbers;
	private Integer templateId;
	private String templateLocale;
	private String variables;
	
	public String getHandlerName() {
		return handlerName;
	}
	
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}
	
	public String getPhoneNumbers() {
		return phoneNumbers;
	}
	
	public void setPhoneNumbers(String phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}
	
	public Integer getTemplateId() {
		return templateId;
	}
	
	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}
	
	public String getTemplateLocale() {
		return templateLocale;
	}
	
	public void setTemplateLocale(String templateLocale) {
		this.templateLocale = templateLocale;
	}
	
	public String getVariables() {
		return variables;
	}
	
	public void setVariables(String variables) {
		this.variables = variables;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
