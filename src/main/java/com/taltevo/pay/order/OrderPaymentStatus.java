/*
 * Maps payment states to the codes 0 to 3 and back. It also turns the words and codes of outside
 * sources into the same four states. toName turns an integer code into a Chinese label. Every
 * lookup returns null instead of throwing when the input is null or not recognised.
 */
package com.taltevo.pay.order;

import java.util.Arrays;
import java.util.List;

public enum OrderPaymentStatus {
    RAW(0), SUCCESS(1), PENDING(2), ERROR(3);
    
    private int code;
    
    private OrderPaymentStatus(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public String getStringCode() {
        switch (code) {
        case 0:
            return "raw";
        case 1:
            return "success";
        case 2:
            return "pending";
        case 3:
            return "error";
        default:
            return "invalid";
        }
    }
    
    
    public static OrderPaymentStatus fromCode(Integer code) {
        if(code == null)
            return null;
        
        for(OrderPaymentStatus value : OrderPaymentStatus.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }
    
    /**
     * Compares ignoring case. Both "OK" and "success" give SUCCESS, and nothing gives RAW.
     */
    public static OrderPaymentStatus fromCode(String code) {
        if(code == null)
            return null;
        if("OK".equalsIgnoreCase(code))
            return SUCCESS;
        if("success".equalsIgnoreCase(code))
            return SUCCESS;
        // Unlike OrderNotifyStatus.fromCode(String), "fail" is also accepted as ERROR.
        if("error".equalsIgnoreCase(code) || "fail".equalsIgnoreCase(code))
            return ERROR;
        if("pending".equalsIgnoreCase(code))
            return PENDING;
        
        return null;
    }

    /**
     * 1, 6 and 99 mean pending, 3 means error, and 4, 5 and 7 mean success. Any other value, such
     * as 2, returns null, as does null.
     */
    public static OrderPaymentStatus fromTongLianOrderStatus(Long code) {
        if(code == null)
            return null;
        List<Long> pendingCode = Arrays.asList(1L,6L,99L);
        if(pendingCode.contains(code)) {
            return PENDING;
        } else if(Arrays.asList(3L).contains(code)) {
            return ERROR;
        } else if(Arrays.asList(4L,5L,7L).contains(code)) {
            return SUCCESS;
        } else {
            return null;
        }
    }


    /**
     * Single-letter codes, compared ignoring case: "m" gives SUCCESS, "E" gives ERROR and "P"
     * gives PENDING. Longer strings such as "MM" return null.
     */
    public static OrderPaymentStatus fromCMBCode(String code) {
        if(code == null)
            return null;
        
        if("M".equalsIgnoreCase(code))
            return SUCCESS;
        if("E".equalsIgnoreCase(code))
            return ERROR;
        if("P".equalsIgnoreCase(code))
            return PENDING;
        
        return null;
    }

    public static String toName(Integer paymentStatus) {
		String value = "";
		if(paymentStatus == null){
			return "";
		}else{
			// Same labels as OrderNotifyStatus.toName except for code 1. Codes outside 0 to 3
			// leave the result empty.
			switch(paymentStatus){
				case 0:
					value="未支付";
					break;
				case 1:
					value="已完成";
					break;
				case 2:
					value="处理中";
					break;
				case 3:
					value="错误";
					break;
			}
		}
		return value;
	}
}
