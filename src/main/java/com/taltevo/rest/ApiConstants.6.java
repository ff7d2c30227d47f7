package com.taltevo.rest;

/**
 * Every field in an interface is implicitly public, static and final, so each path here is a
 * public compile-time constant. Such constants are inlined into the classes that read them, so
 * changing a value takes effect only after those classes are recompiled. Being compile-time
 * constants, they can also be used as annotation values.
 */
public interface ApiConstants {

	/**
	 * Each name is derived from its path. Drop the leading slash, uppercase every letter, turn
	 * each "/" into "_", and append "_URL". For example,
	 * "/deviceManagement/findOutsourcingCommunity" becomes
	 * DEVICEMANAGEMENT_FINDOUTSOURCINGCOMMUNITY_URL. Every value starts with "/" and has no
	 * trailing slash.
	 */
	static final String DEVICEMANAGEMENT_FINDOUTSOURCINGCOMMUNITY_URL = "/deviceManagement/findOutsourcingCommunity";
	static final String DEVICEMANAGEMENT_FINDOUTSOURCINGRECORD_URL = "/deviceManagement/findOutsourcingRecord";
	static final String DEVICEMANAGEMENT_GETDEVICEIMPORTTEMPLATE_URL = "/deviceManagement/getDeviceImportTemplate";
	static final String DEVICEMANAGEMENT_GETINSPECTIONMONITORTASKDETAILBYID_URL = "/deviceManagement/getInspectionMonitorTaskDetailById";
	static final String DEVICEMANAGEMENT_GETMAINTENANCEMONITORTASKDETAILBYID_URL = "/deviceManagement/getMaintenanceMonitorTaskDetailById";
	/**
	 * The "_URL" suffix is appended even when the path already ends in "Url". So
	 * "getMonitorAppUrl" becomes GETMONITORAPPURL_URL, not GETMONITORAPP_URL.
	 */
	static final String DEVICEMANAGEMENT_GETMONITORAPPURL_URL = "/deviceManagement/getMonitorAppUrl";
	static final String DEVICEMANAGEMENT_GETMONITORURL_URL = "/deviceManagement/getMonitorUrl";
	static final String DEVICEMANAGEMENT_IMPORTDEVICES_URL = "/deviceManagement/importDevices";
	/**
	 * Because the whole path is uppercased, two paths that differ only in letter case would
	 * produce the same constant name. They could not both be declared in this interface.
	 */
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
	 * Entries are sorted by constant name in character-code order, not by path. '_' is 0x5F and
	 * 'T' is 0x54, so LISTDEVICESTREE_URL sorts before LISTDEVICES_URL, even though "listDevices"
	 * is a prefix of "listDevicesTree".
	 */
	static final String DEVICEMANAGEMENT_LISTDEVICESTREE_URL = "/deviceManagement/listDevicesTree";
	static final String DEVICEMANAGEMENT_LISTDEVICES_URL = "/deviceManagement/listDevices";
	static final String DEVICEMANAGEMENT_LISTDEVICEUNASSIGNEDTASKS_URL = "/deviceManagement/listDeviceUnassignedTasks";
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOMCERTIFICATESQRCODE_URL = "/deviceManagement/listEquipmentRoomCertificatesQrCode";
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOMCERTIFICATES_URL = "/deviceManagement/listEquipmentRoomCertificates";
	static final String DEVICEMANAGEMENT_LISTEQUIPMENTROOM_URL = "/deviceManagement/listEquipmentRoom";
	static final String DEVICEMANAGEMENT_LISTOUTSOURCINGCOMMUNITIES_URL = "/deviceManagement/listOutsourcingCommunities";
	static final String DEVICEMANAGEMENT_LISTOUTSOURCINGRECORDS_URL = "/deviceManagement/listOutsourcingRecords";
	static final String DEVICEMANAGEMENT_LISTSTANDARDCYCLES_URL = "/deviceManagement/listStandardCycles";
	static final String DEVICEMANAGEMENT_LISTTASKPLANSANDOPERATOR_URL = "/deviceManagement/listTaskPlansAndOperator";
	/**
	 * Letters that are already capitals in the path stay capitals, and word boundaries are not
	 * marked. So "notifyEfosAlarmInfo" becomes NOTIFYEFOSALARMINFO with no separator inside.
	 */
	static final String DEVICEMANAGEMENT_NOTIFYEFOSALARMINFO_URL = "/deviceManagement/notifyEfosAlarmInfo";
	static final String DEVICEMANAGEMENT_OBSOLETEDEVICE_URL = "/deviceManagement/obsoleteDevice";
	static final String DEVICEMANAGEMENT_ONETOUCHREPAIRDEVICE_URL = "/deviceManagement/oneTouchRepairDevice";
	/**
	 * An extra path segment adds its own "_"-separated part to the name. Everything under
	 * "/deviceManagement/op/" therefore carries DEVICEMANAGEMENT_OP_, and the sort order keeps
	 * these entries together after the other DEVICEMANAGEMENT_O names.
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
	 * The "/domain/" group begins here. Groups follow the first path segment in the same
	 * character-code order used for the whole list.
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
	 * Paths can nest several segments deep. This one has four ("dz", "admin", "gangwanyijia", then
	 * the action), and each segment becomes a separate part of the name.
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
	/**
	 * Under "/dz/admin/", a direct action such as LISTDATAAUTHTAGS sorts after the deeper
	 * GANGWANYIJIA entries, because 'L' comes after 'G'. Adding a level to a path can therefore
	 * move its constant far from its siblings.
	 */
	static final String DZ_ADMIN_LISTDATAAUTHTAGS_URL = "/dz/admin/listDataAuthTags";
	static final String DZ_CANCELUSERIDENTITYINFO_URL = "/dz/cancelUserIdentityInfo";
	static final String DZ_CREATEUSERIDENTITYINFO_URL = "/dz/createUserIdentityInfo";
	static final String DZ_CRLAND_LISTPMTASKADDRESS_URL = "/dz/crland/listPmTaskAddress";
	/**
	 * The name copies the path's spelling exactly, including "Callabck". A constant name and its
	 * value must be changed together, or the name-from-path rule no longer holds.
	 */
	static final String DZ_DATACENTER_JINTUO_ELECTRICENERGYREADINGCALLABCK_URL = "/dz/dataCenter/jintuo/electricEnergyReadingCallabck";
	static final String DZ_ELIVE_EXPORTDELIVERYRECORDS_URL = "/dz/elive/exportDeliveryRecords";
	static final String DZ_ELIVE_GETREDISFETCHTIME_URL = "/dz/elive/getRedisFetchTime";
	static final String DZ_ELIVE_LISTDELIVERYRECORDS_URL = "/dz/elive/listDeliveryRecords";
	static final String DZ_ELIVE_LISTFIXRECORDPERIODS_URL = "/dz/elive/listFixRecordPeriods";
	static final String DZ_ELIVE_LISTSENDERCOMPANYNAMES_URL = "/dz/elive/listSenderCompanyNames";
	static final String DZ_ELIVE_MANUALCHECKEXPRESSRECORD_URL = "/dz/elive/manualCheckExpressRecord";
	static final String DZ_ELIVE_MANUALUPDATEEXPRESSRECORDS_URL = "/dz/elive/manualUpdateExpressRecords";
	static final String DZ_ELIVE_MANUALUPDATEREDISFETCHTIME_URL = "/dz/elive/manualUpdateRedisFetchTime";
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
	/**
	 * Paths under "/dz/gangwanyijia/test/" follow the same naming rule, with TEST_ as their own
	 * segment. They sort between RESUBMIT and UPDATE by the character-code order of 'T'.
	 */
	static final String DZ_GANGWANYIJIA_TEST_CANCELAPPLY_URL = "/dz/gangwanyijia/test/cancelApply";
	static final String DZ_GANGWANYIJIA_TEST_SAVEAPPLY_URL = "/dz/gangwanyijia/test/saveApply";
	static final String DZ_GANGWANYIJIA_TEST_SENDPHONENOTIFY_URL = "/dz/gangwanyijia/test/sendPhoneNotify";
	static final String DZ_GANGWANYIJIA_TEST_TESTCHECK_URL = "/dz/gangwanyijia/test/testCheck";
	static final String DZ_GANGWANYIJIA_TEST_TESTGETAPPLYINFO_URL = "/dz/gangwanyijia/test/testGetApplyInfo";
	static final String DZ_GANGWANYIJIA_TEST_TESTSTARTUP_URL = "/dz/gangwanyijia/test/testStartUp";
	static final String DZ_GANGWANYIJIA_TEST_UPLOADFILE_URL = "/dz/gangwanyijia/test/uploadFile";
	static final String DZ_GANGWANYIJIA_UPDATEAPARTMENTAPPLYINFO_URL = "/dz/gangwanyijia/updateApartmentApplyInfo";
	/**
	 * Mixed capitals in the path, as in "querySFDeliveryUrl", simply fold to uppercase, so the
	 * name is QUERYSFDELIVERYURL_URL.
	 */
	static final String DZ_GUOMAO_QUERYSFDELIVERYURL_URL = "/dz/guomao/querySFDeliveryUrl";
	/**
	 * AUTH1 is listed before AUTH because '1' (0x31) sorts below '_' (0x5F). The comparison
	 * happens at the character right after "AUTH", where DZ_HUST_AUTH1_URL has '1' and
	 * DZ_HUST_AUTH_URL has '_'.
	 */
	static final String DZ_HUST_AUTH1_URL = "/dz/hust/auth1";
	static final String DZ_HUST_AUTH_URL = "/dz/hust/auth";
	static final String DZ_HUST_SYNCSINGLEUSERINFO_URL = "/dz/hust/syncSingleUserInfo";
	static final String DZ_HUST_TESTSERVICESMS_URL = "/dz/hust/testServiceSms";
	static final String DZ_HUST_TESTSMS_URL = "/dz/hust/testSms";
	static final String DZ_HUST_WXCALLBACK_URL = "/dz/hust/wxCallBack";
	/**
	 * New entries belong at the position given by the sort order described above, not at the end.
	 * This last entry sits under "/dz/inno/admin/" because "INNO" sorts after "HUST".
	 */
	static final String DZ_INNO_ADMIN_CREATEPOPUPADVERTISEMENT_URL = "/dz/inno/admin/createPopupAdvertisement";
	
}
