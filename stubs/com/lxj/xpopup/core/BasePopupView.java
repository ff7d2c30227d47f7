// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup drawn over the activity: its layout (getImplLayoutId) is inflated into it the first time
 * it shows, over a dim shade. A tap on the shade or back closes it. With an anchor (atView) it
 * opens right below the anchor and leaves what is above it usable.
 */
public abstract class BasePopupView extends FrameLayout {

    private View atView;
    private XPopupCallback callback;
    private boolean created;
    private boolean showing;
    protected View contentView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7F, 0, 0, 0));
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Used by XPopup.Builder: the anchor (or null) and the callback (or null). */
    public void applyBuilder(View atView, XPopupCallback callback) {
        this.atView = atView;
        this.callback = callback;
    }

    /** The popup's layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Once, after the layout is inflated. */
    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Inflates the layout into this view; the content keeps taps from reaching the shade. */
    protected void initPopupContent() {
        if (getImplLayoutId() == 0) {
            return;
        }
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = new LayoutParams(contentView.getLayoutParams() != null
                ? contentView.getLayoutParams() : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lp.gravity = atView != null ? Gravity.TOP : Gravity.CENTER;
        contentView.setClickable(true);
        addView(contentView, lp);
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || showing) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (atView != null) {
            int[] anchor = new int[2];
            int[] root = new int[2];
            atView.getLocationInWindow(anchor);
            decor.getLocationInWindow(root);
            lp.topMargin = anchor[1] - root[1] + atView.getHeight();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        beforeShow();
        if (callback != null) {
            callback.beforeShow();
        }
        // The popup appears at once; XPopup animates it in instead.
        decor.addView(this, lp);
        showing = true;
        requestFocus();
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // Removed at once, so onDismiss runs right away; XPopup animates it out first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (callback != null) {
                    callback.onBackPressed();
                }
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
