/*
 * Holds one fee record as flat strings, BigDecimal amounts and Byte codes, with a getter and
 * setter per field and no validation or derived values; toString renders it as JSON via
 * StringHelper. CustomerFeeData holds a list of these records.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class FeeItem {
    /**
     * Identifiers are strings, so no numeric range or format applies to them.
     */
    private String ID;
    private String OrgID;
    private String IpItemID;
    private String CttID;
    /**
     * Also present on CustomerFeeData; nothing here ties the two values together.
     */
    private String ResID;
    /**
     * Two parallel triples of BigDecimal amounts, PriRev/PriPaid/PriFailures and
     * LFRev/LFPaid/LFFailures; no relation among them is computed or checked, so PriRev 100 with
     * PriPaid 30 does not set PriFailures to 70.
     */
    private BigDecimal PriRev;
    private BigDecimal PriPaid;
    private BigDecimal PriFailures;
    private BigDecimal LFRev;
    private BigDecimal LFPaid;
    private BigDecimal LFFailures;
    private String RevAbstract;
    /**
     * Nullable Byte code; no values are defined or checked in this class.
     */
    private Byte LockLogo;
    /**
     * RevPSDate and RevPEDate stay strings with no parsing, so their format and start-before-end
     * order are left to whoever fills them.
     */
    private String RevPSDate;
    private String RevPEDate;
    private String IpItemName;
    /**
     * A string rather than a number, so no range check applies.
     */
    private String RepYears;
    /**
     * Nullable Byte, handled like LockLogo.
     */
    private Byte IsInvoice;


    /**
     * Accessor names mirror the capitalised fields, such as getLFRev, so a serializer reading
     * getters may emit a different key than the field name.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrgID() {
        return OrgID;
    }

    public void setOrgID(String OrgID) {
        this.OrgID = OrgID;
    }

    public String getIpItemID() {
        return IpItemID;
    }

    public void setIpItemID(String IpItemID) {
        this.IpItemID = IpItemID;
    }

    public String getCttID() {
        return CttID;
    }

    public void setCttID(String CttID) {
        this.CttID = CttID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String ResID) {
        this.ResID = ResID;
    }

    public BigDecimal getPriRev() {
        return PriRev;
    }

    public void setPriRev(BigDecimal PriRev) {
        this.PriRev = PriRev;
    }

    public BigDecimal getPriPaid() {
        return PriPaid;
    }

    public void setPriPaid(BigDecimal PriPaid) {
        this.PriPaid = PriPaid;
    }

    public BigDecimal getPriFailures() {
        return PriFailures;
    }

    public void setPriFailures(BigDecimal PriFailures) {
        this.PriFailures = PriFailures;
    }

    public BigDecimal getLFRev() {
        return LFRev;
    }

    public void setLFRev(BigDecimal LFRev) {
        this.LFRev = LFRev;
    }

    public BigDecimal getLFPaid() {
        return LFPaid;
    }

    public void setLFPaid(BigDecimal LFPaid) {
        this.LFPaid = LFPaid;
    }

    public BigDecimal getLFFailures() {
        return LFFailures;
    }

    public void setLFFailures(BigDecimal LFFailures) {
        this.LFFailures = LFFailures;
    }

    public String getRevAbstract() {
        return RevAbstract;
    }

    public void setRevAbstract(String RevAbstract) {
        this.RevAbstract = RevAbstract;
    }

    public Byte getLockLogo() {
        return LockLogo;
    }

    public void setLockLogo(Byte LockLogo) {
        this.LockLogo = LockLogo;
    }

    public String getRevPSDate() {
        return RevPSDate;
    }

    public void setRevPSDate(String RevPSDate) {
        this.RevPSDate = RevPSDate;
    }

    public String getRevPEDate() {
        return RevPEDate;
    }

    public void setRevPEDate(String RevPEDate) {
        this.RevPEDate = RevPEDate;
    }

    public String getIpItemName() {
        return IpItemName;
    }

    public void setIpItemName(String IpItemName) {
        this.IpItemName = IpItemName;
    }

    public String getRepYears() {
        return RepYears;
    }

    public void setRepYears(String RepYears) {
        this.RepYears = RepYears;
    }

    public Byte getIsInvoice() {
        return IsInvoice;
    }

    public void setIsInvoice(Byte IsInvoice) {
        this.IsInvoice = IsInvoice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
