/*
 * Shows a plate-number entry panel for a parking lot's temporary-card recharge, and only when the
 * lot's temp-fee flag says it is supported. setData stores the lot and requests the user's
 * verified cars. updateUI runs only once both the lot is set and the code view reports its edit
 * boxes loaded. It builds the keyboard helper and pre-fills a saved plate, or else the lot's
 * province and city. A later car list overrides that text with its first plate. Commit validates
 * the plate, saves it, broadcasts a ChangePlateNumberEvent and queries the fee, and the shared
 * ParkHandler's callbacks drive the button state and the result screen or dialog.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.activity.TempCardRechargeActivity;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingTempFeeRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarVerificationsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 车辆充值控件
 */
public class TempCardRechargeView extends BaseParkView implements KeyboardNumberUtil.OnCodeFinishListener {

    private VerificationCodeView mVerificationCodeView;
    private NumberKeyboardView mKeyboardView;
    /**
     * Host that supplies the shared number keyboard and receives the touch listener set in
     * initListener.
     */
    private KeyboardView keyboardView;
    private SubmitMaterialButton mSmbCommit;
    private TextView mTvSitchPlateNumber;

    private KeyboardNumberUtil mKeyboardUtil;

    /**
     * Set by the code view's load-end callback, and gates updateUI together with mParkingLotDTO so
     * it runs only after both the boxes exist and a lot is known, whichever comes first.
     */
    private boolean isViewInited;

    /**
     * Verified cars from the last list response; reset to null on each setData so a previous lot's
     * cars are not reused.
     */
    private List<ParkingCarVerificationDTO> list;

    private ParkingLotDTO mParkingLotDTO;

    /**
     * Plate captured at commit and reused when the fee result opens the recharge screen.
     */
    private String mPlateNumber;

    public TempCardRechargeView(Activity activity, KeyboardView keyboardView) {
        super(activity);
        this.keyboardView = keyboardView;
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.view_temp_card_recharge, null);
        initialize();
        return mView;
    }

    @Override
    public void setData(ParkingLotDTO dto) {
        mParkingLotDTO = dto;
        list = null;
        boolean isSupport = dto.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getTempfeeFlag().byteValue();
        if (isSupport) {
            showView();

            if (isViewInited) {
                updateUI();
            }
            mHandler.listParkingCarVerifications(mParkingLotDTO.getId(), mParkingLotDTO.getOwnerId());
        } else {
            hideView();
        }
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
    }

    private void parseArgument() {
        mKeyboardView = keyboardView.getKeyboardView();
    }

    private void initView() {
        mVerificationCodeView = (VerificationCodeView) mView.findViewById(R.id.verification_code_view);
        mSmbCommit = (SubmitMaterialButton) mView.findViewById(R.id.smb_commit);
        mTvSitchPlateNumber = (TextView) mView.findViewById(R.id.tv_switch_plate_number);
        // State 0 until a plate of at least 7 characters is present, 1 when commit is allowed, 2
        // while the fee request runs.
        mSmbCommit.updateState(0);
    }

    private void initListener() {
        // Touches inside the code boxes pass through with false so they can focus a box, and
        // touches elsewhere hide an open keyboard and are consumed.
        keyboardView.setOnTouchListener((v, event) -> {
            try {
                if (ParkUtil.checkDownPointerInView(mVerificationCodeView, event.getRawX(), event.getRawY())) {
                    return false;
                }
                if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                    mKeyboardUtil.hideKeyboard();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
        mVerificationCodeView.setOnEtLoadEndListener(() -> {
            isViewInited = true;
            if (mParkingLotDTO != null) {
                updateUI();
            }
        });
        mSmbCommit.setOnClickListener(mildClickListener);
        mTvSitchPlateNumber.setOnClickListener(mildClickListener);
    }

    /**
     * A fresh KeyboardNumberUtil is built on each call, so a new lot rebinds the edit boxes and
     * the finish listener.
     */
    private void updateUI() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ArrayList<KeyBoardEdtiText> listEditText = mVerificationCodeView.getListEditText();
        mKeyboardUtil = new KeyboardNumberUtil(mActivity, mKeyboardView, listEditText, mVerificationCodeView);
        mKeyboardUtil.setOnCodeFinishListener(this);

        // Saved plate wins over the lot's region prefix; for example, a saved 7-character plate
        // fills all boxes and enables commit, while an empty preference falls back to province
        // plus city when both are set.
        String plateNumber = LocalPreferences.getString(mActivity, "pref_key_plate_number", "");
        if (!Utils.isNullString(plateNumber)) {
            mKeyboardUtil.setText(plateNumber);
            if (plateNumber.length() >= 7) {
                mSmbCommit.updateState(1);
            }
        }else if(!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())){
            mKeyboardUtil.setText(mParkingLotDTO.getProvince() + mParkingLotDTO.getCity());
        }

        // Called after the helper exists, because loadCarNumber dereferences mKeyboardUtil without
        // a check.
        loadCarNumber();

    }

    private void toTempRecharge() {
        mPlateNumber = mKeyboardUtil.toString().trim();
        if (mHandler != null) {
            // checkPlateNumber gets the activity, so it can report an invalid plate itself; on
            // failure nothing is saved or sent.
            if (ParkUtil.checkPlateNumber(mActivity, mPlateNumber)) {
                LocalPreferences.saveString(mActivity, "pref_key_plate_number", mPlateNumber);
                EventBus.getDefault().post(new ChangePlateNumberEvent(mPlateNumber));
                mHandler.getParkingTempFee(mParkingLotDTO.getId(), mPlateNumber,mParkingLotDTO.getOwnerId());
            }
        }
    }


    private ParkHandler mHandler = new ParkHandler(mActivity) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only the fee request changes the button: RUNNING shows it busy (2), QUIT restores it
            // (1).
            switch (state) {
                case QUIT:
                    if (request.getId() == ParkHandler.GET_PARKING_TEMP_FEE_REQUEST_ID) {
                        mSmbCommit.updateState(1);
                    }
                    break;
                case RUNNING:
                    if (request.getId() == ParkHandler.GET_PARKING_TEMP_FEE_REQUEST_ID) {
                        mSmbCommit.updateState(2);
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).executeRequest(request);
            }
        }

        @Override
        public void cancel(Request request) {
            if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).executeCancel(request);
            }
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int result) {
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            if (request.getId() == ParkHandler.GET_PARKING_TEMP_FEE_REQUEST_ID) {
                mSmbCommit.updateState(1);
                ToastManager.showToastShort(mActivity, errorDescription);
                return true;
            }
            return false;
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // temp fee query
            case ParkHandler.GET_PARKING_TEMP_FEE_REQUEST_ID:
                ParkingTempFeeDTO dto = ((ParkingGetParkingTempFeeRestResponse) response).getResponse();
                // A non-null price opens the recharge screen with the fee, lot and plate;
                // otherwise a not-found dialog is shown, and in both cases the button goes back to
                // state 1.
                if (dto != null && dto.getPrice() != null) {
                    TempCardRechargeActivity.actionActivity(mActivity, dto, mParkingLotDTO, mPlateNumber);
                } else {
                    if (mActivity != null) showNotFindCarDialog();
                }
                mSmbCommit.updateState(1);
                break;
            // car verification list
            case ParkHandler.LIST_PARKING_CAR_VERIFICATIONS_REQUEST_ID:
                ParkingListParkingCarVerificationsRestResponse res = (ParkingListParkingCarVerificationsRestResponse) response;
                ListParkingCarVerificationsResponse verificationsResponse = res.getResponse();
                list = verificationsResponse.getRequests();
                // The list can arrive before the code view loads; in that case updateUI calls
                // loadCarNumber later with the stored list.
                if (mKeyboardUtil != null) {
                    loadCarNumber();
                }
                break;
            default:
                break;
        }
    }


    private void loadCarNumber() {
        // The switch link shows only with two or more cars, and the first car's plate always
        // replaces the typed text when present, so one car hides the link but still fills the
        // plate.
        if (CollectionUtils.isEmpty(list)) {
            mTvSitchPlateNumber.setVisibility(View.GONE);
        } else {
            if (list.size() == 1) {
                mTvSitchPlateNumber.setVisibility(View.GONE);
            } else {
                mTvSitchPlateNumber.setVisibility(View.VISIBLE);
            }
            String plateNumber = list.get(0).getPlateNumber();
            //车牌号存在，则展示出来
            if (!Utils.isNullString(plateNumber)) {
                mKeyboardUtil.setText(plateNumber);
                if (plateNumber.length() >= 7) {
                    mSmbCommit.updateState(1);
                }
            }
        }

        // Hidden after filling so the pre-filled plate is visible rather than covered by the
        // keyboard.
        mKeyboardUtil.hideKeyboard();
    }

    @Override
    public void onCodeFinishComplete(String text) {
        // For example, 6 entered characters give state 0 and 7 give state 1, so commit enables
        // only at full plate length.
        if (text.length() >= 7) {
            mSmbCommit.updateState(1);
        } else {
            mSmbCommit.updateState(0);
        }
    }

    public String getPlateNumber() {
        // Null until updateUI has built the helper.
        if (mKeyboardUtil != null) {
            return mKeyboardUtil.toString();
        }
        return null;
    }

    private void showNotFindCarDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.park_not_find_record_tip_title)
                .setMessage(R.string.park_not_find_record_tip_message)
                .setNegativeButton(R.string.access_verify_known, null)
                .create();
        alertDialog.show();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.smb_commit) {
                toTempRecharge();
            } else if (v.getId() == R.id.tv_switch_plate_number) {
                initBottomDialog();
            }

        }
    };

    /**
     * The local list holds the dialog items, while this.list is the car list from the server.
     */
    private void initBottomDialog() {
        ArrayList<BottomDialogItem> list = new ArrayList<>();
        // Current text is captured so the matching plate is shown as selected.
        mPlateNumber = mKeyboardUtil.toString().trim();
        if (CollectionUtils.isEmpty(this.list)) {
            return;
        }
        for (int i = 0; i < this.list.size(); i++) {
            ParkingCarVerificationDTO dto = this.list.get(i);
            String plateNumber = dto.getPlateNumber() == null ? "" : dto.getPlateNumber();
            // Item ids are 1-based indexes into this.list, so the third car gets id 3 and onClick
            // reads list.get(2).
            BottomDialogItem dialogItem = new BottomDialogItem(i + 1, plateNumber);
            dialogItem.setSelect(plateNumber.equals(mPlateNumber));
            list.add(dialogItem);
        }
        BottomUiDialog bottomUiDialog = new BottomUiDialog(mActivity, list);
        bottomUiDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                int id = item.getId();
                // Reads this.list at click time, so it depends on the list not changing while the
                // dialog is open.
                String plateNumber = TempCardRechargeView.this.list.get(id - 1).getPlateNumber();
                //车牌号存在，则展示出来
                if (!Utils.isNullString(plateNumber) && mKeyboardUtil != null) {
                    mKeyboardUtil.setText(plateNumber);
                    if (plateNumber.length() >= 7) {
                        mSmbCommit.updateState(1);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });

        bottomUiDialog.setMessage(mActivity.getString(R.string.switch_plate_number));
        bottomUiDialog.show();
    }

    public KeyboardNumberUtil getKeyboardUtil() {
        return mKeyboardUtil;
    }

    public List<ParkingCarVerificationDTO> getList() {
        return list;
    }

    public void setList(List<ParkingCarVerificationDTO> list) {
        this.list = list;
    }

}
