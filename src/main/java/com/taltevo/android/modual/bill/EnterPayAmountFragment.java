/*
 * Lets the user enter or confirm a payment amount for a bill, creates a bill order on the server
 * and then starts payment for it. The host activity's intent supplies the bill id, order type,
 * subject and a prefilled fee, which `onCreateView` reads before building the views. Pressing
 * apply validates the text and sends a `CreatePmBillOrderRequest` with this fragment as callback.
 * The returned order goes to `gotoPayModeChoosen`, which records the order number. Later
 * `PaymentNotifyEvent`s are matched against that number to show the payment result.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.rest.pm.CreatePmBillOrderRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderCommand;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;
import com.taltevo.rest.organization.pm.OrganizationOrderDTO;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterPayAmountFragment extends BaseFragment implements RestCallback {

	public static final String KEY_ORDER_TYPE = "order_type";
	public static final String KEY_SUBJECT = "subject";
	public static final String KEY_BODY = "body";
	public static final String KEY_TOTAL_FEE = "total_fee";
	public static final String KEY_BILL_ID = "bill_id";
	
	private String mOrderType;
	private String mSubject;
	private String mTotalFee;
	
	private View mView;
	private EditText mEtAmount;
	private SubmitButton mBtnApply;
	private String mOrderNo;
	private Long mBillId;

	/**
	 * Puts every value under the `KEY_` constants so that `parseArguments` can read them back from
	 * the host activity's intent rather than from fragment arguments.
	 */
	public static void actionActivityForResult(Fragment fragment, int requestCode
			, String orderType,String subject,String body,String totalFee ,Long billId) {
		Intent intent = new Intent(fragment.getContext(), FragmentLaunch.class);
		intent.putExtra("fragmentName", EnterPayAmountFragment.class.getName());
		intent.putExtra(KEY_ORDER_TYPE, orderType);
		intent.putExtra(KEY_SUBJECT, subject);
		intent.putExtra(KEY_BODY, body);
		intent.putExtra(KEY_TOTAL_FEE, totalFee);
		intent.putExtra(KEY_BILL_ID, billId);
		fragment.startActivityForResult(intent, requestCode);

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
		// Until an order has been created `mOrderNo` is empty, so every event is ignored. After
		// that, only events for this fragment's own order are handled. Status 0 means success, -1
		// means failure, -2 is deliberately a no-op, and any other status is ignored.
		if (!TextUtils.isEmpty(mOrderNo) && mOrderNo.equals(event.getOrderNo())) {
			if (event.getStatus() == 0) {
				AlertDialog dialog = new AlertDialog.Builder(getActivity())
						.setMessage("你已支付成功")
						.setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							}
						}).create();
				// The dialog cannot be cancelled, so the activity only finishes through the
				// button, which always sets RESULT_OK first.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			} else if (event.getStatus() == -2) {

			} else if (event.getStatus() == -1) {//支付失败
				new AlertDialog.Builder(getActivity())
						.setMessage("支付失败，请重新再试")
						.setPositiveButton(R.string.known, null)
						.create().show();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_enter_pay_amount, null);
		setTitle(R.string.title_pay);
		// Must run before `initViews`, because `initViews` prefills the amount field from
		// `mTotalFee`.
		parseArguments();
		initViews();
		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/***************************************>>>listener<<<**************************************/

	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			if(v.getId() == R.id.btn_apply) {
				// Invalid input stops here, after `checkInput` has already shown a toast, so no
				// request is sent.
				if(!checkInput()) 
					return;
				
				CreatePmBillOrder();
			}
		}
	};
	
	
	/***************************************>>>method<<<****************************************/
	
	private void parseArguments() {
		mTotalFee = getActivity().getIntent().getStringExtra(KEY_TOTAL_FEE);
		// A missing bill id becomes 0 rather than null.
		mBillId = getActivity().getIntent().getLongExtra(KEY_BILL_ID,0);
		mOrderType = getActivity().getIntent().getStringExtra(KEY_ORDER_TYPE);
		mSubject = getActivity().getIntent().getStringExtra(KEY_SUBJECT);
	}
	
	private void initViews() {
		if(null == mView) {
			return;
		}

		mEtAmount = (EditText) mView.findViewById(R.id.et_amount);
		mEtAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s == null) {
					return;
				}

				// Normalizes leading zeros as the user types. For example, "05" becomes "5", "000"
				// becomes "0" and "012." becomes "12.", while "0." and "0.5" are left alone. Each
				// `setText` fires this watcher again, and the recursion ends because normalized
				// text no longer matches any branch.
				if (!Utils.isNullString(s.toString())) {
					String text = s.toString();
					if (text.endsWith(".")) {
						// Drop leading zeros from the integer part, keep the trailing dot
						if (text.startsWith("0") && text.length() > 2) {
							mEtAmount.setText(Integer.parseInt(text.substring(0, text.length() - 1)) + ".");
							// Replacing the text resets the cursor, so it is moved back to the
							// end.
							mEtAmount.setSelection(mEtAmount.getText().length());
						}
					} else if (text.startsWith("0") && !text.startsWith("0.") && text.length() > 1) {
						while (text.startsWith("0")) {
							// Each pass removes one leading zero.
							text = text.replaceAll("^0", "");
						}
						mEtAmount.setText(Utils.isNullString(text) ? "0" : text);
						mEtAmount.setSelection(mEtAmount.getText().length());
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		if(!Utils.isNullString(mTotalFee)) {
			// Currency signs are stripped so the field holds only the number, e.g. "￥12.50"
			// becomes "12.50".
			mEtAmount.setText(mTotalFee.replace("$","").replaceAll("￥",""));
			mEtAmount.setSelection(mEtAmount.getText().length());
		}

		mBtnApply = (SubmitButton) mView.findViewById(R.id.btn_apply);

		mBtnApply.setOnClickListener(mMildClickListener);
	}
	
	private boolean checkInput() {
		String amount = mEtAmount.getText().toString();
		if(Utils.isNullString(amount)) {
			ToastManager.showToastShort(getActivity(), R.string.toast_pay_amount_empty);
			return false;
		}else if(amount.contains(".") && amount.indexOf(".") < ((amount.length()-1) - 2)){
			ToastManager.showToastShort(getActivity(), R.string.toast_pay_two_decimal_places);
			return false;
		}
		return true;
	}
	
	/**
	 * Text that passes `checkInput` but is not a number, such as ".", yields 0 here instead of
	 * throwing.
	 */
	private double getAmount() {
		String amountStr = mEtAmount.getText().toString();
		double amount = 0;
		try {
			amount = Double.parseDouble(amountStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return amount;
	}
	
	private void CreatePmBillOrder(){
		
		CreatePmBillOrderCommand command = new CreatePmBillOrderCommand();
		// `BigDecimal.valueOf` goes through `Double.toString`, so a typed 12.5 is sent as 12.5
		// rather than as its binary expansion.
		command.setAmount(BigDecimal.valueOf(getAmount()));
		command.setBillId(mBillId);
		command.setDescription(mSubject);
		CreatePmBillOrderRequest request = new CreatePmBillOrderRequest(getActivity(),command);
		// Results come back through `onRestComplete`, `onRestError` and `onRestStateChanged`
		// below.
		request.setRestCallback(this);
		executeRequest(request.call());
	}
	
	private void gotoPayModeChoosen(OrganizationOrderDTO dto) {
		if(null != dto) {
			// Stored before paying, so that a `PaymentNotifyEvent` arriving for this order can be
			// recognised. A null order does nothing.
			mOrderNo = dto.getOrderNo();
			ZlPayOrderInfoDTO payDTO = new ZlPayOrderInfoDTO();
			payDTO.orderType = mOrderType;
			payDTO.subject = dto.getName();
			payDTO.body = dto.getDescription();
			// The fee comes from the server's order amount, not from the typed text.
			payDTO.totalFee = String.valueOf(dto.getAmount());
			payDTO.orderNo = dto.getOrderNo();
			payDTO.signature = dto.getSignature();
			payDTO.appKey = dto.getAppKey();
			payDTO.timestamp = dto.getTimestamp();
			payDTO.randomNum = dto.getRandomNum();
			ZlPayManager.getInstance().pay(getActivity(), payDTO);
		}
	}
	
	/*****************************************>>>Network<<<*************************************/

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		// Resets the button to the same state used for DONE and QUIT, whatever the response type.
		mBtnApply.updateState(1);
		if(response instanceof CreatePmBillOrderRestResponse){
			CreatePmBillOrderRestResponse response2 = (CreatePmBillOrderRestResponse) response;
			gotoPayModeChoosen(response2.getResponse());
		}
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int error, String message) {
		// Resets the button here as well, so a failed request leaves apply usable again.
		mBtnApply.updateState(1);
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState){
		switch (restState) {
			case RUNNING:
				// State 2 is applied while the request runs, and state 1 is restored when it ends
				// or quits.
				mBtnApply.updateState(2);
				break;
			case DONE:
			case QUIT:
				mBtnApply.updateState(1);
				break;

			default:
				break;
		}
	}
	
}
