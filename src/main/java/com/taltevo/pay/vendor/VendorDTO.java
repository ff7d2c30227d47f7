/*
 * Describes one payment vendor tied to a wallet: its code and name, primary, enable and recharge
 * flags, and the payment types it offers as a nested list. It is a plain mutable bean; toString
 * turns it and its nested types into JSON.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

import java.util.List;

public class VendorDTO {
    private Byte vendorCode; //不同的code 对应具体的支付供应商
    private String vendorName;
    private Byte isPrimary;//账户主账户标识， 1 是、 0 否
    private String vendorWalletName; //账户名称
    private Byte enableFlag;  //enableFlag  是否启用，1.启用
    private Byte rechargeFlag; // 0不启用充值，1.启用充值 
	/**
	 * A separate flag from enableFlag; nothing here links the two, so each must be set and read on
	 * its own.
	 */
	private Byte walletEnableFlag;
    
	/**
	 * Null until set; when filled, each entry is a full PaymentTypeDTO, so the JSON output of
	 * toString nests every payment type inside this vendor.
	 */
	private List<PaymentTypeDTO> paymentTypes;


    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorWalletName() {
        return vendorWalletName;
    }

    public void setVendorWalletName(String vendorWalletName) {
        this.vendorWalletName = vendorWalletName;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }


    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }

    public Byte getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(Byte enableFlag) {
        this.enableFlag = enableFlag;
    }

    public Byte getRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(Byte rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }

	public Byte getWalletEnableFlag() {
		return walletEnableFlag;
	}

	public void setWalletEnableFlag(Byte walletEnableFlag) {
		this.walletEnableFlag = walletEnableFlag;
	}

	public List<PaymentTypeDTO> getPaymentTypes() {
		return paymentTypes;
	}

	public void setPaymentTypes(List<PaymentTypeDTO> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}

	@Override
    public String toString() {
        // Relies on the JSON helper to walk the nested payment types as well.
        return StringHelper.toJsonString(this);
    }
}
