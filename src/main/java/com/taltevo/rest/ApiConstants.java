/*
 * Holds URL path strings as String constants in one interface that declares no methods, so callers
 * write ApiConstants.X or, after implementing the interface, just X. Names are built from the
 * value's path segments, upper-cased and joined with underscores, followed by _URL; for example,
 * /user/logon becomes USER_LOGON_URL. Fields of an interface are implicitly public, static and
 * final, so the three declaration styles mixed below (full modifiers, static final only, bare
 * String) all produce the same kind of constant. There is no shared state and no required call
 * order; the only contract is the exact text of each value.
 */
package com.taltevo.rest;

/**
 * Because the interface holds only constant fields, it cannot be instantiated, and a class that
 * implements it inherits every constant by its simple name. Each field is a final String set from
 * a literal, which makes it a compile-time constant: javac copies the text into every class file
 * that uses it. After a value changes, every class that refers to it must be recompiled, or that
 * class keeps the old path.
 */
public interface ApiConstants {

	/**
	 * The naming rule here: /acl/checkPrivileges gives ACL_CHECKPRIVILEGES_URL, the two segments
	 * joined by one underscore plus the suffix. This block is in ascending order of constant name,
	 * and the underscore sorts after every upper-case letter and digit. That is why
	 * ACL_CHECKPRIVILEGESWITHOUTLOGON_URL comes before ACL_CHECKPRIVILEGES_URL. Position has no
	 * effect on the compiled constants; the order only helps a reader find a name.
	 */
	public static final String ACL_AUTHORIZATIONSERVICEMODULE_URL = "/acl/authorizationServiceModule";
	public static final String ACL_CHECKPRIVILEGESWITHOUTLOGON_URL = "/acl/checkPrivilegesWithoutLogon";
	public static final String ACL_CHECKPRIVILEGES_URL = "/acl/checkPrivileges";
	public static final String ACL_CREATEAUTHORIZATIONRELATION_URL = "/acl/createAuthorizationRelation";
	/**
	 * Upper-casing removes the camel-case boundaries of the value, so any casing of these letters
	 * would map to this same name. The name therefore cannot be used to rebuild the value. The
	 * literal on the right is the only exact form, and URL paths are generally matched
	 * case-sensitively.
	 */
	public static final String ACL_CREATEORGANIZATIONSUPERADMINFORTHIRDPART_URL = "/acl/createOrganizationSuperAdminForThirdPart";
	/**
	 * The plural and singular forms differ by one letter in both value and name.
	 * ACL_CREATEORGANIZATIONSUPERADMINS_URL sorts ahead of ACL_CREATEORGANIZATIONSUPERADMIN_URL
	 * because S compares before the underscore. Pick the constant whose value is the intended
	 * path.
	 */
	public static final String ACL_CREATEORGANIZATIONSUPERADMINS_URL = "/acl/createOrganizationSuperAdmins";
	public static final String ACL_CREATEORGANIZATIONSUPERADMIN_URL = "/acl/createOrganizationSuperAdmin";
	public static final String ACL_CREATESERVICEMODULEADMINISTRATORS_URL = "/acl/createServiceModuleAdministrators";
	public static final String ACL_CREATESUPERADMIN_URL = "/acl/createSuperAdmin";
	public static final String ACL_CREATESYSTEMADMINSTRATOR_URL = "/acl/createSystemAdminstrator";
	public static final String ACL_DELETEAUTHORIZATIONRELATION_URL = "/acl/deleteAuthorizationRelation";
	public static final String ACL_DELETEAUTHORIZATIONSERVICEMODULE_URL = "/acl/deleteAuthorizationServiceModule";
	/**
	 * The DELETE names group together only because of their shared leading letters in the name.
	 * The values remain independent two-segment paths under /acl.
	 */
	public static final String ACL_DELETEORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/deleteOrganizationSuperAdministrators";
	public static final String ACL_DELETESERVICEMODULEADMINISTRATORS_URL = "/acl/deleteServiceModuleAdministrators";
	public static final String ACL_DELETESERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/deleteServiceModuleAppsAdministrators";
	public static final String ACL_EXPORTSERVICEMODULEAPPADMINISTRATORS_URL = "/acl/exportServiceModuleAppAdministrators";
	public static final String ACL_GETADMINISTRATORINFOSBYUSERID_URL = "/acl/getAdministratorInfosByUserId";
	public static final String ACL_GETOPERATETYPE_URL = "/acl/getOperateType";
	public static final String ACL_GETPERSONELINFOBYTOKEN_URL = "/acl/getPersonelInfoByToken";
	public static final String ACL_GETPRIVILEGEBYROLEID_URL = "/acl/getPrivilegeByRoleId";
	public static final String ACL_GETPRIVILEGEFROMRELATION_URL = "/acl/getPrivilegeFromRelation";
	public static final String ACL_GETPRIVILEGEIDSBYROLEID_URL = "/acl/getPrivilegeIdsByRoleId";
	public static final String ACL_GETPRIVILEGEINFOSBYROLEID_URL = "/acl/getPrivilegeInfosByRoleId";
	public static final String ACL_GETUSERMANAGERIDENTITY_URL = "/acl/getUserManagerIdentity";
	public static final String ACL_GETUSERPRIVILEGESBYAPPID_URL = "/acl/getUserPrivilegesByAppId";
	/**
	 * The LIST run begins here. Each name is a two-segment /acl path in which LIST starts the
	 * final segment, not a segment of its own.
	 */
	public static final String ACL_LISTAPPADMINIDS_URL = "/acl/listAppAdminIds";
	public static final String ACL_LISTAUTHORIZATIONRELATIONS_URL = "/acl/listAuthorizationRelations";
	public static final String ACL_LISTAUTHORIZATIONSERVICEMODULEMEMBERS_URL = "/acl/listAuthorizationServiceModuleMembers";
	public static final String ACL_LISTAUTHORIZATIONSERVICEMODULES_URL = "/acl/listAuthorizationServiceModules";
	public static final String ACL_LISTORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/listOrganizationSuperAdministrators";
	public static final String ACL_LISTORGANIZATIONSYSTEMADMINISTRATORS_URL = "/acl/listOrganizationSystemAdministrators";
	public static final String ACL_LISTORGANIZATIONTOPADMINISTRATOR_URL = "/acl/listOrganizationTopAdministrator";
	public static final String ACL_LISTSERVICEMODULEADMINISTRATORS_URL = "/acl/listServiceModuleAdministrators";
	public static final String ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/listServiceModuleAppsAdministrators";
	/**
	 * The shared text ends at ...ADMINISTRATOR. The S of
	 * ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL compares before the T of
	 * ACL_LISTSERVICEMODULEAPPSADMINISTRATORTARGETIDS_URL, so the shorter name sits one place
	 * above.
	 */
	public static final String ACL_LISTSERVICEMODULEAPPSADMINISTRATORTARGETIDS_URL = "/acl/listServiceModuleAppsAdministratorTargetIds";
	public static final String ACL_LISTSERVICEMODULEPRIVILEGESBYTARGET_URL = "/acl/listServiceModulePrivilegesByTarget";
	public static final String ACL_LISTSERVICEMODULESBYTARGET_URL = "/acl/listServiceModulesByTarget";
	/**
	 * This pair follows the same rule. ACL_LISTSERVICEMODULESBYTARGET_URL precedes
	 * ACL_LISTSERVICEMODULES_URL because, after the common text, B is compared with the
	 * underscore, and letters sort first.
	 */
	public static final String ACL_LISTSERVICEMODULES_URL = "/acl/listServiceModules";
	public static final String ACL_LISTTREESERVICEMODULES_URL = "/acl/listTreeServiceModules";
	public static final String ACL_LISTUSERRELATEDPRIVILEGEBYMODULEID_URL = "/acl/listUserRelatedPrivilegeByModuleId";
	public static final String ACL_LISTUSERRELATEDPROJECTBYMENUID_URL = "/acl/listUserRelatedProjectByMenuId";
	/**
	 * RESET, SEARCH, TRANSFER and UPDATE names close the /acl block in alphabetical order. A new
	 * /acl constant keeps the block findable only if it is placed by the same rule.
	 */
	public static final String ACL_RESETSERVICEMODULEADMINISTRATORS_URL = "/acl/resetServiceModuleAdministrators";
	public static final String ACL_SEARCHOPERATELOG_URL = "/acl/searchOperateLog";
	public static final String ACL_TRANSFERAPPADMINISTRATORDATA_URL = "/acl/transferAppAdministratorData";
	public static final String ACL_TRANSFERORGANIZATIONSUPERADMIN_URL = "/acl/transferOrganizationSuperAdmin";
	public static final String ACL_UPDATEAUTHORIZATIONRELATION_URL = "/acl/updateAuthorizationRelation";
	public static final String ACL_UPDATETOPADMINSTRATOR_URL = "/acl/updateTopAdminstrator";
	/**
	 * The segment activityTest becomes ACTIVITYTEST with no inner underscore. T sorts before the
	 * underscore, so these two names come before every ACTIVITY_ name, even though their values
	 * start with /activityTest and not /activity.
	 */
	public static final String ACTIVITYTEST_ADDCOOKIE_URL = "/activityTest/addCookie";
	public static final String ACTIVITYTEST_TESTCOOKIE_URL = "/activityTest/testCookie";
	/**
	 * The two-segment /activity paths follow. Each name has one underscore between ACTIVITY and
	 * the final segment, plus the _URL suffix. For example, /activity/confirm gives
	 * ACTIVITY_CONFIRM_URL.
	 */
	public static final String ACTIVITY_CANCELSIGNUP_URL = "/activity/cancelSignup";
	public static final String ACTIVITY_CHECKIN_URL = "/activity/checkin";
	public static final String ACTIVITY_CHECKMANAGER_URL = "/activity/checkManager";
	public static final String ACTIVITY_CHECKPAYEEISUSEFUL_URL = "/activity/checkPayeeIsUseful";
	public static final String ACTIVITY_CONFIRM_URL = "/activity/confirm";
	public static final String ACTIVITY_CREATEACTIVITYATTACHMENT_URL = "/activity/createActivityAttachment";
	public static final String ACTIVITY_CREATEACTIVITYGOODS_URL = "/activity/createActivityGoods";
	/**
	 * Versioned paths are separate constants: /activity/createSignupOrderV2,
	 * /activity/createSignupOrderV3 and /activity/createSignupOrder are three different strings,
	 * and none is derived from another. In name order, V2 and V3 precede
	 * ACTIVITY_CREATESIGNUPORDER_URL because V sorts before the underscore, and 2 before 3.
	 */
	public static final String ACTIVITY_CREATESIGNUPORDERV2_URL = "/activity/createSignupOrderV2";
	public static final String ACTIVITY_CREATESIGNUPORDERV3_URL = "/activity/createSignupOrderV3";
	public static final String ACTIVITY_CREATESIGNUPORDER_URL = "/activity/createSignupOrder";
	public static final String ACTIVITY_CREATEWECHATJSSIGNUPORDER_URL = "/activity/createWechatJsSignupOrder";
	public static final String ACTIVITY_DELETEACTIVITYATTACHMENT_URL = "/activity/deleteActivityAttachment";
	public static final String ACTIVITY_DELETEACTIVITYGOODS_URL = "/activity/deleteActivityGoods";
	public static final String ACTIVITY_DELETESIGNUPINFO_URL = "/activity/deleteSignupInfo";
	/**
	 * The final segment here is all lower-case (devicechange), unlike most neighbouring values.
	 * The upper-case name shows no difference, so the value must be copied exactly as written.
	 */
	public static final String ACTIVITY_DEVICECHANGE_URL = "/activity/devicechange";
	public static final String ACTIVITY_DOWNLOADACTIVITYATTACHMENT_URL = "/activity/downloadActivityAttachment";
	public static final String ACTIVITY_EXPORTACTIVITYSIGNUPTEMPLATE_URL = "/activity/exportActivitySignupTemplate";
	public static final String ACTIVITY_FINDACTIVITYDETAILS_URL = "/activity/findActivityDetails";
	/**
	 * The ACTIVITY_GETACTIVITY names are ordered by the text after GETACTIVITY: ACHIEVEMENT,
	 * BYRENTALORDERID, DETAILBYID, GOODS, PAYEE and so on. A, B, D, G, P is plain alphabetical
	 * order.
	 */
	public static final String ACTIVITY_GETACTIVITYACHIEVEMENT_URL = "/activity/getActivityAchievement";
	public static final String ACTIVITY_GETACTIVITYBYRENTALORDERID_URL = "/activity/getActivityByRentalOrderId";
	public static final String ACTIVITY_GETACTIVITYDETAILBYID_URL = "/activity/getActivityDetailById";
	public static final String ACTIVITY_GETACTIVITYGOODS_URL = "/activity/getActivityGoods";
	public static final String ACTIVITY_GETACTIVITYPAYEE_URL = "/activity/getActivityPayee";
	public static final String ACTIVITY_GETACTIVITYREATAINFO_URL = "/activity/getActivityReataInfo";
	public static final String ACTIVITY_GETACTIVITYSETTING_URL = "/activity/getActivitySetting";
	public static final String ACTIVITY_GETACTIVITYSHAREDETAIL_URL = "/activity/getActivityShareDetail";
	public static final String ACTIVITY_GETACTIVITYTIME_URL = "/activity/getActivityTime";
	public static final String ACTIVITY_GETACTIVITYVIDEOINFO_URL = "/activity/getActivityVideoInfo";
	public static final String ACTIVITY_GETACTIVITYWARNING_URL = "/activity/getActivityWarning";
	public static final String ACTIVITY_GETPAYSTATUS_URL = "/activity/getPayStatus";
	/**
	 * ACTIVITY_GETPREVIEWINFOBYPOSTID_URL precedes ACTIVITY_GETPREVIEWINFO_URL because B sorts
	 * before the underscore. The two values differ only by the ByPostId tail.
	 */
	public static final String ACTIVITY_GETPREVIEWINFOBYPOSTID_URL = "/activity/getPreviewInfoByPostId";
	public static final String ACTIVITY_GETPREVIEWINFO_URL = "/activity/getPreviewInfo";
	public static final String ACTIVITY_GETROSTERORDERSETTING_URL = "/activity/getRosterOrderSetting";
	public static final String ACTIVITY_GETROSTERSIGNUPDETAIL_URL = "/activity/getRosterSignUpDetail";
	public static final String ACTIVITY_GETVIDEOCAPABILITY_URL = "/activity/getVideoCapability";
	public static final String ACTIVITY_IMPORTSIGNUPINFO_URL = "/activity/importSignupInfo";
	/**
	 * The three ACTIVITY_LISTACTIVITIESBY names are ordered CATEGORYID, NAMESPACEIDANDTAG, TAG, by
	 * their first differing letter (C < N < T).
	 */
	public static final String ACTIVITY_LISTACTIVITIESBYCATEGORYID_URL = "/activity/listActivitiesByCategoryId";
	public static final String ACTIVITY_LISTACTIVITIESBYNAMESPACEIDANDTAG_URL = "/activity/listActivitiesByNamespaceIdAndTag";
	public static final String ACTIVITY_LISTACTIVITIESBYTAG_URL = "/activity/listActivitiesByTag";
	public static final String ACTIVITY_LISTACTIVITYATTACHMENTS_URL = "/activity/listActivityAttachments";
	public static final String ACTIVITY_LISTACTIVITYCATEGORIES_URL = "/activity/listActivityCategories";
	public static final String ACTIVITY_LISTACTIVITYCATEGORY_URL = "/activity/listActivityCategory";
	public static final String ACTIVITY_LISTACTIVITYENTRYCATEGORIES_URL = "/activity/listActivityEntryCategories";
	public static final String ACTIVITY_LISTACTIVITYFORMS_URL = "/activity/listActivityForms";
	public static final String ACTIVITY_LISTACTIVITYGOODS_URL = "/activity/listActivityGoods";
	public static final String ACTIVITY_LISTACTIVITYPAYEE_URL = "/activity/listActivityPayee";
	public static final String ACTIVITY_LISTCITYACTIVITIES_URL = "/activity/listCityActivities";
	/**
	 * ACTIVITY_LISTNEARBYACTIVITIESV2_URL and ACTIVITY_LISTNEARBYACTIVITIES_URL hold two separate
	 * paths. The V2 name sorts first because V precedes the underscore.
	 */
	public static final String ACTIVITY_LISTNEARBYACTIVITIESV2_URL = "/activity/listNearbyActivitiesV2";
	public static final String ACTIVITY_LISTNEARBYACTIVITIES_URL = "/activity/listNearbyActivities";
	public static final String ACTIVITY_LISTOFFICIALACTIVITYBYNAMESPACE_URL = "/activity/listOfficialActivityByNamespace";
	public static final String ACTIVITY_LISTPREVIEW_URL = "/activity/listPreview";
	public static final String ACTIVITY_LISTSIGNUPINFO_URL = "/activity/listSignupInfo";
	/**
	 * This is the shortest /activity name. It follows ACTIVITY_LISTSIGNUPINFO_URL because, after
	 * LIST, the next character is S in one name and the underscore in the other, and the
	 * underscore sorts after letters.
	 */
	public static final String ACTIVITY_LIST_URL = "/activity/list";
	public static final String ACTIVITY_MANUALSIGNUP_URL = "/activity/manualSignup";
	public static final String ACTIVITY_NOTIFYACTIVITYCHANGESTATUS_URL = "/activity/notifyActivityChangeStatus";
	public static final String ACTIVITY_NOTIFYACTIVITYCHANGETIME_URL = "/activity/notifyActivityChangeTime";
	public static final String ACTIVITY_NOTIFYACTIVITYRECHARGEORDERPAYMENTV2_URL = "/activity/notifyActivityRechargeOrderPaymentV2";
	public static final String ACTIVITY_PAYNOTIFY_URL = "/activity/payNotify";
	public static final String ACTIVITY_PREVIEW_URL = "/activity/preview";
	public static final String ACTIVITY_REJECT_URL = "/activity/reject";
	public static final String ACTIVITY_SETACTIVITYACHIEVEMENT_URL = "/activity/setActivityAchievement";
	public static final String ACTIVITY_SETACTIVITYPAYEE_URL = "/activity/setActivityPayee";
	public static final String ACTIVITY_SETACTIVITYTIME_URL = "/activity/setActivityTime";
	public static final String ACTIVITY_SETACTIVITYVIDEOINFO_URL = "/activity/setActivityVideoInfo";
	public static final String ACTIVITY_SETACTIVITYWARNING_URL = "/activity/setActivityWarning";
	public static final String ACTIVITY_SETROSTERORDERSETTING_URL = "/activity/setRosterOrderSetting";
	public static final String ACTIVITY_SIGNUP_URL = "/activity/signup";
	/**
	 * The four ACTIVITY_STATISTICS names are ordered ACTIVITY, ORGANIZATION, SUMMARY, TAG by their
	 * first letters after STATISTICS (A < O < S < T).
	 */
	public static final String ACTIVITY_STATISTICSACTIVITY_URL = "/activity/statisticsActivity";
	public static final String ACTIVITY_STATISTICSORGANIZATION_URL = "/activity/statisticsOrganization";
	public static final String ACTIVITY_STATISTICSSUMMARY_URL = "/activity/statisticsSummary";
	public static final String ACTIVITY_STATISTICSTAG_URL = "/activity/statisticsTag";
	public static final String ACTIVITY_TESTINTERFACE_URL = "/activity/testInterface";
	public static final String ACTIVITY_TRANSFERACTIVITYPAYEE_URL = "/activity/transferActivityPayee";
	public static final String ACTIVITY_TRANSGUOMAOTOGUOMAOWX_URL = "/activity/transGuomaoToGuomaoWx";
	public static final String ACTIVITY_UPDATEACTIVITYFORM_URL = "/activity/updateActivityForm";
	public static final String ACTIVITY_UPDATEACTIVITYGOODS_URL = "/activity/updateActivityGoods";
	public static final String ACTIVITY_UPDATESIGNUPINFO_URL = "/activity/updateSignupInfo";
	public static final String ACTIVITY_VERTIFYPERSONBYPHONE_URL = "/activity/vertifyPersonByPhone";
	public static final String ACTIVITY_VIDEOCALLBACK_URL = "/activity/videoCallback";
	/**
	 * The /address paths start here, again two segments each; for example,
	 * /address/searchCommunities gives ADDRESS_SEARCHCOMMUNITIES_URL. ADDRESS_ names come after
	 * every ACTIVITY_ name because C precedes D at the second letter.
	 */
	public static final String ADDRESS_AUTOADDRESSOCCUPATIONTERM_URL = "/address/autoAddressOccupationTerm";
	public static final String ADDRESS_BETCHDISCLAIMADDRESS_URL = "/address/betchDisclaimAddress";
	/**
	 * ADDRESS_CLAIMADDRESSV2_URL and ADDRESS_CLAIMADDRESS_URL are independent values. The V2 name
	 * sorts first because V precedes the underscore.
	 */
	public static final String ADDRESS_CLAIMADDRESSV2_URL = "/address/claimAddressV2";
	public static final String ADDRESS_CLAIMADDRESS_URL = "/address/claimAddress";
	public static final String ADDRESS_CREATEADDRESSARRANGEMENT_URL = "/address/createAddressArrangement";
	public static final String ADDRESS_CREATEADDRESSTIMEOCCUPATION_URL = "/address/createAddressTimeOccupation";
	public static final String ADDRESS_CREATEHISTORYAPARTMENT_URL = "/address/createHistoryApartment";
	public static final String ADDRESS_CREATEOFFICESITE_URL = "/address/createOfficeSite";
	public static final String ADDRESS_CREATESERVICEADDRESS_URL = "/address/createServiceAddress";
	public static final String ADDRESS_DELETEADDRESSARRANGEMENT_URL = "/address/deleteAddressArrangement";
	public static final String ADDRESS_DELETEADDRESSTIMEOCCUPATION_URL = "/address/deleteAddressTimeOccupation";
	public static final String ADDRESS_DELETEAPARTMENTATTACHMENT_URL = "/address/deleteApartmentAttachment";
	public static final String ADDRESS_DELETEHISTORYAPARTMENT_URL = "/address/deleteHistoryApartment";
	public static final String ADDRESS_DELETESERVICEADDRESS_URL = "/address/deleteServiceAddress";
	public static final String ADDRESS_DISCLAIMADDRESS_URL = "/address/disclaimAddress";
	public static final String ADDRESS_DOWNLOADAPARTMENTATTACHMENT_URL = "/address/downloadApartmentAttachment";
	public static final String ADDRESS_EXCUTEADDRESSARRANGEMENT_URL = "/address/excuteAddressArrangement";
	/**
	 * The capital QRC in these values (exportApartmentsQRCodeInBuilding) does not show in the
	 * upper-case name. The value must be reproduced with its exact casing.
	 */
	public static final String ADDRESS_EXPORTAPARTMENTSQRCODEINBUILDING_URL = "/address/exportApartmentsQRCodeInBuilding";
	public static final String ADDRESS_EXPORTAPARTMENTSQRCODEINCOMMUNITY_URL = "/address/exportApartmentsQRCodeInCommunity";
	public static final String ADDRESS_FINDNEARYCOMMUNITYBYID_URL = "/address/findNearyCommunityById";
	public static final String ADDRESS_FIXINVALIDCITYINADDRESSES_URL = "/address/fixInvalidCityInAddresses";
	public static final String ADDRESS_GETADDRESSSIGNCONTRACTSTARTTIME_URL = "/address/getAddressSignContractStartTime";
	/**
	 * The five GETAPARTMENTNAME and GETAPARTMENTBY names depend on where the text diverges. BY
	 * sorts before NAME, and within the BY names BUILDINGAPARTMENTID < BUILDINGAPARTMENTNAME <
	 * BUILDINGIDANDAPARTMENTNAME.
	 */
	public static final String ADDRESS_GETAPARTMENTBYBUILDINGAPARTMENTID_URL = "/address/getApartmentByBuildingApartmentId";
	public static final String ADDRESS_GETAPARTMENTBYBUILDINGAPARTMENTNAME_URL = "/address/getApartmentByBuildingApartmentName";
	public static final String ADDRESS_GETAPARTMENTBYBUILDINGIDANDAPARTMENTNAME_URL = "/address/getApartmentByBuildingIdAndApartmentName";
	public static final String ADDRESS_GETAPARTMENTNAMEBYBUILDINGID_URL = "/address/getApartmentNameByBuildingId";
	public static final String ADDRESS_GETAPARTMENTNAMEBYBUILDINGNAME_URL = "/address/getApartmentNameByBuildingName";
	public static final String ADDRESS_GETHISTORYAPARTMENT_URL = "/address/getHistoryApartment";
	public static final String ADDRESS_LISTADDRESSARRANGEMENT_URL = "/address/listAddressArrangement";
	public static final String ADDRESS_LISTADDRESSBYKEYWORD_URL = "/address/listAddressByKeyword";
	public static final String ADDRESS_LISTAPARTMENTATTACHMENTS_URL = "/address/listApartmentAttachments";
	public static final String ADDRESS_LISTAPARTMENTENTERPRISECUSTOMERS_URL = "/address/listApartmentEnterpriseCustomers";
	public static final String ADDRESS_LISTAPARTMENTSBYBUILDINGID_URL = "/address/listApartmentsByBuildingId";
	public static final String ADDRESS_LISTAPARTMENTSBYBUILDINGNAME_URL = "/address/listApartmentsByBuildingName";
	public static final String ADDRESS_LISTAPARTMENTSBYKEYWORD_URL = "/address/listApartmentsByKeyword";
	public static final String ADDRESS_LISTAPARTMENTSOFAFLOOR_URL = "/address/listApartmentsOfAFloor";
	public static final String ADDRESS_LISTBUILDINGSBYKEYWORD_URL = "/address/listBuildingsByKeyword";
	public static final String ADDRESS_LISTCOMMUNITIESBYKEYWORD_URL = "/address/listCommunitiesByKeyword";
	public static final String ADDRESS_LISTCOMMUNITYAPARTMENTSBYBUILDINGID_URL = "/address/listCommunityApartmentsByBuildingId";
	public static final String ADDRESS_LISTCOMMUNITYAPARTMENTSBYBUILDINGNAME_URL = "/address/listCommunityApartmentsByBuildingName";
	/**
	 * ADDRESS_LISTFLOORSOFABUILDING_URL precedes ADDRESS_LISTFLOORSOFMULTIBUILDINGS_URL because A
	 * precedes M right after OF.
	 */
	public static final String ADDRESS_LISTFLOORSOFABUILDING_URL = "/address/listFloorsOfABuilding";
	public static final String ADDRESS_LISTFLOORSOFMULTIBUILDINGS_URL = "/address/listFloorsOfMultiBuildings";
	public static final String ADDRESS_LISTNEARBYCOMMUNITIES_URL = "/address/listNearbyCommunities";
	/**
	 * ADDRESS_LISTNEARBYMIXCOMMUNITIESV2_URL comes before ADDRESS_LISTNEARBYMIXCOMMUNITIES_URL,
	 * again because V sorts before the underscore. The two constants hold separate paths.
	 */
	public static final String ADDRESS_LISTNEARBYMIXCOMMUNITIESV2_URL = "/address/listNearbyMixCommunitiesV2";
	public static final String ADDRESS_LISTNEARBYMIXCOMMUNITIES_URL = "/address/listNearbyMixCommunities";
	public static final String ADDRESS_LISTPOPULARCOMMUNITIESWITHTYPE_URL = "/address/listPopularCommunitiesWithType";
	public static final String ADDRESS_LISTSUGGESTEDCOMMUNITIES_URL = "/address/listSuggestedCommunities";
	public static final String ADDRESS_LISTUNASSIGNEDAPARTMENTSBYBUILDINGID_URL = "/address/listUnassignedApartmentsByBuildingId";
	public static final String ADDRESS_LISTUNASSIGNEDAPARTMENTSBYBUILDINGNAME_URL = "/address/listUnassignedApartmentsByBuildingName";
	public static final String ADDRESS_SEARCHCOMMUNITIES_URL = "/address/searchCommunities";
	public static final String ADDRESS_SUGGESTCOMMUNITY_URL = "/address/suggestCommunity";
	public static final String ADDRESS_UPDATEADDRESSAREASIZE_URL = "/address/updateAddressAreaSize";
	public static final String ADDRESS_UPDATEADDRESSARRANGEMENT_URL = "/address/updateAddressArrangement";
	public static final String ADDRESS_UPDATEADDRESSTIMEOCCUPATION_URL = "/address/updateAddressTimeOccupation";
	public static final String ADDRESS_UPDATEHISTORYAPARTMENT_URL = "/address/updateHistoryApartment";
	public static final String ADDRESS_UPLOADAPARTMENTATTACHMENT_URL = "/address/uploadApartmentAttachment";
	/**
	 * Three-segment paths begin here: /admin/acl/createAclRole gives ADMIN_ACL_CREATEACLROLE_URL.
	 * These are distinct from the ACL_ constants at the top, whose values start with /acl and not
	 * /admin/acl. The choice between them depends on the value, not on the ACL shared by both
	 * names.
	 */
	public static final String ADMIN_ACL_BATCHCREATEACLROLEASSIGNMENT_URL = "/admin/acl/batchCreateAclRoleAssignment";
	public static final String ADMIN_ACL_CREATEACLROLEASSIGNMENT_URL = "/admin/acl/createAclRoleAssignment";
	public static final String ADMIN_ACL_CREATEACLROLE_URL = "/admin/acl/createAclRole";
	public static final String ADMIN_ACL_DELETEACLROLEASSIGNMENT_URL = "/admin/acl/deleteAclRoleAssignment";
	public static final String ADMIN_ACL_DELETEACLROLE_URL = "/admin/acl/deleteAclRole";
	public static final String ADMIN_ACL_FINDTOPADMINBYORGID_URL = "/admin/acl/findTopAdminByOrgId";
	/**
	 * ADMIN_ACL_GETACLROLEASSIGNMENT_URL precedes ADMIN_ACL_GETACLROLE_URL, and
	 * ADMIN_ACL_LISTACLROLEASSIGNMENTS_URL precedes ADMIN_ACL_LISTACLROLES_URL. In the first pair
	 * A sorts before the underscore; in the second, A sorts before S.
	 */
	public static final String ADMIN_ACL_GETACLROLEASSIGNMENT_URL = "/admin/acl/getAclRoleAssignment";
	public static final String ADMIN_ACL_GETACLROLE_URL = "/admin/acl/getAclRole";
	public static final String ADMIN_ACL_LISTACLROLEASSIGNMENTS_URL = "/admin/acl/listAclRoleAssignments";
	public static final String ADMIN_ACL_LISTACLROLES_URL = "/admin/acl/listAclRoles";
	public static final String ADMIN_ACL_LISTORGANIZATIONADMINISTRATORS_URL = "/admin/acl/listOrganizationAdministrators";
	public static final String ADMIN_ACL_UPDATEACLROLEASSIGNMENT_URL = "/admin/acl/updateAclRoleAssignment";
	public static final String ADMIN_ACL_UPDATEACLROLE_URL = "/admin/acl/updateAclRole";

	/*
	 * <p>提供常用键值以及API接口URL</p>
	 */
	public static final String ADMIN_ACL_UPDATEORGANIZATIONORDINARYADMIN_URL = "/admin/acl/updateOrganizationOrdinaryAdmin";
	
	/**
	 * From here to the /admin/buttEventMapping entries, the constants are separated by blank
	 * lines. Spacing and the comment blocks between them have no effect on the values or on how
	 * the fields compile.
	 */
	public static final String ADMIN_ACL_UPDATEORGANIZATIONSUPERADMIN_URL = "/admin/acl/updateOrganizationSuperAdmin";
	
	/**
	 * ADMIN_ACTIVITY_LIST_URL (/admin/activity/list) and ACTIVITY_LIST_URL (/activity/list) end in
	 * the same segments but are different strings. The /admin prefix is part of the literal;
	 * nothing in this interface adds it.
	 */
	public static final String ADMIN_ACTIVITY_LIST_URL = "/admin/activity/list";
	
	public static final String ADMIN_ACTIVITY_SYNCACTIVITYSIGNUPATTENDEECOUNT_URL = "/admin/activity/syncActivitySignupAttendeeCount";
	
	/**
	 * This is a two-segment /admin path. When no segment contains an underscore, the number of
	 * underscores in a name equals the number of segments. ADMIN_ADDBORDER_URL has two underscores
	 * for /admin/addBorder, and ADMIN_ADDRESS_CORRECTADDRESS_URL has three for
	 * /admin/address/correctAddress.
	 */
	public static final String ADMIN_ADDBORDER_URL = "/admin/addBorder";	

	public static final String ADMIN_ADDNAMESPACE_URL = "/admin/addNamespace";
	
	public static final String ADMIN_ADDPERSISTSERVER_URL = "/admin/addPersistServer";
	
	/**
	 * Sorting by full name interleaves two- and three-segment paths. ADMIN_ADDPERSISTSERVER_URL
	 * comes before ADMIN_ADDRESS_ because P precedes R. The /admin/address entries then come
	 * before ADMIN_ADMINCLEARMSG_URL because D precedes M at the third letter after ADMIN_.
	 */
	public static final String ADMIN_ADDRESS_ADDPINYINNAMESPACEADDRESSTOKEN_URL = "/admin/address/addPinYinNamespaceAddressToken";
	
	public static final String ADMIN_ADDRESS_CORRECTADDRESS_URL = "/admin/address/correctAddress";
	
	public static final String ADMIN_ADDRESS_EXPORTAPARTMENTSINBUILDING_URL = "/admin/address/exportApartmentsInBuilding";
	
	public static final String ADMIN_ADDRESS_FIXADDRESSTIMEOCCUPATION_URL = "/admin/address/fixAddressTimeOccupation";
	
	public static final String ADMIN_ADDRESS_IMPORTADDRESSDATA_URL = "/admin/address/importAddressData";
	
	public static final String ADMIN_ADDRESS_IMPORTADDRESSINFOS_URL = "/admin/address/importAddressInfos";
	
	public static final String ADMIN_ADDRESS_IMPORTCOMMUNITYINFOS_URL = "/admin/address/importCommunityInfos";
	
	public static final String ADMIN_ADDRESS_IMPORTPARKADDRESSDATA_URL = "/admin/address/importParkAddressData";
	
	public static final String ADMIN_ADDRESS_INITADDRESSOCCUPATIONTIMETABLES_URL = "/admin/address/initAddressOccupationTimeTables";
	
	/**
	 * Names hide casing. /admin/adminclearMsg has a lower-case c, while /admin/adminSendMsg below
	 * has an upper-case S, yet both names are fully upper-case. A request must use the value
	 * exactly as written.
	 */
	public static final String ADMIN_ADMINCLEARMSG_URL = "/admin/adminclearMsg";
	
	public static final String ADMIN_ADMINSENDMSG_URL = "/admin/adminSendMsg";
	
	/**
	 * These are three-segment paths under /admin/adminServiceAgreement. The middle segment becomes
	 * ADMINSERVICEAGREEMENT, so the names contain ADMIN twice, once for each segment that holds
	 * it.
	 */
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETADMINSERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/getAdminServiceAgreement";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLDETAIL_URL = "/admin/adminServiceAgreement/getProtocolDetail";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATEDATA_URL = "/admin/adminServiceAgreement/getProtocolTemplateData";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATEVARIABLEDATA_URL = "/admin/adminServiceAgreement/getProtocolTemplateVariableData";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/getProtocolTemplate";
	

	/**
	 * ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOL_URL sits after the longer GETPROTOCOLTEMPLATE names
	 * because, comparing GETPROTOCOL_ with GETPROTOCOLT, the underscore sorts after T. The extra
	 * blank line above it changes nothing.
	 */
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOL_URL = "/admin/adminServiceAgreement/getProtocol";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/saveProtocolTemplate";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOL_URL = "/admin/adminServiceAgreement/saveProtocol";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVESERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/saveServiceAgreement";
	
	/**
	 * These are paths under /admin/amalgamation. They are separate from the AMALGAMATION_
	 * constants further down, whose values begin with /amalgamation and have no /admin segment.
	 */
	public static final String ADMIN_AMALGAMATION_LISTALLCOMMUNITY_URL = "/admin/amalgamation/listAllCommunity";
	
	public static final String ADMIN_AMALGAMATION_LISTAMALGAMATIONCOMMUNITY_URL = "/admin/amalgamation/listAmalgamationCommunity";
	
	public static final String ADMIN_AMALGAMATION_SAVEAMALGAMATIONCOMMUNITY_URL = "/admin/amalgamation/saveAmalgamationCommunity";
	
	/**
	 * These /admin/banner values differ from the BANNER_ constants later in the file, whose paths
	 * start at /banner. The two prefixes give distinct strings even where the final segments look
	 * alike.
	 */
	public static final String ADMIN_BANNER_COUNTENABLEDBANNERSBYSCOPE_URL = "/admin/banner/countEnabledBannersByScope";
	
	/**
	 * ADMIN_BANNER_CREATEBANNERS_URL, ADMIN_BANNER_CREATEBANNERV2_URL and
	 * ADMIN_BANNER_CREATEBANNER_URL appear in that order. S and V both sort before the underscore,
	 * and S sorts before V.
	 */
	public static final String ADMIN_BANNER_CREATEBANNERS_URL = "/admin/banner/createBanners";
	
	public static final String ADMIN_BANNER_CREATEBANNERV2_URL = "/admin/banner/createBannerV2";
	
	public static final String ADMIN_BANNER_CREATEBANNER_URL = "/admin/banner/createBanner";
	
	public static final String ADMIN_BANNER_DELETEBANNER_URL = "/admin/banner/deleteBanner";
	
	public static final String ADMIN_BANNER_GETBANNERINSTANCONFIG_URL = "/admin/banner/getBannerInstanconfig";
	
	public static final String ADMIN_BANNER_GETBANNERVERSION_URL = "/admin/banner/getBannerVersion";
	
	public static final String ADMIN_BANNER_LISTBANNERS_URL = "/admin/banner/listBanners";
	
	public static final String ADMIN_BANNER_REORDERBANNERS_URL = "/admin/banner/reorderBanners";
	
	public static final String ADMIN_BANNER_UPDATEBANNERSTATUS_URL = "/admin/banner/updateBannerStatus";
	
	/**
	 * UPDATEBANNERV2 and UPDATEBANNERVERSION both sort before UPDATEBANNER_URL. Between the two,
	 * the digit 2 sorts before the letter E, so V2 comes first.
	 */
	public static final String ADMIN_BANNER_UPDATEBANNERV2_URL = "/admin/banner/updateBannerV2";
	
	public static final String ADMIN_BANNER_UPDATEBANNERVERSION_URL = "/admin/banner/updateBannerVersion";
	
	public static final String ADMIN_BANNER_UPDATEBANNER_URL = "/admin/banner/updateBanner";
	
	/**
	 * Business admin paths are under /admin/business. ADMIN_BUSINESS_DELETEBUSINESS_URL and
	 * BUSINESS_DELETEBUSINESS_URL later in the file end the same way but hold different values:
	 * /admin/business/deleteBusiness and /business/deleteBusiness.
	 */
	public static final String ADMIN_BUSINESS_CREATEBUSINESS_URL = "/admin/business/createBusiness";
	
	public static final String ADMIN_BUSINESS_DELETEBUSINESS_URL = "/admin/business/deleteBusiness";
	
	public static final String ADMIN_BUSINESS_DELETEPROMOTEBUSINESS_URL = "/admin/business/deletePromoteBusiness";
	
	/**
	 * ADMIN_BUSINESS_LISTBUSINESSESBYKEYWORD_URL, ADMIN_BUSINESS_PROMOTEBUSINESS_URL and
	 * ADMIN_BUSINESS_RECOMMENDBUSINESS_URL follow L < P < R. Each is a three-segment literal.
	 */
	public static final String ADMIN_BUSINESS_LISTBUSINESSESBYKEYWORD_URL = "/admin/business/listBusinessesByKeyword";
	
	public static final String ADMIN_BUSINESS_PROMOTEBUSINESS_URL = "/admin/business/promoteBusiness";
	
	public static final String ADMIN_BUSINESS_RECOMMENDBUSINESS_URL = "/admin/business/recommendBusiness";

	/**
	 * <b>URL: /admin/buttEventMapping/addButtEventMapping</b>
	 * <p>添加事件关联</P>
	 */
	public static final String ADMIN_BUTTEVENTMAPPING_ADDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/addButtEventMapping";
	
	/**
	 * <b>URL: /admin/buttEventMapping/deleteButtEventMapping</b>
	 * <P>
	 * 删除事件关联
	 * </P>
	 */
	public static final String ADMIN_BUTTEVENTMAPPING_DELETEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/deleteButtEventMapping";
	
	/**
	 * <b>URL: /admin/buttEventMapping/findButtEventMapping</b>
	 * <P>
	 * 查询事件关联
	 * </P>
	 */
	public static final String ADMIN_BUTTEVENTMAPPING_FINDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/findButtEventMapping";
	
	/**
	 * <b>URL: /admin/buttEventMapping/updateButtEventMapping</b>
	 * <P>
	 * 修改事件关联
	 * </P>
	 */
	public static final String ADMIN_BUTTEVENTMAPPING_UPDATEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/updateButtEventMapping";
	
	/**
	 * <b>URL: /admin/buttScriptConfig/addButtScriptConfing</b>
	 * <p>添加脚本映射</P>
	 */
	public static final String ADMIN_BUTTSCRIPTCONFIG_ADDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/addButtScriptConfing";
	
	/**
	 * <b>URL: /admin/buttScriptConfig/findButtScriptConfing</b>
	 * <P>
	 * 查脚本配置
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPTCONFIG_FINDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/findButtScriptConfing";
	
	/**
	 * <b>URL: /admin/buttScriptConfig/updateButtScriptConfingStatus</b>
	 * <P>
	 * 更新脚本配置状态
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFINGSTATUS_URL = "/admin/buttScriptConfig/updateButtScriptConfingStatus";
	
	/**
	 * <b>URL: /admin/buttScriptConfig/updateButtScriptConfing</b>
	 * <P>
	 * 更新脚本配置
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/updateButtScriptConfing";
	
	/**
	 * <b>URL: /admin/buttScript/findScriptInfoType</b>
	 * <P>
	 * 刷新js的目录
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTINFOTYPE_URL = "/admin/buttScript/findScriptInfoType";
	
	/**
	 * <b>URL: /admin/buttScript/findScriptVersionInfoByNamespaceId</b>
	 * <P>
	 * 获取对应域空间的已发布的js的版本信息
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTVERSIONINFOBYNAMESPACEID_URL = "/admin/buttScript/findScriptVersionInfoByNamespaceId";
	
	/**
	 * <b>URL: /admin/buttScript/getScriptByNamespace</b>
	 * <P>
	 * 获取对应域空间的js
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_GETSCRIPTBYNAMESPACE_URL = "/admin/buttScript/getScriptByNamespace";
	
	/**
	 * <b>URL: /admin/buttScript/publishScriptVersionCancel</b>
	 * <P>
	 * 取消发布版本
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSIONCANCEL_URL = "/admin/buttScript/publishScriptVersionCancel";
	
	/**
	 * <b>URL: /admin/buttScript/publishScriptVersion</b>
	 * <P>
	 * 发布版本
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSION_URL = "/admin/buttScript/publishScriptVersion";
	
	/**
	 * <b>URL: /admin/buttScript/saveScript</b>
	 * <P>
	 * 保存js的接口（同步数据）
	 * </P>
	 */
	public static final String ADMIN_BUTTSCRIPT_SAVESCRIPT_URL = "/admin/buttScript/saveScript";

	public static final String ADMIN_CD25BF9BF2FD40C8A51664FC7C7E094E_LIBS_URL = "/admin/cd25bf9bf2fd40c8a51664fc7c7e094e/libs";
	
	/**
	 * After the /admin/buttScript entries, the blank-line-separated /admin entries resume with the
	 * C names. ADMIN_CHECKCPNSTATUS_URL and ADMIN_CODEGEN_URL are two-segment paths; the
	 * /admin/community ones that follow have three.
	 */
	public static final String ADMIN_CHECKCPNSTATUS_URL = "/admin/checkCpnStatus";
	
	public static final String ADMIN_CODEGEN_URL = "/admin/codegen";
	
	/**
	 * The /admin/community paths begin here with three segments. In name order they interleave
	 * with the /admin/Community_approve paths below, because the name upper-cases the capital C
	 * and keeps the underscore.
	 */
	public static final String ADMIN_COMMUNITY_APPROVEBUILDING_URL = "/admin/community/approveBuilding";
	
	public static final String ADMIN_COMMUNITY_APPROVECOMMUNITY_URL = "/admin/community/approveCommunity";
	
	/**
	 * The middle segment of this value is Community_approve, with a capital C and an underscore.
	 * Upper-casing turns it into COMMUNITY_APPROVE, so the name reads like four segments
	 * (/admin/community/approve/...) although the path has three. The underscore-count rule does
	 * not hold here; read the value, not the name, to learn the path.
	 */
	public static final String ADMIN_COMMUNITY_APPROVE_CREATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/createCommunityApprove";
	
	public static final String ADMIN_COMMUNITY_APPROVE_DELETECOMMUNITYAPPROVE_URL = "/admin/Community_approve/deleteCommunityApprove";
	
	/**
	 * ADMIN_COMMUNITY_APPROVE_DISABLECOMMUNITYAPPROVAL_URL and
	 * ADMIN_COMMUNITY_APPROVE_ENABLECOMMUNITYAPPROVAL_URL differ only in the DIS prefix of their
	 * final segment, in both name and value.
	 */
	public static final String ADMIN_COMMUNITY_APPROVE_DISABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/disableCommunityApproval";
	
	public static final String ADMIN_COMMUNITY_APPROVE_ENABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/enableCommunityApproval";
	
	public static final String ADMIN_COMMUNITY_APPROVE_EXPORTAPPROVEVALS_URL = "/admin/Community_approve/exportApproveVals";
	
	public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVES_URL = "/admin/Community_approve/listCommunityApproves";
	
	public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVEVALS_URL = "/admin/Community_approve/listCommunityApproveVals";
	
	public static final String ADMIN_COMMUNITY_APPROVE_UPDATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/updateCommunityApprove";
	
	/**
	 * The plain /admin/community paths continue. ADMIN_COMMUNITY_CHANGEORGANIZATIONCOMMUNITIES_URL
	 * sorts after every ADMIN_COMMUNITY_APPROVE name because A precedes C directly after
	 * COMMUNITY_.
	 */
	public static final String ADMIN_COMMUNITY_CHANGEORGANIZATIONCOMMUNITIES_URL = "/admin/community/changeOrganizationCommunities";
	
	public static final String ADMIN_COMMUNITY_CHECKUSERAUDITING_URL = "/admin/community/checkUserAuditing";
	
	public static final String ADMIN_COMMUNITY_COMMUNITYIMPORTBASECONFIG_URL = "/admin/community/communityImportBaseConfig";
	
	public static final String ADMIN_COMMUNITY_COMMUNITYIMPORTORGANIZATIONCONFIG_URL = "/admin/community/communityImportOrganizationConfig";
	
	public static final String ADMIN_COMMUNITY_CREATEADDRESSHOUSETYPE_URL = "/admin/community/createAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_CREATEADDRESSROOMFUNCTION_URL = "/admin/community/createAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_CREATEBUILDINGAREA_URL = "/admin/community/createBuildingArea";
	
	public static final String ADMIN_COMMUNITY_CREATEBUILDINGTYPE_URL = "/admin/community/createBuildingType";
	
	public static final String ADMIN_COMMUNITY_CREATECOMMUNITIES_URL = "/admin/community/createCommunities";
	
	public static final String ADMIN_COMMUNITY_CREATECOMMUNITY_URL = "/admin/community/createCommunity";
	
	public static final String ADMIN_COMMUNITY_DELETEADDRESSHOUSETYPE_URL = "/admin/community/deleteAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_DELETEADDRESSROOMFUNCTION_URL = "/admin/community/deleteAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_DELETEBUILDINGAREA_URL = "/admin/community/deleteBuildingArea";
	
	/**
	 * ADMIN_COMMUNITY_DELETEBUILDINGTYPE_URL precedes ADMIN_COMMUNITY_DELETEBUILDING_URL because T
	 * sorts before the underscore. The longer name is listed first whenever the shorter one ends
	 * where the longer continues.
	 */
	public static final String ADMIN_COMMUNITY_DELETEBUILDINGTYPE_URL = "/admin/community/deleteBuildingType";
	
	public static final String ADMIN_COMMUNITY_DELETEBUILDING_URL = "/admin/community/deleteBuilding";
	
	public static final String ADMIN_COMMUNITY_EXPORTAPARTMENTSINCOMMUNITY_URL = "/admin/community/exportApartmentsInCommunity";
	
	public static final String ADMIN_COMMUNITY_EXPORTBUILDINGBYCOMMUNITYID_URL = "/admin/community/exportBuildingByCommunityId";
	
	public static final String ADMIN_COMMUNITY_EXPORTBUILDINGBYKEYWORDS_URL = "/admin/community/exportBuildingByKeywords";
	
	/**
	 * ADMIN_COMMUNITY_FIXADDRESSMAPPINGCOMMUNITYID_URL and
	 * ADMIN_COMMUNITY_FIXALLADDRESSMAPPINGCOMMUNITYID_URL differ only by ALL in the path. The
	 * first sorts earlier because D precedes L after FIXA.
	 */
	public static final String ADMIN_COMMUNITY_FIXADDRESSMAPPINGCOMMUNITYID_URL = "/admin/community/fixAddressMappingCommunityId";
	
	public static final String ADMIN_COMMUNITY_FIXALLADDRESSMAPPINGCOMMUNITYID_URL = "/admin/community/fixAllAddressMappingCommunityId";
		
	public static final String ADMIN_COMMUNITY_GETADDRESSHOUSETYPE_URL = "/admin/community/getAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_GETADDRESSROOMFUNCTION_URL = "/admin/community/getAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_GETBUILDINGAREA_URL = "/admin/community/getBuildingArea";
	
	public static final String ADMIN_COMMUNITY_GETBUILDINGTYPE_URL = "/admin/community/getBuildingType";
	
	public static final String ADMIN_COMMUNITY_GETCOMMUNITYAUTHEMAILDETAIL_URL = "/admin/community/getCommunityAuthEmailDetail";
	
    /**
     * This line and some below are indented with spaces instead of tabs. Java ignores the
     * difference, and the values are unaffected.
     */
    public static final String ADMIN_COMMUNITY_GETCOMMUNITYAUTHEMAILTEMPLATE_URL = "/admin/community/getCommunityAuthEmailTemplate";
	
	public static final String ADMIN_COMMUNITY_GETCOMMUNITYAUTHPOPUPCONFIG_URL = "/admin/community/getCommunityAuthPopupConfig";

    public static final String ADMIN_COMMUNITY_GETCOMMUNITYBYID_URL = "/admin/community/getCommunityById";
	
	public static final String ADMIN_COMMUNITY_GETCOMMUNITYBYUUID_URL = "/admin/community/getCommunityByUuid";
	
	public static final String ADMIN_COMMUNITY_GETCOMMUNITYMANAGERS_URL = "/admin/community/getCommunityManagers";
	
	public static final String ADMIN_COMMUNITY_GETNEARBYCOMMUNITIESBYID_URL = "/admin/community/getNearbyCommunitiesById";
	
	public static final String ADMIN_COMMUNITY_GETUSERAUTHINFOBYFORMID_URL = "/admin/community/getUserAuthInfoByFormId";
	
	public static final String ADMIN_COMMUNITY_GETUSERCOMMUNITIES_URL = "/admin/community/getUserCommunities";
	
	public static final String ADMIN_COMMUNITY_IMPORTAPARTMENTSDATA_URL = "/admin/community/importApartmentsData";
	
	public static final String ADMIN_COMMUNITY_IMPORTBUILDINGDATA_URL = "/admin/community/importBuildingData";
	
	public static final String ADMIN_COMMUNITY_IMPORTCOMMUNITYDATAADMIN_URL = "/admin/community/importCommunityDataAdmin";
	
	public static final String ADMIN_COMMUNITY_IMPORTCOMMUNITY_URL = "/admin/community/importCommunity";
	
	public static final String ADMIN_COMMUNITY_INITANDPOPULATEBUILDINGANDADDRESSDATA_URL = "/admin/community/initAndPopulateBuildingAndAddressData";
	
	public static final String ADMIN_COMMUNITY_LISTADDRESSHOUSETYPE_URL = "/admin/community/listAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_LISTADDRESSROOMFUNCTION_URL = "/admin/community/listAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_LISTBUILDINGAREA_URL = "/admin/community/listBuildingArea";
	
	public static final String ADMIN_COMMUNITY_LISTBUILDINGSBYSTATUS_URL = "/admin/community/listBuildingsByStatus";
	
	public static final String ADMIN_COMMUNITY_LISTBUILDINGTYPE_URL = "/admin/community/listBuildingType";
	
	/**
	 * ADMIN_COMMUNITY_LISTCOMMUNITIESBYKEYWORD_URL and ADMIN_COMMUNITY_LISTCOMMUNITIESBYSTATUS_URL
	 * share the prefix up to BY. K precedes S, which decides their order.
	 */
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITIESBYKEYWORD_URL = "/admin/community/listCommunitiesByKeyword";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITIESBYSTATUS_URL = "/admin/community/listCommunitiesByStatus";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYAUTHPERSONNELS_URL = "/admin/community/listCommunityAuthPersonnels";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYAUTHUSERADDRESS_URL = "/admin/community/listCommunityAuthUserAddress";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYBYNAMESPACEID_URL = "/admin/community/listCommunityByNamespaceId";
	
	/**
	 * The value's last segment is listOwnerBycommunityId with a lower-case c, and
	 * ADMIN_COMMUNITY_LISTUSERBYCOMMUNITYID_URL below has the same casing. The names cannot show
	 * this, so values must be copied verbatim.
	 */
	public static final String ADMIN_COMMUNITY_LISTOWNERBYCOMMUNITYID_URL = "/admin/community/listOwnerBycommunityId";
	
	public static final String ADMIN_COMMUNITY_LISTUNASSIGNEDCOMMUNITIESBYNAMESPACEID_URL = "/admin/community/listUnassignedCommunitiesByNamespaceId";
	
	public static final String ADMIN_COMMUNITY_LISTUSERAUTHFORMINFOS_URL = "/admin/community/listUserAuthFormInfos";
	
	public static final String ADMIN_COMMUNITY_LISTUSERAUTHFORMS_URL = "/admin/community/listUserAuthForms";
	
	public static final String ADMIN_COMMUNITY_LISTUSERBYCOMMUNITYID_URL = "/admin/community/listUserBycommunityId";
	
	public static final String ADMIN_COMMUNITY_LISTUSERBYNOTJOINEDCOMMUNITY_URL = "/admin/community/listUserByNotJoinedCommunity";
	
	public static final String ADMIN_COMMUNITY_POPULATETABLESNAMESPACEIDANDCID_URL = "/admin/community/populateTablesNamespaceIdAndCid";
    
    /**
     * The three ADMIN_COMMUNITY_QRYCOMMUNITYUSER names differ only in the word before BYUSERID.
     * ADDRESS < ALL < ENTERPRISE sets their order.
     */
    public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERADDRESSBYUSERID_URL = "/admin/community/qryCommunityUserAddressByUserId";
	
	public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERALLBYUSERID_URL = "/admin/community/qryCommunityUserAllByUserId";
	
	public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERENTERPRISEBYUSERID_URL = "/admin/community/qryCommunityUserEnterpriseByUserId";
	
	public static final String ADMIN_COMMUNITY_REJECTBUILDING_URL = "/admin/community/rejectBuilding";
	
	public static final String ADMIN_COMMUNITY_REJECTCOMMUNITY_URL = "/admin/community/rejectCommunity";
	
	/**
	 * ADMIN_COMMUNITY_SYNCINDEX_URL sits between the REJECT and UPDATE names by its leading S.
	 */
	public static final String ADMIN_COMMUNITY_SYNCINDEX_URL = "/admin/community/syncIndex";
	
	public static final String ADMIN_COMMUNITY_UPDATEADDRESSHOUSETYPE_URL = "/admin/community/updateAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_UPDATEADDRESSROOMFUNCTION_URL = "/admin/community/updateAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGAREA_URL = "/admin/community/updateBuildingArea";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGORDER_URL = "/admin/community/updateBuildingOrder";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGTYPE_URL = "/admin/community/updateBuildingType";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDING_URL = "/admin/community/updateBuilding";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYAUTHEMAILTEMPLATE_URL = "/admin/community/updateCommunityAuthEmailTemplate";
	
	/**
	 * The UPDATECOMMUNITY names with longer tails (AUTHPOPUPCONFIG, PARTIAL, USER) all precede
	 * ADMIN_COMMUNITY_UPDATECOMMUNITY_URL, because every letter sorts before the underscore that
	 * follows COMMUNITY in the shorter name.
	 */
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYAUTHPOPUPCONFIG_URL = "/admin/community/updateCommunityAuthPopupConfig";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYPARTIAL_URL = "/admin/community/updateCommunityPartial";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYUSER_URL = "/admin/community/updateCommunityUser";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITY_URL = "/admin/community/updateCommunity";
	
	public static final String ADMIN_COMMUNITY_UPDATEUSERAUTHFORMSTATUS_URL = "/admin/community/updateUserAuthFormStatus";
	
	public static final String ADMIN_COMMUNITY_VERIFYBUILDINGNAME_URL = "/admin/community/verifyBuildingName";

	
	/**
	 * Two path families differ by one letter in their middle segment: /admin/configurations here
	 * and /admin/configuration a few lines down. Both have deleteConfiguration, listConfigurations
	 * and updateConfiguration entries, so the ADMIN_CONFIGURATIONS_ and ADMIN_CONFIGURATION_ pairs
	 * must not be swapped. The S in the name is the only sign of which is meant.
	 */
	public static final String ADMIN_CONFIGURATIONS_CRTEATECONFIGURATION_URL = "/admin/configurations/crteateConfiguration";

	
	public static final String ADMIN_CONFIGURATIONS_DELETECONFIGURATION_URL = "/admin/configurations/deleteConfiguration";

	
	public static final String ADMIN_CONFIGURATIONS_GETCONFIGURATIONBYID_URL = "/admin/configurations/getConfigurationById";

	
	public static final String ADMIN_CONFIGURATIONS_LISTCONFIGURATIONS_URL = "/admin/configurations/listConfigurations";
	
	public static final String ADMIN_CONFIGURATIONS_UPDATECONFIGURATION_URL = "/admin/configurations/updateConfiguration";
	
	/**
	 * The /admin/configuration names sort after the /admin/configurations ones because the S of
	 * CONFIGURATIONS_ compares before the underscore of CONFIGURATION_.
	 */
	public static final String ADMIN_CONFIGURATION_DELETECONFIGURATION_URL = "/admin/configuration/deleteConfiguration";
	
	public static final String ADMIN_CONFIGURATION_LISTCONFIGURATIONS_URL = "/admin/configuration/listConfigurations";

	public static final String ADMIN_CONFIGURATION_UPDATECONFIGURATION_URL = "/admin/configuration/updateConfiguration";
	
	/**
	 * ADMIN_CONTACT_CREATECONTACTENTRY_URL precedes ADMIN_CONTACT_CREATECONTACT_URL because E
	 * sorts before the underscore. Both are three-segment /admin/contact paths.
	 */
	public static final String ADMIN_CONTACT_CREATECONTACTENTRY_URL = "/admin/contact/createContactEntry";
	
	public static final String ADMIN_CONTACT_CREATECONTACT_URL = "/admin/contact/createContact";
	
	public static final String ADMIN_CONTACT_LISTAPROVINGCONTACT_URL = "/admin/contact/listAprovingContact";
	
	public static final String ADMIN_CONTACT_SYNCCONTACT_URL = "/admin/contact/syncContact";
	
	/**
	 * ADMIN_CREATEAPP_URL (/admin/createApp) and APPKEY_CREATEAPP_URL (/appkey/createApp) share
	 * the final segment but are different values.
	 */
	public static final String ADMIN_CREATEAPP_URL = "/admin/createApp";
	
	public static final String ADMIN_DECODECONTENTPATH_URL = "/admin/decodeContentPath";
	
	public static final String ADMIN_DECODEWEBTOKEN_URL = "/admin/decodeWebToken";
	
	public static final String ADMIN_ENCODEWEBTOKEN_URL = "/admin/encodeWebToken";

    /**
     * From here the indentation is spaces. The entries stay in ascending name order and continue
     * with ADMIN_P names after ADMIN_ENCODEWEBTOKEN_URL.
     */
    public static final String ADMIN_PUSHUSERDEMO_URL = "/admin/pushUserDemo";
    /**
     * These are three-segment /admin/recommend paths.
     */
    public static final String ADMIN_RECOMMEND_CREATECONFIG_URL = "/admin/recommend/createConfig";
    public static final String ADMIN_RECOMMEND_LISTCONFIG_URL = "/admin/recommend/listConfig";
    public static final String ADMIN_REGISTERLOGIN_URL = "/admin/registerLogin";
    public static final String ADMIN_REMOVEBORDER_URL = "/admin/removeBorder";
    public static final String ADMIN_SAMPLE_URL = "/admin/sample";
    public static final String ADMIN_SCENE_LISTSCENETYPES_URL = "/admin/scene/listSceneTypes";
    /**
     * Within /admin/schedule, the names whose final segment starts with schedule (ATTIME, CRONJOB,
     * REPEATJOB) fall between LISTJOBINFOS and SETRUNNINGFLAG. SCHEDULE sorts before SET because C
     * precedes E.
     */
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
     * Four-segment paths: /admin/techpark/park/deleteParkingCharge gives
     * ADMIN_TECHPARK_PARK_DELETEPARKINGCHARGE_URL, with four underscores. The TECHPARK_PARK_
     * constants later in the file have no /admin segment and hold separate values.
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
    /**
     * ADMIN_UPDATEBORDER_URL, ADMIN_UPDATENAMESPACE_URL and ADMIN_UPDATEPERSISTSERVER_URL pair
     * with the ADD forms near the top of the /admin names. Each pair is two separate literals
     * placed far apart by name order.
     */
    public static final String ADMIN_UPDATEBORDER_URL = "/admin/updateBorder";
    public static final String ADMIN_UPDATENAMESPACE_URL = "/admin/updateNamespace";
    public static final String ADMIN_UPDATEPERSISTSERVER_URL = "/admin/updatePersistServer";
    /**
     * These are three-segment /admin/user paths. They differ from the USER_ constants near the end
     * of the file, whose values start with /user.
     */
    public static final String ADMIN_USER_CREATEUSERIMPERSONATION_URL = "/admin/user/createUserImpersonation";
    public static final String ADMIN_USER_DELETEUSERIMPERSONATION_URL = "/admin/user/deleteUserImpersonation";
    public static final String ADMIN_USER_ENCRYPTPLAINTEXT_URL = "/admin/user/encryptPlainText";
    public static final String ADMIN_USER_GETUSERBYIDENTIFIER_URL = "/admin/user/getUserByIdentifier";
    public static final String ADMIN_USER_IMPORTUSERDATA_URL = "/admin/user/importUserData";
    public static final String ADMIN_USER_LISTINVITATEDUSER_URL = "/admin/user/listInvitatedUser";
    /**
     * ADMIN_USER_LISTREGISTERUSERS_URL through ADMIN_USER_LISTVEST_URL are ordered by the text
     * after LIST. USERAPPEALLOGS, USERIMPERSONATION and USERSWITHADDR follow A < I < S after USER.
     */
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
    /**
     * Version paths under /admin/version. LISTRELEASEDVERSIONS and LISTUNRELEASEDVERSIONS sort R
     * before U. The value /admin/version/listUnReleasedVersions keeps an upper-case R inside the
     * word that the name does not show.
     */
    public static final String ADMIN_VERSION_CREATEVERSION_URL = "/admin/version/createVersion";
    public static final String ADMIN_VERSION_DELETEVERSION_URL = "/admin/version/deleteVersion";
    public static final String ADMIN_VERSION_GETVERSIONDETAIL_URL = "/admin/version/getVersionDetail";
    public static final String ADMIN_VERSION_LISTRELEASEDVERSIONS_URL = "/admin/version/listReleasedVersions";
    public static final String ADMIN_VERSION_LISTUNRELEASEDVERSIONS_URL = "/admin/version/listUnReleasedVersions";
    public static final String ADMIN_VERSION_LISTVERSIONREALM_URL = "/admin/version/listVersionRealm";
    public static final String ADMIN_VERSION_PUBLISHAPPVERSION_URL = "/admin/version/publishAppVersion";
    public static final String ADMIN_VERSION_SETUPVERSIONUPGRADERULE_URL = "/admin/version/setUpVersionUpgradeRule";
    public static final String ADMIN_VERSION_UPDATEVERSION_URL = "/admin/version/updateVersion";
    public static final String ADMIN_WARNINGACTIVITY_URL = "/admin/warningActivity";
    public static final String ALIPAYAUTH_AUTHCALLBACK_URL = "/alipayauth/authCallback";
    public static final String ALIPAYAUTH_CHECKAUTH_URL = "/alipayauth/checkAuth";
    /**
     * These are top-level /amalgamation paths, distinct from the /admin/amalgamation ones earlier
     * even where the tails are similar.
     */
    public static final String AMALGAMATION_FINDNEARBYMIXCOMMUNITY_URL = "/amalgamation/findNearbyMixCommunity";
    public static final String AMALGAMATION_GETUSERCURRENTSCENEBYSIGNATURE_URL = "/amalgamation/getUserCurrentSceneBySignature";
    public static final String AMALGAMATION_ISUSERAUTHORIZE_URL = "/amalgamation/isUserAuthorize";
    public static final String AMALGAMATION_LISTCOMMUNITIES_URL = "/amalgamation/listCommunities";
    public static final String AMALGAMATION_LISTUSERADDRESSFORINTEGRATE_URL = "/amalgamation/listUserAddressForIntegrate";
    public static final String AMALGAMATION_SAVEUSERCURRENTSCENE_URL = "/amalgamation/saveUserCurrentScene";
    public static final String AMALGAMATION_UPDATENAMESPACECOMMUNITY_URL = "/amalgamation/updateNamespaceCommunity";
  
    /**
     * The blank line above holds only spaces and has no effect. Announcement paths follow, each
     * two segments.
     */
    public static final String ANNOUNCEMENT_CANCELLIKEANNOUNCEMENT_URL = "/announcement/cancelLikeAnnouncement";
    public static final String ANNOUNCEMENT_DELETEANNOUNCEMENT_URL = "/announcement/deleteAnnouncement";
    public static final String ANNOUNCEMENT_GETANNOUNCEMENTAPP_URL = "/announcement/getAnnouncementApp";
    public static final String ANNOUNCEMENT_GETANNOUNCEMENT_URL = "/announcement/getAnnouncement";
    public static final String ANNOUNCEMENT_LIKEANNOUNCEMENT_URL = "/announcement/likeAnnouncement";
    public static final String ANNOUNCEMENT_LISTANNOUNCEMENT_URL = "/announcement/listAnnouncement";
    public static final String ANNOUNCEMENT_NEWANNOUNCEMENT_URL = "/announcement/newAnnouncement";
    public static final String API_GENERATEAPIDOCS_URL = "/api/generateApiDocs";
    /**
     * These are paths under /appkey. APPKEY_ names sort before APPROVAL_ names because K precedes
     * R at the fourth letter.
     */
    public static final String APPKEY_CREATEAPP_URL = "/appkey/createApp";
    public static final String APPKEY_DELETEAPP_URL = "/appkey/deleteApp";
    public static final String APPKEY_FINDAPPNAMESPACEMAPPING_URL = "/appkey/findAppNamespaceMapping";
    public static final String APPKEY_FINDAPP_URL = "/appkey/findApp";
    public static final String APPKEY_GETAPPINFO_URL = "/appkey/getAppInfo";
    public static final String APPKEY_GETAUTHPAGE_URL = "/appkey/getAuthPage";
    public static final String APPKEY_ISTRUSTEDAPP_URL = "/appkey/isTrustedApp";
    public static final String APPKEY_ISVALIDAPPURLBINDING_URL = "/appkey/isValidAppUrlBinding";
    public static final String APPKEY_LISTAPPS_URL = "/appkey/listApps";
    public static final String APPKEY_REDIRECT2AUTHPAGE_URL = "/appkey/redirect2AuthPage";
    public static final String APPKEY_UPDATEAPP_URL = "/appkey/updateApp";
    /**
     * These are paths under /approval. The UI_APPROVAL_ constants near the end of the file reuse
     * several of these final segments with a ByScene suffix and a /ui prefix. Those are separate
     * literals and are not derived from these.
     */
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
    /**
     * APPROVAL_LISTAPPROVALFLOWOFREQUEST_URL precedes APPROVAL_LISTAPPROVALFLOW_URL because O
     * sorts before the underscore. The LOG names that follow sort after FLOW because F precedes L.
     */
    public static final String APPROVAL_LISTAPPROVALFLOWOFREQUEST_URL = "/approval/listApprovalFlowOfRequest";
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
     * The first segment appUrl is camel-cased, so its part of the name is APPURL. In name order
     * APPURL_ follows APPROVAL_ (U after R) and comes before APPWHITELIST_ (U before W). APP_
     * comes last because the underscore sorts after every letter.
     */
    public static final String APPURL_CREATEAPPINFO_URL = "/appUrl/createAppInfo";
    public static final String APPURL_GETAPPINFOBYNAMESPACEID_URL = "/appUrl/getAppInfoByNamespaceId";
    public static final String APPURL_GETAPPINFO_URL = "/appUrl/getAppInfo";
    /**
     * The value keeps the mixed case of listAppWhiteList, while its first segment appwhitelist is
     * all lower-case. The name shows neither.
     */
    public static final String APPWHITELIST_LISTAPPWHITELIST_URL = "/appwhitelist/listAppWhiteList";
    /**
     * These are three-segment paths whose first segment is only app, so the names begin APP_. That
     * is why they sort after every APPKEY_, APPROVAL_, APPURL_ and APPWHITELIST_ name.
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
    /**
     * Archive paths under /archives, two segments each.
     * ARCHIVES_EXPORTARCHIVESEMPLOYEESTEMPLATE_URL, two entries below, precedes
     * ARCHIVES_EXPORTARCHIVESEMPLOYEES_URL because T sorts before the underscore.
     */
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
    /**
     * ARCHIVES_GETIMPORTCONTACTSRESULT_URL and ARCHIVES_GETIMPORTEMPLOYEESRESULT_URL parallel the
     * IMPORT constants just below. Each holds its own two-segment literal.
     */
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
     * Paths under /asset run here in ascending name order up to ASSET_CREATEBALANCEPAYRECORD_URL.
     * The /asset entries after that run each carry a one-line comment and are declared as bare
     * String, which the interface makes public static final all the same.
     */
    public static final String ASSET_ADJUSTBILLGROUPORDER_URL = "/asset/adjustBillGroupOrder";
    public static final String ASSET_APPLYINVOICEFORBILLS_URL = "/asset/applyInvoiceForBills";
    public static final String ASSET_AUTONOTICECONFIG_URL = "/asset/autoNoticeConfig";
    public static final String ASSET_AUTOSTATISTICALTERM_URL = "/asset/autoStatisticalTerm";
    /**
     * The BATCH names are ordered by the word after BATCH: CONFIG, CREATE, DELETE, DISCOUNT,
     * EXEMPTION, IMPORT, REGISTER, UPDATE. Within one word, the rest of the name decides the
     * order, as with ASSET_BATCHDELETEBILLFROMCONTRACT_URL before ASSET_BATCHDELETEBILL_URL.
     */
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
    /**
     * ASSET_CALCULATEBILLDUEDAYCOUNTFORBILLMANUALLY_URL and ASSET_CALCULATESHARINGBILL_URL are
     * ordered by B against S after CALCULATE.
     */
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
     * This is the last constant of the ascending /asset run. The ASSET_ entries that follow
     * restart at later letters and are not in one global order with this run, so searching by name
     * is more reliable than searching by position.
     */
    public static final String ASSET_CREATEBALANCEPAYRECORD_URL = "/asset/createBalancePayRecord";


    //修改未缴费账单
   String ASSET_MODIFYNOTSETTLEDBILL_URL = "/asset/modifyNotSettledBill";
   //修改已缴费账单
   String ASSET_MODIFYSETTLEDBILL_URL = "/asset/modifySettledBill";
   //通知管理员已缴费
   String ASSET_NOTIFYADMINISTRATORHASPAID_URL = "/asset/notifyAdministratorHasPaid";
   //根据缴费账单手动推送账单通知
   String ASSET_NOTIFYBILLSMANUALLYBYPAYMENTBILLS_URL = "/asset/notifyBillsManuallyByPaymentBills";
   //手动推送账单通知
   String ASSET_NOTIFYBILLSMANUALLY_URL = "/asset/notifyBillsManually";
   //一键通知
   String ASSET_ONEKEYNOTICE_URL = "/asset/oneKeyNotice";
   //选中账单发送通知
   String ASSET_SELECTEDNOTICE_URL = "/asset/selectedNotice";
   //设置门禁的参数
   String ASSET_SETDOORACCESSPARAM_URL = "/asset/setDoorAccessParam";
   //自定义模板文案
   String ASSET_SETTEMPLATEWORDCUSTOM_URL = "/asset/setTemplateWordCustom";
   //选择默认模板
   String ASSET_SETTEMPLATEWORDDEFAULT_URL = "/asset/setTemplateWordDefault";
   //结算押金
   String ASSET_SETTLEDEPOSIT_URL = "/asset/settleDeposit";
   //用户端查看账单详情
   String ASSET_SHOWBILLDETAILFORCLIENT_URL = "/asset/showBillDetailForClient";
   //用户端查看我的缴费列表
   String ASSET_SHOWBILLFORCLIENTV2_URL = "/asset/showBillForClientV2";
   //用户端查看我的缴费列表
   String ASSET_SHOWBILLFORCLIENT_URL = "/asset/showBillForClient";
   //查看新建账单的费项列表
   String ASSET_SHOWCREATEBILLSUBITEMLIST_URL = "/asset/showCreateBillSubItemList";
   //查看新建账单
   String ASSET_SHOWCREATEBILL_URL = "/asset/showCreateBill";
   //简单计算滞纳金
   String ASSET_SIMPLECALCULATELATEFEE_URL = "/asset/simpleCalculateLateFee";
   //为账单费项补充缴费时间
   String ASSET_TRANSFORPAYMENTBILLITEMADDCOLUMNPAYMENTTIME_URL = "/asset/transforPaymentBillItemAddColumnPaymentTime";
   //修改账单组信息
   String ASSET_UPDATEBILLGROUP_URL = "/asset/updateBillGroup";
   //修改账单费项
   String ASSET_UPDATEBILLITEMS_URL = "/asset/updateBillItems";
   //重置账单为已缴费
   String ASSET_UPDATEBILLSTOSETTLED_URL = "/asset/updateBillsToSettled";
   //更新费项周期
   String ASSET_UPDATECHARGINGITEMPERIODS_URL = "/asset/updateChargingItemPeriods";
   //更新费项
   String ASSET_UPDATECHARGINGITEMS_URL = "/asset/updateChargingItems";
   //修改计价条款
   String ASSET_UPDATECHARGINGSTANDARD_URL = "/asset/updateChargingStandard";
   //修改押金申请设置
   String ASSET_UPDATEDEPOSITAPPLYSETTING_URL = "/asset/updateDepositApplySetting";
   //更新能耗费项状态
   String ASSET_UPDATEENERGYCHARGINGITEMSTATUS_URL = "/asset/updateEnergyChargingItemStatus";
   //修改开票申请设置
   String ASSET_UPDATEINVOICEAPPLYSETTING_URL = "/asset/updateInvoiceApplySetting";
   //更新账单的开票信息
   String ASSET_UPDATEINVOICEINFOFORBILL_URL = "/asset/updateInvoiceInfoForBill";
   //修改在线开票相关设置
   String ASSET_UPDATEINVOICEONLINESETTING_URL = "/asset/updateInvoiceOnlineSetting";
   //修改费项变量
   String ASSET_UPDATEITEMVARIABLE_URL = "/asset/updateItemVariable";
   //更新账单通知的设置
   String ASSET_UPDATENOTICECONFIG_URL = "/asset/updateNoticeConfig";
   //修改预缴设置
   String ASSET_UPDATEPREPAIDSETTING_URL = "/asset/updatePrepaidSetting";
   //更新标准价格
   String ASSET_UPDATESTANDARDPRICE_URL = "/asset/updateStandardPrice";
   //更新同步合同备注设置
   String ASSET_UPDATESYNCCONTRACTREMARKSETTING_URL = "/asset/updateSyncContractRemarkSetting";
   //上传凭证
   String ASSET_UPLOADCERTIFICATE_URL = "/asset/uploadCertificate";
   //催缴
   String ASSET_URGPAYMENT_URL = "/asset/urgPayment";
   //使用自定义通知配置
   String ASSET_USECUSTOMNOTIFYCONFIG_URL = "/asset/useCustomNotifyConfig";
   //校验分摊账单
   String ASSET_VERIFYSHARINGBILL_URL = "/asset/verifySharingBill";
   //关联费项周期与运营平台费项周期
   String ASSET_OP_ASSOCIATECHARGINGITEMPERIODWITHOPCHARGINGITEMPERIOD_URL = "/asset/op/associateChargingItemPeriodWithOpChargingItemPeriod";
   //关联费项与运营平台费项
   String ASSET_OP_ASSOCIATECHARGINGITEMWITHOPCHARGINGITEM_URL = "/asset/op/associateChargingItemWithOpChargingItem";
   //关联计价条款与运营平台计价条款
   String ASSET_OP_ASSOCIATECHARGINGSTANDARDWITHOPCHARGINGSTANDARD_URL = "/asset/op/associateChargingStandardWithOpChargingStandard";
   //在运营平台库中创建费项及计价条款
   String ASSET_OP_CREATECHARGINGITEMANDCHARGINGITEMSTANDARDINOPLIBRARY_URL = "/asset/op/createChargingItemAndChargingItemStandardInOpLibrary";
   //在运营平台库中创建费项周期
   String ASSET_OP_CREATECHARGINGITEMPERIODINOPLIBRARY_URL = "/asset/op/createChargingItemPeriodInOpLibrary";
   //在运营平台库中创建计价条款
   String ASSET_OP_CREATECHARGINGITEMSTANDARDINOPLIBRARY_URL = "/asset/op/createChargingItemStandardInOpLibrary";
   //删除库中计价条款
   String ASSET_OP_DELETELIBRARYCHARGINGITEMSTANDARD_URL = "/asset/op/deleteLibraryChargingItemStandard";
   //将账单组导出为模板文件
   String ASSET_OP_EXPORTBILLGROUPASTEMPLATEFILE_URL = "/asset/op/exportBillGroupAsTemplateFile";
   //将通知模板文案导出为模板文件
   String ASSET_OP_EXPORTNOTIFYTEMPLATEWORDASTEMPLATEFILE_URL = "/asset/op/exportNotifyTemplateWordAsTemplateFile";
   //查询费项周期列表
   String ASSET_OP_LISTCHARGINGITEMPERIODS_URL = "/asset/op/listChargingItemPeriods";
   //查询费项列表
   String ASSET_OP_LISTCHARGINGITEMS_URL = "/asset/op/listChargingItems";
   //查询计价条款列表
   String ASSET_OP_LISTCHARGINGSTANDARDS_URL = "/asset/op/listChargingStandards";
   //查询库中费项及计价条款
   String ASSET_OP_LISTLIBRARYCHARGINGITEMANDCHARGINGITEMSTANDARD_URL = "/asset/op/listLibraryChargingItemAndChargingItemStandard";
   //查询库中费项周期
   String ASSET_OP_LISTLIBRARYCHARGINGITEMPERIOD_URL = "/asset/op/listLibraryChargingItemPeriod";
   //加载费项周期信息
   String ASSET_OP_LOADCHARGINGITEMPERIODSINFO_URL = "/asset/op/loadChargingItemPeriodsInfo";
   //加载费项及计价条款信息
   String ASSET_OP_LOADCHARGINGITEMSANDCHARGINGITEMSTANDARDSINFO_URL = "/asset/op/loadChargingItemsAndChargingItemStandardsInfo";
   //修改库中费项周期状态
   String ASSET_OP_MODIFYLIBRARYCHARGINGITEMPERIODSTATUS_URL = "/asset/op/modifyLibraryChargingItemPeriodStatus";
   //修改库中费项周期
   String ASSET_OP_MODIFYLIBRARYCHARGINGITEMPERIOD_URL = "/asset/op/modifyLibraryChargingItemPeriod";
   //修改库中费项状态
   String ASSET_OP_MODIFYLIBRARYCHARGINGITEMSTATUS_URL = "/asset/op/modifyLibraryChargingItemStatus";
   //修改库中费项
   String ASSET_OP_MODIFYLIBRARYCHARGINGITEM_URL = "/asset/op/modifyLibraryChargingItem";
   //修改库中计价条款
   String ASSET_OP_MODIFYLIBRARYCHARGINGSTANDARD_URL = "/asset/op/modifyLibraryChargingStandard";
   //解析账单组模板文件
   String ASSET_OP_PARSEBILLGROUPTEMPLATEFILE_URL = "/asset/op/parseBillGroupTemplateFile";
   //解析通知模板文案模板文件
   String ASSET_OP_PARSENOTIFYTEMPLATEWORDTEMPLATEFILE_URL = "/asset/op/parseNotifyTemplateWordTemplateFile";
   //企业缴纳账单
   String ASSET_PAYBILLSFORENT_URL = "/asset/payBillsForEnt";
   //缴纳账单V2
   String ASSET_PAYBILLSV2_URL = "/asset/payBillsV2";
   //缴纳账单
   String ASSET_PAYBILLS_URL = "/asset/payBills";
   //支付结果通知V2
   String ASSET_PAYNOTIFYV2_URL = "/asset/payNotifyV2";
   //支付结果通知
   String ASSET_PAYNOTIFY_URL = "/asset/payNotify";
   //提交押金审批值
   String ASSET_POSTDEPOSITAPPROVALVALUE_URL = "/asset/postDepositApprovalValue";
   //对公转账账单
   String ASSET_PUBLICTRANSFERBILL_URL = "/asset/publicTransferBill";
   //恢复默认通知配置
   String ASSET_RECOVERDEFAULTNOTIFYCONFIG_URL = "/asset/recoverDefaultNotifyConfig";
   //退还押金
   String ASSET_REFUNDDEPOSIT_URL = "/asset/refundDeposit";
   //为账单登记发票
   String ASSET_REGISTERINVOICEFORBILL_URL = "/asset/registerInvoiceForBill";
   //审核显示标志
   String AUDIT_DISPLAYFLAG_URL = "audit/displayFlag";
   //审核列表
   String AUDIT_LIST_URL = "audit/list";
   //用户点击banner
   String BANNER_CLICKBANNER_URL = "/banner/clickBanner";
   //按owner创建banner
   String BANNER_CREATEBANNERBYOWNER_URL = "/banner/createBannerByOwner";
   //删除banner
   String BANNER_DELETEBANNERBYOWNER_URL = "/banner/deleteBannerByOwner";
   //获取banner详情
   String BANNER_GETBANNERBYIDCOMMAND_URL = "/banner/getBannerByIdCommand";
   //获取banner列表
   String BANNER_GETBANNERS_URL = "/banner/getBanners";
   //按owner获取banner列表
   String BANNER_LISTBANNERSBYOWNER_URL = "/banner/listBannersByOwner";
   //调整banner顺序
   String BANNER_REORDERBANNERBYOWNER_URL = "/banner/reorderBannerByOwner";
   //编辑banner
   String BANNER_UPDATEBANNERBYOWNER_URL = "/banner/updateBannerByOwner";
   //校验条形码
   String BARCODE_CHECKBARCODE_URL = "/barcode/checkBarcode";
   //判断是否是标准版服务
   String BASICDATASYNC_ISSTANDARDSERVER_URL = "/basicDataSync/isStandardServer";
   //搜索同步操作记录
   String BASICDATASYNC_SEARCHSYNCOPERATION_URL = "/basicDataSync/searchSyncOperation";
   //同步基础数据
   String BASICDATASYNC_SYNCBASICDATA_URL = "/basicDataSync/syncBasicData";
   //撤销同步
   String BASICDATASYNC_UNDOSYNC_URL = "/basicDataSync/undoSync";
   //用户拉入黑名单
   String BLACKLIST_ADDUSERBLACKLIST_URL = "/blacklist/addUserBlacklist";
   //黑名单批量删除
   String BLACKLIST_BATCHDELETEUSERBLACKLIST_URL = "/blacklist/batchDeleteUserBlacklist";
   //查询用户是否在黑名单里
   String BLACKLIST_CHECKUSERBLACKLIST_URL = "/blacklist/checkUserBlacklist";
   //编辑用户黑名单
   String BLACKLIST_EDITUSERBLACKLIST_URL = "/blacklist/editUserBlacklist";
   //查询黑名单权限列表
   String BLACKLIST_LISTBLACKLISTPRIVILEGES_URL = "/blacklist/listBlacklistPrivileges";
   //查询用户的黑名单权限列表
   String BLACKLIST_LISTUSERBLACKLISTPRIVILEGES_URL = "/blacklist/listUserBlacklistPrivileges";
   //拉黑人员列表
   String BLACKLIST_LISTUSERBLACKLISTS_URL = "/blacklist/listUserBlacklists";
   //获取管理员身份状态
   String BULLETIN_GETADMINROLESTATUS_URL = "/bulletin/getAdminRoleStatus";
   //申请管理员接口
   String BULLETIN_REQUESTADMINROLE_URL = "/bulletin/requestAdminRole";
   //取消管理员身份
   String BULLETIN_RESIGNADMINROLE_URL = "/bulletin/resignAdminRole";
   //创建bundle id映射
   String BUNDLEIDMAPPER_CREATEBUNDLEIDMAPPER_URL = "/bundleidMapper/createBundleidMapper";
   //取消收藏
   String BUSINESS_CANCELFAVORITEBUSINESS_URL = "/business/cancelFavoriteBusiness";
   //创建商家推广
   String BUSINESS_CREATEBUSINESSPROMOTION_URL = "/business/createBusinessPromotion";
   //删除商家
   String BUSINESS_DELETEBUSINESS_URL = "/business/deleteBusiness";
   //批量收藏商家
   String BUSINESS_FAVORITEBUSINESSES_URL = "/business/favoriteBusinesses";
   //收藏商家
   String BUSINESS_FAVORITEBUSINESS_URL = "/business/favoriteBusiness";
   //根据ID查找商家
   String BUSINESS_FINDBUSINESSBYID_URL = "/business/findBusinessById";
   //按分类获取商家列表
   String BUSINESS_GETBUSINESSESBYCATEGORY_URL = "/business/getBusinessesByCategory";
   //按关键字搜索商家
   String BUSINESS_LISTBUSINESSBYKEYWORD_URL = "/business/listBusinessByKeyword";
   //商家推广列表
   String BUSINESS_LISTBUSINESSPROMOTIONENTITIES_URL = "/business/listBusinessPromotionEntities";
   //切换商家推广数据源
   String BUSINESS_SWITCHBUSINESSPROMOTIONDATASOURCE_URL = "/business/switchBusinessPromotionDataSource";
   //测试事务
   String BUSINESS_TESTTRANSACTION_URL = "/business/testTransaction";
   //更新商家与用户的距离
   String BUSINESS_UPDATEBUSINESSDISTANCE_URL = "/business/updateBusinessDistance";
   //修改商家信息
   String BUSINESS_UPDATEBUSINESS_URL = "/business/updateBusiness";
   //对接脚本测试-获取用户信息
   String BUTTSCRIPT_BUTTSCRIPTTEST2GETUSERINFO_URL = "/buttScript/buttScriptTest2GetUserInfo";
   //对接脚本测试
   String BUTTSCRIPT_BUTTSCRIPTTEST_URL = "/buttScript/buttScriptTest";
   //获取分类
   String CATEGORY_GETCATEGORY_URL = "/category/getCategory";
   //获取action分类
   String CATEGORY_LISTACTIONCATEGORIES_URL = "/category/listActionCategories";
   //获取所有分类信息
   String CATEGORY_LISTALLCATEGORIES_URL = "/category/listAllCategories";
   //获取商家分类
   String CATEGORY_LISTBUSINESSCATEGORIES_URL = "/category/listBusinessCategories";
   //获取商家子分类
   String CATEGORY_LISTBUSINESSSUBCATEGORIES_URL = "/category/listBusinessSubCategories";
   //直接子分类
   String CATEGORY_LISTCHILDREN_URL = "/category/listChildren";
   //获取内容分类
   String CATEGORY_LISTCONTENTCATEGORIES_URL = "/category/listContentCategories";
   //列出某一个分类下面所有子孙分类
   String CATEGORY_LISTDESCENDANTS_URL = "/category/listDescendants";
   //获取兴趣分类
   String CATEGORY_LISTINTERESTCATEGORIES_URL = "/category/listInterestCategories";
   //根分类
   String CATEGORY_LISTROOT_URL = "/category/listRoot";
   //更新分类logo
   String CATEGORY_UPDATECATEGORYLOGOURI_URL = "/category/updateCategoryLogoUri";
   //检查放行权限
   String CLEARANCE_CHECKAUTHORITY_URL = "/clearance/checkAuthority";
   //创建放行记录
   String CLEARANCE_CREATECLEARANCELOG_URL = "/clearance/createClearanceLog";
   //添加放行操作人员
   String CLEARANCE_CREATECLEARANCEOPERATOR_URL = "/clearance/createClearanceOperator";
   //删除放行记录
   String CLEARANCE_DELETECLEARANCELOG_URL = "/clearance/deleteClearanceLog";
   //删除放行操作人员
   String CLEARANCE_DELETECLEARANCEOPERATOR_URL = "/clearance/deleteClearanceOperator";
   //导出放行记录
   String CLEARANCE_EXPORTCLEARANCELOG_URL = "/clearance/exportClearanceLog";
   //获取实际放行记录
   String CLEARANCE_GETACTUALCLEARANCELOG_URL = "/clearance/getActualClearanceLog";
   //获取放行操作人员列表
   String CLEARANCE_LISTCLEARANCEOPERATOR_URL = "/clearance/listClearanceOperator";
   //搜索放行记录
   String CLEARANCE_SEARCHCLEARANCELOG_URL = "/clearance/searchClearanceLog";
   //同步记录
   String CLEARANCE_SYCHNLOGS_URL = "/clearance/sychnLogs";
   //测试：删除数据
   String CLEARANCE_TEST_DELETEDATA_URL = "/clearance/test/deleteData";
   //测试：初始化数据
   String CLEARANCE_TEST_INITDATA_URL = "/clearance/test/initData";
   //测试：查询数据
   String CLEARANCE_TEST_LISTDATA_URL = "/clearance/test/listData";
   //评论添加
   String COMMENT_ADDCOMMENT_URL = "/comment/addComment";
   //评论删除
   String COMMENT_DELETECOMMENT_URL = "/comment/deleteComment";
   //评论查看
   String COMMENT_GETCOMMENT_URL = "/comment/getComment";
   //评论列表
   String COMMENT_LISTCOMMENTS_URL = "/comment/listComments";
   //创建周边
   String COMMUNITYBIZ_CREATECOMMUNITYBIZ_URL = "/communityBiz/createCommunityBiz";
   //删除周边
   String COMMUNITYBIZ_DELETECOMMUNITYBIZ_URL = "/communityBiz/deleteCommunityBiz";
   //获取周边详情for APP
   String COMMUNITYBIZ_FINDCOMMUNITYBIZFORAPP_URL = "/communityBiz/findCommunityBizForApp";
   //获取周边详情
   String COMMUNITYBIZ_FINDCOMMUNITYBIZ_URL = "/communityBiz/findCommunityBiz";
   //更新周边
   String COMMUNITYBIZ_UPDATECOMMUNITYBIZ_URL = "/communityBiz/updateCommunityBiz";
   //创建或更新小区表单数据
   String COMMUNITYFORM_CREATEORUPDATECOMMUNITYFORM_URL = "/communityForm/createOrUpdateCommunityForm";
   //删除表单数据
   String COMMUNITYFORM_DELETECOMMUNITYFORM_URL = "/communityForm/deleteCommunityForm";
   //获取小区表单数据列表
   String COMMUNITYFORM_LISTCOMMUNITYFORM_URL = "/communityForm/listCommunityForm";
   //计算所有楼栋面积
   String COMMUNITY_CACULATEALLBUILDINGAREA_URL = "/community/caculateAllBuildingArea";
   //计算所有小区面积
   String COMMUNITY_CACULATEALLCOMMUNITYAREA_URL = "/community/caculateAllCommunityArea";
   //楼栋面积计算
   String COMMUNITY_CACULATEBUILDINGAREA_URL = "/community/caculateBuildingArea";
   //小区面积计算
   String COMMUNITY_CACULATECOMMUNITYAREA_URL = "/community/caculateCommunityArea";
   //计算geoHash
   String COMMUNITY_CACULATEGEOHASH_URL = "/community/caculateGeoHash";
   //切换楼栋显示顺序
   String COMMUNITY_CHANGEBUILDINGORDER_URL = "/community/changeBuildingOrder";
   //统计当前小区下的用户数量
   String COMMUNITY_COUNTCOMMUNITYUSERS_URL = "/community/countCommunityUsers";
   //创建子项目信息
   String COMMUNITY_CREATECHILDPROJECT_URL = "/community/createChildProject";
   //创建资源分类分配
   String COMMUNITY_CREATERESOURCECATEGORYASSIGNMENT_URL = "/community/createResourceCategoryAssignment";
   //创建资源分类
   String COMMUNITY_CREATERESOURCECATEGORY_URL = "/community/createResourceCategory";
   //创建统计项
   String COMMUNITY_CREATESTATISTICALTERM_URL = "/community/createStatisticalTerm";
   //删除子项目
   String COMMUNITY_DELETECHILDPROJECT_URL = "/community/deleteChildProject";
   //删除资源分类分配
   String COMMUNITY_DELETERESOURCECATEGORYASSIGNMENT_URL = "/community/deleteResourceCategoryAssignment";
   //删除资源分类
   String COMMUNITY_DELETERESOURCECATEGORY_URL = "/community/deleteResourceCategory";
   //查找默认小区
   String COMMUNITY_FINDDEFAULTCOMMUNITY_URL = "/community/findDefaultCommunity";
   //查找附近的小区
   String COMMUNITY_FINDNEARBYMIXCOMMUNITY_URL = "/community/findNearbyMixCommunity";
   //从数据库获取所有小区的自定义统计
   String COMMUNITY_GETALLCOMMUNITYCUSTOMIZESTATISTICINDB_URL = "/community/getAllCommunityCustomizeStatisticInDB";
   //获取所有小区的自定义统计
   String COMMUNITY_GETALLCOMMUNITYCUSTOMIZESTATISTIC_URL = "/community/getAllCommunityCustomizeStatistic";
   //获取楼栋统计数据（APP）
   String COMMUNITY_GETBUILDINGSTATISTICSFORAPP_URL = "/community/getBuildingStatisticsForApp";
   //获取楼栋统计数据
   String COMMUNITY_GETBUILDINGSTATISTICS_URL = "/community/getBuildingStatistics";
   //获取楼栋
   String COMMUNITY_GETBUILDING_URL = "/community/getBuilding";
   //根据小区ids查询小区
   String COMMUNITY_GETCOMMUNITIESBYIDS_URL = "/community/getCommunitiesByIds";
   //根据名称和城市ID查询小区
   String COMMUNITY_GETCOMMUNITIESBYNAMEANDCITYID_URL = "/community/getCommunitiesByNameAndCityId";
   //获取小区门牌统计
   String COMMUNITY_GETCOMMUNITYAPARTMENTSSTATISTIC_URL = "/community/getCommunityApartmentsStatistic";
   //从数据库获取小区自定义统计
   String COMMUNITY_GETCOMMUNITYCUSTOMIZESTATISTICINDB_URL = "/community/getCommunityCustomizeStatisticInDB";
   //获取小区自定义统计
   String COMMUNITY_GETCOMMUNITYCUSTOMIZESTATISTIC_URL = "/community/getCommunityCustomizeStatistic";
   //获取小区详情
   String COMMUNITY_GETCOMMUNITYDETAIL_URL = "/community/getCommunityDetail";
   //根据ID获取SDK用的小区信息
   String COMMUNITY_GETCOMMUNITYFORSDKBYID_URL = "/community/getCommunityForSdkById";
   //获取小区统计
   String COMMUNITY_GETCOMMUNITYSTATISTICS_URL = "/community/getCommunityStatistics";
   //获取楼层范围
   String COMMUNITY_GETFLOORRANGE_URL = "/community/getFloorRange";
   //根据小区ID获取机构ID
   String COMMUNITY_GETORGIDBYCOMMUNITYID_URL = "/community/getOrgIdByCommunityId";
   //获取统计项
   String COMMUNITY_GETSTATISTICALTERM_URL = "/community/getStatisticalTerm";
   //获取项目分类树
   String COMMUNITY_GETTREEPROJECTCATEGORIES_URL = "/community/getTreeProjectCategories";
   //获取用户认证表单信息
   String COMMUNITY_GETUSERAUTHFORMINFO_URL = "/community/getUserAuthFormInfo";
   //获取小区（无需鉴权）
   String COMMUNITY_GETWITHOUTAUTH_URL = "/community/getWithoutAuth";
   //获取小区
   String COMMUNITY_GET_URL = "/community/get";
   //获取房屋类型选择框
   String COMMUNITY_LISTADDRESSHOUSETYPEBYDATAS_URL = "/community/listAddressHouseTypeByDatas";
   //获取居住状态选择框
   String COMMUNITY_LISTADDRESSLIVINGSTATUSBYDATAS_URL = "/community/listAddressLivingStatusByDatas";
   //获取房源功能选择框
   String COMMUNITY_LISTADDRESSROOMFUNCTIONBYDATAS_URL = "/community/listAddressRoomFunctionByDatas";
   //列出所有小区（无需鉴权）
   String COMMUNITY_LISTALLCOMMUNITIESWITHOUTAUTH_URL = "/community/listAllCommunitiesWithoutAuth";
   //列出所有小区
   String COMMUNITY_LISTALLCOMMUNITIES_URL = "/community/listAllCommunities";
   //列出小区所有用户
   String COMMUNITY_LISTALLCOMMUNITYUSERS_URL = "/community/listAllCommunityUsers";
   //列出小区内门牌（无需鉴权）
   String COMMUNITY_LISTAPARTMENTSINCOMMUNITYWITHOUTAUTH_URL = "/community/listApartmentsInCommunityWithoutAuth";
   //列出小区内门牌
   String COMMUNITY_LISTAPARTMENTSINCOMMUNITY_URL = "/community/listApartmentsInCommunity";
   //获取楼栋面积
   String COMMUNITY_LISTBUILDINGAREA_URL = "/community/listBuildingArea";
   //按关键字查询楼栋
   String COMMUNITY_LISTBUILDINGSBYKEYWORDS_URL = "/community/listBuildingsByKeywords";
   //楼栋列表（APP）
   String COMMUNITY_LISTBUILDINGSFORAPP_URL = "/community/listBuildingsForApp";
   //楼栋列表（无需鉴权）
   String COMMUNITY_LISTBUILDINGSWITHOUTAUTH_URL = "/community/listBuildingsWithoutAuth";
   //楼栋列表
   String COMMUNITY_LISTBUILDINGS_URL = "/community/listBuildings";
   //获得楼栋类型选择框
   String COMMUNITY_LISTBUILDINGTYPEBYDATAS_URL = "/community/listBuildingTypeByDatas";
   //列出子项目
   String COMMUNITY_LISTCHILDPROJECTS_URL = "/community/listChildProjects";


	/**
	 * These constants are declared with static final only; the interface adds public implicitly,
	 * so they are as visible as the fully modified ones. Three segments give three underscores:
	 * /contract/history/contractAutoSync gives CONTRACT_HISTORY_CONTRACTAUTOSYNC_URL. The double
	 * space after final is insignificant.
	 */
	static final String  CONTRACT_HISTORY_COMPLETIONFIELDSCOPE_URL ="/contract/history/completionFieldScope";
	static final String  CONTRACT_HISTORY_CONTRACTAUTOSYNC_URL ="/contract/history/contractAutoSync";
	static final String  CONTRACT_HISTORY_CONTRACTDELETEFLOWCASEBYID_URL ="/contract/history/contractDeleteFlowCaseById";
	static final String  CONTRACT_HISTORY_CREATEHISTORYCONTRACTSCHEMES_URL ="/contract/history/createHistoryContractSchemes";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTAPPROVALFLOWS_URL ="/contract/history/dealHistoryContractApprovalFlows";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTCHARGINGITEMS_URL ="/contract/history/dealHistoryContractChargingItems";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTEXPIREDRENT_URL ="/contract/history/dealHistoryContractExpiredRent";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTFLOWCASES_URL ="/contract/history/dealHistoryContractFlowCases";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTFLOWSBYFLOWID_URL ="/contract/history/dealHistoryContractFlowsByFlowId";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTSTATUS_URL ="/contract/history/dealHistoryContractStatus";
	static final String  CONTRACT_HISTORY_DEALHISTORYCONTRACTTEMPLATESORIGINID_URL ="/contract/history/dealHistoryContractTemplatesOriginId";
	static final String  CONTRACT_HISTORY_DELETECONTRACTAPPROVALFLOWSBYCOMMUNITYID_URL ="/contract/history/deleteContractApprovalFlowsBycommunityId";
	/**
	 * CONTRACT_HISTORY_DELETECONTRACTAPPROVALFLOWSBYCOMMUNITYID_URL sits above
	 * CONTRACT_HISTORY_DELETECONTRACTBILLANDITEMS_URL because A precedes B after DELETECONTRACT.
	 */
	static final String  CONTRACT_HISTORY_DELETECONTRACTBILLANDITEMS_URL ="/contract/history/deleteContractBillAndItems";
	static final String  CONTRACT_HISTORY_FIXCONTRACTEVENTS_URL ="/contract/history/fixContractEvents";
	static final String  CONTRACT_HISTORY_RECALCULATECONTRACTRENT_URL ="/contract/history/recalculateContractRent";
	static final String  CONTRACT_HISTORY_UPDATECONTRACTSTATUS_URL ="/contract/history/updateContractStatus";
	static final String  CONTRACT_HISTORY_UPDATEEXPIREDRENEWCONTRACTSTATUS_URL ="/contract/history/updateExpiredRenewContractStatus";
	static final String  CONTRACT_HISTORY_UPDATEORGANIZATIONADDRESSMAPPING_URL ="/contract/history/updateOrganizationAddressMapping";
	/**
	 * Two-segment /contract paths resume after the /contract/history run. CONTRACT_HISTORY_ names
	 * come first because H precedes I.
	 */
	static final String  CONTRACT_INITCONTRACTAPPROVALFLOWS_URL ="/contract/initContractApprovalFlows";
	static final String  CONTRACT_INITIALIZATIONCONTRACT_URL ="/contract/initializationContract";
	static final String  CONTRACT_LISTAPARTMENTCONTRACTS_URL ="/contract/listApartmentContracts";
	static final String  CONTRACT_LISTCONTRACTALLCHARGINGITEMS_URL ="/contract/listContractAllChargingItems";
	static final String  CONTRACT_LISTCONTRACTAVAILABLEVARIABLES_URL ="/contract/listContractAvailableVariables";
	static final String  CONTRACT_LISTCONTRACTCHARGINGITEMPERIODS_URL ="/contract/listContractChargingItemPeriods";
	static final String  CONTRACT_LISTCONTRACTCHARGINGITEMS_URL ="/contract/listContractChargingItems";
	static final String  CONTRACT_LISTCONTRACTCHARGINGSTANDARDS_URL ="/contract/listContractChargingStandards";
	static final String  CONTRACT_LISTCONTRACTEVENTS_URL ="/contract/listContractEvents";
	static final String  CONTRACT_LISTCONTRACTIDSBEFORECHANGE_URL ="/contract/listContractIdsBeforeChange";
	/**
	 * CONTRACT_LISTCONTRACTSBYORAGANIZATIONID_URL and CONTRACT_LISTCONTRACTSBYSUPPLIER_URL precede
	 * CONTRACT_LISTCONTRACTS_URL because B sorts before the underscore. The spelling in the name
	 * follows the value letter for letter.
	 */
	static final String  CONTRACT_LISTCONTRACTSBYORAGANIZATIONID_URL ="/contract/listContractsByOraganizationId";
	static final String  CONTRACT_LISTCONTRACTSBYSUPPLIER_URL ="/contract/listContractsBySupplier";
	static final String  CONTRACT_LISTCONTRACTS_URL ="/contract/listContracts";
	static final String  CONTRACT_LISTCONTRACTTEMPLATEVARIABLE_URL ="/contract/listContractTemplateVariable";
	static final String  CONTRACT_LISTCUSTOMERCONTRACTS_URL ="/contract/listCustomerContracts";
	static final String  CONTRACT_LISTENTERPRISECUSTOMERCONTRACTS_URL ="/contract/listEnterpriseCustomerContracts";
	static final String  CONTRACT_LISTINDIVIDUALCUSTOMERCONTRACTS_URL ="/contract/listIndividualCustomerContracts";
	static final String  CONTRACT_LISTSYNCERRORMSG_URL ="/contract/listSyncErrorMsg";
	static final String  CONTRACT_POSTCONTRACTVALUES_URL ="/contract/postContractValues";
	/**
	 * These are three-segment paths under /contract/reportForm; the camel-cased middle segment
	 * appears as REPORTFORM. They sort between CONTRACT_POSTCONTRACTVALUES_URL and
	 * CONTRACT_REVIEWCONTRACT_URL because REP precedes REV.
	 */
	static final String  CONTRACT_REPORTFORM_CONTRACTSTATICSEARLYWARNING_URL ="/contract/reportForm/contractStaticsEarlyWarning";
	static final String  CONTRACT_REPORTFORM_CONTRACTSTATICSLISTTIMEDIMENSION_URL ="/contract/reportForm/contractStaticsListTimeDimension";
	static final String  CONTRACT_REPORTFORM_EXCUTECONTRACTREPORTFORMJOB_URL ="/contract/reportForm/excuteContractReportFormJob";
	static final String  CONTRACT_REPORTFORM_EXPORTCONTRACTSTATICSCOMMUNITYTOTAL_URL ="/contract/reportForm/exportContractStaticsCommunityTotal";
	static final String  CONTRACT_REPORTFORM_EXPORTCONTRACTSTATICSINFO_URL ="/contract/reportForm/exportContractStaticsInfo";
	static final String  CONTRACT_REPORTFORM_EXPORTCONTRACTSTATICSTIMEDIMENSION_URL ="/contract/reportForm/exportContractStaticsTimeDimension";
	static final String  CONTRACT_REPORTFORM_EXPORTCONTRACTSTATICSTOTAL_URL ="/contract/reportForm/exportContractStaticsTotal";
	static final String  CONTRACT_REPORTFORM_GETTOTALCONTRACTSTATICS_URL ="/contract/reportForm/getTotalContractStatics";
	static final String  CONTRACT_REPORTFORM_SEARCHCONTRACTSTATICSLIST_URL ="/contract/reportForm/searchContractStaticsList";
	static final String  CONTRACT_REVIEWCONTRACT_URL ="/contract/reviewContract";
	static final String  CONTRACT_SAVECONTRACTDOCUMENTWORD_URL ="/contract/saveContractDocumentWord";
	/**
	 * The CONTRACT_SEARCH names are ordered by the text after SEARCH: CONTRACTCHARGINGSCHEME,
	 * CONTRACTDEPOSIT..., CONTRACTS, CONTRACTTEMPLATES, CONTRACTTEMPLATEWORDLIST,
	 * NOORGIDCONTRACTS, PROGRESSCONTRACT.
	 */
	static final String  CONTRACT_SEARCHCONTRACTCHARGINGSCHEME_URL ="/contract/searchContractChargingScheme";
	static final String  CONTRACT_SEARCHCONTRACTDEPOSITDEDUCTIONDETAILS_URL ="/contract/searchContractDepositDeductionDetails";
	static final String  CONTRACT_SEARCHCONTRACTS_URL ="/contract/searchContracts";
	static final String  CONTRACT_SEARCHCONTRACTTEMPLATES_URL ="/contract/searchContractTemplates";
	static final String  CONTRACT_SEARCHCONTRACTTEMPLATEWORDLIST_URL ="/contract/searchContractTemplateWordList";
	static final String  CONTRACT_SEARCHNOORGIDCONTRACTS_URL ="/contract/searchNoOrgIdContracts";
	static final String  CONTRACT_SEARCHPROGRESSCONTRACT_URL ="/contract/searchProgressContract";
	static final String  CONTRACT_SETCONTRACTPARAM_URL ="/contract/setContractParam";
	static final String  CONTRACT_SETPRINTCONTRACTTEMPLATE_URL ="/contract/setPrintContractTemplate";
	static final String  CONTRACT_SUSPENDCONTRACT_URL ="/contract/suspendContract";
	static final String  CONTRACT_SYNCCONTRACTSFROMTHIRDPART_URL ="/contract/syncContractsFromThirdPart";
	static final String  CONTRACT_SYNCCONTRACTS_URL ="/contract/syncContracts";
	/**
	 * The CONTRACT_UPDATE names with longer tails all precede CONTRACT_UPDATECONTRACT_URL, because
	 * the underscore after UPDATECONTRACT in the short name sorts after every letter.
	 */
	static final String  CONTRACT_UPDATEAPTITUDECUSTOMER_URL ="/contract/updateAptitudeCustomer";
	static final String  CONTRACT_UPDATECONTRACTATTACHMENTSBYCONTRACTID_URL ="/contract/updateContractAttachmentsByContractId";
	static final String  CONTRACT_UPDATECONTRACTCHARGINGSCHEME_URL ="/contract/updateContractChargingScheme";
	static final String  CONTRACT_UPDATECONTRACTDOCUMENTS_URL ="/contract/updateContractDocuments";
	static final String  CONTRACT_UPDATECONTRACTOPTIMIZE_URL ="/contract/updateContractOptimize";
	static final String  CONTRACT_UPDATECONTRACTTEMPLATE_URL ="/contract/updateContractTemplate";
	static final String  CONTRACT_UPDATECONTRACT_URL ="/contract/updateContract";
	static final String  CONTRACT_UPDATEPAYMENTBILLITEMBYID_URL ="/contract/updatePaymentBillItemById";
	static final String  CONTRACT_UPLOADCONTRACTTEMPLATEWORD_URL ="/contract/uploadContractTemplateWord";
	/**
	 * In this group, the first path segment starts with capital letters, and so does the last
	 * segment of the callback entry. Names are fully upper-case, so only the values show the exact
	 * casing to send.
	 */
	static final String  CORPWECHAT_BINDCOMMUNITY_URL ="/CorpWeChat/bindCommunity";
	static final String  CORPWECHAT_BINDCORP_URL ="/CorpWeChat/bindCorp";
	static final String  CORPWECHAT_GETAPPINFO_URL ="/CorpWeChat/getAppInfo";
	static final String  CORPWECHAT_GETBOUNDCORPINFO_URL ="/CorpWeChat/getBoundCorpInfo";
	static final String  CORPWECHAT_GETCORPACCESSTOKEN_URL ="/CorpWeChat/getCorpAccessToken";
	static final String  CORPWECHAT_GETCORPWXSUITEACCESSTOKEN_URL ="/CorpWeChat/getCorpWxSuiteAccessToken";
	static final String  CORPWECHAT_GETPERMANENTCODE_URL ="/CorpWeChat/getPermanentCode";
	static final String  CORPWECHAT_HANDLECALLBACK_URL ="/CorpWeChat/HandleCallback";
	static final String  CORPWECHAT_ISAPPMANAGER_URL ="/CorpWeChat/isAppManager";
	static final String  CORPWECHAT_ISCORPBOUND_URL ="/CorpWeChat/isCorpBound";
	/**
	 * COUPON_POST_URL and COURSE_POST_URL share the final segment post and differ only in the
	 * first segment.
	 */
	static final String  COUPON_POST_URL ="/coupon/post";
	static final String  COURSE_POST_URL ="/course/post";
	static final String  CREDIT_DELETECREDITAUTH_URL ="/credit/deleteCreditAuth";
	static final String  CREDIT_LISTCREDITAUTHS_URL ="/credit/listCreditAuths";
	/**
	 * These are customer paths under /customer, two segments each, in ascending name order.
	 */
	static final String  CUSTOMER_ALLOTENTERPRISECUSTOMER_URL ="/customer/allotEnterpriseCustomer";
	static final String  CUSTOMER_CHANGECUSTOMERAPTITUDE_URL ="/customer/changeCustomerAptitude";
	static final String  CUSTOMER_CHANGECUSTOMERTRACKER_URL ="/customer/changeCustomerTracker";
	static final String  CUSTOMER_CHECKCUSTOMERCURRENTUSERADMIN_URL ="/customer/checkCustomerCurrentUserAdmin";
	static final String  CUSTOMER_CLEARTRANSLATEDATA_URL ="/customer/clearTranslateData";
	static final String  CUSTOMER_CREATECRMCUSTOMERTRACKING_URL ="/customer/createCrmCustomerTracking";
	static final String  CUSTOMER_CREATECRMENTRYINFO_URL ="/customer/createCrmEntryInfo";
	static final String  CUSTOMER_CREATECUSTOMERACCOUNT_URL ="/customer/createCustomerAccount";
	static final String  CUSTOMER_CREATECUSTOMERAPPLYPROJECT_URL ="/customer/createCustomerApplyProject";
	static final String  CUSTOMER_CREATECUSTOMERCERTIFICATE_URL ="/customer/createCustomerCertificate";
	static final String  CUSTOMER_CREATECUSTOMERCOMMERCIAL_URL ="/customer/createCustomerCommercial";
	static final String  CUSTOMER_CREATECUSTOMERDEPARTUREINFO_URL ="/customer/createCustomerDepartureInfo";
	static final String  CUSTOMER_CREATECUSTOMERECONOMICINDICATOR_URL ="/customer/createCustomerEconomicIndicator";
	static final String  CUSTOMER_CREATECUSTOMERENTRYADDRESSLOG_URL ="/customer/createCustomerEntryAddressLog";
	/**
	 * CUSTOMER_CREATECUSTOMERENTRYINFOLIST_URL precedes CUSTOMER_CREATECUSTOMERENTRYINFO_URL
	 * because L sorts before the underscore.
	 */
	static final String  CUSTOMER_CREATECUSTOMERENTRYINFOLIST_URL ="/customer/createCustomerEntryInfoList";
	static final String  CUSTOMER_CREATECUSTOMERENTRYINFO_URL ="/customer/createCustomerEntryInfo";
	static final String  CUSTOMER_CREATECUSTOMERINVESTMENT_URL ="/customer/createCustomerInvestment";
	static final String  CUSTOMER_CREATECUSTOMERLOGISTICSLINE_URL ="/customer/createCustomerLogisticsLine";
	static final String  CUSTOMER_CREATECUSTOMERPATENT_URL ="/customer/createCustomerPatent";
	static final String  CUSTOMER_CREATECUSTOMERPROPERTYCONFIG_URL ="/customer/createCustomerPropertyConfig";
	static final String  CUSTOMER_CREATECUSTOMERTALENT_URL ="/customer/createCustomerTalent";
	static final String  CUSTOMER_CREATECUSTOMERTAX_URL ="/customer/createCustomerTax";
	static final String  CUSTOMER_CREATECUSTOMERTRACKINGPLAN_URL ="/customer/createCustomerTrackingPlan";
	static final String  CUSTOMER_CREATECUSTOMERTRACKING_URL ="/customer/createCustomerTracking";
	static final String  CUSTOMER_CREATECUSTOMERTRADEMARK_URL ="/customer/createCustomerTrademark";
	/**
	 * CUSTOMER_CREATECUSTOMER_URL comes after every CUSTOMER_CREATECUSTOMER name with a longer
	 * tail, since the underscore right after CUSTOMER sorts after any letter.
	 */
	static final String  CUSTOMER_CREATECUSTOMER_URL ="/customer/createCustomer";
	static final String  CUSTOMER_CREATEENTERPRISECUSTOMER_URL ="/customer/createEnterpriseCustomer";
	static final String  CUSTOMER_CREATEORGANIZATIONADMIN_URL ="/customer/createOrganizationAdmin";
	static final String  CUSTOMER_CREATESUPERADMIN_URL ="/customer/createSuperAdmin";
	static final String  CUSTOMER_DELETECRMENTRYINFO_URL ="/customer/deleteCrmEntryInfo";
	static final String  CUSTOMER_DELETECRMTRACKINGS_URL ="/customer/deleteCrmTrackings";
	static final String  CUSTOMER_DELETECUSTOMERACCOUNT_URL ="/customer/deleteCustomerAccount";
	static final String  CUSTOMER_DELETECUSTOMERAPPLYPROJECT_URL ="/customer/deleteCustomerApplyProject";
	static final String  CUSTOMER_DELETECUSTOMERCERTIFICATE_URL ="/customer/deleteCustomerCertificate";
	static final String  CUSTOMER_DELETECUSTOMERCOMMERCIAL_URL ="/customer/deleteCustomerCommercial";
	static final String  CUSTOMER_DELETECUSTOMERDEPARTUREINFO_URL ="/customer/deleteCustomerDepartureInfo";
	static final String  CUSTOMER_DELETECUSTOMERECONOMICINDICATOR_URL ="/customer/deleteCustomerEconomicIndicator";
	static final String  CUSTOMER_DELETECUSTOMERENTRYADDRESSLOG_URL ="/customer/deleteCustomerEntryAddressLog";
	static final String  CUSTOMER_DELETECUSTOMERENTRYINFO_URL ="/customer/deleteCustomerEntryInfo";
	static final String  CUSTOMER_DELETECUSTOMERINVESTMENT_URL ="/customer/deleteCustomerInvestment";
	static final String  CUSTOMER_DELETECUSTOMERLOGISTICSLINE_URL ="/customer/deleteCustomerLogisticsLine";
	static final String  CUSTOMER_DELETECUSTOMERPATENT_URL ="/customer/deleteCustomerPatent";
	static final String  CUSTOMER_DELETECUSTOMERTALENT_URL ="/customer/deleteCustomerTalent";
	static final String  CUSTOMER_DELETECUSTOMERTAX_URL ="/customer/deleteCustomerTax";
	static final String  CUSTOMER_DELETECUSTOMERTRACKINGPLAN_URL ="/customer/deleteCustomerTrackingPlan";
	static final String  CUSTOMER_DELETECUSTOMERTRACKING_URL ="/customer/deleteCustomerTracking";
	static final String  CUSTOMER_DELETECUSTOMERTRADEMARK_URL ="/customer/deleteCustomerTrademark";
	/**
	 * CUSTOMER_DELETECUSTOMERVALUE_URL closes the DELETECUSTOMER names because V is the highest
	 * letter among their tails. The DELETEENTERPRISE and later DELETE names follow because E and O
	 * come after C.
	 */
	static final String  CUSTOMER_DELETECUSTOMERVALUE_URL ="/customer/deleteCustomerValue";
	static final String  CUSTOMER_DELETEENTERPRISECUSTOMER_URL ="/customer/deleteEnterpriseCustomer";
	static final String  CUSTOMER_DELETEORGANIZATIONADMIN_URL ="/customer/deleteOrganizationAdmin";
	static final String  CUSTOMER_DELETEPOTENTIALCUSTOMER_URL ="/customer/deletePotentialCustomer";
	static final String  CUSTOMER_EASYSEARCHENTERPRISECUSTOMERS_URL ="/customer/easySearchEnterpriseCustomers";
	static final String  CUSTOMER_EXPORTENTERPRISECUSTOMER_URL ="/customer/exportEnterpriseCustomer";
	static final String  CUSTOMER_FINDCUSTOMERLOGISTICSLINEBYID_URL ="/customer/findCustomerLogisticsLineById";
	static final String  CUSTOMER_FOLLOWCUSTOMER_URL ="/customer/followCustomer";
	static final String  CUSTOMER_GETCRMCUSTOMERTRACKINGBYID_URL ="/customer/getCrmCustomerTrackingById";
	static final String  CUSTOMER_GETCUSTOMERACCOUNT_URL ="/customer/getCustomerAccount";
	static final String  CUSTOMER_GETCUSTOMERAPPLYPROJECT_URL ="/customer/getCustomerApplyProject";
	static final String  CUSTOMER_GETCUSTOMERCERTIFICATE_URL ="/customer/getCustomerCertificate";
	static final String  CUSTOMER_GETCUSTOMERCOMMERCIAL_URL ="/customer/getCustomerCommercial";
	static final String  CUSTOMER_GETCUSTOMERDEPARTUREINFO_URL ="/customer/getCustomerDepartureInfo";
	static final String  CUSTOMER_GETCUSTOMERECONOMICINDICATOR_URL ="/customer/getCustomerEconomicIndicator";
	static final String  CUSTOMER_GETCUSTOMERENTRYADDRESSLOG_URL ="/customer/getCustomerEntryAddressLog";
	static final String  CUSTOMER_GETCUSTOMERENTRYINFO_URL ="/customer/getCustomerEntryInfo";
	static final String  CUSTOMER_GETCUSTOMERINVESTMENT_URL ="/customer/getCustomerInvestment";
	static final String  CUSTOMER_GETCUSTOMERPATENT_URL ="/customer/getCustomerPatent";
	static final String  CUSTOMER_GETCUSTOMERPROPERTYCONFIGBYNAME_URL ="/customer/getCustomerPropertyConfigByName";
	static final String  CUSTOMER_GETCUSTOMERTALENT_URL ="/customer/getCustomerTalent";
	static final String  CUSTOMER_GETCUSTOMERTAX_URL ="/customer/getCustomerTax";
	static final String  CUSTOMER_GETCUSTOMERTRACKINGPLAN_URL ="/customer/getCustomerTrackingPlan";
	static final String  CUSTOMER_GETCUSTOMERTRACKING_URL ="/customer/getCustomerTracking";
	static final String  CUSTOMER_GETCUSTOMERTRADEMARK_URL ="/customer/getCustomerTrademark";
	/**
	 * CUSTOMER_GETCUSTOMERVALUEBYID_URL is the only GETCUSTOMER name with a BYID tail here. Its
	 * value ends getCustomerValueById, and the casing is visible only in the literal.
	 */
	static final String  CUSTOMER_GETCUSTOMERVALUEBYID_URL ="/customer/getCustomerValueById";
	static final String  CUSTOMER_GETENTERPRISECUSTOMER_URL ="/customer/getEnterpriseCustomer";
	static final String  CUSTOMER_GETFOLLOWWITHCUSTOMERANDUSER_URL ="/customer/getFollowWithCustomerAndUser";
	static final String  CUSTOMER_GETMEMBERINFO_URL ="/customer/getMemberInfo";
	static final String  CUSTOMER_GETNEWESTCRMCUSTOMERTRACKING_URL ="/customer/getNewestCrmCustomerTracking";
	static final String  CUSTOMER_GETRUNNINGCRMFORM_URL ="/customer/getRunningCrmForm";
	static final String  CUSTOMER_GETUSERPRIVILEGEFORAPP_URL ="/customer/getUserPrivilegeForApp";
	static final String  CUSTOMER_GIVEUPENTERPRISECUSTOMER_URL ="/customer/giveUpEnterpriseCustomer";
	static final String  CUSTOMER_IMPORTCRMSUPERADMINS_URL ="/customer/importCrmSuperAdmins";
	static final String  CUSTOMER_IMPORTENTERPRISECUSTOMERDATA_URL ="/customer/importEnterpriseCustomerData";
	static final String  CUSTOMER_LISTCOMMUNITYRELATEDMEMBERS_URL ="/customer/listCommunityRelatedMembers";
	static final String  CUSTOMER_LISTCOMMUNITYSYNCRESULT_URL ="/customer/listCommunitySyncResult";
	static final String  CUSTOMER_LISTCOMMUNITYUSERRELATEDTRACKUSERS_URL ="/customer/listCommunityUserRelatedTrackUsers";
	/**
	 * CUSTOMER_LISTCRMCUSTOMERTRACKING_URL and CUSTOMER_LISTCRMTRACKINGTYPE_URL precede the
	 * LISTCUSTOMER names because R precedes U after LISTC.
	 */
	static final String  CUSTOMER_LISTCRMCUSTOMERTRACKING_URL ="/customer/listCrmCustomerTracking";
	static final String  CUSTOMER_LISTCRMTRACKINGTYPE_URL ="/customer/listCrmTrackingType";
	static final String  CUSTOMER_LISTCUSTOMERACCOUNTS_URL ="/customer/listCustomerAccounts";
	static final String  CUSTOMER_LISTCUSTOMERANNUALDETAILS_URL ="/customer/listCustomerAnnualDetails";
	static final String  CUSTOMER_LISTCUSTOMERANNUALSTATISTICS_URL ="/customer/listCustomerAnnualStatistics";
	static final String  CUSTOMER_LISTCUSTOMERAPARTMENTACTIVITY_URL ="/customer/listCustomerApartmentActivity";
	static final String  CUSTOMER_LISTCUSTOMERAPPLYPROJECTS_URL ="/customer/listCustomerApplyProjects";
	static final String  CUSTOMER_LISTCUSTOMERBOOTHBYUSERID_URL ="/customer/listCustomerBoothByUserId";
	static final String  CUSTOMER_LISTCUSTOMERCERTIFICATES_URL ="/customer/listCustomerCertificates";
	static final String  CUSTOMER_LISTCUSTOMERCOMMERCIALS_URL ="/customer/listCustomerCommercials";
	static final String  CUSTOMER_LISTCUSTOMERDEPARTUREINFOS_URL ="/customer/listCustomerDepartureInfos";
	static final String  CUSTOMER_LISTCUSTOMERECONOMICINDICATORS_URL ="/customer/listCustomerEconomicIndicators";
	static final String  CUSTOMER_LISTCUSTOMERENTRYADDRESSLOGS_URL ="/customer/listCustomerEntryAddressLogs";
	/**
	 * CUSTOMER_LISTCUSTOMERENTRYINFOSWITHOUTAUTH_URL precedes CUSTOMER_LISTCUSTOMERENTRYINFOS_URL
	 * because W sorts before the underscore.
	 */
	static final String  CUSTOMER_LISTCUSTOMERENTRYINFOSWITHOUTAUTH_URL ="/customer/listCustomerEntryInfosWithoutAuth";
	static final String  CUSTOMER_LISTCUSTOMERENTRYINFOS_URL ="/customer/listCustomerEntryInfos";


	/**
	 * Device management paths live under /deviceManagement, whose camel-cased first segment
	 * becomes DEVICEMANAGEMENT. These constants use static final without public, which the
	 * interface supplies.
	 */
	static final String DEVICEMANAGEMENT_FINDOUTSOURCINGCOMMUNITY_URL = "/deviceManagement/findOutsourcingCommunity";
	static final String DEVICEMANAGEMENT_FINDOUTSOURCINGRECORD_URL = "/deviceManagement/findOutsourcingRecord";
	static final String DEVICEMANAGEMENT_GETDEVICEIMPORTTEMPLATE_URL = "/deviceManagement/getDeviceImportTemplate";
	static final String DEVICEMANAGEMENT_GETINSPECTIONMONITORTASKDETAILBYID_URL = "/deviceManagement/getInspectionMonitorTaskDetailById";
	static final String DEVICEMANAGEMENT_GETMAINTENANCEMONITORTASKDETAILBYID_URL = "/deviceManagement/getMaintenanceMonitorTaskDetailById";
	static final String DEVICEMANAGEMENT_GETMONITORAPPURL_URL = "/deviceManagement/getMonitorAppUrl";
	static final String DEVICEMANAGEMENT_GETMONITORURL_URL = "/deviceManagement/getMonitorUrl";
	static final String DEVICEMANAGEMENT_IMPORTDEVICES_URL = "/deviceManagement/importDevices";
	static final String DEVICEMANAGEMENT_LISTDEVICECATEGORYCAPITALINITIALS_URL = "/deviceManagement/listDeviceCategoryCapitalInitials";
	static final String DEVICEMANAGEMENT_LISTDEVICECHECKITEMSFROMREPOSITORY_URL = "/deviceManagement/listDeviceCheckItemsFromRepository";
	static final String DEVICEMANAGEMENT_LISTDEVICECODERULEITEMS_URL = "/deviceManagement/listDeviceCodeRuleItems";
	static final String DEVICEMANAGEMENT_LISTDEVICECODERULES_URL = "/deviceManagement/listDeviceCodeRules";
	static final String DEVICEMANAGEMENT_LISTDEVICECOMMONCYCLES_URL = "/deviceManagement/listDeviceCommonCycles";
	static final String DEVICEMANAGEMENT_LISTDEVICECYCLES_URL = "/deviceManagement/listDeviceCycles";
	static final String DEVICEMANAGEMENT_LISTDEVICEEXTRAPARAMETERS_URL = "/deviceManagement/listDeviceExtraParameters";
	static final String DEVICEMANAGEMENT_LISTDEVICEHISTORYTASKS_URL = "/deviceManagement/listDeviceHistoryTasks";
	static final String DEVICEMANAGEMENT_LISTDEVICEINSPECTIONPLANCYCLES_URL = "/deviceManagement/listDeviceInspectionPlanCycles";
	static final String DEVICEMANAGEMENT_LISTDEVICEINSPECTIONPLANS_URL = "/deviceManagement/listDeviceInspectionPlans";
	static final String DEVICEMANAGEMENT_LISTDEVICEINSPECTIONPLANTIMERANGES_URL = "/deviceManagement/listDeviceInspectionPlanTimeRanges";
	static final String DEVICEMANAGEMENT_LISTDEVICEMAINTENANCEPLANCYCLES_URL = "/deviceManagement/listDeviceMaintenancePlanCycles";
	static final String DEVICEMANAGEMENT_LISTDEVICEMAINTENANCEPLANS_URL = "/deviceManagement/listDeviceMaintenancePlans";
	static final String DEVICEMANAGEMENT_LISTDEVICEMANAGEMENTSTANDARDS_URL = "/deviceManagement/listDeviceManagementStandards";
	static final String DEVICEMANAGEMENT_LISTDEVICEPERSONALTASKS_URL = "/deviceManagement/listDevicePersonalTasks";
	static final String DEVICEMANAGEMENT_LISTDEVICEQRCODES_URL = "/deviceManagement/listDeviceQrCodes";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDALARMRECORDS_URL = "/deviceManagement/listDeviceRelatedAlarmRecords";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDCHECKITEMS_URL = "/deviceManagement/listDeviceRelatedCheckItems";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDINSPECTIONPLANS_URL = "/deviceManagement/listDeviceRelatedInspectionPlans";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDINSPECTIONTASKS_URL = "/deviceManagement/listDeviceRelatedInspectionTasks";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDMAINTENANCEPLANS_URL = "/deviceManagement/listDeviceRelatedMaintenancePlans";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDMAINTENANCETASKS_URL = "/deviceManagement/listDeviceRelatedMaintenanceTasks";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDREPAIRTASKS_URL = "/deviceManagement/listDeviceRelatedRepairTasks";
	static final String DEVICEMANAGEMENT_LISTDEVICERELATEDSTANDARDS_URL = "/deviceManagement/listDeviceRelatedStandards";
	/**
	 * DEVICEMANAGEMENT_LISTDEVICESTREE_URL precedes DEVICEMANAGEMENT_LISTDEVICES_URL because T
	 * sorts before the underscore.
	 */
	static final String DEVICEMANAGEMENT_LISTDEVICESTREE_URL = "/deviceManagement/listDevicesTree";
	static final String DEVICEMANAGEMENT_LISTDEVICES_URL = "/deviceManagement/listDevices";
	static final String DEVICEMANAGEMENT_LISTDEVICEUNASSIGNEDTASKS_URL = "/deviceManagement/listDeviceUnassignedTasks";
	/**
	 * The EQUIPMENTROOM names read in the order CERTIFICATESQRCODE, CERTIFICATES, then the bare
	 * EQUIPMENTROOM. Each shorter name sorts after the longer ones it prefixes, because its
	 * underscore comes after any letter.
	 */
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOMCERTIFICATESQRCODE_URL = "/deviceManagement/listEquipmentRoomCertificatesQrCode";
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOMCERTIFICATES_URL = "/deviceManagement/listEquipmentRoomCertificates";
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOM_URL = "/deviceManagement/listEquipmentRoom";
	static final String DEVICEMANAGEMENT_LISTOUTSOURCINGCOMMUNITIES_URL = "/deviceManagement/listOutsourcingCommunities";
	static final String DEVICEMANAGEMENT_LISTOUTSOURCINGRECORDS_URL = "/deviceManagement/listOutsourcingRecords";
	static final String DEVICEMANAGEMENT_LISTSTANDARDCYCLES_URL = "/deviceManagement/listStandardCycles";
	static final String DEVICEMANAGEMENT_LISTTASKPLANSANDOPERATOR_URL = "/deviceManagement/listTaskPlansAndOperator";
	static final String DEVICEMANAGEMENT_NOTIFYEFOSALARMINFO_URL = "/deviceManagement/notifyEfosAlarmInfo";
	static final String DEVICEMANAGEMENT_OBSOLETEDEVICE_URL = "/deviceManagement/obsoleteDevice";
	static final String DEVICEMANAGEMENT_ONETOUCHREPAIRDEVICE_URL = "/deviceManagement/oneTouchRepairDevice";
	/**
	 * These are three-segment paths with op as the middle segment: /deviceManagement/op/deleteNode
	 * gives DEVICEMANAGEMENT_OP_DELETENODE_URL. They sit between ONETOUCHREPAIRDEVICE and
	 * RELATEDEVICECHECKITEMSFROMSTANDARD because N precedes P after O, and O precedes R.
	 */
	static final String DEVICEMANAGEMENT_OP_CREATEANDUPDATEDEVICECHECKITEM_URL = "/deviceManagement/op/createAndUpdateDeviceCheckItem";
	static final String DEVICEMANAGEMENT_OP_CREATEORUPDATEDEVICECATEGORYFIELD_URL = "/deviceManagement/op/createOrUpdateDeviceCategoryField";
	static final String DEVICEMANAGEMENT_OP_CREATEORUPDATEDEVICEROOM_URL = "/deviceManagement/op/createOrUpdateDeviceRoom";
	static final String DEVICEMANAGEMENT_OP_CREATEORUPDATEDEVICEVENDOR_URL = "/deviceManagement/op/createOrUpdateDeviceVendor";
	static final String DEVICEMANAGEMENT_OP_CREATEORUPDATETREENODE_URL = "/deviceManagement/op/createOrUpdateTreeNode";
	static final String DEVICEMANAGEMENT_OP_DELETEDEVICECATEGORYFIELD_URL = "/deviceManagement/op/deleteDeviceCategoryField";
	static final String DEVICEMANAGEMENT_OP_DELETEDEVICECHECKITEM_URL = "/deviceManagement/op/deleteDeviceCheckItem";
	static final String DEVICEMANAGEMENT_OP_DELETEDEVICEROOM_URL = "/deviceManagement/op/deleteDeviceRoom";
	static final String DEVICEMANAGEMENT_OP_DELETENODE_URL = "/deviceManagement/op/deleteNode";
	static final String DEVICEMANAGEMENT_OP_IMPORTINITDEVICECATEGORIESDATA_URL = "/deviceManagement/op/importInitDeviceCategoriesData";
	static final String DEVICEMANAGEMENT_OP_IMPORTINITDEVICECHECKITEMSDATA_URL = "/deviceManagement/op/importInitDeviceCheckItemsData";
	/**
	 * The DEVICEMANAGEMENT_OP_LIST names run from BRANDSERIES to TREE by the word after LIST.
	 * LISTTHIRDLEVELNODES precedes LISTTREE because H precedes R.
	 */
	static final String DEVICEMANAGEMENT_OP_LISTBRANDSERIESBYCATEGORYID_URL = "/deviceManagement/op/listBrandSeriesByCategoryId";
	static final String DEVICEMANAGEMENT_OP_LISTDEVICEALLFIELDS_URL = "/deviceManagement/op/listDeviceAllFields";
	static final String DEVICEMANAGEMENT_OP_LISTDEVICECATEGORYCHECKITEMS_URL = "/deviceManagement/op/listDeviceCategoryCheckItems";
	static final String DEVICEMANAGEMENT_OP_LISTDEVICECATEGORYFIELDS_URL = "/deviceManagement/op/listDeviceCategoryFields";
	static final String DEVICEMANAGEMENT_OP_LISTDEVICEROOMS_URL = "/deviceManagement/op/listDeviceRooms";
	static final String DEVICEMANAGEMENT_OP_LISTDEVICEVENDOR_URL = "/deviceManagement/op/listDeviceVendor";
	static final String DEVICEMANAGEMENT_OP_LISTTHIRDLEVELNODES_URL = "/deviceManagement/op/listThirdLevelNodes";
	static final String DEVICEMANAGEMENT_OP_LISTTREE_URL = "/deviceManagement/op/listTree";
	static final String DEVICEMANAGEMENT_OP_SAVEDEVICECATEGORYSELECTEDFIELDS_URL = "/deviceManagement/op/saveDeviceCategorySelectedFields";
	static final String DEVICEMANAGEMENT_OP_UPDATEDEVICEROOMSTATUS_URL = "/deviceManagement/op/updateDeviceRoomStatus";
	static final String DEVICEMANAGEMENT_OP_UPDATENODESTATUS_URL = "/deviceManagement/op/updateNodeStatus";
	static final String DEVICEMANAGEMENT_RELATEDEVICECHECKITEMSFROMSTANDARD_URL = "/deviceManagement/relateDeviceCheckItemsFromStandard";
	static final String DEVICEMANAGEMENT_SAVEDEVICECODERULES_URL = "/deviceManagement/saveDeviceCodeRules";
	static final String DEVICEMANAGEMENT_SEARCHABNORMALDEVICE_URL = "/deviceManagement/searchAbnormalDevice";
	static final String DEVICEMANAGEMENT_SEARCHABNORMALEMPLOYEE_URL = "/deviceManagement/searchAbnormalEmployee";
	static final String DEVICEMANAGEMENT_SEARCHABNORMALTASK_URL = "/deviceManagement/searchAbnormalTask";
	static final String DEVICEMANAGEMENT_SEARCHINSPECTIONMONITOR_URL = "/deviceManagement/searchInspectionMonitor";
	static final String DEVICEMANAGEMENT_SEARCHMAINTENANCEDEVICE_URL = "/deviceManagement/searchMaintenanceDevice";
	static final String DEVICEMANAGEMENT_SEARCHMAINTENANCEMONITOR_URL = "/deviceManagement/searchMaintenanceMonitor";
	static final String DEVICEMANAGEMENT_SETTINGDEVICEIMPORTTEMPLATE_URL = "/deviceManagement/settingDeviceImportTemplate";
	/**
	 * DEVICEMANAGEMENT_SHUTDOWNORSTARTINGUPDEVICE_URL and
	 * DEVICEMANAGEMENT_SYNCDEVICECATEGORYTREE_URL are ordered by H against Y after S. The value
	 * keeps its inner capitals (shutDownOrStartingUpDevice), which the name drops.
	 */
	static final String DEVICEMANAGEMENT_SHUTDOWNORSTARTINGUPDEVICE_URL = "/deviceManagement/shutDownOrStartingUpDevice";
	static final String DEVICEMANAGEMENT_SYNCDEVICECATEGORYTREE_URL = "/deviceManagement/syncDeviceCategoryTree";
	static final String DEVICEMANAGEMENT_TAKEDEVICETASKS_URL = "/deviceManagement/takeDeviceTasks";
	static final String DEVICEMANAGEMENT_UPDATEDEVICECATEGORYCAPITALINITIAL_URL = "/deviceManagement/updateDeviceCategoryCapitalInitial";
	static final String DEVICEMANAGEMENT_UPDATEDEVICECHECKITEM_URL = "/deviceManagement/updateDeviceCheckItem";
	static final String DEVICEMANAGEMENT_UPDATEDEVICEINSPECTIONPLAN_URL = "/deviceManagement/updateDeviceInspectionPlan";
	static final String DEVICEMANAGEMENT_UPDATEDEVICEMAINTENANCEPLAN_URL = "/deviceManagement/updateDeviceMaintenancePlan";
	static final String DEVICEMANAGEMENT_UPDATEDEVICEMANAGEMENTSTANDARD_URL = "/deviceManagement/updateDeviceManagementStandard";
	static final String DEVICEMANAGEMENT_UPDATEEQUIPMENTROOM_URL = "/deviceManagement/updateEquipmentRoom";
	static final String DEVICEMANAGEMENT_UPDATEOUTSOURCINGCOMMUNITY_URL = "/deviceManagement/updateOutsourcingCommunity";
	static final String DEVICEMANAGEMENT_UPDATEOUTSOURCINGRECORD_URL = "/deviceManagement/updateOutsourcingRecord";
	static final String DEVICEMANAGEMENT_UPLOADEQUIPMENTROOMCERTIFICATES_URL = "/deviceManagement/uploadEquipmentRoomCertificates";
	/**
	 * Domain paths are under /domain. DOMAIN_LISTALLDOMAINSWITHAUTH_URL precedes
	 * DOMAIN_LISTALLDOMAINS_URL because W sorts before the underscore.
	 */
	static final String DOMAIN_APPLYORGDOMAIN_URL = "/domain/applyOrgDomain";
	static final String DOMAIN_APPROVEDOMAINAPPLICATION_URL = "/domain/approveDomainApplication";
	static final String DOMAIN_GETDOMAINCFG_URL = "/domain/getDomainCfg";
	static final String DOMAIN_GETDOMAININFOBYNAMESPACE_URL = "/domain/getDomainInfoByNamespace";
	static final String DOMAIN_GETDOMAININFO_URL = "/domain/getDomainInfo";
	static final String DOMAIN_ISDOMAINAVAILABLE_URL = "/domain/isDomainAvailable";
	static final String DOMAIN_LISTALLDOMAINSWITHAUTH_URL = "/domain/listAllDomainsWithAuth";
	static final String DOMAIN_LISTALLDOMAINS_URL = "/domain/listAllDomains";
	static final String DOMAIN_LISTDOMAINAPPLICATIONS_URL = "/domain/listDomainApplications";
	static final String DOMAIN_REFUSEDOMAINAPPLICATION_URL = "/domain/refuseDomainApplication";
	static final String DOMAIN_UPDATEDOMAININFO_URL = "/domain/updateDomainInfo";
	static final String DOMAIN_UPDATEDOMAINLOGO_URL = "/domain/updateDomainLogo";
	/**
	 * These are paths under /dz/admin. The DZ_ADMIN_ prefix covers both the four-segment values on
	 * the first thirteen lines here and the three-segment /dz/admin/listDataAuthTags. The number
	 * of underscores in each name tells them apart.
	 */
	static final String DZ_ADMIN_GANGWANYIJIA_CREATEAPARTMENTAPPLYCOMMONQUESTION_URL = "/dz/admin/gangwanyijia/createApartmentApplyCommonQuestion";
	static final String DZ_ADMIN_GANGWANYIJIA_DELETEAPARTMENTAPPLYCOMMONQUESTION_URL = "/dz/admin/gangwanyijia/deleteApartmentApplyCommonQuestion";
	static final String DZ_ADMIN_GANGWANYIJIA_EXPORTAPPLYRECORDS_URL = "/dz/admin/gangwanyijia/exportApplyRecords";
	static final String DZ_ADMIN_GANGWANYIJIA_GETAPARTMENTAPPLYCERTIFICATION_URL = "/dz/admin/gangwanyijia/getApartmentApplyCertification";
	static final String DZ_ADMIN_GANGWANYIJIA_GETAPARTMENTAPPLYCOMMONQUESTION_URL = "/dz/admin/gangwanyijia/getApartmentApplyCommonQuestion";
	static final String DZ_ADMIN_GANGWANYIJIA_GETAPARTMENTAPPLYINFO_URL = "/dz/admin/gangwanyijia/getApartmentApplyInfo";
	static final String DZ_ADMIN_GANGWANYIJIA_GETCHECKINAPARTMENTORIGINID_URL = "/dz/admin/gangwanyijia/getCheckInApartmentOriginId";
	static final String DZ_ADMIN_GANGWANYIJIA_LISTAPARTMENTAPPLYCOMMONQUESTIONS_URL = "/dz/admin/gangwanyijia/listApartmentApplyCommonQuestions";
	static final String DZ_ADMIN_GANGWANYIJIA_LISTAPARTMENTAPPLYINFO_URL = "/dz/admin/gangwanyijia/listApartmentApplyInfo";
	static final String DZ_ADMIN_GANGWANYIJIA_MODIFYAPARTMENTAPPLYCOMMONQUESTIONORDER_URL = "/dz/admin/gangwanyijia/modifyApartmentApplyCommonQuestionOrder";
	static final String DZ_ADMIN_GANGWANYIJIA_SETCHECKINAPARTMENTAPPROUTER_URL = "/dz/admin/gangwanyijia/setCheckInApartmentAppRouter";
	static final String DZ_ADMIN_GANGWANYIJIA_UPDATEAPARTMENTAPPLYCOMMONQUESTION_URL = "/dz/admin/gangwanyijia/updateApartmentApplyCommonQuestion";
	static final String DZ_ADMIN_GANGWANYIJIA_UPLOADAPARTMENTAPPLYCERTIFICATION_URL = "/dz/admin/gangwanyijia/uploadApartmentApplyCertification";
	static final String DZ_ADMIN_LISTDATAAUTHTAGS_URL = "/dz/admin/listDataAuthTags";
	/**
	 * DZ_CANCELUSERIDENTITYINFO_URL and DZ_CREATEUSERIDENTITYINFO_URL are two-segment /dz paths.
	 * They sort after every DZ_ADMIN_ name because A precedes C.
	 */
	static final String DZ_CANCELUSERIDENTITYINFO_URL = "/dz/cancelUserIdentityInfo";
	static final String DZ_CREATEUSERIDENTITYINFO_URL = "/dz/createUserIdentityInfo";
	static final String DZ_CRLAND_LISTPMTASKADDRESS_URL = "/dz/crland/listPmTaskAddress";
	static final String DZ_DATACENTER_JINTUO_ELECTRICENERGYREADINGCALLABCK_URL = "/dz/dataCenter/jintuo/electricEnergyReadingCallabck";
	static final String DZ_ELIVE_EXPORTDELIVERYRECORDS_URL = "/dz/elive/exportDeliveryRecords";
	static final String DZ_ELIVE_GETREDISFETCHTIME_URL = "/dz/elive/getRedisFetchTime";
	static final String DZ_ELIVE_LISTDELIVERYRECORDS_URL = "/dz/elive/listDeliveryRecords";
	static final String DZ_ELIVE_LISTFIXRECORDPERIODS_URL = "/dz/elive/listFixRecordPeriods";
	static final String DZ_ELIVE_LISTSENDERCOMPANYNAMES_URL = "/dz/elive/listSenderCompanyNames";
	static final String DZ_ELIVE_MANUALCHECKEXPRESSRECORD_URL = "/dz/elive/manualCheckExpressRecord";
	static final String DZ_ELIVE_MANUALUPDATEEXPRESSRECORDS_URL = "/dz/elive/manualUpdateExpressRecords";
	static final String DZ_ELIVE_MANUALUPDATEREDISFETCHTIME_URL = "/dz/elive/manualUpdateRedisFetchTime";
	/**
	 * These are three-segment /dz paths. They follow the DZ_ names that end in one segment because
	 * the letters after DZ_ are compared directly.
	 */
	static final String DZ_GANGWANYIJIA_APARTMENTAPPLYRESULTCALLBACK_URL = "/dz/gangwanyijia/apartmentApplyResultCallBack";
	static final String DZ_GANGWANYIJIA_CANCELAPARTMENTAPPLY_URL = "/dz/gangwanyijia/cancelApartmentApply";
	static final String DZ_GANGWANYIJIA_CREATEAPARTMENTAPPLYINFO_URL = "/dz/gangwanyijia/createApartmentApplyInfo";
	static final String DZ_GANGWANYIJIA_GETAPARTMENTAPPLYCERTIFICATION_URL = "/dz/gangwanyijia/getApartmentApplyCertification";
	static final String DZ_GANGWANYIJIA_GETAPARTMENTAPPLYCOMMONQUESTION_URL = "/dz/gangwanyijia/getApartmentApplyCommonQuestion";
	static final String DZ_GANGWANYIJIA_GETAPARTMENTAPPLYINFO_URL = "/dz/gangwanyijia/getApartmentApplyInfo";
	static final String DZ_GANGWANYIJIA_GETAPARTMENTAPPLYSTATUS_URL = "/dz/gangwanyijia/getApartmentApplyStatus";
	static final String DZ_GANGWANYIJIA_LISTAPARTMENTAPPLYCOMMONQUESTIONS_URL = "/dz/gangwanyijia/listApartmentApplyCommonQuestions";
	static final String DZ_GANGWANYIJIA_LISTAPARTMENTAPPLYRECORDS_URL = "/dz/gangwanyijia/listApartmentApplyRecords";
	static final String DZ_GANGWANYIJIA_RESUBMITAPARTMENTAPPLYINFO_URL = "/dz/gangwanyijia/resubmitApartmentApplyInfo";
	static final String DZ_GANGWANYIJIA_TEST_CANCELAPPLY_URL = "/dz/gangwanyijia/test/cancelApply";
	static final String DZ_GANGWANYIJIA_TEST_SAVEAPPLY_URL = "/dz/gangwanyijia/test/saveApply";
	static final String DZ_GANGWANYIJIA_TEST_SENDPHONENOTIFY_URL = "/dz/gangwanyijia/test/sendPhoneNotify";
	static final String DZ_GANGWANYIJIA_TEST_TESTCHECK_URL = "/dz/gangwanyijia/test/testCheck";
	static final String DZ_GANGWANYIJIA_TEST_TESTGETAPPLYINFO_URL = "/dz/gangwanyijia/test/testGetApplyInfo";
	static final String DZ_GANGWANYIJIA_TEST_TESTSTARTUP_URL = "/dz/gangwanyijia/test/testStartUp";
	static final String DZ_GANGWANYIJIA_TEST_UPLOADFILE_URL = "/dz/gangwanyijia/test/uploadFile";
	static final String DZ_GANGWANYIJIA_UPDATEAPARTMENTAPPLYINFO_URL = "/dz/gangwanyijia/updateApartmentApplyInfo";
	static final String DZ_GUOMAO_QUERYSFDELIVERYURL_URL = "/dz/guomao/querySFDeliveryUrl";
	static final String DZ_HUST_AUTH1_URL = "/dz/hust/auth1";
	static final String DZ_HUST_AUTH_URL = "/dz/hust/auth";
	static final String DZ_HUST_SYNCSINGLEUSERINFO_URL = "/dz/hust/syncSingleUserInfo";
	static final String DZ_HUST_TESTSERVICESMS_URL = "/dz/hust/testServiceSms";
	static final String DZ_HUST_TESTSMS_URL = "/dz/hust/testSms";
	static final String DZ_HUST_WXCALLBACK_URL = "/dz/hust/wxCallBack";
	static final String DZ_INNO_ADMIN_CREATEPOPUPADVERTISEMENT_URL = "/dz/inno/admin/createPopupAdvertisement";
	

	/*
	 * API路径常量
	 *
	 */

    String FINANCE_CREATEACCOUNTCODE_URL = "/finance/createAccountCode";
    /**
     * From here the finance constants are bare String declarations and are not in name order. For
     * example, FINANCE_LISTCUSTOMERACCOUNT_URL comes after FINANCE_UPDATECUSTOMERACCOUNT_URL. Look
     * constants up by name; position means nothing to the compiler.
     */
    String FINANCE_CREATECUSTOMERACCOUNT_URL = "/finance/createCustomerAccount";
    String FINANCE_CREATEORUPDATEBANKACCOUNT_URL = "/finance/createOrUpdateBankAccount";
    String FINANCE_DELETEACCOUNTCODE_URL = "/finance/deleteAccountCode";
    String FINANCE_DELETECUSTOMERACCOUNT_URL = "/finance/deleteCustomerAccount";
    String FINANCE_LISTACCOUNTCATEGORY_URL = "/finance/listAccountCategory";
    String FINANCE_LISTACCOUNTCODES_URL = "/finance/listAccountCodes";
    String FINANCE_UPDATEACCOUNTCODE_URL = "/finance/updateAccountCode";
    String FINANCE_UPDATECUSTOMERACCOUNT_URL = "/finance/updateCustomerAccount";
    String FINANCE_LISTCUSTOMERACCOUNT_URL = "/finance/listCustomerAccount";
    String FINANCE_EXPORTACCOUNTCODES_URL = "/finance/exportAccountCodes";
    String FINANCE_EXPORTFINANCIALRECEIVABLEDOCUMNTS_URL = "/finance/exportFinancialReceivableDocumnts";
    String FINANCE_LISTFIANCERECEIPTDOCUMENTSBYCUSTOMER_URL = "/finance/listFianceReceiptDocumentsByCustomer";
    String FINANCE_LISTFIANCERECEIPTDOCUMENTSBYFEE_URL = "/finance/listFianceReceiptDocumentsByFee";
    String FINANCE_LISTFINANCIALRECEIVABLEDOCUMNTS_URL = "/finance/listFinancialReceivableDocumnts";
	
    String FINANCE_VERIFICATIONDOCUMENT_URL = "/finance/verificationDocument";
    String FINANCE_GETVERIFICATIONDOCUMENTBYFEE_URL = "/finance/getVerificationDocumentByFee";
    String FINANCE_LISTSETTLETYPE_URL = "/finance/listSettleType";
    String FINANCE_LISTCHARGINGITEMS_URL = "/finance/listChargingItems";
    String FINANCE_LISTBANKACCOUNT_URL = "/finance/listBankAccount";
    String FINANCE_EXPORTRECEIPTDOCUMENTBYFEE_URL = "/finance/exportReceiptDocumentByFee";
    String FINANCE_LISTVERIFICATIONDOCUMENTSBYFEE_URL = "/finance/listVerificationDocumentsByFee";
    String FINANCE_EXPORTVERIFICATIONDOCUMENTSBYFEE_URL = "/finance/exportVerificationDocumentsByFee";
    String FINANCE_LISTVERIFICATIONDOCUMENTSBYCUSTOMER_URL = "/finance/listVerificationDocumentsByCustomer";
    String FINANCE_GETVERIFICATIONDOCUMENTBYCUSTOMER_URL = "/finance/getVerificationDocumentByCustomer";
    String FINANCE_EXPORTVERIFICATIONDOCUMENTSBYCUSTOMER_URL = "/finance/exportVerificationDocumentsByCustomer";
    /**
     * This /generalFormV2 path sits among the /finance entries. Its group is given by the
     * GENERALFORMV2_ prefix of the name and the first segment of the value, not by its position.
     * Two more such entries appear a little further down, and the rest follow the /forum
     * constants.
     */
    String GENERALFORMV2_CHECKGENERALFORMLIMIT_URL = "/generalFormV2/checkGeneralFormLimit";
    String FINANCE_EXPORTRECEIPTDOCUMENTBYCUSTOMER_URL = "/finance/exportReceiptDocumentByCustomer";
    String FINANCE_GETRECEIPTDOCUMENTDETAIL_URL = "/finance/getReceiptDocumentDetail";
    String FINANCE_LISTFIANCEADVANCERECEIPTDOCUMENTSBYFEE_URL = "/finance/listFianceAdvanceReceiptDocumentsByFee";
    String FINANCE_EXPORTADVANCERECEIPTDOCUMENTBYFEE_URL = "/finance/exportAdvanceReceiptDocumentByFee";
    String FINANCE_LISTFIANCEADVANCERECEIPTDOCUMENTSBYCUSTOMER_URL = "/finance/listFianceAdvanceReceiptDocumentsByCustomer";
    String FINANCE_EXPORTADVANCERECEIPTDOCUMENTBYCUSTOMER_URL = "/finance/exportAdvanceReceiptDocumentByCustomer";
    String FINANCE_GETADVANCEDOCUMENTDETAIL_URL = "/finance/getAdvanceDocumentDetail";
    String FINANCE_LISTACCORDRECEIVABLEDOCUMNTS_URL = "/finance/listAccordReceivableDocumnts";
    String FINANCE_LISTCUSTOMERNAMES_URL = "/finance/listCustomerNames";
    String FINANCE_LISTDOCUMNTNAMES_URL = "/finance/listDocumntNames";
    String FINANCE_GETRECEIVABLEDOCUMENT_URL = "/finance/getReceivableDocument";
    String FINANCE_TESTYSDOCKING_URL = "/finance/testYSDocking";
    String FINANCE_TESTYSDOCKINGBASIC_URL = "/finance/testYSDockingBasic";
    String FINANCE_TESTYSDOCKING1_URL = "/finance/testYSDocking1";
    String FINANCE_TESTYSDOCKING2_URL = "/finance/testYSDocking2";
    String FINANCE_CREATEORUPDATEDOCKINGCONFIG_URL = "/finance/createOrUpdateDockingConfig";
    String FINANCE_GETDOCKINGCONFIG_URL = "/finance/getDockingConfig";
    String FINANCE_LISTACCOUNTSETNAMES_URL = "/finance/listAccountSetNames";
    String FINANCE_CREATEDOCKINGSYSTEMINFO_URL = "/finance/createDockingSystemInfo";
    String FINANCE_DELETEDOCKINGSYSTEMINFO_URL = "/finance/deleteDockingSystemInfo";
    String FINANCE_LISTDOCKINGSYSTEMINFOS_URL = "/finance/listDockingSystemInfos";
    String FINANCE_GETIMPORTINVOICEDTEMPLATE_URL = "/finance/getImportInvoicedTemplate";
    String FINANCE_IMPORTFINANCEINVOICED_URL = "/finance/importFinanceInvoiced";
    String GENERALFORMV2_DOFORMMIRROR_URL = "/generalFormV2/doFormMirror";
    String GENERALFORMV2_EXPORTGENERALFORMTEMPLATE_URL = "/generalFormV2/exportGeneralFormTemplate";
    String FINANCE_INITACCOUNTCODES_URL = "/finance/initAccountCodes";
    String FINANCE_IMPORTACCOUNTCODES_URL = "/finance/importAccountCodes";
    /**
     * FINANCE_GENERATEVOUCHERS_URL and the voucher constants below are each two-segment /finance
     * literals. Similar names such as FINANCE_GETFINANCEVOUCHER_URL and
     * FINANCE_LISTFINANCEVOUCHERS_URL hold unrelated strings.
     */
    String FINANCE_GENERATEVOUCHERS_URL = "/finance/generateVouchers";
    String FINANCE_GETCURRENTACCOUNTPERIOD_URL = "/finance/getCurrentAccountPeriod";
    String FINANCE_CREATEACCOUNTPERIOD_URL = "/finance/createAccountPeriod";
    String FINANCE_GETFINANCEACCOUNTITEM_URL = "/finance/getFinanceAccountItem";
    String FINANCE_UPDATEFINANCEACCOUNTITEM_URL = "/finance/updateFinanceAccountItem";
    String FINANCE_CREATEFINANCEACCOUNTITEM_URL = "/finance/createFinanceAccountItem";
    String FINANCE_DELETEFINANCEACCOUNTITEM_URL = "/finance/deleteFinanceAccountItem";
    String FINANCE_LISTFINANCEACCOUNTITEMS_URL = "/finance/listFinanceAccountItems";
    String FINANCE_IMPORTFINANCEACCOUNTITEMS_URL = "/finance/importFinanceAccountItems";
    String FINANCE_EXPORTFINANCEACCOUNTITEMS_URL = "/finance/exportFinanceAccountItems";
    String FINANCE_GETFINANCEACCOUNTTYPE_URL = "/finance/getFinanceAccountType";
    String FINANCE_DELETEFINANCEACCOUNTTYPE_URL = "/finance/deleteFinanceAccountType";
    String FINANCE_UPDATEFINANCEACCOUNTTYPE_URL = "/finance/updateFinanceAccountType";
    String FINANCE_LISTFINANCEACCOUNTTYPES_URL = "/finance/listFinanceAccountTypes";
    String FINANCE_CREATEFINANCEACCOUNTTYPE_URL = "/finance/createFinanceAccountType";
    String FINANCE_GETBASECONFIG_URL = "/finance/getBaseConfig";
    String FINANCE_CREATEORUPDATEFINANCEBASECONFIG_URL = "/finance/createOrUpdateFinanceBaseConfig";
    String FINANCE_DELETEFINANCEVOUCHERFORM_URL = "/finance/deleteFinanceVoucherForm";
    String FINANCE_LISTFINANCEVOUCHERFORMS_URL = "/finance/listFinanceVoucherForms";
    String FINANCE_CREATEORUPDATEFINANCEVOUCHERFORM_URL = "/finance/createOrUpdateFinanceVoucherForm";
    String FINANCE_GETFINANCEVOUCHERFORM_URL = "/finance/getFinanceVoucherForm";
    String FINANCE_UPDATEFINANCEVOUCHERFORMDEFAULT_URL = "/finance/updateFinanceVoucherFormDefault";
    String FINANCE_GETINITFINANCEDATA_URL = "/finance/getInitFinanceData";
    String FINANCE_LISTFINANCESYNCHRONIZERECORDS_URL = "/finance/listFinanceSynchronizeRecords";
    String FINANCE_GETFINANCESYNCHRONIZERECORD_URL = "/finance/getFinanceSynchronizeRecord";
    String FINANCE_UPDATEFINANCEVOUCHERSYNCHRONIZERECORD_URL = "/finance/updateFinanceVoucherSynchronizeRecord";
    String FINANCE_SYNCFINANCEVOUCHERS_URL = "/finance/syncFinanceVouchers";
    String FINANCE_CREATEFINANCEVOUCHERSYNCHRONIZERECORD_URL = "/finance/createFinanceVoucherSynchronizeRecord";
    String FINANCE_UPDATECUSTOMDEFINECONFIG_URL = "/finance/updateCustomDefineConfig";
    String FINANCE_CREATEFINANCEVOUCHER_URL = "/finance/createFinanceVoucher";
    String FINANCE_GETFINANCEVOUCHER_URL = "/finance/getFinanceVoucher";
    String FINANCE_UPDATEFINANCEVOUCHER_URL = "/finance/updateFinanceVoucher";
    String FINANCE_DELETEFINANCEVOUCHER_URL = "/finance/deleteFinanceVoucher";
    /**
     * FINANCE_GETCURRENTVOUCHERTAGNUM_URL and FINANCE_GETDEFAULTVOUCHERTAG_URL start the tag
     * group, which is not sorted internally.
     */
    String FINANCE_GETCURRENTVOUCHERTAGNUM_URL = "/finance/getCurrentVoucherTagNum";
    String FINANCE_GETDEFAULTVOUCHERTAG_URL = "/finance/getDefaultVoucherTag";
    String FINANCE_DELETEFINANCEVOUCHERTAG_URL = "/finance/deleteFinanceVoucherTag";
    String FINANCE_UPDATEFINANCEVOUCHERTAG_URL = "/finance/updateFinanceVoucherTag";
    String FINANCE_GETFINANCEVOUCHERTAG_URL = "/finance/getFinanceVoucherTag";
    String FINANCE_LISTFINANCEVOUCHERTAGS_URL = "/finance/listFinanceVoucherTags";
    String FINANCE_CREATEFINANCEVOUCHERTAG_URL = "/finance/createFinanceVoucherTag";
    String FINANCE_GETVOUCHERENABLESTATUS_URL = "/finance/getVoucherEnableStatus";
    String FINANCE_LISTFINANCEVOUCHERS_URL = "/finance/listFinanceVouchers";
    String FINANCE_EXPORTFINANCEVOUCHERS_URL = "/finance/exportFinanceVouchers";
    String FINANCE_EXPORTERRORSYNCHRONIZERESULT_URL = "/finance/exportErrorSynchronizeResult";
    String FINANCE_FINDCOMPLETEACCOUNTCODE_URL = "/finance/findCompleteAccountCode";
    String FINANCE_FINDTASKBYID_URL = "/finance/findTaskById";

    /**
     * Fixed asset paths use the first segment fixedAsset, upper-cased to FIXEDASSET. This short
     * run is in ascending name order.
     */
    String FIXEDASSET_BATCHDELETEFIXEDASSET_URL = "/fixedAsset/batchDeleteFixedAsset";
    String FIXEDASSET_BATCHMAINTAINSTATUS_URL = "/fixedAsset/batchMaintainStatus";
    String FIXEDASSET_BATCHUPDATEFIXEDASSET_URL = "/fixedAsset/batchUpdateFixedAsset";
    String FIXEDASSET_CLEARPRIVILEGECACHE_URL = "/fixedAsset/clearPrivilegeCache";
    String FIXEDASSET_CREATEFIXEDASSETCATEGORY_URL = "/fixedAsset/createFixedAssetCategory";
    String FIXEDASSET_CREATEORUPDATEFIXEDASSET_URL = "/fixedAsset/createOrUpdateFixedAsset";
    String FIXEDASSET_DELETEFIXEDASSETCATEGORY_URL = "/fixedAsset/deleteFixedAssetCategory";
    String FIXEDASSET_DELETEFIXEDASSET_URL = "/fixedAsset/deleteFixedAsset";
    String FIXEDASSET_EXPORTIMPORTFILEFAILRESULTS_URL = "/fixedAsset/exportImportFileFailResults";
    String FIXEDASSET_GETFIXEDASSETDETAIL_URL = "/fixedAsset/getFixedAssetDetail";
    String FIXEDASSET_GETFIXEDASSETOPERATIONLOGS_URL = "/fixedAsset/getFixedAssetOperationLogs";
    String FIXEDASSET_GETFIXEDASSETSSTATISTIC_URL = "/fixedAsset/getFixedAssetsStatistic";
    String FIXEDASSET_GETIMPORTFIXEDASSETSRESULT_URL = "/fixedAsset/getImportFixedAssetsResult";
    String FIXEDASSET_IMPORTFIXEDASSETS_URL = "/fixedAsset/importFixedAssets";
    String FIXEDASSET_LISTFIXEDASSETCATEGORIES_URL = "/fixedAsset/listFixedAssetCategories";
    String FIXEDASSET_LISTFIXEDASSETDICTIONARIES_URL = "/fixedAsset/listFixedAssetDictionaries";
    String FIXEDASSET_LISTFIXEDASSETS_URL = "/fixedAsset/listFixedAssets";
    String FIXEDASSET_TRANSFERASSETQRCODE_URL = "/fixedAsset/transferAssetQrcode";
    String FIXEDASSET_UPDATEFIXEDASSETCATEGORY_URL = "/fixedAsset/updateFixedAssetCategory";

    /**
     * The two /fleamarket entries list update before post. The order is irrelevant to the
     * compiler.
     */
    String FLEAMARKET_UPDATE_URL = "/fleamarket/update";
    String FLEAMARKET_POST_URL = "/fleamarket/post";

    /**
     * Flow paths are under /flow. FLOW_GETFLOWCASEDETAILBYIDV2_URL and
     * FLOW_GETFLOWCASEDETAILBYID_URL each hold their own value, and this run is not sorted.
     */
    String FLOW_SEARCHFLOWCASES_URL = "/flow/searchFlowCases";
    String FLOW_GETFLOWCASECOUNT_URL = "/flow/getFlowCaseCount";
    String FLOW_GETFLOWCASEBRIEF_URL = "/flow/getFlowCaseBrief";
    String FLOW_GETFLOWCASEDETAILBYID_URL = "/flow/getFlowCaseDetailById";
    String FLOW_GETFLOWCASEDETAILFORPRINT_URL = "/flow/getFlowCaseDetailForPrint";
    String FLOW_GETFLOWCASEDETAILBYIDV2_URL = "/flow/getFlowCaseDetailByIdV2";
    String FLOW_GETFLOWCASETRACK_URL = "/flow/getFlowCaseTrack";
    String FLOW_GETFLOWCASETRACKWITHFORMVALUE_URL = "/flow/getFlowCaseTrackWithFormValue";
    String FLOW_GETFORMVALUEBYNODETRACK_URL = "/flow/getFormValueByNodeTrack";
    String FLOW_SEARCHFLOWOPERATELOGS_URL = "/flow/searchFlowOperateLogs";


    /**
     * The first segment flowstatistics is a different path root from flow, so FLOWSTATISTICS_
     * names are not /flow paths despite the shared letters. The /flow entries resume after this
     * group.
     */
    String FLOWSTATISTICS_FINDFLOWVERSION_URL = "/flowstatistics/findFlowVersion";
    String FLOWSTATISTICS_STATISTICSBYNODES_URL = "/flowstatistics/statisticsByNodes";
    String FLOWSTATISTICS_EXPORTSTATISTICSBYNODES_URL = "/flowstatistics/exportStatisticsByNodes";
    String FLOWSTATISTICS_STATISTICSBYLANES_URL = "/flowstatistics/statisticsByLanes";
    String FLOWSTATISTICS_STATISTICSHANLDELOG_URL = "/flowstatistics/statisticsHanldeLog";
    String FLOWSTATISTICS_GETFLOWVERSIONCYCLE_URL = "/flowstatistics/getFlowVersionCycle";

    /**
     * This is the second part of the /flow constants. Splitting FLOW_ names around the
     * /flowstatistics group has no effect on their values.
     */
    String FLOW_LISTNEXTBRANCHES_URL = "/flow/listNextBranches";
    String FLOW_LISTMODULES_URL = "/flow/listModules";
    String FLOW_GETSUPERVISORINFLOWCASE_URL = "/flow/getSupervisorInFlowCase";
    String FLOW_UPDATESUPERVISORINFLOWCASE_URL = "/flow/updateSupervisorInFlowCase";
    String FLOW_GETEVALUATEINFO_URL = "/flow/getEvaluateInfo";
    String FLOW_POSTEVALUATE_URL = "/flow/postEvaluate";
    String FLOW_LISTAHEADFLOWNODES_URL = "/flow/listAheadFlowNodes";
    String FLOW_GETSUBJECTBYID_URL = "/flow/getSubjectById";
    String FLOW_POSTSUBJECT_URL = "/flow/postSubject";
    String FLOW_LISTSELECTUSERS_URL = "/flow/listSelectUsers";
    String FLOW_LISTFLOWSERVICETYPES_URL = "/flow/listFlowServiceTypes";
    String FLOW_DELETEFLOWCASE_URL = "/flow/deleteFlowCase";
    String FLOW_FIREBUTTON_URL = "/flow/fireButton";
    String FLOW_GETCURRENTNODEFORMFIELDS_URL = "/flow/getCurrentNodeFormFields";
    String FLOW_GETCURRENTNODEFORM_URL = "/flow/getCurrentNodeForm";
    String FLOW_LISTBUTTONPROCESSORSELECTIONS_URL = "/flow/listButtonProcessorSelections";
    String FLOW_TESTCASE_URL = "/flow/testCase";

    /**
     * Forum paths are under /forum, two segments each, in ascending name order within this run.
     */
    String FORUM_CANCELLIKETOPIC_URL = "/forum/cancelLikeTopic";
    String FORUM_CHECKFORUMMODULEAPPADMIN_URL = "/forum/checkForumModuleAppAdmin";
    String FORUM_CHECKUSERPOSTSTATUS_URL = "/forum/checkUserPostStatus";
    String FORUM_DELETECOMMENT_URL = "/forum/deleteComment";
    String FORUM_DELETETOPIC_URL = "/forum/deleteTopic";
    String FORUM_FINDDEFAULTFORUM_URL = "/forum/findDefaultForum";
    String FORUM_FINDFORUMCATEGORY_URL = "/forum/findForumCategory";
    String FORUM_GETFORUMSETTING_URL = "/forum/getForumSetting";
    String FORUM_GETINTERACTSETTING_URL = "/forum/getInteractSetting";
    String FORUM_GETOPTIONALSERVICETYPES_URL = "/forum/getOptionalServiceTypes";
    String FORUM_GETPREVIEWTOPIC_URL = "/forum/getPreviewTopic";
    String FORUM_GETTOPIC_URL = "/forum/getTopic";
    String FORUM_INCREASEPOSTVIEWCOUNT_URL = "/forum/increasePostViewCount";
    String FORUM_LIKETOPIC_URL = "/forum/likeTopic";
    String FORUM_LISTFORUMCATEGORY_URL = "/forum/listForumCategory";
    String FORUM_LISTFORUMSERVICETYPES_URL = "/forum/listForumServiceTypes";
    String FORUM_LISTTOPICCOMMENTS_URL = "/forum/listTopicComments";
    String FORUM_LISTTOPICSBYFORUMENTRYID_URL = "/forum/listTopicsByForumEntryId";
    String FORUM_LISTTOPICS_URL = "/forum/listTopics";
    String FORUM_LISTTOPICTAGS_URL = "/forum/listTopicTags";
    String FORUM_LISTUSERRELATEDTOPICS_URL = "/forum/listUserRelatedTopics";
    String FORUM_MAKETOP_URL = "/forum/makeTop";
    String FORUM_NEWCOMMENT_URL = "/forum/newComment";
    String FORUM_NEWTOPIC_URL = "/forum/newTopic";
    String FORUM_POSTTOPIC_URL = "/forum/postTopic";
    String FORUM_PUBLISHTOPIC_URL = "/forum/publishTopic";
    String FORUM_QUERYTOPICSBYCATEGORY_URL = "/forum/queryTopicsByCategory";
    String FORUM_QUERYTOPICSBYENTITYANDCATEGORY_URL = "/forum/queryTopicsByEntityAndCategory";
    String FORUM_SEARCH_URL = "/forum/search";
    String FORUM_STICKPOST_URL = "/forum/stickPost";
    String FORUM_SYNCTEST_URL = "/forum/syncTest";
    String FORUM_UPDATEFORUMSETTING_URL = "/forum/updateForumSetting";
    String FORUM_UPDATEFREESTUFF_URL = "/forum/updateFreeStuff";
    String FORUM_UPDATEINTERACTSETTING_URL = "/forum/updateInteractSetting";
    String FORUM_UPDATELOSTANDFOUND_URL = "/forum/updateLostAndFound";
    String FORUM_UPDATETOPIC_URL = "/forum/updateTopic";
    String FORUM_UPDATEUSEDANDRENTAL_URL = "/forum/updateUsedAndRental";

    /**
     * GENERALFORMV2DUMP_ and GENERALFORMV2_ come from different first segments, generalFormV2Dump
     * and generalFormV2. The camel-case boundary disappears in the name, so only the position of
     * the first underscore separates them.
     */
    String GENERALFORMV2DUMP_EXPORTFORM_URL = "/generalFormV2Dump/exportForm";
    String GENERALFORMV2DUMP_IMPORTFORM_URL = "/generalFormV2Dump/importForm";
    String GENERALFORMV2_DATAMIGRATIONFORIMPORTVALUEDETAILS_URL = "/generalFormV2/dataMigrationForImportValueDetails";
    String GENERALFORMV2_DELETEGENERALFORMVALUES_URL = "/generalFormV2/deleteGeneralFormValues";
    String GENERALFORMV2_DELETEUSERIMPORTGENERALFORMVALUES_URL = "/generalFormV2/deleteUserImportGeneralFormValues";
    String GENERALFORMV2_DISABLEPROJECTCUSTOM_URL = "/generalFormV2/disableProjectCustom";
    String GENERALFORMV2_ENABLEPROJECTCUSTOM_URL = "/generalFormV2/enableProjectCustom";
    String GENERALFORMV2_GETGENERALFORMBYIDWITHBUSINESSDATA_URL = "/generalFormV2/getGeneralFormByIdWithBusinessData";
    String GENERALFORMV2_GETGENERALFORMFILTERUSERMAPPING_URL = "/generalFormV2/getGeneralFormFilterUserMapping";

	
	/**
	 * These are paths under /invitedCustomer, with the camel-cased first segment upper-cased to
	 * INVITEDCUSTOMER.
	 */
	String INVITEDCUSTOMER_CREATEINVESTMENT_URL = "/invitedCustomer/createInvestment";
	String INVITEDCUSTOMER_DELETEINVESTMENT_URL = "/invitedCustomer/deleteInvestment";
	
	String INVITEDCUSTOMER_LISTINVESTMENT_URL = "/invitedCustomer/listInvestment";
	String INVITEDCUSTOMER_IMPORTINVESTMENTENTERPRISEDATA_URL = "/invitedCustomer/importInvestmentEnterpriseData";
	String INVITEDCUSTOMER_EXPORTINVITEDCUSTOMER_URL  = "/invitedCustomer/exportInvitedCustomer";
	String INVITEDCUSTOMER_VIEWINVITEDCUSTOMERDETAIL_URL = "/invitedCustomer/viewInvitedCustomerDetail";
	
	String INVITEDCUSTOMER_EXPORTCUSTOMERSTATISTIC_URL = "/invitedCustomer/exportCustomerStatistic";
	String INVITEDCUSTOMER_TESTCUSTOMERSTATISTIC_URL = "/invitedCustomer/testCustomerStatistic";
	/**
	 * The statistic query paths form a grid: Daily or Monthly, with or without Total, and with or
	 * without Now, as in INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICMONTHLYTOTALNOW_URL. All eight
	 * combinations are present, plus a plain ...STATISTICTOTAL, and each is a separate literal.
	 */
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICDAILY_URL = "/invitedCustomer/queryCustomerStatisticDaily";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICMONTHLY_URL = "/invitedCustomer/queryCustomerStatisticMonthly";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICDAILYTOTAL_URL = "/invitedCustomer/queryCustomerStatisticDailyTotal";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICMONTHLYTOTAL_URL = "/invitedCustomer/queryCustomerStatisticMonthlyTotal";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICTOTAL_URL = "/invitedCustomer/queryCustomerStatisticTotal";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICDAILYNOW_URL = "/invitedCustomer/queryCustomerStatisticDailyNow";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICMONTHLYNOW_URL = "/invitedCustomer/queryCustomerStatisticMonthlyNow";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICDAILYTOTALNOW_URL = "/invitedCustomer/queryCustomerStatisticDailyTotalNow";
	String INVITEDCUSTOMER_QUERYCUSTOMERSTATISTICMONTHLYTOTALNOW_URL = "/invitedCustomer/queryCustomerStatisticMonthlyTotalNow";
	String INVITEDCUSTOMER_UPDATEINVESTMENT_URL = "/invitedCustomer/updateInvestment";
	String INVITEDCUSTOMER_GIVEUPINVITEDCUSTOMER_URL="/invitedCustomer/giveUpInvitedCustomer";
	String INVITEDCUSTOMER_SIGNCUSTOMERDATATOTHIRD_URL="/invitedCustomer/signCustomerDataToThird";
	String INVITEDCUSTOMER_LISTCOMMUNITYUSERRELATEDTRACKUSERS_URL="/invitedCustomer/listCommunityUserRelatedTrackUsers";
	String INVITEDCUSTOMER_LISTADDRESSDETAILBYREQUIREMENTID_URL="/invitedCustomer/listAddressDetailByRequirementId";
	
	String INVITEDCUSTOMER_INITCUSTOMERSTATUSTODB_URL="/invitedCustomer/initCustomerStatusToDB";
	
	String JINDI_FETCHDATA_URL = "/jindi/fetchData";
	
	/**
	 * Message paths are under /message. These declarations omit spaces around =, which Java
	 * ignores.
	 */
	String MESSAGE_PERSISTMESSAGE_URL="/message/persistMessage";
	String MESSAGE_USERGETBADGECOUNTER_URL="/message/userGetBadgeCounter";
	String MESSAGE_NAMESPACECHECKINVALIDMESSAGE_URL="/message/namespaceCheckInvalidMessage";
	String MESSAGE_USERCHECKINVALIDMESSAGE_URL="/message/userCheckInvalidMessage";
	String MESSAGE_SYNCMESSAGERECORD_URL="/message/syncMessageRecord";
	String MESSAGE_SEARCHMESSAGERECORD_URL="/message/searchMessageRecord";
	String MESSAGE_SEARCHMESSAGERECORDBYINDEXID_URL="/message/searchMessageRecordByIndexId";
	String MESSAGE_COMMUNITYCHECKINVALIDMESSAGE_URL="/message/communityCheckInvalidMessage";
	String MESSAGE_SENDMSGBYTYPE_URL="/message/sendMsgByType";
	String MESSAGE_PUSHMESSAGETOADMINANDBUSINESSCONTACTS_URL="/message/pushMessageToAdminAndBusinessContacts";
	
	/**
	 * MESSAGETEST_ and MESSAGEPROMPT_ names come from the first segments messagetest and
	 * messagePrompt, which are roots separate from /message.
	 */
	String MESSAGETEST_TESTWECHATMSG_URL="/messagetest/testWechatMsg";
	String MESSAGETEST_TESTMSGBYTYPE_URL="/messagetest/testMsgByType";
	String MESSAGEPROMPT_GETMESSAGEPUSHOPENPROMPTURL_URL="/messagePrompt/getMessagePushOpenPromptUrl";
	
	String LOCALE_GETLOCALIZEDSTRING_URL="/locale/getLocalizedString";
	
	String LOGUPLOAD_UPLOADAPPLOG_URL="/logUpload/uploadAppLog";
	
	String LAUNCHAD_GETLAUNCHAD_URL="/launchad/getLaunchad";
	
	String LINK_FINDLINKBYID_URL="/link/findLinkById";
	
	String JOURNAL_GETJOURNAL_URL="/journal/getJournal";
	String JOURNAL_CREATEJOURNAL_URL="/journal/createJournal";
	String JOURNAL_UPDATEJOURNAL_URL="/journal/updateJournal";
	String JOURNAL_DELETEJOURNAL_URL="/journal/deleteJournal";
	String JOURNAL_LISTJOURNALS_URL="/journal/listJournals";
	String JOURNAL_UPDATEJOURNALCONFIG_URL="/journal/updateJournalConfig";
	String JOURNAL_GETJOURNALCONFIG_URL="/journal/getJournalConfig";
	
	/**
	 * Menu paths are under /menu. Digits in names such as MENU_INITMENU4NEWNAMESPACE_URL are legal
	 * because they are not the first character of the identifier, and the value carries the same
	 * digit.
	 */
	String MENU_ALLOCATEPARKMENUNODEID_URL="/menu/allocateParkMenuNodeId";
	String MENU_INITMENU4NEWNAMESPACE_URL="/menu/initMenu4NewNamespace";
	String MENU_INITPARKMENUTREE_URL="/menu/initParkMenuTree";
	String MENU_GETPARKMENUTREE_URL="/menu/getParkMenuTree";
	String MENU_GETPARKMENUTREE4EDIT_URL="/menu/getParkMenuTree4Edit";
	String MENU_SAVEPARKMENUTREE_URL="/menu/saveParkMenuTree";
	String MENU_SORTMENUTREE_URL="/menu/sortMenuTree";
	String MENU_LISTMENUFORPCENTRYSERVICES_URL="/menu/listMenuForPcEntryServices";
	String MENU_LISTMENUFORPCENTRY_URL="/menu/listMenuForPcEntry";
	String MENU_LISTUSERAPPCATEGORY_URL="/menu/listUserAppCategory";
	String MENU_TREEWEBMENUS_URL="/menu/treeWebMenus";
	String MENU_LISTUSERRELATEDWEBMENUS_URL="/menu/listUserRelatedWebMenus";
	String MENU_GETPARKMENUTREEMODE_URL="/menu/getParkMenuTreeMode";
	String MENU_UPDATEPARMENUTREEMODE_URL="/menu/updateParMenuTreeMode";
	String MENU_GETTREEWEBMENUSBYNAMESPACE_URL="/menu/getTreeWebMenusByNamespace";
	String MENU_UPDATEMENUSCOPESBYNAMESPACE_URL="/menu/updateMenuScopesByNamespace";
	String MENU_SAVEFRIENDLYLINKS_URL="/menu/saveFriendlyLinks";
	String MENU_GETFRIENDLYLINKS_URL="/menu/getFriendlyLinks";
	
	String MEWEBMENU_LISTMEWEBMENUS_URL="/mewebmenu/listMeWebMenus";
	
	/**
	 * This is the first part of the /module constants. The rest follow the mini-program entries
	 * further down, declared public static final and in name order.
	 */
	String MODULE_CHECKMODULEMANAGE_URL="/module/checkModuleManage";
	String MODULE_ASSIGNMENTSERVICEMODULE_URL="/module/assignmentServiceModule";
	String MODULE_CHANGESERVICEMODULEENTRYCATEGORY_URL="/module/changeServiceModuleEntryCategory";
	String MODULE_CHANGESERVICEMODULEAPPENTRYCATEGORY_URL="/module/changeServiceModuleAppEntryCategory";
	String MODULE_CHECKUSERRELATEDPROJECTALLFLAG_URL="/module/checkUserRelatedProjectAllFlag";
	String MODULE_CREATEAPPCATEGORY_URL="/module/createAppCategory";
	
	/**
	 * Three distinct first segments share the LAUNCHPAD letters: launchpadbase, launchPadConfig
	 * and launchpad. The names LAUNCHPADBASE_, LAUNCHPADCONFIG_ and LAUNCHPAD_ keep them apart
	 * only by where the first underscore falls, so LAUNCHPADBASE_LISTALLAPPS_URL and
	 * LAUNCHPAD_LISTALLAPPS_URL are different paths.
	 */
	String LAUNCHPADBASE_UPDATEUSERAPPS_URL="/launchpadbase/updateUserApps";
	String LAUNCHPADBASE_UPDATEUSERITEMGROUPS_URL="/launchpadbase/updateUserItemGroups";
	String LAUNCHPADBASE_LISTALLAPPS_URL="/launchpadbase/listAllApps";
	String LAUNCHPADBASE_RESETUSERAPPS_URL="/launchpadbase/resetUserApps";
	String LAUNCHPADBASE_LISTWORKPLATFORMAPPS_URL="/launchpadbase/listWorkPlatformApps";
	String LAUNCHPADBASE_SAVEWORKPLATFORMAPPS_URL="/launchpadbase/saveWorkPlatformApps";
	String LAUNCHPADBASE_UPDATEWORKPLATFORMAPPS_URL="/launchpadbase/updateWorkPlatformApps";
	String LAUNCHPADBASE_UPDATEWORKPLATFORMAPPSSORT_URL="/launchpadbase/updateWorkPlatformAppsSort";
	String LAUNCHPADBASE_GETLAUNCHPADLAYOUT_URL="/launchpadbase/getLaunchPadLayout";
	String LAUNCHPADBASE_LISTALLLAUNCHPADAPPS_URL="/launchpadbase/listAllLaunchPadApps";
	String LAUNCHPADBASE_LISTBANNERS_URL="/launchpadbase/listBanners";
	String LAUNCHPADBASE_LISTBIZACTIVITIES_URL="/launchpadbase/listBizActivities";
	String LAUNCHPADBASE_LISTBULLETINSCARDS_URL="/launchpadbase/listBulletinsCards";
	String LAUNCHPADBASE_LISTLAUNCHPADAPPS_URL="/launchpadbase/listLaunchPadApps";
	String LAUNCHPADBASE_LISTOPPUSHCARDS_URL="/launchpadbase/listOPPushCards";	
	
	String LAUNCHPADCONFIG_UPDATELAUNCHPADCONFIG_URL="/launchPadConfig/updateLaunchPadConfig";
	String LAUNCHPADCONFIG_FINDLAUNCHPADCONFIG_URL="/launchPadConfig/findLaunchPadConfig";
	String LAUNCHPADCONFIG_DELETELAUNCHPADCONFIG_URL="/launchPadConfig/deleteLaunchPadConfig";	
	
	/**
	 * These are paths under /launchpad. Several final segments repeat ones under /launchpadbase
	 * (updateUserApps, getLaunchPadLayout, listAllApps) with a different first segment.
	 */
	String LAUNCHPAD_UPDATEUSERAPPS_URL="/launchpad/updateUserApps";
	String LAUNCHPAD_GETWORKPLATFORMLAYOUT_URL="/launchpad/getWorkPlatformLayout";
	String LAUNCHPAD_GETLAUNCHPADLAYOUT_URL="/launchpad/getLaunchPadLayout";
	String LAUNCHPAD_GETLASTLAUNCHPADLAYOUTBYVERSIONCODE_URL="/launchpad/getLastLaunchPadLayoutByVersionCode";
	String LAUNCHPAD_USERDEFINEDLAUNCHPAD_URL="/launchpad/userDefinedLaunchPad";
	String LAUNCHPAD_DELETELAUNCHPADBYID_URL="/launchpad/deleteLaunchPadById";
	String LAUNCHPAD_GETLAUNCHPADITEMS_URL="/launchpad/getLaunchPadItems";
	String LAUNCHPAD_GETLAUNCHPADITEMBYID_URL="/launchpad/getLaunchPadItemById";
	String LAUNCHPAD_GETSERVICEMARKETLAYOUT_URL="/launchpad/getServiceMarketLayout";
	String LAUNCHPAD_LISTALLAPPS_URL="/launchpad/listAllApps";	
	String LAUNCHPAD_LISTITEMSERVICECATEGRIES_URL="/launchpad/listItemServiceCategries";	
	String LAUNCHPAD_GETSINGLEROUTERBYAPPID_URL="/launchpad/getSingleRouterByAppId";
	
	/**
	 * Meeting paths are under /meeting and are not sorted. The tabs after some semicolons are
	 * whitespace only.
	 */
	String MEETING_GETMEETINGRESERVATIONSIMPLEINFOBYTIMEUNIT_URL="/meeting/getMeetingReservationSimpleInfoByTimeUnit";
	String MEETING_UPDATEMEETINGRESERVATION_URL="/meeting/updateMeetingReservation";
	String MEETING_SEARCHMEETINGEQUIPMENTS_URL="/meeting/searchMeetingEquipments";
	String MEETING_SAVECURRENTMEETING2TEMPLATE_URL="/meeting/saveCurrentMeeting2Template";
	String MEETING_MEETINGRESERVATIONLOCKTIME_URL="/meeting/meetingReservationLockTime";
	String MEETING_LISTMYUNFINISHEDMEETINGS_URL="/meeting/listMyUnfinishedMeetings";
	String MEETING_LISTMYMEETINGTEMPLATES_URL="/meeting/listMyMeetingTemplates";
	String MEETING_LISTMYMEETINGS_URL="/meeting/listMyMeetings";
	String MEETING_LISTMYMEETINGRECORDS_URL="/meeting/listMyMeetingRecords";	
	String MEETING_LISTMEETINGROOMSIMPLEINFOS_URL="/meeting/listMeetingRoomSimpleInfos";	
	String MEETING_LISTMEETINGROOMDETAILINFOSBYDAY_URL="/meeting/listMeetingRoomDetailInfosByDay";	
	String MEETING_LISTCONFLICTMEMBER_URL="/meeting/listConflictMember";	
	String MEETING_LISTATTENDSTATUS_URL="/meeting/listAttendStatus";	
	String MEETING_LISTATTENDMEETINGSTATUS_URL="/meeting/listAttendMeetingStatus";	
	String MEETING_GETMEETINGTEMPLATEBYID_URL="/meeting/getMeetingTemplateById";
	String MEETING_GETMEETINGROOMSIMPLEINFO_URL="/meeting/getMeetingRoomSimpleInfo";
	String MEETING_GETMEETINGROOMDETAILINFO_URL="/meeting/getMeetingRoomDetailInfo";
	String MEETING_GETMEETINGRESERVATIONDETAIL_URL="/meeting/getMeetingReservationDetail";
	String MEETING_GETMEETINGRECORDDETAIL_URL="/meeting/getMeetingRecordDetail";
	String MEETING_GETMEETINGEQUIPMENTDETAIL_URL="/meeting/getMeetingEquipmentDetail";
	String MEETING_FINDMEETINGROOMSDAYSSTATUS_URL="/meeting/findMeetingRoomsDaysStatus";
	String MEETING_EDITATTENDSTATUS_URL="/meeting/editAttendStatus";	
	String MEETING_DELETEMEETINGTEMPLATE_URL="/meeting/deleteMeetingTemplate";	
	String MEETING_DELETEMEETINGROOM_URL="/meeting/deleteMeetingRoom";
	String MEETING_DELETEMEETINGRECORD_URL="/meeting/deleteMeetingRecord";
	String MEETING_DELETEMEETINGEQUIPMENT_URL="/meeting/deleteMeetingEquipment";
	String MEETING_CREATEORUPDATEMEETINGTEMPLATE_URL="/meeting/createOrUpdateMeetingTemplate";
	String MEETING_CREATEORUPDATEMEETINGROOM_URL="/meeting/createOrUpdateMeetingRoom";
	String MEETING_CANCELMEETINGRESERVATION_URL="/meeting/cancelMeetingReservation";
	String MEETING_ABANDONMEETINGRESERVATIONLOCKTIME_URL="/meeting/abandonMeetingReservationLockTime";
	String MEETING_ASKFORLEAVE_URL="/meeting/askForLeave";
	String MEETING_CANCELLEAVE_URL="/meeting/cancelLeave";
	String MEETING_ATTENDMEETING_URL="/meeting/attendMeeting";
	String MEETING_ENDMEETINGRESERVATION_URL="/meeting/endMeetingReservation";
	String MEETING_GETMEETINGCONTACTARCHIVEINFOS_URL="/meeting/getMeetingContactArchiveInfos";	
	
	String MEETING_UPDATEMEETINGRECORD_URL="/meeting/updateMeetingRecord";
	String MEETING_UPDATEMEETINGEQUIPMENT_URL="/meeting/updateMeetingEquipment";
	String MEETING_CREATEMEETINGRECORD_URL="/meeting/createMeetingRecord";
	String MEETING_CREATEMEETINGEQUIPMENT_URL="/meeting/createMeetingEquipment";
	
	/**
	 * This is a three-segment path under /meeting/history. The digit 2 inside the last segment
	 * carries into the name as it is.
	 */
	String MEETING_HISTORY_DEALMEETINGROOMEQUIPMENTS2IDS_URL="/meeting/history/dealMeetingRoomEquipments2Ids";
	
	String MENU4ZUOLIN_GETMENUTREE_URL="/menu4Zuolin/getMenuTree";	
	String MENU4ZUOLIN_REORDERMENU_URL="/menu4Zuolin/reorderMenu";	
	String MENU4ZUOLIN_RECATEGORIZEMENUITEM_URL="/menu4Zuolin/recategorizeMenuItem";	
	String MENU4ZUOLIN_UPDATEMENUITEM_URL="/menu4Zuolin/updateMenuItem";
	String MENU4ZUOLIN_SEARCHMENUITEM_URL="/menu4Zuolin/SearchMenuItem";	
	String MENU4ZUOLIN_GETMENUDETAIL_URL="/menu4Zuolin/getMenuDetail";	
	String MENU4ZUOLIN_DELETEMENUCATEGORY_URL="/menu4Zuolin/deleteMenuCategory";
	String MENU4ZUOLIN_UPDATEMENUCATEGORY_URL="/menu4Zuolin/updateMenuCategory";
	String MENU4ZUOLIN_ADDMENUCATEGORY_URL="/menu4Zuolin/addMenuCategory";
	String MENU4ZUOLIN_GETMENUCATEGORYTREE_URL="/menu4Zuolin/getMenuCategoryTree";
	String MENU4ZUOLIN_ADDMENUITEM_URL="/menu4Zuolin/addMenuItem";
	String MENU4ZUOLIN_GETMENUDATA_URL="/menu4Zuolin/getMenuData";
	
	/**
	 * Invoice paths are under /invoice, two segments each.
	 */
	String INVOICE_NOTIFYORDERINVOICED_URL="/invoice/notifyOrderInvoiced";
	String INVOICE_LISTALLPARKINGLOTS_URL="/invoice/listAllParkingLots";
	String INVOICE_PARKINGRECHARGEORDERSBYORDERNO_URL="/invoice/parkingRechargeOrdersByOrderNo";
	String INVOICE_GETPAYEEIDBYORDERNO_URL="/invoice/getPayeeIdByOrderNo";
	String INVOICE_LISTNOTINVOICEDORDERS_URL="/invoice/listNotInvoicedOrders";
	
	
	
	/**
	 * Three-segment /mobile paths begin here. mobile/history, mobile/theme and mobile/app are
	 * separate second segments, each with its own MOBILE_ prefix.
	 */
	String MOBILE_HISTORY_MIGRATEOLDAPPANDVERSION_URL="/mobile/history/migrateOldAppAndVersion";
	
	/**
	 * MOBILE_THEME_GETTHEMECOLOR_URL (/mobile/theme/getThemeColor) and THEME_GETTHEMECOLOR_URL
	 * (/theme/getThemeColor) near the end of the file are distinct values.
	 */
	String MOBILE_THEME_UPDATETHEMECOLOR_URL="/mobile/theme/updateThemeColor";
	String MOBILE_THEME_GETTHEMECOLOR_URL="/mobile/theme/getThemeColor";
	String MOBILE_THEME_CREATETHEMECOLOR_URL="/mobile/theme/createThemeColor";
	String MOBILE_THEME_LISTTHEMECOLORS_URL="/mobile/theme/listThemeColors";
	String MOBILE_THEME_DELETETHEMECOLOR_URL="/mobile/theme/deleteThemeColor";
	
	String MOBILE_APP_CREATEMOBILEAPPDETAIL_URL="/mobile/app/createMobileAppDetail";
	String MOBILE_APP_UPDATEMOBILEAPPDETAIL_URL="/mobile/app/updateMobileAppDetail";
	String MOBILE_APP_GETMOBILEAPPDETAIL_URL="/mobile/app/getMobileAppDetail";
	String MOBILE_APP_LISTMOBILEAPPDETAILS_URL="/mobile/app/listMobileAppDetails";
	String MOBILE_APP_DELETEMOBILEAPPDETAIL_URL="/mobile/app/deleteMobileAppDetail";
	
	/**
	 * These are paths under /miniProgram. QRCode keeps its capitals only in the value.
	 */
	String MINIPROGRAM_GETCOMMUNITYMINIPROGRAMQRCODE_URL="/miniProgram/getCommunityMiniProgramQRCode";
	String MINIPROGRAM_GETMINIPROGRAMQRCODE_URL="/miniProgram/getMiniProgramQRCode";
	String MINIPROGRAM_GETSERVICEMODULEAPPMINIPROGRAMQRCODE_URL="/miniProgram/getServiceModuleAppMiniProgramQRCode";
	String MINIPROGRAM_CREATEMINIPROGRAM_URL="/miniProgram/createMiniProgram";
	String MINIPROGRAM_UPDATEMINIPROGRAM_URL="/miniProgram/updateMiniProgram";
	String MINIPROGRAM_GETMINIPROGRAM_URL="/miniProgram/getMiniProgram";
	String MINIPROGRAM_LISTMINIPROGRAM_URL="/miniProgram/listMiniProgram";
	String MINIPROGRAM_LISTMINIPROGRAMMODULES_URL="/miniProgram/listMiniProgramModules";
	String MINIPROGRAM_DELETEMINIPROGRAM_URL="/miniProgram/deleteMiniProgram";
	String MINIPROGRAM_GETMINIPROGRAMBYAPPID_URL="/miniProgram/getMiniProgramByAppId";
	String MINIPROGRAM_GETMINIPROGRAMURLBYSHORTCODE_URL="/miniProgram/getMiniProgramUrlByShortCode";
	String MINIPROGRAM_GETMINIPROGRAMBYMODULEID_URL="/miniProgram/getMiniProgramByModuleId";
	
	/**
	 * The /miniProgramSetting root differs from /miniProgram; the names show this as
	 * MINIPROGRAMSETTING_ against MINIPROGRAM_.
	 */
	String MINIPROGRAMSETTING_GETMINIPROGRAMSETTING_URL="/miniProgramSetting/getMiniProgramSetting";
	String MINIPROGRAMSETTING_SAVEMINIPROGRAMSETTING_URL="/miniProgramSetting/saveMiniProgramSetting";

	/**
	 * This is the second part of the /module constants, back to full public static final modifiers
	 * and ascending name order. They are the same kind of constant as the bare String MODULE_
	 * entries above.
	 */
	public static final String MODULE_CREATECUSTOMIZEDAPPCATEGORY_URL = "/module/createCustomizedAppCategory";
	public static final String MODULE_CREATESERVICEMODULEENTRY_URL = "/module/createServiceModuleEntry";
	/**
	 * MODULE_CREATESERVICEMODULEENTRY_URL, MODULE_CREATESERVICEMODULENSERVICEMODULEENTRY_URL and
	 * MODULE_CREATESERVICEMODULE_URL are ordered E, N, underscore. The short name comes last
	 * because the underscore sorts after letters.
	 */
	public static final String MODULE_CREATESERVICEMODULENSERVICEMODULEENTRY_URL = "/module/createServiceModuleNServiceModuleEntry";
	public static final String MODULE_CREATESERVICEMODULE_URL = "/module/createServiceModule";
	public static final String MODULE_DELETEAPPCATEGORY_URL = "/module/deleteAppCategory";
	public static final String MODULE_DELETECUSTOMIZEDAPPCATEGORY_URL = "/module/deleteCustomizedAppCategory";
	public static final String MODULE_DELETESERVICEMODULEASSIGNMENTRELATION_URL = "/module/deleteServiceModuleAssignmentRelation";
	public static final String MODULE_DELETESERVICEMODULEENTRY_URL = "/module/deleteServiceModuleEntry";
	public static final String MODULE_DELETESERVICEMODULE_URL = "/module/deleteServiceModule";
	public static final String MODULE_EXPORTSERVICEMODULEENTRIES_URL = "/module/exportServiceModuleEntries";
	public static final String MODULE_FINDSERVICEMODULEAPP_URL = "/module/findServiceModuleApp";
	public static final String MODULE_FIXUPENTRIES_URL = "/module/fixUpEntries";
	public static final String MODULE_GETAPPCATEGORYDATA_URL = "/module/getAppCategoryData";
	public static final String MODULE_GETENTRYDATA_URL = "/module/getEntryData";
	public static final String MODULE_GETMODULECATEGORYTREE_URL = "/module/getModuleCategoryTree";
	public static final String MODULE_GETMODULEDATA_URL = "/module/getModuleData";
	public static final String MODULE_GETSERVICEMODULEDETAIL_URL = "/module/getServiceModuleDetail";
	public static final String MODULE_GETSERVICEMODULE_URL = "/module/getServiceModule";
	/**
	 * MODULE_LISTALLSERVICEMODULES_URL through MODULE_LISTSERVICEMODULES_URL are ordered by the
	 * text after LIST. Within the SERVICEMODULE names, APPENTRIES, ASSIGNMENTRELATIONS, ENTRIES,
	 * PRIVILEGES, SBYAPPTYPE and the bare form follow letter by letter.
	 */
	public static final String MODULE_LISTALLSERVICEMODULES_URL = "/module/listAllServiceModules";
	public static final String MODULE_LISTAPPCATEGORY_URL = "/module/listAppCategory";
	public static final String MODULE_LISTCUSTOMIZEDAPPCATEGORY_URL = "/module/listCustomizedAppCategory";
	public static final String MODULE_LISTLEAFAPPCATEGORY_URL = "/module/listLeafAppCategory";
	public static final String MODULE_LISTSERVICEMODULEAPPENTRIES_URL = "/module/listServiceModuleAppEntries";
	public static final String MODULE_LISTSERVICEMODULEASSIGNMENTRELATIONS_URL = "/module/listServiceModuleAssignmentRelations";
	public static final String MODULE_LISTSERVICEMODULEENTRIES_URL = "/module/listServiceModuleEntries";
	public static final String MODULE_LISTSERVICEMODULEPRIVILEGES_URL = "/module/listServiceModulePrivileges";
	public static final String MODULE_LISTSERVICEMODULESBYAPPTYPE_URL = "/module/listServiceModulesByAppType";
	public static final String MODULE_LISTSERVICEMODULES_URL = "/module/listServiceModules";
	/**
	 * MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID2_URL precedes the same name without the 2
	 * because the digit sorts before the underscore. The 2 is part of the path as well.
	 */
	public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID2_URL = "/module/listUserRelatedCategoryProjectByModuleId2";
	public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID_URL = "/module/listUserRelatedCategoryProjectByModuleId";
	public static final String MODULE_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/module/listUserRelatedProjectByModuleId";
	public static final String MODULE_LISTUSERSERVICEMODULEFUNCTIONS_URL = "/module/listUserServiceModulefunctions";
	public static final String MODULE_REORDERAPPCATEGORY_URL = "/module/reorderAppCategory";
	public static final String MODULE_REORDERCUSTOMIZEDAPPCATEGORY_URL = "/module/reorderCustomizedAppCategory";
	public static final String MODULE_REORDERSERVICEMODULEAPPENTRIES_URL = "/module/reorderServiceModuleAppEntries";
	public static final String MODULE_REORDERSERVICEMODULEENTRIES_URL = "/module/reorderServiceModuleEntries";
	public static final String MODULE_SEARCHSERVICEMODULE_URL = "/module/searchServiceModule";
	/**
	 * Paths deeper than two segments are under /module. /module/security/getStatus has three
	 * segments, and the password entries have four; for example, /module/security/password/verify
	 * gives MODULE_SECURITY_PASSWORD_VERIFY_URL with four underscores.
	 */
	public static final String MODULE_SECURITY_GETSTATUS_URL = "/module/security/getStatus";
	public static final String MODULE_SECURITY_PASSWORD_RESET_URL = "/module/security/password/reset";
	public static final String MODULE_SECURITY_PASSWORD_SETTING_URL = "/module/security/password/setting";
	public static final String MODULE_SECURITY_PASSWORD_VERIFY_URL = "/module/security/password/verify";
	/**
	 * These are three-segment /module/submodule paths. MODULE_SUBMODULE_ names sort after
	 * MODULE_SECURITY_ ones because E precedes U after S.
	 */
	public static final String MODULE_SUBMODULE_FIXORGANIZATIONSUBMODULES_URL = "/module/submodule/fixOrganizationSubmodules";
	public static final String MODULE_SUBMODULE_LISTAPPSUBMODULES_URL = "/module/submodule/listAppSubmodules";
	public static final String MODULE_SUBMODULE_LISTORGANIZATIONSUBMODULES_URL = "/module/submodule/listOrganizationSubmodules";
	public static final String MODULE_SUBMODULE_UPDATEORGANIZATIONSUBMODULES_URL = "/module/submodule/updateOrganizationSubmodules";
	public static final String MODULE_TREESERVICEMODULEAPPS_URL = "/module/treeServiceModuleApps";
	public static final String MODULE_TREESERVICEMODULES_URL = "/module/treeServiceModules";
	public static final String MODULE_UPDATEAPPCATEGORY_URL = "/module/updateAppCategory";
	public static final String MODULE_UPDATECUSTOMIZEDAPPCATEGORY_URL = "/module/updateCustomizedAppCategory";
	public static final String MODULE_UPDATESERVICEMODULEENTRIES_URL = "/module/updateServiceModuleEntries";
	public static final String MODULE_UPDATESERVICEMODULEENTRY_URL = "/module/updateServiceModuleEntry";
	public static final String MODULE_UPDATESERVICEMODULENSERVICEMODULEENTRY_URL = "/module/updateServiceModuleNServiceModuleEntry";
	public static final String MODULE_UPDATESERVICEMODULE_URL = "/module/updateServiceModule";

	public static final String NAMESPACE_GETNAMESPACEDETAIL_URL = "/namespace/getNamespaceDetail";
	public static final String NAMESPACE_LISTCOMMUNITYBYNAMESPACE_URL = "/namespace/listCommunityByNamespace";

	/**
	 * These are paths under /newOrg, with the camel-cased first segment upper-cased to NEWORG.
	 */
	public static final String NEWORG_BATCHADDJOBLEVELMEMBER_URL = "/newOrg/batchAddJobLevelMember";
	public static final String NEWORG_BATCHADDMEMBERTOLABEL_URL = "/newOrg/batchAddMemberToLabel";
	public static final String NEWORG_BATCHADDORGANIZATIONJOBPOSITIONMEMBER_URL = "/newOrg/batchAddOrganizationJobPositionMember";
	public static final String NEWORG_BATCHDELETEJOBLEVELMEMBER_URL = "/newOrg/batchDeleteJobLevelMember";
	public static final String NEWORG_BATCHDELETEJOBLEVEL_URL = "/newOrg/batchDeleteJobLevel";
	public static final String NEWORG_BATCHREMOVEMEMBERSFROMJOBPOSITION_URL = "/newOrg/batchRemoveMembersFromJobPosition";
	public static final String NEWORG_BATCHREMOVEMEMBERSFROMLABEL_URL = "/newOrg/batchRemoveMembersFromLabel";
	public static final String NEWORG_CHANGEPARENTORGANIZATION_URL = "/newOrg/changeParentOrganization";
	/**
	 * The five NEWORG_CREATEORUPDATE names are ordered DEPARTMENT, JOBLEVEL, LABELGROUP, LABEL,
	 * ORGANIZATIONJOBPOSITION. LABELGROUP precedes LABEL because G sorts before the underscore.
	 */
	public static final String NEWORG_CREATEORUPDATEDEPARTMENT_URL = "/newOrg/createOrUpdateDepartment";
	public static final String NEWORG_CREATEORUPDATEJOBLEVEL_URL = "/newOrg/createOrUpdateJobLevel";
	public static final String NEWORG_CREATEORUPDATELABELGROUP_URL = "/newOrg/createOrUpdateLabelGroup";
	public static final String NEWORG_CREATEORUPDATELABEL_URL = "/newOrg/createOrUpdateLabel";
	public static final String NEWORG_CREATEORUPDATEORGANIZATIONJOBPOSITION_URL = "/newOrg/createOrUpdateOrganizationJobPosition";
	public static final String NEWORG_DELETEDEPARTMENT_URL = "/newOrg/deleteDepartment";
	public static final String NEWORG_DELETELABELGROUP_URL = "/newOrg/deleteLabelGroup";
	public static final String NEWORG_DELETELABEL_URL = "/newOrg/deleteLabel";
	public static final String NEWORG_DELETEORGANIZATIONJOBPOSITION_URL = "/newOrg/deleteOrganizationJobPosition";
	public static final String NEWORG_FETCHORGANIZATIONMEMBERTREE_URL = "/newOrg/fetchOrganizationMemberTree";
	public static final String NEWORG_FINDARCHIVESCONTACT_URL = "/newOrg/findArchivesContact";
	public static final String NEWORG_FINDORGPERSONAL_URL = "/newOrg/findOrgPersonal";
	public static final String NEWORG_GETORGANIZATIONHEADINFO_URL = "/newOrg/getOrganizationHeadInfo";
	public static final String NEWORG_LISTLABELGROUPS_URL = "/newOrg/listLabelGroups";
	public static final String NEWORG_LISTLABELMEMBER_URL = "/newOrg/listLabelMember";
	public static final String NEWORG_LISTLABELTREE_URL = "/newOrg/listLabelTree";
	public static final String NEWORG_LISTORGANIZATIONCONTACTBYJOBPOSITION_URL = "/newOrg/listOrganizationContactByJobPosition";
	public static final String NEWORG_LISTORGANIZATIONJOBLEVELMEMBER_URL = "/newOrg/listOrganizationJobLevelMember";
	public static final String NEWORG_LISTORGANIZATIONJOBLEVELS_URL = "/newOrg/listOrganizationJobLevels";
	public static final String NEWORG_LISTORGANIZATIONJOBPOSITION_URL = "/newOrg/listOrganizationJobPosition";
	public static final String NEWORG_LISTORGANIZATIONTREE_URL = "/newOrg/listOrganizationTree";
	public static final String NEWORG_MOVEORGANIZATION_URL = "/newOrg/moveOrganization";
	public static final String NEWORG_UPDATETOPORGANIZATION_URL = "/newOrg/updateTopOrganization";

	/**
	 * Several news paths come in pairs, such as NEWS_ADDNEWSCOMMENTFORWEB_URL and
	 * NEWS_ADDNEWSCOMMENT_URL. The ForWeb variant sorts first because F precedes the underscore.
	 */
	public static final String NEWS_ADDNEWSCOMMENTFORWEB_URL = "/news/addNewsCommentForWeb";
	public static final String NEWS_ADDNEWSCOMMENT_URL = "/news/addNewsComment";
	public static final String NEWS_CREATENEWS_URL = "/news/createNews";
	public static final String NEWS_DELETENEWSCOMMENT_URL = "/news/deleteNewsComment";
	public static final String NEWS_DELETENEWS_URL = "/news/deleteNews";
	public static final String NEWS_DISABLESELFDEFINEDCONFIG_URL = "/news/disableSelfDefinedConfig";
	public static final String NEWS_ENABLESELFDEFINEDCONFIG_URL = "/news/enableSelfDefinedConfig";
	public static final String NEWS_GETCATEGORYIDBYENTRYID_URL = "/news/getCategoryIdByEntryId";
	public static final String NEWS_GETNEWSCONTENT_URL = "/news/getNewsContent";
	public static final String NEWS_GETNEWSDETAILINFO_URL = "/news/getNewsDetailInfo";
	public static final String NEWS_GETNEWSDETAIL_URL = "/news/getNewsDetail";
	public static final String NEWS_GETNEWSPREVIEW_URL = "/news/getNewsPreview";
	public static final String NEWS_GETNEWSQR_URL = "/news/getNewsQR";
	public static final String NEWS_GETNEWSTAG_URL = "/news/getNewsTag";
	public static final String NEWS_GETSELFDEFINEDSTATE_URL = "/news/getSelfDefinedState";
	/**
	 * The four NEWS_LISTNEWS names go COMMENT, FORWEB, OPERATE and then the bare LISTNEWS, by the
	 * letter after LISTNEWS with the underscore last.
	 */
	public static final String NEWS_LISTNEWSCOMMENT_URL = "/news/listNewsComment";
	public static final String NEWS_LISTNEWSFORWEB_URL = "/news/listNewsForWeb";
	public static final String NEWS_LISTNEWSOPERATE_URL = "/news/listNewsOperate";
	public static final String NEWS_LISTNEWS_URL = "/news/listNews";
	public static final String NEWS_LISTOPERATESERVICES_URL = "/news/listOperateServices";
	public static final String NEWS_PUBLISHNEWS_URL = "/news/publishNews";
	public static final String NEWS_SETNEWSLIKEFLAGFORWEB_URL = "/news/setNewsLikeFlagForWeb";
	public static final String NEWS_SETNEWSLIKEFLAG_URL = "/news/setNewsLikeFlag";
	public static final String NEWS_SETNEWSTOPFLAG_URL = "/news/setNewsTopFlag";
	public static final String NEWS_SORTNEWSOPERATOR_URL = "/news/sortNewsOperator";
	public static final String NEWS_SYNCNEWS_URL = "/news/syncNews";
	public static final String NEWS_UPDATENEWSTAG_URL = "/news/updateNewsTag";
	public static final String NEWS_UPDATENEWS_URL = "/news/updateNews";
	public static final String NEWS_UPDATEOPERATESERVICES_URL = "/news/updateOperateServices";

	public static final String NSDOMAIN_GETNSDOMAINBYHOST_URL = "/nsdomain/getNsDomainByHost";

	/**
	 * These are paths under /oauth2api; the digit stays in the name. Some values are three
	 * segments deep, with a second segment before the final one.
	 */
	public static final String OAUTH2API_GETUSERINFOFORZHENZHIHUI_URL = "/oauth2api/getUserInfoForZhenZhiHui";
	public static final String OAUTH2API_GETUSERINFO_URL = "/oauth2api/getUserInfo";
	public static final String OAUTH2API_TRD_AUTHENTICATIONINFO_URL = "/oauth2api/trd/authenticationInfo";
	public static final String OAUTH2API_TRD_USERINFO_URL = "/oauth2api/trd/userInfo";
	public static final String OAUTH2API_YS_AUTHENTICATIONINFO_URL = "/oauth2api/YS/authenticationInfo";

	/**
	 * These are paths under /oauth2cli, a first segment distinct from /oauth2api.
	 */
	public static final String OAUTH2CLI_CREATEOAUTH2SERVER_URL = "/oauth2cli/createOAuth2Server";
	public static final String OAUTH2CLI_GETOAUTH2SERVER_URL = "/oauth2cli/getOAuth2Server";
	public static final String OAUTH2CLI_UPDATEOAUTH2SERVER_URL = "/oauth2cli/updateOAuth2Server";

	/**
	 * Paths under /officecubicle, all two segments, in ascending name order.
	 * OFFICECUBICLE_REORDERCITY_URL keeps a capital O inside its value (reOrderCity) that the name
	 * does not show.
	 */
	public static final String OFFICECUBICLE_ADDSPACEORDER_URL = "/officecubicle/addSpaceOrder";
	public static final String OFFICECUBICLE_ADDSPACE_URL = "/officecubicle/addSpace";
	public static final String OFFICECUBICLE_COPYCITIES_URL = "/officecubicle/copyCities";
	public static final String OFFICECUBICLE_CREATECUBICLEORDERV2_URL = "/officecubicle/createCubicleOrderV2";
	public static final String OFFICECUBICLE_CREATEOFFICECUBICLEGENERALORDER_URL = "/officecubicle/createOfficeCubicleGeneralOrder";
	public static final String OFFICECUBICLE_CREATEORUPDATECITY_URL = "/officecubicle/createOrUpdateCity";
	public static final String OFFICECUBICLE_DELETECITY_URL = "/officecubicle/deleteCity";
	public static final String OFFICECUBICLE_DELETESPACE_URL = "/officecubicle/deleteSpace";
	public static final String OFFICECUBICLE_DELETEUSERSPACEORDER_URL = "/officecubicle/deleteUserSpaceOrder";
	public static final String OFFICECUBICLE_GETCITYBYID_URL = "/officecubicle/getCityById";
	public static final String OFFICECUBICLE_GETCUBICLEBYSTATUS_URL = "/officecubicle/getCubicleByStatus";
	public static final String OFFICECUBICLE_GETCUBICLEDETAIL_URL = "/officecubicle/getCubicleDetail";
	public static final String OFFICECUBICLE_GETCUBICLEFORAPP_URL = "/officecubicle/getCubicleForApp";
	public static final String OFFICECUBICLE_GETCUBICLEFORORDER_URL = "/officecubicle/getCubicleForOrder";
	public static final String OFFICECUBICLE_GETCURRENTPROJECTONLYFLAG_URL = "/officecubicle/getCurrentProjectOnlyFlag";
	/**
	 * OFFICECUBICLE_GETLONGRENTPRICE_URL sits between GETCURRENTPROJECTONLYFLAG and
	 * GETOFFICECUBICLEPAYEEACCOUNT by L between C and O.
	 */
	public static final String OFFICECUBICLE_GETLONGRENTPRICE_URL = "/officecubicle/getLongRentPrice";
	public static final String OFFICECUBICLE_GETOFFICECUBICLEPAYEEACCOUNT_URL = "/officecubicle/getOfficeCubiclePayeeAccount";
	public static final String OFFICECUBICLE_GETOFFICECUBICLEREFUNDRULE_URL = "/officecubicle/getOfficeCubicleRefundRule";
	public static final String OFFICECUBICLE_GETOFFICECUBICLERENTORDER_URL = "/officecubicle/getOfficeCubicleRentOrder";
	public static final String OFFICECUBICLE_GETPROJECTCUSTOMIZE_URL = "/officecubicle/getProjectCustomize";
	public static final String OFFICECUBICLE_GETROOMBYSTATUS_URL = "/officecubicle/getRoomByStatus";
	public static final String OFFICECUBICLE_GETROOMDETAIL_URL = "/officecubicle/getRoomDetail";
	public static final String OFFICECUBICLE_GETSPACEDETAIL_URL = "/officecubicle/getSpaceDetail";
	public static final String OFFICECUBICLE_GETSPACE_URL = "/officecubicle/getSpace";
	public static final String OFFICECUBICLE_GETSTATIONFORROOM_URL = "/officecubicle/getStationForRoom";
	public static final String OFFICECUBICLE_GETUSERORDERS_URL = "/officecubicle/getUserOrders";
	/**
	 * OFFICECUBICLE_LISTCITIESBYORGIDANDCOMMUNITID_URL precedes OFFICECUBICLE_LISTCITIES_URL
	 * because B sorts before the underscore. The tail spelling follows the value exactly.
	 */
	public static final String OFFICECUBICLE_LISTCITIESBYORGIDANDCOMMUNITID_URL = "/officecubicle/listCitiesByOrgIdAndCommunitId";
	public static final String OFFICECUBICLE_LISTCITIES_URL = "/officecubicle/listCities";
	public static final String OFFICECUBICLE_LISTOFFICECUBICLEACCOUNT_URL = "/officecubicle/listOfficeCubicleAccount";
	public static final String OFFICECUBICLE_LISTOFFICECUBICLESTATUS_URL = "/officecubicle/listOfficeCubicleStatus";
	public static final String OFFICECUBICLE_LISTPROVINCEANDCITES_URL = "/officecubicle/listProvinceAndCites";
	public static final String OFFICECUBICLE_LISTREGIONS_URL = "/officecubicle/listRegions";
	public static final String OFFICECUBICLE_LISTRENTCUBICLE_URL = "/officecubicle/listRentCubicle";
	public static final String OFFICECUBICLE_LISTRENTORDERFORAPP_URL = "/officecubicle/listRentOrderForApp";
	public static final String OFFICECUBICLE_LISTSPACEBYCITY_URL = "/officecubicle/listSpaceByCity";
	public static final String OFFICECUBICLE_PAYNOTIFY_URL = "/officecubicle/payNotify";
	public static final String OFFICECUBICLE_QUERYCITIES_URL = "/officecubicle/queryCities";
	public static final String OFFICECUBICLE_QUERYSPACES_URL = "/officecubicle/querySpaces";
	public static final String OFFICECUBICLE_REMOVECUSTOMIZEDCITIES_URL = "/officecubicle/removeCustomizedCities";
	public static final String OFFICECUBICLE_REORDERCITY_URL = "/officecubicle/reOrderCity";
	public static final String OFFICECUBICLE_SEARCHCUBICLEORDERS_URL = "/officecubicle/searchCubicleOrders";
	public static final String OFFICECUBICLE_SEARCHSPACEORDERS_URL = "/officecubicle/searchSpaceOrders";
	public static final String OFFICECUBICLE_SEARCHSPACES_URL = "/officecubicle/searchSpaces";
	public static final String OFFICECUBICLE_UPDATESPACE_URL = "/officecubicle/updateSpace";

	public static final String OFFLINEPACKAGE_UPDATEVERSION_URL = "/offlinePackage/updateVersion";

	public static final String ONLINEMISSION_EXECUTEMISSION_URL = "/onlineMission/executeMission";

	/**
	 * These are paths under /openapi. Two-segment values mix with three-segment ones whose middle
	 * segment is asset, contract, news, org or user, among others; the underscore count in a name
	 * tells which.
	 */
	public static final String OPENAPI_ADDUSERORDERCOUNT_URL = "/openapi/addUserOrderCount";
	/**
	 * The /openapi/asset entries run together because ASSET_ follows ADDUSERORDERCOUNT in name
	 * order (S after D).
	 */
	public static final String OPENAPI_ASSET_CHANGECHARGESTATUS_URL = "/openapi/asset/changeChargeStatus";
	public static final String OPENAPI_ASSET_CREATEENTERPRISADMIN_URL = "/openapi/asset/createEnterprisAdmin";
	public static final String OPENAPI_ASSET_CREATEENTERPRISE_URL = "/openapi/asset/createEnterprise";
	public static final String OPENAPI_ASSET_DELETEENTERPRISADMIN_URL = "/openapi/asset/deleteEnterprisAdmin";
	public static final String OPENAPI_ASSET_DELETEENTERPRISE_URL = "/openapi/asset/deleteEnterprise";
	public static final String OPENAPI_ASSET_GETCUSTOMERBYORGANIZATIONID_URL = "/openapi/asset/getCustomerByOrganizationId";
	public static final String OPENAPI_ASSET_LISTADDRESSES_URL = "/openapi/asset/listAddresses";
	public static final String OPENAPI_ASSET_LISTBILLITEMS_URL = "/openapi/asset/listBillItems";
	public static final String OPENAPI_ASSET_LISTBILLS_URL = "/openapi/asset/listBills";
	public static final String OPENAPI_ASSET_LISTBUILDINGS_URL = "/openapi/asset/listBuildings";
	public static final String OPENAPI_ASSET_LISTCOMMUNITIES_URL = "/openapi/asset/listCommunities";
	public static final String OPENAPI_ASSET_LISTENTERPRISES_URL = "/openapi/asset/listEnterprises";
	public static final String OPENAPI_ASSET_LISTOPENLATEFEES_URL = "/openapi/asset/listOpenLateFees";
	public static final String OPENAPI_ASSET_NOTIFYTHIRDSIGN_URL = "/openapi/asset/notifyThirdSign";
	public static final String OPENAPI_ASSET_SIGNATUREGEN_URL = "/openapi/asset/signatureGen";
	public static final String OPENAPI_ASSET_UPDATEENTERPRISE_URL = "/openapi/asset/updateEnterprise";
	public static final String OPENAPI_CHECKPAYMENTUSER_URL = "/openapi/checkPaymentUser";
	public static final String OPENAPI_CHECKUSERAUTHSTATUS_URL = "/openapi/checkUserAuthStatus";
	public static final String OPENAPI_CLOSEBIZNAMESPACEVISIBLE_URL = "/openapi/closeBizNamespaceVisible";
	public static final String OPENAPI_CONTRACT_LISTCONTRACTS_URL = "/openapi/contract/listContracts";
	public static final String OPENAPI_CREATEBUSINESSGROUP_URL = "/openapi/createBusinessGroup";
	public static final String OPENAPI_CREATERESERVERORDER_URL = "/openapi/createReserverOrder";
	public static final String OPENAPI_FINDBUSINESSFAVORITESTATUS_URL = "/openapi/findBusinessFavoriteStatus";
	public static final String OPENAPI_FINDSERVERINFO_URL = "/openapi/findServerInfo";
	public static final String OPENAPI_FINDTOKENBYUSERID_URL = "/openapi/findTokenByUserId";
	public static final String OPENAPI_FINDUSERCOUPONCOUNT_URL = "/openapi/findUserCouponCount";
	public static final String OPENAPI_FINDUSERORDERCOUNT_URL = "/openapi/findUserOrderCount";
	public static final String OPENAPI_GETACCESSTOKEN_URL = "/openapi/getAccessToken";
	public static final String OPENAPI_GETALLCOMMUNITIESBYCOMMUNITYID_URL = "/openapi/getAllCommunitiesByCommunityId";
	public static final String OPENAPI_GETALLCOMMUNITIESBYNAMESPACEID_URL = "/openapi/getAllCommunitiesByNamespaceId";
	public static final String OPENAPI_GETCOMMUNITIESBYNAMEANDCITYID_URL = "/openapi/getCommunitiesByNameAndCityId";
	public static final String OPENAPI_GETCOMMUNITYBYID_URL = "/openapi/getCommunityById";


	//@formatter:off
public static final String OPENAPI_GETJSAPITICKET_URL = "/openapi/getJsapiTicket";
public static final String OPENAPI_GETORGANIZATIONCOMMUNITYINFOBYUIDSANDORGIDS_URL = "/openapi/getOrganizationCommunityInfoByUidsAndOrgIds";
public static final String OPENAPI_GETORGCHECKINDATAFORSHENZHENWAN_URL = "/openapi/getOrgCheckInDataForShenZhenWan";
public static final String OPENAPI_GETORGCHECKINDATA_URL = "/openapi/getOrgCheckInData";
public static final String OPENAPI_GETRECEIVEDCOUPONCOUNT_URL = "/openapi/getReceivedCouponCount";
public static final String OPENAPI_GETUSERADDRESS_URL = "/openapi/getUserAddress";
public static final String OPENAPI_GETUSERAUTHSTATUS_URL = "/openapi/getUserAuthStatus";
public static final String OPENAPI_GETUSERDEFAULTADDRESS_URL = "/openapi/getUserDefaultAddress";
public static final String OPENAPI_GETUSERDETAILBYUUID_URL = "/openapi/getUserDetailByUuid";
public static final String OPENAPI_GETUSERINFOBYID_URL = "/openapi/getUserInfoById";
public static final String OPENAPI_GETUSERINFOBYUUID_URL = "/openapi/getUserInfoByUuid";
/**
 * OPENAPI_GETUSERORGANIZATIONAUTHINFOBYUIDS_URL, OPENAPI_GETUSERORGANIZATIONAUTHINFOBYUID_URL and
 * OPENAPI_GETUSERORGANIZATIONAUTHINFO_URL are ordered that way. S sorts before the underscore
 * after BYUID, and B sorts before the underscore after INFO.
 */
public static final String OPENAPI_GETUSERORGANIZATIONAUTHINFOBYUIDS_URL = "/openapi/getUserOrganizationAuthInfoByUids";
public static final String OPENAPI_GETUSERORGANIZATIONAUTHINFOBYUID_URL = "/openapi/getUserOrganizationAuthInfoByUid";
public static final String OPENAPI_GETUSERORGANIZATIONAUTHINFO_URL = "/openapi/getUserOrganizationAuthInfo";
public static final String OPENAPI_GETUSERORGANIZATIONINFOBYUID_URL = "/openapi/getUserOrganizationInfoByUid";
public static final String OPENAPI_GETUSERORGANIZATIONS_URL = "/openapi/getUserOrganizations";
public static final String OPENAPI_GETUSERSERVICEADDRESS_URL = "/openapi/getUserServiceAddress";
public static final String OPENAPI_INITBIZINFO_URL = "/openapi/initBizInfo";
public static final String OPENAPI_INVALIDCOUPON_URL = "/openapi/invalidCoupon";
public static final String OPENAPI_JOINBUSINESSGROUP_URL = "/openapi/joinBusinessGroup";
public static final String OPENAPI_LISTANBANGRELATEDSCENES_URL = "/openapi/listAnbangRelatedScenes";
public static final String OPENAPI_LISTAPARTMENTFLOOR_URL = "/openapi/listApartmentFloor";
public static final String OPENAPI_LISTAPARTMENTSBYKEYWORD_URL = "/openapi/listApartmentsByKeyword";
public static final String OPENAPI_LISTBIZCATEGORIES_URL = "/openapi/listBizCategories";
public static final String OPENAPI_LISTBUILDINGSBYKEYWORDANDNAMESPACE_URL = "/openapi/listBuildingsByKeywordAndNameSpace";
public static final String OPENAPI_LISTBUILDINGSBYKEYWORD_URL = "/openapi/listBuildingsByKeyword";
public static final String OPENAPI_LISTBUSINESSBYCOMMONITYID_URL = "/openapi/listBusinessByCommonityId";
public static final String OPENAPI_LISTREGIONBYKEYWORD_URL = "/openapi/listRegionByKeyword";
public static final String OPENAPI_LISTREGION_URL = "/openapi/listRegion";
public static final String OPENAPI_LISTUSERBYIDENTIFIER_URL = "/openapi/listUserByIdentifier";
public static final String OPENAPI_LISTUSERBYKEYWORD_URL = "/openapi/listUserByKeyword";
public static final String OPENAPI_LISTUSERSOFENTERPRISE_URL = "/openapi/listUsersOfEnterprise";
public static final String OPENAPI_LISTUSER_URL = "/openapi/listUser";
/**
 * These are three-segment /openapi/news paths. NEWS_ in these names comes from the middle segment;
 * they differ from the top-level NEWS_ constants, whose values start with /news.
 */
public static final String OPENAPI_NEWS_CREATENEWS_URL = "/openapi/news/createNews";
public static final String OPENAPI_NEWS_DELETENEWS_URL = "/openapi/news/deleteNews";
public static final String OPENAPI_NEWS_GETNEWSDETAIL_URL = "/openapi/news/getNewsDetail";
public static final String OPENAPI_NEWS_LISTAPPLICATIONS_URL = "/openapi/news/listApplications";
public static final String OPENAPI_NEWS_LISTNEWSTAGS_URL = "/openapi/news/listNewsTags";
public static final String OPENAPI_NEWS_LISTNEWS_URL = "/openapi/news/listNews";
public static final String OPENAPI_NEWS_LISTPROJECTS_URL = "/openapi/news/listProjects";
public static final String OPENAPI_NEWS_UPDATENEWS_URL = "/openapi/news/updateNews";
public static final String OPENAPI_NOTIFYDOORLOCK_URL = "/openapi/notifyDoorLock";
public static final String OPENAPI_NOTIFYMESSAGE_URL = "/openapi/notifyMessage";
public static final String OPENAPI_NOTIFYTASKRESULT_URL = "/openapi/notifyTaskResult";
public static final String OPENAPI_OPENBIZNAMESPACEVISIBLE_URL = "/openapi/openBizNamespaceVisible";
/**
 * These are three-segment /openapi/org paths. They sort after OPENAPI_OPENBIZNAMESPACEVISIBLE_URL
 * because P precedes R after O.
 */
public static final String OPENAPI_ORG_FINDREGISTERARCHIVEBYCONTACTTOKEN_URL = "/openapi/org/findRegisterArchiveByContactToken";
public static final String OPENAPI_ORG_FINDUSERDEPARTMENT_URL = "/openapi/org/findUserDepartment";
public static final String OPENAPI_ORG_GETARCHIVESCONTACT_URL = "/openapi/org/getArchivesContact";
public static final String OPENAPI_ORG_LISTALLCHILDRENORGANIZATIONS_URL = "/openapi/org/listAllChildrenOrganizations";
public static final String OPENAPI_ORG_LISTARCHIVESCONTACTS_URL = "/openapi/org/listArchivesContacts";
public static final String OPENAPI_ORG_LISTENTERPRISES_URL = "/openapi/org/listEnterprises";
public static final String OPENAPI_ORG_LISTORGANIZATIONFORYS_URL = "/openapi/org/listOrganizationForYS";
public static final String OPENAPI_PARKING_GENVIRSUALPLATENUM_URL = "/openapi/parking/genVirsualPlateNum";
public static final String OPENAPI_PROPERTY_LISTADDRESSES_URL = "/openapi/property/listAddresses";
public static final String OPENAPI_PROPERTY_LISTBUILDINGS_URL = "/openapi/property/listBuildings";
public static final String OPENAPI_PROPERTY_LISTCOMMUNITIES_URL = "/openapi/property/listCommunities";
public static final String OPENAPI_PUSHUSERS_URL = "/openapi/pushUsers";
public static final String OPENAPI_RECEIVECOUPON_URL = "/openapi/receiveCoupon";
public static final String OPENAPI_REDUCEUSERORDERCOUNT_URL = "/openapi/reduceUserOrderCount";
public static final String OPENAPI_RESYNCBUSINESS_URL = "/openapi/reSyncBusiness";
public static final String OPENAPI_SENDCOMMERCIALASSISTANTMESSAGETOUSER_URL = "/openapi/sendCommercialAssistantMessageToUser";
public static final String OPENAPI_SENDMESSAGETOCUSTOMUSER_URL = "/openapi/sendMessageToCustomUser";
/**
 * OPENAPI_SENDMESSAGETOUSERV2_URL to V4 precede OPENAPI_SENDMESSAGETOUSER_URL because V sorts
 * before the underscore, and 2 < 3 < 4 orders the versions.
 */
public static final String OPENAPI_SENDMESSAGETOUSERV2_URL = "/openapi/sendMessageToUserV2";
public static final String OPENAPI_SENDMESSAGETOUSERV3_URL = "/openapi/sendMessageToUserV3";
public static final String OPENAPI_SENDMESSAGETOUSERV4_URL = "/openapi/sendMessageToUserV4";
public static final String OPENAPI_SENDMESSAGETOUSER_URL = "/openapi/sendMessageToUser";
public static final String OPENAPI_SENDSYSTEMMESSAGETOUSER_URL = "/openapi/sendSystemMessageToUser";
public static final String OPENAPI_SYNCBUSINESS_URL = "/openapi/syncBusiness";
public static final String OPENAPI_SYNCDELETEBUSINESS_URL = "/openapi/syncDeleteBusiness";
public static final String OPENAPI_SYNCUSERADDSHOPSTATUS_URL = "/openapi/syncUserAddShopStatus";
public static final String OPENAPI_SYNCUSERCANCELFAVORITE_URL = "/openapi/syncUserCancelFavorite";
public static final String OPENAPI_SYNCUSERDELSHOPSTATUS_URL = "/openapi/syncUserDelShopStatus";
public static final String OPENAPI_SYNCUSERFAVORITE_URL = "/openapi/syncUserFavorite";
/**
 * The value is all lower-case (syncuserinfo), while the name looks like its neighbours. The value
 * must be sent as written.
 */
public static final String OPENAPI_SYNCUSERINFO_URL = "/openapi/syncuserinfo";
public static final String OPENAPI_UPDATERECEIVEDCOUPONCOUNT_URL = "/openapi/updateReceivedCouponCount";
public static final String OPENAPI_UPDATEUSERCOUPONCOUNT_URL = "/openapi/updateUserCouponCount";
public static final String OPENAPI_UPDATEUSERORDERCOUNT_URL = "/openapi/updateUserOrderCount";
public static final String OPENAPI_USER_CANCELAUTHFEEDBACK_URL = "/openapi/user/cancelAuthFeedback";
public static final String OPENAPI_USER_CREATEUSERFORTHIRDPART_URL = "/openapi/user/createUserForThirdPart";
public static final String OPENAPI_USER_GETSIGNATURE_URL = "/openapi/user/getSignature";
public static final String OPENAPI_USER_GETUSERINFOBYSIGNATURE_URL = "/openapi/user/getUserInfoBySignature";
public static final String OPENAPI_USER_GETUSERINFOFORTHIRDPART_URL = "/openapi/user/getUserInfoForThirdPart";
public static final String OPENAPI_USER_INITCOUPON_URL = "/openapi/user/initCoupon";
public static final String OPENAPI_USER_TESTGETTHIRDSIGNATURE_URL = "/openapi/user/testGetThirdSignature";
public static final String OPENAPI_VALIDATEUSERPASS_URL = "/openapi/validateUserPass";
public static final String OPENAPI_VISITORSYS_CREATEVISITOR_URL = "/openapi/visitorsys/createVisitor";
public static final String OPENAPI_VISITORSYS_LISTORGANIZATIONS_URL = "/openapi/visitorsys/listOrganizations";
/**
 * Paths under /order. ORDER_ names follow OPENAPI_ ones because P precedes R after O.
 */
public static final String ORDER_PAYCALLBACK_URL = "/order/payCallback";
public static final String ORDER_REFUNDCALLBACK_URL = "/order/refundCallback";
/**
 * These are paths under /orgfile, a first segment distinct from /org. ORGFILE_ names sort before
 * ORG_ names because F precedes the underscore.
 */
public static final String ORGFILE_CREATEORGANIZATIONFILEDOWNLOADLOG_URL = "/orgfile/createOrganizationFileDownloadLog";
public static final String ORGFILE_CREATEORGANIZATIONFILE_URL = "/orgfile/createOrganizationFile";
public static final String ORGFILE_DELETEORGANIZATIONFILE_URL = "/orgfile/deleteOrganizationFile";
public static final String ORGFILE_LISTORGANIZATIONFILEDOWNLOADLOGS_URL = "/orgfile/listOrganizationFileDownloadLogs";
public static final String ORGFILE_SEARCHORGANIZATIONFILEBYCOMMUNITY_URL = "/orgfile/searchOrganizationFileByCommunity";
public static final String ORGFILE_SEARCHORGANIZATIONFILEBYORGANIZATION_URL = "/orgfile/searchOrganizationFileByOrganization";
/**
 * Two-segment /org paths run here in ascending name order up to ORG_QUERYORGTOPICSBYCATEGORY_URL.
 * The remaining /org constants follow after the comment block below and are not sorted.
 */
public static final String ORG_ADDORGMEMBERBYPHONE_URL = "/org/addOrgMemberByPhone";
public static final String ORG_APPLYFORENTERPRISECONTACTBYEMAIL_URL = "/org/applyForEnterpriseContactByEmail";
/**
 * ORG_APPLYFORENTERPRISECONTACTBYEMAIL_URL, ORG_APPLYFORENTERPRISECONTACTNEW_URL and
 * ORG_APPLYFORENTERPRISECONTACT_URL follow B < N < underscore after CONTACT.
 */
public static final String ORG_APPLYFORENTERPRISECONTACTNEW_URL = "/org/applyForEnterpriseContactNew";
public static final String ORG_APPLYFORENTERPRISECONTACT_URL = "/org/applyForEnterpriseContact";
public static final String ORG_APPLYORGANIZATIONMEMBER_URL = "/org/applyOrganizationMember";
public static final String ORG_APPROVEORGANIZATIONMEMBER_URL = "/org/approveOrganizationMember";
public static final String ORG_ASSIGNORGTOPIC_URL = "/org/assignOrgTopic";
public static final String ORG_BATCHUPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/batchUpdateOrganizationContactVisibleFlag";
public static final String ORG_CANCELLIKEORGTOPIC_URL = "/org/cancelLikeOrgTopic";
/**
 * ORG_CHECKOFFICALPRIVILEGEBYSCENE_URL precedes ORG_CHECKOFFICALPRIVILEGE_URL because B sorts
 * before the underscore.
 */
public static final String ORG_CHECKOFFICALPRIVILEGEBYSCENE_URL = "/org/checkOfficalPrivilegeByScene";
public static final String ORG_CHECKOFFICALPRIVILEGE_URL = "/org/checkOfficalPrivilege";
public static final String ORG_CLEANWRONGSTATUSORGANIZATIONMEMBERS_URL = "/org/cleanWrongStatusOrganizationMembers";
public static final String ORG_CREATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/createChildrenOrganizationJobLevel";
public static final String ORG_CREATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/createChildrenOrganizationJobPosition";
public static final String ORG_CREATEORGANIZATIONCOMMUNITY_URL = "/org/createOrganizationCommunity";
public static final String ORG_CREATEORGANIZATIONJOBPOSITION_URL = "/org/createOrganizationJobPosition";
public static final String ORG_CREATEORGCONTACT_URL = "/org/createOrgContact";
public static final String ORG_CREATEUSERAUTHENTICATIONORGANIZATION_URL = "/org/createUserAuthenticationOrganization";
public static final String ORG_DELETECHILDRENORGANIZATIONASLIST_URL = "/org/deleteChildrenOrganizationAsList";
public static final String ORG_DELETECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/deleteChildrenOrganizationJobLevel";
public static final String ORG_DELETECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/deleteChildrenOrganizationJobPosition";
public static final String ORG_DELETEORGANIZATIONCOMMUNITY_URL = "/org/deleteOrganizationCommunity";
public static final String ORG_DELETEORGANIZATIONJOBPOSITIONSBYPOSITIONIDANDDETAILS_URL = "/org/deleteOrganizationJobPositionsByPositionIdAndDetails";
public static final String ORG_DELETEORGANIZATIONJOBPOSITION_URL = "/org/deleteOrganizationJobPosition";
public static final String ORG_DELETEORGANIZATIONMEMBER_URL = "/org/deleteOrganizationMember";
public static final String ORG_DELETEORGCONTACT_URL = "/org/deleteOrgContact";
public static final String ORG_DELETEORGMEMBER_URL = "/org/deleteOrgMember";
/**
 * This path has three segments: /org/deleteWorkPlaces/edit gives ORG_DELETEWORKPLACES_EDIT_URL.
 * ORG_WORKPLACE_EDIT_URL further down has the same shape with a different middle segment.
 */
public static final String ORG_DELETEWORKPLACES_EDIT_URL = "/org/deleteWorkPlaces/edit";
public static final String ORG_DESTORYORGANIZATIONBYORGID_URL = "/org/destoryOrganizationByOrgId";
/**
 * These are three-segment /org/enterprise paths. ENTERPRISE_ sorts after
 * DESTORYORGANIZATIONBYORGID because E follows D.
 */
public static final String ORG_ENTERPRISE_CLOSEOROPENWORKBENCH_URL = "/org/enterprise/closeOrOpenWorkBench";
public static final String ORG_ENTERPRISE_DETAIL_URL = "/org/enterprise/detail";
public static final String ORG_ENTERPRISE_EDIT_URL = "/org/enterprise/edit";
public static final String ORG_ENTERPRISE_GETORGANIZATIONINFOFORPLATFORM_URL = "/org/enterprise/getOrganizationInfoForPlatform";
public static final String ORG_FINDORGBYNAME_URL = "/org/findOrgByName";
public static final String ORG_FINDUSERBYINDENTIFIER_URL = "/org/findUserByIndentifier";
public static final String ORG_GETADMINTYPE_URL = "/org/getAdminType";
public static final String ORG_GETAUTHORGBYPROJECTIDANDAPPID_URL = "/org/getAuthOrgByProjectIdAndAppId";
public static final String ORG_GETCONTACTTOPDEPARTMENT_URL = "/org/getContactTopDepartment";
public static final String ORG_GETCURRENTORGANIZATION_URL = "/org/getCurrentOrganization";
public static final String ORG_GETORGANIZATIONACTIVECOMMUNITYID_URL = "/org/getOrganizationActiveCommunityId";
public static final String ORG_GETORGANIZATIONBRIEFBYID_URL = "/org/getOrganizationBriefById";
public static final String ORG_GETORGANIZATIONDETAILBYID_URL = "/org/getOrganizationDetailById";
public static final String ORG_GETORGANIZATIONDETAILFLAG_URL = "/org/getOrganizationDetailFlag";
public static final String ORG_GETORGANIZATIONDETAILS_URL = "/org/getOrganizationDetails";
public static final String ORG_GETORGANIZATIONQUICKNOTEDETAIL_URL = "/org/getOrganizationQuickNoteDetail";
public static final String ORG_GETORGTOPIC_URL = "/org/getOrgTopic";
public static final String ORG_GETUSERANDORGANIZATIONINFOFORTHIRDPART_URL = "/org/getUserAndOrganizationInfoForThirdPart";
public static final String ORG_GETUSERANDORGANIZATIONINFO_URL = "/org/getUserAndOrganizationInfo";
public static final String ORG_GETUSERAUTHENTICATIONORGANIZATION_URL = "/org/getUserAuthenticationOrganization";
public static final String ORG_GETUSERORGANIZATIONROLE_URL = "/org/getUserOrganizationRole";
public static final String ORG_GETUSEROWNINGORGANIZATIONS_URL = "/org/getUserOwningOrganizations";
public static final String ORG_GETUSERRELATEDENTERPRISES_URL = "/org/getUserRelatedEnterprises";
public static final String ORG_LEAVEFORENTERPRISECONTACT_URL = "/org/leaveForEnterpriseContact";
public static final String ORG_LEAVETHEJOB_URL = "/org/leaveTheJob";
public static final String ORG_LIKEORGTOPIC_URL = "/org/likeOrgTopic";
public static final String ORG_LISTALLPMORGANIZATIONS_URL = "/org/listAllPmOrganizations";
public static final String ORG_LISTALLTREEORGANIZATIONS_URL = "/org/listAllTreeOrganizations";
public static final String ORG_LISTCHILDRENORGANIZATIONJOBLEVELS_URL = "/org/listChildrenOrganizationJobLevels";
public static final String ORG_LISTCHILDRENORGANIZATIONJOBPOSITIONS_URL = "/org/listChildrenOrganizationJobPositions";
public static final String ORG_LISTCOMMUNITIESBYORGANIZATIONID_URL = "/org/listCommunitiesByOrganizationId";
public static final String ORG_LISTCOMMUNITYORGANIZATIONTREE_URL = "/org/listCommunityOrganizationTree";
/**
 * ORG_LISTENTERPRISESOLD_URL precedes ORG_LISTENTERPRISES_URL because O sorts before the
 * underscore.
 */
public static final String ORG_LISTENTERPRISEBYNAMESPACEIDS_URL = "/org/listEnterpriseByNamespaceIds";
public static final String ORG_LISTENTERPRISESOLD_URL = "/org/listEnterprisesOld";
public static final String ORG_LISTENTERPRISES_URL = "/org/listEnterprises";
public static final String ORG_LISTMODULEORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listModuleOrganizationContactByJobPositionId";
public static final String ORG_LISTMODULEORGANIZATIONMANAGERS_URL = "/org/listModuleOrganizationManagers";
public static final String ORG_LISTORGANIZATIONADDRESSES_URL = "/org/listOrganizationAddresses";
public static final String ORG_LISTORGANIZATIONALLMANAGERS_URL = "/org/listOrganizationAllManagers";
/**
 * ORG_LISTORGANIZATIONCOMMUNITIESV2_URL precedes ORG_LISTORGANIZATIONCOMMUNITIES_URL because V
 * sorts before the underscore. The two values are separate paths.
 */
public static final String ORG_LISTORGANIZATIONCOMMUNITIESV2_URL = "/org/listOrganizationCommunitiesV2";
public static final String ORG_LISTORGANIZATIONCOMMUNITIES_URL = "/org/listOrganizationCommunities";
public static final String ORG_LISTORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listOrganizationContactByJobPositionId";
public static final String ORG_LISTORGANIZATIONCONTACTS_URL = "/org/listOrganizationContacts";
public static final String ORG_LISTORGANIZATIONJOBPOSITIONS_URL = "/org/listOrganizationJobPositions";
public static final String ORG_LISTORGANIZATIONMANAGERS_URL = "/org/listOrganizationManagers";
public static final String ORG_LISTORGANIZATIONOPERATIONQUICKNOTES_URL = "/org/listOrganizationOperationQuickNotes";
public static final String ORG_LISTORGANIZATIONPERSONNELSBYROLEIDS_URL = "/org/listOrganizationPersonnelsByRoleIds";
public static final String ORG_LISTORGANIZATIONPERSONNELSWITHDOWNSTREAM_URL = "/org/listOrganizationPersonnelsWithDownStream";
public static final String ORG_LISTORGANIZATIONQUICKNOTES_URL = "/org/listOrganizationQuickNotes";
public static final String ORG_LISTORGANIZATIONSBYAPPTYPE_URL = "/org/listOrganizationsByAppType";
public static final String ORG_LISTORGANIZATIONSBYEMAIL_URL = "/org/listOrganizationsByEmail";
public static final String ORG_LISTORGANIZATIONSBYMODULEID_URL = "/org/listOrganizationsByModuleId";
public static final String ORG_LISTORGANIZATIONSCONTACTBYMODULEID_URL = "/org/listOrganizationsContactByModuleId";
public static final String ORG_LISTORGANIZATIONTOPICS_URL = "/org/listOrganizationTopics";
public static final String ORG_LISTORGCONTACT_URL = "/org/listOrgContact";
public static final String ORG_LISTORGMEMBERS_URL = "/org/listOrgMembers";
public static final String ORG_LISTORGMIXTOPICS_URL = "/org/listOrgMixTopics";
public static final String ORG_LISTORGTOPICCOMMENTS_URL = "/org/listOrgTopicComments";
public static final String ORG_LISTORGTOPICS_URL = "/org/listOrgTopics";
/**
 * These three values differ in casing that the names hide: listPMOrganizationsByKeyword and
 * listPMOrganizations use PM, while listPmOrganizationsByNamespaceId uses Pm. Each literal must be
 * used exactly as written.
 */
public static final String ORG_LISTPMORGANIZATIONSBYKEYWORD_URL = "/org/listPMOrganizationsByKeyword";
public static final String ORG_LISTPMORGANIZATIONSBYNAMESPACEID_URL = "/org/listPmOrganizationsByNamespaceId";
public static final String ORG_LISTPMORGANIZATIONS_URL = "/org/listPMOrganizations";
public static final String ORG_LISTTOPICSBYTYPE_URL = "/org/listTopicsByType";
public static final String ORG_LISTUSERORGANIZATIONS_URL = "/org/listUserOrganizations";
public static final String ORG_LISTUSERRELATEDENTERPRISES_URL = "/org/listUserRelatedEnterprises";
public static final String ORG_LISTUSERRELATEDORGANIZATIONADDRESSES_URL = "/org/listUserRelatedOrganizationAddresses";
public static final String ORG_LISTUSERRELATEDORGANIZATIONS_URL = "/org/listUserRelatedOrganizations";
public static final String ORG_LISTUSERTASK_URL = "/org/listUserTask";
public static final String ORG_MODIFYPHONENUMBERBYDETAILID_URL = "/org/modifyPhoneNumberByDetailId";
public static final String ORG_NEWCOOPERATION_URL = "/org/newCooperation";
public static final String ORG_NEWORGCOMMENT_URL = "/org/newOrgComment";
public static final String ORG_NEWORGTOPIC_URL = "/org/newOrgTopic";
public static final String ORG_PROCESSUSERFORMEMBER_URL = "/org/processUserForMember";
public static final String ORG_QUERYORGTOPICSBYCATEGORY_URL = "/org/queryOrgTopicsByCategory";

	/*
	 * URL path constants of the REST APIs.
	 */

    // 项目管理-生成企业机构 API url
    String ORG_SYNCINDEX_URL = "/org/syncIndex";
    /**
     * The remaining /org constants are declared as bare String and in no name order. Their names
     * and values follow the same two- and three-segment rules as above; for example,
     * /org/superAdmin/edit gives ORG_SUPERADMIN_EDIT_URL.
     */
    String ORG_USERJOINORGANIZATION_URL = "/org/userJoinOrganization";
    String ORG_UPDATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/updateChildrenOrganizationJobLevel";
    String ORG_UPDATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/updateChildrenOrganizationJobPosition";
    String ORG_UPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/updateOrganizationContactVisibleFlag";
    String ORG_UPDATEWHOLEADDRESSNAME_URL = "/org/updateWholeAddressName";
    String ORG_UPDATEORGCONTACT_URL = "/org/updateOrgContact";
    String ORG_USEREXITORGANIZATION_URL = "/org/userExitOrganization";
    String ORG_SETCURRENTORGANIZATION_URL = "/org/setCurrentOrganization";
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
    String OUTLINK_AUTHORIZEANDLOGIN_URL ="/outlink/authorizeAndLogin";
    // end



	// 停车兑换相关
	String PARKINGDISCOUNT_BINDCARNUMBER_URL="/parkingDiscount/bindCarNumber";
	/**
	 * These are paths under /parkingDiscount, whose camel-cased first segment gives
	 * PARKINGDISCOUNT. This root is separate from /parking.
	 */
	String PARKINGDISCOUNT_LISTBINDINGORGANIZATIONS_URL="/parkingDiscount/listBindingOrganizations";
	String PARKINGDISCOUNT_LISTBINDRECORDS_URL ="/parkingDiscount/listBindRecords";
    String PARKINGDISCOUNT_DELETEPARKINGLOT_URL ="/parkingDiscount/deleteParkingLot";
	String PARKINGDISCOUNT_UPDATEPARKINGLOT_URL ="/parkingDiscount/updateParkingLot";
	String PARKINGDISCOUNT_CREATEPARKINGLOT_URL ="/parkingDiscount/createParkingLot";
	String PARKINGDISCOUNT_LISTPARKINGLOTS_URL ="/parkingDiscount/listParkingLots";
	String PARKINGDISCOUNT_EXPORTBINDRECORDS_URL ="/parkingDiscount/exportBindRecords";
	String PARKINGDISCOUNT_GETUSERBINDINGRECORD_URL ="/parkingDiscount/getUserBindingRecord";
	String PARKINGDISCOUNT_LISTUSERBINDRECORDS_URL ="/parkingDiscount/listUserBindRecords";

	// end


    //add parking cards api
    String PARKING_LISTPARKINGLOTS_URL= "/parking/listParkingLots";
    /**
     * Paths under /parking start here and run, split by short comments, through the parking lock
     * entries. All are two segments deep.
     */
    String PARKING_LISTPARKINGCARDS_URL= "/parking/listParkingCards";
    String PARKING_ISSUEPARKINGCARDS_URL= "/parking/issueParkingCards";
    String PARKING_SETPARKINGLOTCONFIG_URL= "/parking/setParkingLotConfig";
    String PARKING_LISTCARDTYPE_URL = "/parking/listCardType";
    //end

    //add parking car and car_verification api
    String PARKING_LISTPARKINGCARVERIFICATIONS_URL = "/parking/listParkingCarVerifications";
    /**
     * PARKING_LISTPARKINGCARVERIFICATIONS_URL, PARKING_EXPORTPARKINGCARVERIFICATIONS_URL and
     * PARKING_SEARCHPARKINGCARVERIFICATIONS_URL share a tail and differ only in the leading verb.
     */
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
    /**
     * Versioned parking order paths (V2) are literals separate from the unversioned ones. Here
     * each V2 appears right after its unversioned form, which is not name order.
     */
    String PARKING_CREATEPARKINGRECHARGERATE_URL = "/parking/createParkingRechargeRate";
    String PARKING_CREATEPARKINGRECHARGEORDER_URL = "/parking/createParkingRechargeOrder";
    String PARKING_CREATEPARKINGRECHARGEORDERV2_URL = "/parking/createParkingRechargeOrderV2";
    String PARKING_CREATEPARKINGTEMPORDER_URL = "/parking/createParkingTempOrder";
    String PARKING_CREATEPARKINGTEMPORDERV2_URL = "/parking/createParkingTempOrderV2";
    String PARKING_CREATEPARKINGTEMPGENERALORDER_URL = "/parking/createParkingTempGeneralOrder";
    String PARKING_CREATEPARKINGTEMPFEEORDERFORSCAN_URL = "/parking/createParkingTempFeeOrderForScan";
    /**
     * The three NOTIFYPARKINGRECHARGEORDERPAYMENT names differ only by the V2 or ForScan tail.
     * Each is its own path string.
     */
    String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENT_URL = "/parking/notifyParkingRechargeOrderPayment";
    String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENTV2_URL = "/parking/notifyParkingRechargeOrderPaymentV2";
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
    String PARKING_LISTPARKINGLOTGATES_URL = "/parking/listParkingLotGates";
    String PARKING_LISTPARKINGLOTSBYNAMESPACEID_URL = "/parking/listParkingLotsByNamespaceId";
    String PARKING_GETCARLOCATION_URL = "/parking/getCarLocation";
    String PARKING_GETSURPLUSCARDCOUNT_URL = "/parking/getSurplusCardCount";
    String PARKING_CHECKINCHECKOUT_URL = "/parking/checkInCheckOut";
    /**
     * These declarations omit spaces around =; the values are unaffected.
     */
    String PARKING_GETPARKINGURL_URL="/parking/getParkingUrl";
    String PARKING_GETWXPARKINGQRCODE_URL="/parking/getWxParkingQrcode";
    String PARKING_DELETECARVERIFICATION_URL="/parking/deleteCarVerification";
    String PARKING_GETUSERNAME_URL="/parking/getUserName";
    String PARKING_REQUESTCARVERIFICATION_URL="/parking/requestCarVerification";
    String PARKING_GETINVOICEURL_URL="/parking/getInvoiceUrl";
    String PARKING_GETINVOICELISTURL_URL="/parking/getInvoiceListUrl";
    String PARKING_GETPARKINGLOTBYTOKEN_URL="/parking/getParkingLotByToken";
    String PARKING_RECHARGEORDERMIGRATION_URL="/parking/rechargeOrderMigration";
	/**
	 * Indentation switches to tabs here; this is whitespace only.
	 */
	String PARKING_REFRESHTOKEN_URL="/parking/refreshToken";
	String PARKING_TRANSFORMTOKEN_URL="/parking/transformToken";
	String PARKING_UPDATECARINFO_URL="/parking/updateCarInfo";
	String PARKING_SYNCHRONIZEDDATA_URL="/parking/synchronizedData";
	String PARKING_UPDATEUSERNOTICE_URL="/parking/updateUserNotice";
    String PARKING_GETNOPLATECARDISCOUNT_URL="/parking/getNoPlateCarDiscount";
    //end

	//add parking card request
    String PARKING_REQUESTPARKINGCARD_URL = "/parking/requestParkingCard";
    /**
     * PARKING_GETREQUESTPARKINGCARDDETAIL_URL and PARKING_REQUESTPARKINGCARD_URL above share the
     * RequestParkingCard text in different positions, and their values differ accordingly.
     */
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
	/**
	 * PARKING_UPDATEPARKINGSPACE_URL and PARKING_UPDATEPARKINGSPACESTATUS_URL are independent
	 * literals, though one value is the other with Status appended.
	 */
	String PARKING_UPDATEPARKINGSPACE_URL = "/parking/updateParkingSpace";
	String PARKING_UPDATEPARKINGSPACESTATUS_URL = "/parking/updateParkingSpaceStatus";
	String PARKING_LISTPARKINGSPACELOGS_URL = "/parking/listParkingSpaceLogs";
	String PARKING_SEARCHPARKINGSPACES_URL = "/parking/searchParkingSpaces";
	String PARKING_EXPORTPARKINGSPACELOGS_URL = "/parking/exportParkingSpaceLogs";
	String PARKING_DELETEPARKINGSPACE_URL = "/parking/deleteParkingSpace";
	String PARKING_RAISEPARKINGSPACELOCK_URL = "/parking/raiseParkingSpaceLock";
	/**
	 * The ForWeb lock entries below repeat the raise and down segments with a ForWeb suffix. Each
	 * is a separate literal.
	 */
	String PARKING_DOWNPARKINGSPACELOCK_URL = "/parking/downParkingSpaceLock";
	String PARKING_GETPARKINGSPACELOCKFULLSTATUS_URL = "/parking/getParkingSpaceLockFullStatus";
	String PARKING_RAISEPARKINGSPACELOCKFORWEB_URL = "/parking/raiseParkingSpaceLockForWeb";
	String PARKING_DOWNPARKINGSPACELOCKFORWEB_URL = "/parking/downParkingSpaceLockForWeb";
	//end

	//车辆锁定
	String PARKING_LOCKPARKINGCAR_URL = "/parking/lockParkingCar";
	String PARKING_GETPARKINGCARLOCKINFO_URL = "/parking/getParkingCarLockInfo";
	//end

	//巡检导入导出
	String PATROL_GETIMPORTRESULT_URL = "/patrol/getImportResult";
	/**
	 * These are paths under /patrol. This group and the larger /patrol group after the parkingDZ
	 * entries share the same first segment and the PATROL_ prefix.
	 */
	String PATROL_EXPORTIMPORTPATROLFAILRESULTS_URL = "/patrol/exportImportPatrolFailResults";
	String PATROL_IMPORTPATROLPOINTS_URL = "/patrol/importPatrolPoints";
	String PATROL_IMPORTPATROLCHECKITEMS_URL = "/patrol/importPatrolCheckItems";
	String PATROL_EXPORTPATROLPOINTS_URL = "/patrol/exportPatrolPoints";
	String PATROL_EXPORTPATROLCHECKITEMS_URL = "/patrol/exportPatrolCheckItems";
	//end

    //parkingDZ xy 相关
    String PARKINGDZ_XY_GETHEARTBEAT_URL= "/parkingDZ/xy/getHeartBeat";
    /**
     * These are three-segment paths under /parkingDZ/xy. The first segment keeps the capital DZ
     * inside the value and becomes PARKINGDZ in the name.
     */
    String PARKINGDZ_XY_GETREDISFETCHTIME_URL= "/parkingDZ/xy/getRedisFetchTime";
    String PARKINGDZ_XY_MANUALUPDATEREDISFETCHTIME_URL= "/parkingDZ/xy/manualUpdateRedisFetchTime";
    String PARKINGDZ_XY_MANUALUPDATEINOUTRECORDS_URL= "/parkingDZ/xy/manualUpdateInOutRecords";
    String PARKINGDZ_XY_MANUALCHECKINOUTRECORD_URL= "/parkingDZ/xy/manualCheckInOutRecord";
    String PARKINGDZ_XY_LISTFIXRECORDPERIODS_URL= "/parkingDZ/xy/listFixRecordPeriods";

    //巡检相关服务
    String PATROL_INITPAGE_URL = "/patrol/initPage";
    /**
     * This is the main run of /patrol paths. PATROL_LISTPATROLCHECKITEMBYPOINTID_URL and
     * PATROL_LISTPATROLCHECKITEMSBYPOINTID_URL, further down, differ only by the S before By, in
     * both value and name.
     */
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

    String PATROL_LISTPATROLPLANREPEATSETTINGS_URL = "/patrol/listPatrolPlanRepeatSettings";


    /**
     * The CREATEORUPDATE names for check items, points, lines and plans are spread through this
     * run and not grouped. Search for PATROL_CREATEORUPDATE to find all four.
     */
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
    String PATROL_LISTPATROLCHECKITEMBYPOINTID_URL = "/patrol/listPatrolCheckItemByPointId";
    String PATROL_GIVEUPPATROLPOINT_URL = "/patrol/giveUpPatrolPoint";
    String PATROL_STARTEXECUTETASK_URL = "/patrol/startExecuteTask";
    String PATROL_REPORTPATROLPOINTS_URL = "/patrol/reportPatrolPoints";
    String PATROL_FINDPATROLTASK_URL = "/patrol/findPatrolTask";
    String PATROL_FINDPATROLTASKDETAILS_URL = "/patrol/findPatrolTaskDetails";
    String PATROL_CREATEPOINTQRCODE_URL = "/patrol/createPointQrCode";
    String PATROL_FINDPATROLPOINTLOGS_URL = "/patrol/findPatrolPointLogs";
    String PATROL_LISTPATROLCHECKITEMSBYPOINTID_URL = "/patrol/listPatrolCheckItemsByPointId";
    String PATROL_REPORTPATROLTASKS_URL = "/patrol/reportPatrolTasks";
    /**
     * PATROL_LISTPATROLGPSLOGS_URL keeps the upper-case GPS in its value (listPatrolGPSLogs). The
     * name shows the same letters, but cannot show whether the value is upper- or lower-case.
     */
    String PATROL_LISTPATROLGPSLOGS_URL = "/patrol/listPatrolGPSLogs";
    String PATROL_CHECKONLINEFLAG_URL = "/patrol/checkOnlineFlag";
    String PATROL_CACHEPATROLTASKS_URL = "/patrol/cachePatrolTasks";
    String PATROL_GETPATROLAPPPRIVILEGES_URL = "/patrol/getPatrolAppPrivileges";
    String PATROL_GIVEBACKPATROLTASKS_URL = "/patrol/giveBackPatrolTasks";
    String PATROL_LISTPATROLUNASSIGNTASK_URL = "/patrol/listPatrolUnAssignTask";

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



    String RENTAL_ADMIN_SEARCHSHOPS_URL = "/rental/admin/searchShops";
    /**
     * These are three-segment /rental/admin paths, mixed with the two-segment /rental ones;
     * RENTAL_ADMIN_ in a name marks a three-segment value.
     */
    String RENTAL_ADMIN_LISTUSINGRENTALBILLS_URL = "/rental/admin/listUsingRentalBills";
    String RENTAL_ADMIN_SEARCHRENTALORDERS_URL = "/rental/admin/searchRentalOrders";
    String RENTAL_ADMIN_UPDATEONACCOUNTORDER_URL = "/rental/admin/updateOnAccountOrder";
    String RENTAL_ADMIN_QUERYDEFAULTRULE_URL = "/rental/admin/queryDefaultRule";
    String RENTAL_ADMIN_UPDATEDEFAULTRULE_URL = "/rental/admin/updateDefaultRule";
    /**
     * The five RENTAL_FINDRENTALSITE...STATUS names (DAY, WEEK, MONTH, MONTHBYWEEK, YEAR) hold
     * five separate paths, listed here in that order and not by name.
     */
    String RENTAL_FINDRENTALSITEDAYSTATUS_URL = "/rental/findRentalSiteDayStatus";
    String RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/rental/findRentalSiteWeekStatus";
    String RENTAL_FINDRENTALSITEMONTHSTATUS_URL = "/rental/findRentalSiteMonthStatus";
    String RENTAL_FINDRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findRentalSiteMonthStatusByWeek";
    String RENTAL_FINDRENTALSITEYEARSTATUS_URL = "/rental/findRentalSiteYearStatus";
    String RENTAL_FINDRENTALSITES_URL = "/rental/findRentalSites";
    String RENTAL_FINDRENTALSITEBYID_URL = "/rental/findRentalSiteById";
    String RENTAL_FINDRENTALSITEITEMSANDATTACHMENTS_URL = "/rental/findRentalSiteItemsAndAttachments";
    String RENTAL_GETRENTALBILL_URL = "/rental/getRentalBill";
    String RENTAL_GETSCENETYPE_URL = "/rental/getSceneType";
    String RENTAL_GETRESOURCERULEBYID_URL = "/rental/getResourceRuleById";
    String RENTAL_GETRESOURCERULEV2_URL = "/rental/getResourceRuleV2";
    String RENTAL_FINDUSERRENTALBILLS_URL = "/rental/findUserRentalBills";
    String RENTAL_RENEWRENTALORDER_URL = "/rental/renewRentalOrder";
    String RENTAL_RENEWRENTALORDERV2_URL = "/rental/renewRentalOrderV2";

    String RENTAL_GETCANCELORDERTIP_URL = "/rental/getCancelOrderTip";

    // 获取获取用户最近的账单 
    String RENTAL_GETUSERCLOSESTBILL_URL = "/rental/getUserClosestBill";

    // 获取半日租的的时间间隔
    String RENTAL_GETHALFDAYRENTALTIMEINTERVAL_URL = "/rental/getHalfDayRentalTimeInterval";

    /**
     * The trailing line comments after these constants are ordinary comments and not part of the
     * values.
     */
    String RENTAL_OFFLINEPAYORDER_URL = "/rental/offlinePayOrder"; // offline pay
    String RENTAL_ONLINEPAYCALLBACK_URL = "/rental/onlinePayCallback"; // online pay
    String RENTAL_GETRENTALBILLPAYINFOV2_URL = "/rental/getRentalBillPayInfoV2";  // pay bill
    String RENTAL_GETRENTALBILLPAYINFOV3_URL = "/rental/getRentalBillPayInfoV3";  // 返回 payresult 和 paymentinfo , 再pay bill

    String RENTAL_GETRENTALBILLPAYINFO_URL = "/rental/getRentalBillPayInfo";
    
    String RENTAL_CHANGERENTALBILLPAYINFO_URL = "/rental/changeRentalBillPayInfo";

    /**
     * RENTAL_MODIFYRENTALBILL_URL and RENTAL_MODIFYNOTIFY_URL share only the leading verb; their
     * values are unrelated two-segment paths.
     */
    String RENTAL_MODIFYRENTALBILL_URL = "/rental/modifyRentalBill"; // 更新 bill status 
    String RENTAL_MODIFYNOTIFY_URL = "/rental/modifyNotify";
    String RENTAL_DELETERENTALBILL_URL = "/rental/deleteRentalBill";
    String RENTAL_CANCELRENTALBILL_URL = "/rental/cancelRentalBill";
    String RENTAL_DELETEINVALIDORDER_URL = "/rental/deleteInvalidOrder";
    String RENTAL_COMPLETERENTALORDER_URL = "/rental/completeRentalOrder";

    String RENTAL_GETRENTALORDERDETAIL_URL = "/rental/getRentalOrderDetail";

    String RENTAL_REGISTERUSER_URL = "/rental/registerUser";
    String RENTAL_ADMIN_UPDATERENTALDATE_URL = "/rental/admin/updateRentalDate";

    // 查看user 和 rentalBill的联系
    String RENTAL_LISTRENTALORDERS_URL = "/rental/listRentalOrders";

    String RENTAL_LISTRENTALBILLS_URL = "/rental/listRentalBills";

    String RENTAL_ADMIN_UPDATERESOURCEORDER_URL = "/rental/admin/updateResourceOrder";
    String RENTAL_ADMIN_UPDATERESOURCEORDERRULE_URL = "/rental/admin/updateResourceOrderRule";

    String RENTAL_ADMIN_QUERYORGRENTALSTATISTICS_URL = "/rental/admin/queryOrgRentalStatistics";
    String RENTAL_ADMIN_QUERYRENTALSTATISTICS_URL = "/rental/admin/queryRentalStatistics";
    String RENTAL_ADMIN_SENDVISITCONFIRM_URL = "/rental/admin/sendVisitConfirm";
    String RENTAL_ADMIN_UPDATEDEFAULTATTACHMENTRULE_URL = "/rental/admin/updateDefaultAttachmentRule";
    String RENTAL_ADMIN_UPDATEDEFAULTDATERULE_URL = "/rental/admin/updateDefaultDateRule";
    String RENTAL_ADMIN_UPDATEDOORAUTHRULE_URL = "/rental/admin/updateDoorAuthRule";
    String RENTAL_ADMIN_UPDATEGENERALACCOUNTSETTING_URL = "/rental/admin/updateGeneralAccountSetting";
    /**
     * RENTAL_ADMIN_UPDATEITEMS_URL and RENTAL_ADMIN_UPDATEITEM_URL, like UPDATESTRUCTURES and
     * UPDATESTRUCTURE below, are plural and singular literals that differ by one trailing letter.
     */
    String RENTAL_ADMIN_UPDATEITEMS_URL = "/rental/admin/updateItems";
    String RENTAL_ADMIN_UPDATEITEM_URL = "/rental/admin/updateItem";
    String RENTAL_ADMIN_UPDATERENTALSITERULES_URL = "/rental/admin/updateRentalSiteRules";
    String RENTAL_ADMIN_UPDATERESOURCEACCOUNTSETTING_URL = "/rental/admin/updateResourceAccountSetting";
    String RENTAL_ADMIN_UPDATERESOURCEATTACHMENT_URL = "/rental/admin/updateResourceAttachment";
    String RENTAL_ADMIN_UPDATERESOURCEPREVIEWIMAGE_URL = "/rental/admin/updateResourcePreviewImage";
    String RENTAL_ADMIN_UPDATERESOURCEPRICERULE_URL = "/rental/admin/updateResourcePriceRule";
    String RENTAL_ADMIN_UPDATERESOURCERENTALRULE_URL = "/rental/admin/updateResourceRentalRule";
    String RENTAL_ADMIN_UPDATERESOURCESHOPSETTING_URL = "/rental/admin/updateResourceShopSetting";
    String RENTAL_ADMIN_UPDATERESOURCESITENUMBERS_URL = "/rental/admin/updateResourceSiteNumbers";
    String RENTAL_ADMIN_UPDATERESOURCESTATUS_URL = "/rental/admin/updateResourceStatus";
    String RENTAL_ADMIN_UPDATERESOURCETIMERULE_URL = "/rental/admin/updateResourceTimeRule";
    String RENTAL_ADMIN_UPDATERESOURCE_URL = "/rental/admin/updateResource";
    String RENTAL_ADMIN_UPDATESTRUCTURES_URL = "/rental/admin/updateStructures";
    String RENTAL_ADMIN_UPDATESTRUCTURE_URL = "/rental/admin/updateStructure";

    /**
     * The FINDAUTOASSIGNRENTALSITE names mirror the day, week, month, month-by-week and year names
     * above, with AUTOASSIGN inserted. Each is its own literal.
     */
    String RENTAL_FINDAUTOASSIGNRENTALSITEDAYSTATUS_URL = "/rental/findAutoAssignRentalSiteDayStatus";
    String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findAutoAssignRentalSiteMonthStatusByWeek";
    String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUS_URL = "/rental/findAutoAssignRentalSiteMonthStatus";
    String RENTAL_FINDAUTOASSIGNRENTALSITEWEEKSTATUS_URL = "/rental/findAutoAssignRentalSiteWeekStatus";
    String RENTAL_FINDAUTOASSIGNRENTALSITEYEARSTATUS_URL = "/rental/findAutoAssignRentalSiteYearStatus";
    String RENTAL_GETRENEWRENTALORDERINFO_URL = "/rental/getRenewRentalOrderInfo";
    String RENTAL_GETRENTALRESOURCEORDERS_URL = "/rental/getRentalResourceOrders";
    String RENTAL_GETRESOURCEUSINGINFO_URL = "/rental/getResourceUsingInfo";
    String RENTAL_PAYNOTIFY_URL = "/rental/payNotify";
    String RENTAL_REFUNDNOTIFY_URL = "/rental/refundNotify";

    // Requisition forms
    String REQUISITION_POSTREQUISITIONVALUES_URL="/requisition/postRequisitionValues";
    /**
     * These are paths under /requisition and are not sorted. The names ending in OLDVERSION and
     * their counterparts without it are separate literals.
     */
    String REQUISITION_GETREQUISITIONVALUEBYID_URL="/requisition/getRequisitionValueById";
    String REQUISITION_LISTREQUISITIONS_URL="/requisition/listRequisitions";
    String REQUISITION_SAVEREQUISITION_URL="/requisition/saveRequisition";
    String REQUISITION_TRANSFLOWS_URL="/requisition/transFlows";
    String REQUISITION_DELETEREQUISITIONVALUES_URL="/requisition/deleteRequisitionValues";
    String REQUISITION_LISTREQUISITIONTYPES_URL="/requisition/listRequisitionTypes";

    String REQUISITION_GETAPPROVALRUNNINGFORM_URL="/requisition/getApprovalRunningForm";
    String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVEFORM_URL="/requisition/updateRequisitionApprovalActiveForm";
    String REQUISITION_GETSELECTEDREQUISITIONFORM_URL="/requisition/getSelectedRequisitionForm";
    String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVESTATUS_URL="/requisition/updateRequisitionApprovalActiveStatus";
    String REQUISITION_GETRUNNINGREQUISITIONFORMOLDVERSION_URL="/requisition/getRunningRequisitionFormOldVersion";
    String REQUISITION_GETRUNNINGREQUISITIONFORM_URL="/requisition/getRunningRequisitionForm";
    String REQUISITION_GETGENERALFORMBYCUSTOMERID_URL="/requisition/getGeneralFormByCustomerId";
    String REQUISITION_GETREQUISITIONDETAIL_URL="/requisition/getRequisitionDetail";
    String REQUISITION_GETRUNNINGREQUISITIONFLOWOLDVERSION_URL="/requisition/getRunningRequisitionFlowOldVersion";
    String REQUISITION_GETRUNNINGREQUISITIONFLOW_URL="/requisition/getRunningRequisitionFlow";
    String REQUISITION_CREATEREQUISITION_URL="/requisition/createRequisition";
    String REQUISITION_LISTREQUISITIONSFORSECONDPARTY_URL="/requisition/listRequisitionsForSecondParty";

    // 通用报表
    String REPORT_LISTPROJECTS_URL = "/report/listProjects";
    /**
     * These are paths under /report, two segments each.
     */
    String REPORT_PARKENTERPRISEPERSONNUMANDINNOVATIONABILITY_URL = "/report/parkEnterprisePersonNumAndInnovationAbility";
    String REPORT_PARKENTERPRISEAREASIZES_URL = "/report/parkEnterpriseAreaSizes";
    String REPORT_PARKENTERPRISESETTLEDNUM_URL = "/report/parkEnterpriseSettledNum";
    String REPORT_PARKENTERPRISEGDPANDTAX_URL = "/report/parkEnterpriseGDPAndTax";
    String REPORT_PARKENTERPRISEENERGYCONSUMPTION_URL = "/report/parkEnterpriseEnergyConsumption";
    String REPORT_LISTMONTHENERGYCONSUMPTION_URL = "/report/listMonthEnergyConsumption";

    String REPORT_LISTWKCOMMUNITYSTATISTICS_URL = "/report/listWKCommunityStatistics";
    String REPORT_LISTWKCOMMUNITYEVERYMONTHSTATISTICS_URL = "/report/listWKCommunityEveryMonthStatistics";
    String REPORT_LISTWKCOMMUNITYINDUSTRIALINVESTMENT_URL="/report/listWKCommunityIndustrialInvestment";

    // 结算报表
    String REPORT_LISTCHARGINGITEMSNAMES_URL="/report/listChargingItemsNames";
    /**
     * The list and export report names pair up by tail, for example
     * REPORT_LISTDEBTDETAILSREPORT_URL and REPORT_EXPORTDEBTDETAILSREPORT_URL. Each pair holds two
     * separate paths.
     */
    String REPORT_LISTBUSINESSRECEIVABLEREPORT_URL="/report/listBusinessReceivableReport";
    String REPORT_LISTDEPOSITDETAILSREPORT_URL="/report/listDepositDetailsReport";
    String REPORT_LISTRECEIPTDETAILSREPORT_URL="/report/listReceiptDetailsReport";
    String REPORT_LISTFINANCERECEIVABLEREPORT_URL="/report/listFinanceReceivableReport";
    String REPORT_LISTDEBTDETAILSREPORT_URL="/report/listDebtDetailsReport";
    String REPORT_LISTRENTDETAILREPORT_URL="/report/listRentDetailReport";
    String REPORT_LISTRENTDETAILADDRESS_URL="/report/listRentDetailAddress";

    String REPORT_EXPORTRECEIPTDETAILSREPORT_URL="/report/exportReceiptDetailsReport";
    String REPORT_EXPORTBUSINESSRECEIVABLEREPORT_URL="/report/exportBusinessReceivableReport";
    String REPORT_EXPORTFINANCERECEIVABLEREPORT_URL="/report/exportFinanceReceivableReport";
    String REPORT_EXPORTDEBTDETAILSREPORT_URL="/report/exportDebtDetailsReport";
    String REPORT_EXPORTDEPOSITDETAILSREPORT_URL="/report/exportDepositDetailsReport";
    String REPORT_EXPORTRENTDETAILREPORT_URL="/report/exportRentDetailReport";
    // 合同模板
    String SCHEMETEMPLATE_LOADINGCONTRACTWORLDTEMPLATE_URL="/schemeTemplate/loadingContractWorldTemplate";
    /**
     * SCHEMETEMPLATE_ names come from the camel-cased first segment schemeTemplate.
     */
    String SCHEMETEMPLATE_EXPORTCONTRACTWORLDTEMPLATE_URL = "/schemeTemplate/exportContractWorldTemplate";

    String SCHEMETEMPLATE_LOADINGSCHEMETEMPLATE_URL="/schemeTemplate/loadingSchemeTemplate";
    String SCHEMETEMPLATE_EXPORTSCHEMETEMPLATE_URL="/schemeTemplate/exportSchemeTemplate";

    // 薪酬相关
    String SALARY_LISTGROUPENTITIES_URL = "/salary/listGroupEntities";
    /**
     * These are paths under /salary, two segments each, not sorted.
     */
    String SALARY_LISTENTERPRISES_URL = "/salary/listEnterprises";
    String SALARY_GETEMPLOYEEENTITIES_URL = "/salary/getEmployeeEntities";
    String SALARY_UPDATEGROUPENTITIES_URL = "/salary/updateGroupEntities";
    String SALARY_NEWSALARYMONTH_URL = "/salary/newSalaryMonth";
    String SALARY_IMPORTEMPLOYEESALARY_URL = "/salary/importEmployeeSalary";
    String SALARY_LISTSALARYEMPLOYEES_URL = "/salary/listSalaryEmployees";
    String SALARY_DELETEPAYSLIP_URL = "/salary/deletePayslip";
    String SALARY_EXPORTEMPLOYEESALARY_URL = "/salary/exportEmployeeSalary";
    String SALARY_FILESALARYGROUP_URL = "/salary/fileSalaryGroup";
    String SALARY_GETSALARYTASKSTATUS_URL = "/salary/getSalaryTaskStatus";
    String SALARY_IMPORTPAYSLIP_URL = "/salary/importPayslip";
    String SALARY_GETSALARYGROUPSTATUS_URL = "/salary/getSalaryGroupStatus";
    String SALARY_GETIMPORTRESULT_URL = "/salary/getImportResult";
    String SALARY_LISTMONTHPAYSLIPSUMMARY_URL = "/salary/listMonthPayslipSummary";
    String SALARY_SENDPAYSLIP_URL = "/salary/sendPayslip";
    String SALARY_CONFIRMPAYSLIP_URL = "/salary/confirmPayslip";
    String SALARY_REVOKEPAYSLIP_URL = "/salary/revokePayslip";
    String SALARY_LISTPAYSLIPSDETAIL_URL = "/salary/listPayslipsDetail";
    String SALARY_RESENDPAYSLIP_URL = "/salary/resendPayslip";
    String SALARY_LISTSENDPAYSLIPDETAILS_URL = "/salary/listSendPayslipDetails";
    String SALARY_EXPORTSALARYREPORT_URL = "/salary/exportSalaryReport";
    String SALARY_LISTUSERPAYSLIPS_URL = "/salary/listUserPayslips";
    String SALARY_LISTYEARPAYSLIPSUMMARY_URL = "/salary/listYearPayslipSummary";

    // 销售商机
    String SALEOPPTY_BATCHCHANGEOPPORTUNITYTRACKER_URL = "/saleoppty/batchChangeOpportunityTracker";
    /**
     * These are paths under /saleoppty; this run is in ascending name order.
     */
    String SALEOPPTY_BATCHDELETESALEOPPORTUNITYVALUE_URL = "/saleoppty/batchDeleteSaleOpportunityValue";
    String SALEOPPTY_CHANGEOPPORTUNITYSTEP_URL = "/saleoppty/changeOpportunityStep";
    String SALEOPPTY_CHANGEOPPORTUNITYTRACKER_URL = "/saleoppty/changeOpportunityTracker";
    String SALEOPPTY_CREATECRMCUSTOMERFROMOPPORTUNITY_URL = "/saleoppty/createCrmCustomerFromOpportunity";
    String SALEOPPTY_CREATECRMCUSTOMEROPPORTUNITYMAPPING_URL = "/saleoppty/createCrmCustomerOpportunityMapping";
    String SALEOPPTY_CREATEOPPORTUNITYREMIND_URL = "/saleoppty/createOpportunityRemind";
    String SALEOPPTY_CREATEOPPORTUNITYTRACKING_URL = "/saleoppty/createOpportunityTracking";
    String SALEOPPTY_DELETEOPPORTUNITYREMIND_URL = "/saleoppty/deleteOpportunityRemind";
    String SALEOPPTY_DELETEOPPORTUNITYTRACKING_URL = "/saleoppty/deleteOpportunityTracking";
    String SALEOPPTY_DELETESALEOPPORTUNITYVALUE_URL = "/saleoppty/deleteSaleOpportunityValue";
    String SALEOPPTY_FOLLOWOPPORTUNITY_URL = "/saleoppty/followOpportunity";
    String SALEOPPTY_GETFOLLOWWITHOPPORTUNITYANDUSER_URL = "/saleoppty/getFollowWithOpportunityAndUser";
    String SALEOPPTY_GETNEWESTOPPORTUNITYTRACKING_URL = "/saleoppty/getNewestOpportunityTracking";
    String SALEOPPTY_GETNEWOPPORTUNITYCODE_URL = "/saleoppty/getNewOpportunityCode";
    String SALEOPPTY_GETOPPORTUNITYREMINDBYID_URL = "/saleoppty/getOpportunityRemindById";
    String SALEOPPTY_GETOPPORTUNITYTRACKINGBYID_URL = "/saleoppty/getOpportunityTrackingById";
    String SALEOPPTY_GETOPPORTUNITYTRACKINGCUSTOMER_URL = "/saleoppty/getOpportunityTrackingCustomer";
    String SALEOPPTY_GETRUNNINGOPPORTUNITYFORM_URL = "/saleoppty/getRunningOpportunityForm";
    String SALEOPPTY_GETSALEOPPORTUNITYVALUEBYID_URL = "/saleoppty/getSaleOpportunityValueById";
    String SALEOPPTY_LISTOPPORTUNITYADDRESS_URL = "/saleoppty/listOpportunityAddress";
    String SALEOPPTY_LISTOPPORTUNITYREMIND_URL = "/saleoppty/listOpportunityRemind";
    String SALEOPPTY_LISTOPPORTUNITYSTEPLOGS_URL = "/saleoppty/listOpportunityStepLogs";
    String SALEOPPTY_LISTOPPORTUNITYTRACKINGTYPE_URL = "/saleoppty/listOpportunityTrackingType";
    String SALEOPPTY_LISTOPPORTUNITYTRACKING_URL = "/saleoppty/listOpportunityTracking";
    String SALEOPPTY_OCCUPATIONOPPORTUNITYADDRESS_URL = "/saleoppty/occupationOpportunityAddress";
    String SALEOPPTY_POSTSALEOPPORTUNITYVALUE_URL = "/saleoppty/postSaleOpportunityValue";
    String SALEOPPTY_SETTINGOPPORTUNITYTRACKINGTYPE_URL = "/saleoppty/settingOpportunityTrackingType";
    String SALEOPPTY_SYNCOPPORTUNITYINDEX_URL = "/saleoppty/syncOpportunityIndex";
    String SALEOPPTY_TRANSINVITEDTRACKINGTOOPPORTUNITYTRACKING_URL = "/saleoppty/transInvitedTrackingToOpportunityTracking";
    String SALEOPPTY_UPDATEOPPORTUNITYREMIND_URL = "/saleoppty/updateOpportunityRemind";
    String SALEOPPTY_UPDATEOPPORTUNITYTRACKING_URL = "/saleoppty/updateOpportunityTracking";

    // repeat
    String REPEAT_TESTEXPRESSIONANALYZE_URL="/repeat/testExpressionAnalyze";

    /**
     * RESERVER_CREATERESERVERORDER_URL and OPENAPI_CREATERESERVERORDER_URL share the final segment
     * but differ in the first one: /reserver against /openapi.
     */
    String RESERVER_CREATERESERVERORDER_URL = "/reserver/createReserverOrder";

    /**
     * These are paths under /router. The digit in ROUTER_LISTROUTER4ROUTERCOMPONENT_URL is part of
     * both value and name.
     */
    String ROUTER_GETROUTERSUPPORTEDAPPS_URL="/router/getRouterSupportedApps";
    String ROUTER_LISTROUTER4ROUTERCOMPONENT_URL="/router/listRouter4RouterComponent";
    String ROUTER_SEARCHROUTER_URL="/router/searchRouter";
    String ROUTER_UPDATEROUTER_URL="/router/updateRouter";

    /*
     * sensitiveFilterRecord
     */
    String SENSITIVEFILTERRECORD_GETSENSITIVEFILTERRECORD_URL="/sensitiveFilterRecord/getSensitiveFilterRecord";
    /**
     * These are paths under /sensitiveFilterRecord. The camel-cased root becomes
     * SENSITIVEFILTERRECORD in each name.
     */
    String SENSITIVEFILTERRECORD_LISTSENSITIVEFILTERRECORD_URL="/sensitiveFilterRecord/listSensitiveFilterRecord";
    String SENSITIVEFILTERRECORD_GETSENSITIVEWORDURL_URL="/sensitiveFilterRecord/getSensitiveWordUrl";

    /*
     * Richtext
     */
    String RICHTEXT_GETRICHTEXTBYTOKEN_URL="/richText/getRichTextByToken";
    /**
     * The first segment richText is camel-cased and becomes RICHTEXT.
     */
    String RICHTEXT_GETRICHTEXT_URL="/richText/getRichText";
    String RICHTEXT_UPDATERICHTEXT_URL="/richText/updateRichText";

	/**
	 * Full public static final modifiers return here, and the constants are in ascending name
	 * order through the /ui entries below.
	 */
	public static final String TALENT_IMPORTTALENT_URL = "/talent/importTalent";
	public static final String TALENT_LISTMESSAGESENDER_URL = "/talent/listMessageSender";
	public static final String TALENT_LISTTALENTCATEGORY_URL = "/talent/listTalentCategory";
	public static final String TALENT_LISTTALENTQUERYHISTORY_URL = "/talent/listTalentQueryHistory";
	public static final String TALENT_LISTTALENTREQUEST_URL = "/talent/listTalentRequest";
	public static final String TALENT_LISTTALENT_URL = "/talent/listTalent";
	public static final String TALENT_TOPTALENT_URL = "/talent/topTalent";
	/**
	 * These are three-segment /techpark/entry paths. Three entries partway through go a fourth
	 * segment deep under test; for example, /techpark/entry/test/initData has four underscores in
	 * its name.
	 */
	public static final String TECHPARK_ENTRY_ADDLEASEISSUER_URL = "/techpark/entry/addLeaseIssuer";
	public static final String TECHPARK_ENTRY_APPLYENTRY_URL = "/techpark/entry/applyEntry";
	public static final String TECHPARK_ENTRY_CHECKISLEASEISSUER_URL = "/techpark/entry/checkIsLeaseIssuer";
	public static final String TECHPARK_ENTRY_CLOSECUSTOMREQUESTFORM_URL = "/techpark/entry/closeCustomRequestForm";
	public static final String TECHPARK_ENTRY_CREATELEASEBUILDING_URL = "/techpark/entry/createLeaseBuilding";
	/**
	 * TECHPARK_ENTRY_CREATELEASEPROMOTIONFORADMIN_URL precedes
	 * TECHPARK_ENTRY_CREATELEASEPROMOTION_URL because F sorts before the underscore.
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
	public static final String TECHPARK_ENTRY_TEST_DELETEDATA_URL = "/techpark/entry/test/deleteData";
	public static final String TECHPARK_ENTRY_TEST_INITDATA_URL = "/techpark/entry/test/initData";
	public static final String TECHPARK_ENTRY_TEST_LISTDATA_URL = "/techpark/entry/test/listData";
	/**
	 * TECHPARK_ENTRY_TRANSFORMTOCUSTOMER_URL follows the TEST_ names because E precedes R after T.
	 */
	public static final String TECHPARK_ENTRY_TRANSFORMTOCUSTOMER_URL = "/techpark/entry/transformToCustomer";
	public static final String TECHPARK_ENTRY_UPDATEAPPLYENTRYSTATUS_URL = "/techpark/entry/updateApplyEntryStatus";
	public static final String TECHPARK_ENTRY_UPDATELEASEBUILDINGORDER_URL = "/techpark/entry/updateLeaseBuildingOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEBUILDING_URL = "/techpark/entry/updateLeaseBuilding";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROJECTORDER_URL = "/techpark/entry/updateLeaseProjectOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROJECT_URL = "/techpark/entry/updateLeaseProject";
	/**
	 * The UPDATELEASEPROMOTION names with tails (FORADMIN, ORDER, REQUESTFORM, STATUS) all precede
	 * TECHPARK_ENTRY_UPDATELEASEPROMOTION_URL, whose underscore sorts after every letter.
	 */
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONFORADMIN_URL = "/techpark/entry/updateLeasePromotionForAdmin";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONORDER_URL = "/techpark/entry/updateLeasePromotionOrder";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONREQUESTFORM_URL = "/techpark/entry/updateLeasePromotionRequestForm";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONSTATUS_URL = "/techpark/entry/updateLeasePromotionStatus";
	public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTION_URL = "/techpark/entry/updateLeasePromotion";
	/**
	 * This is a three-segment path under /techpark/onlinePay.
	 */
	public static final String TECHPARK_ONLINEPAY_ONLINEPAYBILL_URL = "/techpark/onlinePay/onlinePayBill";
	/**
	 * These are /techpark/park paths. The ADMIN_TECHPARK_PARK_ constants earlier hold four-segment
	 * values under /admin and are separate from these.
	 */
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
	/**
	 * TECHPARK_PARK_SETPARKINGPREFERENTIALRULE_URL and TECHPARK_PARK_SETPREFERENTIALRULE_URL
	 * differ only by PARKING in the final segment. The first sorts earlier because A precedes R
	 * after SETP.
	 */
	public static final String TECHPARK_PARK_SETPARKINGPREFERENTIALRULE_URL = "/techpark/park/setParkingPreferentialRule";
	public static final String TECHPARK_PARK_SETPREFERENTIALRULE_URL = "/techpark/park/setPreferentialRule";
	public static final String TECHPARK_PARK_UPDATERECHARGEORDER_URL = "/techpark/park/updateRechargeOrder";
	public static final String TECHPARK_PARK_VERIFYRECHARGEDPLATE_URL = "/techpark/park/verifyRechargedPlate";
	/**
	 * These are three-segment /techpark/punch paths in ascending name order.
	 */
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
	public static final String TECHPARK_PUNCH_LISTITEMDETAILSOFAPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listItemDetailsOfAPunchExceptionRequest";
	/**
	 * The LISTITEMDETAILSOFAPUNCH and LISTMEMBERSOFAPUNCH names each come in EXCEPTIONREQUEST and
	 * STATUS forms, ordered E before S.
	 */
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
	/**
	 * These are three-segment /techpark/rental paths. They are distinct from the two-segment
	 * /rental constants, even where tails such as cancelRentalBill, deleteRentalBill and
	 * onlinePayCallback recur.
	 */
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
	/**
	 * TECHPARK_RENTAL_FINDRENTALSITESSTATUS_URL, TECHPARK_RENTAL_FINDRENTALSITES_URL and
	 * TECHPARK_RENTAL_FINDRENTALSITEWEEKSTATUS_URL show the rule: after FINDRENTALSITE, S precedes
	 * W, and within the S names the second S precedes the underscore.
	 */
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
	/**
	 * These are paths under /template. TEMPLATE_LISTTEMPLATEFILESBYMODULE_URL precedes
	 * TEMPLATE_LISTTEMPLATEFILES_URL because B sorts before the underscore.
	 */
	public static final String TEMPLATE_CREATETEMPLATEFILE_URL = "/template/createTemplateFile";
	public static final String TEMPLATE_DELETETEMPLATEFILE_URL = "/template/deleteTemplateFile";
	public static final String TEMPLATE_LISTTEMPLATEFILESBYMODULE_URL = "/template/listTemplateFilesByModule";
	public static final String TEMPLATE_LISTTEMPLATEFILES_URL = "/template/listTemplateFiles";
	public static final String TEMPLATE_MOVETEMPLATEFILES_URL = "/template/moveTemplateFiles";
	public static final String TEMPLATE_RENAMETEMPLATEFILE_URL = "/template/renameTemplateFile";
	public static final String TEMPLATE_REORDERTEMPLATEFILES_URL = "/template/reorderTemplateFiles";
	public static final String TEMPLATE_UPLOADTEMPLATEFILE_URL = "/template/uploadTemplateFile";
	/**
	 * These are two-segment paths under /test, placed by name between TEMPLATE_ and THEME_.
	 */
	public static final String TEST_GETENCRYPTINGCODE_URL = "/test/getEncryptingCode";
	public static final String TEST_TESTENERGY_URL = "/test/testEnergy";
	public static final String TEST_TESTSYNCRUIANCMBILLTOZUOLIN_URL = "/test/testSyncRuiAnCMBillToZuolin";
	public static final String TEST_TESTUPDATEBILLDUEDAYCOUNTONTIME_URL = "/test/testUpdateBillDueDayCountOnTime";
	public static final String THEME_GETTHEMECOLOR_URL = "/theme/getThemeColor";
	/**
	 * The first segment thirdpart_app contains an underscore, so THIRDPART_APP_ looks like two
	 * segments although /thirdpart_app/getThirdPartApp has two in total. As with
	 * Community_approve, underscores in names do not reliably mark segment boundaries.
	 */
	public static final String THIRDPART_APP_GETTHIRDPARTAPPLINKBYTYPE_URL = "/thirdpart_app/getThirdPartAppLinkByType";
	public static final String THIRDPART_APP_GETTHIRDPARTAPP_URL = "/thirdpart_app/getThirdPartApp";
	public static final String THIRDPART_APP_LISTMICROMALL_URL = "/thirdpart_app/listMicroMall";
	public static final String THIRDPART_APP_SAVETHIRDPARTAPPLINK_URL = "/thirdpart_app/saveThirdPartAppLink";
	/**
	 * These are three-segment /transfer/generalFormV2 paths; the V2 belongs to the middle segment.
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
	 * Three-segment /ui paths begin here. The middle segment (activity, approval and others)
	 * repeats a first segment used elsewhere, but the leading /ui makes each value distinct.
	 */
	public static final String UI_ACTIVITY_LISTACTIVITYPROMOTIONENTITIESBYSCENE_URL = "/ui/activity/listActivityPromotionEntitiesByScene";
	public static final String UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/activity/listNearbyActivitiesByScene";
	public static final String UI_ACTIVITY_LISTOFFICIALACTIVITIESBYSCENE_URL = "/ui/activity/listOfficialActivitiesByScene";
	/**
	 * UI_APPROVAL_APPROVEAPPROVALREQUESTBYSCENE_URL sits here in name order. The other
	 * /ui/approval constants appear near the end of the file, after the /ui/user ones.
	 */
	public static final String UI_APPROVAL_APPROVEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/approveApprovalRequestByScene";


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
	 * This constant shares the doc comment above with the constant that has no ByApp suffix. The
	 * ByApp value is a separate path.
	 */
	public static final String USER_SENDCODEWITHPICTUREVALIDATEBYAPP_URL = "/user/sendCodeWithPictureValidateByApp";

	/** 重发验证码 */
	public static final String USER_RESENDVERIFICATIONCODE_URL = "/user/resendVerificationCode";
	/**
	 * The /user resend variants (ByIdentifier here, and ByAppKey and ByIdentifierAndAppKey further
	 * down) are each a distinct literal. None is built from another.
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
	 * These two /user paths follow the custom-request entry without their own doc comments. They
	 * are two-segment /user values like the rest.
	 */
	public static final String USER_LISTBORDERS_URL = "/user/listBorders";
	/**
	 * USER_LISTBORDERS_URL and USER_LISTBORDERANDCONTENT_URL share the Border stem but not the
	 * plural, so the two values differ in more than a suffix.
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
	 * These /user paths are undocumented, two segments each. The documentation style changes
	 * freely across this section without affecting the constants.
	 */
	public static final String USER_LISTUSERFAVORITECOMMUNITYINFO_URL = "/user/listUserFavoriteCommunityInfo";
	public static final String USER_LISTUSERPOSTCOMMUNITYINFO_URL = "/user/listUserPostCommunityInfo";
	public static final String USER_GETFAMILYMEMBERINFO_URL = "/user/getFamilyMemberInfo";
	public static final String USER_DELETEUSERIDENTIFIER_URL = "/user/deleteUserIdentifier";
	public static final String USER_SIGNUPFORCODEREQUEST_URL = "/user/signupForCodeRequest";

	/**
	 * USER_GETUSERLIST_URL is a /user path. The blank lines around it only separate it visually.
	 */
	public static final String USER_GETUSERLIST_URL = "/user/getUserList";

	/**
	 * USER_GETTOPADMINISTRATOR_URL, USER_FINDINITBIZINFO_URL and USER_GETPRINTMERCHANTURL_URL are
	 * two-segment /user values. URL inside the last name comes from the segment
	 * getPrintMerchantUrl, before the _URL suffix.
	 */
	public static final String USER_GETTOPADMINISTRATOR_URL = "/user/getTopAdministrator";
	public static final String USER_FINDINITBIZINFO_URL = "/user/findInitBizInfo";
	public static final String USER_GETPRINTMERCHANTURL_URL = "/user/getPrintMerchantUrl";

	//根据名称和地址取用户
	public static final String USER_FINDTARGETBYNAMEANDADDRESS_URL = "/user/findTargetByNameAndAddress";

	//获取场景类型
	public static final String USER_LISTSCENETYPEBYOWNER_URL = "/user/listSceneTypeByOwner";
	/**
	 * This two-segment /user path has no comment of its own. The comment above belongs to the
	 * scene-type constant.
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
	 * The first segment userCurrentScene is a root of its own, giving USERCURRENTSCENE_.
	 * AMALGAMATION_SAVEUSERCURRENTSCENE_URL earlier holds a different value with the same final
	 * segment.
	 */
	public static final String USERCURRENTSCENE_SAVEUSERCURRENTSCENE_URL = "/userCurrentScene/saveUserCurrentScene";
	public static final String USERCURRENTSCENE_GETUSERCURRENTSCENEBYUID_URL = "/userCurrentScene/getUserCurrentSceneByUid";

	/*
	 * 获取app版本更新信息
	 */
	public static final String USER_APPVERSION_URL = "/user/appversion";

	/**
	 * USER_APPSERVICEACCESS_URL sits between block-commented neighbours with no comment of its
	 * own. It is a two-segment /user literal.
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
	 * These two /userAuth paths have no comments. USERAUTH_ comes from the camel-cased first
	 * segment userAuth, a root separate from /user.
	 */
	public static final String USERAUTH_LISTACTIVEREGION_URL = "/userAuth/listActiveRegion";
	public static final String USERAUTH_GETORGANIZATIONINFO_URL = "/userAuth/getOrganizationInfo";
	//获取用户认证状态信息
	public static final String USERAUTH_GETUSERAUTHSTATUSINFO_URL = "/userAuth/getUserAuthStatusInfo";

	/**
	 * /ui/forum 相关api
	 */
	public static final String UI_FORUM_LISTNOTICEBYSCENE_URL = "/ui/forum/listNoticeByScene";
	/**
	 * These are three-segment /ui/forum paths. UI_FORUM_GETTOPICSENTSCOPES_URL and
	 * UI_FORUM_GETTOPICQUERYFILTERS_URL are the only ones without ByScene in their values.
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
	 * These are three-segment /ui/news paths. UI_NEWS_GETNEWSLIKE_URL is the only one in this
	 * group without ByScene in its value.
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
	 * These are three-segment /ui/org paths; the middle segment org gives UI_ORG_.
	 */
	public static final String UI_ORG_GRABTASK_URL = "/ui/org/grabTask";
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
	 * These are three-segment /ui/user paths. UI_USER_SEARCHCONTENTSBYSCENEV2_URL and
	 * UI_USER_SEARCHCONTENTSBYSCENE_URL are separate literals. UI_USER_LISTAUTHFORMS_URL shares
	 * this path root although it is declared among the /user constants.
	 */
	public static final String UI_USER_GETPROFILESCENE_URL = "/ui/user/getProfileScene";
	public static final String UI_USER_LISTSEARCHTYPESBYSCENE_URL = "/ui/user/listSearchTypesByScene";
	public static final String UI_USER_LISTTOURISTRELATEDSCENES_URL = "/ui/user/listTouristRelatedScenes";
	public static final String UI_USER_LISTCONTACTSBYSCENE_URL = "/ui/user/listContactsByScene";
	public static final String UI_USER_SEARCHCONTENTSBYSCENE_URL = "/ui/user/searchContentsByScene";
	public static final String UI_USER_SEARCHCONTENTSBYSCENEV2_URL = "/ui/user/searchContentsBySceneV2";

	public static final String UI_USER_CHECKCONTACTADMIN_URL = "/ui/user/checkContactAdmin";
	public static final String UI_USER_GETRELEVANTCONTACTINFO_URL = "/ui/user/getRelevantContactInfo";
	public static final String UI_USER_GETCONTACTINFOBYUSERID_URL = "/ui/user/getContactInfoByUserId";
	public static final String UI_USER_GETFAMILYBUTTONSTATUS_URL = "/ui/user/getFamilyButtonStatus";
	public static final String UI_USER_LISTUSERRELATEDSCENES_URL = "/ui/user/listUserRelatedScenes";
	/**
	 * This value says listUserRelateScenesByCommunityId, where UI_USER_LISTUSERRELATEDSCENES_URL
	 * says Related. The names keep the same difference, so choose by the exact letters.
	 */
	public static final String UI_USER_LISTUSERRELATESCENESBYCOMMUNITYID_URL = "/ui/user/listUserRelateScenesByCommunityId";
	public static final String UI_USER_LISTALLCOMMUNITYSCENES_URL = "/ui/user/listAllCommunityScenes";
	public static final String UI_USER_LISTALLCOMMUNITYSCENESIFGEOEXIST_URL = "/ui/user/listAllCommunityScenesIfGeoExist";
	public static final String UI_USER_GETUSERRELATEDADDRESSES_URL = "/ui/user/getUserRelatedAddresses";

	/**
	 * UI_USER_LISTNEARBYACTIVITIESBYSCENE_URL (/ui/user/...) and
	 * UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL (/ui/activity/...) end the same way but differ
	 * in the middle segment.
	 */
	public static final String UI_USER_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/user/listNearbyActivitiesByScene";
	public static final String UI_USER_LISTUSERRELATEDSCENESBYCURRENTTYPE_URL = "/ui/user/listUserRelatedScenesByCurrentType";

	/**
	 * ui/approval相关接口
	 */
	public static final String UI_APPROVAL_LISTAPPROVALCATEGORYBYSCENE_URL = "/ui/approval/listApprovalCategoryByScene";

	/**
	 * The remaining /ui/approval paths have three segments each and are separated only by blank
	 * lines.
	 */
	public static final String UI_APPROVAL_LISTAPPROVALFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalFlowOfRequestByScene";
	
	public static final String UI_APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogAndFlowOfRequestByScene";
	
	public static final String UI_APPROVAL_LISTAPPROVALLOGOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogOfRequestByScene";
	
	public static final String UI_APPROVAL_LISTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/listApprovalRequestByScene";
	
	public static final String UI_APPROVAL_LISTMYAPPROVALSBYSCENE_URL = "/ui/approval/listMyApprovalsByScene";
	
	public static final String UI_APPROVAL_GETAPPROVALBASICINFOOFREQUESTBYSCENE_URL = "/ui/approval/getApprovalBasicInfoOfRequestByScene";

	public static final String UI_APPROVAL_CANCELAPPROVALREQUESTBYSCENE_URL = "/ui/approval/cancelApprovalRequestByScene";
	
	public static final String UI_APPROVAL_REJECTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/rejectApprovalRequestByScene";
	
	public static final String UI_APPROVAL_CREATEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/createApprovalRequestByScene";

	/**
	 * ui/launchpad相关接口
	 */
	public static final String UI_LAUNCHPAD_GETLASTLAUNCHPADLAYOUTBYSCENE_URL = "/ui/launchpad/getLastLaunchPadLayoutByScene";
	/**
	 * These are three-segment /ui/launchpad paths.
	 */
	public static final String UI_LAUNCHPAD_GETALLCATEGRYITEMSBYSCENE_URL = "/ui/launchpad/getAllCategryItemsByScene";
	public static final String UI_LAUNCHPAD_ADDLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/addLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_REORDERLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/reorderLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_EDITLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/editLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_DELETELAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/deleteLaunchPadItemByScene";
	public static final String UI_LAUNCHPAD_GETLAUNCHPADITEMSBYSCENE_URL = "/ui/launchpad/getLaunchPadItemsByScene";

	public static final String UI_LAUNCHPAD_GETMOREITEMSBYSCENE_URL ="/ui/launchpad/getMoreItemsByScene";
	
	public static final String UI_LAUNCHPAD_REORDERMOREITEMBYSCENE_URL ="/ui/launchpad/reorderMoreItemByScene";
	
	/**
	 * UI_LAUNCHPAD_FAVORITEBUSINESSESBYSCENE_URL and
	 * UI_LAUNCHPAD_CANCELFAVORITEBUSINESSBYSCENE_URL end in ByScene. The similar
	 * BUSINESS_FAVORITEBUSINESSES_URL and BUSINESS_CANCELFAVORITEBUSINESS_URL hold two-segment
	 * /business paths.
	 */
	public static final String UI_LAUNCHPAD_FAVORITEBUSINESSESBYSCENE_URL = "/ui/launchpad/favoriteBusinessesByScene";
	public static final String UI_LAUNCHPAD_CANCELFAVORITEBUSINESSBYSCENE_URL = "/ui/launchpad/cancelFavoriteBusinessByScene";
	
	
	/** 访客系统 */
	public static final String UI_VISITORSYS_GETCONFIGURATION_URL = "/ui/visitorsys/getConfiguration";
	/**
	 * These are three-segment /ui/visitorsys paths. The OPENAPI_VISITORSYS_ constants hold
	 * /openapi/visitorsys values and are separate from these.
	 */
	public static final String UI_VISITORSYS_GETUPLOADFILETOKEN_URL = "/ui/visitorsys/getUploadFileToken";
	public static final String UI_VISITORSYS_LISTVISITREASONS_URL = "/ui/visitorsys/listVisitReasons";
	public static final String UI_VISITORSYS_GETHOMEPAGECONFIGURATION_URL = "/ui/visitorsys/getHomePageConfiguration";
	public static final String UI_VISITORSYS_GETPAIRINGCODE_URL = "/ui/visitorsys/getPairingCode";
	public static final String UI_VISITORSYS_CONFIRMPAIRINGCODE_URL = "/ui/visitorsys/confirmPairingCode";
	public static final String UI_VISITORSYS_SENDSMSVERIFICATIONCODE_URL = "/ui/visitorsys/sendSMSVerificationCode";
	public static final String UI_VISITORSYS_CONFIRMVERIFICATIONCODE_URL = "/ui/visitorsys/confirmVerificationCode";
	public static final String UI_VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/ui/visitorsys/listCommunityOrganizations";
	public static final String UI_VISITORSYS_CREATEORUPDATEVISITOR_URL = "/ui/visitorsys/createOrUpdateVisitor";
	public static final String UI_VISITORSYS_CHECKBLACKLIST_URL = "/ui/visitorsys/checkBlackList";
	public static final String UI_VISITORSYS_GETFORM_URL = "/ui/visitorsys/getForm";
	public static final String UI_VISITORSYS_GETBOOKEDVISITORBYID_URL = "/ui/visitorsys/getBookedVisitorById";
	public static final String UI_VISITORSYS_LISTOFFICELOCATIONS_URL = "/ui/visitorsys/listOfficeLocations";

}
