package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.user.RequestFieldDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * A creation time plus a list of RequestFieldDTO from the user package.
 */
public class GetRequestInfoResponse {
    private Timestamp createTime;
    @ItemType(RequestFieldDTO.class)
    private List<RequestFieldDTO> dtos;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public List<RequestFieldDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RequestFieldDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
