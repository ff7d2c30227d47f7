/*
 * Describes the face-photo group a door is bound to on a HaiKang face server: the door id, the
 * group name and the group index code. The class implements Serializable with a fixed
 * serialVersionUID, so a serialized instance stays readable as long as that constant is left
 * unchanged.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class HaiKangFaceServerResponse implements Serializable {

    private static final long serialVersionUID = -6110777767450199813L;

    private Long doorId;

    private String photoGroupName;

    private String photoGroupIndexCode;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getPhotoGroupName() {
        return photoGroupName;
    }

    public void setPhotoGroupName(String photoGroupName) {
        this.photoGroupName = photoGroupName;
    }

    public String getPhotoGroupIndexCode() {
        return photoGroupIndexCode;
    }

    public void setPhotoGroupIndexCode(String photoGroupIndexCode) {
        this.photoGroupIndexCode = photoGroupIndexCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
