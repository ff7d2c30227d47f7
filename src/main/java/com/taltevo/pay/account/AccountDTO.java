/*
 * Carries one account's data as a plain bean: identity, fee and withdraw-fee settings, settlement
 * and app details, a primary vendor, its payment types, status and totals. Each instance field is
 * private and reached only through a getter and setter pair. The setter stores the value exactly
 * as given, and the getter returns it with no checks, defaults or copies, so anything not set
 * reads back as null. The class is Serializable, which lets AccountInfoResponse, which holds one,
 * be serialized too, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.pay.account;

import com.taltevo.pay.vendor.PaymentTypeDTO;
import com.taltevo.pay.vendor.VendorDTO;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class AccountDTO implements Serializable{

    /**
     * Fixed stream version for Java serialization; changing it makes previously written bytes fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like every field here this is a wrapper or reference type that stays null until set, so
     * unboxing a getter result such as getId() into a primitive long throws NullPointerException
     * on an unset DTO.
     */
    private Long id;

    private String certificate;

    private String name;

    private String code;

    private Long bizSystemId;
    
    private String bizSystemName;

    private Integer feeType;

    private Double feeValue;

    /**
     * java.sql.Timestamp is mutable and getCreateTime returns the stored instance, so changing the
     * returned object changes this DTO as well.
     */
    private Timestamp createTime;

    private String feeSpec;

    private Integer withdrawFeeType;

    private Double withdrawFeeValue;

    private String withdrawFeeSpec;

    private Integer withdrawFeeSpecVersion;

    private Integer settlementType;
    
    private String appName;

    private String clientAppName;

    private String wechatCusid;

    private String appDownloadUrl;

    private String payDescription;

    private Integer businessGetwayFee;

    /**
     * Java serialization of this DTO requires the VendorDTO held here to be serializable, or
     * writing the object throws NotSerializableException.
     */
    private VendorDTO primaryVendor;

    /**
     * The same serialization rule applies to the list implementation and every PaymentTypeDTO
     * inside it.
     */
    private List<PaymentTypeDTO> paymentTypes;

    private Integer accountStatus;

    private Long totalAmount;
    
    private Integer orderType;
    
    
    
    
    public Long getId() {
        return id;
    }




    public Integer getOrderType() {
        return orderType;
    }


    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }


    public void setId(Long id) {
        this.id = id;
    }




    public String getCertificate() {
        return certificate;
    }




    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }




    public String getName() {
        return name;
    }




    public void setName(String name) {
        this.name = name;
    }




    public String getCode() {
        return code;
    }




    public void setCode(String code) {
        this.code = code;
    }




    public Long getBizSystemId() {
        return bizSystemId;
    }




    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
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




    public Timestamp getCreateTime() {
        return createTime;
    }




    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }




    public String getFeeSpec() {
        return feeSpec;
    }




    public void setFeeSpec(String feeSpec) {
        this.feeSpec = feeSpec;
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




    public String getWithdrawFeeSpec() {
        return withdrawFeeSpec;
    }




    public void setWithdrawFeeSpec(String withdrawFeeSpec) {
        this.withdrawFeeSpec = withdrawFeeSpec;
    }




    public Integer getWithdrawFeeSpecVersion() {
        return withdrawFeeSpecVersion;
    }




    public void setWithdrawFeeSpecVersion(Integer withdrawFeeSpecVersion) {
        this.withdrawFeeSpecVersion = withdrawFeeSpecVersion;
    }




    public Integer getSettlementType() {
        return settlementType;
    }




    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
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




    public VendorDTO getPrimaryVendor() {
        return primaryVendor;
    }




    public void setPrimaryVendor(VendorDTO primaryVendor) {
        this.primaryVendor = primaryVendor;
    }




    public List<PaymentTypeDTO> getPaymentTypes() {
        return paymentTypes;
    }




    /**
     * Stores the caller's list itself rather than a copy, and getPaymentTypes returns that same
     * list, so adding or removing elements on either side is visible through this DTO.
     */
    public void setPaymentTypes(List<PaymentTypeDTO> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }




    public Integer getAccountStatus() {
        return accountStatus;
    }




    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }




    public Long getTotalAmount() {
        return totalAmount;
    }




    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }




    public String getBizSystemName() {
        return bizSystemName;
    }




    public void setBizSystemName(String bizSystemName) {
        this.bizSystemName = bizSystemName;
    }
    
    public Integer getBusinessGetwayFee() {
        return businessGetwayFee;
    }


    public void setBusinessGetwayFee(Integer businessGetwayFee) {
        this.businessGetwayFee = businessGetwayFee;
    }
    
    @Override
    public String toString(){
        // The text form depends entirely on StringHelper.toJsonString, so adding a field here can
        // change what toString prints.
        return StringHelper.toJsonString(this);
    }


    /**
     * Static accessor for the constant, always returning 1; it plays no part in how serialization
     * picks the version.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
