/*
 * Lets the user type a plate number on an in-app number keyboard, optionally choose a car brand
 * and series, and hand all of it back to the calling screen as an activity result. The caller
 * passes a JSON list of ParkingCarVerificationDTO, which is parsed into mDTOs and used to reject a
 * plate that is already registered. The brand and series come back from BrandActivity as a
 * GetBrandEvent over EventBus rather than as an activity result. mKeyboardUtil exists only after
 * VerificationCodeView reports that its edit texts are loaded. The confirm button is switched
 * between states 0 and 1 depending on whether the plate has at least 7 characters.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.BrandActivity;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVehicleActivity extends BaseFragmentActivity implements KeyboardNumberUtil.OnCodeFinishListener {

    /**
     * Existing vehicles, replaced in onCreate by the list parsed from the "json" extra; only their
     * plate numbers are read, for the duplicate check.
     */
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    private LinearLayout mBrandContainer;
    private TextView mTvBrand;
    private SubmitMaterialButton mBtnConfirm;
    private KeyboardNumberUtil mKeyboardUtil;
    private NumberKeyboardView mKeyboardView;
    private RelativeLayout rootContainer;
    /**
     * Brand and series fields stay null, and carSeriesId stays 0, unless a GetBrandEvent arrives;
     * they are returned as they are.
     */
    private String carBrand;//车品牌
    private String carSeriesName;//车系名称
    private long carSeriesId;//车系id

    /**
     * The context is cast to Activity, so callers must pass an Activity; it is started with
     * request code 1 and should be given a JSON array of ParkingCarVerificationDTO.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, AddVehicleActivity.class);
        intent.putExtra("json", json);
        ((Activity)context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);

        // The isRegistered check avoids registering the same instance twice; onDestroy undoes
        // this.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        String json = getIntent().getStringExtra("json");
        Type type = new TypeToken<List<ParkingCarVerificationDTO>>() {

        }.getType();
        mDTOs = GsonHelper.fromJson(json, type);

        VerificationCodeView verificationCodeView = (VerificationCodeView)findViewById(R.id.verification_code_view);
        mKeyboardView = (NumberKeyboardView)findViewById(R.id.keyboard_number_view);

        // The keyboard helper needs the list of edit texts, which only exists once the code view
        // has finished loading, so it is built here. Any plate saved under "pref_key_plate_number"
        // is prefilled, and a saved plate of 7 or more characters sets the confirm button to state
        // 1 straight away.
        verificationCodeView.setOnEtLoadEndListener(() -> {
            ArrayList<KeyBoardEdtiText> listEditText = verificationCodeView.getListEditText();
            mKeyboardUtil = new KeyboardNumberUtil(AddVehicleActivity.this, mKeyboardView, listEditText, verificationCodeView);
            mKeyboardUtil.setOnCodeFinishListener(AddVehicleActivity.this);
            String plateNumber = LocalPreferences.getString(AddVehicleActivity.this, "pref_key_plate_number", "");
            if(!Utils.isNullString(plateNumber)) {
                mKeyboardUtil.setText(plateNumber);
                if (plateNumber.length() >= 7) {
                    mBtnConfirm.updateState(1);
                }
            }
        });
        rootContainer = (RelativeLayout)findViewById(R.id.root_container);
        mBrandContainer = (LinearLayout)findViewById(R.id.brand_container);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mBrandContainer.setOnClickListener(mMildClickListener);

        mBtnConfirm = (SubmitMaterialButton)findViewById(R.id.btn_confirm);
        // The button starts in state 0; onCodeFinishComplete and the prefill step move it to state
        // 1.
        mBtnConfirm.updateState(0);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // The plate entered is read through the helper's toString.
                String plateNumber = mKeyboardUtil.toString();
                for(ParkingCarVerificationDTO dto : mDTOs) {
                    String currentPlateNumber = dto.getPlateNumber();
                    // Entries with no plate cannot clash, so they are skipped.
                    if(com.taltevo.android.core.log.Utils.isEmpty(currentPlateNumber)) {
                        continue;
                    }

                    // The match ignores case, so a plate typed in lower case still counts as a
                    // duplicate of the same plate in upper case. The user sees a dialog and the
                    // screen stays open.
                    if(currentPlateNumber.equalsIgnoreCase(plateNumber)) {
                        new AlertDialog.Builder(AddVehicleActivity.this)
                                .setTitle(R.string.dialog_title_hint)
                                .setMessage("该车牌已存在，请重新输入")
                                .setPositiveButton(R.string.confirm, null)
                                .create()
                                .show();
                        return;
                    }
                }

                // The plate is handed to ParkUtil before the result is built.
                ParkUtil.savePlateNumber(AddVehicleActivity.this, plateNumber);

                // The caller reads these four extras from the RESULT_OK intent.
                Intent intent = new Intent();
                intent.putExtra("plateNumber", plateNumber);
                intent.putExtra("carBrand", carBrand);
                intent.putExtra("carSeriesName", carSeriesName);
                intent.putExtra("carSeriesId", carSeriesId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Touching anywhere on the root hides the number keyboard. Returning false lets the touch
        // carry on to child views. The catch covers touches that come in before mKeyboardUtil has
        // been created.
        rootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if(mKeyboardUtil.isShow()) {
                        mKeyboardUtil.hideKeyboard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

    }

    /**
     * Only the brand row is handled here; it opens BrandActivity, whose choice arrives later
     * through onGetBrandEvent.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.brand_container:
                    BrandActivity.actionActivity(AddVehicleActivity.this);
                    break;
            }
        }
    };

    /**
     * Runs on the main thread, so the brand label can be updated directly. The label is the brand,
     * then a space, then the series name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        carBrand = event.carBrand;
        carSeriesName = event.name;
        carSeriesId = event.id;
        mTvBrand.setText(event.carBrand + " " + event.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the keyboard helper with the current text. The threshold is 7: a 6-character plate
     * sets state 0, while 7 or 8 characters set state 1.
     */
    @Override
    public void onCodeFinishComplete(String kewResult) {
        if(kewResult.length() >= 7) {
            mBtnConfirm.updateState(1);
        } else {
            mBtnConfirm.updateState(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the keyboard is open, the first Back press only hides it and is consumed. The next
        // Back press goes to the superclass and leaves the screen.
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            if(mKeyboardUtil.isShow()) {
                mKeyboardUtil.hideKeyboard();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
