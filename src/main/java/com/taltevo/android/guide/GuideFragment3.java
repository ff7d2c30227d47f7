/*
 * Shows the slide-style guide page that GuideActivity uses for ALL_SLIDE. Like the other pages,
 * onCreate reads its position from the arguments, its image URI from the guidance asset list and
 * the Guide from Stash. All binding happens in the first onCreateView. First the texts are filled
 * from texts.get(position). Then a Glide bitmap request, through a hand-written Target, passes the
 * decoded bitmap to SlideImageView.setSource. Later onCreateView calls return the view already
 * bound.
 */
package com.taltevo.android.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.utils.Stash;

import java.io.IOException;

import org.apache.commons.collections4.CollectionUtils;

public class GuideFragment3 extends Fragment {

    private int position;
    private Uri mUri;
    private View mRootView;
    private View mGuideline;
    private TextView mText1, mText2;
    private SlideImageView mImageView;
    private Guide mGuide;
    /**
     * Set true at the end of every onCreateView call.
     */
    private boolean isCreateView;
    private boolean isLoadData;

    /**
     * The position goes in the arguments Bundle so it survives recreation of the fragment.
     */
    public static GuideFragment3 newInstance(int position) {
        GuideFragment3 fragment = new GuideFragment3();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
        }
        try {
            Context context = getContext();
            if (context != null) {
                // Position indexes the asset names in listed order; an empty directory leaves mUri
                // null.
                String[] list = context.getAssets().list(GuideConfig.GUIDE_DRAWABLE_ASSET_DIRECTORY);
                if (list != null && list.length != 0) {
                    mUri = Uri.parse(GuideConfig.GUIDE_DRAWABLE_ASSET_PATH + list[position]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mGuide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything inside this block runs only on the first inflation, so texts and image are
        // bound once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_guide_slide, container, false);
            mGuideline = mRootView.findViewById(R.id.guideline);
            mText1 = (TextView) mRootView.findViewById(R.id.text1);
            mText2 = (TextView) mRootView.findViewById(R.id.text2);
            mImageView = mRootView.findViewById(R.id.image);

            // loadTexts needs the three views found just above and mGuide from onCreate, so it
            // must come after both.
            loadTexts();

            // SIZE_ORIGINAL with no transform keeps the image's own pixel size, and the slide view
            // gets it unscaled.
            RequestOptions options = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .dontTransform()
                    .dontAnimate();

            // asBitmap is needed because the Target is typed Bitmap and SlideImageView.setSource
            // takes a Bitmap.
            Glide.with(this)
                    .asBitmap()
                    .apply(options)
                    .load(mUri)
                    .into(new Target<Bitmap>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onDestroy() {

                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only success is handled; the start, failure and clear callbacks do
                            // nothing, so a failed load leaves the slide view without a source.
                            mImageView.setSource(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void getSize(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void removeCallback(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void setRequest(@Nullable Request request) {

                        }

                        @Nullable
                        @Override
                        public Request getRequest() {
                            return null;
                        }
                    });

        }
        isCreateView = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
        }
    }

    private void lazyLoad() {
        if (isLoadData) return;

        loadTexts();
        isLoadData = true;
    }

    /**
     * Binds the title and subtitle for every style, unlike GuideFragment, which filters by style;
     * position must be below texts.size(), and GuideActivity ensures this by creating one page per
     * text.
     */
    private void loadTexts() {
        if (CollectionUtils.isNotEmpty(mGuide.texts)) {
            Text text = mGuide.texts.get(position);
            if (text.title != null && !"".equals(text.title)) {
                mText1.setText(text.title);
                if (text.titleColor != null && !"".equals(text.titleColor)) {
                    mText1.setTextColor(Color.parseColor(text.titleColor));
                }
            }
            if (text.subTitle != null && !"".equals(text.subTitle)) {
                mText2.setText(text.subTitle);
                if (text.subTitleColor != null && !"".equals(text.subTitleColor)) {
                    mText2.setTextColor(Color.parseColor(text.subTitleColor));
                }
            }
        } else {
            // With no texts, the guideline and both text views are hidden, leaving only the slide
            // image.
            mGuideline.setVisibility(View.GONE);
            mText1.setVisibility(View.GONE);
            mText2.setVisibility(View.GONE);
        }
    }
}
