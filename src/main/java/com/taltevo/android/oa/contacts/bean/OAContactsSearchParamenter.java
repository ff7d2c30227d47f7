/*
 * Holds the settings handed to a contacts search: which organization and app, the select and
 * search types, a selection limit, a request code, an admin flag, and lists of items to preselect
 * or lock. Each field is read and written through plain accessors, and the defaults below apply
 * until a setter runs.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.util.List;

public class OAContactsSearchParamenter {

    /**
     * Read from WorkbenchHelper once, when the object is created; a later change there does not
     * show here unless setOrganizationId is called.
     */
    private long organizationId = WorkbenchHelper.getOrgId();

    private long appId;

    /**
     * Both selectType and searchType default to 1.
     */
    private int selectType = 1;

    private int searchType = 1;

    /**
     * False by default, so members who have not joined are not selectable unless this is set.
     */
    private boolean canChooseUnSignup;

    /**
     * Both lists stay null until set, and the getters return the stored reference as is, so
     * callers must handle null.
     */
    private List<OAContactsSearchItem> preprocessList;

    private List<OAContactsSearchItem> unEditList;

    /**
     * Starts at the largest int, so a real limit applies only once a caller sets a smaller number.
     */
    private int maxSelectNum = Integer.MAX_VALUE;

    private int requestCode;

    /**
     * A byte flag that is zero until set.
     */
    private byte isAdmin;

    /**
     * False unless set.
     */
    private boolean allowIsEmpty;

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

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    //预处理对象
    public List<OAContactsSearchItem> getPreprocessList() {
        return preprocessList;
    }

    public void setPreprocessList(List<OAContactsSearchItem> preprocessList) {
        this.preprocessList = preprocessList;
    }

    //不可编辑对象
    public List<OAContactsSearchItem> getUnEditList() {
        return unEditList;
    }

    public void setUnEditList(List<OAContactsSearchItem> unEditList) {
        this.unEditList = unEditList;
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

    public byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isAllowIsEmpty() {
        return allowIsEmpty;
    }

    public void setAllowIsEmpty(boolean allowIsEmpty) {
        this.allowIsEmpty = allowIsEmpty;
    }
}
