/*
 * Builds a left-aligned header from the model. It inflates the layout and fills in the title,
 * subtitle and icon. It then shows or hides the left image, icon and subtitle by the model's style
 * code, and sets "view more" by the more flag and the title text size by the size value. It builds
 * no footer, so getFooterView returns null for this style. The whole build runs from the
 * constructor, so colors and the click listener can only be applied afterwards.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.portal.TitleStyle;

public class LeftStyleTtitleView extends BaseTitleView {

    private ImageView mIvLeft;
    private TextView mTvTitle;
    private NetworkImageView mIvIcon;
    private TextView mTvSubTitle;
    private TextView mTvViewMore;
    private View mLayoutTitle;

    public LeftStyleTtitleView(TitleModel titleModel, LayoutInflater layoutInflatera) {
        super(titleModel, layoutInflatera);
        init();
    }

    @Override
    public void setTitleTextColor(int textColor){
        if (mTvTitle != null){
            mTvTitle.setTextColor(textColor);
        }
    }

    @Override
    public void setFooterTextColor(int textColor){
        if (mTvViewMore != null){
            mTvViewMore.setTextColor(textColor);
        }

    }

    private void init(){
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_left_style, null, false);
        mLayoutTitle = mTitleView.findViewById(R.id.layout_title);

        // The params object is changed in place below, before the view is attached.
        // CENTER_VERTICAL is added in every case except LEFT_FOUR, which keeps the subtitle
        // visible under the title.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();


        mIvLeft = (ImageView) mTitleView.findViewById(R.id.iv_left);
        TintUtils.tintViewBackground(mIvLeft, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));

        mIvIcon = (NetworkImageView) mTitleView.findViewById(R.id.iv_icon);
        RequestManager.applyPortrait(mIvIcon, R.drawable.uikit_default_icon, mTitleModel.iconUrl);

        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);

        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);
        mTvViewMore = (TextView) mTitleView.findViewById(R.id.tv_view_more);

        TitleStyle style = TitleStyle.fromCode(mTitleModel.titleStyle);
        // An unknown code gives null here and is laid out like LEFT_THREE, which matches default.
        switch (style == null ? TitleStyle.LEFT_THREE : style){
            // LEFT_ONE shows only the left image, LEFT_TWO only the network icon, LEFT_THREE
            // neither, and LEFT_FOUR the left image together with the subtitle.
            case LEFT_ONE:
                mIvLeft.setVisibility(View.VISIBLE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_TWO:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.VISIBLE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_THREE:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_FOUR:
                mIvLeft.setVisibility(View.VISIBLE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.VISIBLE);
                break;
            // Reached by known codes that are not left styles, such as a center code, and lays
            // them out like LEFT_THREE.
            default:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }

        // Shown only when the model's more flag is true; this header is the only place the link
        // appears for this style.
        mTvViewMore.setVisibility(mTitleModel.moreFlag? View.VISIBLE: View.GONE);

        // Medium is the starting size, so any value other than 1 or 3 keeps it; for example, 1
        // switches to the small dimension and 3 to the large one.
        float titleSizeValue = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        switch (mTitleModel.titleSize){
            case 1:
                titleSizeValue = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_small);
                break;
            case 3:
                titleSizeValue = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_large);
                break;
        }
        // The dimension is already in pixels, so it is set with COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeValue);
        initListener();
    }

    private void initListener(){
        mTvViewMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener is attached only to tv_view_more, so this id check always passes
                // here.
                if (v.getId() == R.id.tv_view_more){
                    if (mOnClickListener != null){
                        mOnClickListener.onViewMoreClicked();
                    }
                }
            }
        });
    }
}
