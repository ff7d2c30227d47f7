package com.taltevo.ble.scan;

/**
 * Rules for one scan; for now only how long it runs before it stops on its own.
 */
public class BleScanRuleConfig {

    /**
     * Milliseconds, so a scan stops after 10 seconds by default.
     */
    public static final long DEFAULT_SCAN_TIME = 10000;

    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private long timeOut = DEFAULT_SCAN_TIME;

        /** Milliseconds; 0 or less scans until cancelScan(). */
        public Builder setScanTimeOut(long timeOut) {
            // Unvalidated: any value is kept, and 0 or less disables the automatic stop.
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            // The timeout is set only through the builder.
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mScanTimeOut = timeOut;
            return config;
        }
    }
}
