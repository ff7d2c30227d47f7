package com.taltevo.rest;

/**
 * API路径常量
 *
 */
public interface ApiConstants {

    /**
     * Every field here is implicitly public static final, and each value is a compile-time
     * constant. Java copies such constants into the class files that use them, so a changed path
     * only takes effect in callers after they are recompiled. Because the values are constant
     * expressions, they can also be used where the language demands one, such as annotation values
     * or switch case labels.
     */
    String FINANCE_CREATEACCOUNTCODE_URL = "/finance/createAccountCode";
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
    /**
     * The constant name repeats the path's letters exactly as they are spelled. If you rename one,
     * rename the other with it, or the naming rule no longer holds.
     */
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
     * This entry belongs to the generalFormV2 path group even though it sits among the finance
     * entries. Order and position have no effect in an interface, so entries may be regrouped
     * freely.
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
    /**
     * These four paths differ only by a suffix (none, Basic, 1, 2). Their constant names carry the
     * same suffix, so each name stays distinct.
     */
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
    /**
     * Like the one above, these generalFormV2 entries are placed among the finance entries. Their
     * prefix comes from the path, not from where they sit in the file.
     */
    String GENERALFORMV2_DOFORMMIRROR_URL = "/generalFormV2/doFormMirror";
    String GENERALFORMV2_EXPORTGENERALFORMTEMPLATE_URL = "/generalFormV2/exportGeneralFormTemplate";
    String FINANCE_INITACCOUNTCODES_URL = "/finance/initAccountCodes";
    String FINANCE_IMPORTACCOUNTCODES_URL = "/finance/importAccountCodes";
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
     * The fixedAsset group is listed alphabetically by constant name. Keeping that order makes
     * duplicates easy to spot, since the compiler only rejects a repeated name, never a repeated
     * path value.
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
     * Both paths sit under "/fleamarket". The segment is lowercase in the path, and the prefix
     * FLEAMARKET is simply its uppercase form.
     */
    String FLEAMARKET_UPDATE_URL = "/fleamarket/update";
    String FLEAMARKET_POST_URL = "/fleamarket/post";

    /**
     * The FLOW_ prefix stands for the "/flow" segment only. Entries under "/flowstatistics" below
     * use their own prefix, so the two groups cannot clash even though one segment starts with the
     * other.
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
     * The path segment is all lowercase here, unlike the camel-case segments elsewhere. The
     * constant prefix is the same either way because the whole name is uppercased.
     */
    String FLOWSTATISTICS_FINDFLOWVERSION_URL = "/flowstatistics/findFlowVersion";
    String FLOWSTATISTICS_STATISTICSBYNODES_URL = "/flowstatistics/statisticsByNodes";
    String FLOWSTATISTICS_EXPORTSTATISTICSBYNODES_URL = "/flowstatistics/exportStatisticsByNodes";
    String FLOWSTATISTICS_STATISTICSBYLANES_URL = "/flowstatistics/statisticsByLanes";
    String FLOWSTATISTICS_STATISTICSHANLDELOG_URL = "/flowstatistics/statisticsHanldeLog";
    String FLOWSTATISTICS_GETFLOWVERSIONCYCLE_URL = "/flowstatistics/getFlowVersionCycle";

    /**
     * The "/flow" group resumes after the statistics block. Splitting it this way has no effect,
     * because each field is looked up by name.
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
     * Entries in the forum group are sorted by constant name. A new entry should be inserted in
     * order rather than appended.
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
     * The segment "generalFormV2Dump" gives the prefix GENERALFORMV2DUMP, with no underscore
     * between V2 and DUMP. Underscores only stand in for slashes, so this prefix stays separate
     * from GENERALFORMV2.
     */
    String GENERALFORMV2DUMP_EXPORTFORM_URL = "/generalFormV2Dump/exportForm";
    String GENERALFORMV2DUMP_IMPORTFORM_URL = "/generalFormV2Dump/importForm";
    /**
     * From here on the paths are under "/generalFormV2" again. Related entries for that segment
     * also appear further up among the finance entries.
     */
    String GENERALFORMV2_DATAMIGRATIONFORIMPORTVALUEDETAILS_URL = "/generalFormV2/dataMigrationForImportValueDetails";
    String GENERALFORMV2_DELETEGENERALFORMVALUES_URL = "/generalFormV2/deleteGeneralFormValues";
    String GENERALFORMV2_DELETEUSERIMPORTGENERALFORMVALUES_URL = "/generalFormV2/deleteUserImportGeneralFormValues";
    String GENERALFORMV2_DISABLEPROJECTCUSTOM_URL = "/generalFormV2/disableProjectCustom";
    String GENERALFORMV2_ENABLEPROJECTCUSTOM_URL = "/generalFormV2/enableProjectCustom";
    String GENERALFORMV2_GETGENERALFORMBYIDWITHBUSINESSDATA_URL = "/generalFormV2/getGeneralFormByIdWithBusinessData";
    String GENERALFORMV2_GETGENERALFORMFILTERUSERMAPPING_URL = "/generalFormV2/getGeneralFormFilterUserMapping";
}
