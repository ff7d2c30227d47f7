package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The navigation bar of {@link BaseActionBar} in a Toolbar of its own, placed in a container of
 * the layout instead of the window's action bar (for screens that hide the action bar, collapsing
 * headers and the like). The Toolbar is not made the support action bar; it keeps its own
 * background.
 */
public class BaseToolbar {

    private final AppCompatActivity mActivity;
    private Toolbar mToolbar;
    private ImageView mIvBack;
    private FrameLayout mLayoutCustomView;
    private LinearLayout mllTitle;
    private ImageView mIvDownArrow;
    private TextView mTvTitle, mTvSubtitle;

    private int mColor104, mColor008, mColor001;
    private Drawable mDivideDrawable;
    private boolean mShowDivide;

    /**
     * Holds the state last applied. Each setter writes it before touching the views, so
     * getParameter reflects what is shown.
     */
    private Parameter parameter = new Parameter();
    private OnToolbarClickListener listener;

    /**
     * Back calls the listener if one is set, otherwise the activity's onBackPressed. Title clicks
     * reach only a listener and carry the trimmed title text.
     */
    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_back) {
                if (null != listener) {
                    listener.onBackClick();
                } else {
                    mActivity.onBackPressed();
                }
            } else if (v.getId() == R.id.ll_title) {
                if (null != listener) {
                    listener.onTitleClick(mTvTitle.getText().toString().trim());
                }
            }
        }
    };

    public BaseToolbar(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Makes the toolbar and adds it to the container: first in a LinearLayout (above the content),
     * last in any other layout (drawn on top).
     */
    public View getView(ViewGroup container) {
        View view = initToolbar(container);
        if (container instanceof LinearLayout) {
            // Index 0 puts the bar above the existing children. Other layouts add it last, so it
            // is drawn on top.
            container.addView(view, 0);
        } else {
            container.addView(view);
        }
        return view;
    }

    /**
     * Makes the toolbar without adding it; the caller places the returned view.
     */
    public View initToolbar(ViewGroup container) {
        mToolbar = new Toolbar(mActivity);
        // Zero insets let the inflated bar span the full width, with no start gap.
        mToolbar.setContentInsetsAbsolute(0, 0);
        // The bar is given the appcompat default action bar height.
        int height = mActivity.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // In a FrameLayout the bar is pinned to the top.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.gravity = Gravity.TOP;
            mToolbar.setLayoutParams(lp);
        } else {
            mToolbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        View content = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_navigationbar, mToolbar, false);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        mToolbar.addView(content, params);

        mIvBack = content.findViewById(R.id.iv_back);
        mllTitle = content.findViewById(R.id.ll_title);
        mTvTitle = content.findViewById(R.id.tv_title);
        mTvSubtitle = content.findViewById(R.id.tv_sub_title);
        mIvDownArrow = content.findViewById(R.id.iv_down_arrow);
        mLayoutCustomView = content.findViewById(R.id.layout_custom_view);
        mIvBack.setOnClickListener(mildClickListener);
        mllTitle.setOnClickListener(mildClickListener);

        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor001 = ContextCompat.getColor(mActivity, R.color.sdk_color_001);
        mDivideDrawable = ContextCompat.getDrawable(mActivity, R.drawable.uikit_navigator_divider_white_icon);

        // The defaults are applied only after the views and colours are looked up, because every
        // setter uses them.
        setParameter(parameter);
        // This runs after setParameter, so the divider replaces any background colour the
        // parameter set.
        setShowDivide(true);
        return mToolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        // A null title is shown as an empty string.
        setTitle(parameter.getTitle() == null ? "" : parameter.getTitle());
        setSubtitle(parameter.getSubtitle());
        setDropDownBox(parameter.isDropDownBox());
        // setType before setBackArrowType: the back icon depends on the type
        setType(parameter.getType());
        // The colour is applied after setType, so the type's icon changes don't depend on it.
        setBackgroundColor(parameter.getBackgroundColor());
        setBackArrowType(parameter.getBackArrowType());
    }

    public void setTitle(String title) {
        parameter.setTitle(title);
        mTvTitle.setText(title);
    }

    public void setSubtitle(String subTitle) {
        parameter.setSubtitle(subTitle);
        if (!TextUtils.isEmpty(subTitle)) {
            mTvSubtitle.setText(subTitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }
    }

    public void setDropDownBox(boolean isDownArrow) {
        parameter.setDropDownBox(isDownArrow);
        mIvDownArrow.setVisibility(isDownArrow ? View.VISIBLE : View.GONE);
    }

    public void setDropDownBoxArrow(boolean isUp) {
        // Dark icons are used only for NORMAL; every other type gets white ones.
        boolean dark = parameter.getType() == Parameter.NORMAL;
        int res;
        if (isUp) {
            res = dark ? R.drawable.uikit_navigator_fold_btn_reverse : R.drawable.uikit_navigator_fold_btn_white_reverse;
        } else {
            res = dark ? R.drawable.uikit_navigator_fold_btn : R.drawable.uikit_navigator_fold_white_btn;
        }
        mIvDownArrow.setImageResource(res);
    }

    public void setType(@Parameter.Type int type) {
        parameter.setType(type);
        // The back icon is refreshed because its white or dark variant follows the type.
        setBackArrowType(parameter.getBackArrowType());
        // CLOSE takes the white fold arrow and mColor001 for both texts. Every other type gets the
        // dark arrow, mColor104 for the title and mColor008 for the subtitle.
        if (type == Parameter.CLOSE) {
            mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_white_btn);
            mTvTitle.setTextColor(mColor001);
            mTvSubtitle.setTextColor(mColor001);
        } else {
            mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn);
            mTvTitle.setTextColor(mColor104);
            mTvSubtitle.setTextColor(mColor008);
        }
    }

    public void setBackArrowType(@Parameter.BackType int type) {
        parameter.setBackArrowType(type);
        // TRANSPARENT shows the close icon and any other back type shows the back icon. Each is
        // white only for the CLOSE type.
        boolean white = parameter.getType() == Parameter.CLOSE;
        if (type == Parameter.TRANSPARENT) {
            mIvBack.setImageResource(white ? R.drawable.uikit_navigator_close_white_btn_selector
                    : R.drawable.uikit_navigator_close_btn_selector);
        } else {
            mIvBack.setImageResource(white ? R.drawable.uikit_navigator_back_white_btn_selector
                    : R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    /**
     * Null keeps the current background.
     */
    public void setBackgroundColor(Integer backgroundColor) {
        // Null is still stored, so getParameter reports it.
        parameter.setBackgroundColor(backgroundColor);
        if (backgroundColor != null) {
            mToolbar.setBackground(new ColorDrawable(backgroundColor));
        }
    }

    public boolean getShowDivide() {
        return mShowDivide;
    }

    /**
     * The divider is the toolbar background, so it and setBackgroundColor replace each other.
     */
    public void setShowDivide(boolean isShow) {
        mShowDivide = isShow;
        // Hiding the divider clears the whole background, including a colour set by
        // setBackgroundColor.
        mToolbar.setBackground(isShow ? mDivideDrawable : null);
    }

    /**
     * Shows the title (true) or the custom view (false) in the middle of the bar.
     */
    public void setContainerTitleVisiable(boolean visible) {
        mllTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLayoutCustomView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setCustomView(View customView) {
        // Null leaves the current middle of the bar unchanged.
        if (customView == null) {
            return;
        }
        mllTitle.setVisibility(View.GONE);
        mLayoutCustomView.setVisibility(View.VISIBLE);
        // Only one custom view is kept; a new one replaces the old.
        mLayoutCustomView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mLayoutCustomView.addView(customView, params);
    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }

    public interface OnToolbarClickListener {
        void onBackClick();

        void onTitleClick(String title);
    }
}
