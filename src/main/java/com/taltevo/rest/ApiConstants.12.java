package com.taltevo.rest;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant
 * String. The Java compiler copies the literal into every class that reads it, so after changing a
 * value each user must be recompiled or it keeps the old path. Because they are constants, they
 * are also legal as annotation values.
 */
public interface ApiConstants {
    /**
     * Names follow the path: each segment is upper-cased, joined with underscores and given a _URL
     * suffix, so "/rental/admin/searchShops" becomes RENTAL_ADMIN_SEARCHSHOPS_URL. Upper-casing
     * loses the camel-case boundaries, so the path cannot be rebuilt from the name; copy the
     * literal. A repeated name will not compile, but nothing stops two names from holding the same
     * path string.
     */
    String RENTAL_ADMIN_SEARCHSHOPS_URL = "/rental/admin/searchShops";
    String RENTAL_ADMIN_LISTUSINGRENTALBILLS_URL = "/rental/admin/listUsingRentalBills";
    String RENTAL_ADMIN_SEARCHRENTALORDERS_URL = "/rental/admin/searchRentalOrders";
    String RENTAL_ADMIN_UPDATEONACCOUNTORDER_URL = "/rental/admin/updateOnAccountOrder";
    String RENTAL_ADMIN_QUERYDEFAULTRULE_URL = "/rental/admin/queryDefaultRule";
    String RENTAL_ADMIN_UPDATEDEFAULTRULE_URL = "/rental/admin/updateDefaultRule";
    String RENTAL_FINDRENTALSITEDAYSTATUS_URL = "/rental/findRentalSiteDayStatus";
    String RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/rental/findRentalSiteWeekStatus";
    String RENTAL_FINDRENTALSITEMONTHSTATUS_URL = "/rental/findRentalSiteMonthStatus";
    /**
     * "/rental/findRentalSiteMonthStatus" is a leading substring of this path, so the two are told
     * apart only by a whole-string match.
     */
    String RENTAL_FINDRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findRentalSiteMonthStatusByWeek";
    String RENTAL_FINDRENTALSITEYEARSTATUS_URL = "/rental/findRentalSiteYearStatus";
    String RENTAL_FINDRENTALSITES_URL = "/rental/findRentalSites";
    String RENTAL_FINDRENTALSITEBYID_URL = "/rental/findRentalSiteById";
    String RENTAL_FINDRENTALSITEITEMSANDATTACHMENTS_URL = "/rental/findRentalSiteItemsAndAttachments";
    /**
     * "/rental/getRentalBill" is a leading substring of the getRentalBillPayInfo paths below,
     * including V2 and V3.
     */
    String RENTAL_GETRENTALBILL_URL = "/rental/getRentalBill";
    String RENTAL_GETSCENETYPE_URL = "/rental/getSceneType";
    String RENTAL_GETRESOURCERULEBYID_URL = "/rental/getResourceRuleById";
    String RENTAL_GETRESOURCERULEV2_URL = "/rental/getResourceRuleV2";
    String RENTAL_FINDUSERRENTALBILLS_URL = "/rental/findUserRentalBills";
    String RENTAL_RENEWRENTALORDER_URL = "/rental/renewRentalOrder";
    /**
     * The V2 path is its own constant with its own string. "/rental/renewRentalOrder" is a prefix
     * of it, and changing one leaves the other's callers untouched.
     */
    String RENTAL_RENEWRENTALORDERV2_URL = "/rental/renewRentalOrderV2";

    String RENTAL_GETCANCELORDERTIP_URL = "/rental/getCancelOrderTip";

    // 获取获取用户最近的账单 
    String RENTAL_GETUSERCLOSESTBILL_URL = "/rental/getUserClosestBill";

    // 获取半日租的的时间间隔
    String RENTAL_GETHALFDAYRENTALTIMEINTERVAL_URL = "/rental/getHalfDayRentalTimeInterval";

    String RENTAL_OFFLINEPAYORDER_URL = "/rental/offlinePayOrder"; // offline pay
    String RENTAL_ONLINEPAYCALLBACK_URL = "/rental/onlinePayCallback"; // online pay
    /**
     * The unversioned, V2 and V3 pay-info paths are three distinct strings. A caller gets only the
     * version whose constant it names.
     */
    String RENTAL_GETRENTALBILLPAYINFOV2_URL = "/rental/getRentalBillPayInfoV2";  // pay bill
    String RENTAL_GETRENTALBILLPAYINFOV3_URL = "/rental/getRentalBillPayInfoV3";  // 返回 payresult 和 paymentinfo , 再pay bill

    String RENTAL_GETRENTALBILLPAYINFO_URL = "/rental/getRentalBillPayInfo";
    
    String RENTAL_CHANGERENTALBILLPAYINFO_URL = "/rental/changeRentalBillPayInfo";

    String RENTAL_MODIFYRENTALBILL_URL = "/rental/modifyRentalBill"; // 更新 bill status 
    String RENTAL_MODIFYNOTIFY_URL = "/rental/modifyNotify";
    String RENTAL_DELETERENTALBILL_URL = "/rental/deleteRentalBill";
    String RENTAL_CANCELRENTALBILL_URL = "/rental/cancelRentalBill";
    String RENTAL_DELETEINVALIDORDER_URL = "/rental/deleteInvalidOrder";
    String RENTAL_COMPLETERENTALORDER_URL = "/rental/completeRentalOrder";

    String RENTAL_GETRENTALORDERDETAIL_URL = "/rental/getRentalOrderDetail";

    String RENTAL_REGISTERUSER_URL = "/rental/registerUser";
    /**
     * This admin path lives in the rental block but sits apart from the other "/rental/admin/..."
     * constants. Its name still carries the ADMIN segment as the path does.
     */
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
    String RENTAL_ADMIN_UPDATEITEMS_URL = "/rental/admin/updateItems";
    /**
     * "/rental/admin/updateItem" is a leading substring of the updateItems path above. Anything
     * telling these two apart must compare whole strings, not prefixes.
     */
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
    /**
     * This path is a leading substring of every other "/rental/admin/updateResource..." path in
     * this block, so only a whole-string match picks it out.
     */
    String RENTAL_ADMIN_UPDATERESOURCE_URL = "/rental/admin/updateResource";
    String RENTAL_ADMIN_UPDATESTRUCTURES_URL = "/rental/admin/updateStructures";
    /**
     * "/rental/admin/updateStructure" is a leading substring of the updateStructures path above,
     * and the same whole-string rule applies.
     */
    String RENTAL_ADMIN_UPDATESTRUCTURE_URL = "/rental/admin/updateStructure";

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
    /**
     * The OldVersion path is separate from the current one on the next line but one. Removing or
     * renaming either one does not send its callers to the other.
     */
    String REQUISITION_GETRUNNINGREQUISITIONFORMOLDVERSION_URL="/requisition/getRunningRequisitionFormOldVersion";
    String REQUISITION_GETRUNNINGREQUISITIONFORM_URL="/requisition/getRunningRequisitionForm";
    String REQUISITION_GETGENERALFORMBYCUSTOMERID_URL="/requisition/getGeneralFormByCustomerId";
    String REQUISITION_GETREQUISITIONDETAIL_URL="/requisition/getRequisitionDetail";
    /**
     * Same pairing as the form paths above: this OldVersion flow path and the current flow path
     * are independent strings.
     */
    String REQUISITION_GETRUNNINGREQUISITIONFLOWOLDVERSION_URL="/requisition/getRunningRequisitionFlowOldVersion";
    String REQUISITION_GETRUNNINGREQUISITIONFLOW_URL="/requisition/getRunningRequisitionFlow";
    String REQUISITION_CREATEREQUISITION_URL="/requisition/createRequisition";
    String REQUISITION_LISTREQUISITIONSFORSECONDPARTY_URL="/requisition/listRequisitionsForSecondParty";

    // 通用报表
    String REPORT_LISTPROJECTS_URL = "/report/listProjects";
    String REPORT_PARKENTERPRISEPERSONNUMANDINNOVATIONABILITY_URL = "/report/parkEnterprisePersonNumAndInnovationAbility";
    String REPORT_PARKENTERPRISEAREASIZES_URL = "/report/parkEnterpriseAreaSizes";
    String REPORT_PARKENTERPRISESETTLEDNUM_URL = "/report/parkEnterpriseSettledNum";
    /**
     * The name reads GDPANDTAX, but the path keeps its mixed case "GDPAndTax". The literal, not
     * the name, carries the case that has to match.
     */
    String REPORT_PARKENTERPRISEGDPANDTAX_URL = "/report/parkEnterpriseGDPAndTax";
    String REPORT_PARKENTERPRISEENERGYCONSUMPTION_URL = "/report/parkEnterpriseEnergyConsumption";
    String REPORT_LISTMONTHENERGYCONSUMPTION_URL = "/report/listMonthEnergyConsumption";

    /**
     * "WK" stays upper-case inside the path, as in "/report/listWKCommunityStatistics". The name
     * gives no hint of this, so edit the literal directly.
     */
    String REPORT_LISTWKCOMMUNITYSTATISTICS_URL = "/report/listWKCommunityStatistics";
    String REPORT_LISTWKCOMMUNITYEVERYMONTHSTATISTICS_URL = "/report/listWKCommunityEveryMonthStatistics";
    String REPORT_LISTWKCOMMUNITYINDUSTRIALINVESTMENT_URL="/report/listWKCommunityIndustrialInvestment";

    // 结算报表
    String REPORT_LISTCHARGINGITEMSNAMES_URL="/report/listChargingItemsNames";
    String REPORT_LISTBUSINESSRECEIVABLEREPORT_URL="/report/listBusinessReceivableReport";
    String REPORT_LISTDEPOSITDETAILSREPORT_URL="/report/listDepositDetailsReport";
    String REPORT_LISTRECEIPTDETAILSREPORT_URL="/report/listReceiptDetailsReport";
    String REPORT_LISTFINANCERECEIVABLEREPORT_URL="/report/listFinanceReceivableReport";
    String REPORT_LISTDEBTDETAILSREPORT_URL="/report/listDebtDetailsReport";
    String REPORT_LISTRENTDETAILREPORT_URL="/report/listRentDetailReport";
    String REPORT_LISTRENTDETAILADDRESS_URL="/report/listRentDetailAddress";

    /**
     * Each export path repeats the report name of a list path above, with "export" in place of
     * "list". For example, listReceiptDetailsReport pairs with exportReceiptDetailsReport. Keep
     * the pair in step when renaming.
     */
    String REPORT_EXPORTRECEIPTDETAILSREPORT_URL="/report/exportReceiptDetailsReport";
    String REPORT_EXPORTBUSINESSRECEIVABLEREPORT_URL="/report/exportBusinessReceivableReport";
    String REPORT_EXPORTFINANCERECEIVABLEREPORT_URL="/report/exportFinanceReceivableReport";
    String REPORT_EXPORTDEBTDETAILSREPORT_URL="/report/exportDebtDetailsReport";
    String REPORT_EXPORTDEPOSITDETAILSREPORT_URL="/report/exportDepositDetailsReport";
    String REPORT_EXPORTRENTDETAILREPORT_URL="/report/exportRentDetailReport";
    // 合同模板
    String SCHEMETEMPLATE_LOADINGCONTRACTWORLDTEMPLATE_URL="/schemeTemplate/loadingContractWorldTemplate";
    String SCHEMETEMPLATE_EXPORTCONTRACTWORLDTEMPLATE_URL = "/schemeTemplate/exportContractWorldTemplate";

    String SCHEMETEMPLATE_LOADINGSCHEMETEMPLATE_URL="/schemeTemplate/loadingSchemeTemplate";
    String SCHEMETEMPLATE_EXPORTSCHEMETEMPLATE_URL="/schemeTemplate/exportSchemeTemplate";

    // 薪酬相关
    String SALARY_LISTGROUPENTITIES_URL = "/salary/listGroupEntities";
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
     * The module segment is "/reserver" as written, and the RESERVER prefix mirrors it exactly.
     */
    String RESERVER_CREATERESERVERORDER_URL = "/reserver/createReserverOrder";

    String ROUTER_GETROUTERSUPPORTEDAPPS_URL="/router/getRouterSupportedApps";
    /**
     * The digit 4 is part of both the name and the path and has to stay in both.
     */
    String ROUTER_LISTROUTER4ROUTERCOMPONENT_URL="/router/listRouter4RouterComponent";
    String ROUTER_SEARCHROUTER_URL="/router/searchRouter";
    String ROUTER_UPDATEROUTER_URL="/router/updateRouter";

    /*
     * sensitiveFilterRecord
     */
    String SENSITIVEFILTERRECORD_GETSENSITIVEFILTERRECORD_URL="/sensitiveFilterRecord/getSensitiveFilterRecord";
    /**
     * The first path segment is "/sensitiveFilterRecord" in camel case, while the name prefix is
     * SENSITIVEFILTERRECORD. The path string is what must match.
     */
    String SENSITIVEFILTERRECORD_LISTSENSITIVEFILTERRECORD_URL="/sensitiveFilterRecord/listSensitiveFilterRecord";
    /**
     * The trailing "Url" inside the path is part of the method segment. It is separate from the
     * _URL suffix that every constant name carries.
     */
    String SENSITIVEFILTERRECORD_GETSENSITIVEWORDURL_URL="/sensitiveFilterRecord/getSensitiveWordUrl";

    /*
     * Richtext
     */
    String RICHTEXT_GETRICHTEXTBYTOKEN_URL="/richText/getRichTextByToken";
    /**
     * The paths here start with "/richText" in mixed case, while the name prefix is RICHTEXT. The
     * same rule holds: match the literal, not the name.
     */
    String RICHTEXT_GETRICHTEXT_URL="/richText/getRichText";
    String RICHTEXT_UPDATERICHTEXT_URL="/richText/updateRichText";
}
