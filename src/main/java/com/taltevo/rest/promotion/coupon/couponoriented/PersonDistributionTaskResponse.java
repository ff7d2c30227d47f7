/*
 * Result of creating a person-targeted distribution task: the created task id plus counts of phone
 * numbers that succeeded and failed.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class PersonDistributionTaskResponse {
    /**
     * Boxed Integer, so it is null until set rather than 0.
     */
    private Integer successphones;//请求成功的手机数
    private Integer errorphones;//失败的手机数
    /**
     * Id of the created task, which DistributionTaskTurnOnCommand takes as distributionId if it
     * refers to the same task.
     */
    private Long id;//任务Id

    public Integer getSuccessphones() {
        return successphones;
    }

    public void setSuccessphones(Integer successphones) {
        this.successphones = successphones;
    }

    public Integer getErrorphones() {
        return errorphones;
    }

    public void setErrorphones(Integer errorphones) {
        this.errorphones = errorphones;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
