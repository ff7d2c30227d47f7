/*
 * Shows a bottom sheet that lists payment methods, lets the user pick one and reports either the
 * choice or a cancel to an OnConfirmListener. The constructor picks a default method, builds the
 * window and views, wires the clicks, then fills in the amount and description for that default.
 * PayTypeAdapter renders the rows and calls onPayTypeChoose on each tap, which updates
 * mCurrentPayMethod, the state that confirmPay later reads. Confirm may first show an extra alert.
 * The dialog stays open after confirming, and the caller can change the submit button through
 * setButtonStatus.
 */
package com.taltevo.android.pay.v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 确认支付弹窗
 */
public class PayConfirmDialog extends Dialog implements PayTypeAdapter.OnPayTypeListener {
    private Window mWindow;
    private TextView mtvTitle;
    private TextView mTvAmount;
    private TextView mTvServiceCharge;

    private OnConfirmListener mOnConfirmListener;
    private SubmitMaterialButton mSubmitButton;
    /**
     * Routes taps on the two buttons. Cancel dismisses and calls onCancel itself, because
     * dismiss() does not fire the OnCancelListener registered in initListeners, so the listener
     * hears one cancel per tap.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_cancel) {
                dismiss();
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onCancel();
                }
            } else if (id == R.id.btn_confirm) {
                confirmPay();
            }
        }
    };

    private List<PayMethod> mPayMethods;
    private RecyclerView mRecyclerView;
    private PayTypeAdapter mAdapter;
    /**
     * The method shown as checked and passed on confirm; it stays null until a usable default is
     * found or the user taps a row.
     */
    private PayMethod mCurrentPayMethod;
    private boolean mCanDismiss = true;

    /**
     * Picks as the default the first method that can be chosen: one without a wallet, or a wallet
     * whose balance covers the amount (PayTypeAdapter's rule, a null amount or balance counting as
     * 0). When none can be chosen, none is picked: the amount stays blank and confirm does nothing.
     * A null list is not supported here.
     */
    public PayConfirmDialog(Context context, List<PayMethod> payMethods) {
        super(context);
        this.mPayMethods = payMethods;
        if (CollectionUtils.isNotEmpty(mPayMethods)) {
            for (PayMethod method : mPayMethods) {
                if (method.walletDTO == null || (method.payMethodDTO.getPaidAmount() == null ? 0L : method.payMethodDTO.getPaidAmount())
                        <= (method.walletDTO.getBalanceAmount() == null ? 0L : method.walletDTO.getBalanceAmount())) {
                    mCurrentPayMethod = method;
                    break;
                }
            }
        }
        initViews();
        initListeners();

        // Runs after initViews so the amount and description views exist; it fills them for the
        // default method, if any, as if the user had tapped it.
        if (mCurrentPayMethod != null) {
            onPayTypeChoose(mCurrentPayMethod);
        }
    }

    private void initViews() {
        mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.layout_pay_confirm_dialog);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setWindowAnimations(R.style.TranslateFromBottom);

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = DensityUtils.displayWidth(getContext());
        // Integer math multiplies before dividing, so a display 1920 pixels high gives a sheet
        // 1440 pixels high.
        params.height = DensityUtils.displayHeight(getContext()) * 3 / 4;
        params.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(params);

        // Outside taps do not close the sheet, but the back key still cancels it, and that cancel
        // reaches the listener set in initListeners.
        setCanceledOnTouchOutside(false);

        mtvTitle = (TextView) this.findViewById(R.id.tv_title);
        mtvTitle.setText(R.string.title_pay_confirm);

        mTvAmount = (TextView) this.findViewById(R.id.tv_amount);
        mTvServiceCharge = (TextView) this.findViewById(R.id.tv_service_charge);
        mRecyclerView = this.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PayTypeAdapter(getContext(), mPayMethods);
        // The adapter gets the same default so its check mark matches the amount shown. The
        // adapter's constructor also writes 0 into any null paid amount or balance on this shared
        // list.
        mAdapter.setCheckedPayMethod(mCurrentPayMethod);
        mRecyclerView.setAdapter(mAdapter);

        mSubmitButton = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
    }

    @Override
    public void dismiss() {
        // Resets the slide animation before the window closes so it leaves the way it came in.
        mWindow.setWindowAnimations(R.style.TranslateFromBottom);
        super.dismiss();
    }

    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        mAdapter.setOnPayTypeListener(this);

        // Fires for cancels made through the dialog framework, such as the back key, and only
        // while mCanDismiss is true.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mCanDismiss && mOnConfirmListener != null) {
                    mOnConfirmListener.onCancel();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void onPayTypeChoose(PayMethod payMethod) {
        // Called by the adapter on each row tap and once by the constructor for the default, so
        // confirmPay always sends the method last shown on screen.
        mCurrentPayMethod = payMethod;

        // A null amount is written back as 0 on the shared PayMethod, so later reads here and in
        // the adapter see 0.
        if (mCurrentPayMethod.payMethodDTO.getPaidAmount() == null) {
            mCurrentPayMethod.payMethodDTO.setPaidAmount(0L);
        }
        // Amounts are in hundredths: 1250 becomes 12.5 and 100 becomes 1.0, as String.valueOf
        // prints a float.
        mTvAmount.setText(getContext().getString(R.string.pay_account, String.valueOf(mCurrentPayMethod.payMethodDTO.getPaidAmount() * 1.0f / 100f)));
        // The views persist across picks, so the description line is hidden when the new method
        // has none and shown again when it has one.
        if (Utils.isNullString(mCurrentPayMethod.payMethodDTO.getDescription())) {
            mTvServiceCharge.setVisibility(View.GONE);
        } else {
            mTvServiceCharge.setText(mCurrentPayMethod.payMethodDTO.getDescription());
            mTvServiceCharge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes a state to the submit button; nothing in this dialog changes that state itself.
     */
    public void setButtonStatus(int buttonStatus) {
        if (mSubmitButton != null) {
            mSubmitButton.updateState(buttonStatus);
        }
    }

    private void confirmPay() {
        if (mCurrentPayMethod == null) {
            return;
        }

        // Without alert text the choice goes straight to the listener. Otherwise a second dialog
        // asks first, and its negative button only closes that alert.
        if (Utils.isNullString(mCurrentPayMethod.payMethodDTO.getAlertInfo())) {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(mCurrentPayMethod);
            }
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(mCurrentPayMethod.payMethodDTO.getAlertInfo())
                    .setNegativeButton(R.string.button_think_again, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads mCurrentPayMethod when the button is pressed, not when the
                            // alert was built.
                            if (mOnConfirmListener != null) {
                                mOnConfirmListener.onConfirm(mCurrentPayMethod);
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(PayMethod payMethod);

        void onCancel();
    }

}
