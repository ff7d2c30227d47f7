/*
 * Request to look up a visitor by an authorization id, with a Byte flag telling whether the QR
 * code is dynamic; toString renders it through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetVisitorByAuthIdCommand {
    private Long id;
    private Byte isQrDynamic;
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Byte getIsQrDynamic() {
        return isQrDynamic;
    }
    public void setIsQrDynamic(Byte isQrDynamic) {
        this.isQrDynamic = isQrDynamic;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
