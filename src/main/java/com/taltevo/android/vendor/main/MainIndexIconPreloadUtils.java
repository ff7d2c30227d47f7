/*
 * Warms an image cache with the main index icons from a system info response. It also offers a
 * deprecated helper that loads one icon into an ImageView through Glide, with debug logging.
 * preload picks the index list, then passes every icon and selected-icon URL to
 * RequestManager.cache. loadUrl builds a GlideIgnoreParametersUrl request and writes the result
 * into the view through setImageDrawable. Both entry points are synchronized on the class, which
 * serializes only the request setup, since Glide delivers results later.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MainIndexIconPreloadUtils {

    private static final String TAG = MainIndexIconPreloadUtils.class.getSimpleName();

    public static synchronized void preload(Context context, SystemInfoResponse response) {
        if (response == null) {
            return;
        }

        List<IndexDTO> indexDtos = null;
        // Standard apps use the regular index list. Other apps use the custom list only when the
        // index flag is TRUE; otherwise the list stays null and nothing is cached.
        if (ContextHelper.isStandardApp()) {
            indexDtos = response.getIndexDtos();
        } else {
            if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getIndexFlag())) {
                indexDtos = response.getCustomIndexDtos();
            }
        }

        // Only logs the ignore-parameters setting; it does not change what is cached.
        if (response.getContentCacheConfig() != null && response.getContentCacheConfig().getIgnoreParameters() != null) {
            ELog.logToFile(TAG + "[MainIcon Debug]", "IgnoreParameters:" + response.getContentCacheConfig().getIgnoreParameters());
        }

        if (CollectionUtils.isNotEmpty(indexDtos)) {
            for (IndexDTO indexDTO : indexDtos) {
                // Both the normal and the selected icon of each entry are cached.
                RequestManager.cache(indexDTO.getIconUrl());
                RequestManager.cache(indexDTO.getSelectIconUrl());
            }
        }
    }

    @Deprecated
    public static synchronized void loadUrl(Context context, ImageView iv, String url, Integer placeholderResId) {
        if (Utils.isNullString(url)) {
            return;
        }

        GlideIgnoreParametersUrl glideUrl = new GlideIgnoreParametersUrl(context, url);
        // The memory cache stays enabled, and the disk cache keeps the source data.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // 0 is passed as the placeholder when none is given. The error builder runs the same
        // request once more, so one failure leads to a second load of the same URL.
        Glide.with(context).load(glideUrl).apply(options)
                // 加载中显示
                .placeholder(placeholderResId != null ? placeholderResId : 0)
                // 加载错误显示
                .error(Glide.with(context).load(glideUrl).apply(options))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Logs the exception and each root cause; returning false lets Glide go on
                        // to notify the target.
                        if (e != null) {
                            ELog.logToFile(TAG + "[MainIcon Debug]", "Load failed:" + url, e);
                            for (Throwable throwable : e.getRootCauses()) {
                                if (throwable != null) {
                                    ELog.logToFile(TAG + "[MainIcon Debug]", "Caused by", throwable);
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    // A CustomTarget is used instead of the view itself, so the view changes only
                    // through setImageDrawable, which skips null drawables.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ELog.logToFile(TAG + "[MainIcon Debug]", "onResourceReady -> " + url);
                        setImageDrawable(iv, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ELog.logToFile(TAG + "[MainIcon Debug]", "onLoadFailed -> " + url);
                        setImageDrawable(iv, errorDrawable);
                    }
                });
    }

    private static void setImageDrawable(ImageView imageView, Drawable drawable) {
        // A null view or drawable is a no-op; any exception from the view is printed and
        // swallowed.
        if (imageView == null || drawable == null) {
            return;
        }
        try {
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
