package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One face-recognition log entry. enterStatus and authType stay raw Byte codes, and logTime is a
 * Long, unlike the Timestamp in FaceRecognitionPhotoDTO.
 */
public class FaceRecRecordDTO {
    private String nickName;
    private Byte enterStatus;
    private Byte authType;
    private Long logTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
