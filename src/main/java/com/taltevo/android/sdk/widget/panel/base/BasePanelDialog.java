/*
 * Keeps the settings and showing state of a panel dialog and tracks its state through the default
 * EventBus. Each instance takes a random int flag and registers on the bus in the constructor, and
 * again in show if it was removed. It reacts only to expanded, collapsed and top-fragment-created
 * events whose flag matches its own. Expanding sets isShowing and calls the status listener and
 * onShow; collapsing clears isShowing, calls onDismiss, drops the activity and unregisters.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// config the relative params
// for example :draggable backgroundColor
public abstract class BasePanelDialog<T> {

    protected Activity activity;

    protected boolean draggable;
    protected int mBackgroundColor;
    protected OnDialogStatusListener onDialogStatusListener;
    private OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;
    protected T panelFragmentBuilder;

    protected int flag;

    private boolean isShowing;

    public BasePanelDialog(Activity activity) {
        // A random int that tags every event this dialog posts or accepts, so several dialogs can
        // share one bus; two dialogs mix up only if their hashes collide.
        flag = UUID.randomUUID().hashCode();
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }


    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
        this.onDialogStatusListener = onDialogStatusListener;
    }

    public void setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
        this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
    }

    public void setPanelFragmentBuilder(T panelFragmentBuilder) {
        this.panelFragmentBuilder = panelFragmentBuilder;
    }

    public void show(Activity activity) {
        this.activity = activity;
        // A collapse unregisters the instance, so this check lets the same dialog be shown again
        // without registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public int getFlag() {
        return flag;
    }

    public boolean isShowing() {
        return isShowing;
    }

    //自身逻辑任意时刻都能调用
    public final void dismiss() {
        // Only posts a close request with this dialog's flag; isShowing and the callbacks change
        // here only in onPanelDialogCollapsedEvent.
        EventBus.getDefault().post(new ClosePanelDialogEvent(flag));
    }

    /**
     * 连续UI操作时使用 比如在A 跳B，延迟跳C，创建B成功时做的操作
     * @param panelFragment
     */
    protected void onCreated(BasePanelFragment panelFragment) {
        if (onTopPanelFragmentCreatedListener != null) {
            onTopPanelFragmentCreatedListener.onCreated(panelFragment);
        }
    }

    /**
     * dialog dismiss的时候会执行
     */
    protected void onDismiss() {

    }

    /**
     * dialog show的时候会执行
     */
    protected void onShow() {

    }

    // 收起的时候
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogCollapsedEvent(PanelDialogCollapsedEvent event) {
        if (event != null && event.getFlag() == flag) {
            isShowing = false;
            if (onDialogStatusListener != null) {
                onDialogStatusListener.onDismiss();
            }
            onDismiss();
            // The activity is cleared and the dialog unregistered only after the callbacks have
            // run, so the closed dialog holds no activity and gets no events until show registers
            // it again.
            activity = null;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    // 展开的时候
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogExpandedEvent(PanelDialogExpandedEvent event) {
        if (event != null && event.getFlag() == flag) {
            isShowing = true;
            if (onDialogStatusListener != null) {
                onDialogStatusListener.onShow();
            }
            onShow();
        }
    }

    // 顶层活页创建完成时回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTopPanelFragmentCreatedEvent(PanelBaseActivity.OnTopPanelFragmentCreatedEvent event) {
        if (event != null && event.getFlag() == flag && event.getFragment() != null) {
            onCreated(event.getFragment());
        }
    }
}
