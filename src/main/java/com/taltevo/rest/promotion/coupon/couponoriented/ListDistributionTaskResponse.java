/*
 * Response listing distribution tasks along with a total count held in its own field.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListDistributionTaskResponse {
    /**
     * The annotation names DistributionTaskDTO as the element class of the list.
     */
    @ItemType(DistributionTaskDTO.class)
    private List<DistributionTaskDTO> taskDTOList;//生成的任务列表

    /**
     * Set on its own by the caller; nothing here ties it to the size of taskDTOList.
     */
    private Long total;//总数

    public List<DistributionTaskDTO> getTaskDTOList() {
        return taskDTOList;
    }

    public void setTaskDTOList(List<DistributionTaskDTO> taskDTOList) {
        this.taskDTOList = taskDTOList;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
