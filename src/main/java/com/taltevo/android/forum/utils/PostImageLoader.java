/*
 * Feeds the XPopup image viewer through Glide. loadImage shows a source at its full original size,
 * and getImageFile downloads the same source through Glide and returns the cached file.
 */
package com.taltevo.android.forum.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.R;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class PostImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        // The position argument is unused; uri may be any source Glide can load.
        Glide.with(imageView)
                .load(uri)
                .apply(new RequestOptions()
                        .override(Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.color.sdk_color_107)
                )
                .into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // submit().get() blocks the calling thread until the download ends, and any failure
            // returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
