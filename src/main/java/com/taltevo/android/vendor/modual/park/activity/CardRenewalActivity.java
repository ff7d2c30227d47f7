package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;

import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

/**
 * Renews an expired month card: the recharge screen for a card whose validity has run out, so
 * the chosen rate starts a new period.
 */
public class CardRenewalActivity extends CardRechargeActivity {

    /**
     * Uses the recharge screen's newIntent, so the extras and flow are identical.
     */
    public static void actionActivity(Context context, ParkingCardDTO cardDTO, Byte invoiceTypeFlag, ParkingLotDTO parkingLotDTO) {
        context.startActivity(newIntent(context, CardRenewalActivity.class, cardDTO, invoiceTypeFlag, parkingLotDTO));
    }

    /**
     * The title is the only difference from recharging.
     */
    @Override
    protected String getScreenTitle() {
        return "月卡续费";
    }
}
