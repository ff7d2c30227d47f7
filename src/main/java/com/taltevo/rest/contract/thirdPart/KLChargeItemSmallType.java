/*
 * Holds one charge sub-type as a code, its display name and a form flag, all Strings stored
 * exactly as set, with toString rendering the object through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLChargeItemSmallType {
    private String charge_small_type;
    private String charge_small_type_name;
    /**
     * The flag is a free String; no allowed values are enforced here, so null or any text may be
     * stored.
     */
    private String form_flg;

    public String getCharge_small_type() {
        return charge_small_type;
    }

    public void setCharge_small_type(String charge_small_type) {
        this.charge_small_type = charge_small_type;
    }

    public String getCharge_small_type_name() {
        return charge_small_type_name;
    }

    public void setCharge_small_type_name(String charge_small_type_name) {
        this.charge_small_type_name = charge_small_type_name;
    }

    public String getForm_flg() {
        return form_flg;
    }

    public void setForm_flg(String form_flg) {
        this.form_flg = form_flg;
    }

    /**
     * Because toString is overridden, callers that want a readable label should use
     * getCharge_small_type_name() instead.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
