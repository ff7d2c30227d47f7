/*
 * Wraps a list of NcpHealthLogDTO entries. The getter returns the stored list itself, so a caller
 * that modifies it changes this response.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserHealthLogsResponse {
    private List<NcpHealthLogDTO> list;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<NcpHealthLogDTO> getList() {
        return list;
    }

    public void setList(List<NcpHealthLogDTO> list) {
        this.list = list;
    }
}
