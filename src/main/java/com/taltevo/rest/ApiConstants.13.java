package com.taltevo.rest;

/**
 * Holds the request paths as string constants, one per endpoint. Fields declared in an interface
 * are implicitly public, static and final, so the explicit modifiers change nothing. Each value is
 * a compile-time constant, which Java inlines into every class that reads it. After editing a
 * value, recompile those classes too, or they keep the old string. Every constant name is derived
 * from its path: drop the leading slash, turn each "/" into "_", uppercase the rest and append
 * "_URL". Entries are ordered by plain character order of the constant name, so a new path belongs
 * where its derived name sorts.
 */
public interface ApiConstants {
	/**
	 * Worked example of the naming rule: "/talent/importTalent" becomes TALENT + "_" +
	 * IMPORTTALENT + "_URL", giving TALENT_IMPORTTALENT_URL.
	 */
	public static final String TALENT_IMPORTTALENT_URL = "/talent/importTalent";
	public static final String TALENT_LISTMESSAGESENDER_URL = "/talent/listMessageSender";
	public static final String TALENT_LISTTALENTCATEGORY_URL = "/talent/listTalentCategory";
	public static final String TALENT_LISTTALENTQUERYHISTORY_URL = "/talent/listTalentQueryHistory";
	public static final String TALENT_LISTTALENTREQUEST_URL = "/talent/listTalentRequest";
	public static final String TALENT_LISTTALENT_URL = "/talent/listTalent";
	public static final String TALENT_TOPTALENT_URL = "/talent/topTalent";
	public static final String TECHPARK_ENTRY_ADDLEASEISSUER_URL = "/techpark/entry/addLeaseIssuer";
	public static final String TECHPARK_ENTRY_APPLYENTRY_URL = "/techpark/entry/applyEntry";
	public static final String TECHPARK_ENTRY_CHECKISLEASEISSUER_URL = "/techpark/entry/checkIsLeaseIssuer";
	public static final String TECHPARK_ENTRY_CLOSECUSTOMREQUESTFORM_URL = "/techpark/entry/closeCustomRequestForm";
	public static final String TECHPARK_ENTRY_CREATELEASEBUILDING_URL = "/techpark/entry/createLeaseBuilding";
	/**
	 * This entry comes before CREATELEASEPROMOTION_URL because sorting is by character code. At
	 * the first differing character, "F" (70) is lower than "_" (95). The same rule puts any
	 * longer name ahead of the shorter name it extends, as with UPDATELEASEBUILDINGORDER_URL
	 * before UPDATELEASEBUILDING_URL.
	 */
	public static final String TECHPARK_ENTRY_CREATELEASEPROMOTIONFORADMIN_URL = "/techpark/entry/createLeasePromotionForAdmin";
	public static final String TECHPARK_ENTRY_CREATELEASEPROMOTION_URL = "/techpark/entry/createLeasePromotion";
	public static final String TECHPARK_ENTRY_DELETEAPPLYENTRY_URL = "/techpark/entry/deleteApplyEntry";
	public static final String TECHPARK_ENTRY_DELETELEASEBUILDING_URL = "/techpark/entry/deleteLeaseBuilding";
	public static final String TECHPARK_ENTRY_DELETELEASEISSUER_URL = "/techpark/entry/deleteLeaseIssuer";
	public static final String TECHPARK_ENTRY_DELETELEASEPROMOTION_URL = "/techpark/entry/deleteLeasePromotion";
	public static final String TECHPARK_ENTRY_FINDLEASEPROMOTIONBYID_URL = "/techpark/entry/findLeasePromotionById";
	public static final String TECHPARK_ENTRY_GETENTERPRISEDETAILBYID_URL = "/techpark/entry/getEnterpriseDetailById";
	public static final String TECHPARK_ENTRY_GETFORMTEMPLATEBYFORMID_URL = "/techpark/entry/getFormTemplateByFormId";
	public static final String TECHPARK_ENTRY_GETLEASEBUILDINGBYID_URL = "/techpark/entry/getLeaseBuildingById";
	public static final String TECHPARK_ENTRY_GETLEASEPROJECTBYID_URL = "/techpark/entry/getLeaseProjectById";
	public static final String TECHPARK_ENTRY_GETLEASEPROMOTIONCONFIG_URL = "/techpark/entry/getLeasePromotionConfig";
	public static final String TECHPARK_ENTRY_GETLEASEPROMOTIONREQUESTFORM_URL = "/techpark/entry/getLeasePromotionRequestForm";
	public static final String TECHPARK_ENTRY_GETORGANIZATIONDETAILWITHDEFAULTATTACHMENTBYID_URL = "/techpark/entry/getOrganizationDetailWithDefaultAttachmentById";
	public static final String TECHPARK_ENTRY_LISTALLLEASEPROJECTS_URL = "/techpark/entry/listAllLeaseProjects";
	/**
	 * The name copies the path's spelling letter for letter, so "listApplyEntrys" stays
	 * LISTAPPLYENTRYS. Changing the spelling in one place only would break the mapping between the
	 * two.
	 */
	public static final String TECHPARK_ENTRY_LISTAPPLYENTRYS_URL = "/techpark/entry/listApplyEntrys";
	public static final String TECHPARK_ENTRY_LISTENTERPRISEDETAILS_URL = "/techpark/entry/listEnterpriseDetails";
	public static final String TECHPARK_ENTRY_LISTENTERPRISESABSTRACT_URL = "/techpark/entry/listEnterprisesAbstract";
	public static final String TECHPARK_ENTRY_LISTFORRENTS_URL = "/techpark/entry/listForRents";
	public static final String TECHPARK_ENTRY_LISTLEASEBUILDINGS_URL = "/techpark/entry/listLeaseBuildings";
	public static final String TECHPARK_ENTRY_LISTLEASEISSUERAPARTMENTS_URL = "/techpark/entry/listLeaseIssuerApartments";
	public static final String TECHPARK_ENTRY_LISTLEASEISSUERBUILDINGS_URL = "/techpark/entry/listLeaseIssuerBuildings";
	public static final String TECHPARK_ENTRY_LISTLEASEISSUERS_URL = "/techpark/entry/listLeaseIssuers";
	public static final String TECHPARK_ENTRY_LISTLEASEPROJECTS_URL = "/techpark/entry/listLeaseProjects";
	public static final String TECHPARK_ENTRY_OPENCUSTOMREQUESTFORM_URL = "/techpark/entry/openCustomRequestForm";
	public static final String TECHPARK_ENTRY_SETLEASEPROMOTIONCONFIG_URL = "/techpark/entry/setLeasePromotionConfig";
	public static final String TECHPARK_ENTRY_SYNCLEASEBUILDINGS_URL = "/techpark/entry/syncLeaseBuildings";
	/**
	 * A deeper path adds one more underscore-separated segment. "/techpark/entry/test/deleteData"
	 * becomes TECHPARK_ENTRY_TEST_DELETEDATA_URL, and it sorts after SYNCLEASEBUILDINGS because
	 * "T" follows "S".
	 */
	public static final String TECHPARK_ENTRY_TEST_DELETEDATA_URL = "/techpark/entry/test/deleteData";
	public static final String TECHPARK_ENTRY_TEST_INITDATA_URL = "/techpark/entry/test/initData";
	public static final String TECHPARK_ENTRY_TEST_LISTDATA_URL = "/techpark/entry/test/listData";
	public static final String TECHPARK_ENTRY_TRANSFORMTOCUSTOMER_URL = "/techpark/entry/transformToCustomer";
	public static final String TECHPARK_ENTRY_UPDATEAPPLYENTRYSTATUS_URL = "/techpark/entry/updateApplyEntryStatus";
	public static final String TECHPARK_ENTRY_UPDATELEASEBUILDINGORDER_URL = "/techpark/entry/updateLeaseBuildingOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEBUILDING_URL = "/techpark/entry/updateLeaseBuilding";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROJECTORDER_URL = "/techpark/entry/updateLeaseProjectOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROJECT_URL = "/techpark/entry/updateLeaseProject";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONFORADMIN_URL = "/techpark/entry/updateLeasePromotionForAdmin";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONORDER_URL = "/techpark/entry/updateLeasePromotionOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONREQUESTFORM_URL = "/techpark/entry/updateLeasePromotionRequestForm";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONSTATUS_URL = "/techpark/entry/updateLeasePromotionStatus";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTION_URL = "/techpark/entry/updateLeasePromotion";
	public static final String TECHPARK_ONLINEPAY_ONLINEPAYBILL_URL = "/techpark/onlinePay/onlinePayBill";
	public static final String TECHPARK_PARK_APPLYPARKINGCARD_URL = "/techpark/park/applyParkingCard";
	public static final String TECHPARK_PARK_GETPARKINGPREFERENTIALRULE_URL = "/techpark/park/getParkingPreferentialRule";
	public static final String TECHPARK_PARK_GETPAYMENTRANKING_URL = "/techpark/park/getPaymentRanking";
	public static final String TECHPARK_PARK_GETRECHARGEDPLATE_URL = "/techpark/park/getRechargedPlate";
	public static final String TECHPARK_PARK_LISTCARDTYPE_URL = "/techpark/park/listCardType";
	public static final String TECHPARK_PARK_LISTPARKINGCHARGE_URL = "/techpark/park/listParkingCharge";
	public static final String TECHPARK_PARK_LISTRECHARGERECORD_URL = "/techpark/park/listRechargeRecord";
	public static final String TECHPARK_PARK_QRYPREFERENTIALRULEBYCOMMUNITYID_URL = "/techpark/park/qryPreferentialRuleByCommunityId";
	public static final String TECHPARK_PARK_RECHARGERESULT_URL = "/techpark/park/rechargeResult";
	public static final String TECHPARK_PARK_RECHARGE_URL = "/techpark/park/recharge";
	public static final String TECHPARK_PARK_REFRESHPARKINGSYSTEM_URL = "/techpark/park/refreshParkingSystem";
	public static final String TECHPARK_PARK_SETPARKINGPREFERENTIALRULE_URL = "/techpark/park/setParkingPreferentialRule";
	public static final String TECHPARK_PARK_SETPREFERENTIALRULE_URL = "/techpark/park/setPreferentialRule";
	public static final String TECHPARK_PARK_UPDATERECHARGEORDER_URL = "/techpark/park/updateRechargeOrder";
	public static final String TECHPARK_PARK_VERIFYRECHARGEDPLATE_URL = "/techpark/park/verifyRechargedPlate";
	public static final String TECHPARK_PUNCH_ADDPUNCHPOINTS_URL = "/techpark/punch/addPunchPoints";
	public static final String TECHPARK_PUNCH_ADDPUNCHWIFIS_URL = "/techpark/punch/addPunchWifis";
	public static final String TECHPARK_PUNCH_APPROVALPUNCHEXCEPTION_URL = "/techpark/punch/approvalPunchException";
	public static final String TECHPARK_PUNCH_CALCULATEASKFORLEAVEDURATION_URL = "/techpark/punch/calculateAskForLeaveDuration";
	public static final String TECHPARK_PUNCH_CALCULATEOVERTIMEDURATION_URL = "/techpark/punch/calculateOverTimeDuration";
	public static final String TECHPARK_PUNCH_CHECKABNORMALSTATUS_URL = "/techpark/punch/checkAbnormalStatus";
	public static final String TECHPARK_PUNCH_CHECKPUNCHADMIN_URL = "/techpark/punch/checkPunchAdmin";
	public static final String TECHPARK_PUNCH_CHECKUSERSTATISTICPRIVILEGE_URL = "/techpark/punch/checkUserStatisticPrivilege";
	public static final String TECHPARK_PUNCH_DAILYSTATISTICSBYDEPARTMENT_URL = "/techpark/punch/dailyStatisticsByDepartment";
	public static final String TECHPARK_PUNCH_FILEMONTHREPORT_URL = "/techpark/punch/fileMonthReport";
	public static final String TECHPARK_PUNCH_GETADJUSTRULEURL_URL = "/techpark/punch/getAdjustRuleUrl";
	public static final String TECHPARK_PUNCH_GETDAYPUNCHLOGS_URL = "/techpark/punch/getDayPunchLogs";
	public static final String TECHPARK_PUNCH_GETGOOUTPUNCHLOG_URL = "/techpark/punch/getGoOutPunchLog";
	public static final String TECHPARK_PUNCH_GETMONTHREPORTPROCESS_URL = "/techpark/punch/getMonthReportProcess";
	public static final String TECHPARK_PUNCH_GETOVERTIMEINFO_URL = "/techpark/punch/getOvertimeInfo";
	public static final String TECHPARK_PUNCH_GETPUNCHDAYSTATUS_URL = "/techpark/punch/getPunchDayStatus";
	public static final String TECHPARK_PUNCH_GETPUNCHNEWEXCEPTION_URL = "/techpark/punch/getPunchNewException";
	public static final String TECHPARK_PUNCH_GETUSERPUNCHRULEINFOURL_URL = "/techpark/punch/getUserPunchRuleInfoUrl";
	public static final String TECHPARK_PUNCH_GOOUTPUNCHCLOCK_URL = "/techpark/punch/goOutPunchClock";
	public static final String TECHPARK_PUNCH_LISTAPPROVALCATEGORIES_URL = "/techpark/punch/listApprovalCategories";
	/**
	 * Uppercasing drops the camel-case word boundaries. "listItemDetailsOfAPunchExceptionRequest"
	 * becomes LISTITEMDETAILSOFAPUNCHEXCEPTIONREQUEST, so the path's case cannot be recovered from
	 * the name. Two paths differing only in letter case would derive the same name and could not
	 * both be declared here.
	 */
	public static final String TECHPARK_PUNCH_LISTITEMDETAILSOFAPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listItemDetailsOfAPunchExceptionRequest";
	public static final String TECHPARK_PUNCH_LISTITEMDETAILSOFAPUNCHSTATUS_URL = "/techpark/punch/listItemDetailsOfAPunchStatus";
	public static final String TECHPARK_PUNCH_LISTMEMBERSOFAPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listMembersOfAPunchExceptionRequest";
	public static final String TECHPARK_PUNCH_LISTMEMBERSOFAPUNCHSTATUS_URL = "/techpark/punch/listMembersOfAPunchStatus";
	public static final String TECHPARK_PUNCH_LISTMEMBERSOFDEPARTMENT_URL = "/techpark/punch/listMembersOfDepartment";
	public static final String TECHPARK_PUNCH_LISTMONTHPUNCHLOGS_URL = "/techpark/punch/listMonthPunchLogs";
	public static final String TECHPARK_PUNCH_LISTPUNCHCOUNT_URL = "/techpark/punch/listPunchCount";
	public static final String TECHPARK_PUNCH_LISTPUNCHEXCEPTIONAPPROVAL_URL = "/techpark/punch/listPunchExceptionApproval";
	public static final String TECHPARK_PUNCH_LISTPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listPunchExceptionRequest";
	public static final String TECHPARK_PUNCH_LISTPUNCHMONTHREPORTS_URL = "/techpark/punch/listPunchMonthReports";
	public static final String TECHPARK_PUNCH_LISTPUNCHMONTHSTATUS_URL = "/techpark/punch/listPunchMonthStatus";
	public static final String TECHPARK_PUNCH_LISTPUNCHSCHEDULEEXCHANGEBACKDATE_URL = "/techpark/punch/listPunchScheduleExchangeBackDate";
	public static final String TECHPARK_PUNCH_LISTPUNCHSCHEDULEEXCHANGETARGETS_URL = "/techpark/punch/listPunchScheduleExchangeTargets";
	public static final String TECHPARK_PUNCH_LISTPUNCHSUPPORTIVEADDRESS_URL = "/techpark/punch/listPunchSupportiveAddress";
	public static final String TECHPARK_PUNCH_LISTYEARPUNCHLOGS_URL = "/techpark/punch/listYearPunchLogs";
	public static final String TECHPARK_PUNCH_MONTHLYSTATISTICSBYDEPARTMENT_URL = "/techpark/punch/monthlyStatisticsByDepartment";
	public static final String TECHPARK_PUNCH_MONTHLYSTATISTICSBYMEMBER_URL = "/techpark/punch/monthlyStatisticsByMember";
	public static final String TECHPARK_PUNCH_PUNCHCLOCK_URL = "/techpark/punch/punchClock";
	public static final String TECHPARK_PUNCH_REFRESHMONTHREPORT_URL = "/techpark/punch/refreshMonthReport";
	public static final String TECHPARK_PUNCH_THIRDPARTPUNCHCLOCK_URL = "/techpark/punch/thirdPartPunchClock";
	public static final String TECHPARK_PUNCH_UPDATEGOOUTPUNCHLOG_URL = "/techpark/punch/updateGoOutPunchLog";
	public static final String TECHPARK_PUNCH_UPDATEMONTHREPORT_URL = "/techpark/punch/updateMonthReport";
	public static final String TECHPARK_RENTAL_ADDRENTALBILL_URL = "/techpark/rental/addRentalBill";
	public static final String TECHPARK_RENTAL_ADDRENTALITEMBILL_URL = "/techpark/rental/addRentalItemBill";
	public static final String TECHPARK_RENTAL_ADDRENTALSITEITEMS_URL = "/techpark/rental/addRentalSiteItems";
	public static final String TECHPARK_RENTAL_ADDRENTALSITESIMPLERULES_URL = "/techpark/rental/addRentalSiteSimpleRules";
	public static final String TECHPARK_RENTAL_ADDRENTALSITE_URL = "/techpark/rental/addRentalSite";
	public static final String TECHPARK_RENTAL_BATCHCOMPLETEBILL_URL = "/techpark/rental/batchCompleteBill";
	public static final String TECHPARK_RENTAL_BATCHINCOMPLETEBILL_URL = "/techpark/rental/batchIncompleteBill";
	public static final String TECHPARK_RENTAL_CANCELRENTALBILL_URL = "/techpark/rental/cancelRentalBill";
	public static final String TECHPARK_RENTAL_COMPLETEBILL_URL = "/techpark/rental/completeBill";
	public static final String TECHPARK_RENTAL_CONFIRMBILL_URL = "/techpark/rental/confirmBill";
	public static final String TECHPARK_RENTAL_DELETERENTALBILL_URL = "/techpark/rental/deleteRentalBill";
	public static final String TECHPARK_RENTAL_DELETERENTALSITEITEM_URL = "/techpark/rental/deleteRentalSiteItem";
	public static final String TECHPARK_RENTAL_DELETERENTALSITERULES_URL = "/techpark/rental/deleteRentalSiteRules";
	public static final String TECHPARK_RENTAL_DELETERENTALSITE_URL = "/techpark/rental/deleteRentalSite";
	public static final String TECHPARK_RENTAL_DISABLERENTALSITE_URL = "/techpark/rental/disableRentalSite";
	public static final String TECHPARK_RENTAL_ENABLERENTALSITE_URL = "/techpark/rental/enableRentalSite";
	public static final String TECHPARK_RENTAL_FINDRENTALBILLS_URL = "/techpark/rental/findRentalBills";
	public static final String TECHPARK_RENTAL_FINDRENTALSITEITEMS_URL = "/techpark/rental/findRentalSiteItems";
	public static final String TECHPARK_RENTAL_FINDRENTALSITERULES_URL = "/techpark/rental/findRentalSiteRules";
	public static final String TECHPARK_RENTAL_FINDRENTALSITESSTATUS_URL = "/techpark/rental/findRentalSitesStatus";
	public static final String TECHPARK_RENTAL_FINDRENTALSITES_URL = "/techpark/rental/findRentalSites";
	public static final String TECHPARK_RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/techpark/rental/findRentalSiteWeekStatus";
	public static final String TECHPARK_RENTAL_GETRENTALSITETYPE_URL = "/techpark/rental/getRentalSiteType";
	public static final String TECHPARK_RENTAL_GETRENTALTYPERULE_URL = "/techpark/rental/getRentalTypeRule";
	public static final String TECHPARK_RENTAL_INCOMPLETEBILL_URL = "/techpark/rental/incompleteBill";
	public static final String TECHPARK_RENTAL_LISTRENTALBILLCOUNT_URL = "/techpark/rental/listRentalBillCount";
	public static final String TECHPARK_RENTAL_LISTRENTALBILLS_URL = "/techpark/rental/listRentalBills";
	public static final String TECHPARK_RENTAL_LISTRENTALSITEITEMS_URL = "/techpark/rental/listRentalSiteItems";
	public static final String TECHPARK_RENTAL_ONLINEPAYCALLBACK_URL = "/techpark/rental/onlinePayCallback";
	public static final String TECHPARK_RENTAL_UPDATERENTALRULE_URL = "/techpark/rental/updateRentalRule";
	public static final String TECHPARK_RENTAL_UPDATERENTALSITE_URL = "/techpark/rental/updateRentalSite";
	public static final String TECHPARK_RENTAL_VERIFYSERVICERENTALBILL_URL = "/techpark/rental/verifyServiceRentalBill";
	public static final String TEMPLATE_CREATETEMPLATEFILE_URL = "/template/createTemplateFile";
	public static final String TEMPLATE_DELETETEMPLATEFILE_URL = "/template/deleteTemplateFile";
	public static final String TEMPLATE_LISTTEMPLATEFILESBYMODULE_URL = "/template/listTemplateFilesByModule";
	public static final String TEMPLATE_LISTTEMPLATEFILES_URL = "/template/listTemplateFiles";
	public static final String TEMPLATE_MOVETEMPLATEFILES_URL = "/template/moveTemplateFiles";
	public static final String TEMPLATE_RENAMETEMPLATEFILE_URL = "/template/renameTemplateFile";
	public static final String TEMPLATE_REORDERTEMPLATEFILES_URL = "/template/reorderTemplateFiles";
	public static final String TEMPLATE_UPLOADTEMPLATEFILE_URL = "/template/uploadTemplateFile";
	/**
	 * The "/test" group is a separate top-level segment from "/techpark/entry/test". Both follow
	 * the same derivation, and the group sorts after every TECHPARK_ name because "TEM" and "TES"
	 * both follow "TEC".
	 */
	public static final String TEST_GETENCRYPTINGCODE_URL = "/test/getEncryptingCode";
	public static final String TEST_TESTENERGY_URL = "/test/testEnergy";
	/**
	 * The segment "testSyncRuiAnCMBillToZuolin" is uppercased whole into one name segment, keeping
	 * every letter of the path in order.
	 */
	public static final String TEST_TESTSYNCRUIANCMBILLTOZUOLIN_URL = "/test/testSyncRuiAnCMBillToZuolin";
	public static final String TEST_TESTUPDATEBILLDUEDAYCOUNTONTIME_URL = "/test/testUpdateBillDueDayCountOnTime";
	public static final String THEME_GETTHEMECOLOR_URL = "/theme/getThemeColor";
	/**
	 * Here the underscore is part of the path segment "thirdpart_app", not a separator added by
	 * the naming rule. THIRDPART_APP_... therefore reads the same as a path "/thirdpart/app/..."
	 * would. When adding or looking up an entry, check the string value rather than splitting the
	 * name on underscores.
	 */
	public static final String THIRDPART_APP_GETTHIRDPARTAPPLINKBYTYPE_URL = "/thirdpart_app/getThirdPartAppLinkByType";
	public static final String THIRDPART_APP_GETTHIRDPARTAPP_URL = "/thirdpart_app/getThirdPartApp";
	public static final String THIRDPART_APP_LISTMICROMALL_URL = "/thirdpart_app/listMicroMall";
	public static final String THIRDPART_APP_SAVETHIRDPARTAPPLINK_URL = "/thirdpart_app/saveThirdPartAppLink";
	/**
	 * The "generalFormV2" segment keeps its digit, giving GENERALFORMV2. All entries under
	 * "/transfer/generalFormV2" share that prefix and sort among themselves by the final segment.
	 */
	public static final String TRANSFER_GENERALFORMV2_FIXBUG_URL = "/transfer/generalFormV2/fixBug";
	public static final String TRANSFER_GENERALFORMV2_FIXGENERALFORMCONFLICT_URL = "/transfer/generalFormV2/fixGeneralFormConflict";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMDATA_URL = "/transfer/generalFormV2/transferGeneralFormData";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMFILTERUSERMAPPING_URL = "/transfer/generalFormV2/transferGeneralFormFilterUserMapping";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMIDENTITYID_URL = "/transfer/generalFormV2/transferGeneralFormIdentityId";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMNUMBERDEFAULTVALUE_URL = "/transfer/generalFormV2/transferGeneralFormNumberDefaultValue";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMTEMPLATE_URL = "/transfer/generalFormV2/transferGeneralFormTemplate";
	public static final String TRANSFER_GENERALFORMV2_TRANSFERGENERALFORMVALUEIDENTITYID_URL = "/transfer/generalFormV2/transferGeneralFormValueIdentityId";
	/**
	 * Three-level "/ui/..." paths follow the same rule, for example
	 * "/ui/activity/listNearbyActivitiesByScene" becoming
	 * UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL. They come last because "U" sorts after every
	 * other leading letter used here.
	 */
	public static final String UI_ACTIVITY_LISTACTIVITYPROMOTIONENTITIESBYSCENE_URL = "/ui/activity/listActivityPromotionEntitiesByScene";
	public static final String UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/activity/listNearbyActivitiesByScene";
	public static final String UI_ACTIVITY_LISTOFFICIALACTIVITIESBYSCENE_URL = "/ui/activity/listOfficialActivitiesByScene";
	public static final String UI_APPROVAL_APPROVEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/approveApprovalRequestByScene";
}
