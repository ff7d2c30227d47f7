package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.volley.framwork.VolleyError;

/**
 * An ImageView that shows the image at a url, loaded through an ImageLoader, with a default image
 * while loading and an error image on failure. A Config gives the shape it is drawn in.
 */
public class NetworkImageView extends AppCompatImageView {

    /**
     * Shape of the drawn image: SHAPE_NONE, SHAPE_CIRCLE, SHAPE_ROUND_RECT or SHAPE_ROUND_CORNER.
     */
    public static class Config {
        /**
         * Any shape other than NONE and CIRCLE is drawn as a rectangle with 6dp corners, so
         * ROUND_RECT and ROUND_CORNER look the same.
         */
        public static final int SHAPE_NONE = 0;
        public static final int SHAPE_CIRCLE = 1;
        public static final int SHAPE_ROUND_RECT = 2;
        public static final int SHAPE_ROUND_CORNER = 3;

        public final int shape;

        public Config(int shape) {
            this.shape = shape;
        }
    }

    private String mUrl;
    private String mFinalLoadUrl;
    private int mDefaultImageId;
    private int mErrorImageId;
    private ImageLoader mImageLoader;
    private ImageLoader.ImageContainer mImageContainer;
    /**
     * Never null: setConfig replaces null with SHAPE_NONE.
     */
    private Config mConfig = new Config(Config.SHAPE_NONE);
    private int mMaxWidth;
    private int mMaxHeight;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private OnImageLoadListener mOnImageLoadListener;

    /** Told each time a loaded bitmap is set. */
    public interface OnImageLoadListener {
        void onImageLoadSucces(Bitmap bm);
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        mOnImageLoadListener = listener;
    }

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setConfig(Config config) {
        mConfig = config == null ? new Config(Config.SHAPE_NONE) : config;
        invalidate();
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * Read only when a load starts. Set it before setImageUrl, because a later change for the same
     * url does not reload.
     */
    public void setImageMaxSize(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    /**
     * The largest width the image is decoded at; 0 for its own size.
     */
    public void setImageMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /**
     * The largest height the image is decoded at; 0 for its own size.
     */
    public void setImageMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    /**
     * Starts loading at once.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        loadImageIfNecessary(false);
    }

    public String getImageURL() {
        return mUrl;
    }

    /**
     * The url last handed to the loader (empty before any load).
     */
    public String getFinalLoadUrl() {
        return mFinalLoadUrl == null ? "" : mFinalLoadUrl;
    }

    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    void loadImageIfNecessary(final boolean isInLayoutPass) {
        // With no url or no loader, any pending load is cancelled and the default image (or
        // nothing) is shown.
        if (TextUtils.isEmpty(mUrl) || mImageLoader == null) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }
        // For the same url, nothing is reloaded, even if the max size changed. For a new url, the
        // old request is cancelled so its reply cannot replace the new image.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                return;
            } else {
                mImageContainer.cancelRequest();
                setDefaultImageOrNull();
            }
        }
        mFinalLoadUrl = mUrl;
        // The listener may run synchronously inside get(), on a cache hit or with the null
        // placeholder, before mImageContainer is assigned.
        mImageContainer = mImageLoader.get(mUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With no error image set, whatever was shown before stays.
                if (mErrorImageId != 0) {
                    setImageResource(mErrorImageId);
                }
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    // The listener is told for both cached and network bitmaps.
                    setImageBitmap(bitmap);
                    if (mOnImageLoadListener != null) {
                        mOnImageLoadListener.onImageLoadSucces(bitmap);
                    }
                } else if (mDefaultImageId != 0) {
                    setImageResource(mDefaultImageId);
                }
            }
        }, mMaxWidth, mMaxHeight);
    }

    private void setDefaultImageOrNull() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing mImageContainer makes the next setImageUrl load again, even for the same url.
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When the view has no size yet, it is drawn without clipping.
        if (mConfig.shape == Config.SHAPE_NONE || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mConfig.shape == Config.SHAPE_CIRCLE) {
            // The circle's diameter is the shorter side, centred. On a non-square view the longer
            // sides are cut off.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            // The radius is 6dp in pixels; at density 3 that is 18px.
            float radius = 6 * getResources().getDisplayMetrics().density;
            mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        }
        // Save and restore keep the clip from affecting later drawing on the canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
