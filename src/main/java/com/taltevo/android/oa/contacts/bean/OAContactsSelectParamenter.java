/*
 * Holds the settings for opening the contacts selection screen: organization, app, select type, a
 * limit, the entries to preselect, a request code, an add or set mode and a title. Everything is
 * plain state behind accessors, with the defaults below.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAContactsSelectParamenter {

    /**
     * Taken from WorkbenchHelper when the object is built; setOrganizationId replaces it.
     */
    private long organizationId = WorkbenchHelper.getOrgId();

    private long appId;

    private int selectType = 1;

    private boolean canChooseUnSignup;

    /**
     * Preselected entries, stored as given and null until set.
     */
    private List<OAContactsSelected> preprocessList;

    /**
     * The largest int until a smaller limit is set.
     */
    private int maxSelectNum = Integer.MAX_VALUE;

    private int requestCode;

    /**
     * Starts at 0, which is ADD_MODE.
     */
    private int mode;

    /**
     * Null until set; the result parameter class instead defaults its title to an empty string.
     */
    private String title;

    public static final int ADD_MODE = 0;
    public static final int SET_MODE = 1;


    /**
     * Source retention drops the annotation at compile time, and it declares no allowed values, so
     * setMode accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}


    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    //应用ID
    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    //选择类型
    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    //预处理对象
    public List<OAContactsSelected> getPreprocessList() {
        return preprocessList;
    }

    public void setPreprocessList(List<OAContactsSelected> preprocessList) {
        this.preprocessList = preprocessList;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 尚未加入的人员是否可选
     */
    public boolean isCanChooseUnSignup() {
        return canChooseUnSignup;
    }

    public void setCanChooseUnSignup(boolean canChooseUnSignup) {
        this.canChooseUnSignup = canChooseUnSignup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(@Mode int mode) {
        this.mode = mode;
    }
}
