package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.aclink.rest.aclink.AclinkCameraDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.rest.remind.RemindUserInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Holds the target user's info and the reminds in dtos. Both may be null, and an empty dtos list
 * and a null one stay distinct.
 */
public class GetSelfRemindsByDateResponse {
    private RemindUserInfoDTO targetUserInfo;
    @ItemType(RemindDTO.class)
    private List<RemindDTO> dtos;

    public RemindUserInfoDTO getTargetUserInfo() {
        return targetUserInfo;
    }

    public void setTargetUserInfo(RemindUserInfoDTO targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    public List<RemindDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RemindDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
