package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalCategoriesResponse {
    @ItemType(ApprovalCategoryDTO.class)
    private List<ApprovalCategoryDTO> categoryList;
    private String url;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ApprovalCategoryDTO> categoryList) {
        this.categoryList = categoryList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
