package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.rest.AddOwnerCardRequest;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.AddOwnerCardCommand;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds month cards of a plate to "my cards": the plate is looked up in every month-card lot
 * (ParkPollCardActivity) and each card found is added (/parking/addOwnerCard).
 */
public class AddChargeCardActivity extends BaseFragmentActivity implements RestCallback {

    private static final int REQUEST_CODE_POLL = 1;

    private EditText mEditPlate;
    private Button mBtnSubmit;
    private int mPending;

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddChargeCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle("添加月卡");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.please_enter_license_plate_number);
        mEditPlate = (EditText) findViewById(R.id.edit_input);
        mEditPlate.setVisibility(View.VISIBLE);
        mEditPlate.setMinLines(1);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText(R.string.button_confirm);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Trimmed and upper-cased before the check, so " ab12 " is validated and searched
                // as "AB12".
                String plate = mEditPlate.getText().toString().trim().toUpperCase();
                if (!ParkUtil.checkPlateNumber(AddChargeCardActivity.this, plate)) {
                    return;
                }
                ParkPollCardActivity.actionActivityForResult(AddChargeCardActivity.this, plate, REQUEST_CODE_POLL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the poll screen that carries data starts adding cards.
        if (requestCode != REQUEST_CODE_POLL || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The cards arrive as a JSON list under this key.
        List<ParkingCardDTO> cards = GsonHelper.fromJson(data.getStringExtra("list_parking_card_dto"),
                new TypeToken<List<ParkingCardDTO>>() { }.getType());
        // Null entries are dropped. A null, empty or all-null list shows the toast and sends
        // nothing.
        List<ParkingCardDTO> valid = new ArrayList<>();
        if (cards != null) {
            for (ParkingCardDTO card : cards) {
                if (card != null) {
                    valid.add(card);
                }
            }
        }
        if (valid.isEmpty()) {
            ToastManager.showToastShort(this, R.string.car_is_not_card_please_apply_offline);
            return;
        }
        // One add request per card. Every completion, error or QUIT report counts one down, and
        // the screen closes when none are left.
        mPending = valid.size();
        // Kept disabled until every request has reported, so a second batch can't start on top of
        // this one.
        mBtnSubmit.setEnabled(false);
        showProgress();
        for (ParkingCardDTO card : valid) {
            AddOwnerCardCommand cmd = new AddOwnerCardCommand();
            cmd.setOwnerType(card.getOwnerType());
            cmd.setOwnerId(card.getOwnerId());
            cmd.setParkingLotId(card.getParkingLotId());
            cmd.setPlateNumber(card.getPlateNumber());
            AddOwnerCardRequest request = new AddOwnerCardRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void onOneDone() {
        mPending--;
        // Uses <= 0 rather than == 0, so a report past zero still closes the screen.
        if (mPending <= 0) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onOneDone();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        onOneDone();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits also counts as ended. Without this, the count would never reach
        // zero for it.
        if (state == RestRequestBase.RestState.QUIT) {
            onOneDone();
        }
    }
}
