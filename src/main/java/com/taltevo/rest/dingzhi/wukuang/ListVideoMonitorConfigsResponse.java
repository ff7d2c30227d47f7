/*
 * Response wrapping a single list of video-monitor config DTOs; the list is null until setDtos is
 * called, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.wukuang;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListVideoMonitorConfigsResponse {
    private List<WukuangVideoMonitorConfigsDTO> dtos;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<WukuangVideoMonitorConfigsDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<WukuangVideoMonitorConfigsDTO> dtos) {
        this.dtos = dtos;
    }
}
