package com.taltevo.rest;

/**
 * Holds REST endpoint paths as string constants. Fields declared in an interface are always
 * public, static and final, so the modifiers on each line change nothing. Every value is a
 * compile-time constant, so the compiler copies the string into each class that reads it. After a
 * value changes, every class that uses it must be recompiled, or it keeps sending or matching the
 * old path. A class that implements this interface can use these names without qualifying them.
 */
public interface ApiConstants {
    /**
     * Each name is built from its path: drop the leading slash, upper-case every segment, turn the
     * slashes into underscores and append _URL. Every value starts with a slash, has no host and
     * has no trailing slash. New entries should keep that form so the name can be read back into
     * the path.
     */
    public static final String ADMIN_PUSHUSERDEMO_URL = "/admin/pushUserDemo";
    public static final String ADMIN_RECOMMEND_CREATECONFIG_URL = "/admin/recommend/createConfig";
    public static final String ADMIN_RECOMMEND_LISTCONFIG_URL = "/admin/recommend/listConfig";
    public static final String ADMIN_REGISTERLOGIN_URL = "/admin/registerLogin";
    public static final String ADMIN_REMOVEBORDER_URL = "/admin/removeBorder";
    public static final String ADMIN_SAMPLE_URL = "/admin/sample";
    public static final String ADMIN_SCENE_LISTSCENETYPES_URL = "/admin/scene/listSceneTypes";
    public static final String ADMIN_SCHEDULE_GETRUNNINGFLAG_URL = "/admin/schedule/getRunningFlag";
    public static final String ADMIN_SCHEDULE_LISTJOBINFOS_URL = "/admin/schedule/listJobInfos";
    public static final String ADMIN_SCHEDULE_SCHEDULEATTIME_URL = "/admin/schedule/scheduleAtTime";
    public static final String ADMIN_SCHEDULE_SCHEDULECRONJOB_URL = "/admin/schedule/scheduleCronJob";
    public static final String ADMIN_SCHEDULE_SCHEDULEREPEATJOB_URL = "/admin/schedule/scheduleRepeatJob";
    public static final String ADMIN_SCHEDULE_SETRUNNINGFLAG_URL = "/admin/schedule/setRunningFlag";
    public static final String ADMIN_SETBADGECOUNTER_URL = "/admin/setBadgeCounter";
    public static final String ADMIN_SYNCSEQUENCE_URL = "/admin/syncSequence";
    public static final String ADMIN_SYNCUSERSFROMANBANGWUYE_URL = "/admin/syncUsersFromAnBangWuYe";
    /**
     * Deeper paths follow the same rule: "/admin/techpark/park/addParkingCharge" has four segments
     * and becomes ADMIN_TECHPARK_PARK_ADDPARKINGCHARGE_URL.
     */
    public static final String ADMIN_TECHPARK_PARK_ADDPARKINGCHARGE_URL = "/admin/techpark/park/addParkingCharge";
    public static final String ADMIN_TECHPARK_PARK_DELETEPARKINGCHARGE_URL = "/admin/techpark/park/deleteParkingCharge";
    public static final String ADMIN_TECHPARK_PARK_FETCHCARD_URL = "/admin/techpark/park/fetchCard";
    public static final String ADMIN_TECHPARK_PARK_GETWAITINGDAYS_URL = "/admin/techpark/park/getWaitingDays";
    public static final String ADMIN_TECHPARK_PARK_OFFERCARD_URL = "/admin/techpark/park/offerCard";
    public static final String ADMIN_TECHPARK_PARK_SEARCHAPPLYCARDLIST_URL = "/admin/techpark/park/searchApplyCardList";
    public static final String ADMIN_TECHPARK_PARK_SEARCHRECHARGERECORDLIST_URL = "/admin/techpark/park/searchRechargeRecordList";
    public static final String ADMIN_TECHPARK_PARK_SETWAITINGDAYS_URL = "/admin/techpark/park/setWaitingDays";
    public static final String ADMIN_TESTSENDMAIL_URL = "/admin/testSendMail";
    public static final String ADMIN_UNREGISTERLOGIN_URL = "/admin/unregisterLogin";
    public static final String ADMIN_UPDATEBORDER_URL = "/admin/updateBorder";
    public static final String ADMIN_UPDATENAMESPACE_URL = "/admin/updateNamespace";
    public static final String ADMIN_UPDATEPERSISTSERVER_URL = "/admin/updatePersistServer";
    public static final String ADMIN_USER_CREATEUSERIMPERSONATION_URL = "/admin/user/createUserImpersonation";
    public static final String ADMIN_USER_DELETEUSERIMPERSONATION_URL = "/admin/user/deleteUserImpersonation";
    public static final String ADMIN_USER_ENCRYPTPLAINTEXT_URL = "/admin/user/encryptPlainText";
    public static final String ADMIN_USER_GETUSERBYIDENTIFIER_URL = "/admin/user/getUserByIdentifier";
    public static final String ADMIN_USER_IMPORTUSERDATA_URL = "/admin/user/importUserData";
    public static final String ADMIN_USER_LISTINVITATEDUSER_URL = "/admin/user/listInvitatedUser";
    public static final String ADMIN_USER_LISTREGISTERUSERS_URL = "/admin/user/listRegisterUsers";
    public static final String ADMIN_USER_LISTUSERAPPEALLOGS_URL = "/admin/user/listUserAppealLogs";
    public static final String ADMIN_USER_LISTUSERIMPERSONATION_URL = "/admin/user/listUserImpersonation";
    public static final String ADMIN_USER_LISTUSERSWITHADDR_URL = "/admin/user/listUsersWithAddr";
    public static final String ADMIN_USER_LISTVERIFYCODE_URL = "/admin/user/listVerifyCode";
    public static final String ADMIN_USER_LISTVEST_URL = "/admin/user/listVest";
    public static final String ADMIN_USER_LOGINMESSAGES_URL = "/admin/user/loginMessages";
    public static final String ADMIN_USER_SEARCHINVITATEDUSER_URL = "/admin/user/searchInvitatedUser";
    public static final String ADMIN_USER_SEARCHUSERBYIDENTIFIER_URL = "/admin/user/searchUserByIdentifier";
    public static final String ADMIN_USER_SEARCHUSERBYNAMESPACE_URL = "/admin/user/searchUserByNamespace";
    public static final String ADMIN_USER_SEARCHUSERSWITHADDR_URL = "/admin/user/searchUsersWithAddr";
    public static final String ADMIN_USER_SENDUSERRICHLINKMESSAGE_URL = "/admin/user/sendUserRichLinkMessage";
    public static final String ADMIN_USER_SENDUSERTESTMAIL_URL = "/admin/user/sendUserTestMail";
    public static final String ADMIN_USER_SENDUSERTESTSMS_URL = "/admin/user/sendUserTestSms";
    public static final String ADMIN_USER_UPDATEUSERAPPEALLOG_URL = "/admin/user/updateUserAppealLog";
    public static final String ADMIN_VERSION_CREATEVERSION_URL = "/admin/version/createVersion";
    public static final String ADMIN_VERSION_DELETEVERSION_URL = "/admin/version/deleteVersion";
    public static final String ADMIN_VERSION_GETVERSIONDETAIL_URL = "/admin/version/getVersionDetail";
    public static final String ADMIN_VERSION_LISTRELEASEDVERSIONS_URL = "/admin/version/listReleasedVersions";
    /**
     * Names are all capitals, so inner capitals in a path, such as "UnReleased" here, show only in
     * the value. Copy the value from the path itself, not from the name.
     */
    public static final String ADMIN_VERSION_LISTUNRELEASEDVERSIONS_URL = "/admin/version/listUnReleasedVersions";
    public static final String ADMIN_VERSION_LISTVERSIONREALM_URL = "/admin/version/listVersionRealm";
    public static final String ADMIN_VERSION_PUBLISHAPPVERSION_URL = "/admin/version/publishAppVersion";
    public static final String ADMIN_VERSION_SETUPVERSIONUPGRADERULE_URL = "/admin/version/setUpVersionUpgradeRule";
    public static final String ADMIN_VERSION_UPDATEVERSION_URL = "/admin/version/updateVersion";
    public static final String ADMIN_WARNINGACTIVITY_URL = "/admin/warningActivity";
    public static final String ALIPAYAUTH_AUTHCALLBACK_URL = "/alipayauth/authCallback";
    public static final String ALIPAYAUTH_CHECKAUTH_URL = "/alipayauth/checkAuth";
    public static final String AMALGAMATION_FINDNEARBYMIXCOMMUNITY_URL = "/amalgamation/findNearbyMixCommunity";
    public static final String AMALGAMATION_GETUSERCURRENTSCENEBYSIGNATURE_URL = "/amalgamation/getUserCurrentSceneBySignature";
    public static final String AMALGAMATION_ISUSERAUTHORIZE_URL = "/amalgamation/isUserAuthorize";
    public static final String AMALGAMATION_LISTCOMMUNITIES_URL = "/amalgamation/listCommunities";
    public static final String AMALGAMATION_LISTUSERADDRESSFORINTEGRATE_URL = "/amalgamation/listUserAddressForIntegrate";
    public static final String AMALGAMATION_SAVEUSERCURRENTSCENE_URL = "/amalgamation/saveUserCurrentScene";
    public static final String AMALGAMATION_UPDATENAMESPACECOMMUNITY_URL = "/amalgamation/updateNamespaceCommunity";
  
    /**
     * Sorting continues across the blank line above, since AMALGAMATION_ comes before
     * ANNOUNCEMENT_.
     */
    public static final String ANNOUNCEMENT_CANCELLIKEANNOUNCEMENT_URL = "/announcement/cancelLikeAnnouncement";
    public static final String ANNOUNCEMENT_DELETEANNOUNCEMENT_URL = "/announcement/deleteAnnouncement";
    public static final String ANNOUNCEMENT_GETANNOUNCEMENTAPP_URL = "/announcement/getAnnouncementApp";
    /**
     * This sorts after ANNOUNCEMENT_GETANNOUNCEMENTAPP_URL because entries are ordered by
     * character code, and 'A' comes before '_'. The longer name reaches "APP" where this one
     * reaches "_URL".
     */
    public static final String ANNOUNCEMENT_GETANNOUNCEMENT_URL = "/announcement/getAnnouncement";
    public static final String ANNOUNCEMENT_LIKEANNOUNCEMENT_URL = "/announcement/likeAnnouncement";
    public static final String ANNOUNCEMENT_LISTANNOUNCEMENT_URL = "/announcement/listAnnouncement";
    public static final String ANNOUNCEMENT_NEWANNOUNCEMENT_URL = "/announcement/newAnnouncement";
    public static final String API_GENERATEAPIDOCS_URL = "/api/generateApiDocs";
    public static final String APPKEY_CREATEAPP_URL = "/appkey/createApp";
    public static final String APPKEY_DELETEAPP_URL = "/appkey/deleteApp";
    public static final String APPKEY_FINDAPPNAMESPACEMAPPING_URL = "/appkey/findAppNamespaceMapping";
    public static final String APPKEY_FINDAPP_URL = "/appkey/findApp";
    public static final String APPKEY_GETAPPINFO_URL = "/appkey/getAppInfo";
    public static final String APPKEY_GETAUTHPAGE_URL = "/appkey/getAuthPage";
    public static final String APPKEY_ISTRUSTEDAPP_URL = "/appkey/isTrustedApp";
    public static final String APPKEY_ISVALIDAPPURLBINDING_URL = "/appkey/isValidAppUrlBinding";
    public static final String APPKEY_LISTAPPS_URL = "/appkey/listApps";
    /**
     * Digits in a path segment stay in the name unchanged, as in REDIRECT2AUTHPAGE.
     */
    public static final String APPKEY_REDIRECT2AUTHPAGE_URL = "/appkey/redirect2AuthPage";
    public static final String APPKEY_UPDATEAPP_URL = "/appkey/updateApp";
    public static final String APPROVAL_APPROVEAPPROVALREQUEST_URL = "/approval/approveApprovalRequest";
    public static final String APPROVAL_CREATEAPPROVALCATEGORY_URL = "/approval/createApprovalCategory";
    public static final String APPROVAL_CREATEAPPROVALFLOWINFO_URL = "/approval/createApprovalFlowInfo";
    public static final String APPROVAL_CREATEAPPROVALFLOWLEVEL_URL = "/approval/createApprovalFlowLevel";
    public static final String APPROVAL_CREATEAPPROVALRULE_URL = "/approval/createApprovalRule";
    public static final String APPROVAL_DELETEAPPROVALCATEGORY_URL = "/approval/deleteApprovalCategory";
    public static final String APPROVAL_DELETEAPPROVALFLOW_URL = "/approval/deleteApprovalFlow";
    public static final String APPROVAL_DELETEAPPROVALRULE_URL = "/approval/deleteApprovalRule";
    public static final String APPROVAL_DELETETARGETAPPROVALRULE_URL = "/approval/deleteTargetApprovalRule";
    public static final String APPROVAL_GETAPPROVALBASICINFOOFREQUEST_URL = "/approval/getApprovalBasicInfoOfRequest";
    public static final String APPROVAL_GETAPPROVALCATEGORYDETAIL_URL = "/approval/getApprovalCategoryDetail";
    public static final String APPROVAL_GETTARGETAPPROVALRULE_URL = "/approval/getTargetApprovalRule";
    public static final String APPROVAL_LISTAPPROVALCATEGORY_URL = "/approval/listApprovalCategory";
    public static final String APPROVAL_LISTAPPROVALFLOWOFREQUEST_URL = "/approval/listApprovalFlowOfRequest";
    /**
     * This follows the ...FLOWOFREQUEST_URL entry by the same rule: 'O' comes before '_'.
     */
    public static final String APPROVAL_LISTAPPROVALFLOW_URL = "/approval/listApprovalFlow";
    public static final String APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUEST_URL = "/approval/listApprovalLogAndFlowOfRequest";
    public static final String APPROVAL_LISTAPPROVALLOGOFREQUEST_URL = "/approval/listApprovalLogOfRequest";
    public static final String APPROVAL_LISTAPPROVALREQUEST_URL = "/approval/listApprovalRequest";
    public static final String APPROVAL_LISTAPPROVALRULE_URL = "/approval/listApprovalRule";
    public static final String APPROVAL_LISTAPPROVALUSER_URL = "/approval/listApprovalUser";
    public static final String APPROVAL_LISTBRIEFAPPROVALFLOW_URL = "/approval/listBriefApprovalFlow";
    public static final String APPROVAL_LISTBRIEFAPPROVALRULE_URL = "/approval/listBriefApprovalRule";
    public static final String APPROVAL_LISTTARGETUSERS_URL = "/approval/listTargetUsers";
    public static final String APPROVAL_REJECTAPPROVALREQUEST_URL = "/approval/rejectApprovalRequest";
    public static final String APPROVAL_UPDATEAPPROVALCATEGORY_URL = "/approval/updateApprovalCategory";
    public static final String APPROVAL_UPDATEAPPROVALFLOWINFO_URL = "/approval/updateApprovalFlowInfo";
    public static final String APPROVAL_UPDATEAPPROVALFLOWLEVEL_URL = "/approval/updateApprovalFlowLevel";
    public static final String APPROVAL_UPDATEAPPROVALRULE_URL = "/approval/updateApprovalRule";
    public static final String APPROVAL_UPDATETARGETAPPROVALRULE_URL = "/approval/updateTargetApprovalRule";
    /**
     * The underscore sorts after every capital letter. That is why the APPURL_ and APPWHITELIST_
     * entries come before APP_AUTHORIZAITON_, even though APP is the shorter prefix. The value
     * keeps the mixed-case "/appUrl" segment, while the name shows it only as APPURL.
     */
    public static final String APPURL_CREATEAPPINFO_URL = "/appUrl/createAppInfo";
    public static final String APPURL_GETAPPINFOBYNAMESPACEID_URL = "/appUrl/getAppInfoByNamespaceId";
    /**
     * This ends in the same segment as APPKEY_GETAPPINFO_URL but sits under "/appUrl", not
     * "/appkey". The two values are different paths, and only the prefix in the name tells them
     * apart.
     */
    public static final String APPURL_GETAPPINFO_URL = "/appUrl/getAppInfo";
    public static final String APPWHITELIST_LISTAPPWHITELIST_URL = "/appwhitelist/listAppWhiteList";
    /**
     * The name copies the path segment "authorizaiton" letter for letter, like every other entry.
     * The value is the literal path, so it has to match the path exactly.
     */
    public static final String APP_AUTHORIZAITON_CREATEAPPPROFILE_URL = "/app/authorizaiton/createAppProfile";
    public static final String APP_AUTHORIZAITON_DISTRIBUTESERVICEMODULEAPPAUTHORIZATION_URL = "/app/authorizaiton/distributeServiceModuleAppAuthorization";
    public static final String APP_AUTHORIZAITON_GETAPPPROFILE_URL = "/app/authorizaiton/getAppProfile";
    public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYORGANIZATIOINID_URL = "/app/authorizaiton/listAppAuthorizationsByOrganizatioinId";
    public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYOWNERID_URL = "/app/authorizaiton/listAppAuthorizationsByOwnerId";
    public static final String APP_AUTHORIZAITON_LISTCOMMUNITYAPPIDOFORGID_URL = "/app/authorizaiton/listCommunityAppIdOfOrgId";
    public static final String APP_AUTHORIZAITON_LISTCOMMUNITYRELATIONOFORGID_URL = "/app/authorizaiton/listCommunityRelationOfOrgId";
    public static final String APP_AUTHORIZAITON_LISTPROJECTIDSBYAPPIDANDORGANIZATIONID_URL = "/app/authorizaiton/listProjectIdsByAppIdAndOrganizationId";
    public static final String APP_AUTHORIZAITON_UPDATEAPPPROFILE_URL = "/app/authorizaiton/updateAppProfile";
    public static final String ARCHIVES_ADDARCHIVESCONTACT_URL = "/archives/addArchivesContact";
    public static final String ARCHIVES_ADDARCHIVESEMPLOYEE_URL = "/archives/addArchivesEmployee";
    public static final String ARCHIVES_CHECKARCHIVESOPERATION_URL = "/archives/checkArchivesOperation";
    public static final String ARCHIVES_CLEANREDUNDANTARCHIVESDETAILS_URL = "/archives/cleanRedundantArchivesDetails";
    public static final String ARCHIVES_DELETEARCHIVESCONTACTS_URL = "/archives/deleteArchivesContacts";
    public static final String ARCHIVES_DELETEARCHIVESEMPLOYEES_URL = "/archives/deleteArchivesEmployees";
    public static final String ARCHIVES_DISMISSARCHIVESEMPLOYEES_URL = "/archives/dismissArchivesEmployees";
    public static final String ARCHIVES_EMPLOYARCHIVESEMPLOYEES_URL = "/archives/employArchivesEmployees";
    public static final String ARCHIVES_EXECUTEARCHIVESCONFIGURATION_URL = "/archives/executeArchivesConfiguration";
    public static final String ARCHIVES_EXPORTARCHIVESCONTACTS_URL = "/archives/exportArchivesContacts";
    public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEESTEMPLATE_URL = "/archives/exportArchivesEmployeesTemplate";
    public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEES_URL = "/archives/exportArchivesEmployees";
    public static final String ARCHIVES_EXPORTIMPORTFILEFAILRESULTS_URL = "/archives/exportImportFileFailResults";
    public static final String ARCHIVES_GETARCHIVESEMPLOYEE_URL = "/archives/getArchivesEmployee";
    public static final String ARCHIVES_GETARCHIVESFORM_URL = "/archives/getArchivesForm";
    public static final String ARCHIVES_GETARCHIVESNOTIFICATION_URL = "/archives/getArchivesNotification";
    public static final String ARCHIVES_GETIMPORTCONTACTSRESULT_URL = "/archives/getImportContactsResult";
    public static final String ARCHIVES_GETIMPORTEMPLOYEESRESULT_URL = "/archives/getImportEmployeesResult";
    public static final String ARCHIVES_IMPORTARCHIVESCONTACTS_URL = "/archives/importArchivesContacts";
    public static final String ARCHIVES_IMPORTARCHIVESEMPLOYEES_URL = "/archives/importArchivesEmployees";
    public static final String ARCHIVES_LISTARCHIVESCONTACTS_URL = "/archives/listArchivesContacts";
    public static final String ARCHIVES_LISTARCHIVESDISMISSCATEGORIES_URL = "/archives/listArchivesDismissCategories";
    public static final String ARCHIVES_LISTARCHIVESDISMISSEMPLOYEES_URL = "/archives/listArchivesDismissEmployees";
    public static final String ARCHIVES_LISTARCHIVESEMPLOYEES_URL = "/archives/listArchivesEmployees";
    public static final String ARCHIVES_MAKEARCHIVESCHECKINTIME_URL = "/archives/makeArchivesCheckInTime";
    public static final String ARCHIVES_MIGRATEAUTHDATA_URL = "/archives/migrateAuthData";
    public static final String ARCHIVES_SETARCHIVESNOTIFICATION_URL = "/archives/setArchivesNotification";
    public static final String ARCHIVES_STICKARCHIVESCONTACT_URL = "/archives/stickArchivesContact";
    public static final String ARCHIVES_TRANSFERARCHIVESCONTACTS_URL = "/archives/transferArchivesContacts";
    public static final String ARCHIVES_TRANSFERARCHIVESEMPLOYEES_URL = "/archives/transferArchivesEmployees";
    public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEEAVATAR_URL = "/archives/updateArchivesEmployeeAvatar";
    public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEE_URL = "/archives/updateArchivesEmployee";
    public static final String ARCHIVES_UPDATEARCHIVESFORM_URL = "/archives/updateArchivesForm";
    public static final String ARCHIVES_VERIFYPERSONNELBYPASSWORD_URL = "/archives/verifyPersonnelByPassword";
    /**
     * The ASSET_ group starts here and keeps the same character-code order. For example,
     * ASSET_BATCHDELETEBILLFROMCONTRACT_URL comes before ASSET_BATCHDELETEBILL_URL because 'F'
     * comes before '_'.
     */
    public static final String ASSET_ADJUSTBILLGROUPORDER_URL = "/asset/adjustBillGroupOrder";
    public static final String ASSET_APPLYINVOICEFORBILLS_URL = "/asset/applyInvoiceForBills";
    public static final String ASSET_AUTONOTICECONFIG_URL = "/asset/autoNoticeConfig";
    public static final String ASSET_AUTOSTATISTICALTERM_URL = "/asset/autoStatisticalTerm";
    public static final String ASSET_BATCHCONFIGCHARGINGITEMS_URL = "/asset/batchConfigChargingItems";
    public static final String ASSET_BATCHCREATEINVOICES_URL = "/asset/batchCreateInvoices";
    public static final String ASSET_BATCHCREATEORUPDATENOTICECONFIG_URL = "/asset/batchCreateOrUpdateNoticeConfig";
    public static final String ASSET_BATCHDELETEBILLFROMCONTRACT_URL = "/asset/batchDeleteBillFromContract";
    public static final String ASSET_BATCHDELETEBILL_URL = "/asset/batchDeleteBill";
    public static final String ASSET_BATCHDISCOUNTLATEFEES_URL = "/asset/batchDiscountLateFees";
    public static final String ASSET_BATCHEXEMPTIONBILLITEMS_URL = "/asset/batchExemptionBillItems";
    public static final String ASSET_BATCHEXEMPTIONLATEFEES_URL = "/asset/batchExemptionLateFees";
    public static final String ASSET_BATCHIMPORTBILLITEMS_URL = "/asset/batchImportBillItems";
    public static final String ASSET_BATCHIMPORTBILLS_URL = "/asset/batchImportBills";
    public static final String ASSET_BATCHREGISTERINVOICES_URL = "/asset/batchRegisterInvoices";
    public static final String ASSET_BATCHUPDATEBILLSTOPAID_URL = "/asset/batchUpdateBillsToPaid";
    public static final String ASSET_BATCHUPDATEBILLSTOSETTLED_URL = "/asset/batchUpdateBillsToSettled";
    public static final String ASSET_BILLSTATICS_URL = "/asset/billStatics";
    public static final String ASSET_BILLSTATISTICSBYENTERPRISECUSTOM_URL = "/asset/billStatisticsByEnterpriseCustom";
    public static final String ASSET_CALCULATEBILLDUEDAYCOUNTFORBILLMANUALLY_URL = "/asset/calculateBillDueDayCountForBillManually";
    public static final String ASSET_CALCULATESHARINGBILL_URL = "/asset/calculateSharingBill";
    public static final String ASSET_CANCELGENERALBILL_URL = "/asset/cancelGeneralBill";
    public static final String ASSET_CHECKBILLITEMISNEEDUPDATEBILLGROUP_URL = "/asset/checkBillItemIsNeedUpdateBillGroup";
    public static final String ASSET_CHECKCONTRACTISPRODUCEBILL_URL = "/asset/checkContractIsProduceBill";
    public static final String ASSET_CHECKENTERPRISEHASARREARAGE_URL = "/asset/checkEnterpriseHasArrearage";
    public static final String ASSET_CHECKEXEMPTIONLATEFEEPRIVILEGE_URL = "/asset/checkExemptionLateFeePrivilege";
    public static final String ASSET_CHECKINVOICEAPPLYPRIVILEGE_URL = "/asset/checkInvoiceApplyPrivilege";
    public static final String ASSET_CHECKMODIFYBILLSTATUSBUTTON_URL = "/asset/checkModifyBillStatusButton";
    public static final String ASSET_CHECKPARAMFOREXPORTBILLTEMPLATES_URL = "/asset/checkParamForExportBillTemplates";
    public static final String ASSET_CHECKTEMPLATEWORDSEXIST_URL = "/asset/checkTemplateWordsExist";
    public static final String ASSET_CHECKTOKENREGISTER_URL = "/asset/checkTokenRegister";
    public static final String ASSET_CHECKUSERTOKENS_URL = "/asset/checkUserTokens";
    /**
     * New entries go where their name sorts, not at the end. This one is last only because no name
     * present sorts after it. Every value shown is distinct, so a new entry that repeats an
     * existing value would give one path two names.
     */
    public static final String ASSET_CREATEBALANCEPAYRECORD_URL = "/asset/createBalancePayRecord";
}
