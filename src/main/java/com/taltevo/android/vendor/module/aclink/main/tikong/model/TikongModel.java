/*
 * Holds one door access group together with its default floor and, when flagged near, the device
 * found nearby. compareTo lets a sort place near entries ahead of far ones.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.vendor.module.aclink.main.common.model.WanglongDevice;

import java.io.Serializable;

/**
 * Ordering puts entries flagged near ahead of the rest; two far entries compare equal. Two near
 * entries also compare equal.
 */
public class TikongModel implements Comparable<TikongModel>, Serializable {
    private FloorDTO defaultFloor;
    private DoorAccessGroupDTO dto;

    private boolean isNear;
    private WanglongDevice nearDevice;

    public FloorDTO getDefaultFloor() {
        return defaultFloor;
    }

    public void setDefaultFloor(FloorDTO defaultFloor) {
        this.defaultFloor = defaultFloor;
    }

    public DoorAccessGroupDTO getDto() {
        return dto;
    }

    public void setDto(DoorAccessGroupDTO dto) {
        this.dto = dto;
    }

    public boolean isNear() {
        return isNear;
    }

    public void setNear(boolean near) {
        isNear = near;
    }

    public WanglongDevice getNearDevice() {
        return nearDevice;
    }

    public void setNearDevice(WanglongDevice nearDevice) {
        this.nearDevice = nearDevice;
    }

    @Override
    public int compareTo(TikongModel tikongModel) {
        // A null argument compares equal and returns 0.
        if (tikongModel != null) {
            // 如果本身是近的，那么本对象排在前面
            if (isNear) {
                // Near against near gives 0. Near against far gives -1, so this entry sorts first.
                return tikongModel.isNear ? 0 : -1;
            }

            //否则，如果对方是近的，那么本对象排在后面
            if (tikongModel.isNear) {
                return 1;
            }

            // 默认都是远的
            isNear = tikongModel.isNear;
            return 0;
        }

        return 0;
    }
}
