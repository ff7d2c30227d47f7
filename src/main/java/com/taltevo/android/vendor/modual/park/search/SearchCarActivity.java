/*
 * Shows where a parked car is, using a ParkingCarLocationDTO that arrives as a JSON string extra.
 * actionActivity stores the JSON under "json". onCreate runs initView before loadData, because
 * loadData writes into the view fields that initView assigns. Each optional value either fills its
 * TextView or hides its whole container row. The submit button opens ImageViewActivity only when
 * the DTO carries a car image URL.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCarLocationDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 搜索车辆
 * */
public class SearchCarActivity extends BaseFragmentActivity {

    private TextView mTvVendorName;
    private TextView mTvParkingNumber;
    private TextView mTvParkingPlace;
    private TextView mTvFloor;
    private TextView mTvPlateNumber;
    private TextView mTvParkingDuration;
    private TextView mTvParkingTime;
    private SubmitMaterialButton mBtnSubmit;

    public static void actionActivity(Context context, String json){
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra("json", json);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance that is already on top of the task is reused
        // instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);

        initView();
        loadData();
    }

    private void initView(){
        mTvVendorName = findViewById(R.id.tv_vendor_name);
        mTvParkingNumber = findViewById(R.id.tv_parking_number);
        mTvParkingPlace = findViewById(R.id.tv_parking_place);
        mTvFloor = findViewById(R.id.tv_floor);
        mTvPlateNumber = findViewById(R.id.tv_plate_number);
        mTvParkingDuration = findViewById(R.id.tv_parking_duration);
        mTvParkingTime = findViewById(R.id.tv_parking_time);
        mBtnSubmit = findViewById(R.id.btn_submit);
    }

    /**
     * The formatter is kept per instance and used only from loadData, because SimpleDateFormat
     * holds mutable state. It prints entry times to the minute.
     */
    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private void loadData(){
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // Every line below dereferences dto directly, so the caller must pass JSON that parses to
        // an object.
        ParkingCarLocationDTO dto = GsonHelper.fromJson(json, ParkingCarLocationDTO.class);

        // The name and the space number have no hide branch, so when they are empty their
        // TextViews keep their initial text and their rows stay visible.
        if (!Utils.isNullString(dto.getParkingName())){
            mTvVendorName.setText(dto.getParkingName());
        }

        if (!Utils.isNullString(dto.getSpaceNo())){
            mTvParkingNumber.setText(dto.getSpaceNo());
        }

        if (!Utils.isNullString(dto.getLocation())){
            mTvParkingPlace.setText(dto.getLocation());
        } else {
            findViewById(R.id.parking_place_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(dto.getFloorName())){
            mTvFloor.setText(dto.getFloorName());
        } else {
            findViewById(R.id.floor_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(dto.getPlateNumber())){
            mTvPlateNumber.setText(dto.getPlateNumber());
        } else {
            findViewById(R.id.plate_number_container).setVisibility(View.GONE);
        }

        // Duration and entry time are only null-checked rather than passed through
        // Utils.isNullString, so their rows are hidden only when the value is absent.
        if (null != dto.getParkingTime()){
            mTvParkingDuration.setText(dto.getParkingTime());
        } else {
            findViewById(R.id.parking_duration_container).setVisibility(View.GONE);
        }

        if (null != dto.getEntryTime()){
            // SDF.format accepts a Date or a Number here, so getEntryTime must return one of
            // those.
            mTvParkingTime.setText(SDF.format(dto.getEntryTime()));
        } else {
            findViewById(R.id.parking_time_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(dto.getCarImageUrl())){
            mBtnSubmit.setVisibility(View.VISIBLE);
            // The URL is copied into a final local so the anonymous MildClickListener can capture
            // it. The button is made visible only in this branch.
            final String url = dto.getCarImageUrl();
            mBtnSubmit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ImageViewActivity.actionActivity(SearchCarActivity.this, url);
                }
            });
        } else{
            mBtnSubmit.setVisibility(View.GONE);
        }
    }
}
