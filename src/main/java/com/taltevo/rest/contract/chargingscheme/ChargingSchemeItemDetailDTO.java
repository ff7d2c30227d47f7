/*
 * Gives the full view of one charging scheme item. It holds the same ids as the plain item bean
 * plus the resolved item, standard and period objects, two variable lists and a variable string,
 * nested adjustment and free detail beans, owner and namespace scoping, a charging date range and
 * apartments. Unlike ChargingSchemeItemDTO, its statuses and freeNumber are nullable wrappers with
 * no default, and its adjustments use the detail adjustment bean. All state is plain fields with
 * getters and setters, and toString serialises it as JSON through StringHelper.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.ChargingItemDTO;
import com.taltevo.rest.asset.ChargingItemPeriodDTO;
import com.taltevo.rest.asset.ChargingStandardDTO;
import com.taltevo.rest.asset.ListItemVariablesDTO;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingSchemeItemDetailDTO {
    private Long id;
    private Long refChargingItemTemplateId;
    private Long refChargingStandardTemplateId;
    private Long refChargingPeriodTemplateId;
    /**
     * A further template id alongside the three ref template ids, and nothing here relates it to
     * them.
     */
    private Long templateId;
    private Long chargingItemId;
    /**
     * The item, standard and period ids are stored beside the resolved objects in chargingItem,
     * chargingStandard and chargingItemPeriod; setting one never updates the other, so a caller
     * that fills both must keep them matching.
     */
    private Long chargingStandardId;
    private Long chargingItemPeriodId;
    // 计费项category
    private Long categoryId;
    private Long chargingSchemeId;
    /**
     * Nullable link to a contract item, distinct from this bean's own id and from chargingItemId.
     */
    private Long contractChargingItemId;

    /**
     * Integer, unlike the Long used for the other ids, so values are limited to the int range.
     */
    private Integer namespaceId;
    private Long ownerId;
    /**
     * Free-form owner type string paired with ownerId, with no validation of its content here.
     */
    private String ownerType;
    private Long orgId;
    /**
     * Plain key string; this class neither generates nor checks it.
     */
    private String uniqueKey;


    // 计费项信息
    private ChargingItemDTO chargingItem;
    // 计费标准信息
    private ChargingStandardDTO chargingStandard;
    // 周期信息
    private ChargingItemPeriodDTO chargingItemPeriod;

    /**
     * Nullable Byte with no default; the plain item bean has no matching field, so converting
     * between them leaves it unset.
     */
    private Byte oneTimeBillStatus;
    /**
     * No initial value here, unlike the 0 default in ChargingSchemeItemDTO, so an unset detail
     * bean reports null.
     */
    private Byte adjustStatus;

    // 调整
    @ItemType(ChargingSchemeItemAdjustDetailDTO.class)
    private List<ChargingSchemeItemAdjustDetailDTO> chargingSchemeAdjusts;

    // 参数变量
    @ItemType(ListItemVariablesDTO.class)
    List<ListItemVariablesDTO> chargingItemVariables;
    /**
     * Template variable list kept next to chargingItemVariables; both lists have package-private
     * field access as well as public accessors, so classes in this package can change them
     * directly.
     */
    @ItemType(ListItemVariablesDTO.class)
    List<ListItemVariablesDTO> chargingItemTemplateVariables;
    /**
     * A single String separate from the two variable lists, and nothing in this class builds it
     * from them or parses it.
     */
    private String chargingVariables;

    // 减免
    @ItemType(ChargingSchemeItemFreeDetailDTO.class)
    private List<ChargingSchemeItemFreeDetailDTO> chargingSchemeFrees;
    /**
     * Integer, so null means unset, whereas the plain item bean's int freeNumber reads 0 when
     * unset.
     */
    private Integer freeNumber;
    /**
     * Nullable and undefaulted, unlike freeStatus in the plain item bean.
     */
    private Byte freeStatus;
    // 计费日期、过期日期
    private Long chargingStartTime;
    /**
     * No check here that the expiry falls after chargingStartTime, and either bound may be null.
     */
    private Long chargingExpiredTime;

    // 门牌
    @ItemType(BuildingApartmentDTO.class)
    private List<BuildingApartmentDTO> apartments;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getRefChargingItemTemplateId() {
        return refChargingItemTemplateId;
    }

    public void setRefChargingItemTemplateId(Long refChargingItemTemplateId) {
        this.refChargingItemTemplateId = refChargingItemTemplateId;
    }

    public Long getRefChargingStandardTemplateId() {
        return refChargingStandardTemplateId;
    }

    public void setRefChargingStandardTemplateId(Long refChargingStandardTemplateId) {
        this.refChargingStandardTemplateId = refChargingStandardTemplateId;
    }

    public Long getRefChargingPeriodTemplateId() {
        return refChargingPeriodTemplateId;
    }

    public void setRefChargingPeriodTemplateId(Long refChargingPeriodTemplateId) {
        this.refChargingPeriodTemplateId = refChargingPeriodTemplateId;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Long getContractChargingItemId() {
        return contractChargingItemId;
    }

    public void setContractChargingItemId(Long contractChargingItemId) {
        this.contractChargingItemId = contractChargingItemId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ListItemVariablesDTO> getChargingItemTemplateVariables() {
        return chargingItemTemplateVariables;
    }

    public void setChargingItemTemplateVariables(List<ListItemVariablesDTO> chargingItemTemplateVariables) {
        this.chargingItemTemplateVariables = chargingItemTemplateVariables;
    }

    /**
     * Element type is the free detail bean, whereas the plain item bean carries only free ids.
     */
    public List<ChargingSchemeItemFreeDetailDTO> getChargingSchemeFrees() {
        return chargingSchemeFrees;
    }

    public void setChargingSchemeFrees(List<ChargingSchemeItemFreeDetailDTO> chargingSchemeFrees) {
        this.chargingSchemeFrees = chargingSchemeFrees;
    }

    public Integer getFreeNumber() {
        return freeNumber;
    }

    public void setFreeNumber(Integer freeNumber) {
        this.freeNumber = freeNumber;
    }

    public Long getChargingStartTime() {
        return chargingStartTime;
    }

    public void setChargingStartTime(Long chargingStartTime) {
        this.chargingStartTime = chargingStartTime;
    }

    public Long getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public void setChargingExpiredTime(Long chargingExpiredTime) {
        this.chargingExpiredTime = chargingExpiredTime;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show here.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public List<ChargingSchemeItemAdjustDetailDTO> getChargingSchemeAdjusts() {
        return chargingSchemeAdjusts;
    }

    /**
     * Stores detail adjustment beans; a list of plain ChargingSchemeItemAdjustDTO objects does not
     * fit this setter.
     */
    public void setChargingSchemeAdjusts(List<ChargingSchemeItemAdjustDetailDTO> chargingSchemeAdjusts) {
        this.chargingSchemeAdjusts = chargingSchemeAdjusts;
    }

    public List<ListItemVariablesDTO> getChargingItemVariables() {
        return chargingItemVariables;
    }

    public void setChargingItemVariables(List<ListItemVariablesDTO> chargingItemVariables) {
        this.chargingItemVariables = chargingItemVariables;
    }

    public Byte getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(Byte freeStatus) {
        this.freeStatus = freeStatus;
    }

    public ChargingItemDTO getChargingItem() {
        return chargingItem;
    }

    /**
     * Does not copy the object's id into chargingItemId; the two are set independently.
     */
    public void setChargingItem(ChargingItemDTO chargingItem) {
        this.chargingItem = chargingItem;
    }

    public ChargingStandardDTO getChargingStandard() {
        return chargingStandard;
    }

    /**
     * Does not update chargingStandardId, which must be set on its own.
     */
    public void setChargingStandard(ChargingStandardDTO chargingStandard) {
        this.chargingStandard = chargingStandard;
    }

    public ChargingItemPeriodDTO getChargingItemPeriod() {
        return chargingItemPeriod;
    }

    /**
     * Does not update chargingItemPeriodId, which must be set on its own.
     */
    public void setChargingItemPeriod(ChargingItemPeriodDTO chargingItemPeriod) {
        this.chargingItemPeriod = chargingItemPeriod;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public Long getChargingItemPeriodId() {
        return chargingItemPeriodId;
    }

    public void setChargingItemPeriodId(Long chargingItemPeriodId) {
        this.chargingItemPeriodId = chargingItemPeriodId;
    }

    public Byte getOneTimeBillStatus() {
        return oneTimeBillStatus;
    }

    public void setOneTimeBillStatus(Byte oneTimeBillStatus) {
        this.oneTimeBillStatus = oneTimeBillStatus;
    }

    public Byte getAdjustStatus() {
        return adjustStatus;
    }

    /**
     * Accepts null, and this bean has no default for it to fall back on.
     */
    public void setAdjustStatus(Byte adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so nested item, standard, period and list fields
        // go into the same JSON output.
        return StringHelper.toJsonString(this);
    }
}
