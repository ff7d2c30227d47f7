/*
 * Base for one launchpad widget: it wraps a subclass-built content view in a RelativeLayout root
 * that also holds a bottom divider and a loading indicator overlay. bindData stores the launchpad
 * type, layout id and item group, then initView sizes the divider and applies the instance-config
 * background. getView then inflates the subclass view once and registers on EventBus, and bindView
 * lets the subclass fill it. updateStatus sets which of root, content and indicator are visible
 * and tells the data-load listener. EventBus refresh and style events reach only widgets with a
 * matching group or layout id, and onDestroy unregisters.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.modual.launchpad.view.Divider;
import com.taltevo.android.modual.launchpad.view.LoadingIndicatorView;
import com.taltevo.android.modual.standardlaunchpad.events.UpdateLaunchPadAppearanceStyleEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadWidgetConfig;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the indicator's retry callback so a tap on the failure message goes back to LOADING
 * and calls updateData again.
 */
public abstract class LaunchPadBaseView implements LoadingIndicatorView.OnRetryListener {

    /**
     * Source-only marker limiting int arguments to these values; updateStatus has no branch for
     * IDLE, so passing it only records the value.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface Status {
        int IDLE = 0;
        int LOADING = 1;
        int LOAD_FINISHED = 2;
        int LOAD_FAILED = 3;
        int EMPTY = 4;
    }

    /**
     * Called on every show() and hide() call, even when the root was already in that state.
     */
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Fired after EMPTY, LOAD_FINISHED and LOAD_FAILED, never after LOADING.
     */
    public interface OnDataLoadListener {
        void onDataLoadFinished(LaunchPadBaseView launchPadBaseView);
    }

    /**
     * Tags let configAndShowTitleView find and replace a title or footer it inserted earlier, so
     * repeated calls don't stack copies.
     */
    private String mTitleViewTag = "title_view";
    private String mFooterViewTag = "footer_view";
    protected FragmentActivity mContext;
    protected LinearLayout mContentLayout;
    protected LayoutInflater mLayoutInflater;
    protected View mView;
    protected @Status
    int mCurrentStatus;

    protected Long mLayoutId;
    protected ItemGroupDTO mItemGroup;
    protected Divider mBottomDivider;
    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    protected OnDataLoadListener mOnDataLoadListener;
    protected LoadingIndicatorView mLoadingIndicatorView;

    /**
     * Read once, when getView first creates the content view.
     */
    protected boolean mHiddenInitial = false; //初始化时是否隐藏
    /**
     * Read by updateStatus in the EMPTY case.
     */
    protected boolean mHiddenInEmpty = true; //在数据空时是否隐藏

    protected RequestHandler mRequestHandler;
    private OnVisibilityChangedListener mOnVisibilityChangedListener;

    protected RelativeLayout mRoot;
    protected android.os.Handler mHandler;
    protected int mLaunchPadType;
    /**
     * A color resource id, not a color value; initView resolves it as the fallback root
     * background.
     */
    private int mDefaultRootBackgroundColor = R.color.activity_bg;

    /**
     * Subclasses decide what each value means in onAppearanceStyleUpdate.
     */
    protected int mAppearanceStyle = 0;

    /**
     * The item group's instance config serialized to JSON by initView, then parsed back into a
     * LaunchPadWidgetConfig for background color and alpha.
     */
    protected String mInstanceConfig = "";

    /**
     * Builds only the root and the vertical content layout; the divider and indicator are added by
     * initView and getView, and EventBus registration waits until getView.
     */
    public LaunchPadBaseView(FragmentActivity context, LayoutInflater layoutInflater
            , Handler handler, RequestHandler requestHandler) {
        mLayoutInflater = layoutInflater;
        mContext = context;
        mRequestHandler = requestHandler;
        mRoot = new RelativeLayout(mContext);
        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);

        // For namespace 999922 the content stays transparent and initView also leaves the root
        // background unset; other namespaces get a white content area.
        if (TaltevoApp.getBaseConfig().getNamespace() == 999922) {
            mContentLayout.setBackgroundColor(getColor(R.color.bg_transparent));
        } else {
            mContentLayout.setBackgroundColor(getColor(R.color.sdk_color_white));
        }
        // The content is added with RelativeLayout params, which initView later casts and edits
        // for its bottom margin.
        mRoot.addView(mContentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mHandler = handler;
    }

    /**
     * 刷新事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchpadUpdateEvent(StandardLaunchpadUpdateEvent event) {
        // An event without a group id refreshes every registered widget.
        if (event == null || event.groupId == null) {
            updateData();
            return;
        }

        // Otherwise only the widget whose group id equals the event's refreshes; longValue()
        // compares the numbers rather than the Long objects.
        if (mItemGroup.getGroupId() != null && event != null & event.groupId != null) {
            if (mItemGroup.getGroupId().longValue() == event.groupId.longValue()) {
                updateData();
            }
        }
    }

    /**
     *   样式刷新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLaunchPadAppearanceStyleEvent(UpdateLaunchPadAppearanceStyleEvent event) {
        // Style events are matched by layout id, so every widget on the same layout takes the new
        // style.
        if (event != null && event.layoutId != null && mLayoutId != null
                && event.layoutId.longValue() == mLayoutId.longValue()) {
            mAppearanceStyle = event.appearanceStyle;
            onAppearanceStyleUpdate();
        }
    }

    /**
     * Empty hook; subclasses restyle their views here when mAppearanceStyle changes.
     */
    public void onAppearanceStyleUpdate() {

    }

    /**
     * Clearing mView means a later getView would inflate a new view and register on EventBus
     * again.
     */
    public void onDestroy() {
        cancelUpdateData();
        EventBus.getDefault().unregister(this);
        mView = null;
    }

    /**
     * Empty by default; subclasses load their data and report progress through updateStatus.
     */
    public void updateData() {

    }

    public void cancelUpdateData() {

    }

    protected LaunchPadMoreAction mLaunchPadMoreAction;

    /**
     * Uses Context.getColor on API 23 and above, and the older Resources.getColor below it.
     */
    private int getColor(int res) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getColor(res);
        }
        return TaltevoApp.getResources().getColor(res);
    }
    private int mIndicatorBackgroundColor;
    private int mLoadingIndicatorColor;
    private int mLoadingIndicatorTextColor;

    /**
     * Example: a separator flag other than TrueOrFalseFlag.FALSE's code with a separator height of
     * 10 gives height 10, used for the divider and as the bottom margin of content and indicator
     * so they end above it; a FALSE flag gives 0.
     */
    private void initView() {

        int separatorFlag = 0;
        int separatorHeight = 0;

        if (mItemGroup != null) {
            separatorFlag = mItemGroup.getSeparatorFlag() == null ? 0 : mItemGroup.getSeparatorFlag().intValue();
            separatorHeight = mItemGroup.getSeparatorHeight() == null ? 0 : mItemGroup.getSeparatorHeight().intValue();
            mInstanceConfig = mItemGroup.getInstanceConfig() == null ? "" : GsonHelper.toJson(mItemGroup.getInstanceConfig());
        }

        // 分割线
        int height = 0;
        if (separatorFlag != TrueOrFalseFlag.FALSE.getCode().byteValue()) {
            height = separatorHeight;
        }

        // Created only once, so the height from the first initView call stays for the life of the
        // widget.
        if (mBottomDivider == null) {
            mBottomDivider = new Divider(mContext, mLayoutInflater, height);
        }

        RelativeLayout.LayoutParams dividerLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dividerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        // Parent check keeps repeated bindData calls from adding the divider twice.
        if (mBottomDivider.getView().getParent() == null) {
            mRoot.addView(mBottomDivider.getView(), dividerLP);
        }

        //content
        RelativeLayout.LayoutParams contentLP = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        contentLP.bottomMargin = height;
        contentLP.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        mContentLayout.setLayoutParams(contentLP);

        // 加载loading
        if (mLoadingIndicatorView != null && mLoadingIndicatorView.getView() != null) {
            // Applies only when the indicator already exists, for example from
            // configLoadingIndicatorStyle or an earlier bindData, because initView runs before
            // getView creates it.
            RelativeLayout.LayoutParams loadingLP = (RelativeLayout.LayoutParams) mLoadingIndicatorView.getView().getLayoutParams();
            loadingLP.bottomMargin = height;
            loadingLP.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mLoadingIndicatorView.getView().setLayoutParams(loadingLP);
        }

        // config
        int alpha = 255;
        int color = ContextCompat.getColor(mContext, mDefaultRootBackgroundColor);
        LaunchPadWidgetConfig launchPadWidgetConfig;
        try {
            launchPadWidgetConfig = mInstanceConfig == null ? null : GsonHelper.fromJson(mInstanceConfig, LaunchPadWidgetConfig.class);

            if(launchPadWidgetConfig != null) {
                String backgroundColor = launchPadWidgetConfig.getBackgroundColor();
                String bg = backgroundColor;

                float backgroundAlpha = launchPadWidgetConfig.getBackgroundAlpha();
                // Example: a backgroundAlpha of 0.5 gives (int) 127.5, which is 127.
                alpha = (int) (backgroundAlpha * 255);

                // The literal text "null" is skipped, and a color like "FF0000" becomes "#FF0000"
                // before parsing.
                if (backgroundColor != null && !backgroundColor.equalsIgnoreCase("null")) {
                    if (!bg.startsWith("#")) {
                        backgroundColor = "#" + backgroundColor;
                    }
                    color = Color.parseColor(backgroundColor);
                }
            }
        } catch (Exception e) {
            // If parseColor throws, the color stays at its default but an alpha already read from
            // the config is kept.
            e.printStackTrace();
        }

        //获取配置背景色
        if (TaltevoApp.getBaseConfig().getNamespace() != 999922) {
            mRoot.setBackgroundColor(color);
            // Alpha is set on the ColorDrawable created by setBackgroundColor, so it must follow
            // that call.
            mRoot.getBackground().setAlpha(alpha);
        }
    }

    /**
     * 创建视图
     *
     * @return 新创建的视图
     */
    public abstract View newView();

    /**
     * Returns the root, not the subclass view; the content view is created, added and registered
     * on EventBus only while mView is null.
     */
    public View getView() {

        if (mView == null) {
            mView = newView();
            // Clears EventBus's cached subscriber lookup before registering this instance.
            EventBus.clearCaches();
            EventBus.getDefault().register(this);

            mContentLayout.addView(mView);
            if (mHiddenInitial) {
                hide();
            } else {
                show();
            }
        }

        // Created once with full width; getView skips this if configLoadingIndicatorStyle already
        // made an indicator.
        if (mLoadingIndicatorView == null) {
            mLoadingIndicatorView = new LoadingIndicatorView(mContext, mLayoutInflater);
            mLoadingIndicatorView.setOnRetryListener(this);
            if (mLoadingIndicatorView.getView().getParent() == null) {
                mRoot.addView(mLoadingIndicatorView.getView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        return mRoot;
    }

    /**
     * Called by bindData after getView, so the subclass's views already exist.
     */
    public abstract void bindView();

    /**
     * 数据绑定
     *
     * @param bean
     */
    public void bindData(int launchPadType, Long layoutId, ItemGroupDTO bean) {
        // Order matters: initView needs mItemGroup, and getView must build the views before
        // bindView fills them.
        mLaunchPadType = launchPadType;

        mLayoutId = layoutId;
        mItemGroup = bean;

        initView();

        getView();

        bindView();
    }

    /**
     * Same path as the style event, but with no layout id check.
     */
    public void setAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
        onAppearanceStyleUpdate();
    }

    /**
     * 显示标题
     *
     * @param onClickListener
     */
    protected void configAndShowTitleView(LaunchPadTitleViewController.OnClickListener onClickListener) {
        // Shows both the title and the footer.
        configAndShowTitleView(true, true, onClickListener);
    }

    /**
     * 显示标题
     *
     * @param onClickListener
     */
    protected void configAndShowTitleView(boolean isShowTitleView, boolean isShowTitleFooterView, LaunchPadTitleViewController.OnClickListener onClickListener) {
        // Each call builds a new controller from the current item group, replacing the one from
        // any earlier call.
        mLaunchPadTitleViewController = new LaunchPadTitleViewController(mItemGroup, mLayoutInflater);
        mLaunchPadTitleViewController.setOnClickListener(onClickListener);

        // title
        if (isShowTitleView) {
            View titleView = mLaunchPadTitleViewController.getTitleView();
            if (titleView != null) {
                titleView.setTag(mTitleViewTag);
                // Any earlier title is removed by tag and the new one goes to index 0, above the
                // content view.
                mContentLayout.removeView(mContentLayout.findViewWithTag(mTitleViewTag));
                mContentLayout.addView(titleView, 0);
            }
        }

        if (isShowTitleFooterView) {
            View footerView = mLaunchPadTitleViewController.getFooterView();
            if (footerView != null) {
                footerView.setTag(mFooterViewTag);
                mContentLayout.removeView(mContentLayout.findViewWithTag(mFooterViewTag));
                // The footer goes after every existing child, below the content view.
                mContentLayout.addView(footerView, mContentLayout.getChildCount());
            }
        }
    }

    /**
     *  loading 样式
     * @param indicatorBackgroundColor
     * @param indicatorColor
     * @param indicatorTextColor
     */
    public void configLoadingIndicatorStyle(int indicatorBackgroundColor, int indicatorColor, int indicatorTextColor) {
        mIndicatorBackgroundColor = indicatorBackgroundColor;
        mLoadingIndicatorColor = indicatorColor;
        mLoadingIndicatorTextColor = indicatorTextColor;

        // Creates and adds the indicator if none exists yet, so the colors can be set before
        // getView runs.
        if (mLoadingIndicatorView == null) {
            mLoadingIndicatorView = new LoadingIndicatorView(mContext, mLayoutInflater);
            mLoadingIndicatorView.setOnRetryListener(this);
            mRoot.addView(mLoadingIndicatorView.getView());
        }

        mLoadingIndicatorView.setBackgroundColor(mIndicatorBackgroundColor);
        mLoadingIndicatorView.setIndicatorColor(mLoadingIndicatorColor);
        mLoadingIndicatorView.setTextColor(mLoadingIndicatorTextColor);
    }

    /**
     * Changes only the root; the content layout's visibility is handled separately by
     * setVisibility.
     */
    public void show() {
        if (mRoot != null) {
            if (mRoot.getVisibility() != View.VISIBLE) {
                mRoot.setVisibility(View.VISIBLE);
            }

            if (mOnVisibilityChangedListener != null) {
                mOnVisibilityChangedListener.onVisibilityChanged(true);
            }
        }
    }

    public void hide() {
        if (mRoot != null) {
            if (mRoot.getVisibility() != View.GONE) {
                mRoot.setVisibility(View.GONE);
            }
            if (mOnVisibilityChangedListener != null) {
                mOnVisibilityChangedListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * EMPTY hides the root when mHiddenInEmpty, otherwise shows content; LOADING and LOAD_FAILED
     * hide content behind the spinner or the message; LOAD_FINISHED shows content and hides the
     * indicator.
     */
    public void updateStatus(@Status int status) {
        this.mCurrentStatus = status;
        switch (mCurrentStatus) {
            case Status.EMPTY:
                if (mHiddenInEmpty) {
                    hide();
                } else {
                    show();
                    setVisibility(View.VISIBLE);
                    if (mLoadingIndicatorView != null) {
                        mLoadingIndicatorView.hide();
                    }
                }
                notifyDataLoadFinished();
                break;
            case Status.LOADING:
                show();
                setVisibility(View.GONE);
                if (mLoadingIndicatorView != null) {
                    mLoadingIndicatorView.showIndicator();
                }
                break;
            case Status.LOAD_FINISHED:
                show();
                setVisibility(View.VISIBLE);
                if (mLoadingIndicatorView != null) {
                    mLoadingIndicatorView.hide();
                }
                notifyDataLoadFinished();
                break;
            case Status.LOAD_FAILED:
                show();
                setVisibility(View.GONE);
                if (mLoadingIndicatorView != null) {
                    mLoadingIndicatorView.showMsg();
                }
                notifyDataLoadFinished();
                break;
        }
    }

    @Override
    public void onRetry() {
        // The status is set first so the spinner shows before updateData starts loading.
        updateStatus(Status.LOADING);
        updateData();
    }

    /**
     * 切换内容显示隐藏用
     *
     * @param visibility
     */
    private void setVisibility(int visibility) {
        // Toggles only the content layout, leaving the root and the indicator as they are.
        if (mContentLayout != null && mContentLayout.getVisibility() != visibility) {
            mContentLayout.setVisibility(visibility);
        }
    }

    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return mOnVisibilityChangedListener;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        this.mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    public OnDataLoadListener getOnDataLoadListener() {
        return mOnDataLoadListener;
    }

    public void setOnDataLoadListener(OnDataLoadListener onDataLoadListener) {
        this.mOnDataLoadListener = onDataLoadListener;
    }

    private void notifyDataLoadFinished() {
        if (mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }

    /**
     * The constructor sets a default per namespace, and this call replaces it.
     */
    public void setContentBackgroundColor(int color) {
        if (mContentLayout != null) {
            mContentLayout.setBackgroundColor(color);
        }
    }

    public void setContentBackgroundDrawable(Drawable drawable) {
        if (mContentLayout != null) {
            mContentLayout.setBackgroundDrawable(drawable);
        }
    }
}
