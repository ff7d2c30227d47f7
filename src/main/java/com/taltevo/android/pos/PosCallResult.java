package com.taltevo.android.pos;

/**
 * Result of one POS action: success, or failure with a description for the page.
 */
public class PosCallResult {

    private final boolean suc;
    private final String desc;

    /**
     * desc is kept as given, null included, for the page to read.
     */
    public PosCallResult(boolean suc, String desc) {
        this.suc = suc;
        this.desc = desc;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getDesc() {
        return desc;
    }
}
