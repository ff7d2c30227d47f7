/*
 * Gives three variable kinds the byte codes 1, 2 and 3, with a lookup from a code back to its
 * constant.
 */
package com.taltevo.rest.contract.template.word;

public enum ContractTemplateVariableType {
    SYSTEM((byte)1),
    CUSTOM((byte)2),
    CHARGINGITEM((byte)3);

    ContractTemplateVariableType(Byte code){
        this.code = code;
    }

    private Byte code;

    public Byte getCode(){
        return this.code;
    }

    /**
     * fromCode is an instance method, so it needs a constant to call it on. It uses Byte.equals,
     * so a null argument or a code such as 4 returns null.
     */
    public ContractTemplateVariableType fromCode(Byte code){
        for (ContractTemplateVariableType contractTemplateVariableType:
             ContractTemplateVariableType.values()) {
            if (contractTemplateVariableType.code.equals(code))
                return contractTemplateVariableType;
        }
        return null;
    }
}
