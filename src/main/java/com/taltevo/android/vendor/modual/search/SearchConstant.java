/*
 * String key constants and two byte page-type codes for the search package; interface fields are
 * implicitly public static final.
 */
package com.taltevo.android.vendor.modual.search;

public interface SearchConstant {

	//映射键
	String KEY_KEYWORD = "keyword";
	String KEY_CONTENT_TYPE = "contentType";
	String KEY_PAGE_TYPE = "pageType";
	String KEY_COMMUNITY_ID = "communityId";
	String KEY_TYPE_NAME = "typeName";
	String KEY_LAYOUT_ID = "layoutId";

	byte PAGE_TYPE_1 = 1;
	byte PAGE_TYPE_2 = 2;

}
