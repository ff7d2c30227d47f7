/*
 * Defines the fixed set of fields on the application form, each with a display name, a numeric
 * identity, a placeholder and, for some, a comma-separated option list, a default value and a
 * description. Five overloaded constructors fill progressively more of these, and every field a
 * constant does not pass stays null. Only getters are exposed, so the values are fixed once the
 * constants are built.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaFormFieldEnum {
	NAME("姓名", Integer.valueOf(0)),
	PHONE_NUMBER("手机号", Integer.valueOf(1)),
	ID_CARD_NUMBER("身份证号", Integer.valueOf(2)),
	ENTERPRISE("在职企业", Integer.valueOf(3), "请输入企业名称"),
	EDUCATION("学历", Integer.valueOf(4), "学历", "小学,初中,高中,大专,本科,硕士,博士,其他", "大专"),
	EDUCATION_PROVE("学历证明", Integer.valueOf(5)),
	HOUSE("房产情况", Integer.valueOf(6), "请输入房产情况", "无房产,有房产", null, "已从证照系统自动获取"),
	SOCIAL_SECURITY("社保或纳税情况", Integer.valueOf(7), "请输入社保或纳税情况 ", "有,无", null, "已从证照系统自动获取"),
	MARRIAGE("婚姻", Integer.valueOf(8), "婚姻", "未婚,已婚,离异,丧偶"),
	MARRIAGE_PROVE("婚姻证明", Integer.valueOf(9)),
	JOINT_APPLYER("共同申请人", Integer.valueOf(10)),
	JOINT_APPLYER_NAME("姓名", Integer.valueOf(11), "请输入共同申请人姓名"),
	JOINT_APPLYER_ID_CARD_NUMBER("身份证", Integer.valueOf(12), "请输入共同申请人身份证号"),
	NATIONNALITY("国籍", Integer.valueOf(13), "请填写国籍", "", "中国"),
	POLITICS_STATUS("政治面貌", Integer.valueOf(14), "请填写政治面貌", 
			"群众,中共党员,中共预备党员,共青团员,民革党员,民盟盟员,民建会员,民进会员,农工党党员,致公党党员,九三学社社员,台盟盟员,无党派人士"),
	GRADUATION_SCHOOL("毕业院校 ", Integer.valueOf(15), "请填写毕业院校"), 
	MAJOR("专业", Integer.valueOf(16), "请填写专业"),
	CONTRACT_START_DATE("合同起始时间", Integer.valueOf(17)),
	CONTRACT_PROVE("劳动合同证明", Integer.valueOf(18))
	;
	
	
	private String displayName;
	
	/**
	 * Passed in as an Integer and widened to Long by every constructor; the constants use 0 to 18
	 * in declaration order without gaps, and a null argument would fail on unboxing.
	 */
	private Long identityId;
	
	/**
	 * The two-argument constructor copies the display name here, so NAME shows the same text as
	 * placeholder and label.
	 */
	private String placeHolder;
	
	/**
	 * Comma-separated choices; POLITICS_STATUS lists 13 entries and MARRIAGE 4, while fields built
	 * with fewer arguments keep null, and NATIONNALITY passes an empty string yet still sets a
	 * default.
	 */
	private String optionList;
	
	/**
	 * Set only through the five- and six-argument constructors, e.g. EDUCATION gets a default
	 * while HOUSE passes null explicitly.
	 */
	private String defaultValue;
	
	/**
	 * Only HOUSE and SOCIAL_SECURITY use the six-argument constructor, so every other constant
	 * returns null from getDescription.
	 */
	private String description;
	
	public String getDefaultValue() {
		return defaultValue;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getPlaceHolder() {
		return placeHolder;
	}
	
	public Long getIdentityId() {
		return identityId;
	}
	
	public String getOptionList() {
		return optionList;
	}
	
	/**
	 * Shortest form: with only a name and identity the placeholder falls back to the display name,
	 * as for PHONE_NUMBER and CONTRACT_PROVE.
	 */
	private GangwanyijiaFormFieldEnum(String displayName, Integer identityId) {
		this.displayName = displayName;
		this.identityId = identityId.longValue();
		this.placeHolder = displayName;
	}
	
	private GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder) {
		this.displayName = displayName;
		this.identityId = identityId.longValue();
		this.placeHolder = placeHolder;
	}
	
	private GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList) {
		this.displayName = displayName;
		this.identityId = identityId.longValue();
		this.placeHolder = placeHolder;
		this.optionList = optionList;
	}
	
	private GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList, String defaultValue) {
		this.displayName = displayName;
		this.identityId = identityId.longValue();
		this.placeHolder = placeHolder;
		this.optionList = optionList;
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Only constructor that sets the description; the other arguments are assigned exactly as in
	 * the shorter overloads.
	 */
	private GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList, String defaultValue, String description) {
		this.displayName = displayName;
		this.identityId = identityId.longValue();
		this.placeHolder = placeHolder;
		this.optionList = optionList;
		this.defaultValue = defaultValue;
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
}
