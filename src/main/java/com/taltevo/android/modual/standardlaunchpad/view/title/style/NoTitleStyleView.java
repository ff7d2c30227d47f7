/*
 * Builds no header at all, only the footer holding the "view more" link, shown when the model's
 * more flag is true. The title getter and title setters therefore have nothing to act on. Clicks
 * on the link go straight to the base listener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;

public class NoTitleStyleView extends BaseTitleView {

    private TextView mTvViewMore;

    public NoTitleStyleView(TitleModel titleModel, LayoutInflater layoutInflatera) {
        super(titleModel, layoutInflatera);
        init();
    }

    @Override
    public void setTitleTextColor(int textColor){
    }

    @Override
    public void setFooterTextColor(int textColor){
        if (mTvViewMore != null){
            mTvViewMore.setTextColor(textColor);
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnClickListener != null){
                mOnClickListener.onViewMoreClicked();
            }
        }
    };
    private void init(){

        mFooterView =  mLayoutInflater.inflate(R.layout.launchpad_footer, null, false);

        mFooterView.setVisibility(mTitleModel.moreFlag? View.VISIBLE: View.GONE);
        mTvViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);
        initListener();
    }

    private void initListener(){
        // Looks the link up again rather than using mTvViewMore; both refer to the same view in
        // the footer.
        mFooterView.findViewById(R.id.tv_view_more).setOnClickListener(mildClickListener);
    }
}
