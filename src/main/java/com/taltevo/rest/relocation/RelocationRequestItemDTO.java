package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

public class RelocationRequestItemDTO {
    /**
     * May be null; check it before reading its content URL.
     */
    private AttachmentDescriptor attachment;
    private String itemName;
    /**
     * itemQuantity is a boxed Integer. A missing value stays null, and unboxing it into int
     * arithmetic throws NullPointerException.
     */
    private Integer itemQuantity;

    public AttachmentDescriptor getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentDescriptor attachment) {
        this.attachment = attachment;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
