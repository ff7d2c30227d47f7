/*
 * Holds period type keys as string constants, and the nested enum pairs each key with a byte code:
 * contract 1, custom 2, disposable 3, CONTRACT_PERIOD 4. Each enum key string equals the string
 * constant of the same name.
 */
package com.taltevo.rest.asset;

public class AssetPeriodType {
    public static final String CONTRACT = "contract";
    public static final String CONTRACT_PERIOD= "CONTRACT_PERIOD";
    public static final String CUSTOM = "custom";
    public static final String DISPOSABLE = "disposable";

    public enum AssetPeriodEnumType {
        CONTRACT((byte)1, "contract"), CUSTOM((byte)2, "custom"), DISPOSABLE((byte)3, "disposable"), CONTRACT_PERIOD((byte)4, "CONTRACT_PERIOD");


        private byte code;
        private String assetPeriodType;

        private AssetPeriodEnumType(byte code, String assetPeriodType) {
            this.code = code;
            this.assetPeriodType = assetPeriodType;
        }

        public Byte getCode() {
            return code;
        }

        /**
         * Returns null for null. Otherwise it compares byte values, so the result does not depend
         * on Byte identity; for example, a Byte of 3 yields DISPOSABLE.
         */
        public static AssetPeriodEnumType fromCode(Byte code) {
            if (code != null) {
                AssetPeriodEnumType[] array = AssetPeriodEnumType.values();
                for (AssetPeriodEnumType value : array) {
                    if (value.getCode().byteValue() == code.byteValue()) {
                        return value;
                    }
                }
            }
            return null;
        }

        /**
         * Enum constants are shared singletons, so setCode and setAssetPeriodType change the value
         * seen by every user of that constant, and fromCode then matches the new code.
         */
        public void setCode(byte code) {
            this.code = code;
        }

        public String getAssetPeriodType() {
            return assetPeriodType;
        }

        public void setAssetPeriodType(String assetPeriodType) {
            this.assetPeriodType = assetPeriodType;
        }
    }

}
