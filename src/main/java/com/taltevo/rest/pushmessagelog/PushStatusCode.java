/*
 * Enumerates push progress as byte codes 1 waiting, 2 pushing and 3 finished, each with a Chinese
 * name, and fromCode maps a stored byte back to its constant.
 */
package com.taltevo.rest.pushmessagelog;

public enum PushStatusCode {
    WAITING((byte)1, "等待推送"), PUSHING((byte)2, "推送中"), FINISH((byte)3, "推送完成");

    private byte code;
    private String name;

    PushStatusCode(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * There is no code 0, so 0, null or any other unknown byte returns null.
     */
    public static PushStatusCode fromCode(Byte code) {
        if (code != null) {
            for (PushStatusCode statusCode : PushStatusCode.values()) {
                if (code == statusCode.getCode()) {
                    return statusCode;
                }
            }
        }
        return null;
    }
}
