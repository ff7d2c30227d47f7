package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListGeneralTasksResponse {
    @ItemType(GeneralTaskDTO.class)
    private List<GeneralTaskDTO> tasks;
    private Long nextPageAnchor;
    private GeneralTaskFilterDTO filter;
    /**
     * totalNum is set separately and is never computed from the size of tasks here.
     */
    private Integer totalNum;

    public List<GeneralTaskDTO> getTasks() {
        return tasks;
    }

    public void setTasks(List<GeneralTaskDTO> tasks) {
        this.tasks = tasks;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public GeneralTaskFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(GeneralTaskFilterDTO filter) {
        this.filter = filter;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
