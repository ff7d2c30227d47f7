/*
 * Shows a centered card with a header icon, a title, a message, a submit button and a close icon,
 * used for a pass or warning notice. The constructor sets up the window, inflates the layout,
 * caches its views and then wires the two buttons, so every setter can be called right after
 * construction. Submit calls the optional OnSubmitClickListener and then dismisses; close only
 * dismisses.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchComfirnDialog extends Dialog {

    /**
     * The two values that setDialogType accepts; each one selects a header icon.
     */
    public static final int PASS     = 0x0;
    public static final int WARNING  = 0x1;

    /**
     * Source-only retention lets lint check arguments to setDialogType at no runtime cost.
     */
    @IntDef({PASS, WARNING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {}

    private View mView;
    private ImageView mIvHeaderLogo;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSubmit;
    private ImageView mIvClose;

    private Context mContext;
    private OnSubmitClickListener mOnSubmitClickListenr;
    public PunchComfirnDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        Window window = getWindow();
        // requestFeature must come before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_punch_dash_board, null);
        // The card is at least 275 dp wide, converted to pixels, and spans the window width with
        // its height wrapped to content.
        mView.setMinimumWidth(StaticUtils.dpToPixel(275));
        setContentView(mView , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIvHeaderLogo = (ImageView) mView.findViewById(R.id.iv_header_logo);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvContent = (TextView) mView.findViewById(R.id.tv_content);
        mTvSubmit = (TextView) mView.findViewById(R.id.tv_submit);
        mIvClose = (ImageView) mView.findViewById(R.id.iv_close);
    }

    private void initListener() {
        mTvSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener runs before dismissal, so it sees the dialog still showing; without
                // a listener the button only closes the dialog.
                if (mOnSubmitClickListenr != null) {
                    mOnSubmitClickListenr.onSubmitClick(v);
                }
                dismiss();
            }
        });
        mIvClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
    }

    public void hideClose(){
        mIvClose.setVisibility(View.GONE);
    }

    public void showClose(){
        mIvClose.setVisibility(View.VISIBLE);
    }

    /**
     * This overload takes a String, so calls with a String land here and set the layout's title
     * text, not the window title, which FEATURE_NO_TITLE turns off.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
    
    public void setContent(String content) {
        mTvContent.setText(content);
    }
    
    public void setSubmitText(String submitText){
        mTvSubmit.setText(submitText);
    }

    public void hideSubmit(){
        mTvSubmit.setVisibility(View.GONE);
    }

    public void showSubmit(){
        mTvSubmit.setVisibility(View.VISIBLE);
    }

    public void setOnSubmitClickListenr(OnSubmitClickListener onSubmitClickListenr) {
        this.mOnSubmitClickListenr = onSubmitClickListenr;
    }

    /**
     * Any value other than PASS or WARNING leaves the current icon unchanged.
     */
    public void setDialogType(@DialogType int dialogType){
        switch(dialogType){
            case PASS:
                mIvHeaderLogo.setImageResource(R.drawable.punchclock_punch_punchtool_success_icon);
                break;
            case WARNING:
                mIvHeaderLogo.setImageResource(R.drawable.punchclock_punch_abnormalpunch_icon);
                break;
            default:
                break;
        }
    }
    private void initData() {
        
    }

    /**
     * Receives the submit view that was tapped.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(View view);
    }
}
