/*
 * Builds and drives a custom navigation bar shown as the support action bar's custom view.
 * Construction inflates the layout, binds its views, installs it with the standard home, title and
 * up elements hidden, wires click handling, and loads colors and the divider drawable. Setters
 * update both the views and an internal Parameter, so later setters can read earlier choices. The
 * pair (bar type, back type) picks the text colors and the back icon. Back clicks go to the
 * registered listener, or finish the activity when there is none; title clicks reach only the
 * listener.
 */
package com.taltevo.android.base.navigationbar;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import javax.validation.constraints.NotNull;

public class BaseActionBar {

    private AppCompatActivity mActivity;
    private View mView;
    private ImageView mIvBack;
    private FrameLayout mLayoutCustomView;
    private LinearLayout mllTitle;
    private ImageView mIvDownArrow;
    private TextView mTvTitle, mTvSubtitle;

    /**
     * NORMAL uses 104 for the title and 008 for the subtitle; CLOSE uses 001 for both.
     */
    private int mColor104, mColor008, mColor001;
    private Drawable mDivideDrawable;

    /**
     * Mirrors the bar's current state; setType and setBackArrowType read it so that each can
     * redraw using the other's stored value.
     */
    private Parameter parameter = new Parameter();

    /**
     * Routes both clickable areas by view id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_back) {
                if (null != listener) {
                    listener.onBackClick();
                } else {
                    mActivity.finish();
                }
            } else if (v.getId() == R.id.ll_title) {
                if (null != listener) {
                    // The listener receives the trimmed title text.
                    String tv = mTvTitle.getText().toString().trim();
                    listener.onTitleClick(tv);
                }
            }
        }
    };

    @SuppressLint("InflateParams")
    public BaseActionBar(AppCompatActivity activity) {
        mActivity = activity;
        // Every getView call inflates a new layout and repeats all setup, which replaces the view
        // in the action bar and the view references held here.
        mView = getView();
    }

    public View getView() {
        // With a null root the XML root's layout params are dropped; initActionBar supplies action
        // bar params instead.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_navigationbar, null);
        initialize();
        return mView;
    }

    @SuppressLint({"PrivateResource"})
    private void initialize() {
        // Views must be bound first, because the listeners need mIvBack and mllTitle.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mIvBack = mView.findViewById(R.id.iv_back);
        mllTitle = mView.findViewById(R.id.ll_title);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvSubtitle = mView.findViewById(R.id.tv_sub_title);
        mIvDownArrow = mView.findViewById(R.id.iv_down_arrow);
        mLayoutCustomView = mView.findViewById(R.id.layout_custom_view);

        initActionBar();
    }

    private void initActionBar() {
        ActionBar actionBar = mActivity.getSupportActionBar();
        // Without a support action bar the view is inflated but not placed by this class; the
        // setters still update it.
        if (null != actionBar) {
            ActionBar.LayoutParams params1 =
                    new ActionBar.LayoutParams(
                            ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER_VERTICAL);
            actionBar.setCustomView(mView, params1);
            // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags; the calls below
            // state each choice explicitly.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            //设置toolbar内不显示home
            actionBar.setDisplayShowHomeEnabled(false);
            //设置toolbar内不显示名字
            actionBar.setDisplayShowTitleEnabled(false);
            //设置toolbar不显示返回箭头
            actionBar.setDisplayHomeAsUpEnabled(false);
            //设置左上角不显示logo
            actionBar.setDisplayUseLogoEnabled(false);
            //设置左上角返回键不可用
            actionBar.setHomeButtonEnabled(false);

            // After setCustomView the view's parent is the action bar's Toolbar. Zeroing its
            // insets lets the custom view start at the left edge.
            Toolbar parent = (Toolbar) mView.getParent();
            parent.setContentInsetsAbsolute(0, 0);

            // Cleared here, but initData then sets the divider drawable as the background.
            actionBar.setBackgroundDrawable(null);
        }
    }

    private void initListener() {
        mIvBack.setOnClickListener(mildClickListener);
        mllTitle.setOnClickListener(mildClickListener);
    }

    private void initData() {
        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor001 = ContextCompat.getColor(mActivity, R.color.sdk_color_001);

        mDivideDrawable = mActivity.getResources().getDrawable(R.drawable.uikit_navigator_divider_white_icon);

        // So by default the bar's background is the divider drawable.
        setShowDivide(true);
    }

    public ActionBar getActionBar() {
        return mActivity.getSupportActionBar();
    }

    public void setParameter(@NotNull Parameter parameter) {
        String title = parameter.getTitle() == null ? "" : parameter.getTitle();
        String subTitle = parameter.getSubtitle();
        boolean isDownArrow = parameter.isDropDownBox();
        int type = parameter.getType();
        Integer backgroundColor = parameter.getBackgroundColor();
        int backArrowType = parameter.getBackArrowType();

        // Order matters. setType resets the fold arrow image to the type's default and also
        // reapplies the old stored back type. setBackArrowType then applies the new one. A null
        // color leaves the current background.
        setTitle(title);
        setSubtitle(subTitle);
        setDropDownBox(isDownArrow);
        setType(type);
        setBackgroundColor(backgroundColor);
        setBackArrowType(backArrowType);
    }

    public void setTitle(@NotNull String title) {
        parameter.setTitle(title);
        mTvTitle.setText(title);
    }

    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
        // The Parameter records the title only when the resolved text is non-empty, so an empty
        // string resource keeps the previously stored title.
        if (!Utils.isNullString(mTvTitle.getText().toString())) {
            parameter.setTitle(mTvTitle.getText().toString());
        }
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    public void setSubtitle(String subTitle) {
        parameter.setSubtitle(subTitle);
        // A null or empty subtitle only hides the view; the old text stays in it.
        if (!TextUtils.isEmpty(subTitle)) {
            mTvSubtitle.setText(subTitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }
    }

    public void setSubtitleTextColor(int color) {
        mTvSubtitle.setTextColor(color);
    }

    public void setTitleClickable(boolean isClickable) {
        // Changes only whether the title row takes clicks; handling a click still needs a
        // listener.
        mllTitle.setClickable(isClickable);
        mllTitle.setFocusable(isClickable);
    }

    public void setDropDownBox(boolean isDownArrow) {
        parameter.setDropDownBox(isDownArrow);
        mIvDownArrow.setVisibility(isDownArrow ? View.VISIBLE : View.GONE);
    }

    public void setDropDownBoxArrow(boolean isUp) {
        // Uses the stored type, so call it after setType, which resets the arrow.
        int type = parameter.getType();

        // Here "transparent" means type NORMAL. The four cases are: up+NORMAL gives
        // fold_btn_reverse, up+CLOSE the white reverse, down+NORMAL fold_btn, and down+CLOSE
        // fold_white_btn.
        boolean transparent = type == Parameter.NORMAL;

        int downArrowDrawable;
        if (isUp && transparent) {
            downArrowDrawable = R.drawable.uikit_navigator_fold_btn_reverse;
        } else if (isUp) {
            downArrowDrawable = R.drawable.uikit_navigator_fold_btn_white_reverse;
        } else if (transparent) {
            downArrowDrawable = R.drawable.uikit_navigator_fold_btn;
        } else {
            downArrowDrawable = R.drawable.uikit_navigator_fold_white_btn;
        }

        mIvDownArrow.setImageResource(downArrowDrawable);
    }

    public void setType(@Parameter.Type int type) {
        parameter.setType(type);

        // Redraws the back icon for the new type using the stored back type.
        setBackArrowType(parameter.getBackArrowType());

        // A value other than NORMAL or CLOSE is stored but changes no view.
        switch (type) {
            case Parameter.NORMAL: {
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn);
                mTvTitle.setTextColor(mColor104);
                mTvSubtitle.setTextColor(mColor008);
            }
            break;
            case Parameter.CLOSE:
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_white_btn);
                mTvTitle.setTextColor(mColor001);
                mTvSubtitle.setTextColor(mColor001);
                break;
        }
    }

    public void setBackArrowType(@Parameter.BackType int type) {
        parameter.setBackArrowType(type);
        int mType = parameter.getType();

        // Back NORMAL shows a back arrow and TRANSPARENT shows a close icon. The white versions
        // are used when the bar type is CLOSE.
        switch (mType) {
            case Parameter.NORMAL:
                if (type == Parameter.NORMAL) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
                } else if (type == Parameter.TRANSPARENT) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
                break;
            case Parameter.CLOSE:
                if (type == Parameter.NORMAL) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_white_btn_selector);
                } else if (type == Parameter.TRANSPARENT) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_white_btn_selector);
                }
                break;
        }

    }

    public void setBackgroundColor(Integer backgroundColor) {
        parameter.setBackgroundColor(backgroundColor);
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        // Null keeps the current background. A color replaces the divider, and a later
        // setShowDivide replaces the color again.
        if (backgroundColor != null && supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
    }

    public void setBackArrow(int resId) {
        // Bypasses the Parameter, so the next setType or setBackArrowType replaces this icon.
        mIvBack.setImageResource(resId);
    }

    public void setShowDivide(boolean isShow) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        if (supportActionBar != null) {
            // The whole bar's background becomes either the divider drawable or nothing.
            Drawable show = isShow ? mDivideDrawable : null;
            supportActionBar.setBackgroundDrawable(show);
        }
    }

    /**
     * @param customViewView ignored if null
     */
    public void setCustomView(View customViewView) {
        if (customViewView == null) {
            return;
        }
        // Hides the title row while a custom view is shown; at most one custom child is kept.
        mllTitle.setVisibility(View.GONE);
        mLayoutCustomView.setVisibility(View.VISIBLE);
        if (mLayoutCustomView.getChildCount() > 0) {
            mLayoutCustomView.removeAllViews();
        }
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mLayoutCustomView.addView(customViewView, params);
    }

    public void removeCustomView() {
        // Brings back the title row that setCustomView hid.
        mllTitle.setVisibility(View.VISIBLE);
        mLayoutCustomView.setVisibility(View.GONE);
        if (mLayoutCustomView.getChildCount() > 0) {
            mLayoutCustomView.removeAllViews();
        }
    }

    /**
     * When null, back clicks finish the activity and title clicks are ignored.
     */
    private OnToolbarClickListener listener;

    public interface OnToolbarClickListener {
        void onBackClick();

        void onTitleClick(String title);
    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }
}
