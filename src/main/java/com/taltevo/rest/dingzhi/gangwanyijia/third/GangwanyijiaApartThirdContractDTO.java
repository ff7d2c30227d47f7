/*
 * Bean for a lease contract record on the third-party apartment side: parties A and B with their
 * contacts, the house id, rent, deposit, state, pay period and five dates. Dates are boxed Long
 * values, so each may be null when absent, while money amounts and the state stay Strings, so no
 * arithmetic or range check happens here. toString renders all fields as JSON through
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartThirdContractDTO {
    //唯一标识
    private String id;
    //甲方
    private String partya;
    //甲方联系人
    private String partyajbr;
    //甲方电话
    private String partyaphone;
    //乙方
    private String partyb;
    //乙方身份证
    private String partybidcard;
    //乙方电话
    private String partybphone;
    //合同开始日期
    private Long startdate;
    //合同结束日期
    private Long enddate;
    //分派日期
    private Long assigndate;
    //更新日期
    private Long updatedate;
    //房屋编号
    private String houseid;
    //租金
    private String rental;
    //押金
    private String deposit;
    //合同状态
    private String contractstate;
    //付款周期
    private String payperiod;
    //退租日期
    private Long quitdate;

    /**
     * Quit date is null until set; its accessors sit above toString, apart from the other date
     * accessors.
     */
    public Long getQuitdate() {
        return quitdate;
    }

    public void setQuitdate(Long quitdate) {
        this.quitdate = quitdate;
    }

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    /**
     * Start, end, assign, update and quit dates are Long; the class fixes no unit or time zone and
     * does not check that the start comes before the end.
     */
    public Long getStartdate() {
        return startdate;
    }

    public void setStartdate(Long startdate) {
        this.startdate = startdate;
    }

    public Long getEnddate() {
        return enddate;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    public Long getAssigndate() {
        return assigndate;
    }

    public void setAssigndate(Long assigndate) {
        this.assigndate = assigndate;
    }

    public Long getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Long updatedate) {
        this.updatedate = updatedate;
    }

    /**
     * Identifier held as text; nothing here enforces uniqueness.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartya() {
        return partya;
    }

    public void setPartya(String partya) {
        this.partya = partya;
    }

    public String getPartyajbr() {
        return partyajbr;
    }

    public void setPartyajbr(String partyajbr) {
        this.partyajbr = partyajbr;
    }

    public String getPartyaphone() {
        return partyaphone;
    }

    public void setPartyaphone(String partyaphone) {
        this.partyaphone = partyaphone;
    }

    public String getPartyb() {
        return partyb;
    }

    public void setPartyb(String partyb) {
        this.partyb = partyb;
    }

    public String getPartybidcard() {
        return partybidcard;
    }

    public void setPartybidcard(String partybidcard) {
        this.partybidcard = partybidcard;
    }

    public String getPartybphone() {
        return partybphone;
    }

    public void setPartybphone(String partybphone) {
        this.partybphone = partybphone;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    /**
     * Rent and deposit are Strings, so a caller must parse them before any sum or comparison; a
     * value like "1500.00" is stored as text.
     */
    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Contract state is a free String with no code list in this class.
     */
    public String getContractstate() {
        return contractstate;
    }

    public void setContractstate(String contractstate) {
        this.contractstate = contractstate;
    }

    public String getPayperiod() {
        return payperiod;
    }

    public void setPayperiod(String payperiod) {
        this.payperiod = payperiod;
    }
}
