package com.taltevo.android.vendor.modual.park.bean;

import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.util.StringHelper;

/**
 * One row of the park order records: either a parking recharge order or a rental order of a VIP
 * parking space; the other one is null.
 */
public class ParkOrderRecordDto {
    private ParkingRechargeOrderDTO rechargeOrderDTO;
    private RentalBriefOrderDTO briefOrderDTO;

    /**
     * Each constructor fills one field and leaves the other null, so the non-null getter tells
     * which kind of row this is.
     */
    public ParkOrderRecordDto(ParkingRechargeOrderDTO rechargeOrderDTO) {
        this.rechargeOrderDTO = rechargeOrderDTO;
    }

    public ParkOrderRecordDto(RentalBriefOrderDTO briefOrderDTO) {
        this.briefOrderDTO = briefOrderDTO;
    }

    public ParkingRechargeOrderDTO getRechargeOrderDTO() {
        return rechargeOrderDTO;
    }

    /**
     * The setters don't clear the other field.
     */
    public void setRechargeOrderDTO(ParkingRechargeOrderDTO rechargeOrderDTO) {
        this.rechargeOrderDTO = rechargeOrderDTO;
    }

    public RentalBriefOrderDTO getBriefOrderDTO() {
        return briefOrderDTO;
    }

    public void setBriefOrderDTO(RentalBriefOrderDTO briefOrderDTO) {
        this.briefOrderDTO = briefOrderDTO;
    }

    @Override
    public String toString() {
        // JSON of both fields, the null one included.
        return StringHelper.toJsonString(this);
    }
}
