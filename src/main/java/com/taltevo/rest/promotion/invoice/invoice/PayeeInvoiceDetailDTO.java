/*
 * Holds the full detail of one payee-side invoice record as a serializable bean. It covers
 * identity and source links, the selected title's tax, bank and contact data, the amount, issue
 * data, mailing and pickup flags, and the people named on the invoice. Every instance field is
 * private and reached only through a matching getter and setter that read or write it directly,
 * with no checks, defaults or conversions, so each value stays null until a caller sets it. Coded
 * states and flags are Byte wrappers, so null stays distinct from 0. Two lists nest other DTOs:
 * payer titles and invoice goods lines.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Instances do nothing beyond storing values. Any rule that links fields, such as a flag agreeing
 * with invoiceType or status, has to be kept by whoever fills the object, because nothing here
 * rejects a combination.
 */
public class PayeeInvoiceDetailDTO implements Serializable {

    /**
     * Fixed so that a serialized instance can still be read after compatible edits to the class;
     * changing the number makes earlier serialized forms fail to deserialize with
     * InvalidClassException. Serializing an instance also writes the contents of every list field,
     * so the elements stored in them must themselves be serializable.
     */
    private static final long serialVersionUID = 1918270335766499467L;
    //支出发票id
    private Long id;
    //服务类型列表 服务非费项
    private List<String> serviceTypeList;
    //服务名称列表 表+费项
    private List<String> serviceNameList;
    //服务供应商名称列表
    private List<String> serviceSupplyNameList;
    //创建时间
    private Timestamp createTime;
    //创建人名称
    private String creatorName;
    //抬头类型(1:个人 2：企业)
    private Byte selectedTitleType;
    //抬头名称
    private String selectedTitleName;
    //纳税人识别号
    private String selectedTitleTaxNumber;
    //抬头银行账号
    private String selectedTitleBankAccount;
    //抬头电话号码
    private String selectedTitlePhoneNumber;
    //单位地址
    private String selectedTitleAddress;
    //抬头银行名称
    private String selectedTitleBankName;
    //收款人邮件
    private String eMail;
    //关联订单
    private List<String> businessOrderNumberList;
    //发票金额（总价）
    private BigDecimal orderAmount;
    //发票状态
    private Byte invoiceIssueStatus;
    //支出发票类型(1:电子发票 2:纸质普通发票 3:纸质专用发票)
    private Byte invoiceType;
    //发票id
    private Long invoiceId;
    //发票代码
    private String invoiceCode;
    //发票号码
    private String invoiceNumber;
    //  发票开具时间
    private Timestamp invoiceIssueTime;
    //发票校验码
    private String invoiceCheckcode;
    //发票pdf
    private String invoicePdfUrl;
    //收件人名字
    private String receiverName;
    //收件人地址
    private String receiverAddress;
    //联系电话
    private String receiverPhone;
    //费项名称
    private List<String> feeNameList;
    //(0:请款 1:申请 2:索票 3:开票)
    private Byte sourceType;
    //请款记录id
    private Long  sourceId;
    //请款类型
    private Byte requestType;
    //是否废弃标志 0 未废弃 1 已废弃
    private Byte  isDisusabe;
    //file_sort里的回收站状态（1，2，3）
    private Byte trashStatus;
    //目标发票id
    private Long targetInvoiceId;
    //蓝字发票id
    private Long blueInvoiceId;
    //收票人
    private String invoicePerson;
    //开具人
    private String chargingPerson;
    //复核人
    private String reviewPerson;
    //备注
    private String remark;
    //    状态:0.无效,1.待复核,2.待开票单,3.作废单,4.失败单,5.接受用户索票,6.接受用户索票
//    7.拒绝用户索票 8:已邮寄 9待审核 10审核通过 11审核拒绝 12待开具 13开具失败
    private Byte status;
    //电子发票标志（0 否 1是）
    private Byte invoiceElectronicFlag;
    //简式纸质专用发票标志
    private Byte invoiceSimplePaperFlag;
    //增值税专用发票标志
    private Byte invoiceSpecialPaperFlag;
    //邮寄标志
    private Byte invoiceMailingFlag;
    //自取标志
    private Byte invoiceSelfFlag;
    //通知人手机号
    private String informPhone;
    //    邮寄地址
    private String sendAddress;
    //电子邮箱
    private String selectedTitleEmail;
    //索票类型(1:纸质类索票记录 2:电子类索票记录)
    private Byte requestSubType;
    /**
     * Holds exactly the list passed to setTitleList, with no copy made, so later changes made
     * through either reference show up in both places.
     */
    private List<PayerTitleDTO> titleList;
    /**
     * Goods lines are held by reference like the other lists and may be null if never set, so code
     * that iterates them must allow for that.
     */
    private List<InvoiceGoodsDTO> invoiceGoodsDTOList;

    /**
     * Returns the raw Byte as stored. The setter accepts any value, so null or codes other than
     * the two documented ones can come back here.
     */
    public Byte getIsDisusabe() {
        return isDisusabe;
    }

    /**
     * Stores the value without validation; no other field is updated to match it.
     */
    public void setIsDisusabe(Byte isDisusabe) {
        this.isDisusabe = isDisusabe;
    }

    /**
     * blueInvoiceId, targetInvoiceId, invoiceId and id are four separate nullable Longs; none is
     * filled from another, and nothing here keeps them consistent.
     */
    public Long getBlueInvoiceId() {
        return blueInvoiceId;
    }

    public void setBlueInvoiceId(Long blueInvoiceId) {
        this.blueInvoiceId = blueInvoiceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this object, and the same holds for every list getter in this class.
     */
    public List<String> getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List<String> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public List<String> getServiceNameList() {
        return serviceNameList;
    }

    public void setServiceNameList(List<String> serviceNameList) {
        this.serviceNameList = serviceNameList;
    }

    public List<String> getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    /**
     * java.sql.Timestamp is mutable and is returned as stored, so calling setTime or setNanos on
     * the result also changes this object's value.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    /**
     * The raw code can be mapped to PayerTitleTypeEnum with fromKey, which returns null for null
     * and for any code other than 1 and 2.
     */
    public Byte getSelectedTitleType() {
        return selectedTitleType;
    }

    public void setSelectedTitleType(Byte selectedTitleType) {
        this.selectedTitleType = selectedTitleType;
    }

    public String getSelectedTitleTaxNumber() {
        return selectedTitleTaxNumber;
    }

    public void setSelectedTitleTaxNumber(String selectedTitleTaxNumber) {
        this.selectedTitleTaxNumber = selectedTitleTaxNumber;
    }

    public String getSelectedTitleBankAccount() {
        return selectedTitleBankAccount;
    }

    public void setSelectedTitleBankAccount(String selectedTitleBankAccount) {
        this.selectedTitleBankAccount = selectedTitleBankAccount;
    }

    public String getSelectedTitlePhoneNumber() {
        return selectedTitlePhoneNumber;
    }

    public void setSelectedTitlePhoneNumber(String selectedTitlePhoneNumber) {
        this.selectedTitlePhoneNumber = selectedTitlePhoneNumber;
    }

    public String getSelectedTitleAddress() {
        return selectedTitleAddress;
    }

    public void setSelectedTitleAddress(String selectedTitleAddress) {
        this.selectedTitleAddress = selectedTitleAddress;
    }

    public String getSelectedTitleBankName() {
        return selectedTitleBankName;
    }

    public void setSelectedTitleBankName(String selectedTitleBankName) {
        this.selectedTitleBankName = selectedTitleBankName;
    }

    public List<String> getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    /**
     * Compare amounts with compareTo rather than equals. BigDecimal.equals also checks scale, so
     * 10.0 and 10.00 are not equal, while compareTo returns 0 for them.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * The type code and the per-kind flags further down (electronic, simple paper, special paper)
     * are stored separately, and this class never derives one from the other.
     */
    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * Kept apart from status. Each setter writes only its own field, so the two can disagree if a
     * caller sets only one of them.
     */
    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    /**
     * Distinct from id. Both are plain Longs set independently, so a record may carry one without
     * the other.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Returned as the same mutable Timestamp instance that was stored, like createTime.
     */
    public Timestamp getInvoiceIssueTime() {
        return invoiceIssueTime;
    }

    public void setInvoiceIssueTime(Timestamp invoiceIssueTime) {
        this.invoiceIssueTime = invoiceIssueTime;
    }

    public String getInvoiceCheckcode() {
        return invoiceCheckcode;
    }

    public void setInvoiceCheckcode(String invoiceCheckcode) {
        this.invoiceCheckcode = invoiceCheckcode;
    }

    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    public String getChargingPerson() {
        return chargingPerson;
    }

    public void setChargingPerson(String chargingPerson) {
        this.chargingPerson = chargingPerson;
    }

    public String getInvoicePerson() {
        return invoicePerson;
    }

    public void setInvoicePerson(String invoicePerson) {
        this.invoicePerson = invoicePerson;
    }

    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    /**
     * The backing field is declared further down, just above getStatus. Java resolves fields
     * anywhere in the class body, so its position does not affect this accessor.
     */
    public Byte getInvoiceClaimType() {
        return invoiceClaimType;
    }

    public void setInvoiceClaimType(Byte invoiceClaimType) {
        this.invoiceClaimType = invoiceClaimType;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public Byte getTrashStatus() {
        return trashStatus;
    }

    public void setTrashStatus(Byte trashStatus) {
        this.trashStatus = trashStatus;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    /**
     * sourceType and sourceId are set separately, and the setters accept a code without an id or
     * an id without a code.
     */
    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getTargetInvoiceId() {
        return targetInvoiceId;
    }

    public void setTargetInvoiceId(Long targetInvoiceId) {
        this.targetInvoiceId = targetInvoiceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Declared after the accessors that use it. It is still an ordinary instance field, so it is
     * serialized with the others and starts as null.
     */
    private Byte invoiceClaimType;

    /**
     * Returns the raw code. Mapping it to the listed states is left to callers, and values outside
     * that range are stored unchanged.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * This and the four flag getters after it each return their own Byte. They are not derived
     * from invoiceType or from each other, so a caller can set several of them at once.
     */
    public Byte getInvoiceElectronicFlag() {
        return invoiceElectronicFlag;
    }

    public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
        this.invoiceElectronicFlag = invoiceElectronicFlag;
    }

    public Byte getInvoiceSimplePaperFlag() {
        return invoiceSimplePaperFlag;
    }

    public void setInvoiceSimplePaperFlag(Byte invoiceSimplePaperFlag) {
        this.invoiceSimplePaperFlag = invoiceSimplePaperFlag;
    }

    public Byte getInvoiceSpecialPaperFlag() {
        return invoiceSpecialPaperFlag;
    }

    public void setInvoiceSpecialPaperFlag(Byte invoiceSpecialPaperFlag) {
        this.invoiceSpecialPaperFlag = invoiceSpecialPaperFlag;
    }

    public Byte getInvoiceMailingFlag() {
        return invoiceMailingFlag;
    }

    public void setInvoiceMailingFlag(Byte invoiceMailingFlag) {
        this.invoiceMailingFlag = invoiceMailingFlag;
    }

    public Byte getInvoiceSelfFlag() {
        return invoiceSelfFlag;
    }

    public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
        this.invoiceSelfFlag = invoiceSelfFlag;
    }

    public String getInformPhone() {
        return informPhone;
    }

    public void setInformPhone(String informPhone) {
        this.informPhone = informPhone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * These accessor names keep the field's lower-case e after get and set. Tools that derive bean
     * property names from accessors read the name from these methods, so renaming them changes
     * that name.
     */
    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    /**
     * The titles are held as given. This class reads nothing from them, and the selectedTitle
     * fields are not filled from this list.
     */
    public List<PayerTitleDTO> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<PayerTitleDTO> titleList) {
        this.titleList = titleList;
    }

    /**
     * Returns the stored reference, so changes made to the result are seen by this object.
     */
    public List<InvoiceGoodsDTO> getInvoiceGoodsDTOList() {
        return invoiceGoodsDTOList;
    }

    public void setInvoiceGoodsDTOList(List<InvoiceGoodsDTO> invoiceGoodsDTOList) {
        this.invoiceGoodsDTOList = invoiceGoodsDTOList;
    }

    public String getSelectedTitleEmail() {
        return selectedTitleEmail;
    }

    public void setSelectedTitleEmail(String selectedTitleEmail) {
        this.selectedTitleEmail = selectedTitleEmail;
    }

    /**
     * Independent of requestType; the two setters store their values without checking one against
     * the other.
     */
    public Byte getRequestSubType() {
        return requestSubType;
    }

    public void setRequestSubType(Byte requestSubType) {
        this.requestSubType = requestSubType;
    }
}
