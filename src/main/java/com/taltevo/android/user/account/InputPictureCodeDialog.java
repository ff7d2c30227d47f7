package com.taltevo.android.user.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * Asks for the picture validation code before an SMS code is sent. A tap on the picture asks for
 * a new one; confirm hands the typed code to the listener.
 */
public class InputPictureCodeDialog extends Dialog {

    public interface OnClickListener {
        void onClickConfirm(String code);

        void onClickPicture();
    }

    private OnClickListener mListener;
    private NetworkImageView mIvPicture;
    private EditText mEtCode;
    private String mUrl;

    public InputPictureCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_picture_code);
        mIvPicture = findViewById(R.id.iv_picture_code);
        mEtCode = findViewById(R.id.et_picture_code);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnConfirm = findViewById(R.id.btn_confirm);

        mIvPicture.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPicture();
            }
        });
        btnCancel.setOnClickListener(v -> dismiss());
        // Confirm never dismisses the dialog. The listener decides whether to close it or to ask
        // for a new picture.
        btnConfirm.setOnClickListener(v -> {
            // The code is trimmed, so input made only of blanks counts as empty. It shows a toast
            // and keeps the dialog open.
            String code = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastManager.showToastShort(getContext(), R.string.picture_code_empty);
                return;
            }
            if (mListener != null) {
                mListener.onClickConfirm(code);
            }
        });
        // setUrl may have been called before onCreate, when there was no view to fill, so the
        // picture is loaded here.
        showPicture();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /** The picture's address; shown at once when the dialog is already built. */
    public void setUrl(String url) {
        mUrl = url;
        showPicture();
    }

    /**
     * Before onCreate there is no field yet, and this does nothing.
     */
    public void clearEdit() {
        if (mEtCode != null) {
            mEtCode.setText("");
        }
    }

    private void showPicture() {
        // The views exist only after onCreate. Before that, setUrl just stores the URL for
        // onCreate to show.
        if (mIvPicture != null) {
            RequestManager.applyPortrait(mIvPicture, R.drawable.bg_default_grey, mUrl);
        }
        if (mIvPicture != null) {
            mIvPicture.setVisibility(View.VISIBLE);
        }
    }
}
