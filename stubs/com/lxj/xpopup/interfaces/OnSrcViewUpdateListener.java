// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Told when the image viewer pages, so the caller can point it at the matching thumbnail. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
