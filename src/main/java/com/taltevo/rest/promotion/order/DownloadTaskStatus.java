/*
 * Fixed set of download task states, each pairing a byte code with a Chinese label: reserved, not
 * started, in progress, failed, succeeded.
 */
package com.taltevo.rest.promotion.order;

public enum DownloadTaskStatus {

    EMPTY ((byte)0,"预留"), /*预留*/
    NOTATARTED ((byte)1,"未开始"), /*未开始*/
    STARTING ((byte)2,"进行中"), /*进行中*/
    FAILURE ((byte)3,"失败"), /*失败*/
    SUCCESS ((byte)4,"成功"), /*成功*/

    ;

    private Byte code;
    private String message;

    DownloadTaskStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Scans the constants in declaration order and compares the unboxed Byte codes by value, so 3
     * gives FAILURE. A null argument, or an unmatched code such as 9, yields null.
     */
    public static DownloadTaskStatus fromCode(Byte code){
        if (code == null){
            return null;
        }
        DownloadTaskStatus[] values = DownloadTaskStatus.values();
        for (DownloadTaskStatus value : values) {
            if (value.getCode() == code.byteValue()){
                return value;
            }
        }
        return null;
    }

}
