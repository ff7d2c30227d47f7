/*
 * Fourteen kinds of recorded operation, coded 1 to 14 as boxed Byte. fromCode returns null for
 * null input and otherwise compares primitive byte values, so a matching code is found whichever
 * Byte instance carries it; unmatched codes give null.
 */
package com.taltevo.rest.asset;

public enum AssetOperateRecordingType {

    CHARGINGITEM((byte)1),STANDARD((byte)2),PERIOD((byte)3),BILLGROUP((byte)4),STANDARD_PRICE((byte)5),CLAUSE((byte)6), ITEM((byte)7),
    BILL((byte)8), ENERGYCHARGINGITEM((byte)9), SHARINGBILL((byte)10), GETCONSUMPTIONBYADDRESSID((byte)11), LATEFEECALCILATE((byte)12), BATCHUPDATEBILLSTOPAID((byte)13),
    NOTICEERROR((byte)14);

    private Byte code;

    private AssetOperateRecordingType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetOperateRecordingType fromCode(Byte code)
    {
        if(code == null) {
            return null;
        }
        AssetOperateRecordingType[] values = AssetOperateRecordingType.values();
        for( AssetOperateRecordingType value: values ) {
            if( value.code.byteValue() == code.byteValue() ) {
                return value;
            }
        }
        return null;
    }
}
