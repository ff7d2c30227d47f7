package com.taltevo.rest.ui.activity;

import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListActivityCategoryReponse {
    @ItemType(ActivityCategoryDTO.class)
    private List<ActivityCategoryDTO> activityCategoryList;

    public List<ActivityCategoryDTO> getActivityCategoryList() {
        return activityCategoryList;
    }

    public void setActivityCategoryList(List<ActivityCategoryDTO> activityCategoryList) {
        this.activityCategoryList = activityCategoryList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
