/*
 * Holds the inputs for creating a WeChat health report: a corp id and a WeChat name as strings,
 * and a Long user id. All three are nullable and unchecked.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

public class CreateWeChatHealthReportCommand {
    private String corpId;
    private String wechatName;
    /**
     * Because userId is a Long wrapper, null stays distinct from 0.
     */
    private Long userId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
