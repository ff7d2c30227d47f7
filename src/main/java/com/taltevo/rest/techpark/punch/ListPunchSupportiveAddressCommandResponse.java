package com.taltevo.rest.techpark.punch;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPunchSupportiveAddressCommandResponse {
    @ItemType(PunchGeoPointDTO.class)
    private List<PunchGeoPointDTO> geoPoints;
    @ItemType(PunchWiFiDTO.class)
    private List<PunchWiFiDTO> wifis;

    public List<PunchGeoPointDTO> getGeoPoints() {
        return geoPoints;
    }

    public void setGeoPoints(List<PunchGeoPointDTO> geoPoints) {
        this.geoPoints = geoPoints;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
