package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class RongjiangGetUserAuthInfoRestResponse extends RestResponseBase {
    @ItemType(DingzhiRongjiangGetUserAuthInfoDTO.class)
    private List<DingzhiRongjiangGetUserAuthInfoDTO> response;

    public List<DingzhiRongjiangGetUserAuthInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DingzhiRongjiangGetUserAuthInfoDTO> response) {
        this.response = response;
    }
}
