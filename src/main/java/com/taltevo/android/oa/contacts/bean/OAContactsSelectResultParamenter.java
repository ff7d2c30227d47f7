/*
 * Holds the settings for a selection result screen: organization, app, title, a drink type, the
 * entries to preselect, a request code and an add or set mode. All of it is plain state behind
 * accessors, with getTitle shielding callers from a null title.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAContactsSelectResultParamenter {

	public final static int ADD_MODE = 0;
	public final static int SET_MODE = 1;

	/**
	 * Read from WorkbenchHelper once, at construction.
	 */
	private long organizationId = WorkbenchHelper.getOrgId();

	private long appId;

	private String title = "";

	/**
	 * Zero until set.
	 */
	private int drinkType;
	//预处理对象
	private List<OAContactsSelected> preprocessList;

	private int requestCode;

	/**
	 * Starts at 0, which is ADD_MODE.
	 */
	private int mode;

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

	public String getTitle() {
		// Never returns null: a title set to null reads back as an empty string.
		return title==null?"":title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDrinkType() {
		return drinkType;
	}

	public void setDrinkType(int drinkType) {
		this.drinkType = drinkType;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public List<OAContactsSelected> getPreprocessList() {
		return preprocessList;
	}

	public void setPreprocessList(List<OAContactsSelected> preprocessList) {
		this.preprocessList = preprocessList;
	}

	/**
	 * A source-only marker on setMode's parameter; it lists no values, so any int is accepted.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode{}

	public int getMode() {
		return mode;
	}

	public void setMode(@Mode int mode) {
		this.mode = mode;
	}
}
