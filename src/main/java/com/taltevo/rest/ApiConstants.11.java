package com.taltevo.rest;

/**
 * URL path constants of the REST APIs.
 */
public interface ApiConstants {

    // 项目管理-生成企业机构 API url
    String ORG_SYNCINDEX_URL = "/org/syncIndex";
    /**
     * Interface fields are implicitly public, static and final, and each one here is a
     * compile-time constant String. Java copies its value into every class that reads it, so after
     * changing a path, recompile every class that refers to it or those classes keep the old path.
     */
    String ORG_USERJOINORGANIZATION_URL = "/org/userJoinOrganization";
    String ORG_UPDATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/updateChildrenOrganizationJobLevel";
    String ORG_UPDATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/updateChildrenOrganizationJobPosition";
    String ORG_UPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/updateOrganizationContactVisibleFlag";
    String ORG_UPDATEWHOLEADDRESSNAME_URL = "/org/updateWholeAddressName";
    String ORG_UPDATEORGCONTACT_URL = "/org/updateOrgContact";
    String ORG_USEREXITORGANIZATION_URL = "/org/userExitOrganization";
    String ORG_SETCURRENTORGANIZATION_URL = "/org/setCurrentOrganization";
    /**
     * Names follow the path: each segment is upper-cased, segments are joined with underscores,
     * and "_URL" is added. For example, "/org/superAdmin/edit" gives ORG_SUPERADMIN_EDIT_URL.
     * Nested paths like this one are the only place where a name has more than two parts before
     * "_URL".
     */
    String ORG_SUPERADMIN_EDIT_URL = "/org/superAdmin/edit";
    String ORG_WORKPLACE_EDIT_URL = "/org/workplace/edit";
    String ORG_SETORGTOPICSTATUS_URL = "/org/setOrgTopicStatus";
    String ORG_UPDATETOPICPRIVACY_URL = "/org/updateTopicPrivacy";
    String ORG_SORTORGANIZATIONSATSAMELEVEL_URL = "/org/sortOrganizationsAtSameLevel";
    String ORG_SEARCHTOPICSBYTYPE_URL = "/org/searchTopicsByType";
    String ORG_SENDORGMESSAGE_URL = "/org/sendOrgMessage";
    String ORG_SETORGANIZATIONDETAILFLAG_URL = "/org/setOrganizationDetailFlag";
    String ORG_REJECTORGANIZATION_URL = "/org/rejectOrganization";
    String ORG_REJECTORGANIZATIONMEMBER_URL = "/org/rejectOrganizationMember";
    String ORG_UPDATEORGANIZATIONJOBPOSITION_URL = "/org/updateOrganizationJobPosition";
    String ORG_SEARCHENTERPRISE_URL = "/org/searchEnterprise";
    String ORG_SYNCORGANIZATIONMEMBERSTATUS_URL = "/org/syncOrganizationMemberStatus";
    String ORG_SEARCHORGANIZATION_URL = "/org/searchOrganization";
    String ORG_VERIFYENTERPRISECONTACT_URL = "/org/verifyEnterpriseContact";
    String ORG_SYNCTABLEORGANIZATIONS_URL = "/org/syncTableOrganizations";
    String ORG_SYNCTABLEORGANIZATIONMEMBERS_URL = "/org/syncTableOrganizationMembers";
	String ORG_SYNCTABLEUSERORGANIZATIONS_URL ="/org/syncTableUserOrganizations";
    String ORG_SYNCORGANIZATIONADDRESSTOCUSTOMER_URL="/org/syncOrganizationAddressToCustomer";


    // outlink 服务
    String OUTLINK_GETAPPINFO_URL ="/outlink/getAppInfo";
    /**
     * Every value starts with "/" and holds no scheme or host. The base address is joined to it
     * elsewhere, so a leading slash must stay and a trailing one must not be added.
     */
    String OUTLINK_AUTHORIZEANDLOGIN_URL ="/outlink/authorizeAndLogin";
    // end



	// 停车兑换相关
	String PARKINGDISCOUNT_BINDCARNUMBER_URL="/parkingDiscount/bindCarNumber";
	String PARKINGDISCOUNT_LISTBINDINGORGANIZATIONS_URL="/parkingDiscount/listBindingOrganizations";
	String PARKINGDISCOUNT_LISTBINDRECORDS_URL ="/parkingDiscount/listBindRecords";
    String PARKINGDISCOUNT_DELETEPARKINGLOT_URL ="/parkingDiscount/deleteParkingLot";
	String PARKINGDISCOUNT_UPDATEPARKINGLOT_URL ="/parkingDiscount/updateParkingLot";
	String PARKINGDISCOUNT_CREATEPARKINGLOT_URL ="/parkingDiscount/createParkingLot";
	/**
	 * This path has the same method part as PARKING_LISTPARKINGLOTS_URL and differs only in its
	 * first segment, "/parkingDiscount" against "/parking". Keep the prefixes apart or the two
	 * endpoints collide.
	 */
	String PARKINGDISCOUNT_LISTPARKINGLOTS_URL ="/parkingDiscount/listParkingLots";
	String PARKINGDISCOUNT_EXPORTBINDRECORDS_URL ="/parkingDiscount/exportBindRecords";
	String PARKINGDISCOUNT_GETUSERBINDINGRECORD_URL ="/parkingDiscount/getUserBindingRecord";
	String PARKINGDISCOUNT_LISTUSERBINDRECORDS_URL ="/parkingDiscount/listUserBindRecords";

	// end


    //add parking cards api
    String PARKING_LISTPARKINGLOTS_URL= "/parking/listParkingLots";
    String PARKING_LISTPARKINGCARDS_URL= "/parking/listParkingCards";
    String PARKING_ISSUEPARKINGCARDS_URL= "/parking/issueParkingCards";
    String PARKING_SETPARKINGLOTCONFIG_URL= "/parking/setParkingLotConfig";
    String PARKING_LISTCARDTYPE_URL = "/parking/listCardType";
    //end

    //add parking car and car_verification api
    String PARKING_LISTPARKINGCARVERIFICATIONS_URL = "/parking/listParkingCarVerifications";
    String PARKING_EXPORTPARKINGCARVERIFICATIONS_URL = "/parking/exportParkingCarVerifications";
    String PARKING_SEARCHPARKINGCARVERIFICATIONS_URL = "/parking/searchParkingCarVerifications";
    String PARKING_GETPARKINGCARVERIFICATIONBYID_URL = "/parking/getParkingCarVerificationById";
    String PARKING_SENDCODEFORCHANGEPLATE_URL = "/parking/sendCodeForChangePlate";
    String PARKING_CHANGEPLATENUMBER_URL = "/parking/changePlateNumber";
    String PARKING_REFUNDPARKINGORDER_URL = "/parking/refundParkingOrder";
    String PARKING_INITPAYEEACCOUNT_URL = "/parking/initPayeeAccount";
    String PARKING_CREATEORUPDATEBUSINESSPAYEEACCOUNT_URL = "/parking/createOrUpdateBusinessPayeeAccount";
    String PARKING_DELBUSINESSPAYEEACCOUNT_URL = "/parking/delBusinessPayeeAccount";
    String PARKING_LISTBUSINESSPAYEEACCOUNT_URL = "/parking/listBusinessPayeeAccount";
    String PARKING_LISTPAYEEACCOUNT_URL = "/parking/listPayeeAccount";
    //end

    //add parking hub
    String PARKING_CREATEORUPDATEPARKINGHUB_URL = "/parking/createOrUpdateParkingHub";
    String PARKING_DELETEPARKINGHUB_URL = "/parking/deleteParkingHub";
    String PARKING_SEARCHPARKINGHUBS_URL = "/parking/searchParkingHubs";
    //end

    // add parking recharge url
    String PARKING_CREATEPARKINGRECHARGEGENERALORDER_URL = "/parking/createParkingRechargeGeneralOrder";
    String PARKING_CREATEPARKINGRECHARGERATE_URL = "/parking/createParkingRechargeRate";
    String PARKING_CREATEPARKINGRECHARGEORDER_URL = "/parking/createParkingRechargeOrder";
    /**
     * The V2 path is separate from the one above it. Both values are kept, and editing either
     * leaves the other untouched.
     */
    String PARKING_CREATEPARKINGRECHARGEORDERV2_URL = "/parking/createParkingRechargeOrderV2";
    String PARKING_CREATEPARKINGTEMPORDER_URL = "/parking/createParkingTempOrder";
    String PARKING_CREATEPARKINGTEMPORDERV2_URL = "/parking/createParkingTempOrderV2";
    String PARKING_CREATEPARKINGTEMPGENERALORDER_URL = "/parking/createParkingTempGeneralOrder";
    String PARKING_CREATEPARKINGTEMPFEEORDERFORSCAN_URL = "/parking/createParkingTempFeeOrderForScan";
    String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENT_URL = "/parking/notifyParkingRechargeOrderPayment";
    String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENTV2_URL = "/parking/notifyParkingRechargeOrderPaymentV2";
    /**
     * The "ForScan" notify path is a third value alongside the plain and V2 notify paths. All
     * three must stay distinct strings.
     */
    String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENTFORSCAN_URL = "/parking/notifyParkingRechargeOrderPaymentForScan";
    String PARKING_PAYNOTIFY_URL = "/parking/payNotify";
    String PARKING_UPDATEPARKINGORDER_URL = "/parking/updateParkingOrder";
    String PARKING_DELETEPARKINGRECHARGERATE_URL = "/parking/deleteParkingRechargeRate";
    String PARKING_LISTPARKINGRECHARGERATES_URL = "/parking/listParkingRechargeRates";
    String PARKING_LISTPARKINGRECHARGEORDERS_URL = "/parking/listParkingRechargeOrders";
    String PARKING_SEARCHPARKINGRECHARGEORDERS_URL = "/parking/searchParkingRechargeOrders";
    String PARKING_SETPARKINGRECHARGERULE_URL = "/parking/setParkingRechargeRule";
    String PARKING_GETPARKINGRECHARGERULE_URL = "/parking/getParkingRechargeRule";
    String PARKING_GETPARKINGRECHARGEORDER_URL = "/parking/getParkingRechargeOrder";
    String PARKING_DELETEPARKINGRECHARGEORDER_URL = "/parking/deleteParkingRechargeOrder";
    String PARKING_GETRECHARGERESULT_URL = "/parking/getRechargeResult";
    String PARKING_GETRECHARGEORDERRESULT_URL = "/parking/getRechargeOrderResult";
    String PARKING_GETEXPIREDRECHARGEINFO_URL = "/parking/getExpiredRechargeInfo";
    String PARKING_GETPARKINGBUSSNESSSTATUS_URL = "/parking/getParkingBussnessStatus";
    // end

    //add parking config
    String PARKING_GETFREESPACENUM_URL = "/parking/getFreeSpaceNum";
    String PARKING_GETOPENCARDINFO_URL = "/parking/getOpenCardInfo";
    String PARKING_GETPARKINGTEMPFEE_URL = "/parking/getParkingTempFee";
    String PARKING_GETPARKINGCARDS_URL = "/parking/getParkingCards";
    String PARKING_GETPARKINGCARNUMS_URL = "/parking/getParkingCarNums";
    String PARKING_GETPARKINGLOTGATES_URL = "/parking/getParkingLotGates";
    /**
     * This differs from PARKING_GETPARKINGLOTGATES_URL only in the "list" and "get" verbs. Both
     * are separate paths, so renaming one does not affect the other.
     */
    String PARKING_LISTPARKINGLOTGATES_URL = "/parking/listParkingLotGates";
    String PARKING_LISTPARKINGLOTSBYNAMESPACEID_URL = "/parking/listParkingLotsByNamespaceId";
    String PARKING_GETCARLOCATION_URL = "/parking/getCarLocation";
    String PARKING_GETSURPLUSCARDCOUNT_URL = "/parking/getSurplusCardCount";
    String PARKING_CHECKINCHECKOUT_URL = "/parking/checkInCheckOut";
    String PARKING_GETPARKINGURL_URL="/parking/getParkingUrl";
    String PARKING_GETWXPARKINGQRCODE_URL="/parking/getWxParkingQrcode";
    String PARKING_DELETECARVERIFICATION_URL="/parking/deleteCarVerification";
    String PARKING_GETUSERNAME_URL="/parking/getUserName";
    String PARKING_REQUESTCARVERIFICATION_URL="/parking/requestCarVerification";
    String PARKING_GETINVOICEURL_URL="/parking/getInvoiceUrl";
    String PARKING_GETINVOICELISTURL_URL="/parking/getInvoiceListUrl";
    String PARKING_GETPARKINGLOTBYTOKEN_URL="/parking/getParkingLotByToken";
    String PARKING_RECHARGEORDERMIGRATION_URL="/parking/rechargeOrderMigration";
	String PARKING_REFRESHTOKEN_URL="/parking/refreshToken";
	String PARKING_TRANSFORMTOKEN_URL="/parking/transformToken";
	String PARKING_UPDATECARINFO_URL="/parking/updateCarInfo";
	String PARKING_SYNCHRONIZEDDATA_URL="/parking/synchronizedData";
	String PARKING_UPDATEUSERNOTICE_URL="/parking/updateUserNotice";
    String PARKING_GETNOPLATECARDISCOUNT_URL="/parking/getNoPlateCarDiscount";
    //end

	//add parking card request
    String PARKING_REQUESTPARKINGCARD_URL = "/parking/requestParkingCard";
    String PARKING_GETREQUESTPARKINGCARDDETAIL_URL = "/parking/getRequestParkingCardDetail";
    String PARKING_LISTPARKINGCARDREQUESTS_URL = "/parking/listParkingCardRequests";
    String PARKING_SEARCHPARKINGCARDREQUESTS_URL = "/parking/searchParkingCardRequests";
    String PARKING_EXPORTPARKINGCARDREQUESTS_URL = "/parking/exportParkingCardRequests";
    String PARKING_LISTPARKINGCARDREQUESTTYPES_URL = "/parking/listParkingCardRequestTypes";
    String PARKING_GETOPENCARDREQUESTINFO_URL = "/parking/getOpenCardRequestInfo";
    String PARKING_GETPARKINGREQUESTCARDAGREEMENT_URL = "/parking/getParkingRequestCardAgreement";
    String PARKING_SETPARKINGREQUESTCARDCONFIG_URL = "/parking/setParkingRequestCardConfig";
    String PARKING_GETPARKINGREQUESTCARDCONFIG_URL = "/parking/getParkingRequestCardConfig";
    String PARKING_INITFUNCLISTS_URL = "/parking/initFuncLists";
    String PARKING_LISTPARKINGINVOICETYPES_URL = "/parking/listParkingInvoiceTypes";
    //end

	//add parking car series
	String PARKING_LISTPARKINGCARSERIES_URL = "/parking/listParkingCarSeries";
	//end

	//add parking space
	String PARKING_ADDPARKINGSPACE_URL = "/parking/addParkingSpace";
	String PARKING_UPDATEPARKINGSPACE_URL = "/parking/updateParkingSpace";
	String PARKING_UPDATEPARKINGSPACESTATUS_URL = "/parking/updateParkingSpaceStatus";
	String PARKING_LISTPARKINGSPACELOGS_URL = "/parking/listParkingSpaceLogs";
	String PARKING_SEARCHPARKINGSPACES_URL = "/parking/searchParkingSpaces";
	String PARKING_EXPORTPARKINGSPACELOGS_URL = "/parking/exportParkingSpaceLogs";
	String PARKING_DELETEPARKINGSPACE_URL = "/parking/deleteParkingSpace";
	String PARKING_RAISEPARKINGSPACELOCK_URL = "/parking/raiseParkingSpaceLock";
	String PARKING_DOWNPARKINGSPACELOCK_URL = "/parking/downParkingSpaceLock";
	String PARKING_GETPARKINGSPACELOCKFULLSTATUS_URL = "/parking/getParkingSpaceLockFullStatus";
	/**
	 * The "ForWeb" raise and lower paths are separate from PARKING_RAISEPARKINGSPACELOCK_URL and
	 * PARKING_DOWNPARKINGSPACELOCK_URL. Each pair must keep its own value.
	 */
	String PARKING_RAISEPARKINGSPACELOCKFORWEB_URL = "/parking/raiseParkingSpaceLockForWeb";
	String PARKING_DOWNPARKINGSPACELOCKFORWEB_URL = "/parking/downParkingSpaceLockForWeb";
	//end

	//车辆锁定
	String PARKING_LOCKPARKINGCAR_URL = "/parking/lockParkingCar";
	String PARKING_GETPARKINGCARLOCKINFO_URL = "/parking/getParkingCarLockInfo";
	//end

	//巡检导入导出
	String PATROL_GETIMPORTRESULT_URL = "/patrol/getImportResult";
	String PATROL_EXPORTIMPORTPATROLFAILRESULTS_URL = "/patrol/exportImportPatrolFailResults";
	String PATROL_IMPORTPATROLPOINTS_URL = "/patrol/importPatrolPoints";
	String PATROL_IMPORTPATROLCHECKITEMS_URL = "/patrol/importPatrolCheckItems";
	String PATROL_EXPORTPATROLPOINTS_URL = "/patrol/exportPatrolPoints";
	String PATROL_EXPORTPATROLCHECKITEMS_URL = "/patrol/exportPatrolCheckItems";
	//end

    //parkingDZ xy 相关
    String PARKINGDZ_XY_GETHEARTBEAT_URL= "/parkingDZ/xy/getHeartBeat";
    /**
     * The field name is all capitals, but the path keeps the mixed-case segment "parkingDZ". URL
     * paths are case-sensitive, so the value cannot be rebuilt by lower-casing the name. Copy the
     * exact string.
     */
    String PARKINGDZ_XY_GETREDISFETCHTIME_URL= "/parkingDZ/xy/getRedisFetchTime";
    String PARKINGDZ_XY_MANUALUPDATEREDISFETCHTIME_URL= "/parkingDZ/xy/manualUpdateRedisFetchTime";
    String PARKINGDZ_XY_MANUALUPDATEINOUTRECORDS_URL= "/parkingDZ/xy/manualUpdateInOutRecords";
    String PARKINGDZ_XY_MANUALCHECKINOUTRECORD_URL= "/parkingDZ/xy/manualCheckInOutRecord";
    String PARKINGDZ_XY_LISTFIXRECORDPERIODS_URL= "/parkingDZ/xy/listFixRecordPeriods";

    //巡检相关服务
    String PATROL_INITPAGE_URL = "/patrol/initPage";
    String PATROL_SEARCHPATROLHISTORYTASKS_URL = "/patrol/searchPatrolHistoryTasks";
    String PATROL_EXPORTPATROLTASKS_URL = "/patrol/exportPatrolTasks";
    String PATROL_LISTPATROLTASKFORMONITOR_URL = "/patrol/listPatrolTaskForMonitor";
    String PATROL_LISTPATROLTASKSTATISTICS_URL = "/patrol/listPatrolTaskStatistics";
    String PATROL_CHANGEPATROLTASKEXECUTOR_URL = "/patrol/changePatrolTaskExecutor";
    String PATROL_REVIEWPATROLTASKEXECUTOR_URL = "/patrol/reviewPatrolTaskExecutor";
    String PATROL_SEARCHPATROLTODAYTASKS_URL = "/patrol/searchPatrolTodayTasks";
    String PATROL_EXPORTPATROLPOINTQRCODES_URL = "/patrol/exportPatrolPointQrcodes";
    String PATROL_LISTPATROLPOINTQRCODES_URL = "/patrol/listPatrolPointQrcodes";
    String PATROL_LISTPATROLLINESNAME_URL = "/patrol/listPatrolLinesName";
    String PATROL_DELETEPATROLCHECKITEMS_URL = "/patrol/deletePatrolCheckItems";
    String PATROL_COPYPATROLPOINT_URL = "/patrol/copyPatrolPoint";
    String PATROL_COPYPATROLLINE_URL = "/patrol/copyPatrolLine";
    String PATROL_COPYPATROLPLAN_URL = "/patrol/copyPatrolPlan";
    String PATROL_LISTPATROLONESELFTASK_URL = "/patrol/listPatrolOneselfTask";

    /**
     * This path sits between two blank lines on its own but uses the same "/patrol/" prefix and
     * naming rule as its neighbours.
     */
    String PATROL_LISTPATROLPLANREPEATSETTINGS_URL = "/patrol/listPatrolPlanRepeatSettings";


    String PATROL_CREATEORUPDATEPATROLCHECKITEM_URL = "/patrol/createOrUpdatePatrolCheckItem";
    String PATROL_FINDPATROLCHECKITEM_URL = "/patrol/findPatrolCheckItem";
    String PATROL_SEARCHPATROLCHECKITEMS_URL = "/patrol/searchPatrolCheckItems";


    String PATROL_CREATEORUPDATEPATROLPOINT_URL = "/patrol/createOrUpdatePatrolPoint";
    String PATROL_RELATEPATROLPOINTCHECKITEMS_URL = "/patrol/relatePatrolPointCheckItems";
    String PATROL_ADDRELATEPATROLPOINTCHECKITEMS_URL = "/patrol/addRelatePatrolPointCheckItems";
    String PATROL_DELETEPATROLPOINTCHECKITEMS_URL = "/patrol/deletePatrolPointCheckItems";
    String PATROL_FINDPATROLPOINT_URL = "/patrol/findPatrolPoint";
    String PATROL_SEARCHPATROLPOINTS_URL = "/patrol/searchPatrolPoints";
    String PATROL_DELETEPATROLPOINTS_URL = "/patrol/deletePatrolPoints";
    /**
     * This differs from PATROL_LISTPATROLCHECKITEMSBYPOINTID_URL by the single letter "s"
     * ("CheckItem" against "CheckItems"). They are two different paths, so keep both values exact
     * and do not merge them.
     */
    String PATROL_LISTPATROLCHECKITEMBYPOINTID_URL = "/patrol/listPatrolCheckItemByPointId";
    String PATROL_GIVEUPPATROLPOINT_URL = "/patrol/giveUpPatrolPoint";
    String PATROL_STARTEXECUTETASK_URL = "/patrol/startExecuteTask";
    String PATROL_REPORTPATROLPOINTS_URL = "/patrol/reportPatrolPoints";
    String PATROL_FINDPATROLTASK_URL = "/patrol/findPatrolTask";
    String PATROL_FINDPATROLTASKDETAILS_URL = "/patrol/findPatrolTaskDetails";
    String PATROL_CREATEPOINTQRCODE_URL = "/patrol/createPointQrCode";
    String PATROL_FINDPATROLPOINTLOGS_URL = "/patrol/findPatrolPointLogs";
    /**
     * This is the plural counterpart of PATROL_LISTPATROLCHECKITEMBYPOINTID_URL. A one-letter edit
     * here would turn it into that path.
     */
    String PATROL_LISTPATROLCHECKITEMSBYPOINTID_URL = "/patrol/listPatrolCheckItemsByPointId";
    String PATROL_REPORTPATROLTASKS_URL = "/patrol/reportPatrolTasks";
    String PATROL_LISTPATROLGPSLOGS_URL = "/patrol/listPatrolGPSLogs";
    String PATROL_CHECKONLINEFLAG_URL = "/patrol/checkOnlineFlag";
    String PATROL_CACHEPATROLTASKS_URL = "/patrol/cachePatrolTasks";
    String PATROL_GETPATROLAPPPRIVILEGES_URL = "/patrol/getPatrolAppPrivileges";
    String PATROL_GIVEBACKPATROLTASKS_URL = "/patrol/giveBackPatrolTasks";
    String PATROL_LISTPATROLUNASSIGNTASK_URL = "/patrol/listPatrolUnAssignTask";

    /**
     * The blank line above starts the patrol-line group. The group order is only visual; nothing
     * reads these fields by position.
     */
    String PATROL_REPAIRHISTORYTESTTASKDATA_URL = "/patrol/repairHistoryTestTaskData";
    String PATROL_CREATEORUPDATEPATROLLINE_URL = "/patrol/createOrUpdatePatrolLine";
    String PATROL_ADDRELATEPATROLLINEPOINTS_URL = "/patrol/addRelatePatrolLinePoints";
    String PATROL_RELATEPATROLLINEPOINTS_URL = "/patrol/relatePatrolLinePoints";
    String PATROL_LISTPATROLLINEPOINTS_URL = "/patrol/listPatrolLinePoints";
    String PATROL_DELETEPATROLLINEPOINTS_URL = "/patrol/deletePatrolLinePoints";
    String PATROL_SEARCHPATROLLINES_URL = "/patrol/searchPatrolLines";
    String PATROL_DELETEPATROLLINES_URL = "/patrol/deletePatrolLines";
    String PATROL_FINDPATROLLINE_URL = "/patrol/findPatrolLine";

    String PATROL_LISTREPEATSETTING_URL = "/patrol/listRepeatSetting";
    String PATROL_CREATEORUPDATEPATROLPLAN_URL = "/patrol/createOrUpdatePatrolPlan";
    String PATROL_SEARCHPATROLPLANS_URL = "/patrol/searchPatrolPlans";
    String PATROL_FINDPATROLPLAN_URL = "/patrol/findPatrolPlan";
    String PATROL_DELETEPATROLPLANRELATEUSER_URL = "/patrol/deletePatrolPlanRelateUser";

//end 巡检相关服务


}
