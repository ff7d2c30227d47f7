/*
 * Maps each fee kind to a fixed int code and back, and fromCode returns null when no constant
 * matches.
 */
package com.taltevo.pay.account;

public enum FeeType {

	FIXAMOUNT(1), PERCENTAGE(2), MATCH(3), TIERED_FIXAMOUNT(4), TIERED_PERCENTAGE(5);

	FeeType(int code) {
		this.code = code;
	}

	private int code;

	public int getCode() {
		return this.code;
	}

	/**
     * 根据code查找到FeeType
     */
    public static FeeType fromCode(Integer integer) {

        if (null == integer) {
            return null;
        }

        for (FeeType type : FeeType.values()) {
            // integer is unboxed for this comparison; fromCode(3) returns MATCH, fromCode(6)
            // returns null.
            if (type.getCode() == integer) {
                return type;
            }
        }
        return null;
    }

}
