/*
 * Extends DoorAccessDTO with the settings of a WeiGen device: its serial number, three QR strings,
 * the IP that receives pictures, the screenshot time and the groups allowed to open.
 * paddingConfigMsg copies these from a ConfigWeigenDeviceResponse onto an existing DTO in one
 * call. The class is Serializable with a fixed serialVersionUID and renders itself through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;

public class WeiGenDoorAccessDTO extends DoorAccessDTO implements Serializable {
    /**
     * Changing this constant makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = -3687292608734256116L;
    
    //微耕
    private Integer sn;
    private String keyQr;
    private String doorOpenQr;
    private String groupQr;
    private String receiverIp;//接收图片的ip地址
    private Integer screenShotSec;//截图时间
    /**
     * Records the element class, which the erased List type does not carry at runtime.
     */
    @ItemType(value=WeigenGroupQrDTO.class)
    private List<WeigenGroupQrDTO> openGroups;

    public Integer getSn() {
        return sn;
    }
    public void setSn(Integer sn) {
        this.sn = sn;
    }
    public String getKeyQr() {
        return keyQr;
    }
    public void setKeyQr(String keyQr) {
        this.keyQr = keyQr;
    }
    public String getDoorOpenQr() {
        return doorOpenQr;
    }
    public void setDoorOpenQr(String doorOpenQr) {
        this.doorOpenQr = doorOpenQr;
    }
    public String getGroupQr() {
        return groupQr;
    }
    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }
    public String getReceiverIp() {
        return receiverIp;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public Integer getScreenShotSec() {
        return screenShotSec;
    }
    public void setScreenShotSec(Integer screenShotSec) {
        this.screenShotSec = screenShotSec;
    }

    public List<WeigenGroupQrDTO> getOpenGroups() {
        return openGroups;
    }
    public void setOpenGroups(List<WeigenGroupQrDTO> openGroups) {
        this.openGroups = openGroups;
    }
    /**
     * Overwrites each of the seven WeiGen fields with the value from rsp, nulls included, and
     * leaves the inherited DoorAccessDTO fields as they are. A null rsp makes the first getter
     * call throw NullPointerException, and openGroups takes whatever list rsp.getGroups() returns.
     */
    public void paddingConfigMsg(ConfigWeigenDeviceResponse rsp) {
        this.setSn(rsp.getSn());
        this.setKeyQr(rsp.getKeyQr());
        this.setDoorOpenQr(rsp.getDoorOpenQr());
        this.setGroupQr(rsp.getGroupQr());
        this.setReceiverIp(rsp.getReceiverIp());
        this.setScreenShotSec(rsp.getScreenShotSec());
        this.setOpenGroups(rsp.getGroups());
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
