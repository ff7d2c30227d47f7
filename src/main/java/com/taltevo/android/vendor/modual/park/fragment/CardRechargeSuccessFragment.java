package com.taltevo.android.vendor.modual.park.fragment;

import android.os.Bundle;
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
import com.taltevo.android.vendor.modual.park.adapter.RechargeAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;

/**
 * A recharge that went through: plate, lot, months, the new period and the amount of the order
 * (passed as JSON); type tells a card recharge (1) from the payment of an application (2).
 */
public class CardRechargeSuccessFragment extends BaseFragment {

    /**
     * Type 2 selects the payment heading; any other value selects the recharge heading.
     */
    public static CardRechargeSuccessFragment newInstance(int type, String json) {
        CardRechargeSuccessFragment fragment = new CardRechargeSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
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
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ParkingRechargeOrderDTO order = GsonHelper.fromJson(args.getString("json"), ParkingRechargeOrderDTO.class);
        // A missing "type" reads as 0, which gives the recharge heading.
        StringBuilder text = new StringBuilder(args.getInt("type") == 2 ? "缴费成功" : "充值成功");
        if (order != null) {
            if (order.getPlateNumber() != null) {
                text.append("\n车牌号：").append(order.getPlateNumber());
            }
            if (order.getParkingLotName() != null) {
                text.append("\n停车场：").append(order.getParkingLotName());
            }
            if (order.getMonthCount() != null) {
                text.append("\n充值月数：").append(order.getMonthCount());
            }
            // The period is shown if either end is known, and a missing end is left blank, e.g.
            // start S with no end shows "S ~ ".
            if (order.getStartPeriod() != null || order.getEndPeriod() != null) {
                text.append("\n有效期：").append(order.getStartPeriod() == null ? "" : order.getStartPeriod())
                        .append(" ~ ").append(order.getEndPeriod() == null ? "" : order.getEndPeriod());
            }
            if (order.getPrice() != null) {
                // The price is formatted with RechargeAdapter.DECIMAL_FORMAT and placed into the
                // price_cny string.
                text.append("\n").append(getString(R.string.price_cny, RechargeAdapter.DECIMAL_FORMAT.format(order.getPrice())));
            }
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(text);
        Button button = (Button) view.findViewById(R.id.btn_submit);
        button.setText(R.string.know_the);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The fragment may already be detached when the click arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
