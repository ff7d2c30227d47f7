/*
 * Central list of REST endpoint paths for the user module, each a string constant beginning with
 * /user/. As interface fields they are implicitly public, static and final, so the explicit static
 * final adds nothing, and any class can reference the constants or implement the interface to use
 * them. Changing a string changes the path callers use, while renaming a constant only affects
 * Java code that refers to it.
 */
package com.taltevo.user.rest.user;

public interface UserApiConstants {
	/**
	 * Constant names come from the path: drop the leading slash, upper-case each segment, join
	 * them with underscores and add _URL, so /user/signup becomes USER_SIGNUP_URL.
	 */
	static final String USER_SIGNUP_URL = "/user/signup";
	static final String USER_CREATEUSERFORACTIVATE_URL = "/user/createUserForActivate";
	static final String USER_CREATEUSERFORTHIRDPART_URL = "/user/createUserForThirdPart";
	static final String USER_SIGNUPBYAPPKEY_URL = "/user/signupByAppKey";
	/**
	 * A multi-word action stays as one camel-case segment, so /user/verifyAndLogonByCode yields
	 * the single token VERIFYANDLOGONBYCODE.
	 */
	static final String USER_VERIFYCODE_URL = "/user/verifyCode";
	static final String USER_SIGNUPFORCODEREQUEST_URL = "/user/signupForCodeRequest";
	static final String USER_SENDCODEFORLOGON_URL = "/user/sendCodeForLogon";
	static final String USER_VERIFYANDLOGON_URL = "/user/verifyAndLogon";
	static final String USER_VERIFICATIONCODEFORLOGON_URL = "/user/verificationCodeForLogon";
	static final String USER_VERIFYANDLOGONBYCODE_URL = "/user/verifyAndLogonByCode";
	static final String USER_VERIFYANDLOGONBYIDENTIFIER_URL = "/user/verifyAndLogonByIdentifier";
	static final String USER_VERFIYANDRESETPASSWORD_URL = "/user/verfiyAndResetPassword";
	/**
	 * The four resend paths share the resendVerificationCode stem and differ only in their By
	 * suffix, so each one is a distinct endpoint.
	 */
	static final String USER_RESENDVERIFICATIONCODE_URL = "/user/resendVerificationCode";
	static final String USER_RESENDVERIFICATIONCODEBYIDENTIFIER_URL = "/user/resendVerificationCodeByIdentifier";
	static final String USER_RESENDVERIFICATIONCODEBYAPPKEY_URL = "/user/resendVerificationCodeByAppKey";
	static final String USER_RESENDVERIFICATIONCODEBYIDENTIFIERANDAPPKEY_URL = "/user/resendVerificationCodeByIdentifierAndAppKey";
	static final String USER_SETPASSWORD_URL = "/user/setPassword";
	static final String USER_RESETPASSWORD_URL = "/user/resetPassword";
	static final String USER_CHECKVERIFYCODEANDRESETPASSWORD_URL = "/user/checkVerifyCodeAndResetPassword";
	static final String USER_CHECKVERIFYCODEANDRESETPASSWORDWITHOUTIDENTIFYTOKEN_URL = "/user/checkVerifyCodeAndResetPasswordWithoutIdentifyToken";
	static final String USER_CHECKVERIFYCODE_URL = "/user/checkVerifyCode";
	static final String USER_GETUSER_URL = "/user/getUser";
	static final String USER_UPDATEUSER_URL = "/user/updateUser";
	/**
	 * Identifier paths come in singular and plural forms, such as deleteUserIdentifier and
	 * deleteUserIdentifiers, and the trailing s is the only difference between them.
	 */
	static final String USER_CREATEORUPDATEIDENTIFIERS_URL = "/user/createOrUpdateIdentifiers";
	static final String USER_DELETEUSERIDENTIFIERS_URL = "/user/deleteUserIdentifiers";
	static final String USER_DELETEUSERIDENTIFIER_URL = "/user/deleteUserIdentifier";
	static final String USER_UPDATEUSERIDENTIFIER_URL = "/user/updateUserIdentifier";
	static final String USER_DELETEUSER_URL = "/user/deleteUser";
	static final String USER_CREATERESETIDENTIFIERAPPEAL_URL = "/user/createResetIdentifierAppeal";
	static final String USER_CREATEIDENTIFIER_URL = "/user/createIdentifier";
	static final String USER_LISTRESETIDENTIFIERCODE_URL = "/user/listResetIdentifierCode";
	static final String USER_VERIFYRESETIDENTIFIERCODE_URL = "/user/verifyResetIdentifierCode";
	static final String USER_SENDVERIFICATIONCODEBYRESETIDENTIFIER_URL = "/user/sendVerificationCodeByResetIdentifier";
	static final String USER_BINDPHONE_URL = "/user/bindPhone";
	static final String USER_NEWPICTURECODE_URL = "/user/newPictureCode";
	static final String USER_REPLACEBINDPHONE_URL = "/user/replaceBindPhone";
	static final String USER_SENDCODEWITHPICTUREVALIDATE_URL = "/user/sendCodeWithPictureValidate";
	static final String USER_SENDCODEWITHPICTUREVALIDATEBYAPP_URL = "/user/sendCodeWithPictureValidateByApp";
	
	/**
	 * Blank lines only group constants visually; the interface has no ordering or numbering, so a
	 * new path can be added anywhere without affecting the others.
	 */
	static final String USER_UPDATEUSERVIPLEVEL_URL = "/user/updateUserVipLevel";
	static final String USER_GETLOGONPICTURECODEFLAG_URL = "/user/getLogonPictureCodeFlag";

	static final String USER_GETUSERINFO_URL = "/user/getUserInfo";
	static final String USER_SYNCTABLEUSERS_URL = "/user/syncTableUsers";
	static final String USER_SYNCTABLEUSERIDENTIFIERS_URL = "/user/syncTableUserIdentifiers";
	static final String USER_SETUSERACCOUNTINFO_URL = "/user/setUserAccountInfo";
    static final String USER_VERIFICATIONCODEFORBINDPHONE_URL = "/user/verificationCodeForBindPhone";
    static final String USER_VERIFICATIONCODEFORBINDPHONEBYAPP_URL = "/user/verificationCodeForBindPhoneByApp";
    static final String USER_BINDPHONEBYAPP_URL = "/user/bindPhoneByApp";
    static final String USER_SETUSERINFO_URL = "/user/setUserInfo";
    static final String USER_CHECKPHONEBIND_URL = "/user/checkPhoneBind";
    static final String USER_WAITSCANFORLOGON_URL = "/user/waitScanForLogon";
    static final String USER_LOGONBYSCAN_URL = "/user/logonByScan";
    static final String USER_GETSERCETKEYFORSCAN_URL = "/user/getSercetKeyForScan";
    static final String USER_QUERYSUBJECTIDFORSCAN_URL = "/user/querySubjectIdForScan";
    static final String USER_GETUSERINFOFORINTEGRATE_URL = "/user/getUserInfoForIntegrate";
    static final String USER_CANCELACCOUNT_URL = "/user/cancelAccount";
    static final String USER_SENDVERIFICATIONCODEFORCANCELLATION_URL = "/user/sendVerificationCodeForCancellation";
    static final String USER_SENDVERIFICATIONCODEFORREPLACEPHONE_URL = "/user/sendVerificationCodeForReplacePhone";
    static final String USER_RESENDBYVERIFYCODEBYIDENTIFIERANDPICTURECODE_URL = "/user/resendByVerifyCodeByIdentifierAndPictureCode";
    /**
     * Each extra segment after /user/ is added to the name, so /user/admin/getThirdRenderUrl
     * becomes USER_ADMIN_GETTHIRDRENDERURL_URL, with URL appearing twice.
     */
    static final String USER_ADMIN_GETTHIRDRENDERURL_URL = "/user/admin/getThirdRenderUrl";
    
    /**
     * The value keeps the mixed-case QRCode inside newQRCode, while the constant name is all upper
     * case; the string is the only record of the exact casing.
     */
    static final String USER_QRCODE_NEWQRCODE_URL = "/user/qrcode/newQRCode";
    static final String USER_QRCODE_GETQRCODEINFO_URL = "/user/qrcode/getQRCodeInfo";
    static final String USER_GETTOKEN_URL = "/user/getToken";
    static final String USER_CREATEAPPBINDWXAPPIDSECRETMAPPING_URL = "/user/createAppBindWxAppidSecretMapping";
    /**
     * Amalgamation paths are spread over this block and two later lines, getSignatureForSdk and
     * getSignature, so search the whole interface when listing them.
     */
    static final String USER_AMALGAMATION_AMALGAMATIONAUTH_URL = "/user/amalgamation/amalgamationAuth";
    static final String USER_AMALGAMATION_VERIFICATION_URL = "/user/amalgamation/verification";
    static final String USER_AMALGAMATION_CONFIRM_URL = "/user/amalgamation/confirm";
    
    static final String USER_AMALGAMATION_LOGON_URL = "/user/amalgamation/logon";
    static final String USER_AMALGAMATION_INTEGRATELOGON_URL = "/user/amalgamation/integrateLogon";
    
    static final String USER_GETUSERINFOBYUID_URL = "/user/getUserInfoByUid";

	/**
	 * Four constants share the zhenzhihuisso segment; zhenZhiHuiToMybay uses different casing, and
	 * since the name only upper-cases it, the string alone holds the exact spelling.
	 */
	static final String USER_ZHENZHIHUISSO_AUTHORIZE_URL = "/user/zhenzhihuisso/authorize";

	static final String USER_ZHENZHIHUISSO_AUTHCALLBACK_URL = "/user/zhenzhihuisso/authCallback";
	
	static final String USER_ZHENZHIHUISSO_ZHENZHIHUITOMYBAY_URL = "/user/zhenzhihuisso/zhenZhiHuiToMybay";
	
	static final String USER_ZHENZHIHUISSO_SSO_URL = "/user/zhenzhihuisso/sso";
	
	static final String USER_LISTLOGINBYPHONE_URL = "/user/listLoginByPhone";

	static final String USER_CHECKUSERIDENTIFIEREXISTS_URL = "/user/checkUserIdentifierExists";
	
	/**
	 * Paths under /user/dz/ add DZ and the next segment to the name, so
	 * /user/dz/kineerplus/miniProgramUserAuth becomes USER_DZ_KINEERPLUS_MINIPROGRAMUSERAUTH_URL.
	 */
	static final String USER_DZ_KINEERPLUS_MINIPROGRAMUSERAUTH_URL = "/user/dz/kineerplus/miniProgramUserAuth";
	
	static final String USER_APPBINDWECHATACCOUNT_URL = "/user/appBindWechatAccount";
	
	static final String USER_APPUNBINDWECHATACCOUNT_URL = "/user/appUnbindWechatAccount";
	
	static final String USER_CHECKUSERWECHATBINDINGSTATUS_URL = "/user/checkUserWechatBindingStatus";
	
	static final String USER_GETUSERSNAPSHOTINFO_URL = "/user/getUserSnapshotInfo";
	
	static final String USER_DZ_RONGJIANG_AUTH_URL = "/user/dz/rongjiang/auth";

	static final String USER_SIYINPRINT_GETPRINTQRCODE_URL = "/user/siyinprint/getPrintQrcode";
	
	/**
	 * All six contentServer constants nest one level deeper; the value keeps the camel case of
	 * contentServer, while the name flattens it to CONTENTSERVER.
	 */
	static final String USER_CONTENTSERVER_QUERYUPLOADRESULT_URL = "/user/contentServer/queryUploadResult";
	
	static final String USER_CONTENTSERVER_MARKREADCOMPLETE_URL = "/user/contentServer/markReadComplete";

	static final String USER_CONTENTSERVER_QUERYUPLOADID_URL = "/user/contentServer/queryUploadId";
	
	static final String USER_CONTENTSERVER_WAITCOMPLETE_URL = "/user/contentServer/waitComplete";
	
	static final String USER_CONTENTSERVER_UPDATEUPLOADINFO_URL = "/user/contentServer/updateUploadInfo";
	
	static final String USER_CONTENTSERVER_SIGNALSCANEVENT_URL = "/user/contentServer/signalScanEvent";
	
	static final String USER_GETUSERIDENTIFIER_URL = "/user/getUserIdentifier";
	
	static final String USER_GETUSERIDENTIFIERBYIDENTIFIERTOKEN_URL = "/user/getUserIdentifierByIdentifierToken";

	static final String USER_FIXUSERSYNC_URL = "/user/fixUserSync";

	/**
	 * These three configuration paths sit directly under /user/, so their names carry no group
	 * token.
	 */
	static final String USER_CRTEATECONFIGURATION_URL = "/user/crteateConfiguration";

	static final String USER_UPDATECONFIGURATION_URL = "/user/updateConfiguration";

	static final String USER_DELETECONFIGURATION_URL = "/user/deleteConfiguration";
	
	//定制接口
	static final String USER_GETUSERINFOBYNAMESPACEIDANDIDENTIFIERTOKEN_URL = "/user/getUserInfoByNamespaceIdAndIdentifierToken";
	
	/**
	 * The five crland constants here and the three further down share /user/dz/crland/, which
	 * gives each name the USER_DZ_CRLAND_ prefix.
	 */
	static final String USER_DZ_CRLAND_MANNUALSYNCALL_URL = "/user/dz/crland/mannualSyncAll";

	static final String USER_DZ_CRLAND_ADDORUPDATESYNCUSERMANNUAL_URL = "/user/dz/crland/addOrUpdateSyncUserMannual";

	static final String USER_DZ_CRLAND_DELETESYNCUSERMANNUAL_URL = "/user/dz/crland/deleteSyncUserMannual";
	
	static final String USER_DZ_CRLAND_SSOJUMPADMIN_URL = "/user/dz/crland/ssoJumpAdmin";

	static final String USER_DZ_CRLAND_GETSYNCUSERSTATE_URL = "/user/dz/crland/getSyncUserState";
	
	/**
	 * These two amalgamation paths differ only in the trailing ForSdk, so they are easy to mix up
	 * when choosing a constant.
	 */
	static final String USER_AMALGAMATION_GETSIGNATUREFORSDK_URL = "/user/amalgamation/getSignatureForSdk";
	static final String USER_AMALGAMATION_GETSIGNATURE_URL = "/user/amalgamation/getSignature";

	static final String USER_DZ_CRLAND_GETMQSYNCUSERCHANNELINFO_URL = "/user/dz/crland/getMqSyncUserChannelInfo";

	/**
	 * This one path is named for both starting and ending the MQ sync user channel; there is no
	 * separate constant for either action.
	 */
	static final String USER_DZ_CRLAND_STARTORENDMQSYNCUSERCHANNEL_URL = "/user/dz/crland/startOrEndMqSyncUserChannel";
	
	/**
	 * Last constant; the interface declares no methods and only supplies these string values.
	 */
	static final String USER_DZ_CRLAND_GETSYNCUSERINFO_URL = "/user/dz/crland/getSyncUserInfo";
	
}
