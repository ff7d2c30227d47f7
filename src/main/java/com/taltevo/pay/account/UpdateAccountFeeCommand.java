/*
 * Holds the input for updating an account and carries every field CreateAccountCommand has, plus
 * an id. The accessors read and write each field as is, with no checks. The fields name and
 * bizSystemId carry @NotNull, which matters only when a Bean Validation validator runs on the
 * command. The id field has no constraint, so a command with a null id still passes validation.
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.pay.account;

import com.taltevo.pay.vendor.VendorDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateAccountFeeCommand {

    private Long id;

    private String code;

    private Integer feeType;

    private Double feeValue;

    private Integer withdrawFeeType;

    private Double withdrawFeeValue;

    private String matchSpec;

    private String withdrawMatchSpec;

    @NotNull
    private String name;

    private String appName;

    private String clientAppName;

    private String wechatCusid;

    private String appDownloadUrl;

    private String payDescription;

    /**
     * Required here, whereas CreateAccountCommand leaves bizSystemId unconstrained, so the same
     * payload can pass create validation and fail update validation.
     */
    @NotNull
    private Long bizSystemId;

    private Integer accountStatus;

    private Integer settlementType;

    private Integer businessGetwayFee;
    
    private List<FeeSpec> feeList;

    /**
     * Stored and returned as the same list instance, so elements added after setVendors are seen
     * by anything reading getVendors.
     */
    private List<VendorDTO> vendors;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public Long getBizSystemId() {
        return bizSystemId;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public Integer getBusinessGetwayFee() {
        return businessGetwayFee;
    }

    public void setBusinessGetwayFee(Integer businessGetwayFee) {
        this.businessGetwayFee = businessGetwayFee;
    }
    
    @Override
    public String toString() {
        // The text form is whatever StringHelper.toJsonString makes of this object, so adding or
        // renaming fields can change it.
        return StringHelper.toJsonString(this);
    }
}
