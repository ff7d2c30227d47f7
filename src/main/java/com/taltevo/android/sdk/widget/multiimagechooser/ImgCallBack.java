package com.taltevo.android.sdk.widget.multiimagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a decoded thumbnail for an image view.
 */
public interface ImgCallBack {

    /**
     * Gets the view the thumbnail was asked for, together with the decoded bitmap.
     */
    void resultImgCall(ImageView imageView, Bitmap bitmap);
}
