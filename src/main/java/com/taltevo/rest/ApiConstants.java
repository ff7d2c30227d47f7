package com.taltevo.rest;

/**
 * Fields declared in an interface are implicitly public, static and final, so every value here is
 * a compile-time constant. The Java compiler copies such constants into each class that reads
 * them. Changing a value therefore reaches other classes only once they are recompiled, and a
 * stale class keeps using the old path. Being constant expressions, these values can also appear
 * as annotation values and switch labels.
 */
public interface ApiConstants {

	/**
	 * The name of each constant is its path with the leading slash dropped, every slash turned
	 * into an underscore, the whole thing upper-cased, and _URL appended. For example,
	 * "/acl/listServiceModules" becomes ACL_LISTSERVICEMODULES_URL. Upper-casing erases camel-case
	 * word breaks, so two paths that differ only in letter case would map to the same name and
	 * fail to compile. The compiler rejects a repeated name but not a repeated value, so nothing
	 * stops two constants from naming one path. Check the values, not just the names, before
	 * adding one.
	 */
	public static final String ACL_AUTHORIZATIONSERVICEMODULE_URL = "/acl/authorizationServiceModule";
	/**
	 * Constants are kept in ascending order of name by character code. A name that continues past
	 * a shared stem sorts before the stem's own _URL name whenever the next letter is below '_'
	 * (0x5F). Here 'W' (0x57) is below '_', so ACL_CHECKPRIVILEGESWITHOUTLOGON_URL comes before
	 * ACL_CHECKPRIVILEGES_URL. New entries must follow the same rule to keep the list searchable.
	 */
	public static final String ACL_CHECKPRIVILEGESWITHOUTLOGON_URL = "/acl/checkPrivilegesWithoutLogon";
	public static final String ACL_CHECKPRIVILEGES_URL = "/acl/checkPrivileges";
	public static final String ACL_CREATEAUTHORIZATIONRELATION_URL = "/acl/createAuthorizationRelation";
	/**
	 * This path and "/acl/createOrganizationSuperAdmin" share a stem but are separate strings. The
	 * longer name sorts first because 'F' (0x46) is below '_'. Likewise,
	 * "/acl/createOrganizationSuperAdmins" sorts before the singular form because 'S' (0x53) is
	 * below '_'.
	 */
	public static final String ACL_CREATEORGANIZATIONSUPERADMINFORTHIRDPART_URL = "/acl/createOrganizationSuperAdminForThirdPart";
	public static final String ACL_CREATEORGANIZATIONSUPERADMINS_URL = "/acl/createOrganizationSuperAdmins";
	public static final String ACL_CREATEORGANIZATIONSUPERADMIN_URL = "/acl/createOrganizationSuperAdmin";
	public static final String ACL_CREATESERVICEMODULEADMINISTRATORS_URL = "/acl/createServiceModuleAdministrators";
	public static final String ACL_CREATESUPERADMIN_URL = "/acl/createSuperAdmin";
	public static final String ACL_CREATESYSTEMADMINSTRATOR_URL = "/acl/createSystemAdminstrator";
	public static final String ACL_DELETEAUTHORIZATIONRELATION_URL = "/acl/deleteAuthorizationRelation";
	public static final String ACL_DELETEAUTHORIZATIONSERVICEMODULE_URL = "/acl/deleteAuthorizationServiceModule";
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
	public static final String ACL_LISTAPPADMINIDS_URL = "/acl/listAppAdminIds";
	public static final String ACL_LISTAUTHORIZATIONRELATIONS_URL = "/acl/listAuthorizationRelations";
	public static final String ACL_LISTAUTHORIZATIONSERVICEMODULEMEMBERS_URL = "/acl/listAuthorizationServiceModuleMembers";
	public static final String ACL_LISTAUTHORIZATIONSERVICEMODULES_URL = "/acl/listAuthorizationServiceModules";
	public static final String ACL_LISTORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/listOrganizationSuperAdministrators";
	public static final String ACL_LISTORGANIZATIONSYSTEMADMINISTRATORS_URL = "/acl/listOrganizationSystemAdministrators";
	public static final String ACL_LISTORGANIZATIONTOPADMINISTRATOR_URL = "/acl/listOrganizationTopAdministrator";
	public static final String ACL_LISTSERVICEMODULEADMINISTRATORS_URL = "/acl/listServiceModuleAdministrators";
	public static final String ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/listServiceModuleAppsAdministrators";
	public static final String ACL_LISTSERVICEMODULEAPPSADMINISTRATORTARGETIDS_URL = "/acl/listServiceModuleAppsAdministratorTargetIds";
	public static final String ACL_LISTSERVICEMODULEPRIVILEGESBYTARGET_URL = "/acl/listServiceModulePrivilegesByTarget";
	public static final String ACL_LISTSERVICEMODULESBYTARGET_URL = "/acl/listServiceModulesByTarget";
	public static final String ACL_LISTSERVICEMODULES_URL = "/acl/listServiceModules";
	public static final String ACL_LISTTREESERVICEMODULES_URL = "/acl/listTreeServiceModules";
	public static final String ACL_LISTUSERRELATEDPRIVILEGEBYMODULEID_URL = "/acl/listUserRelatedPrivilegeByModuleId";
	public static final String ACL_LISTUSERRELATEDPROJECTBYMENUID_URL = "/acl/listUserRelatedProjectByMenuId";
	public static final String ACL_RESETSERVICEMODULEADMINISTRATORS_URL = "/acl/resetServiceModuleAdministrators";
	public static final String ACL_SEARCHOPERATELOG_URL = "/acl/searchOperateLog";
	public static final String ACL_TRANSFERAPPADMINISTRATORDATA_URL = "/acl/transferAppAdministratorData";
	public static final String ACL_TRANSFERORGANIZATIONSUPERADMIN_URL = "/acl/transferOrganizationSuperAdmin";
	public static final String ACL_UPDATEAUTHORIZATIONRELATION_URL = "/acl/updateAuthorizationRelation";
	public static final String ACL_UPDATETOPADMINSTRATOR_URL = "/acl/updateTopAdminstrator";
	/**
	 * The "/activityTest/" paths form their own first segment, separate from "/activity/". They
	 * sort ahead of ACTIVITY_ because 'T' (0x54) is below '_'. The shared ACTIVITY letters in the
	 * name do not mean the paths share a segment.
	 */
	public static final String ACTIVITYTEST_ADDCOOKIE_URL = "/activityTest/addCookie";
	public static final String ACTIVITYTEST_TESTCOOKIE_URL = "/activityTest/testCookie";
	public static final String ACTIVITY_CANCELSIGNUP_URL = "/activity/cancelSignup";
	public static final String ACTIVITY_CHECKIN_URL = "/activity/checkin";
	public static final String ACTIVITY_CHECKMANAGER_URL = "/activity/checkManager";
	public static final String ACTIVITY_CHECKPAYEEISUSEFUL_URL = "/activity/checkPayeeIsUseful";
	public static final String ACTIVITY_CONFIRM_URL = "/activity/confirm";
	public static final String ACTIVITY_CREATEACTIVITYATTACHMENT_URL = "/activity/createActivityAttachment";
	public static final String ACTIVITY_CREATEACTIVITYGOODS_URL = "/activity/createActivityGoods";
	/**
	 * The unsuffixed, V2 and V3 signup order paths are three distinct strings and all three stay
	 * declared side by side. A caller on one of them is unaffected by changes to the others. By
	 * the ordering rule, 'V' (0x56) sorts below '_', so V2 and V3 come before
	 * "/activity/createSignupOrder".
	 */
	public static final String ACTIVITY_CREATESIGNUPORDERV2_URL = "/activity/createSignupOrderV2";
	public static final String ACTIVITY_CREATESIGNUPORDERV3_URL = "/activity/createSignupOrderV3";
	public static final String ACTIVITY_CREATESIGNUPORDER_URL = "/activity/createSignupOrder";
	public static final String ACTIVITY_CREATEWECHATJSSIGNUPORDER_URL = "/activity/createWechatJsSignupOrder";
	public static final String ACTIVITY_DELETEACTIVITYATTACHMENT_URL = "/activity/deleteActivityAttachment";
	public static final String ACTIVITY_DELETEACTIVITYGOODS_URL = "/activity/deleteActivityGoods";
	public static final String ACTIVITY_DELETESIGNUPINFO_URL = "/activity/deleteSignupInfo";
	/**
	 * This value is entirely lower case, unlike its neighbours, and the name cannot show that.
	 * Letter case in a path is part of the string, so read the value itself whenever case matters.
	 */
	public static final String ACTIVITY_DEVICECHANGE_URL = "/activity/devicechange";
	public static final String ACTIVITY_DOWNLOADACTIVITYATTACHMENT_URL = "/activity/downloadActivityAttachment";
	public static final String ACTIVITY_EXPORTACTIVITYSIGNUPTEMPLATE_URL = "/activity/exportActivitySignupTemplate";
	public static final String ACTIVITY_FINDACTIVITYDETAILS_URL = "/activity/findActivityDetails";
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
	public static final String ACTIVITY_GETPREVIEWINFOBYPOSTID_URL = "/activity/getPreviewInfoByPostId";
	public static final String ACTIVITY_GETPREVIEWINFO_URL = "/activity/getPreviewInfo";
	public static final String ACTIVITY_GETROSTERORDERSETTING_URL = "/activity/getRosterOrderSetting";
	public static final String ACTIVITY_GETROSTERSIGNUPDETAIL_URL = "/activity/getRosterSignUpDetail";
	public static final String ACTIVITY_GETVIDEOCAPABILITY_URL = "/activity/getVideoCapability";
	public static final String ACTIVITY_IMPORTSIGNUPINFO_URL = "/activity/importSignupInfo";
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
	 * The V2 nearby-activities path stands next to the unsuffixed one as a separate string. It
	 * sorts first for the same character-code reason as the signup order paths.
	 */
	public static final String ACTIVITY_LISTNEARBYACTIVITIESV2_URL = "/activity/listNearbyActivitiesV2";
	public static final String ACTIVITY_LISTNEARBYACTIVITIES_URL = "/activity/listNearbyActivities";
	public static final String ACTIVITY_LISTOFFICIALACTIVITYBYNAMESPACE_URL = "/activity/listOfficialActivityByNamespace";
	public static final String ACTIVITY_LISTPREVIEW_URL = "/activity/listPreview";
	public static final String ACTIVITY_LISTSIGNUPINFO_URL = "/activity/listSignupInfo";
	/**
	 * "/activity/list" is a complete path of its own, even though it is also the first part of
	 * several longer "/activity/list..." values below. Each constant names exactly one path.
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
	public static final String ADDRESS_AUTOADDRESSOCCUPATIONTERM_URL = "/address/autoAddressOccupationTerm";
	/**
	 * Every value begins with one slash and has no trailing slash or query part. Keep new values
	 * in that form so all constants compare and combine alike.
	 */
	public static final String ADDRESS_BETCHDISCLAIMADDRESS_URL = "/address/betchDisclaimAddress";
	/**
	 * "/address/claimAddressV2" and "/address/claimAddress" coexist as two separate endpoint
	 * paths. V2 sorts first by the character-code rule.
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
	/**
	 * The value is kept exactly as written, because the string, not the constant name, is what
	 * identifies the endpoint. Renaming the constant changes no path, but editing the value
	 * changes the path every caller uses at its next compile.
	 */
	public static final String ADDRESS_EXCUTEADDRESSARRANGEMENT_URL = "/address/excuteAddressArrangement";
	public static final String ADDRESS_EXPORTAPARTMENTSQRCODEINBUILDING_URL = "/address/exportApartmentsQRCodeInBuilding";
	public static final String ADDRESS_EXPORTAPARTMENTSQRCODEINCOMMUNITY_URL = "/address/exportApartmentsQRCodeInCommunity";
	public static final String ADDRESS_FINDNEARYCOMMUNITYBYID_URL = "/address/findNearyCommunityById";
	public static final String ADDRESS_FIXINVALIDCITYINADDRESSES_URL = "/address/fixInvalidCityInAddresses";
	public static final String ADDRESS_GETADDRESSSIGNCONTRACTSTARTTIME_URL = "/address/getAddressSignContractStartTime";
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
	public static final String ADDRESS_LISTFLOORSOFABUILDING_URL = "/address/listFloorsOfABuilding";
	public static final String ADDRESS_LISTFLOORSOFMULTIBUILDINGS_URL = "/address/listFloorsOfMultiBuildings";
	public static final String ADDRESS_LISTNEARBYCOMMUNITIES_URL = "/address/listNearbyCommunities";
	/**
	 * The V2 mixed-communities path and the unsuffixed one are separate strings that both remain
	 * declared. V2 sorts first by the same character-code rule.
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
	 * The ADMIN_ACL_ names belong to "/admin/acl/" paths, a different first segment from the
	 * "/acl/" paths above. Because the path has two segments before the operation, the name has
	 * two underscore-separated prefixes. ADMIN_ACL_CREATEACLROLE_URL and any ACL_ constant
	 * therefore never name the same path.
	 */
	public static final String ADMIN_ACL_BATCHCREATEACLROLEASSIGNMENT_URL = "/admin/acl/batchCreateAclRoleAssignment";
	public static final String ADMIN_ACL_CREATEACLROLEASSIGNMENT_URL = "/admin/acl/createAclRoleAssignment";
	public static final String ADMIN_ACL_CREATEACLROLE_URL = "/admin/acl/createAclRole";
	public static final String ADMIN_ACL_DELETEACLROLEASSIGNMENT_URL = "/admin/acl/deleteAclRoleAssignment";
	public static final String ADMIN_ACL_DELETEACLROLE_URL = "/admin/acl/deleteAclRole";
	public static final String ADMIN_ACL_FINDTOPADMINBYORGID_URL = "/admin/acl/findTopAdminByOrgId";
	public static final String ADMIN_ACL_GETACLROLEASSIGNMENT_URL = "/admin/acl/getAclRoleAssignment";
	public static final String ADMIN_ACL_GETACLROLE_URL = "/admin/acl/getAclRole";
	public static final String ADMIN_ACL_LISTACLROLEASSIGNMENTS_URL = "/admin/acl/listAclRoleAssignments";
	public static final String ADMIN_ACL_LISTACLROLES_URL = "/admin/acl/listAclRoles";
	public static final String ADMIN_ACL_LISTORGANIZATIONADMINISTRATORS_URL = "/admin/acl/listOrganizationAdministrators";
	public static final String ADMIN_ACL_UPDATEACLROLEASSIGNMENT_URL = "/admin/acl/updateAclRoleAssignment";
	public static final String ADMIN_ACL_UPDATEACLROLE_URL = "/admin/acl/updateAclRole";
}
