package com.taltevo.android.forum.bulletin;

import com.taltevo.rest.announcement.AnnouncementDTO;

/**
 * An announcement with the view type its list row and detail page show it with: LINK when it
 * embeds a link (embedded app 21), TEXT otherwise.
 */
public class Bulletin {

    public static final byte VIEW_TYPE_TEXT = 0;
    public static final byte VIEW_TYPE_LINK = 1;

    /** The embedded app id of a link, as on posts. */
    private static final long EMBEDDED_APP_LINK = 21L;

    private AnnouncementDTO announcementDTO;
    private byte viewType;

    public static Bulletin wrap(AnnouncementDTO dto) {
        if (dto == null) {
            return null;
        }
        Bulletin bulletin = new Bulletin();
        bulletin.announcementDTO = dto;
        // A bulletin is a link only when the app id is 21 and embedded JSON is present. A null app
        // id or missing JSON makes it text.
        bulletin.viewType = dto.getEmbeddedAppId() != null && dto.getEmbeddedAppId() == EMBEDDED_APP_LINK
                && dto.getEmbeddedJson() != null ? VIEW_TYPE_LINK : VIEW_TYPE_TEXT;
        return bulletin;
    }

    public AnnouncementDTO getAnnouncementDTO() {
        return announcementDTO;
    }

    public byte getViewType() {
        return viewType;
    }

    /** Whether the user likes it (likeFlag 1). */
    public boolean isLiked() {
        return announcementDTO != null && announcementDTO.getLikeFlag() != null && announcementDTO.getLikeFlag() == 1;
    }

    /** Sets the like flag and moves the like count with it. */
    public void setLiked(boolean liked) {
        // This is a no-op when the flag already matches, so repeated calls do not move the count
        // twice.
        if (announcementDTO == null || liked == isLiked()) {
            return;
        }
        // A missing count is treated as 0.
        long count = announcementDTO.getLikeCount() == null ? 0 : announcementDTO.getLikeCount();
        announcementDTO.setLikeFlag((byte) (liked ? 1 : 0));
        // The count never goes below 0: unliking at 0 leaves it at 0.
        announcementDTO.setLikeCount(Math.max(0, count + (liked ? 1 : -1)));
    }
}
