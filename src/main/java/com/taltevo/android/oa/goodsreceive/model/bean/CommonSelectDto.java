package com.taltevo.android.oa.goodsreceive.model.bean;

/**
 * One row of the goods-receive pickers: a warehouse (type 0), a category (type 1) or a material
 * (type 2), with the warehouse and category it belongs to. Posted on the EventBus when chosen.
 */
public class CommonSelectDto {
    /**
     * 0 warehouse, 1 category, 2 material. This is also the picker index in GoodsReceiveActivity.
     */
    private int type;
    /**
     * May be null; receivers treat null as 0.
     */
    private Long id;
    private String name;
    private String des;
    private Long warehouseId;
    private Long categoryId;
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
