package com.taltevo.rest;

/**
 * Every field here is implicitly public, static and final. Each value is a compile-time constant,
 * so the string is copied into every class that uses it when that class is compiled. After
 * changing a path, recompile every user, or it keeps sending the old one. Each value is a bare
 * path starting with "/", with no scheme or host.
 */
public interface ApiConstants {
	
	/**
	 * Each name is built from the path: every segment is upper-cased, the segments are joined by
	 * underscores, and _URL is added. For example, "/invitedCustomer/createInvestment" gives
	 * INVITEDCUSTOMER_CREATEINVESTMENT_URL. Upper-casing loses the case of the path, so take the
	 * exact spelling from the string, not from the name.
	 */
	String INVITEDCUSTOMER_CREATEINVESTMENT_URL = "/invitedCustomer/createInvestment";
	String INVITEDCUSTOMER_DELETEINVESTMENT_URL = "/invitedCustomer/deleteInvestment";
	
	/**
	 * The invitedCustomer group is split by blank lines, but every path in it still starts with
	 * "/invitedCustomer". The blank lines do not change any value.
	 */
	String INVITEDCUSTOMER_LISTINVESTMENT_URL = "/invitedCustomer/listInvestment";
	String INVITEDCUSTOMER_IMPORTINVESTMENTENTERPRISEDATA_URL = "/invitedCustomer/importInvestmentEnterpriseData";
	String INVITEDCUSTOMER_EXPORTINVITEDCUSTOMER_URL  = "/invitedCustomer/exportInvitedCustomer";
	String INVITEDCUSTOMER_VIEWINVITEDCUSTOMERDETAIL_URL = "/invitedCustomer/viewInvitedCustomerDetail";
	
	String INVITEDCUSTOMER_EXPORTCUSTOMERSTATISTIC_URL = "/invitedCustomer/exportCustomerStatistic";
	String INVITEDCUSTOMER_TESTCUSTOMERSTATISTIC_URL = "/invitedCustomer/testCustomerStatistic";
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
	/**
	 * The digit-free camel case ("signCustomerDataToThird") must be matched exactly. Upper-casing
	 * in the name hides where each word starts.
	 */
	String INVITEDCUSTOMER_SIGNCUSTOMERDATATOTHIRD_URL="/invitedCustomer/signCustomerDataToThird";
	String INVITEDCUSTOMER_LISTCOMMUNITYUSERRELATEDTRACKUSERS_URL="/invitedCustomer/listCommunityUserRelatedTrackUsers";
	String INVITEDCUSTOMER_LISTADDRESSDETAILBYREQUIREMENTID_URL="/invitedCustomer/listAddressDetailByRequirementId";
	
	String INVITEDCUSTOMER_INITCUSTOMERSTATUSTODB_URL="/invitedCustomer/initCustomerStatusToDB";
	
	String JINDI_FETCHDATA_URL = "/jindi/fetchData";
	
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
	 * "/messagetest" is all lower-case and is a first segment of its own. It is separate from
	 * "/message" above and from the camel-cased "/messagePrompt" on the next line.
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
	
	String MENU_ALLOCATEPARKMENUNODEID_URL="/menu/allocateParkMenuNodeId";
	/**
	 * Digits inside action names, such as the 4 here and in getParkMenuTree4Edit, are part of the
	 * path and are kept unchanged in the constant name.
	 */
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
	
	/**
	 * "/mewebmenu" is a first segment of its own, separate from "/menu", even though
	 * MENU_LISTUSERRELATEDWEBMENUS_URL and MENU_TREEWEBMENUS_URL also deal with web menus.
	 */
	String MEWEBMENU_LISTMEWEBMENUS_URL="/mewebmenu/listMeWebMenus";
	
	String MODULE_CHECKMODULEMANAGE_URL="/module/checkModuleManage";
	String MODULE_ASSIGNMENTSERVICEMODULE_URL="/module/assignmentServiceModule";
	String MODULE_CHANGESERVICEMODULEENTRYCATEGORY_URL="/module/changeServiceModuleEntryCategory";
	String MODULE_CHANGESERVICEMODULEAPPENTRYCATEGORY_URL="/module/changeServiceModuleAppEntryCategory";
	String MODULE_CHECKUSERRELATEDPROJECTALLFLAG_URL="/module/checkUserRelatedProjectAllFlag";
	String MODULE_CREATEAPPCATEGORY_URL="/module/createAppCategory";
	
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
	
	/**
	 * This first segment is camel-cased ("launchPadConfig"), while the two launchpad groups around
	 * it are all lower-case. The name cannot show the difference.
	 */
	String LAUNCHPADCONFIG_UPDATELAUNCHPADCONFIG_URL="/launchPadConfig/updateLaunchPadConfig";
	String LAUNCHPADCONFIG_FINDLAUNCHPADCONFIG_URL="/launchPadConfig/findLaunchPadConfig";
	String LAUNCHPADCONFIG_DELETELAUNCHPADCONFIG_URL="/launchPadConfig/deleteLaunchPadConfig";	
	
	/**
	 * "/launchpad" and "/launchpadbase" are different first segments. updateUserApps, listAllApps
	 * and getLaunchPadLayout appear under both. Constants that differ only by the LAUNCHPAD or
	 * LAUNCHPADBASE prefix hold different paths and cannot be swapped.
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
	 * This path has three segments, and the middle one also appears in the name.
	 * "/meeting/history/dealMeetingRoomEquipments2Ids" becomes
	 * MEETING_HISTORY_DEALMEETINGROOMEQUIPMENTS2IDS_URL. It still starts with "/meeting", so it
	 * sits beside the two-segment meeting paths.
	 */
	String MEETING_HISTORY_DEALMEETINGROOMEQUIPMENTS2IDS_URL="/meeting/history/dealMeetingRoomEquipments2Ids";
	
	/**
	 * "/menu4Zuolin" is a first segment of its own, separate from "/menu". A constant in one group
	 * never shares a path with a constant in the other, even where the actions look alike.
	 */
	String MENU4ZUOLIN_GETMENUTREE_URL="/menu4Zuolin/getMenuTree";	
	String MENU4ZUOLIN_REORDERMENU_URL="/menu4Zuolin/reorderMenu";	
	String MENU4ZUOLIN_RECATEGORIZEMENUITEM_URL="/menu4Zuolin/recategorizeMenuItem";	
	String MENU4ZUOLIN_UPDATEMENUITEM_URL="/menu4Zuolin/updateMenuItem";
	/**
	 * The action segment here starts with a capital S ("SearchMenuItem"), unlike the other actions
	 * in this group. The upper-cased name cannot show this, so copy the string as written.
	 */
	String MENU4ZUOLIN_SEARCHMENUITEM_URL="/menu4Zuolin/SearchMenuItem";	
	String MENU4ZUOLIN_GETMENUDETAIL_URL="/menu4Zuolin/getMenuDetail";	
	String MENU4ZUOLIN_DELETEMENUCATEGORY_URL="/menu4Zuolin/deleteMenuCategory";
	String MENU4ZUOLIN_UPDATEMENUCATEGORY_URL="/menu4Zuolin/updateMenuCategory";
	String MENU4ZUOLIN_ADDMENUCATEGORY_URL="/menu4Zuolin/addMenuCategory";
	String MENU4ZUOLIN_GETMENUCATEGORYTREE_URL="/menu4Zuolin/getMenuCategoryTree";
	String MENU4ZUOLIN_ADDMENUITEM_URL="/menu4Zuolin/addMenuItem";
	String MENU4ZUOLIN_GETMENUDATA_URL="/menu4Zuolin/getMenuData";
	
	String INVOICE_NOTIFYORDERINVOICED_URL="/invoice/notifyOrderInvoiced";
	String INVOICE_LISTALLPARKINGLOTS_URL="/invoice/listAllParkingLots";
	String INVOICE_PARKINGRECHARGEORDERSBYORDERNO_URL="/invoice/parkingRechargeOrdersByOrderNo";
	String INVOICE_GETPAYEEIDBYORDERNO_URL="/invoice/getPayeeIdByOrderNo";
	String INVOICE_LISTNOTINVOICEDORDERS_URL="/invoice/listNotInvoicedOrders";
	
	
	
	/**
	 * Every mobile path has a second fixed segment (history, theme or app) before the action. Each
	 * name carries both segments, so MOBILE_THEME_ and MOBILE_APP_ constants never share a path.
	 */
	String MOBILE_HISTORY_MIGRATEOLDAPPANDVERSION_URL="/mobile/history/migrateOldAppAndVersion";
	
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
	
	String MINIPROGRAMSETTING_GETMINIPROGRAMSETTING_URL="/miniProgramSetting/getMiniProgramSetting";
	String MINIPROGRAMSETTING_SAVEMINIPROGRAMSETTING_URL="/miniProgramSetting/saveMiniProgramSetting";
}
