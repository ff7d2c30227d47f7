/*
 * Lists task states with byte codes 0 to 4; fromCode maps a stored code back to its constant.
 */
package com.taltevo.rest.finance;

public enum TaskStatusEnum {
    INACTIVE((byte) 0),
    PROCESSING((byte) 1),
    SUCCESS((byte) 2),
    CANCEL((byte) 3),
    FAIL((byte) 4);

    private byte code;

    TaskStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null argument or for any code outside 0 to 4, such as 5.
     */
    public static TaskStatusEnum fromCode(Byte b){
        if(b != null){
            for(TaskStatusEnum tse : TaskStatusEnum.values()){
                if(b.byteValue() == tse.getCode()){
                    return tse;
                }
            }
        }
        return null;
    }
}
