/*
 * Shows one image, from a URL, File, Drawable, resource id or Bitmap, in a PhotoView inside an
 * RCRelativeLayout that is given per-corner radii or a circle flag. Around the image sit a
 * placeholder, a Lottie loading spinner, an error or retry panel and an optional border. Each
 * setImage setter clears the other sources and hands the new one to a load method. That method
 * skips repeats, moves to LOADING and passes this view's shared target, options and listener to
 * ZlImageLoader. URLs first go through displayFits to gain size and quality parameters, and are
 * re-checked on every layout because the size may only be known then. Load results come back
 * through the listener and target into updateProgress, which switches the child layers between
 * IDLE, LOADING, SUCCESS and FAILED with optional in and out animations.
 */
package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.rclayout.RCRelativeLayout;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * XML attributes and code share one path: the constructor applies every attribute through the same
 * public setters a caller would use. State falls in two groups. The source fields are originalUrl,
 * imageSrc, imageResId, imageBitmap and imageFile, and each setImage setter leaves at most one of
 * them set. The other group is curProgress, which the visible layers mirror. onLayout, the setters
 * and the load callbacks all read these fields.
 */
public class ZlImageView extends FrameLayout {

    private Shape shape;
    private int cornerLeftTop;
    private int cornerRightTop;
    private int cornerLeftBottom;
    private int cornerRightBottom;
    /**
     * Fallback request size in pixels for a dimension laid out as wrap_content. It is read only
     * when building the URL in loadImageUrl and plays no part in measuring.
     */
    private int imageMaxWidth = 200;
    private int imageMaxHeight = 200;
    /**
     * Border thickness in pixels. setStroke pads the root layout by it, and loadImageUrl subtracts
     * it from each positive requested size.
     */
    private int strokeWidth;
    private int strokeColor;
    /**
     * Scale for the 750-pixel width cap that displayFits applies under Config.AUTO. Changing it
     * does not start a new load.
     */
    private float multiple = 1;

    private boolean zoomEnable;

    private Theme theme;
    private int themeColor;
    private boolean loadingAnimEnable;
    /**
     * Last state applied by updateProgress. It is null during the early part of initAttrs, so
     * comparisons against LOADING or FAILED made there are false.
     */
    private Progress curProgress;
    private ScaleType scaleType;
    private ErrorViewStyle errorViewStyle;
    private SizeType sizeType;

    /**
     * Held weakly and compared by identity in loadImageSrc. Once the referent is collected, get()
     * returns null, so passing the same drawable again counts as new and reloads.
     */
    private WeakReference<Drawable> imageSrc;
    /**
     * Last resource id sent to the loader. 0 means none, and the same id is not loaded twice in a
     * row.
     */
    private int imageResId;
    /**
     * Weak, identity-compared copy of the last bitmap, handled the same way as imageSrc.
     */
    private WeakReference<Bitmap> imageBitmap;

    /**
     * The listener, the target and both option sets are created lazily and then reused for every
     * load of this view, so all requests report to the same callbacks.
     */
    private RequestListener<Drawable> requestListener;
    private ImageViewTarget<Drawable> imageViewTarget;
    private RequestOptions requestUrlOptions;
    private RequestOptions requestLocalOptions;

    private boolean showPressedStatus;
    /**
     * Source URL as the caller gave it. The retry panel reloads it first when it is non-empty.
     */
    private volatile String originalUrl;
    /**
     * URL actually requested after displayFits. A later layout that yields the same string does
     * not reload.
     */
    private volatile String requestUrl;
    /**
     * Last file handed to the loader. Only the file path sets it, and loadImageFile compares it by
     * reference.
     */
    private File imageFile;

    /**
     * Origin of the last delivered resource. The request listener writes it just before
     * setResource reads it to choose the transition. It is null while a load is pending or after a
     * failure.
     */
    private DataSource dataSource;
    private WeakReference<Drawable> placeHolder;

    private Config config;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    /**
     * One-shot flag. The next loadImageUrl or loadImageFile loads even when nothing has changed,
     * then clears the flag.
     */
    private boolean forceLoadImage;
    /**
     * When true, every delivered resource takes the delayed, animated transition used for remote
     * loads.
     */
    private boolean testForceTransitionAnimationEnable;

    /**
     * External callback. It is told the originalUrl and requestUrl fields on each success or
     * failure.
     */
    private ZlImageLoader.OnLoadImageListener onLoadImageListener;

    public ZlImageView(@NonNull Context context) {
        this(context, null);
    }

    public ZlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because every setter that initAttrs calls writes to one of
        // the cached child views.
        initViews(context);

        initAttrs(context, attrs);

        // Without a zl_image_src nothing has set the layers yet, so the initial progress read from
        // zl_image_init_progress is applied with force and without animation. With a src, the
        // started load has already set them.
        if (imageSrc == null) {
            updateProgress(curProgress, false, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (shape == Shape.CIRCLE) {
            // mH: height follows width; otherwise width follows height
            boolean mH = false;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Height wins when only height is exact, or when width is exact but zero. Width wins
            // when both are exact with a non-zero width, or when width alone is exact. With
            // neither exact, measuring runs unchanged. Example: width exactly 120px and height
            // wrap_content measure as 120 by 120.
            if (heightMode == MeasureSpec.EXACTLY) {
                if (widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
                    mH = true;
                }
            } else {
                if (widthMode == MeasureSpec.EXACTLY) {
                    mH = true;
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
            }
            // The other dimension is replaced by an EXACTLY spec of the chosen size, so a CIRCLE
            // view always measures square unless neither side is exact.
            if (mH) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs on every layout pass because the request size depends on the laid-out size. Repeats
        // are cheap, since loadImageUrl skips a URL equal to requestUrl unless a load is forced.
        loadImageUrl();
    }

    /**
     * Each attribute is routed through its public setter. Order matters in three places. setTheme
     * runs before setPlaceHolder, so a missing placeholder gets the theme colour. setSizeType runs
     * after setTheme, so both are known when icons are picked. setImageDrawable runs before
     * curProgress is read, so the initial progress attribute replaces the LOADING that a src load
     * sets.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZlImageView);
        setShape(Shape.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_shape, Shape.RECTANGLE.value)));

        // zl_image_corner seeds all four radii, and each per-corner attribute that is present
        // overrides its own. Example: corner 8px with corner_left_top 0px rounds three corners and
        // leaves the top-left square.
        cornerRightBottom = cornerRightTop = cornerLeftBottom = cornerLeftTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner, 0);
        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_left_top)) {
            cornerLeftTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_left_top, 0);
        }
        setCornerLeftTop(cornerLeftTop);
        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_right_top)) {
            cornerRightTop = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_right_top, 0);
        }
        setCornerRightTop(cornerRightTop);
        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_left_bottom)) {
            cornerLeftBottom = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_left_bottom, 0);
        }
        setCornerLeftBottom(cornerLeftBottom);
        if (typedArray.hasValue(R.styleable.ZlImageView_zl_image_corner_right_bottom)) {
            cornerRightBottom = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_corner_right_bottom, 0);
        }
        setCornerRightBottom(cornerRightBottom);

        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ZlImageView_zl_image_stroke_width, 0);
        setStrokeWidth(strokeWidth);

        strokeColor = typedArray.getColor(R.styleable.ZlImageView_zl_image_stroke_color, 0);
        setStrokeColor(strokeColor);

        zoomEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_zoom_enable, false);
        setZoomEnable(zoomEnable);

        scaleType = ScaleType.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_scale_type, ScaleType.CENTER_CROP.value));
        setScaleType(scaleType);

        setTheme(Theme.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_theme, Theme.LIGHT.value)));
        setPlaceHolder(typedArray.getDrawable(R.styleable.ZlImageView_zl_image_place_holder));
        loadingAnimEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_loading_anim_enable, false);
        // curProgress is still null at this point, so this call and setErrorViewStyle below only
        // record their values and redraw no layers.
        setLoadingAnimEnable(loadingAnimEnable);

        // The icon and spinner pickers return early until both sizeType and theme are set, so this
        // is the first call that actually picks them.
        setSizeType(SizeType.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_size_type, SizeType.LARGE.value)));
        setErrorViewStyle(ErrorViewStyle.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_error_view_style, ErrorViewStyle.NONE.value)));

        showPressedStatus = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_show_pressed_status, false);
        setShowPressedStatus(showPressedStatus);

        // True only when the attribute is set and the base config reports a build type equal to
        // debug, ignoring case. In any other build it is false.
        testForceTransitionAnimationEnable = typedArray.getBoolean(R.styleable.ZlImageView_zl_image_test_force_transition_animation_enable, false)
                && ModuleApplication.getBaseConfig().getBuildType() != null
                && ModuleApplication.getBaseConfig().getBuildType().equalsIgnoreCase("debug");

        setImageDrawable(typedArray.getDrawable(R.styleable.ZlImageView_zl_image_src));
        curProgress = Progress.formValue(typedArray.getInt(R.styleable.ZlImageView_zl_image_init_progress, Progress.IDLE.value));

        typedArray.recycle();
    }

    private RCRelativeLayout zlImageRcLayoutRoot;
    private LottieAnimationView zlImageLoadingView;
    private ImageView zlImageLoadingPlaceHolder;
    private PhotoView zlImagePhotoView;
    private ViewGroup zlImageErrorContainer;
    private ImageView zlImageIvError;
    private TextView zlImageTvRetry;
    private View zlImageRootBgLayer;

    /**
     * Inflates the layout into this FrameLayout and caches its layers: the root layout, spinner,
     * placeholder, PhotoView, error panel with its icon and retry text, and the pressed-state
     * background layer.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_zl_image_view, this, true);
        zlImageRcLayoutRoot = findViewById(R.id.zl_image_rc_layout_root);
        zlImageLoadingView = findViewById(R.id.zl_image_loading_view);
        zlImageLoadingPlaceHolder = findViewById(R.id.zl_image_loading_place_holder);
        zlImagePhotoView = findViewById(R.id.zl_image_photo_view);
        zlImageErrorContainer = findViewById(R.id.zl_image_error_container);
        zlImageIvError = findViewById(R.id.zl_image_iv_error);
        zlImageTvRetry = findViewById(R.id.zl_image_tv_retry);
        zlImageRootBgLayer = findViewById(R.id.zl_image_root_bg_layer);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The field is stored before the helpers run because both read it. super then registers
        // the same listener on the FrameLayout itself.
        this.onClickListener = onClickListener;
        setPhotoViewOnClickListener();
        setShowPressedStatus(showPressedStatus);
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        // Same order as setOnClickListener: store the field first, then refresh the PhotoView and
        // the pressed layer, then register on the FrameLayout.
        this.onLongClickListener = onLongClickListener;
        setPhotoViewOnLongClickListener();
        setShowPressedStatus(showPressedStatus);
        super.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Null and an unchanged shape are ignored. A change sets forceLoadImage and requests layout,
     * so onLayout reloads the URL at the new measured size. It also rebuilds the border for the
     * new outline.
     */
    public ZlImageView setShape(Shape shape) {
        if (shape != null && this.shape != shape) {
            this.shape = shape;
            switch (shape) {
                case RECTANGLE:
                    zlImageRcLayoutRoot.setRoundAsCircle(false);
                    break;
                case CIRCLE:
                    zlImageRcLayoutRoot.setRoundAsCircle(true);
                    break;
                default:
                    break;
            }
            forceLoadImage = true;
            requestLayout();
            setStroke();
        }
        return this;
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * Writes all four radius fields and gives the root layout a single radius in one call.
     */
    public ZlImageView setCorner(int corner) {
        cornerRightBottom = cornerLeftBottom = cornerRightTop = cornerLeftTop = corner;
        zlImageRcLayoutRoot.setRadius(corner);
        return this;
    }

    /**
     * Each corner setter stores its radius, which setStroke reuses for the rectangular border, and
     * passes it to the matching corner of the root layout.
     */
    public ZlImageView setCornerLeftTop(int cornerLeftTop) {
        this.cornerLeftTop = cornerLeftTop;
        zlImageRcLayoutRoot.setTopLeftRadius(cornerLeftTop);
        return this;
    }

    public ZlImageView setCornerLeftBottom(int cornerLeftBottom) {
        this.cornerLeftBottom = cornerLeftBottom;
        zlImageRcLayoutRoot.setBottomLeftRadius(cornerLeftBottom);
        return this;
    }

    public ZlImageView setCornerRightTop(int cornerRightTop) {
        this.cornerRightTop = cornerRightTop;
        zlImageRcLayoutRoot.setTopRightRadius(cornerRightTop);
        return this;
    }

    public ZlImageView setCornerRightBottom(int cornerRightBottom) {
        this.cornerRightBottom = cornerRightBottom;
        zlImageRcLayoutRoot.setBottomRightRadius(cornerRightBottom);
        return this;
    }

    /**
     * Both stroke setters rebuild the border at once. A width of 0 or less, or a colour of 0,
     * removes it.
     */
    public ZlImageView setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setStroke();
        return this;
    }

    public ZlImageView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setStroke();
        return this;
    }

    /**
     * Turns PhotoView zooming on or off. The click and long-click listeners are reapplied because
     * the PhotoView holds them only while zooming is on.
     */
    public ZlImageView setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
        zlImagePhotoView.setZoomable(zoomEnable);
        setPhotoViewOnClickListener();
        setPhotoViewOnLongClickListener();
        return this;
    }

    public boolean isZoomEnable() {
        return zoomEnable;
    }

    /**
     * Null is ignored. Each value maps to the ImageView scale type of the same name on the
     * PhotoView, and CENTER_CROP also covers the default branch.
     */
    public ZlImageView setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            return this;
        }
        this.scaleType = scaleType;
        switch (scaleType) {
            case CENTER_CROP:
                zlImagePhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case FIT_XY:
                zlImagePhotoView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case FIT_CENTER:
                zlImagePhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                zlImagePhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
        return this;
    }

    /**
     * Null and an unchanged theme are ignored. Each theme sets themeColor, which later fills a
     * missing placeholder, along with the retry text colour and its refresh icon. It then
     * refreshes the error icon and spinner, which depend on both theme and size.
     */
    public ZlImageView setTheme(Theme theme) {
        if (theme != null && this.theme != theme) {
            this.theme = theme;
            switch (theme) {
                case LIGHT:
                    themeColor = Color.parseColor("#F0F0F0");
                    zlImageTvRetry.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
                    zlImageTvRetry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uikit_img_refresh_light_icon, 0);
                    break;
                case DEEP:
                    themeColor = ContextCompat.getColor(getContext(), R.color.sdk_color_146);
                    zlImageTvRetry.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_053));
                    zlImageTvRetry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uikit_img_refresh_dark_icon, 0);
                    break;
                default:
                    break;
            }
            setZlImageIvErrorResource();
            setZlImageLoadingViewResource();
        }
        return this;
    }

    /**
     * A null drawable falls back to a ColorDrawable of the current themeColor. Only a weak
     * reference is kept here, while the placeholder ImageView holds the drawable it was given.
     */
    public ZlImageView setPlaceHolder(Drawable placeHolder) {
        if (placeHolder == null) {
            placeHolder = new ColorDrawable(themeColor);
        }
        this.placeHolder = new WeakReference<>(placeHolder);
        zlImageLoadingPlaceHolder.setImageDrawable(this.placeHolder.get());
        return this;
    }

    /**
     * Resource id 0 falls back to the theme colour in the same way the null drawable does.
     */
    public ZlImageView setPlaceHolder(int placeHolder) {
        if (placeHolder == 0) {
            this.placeHolder = new WeakReference<>(new ColorDrawable(themeColor));
        } else {
            this.placeHolder = new WeakReference<>(ContextCompat.getDrawable(getContext(), placeHolder));
        }
        zlImageLoadingPlaceHolder.setImageDrawable(this.placeHolder.get());
        return this;
    }

    /**
     * During a load the LOADING layers are reapplied with force. Turning the flag off mid-load
     * hides the spinner, and turning it on shows and plays it.
     */
    public ZlImageView setLoadingAnimEnable(boolean loadingAnimEnable) {
        this.loadingAnimEnable = loadingAnimEnable;

        if (curProgress == Progress.LOADING) {
            updateProgress(curProgress, true, true);
        }

        return this;
    }

    /**
     * SMALL sets 12sp retry text and LARGE 14sp. Like setTheme it ignores null or no change, then
     * refreshes the size-dependent error icon and spinner.
     */
    public ZlImageView setSizeType(SizeType sizeType) {
        if (sizeType != null && this.sizeType != sizeType) {
            this.sizeType = sizeType;
            switch (sizeType) {
                case SMALL:
                    zlImageTvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    break;
                case LARGE:
                    zlImageTvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    break;
                default:
                    break;
            }
            setZlImageIvErrorResource();
            setZlImageLoadingViewResource();
        }
        return this;
    }

    /**
     * RETRY makes the whole error panel clickable, while NONE and ERROR remove the click. If the
     * view is already FAILED, the panel is redrawn at once in the new style.
     */
    public ZlImageView setErrorViewStyle(ErrorViewStyle errorViewStyle) {
        if (errorViewStyle != null && this.errorViewStyle != errorViewStyle) {
            this.errorViewStyle = errorViewStyle;

            if (errorViewStyle == ErrorViewStyle.RETRY) {
                zlImageErrorContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Retry prefers the URL and falls back to the last file. Both calls are
                        // forced, so the same source loads again instead of being skipped as
                        // unchanged.
                        if (!Utils.isNullString(originalUrl)) {
                            setImageUrl(originalUrl, true);
                        } else if (imageFile != null) {
                            setImageFile(imageFile, true);
                        }
                    }
                });
            } else {
                zlImageErrorContainer.setOnClickListener(null);
            }

            if (curProgress == Progress.FAILED) {
                updateProgress(curProgress, true, true);
            }
        }
        return this;
    }

    /**
     * The pressed background layer shows only while the flag is set and at least one click or
     * long-click listener exists. The listener setters call this again, so the order of calls does
     * not matter.
     */
    public ZlImageView setShowPressedStatus(boolean showPressedStatus) {
        this.showPressedStatus = showPressedStatus;
        zlImageRootBgLayer.setVisibility(showPressedStatus && (onLongClickListener != null || onClickListener != null) ? VISIBLE : GONE);
        return this;
    }

    /**
     * The max sizes are read only for wrap_content dimensions in loadImageUrl. Setting them starts
     * no reload.
     */
    public ZlImageView setImageMaxSize(int imageMaxWidth, int imageMaxHeight) {
        this.imageMaxWidth = imageMaxWidth;
        this.imageMaxHeight = imageMaxHeight;
        return this;
    }

    public ZlImageView setImageMaxHeight(int imageMaxHeight) {
        this.imageMaxHeight = imageMaxHeight;
        return this;
    }

    public ZlImageView setImageMaxWidth(int imageMaxWidth) {
        this.imageMaxWidth = imageMaxWidth;
        return this;
    }

    /**
     * A null config is treated as Config.AUTO by displayFits. The new config applies from the next
     * URL load.
     */
    public ZlImageView setConfig(Config config) {
        this.config = config;
        return this;
    }

    public ZlImageView setImageUrl(String imageUrl) {
        return setImageUrl(imageUrl, false);
    }

    /**
     * Clears every other source and tries to load at once. If the view has no size yet, the
     * attempt returns early and onLayout retries. requestUrl is kept, so the same URL at the same
     * size is skipped unless forcibly is true.
     */
    public ZlImageView setImageUrl(String imageUrl, boolean forcibly) {
        originalUrl = imageUrl;
        forceLoadImage = forcibly;
        imageSrc = null;
        imageResId = 0;
        imageBitmap = null;
        imageFile = null;
        loadImageUrl();
        return this;
    }

    /**
     * imageSrc is not cleared, so loadImageSrc can skip the same drawable instance. A null
     * drawable starts nothing and leaves the layers as they were.
     */
    public ZlImageView setImageDrawable(Drawable imageDrawable) {
        originalUrl = null;
        requestUrl = null;
        imageResId = 0;
        imageBitmap = null;
        imageFile = null;
        loadImageSrc(imageDrawable);
        return this;
    }

    /**
     * imageResId is kept so the same id is skipped. An id of 0 starts no load.
     */
    public ZlImageView setImageResource(int imageResource) {
        originalUrl = null;
        requestUrl = null;
        imageSrc = null;
        imageBitmap = null;
        imageFile = null;
        loadImageResId(imageResource);
        return this;
    }

    /**
     * imageBitmap is kept so the same bitmap instance is skipped. A null bitmap starts no load.
     */
    public ZlImageView setImageBitmap(Bitmap imageBitmap) {
        originalUrl = null;
        requestUrl = null;
        imageSrc = null;
        imageResId = 0;
        imageFile = null;
        loadImageBitmap(imageBitmap);
        return this;
    }

    public ZlImageView setImageFile(File imageFile) {
        return setImageFile(imageFile, false);
    }

    /**
     * imageFile is left alone until loadImageFile has compared it with the new file, and is
     * assigned afterwards. A null file clears the other sources, starts no load and stores null.
     */
    public ZlImageView setImageFile(File imageFile, boolean forcibly) {
        originalUrl = null;
        requestUrl = null;
        imageSrc = null;
        imageResId = 0;
        imageBitmap = null;
        forceLoadImage = forcibly;
        loadImageFile(imageFile);
        this.imageFile = imageFile;
        return this;
    }

    /**
     * Replaces any earlier listener. Only loads that report after this call reach it.
     */
    public ZlImageView setOnLoadImageListener(ZlImageLoader.OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
        return this;
    }

    /**
     * Moves the layers into any state, with animation, for manual checks in debug builds only. It
     * does not force, so passing the current state changes nothing.
     */
    @Deprecated
    public void testUpdateProgress(Progress progress) {
        if (ModuleApplication.getBaseConfig().getBuildType() != null
                && ModuleApplication.getBaseConfig().getBuildType().equalsIgnoreCase("debug")) {
            updateProgress(progress, true, false);
        }
    }

    /**
     * With zoom on, the PhotoView gets the stored click listener. With zoom off it is given null.
     */
    private void setPhotoViewOnClickListener() {
        if (zoomEnable) {
            zlImagePhotoView.setOnClickListener(onClickListener);
        } else {
            zlImagePhotoView.setOnClickListener(null);
        }
    }

    /**
     * Long-click listener, handled the same way as the click listener.
     */
    private void setPhotoViewOnLongClickListener() {
        if (zoomEnable) {
            zlImagePhotoView.setOnLongClickListener(onLongClickListener);
        } else {
            zlImagePhotoView.setOnLongClickListener(null);
        }
    }

    /**
     * Picks the Lottie file by size, then by theme. LARGE uses the big files and SMALL the small
     * ones; DEEP takes the white variant and LIGHT the black.
     */
    private void setZlImageLoadingViewResource() {
        if (sizeType == null || theme == null) {
            return;
        }
        switch (sizeType) {
            case LARGE:
                switch (theme) {
                    case DEEP:
                        zlImageLoadingView.setAnimation(R.raw.cycle_big_white);
                        break;
                    case LIGHT:
                        zlImageLoadingView.setAnimation(R.raw.cycle_big_black);
                        break;
                    default:
                        break;
                }
                break;
            case SMALL:
                switch (theme) {
                    case DEEP:
                        zlImageLoadingView.setAnimation(R.raw.cycle_small_white);
                        break;
                    case LIGHT:
                        zlImageLoadingView.setAnimation(R.raw.cycle_small_black);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Error icon chosen by the same size and theme grid as the spinner, with dark icons for DEEP
     * and light icons for LIGHT.
     */
    private void setZlImageIvErrorResource() {
        if (sizeType == null || theme == null) {
            return;
        }
        switch (sizeType) {
            case LARGE:
                switch (theme) {
                    case DEEP:
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_dark_icon);
                        break;
                    case LIGHT:
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_light_icon);
                        break;
                    default:
                        break;
                }
                break;
            case SMALL:
                switch (theme) {
                    case DEEP:
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_dark_small_icon);
                        break;
                    case LIGHT:
                        zlImageIvError.setImageResource(R.drawable.uikit_img_failed_light_small_icon);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * A running animation's listener is removed before the animation is cleared, so an earlier
     * out-animation cannot set GONE after a later show. With anim, the view stays visible until
     * the out-animation ends; without it, the view is hidden at once.
     */
    private void hidePhotoView(boolean anim) {
        if (zlImagePhotoView.getAnimation() != null) {
            zlImagePhotoView.getAnimation().setAnimationListener(null);
            zlImagePhotoView.clearAnimation();
        }

        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImagePhotoView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImagePhotoView.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImagePhotoView.setVisibility(GONE);
        }
    }

    /**
     * The view is made visible before any in-animation starts, and clearing the previous animation
     * first stops a pending hide from taking effect.
     */
    private void showPhotoView(boolean anim) {
        if (zlImagePhotoView.getAnimation() != null) {
            zlImagePhotoView.getAnimation().setAnimationListener(null);
            zlImagePhotoView.clearAnimation();
        }
        zlImagePhotoView.setVisibility(VISIBLE);
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImagePhotoView.startAnimation(animation);
        }
    }

    /**
     * Error panel version of the hide helper, with the same clearing and delayed GONE.
     */
    private void hideErrorContainer(boolean anim) {
        if (zlImageErrorContainer.getAnimation() != null) {
            zlImageErrorContainer.getAnimation().setAnimationListener(null);
            zlImageErrorContainer.clearAnimation();
        }
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageErrorContainer.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageErrorContainer.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageErrorContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows the panel with an optional in-animation. Which child inside it is visible is set by
     * the FAILED branch of updateProgress.
     */
    private void showErrorContainer(boolean anim) {
        if (zlImageErrorContainer.getAnimation() != null) {
            zlImageErrorContainer.getAnimation().setAnimationListener(null);
            zlImageErrorContainer.clearAnimation();
        }
        zlImageErrorContainer.setVisibility(VISIBLE);
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageErrorContainer.startAnimation(animation);
        }
    }

    /**
     * Besides the view animation, the Lottie playback itself is cancelled before the spinner
     * hides.
     */
    private void hideLoading(boolean anim) {
        if (zlImageLoadingView.getAnimation() != null) {
            zlImageLoadingView.getAnimation().setAnimationListener(null);
            zlImageLoadingView.clearAnimation();
        }

        zlImageLoadingView.cancelAnimation();

        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageLoadingView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageLoadingView.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Lottie playback starts after the view is visible and after any in-animation begins.
     */
    private void showLoading(boolean anim) {
        if (zlImageLoadingView.getAnimation() != null) {
            zlImageLoadingView.getAnimation().setAnimationListener(null);
            zlImageLoadingView.clearAnimation();
        }
        zlImageLoadingView.setVisibility(VISIBLE);
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageLoadingView.startAnimation(animation);
        }
        zlImageLoadingView.playAnimation();
    }

    /**
     * Placeholder version of the hide helper.
     */
    private void hidePlaceHolder(boolean anim) {
        if (zlImageLoadingPlaceHolder.getAnimation() != null) {
            zlImageLoadingPlaceHolder.getAnimation().setAnimationListener(null);
            zlImageLoadingPlaceHolder.clearAnimation();
        }
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_out);
            zlImageLoadingPlaceHolder.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zlImageLoadingPlaceHolder.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            zlImageLoadingPlaceHolder.setVisibility(GONE);
        }
    }

    /**
     * Placeholder version of the show helper.
     */
    private void showPlaceHolder(boolean anim) {
        if (zlImageLoadingPlaceHolder.getAnimation() != null) {
            zlImageLoadingPlaceHolder.getAnimation().setAnimationListener(null);
            zlImageLoadingPlaceHolder.clearAnimation();
        }
        zlImageLoadingPlaceHolder.setVisibility(VISIBLE);
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zl_image_result_view_load_in);
            zlImageLoadingPlaceHolder.startAnimation(animation);
        }
    }

    /**
     * A repeat of the current state is skipped unless forced. Each branch reads curProgress as the
     * previous state and animates only the layers that state had visible. curProgress is updated
     * last so the branches still see the old value. Example: SUCCESS to LOADING with anim animates
     * the placeholder in and the photo out, while FAILED to LOADING animates only the error panel
     * out.
     */
    private void updateProgress(Progress progress, boolean anim, boolean force) {
        if (progress == curProgress && !force) {
            return;
        }

        switch (progress) {
            case IDLE:
                showPlaceHolder(curProgress == Progress.SUCCESS && anim);
                hidePhotoView(curProgress == Progress.SUCCESS && anim);
                hideErrorContainer(curProgress == Progress.FAILED && anim);
                hideLoading(curProgress == Progress.LOADING && anim);
                break;
            case LOADING:
                // With the spinner disabled, LOADING shows only the placeholder.
                if (loadingAnimEnable) {
                    showLoading(anim);
                } else {
                    hideLoading(curProgress == Progress.LOADING && anim);
                }
                showPlaceHolder(curProgress == Progress.SUCCESS && anim);
                hidePhotoView(curProgress == Progress.SUCCESS && anim);
                hideErrorContainer(curProgress == Progress.FAILED && anim);
                break;
            case SUCCESS:
                // From any state other than SUCCESS, the photo animates in and the placeholder
                // out. A forced SUCCESS to SUCCESS changes them without animation.
                showPhotoView(curProgress != Progress.SUCCESS && anim);
                hideErrorContainer(curProgress == Progress.FAILED && anim);
                hidePlaceHolder(curProgress != Progress.SUCCESS && anim);
                hideLoading(curProgress == Progress.LOADING && anim);
                break;
            case FAILED:
                hidePhotoView(curProgress == Progress.SUCCESS && anim);
                hideLoading(curProgress == Progress.LOADING && anim);
                showPlaceHolder(curProgress == Progress.SUCCESS && anim);
                // NONE hides the panel without animation even when anim is set. ERROR shows the
                // icon alone, and RETRY shows the icon and the retry text.
                switch (errorViewStyle) {
                    case NONE:
                        zlImageIvError.setVisibility(GONE);
                        zlImageTvRetry.setVisibility(GONE);
                        hideErrorContainer(false);
                        break;
                    case RETRY:
                        zlImageIvError.setVisibility(VISIBLE);
                        zlImageTvRetry.setVisibility(VISIBLE);
                        showErrorContainer(anim);
                        break;
                    case ERROR:
                        zlImageIvError.setVisibility(VISIBLE);
                        zlImageTvRetry.setVisibility(GONE);
                        showErrorContainer(anim);
                        break;
                }
                break;
            default:
                break;
        }

        curProgress = progress;
    }

    /**
     * Draws the border as the root's background and pads the root by strokeWidth on every side so
     * the content sits inside it. A circle uses a transparent oval with a stroke. A rectangle uses
     * a filled RoundRectShape whose outer and inner radii are the corner values and whose inset is
     * strokeWidth per side, so only the ring is painted. Example: width 4px with a non-zero colour
     * gives 4px padding and a 4px ring.
     */
    private void setStroke() {
        if (strokeWidth > 0 && strokeColor != 0) {
            zlImageRcLayoutRoot.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            if (shape == Shape.CIRCLE) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                gradientDrawable.setStroke(strokeWidth, strokeColor);
                zlImageRcLayoutRoot.setBackgroundDrawable(gradientDrawable);
            } else {
                RoundRectShape roundRect = new RoundRectShape(new float[]{
                        cornerLeftTop, cornerLeftTop,
                        cornerRightTop, cornerRightTop,
                        cornerRightBottom, cornerRightBottom,
                        cornerLeftBottom, cornerLeftBottom,
                }, new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth), new float[]{
                        cornerLeftTop, cornerLeftTop,
                        cornerRightTop, cornerRightTop,
                        cornerRightBottom, cornerRightBottom,
                        cornerLeftBottom, cornerLeftBottom,
                });
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
                shapeDrawable.getPaint().setColor(strokeColor);
                shapeDrawable.getPaint().setAntiAlias(true);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                zlImageRcLayoutRoot.setBackgroundDrawable(shapeDrawable);
            }
        } else {
            // Without a usable border, padding returns to zero and the background is set to
            // transparent.
            zlImageRcLayoutRoot.setPadding(0, 0, 0, 0);
            zlImageRcLayoutRoot.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }

    /**
     * Start time in wall-clock milliseconds of the last URL load. Only the timing log in
     * setResource reads it.
     */
    long startTime;

    /**
     * Works out the size to request. Positive layout-param sizes take priority over the current
     * size, and strokeWidth is subtracted once from each positive size. Example: a layout width of
     * 200px with a 4px stroke gives reqWidth 196. A wrap_content width instead requests
     * imageMaxWidth, 200 by default, without the subtraction.
     */
    private synchronized void loadImageUrl() {
        int reqWidth = getWidth();
        int reqHeight = getHeight();
        boolean isWrapContentWidth = false;
        boolean isWrapContentHeight = false;
        if (getLayoutParams() != null) {
            isWrapContentWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            isWrapContentHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
            if (getLayoutParams().width > 0) {
                reqWidth = getLayoutParams().width;
            }
            if (getLayoutParams().height > 0) {
                reqHeight = getLayoutParams().height;
            }
        }
        if (reqWidth > 0) {
            reqWidth = Math.max(reqWidth - strokeWidth, 0);
        }
        if (reqHeight > 0) {
            reqHeight = Math.max(reqHeight - strokeWidth, 0);
        }
        Log.d("ZlImageView", "loadImage width = " + reqWidth + " height = " + reqHeight);

        boolean isFullyWrapContent = isWrapContentWidth && isWrapContentHeight;
        // A zero size is accepted only when both dimensions are wrap_content, since both are then
        // replaced by the max sizes below. Otherwise the load waits for a later layout.
        if (reqWidth == 0 && reqHeight == 0 && !isFullyWrapContent) {
            Log.d("ZlImageView", "loadImage width == 0 && height == 0 && !isFullyWrapContent");
            return;
        }
        if (Utils.isNullString(originalUrl)) {
            Log.d("ZlImageView", "loadImage Utils.isNullString(originalUrl)");
            return;
        }
        if (isWrapContentWidth) {
            reqWidth = imageMaxWidth;
        }
        if (isWrapContentHeight) {
            reqHeight = imageMaxHeight;
        }
        String reqUrl = displayFits(originalUrl, config, reqWidth, reqHeight);
        Log.d("ZlImageView", "loadImage reqUrl = " + reqUrl);
        // Loads when forced or when the built URL differs from the last request. The flag is
        // cleared so it forces only one load. Network URLs use the URL options and anything else
        // uses the local options.
        if (forceLoadImage || reqUrl == null || !reqUrl.equals(requestUrl)) {
            forceLoadImage = false;
            requestUrl = reqUrl;
            Log.d("ZlImageView", "loadImage requestUrl = " + requestUrl);
            updateProgress(Progress.LOADING, true, false);
            startTime = System.currentTimeMillis();
            ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), ZlImageLoader.isNetworkUrl(requestUrl) ? getRequestUrlOptions() : getRequestLocalOptions(), requestUrl, getRequestListener());
        } else {
            Log.d("ZlImageView", "loadImage reqUrl != null && reqUrl.equals(requestUrl)");
        }
    }

    private synchronized void loadImageFile(File imageFile) {
        if (imageFile == null) {
            return;
        }
        // Files are compared by reference. The same file reloads only when forced.
        if (forceLoadImage || this.imageFile != imageFile) {
            // The force flag is consumed here as well, so a forced file load does not also force
            // the next URL load.
            forceLoadImage = false;

            this.imageFile = imageFile;

            Log.d("ZlImageView", "loadImage imageFile");
            updateProgress(Progress.LOADING, true, false);
            ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageFile, getRequestListener());
        }
    }

    private synchronized void loadImageSrc(Drawable drawable) {
        // Identity check on the weakly held drawable: the same instance is skipped while it is
        // still referenced.
        if (drawable != null && (imageSrc == null || imageSrc.get() != drawable)) {
            imageSrc = new WeakReference<>(drawable);

            Log.d("ZlImageView", "loadImage imageSrc");
            updateProgress(Progress.LOADING, true, false);
            ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageSrc.get(), getRequestListener());
        }
    }

    private synchronized void loadImageResId(int resId) {
        // Id 0 means no image, and the id already loaded is skipped.
        if (resId != 0 && imageResId != resId) {
            imageResId = resId;

            Log.d("ZlImageView", "loadImage imageResId");
            updateProgress(Progress.LOADING, true, false);
            ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageResId, getRequestListener());
        }
    }

    private synchronized void loadImageBitmap(Bitmap bitmap) {
        // Same identity check as loadImageSrc, applied to bitmaps.
        if (bitmap != null && (imageBitmap == null || imageBitmap.get() != bitmap)) {
            imageBitmap = new WeakReference<>(bitmap);

            Log.d("ZlImageView", "loadImage imageBitmap");
            updateProgress(Progress.LOADING, true, false);
            ZlImageLoader.get().loadImage(getContext(), getImageViewTarget(), getRequestLocalOptions(), imageBitmap.get(), getRequestListener());
        }
    }

    /**
     * A Glide RequestListener's callbacks run before the target's. On failure the state moves to
     * FAILED and dataSource is cleared. On success only dataSource is recorded, and setResource
     * then reads it. Both return false so Glide still delivers to the target, and both pass the
     * originalUrl and requestUrl fields, which are null after a file, drawable, resource or bitmap
     * load.
     */
    private RequestListener<Drawable> getRequestListener() {
        if (requestListener == null) {
            requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    updateProgress(Progress.FAILED, true, false);
                    dataSource = null;

                    if (e != null) {
                        Log.d("ZlImageLoader168", "onLoadFailed isFirstResource = " + isFirstResource + "  GlideException = " + e.getMessage());
                    } else {
                        Log.d("ZlImageLoader168", "onLoadFailed isFirstResource = " + isFirstResource);
                    }

                    if (onLoadImageListener != null) {
                        onLoadImageListener.onLoadFailed(originalUrl, requestUrl, e);
                    }

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ZlImageView.this.dataSource = dataSource;

                    Log.d("ZlImageLoader168", "onResourceReady isFirstResource = " + isFirstResource + " dataSource = " + dataSource.ordinal());

                    if (onLoadImageListener != null) {
                        onLoadImageListener.onLoadSuccess(originalUrl, requestUrl, dataSource, resource);
                    }

                    return false;
                }
            };
        }

        return requestListener;
    }

    /**
     * A single target on the PhotoView serves every load. onLoadStarted clears dataSource so a
     * stale value from an earlier load cannot pick the transition.
     */
    private ImageViewTarget<Drawable> getImageViewTarget() {
        if (imageViewTarget == null) {
            imageViewTarget = new ImageViewTarget<Drawable>(zlImagePhotoView) {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    dataSource = null;
                }

                @Override
                protected void setResource(Drawable resource) {
                    // A null resource leaves the view and the state as they were.
                    if (resource != null) {
                        zlImagePhotoView.setImageDrawable(resource);

                        Log.d("ZlImageLoader168", "ImageViewTarget time = " + (System.currentTimeMillis() - startTime));
                        Log.d("ZlImageLoader168", "ImageViewTarget setResource");

                        // A remote fetch, or the debug test flag, waits zl_image_anim_time before
                        // switching to SUCCESS with animation. A memory-cache hit switches at once
                        // without animation. Any other source, such as disk cache or local data,
                        // switches at once with animation.
                        if (dataSource == DataSource.REMOTE || testForceTransitionAnimationEnable) {
                            int duration = getContext().getResources().getInteger(R.integer.zl_image_anim_time);
                            ZlImageView.this.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateProgress(Progress.SUCCESS, true, false);
                                }
                            }, duration);
                        } else if (dataSource == DataSource.MEMORY_CACHE) {
                            updateProgress(Progress.SUCCESS, false, false);
                        } else {
                            updateProgress(Progress.SUCCESS, true, false);
                        }
                    }
                }
            };
        }

        return imageViewTarget;
    }

    /**
     * Fetched once from ZlImageLoader and kept for this view's later network loads.
     */
    private RequestOptions getRequestUrlOptions() {
        if (requestUrlOptions == null) {
            requestUrlOptions = ZlImageLoader.get().getRequestUrlOptions();
        }
        return requestUrlOptions;
    }

    /**
     * Local options, cached the same way, used for files, drawables, resource ids, bitmaps and
     * non-network URLs.
     */
    private RequestOptions getRequestLocalOptions() {
        if (requestLocalOptions == null) {
            requestLocalOptions = ZlImageLoader.get().getRequestLocalOptions();
        }
        return requestLocalOptions;
    }

    /**
     * Builds the URL actually requested by appending query parameters to the original string. A
     * null config counts as AUTO without changing the field.
     */
    private String displayFits(String url, Config config, int width, int height) {
        if (config == null) {
            config = new Config(Config.AUTO);
        }

        // Only http or https URLs that VolleyUtils.isTaltevoUrl accepts get size and quality
        // parameters; any other URL comes back unchanged.
        if (VolleyUtils.isTaltevoUrl(url) && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
            StringBuilder builder = new StringBuilder(url);
            switch (config.getType()) {
                // THUMBNAIL always appends the requested size; for example, 300 by 200 adds
                // &w=300&h=200. RAW adds no size. Any other type value also adds no size but still
                // goes through the quality step.
                case Config.THUMBNAIL:
                    builder.append("&w=" + width);
                    builder.append("&h=" + height);
                    break;
                case Config.RAW:
                    break;
                case Config.AUTO:
                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getQueryParameter("pxw") != null && uri.getQueryParameter("pxh") != null) {
                        // When pxw or pxh is not a plain integer, the URL gets no size.
                        try {
                        int pxw = Integer.valueOf(uri.getQueryParameter("pxw"));
                        int pxh = Integer.valueOf(uri.getQueryParameter("pxh"));
                        // The width cap is 750 times multiple, truncated to an int. Example: pxw
                        // 1500, pxh 1000 and multiple 1 give a cap of 750 and append &w=750&h=500,
                        // keeping the aspect ratio by integer division. Images no wider than the
                        // cap get no size.
                        int documentMaxWidth = (int) (750 * multiple);
                        if (pxw > documentMaxWidth) {
                            builder.append("&w=" + documentMaxWidth);
                            builder.append("&h=" + documentMaxWidth * pxh / pxw);
                        }
                        } catch (NumberFormatException e) {
                            Log.d("ZlImageView", "displayFits invalid pxw or pxh");
                        }
                    }
                    break;
            }

            // lower the quality on mobile networks
            NetStateHelper netStateHelper = new NetStateHelper(getContext());
            // Network classes 1 and 2 append q=80 and class 3 appends q=85, each only while Wi-Fi
            // is not connected. Classes -101, -1, 0 and any other value leave quality unset.
            switch (netStateHelper.getNetworkClass()) {
                case -101:
                case -1:
                case 0:
                    break;
                case 1:
                    if (!NetStateHelper.isWifiConnected(getContext())) {
                        builder.append("&q=");
                        builder.append(Config.QUALITY_LOW);
                    }
                    break;
                case 2:
                    if (!NetStateHelper.isWifiConnected(getContext())) {
                        builder.append("&q=");
                        builder.append(Config.QUALITY_LOW);
                    }
                    break;
                case 3:
                    if (!NetStateHelper.isWifiConnected(getContext())) {
                        builder.append("&q=");
                        builder.append(Config.QUALITY_NORMAL);
                    }
                    break;
            }
            url = builder.toString();
        }

        return url;
    }

    /**
     * Request mode for displayFits. THUMBNAIL asks for the requested size, RAW adds no size
     * parameters, and AUTO applies the pxw and pxh cap. The QUALITY values are what gets appended
     * as the q parameter.
     */
    public static class Config {

        public static final int THUMBNAIL = 1;
        public static final int RAW = 2;
        public static final int AUTO = 3;

        public static final int QUALITY_LOW = 80;
        public static final int QUALITY_NORMAL = 85;
        public static final int QUALITY_HIGH = 100;

        /**
         * Public and mutable. A change affects the next URL load of any view that holds this
         * instance.
         */
        public int type = AUTO;

        public Config() {

        }

        public Config(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    public float getMultiple() {
        return multiple;
    }

    /**
     * Only affects AUTO URLs built later; it starts no load.
     */
    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    /**
     * Layer states driven by updateProgress. Each value matches an integer read from
     * zl_image_init_progress, and an unknown integer falls back to IDLE.
     */
    public enum Progress {

        IDLE(0), LOADING(1), SUCCESS(2), FAILED(3);

        final int value;

        Progress(int value) {
            this.value = value;
        }

        /**
         * Linear search over values(). The fallback matches the default that initAttrs passes, so
         * a missing attribute and an unknown integer behave the same.
         */
        static Progress formValue(int value) {
            for (Progress state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return IDLE;
        }
    }

    /**
     * Outline mode. CIRCLE also makes onMeasure square the view and setStroke draw an oval border.
     */
    public enum Shape {
        RECTANGLE(0), CIRCLE(1);

        final int value;

        Shape(int value) {
            this.value = value;
        }

        static Shape formValue(int value) {
            for (Shape shape : values()) {
                if (shape.value == value) {
                    return shape;
                }
            }
            return RECTANGLE;
        }
    }

    /**
     * Mapped one to one onto the PhotoView's ImageView scale types in setScaleType.
     */
    public enum ScaleType {
        CENTER_CROP(0), FIT_XY(1), FIT_CENTER(2);

        final int value;

        ScaleType(int value) {
            this.value = value;
        }

        static ScaleType formValue(int value) {
            for (ScaleType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return CENTER_CROP;
        }
    }

    /**
     * LIGHT and DEEP choose the placeholder fill colour, retry text colour, refresh icon, error
     * icon and spinner variant.
     */
    public enum Theme {
        LIGHT(0), DEEP(1);

        final int value;

        Theme(int value) {
            this.value = value;
        }

        static Theme formValue(int value) {
            for (Theme theme : values()) {
                if (theme.value == value) {
                    return theme;
                }
            }
            return LIGHT;
        }
    }

    /**
     * Chooses the retry text size and the small or big variants of the error icon and spinner.
     */
    public enum SizeType {
        SMALL(0), LARGE(1);

        final int value;

        SizeType(int value) {
            this.value = value;
        }

        static SizeType formValue(int value) {
            for (SizeType sizeType : values()) {
                if (sizeType.value == value) {
                    return sizeType;
                }
            }
            return LARGE;
        }
    }

    /**
     * How the FAILED state looks: NONE shows no panel, ERROR shows the icon only, and RETRY adds
     * the retry text and a reload click.
     */
    public enum ErrorViewStyle {
        NONE(0), ERROR(1), RETRY(2);

        final int value;

        ErrorViewStyle(int value) {
            this.value = value;
        }

        static ErrorViewStyle formValue(int value) {
            for (ErrorViewStyle errorViewStyle : values()) {
                if (errorViewStyle.value == value) {
                    return errorViewStyle;
                }
            }
            return NONE;
        }
    }
}
