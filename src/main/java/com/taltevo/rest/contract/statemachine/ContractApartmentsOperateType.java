/*
 * Maps four operation kinds to lowercase string codes and back: getCode gives the code, and
 * fromCode scans values() for an exact string match.
 */
package com.taltevo.rest.contract.statemachine;

public enum ContractApartmentsOperateType {

    /**添加*/
    ADD("add"),
    /**删除*/
    DELETE("delete"),
    /**修改*/
    UPDATE("update"),
    /**查询*/
    SELECT("select");

    ContractApartmentsOperateType(String code){
        this.code = code;
    }

    private String code;

    public String getCode(){
        return this.code;
    }

    /**
     * 根据数值获取对象
     * @param code
     * @return
     */
    public static ContractApartmentsOperateType fromCode(String code){
        // A null code skips the scan and returns null; an unknown code also ends with null, e.g.
        // "Add" returns null because equals is case-sensitive.
        if(code != null){
            ContractApartmentsOperateType[] groups = ContractApartmentsOperateType.values();
            for(ContractApartmentsOperateType group : groups){
                if(code.equals(group.getCode())){
                    return group;
                }
            }
        }
        return null;
    }


}
