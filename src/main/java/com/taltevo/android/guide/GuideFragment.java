/*
 * Shows one guide page: an asset image plus up to two text lines. onCreate picks the image by
 * listing the guidance asset directory and taking the entry at this page's position, and it loads
 * the Guide from Stash. onViewCreated fills the title and subtitle from texts.get(position)
 * according to the style, then loads the image with Glide at its original size. The root view is
 * inflated once and then reused whenever the pager asks for the view again.
 */
package com.taltevo.android.guide;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.utils.Stash;

import java.io.IOException;

import org.apache.commons.collections4.CollectionUtils;

public class GuideFragment extends Fragment {

    private int position;
    private Uri mUri;
    private View mRootView;
    private View mGuideline;
    private TextView mText1, mText2;
    private ImageView mImageView;
    private Guide mGuide;

    /**
     * The position travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment, so it is not lost.
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, position stays 0 and the page shows the first image and text.
            position = arguments.getInt("position");
        }
        try {
            Context context = getContext();
            if (context != null) {
                // The order of names returned by list decides which file each page shows: position
                // 1 loads GUIDE_DRAWABLE_ASSET_PATH plus the second name; mUri stays null when the
                // directory is empty or there is no context.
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
        // Reusing mRootView keeps the same text and image views, so the fields stay valid for
        // onViewCreated after a second onCreateView call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_guide, container, false);
            mText1 = (TextView) mRootView.findViewById(R.id.text1);
            mText2 = (TextView) mRootView.findViewById(R.id.text2);
            mGuideline = mRootView.findViewById(R.id.guideline);
            mImageView = mRootView.findViewById(R.id.image);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title appears only for ALL and NO_LOGO; the subtitle appears for every style except
        // NO_LOGO_TITLE_CONTENT; a null or empty color keeps the layout's color, and any other
        // value goes through Color.parseColor, for example "#FF0000".
        if (CollectionUtils.isNotEmpty(mGuide.texts)) {
            Text text = mGuide.texts.get(position);
            if ((mGuide.style == GuideStyle.ALL.getCode() || mGuide.style == GuideStyle.NO_LOGO.getCode())) {
                if (text.title != null && !"".equals(text.title)) {
                    mText1.setText(text.title);
                    if (text.titleColor != null && !"".equals(text.titleColor)) {
                        mText1.setTextColor(Color.parseColor(text.titleColor));
                    }
                }
            }
            if (mGuide.style != GuideStyle.NO_LOGO_TITLE_CONTENT.getCode() && text.subTitle != null && !"".equals(text.subTitle)) {
                mText2.setText(text.subTitle);
                if (text.subTitleColor != null && !"".equals(text.subTitleColor)) {
                    mText2.setTextColor(Color.parseColor(text.subTitleColor));
                }
            }
        } else {
            // With no texts, only the image is left: the guideline and both text views are hidden.
            mGuideline.setVisibility(View.GONE);
            mText1.setVisibility(View.GONE);
            mText2.setVisibility(View.GONE);
        }

        // SIZE_ORIGINAL with dontTransform decodes the image at its own pixel size, not the
        // ImageView's size, and dontAnimate drops the transition.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontTransform()
                .dontAnimate();

        Glide.with(this).load(mUri).apply(options).into(mImageView);
    }
}
