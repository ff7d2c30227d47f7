package com.taltevo.rest;

public interface ApiConstants {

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
}
