/*
 * Supplies NineGridView with one ImageView per picture URL of a moment. Each image is sized as a
 * one-third grid cell, or at the moment's big-picture size when there is a single picture. getView
 * creates or resizes the ImageView, derives a load URL for that size, and starts a Glide load
 * through a GlideIgnoreParametersUrl built from the moment's ignore list. One shared
 * RequestListener logs failed loads and loads slower than one second to DebugPicList. The URL,
 * load URL, cache key and start time it reports are fields overwritten by each getView call, so
 * they describe the most recently started request.
 */
package com.taltevo.android.oa.associates.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.utils.DebugPicList;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.NineGridView;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

/**
 * 九宫格图片的适配器
 */
public class NineImageAdapter implements NineGridView.NineGridAdapter<String>{
    private static final String TAG = NineImageAdapter.class.getSimpleName();
    private List<String> mImageBeans;
    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Cell size in pixels, fixed at construction and used for the view's layout, the Glide
     * override size and the load URL.
     */
    private final int itemWidth;
    private final int itemHeight;

    private ImageView imageView;

    private long mStartTimes;
    /**
     * True only when the moment has exactly one picture; stays false for a null list.
     */
    private boolean isBigPic;
    private String mUrl;
    private String mLoadUrl;
    private String mCacheKey;
    private List<String> ignoreParameters;
    public NineImageAdapter(Context context,
                            RequestOptions requestOptions,
                            DrawableTransitionOptions drawableTransitionOptions,
                            MomentDisposeDTO momentDisposeDTO){
        this.mContext = context;
        this.mImageBeans = momentDisposeDTO.getPicUrlList();
        // Screen width minus two 4dp gaps and a 65dp inset, split into three columns. Example: a
        // 1080px screen at density 3 gives (1080 - 2*12 - 195) / 3 = 287px square cells.
        int defalultWidth = (DensityUtils.displayWidth(mContext) - DensityUtils.dp2px(mContext, 4) * 2  - DensityUtils.dp2px(mContext, 65)) / 3;
        if (mImageBeans != null){
            isBigPic = mImageBeans.size() == 1;
        }
        itemWidth = isBigPic ? momentDisposeDTO.getBigPicWidth() : defalultWidth;
        itemHeight = isBigPic ? momentDisposeDTO.getBigPicHeight() : defalultWidth;

        // The stored options carry the cell size as their override, so Glide sizes the loaded
        // image to the displayed cell.
        this.mRequestOptions = requestOptions.override(itemWidth, itemHeight);
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.ignoreParameters = momentDisposeDTO.getIgnoreParameters();
    }

    @Override
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int index) {
        // Returns null instead of throwing when the list is null or the index is at or past its
        // size.
        return mImageBeans == null ||  index >= mImageBeans.size() ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(int position, View convertView) {
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
            imageView.setLayoutParams(layoutParams);
        } else {
            imageView = (ImageView) convertView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // A recycled view keeps its old layout params. They are rewritten only when width or
            // height differs from the current cell size, avoiding a needless setLayoutParams.
            boolean isReset = layoutParams.width == itemWidth && layoutParams.height == itemHeight;
            if (!isReset){
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                imageView.setLayoutParams(layoutParams);
            }
        }

        // Unlike getItem, this assumes a non-null list and a valid position.
        mUrl = mImageBeans.get(position);
        // Start time used by the listener for the duration and the reported time range.
        mStartTimes = System.currentTimeMillis();

        mLoadUrl = OAAssociateUtils.getLoadUrl(mUrl, itemWidth, itemHeight);
        GlideIgnoreParametersUrl glideIgnoreParametersUrl = new GlideIgnoreParametersUrl(ignoreParameters, mLoadUrl);
        // Kept only so the listener can include the cache key in its debug reports.
        mCacheKey = glideIgnoreParametersUrl.getCacheKey();
        Glide.with(mContext)
                .load(glideIgnoreParametersUrl)
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .addListener(requestListener)
                .into(imageView);

        return imageView;
    }

    /**
     * Both callbacks return false, so Glide still carries out its default handling of the target.
     * Errors while logging are caught and printed so they never escape into Glide.
     */
    private RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            try{
                // A null exception is logged with an empty message.
                String message = e == null ? "" : e.getMessage();

                long end = System.currentTimeMillis();
                String dateStr = DebugPicList.getDateStr(mStartTimes) + " ~ " + DebugPicList.getDateStr(end);
                DebugPic debugPic = new DebugPic();
                debugPic.setUrl(mLoadUrl);
                debugPic.setOrgUrl(mUrl);
                debugPic.setCacheKey(mCacheKey);
                debugPic.setDateStr(dateStr);
                debugPic.setMessage(message);
                DebugPicList.addDebugPic(debugPic);
            }catch (Exception e1){
                e1.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            try{
                long end = System.currentTimeMillis();
                long times = (end - mStartTimes);
                // Only slow loads are recorded. For example, an image ready 1500 ms after its
                // start records times 1500; one ready after 900 ms records nothing.
                if (times > 1000){
                    String dateStr = DebugPicList.getDateStr(mStartTimes) + " ~ " + DebugPicList.getDateStr(end);
                    DebugPic debugPic = new DebugPic();
                    debugPic.setTimes(times);
                    debugPic.setUrl(mLoadUrl);
                    debugPic.setOrgUrl(mUrl);
                    debugPic.setCacheKey(mCacheKey);
                    debugPic.setDateStr(dateStr);
                    DebugPicList.addDebugPic(debugPic);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    };
}
