/*
 * Plain data holder for one bill record: status codes and names, identifiers, dates as text, money
 * amounts, and two nested lists of line items and room/building entries. Most fields and accessors
 * are snake_case, so anything that maps by property name sees keys such as bill_status, except
 * billList. No method computes or checks one field against another; every value is stored exactly
 * as set, and toString renders the object through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class KLBill {
    /**
     * Each status comes as a separate code and display name; nothing here keeps the pair
     * consistent, so a caller can set one without the other.
     */
    private String bill_status_name;
    private String bill_status;
    /**
     * Identifiers are held as Strings, so leading zeros and non-numeric IDs are kept, and
     * comparisons must use equals, not ==.
     */
    private String team_id;
    private String order_no;
    private String subject_id;
    private String set_id;
    private String invoice_status_name;
    private String invoice_status;
    private String team_name;
    /**
     * Dates stay as raw Strings with no parsing, so their format is whatever the producer supplied
     * and is not checked here.
     */
    private String bill_date;
    /**
     * Money fields are BigDecimal for exact decimals; compare them with compareTo, because equals
     * also compares scale (1.0 does not equal 1.00).
     */
    private BigDecimal payed_amount;
    private String team_other_flg;
    /**
     * not_payed_amount is stored on its own and never derived: with bill_amount 100 and
     * payed_amount 40, this class does not make it 60.
     */
    private BigDecimal not_payed_amount;
    private String building_nm;
    private BigDecimal contract_amount;
    private BigDecimal no_invoice_amount;
    private String contract_id;
    private BigDecimal bill_amount;
    private String last_pay_date;
    /**
     * billList is the only camelCase field, so its property key differs in style from its
     * neighbours.
     */
    private List<KLBillItem> billList;
    private String space_name;
    private String master_bill_no;
    private String room_name;
    private BigDecimal invoice_amount;
    private String space_id;
    private String building_id;
    /**
     * Entries for the rooms and buildings tied to the bill; the single building_id, space_id and
     * room_name fields sit alongside it, and nothing reconciles the two.
     */
    private List<KLContractBuilding> room_building_info;

    public List<KLBillItem> getBillList() {
        return billList;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show up here. Null
     * is accepted, so the getter may return null rather than an empty list.
     */
    public void setBillList(List<KLBillItem> billList) {
        this.billList = billList;
    }

    public List<KLContractBuilding> getRoom_building_info() {
        return room_building_info;
    }

    public void setRoom_building_info(List<KLContractBuilding> room_building_info) {
        this.room_building_info = room_building_info;
    }

    public BigDecimal getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(BigDecimal bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getBill_date() {
        return bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public String getBill_status() {
        return bill_status;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public String getBill_status_name() {
        return bill_status_name;
    }

    public void setBill_status_name(String bill_status_name) {
        this.bill_status_name = bill_status_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getBuilding_nm() {
        return building_nm;
    }

    public void setBuilding_nm(String building_nm) {
        this.building_nm = building_nm;
    }

    public BigDecimal getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(BigDecimal contract_amount) {
        this.contract_amount = contract_amount;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public BigDecimal getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(BigDecimal invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getInvoice_status_name() {
        return invoice_status_name;
    }

    public void setInvoice_status_name(String invoice_status_name) {
        this.invoice_status_name = invoice_status_name;
    }

    public String getLast_pay_date() {
        return last_pay_date;
    }

    public void setLast_pay_date(String last_pay_date) {
        this.last_pay_date = last_pay_date;
    }

    public String getMaster_bill_no() {
        return master_bill_no;
    }

    public void setMaster_bill_no(String master_bill_no) {
        this.master_bill_no = master_bill_no;
    }

    public BigDecimal getNo_invoice_amount() {
        return no_invoice_amount;
    }

    public void setNo_invoice_amount(BigDecimal no_invoice_amount) {
        this.no_invoice_amount = no_invoice_amount;
    }

    public BigDecimal getNot_payed_amount() {
        return not_payed_amount;
    }

    public void setNot_payed_amount(BigDecimal not_payed_amount) {
        this.not_payed_amount = not_payed_amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public BigDecimal getPayed_amount() {
        return payed_amount;
    }

    public void setPayed_amount(BigDecimal payed_amount) {
        this.payed_amount = payed_amount;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_other_flg() {
        return team_other_flg;
    }

    public void setTeam_other_flg(String team_other_flg) {
        this.team_other_flg = team_other_flg;
    }

    /**
     * Renders the whole bill, including both list fields, through the shared StringHelper JSON
     * helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
