package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Carries AclinkCameraVideoDTO items only, with no paging anchor. videos stays null until set.
 */
public class ListCurrentVideoResponse {
    @ItemType(AclinkCameraVideoDTO.class)
    private List<AclinkCameraVideoDTO> videos;

    public List<AclinkCameraVideoDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<AclinkCameraVideoDTO> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
