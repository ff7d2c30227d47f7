/*
 * Hosts one configurable launchpad card. bindView parses the JSON instance config into a
 * CardExtension and gets a BaseContentView for its router from CardExtensionViewMapping. It then
 * places that view inside the layout_content frame, which newView must have created first. The
 * content view drives the card through the listener callbacks: it hides or shows the card and asks
 * for height changes, which are animated. The title's more action forwards to the same router.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.module.AccessControlType;

public class CardExtensionView extends LaunchPadBaseView implements BaseContentView.OnContentViewListener,
        LaunchPadTitleViewController.OnClickListener{
    private CardExtension mConfig;
    private BaseContentView mBaseContentView;
    private FrameLayout mLayoutContent;
    private View mContentView;
    /**
     * Height the content frame was last given, first the measured height from bindView and then
     * each animation frame; onViewUpdate animates from it.
     */
    private int mContentViewHeight;
    public CardExtensionView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_card_extension_view, null);
        mLayoutContent = (FrameLayout) mView.findViewById(R.id.layout_content);
        return mView;
    }

    @Override
    public void bindView() {
        // Without an item group nothing can be shown, so the card reports EMPTY and no title is
        // configured.
        if (mItemGroup == null) {
            updateStatus(Status.EMPTY);
            return;
        }
        updateStatus(Status.LOADING);

        if (mInstanceConfig != null) {
            try {
                // A parse failure is only logged; mConfig keeps its previous value, null on first
                // bind, and the check below then skips content creation.
                mConfig = GsonHelper.fromJson(mInstanceConfig, CardExtension.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The do/while(false) is a block that break can leave early; every exit still reaches
        // configAndShowTitleView.
        do {
            if (mConfig == null) {
                break;
            }


            mBaseContentView = CardExtensionViewMapping.getInstance().getViewByStyle(mContext, mLayoutInflater, mConfig.getRouter());
            // An unknown router still yields an UnSupportContentView; null comes back only when
            // reflective construction fails, which becomes LOAD_FAILED.
            if (mBaseContentView != null) {
                // Status is marked finished before the content is wired up; an exception in the
                // setup below turns it into LOAD_FAILED.
                updateStatus(Status.LOAD_FINISHED);
            } else {
                onException();
                break;
            }

            try {
                mBaseContentView.setLayoutId(mLayoutId);
                mBaseContentView.setItemGroup(mItemGroup);
                mBaseContentView.setCardExtension(mConfig);
                mBaseContentView.setOnContentViewListener(this);
                mContentView = mBaseContentView.getView();
                mBaseContentView.updateAppearanceStyle(mAppearanceStyle);
                mLayoutContent.addView(mContentView);
                // The content is measured at the container's width once it is known, with an
                // unspecified height. The measured height is the natural content height, and
                // onViewUpdate animates from it.
                measureContentView();
                mContentViewHeight = mContentView.getMeasuredHeight();
                // A colour supplied by the content is applied to both the card content and mRoot,
                // so the whole card shares it.
                if (mBaseContentView.getContentBackgroundColor() != null) {
                    setContentBackgroundColor(mBaseContentView.getContentBackgroundColor());
                    mRoot.setBackgroundColor(mBaseContentView.getContentBackgroundColor());
                }
            } catch (Exception e){
                e.printStackTrace();
                onException();
            }
        } while (false);
        // The title appears only when a content view exists and enables it; passing this routes
        // the title's more click to onViewMoreClicked.
        configAndShowTitleView(mBaseContentView != null && mBaseContentView.isTitleEnable(), true, this);
    }

    @Override
    public void updateData() {
        if (mBaseContentView != null) {
            mBaseContentView.refresh();
            updateStatus(Status.LOAD_FINISHED);
        } else {
            onException();
        }
    }

    @Override
    public void cancelUpdateData() {
        super.cancelUpdateData();
    }

    @Override
    public void onDestroy() {
        if (mBaseContentView != null) {
            mBaseContentView.destroy();
        }
        super.onDestroy();
    }

    private void onException() {
        updateStatus(Status.LOAD_FAILED);
    }

    private void measureContentView() {
        // Usable width is the frame width minus horizontal padding, e.g. 1080 - 32 - 32 = 1016
        // measured EXACTLY; before layout the result is 0 or less, so width is left UNSPECIFIED.
        int width = mLayoutContent.getWidth() - mLayoutContent.getPaddingLeft() - mLayoutContent.getPaddingRight();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void onViewHided() {
        hide();
    }

    @Override
    public void onViewShowed() {
        show();
    }

    @Override
    public void onViewUpdate() {
        //需要张台的需要动态改变高度
        measureContentView();
        int currentViewHeight = mContentView.getMeasuredHeight();
        // Animates over 300 ms from the stored height to the new measurement, e.g. 200 to 350,
        // writing each frame's value into the frame's layout height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mContentViewHeight, currentViewHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final int currentValue = (int) animator.getAnimatedValue();
                ELog.e(CardExtensionView.class.getSimpleName(),"currentValue");
                ViewGroup.LayoutParams layoutParams  = mLayoutContent.getLayoutParams();
                layoutParams.height = currentValue;
                mLayoutContent.requestLayout();
                // Storing each frame's value means an update arriving mid-animation starts from
                // the height currently shown instead of jumping.
                mContentViewHeight = currentValue;
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onViewMoreClicked() {
        if (mConfig != null) {
            // Opens the configured router through the module dispatcher with the LOGON access
            // control code.
            ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mConfig.getRouter());
        }
    }

    @Override
    public void onAppearanceStyleUpdate() {
        if (mBaseContentView != null) {
            mBaseContentView.updateAppearanceStyle(mAppearanceStyle);
        }
    }
}
