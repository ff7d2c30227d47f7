// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Entry point: new XPopup.Builder(context)...asCustom(popup) or asImageViewer(...), then show(). */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        private final Context context;
        private View atView;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup opens right below this view. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Sets up the caller's own popup with this builder's anchor and callback. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyBuilder(atView, callback);
            return popupView;
        }

        /** A viewer for one image, opened from the thumbnail srcView. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            List<Object> urls = new ArrayList<>();
            urls.add(url);
            return asImageViewer(srcView, 0, urls, null, imageLoader);
        }

        /** A viewer paging through urls from position; srcViewUpdateListener is told of each page. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.applyBuilder(null, callback);
            popupView.setImageUrls(urls, position)
                    .setXPopupImageLoader(imageLoader)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .updateSrcView(srcView);
            return popupView;
        }
    }
}
