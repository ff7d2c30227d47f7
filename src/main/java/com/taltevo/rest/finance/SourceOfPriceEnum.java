/*
 * Maps byte codes to the price sources listed above, with a description for each constant.
 * fromCode turns a stored code back into a constant, and intValue widens the code to int.
 */
package com.taltevo.rest.finance;

/**
 * <ul>
 * <li>收款单的收款金额：RECEIPT_PRICE(1,"收款单的收款金额")</li>
 * <li>收款单的应收合计金额：RECEIPT_RECEIVABLE_PRICE(2,"收款单的应收合计金额")</li>
 * <li>收款单的预收合计金额：RECEIPT_ADVANCE_PRICE(3,"收款单的预收合计金额")</li>
 * <li>应收单的含税金额：RECEIVABLE_TAX_PRICE(4,"应收单的含税金额")</li>
 * <li>应收单的不含税金额：RECEIVABLE_UNTAX_PRICE(5,"应收单的不含税金额")</li>
 * <li>应收单的税额：RECEIVABLE_TAX(6,"应收单的税额")</li>
 * <li>单据上的预收金额：DOCUMENT_ADVANCE(7,"单据上的预收金额")</li>
 * <li>单据上的应收金额：DOCUMENT_RECEIVABLE(8,"单据上的应收金额")</li>
 * <li>应收单的增收减免金额：RECEIVABLE_EXEMPTION(9,"应收单的增收减免金额")</li>
 * <li>应收单的总金额：RECEIVABLE_TOTAL_AMOUNT(10,"应收单的总金额")</li>
 * </ul>
 */
public enum SourceOfPriceEnum {
    RECEIPT_PRICE((byte)1,"收款单的收款金额"),
    RECEIPT_RECEIVABLE_PRICE((byte)2,"收款单的应收合计金额"),
    RECEIPT_ADVANCE_PRICE((byte)3,"收款单的预收合计金额"),
    RECEIVABLE_TAX_PRICE((byte)4,"应收单的含税金额"),
    RECEIVABLE_UNTAX_PRICE((byte)5,"应收单的不含税金额"),
    RECEIVABLE_TAX((byte)6,"应收单的税额"),
    /**
     * Codes 9 and 10 are declared before 7 and 8, so ordinal() does not follow the code; fromCode
     * compares codes and does not depend on declaration order.
     */
    RECEIVABLE_EXEMPTION((byte)9,"应收单的增收减免金额"),
    RECEIVABLE_TOTAL_AMOUNT((byte)10, "应收单的总金额"),
    DOCUMENT_ADVANCE((byte)7,"单据上的预收金额"),
    DOCUMENT_RECEIVABLE((byte)8,"单据上的应收金额");
    private byte code;
    private String desc;
    private SourceOfPriceEnum(byte code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    /**
     * Scans the constants in order and returns the one whose code equals b; a null input or an
     * unknown code such as 11 yields null.
     */
    public static SourceOfPriceEnum fromCode(Byte b){
    	if(b != null){
    		for(SourceOfPriceEnum sope: SourceOfPriceEnum.values()){
    			if(b.byteValue() == sope.getCode()){
    				return sope;
    			}
    		}
    	}
    	return null;
    }
    /**
     * Widens the byte code to int; for example, RECEIVABLE_TOTAL_AMOUNT gives 10.
     */
    public int intValue(){
    	return this.code;
    }
    
}
