package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.discover.ItemType;
import com.taltevo.rest.generaltask.GeneralTaskServiceTypeDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The filter state of one task tab: the choices offered (order filters, deadline and operation
 * time titles, statuses, apps, service types) and what is selected. Selected indexes point into
 * the matching lists; index 0 means unfiltered. A null list means the tab offers no such filter.
 */
public class TaskFilterDTO {
    /**
     * The annotation names each list's element type, which generic erasure hides at run time.
     */
    @ItemType(TaskConstants.TaskOrderFilter.class)
    private List<TaskConstants.TaskOrderFilter> orderFilters;
    /**
     * Index into orderFilters.
     */
    private int selectedOrderFilterIndex;
    @ItemType(String.class)
    private List<String> deadlineTitleList;
    /**
     * Index into deadlineTitleList.
     */
    private int selectedDeadlineTimeFilterIndex;
    @ItemType(String.class)
    private List<String> operationTimeTitleList;
    /**
     * Index into operationTimeTitleList.
     */
    private int selectedOperationTimeFilterIndex;
    @ItemType(TaskConstants.TaskStatus.class)
    private List<TaskConstants.TaskStatus> taskStatuses;
    /**
     * Index into taskStatuses.
     */
    private int selectedTaskStatusIndex;
    @ItemType(TaskAppModel.class)
    private List<TaskAppModel> generalTaskAppDTOS;
    /**
     * Unlike the other filters, the app and the service type are kept as values, not indexes, and
     * may be null.
     */
    private TaskAppModel selectedOriginApp;
    @ItemType(GeneralTaskServiceTypeDTO.class)
    private List<GeneralTaskServiceTypeDTO> allServiceTypes;
    /**
     * A service type's code, held as a Byte so it can be null.
     */
    private Byte selectedServiceType;
    /**
     * A creation time range. Either end may be null.
     */
    private Long createTimeStart;
    private Long createTimeEnd;

    public List<TaskConstants.TaskOrderFilter> getOrderFilters() {
        return orderFilters;
    }

    public void setOrderFilters(List<TaskConstants.TaskOrderFilter> orderFilters) {
        this.orderFilters = orderFilters;
    }

    public int getSelectedOrderFilterIndex() {
        return selectedOrderFilterIndex;
    }

    public void setSelectedOrderFilterIndex(int selectedOrderFilterIndex) {
        this.selectedOrderFilterIndex = selectedOrderFilterIndex;
    }

    public List<String> getDeadlineTitleList() {
        return deadlineTitleList;
    }

    public void setDeadlineTitleList(List<String> deadlineTitleList) {
        this.deadlineTitleList = deadlineTitleList;
    }

    public int getSelectedDeadlineTimeFilterIndex() {
        return selectedDeadlineTimeFilterIndex;
    }

    public void setSelectedDeadlineTimeFilterIndex(int selectedDeadlineTimeFilterIndex) {
        this.selectedDeadlineTimeFilterIndex = selectedDeadlineTimeFilterIndex;
    }

    public List<String> getOperationTimeTitleList() {
        return operationTimeTitleList;
    }

    public void setOperationTimeTitleList(List<String> operationTimeTitleList) {
        this.operationTimeTitleList = operationTimeTitleList;
    }

    public int getSelectedOperationTimeFilterIndex() {
        return selectedOperationTimeFilterIndex;
    }

    public void setSelectedOperationTimeFilterIndex(int selectedOperationTimeFilterIndex) {
        this.selectedOperationTimeFilterIndex = selectedOperationTimeFilterIndex;
    }

    public List<TaskConstants.TaskStatus> getTaskStatuses() {
        return taskStatuses;
    }

    public void setTaskStatuses(List<TaskConstants.TaskStatus> taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public int getSelectedTaskStatusIndex() {
        return selectedTaskStatusIndex;
    }

    public void setSelectedTaskStatusIndex(int selectedTaskStatusIndex) {
        this.selectedTaskStatusIndex = selectedTaskStatusIndex;
    }

    public List<TaskAppModel> getGeneralTaskAppDTOS() {
        return generalTaskAppDTOS;
    }

    public void setGeneralTaskAppDTOS(List<TaskAppModel> generalTaskAppDTOS) {
        this.generalTaskAppDTOS = generalTaskAppDTOS;
    }

    public TaskAppModel getSelectedOriginApp() {
        return selectedOriginApp;
    }

    public void setSelectedOriginApp(TaskAppModel selectedOriginApp) {
        this.selectedOriginApp = selectedOriginApp;
    }

    public List<GeneralTaskServiceTypeDTO> getAllServiceTypes() {
        return allServiceTypes;
    }

    public void setAllServiceTypes(List<GeneralTaskServiceTypeDTO> allServiceTypes) {
        this.allServiceTypes = allServiceTypes;
    }

    public Byte getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(Byte selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }

    public Long getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Long createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Long getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
