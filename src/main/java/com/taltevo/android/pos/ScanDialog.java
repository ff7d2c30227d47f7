package com.taltevo.android.pos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taltevo.android.R;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;

/**
 * Shown while the page waits for a hardware (keyboard) scanner: the scanner types the code as key
 * presses ending with Enter; the code is then sent back to the page's JS call and the dialog
 * closes. Cancelling it (back key) cancels the call.
 */
public class ScanDialog extends ProgressDialog {

    private final StringBuilder mCode = new StringBuilder();
    private JsContext mJsContext;

    public ScanDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.pos_scan_waiting));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mJsContext != null) {
                    mJsContext.cancel();
                }
            }
        });
    }

    /** The JS call that receives the scanned code. */
    public void setJsContext(JsContext jsContext) {
        mJsContext = jsContext;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through as usual, so the dialog can be cancelled.
            return super.dispatchKeyEvent(event);
        }
        // Only key releases count. Downs and repeats are consumed, so each character is taken
        // once.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Enter with nothing scanned is ignored, and the dialog stays open.
            if (mCode.length() > 0) {
                String code = mCode.toString();
                // Cleared before the callback, so a reused dialog starts with an empty code.
                mCode.setLength(0);
                if (mJsContext != null) {
                    JSONObject result = new JSONObject();
                    result.put("code", code);
                    mJsContext.success(result);
                }
                dismiss();
            }
            return true;
        }
        int ch = event.getUnicodeChar();
        // getUnicodeChar gives 0 for keys with no character and a negative value for dead keys;
        // both are dropped.
        if (ch > 0 && !Character.isISOControl(ch)) {
            mCode.append((char) ch);
        }
        return true;
    }
}
