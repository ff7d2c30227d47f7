package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class UpdateFamilyInfoCommand {
    private String proofResourceUri;
    private Long id;
    /**
     * Raw Byte. ParamType.fromCode resolves only 0 and returns null for anything else, including
     * null.
     */
    private Byte type;

    public String getProofResourceUri() {
        return proofResourceUri;
    }

    public void setProofResourceUri(String proofResourceUri) {
        this.proofResourceUri = proofResourceUri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
