package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One date string with its exception records. The date's format is whatever the producer sets.
 */
public class AclinkExceptionGroupByDateDTO {
    private String date;
    /**
     * Type erasure hides the list's element type at runtime; the annotation restates it and must
     * change with the generic argument.
     */
    @ItemType(AclinkExceptionDTO.class)
    private List<AclinkExceptionDTO> dtos;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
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
