package com.taltevo.rest.pmtask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Order lines for one task. materialSourceType appears both here and on each ProductInfo, and
 * nothing in this class checks that they agree.
 */
public class CreateOrderDetailsCommand {
    private Long taskId;
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    private Byte materialSourceType;
    /**
     * serviceFee is a Long here but a String in PmTaskOrderDTO, so values need conversion between
     * the two.
     */
    private Long serviceFee;
    /**
     * ItemType records ProductInfo as the element class of this list.
     */
    @ItemType(ProductInfo.class)
    private List<ProductInfo> orderDetails;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    public Long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<ProductInfo> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<ProductInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
