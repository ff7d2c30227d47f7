package com.taltevo.rest;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written
 * here add nothing. Each constant holds one request path of the form "/<group>/<action>". Its name
 * is that path in capitals, with each "/" turned into "_" and "_URL" added at the end. A class
 * that implements this interface can use the names without the "ApiConstants." prefix.
 */
public interface ApiConstants {
	/**
	 * Each String is a compile-time constant, so its value is copied into every class that reads
	 * it. A changed path reaches those classes only once they are recompiled. Being constant
	 * expressions, these values may also be used in annotation values.
	 */
	public static final String MODULE_CREATECUSTOMIZEDAPPCATEGORY_URL = "/module/createCustomizedAppCategory";
	public static final String MODULE_CREATESERVICEMODULEENTRY_URL = "/module/createServiceModuleEntry";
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
	/**
	 * Within a group the constants are sorted by name in ASCII order, and "_" (0x5F) sorts after
	 * every capital letter (0x41 to 0x5A). So MODULE_CREATESERVICEMODULEENTRY_URL and
	 * MODULE_CREATESERVICEMODULENSERVICEMODULEENTRY_URL come before
	 * MODULE_CREATESERVICEMODULE_URL, because 'E' and 'N' both sort before '_'. A new constant
	 * belongs wherever its full name falls in that order.
	 */
	public static final String MODULE_GETMODULEDATA_URL = "/module/getModuleData";
	public static final String MODULE_GETSERVICEMODULEDETAIL_URL = "/module/getServiceModuleDetail";
	public static final String MODULE_GETSERVICEMODULE_URL = "/module/getServiceModule";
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
	 * This "ID2" path is separate from the one on the next line, and both are kept. It sorts first
	 * because '2' (0x32) comes before '_'.
	 */
	public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID2_URL = "/module/listUserRelatedCategoryProjectByModuleId2";
	public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID_URL = "/module/listUserRelatedCategoryProjectByModuleId";
	public static final String MODULE_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/module/listUserRelatedProjectByModuleId";
	/**
	 * A name in capitals cannot record the path's casing, so the path must be copied from the
	 * value, including the lowercase "f" in "functions". String.equals treats a path that differs
	 * only in case as a different string.
	 */
	public static final String MODULE_LISTUSERSERVICEMODULEFUNCTIONS_URL = "/module/listUserServiceModulefunctions";
	public static final String MODULE_REORDERAPPCATEGORY_URL = "/module/reorderAppCategory";
	public static final String MODULE_REORDERCUSTOMIZEDAPPCATEGORY_URL = "/module/reorderCustomizedAppCategory";
	public static final String MODULE_REORDERSERVICEMODULEAPPENTRIES_URL = "/module/reorderServiceModuleAppEntries";
	public static final String MODULE_REORDERSERVICEMODULEENTRIES_URL = "/module/reorderServiceModuleEntries";
	public static final String MODULE_SEARCHSERVICEMODULE_URL = "/module/searchServiceModule";
	/**
	 * Deeper paths keep one name segment per path segment, so "/module/security/password/reset"
	 * becomes MODULE_SECURITY_PASSWORD_RESET_URL. These sort after MODULE_SEARCHSERVICEMODULE_URL
	 * because 'C' comes before 'U' in SEARCH versus SECURITY.
	 */
	public static final String MODULE_SECURITY_GETSTATUS_URL = "/module/security/getStatus";
	public static final String MODULE_SECURITY_PASSWORD_RESET_URL = "/module/security/password/reset";
	public static final String MODULE_SECURITY_PASSWORD_SETTING_URL = "/module/security/password/setting";
	public static final String MODULE_SECURITY_PASSWORD_VERIFY_URL = "/module/security/password/verify";
	/**
	 * The "/module/submodule/..." paths sort after the "/module/security/..." ones because 'U'
	 * follows 'E' after the shared "S". They still sort before MODULE_TREE... because 'S' precedes
	 * 'T'.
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

	/**
	 * A blank line separates one first path segment from the next. The groups follow the same
	 * ASCII order as their prefixes: MODULE, NAMESPACE, NEWORG, NEWS, NSDOMAIN, OAUTH2API,
	 * OAUTH2CLI, OFFICECUBICLE, OFFLINEPACKAGE, ONLINEMISSION, OPENAPI.
	 */
	public static final String NAMESPACE_GETNAMESPACEDETAIL_URL = "/namespace/getNamespaceDetail";
	public static final String NAMESPACE_LISTCOMMUNITYBYNAMESPACE_URL = "/namespace/listCommunityByNamespace";

	/**
	 * The prefix comes from the first path segment with its camel case dropped. "/newOrg" gives
	 * NEWORG, and "/offlinePackage" and "/onlineMission" give OFFLINEPACKAGE and ONLINEMISSION.
	 * NEWORG sorts before NEWS because 'O' precedes 'S'.
	 */
	public static final String NEWORG_BATCHADDJOBLEVELMEMBER_URL = "/newOrg/batchAddJobLevelMember";
	public static final String NEWORG_BATCHADDMEMBERTOLABEL_URL = "/newOrg/batchAddMemberToLabel";
	public static final String NEWORG_BATCHADDORGANIZATIONJOBPOSITIONMEMBER_URL = "/newOrg/batchAddOrganizationJobPositionMember";
	public static final String NEWORG_BATCHDELETEJOBLEVELMEMBER_URL = "/newOrg/batchDeleteJobLevelMember";
	public static final String NEWORG_BATCHDELETEJOBLEVEL_URL = "/newOrg/batchDeleteJobLevel";
	public static final String NEWORG_BATCHREMOVEMEMBERSFROMJOBPOSITION_URL = "/newOrg/batchRemoveMembersFromJobPosition";
	public static final String NEWORG_BATCHREMOVEMEMBERSFROMLABEL_URL = "/newOrg/batchRemoveMembersFromLabel";
	public static final String NEWORG_CHANGEPARENTORGANIZATION_URL = "/newOrg/changeParentOrganization";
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
	 * NEWS_ADDNEWSCOMMENTFORWEB_URL comes before NEWS_ADDNEWSCOMMENT_URL by the same rule, since
	 * 'F' (0x46) sorts before '_'. Each "...FORWEB" path in this group is a distinct path from the
	 * one without that suffix.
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
	 * Digits stay in the name as they are, so "/oauth2api" gives OAUTH2API. OAUTH2API sorts before
	 * OAUTH2CLI because 'A' precedes 'C'.
	 */
	public static final String OAUTH2API_GETUSERINFOFORZHENZHIHUI_URL = "/oauth2api/getUserInfoForZhenZhiHui";
	public static final String OAUTH2API_GETUSERINFO_URL = "/oauth2api/getUserInfo";
	/**
	 * Lowercase "trd" and uppercase "YS" both become capitals in the name. Only the value shows
	 * which form the path uses.
	 */
	public static final String OAUTH2API_TRD_AUTHENTICATIONINFO_URL = "/oauth2api/trd/authenticationInfo";
	public static final String OAUTH2API_TRD_USERINFO_URL = "/oauth2api/trd/userInfo";
	public static final String OAUTH2API_YS_AUTHENTICATIONINFO_URL = "/oauth2api/YS/authenticationInfo";

	public static final String OAUTH2CLI_CREATEOAUTH2SERVER_URL = "/oauth2cli/createOAuth2Server";
	public static final String OAUTH2CLI_GETOAUTH2SERVER_URL = "/oauth2cli/getOAuth2Server";
	public static final String OAUTH2CLI_UPDATEOAUTH2SERVER_URL = "/oauth2cli/updateOAuth2Server";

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
	 * The name copies the path letter for letter, including "COMMUNITID" for "CommunitId".
	 * Changing one without the other breaks the name-equals-path pattern that the ordering relies
	 * on.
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
	/**
	 * The name reads REORDERCITY, but the path carries a capital "O" in "reOrderCity". As with
	 * every constant here, the casing is taken from the value.
	 */
	public static final String OFFICECUBICLE_REORDERCITY_URL = "/officecubicle/reOrderCity";
	public static final String OFFICECUBICLE_SEARCHCUBICLEORDERS_URL = "/officecubicle/searchCubicleOrders";
	public static final String OFFICECUBICLE_SEARCHSPACEORDERS_URL = "/officecubicle/searchSpaceOrders";
	public static final String OFFICECUBICLE_SEARCHSPACES_URL = "/officecubicle/searchSpaces";
	public static final String OFFICECUBICLE_UPDATESPACE_URL = "/officecubicle/updateSpace";

	public static final String OFFLINEPACKAGE_UPDATEVERSION_URL = "/offlinePackage/updateVersion";

	public static final String ONLINEMISSION_EXECUTEMISSION_URL = "/onlineMission/executeMission";

	/**
	 * In the openapi group, the "/openapi/asset/..." and "/openapi/contract/..." paths are
	 * interleaved with single-segment paths by name. ASSET_ comes after ADDUSERORDERCOUNT_ ('S'
	 * after 'D'), and CONTRACT_ falls between CLOSEBIZNAMESPACEVISIBLE_ and CREATEBUSINESSGROUP_.
	 * This differs from the module group, where a subpath's constants form a run only because no
	 * single-segment name falls between them.
	 */
	public static final String OPENAPI_ADDUSERORDERCOUNT_URL = "/openapi/addUserOrderCount";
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
	/**
	 * Names in the asset subpath keep the exact spelling of their path segment, as with
	 * "ENTERPRISADMIN" above. The value string is what gets compared, so a corrected name alone
	 * would not change the path.
	 */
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
	/**
	 * No two constants in this interface hold the same string, so each name maps to exactly one
	 * path and each path to exactly one name. A new entry should keep that one-to-one match.
	 */
	public static final String OPENAPI_GETCOMMUNITYBYID_URL = "/openapi/getCommunityById";

}
