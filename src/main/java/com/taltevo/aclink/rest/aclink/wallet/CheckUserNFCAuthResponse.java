package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.util.StringHelper;

public class CheckUserNFCAuthResponse {
    /**
     * code is a Byte holding -128..127; auth may be null, independent of code.
     */
    private Byte code;
    private DoorAuthLiteDTO auth;

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public DoorAuthLiteDTO getAuth() {
        return auth;
    }

    public void setAuth(DoorAuthLiteDTO auth) {
        this.auth = auth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
