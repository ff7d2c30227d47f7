/*
 * Carries a list of PopupAdvertisementConfigDTO entries together with a separate totalCount, with
 * toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPopupAdvertisementConfigResponse {
    /**
     * totalCount is set independently of dtos; nothing here ties it to dtos.size().
     */
    private Long totalCount;
    private List<PopupAdvertisementConfigDTO> dtos;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<PopupAdvertisementConfigDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<PopupAdvertisementConfigDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
