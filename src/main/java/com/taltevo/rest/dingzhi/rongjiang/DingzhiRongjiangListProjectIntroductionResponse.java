/*
 * Response holding a list of project-introduction DTOs and a total count, with plain accessors and
 * a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DingzhiRongjiangListProjectIntroductionResponse {

    private List<DingzhiRongjiangProjectIntroductionDTO> dtos;

    /**
     * Set separately from dtos and never derived from its size; null until set.
     */
    private Long totalCount;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<DingzhiRongjiangProjectIntroductionDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DingzhiRongjiangProjectIntroductionDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
