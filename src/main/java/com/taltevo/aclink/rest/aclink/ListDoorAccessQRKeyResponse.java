package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * This is the shared payload of ListDoorAccessQRKeyRestResponse and
 * ListDoorAccessQRKeyNewRestResponse. A field change here alters both responses.
 */
public class ListDoorAccessQRKeyResponse {
    @ItemType(DoorAccessQRKeyDTO.class)
    private List<DoorAccessQRKeyDTO> keys;
    /**
     * qrTimeout is a boxed Long and may be null. Nothing here fixes its unit.
     */
    private Long qrTimeout;
    private String qrIntro;
    private DoorAccessQRKeyDTO mixKey;
    private DoorAccessQRKeyDTO wgMixKey;
    private Long nextAnchor;
    @ItemType(DoorAccessQRKeyDTO.class)
    private List<DoorAccessQRKeyDTO> topKeys;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public Long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(Long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }

    public DoorAccessQRKeyDTO getMixKey() {
        return mixKey;
    }

    public void setMixKey(DoorAccessQRKeyDTO mixKey) {
        this.mixKey = mixKey;
    }

    public DoorAccessQRKeyDTO getWgMixKey() {
        return wgMixKey;
    }

    public void setWgMixKey(DoorAccessQRKeyDTO wgMixKey) {
        this.wgMixKey = wgMixKey;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public List<DoorAccessQRKeyDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAccessQRKeyDTO> topKeys) {
        this.topKeys = topKeys;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
