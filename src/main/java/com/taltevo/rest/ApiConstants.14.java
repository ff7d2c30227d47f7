package com.taltevo.rest;

/**
 * Every field here is implicitly public, static and final, and each one is a compile-time String
 * constant. Java copies such constants into the classes that use them when those classes are
 * compiled, so a changed value reaches a caller only after that caller is recompiled. Each name is
 * built from its path. Drop the leading slash, turn each remaining slash into an underscore,
 * uppercase the whole path and append _URL. For example, "/ui/user/getProfileScene" becomes
 * UI_USER_GETPROFILESCENE_URL. The language does not require the values to be distinct, so a
 * copied line that keeps an old value still compiles.
 */
public interface ApiConstants {

	/** ****************************************** */
	/** /uniongroup 相关api */
	/** ******************************************/
	/** 列出需要的同步详情 */
	public static final String UNIONGROUP_LISTDETAILNOTINUNIONGROUP_URL = "/uniongroup/listDetailNotInUniongroup";
	/** 同步联合详情索引 */
	public static final String UNIONGROUP_SYNCUNIONGROUPDETAILSINDEX_URL = "/uniongroup/syncUniongroupDetailsIndex";
	/** 列出组织架构联合详情 */
	public static final String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSBYGROUPID_URL = "/uniongroup/listUniongroupMemberDetailsByGroupId";
	/** 列出组织架构联合详情 自带查询条件的 */
	public static final String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSWITHCONDITION_URL = "/uniongroup/listUniongroupMemberDetailsWithCondition";
	/** 一键切换全部配置 */
	public static final String UNIONGROUP_SWITCHUNIONGROUPVERSION_URL = "/uniongroup/switchUnionGroupVersion";
	/** 保存版本配置 */
	public static final String UNIONGROUP_SAVEUNIONGROUPCONFIGURES_URL = "/uniongroup/saveUniongroupConfigures";
	/** 获取版本配置列表 */
	public static final String UNIONGROUP_GETCONFIGURESLISTBYGROUPID_URL = "/uniongroup/getConfiguresListByGroupId";
	/** 联合使用人公司导入到公司 */
	public static final String UNIONGROUP_DISTRIBUTIONUNIONGROUPTODETAIL_URL = "/uniongroup/distributionUniongroupToDetail";

	/** ****************************************** */
	/** /user 相关api */
	/** ******************************************/

	/** 管理员登录 */
	public static final String USER_ADMINLOGON_URL = "/user/adminLogon";

	/**
	 * <b>URL: /user/logoff</b>
	 * <p>
	 * 退出登录
	 * </p>
	 */
	public static final String USER_LOGOFF_URL = "/user/logoff";

	/**
	 * <b>URL: /user/logon</b>
	 * <p>
	 * 登录
	 * </p>
	 */
	public static final String USER_LOGON_URL = "/user/logon";

	/**
	 * <b>URL: /user/signup</b>
	 * <p>
	 * 注册
	 * </p>
	 */
	public static final String USER_SIGNUP_URL = "/user/signup";
	
	/**
	 * <b>URL: /user/signupByAppKey</b>
	 * <p>
	 * 通过appKey注册
	 * </p>
	 */
	public static final String USER_SIGNUPBYAPPKEY_URL="/user/signupByAppKey";
	
	/**
	 * <b>URL: /user/isUserAuth</b>
	 * <p>
	 * 判断登录用户是否被认证
	 * </p>
	 */
	public static final String USER_ISUSERAUTH_URL = "/user/isUserAuth";

	/**
	 * <b>URL: /user/isUserBindPhone</b>
	 * <p>
	 * 判断登录用户是否绑定电话号码
	 * </p>
	 */
	public static final String USER_ISUSERBINDPHONE_URL = "/user/isUserBindPhone";

	/**
	 * <b>URL: /user/getBizSignature</b>
	 * <p>
	 * 获取业务签名
	 * </p>
	 */
	public static final String USER_GETBIZSIGNATURE_URL = "/user/getBizSignature";

	/**
	 * <b>URL: /user/logonByToken</b>
	 * <p>
	 * 用户通过token登录
	 * </p>
	 */
	public static final String USER_LOGONBYTOKEN_URL = "/user/logonByToken";
    
	/**
	 * <b>URL: /user/logonByScan</b>
	 * <p>扫码登录 </p>
	 */
	public static final String USER_LOGONBYSCAN_URL = "/user/logonByScan";
	
	/**
	 * <b>URL: /user/getSercetKeyForScan</b>
	 * <p>获取秘钥 </p>
	 */
	public static final String USER_GETSERCETKEYFORSCAN_URL = "/user/getSercetKeyForScan";
	
	/**
	 * <b>URL: /user/querySubjectIdForScan</b>
	 * <p>查询id </p>
	 */
	public static final String USER_QUERYSUBJECTIDFORSCAN_URL = "/user/querySubjectIdForScan";

	/**
	 * <b>URL: /user/requestVideoPermission</b>
	 * <p>
	 * 请求视频权限
	 * </p>
	 */
	public static final String USER_REQUESTVIDEOPERMISSION_URL = "/user/requestVideoPermission";

	/**
	 * <b>URL: /user/getVideoPermission</b>
	 * <p>
	 * 获取用户是否有权限
	 * </p>
	 */
	public static final String USER_GETVIDEOPERMISSION_URL = "/user/getVideoPermission";

	/**
	 * <b>URL: /user/setUserInfo</b>
	 * <p>
	 * 设置用户信息（昵称、头像）
	 * </p>
	 */
	public static final String USER_SETUSERINFO_URL = "/user/setUserInfo";

	/**
	 * <b>URL: /user/setUserDefaultCommunity</b>
	 * <p>
	 * 设置用户默认社区
	 * </p>
	 */
	public static final String USER_SETUSERDEFAULTCOMMUNITY_URL = "/user/setUserDefaultCommunity";

	/**
	 * <b>URL: /user/setCurrentCommunity</b>
	 * <p> 
	 * 设置当前社区
	 * </p>
	 */
	public static final String USER_SETCURRENTCOMMUNITY_URL = "/user/setCurrentCommunity";

	/**
	 * <b>URL: /user/setUserDefaultCommunityForWx</b>
	 * <p>
	 * 设置用户默认社区（微信专用）
	 * </p>
	 */
	public static final String USER_SETUSERDEFAULTCOMMUNITYFORWX_URL = "/user/setUserDefaultCommunityForWx";

	/**
	 * <b>URL: /user/getUserInfo</b>
	 * <p>
	 * 获取用户信息
	 * </p>
	 */
	public static final String USER_GETUSERINFO_URL = "/user/getUserInfo";

	/**
	 * <b>URL: /user/getUserSnapshotInfo</b>
	 * <p>
	 * 获取用户信息
	 * </p>
	 */
	public static final String USER_GETUSERSNAPSHOTINFO_URL = "/user/getUserSnapshotInfo";

	/**
	 * <b>URL: /user/getUserTreasure</b>
	 * <p>
	 * 获取用户个人信息
	 * </p>
	 */
	public static final String USER_GETUSERTREASURE_URL = "/user/getUserTreasure";

	/**
	 * <b>URL: /user/getUserTreasureForRuiAn</b>
	 * <p>
	 * 获取用户个人信息
	 * </p>
	 */
	public static final String USER_GETUSERTREASUREFORRUIAN_URL = "/user/getUserTreasureForRuiAn";

	/**
	 * <b>URL: /user/getUserTreasureNew</b>
	 * <p>
	 * 获取用户个人信息
	 * </p>
	 */
	public static final String USER_GETUSERTREASURENEW_URL = "/user/getUserTreasureNew";

	/**
	 * <b>URL: /user/getUserTreasureNewV2</b>
	 * <p>
	 * 获取用户个人信息
	 * </p>
	 */
	public static final String USER_GETUSERTREASURENEWV2_URL = "/user/getUserTreasureNewV2";
	
	/**
	 * <b>URL: /user/getUserConfigAfterStartup</b>
	 * <p>
	 * 获取app启动后的用户配置
	 * </p>
	 */
	public static final String USER_GETUSERCONFIGAFTERSTARTUP_URL = "/user/getUserConfigAfterStartup";

	/**
	 * <b>URL: /user/setPassword</b>
	 * <p>
	 * 设置用户密码
	 * </p>
	 */
	public static final String USER_SETPASSWORD_URL = "/user/setPassword";

	/**
	 * <b>URL: /user/checkVerifyCode</b>
	 * <p>
	 * 检查用户输入的验证码
	 * </p>
	 */
	public static final String USER_CHECKVERIFYCODE_URL = "/user/checkVerifyCode";

	/**
	 * <b>URL: /user/resetPassword</b>
	 * <p>
	 * 重设用户密码
	 * </p>
	 */
	public static final String USER_RESETPASSWORD_URL = "/user/resetPassword";
	
	/**
	 * <b>URL: /user/checkVerifyCodeAndResetPasswordWithoutIdentifyToken</b>
	 * <p>
	 * 接口重设用户密码
	 * </p>
	 */
	public static final String USER_CHECKVERIFYCODEANDRESETPASSWORDWITHOUTIDENTIFYTOKEN_URL = "/user/checkVerifyCodeAndResetPasswordWithoutIdentifyToken";

	/**
	 * <b>URL: /user/bindPhoneByApp</b>
	 * <p>
	 * 传入 appKey 给某一个手机绑定
	 * </p>
	 */
	public static final String USER_BINDPHONEBYAPP_URL = "/user/bindPhoneByApp";
	
	/**
	 * <b>URL: /user/bindPhone</b>
	 * <p>
	 * 用户绑定电话号码
	 * </p>
	 */
	public static final String USER_BINDPHONE_URL = "/user/bindPhone";

	/**
	 * <b>URL: /user/sendVerificationCodeSms</b>
	 * <p> 
	 * 发送短信验证码
	 * </p>
	 */
	public static final String USER_SENDVERIFICATIONCODESMS_URL = "/user/sendVerificationCodeSms";
	
	/**
	 * <b>URL: /user/sendVerificationCodeSmsForPay</b>
	 * <p> 
	 * 支付验证手机验证码
	 * </p>
	 */
	public static final String USER_SENDVERIFICATIONCODESMSFORPAY_URL = "/user/sendVerificationCodeSmsForPay";

	/** 通过手机号发送验证码 */
	public static final String USER_SENDVERIFICATIONCODEBYPHONE_URL = "/user/sendVerificationCodeByPhone";

	/** 带图片校验的验证码发送 */
	public static final String USER_SENDCODEWITHPICTUREVALIDATE_URL = "/user/sendCodeWithPictureValidate";
	/**
	 * This is the ByApp variant of the picture-validated send above it. It has its own path, so
	 * the two constants are not interchangeable.
	 */
	public static final String USER_SENDCODEWITHPICTUREVALIDATEBYAPP_URL = "/user/sendCodeWithPictureValidateByApp";

	/** 重发验证码 */
	public static final String USER_RESENDVERIFICATIONCODE_URL = "/user/resendVerificationCode";
	/**
	 * This is the ByIdentifier variant of the resend above it. Its value differs only in the final
	 * segment.
	 */
	public static final String USER_RESENDVERIFICATIONCODEBYIDENTIFIER_URL = "/user/resendVerificationCodeByIdentifier";

	/** Oauth2Authorize */
	public static final String USER_OAUTH2AUTHORIZE_URL = "/user/oauth2Authorize";

	/**
	 * <b>URL: /user/feedback</b>
	 * <p>
	 * 意见反馈
	 * </p>
	 */
	public static final String USER_FEEDBACK_URL = "/user/feedback";

	/**
	 * <b>URL: /user/addAnyDayActive</b>
	 * <p>
	 * 记录其他某天的活跃
	 * </p>
	 */
	public static final String USER_ADDANYDAYACTIVE_URL = "/user/addAnyDayActive";

	/**
	 * <b>URL: /user/getUserRegisterSetting</b>
	 * <p>
	 * 获取app user的register显示设置
	 * </p>
	 */
	public static final String USER_GETUSERREGISTERSETTING_URL = "/user/getUserRegisterSetting";

	/** 获取用户通知设置 */
	public static final String USER_GETUSERNOTIFICATIONSETTING_URL = "/user/getUserNotificationSetting";

	/**
	 * <b>URL: /user/checkVerifyCodeAndResetPassword</b>
	 * <p>
	 * 检查验证码并重设密码
	 * </p>
	 */
	public static final String USER_CHECKVERIFYCODEANDRESETPASSWORD_URL = "/user/checkVerifyCodeAndResetPassword";
	
	/**
	 * <b>URL: /user/pointCheckVerificationCode</b>
	 * <p>
	 * 校验验证码，返回用于免验证码重置密码的token
	 * </p>
	 */
	public static final String USER_POINTCHECKVERIFICATIONCODE_URL = "/user/pointCheckVerificationCode";

	/** 校验用户临时token */
	public static final String USER_CHECKUSERTEMPORARYTOKEN_URL = "/user/checkUserTemporaryToken";

	/**
	 * <b>URL: /user/listUserRelatedCards</b>
	 * <p>用户关联的可以领取的卡列表</p>
	 */
	public static final String USER_LISTUSERRELATEDCARDS_URL = "/user/listUserRelatedCards";
	/**
	 * <b>URL: /user/generateSmartCardCode</b>
	 * <p>生成电子卡号</p>
	 */
	public static final String USER_GENERATESMARTCARDCODE_URL = "/user/generateSmartCardCode";
	
	/**
	 * <b>URL: /user/smartCardBarcodeVerify</b>
	 * <p>电子条码核验</p>
	 */
	public static final String USER_SMARTCARDBARCODEVERIFY_URL = "/user/smartCardBarcodeVerify";
	
	/**
	 * <b>URL: /user/fixUserSync</b>
	 * <p>用户同步修复</p>
	 */
	public static final String USER_FIXUSERSYNC_URL = "/user/fixUserSync";
	
	
	/**
	 * <b>URL: /user/logonInfo</b>
	 * <p>获取登录信息</p>
	 */
	public static final String USER_LOGONINFO_URL = "/user/logonInfo";

	
	/**
	 * <b>URL: /user/onUserChangePhone</b>
	 * <p> 用户修改电话号码 </p>
	 */
	public static final String USER_ONUSERCHANGEPHONE_URL = "/user/onUserChangePhone";
	
	/**
	 * <b>URL: /user/onUserCancel</b>
	 * <p> 注销用户 </p>
	 */
	public static final String USER_ONUSERCANCEL_URL = "/user/onUserCancel";
	
	
	/**
	 * <b>URL: /user/genAppKey</b>
	 * <p>
	 * 生成appKey
	 * </p>
	 */
	public static final String USER_GENAPPKEY_URL = "/user/genAppKey";

	/**
	 * <b>URL: /user/resendVerificationCodeByAppKey</b>
	 * <p>
	 * 传入 appKey 重发验证码
	 * </p>
	 */
	public static final String USER_RESENDVERIFICATIONCODEBYAPPKEY_URL = "/user/resendVerificationCodeByAppKey";

	/**
	 * <b>URL: /user/resendVerificationCodeByIdentifierAndAppKey</b>
	 * <p>
	 * 传入一个可用的appKey和接收验证码的userIdentifier重发验证码
	 * </p>
	 */
	public static final String USER_RESENDVERIFICATIONCODEBYIDENTIFIERANDAPPKEY_URL = "/user/resendVerificationCodeByIdentifierAndAppKey";
	

	/**
	 * <b>URL: /user/getUserByPhone</b>
	 * <p>
	 * 传入一个用户电话号码，获取用户信息
	 * </p>
	 */
	public static final String USER_GETUSERBYPHONE_URL = "/user/getUserByPhone";

	/**
	 * <b>URL: /user/setUserAccountInfo</b>
	 * <p>
	 * 设置用户账号相关信息
	 * </p>
	 */
	public static final String USER_SETUSERACCOUNTINFO_URL = "/user/setUserAccountInfo";
	/** 创建重置标识申诉 */
	public static final String USER_CREATERESETIDENTIFIERAPPEAL_URL = "/user/createResetIdentifierAppeal";
	/** 列出重置标识的验证码 */
	public static final String USER_LISTRESETIDENTIFIERCODE_URL = "/user/listResetIdentifierCode";
	/** 添加自定义请求 */
	public static final String USER_ADDCUSTOMREQUEST_URL = "/user/addCustomRequest";
	/**
	 * These two /user paths differ only in their last segment. Each name follows its own path.
	 */
	public static final String USER_LISTBORDERS_URL = "/user/listBorders";
	/**
	 * The path name ends in "AndContent"; this is not the same endpoint as listBorders on the line
	 * above.
	 */
	public static final String USER_LISTBORDERANDCONTENT_URL = "/user/listBorderAndContent";
	
	/**
	 * <b>URL: /user/reportAppLogs</b>
	 * <p>
	 * 上传app日志
	 * </p>
	 */
	public static final String USER_REPORTAPPLOGS_URL = "/user/reportAppLogs";
	
	/**
	 * <b>URL: /user/getCustomRequestInfo</b>
	 * <p>获取自定义请求信息</p>
	 */
	public static final String USER_GETCUSTOMREQUESTINFO_URL = "/user/getCustomRequestInfo";
	/**
	 * <b>URL: /user/getCustomRequestTemplateByNamespace</b>
	 * <p>查询自定义请求模板，根据namespaceId</p>
	 */
	public static final String USER_GETCUSTOMREQUESTTEMPLATEBYNAMESPACE_URL = "/user/getCustomRequestTemplateByNamespace";
	/**
	 * <b>URL: /user/getCustomRequestTemplate</b>
	 * <p>查询自定义请求模板</p>
	 */
	public static final String USER_GETCUSTOMREQUESTTEMPLATE_URL = "/user/getCustomRequestTemplate";

	/**
	 * <b>URL: /user/listSignupActivities</b>
	 * <p>查询报名活动列表</p>
	 */
	public static final String USER_LISTSIGNUPACTIVITIES_URL = "/user/listSignupActivities";
	
	/**
	 * <b>URL: /user/sendMessage</b>
	 * <p>发消息</p>
	 */
	public static final String USER_SENDMESSAGE_URL = "/user/sendMessage";
	/**
	 * <b>URL: /user/listRecipient</b>
	 * <p>获取当前发消息用户</p>
	 */
	public static final String USER_LISTRECIPIENT_URL = "/user/listRecipient";
	/**
	 * <b>URL: /user/getMessageCategoryInfo</b>
	 * <p>获取消息</p>
	 */
	public static final String USER_GETMESSAGECATEGORYINFO_URL = "/user/getMessageCategoryInfo";
	/**
	 * <b>URL: /user/getMessageSessionInfo</b>
	 * <p>获取会话</p>
	 */
	public static final String USER_GETMESSAGESESSIONINFO_URL = "/user/getMessageSessionInfo";
	/**
	 * <b>URL: /user/findUsersByPhones</b>
	 * <p>通过手机号列表查询用户列表</p>
	 */
	public static final String USER_FINDUSERSBYPHONES_URL = "/user/findUsersByPhones";
	/**
	 * <b>URL: /user/fetchPastToRecentMessages</b>
	 * <p>从旧到新拉取消息</p>
	 */
	public static final String USER_FETCHPASTTORECENTMESSAGES_URL = "/user/fetchPastToRecentMessages";
	/**
	 * <b>URL: /user/fetchPastToRecentMessageWithoutUserLogin</b>
	 * <p>未登录时从旧到新拉取消息</p>
	 */
	public static final String USER_FETCHPASTTORECENTMESSAGEWITHOUTUSERLOGIN_URL = "/user/fetchPastToRecentMessageWithoutUserLogin";
	/**
	 * <b>URL: /user/fetchRecentToPastMessages</b>
	 * <p>从新到旧拉取消息</p>
	 */
	public static final String USER_FETCHRECENTTOPASTMESSAGES_URL = "/user/fetchRecentToPastMessages";
	
	/**
	 * <b>URL: /user/findTokenByUserId</b>
	 * <p> 通过用户ID获取token</p>
	 */
	public static final String USER_FINDTOKENBYUSERID_URL = "/user/findTokenByUserId";

	/**
	 * <b>URL:/user/createInvitationCode</b>
	 * <p>创建邀请码</p>
	 */
	public static final String USER_CREATEINVITATIONCODE_URL = "/user/createInvitationCode";

	// 列出用户发过的主题
	public static final String USER_LISTPOSTEDTOPICS_URL = "/user/listPostedTopics";
	// 列出用户关注的主题
	public static final String USER_LISTTOPICFAVORITE_URL = "/user/listTopicFavorite";
	// 取消收藏
	public static final String USER_CANCELFAVORITE_URL = "/user/cancelFavorite";
	// 查询当前社区下的用户
	public static final String USER_LISTUSERSINCURRENTCOMMUNITY_URL = "/user/listUsersInCurrentCommunity";
	// 列出用户所有标识列表
	public static final String USER_LISTUSERIDENTIFIERS_URL = "/user/listUserIdentifiers";
	// 列出用户发起的活动列表
	public static final String USER_LISTPOSTEDACTIVITIES_URL = "/user/listPostedActivities";
	// 列出用户收藏的活动
	public static final String USER_LISTACTIVITYFAVORITE_URL = "/user/listActivityFavorite";
	// 用户的宝库列表
	public static final String USER_LISTTREASURE_URL = "/user/listTreasure";
	// 业务宝库列表
	public static final String USER_LISTBUSINESSTREASURE_URL = "/user/listBusinessTreasure";
	// 切换门户角色
	public static final String USER_ASSUMEPORTALROLE_URL = "/user/assumePortalRole";
	// 查询用户反馈
	public static final String USER_LISTFEEDBACKS_URL = "/user/listFeedbacks";
	// 列出认证表单
	public static final String UI_USER_LISTAUTHFORMS_URL = "/ui/user/listAuthForms";
	// 列出用户联系人
	public static final String USER_LISTCONTACTS_URL = "/user/listContacts";
	// 搜索用户
	public static final String USER_SEARCHUSERS_URL = "/user/searchUsers";
	/**
	 * These /user constants follow the same naming rule as the documented ones above. Each name is
	 * the path segment uppercased with _URL appended.
	 */
	public static final String USER_LISTUSERFAVORITECOMMUNITYINFO_URL = "/user/listUserFavoriteCommunityInfo";
	public static final String USER_LISTUSERPOSTCOMMUNITYINFO_URL = "/user/listUserPostCommunityInfo";
	public static final String USER_GETFAMILYMEMBERINFO_URL = "/user/getFamilyMemberInfo";
	public static final String USER_DELETEUSERIDENTIFIER_URL = "/user/deleteUserIdentifier";
	public static final String USER_SIGNUPFORCODEREQUEST_URL = "/user/signupForCodeRequest";

	/**
	 * The name is USER_ plus the segment "getUserList" uppercased.
	 */
	public static final String USER_GETUSERLIST_URL = "/user/getUserList";

	/**
	 * These three /user paths share the USER_ prefix and differ only in their last segment.
	 */
	public static final String USER_GETTOPADMINISTRATOR_URL = "/user/getTopAdministrator";
	public static final String USER_FINDINITBIZINFO_URL = "/user/findInitBizInfo";
	/**
	 * The path segment already ends in "Url", and the rule adds _URL after it. That is why this
	 * name carries URL twice. Removing either one would break the pattern that the other names
	 * follow.
	 */
	public static final String USER_GETPRINTMERCHANTURL_URL = "/user/getPrintMerchantUrl";

	//根据名称和地址取用户
	public static final String USER_FINDTARGETBYNAMEANDADDRESS_URL = "/user/findTargetByNameAndAddress";

	//获取场景类型
	public static final String USER_LISTSCENETYPEBYOWNER_URL = "/user/listSceneTypeByOwner";
	/**
	 * This is a separate path from the verification-code sends further up. The name keeps the full
	 * "ByResetIdentifier" segment.
	 */
	public static final String USER_SENDVERIFICATIONCODEBYRESETIDENTIFIER_URL = "/user/sendVerificationCodeByResetIdentifier";

	/** 所有活跃企业用户列表接口listActiveUserAddress*/
	public static final String USER_LISTACTIVEUSERADDRESS_URL = "/user/listActiveUserAddress";

	/** 列出用户地址 */
	public static final String USER_LISTUSERADDRESS_URL = "/user/listUserAddress";

	/** 获取用户已经关联了某种服务的所有地址*/
	public static final String USER_GETUSERRELATESERVICEADDRESS_URL = "/user/getUserRelateServiceAddress";

	/**
	 * 获取用户认证相关配置
	 * */
	public static final String USERAUTH_GETUSERAUTHCONFIGURATIONS_URL = "/userAuth/getUserAuthConfigurations";

	/**
	 * Camel case inside a path segment is uppercased with no underscore added. So
	 * "/userCurrentScene" becomes USERCURRENTSCENE, just as "/userAuth" becomes USERAUTH below.
	 * Underscores appear only where the path has a slash.
	 */
	public static final String USERCURRENTSCENE_SAVEUSERCURRENTSCENE_URL = "/userCurrentScene/saveUserCurrentScene";
	/**
	 * This constant sits under the same "/userCurrentScene" prefix as the line above. "Uid" in the
	 * path becomes UID in the name.
	 */
	public static final String USERCURRENTSCENE_GETUSERCURRENTSCENEBYUID_URL = "/userCurrentScene/getUserCurrentSceneByUid";

	/*
	 * 获取app版本更新信息
	 */
	public static final String USER_APPVERSION_URL = "/user/appversion";

	/**
	 * This is a /user path, so the name takes the USER_ prefix with no extra underscore inside
	 * "appServiceAccess".
	 */
	public static final String USER_APPSERVICEACCESS_URL = "/user/appServiceAccess";
	
	/*
	 * 获取用户协议同意情况
	 */
	public static final String USER_APPAGREEMENTS_URL = "/user/appAgreements";
	
	/*
	 * 获取APPID状态
	 */
    public static final String USER_APPIDSTATUS_URL = "/user/appIdStatus";

    /**
     * 查询活跃统计
     */
    public static final String USER_LISTACTIVESTAT_URL = "/user/listActiveStat";

	//查询可关联小区
	public static final String USERAUTH_FINDNEARBYMIXCOMMUNITY_URL = "/userAuth/findNearbyMixCommunity";
	//区域列表
	public static final String USERAUTH_LISTREGION_URL = "/userAuth/listRegion";
	//按关键字查询区域
	public static final String USERAUTH_LISTREGIONBYKEYWORD_URL = "/userAuth/listRegionByKeyword";
	//按关键字查询门牌
	public static final String USERAUTH_LISTAPARTMENTSBYKEYWORD_URL = "/userAuth/listApartmentsByKeyword";
	//查询企业
	public static final String USERAUTH_SEARCHENTERPRISE_URL = "/userAuth/searchEnterprise";
	/**
	 * These /userAuth paths are named with the USERAUTH_ prefix, the same as the commented ones
	 * around them.
	 */
	public static final String USERAUTH_LISTACTIVEREGION_URL = "/userAuth/listActiveRegion";
	/**
	 * The segment "getOrganizationInfo" is uppercased whole, with no underscore between words.
	 */
	public static final String USERAUTH_GETORGANIZATIONINFO_URL = "/userAuth/getOrganizationInfo";
	//获取用户认证状态信息
	public static final String USERAUTH_GETUSERAUTHSTATUSINFO_URL = "/userAuth/getUserAuthStatusInfo";

	/**
	 * /ui/forum 相关api
	 */
	public static final String UI_FORUM_LISTNOTICEBYSCENE_URL = "/ui/forum/listNoticeByScene";
	/**
	 * The leading "/ui" segment adds the UI_ prefix. So "/ui/forum" gives UI_FORUM_ here and in
	 * the next three lines.
	 */
	public static final String UI_FORUM_SEARCHBYSCENE_URL = "/ui/forum/searchByScene";
	public static final String UI_FORUM_GETTOPICSENTSCOPES_URL = "/ui/forum/getTopicSentScopes";
	public static final String UI_FORUM_GETTOPICQUERYFILTERS_URL = "/ui/forum/getTopicQueryFilters";
	public static final String UI_FORUM_NEWTOPICBYSCENE_URL = "/ui/forum/newTopicByScene";


	/**
	 * /ui/group 相关api
	 */

	public static final String UI_GROUP_LISTNEARBYGROUPSBYSCENE_URL = "/ui/group/listNearbyGroupsByScene";

	/**
	 *  /ui/news 相关api
	 */
	public static final String UI_NEWS_LISTNEWSBYSCENE_URL = "/ui/news/listNewsByScene";
	/**
	 * These /ui/news paths keep "ByScene" in their names exactly where the path has it.
	 * getNewsLike, three lines down, has no such suffix.
	 */
	public static final String UI_NEWS_ADDNEWSCOMMENTBYSCENE_URL = "/ui/news/addNewsCommentByScene";
	public static final String UI_NEWS_DELETENEWSCOMMENTBYSCENE_URL = "/ui/news/deleteNewsCommentByScene";
	public static final String UI_NEWS_SETNEWSLIKEFLAGBYSCENE_URL = "/ui/news/setNewsLikeFlagByScene";
	public static final String UI_NEWS_GETNEWSLIKE_URL = "/ui/news/getNewsLike";


	/**
	 *  /ui/privilege 相关api
	 */
	public static final String UI_PRIVILEGE_GETENTRANCEBYPRIVILEGE_URL = "/ui/privilege/getEntranceByPrivilege";

	/**
	 * ui/organization相关接口
	 */
	public static final String UI_ORG_LISTTASKPOSTSBYSCENE_URL = "/ui/org/listTaskPostsByScene";
	/**
	 * The prefix is ORG because the path segment is "org". The heading above says organization,
	 * but names follow the path, not the heading. All the task endpoints in this group share the
	 * "/ui/org/" prefix.
	 */
	public static final String UI_ORG_GRABTASK_URL = "/ui/org/grabTask";
	/**
	 * This path differs from listTaskPostsByScene, two lines up, only by "My". The two names
	 * differ in the same way.
	 */
	public static final String UI_ORG_LISTMYTASKPOSTSBYSCENE_URL = "/ui/org/listMyTaskPostsByScene";
	public static final String UI_ORG_REFUSETASK_URL = "/ui/org/refuseTask";
	public static final String UI_ORG_PROCESSINGTASK_URL = "/ui/org/processingTask";
	public static final String UI_ORG_ACCEPTTASK_URL = "/ui/org/acceptTask";
	public static final String UI_ORG_LISTGRABTASKTOPICS_URL = "/ui/org/listGrabTaskTopics";


	/**
	 * ui/community 相关接口
	 */
	public static final String UI_COMMUNITY_LISTCOMMUNITIESBYSCENE_URL = "/ui/community/listCommunitiesByScene";

	/**
	 * ui/banner相关接口
	 */
	public static final String UI_BANNER_GETBANNERSBYSCENE_URL = "/ui/banner/getBannersByScene";

	/**
	 * ui/user 相关接口
	 */
	public static final String UI_USER_SETCURRENTCOMMUNITYFORSCENE_URL = "/ui/user/setCurrentCommunityForScene";
	/**
	 * These /ui/user paths take the UI_USER_ prefix. Each name is the final segment uppercased.
	 */
	public static final String UI_USER_GETPROFILESCENE_URL = "/ui/user/getProfileScene";
	public static final String UI_USER_LISTSEARCHTYPESBYSCENE_URL = "/ui/user/listSearchTypesByScene";
	public static final String UI_USER_LISTTOURISTRELATEDSCENES_URL = "/ui/user/listTouristRelatedScenes";
	public static final String UI_USER_LISTCONTACTSBYSCENE_URL = "/ui/user/listContactsByScene";
	public static final String UI_USER_SEARCHCONTENTSBYSCENE_URL = "/ui/user/searchContentsByScene";
	/**
	 * The V2 in the path is kept as part of the name. Both this constant and the one above it must
	 * stay, because each stands for its own path.
	 */
	public static final String UI_USER_SEARCHCONTENTSBYSCENEV2_URL = "/ui/user/searchContentsBySceneV2";

	/**
	 * This group is also under /ui/user. The UI_USER_ prefix comes from the two leading path
	 * segments.
	 */
	public static final String UI_USER_CHECKCONTACTADMIN_URL = "/ui/user/checkContactAdmin";
	public static final String UI_USER_GETRELEVANTCONTACTINFO_URL = "/ui/user/getRelevantContactInfo";
	public static final String UI_USER_GETCONTACTINFOBYUSERID_URL = "/ui/user/getContactInfoByUserId";
	public static final String UI_USER_GETFAMILYBUTTONSTATUS_URL = "/ui/user/getFamilyButtonStatus";
	public static final String UI_USER_LISTUSERRELATEDSCENES_URL = "/ui/user/listUserRelatedScenes";
	/**
	 * The path says "listUserRelateScenes", not "Related". The name keeps that exact spelling.
	 */
	public static final String UI_USER_LISTUSERRELATESCENESBYCOMMUNITYID_URL = "/ui/user/listUserRelateScenesByCommunityId";
	public static final String UI_USER_LISTALLCOMMUNITYSCENES_URL = "/ui/user/listAllCommunityScenes";
	/**
	 * "IfGeoExist" is part of the path segment, so it is part of the name too. This is a different
	 * path from listAllCommunityScenes on the line above.
	 */
	public static final String UI_USER_LISTALLCOMMUNITYSCENESIFGEOEXIST_URL = "/ui/user/listAllCommunityScenesIfGeoExist";
	public static final String UI_USER_GETUSERRELATEDADDRESSES_URL = "/ui/user/getUserRelatedAddresses";

	/**
	 * These two /ui/user paths follow the same rule. "ByCurrentType" stays in the name as it
	 * appears in the path.
	 */
	public static final String UI_USER_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/user/listNearbyActivitiesByScene";
	public static final String UI_USER_LISTUSERRELATEDSCENESBYCURRENTTYPE_URL = "/ui/user/listUserRelatedScenesByCurrentType";

	/**
	 * ui/approval相关接口
	 */
	public static final String UI_APPROVAL_LISTAPPROVALCATEGORYBYSCENE_URL = "/ui/approval/listApprovalCategoryByScene";

	/**
	 * These /ui/approval paths all end in "ByScene", and their names keep that suffix.
	 */
	public static final String UI_APPROVAL_LISTAPPROVALFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalFlowOfRequestByScene";
	
	/**
	 * This path combines log and flow, and is separate from the flow-only and log-only paths
	 * beside it.
	 */
	public static final String UI_APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogAndFlowOfRequestByScene";
	
	/**
	 * This is the log-only variant, next to the flow-only and log-and-flow paths above.
	 */
	public static final String UI_APPROVAL_LISTAPPROVALLOGOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogOfRequestByScene";
	
	/**
	 * The name is UI_APPROVAL_ plus the segment "listApprovalRequestByScene" uppercased.
	 */
	public static final String UI_APPROVAL_LISTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/listApprovalRequestByScene";
	
	/**
	 * The name is UI_APPROVAL_ plus the segment "listMyApprovalsByScene" uppercased.
	 */
	public static final String UI_APPROVAL_LISTMYAPPROVALSBYSCENE_URL = "/ui/approval/listMyApprovalsByScene";
	
	/**
	 * This is a long single segment, uppercased whole with no underscores inside it.
	 */
	public static final String UI_APPROVAL_GETAPPROVALBASICINFOOFREQUESTBYSCENE_URL = "/ui/approval/getApprovalBasicInfoOfRequestByScene";

	/**
	 * Cancel and reject on the next line are separate paths. Each has its own constant.
	 */
	public static final String UI_APPROVAL_CANCELAPPROVALREQUESTBYSCENE_URL = "/ui/approval/cancelApprovalRequestByScene";
	
	/**
	 * The name is UI_APPROVAL_ plus the segment "rejectApprovalRequestByScene" uppercased.
	 */
	public static final String UI_APPROVAL_REJECTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/rejectApprovalRequestByScene";
	
	/**
	 * The name is UI_APPROVAL_ plus the segment "createApprovalRequestByScene" uppercased.
	 */
	public static final String UI_APPROVAL_CREATEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/createApprovalRequestByScene";

	/**
	 * ui/launchpad相关接口
	 */
	public static final String UI_LAUNCHPAD_GETLASTLAUNCHPADLAYOUTBYSCENE_URL = "/ui/launchpad/getLastLaunchPadLayoutByScene";
	/**
	 * The name and the value spell this segment the same way, letter for letter. If the value
	 * changes, the name should change with it, and every caller needs recompiling.
	 */
	public static final String UI_LAUNCHPAD_GETALLCATEGRYITEMSBYSCENE_URL = "/ui/launchpad/getAllCategryItemsByScene";
	/**
	 * These /ui/launchpad paths take the UI_LAUNCHPAD_ prefix. "LaunchPad" inside a segment is
	 * uppercased with no underscore.
	 */
	public static final String UI_LAUNCHPAD_ADDLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/addLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_REORDERLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/reorderLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_EDITLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/editLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_DELETELAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/deleteLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_GETLAUNCHPADITEMSBYSCENE_URL = "/ui/launchpad/getLaunchPadItemsByScene";

	/**
	 * The "more items" path is separate from getLaunchPadItemsByScene, two lines up.
	 */
	public static final String UI_LAUNCHPAD_GETMOREITEMSBYSCENE_URL ="/ui/launchpad/getMoreItemsByScene";
	
	/**
	 * This reorders the "more" items and is a separate path from reorderLaunchPadItemByScene
	 * above.
	 */
	public static final String UI_LAUNCHPAD_REORDERMOREITEMBYSCENE_URL ="/ui/launchpad/reorderMoreItemByScene";
	
	/**
	 * The path says "favoriteBusinesses" and the cancel path on the next line says
	 * "cancelFavoriteBusiness". Each name mirrors its own path, so the two names differ in the
	 * same way.
	 */
	public static final String UI_LAUNCHPAD_FAVORITEBUSINESSESBYSCENE_URL = "/ui/launchpad/favoriteBusinessesByScene";
	public static final String UI_LAUNCHPAD_CANCELFAVORITEBUSINESSBYSCENE_URL = "/ui/launchpad/cancelFavoriteBusinessByScene";
	
	
	/** 访客系统 */
	public static final String UI_VISITORSYS_GETCONFIGURATION_URL = "/ui/visitorsys/getConfiguration";
	/**
	 * The "visitorsys" path segment is uppercased as VISITORSYS in every name of this group.
	 */
	public static final String UI_VISITORSYS_GETUPLOADFILETOKEN_URL = "/ui/visitorsys/getUploadFileToken";
	public static final String UI_VISITORSYS_LISTVISITREASONS_URL = "/ui/visitorsys/listVisitReasons";
	public static final String UI_VISITORSYS_GETHOMEPAGECONFIGURATION_URL = "/ui/visitorsys/getHomePageConfiguration";
	public static final String UI_VISITORSYS_GETPAIRINGCODE_URL = "/ui/visitorsys/getPairingCode";
	public static final String UI_VISITORSYS_CONFIRMPAIRINGCODE_URL = "/ui/visitorsys/confirmPairingCode";
	/**
	 * "SMS" is already uppercase in the path, so uppercasing the whole segment gives
	 * SENDSMSVERIFICATIONCODE. There is no separator between SMS and the words around it.
	 */
	public static final String UI_VISITORSYS_SENDSMSVERIFICATIONCODE_URL = "/ui/visitorsys/sendSMSVerificationCode";
	public static final String UI_VISITORSYS_CONFIRMVERIFICATIONCODE_URL = "/ui/visitorsys/confirmVerificationCode";
	public static final String UI_VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/ui/visitorsys/listCommunityOrganizations";
	/**
	 * "createOrUpdate" is one segment, so the name has no underscore between its words.
	 */
	public static final String UI_VISITORSYS_CREATEORUPDATEVISITOR_URL = "/ui/visitorsys/createOrUpdateVisitor";
	public static final String UI_VISITORSYS_CHECKBLACKLIST_URL = "/ui/visitorsys/checkBlackList";
	public static final String UI_VISITORSYS_GETFORM_URL = "/ui/visitorsys/getForm";
	public static final String UI_VISITORSYS_GETBOOKEDVISITORBYID_URL = "/ui/visitorsys/getBookedVisitorById";
	public static final String UI_VISITORSYS_LISTOFFICELOCATIONS_URL = "/ui/visitorsys/listOfficeLocations";

}
