/*
 * A full-screen popup anchored at the bottom that asks whether to resubmit an approval and reports
 * the answer through OnDismissListener. show resets the answer to false and dims the activity
 * window to half alpha. Taps on confirm, cancel or the container call dismiss with true or false,
 * which stores the answer before closing. The popup's own dismiss callback restores full alpha and
 * passes on the stored answer, so a dismissal by outside touch or the back key reports false. The
 * constructor builds and wires everything, so show can be called right away.
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAApprovalResubmitPopupWindow {
    private Activity activity;

    private PopupWindow mPopupWindow;
    private View mRoot;
    private RelativeLayout mRlContainer;
    private TextView mTvConfire;
    private TextView mTvCancel;
    private OnDismissListener mOnDismissListener;

    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId()==R.id.rl_container) {
                dismiss(false);
            }else if(v.getId()==R.id.tv_confirm) {
                dismiss(true);
            }else if(v.getId()==R.id.tv_cancel) {
                dismiss(false);
            }
        }
    };
    /**
     * The answer handed to the listener. Each show resets it to false, and dismiss(boolean) sets
     * it just before closing.
     */
    private boolean confire;

    public OAApprovalResubmitPopupWindow(Activity activity) {
        this.activity = activity;
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_approval_resubmit, null);
        mRlContainer = mRoot.findViewById(R.id.rl_container);
        mTvConfire = mRoot.findViewById(R.id.tv_confirm);
        mTvCancel = mRoot.findViewById(R.id.tv_cancel);

        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background, together with outside-touchable and focusable, lets taps
        // outside the popup and the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    private void initListener() {
        // Every way of closing passes through here, so the window's dimming is always undone
        // before the caller hears the answer.
        mPopupWindow.setOnDismissListener(()->{
            setBackgroundAlpha(1);
            if(mOnDismissListener!=null){
                mOnDismissListener.onDismiss(confire);
            }
        });
        mRlContainer.setOnClickListener(listener);
        mTvConfire.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);
    }



    public void show() {
        // Cleared so an answer from an earlier showing cannot leak into this one.
        confire=false;
        mPopupWindow.showAtLocation(mRoot, Gravity.BOTTOM|Gravity.LEFT, 0, 0);
        // 1f-.5f is 0.5, which passes the range check in setBackgroundAlpha and turns on
        // FLAG_DIM_BEHIND.
        setBackgroundAlpha(1f-.5f);
    }

    /**
     * Ignores values outside 0..1. Exactly 1 clears the dim flag and anything lower, such as 0.5,
     * sets it. The attributes are then reapplied so the window picks up the change.
     */
    private void setBackgroundAlpha(float f) {
        if (f < 0 || f > 1) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        if (lp.alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * The answer is stored before dismissing because the popup's dismiss listener reads it
     * synchronously.
     */
    public void dismiss(boolean confire) {
        this.confire = confire;
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    private void initData() {

    }

    public interface OnDismissListener {
        void onDismiss(boolean confire);
    }
}
