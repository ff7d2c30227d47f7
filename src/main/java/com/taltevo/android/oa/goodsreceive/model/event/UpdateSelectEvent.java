package com.taltevo.android.oa.goodsreceive.model.event;

/**
 * Tells the picker of a type (1 categories, 2 materials) to reload for a warehouse and category.
 */
public class UpdateSelectEvent {
    private final int type;
    private final Long warehouseId;
    private final Long categoryId;

    /**
     * A category of 0 means none, as sent when the warehouse changes.
     */
    public UpdateSelectEvent(int type, Long warehouseId, Long categoryId) {
        this.type = type;
        this.warehouseId = warehouseId;
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public Long getCategoryId() {
        return categoryId;
    }
}
