package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Holds AclinkCameraDTO items and a nullable Long nextPageAnchor. The list stays null until set,
 * so an empty list cannot be assumed.
 */
public class ListLocalCamerasResponse {
    @ItemType(AclinkCameraDTO.class)
    private List<AclinkCameraDTO> aclinkCameras;
    private Long nextPageAnchor;

    public List<AclinkCameraDTO> getAclinkCameras() {
        return aclinkCameras;
    }

    public void setAclinkCameras(List<AclinkCameraDTO> aclinkCameras) {
        this.aclinkCameras = aclinkCameras;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
