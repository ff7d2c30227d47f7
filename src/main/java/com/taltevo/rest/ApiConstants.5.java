package com.taltevo.rest;

/**
 * Holds request paths as string constants. Fields of an interface are implicitly public, static
 * and final, so the modifiers written on each line add nothing, and any class can read these
 * values. Each value is a compile-time constant, so the compiler copies it into every class that
 * uses it. After changing a value, recompile those classes too, or they keep the old string.
 */
public interface ApiConstants {

	/**
	 * Names are built from the path by a fixed rule. Drop the leading slash, turn each remaining
	 * slash into an underscore, uppercase everything and append _URL. For example,
	 * "/contract/history/completionFieldScope" becomes CONTRACT_HISTORY_COMPLETIONFIELDSCOPE_URL.
	 * Because of the uppercasing, two paths that differ only in letter case map to the same name,
	 * and the compiler rejects the second one as a duplicate field.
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
	static final String  CONTRACT_HISTORY_DELETECONTRACTBILLANDITEMS_URL ="/contract/history/deleteContractBillAndItems";
	static final String  CONTRACT_HISTORY_FIXCONTRACTEVENTS_URL ="/contract/history/fixContractEvents";
	static final String  CONTRACT_HISTORY_RECALCULATECONTRACTRENT_URL ="/contract/history/recalculateContractRent";
	static final String  CONTRACT_HISTORY_UPDATECONTRACTSTATUS_URL ="/contract/history/updateContractStatus";
	static final String  CONTRACT_HISTORY_UPDATEEXPIREDRENEWCONTRACTSTATUS_URL ="/contract/history/updateExpiredRenewContractStatus";
	static final String  CONTRACT_HISTORY_UPDATEORGANIZATIONADDRESSMAPPING_URL ="/contract/history/updateOrganizationAddressMapping";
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
	 * The value is the path exactly as written, and the constant name follows its spelling letter
	 * for letter. Changing only one side breaks the naming rule. Changing the value changes the
	 * path for every user of the constant.
	 */
	static final String  CONTRACT_LISTCONTRACTSBYORAGANIZATIONID_URL ="/contract/listContractsByOraganizationId";
	static final String  CONTRACT_LISTCONTRACTSBYSUPPLIER_URL ="/contract/listContractsBySupplier";
	/**
	 * Entries are sorted by constant name in character-code order, not by path. The underscore
	 * sorts after every capital letter. So CONTRACT_LISTCONTRACTS_URL follows
	 * CONTRACT_LISTCONTRACTSBYSUPPLIER_URL and comes before
	 * CONTRACT_LISTCONTRACTTEMPLATEVARIABLE_URL. Insert new entries in the same order so each
	 * module's paths stay in one block.
	 */
	static final String  CONTRACT_LISTCONTRACTS_URL ="/contract/listContracts";
	static final String  CONTRACT_LISTCONTRACTTEMPLATEVARIABLE_URL ="/contract/listContractTemplateVariable";
	static final String  CONTRACT_LISTCUSTOMERCONTRACTS_URL ="/contract/listCustomerContracts";
	static final String  CONTRACT_LISTENTERPRISECUSTOMERCONTRACTS_URL ="/contract/listEnterpriseCustomerContracts";
	static final String  CONTRACT_LISTINDIVIDUALCUSTOMERCONTRACTS_URL ="/contract/listIndividualCustomerContracts";
	static final String  CONTRACT_LISTSYNCERRORMSG_URL ="/contract/listSyncErrorMsg";
	static final String  CONTRACT_POSTCONTRACTVALUES_URL ="/contract/postContractValues";
	/**
	 * Paths with three segments put a sub-area between the module and the operation, here
	 * "reportForm". The name keeps all three segments as CONTRACT_REPORTFORM_..., so these entries
	 * sort as one block inside the contract group, after CONTRACT_POSTCONTRACTVALUES_URL and
	 * before CONTRACT_REVIEWCONTRACT_URL.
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
	static final String  CONTRACT_UPDATEAPTITUDECUSTOMER_URL ="/contract/updateAptitudeCustomer";
	static final String  CONTRACT_UPDATECONTRACTATTACHMENTSBYCONTRACTID_URL ="/contract/updateContractAttachmentsByContractId";
	static final String  CONTRACT_UPDATECONTRACTCHARGINGSCHEME_URL ="/contract/updateContractChargingScheme";
	static final String  CONTRACT_UPDATECONTRACTDOCUMENTS_URL ="/contract/updateContractDocuments";
	static final String  CONTRACT_UPDATECONTRACTOPTIMIZE_URL ="/contract/updateContractOptimize";
	static final String  CONTRACT_UPDATECONTRACTTEMPLATE_URL ="/contract/updateContractTemplate";
	static final String  CONTRACT_UPDATECONTRACT_URL ="/contract/updateContract";
	static final String  CONTRACT_UPDATEPAYMENTBILLITEMBYID_URL ="/contract/updatePaymentBillItemById";
	static final String  CONTRACT_UPLOADCONTRACTTEMPLATEWORD_URL ="/contract/uploadContractTemplateWord";
	static final String  CORPWECHAT_BINDCOMMUNITY_URL ="/CorpWeChat/bindCommunity";
	static final String  CORPWECHAT_BINDCORP_URL ="/CorpWeChat/bindCorp";
	static final String  CORPWECHAT_GETAPPINFO_URL ="/CorpWeChat/getAppInfo";
	static final String  CORPWECHAT_GETBOUNDCORPINFO_URL ="/CorpWeChat/getBoundCorpInfo";
	static final String  CORPWECHAT_GETCORPACCESSTOKEN_URL ="/CorpWeChat/getCorpAccessToken";
	static final String  CORPWECHAT_GETCORPWXSUITEACCESSTOKEN_URL ="/CorpWeChat/getCorpWxSuiteAccessToken";
	static final String  CORPWECHAT_GETPERMANENTCODE_URL ="/CorpWeChat/getPermanentCode";
	/**
	 * Path values are case-sensitive strings, while the names are all upper case. This group keeps
	 * the mixed-case first segment "CorpWeChat", and this entry also starts its last segment with
	 * a capital letter. Copy such a value from here rather than rebuilding it from the constant
	 * name, which has lost the original casing.
	 */
	static final String  CORPWECHAT_HANDLECALLBACK_URL ="/CorpWeChat/HandleCallback";
	static final String  CORPWECHAT_ISAPPMANAGER_URL ="/CorpWeChat/isAppManager";
	static final String  CORPWECHAT_ISCORPBOUND_URL ="/CorpWeChat/isCorpBound";
	/**
	 * COUPON_POST_URL and COURSE_POST_URL end in the same operation "post", and only the first
	 * segment tells them apart. This is why the module segment is always part of the name.
	 */
	static final String  COUPON_POST_URL ="/coupon/post";
	static final String  COURSE_POST_URL ="/course/post";
	static final String  CREDIT_DELETECREDITAUTH_URL ="/credit/deleteCreditAuth";
	static final String  CREDIT_LISTCREDITAUTHS_URL ="/credit/listCreditAuths";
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
	static final String  CUSTOMER_LISTCUSTOMERENTRYINFOSWITHOUTAUTH_URL ="/customer/listCustomerEntryInfosWithoutAuth";
	static final String  CUSTOMER_LISTCUSTOMERENTRYINFOS_URL ="/customer/listCustomerEntryInfos";
}
