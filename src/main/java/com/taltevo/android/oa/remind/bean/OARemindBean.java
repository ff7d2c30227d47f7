package com.taltevo.android.oa.remind.bean;

import com.taltevo.util.StringHelper;

/**
 * One remind of the OA remind lists. Two beans are equal when their ids are, so a copy from the
 * server replaces the shown one. status is STATUS_TODO or STATUS_DONE.
 */
public class OARemindBean {

    /**
     * The status codes kept in the Byte status field.
     */
    public static final byte STATUS_TODO = 1;
    public static final byte STATUS_DONE = 2;

    private Long id;
    private String remindIdentifier;
    private String title;
    private Long planDate;
    private Long planTime;
    /**
     * A new bean, including one from the converter, starts as to-do.
     */
    private Byte status = STATUS_TODO;
    private String categoryName;
    private String categoryColour;
    private String creatorName;
    private Integer remindTypeId;
    private Byte repeatType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemindIdentifier() {
        return remindIdentifier;
    }

    public void setRemindIdentifier(String remindIdentifier) {
        this.remindIdentifier = remindIdentifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public boolean isDone() {
        // A null status counts as not done. It is only unboxed after the null check.
        return status != null && status == STATUS_DONE;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryColour() {
        return categoryColour;
    }

    public void setCategoryColour(String categoryColour) {
        this.categoryColour = categoryColour;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    /**
     * The planned moment: plan date plus time of day, null when there is no plan date.
     */
    public Long getPlanMillis() {
        if (planDate == null) {
            return null;
        }
        // A missing time adds 0. For example, planDate 86,400,000 with planTime 3,600,000 gives
        // 90,000,000, and with no planTime 86,400,000.
        return planDate + (planTime == null ? 0L : planTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OARemindBean)) {
            return false;
        }
        OARemindBean other = (OARemindBean) o;
        // A bean without an id equals no other bean, not even another id-less one, only itself.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: beans with the same id share a hash, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // Prints the bean as JSON.
        return StringHelper.toJsonString(this);
    }
}
