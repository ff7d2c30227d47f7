package com.taltevo.rest;

/**
 * <p>提供常用键值以及API接口URL</p>
 */
public interface ApiConstants {
	/**
	 * Every constant follows one naming rule: take the path, drop the leading slash, uppercase it,
	 * turn each "/" into "_" and append "_URL". So "/admin/acl/updateOrganizationOrdinaryAdmin"
	 * becomes ADMIN_ACL_UPDATEORGANIZATIONORDINARYADMIN_URL. Fields of an interface are implicitly
	 * public, static and final, and a String set from a literal is a compile-time constant.
	 * Callers therefore take the value when they themselves are built, and a changed value reaches
	 * them only after they are rebuilt. Constants are kept in ASCII order of their names, where
	 * "_" sorts after every uppercase letter and digit.
	 */
	public static final String ADMIN_ACL_UPDATEORGANIZATIONORDINARYADMIN_URL = "/admin/acl/updateOrganizationOrdinaryAdmin";
	
	public static final String ADMIN_ACL_UPDATEORGANIZATIONSUPERADMIN_URL = "/admin/acl/updateOrganizationSuperAdmin";
	
	public static final String ADMIN_ACTIVITY_LIST_URL = "/admin/activity/list";
	
	public static final String ADMIN_ACTIVITY_SYNCACTIVITYSIGNUPATTENDEECOUNT_URL = "/admin/activity/syncActivitySignupAttendeeCount";
	
	public static final String ADMIN_ADDBORDER_URL = "/admin/addBorder";	

	public static final String ADMIN_ADDNAMESPACE_URL = "/admin/addNamespace";
	
	public static final String ADMIN_ADDPERSISTSERVER_URL = "/admin/addPersistServer";
	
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
	 * The value holds "adminclearMsg" with a lowercase "c", unlike "adminSendMsg" below. Uppercase
	 * names hide such case differences, so take the string from the path exactly and never rebuild
	 * it from the name.
	 */
	public static final String ADMIN_ADMINCLEARMSG_URL = "/admin/adminclearMsg";
	
	public static final String ADMIN_ADMINSENDMSG_URL = "/admin/adminSendMsg";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETADMINSERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/getAdminServiceAgreement";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLDETAIL_URL = "/admin/adminServiceAgreement/getProtocolDetail";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATEDATA_URL = "/admin/adminServiceAgreement/getProtocolTemplateData";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATEVARIABLEDATA_URL = "/admin/adminServiceAgreement/getProtocolTemplateVariableData";
	
	/**
	 * This sorts after GETPROTOCOLTEMPLATEVARIABLEDATA_URL because the comparison reaches "_"
	 * where the other name has "V", and "_" is the larger character. The same rule puts
	 * GETPROTOCOL_URL after every other GETPROTOCOL... name.
	 */
	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/getProtocolTemplate";
	

	public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOL_URL = "/admin/adminServiceAgreement/getProtocol";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/saveProtocolTemplate";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOL_URL = "/admin/adminServiceAgreement/saveProtocol";
	
	public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVESERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/saveServiceAgreement";
	
	public static final String ADMIN_AMALGAMATION_LISTALLCOMMUNITY_URL = "/admin/amalgamation/listAllCommunity";
	
	public static final String ADMIN_AMALGAMATION_LISTAMALGAMATIONCOMMUNITY_URL = "/admin/amalgamation/listAmalgamationCommunity";
	
	public static final String ADMIN_AMALGAMATION_SAVEAMALGAMATIONCOMMUNITY_URL = "/admin/amalgamation/saveAmalgamationCommunity";
	
	public static final String ADMIN_BANNER_COUNTENABLEDBANNERSBYSCOPE_URL = "/admin/banner/countEnabledBannersByScope";
	
	public static final String ADMIN_BANNER_CREATEBANNERS_URL = "/admin/banner/createBanners";
	
	public static final String ADMIN_BANNER_CREATEBANNERV2_URL = "/admin/banner/createBannerV2";
	
	/**
	 * This shows the ordering rule at work: CREATEBANNERS_URL, CREATEBANNERV2_URL, then
	 * CREATEBANNER_URL, since "S" < "V" < "_". The V2 paths are separate endpoints that stand
	 * beside createBanner and updateBanner. They do not replace them.
	 */
	public static final String ADMIN_BANNER_CREATEBANNER_URL = "/admin/banner/createBanner";
	
	public static final String ADMIN_BANNER_DELETEBANNER_URL = "/admin/banner/deleteBanner";
	
	public static final String ADMIN_BANNER_GETBANNERINSTANCONFIG_URL = "/admin/banner/getBannerInstanconfig";
	
	public static final String ADMIN_BANNER_GETBANNERVERSION_URL = "/admin/banner/getBannerVersion";
	
	public static final String ADMIN_BANNER_LISTBANNERS_URL = "/admin/banner/listBanners";
	
	public static final String ADMIN_BANNER_REORDERBANNERS_URL = "/admin/banner/reorderBanners";
	
	public static final String ADMIN_BANNER_UPDATEBANNERSTATUS_URL = "/admin/banner/updateBannerStatus";
	
	public static final String ADMIN_BANNER_UPDATEBANNERV2_URL = "/admin/banner/updateBannerV2";
	
	public static final String ADMIN_BANNER_UPDATEBANNERVERSION_URL = "/admin/banner/updateBannerVersion";
	
	public static final String ADMIN_BANNER_UPDATEBANNER_URL = "/admin/banner/updateBanner";
	
	public static final String ADMIN_BUSINESS_CREATEBUSINESS_URL = "/admin/business/createBusiness";
	
	public static final String ADMIN_BUSINESS_DELETEBUSINESS_URL = "/admin/business/deleteBusiness";
	
	public static final String ADMIN_BUSINESS_DELETEPROMOTEBUSINESS_URL = "/admin/business/deletePromoteBusiness";
	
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

	/**
	 * The long hex-like segment is part of the path itself. The name carries it unchanged, and the
	 * value must keep every character to name the same path.
	 */
	public static final String ADMIN_CD25BF9BF2FD40C8A51664FC7C7E094E_LIBS_URL = "/admin/cd25bf9bf2fd40c8a51664fc7c7e094e/libs";
	
	public static final String ADMIN_CHECKCPNSTATUS_URL = "/admin/checkCpnStatus";
	
	public static final String ADMIN_CODEGEN_URL = "/admin/codegen";
	
	public static final String ADMIN_COMMUNITY_APPROVEBUILDING_URL = "/admin/community/approveBuilding";
	
	public static final String ADMIN_COMMUNITY_APPROVECOMMUNITY_URL = "/admin/community/approveCommunity";
	
	/**
	 * This path segment is "Community_approve", with a capital "C" and its own underscore, not the
	 * "/admin/community/" prefix used by the neighbours. Because the naming rule uppercases
	 * everything and maps "/" to "_", ADMIN_COMMUNITY_APPROVE_... reads like "community/approve".
	 * Check the value, not the name, to see which prefix an endpoint has. Name order places this
	 * group between APPROVECOMMUNITY_URL and CHANGEORGANIZATIONCOMMUNITIES_URL.
	 */
	public static final String ADMIN_COMMUNITY_APPROVE_CREATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/createCommunityApprove";
	
	public static final String ADMIN_COMMUNITY_APPROVE_DELETECOMMUNITYAPPROVE_URL = "/admin/Community_approve/deleteCommunityApprove";
	
	public static final String ADMIN_COMMUNITY_APPROVE_DISABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/disableCommunityApproval";
	
	public static final String ADMIN_COMMUNITY_APPROVE_ENABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/enableCommunityApproval";
	
	public static final String ADMIN_COMMUNITY_APPROVE_EXPORTAPPROVEVALS_URL = "/admin/Community_approve/exportApproveVals";
	
	public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVES_URL = "/admin/Community_approve/listCommunityApproves";
	
	public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVEVALS_URL = "/admin/Community_approve/listCommunityApproveVals";
	
	public static final String ADMIN_COMMUNITY_APPROVE_UPDATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/updateCommunityApprove";
	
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
	
	public static final String ADMIN_COMMUNITY_DELETEBUILDINGTYPE_URL = "/admin/community/deleteBuildingType";
	
	public static final String ADMIN_COMMUNITY_DELETEBUILDING_URL = "/admin/community/deleteBuilding";
	
	public static final String ADMIN_COMMUNITY_EXPORTAPARTMENTSINCOMMUNITY_URL = "/admin/community/exportApartmentsInCommunity";
	
	public static final String ADMIN_COMMUNITY_EXPORTBUILDINGBYCOMMUNITYID_URL = "/admin/community/exportBuildingByCommunityId";
	
	public static final String ADMIN_COMMUNITY_EXPORTBUILDINGBYKEYWORDS_URL = "/admin/community/exportBuildingByKeywords";
	
	public static final String ADMIN_COMMUNITY_FIXADDRESSMAPPINGCOMMUNITYID_URL = "/admin/community/fixAddressMappingCommunityId";
	
	public static final String ADMIN_COMMUNITY_FIXALLADDRESSMAPPINGCOMMUNITYID_URL = "/admin/community/fixAllAddressMappingCommunityId";
		
	public static final String ADMIN_COMMUNITY_GETADDRESSHOUSETYPE_URL = "/admin/community/getAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_GETADDRESSROOMFUNCTION_URL = "/admin/community/getAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_GETBUILDINGAREA_URL = "/admin/community/getBuildingArea";
	
	public static final String ADMIN_COMMUNITY_GETBUILDINGTYPE_URL = "/admin/community/getBuildingType";
	
	public static final String ADMIN_COMMUNITY_GETCOMMUNITYAUTHEMAILDETAIL_URL = "/admin/community/getCommunityAuthEmailDetail";
	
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
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITIESBYKEYWORD_URL = "/admin/community/listCommunitiesByKeyword";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITIESBYSTATUS_URL = "/admin/community/listCommunitiesByStatus";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYAUTHPERSONNELS_URL = "/admin/community/listCommunityAuthPersonnels";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYAUTHUSERADDRESS_URL = "/admin/community/listCommunityAuthUserAddress";
	
	public static final String ADMIN_COMMUNITY_LISTCOMMUNITYBYNAMESPACEID_URL = "/admin/community/listCommunityByNamespaceId";
	
	/**
	 * The value has "listOwnerBycommunityId" with a lowercase "c", which the uppercase name cannot
	 * show. Copy the string as written.
	 */
	public static final String ADMIN_COMMUNITY_LISTOWNERBYCOMMUNITYID_URL = "/admin/community/listOwnerBycommunityId";
	
	public static final String ADMIN_COMMUNITY_LISTUNASSIGNEDCOMMUNITIESBYNAMESPACEID_URL = "/admin/community/listUnassignedCommunitiesByNamespaceId";
	
	public static final String ADMIN_COMMUNITY_LISTUSERAUTHFORMINFOS_URL = "/admin/community/listUserAuthFormInfos";
	
	public static final String ADMIN_COMMUNITY_LISTUSERAUTHFORMS_URL = "/admin/community/listUserAuthForms";
	
	/**
	 * The same lowercase "c" appears in "listUserBycommunityId". The value, not the name, decides
	 * the exact path.
	 */
	public static final String ADMIN_COMMUNITY_LISTUSERBYCOMMUNITYID_URL = "/admin/community/listUserBycommunityId";
	
	public static final String ADMIN_COMMUNITY_LISTUSERBYNOTJOINEDCOMMUNITY_URL = "/admin/community/listUserByNotJoinedCommunity";
	
	public static final String ADMIN_COMMUNITY_POPULATETABLESNAMESPACEIDANDCID_URL = "/admin/community/populateTablesNamespaceIdAndCid";
    
    public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERADDRESSBYUSERID_URL = "/admin/community/qryCommunityUserAddressByUserId";
	
	public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERALLBYUSERID_URL = "/admin/community/qryCommunityUserAllByUserId";
	
	public static final String ADMIN_COMMUNITY_QRYCOMMUNITYUSERENTERPRISEBYUSERID_URL = "/admin/community/qryCommunityUserEnterpriseByUserId";
	
	public static final String ADMIN_COMMUNITY_REJECTBUILDING_URL = "/admin/community/rejectBuilding";
	
	public static final String ADMIN_COMMUNITY_REJECTCOMMUNITY_URL = "/admin/community/rejectCommunity";
	
	public static final String ADMIN_COMMUNITY_SYNCINDEX_URL = "/admin/community/syncIndex";
	
	public static final String ADMIN_COMMUNITY_UPDATEADDRESSHOUSETYPE_URL = "/admin/community/updateAddressHouseType";
	
	public static final String ADMIN_COMMUNITY_UPDATEADDRESSROOMFUNCTION_URL = "/admin/community/updateAddressRoomFunction";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGAREA_URL = "/admin/community/updateBuildingArea";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGORDER_URL = "/admin/community/updateBuildingOrder";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDINGTYPE_URL = "/admin/community/updateBuildingType";
	
	public static final String ADMIN_COMMUNITY_UPDATEBUILDING_URL = "/admin/community/updateBuilding";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYAUTHEMAILTEMPLATE_URL = "/admin/community/updateCommunityAuthEmailTemplate";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYAUTHPOPUPCONFIG_URL = "/admin/community/updateCommunityAuthPopupConfig";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYPARTIAL_URL = "/admin/community/updateCommunityPartial";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITYUSER_URL = "/admin/community/updateCommunityUser";
	
	public static final String ADMIN_COMMUNITY_UPDATECOMMUNITY_URL = "/admin/community/updateCommunity";
	
	public static final String ADMIN_COMMUNITY_UPDATEUSERAUTHFORMSTATUS_URL = "/admin/community/updateUserAuthFormStatus";
	
	public static final String ADMIN_COMMUNITY_VERIFYBUILDINGNAME_URL = "/admin/community/verifyBuildingName";

	
	/**
	 * Name and value keep the segment as "crteateConfiguration". Editing the value changes which
	 * path callers request, so the name follows the value, not the other way round.
	 */
	public static final String ADMIN_CONFIGURATIONS_CRTEATECONFIGURATION_URL = "/admin/configurations/crteateConfiguration";

	
	public static final String ADMIN_CONFIGURATIONS_DELETECONFIGURATION_URL = "/admin/configurations/deleteConfiguration";

	
	public static final String ADMIN_CONFIGURATIONS_GETCONFIGURATIONBYID_URL = "/admin/configurations/getConfigurationById";

	
	/**
	 * Two families exist side by side: "/admin/configurations/..." above and
	 * "/admin/configuration/..." below. Both have deleteConfiguration, listConfigurations and
	 * updateConfiguration. A single "S" is all that separates, for example,
	 * ADMIN_CONFIGURATIONS_DELETECONFIGURATION_URL from
	 * ADMIN_CONFIGURATION_DELETECONFIGURATION_URL, so pick by the full value. The plural family
	 * sorts first because "S" precedes "_".
	 */
	public static final String ADMIN_CONFIGURATIONS_LISTCONFIGURATIONS_URL = "/admin/configurations/listConfigurations";
	
	public static final String ADMIN_CONFIGURATIONS_UPDATECONFIGURATION_URL = "/admin/configurations/updateConfiguration";
	
	/**
	 * This belongs to the singular "/admin/configuration/" family. It has no create or get-by-id
	 * entry, while the plural family has both.
	 */
	public static final String ADMIN_CONFIGURATION_DELETECONFIGURATION_URL = "/admin/configuration/deleteConfiguration";
	
	public static final String ADMIN_CONFIGURATION_LISTCONFIGURATIONS_URL = "/admin/configuration/listConfigurations";

	public static final String ADMIN_CONFIGURATION_UPDATECONFIGURATION_URL = "/admin/configuration/updateConfiguration";
	
	public static final String ADMIN_CONTACT_CREATECONTACTENTRY_URL = "/admin/contact/createContactEntry";
	
	public static final String ADMIN_CONTACT_CREATECONTACT_URL = "/admin/contact/createContact";
	
	/**
	 * The value keeps "listAprovingContact" as written. Any caller matching on this path must use
	 * the same spelling.
	 */
	public static final String ADMIN_CONTACT_LISTAPROVINGCONTACT_URL = "/admin/contact/listAprovingContact";
	
	public static final String ADMIN_CONTACT_SYNCCONTACT_URL = "/admin/contact/syncContact";
	
	public static final String ADMIN_CREATEAPP_URL = "/admin/createApp";
	
	/**
	 * decodeContentPath, decodeWebToken and encodeWebToken sit directly under "/admin/" with no
	 * module segment. Their names therefore have only the ADMIN_ prefix before the action.
	 */
	public static final String ADMIN_DECODECONTENTPATH_URL = "/admin/decodeContentPath";
	
	public static final String ADMIN_DECODEWEBTOKEN_URL = "/admin/decodeWebToken";
	
	public static final String ADMIN_ENCODEWEBTOKEN_URL = "/admin/encodeWebToken";
}
