package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A parking lot and its switches as sent to clients. The Byte flags are nullable, so null (unset)
 * differs from any explicit value, including 0.
 */
public class ParkingLotDTO {
    private String name;
    private Long id;
    private Long ownerId;
    private String vipParkingUrl;
    private String province;
    private String city;
    private Byte invoiceTypeFlag;
    /**
     * Integer, unlike the Byte flags, matching the Integer code of ParkingRequestFlowType. Its
     * fromCode maps 1 to 4 and returns null otherwise.
     */
    private Integer flowMode;
    /**
     * Element type recorded because generics are erased at runtime. Keep it equal to the list's
     * type argument.
     */
    @ItemType(String.class)
    private List<String> data;
    /**
     * When read through ParkingCurrentInfoType.fromCode, only 1 and 2 map to a constant.
     */
    private Byte currentInfoType;
    private Byte isUsing;
    private Byte tempfeeFlag;
    private Byte monthCardFlag;
    private Byte monthRechargeFlag;
    /**
     * A List keeps the codes in the order they were set. Nothing here rejects duplicate or unknown
     * codes.
     */
    @ItemType(Byte.class)
    private List<Byte> funcSequence;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getVipParkingUrl() {
        return vipParkingUrl;
    }

    public void setVipParkingUrl(String vipParkingUrl) {
        this.vipParkingUrl = vipParkingUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Byte getInvoiceTypeFlag() {
        return invoiceTypeFlag;
    }

    public void setInvoiceTypeFlag(Byte invoiceTypeFlag) {
        this.invoiceTypeFlag = invoiceTypeFlag;
    }

    public Integer getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(Integer flowMode) {
        this.flowMode = flowMode;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Byte getCurrentInfoType() {
        return currentInfoType;
    }

    public void setCurrentInfoType(Byte currentInfoType) {
        this.currentInfoType = currentInfoType;
    }

    public Byte getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(Byte isUsing) {
        this.isUsing = isUsing;
    }

    public Byte getTempfeeFlag() {
        return tempfeeFlag;
    }

    public void setTempfeeFlag(Byte tempfeeFlag) {
        this.tempfeeFlag = tempfeeFlag;
    }

    public Byte getMonthCardFlag() {
        return monthCardFlag;
    }

    public void setMonthCardFlag(Byte monthCardFlag) {
        this.monthCardFlag = monthCardFlag;
    }

    public Byte getMonthRechargeFlag() {
        return monthRechargeFlag;
    }

    public void setMonthRechargeFlag(Byte monthRechargeFlag) {
        this.monthRechargeFlag = monthRechargeFlag;
    }

    public List<Byte> getFuncSequence() {
        return funcSequence;
    }

    public void setFuncSequence(List<Byte> funcSequence) {
        this.funcSequence = funcSequence;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
