/*
 * Holds the input for creating an account: name, code, fee and withdraw-fee types, values and
 * match specs, settlement, app and payment text, status, business system, a FeeSpec list and
 * vendors. Every field is a plain property read and written as is. The only constraint declared is
 * @NotNull on name, and it takes effect only where a Bean Validation validator checks the object.
 * Unlike UpdateAccountFeeCommand it has no id and is not Serializable, and toString renders it
 * through StringHelper.toJsonString.
 */
package com.taltevo.pay.account;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.vendor.VendorDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateAccountCommand {

    @NotNull
    private String name;

    private String code;

    private Integer feeType;

    private Double feeValue;

    private Integer withdrawFeeType;

    private Double withdrawFeeValue;

    private Integer settlementType;

    private String matchSpec;

    private String withdrawMatchSpec;

    private String appName;

    private String clientAppName;

    private String wechatCusid;

    private String appDownloadUrl;

    private String payDescription;

    private Integer accountStatus;
    
    private Long bizSystemId;

    private Integer businessGetwayFee;
    
    
    
    public Long getBizSystemId() {
        return bizSystemId;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    /**
     * An ordinary instance field despite sitting below the bizSystemId accessors; its annotation
     * carries FeeSpec.class as its value.
     */
    @ItemType(FeeSpec.class)
    private List<FeeSpec> feeList;

    /**
     * setVendors and setFeeList keep the caller's list reference rather than a copy, so later
     * changes to that list show up in this command.
     */
    private List<VendorDTO> vendors;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public Double getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(Double feeValue) {
        this.feeValue = feeValue;
    }

    public String getMatchSpec() {
        return matchSpec;
    }

    public void setMatchSpec(String matchSpec) {
        this.matchSpec = matchSpec;
    }

    public Integer getWithdrawFeeType() {
        return withdrawFeeType;
    }

    public void setWithdrawFeeType(Integer withdrawFeeType) {
        this.withdrawFeeType = withdrawFeeType;
    }

    public Double getWithdrawFeeValue() {
        return withdrawFeeValue;
    }

    public void setWithdrawFeeValue(Double withdrawFeeValue) {
        this.withdrawFeeValue = withdrawFeeValue;
    }

    public String getWithdrawMatchSpec() {
        return withdrawMatchSpec;
    }

    public void setWithdrawMatchSpec(String withdrawMatchSpec) {
        this.withdrawMatchSpec = withdrawMatchSpec;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public String getWechatCusid() {
        return wechatCusid;
    }

    public void setWechatCusid(String wechatCusid) {
        this.wechatCusid = wechatCusid;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getPayDescription() {
        return payDescription;
    }

    public void setPayDescription(String payDescription) {
        this.payDescription = payDescription;
    }

    public List<VendorDTO> getVendors() {
        return vendors;
    }

    public void setVendors(List<VendorDTO> vendors) {
        this.vendors = vendors;
    }

    public List<FeeSpec> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeSpec> feeList) {
        this.feeList = feeList;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }
    
    public Integer getBusinessGetwayFee() {
        return businessGetwayFee;
    }

    public void setBusinessGetwayFee(Integer businessGetwayFee) {
        this.businessGetwayFee = businessGetwayFee;
    }

    @Override
    public String toString() {
        // Output depends on StringHelper.toJsonString, so any field added to the class can change
        // the printed text.
        return StringHelper.toJsonString(this);
    }
}
