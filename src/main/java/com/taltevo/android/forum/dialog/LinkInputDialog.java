/*
 * Bottom-anchored dialog that collects a link URL and a display name and hands both to an
 * OnLinkDialogClickListener. Every constructor calls init(), which configures the window and then
 * builds the content through createView(). One shared TextWatcher keeps the send button enabled
 * only while both fields hold text. Pressing send checks the URL prefix unless the post state is
 * 2, then dismisses the dialog and reports both strings. Any dismissal hides the soft keyboard,
 * and show() widens the window to full width once it is on screen.
 */
package com.taltevo.android.forum.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;

public class LinkInputDialog extends Dialog {

    private Context mContext;
    private OnLinkDialogClickListener mListener;
    private int mPostState;
    private String mHttp;
    private String mHttpName;

    private EditText etLinkInputHttp;
    private EditText etLinkInputName;
    private TextView tvCancel;
    private TextView tvSend;

    /**
     * Shared by both fields, so an edit in either one re-reads both values. Send is enabled and
     * given the active colour only when neither is empty; for example, a filled URL with a blank
     * name leaves it disabled.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String http = etLinkInputHttp.getText().toString();
            String name = etLinkInputName.getText().toString();
            if (!Utils.isEmpty(http) && !Utils.isEmpty(name)) {
                tvSend.setEnabled(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_134));
            } else {
                tvSend.setEnabled(false);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_137));
            }
        }
    };

    /**
     * Only this constructor stores the listener, state and prefill values. They must be assigned
     * before init(), because createView() reads them.
     */
    public LinkInputDialog(Context context, OnLinkDialogClickListener listener, int state,String http,String name) {
        super(context);

        this.mContext = context;
        this.mListener = listener;
        this.mPostState = state;
        this.mHttp = http;
        this.mHttpName = name;
        init();
    }

    /**
     * Leaves the listener, state and prefills at their field defaults, so send never reaches a
     * callback and only dismisses once the URL passes the prefix check.
     */
    public LinkInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    protected LinkInputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }

    private void init() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.x = 0; //这里x轴位置
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        Window window = getWindow();
        // requestFeature must run before setContentView, which createView() calls next, or Android
        // rejects the request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
        // Runs for every dismissal path (send, cancel, back), so the keyboard opened for the
        // fields does not stay up after the dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 关闭软键盘
                final InputMethodManager m = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(etLinkInputHttp.getWindowToken(), 0);
            }
        });
    }

    private void createView() {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_link_input, null, false);
        setContentView(view);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSend = view.findViewById(R.id.tv_send);
        etLinkInputHttp = view.findViewById(R.id.et_link_input_http);
        etLinkInputName = view.findViewById(R.id.et_link_input_name);
        // The watchers are attached before the prefill below, so setText runs the watcher and sets
        // the send button's state for the given values.
        etLinkInputHttp.addTextChangedListener(textWatcher);
        etLinkInputName.addTextChangedListener(textWatcher);
        etLinkInputHttp.setSelection(etLinkInputHttp.getText().length());

        if(!Utils.isEmpty(mHttp)){
            etLinkInputHttp.setText(mHttp);
            etLinkInputHttp.setSelection(mHttp.length());
        }

        if(!Utils.isEmpty(mHttpName)){
            etLinkInputName.setText(mHttpName);
            etLinkInputName.setSelection(mHttpName.length());
        }

        // In state 2 the URL cannot be edited, and the send handler skips its prefix check.
        if(mPostState == 2){
            etLinkInputHttp.setEnabled(false);
        }

        tvSend.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String http = etLinkInputHttp.getText().toString();
                String name = etLinkInputName.getText().toString();
                if(mPostState != 2 && (!http.toLowerCase().startsWith("http") && !http.toLowerCase().startsWith("https"))){
                    ToastManager.show(getContext(),"链接格式不合理，需以http或https开头");
                }else {
                    // The dialog is dismissed first; the listener then receives the raw field
                    // text, untrimmed.
                    dismiss();
                    if(mListener != null){
                        mListener.onClick(http,name);
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Attributes are applied after super.show() so they act on the shown window. MATCH_PARENT
        // width with zero decor padding lets the dialog span the full screen width at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface OnLinkDialogClickListener{
        abstract public void onClick(String http, String name);
    }
}
