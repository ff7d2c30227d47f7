package com.taltevo.rest;

//@formatter:off
public interface ApiConstants 
{
/**
 * Interface fields are implicitly public, static and final, so these modifiers change nothing. A
 * class that implements this interface can use every name without qualifying it. Each value is a
 * string literal and therefore a compile-time constant, which the compiler copies into every class
 * that reads it. A changed path only takes effect in a reading class once that class is
 * recompiled.
 */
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
 * The plural form sorts ahead of the singular one because "S" is compared against the underscore
 * that follows BYUID in the next name.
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
 * A second path segment under "/openapi" becomes a second name segment. These paths therefore
 * share the OPENAPI_NEWS_ prefix and sort as one block, and the same holds for the org, parking,
 * property, user and visitorsys groups.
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
public static final String OPENAPI_ORG_FINDREGISTERARCHIVEBYCONTACTTOKEN_URL = "/openapi/org/findRegisterArchiveByContactToken";
public static final String OPENAPI_ORG_FINDUSERDEPARTMENT_URL = "/openapi/org/findUserDepartment";
public static final String OPENAPI_ORG_GETARCHIVESCONTACT_URL = "/openapi/org/getArchivesContact";
public static final String OPENAPI_ORG_LISTALLCHILDRENORGANIZATIONS_URL = "/openapi/org/listAllChildrenOrganizations";
public static final String OPENAPI_ORG_LISTARCHIVESCONTACTS_URL = "/openapi/org/listArchivesContacts";
/**
 * This path differs from ORG_LISTENTERPRISES_URL only by its leading "/openapi" segment. The two
 * are separate strings, and editing one leaves the other unchanged.
 */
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
 * Each numbered variant is its own path string, not a parameter of "/openapi/sendMessageToUser".
 * The variants sort ahead of the unnumbered name because "V" comes before the underscore.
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
 * This value is written all in lowercase, while the other paths keep the capitals of their
 * camel-case words. The name cannot show the difference, because names are uppercased either way.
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
 * The first path segment sets the leading part of the name, so the two "/order" callbacks get the
 * ORDER_ prefix and sit between the OPENAPI_ and ORGFILE_ blocks.
 */
public static final String ORDER_PAYCALLBACK_URL = "/order/payCallback";
public static final String ORDER_REFUNDCALLBACK_URL = "/order/refundCallback";
/**
 * "/orgfile" is its own first segment, not a child of "/org". That is why these names begin
 * ORGFILE_ with no underscore inside, and why they sort before every ORG_ name.
 */
public static final String ORGFILE_CREATEORGANIZATIONFILEDOWNLOADLOG_URL = "/orgfile/createOrganizationFileDownloadLog";
public static final String ORGFILE_CREATEORGANIZATIONFILE_URL = "/orgfile/createOrganizationFile";
public static final String ORGFILE_DELETEORGANIZATIONFILE_URL = "/orgfile/deleteOrganizationFile";
public static final String ORGFILE_LISTORGANIZATIONFILEDOWNLOADLOGS_URL = "/orgfile/listOrganizationFileDownloadLogs";
public static final String ORGFILE_SEARCHORGANIZATIONFILEBYCOMMUNITY_URL = "/orgfile/searchOrganizationFileByCommunity";
public static final String ORGFILE_SEARCHORGANIZATIONFILEBYORGANIZATION_URL = "/orgfile/searchOrganizationFileByOrganization";
public static final String ORG_ADDORGMEMBERBYPHONE_URL = "/org/addOrgMemberByPhone";
public static final String ORG_APPLYFORENTERPRISECONTACTBYEMAIL_URL = "/org/applyForEnterpriseContactByEmail";
public static final String ORG_APPLYFORENTERPRISECONTACTNEW_URL = "/org/applyForEnterpriseContactNew";
public static final String ORG_APPLYFORENTERPRISECONTACT_URL = "/org/applyForEnterpriseContact";
public static final String ORG_APPLYORGANIZATIONMEMBER_URL = "/org/applyOrganizationMember";
public static final String ORG_APPROVEORGANIZATIONMEMBER_URL = "/org/approveOrganizationMember";
public static final String ORG_ASSIGNORGTOPIC_URL = "/org/assignOrgTopic";
public static final String ORG_BATCHUPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/batchUpdateOrganizationContactVisibleFlag";
public static final String ORG_CANCELLIKEORGTOPIC_URL = "/org/cancelLikeOrgTopic";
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
 * A segment that follows the action word also becomes a name segment. "/org/deleteWorkPlaces/edit"
 * gives ORG_DELETEWORKPLACES_EDIT_URL, and "/org/enterprise/detail" gives
 * ORG_ENTERPRISE_DETAIL_URL.
 */
public static final String ORG_DELETEWORKPLACES_EDIT_URL = "/org/deleteWorkPlaces/edit";
public static final String ORG_DESTORYORGANIZATIONBYORGID_URL = "/org/destoryOrganizationByOrgId";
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
public static final String ORG_LISTENTERPRISEBYNAMESPACEIDS_URL = "/org/listEnterpriseByNamespaceIds";
/**
 * Once uppercased, the trailing "Old" merges with the word before it, so the name reads
 * LISTENTERPRISESOLD. Only the value keeps the word boundary, as "listEnterprisesOld".
 */
public static final String ORG_LISTENTERPRISESOLD_URL = "/org/listEnterprisesOld";
public static final String ORG_LISTENTERPRISES_URL = "/org/listEnterprises";
public static final String ORG_LISTMODULEORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listModuleOrganizationContactByJobPositionId";
public static final String ORG_LISTMODULEORGANIZATIONMANAGERS_URL = "/org/listModuleOrganizationManagers";
public static final String ORG_LISTORGANIZATIONADDRESSES_URL = "/org/listOrganizationAddresses";
public static final String ORG_LISTORGANIZATIONALLMANAGERS_URL = "/org/listOrganizationAllManagers";
/**
 * The V2 name sorts ahead of the plain one for the same reason as the numbered send-message
 * variants.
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
 * This path spells "PM" while the next one spells "Pm", yet both become PM in the names. Only the
 * values tell the two spellings apart, so copy the value, not the name, when writing a path by
 * hand.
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
}
