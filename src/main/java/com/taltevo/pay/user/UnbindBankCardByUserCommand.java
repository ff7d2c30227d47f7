/*
 * Request to unbind one bank card, identified by its card number, adding that number to the base
 * command's fields.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class UnbindBankCardByUserCommand extends BizSystemBaseCommand {
	
	@NotNull
	private String cardNum;
	
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

}
