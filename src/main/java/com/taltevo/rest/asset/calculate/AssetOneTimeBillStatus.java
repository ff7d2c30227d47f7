/*
 * Pairs the constants TRUE and FALSE with byte codes 1 and 0; toString goes through StringHelper
 * JSON, not the constant name.
 */
package com.taltevo.rest.asset.calculate;

import com.taltevo.util.StringHelper;

public enum AssetOneTimeBillStatus {

	TRUE((byte)1) ,
	FALSE((byte)0);

	private Byte code;

	private AssetOneTimeBillStatus(Byte code) {
		this.code = code;
	}

	public Byte getCode () {
		return this.code;
	}

	/**
	 * Scans the constants in order; an unmatched or null code returns null.
	 */
	public static AssetOneTimeBillStatus fromCode(Byte code) {
		for(AssetOneTimeBillStatus status : AssetOneTimeBillStatus.values()) {
			if(status.getCode().equals(code)) {
				return status;
			}
		}
		return null;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
