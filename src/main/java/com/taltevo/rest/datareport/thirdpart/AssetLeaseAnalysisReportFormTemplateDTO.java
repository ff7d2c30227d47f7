/*
 * Describes an export layout: a list of date texts plus three parallel arrays giving, per column,
 * a title, a property name and a size.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AssetLeaseAnalysisReportFormTemplateDTO {
	/**
	 * These fields have package access, so code in this package can set them directly and skip the
	 * setters.
	 */
	List<String> dateStrList; // 日期列表
	String[] titleNameArray; // titleNameArray与propertyNameArray、titleSizeArray必须一一对应
	String[] propertyNameArray; // 对应dto的属性
	/**
	 * Setters store and getters return the array references themselves, so a caller changing an
	 * array afterwards changes this object too; equal lengths are not checked here.
	 */
	int[] titleSizeArray;

	public List<String> getDateStrList() {
		return dateStrList;
	}

	public void setDateStrList(List<String> dateStrList) {
		this.dateStrList = dateStrList;
	}

	public String[] getPropertyNameArray() {
		return propertyNameArray;
	}

	public void setPropertyNameArray(String[] propertyNameArray) {
		this.propertyNameArray = propertyNameArray;
	}

	public String[] getTitleNameArray() {
		return titleNameArray;
	}

	public void setTitleNameArray(String[] titleNameArray) {
		this.titleNameArray = titleNameArray;
	}

	public int[] getTitleSizeArray() {
		return titleSizeArray;
	}

	public void setTitleSizeArray(int[] titleSizeArray) {
		this.titleSizeArray = titleSizeArray;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
