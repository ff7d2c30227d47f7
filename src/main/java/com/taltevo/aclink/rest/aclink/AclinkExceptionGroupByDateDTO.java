package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class AclinkExceptionGroupByDateDTO {
    private Long date;
    @ItemType(AclinkExceptionDTO.class)
    private List<AclinkExceptionDTO> dtos;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public List<AclinkExceptionDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AclinkExceptionDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
