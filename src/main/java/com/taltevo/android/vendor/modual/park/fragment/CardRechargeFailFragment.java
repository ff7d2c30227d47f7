package com.taltevo.android.vendor.modual.park.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;

/**
 * A recharge that failed: the reason the server gave (errorDescription) and the plate of the order
 * (passed as JSON, may be null).
 */
public class CardRechargeFailFragment extends BaseFragment {

    /**
     * json is a ParkingRechargeOrderDTO as JSON. Either argument may be null.
     */
    public static CardRechargeFailFragment newInstance(String errorDescription, String json) {
        CardRechargeFailFragment fragment = new CardRechargeFailFragment();
        Bundle args = new Bundle();
        args.putString("errorDescription", errorDescription);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_recharge_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the page still builds and shows only the heading.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        StringBuilder text = new StringBuilder("充值失败");
        String error = args.getString("errorDescription");
        // A null or empty reason adds no line.
        if (!TextUtils.isEmpty(error)) {
            text.append("\n").append(error);
        }
        ParkingRechargeOrderDTO order = GsonHelper.fromJson(args.getString("json"), ParkingRechargeOrderDTO.class);
        // The plate line appears only when the order parsed and has a plate.
        if (order != null && order.getPlateNumber() != null) {
            text.append("\n车牌号：").append(order.getPlateNumber());
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(text);
        Button button = (Button) view.findViewById(R.id.btn_submit);
        button.setText(R.string.know_the);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The fragment may already be detached when the click arrives; then the click does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
