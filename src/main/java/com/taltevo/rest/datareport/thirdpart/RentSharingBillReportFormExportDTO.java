/*
 * Carries one row of a rent-sharing bill report entirely as text: nine descriptive fields for the
 * building, unit, area, rent, tenant, charging item, tax number and contact, a deposit field, and
 * 84 further fields named t201701 through t202312. Every value goes in through its own setter and
 * comes out through its own getter, with no validation, conversion or default, so a reader gets
 * back exactly what was stored, null included. XiangYuReportDataGather keeps a list of these rows
 * in rentSharingBillReportDatas, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

/**
 * Mutable bean with only the implicit no-argument constructor, so a new row starts with all 94
 * String fields null and is filled one setter at a time. Nothing marks a row as complete, so a
 * half-filled row cannot be told apart from one whose remaining values really are null.
 */
public class RentSharingBillReportFormExportDTO {


    /**
     * 楼栋名
     */
    private String buildingName;

    /**
     * 门牌
     */
    private String apartmentName;

    /**
     * 面积
     */
    private String area;

    /**
     * 租金
     */
    private String price;

    /**
     * 租客名称
     */
    private String customerName;


    /**
     * 计费项名称
     */
    private String chargingItemName;

    /**
     * 租客税号
     */
    private String taxpayerIdentificationCode;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系电话
     */
    private String contactPhone;


    /**
     * Unlike the fields above, it carries no doc comment, but it follows the same rule: a String
     * with no numeric check or rounding, so any formatting of the value must happen before
     * setDeposit is called.
     */
    private String deposit;

    /**
     * First of 84 String fields sharing the t prefix and a six-digit suffix. The last two digits
     * step from 01 to 12 for each leading four-digit group from 2017 to 2023, giving 7 times 12 =
     * 84 fields, each with its own getter and setter further down in the same order.
     */
    private String t201701;
    private String t201702;
    private String t201703;
    private String t201704;
    private String t201705;
    private String t201706;
    private String t201707;
    private String t201708;
    private String t201709;
    private String t201710;
    private String t201711;
    private String t201712;
    /**
     * The suffix run has no gaps: t201712 is followed directly by t201801, and the same step
     * repeats at every group boundary through t202212, so each group holds all twelve suffixes
     * from 01 to 12.
     */
    private String t201801;
    private String t201802;
    private String t201803;
    private String t201804;
    private String t201805;
    private String t201806;
    private String t201807;
    private String t201808;
    private String t201809;
    private String t201810;
    private String t201811;
    private String t201812;
    private String t201901;
    private String t201902;
    private String t201903;
    private String t201904;
    private String t201905;
    private String t201906;
    private String t201907;
    private String t201908;
    private String t201909;
    private String t201910;
    private String t201911;
    private String t201912;
    private String t202001;
    private String t202002;
    private String t202003;
    private String t202004;
    private String t202005;
    private String t202006;
    private String t202007;
    private String t202008;
    private String t202009;
    private String t202010;
    private String t202011;
    private String t202012;
    private String t202101;
    private String t202102;
    private String t202103;
    private String t202104;
    private String t202105;
    private String t202106;
    private String t202107;
    private String t202108;
    private String t202109;
    private String t202110;
    private String t202111;
    private String t202112;
    private String t202201;
    private String t202202;
    private String t202203;
    private String t202204;
    private String t202205;
    private String t202206;
    private String t202207;
    private String t202208;
    private String t202209;
    private String t202210;
    private String t202211;
    private String t202212;

    /**
     * A blank line is the only thing setting this group of twelve apart; the fields keep the same
     * type and naming. t202312 is the last of the series, so a value for any later suffix has
     * nowhere to go in this class.
     */
    private String t202301;
    private String t202302;
    private String t202303;
    private String t202304;
    private String t202305;
    private String t202306;
    private String t202307;
    private String t202308;
    private String t202309;
    private String t202310;
    private String t202311;
    private String t202312;


    /**
     * Accessors follow the field order, getter before setter. Every getter returns the stored
     * reference unchanged, and every setter overwrites it, null included, with no side effect on
     * any other field.
     */
    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * Building and unit names are two separate fields with no combined form here, so a reader
     * wanting both in one label must join them itself.
     */
    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    /**
     * Area comes back as the text it was set with. A caller needing a number must parse it and
     * handle null or non-numeric text itself, since nothing here rejects either.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * As with area, the rent is plain text, so two rows holding 100 and 100.00 compare as
     * different strings.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Tenant name is kept exactly as set, including any surrounding spaces; no trimming happens in
     * this class.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returned unchanged; the class does not check the value against any list of known items, so
     * any text set earlier, or null, comes back.
     */
    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    /**
     * No format or length check is applied, so an empty string and null are both kept as given and
     * stay distinguishable to whoever reads the row.
     */
    public String getTaxpayerIdentificationCode() {
        return taxpayerIdentificationCode;
    }

    public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
        this.taxpayerIdentificationCode = taxpayerIdentificationCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Stores the phone text verbatim, with no removal of spaces or prefixes, so the same number
     * written two ways stays two different values.
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * Replaces any earlier deposit value outright; calling it twice keeps only the second
     * argument.
     */
    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Getter for the first t field. Bean introspection lowers only the leading T of getT201701,
     * because the next character is a digit, giving the property name t201701. That matches the
     * field name, so property-based and field-based tools see the same key.
     */
    public String getT201701() {
        return t201701;
    }

    /**
     * Setting one t field leaves the other 83 untouched, so a row can carry values in any subset
     * of them and null in the rest.
     */
    public void setT201701(String t201701) {
        this.t201701 = t201701;
    }

    public String getT201702() {
        return t201702;
    }

    public void setT201702(String t201702) {
        this.t201702 = t201702;
    }

    public String getT201703() {
        return t201703;
    }

    public void setT201703(String t201703) {
        this.t201703 = t201703;
    }

    public String getT201704() {
        return t201704;
    }

    public void setT201704(String t201704) {
        this.t201704 = t201704;
    }

    public String getT201705() {
        return t201705;
    }

    public void setT201705(String t201705) {
        this.t201705 = t201705;
    }

    public String getT201706() {
        return t201706;
    }

    public void setT201706(String t201706) {
        this.t201706 = t201706;
    }

    public String getT201707() {
        return t201707;
    }

    public void setT201707(String t201707) {
        this.t201707 = t201707;
    }

    public String getT201708() {
        return t201708;
    }

    public void setT201708(String t201708) {
        this.t201708 = t201708;
    }

    public String getT201709() {
        return t201709;
    }

    public void setT201709(String t201709) {
        this.t201709 = t201709;
    }

    public String getT201710() {
        return t201710;
    }

    public void setT201710(String t201710) {
        this.t201710 = t201710;
    }

    public String getT201711() {
        return t201711;
    }

    public void setT201711(String t201711) {
        this.t201711 = t201711;
    }

    public String getT201712() {
        return t201712;
    }

    public void setT201712(String t201712) {
        this.t201712 = t201712;
    }

    public String getT201801() {
        return t201801;
    }

    public void setT201801(String t201801) {
        this.t201801 = t201801;
    }

    public String getT201802() {
        return t201802;
    }

    public void setT201802(String t201802) {
        this.t201802 = t201802;
    }

    public String getT201803() {
        return t201803;
    }

    public void setT201803(String t201803) {
        this.t201803 = t201803;
    }

    public String getT201804() {
        return t201804;
    }

    public void setT201804(String t201804) {
        this.t201804 = t201804;
    }

    public String getT201805() {
        return t201805;
    }

    public void setT201805(String t201805) {
        this.t201805 = t201805;
    }

    public String getT201806() {
        return t201806;
    }

    public void setT201806(String t201806) {
        this.t201806 = t201806;
    }

    public String getT201807() {
        return t201807;
    }

    public void setT201807(String t201807) {
        this.t201807 = t201807;
    }

    public String getT201808() {
        return t201808;
    }

    public void setT201808(String t201808) {
        this.t201808 = t201808;
    }

    public String getT201809() {
        return t201809;
    }

    public void setT201809(String t201809) {
        this.t201809 = t201809;
    }

    public String getT201810() {
        return t201810;
    }

    public void setT201810(String t201810) {
        this.t201810 = t201810;
    }

    public String getT201811() {
        return t201811;
    }

    public void setT201811(String t201811) {
        this.t201811 = t201811;
    }

    public String getT201812() {
        return t201812;
    }

    public void setT201812(String t201812) {
        this.t201812 = t201812;
    }

    /**
     * Each group of twelve accessors, like this one starting at t201901, is independent of the
     * others. A filler that never calls the setters of a whole group leaves all twelve values null
     * rather than zero or empty.
     */
    public String getT201901() {
        return t201901;
    }

    public void setT201901(String t201901) {
        this.t201901 = t201901;
    }

    public String getT201902() {
        return t201902;
    }

    public void setT201902(String t201902) {
        this.t201902 = t201902;
    }

    public String getT201903() {
        return t201903;
    }

    public void setT201903(String t201903) {
        this.t201903 = t201903;
    }

    public String getT201904() {
        return t201904;
    }

    public void setT201904(String t201904) {
        this.t201904 = t201904;
    }

    public String getT201905() {
        return t201905;
    }

    public void setT201905(String t201905) {
        this.t201905 = t201905;
    }

    public String getT201906() {
        return t201906;
    }

    public void setT201906(String t201906) {
        this.t201906 = t201906;
    }

    public String getT201907() {
        return t201907;
    }

    public void setT201907(String t201907) {
        this.t201907 = t201907;
    }

    public String getT201908() {
        return t201908;
    }

    public void setT201908(String t201908) {
        this.t201908 = t201908;
    }

    public String getT201909() {
        return t201909;
    }

    public void setT201909(String t201909) {
        this.t201909 = t201909;
    }

    public String getT201910() {
        return t201910;
    }

    public void setT201910(String t201910) {
        this.t201910 = t201910;
    }

    public String getT201911() {
        return t201911;
    }

    public void setT201911(String t201911) {
        this.t201911 = t201911;
    }

    public String getT201912() {
        return t201912;
    }

    public void setT201912(String t201912) {
        this.t201912 = t201912;
    }

    /**
     * Getters in this series never compute a value or fall back to a neighbouring field. A null
     * here means setT202001 was never called or was called with null.
     */
    public String getT202001() {
        return t202001;
    }

    public void setT202001(String t202001) {
        this.t202001 = t202001;
    }

    public String getT202002() {
        return t202002;
    }

    public void setT202002(String t202002) {
        this.t202002 = t202002;
    }

    public String getT202003() {
        return t202003;
    }

    public void setT202003(String t202003) {
        this.t202003 = t202003;
    }

    public String getT202004() {
        return t202004;
    }

    public void setT202004(String t202004) {
        this.t202004 = t202004;
    }

    public String getT202005() {
        return t202005;
    }

    public void setT202005(String t202005) {
        this.t202005 = t202005;
    }

    public String getT202006() {
        return t202006;
    }

    public void setT202006(String t202006) {
        this.t202006 = t202006;
    }

    public String getT202007() {
        return t202007;
    }

    public void setT202007(String t202007) {
        this.t202007 = t202007;
    }

    public String getT202008() {
        return t202008;
    }

    public void setT202008(String t202008) {
        this.t202008 = t202008;
    }

    public String getT202009() {
        return t202009;
    }

    public void setT202009(String t202009) {
        this.t202009 = t202009;
    }

    public String getT202010() {
        return t202010;
    }

    public void setT202010(String t202010) {
        this.t202010 = t202010;
    }

    public String getT202011() {
        return t202011;
    }

    public void setT202011(String t202011) {
        this.t202011 = t202011;
    }

    public String getT202012() {
        return t202012;
    }

    public void setT202012(String t202012) {
        this.t202012 = t202012;
    }

    public String getT202101() {
        return t202101;
    }

    public void setT202101(String t202101) {
        this.t202101 = t202101;
    }

    public String getT202102() {
        return t202102;
    }

    public void setT202102(String t202102) {
        this.t202102 = t202102;
    }

    public String getT202103() {
        return t202103;
    }

    public void setT202103(String t202103) {
        this.t202103 = t202103;
    }

    public String getT202104() {
        return t202104;
    }

    public void setT202104(String t202104) {
        this.t202104 = t202104;
    }

    public String getT202105() {
        return t202105;
    }

    public void setT202105(String t202105) {
        this.t202105 = t202105;
    }

    public String getT202106() {
        return t202106;
    }

    public void setT202106(String t202106) {
        this.t202106 = t202106;
    }

    public String getT202107() {
        return t202107;
    }

    public void setT202107(String t202107) {
        this.t202107 = t202107;
    }

    public String getT202108() {
        return t202108;
    }

    public void setT202108(String t202108) {
        this.t202108 = t202108;
    }

    public String getT202109() {
        return t202109;
    }

    public void setT202109(String t202109) {
        this.t202109 = t202109;
    }

    public String getT202110() {
        return t202110;
    }

    public void setT202110(String t202110) {
        this.t202110 = t202110;
    }

    public String getT202111() {
        return t202111;
    }

    public void setT202111(String t202111) {
        this.t202111 = t202111;
    }

    public String getT202112() {
        return t202112;
    }

    public void setT202112(String t202112) {
        this.t202112 = t202112;
    }

    public String getT202201() {
        return t202201;
    }

    public void setT202201(String t202201) {
        this.t202201 = t202201;
    }

    public String getT202202() {
        return t202202;
    }

    public void setT202202(String t202202) {
        this.t202202 = t202202;
    }

    public String getT202203() {
        return t202203;
    }

    public void setT202203(String t202203) {
        this.t202203 = t202203;
    }

    public String getT202204() {
        return t202204;
    }

    public void setT202204(String t202204) {
        this.t202204 = t202204;
    }

    public String getT202205() {
        return t202205;
    }

    public void setT202205(String t202205) {
        this.t202205 = t202205;
    }

    public String getT202206() {
        return t202206;
    }

    public void setT202206(String t202206) {
        this.t202206 = t202206;
    }

    public String getT202207() {
        return t202207;
    }

    public void setT202207(String t202207) {
        this.t202207 = t202207;
    }

    public String getT202208() {
        return t202208;
    }

    public void setT202208(String t202208) {
        this.t202208 = t202208;
    }

    public String getT202209() {
        return t202209;
    }

    public void setT202209(String t202209) {
        this.t202209 = t202209;
    }

    public String getT202210() {
        return t202210;
    }

    public void setT202210(String t202210) {
        this.t202210 = t202210;
    }

    public String getT202211() {
        return t202211;
    }

    public void setT202211(String t202211) {
        this.t202211 = t202211;
    }

    public String getT202212() {
        return t202212;
    }

    public void setT202212(String t202212) {
        this.t202212 = t202212;
    }

    /**
     * Accessors for the group set off by the blank line among the fields behave exactly like the
     * earlier ones; nothing in the class treats these fields differently.
     */
    public String getT202301() {
        return t202301;
    }

    public void setT202301(String t202301) {
        this.t202301 = t202301;
    }

    public String getT202302() {
        return t202302;
    }

    public void setT202302(String t202302) {
        this.t202302 = t202302;
    }

    public String getT202303() {
        return t202303;
    }

    public void setT202303(String t202303) {
        this.t202303 = t202303;
    }

    public String getT202304() {
        return t202304;
    }

    public void setT202304(String t202304) {
        this.t202304 = t202304;
    }

    public String getT202305() {
        return t202305;
    }

    public void setT202305(String t202305) {
        this.t202305 = t202305;
    }

    public String getT202306() {
        return t202306;
    }

    public void setT202306(String t202306) {
        this.t202306 = t202306;
    }

    public String getT202307() {
        return t202307;
    }

    public void setT202307(String t202307) {
        this.t202307 = t202307;
    }

    public String getT202308() {
        return t202308;
    }

    public void setT202308(String t202308) {
        this.t202308 = t202308;
    }

    public String getT202309() {
        return t202309;
    }

    public void setT202309(String t202309) {
        this.t202309 = t202309;
    }

    public String getT202310() {
        return t202310;
    }

    public void setT202310(String t202310) {
        this.t202310 = t202310;
    }

    public String getT202311() {
        return t202311;
    }

    public void setT202311(String t202311) {
        this.t202311 = t202311;
    }

    /**
     * Last accessor in the series. The values live in separate named fields rather than a map or
     * array, so adding a later suffix means a new field plus a getter and a setter written out
     * here.
     */
    public String getT202312() {
        return t202312;
    }

    public void setT202312(String t202312) {
        this.t202312 = t202312;
    }

    /**
     * The text is whatever StringHelper.toJsonString produces for this object. With 94 fields,
     * many possibly null, both the length of the output and how nulls appear are decided by that
     * helper, not here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
