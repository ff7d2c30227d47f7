/*
 * Describes one enterprise attachment: a uri, a Byte type, and the enterprise name and id it
 * belongs to. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

public class NcpEnterpriseAttachmentDTO {
    private String uri;
    /**
     * type has the Byte form taken by NcpEnterpriseAttachmentType.fromCode, which resolves 1 to
     * WORK_DATA, 2 to PREVENTION_IMAGE, and anything else to null.
     */
    private Byte type;
    private String enterpriseName;
    private String enterpriseId;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
