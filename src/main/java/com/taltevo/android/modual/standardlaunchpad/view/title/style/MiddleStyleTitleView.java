/*
 * Builds a centered header and a separate footer from the model. It places the "view more" link in
 * one of them, or in neither, by the style code and the more flag. Both links share one click
 * listener that forwards to the base listener, and the footer text color applies to both. As with
 * the other styles, all views are built in the constructor.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.portal.TitleStyle;

public class MiddleStyleTitleView extends BaseTitleView {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvViewMore;
    private TextView mTvFooterViewMore;

    public MiddleStyleTitleView(TitleModel titleModel, LayoutInflater layoutInflatera) {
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
        // Colors the header link and the footer link alike, whether or not each one is visible.
        if (mTvViewMore != null){
            mTvViewMore.setTextColor(textColor);
        }

        if (mTvFooterViewMore != null){
            mTvFooterViewMore.setTextColor(textColor);
        }
    }

    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * listener already exists when init, called from the constructor, attaches it.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onViewMoreClicked();
                }
        }
    };
    private void init(){
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_center_style, null, false);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);

        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);

        mTvViewMore = (TextView) mTitleView.findViewById(R.id.tv_view_more);
        // The footer is inflated for every style code and only its visibility changes, so
        // getFooterView returns a view for any code.
        mFooterView =  mLayoutInflater.inflate(R.layout.launchpad_footer, null, false);
        mTvFooterViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);

        TitleStyle style = TitleStyle.fromCode(mTitleModel.titleStyle);
        // CENTER_ONE and CENTER_THREE put "view more" in the footer. CENTER_TWO puts it in the
        // header. Other codes hide the subtitle and both "view more" entries; an unknown code gives
        // null here and is laid out by default, like a left style code.
        switch (style == null ? TitleStyle.LEFT_ONE : style){
            case CENTER_ONE:
                mTvSubTitle.setVisibility(View.GONE);
                mTvViewMore.setVisibility(View.GONE);
                // The footer's visibility follows the more flag, so a false flag hides the link
                // entirely even for a footer style.
                mFooterView.setVisibility(mTitleModel.moreFlag? View.VISIBLE: View.GONE);
                break;
            case CENTER_TWO:
                mTvSubTitle.setVisibility(View.GONE);
                mTvViewMore.setVisibility(mTitleModel.moreFlag ? View.VISIBLE: View.GONE);
                mFooterView.setVisibility(View.GONE);
                break;
            case CENTER_THREE:
                mTvSubTitle.setVisibility(View.VISIBLE);
                mTvViewMore.setVisibility(View.GONE);
                mFooterView.setVisibility(mTitleModel.moreFlag? View.VISIBLE: View.GONE);
                break;
            default:
                mTvSubTitle.setVisibility(View.GONE);
                mTvViewMore.setVisibility(View.GONE);
                mFooterView.setVisibility(View.GONE);
                break;
        }

        // Same size rule as the left style: 1 picks small, 3 picks large, and any other value
        // keeps medium; the pixel value is then applied as pixels.
        float titleSizeValue = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        switch (mTitleModel.titleSize){
            case 1:
                titleSizeValue = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_small);
                break;
            case 3:
                titleSizeValue = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_large);
                break;
        }

        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeValue);
        initListener();
    }

    private void initListener(){
        // The header and footer links share this listener, so either reports the same single
        // onViewMoreClicked; a hidden one cannot be clicked.
        mTvViewMore.setOnClickListener(mildClickListener);
        mTvFooterViewMore.setOnClickListener(mildClickListener);
    }
}
