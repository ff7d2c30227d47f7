package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;

/**
 * What a car verification request carried (the flow case's custom object, a
 * ParkingCarVerificationDTO as JSON): plate, owner, phone, company, brand and series.
 */
public class VerifyInfoActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle("认证信息");
        ParkingCarVerificationDTO dto = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarVerificationDTO.class);
        StringBuilder text = new StringBuilder();
        if (dto != null) {
            append(text, "车牌号", dto.getPlateNumber());
            append(text, "车主", dto.getPlateOwnerName());
            append(text, "手机号", dto.getPlateOwnerPhone());
            append(text, "公司", dto.getRequestorEnterpriseName());
            append(text, "品牌", dto.getCarBrand());
            append(text, "车系", dto.getCarSerieName());
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text.length() == 0 ? getString(R.string.load_data_empty_default_content) : text);
        findViewById(R.id.btn_submit).setVisibility(View.GONE);
    }

    private static void append(StringBuilder text, String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(label).append("：").append(value);
    }
}
