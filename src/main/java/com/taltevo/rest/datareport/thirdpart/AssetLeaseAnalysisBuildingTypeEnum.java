/*
 * Lists three building types, each with a byte code and a display text, and offers lookups by
 * either key plus the list of all display texts.
 */
package com.taltevo.rest.datareport.thirdpart;

import java.util.ArrayList;
import java.util.List;

public enum AssetLeaseAnalysisBuildingTypeEnum {
	WAREHOUSE((byte)1,"仓库"),
	STOREFRONT((byte)2,"店面"),
	WHOLE((byte)3,"整体（仓库+店面）");
	
	private Byte code;
	private String desc;

	private AssetLeaseAnalysisBuildingTypeEnum(Byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public Byte getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Compares by byteValue rather than by reference, so any Byte holding 2 yields STOREFRONT; a
	 * null code, or an unmatched one such as 4, falls through to null.
	 */
	public static AssetLeaseAnalysisBuildingTypeEnum fromCode(Byte code) {
		if (code != null) {
			for (AssetLeaseAnalysisBuildingTypeEnum alabte : AssetLeaseAnalysisBuildingTypeEnum.values()) {
				if (alabte.code.byteValue() == code.byteValue()) {
					return alabte;
				}
			}
		}
		return null;
	}

	/**
	 * Matching is exact String.equals, so text with extra spaces or other characters misses; null,
	 * empty or unmatched text yields null.
	 */
	public static AssetLeaseAnalysisBuildingTypeEnum fromDesc(String desc) {
		if (desc != null && !desc.isEmpty()) {
			for (AssetLeaseAnalysisBuildingTypeEnum alabte : AssetLeaseAnalysisBuildingTypeEnum.values()) {
				if (alabte.desc.equals(desc)) {
					return alabte;
				}
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call, in declaration order, so callers may change it freely.
	 */
	public static List<String> getDisplayNames() {
		List<String> list = new ArrayList<>();
		AssetLeaseAnalysisBuildingTypeEnum[] alabTypes = AssetLeaseAnalysisBuildingTypeEnum.values();
		for (AssetLeaseAnalysisBuildingTypeEnum alabte : alabTypes) {
			list.add(alabte.getDesc());
		}
		return list;
	}	
}
