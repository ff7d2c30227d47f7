package com.taltevo.android.gallery;

import android.content.Context;

import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only full-screen preview of one picture (an avatar, a poll option's cover) or of a list of
 * pictures: the image viewer in view-only mode.
 */
public class AlbumPreviewActivity extends ImageViewerActivity {

    public static void activeActivity(Context context, String url) {
        ArrayList<Image> images = new ArrayList<>();
        // A null url opens the viewer with no pictures, which shows 0/0.
        if (url != null) {
            images.add(new Image(url));
        }
        activeActivity(context, images, 0);
    }

    public static void activeActivity(Context context, List<Image> images, int index) {
        Param param = new Param();
        // The caller's list is copied, so later changes to it don't reach the viewer. The viewer
        // clamps the index.
        param.images = images == null ? new ArrayList<Image>() : new ArrayList<>(images);
        param.index = index;
        param.actionType = ACTION_VIEW;
        start(context, AlbumPreviewActivity.class, param);
    }
}
