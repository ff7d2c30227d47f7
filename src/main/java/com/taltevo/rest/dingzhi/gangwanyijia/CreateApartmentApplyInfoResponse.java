/*
 * Returned after an application is created: it carries the new application's id and its status as
 * a Byte, which ApartmentApplyStatusEnum.fromCode can turn into a named status. toString renders
 * it as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class CreateApartmentApplyInfoResponse {

    // 申请id
    private Long applyInfoId;

    // 申请状态
    private Byte applyStatus;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getApplyInfoId() {
        return applyInfoId;
    }

    public void setApplyInfoId(Long applyInfoId) {
        this.applyInfoId = applyInfoId;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }
}
