package com.taltevo.rest.asset;

public enum AssetTaxFlag {
    TAX((byte) 0);

    private byte code;

    AssetTaxFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only 0 resolves, to TAX. Null and all other codes return null.
     */
    public static AssetTaxFlag fromCode(Byte code) {
        if (code != null) {
            for (AssetTaxFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
