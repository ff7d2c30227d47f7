/*
 * Bundles three separate DTOs, for the customer service, the customer and the conversation
 * address, into one response bean.
 */
package com.taltevo.rest.servicehotline;

/**
 * Each field is set through its own setter with no checks, so any of the three may still be null
 * when the response is read.
 */
public class GetCustomerServiceByConversationIdResponse {

	private CustomerServiceDto customerServiceInfo;
	
	private CustomerDTO customerInfo;
	
	/**
	 * Unlike the other two fields, its accessor names end in DTO, so it appears under a different
	 * naming pattern in the bean's properties.
	 */
	private ConversationAddressDTO conversationAddressDTO;
	
	public CustomerServiceDto getCustomerServiceInfo() {
		return customerServiceInfo;
	}

	public void setCustomerServiceInfo(CustomerServiceDto customerServiceInfo) {
		this.customerServiceInfo = customerServiceInfo;
	}

	public CustomerDTO getCustomerInfo() {
		return customerInfo;
	}

	public void setCustomerInfo(CustomerDTO customerInfo) {
		this.customerInfo = customerInfo;
	}

	public ConversationAddressDTO getConversationAddressDTO() {
		return conversationAddressDTO;
	}

	public void setConversationAddressDTO(
			ConversationAddressDTO conversationAddressDTO) {
		this.conversationAddressDTO = conversationAddressDTO;
	}
}
