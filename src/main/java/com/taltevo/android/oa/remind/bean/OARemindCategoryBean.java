package com.taltevo.android.oa.remind.bean;

import com.taltevo.util.StringHelper;

/**
 * A remind category (tag) of the OA remind screens: its id, name, colour and place in the user's
 * order.
 */
public class OARemindCategoryBean {
    /**
     * Fields are boxed, so a missing value stays null, not 0.
     */
    private Long id;
    private String name;
    private String colour;
    private Integer defaultOrder;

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

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    @Override
    public String toString() {
        // Prints the category as JSON.
        return StringHelper.toJsonString(this);
    }
}
