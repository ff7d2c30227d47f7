/*
 * Shows a guide page with one text line and an asset image; GuideActivity2 uses it for every
 * style. In onCreate it takes its image from the guidance asset list at its position and reads the
 * Guide from Stash. In onViewCreated it shows the subtitle of texts.get(position), unless the
 * style is NO_LOGO_TITLE_CONTENT, then loads the image at original size with Glide.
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

public class GuideFragment2 extends Fragment {

    private int position;
    private Uri mUri;
    private View mRootView;
    private View mGuideline;
    private TextView mText1;
    private ImageView mImageView;
    private Guide mGuide;

    /**
     * Position is kept in the arguments so a recreated fragment still knows which page it is.
     */
    public static GuideFragment2 newInstance(int position) {
        GuideFragment2 fragment = new GuideFragment2();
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
            position = arguments.getInt("position");
        }
        try {
            Context context = getContext();
            if (context != null) {
                // The asset list order maps positions to files; position 0 loads the first listed
                // name, and an empty directory leaves mUri null.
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
        // Inflated only once; later calls return the same view with its bound fields.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_guide_no_title, container, false);
            mText1 = (TextView) mRootView.findViewById(R.id.text1);
            mImageView = mRootView.findViewById(R.id.image);
            mGuideline = mRootView.findViewById(R.id.guideline);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CollectionUtils.isNotEmpty(mGuide.texts)) {
            // Only the subtitle is used, placed in text1; for NO_LOGO_TITLE_CONTENT the text view
            // is left as the layout defines it and stays visible.
            if (mGuide.style != GuideStyle.NO_LOGO_TITLE_CONTENT.getCode()) {
                Text text = mGuide.texts.get(position);
                if (text.subTitle != null && !"".equals(text.subTitle)) {
                    mText1.setText(text.subTitle);
                    if (text.subTitleColor != null && !"".equals(text.subTitleColor)) {
                        mText1.setTextColor(Color.parseColor(text.subTitleColor));
                    }
                }
            }
        } else {
            // Hiding happens only when there are no texts, leaving just the image.
            mGuideline.setVisibility(View.GONE);
            mText1.setVisibility(View.GONE);
        }

        // Loads at the image's original pixel size, with no transform and no animation.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontTransform()
                .dontAnimate();

        Glide.with(this).load(mUri).apply(options).into(mImageView);


    }
}
