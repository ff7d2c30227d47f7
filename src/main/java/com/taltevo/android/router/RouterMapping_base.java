/*
 * Builds the app's route table: map() runs a series of brace blocks, and each block passes one or
 * more path strings to Router.map with a target and an ExtraTypes declaration. A target is either
 * a screen class, passed with a null invoker, or an anonymous MethodInvoker whose invoke hands the
 * caller's Context and Bundle unchanged to a static method of a feature class; every call here
 * fills exactly one of those two arguments. Each block creates its own ExtraTypes, sets its
 * transfer to null and lists parameter names per type as comma-separated strings that split(",")
 * turns into arrays. Blocks that register two or three paths give them one shared ExtraTypes
 * instance. Some paths are registered in two separate blocks with different targets and
 * declarations.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.BroadcastDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FromRouter;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.hotlines.UpdateEvaluationActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRechargeRouterActivity;
import com.taltevo.android.vendor.modual.park.activity.ParkMainActivity;
import com.taltevo.android.vendor.modual.park.activity.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.remind.activity.RemindDetailActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindMainActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseResultActivity;

/**
 * Holds no fields. Its only behaviour is map(), which calls nothing but Router.map and the
 * ExtraTypes setters, so the top-to-bottom order of the blocks below is the order in which Router
 * receives the entries.
 */
public class RouterMapping_base extends BaseRouterMapping {

    /**
     * Package-private, so only code in com.taltevo.android.router can create this mapping.
     */
    RouterMapping_base() {
    }

    /**
     * Registers every route in one pass, reads no input and returns nothing, so a second call
     * hands Router the same entries a second time; what that does is up to Router.map. Order
     * matters for browser/i, group/index, container/index, activity/index, post/index,
     * service-alliance/index, resource-reservation/list, resource-reservation/index and
     * vehicle-release/index, because each of these is passed to Router.map in two separate blocks.
     */
    @Override
    public void map() {

        {
            // Each bare brace block scopes its own extraTypes local. That gives every registration
            // group a fresh ExtraTypes, and it lets the next block reuse the same variable name
            // without a clash.
            ExtraTypes extraTypes = new ExtraTypes();
            // Every block in this method sets the transfer to null before mapping, and none
            // supplies another value. This block declares no typed keys, so the null transfer is
            // its only setting.
            extraTypes.setTransfer(null);

            // The preload route has no screen class. The invoker passes the Context and the Bundle
            // object it receives straight to AdsPreloadService.preload without reading or changing
            // either one.
            Router.map("internal/ads/preload", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    AdsPreloadService.preload(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Three single-name lists. "timeout".split(",") yields the one-element array
            // {"timeout"}, and the same holds for supportSkip and action, so this instance records
            // one int name, one boolean name and one byte name.
            extraTypes.setIntExtra(("timeout").split(","));extraTypes.setBooleanExtra(("supportSkip").split(","));extraTypes.setByteExtra(("action").split(","));
            // The poster path and its /default variant both receive this same extraTypes object,
            // so editing the three lists above changes the declaration for both paths at once.
            Router.map("internal/ads/poster", PosterAdsActivity.class, null, extraTypes);
            
            Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Same three declarations as the poster block, but on a separate ExtraTypes instance.
            // Editing one of these two blocks leaves the other unchanged.
            extraTypes.setIntExtra(("timeout").split(","));extraTypes.setBooleanExtra(("supportSkip").split(","));extraTypes.setByteExtra(("action").split(","));
            Router.map("internal/ads/video", VideoAdsActivity.class, null, extraTypes);
            
            // The video path and its /default variant share one declaration and both target
            // VideoAdsActivity.
            Router.map("internal/ads/video/default", VideoAdsActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // FragmentLaunch is mapped as a class target with no typed names declared.
            Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // declareFlag is listed as a byte name for the invoker form of browser/i. The class
            // form a few blocks down lists declareFlag again, on its own instance, together with
            // key_index.
            extraTypes.setByteExtra(("declareFlag").split(","));
            // First of two registrations of browser/i. This one forwards to UrlHandler.redirect;
            // the block at the class form maps the same path to WebViewFragment with a different
            // ExtraTypes. Which of the two entries answers a lookup is decided inside Router.map.
            Router.map("browser/i", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    UrlHandler.redirect(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // browser/e declares no names and forwards to UrlHandler.open, whereas the invoker
            // form of browser/i forwards to UrlHandler.redirect.
            Router.map("browser/e", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    UrlHandler.open(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // key_index is declared boolean and declareFlag byte. This instance is separate from
            // the one given to the invoker form of browser/i, which lists declareFlag alone.
            extraTypes.setBooleanExtra(("key_index").split(","));extraTypes.setByteExtra(("declareFlag").split(","));
            // Second registration of browser/i, this time with a fragment class and a null
            // invoker.
            Router.map("browser/i", WebViewFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // The route goes through a static actionActivity on the fragment class instead of
            // mapping the fragment class itself, so this invoker is the only way this route's
            // Bundle reaches that method.
            Router.map("enterprise/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    EnterpriseMemberApplyHandleFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // action/none and action/un-support map to two different RouterByAction methods, and
            // neither declares typed names.
            Router.map("action/none", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionNone(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Forwards to actionUnsupport, spelled as it stands, with the Context and Bundle
            // untouched.
            Router.map("action/un-support", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionUnsupport(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // launcher/navigation declares no names; its invoker forwards to actionNavigation.
            Router.map("launcher/navigation", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionNavigation(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // One long name: "userId".split(",") gives {"userId"}. attendance/punchClockRecord
            // declares userId as long as well.
            extraTypes.setLongExtra(("userId").split(","));
            Router.map("user/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionUserDetail(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Splitting "familyId,inviterId" on commas yields two names, and both are recorded as
            // long.
            extraTypes.setLongExtra(("familyId,inviterId").split(","));
            Router.map("family/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionFamilyDetails(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // groupId and inviterId are declared long and privateFlag byte. group/list further
            // down declares privateFlag as an int, so the same name carries a different type on a
            // different path.
            extraTypes.setLongExtra(("groupId,inviterId").split(","));extraTypes.setByteExtra(("privateFlag").split(","));
            Router.map("group/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionGroupDetails(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // action/download declares no names and forwards to actionDownloadApp.
            Router.map("action/download", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionDownloadApp(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // The string splits into {"forumId","topicId","activityId"}. The same three names are
            // declared again, on a separate instance, for activity/d and activity/detail.
            extraTypes.setLongExtra(("forumId,topicId,activityId").split(","));
            Router.map("activity/check-in", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionActivityCheckIn(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Four names, all long. message/notice-list declares the identical four names in the
            // same order on its own instance.
            extraTypes.setLongExtra(("dstChannelId,srcChannelId,senderUid,categoryId").split(","));
            Router.map("message/open-session", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionOpenSession(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Only dstChannelId is declared for message/send, the first of the four names listed
            // for message/open-session.
            extraTypes.setLongExtra(("dstChannelId").split(","));
            Router.map("message/send", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionSendMessage(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // forumEntryId, appId and moduleId are declared long and indexFlag boolean. The class
            // form of post/index lists the same three long names in a different order and declares
            // key_index rather than indexFlag.
            extraTypes.setLongExtra(("forumEntryId,appId,moduleId").split(","));extraTypes.setBooleanExtra(("indexFlag").split(","));
            // First registration of post/index, through the invoker; InfoFlowFragment is mapped to
            // the same path in a later block.
            Router.map("post/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionPostIndex(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Seven names split into seven long entries, and excludeCategories is declared long
            // like the other six.
            extraTypes.setLongExtra(("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories").split(","));
            Router.map("post/list-by-category", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionPostByCategory(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // action/dial and action/launch-intent declare no names, so these two invokers receive
            // the Bundle with no typed declaration from this class.
            Router.map("action/dial", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionPhoneCall(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            Router.map("action/launch-intent", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionLaunchIntent(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // type and parentId are declared long for the invoker form of service-alliance/index.
            // The NewServiceAllianceFragment registration of the same path adds key_index as a
            // boolean.
            extraTypes.setLongExtra(("type,parentId").split(","));
            // First of two service-alliance/index registrations, forwarding to
            // actionServiceAllianceIndex.
            Router.map("service-alliance/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionServiceAllianceIndex(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // service-alliance/main declares no names and calls actionServiceAlliance, a different
            // method from the one behind service-alliance/index.
            Router.map("service-alliance/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionServiceAlliance(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // privateFlag is declared int here, unlike the byte declaration on group/d.
            extraTypes.setIntExtra(("privateFlag").split(","));
            Router.map("group/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionGroups(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // group/list-all-public declares no names and forwards to actionListPublicGroups.
            Router.map("group/list-all-public", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionListPublicGroups(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // scope is declared int and categoryId long. activity/index below declares scope among
            // five int names with the same long categoryId.
            extraTypes.setIntExtra(("scope").split(","));extraTypes.setLongExtra(("categoryId").split(","));
            Router.map("activity/list-nearby", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionActivities(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // One split gives five int names, scope, publishPrivilege, livePrivilege, listStyle
            // and style, plus categoryId as long. The ActivitiesScrollableTabFragment block
            // repeats this exact pair of lists on its own instance, while activity/list-by-tags
            // declares the same five names as bytes.
            extraTypes.setIntExtra(("scope,publishPrivilege,livePrivilege,listStyle,style").split(","));extraTypes.setLongExtra(("categoryId").split(","));
            // First registration of activity/index, through actionActivityIndex; the class form
            // comes later in map().
            Router.map("activity/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionActivityIndex(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // browser/nar declares no names and forwards to actionOfflineWebApp.
            Router.map("browser/nar", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionOfflineWebApp(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // The long and byte lists are set in two statements rather than on one line, with the
            // same effect as the packed form used elsewhere: three long names on this instance.
            extraTypes.setLongExtra(("appId,resourceTypeId,communityId").split(","));
            // Five byte names from one split. This exact declaration is repeated later for the
            // ResourceTransferPageFragment registrations of the same two paths.
            extraTypes.setByteExtra(("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag").split(","));
            // First registration of resource-reservation/list, forwarding to
            // actionResourceReservation.
            Router.map("resource-reservation/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionResourceReservation(context, params);
                }
            }, extraTypes);
            
            // The index path reuses the extraTypes object and calls the same RouterByAction method
            // as the list path. Both paths are registered again later with a fragment class.
            Router.map("resource-reservation/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionResourceReservation(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // categoryId is the only declared name, as long.
            extraTypes.setLongExtra(("categoryId").split(","));
            Router.map("activity/list-official", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionOfficialActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // access/auth declares no names and forwards to actionNeedAuth.
            Router.map("access/auth", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionNeedAuth(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and appId are declared long and shared by both vehicle-release paths
            // in this block.
            extraTypes.setLongExtra(("organizationId,appId").split(","));
            Router.map("park-service/vehicle-release", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionVehicleRelease(context, params);
                }
            }, extraTypes);
            
            // vehicle-release/index is registered here through the invoker and again near the end
            // of map() with VehicleReleaseActivity as a class target.
            Router.map("vehicle-release/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionVehicleRelease(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Same five names as activity/index, but declared as bytes rather than ints;
            // categoryId stays long.
            extraTypes.setLongExtra(("categoryId").split(","));extraTypes.setByteExtra(("scope,publishPrivilege,livePrivilege,listStyle,style").split(","));
            Router.map("activity/list-by-tags", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionActivityByTags(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // access-control/remote declares no names and forwards to actionAccessRemote.
            Router.map("access-control/remote", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionAccessRemote(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long, shared by approval/list and approval/index, both of which
            // invoke actionApprovalList.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("approval/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionApprovalList(context, params);
                }
            }, extraTypes);
            
            Router.map("approval/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionApprovalList(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // tabIndex is declared int, and organizationId and appId long, for both work-report
            // paths.
            extraTypes.setIntExtra(("tabIndex").split(","));extraTypes.setLongExtra(("organizationId,appId").split(","));
            Router.map("work-report/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionWorkReport(context, params);
                }
            }, extraTypes);
            
            Router.map("work-report/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionWorkReport(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Three long ids for the single detail path; the work-report list paths above declare
            // organizationId and appId only.
            extraTypes.setLongExtra(("reportId,reportValId,organizationId").split(","));
            Router.map("work-report/details", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionWorkReportDetail(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long, shared by file-management/main and file-management/index;
            // both invoke actionFileManager.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("file-management/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionFileManager(context, params);
                }
            }, extraTypes);
            
            Router.map("file-management/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionFileManager(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long for both enterprise-bulletin list paths, which call
            // actionEnterpriseNoticeMain. The detail path later declares a wider set on its own
            // instance.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionEnterpriseNoticeMain(context, params);
                }
            }, extraTypes);
            
            Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionEnterpriseNoticeMain(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long, shared by salary/payslip-list and salary/index.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("salary/payslip-list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionSalaryMain(context, params);
                }
            }, extraTypes);
            
            Router.map("salary/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionSalaryMain(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // payslipDetailId and organizationId are declared long; the salary list paths above
            // declare organizationId only.
            extraTypes.setLongExtra(("payslipDetailId,organizationId").split(","));
            Router.map("salary/payslip-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionSalaryDetail(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long for both meeting-reservation entry paths, which call
            // actionMeetingMain.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionMeetingMain(context, params);
                }
            }, extraTypes);
            
            Router.map("meeting-reservation/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionMeetingMain(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long for the single video-conference path.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("video-conference/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionVideoConference(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // itemShowNum and launchpadType are declared int, and layoutId and groupId long.
            // app-management/more below declares the same names minus layoutId.
            extraTypes.setIntExtra(("itemShowNum,launchpadType").split(","));extraTypes.setLongExtra(("layoutId,groupId").split(","));
            Router.map("app-management/all", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionAppManagementAll(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Same int names as app-management/all, with groupId as the only long name.
            extraTypes.setIntExtra(("itemShowNum,launchpadType").split(","));extraTypes.setLongExtra(("groupId").split(","));
            Router.map("app-management/more", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionAppManagementMore(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // type is declared int here, while the attendance/punchClockTool route declares a name
            // type as byte.
            extraTypes.setIntExtra(("type").split(","));
            Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionOpenWeChatMiniProgram(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // targetCommunityId is the single long name.
            extraTypes.setLongExtra(("targetCommunityId").split(","));
            Router.map("address-switch/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionAddressSwitch(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // appId is declared long and sceneType byte.
            extraTypes.setLongExtra(("appId").split(","));extraTypes.setByteExtra(("sceneType").split(","));
            Router.map("hot-line/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    RouterByAction.actionHotLine(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Mirrors the enterprise/member-apply route: no declared names, and the invoker
            // forwards to a static actionActivity on a fragment class.
            Router.map("family/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    FamilyMemberApplyHandleFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // forumId and topicId are declared long, shared by post/d and post/detail, both mapped
            // to PostDetailActivity.
            extraTypes.setLongExtra(("forumId,topicId").split(","));
            Router.map("post/d", PostDetailActivity.class, null, extraTypes);
            
            Router.map("post/detail", PostDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Five long ids and visibleRegionType as byte for the editor route.
            extraTypes.setLongExtra(("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId").split(","));extraTypes.setByteExtra(("visibleRegionType").split(","));
            Router.map("post/new", PostEditorActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // bulletinId and communityId are declared long for the bulletin detail invoker.
            extraTypes.setLongExtra(("bulletinId,communityId").split(","));
            Router.map("bulletin/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    BulletinDetailActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // communityId and appId as long. bulletin/history below declares the same two names on
            // a separate instance.
            extraTypes.setLongExtra(("communityId,appId").split(","));
            Router.map("bulletin/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    BulletinFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Same two long names as bulletin/index, on its own ExtraTypes.
            extraTypes.setLongExtra(("communityId,appId").split(","));
            Router.map("bulletin/history", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    BulletinHistoryFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // isGuild is declared int and key_index boolean for the class form of group/index; the
            // invoker form right after declares isGuild alone.
            extraTypes.setIntExtra(("isGuild").split(","));extraTypes.setBooleanExtra(("key_index").split(","));
            // First of two adjacent group/index registrations. This one maps the class, and the
            // next one calls ClubTabFragment.actionActivity.
            Router.map("group/index", ClubTabFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setIntExtra(("isGuild").split(","));
            // Second group/index registration, through the invoker.
            Router.map("group/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ClubTabFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // group/manager-apply declares no names and forwards to
            // GroupManagerApplyHandleFragment.actionActivity.
            Router.map("group/manager-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    GroupManagerApplyHandleFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // group/member-apply calls GroupMemberApplyApproveFragment, while group/invite-apply
            // below calls GroupMemberApplyHandleFragment; neither declares names.
            Router.map("group/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    GroupMemberApplyApproveFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Forwards to GroupMemberApplyHandleFragment, a different class from the one behind
            // group/member-apply.
            Router.map("group/invite-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    GroupMemberApplyHandleFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // memberRole is declared long.
            extraTypes.setLongExtra(("memberRole").split(","));
            Router.map("group/broadcast", BroadcastDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // type and intentFlag are declared int, id long and back2main boolean: three type
            // lists set on one ExtraTypes.
            extraTypes.setIntExtra(("type,intentFlag").split(","));extraTypes.setLongExtra(("id").split(","));extraTypes.setBooleanExtra(("back2main").split(","));
            Router.map("conversation/open", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    // The invoker calls ConversationActivity.conversation, not an actionActivity
                    // method.
                    ConversationActivity.conversation(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Identical four long names to message/open-session, on a separate instance.
            extraTypes.setLongExtra(("dstChannelId,srcChannelId,senderUid,categoryId").split(","));
            Router.map("message/notice-list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    NoticeListActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // message/index declares no names and forwards to SessionFragment.actionActivity.
            Router.map("message/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SessionFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // activityId is the single long name for the attachments route.
            extraTypes.setLongExtra(("activityId").split(","));
            Router.map("activity/attachment", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ActivityAttachmentsActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // forumId, topicId and activityId as long, shared by activity/d and activity/detail,
            // both mapped to ActivityDetailActivity.
            extraTypes.setLongExtra(("forumId,topicId,activityId").split(","));
            Router.map("activity/d", ActivityDetailActivity.class, null, extraTypes);
            
            Router.map("activity/detail", ActivityDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // activityId as long for the enroll-detail invoker.
            extraTypes.setLongExtra(("activityId").split(","));
            Router.map("activity/enroll-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ActivityEnrollDetailFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long for the JoinOrganizationActivity class target.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("address/join-organization", JoinOrganizationActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // address/list and address/index share one empty declaration and both call
            // AddressOpenHelper.actionActivity.
            Router.map("address/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    AddressOpenHelper.actionActivity(context, params);
                }
            }, extraTypes);
            
            Router.map("address/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    AddressOpenHelper.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // layoutType is declared int, the three form and flow ids long, and flowFormFlag and
            // formRouteType byte.
            extraTypes.setIntExtra(("layoutType").split(","));extraTypes.setLongExtra(("formId,formValueId,flowCaseId").split(","));extraTypes.setByteExtra(("flowFormFlag,formRouteType").split(","));
            Router.map("form/second/submit", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    // Forwards to FromRouter.route, named as it stands, with the Context and
                    // Bundle untouched.
                    FromRouter.route(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Class target with no declared names.
            Router.map("park-service/hot-line", HotlinesActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // id, endTime and status are all declared long.
            extraTypes.setLongExtra(("id,endTime,status").split(","));
            Router.map("hot-line/evaluation", UpdateEvaluationActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Class target with no declared names.
            Router.map("user-apply/index", EnrollOfMineActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // user-collection/index calls actionActivity, while user-publish/index below calls
            // actionFavActivity on the same class.
            Router.map("user-collection/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    PostAndActivityOfMineFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Forwards to actionFavActivity on PostAndActivityOfMineFragment.
            Router.map("user-publish/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    PostAndActivityOfMineFragment.actionFavActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // target_id is declared long, and feedback_type and target_type byte. These names are
            // written with underscores, unlike most names in this method.
            extraTypes.setLongExtra(("target_id").split(","));extraTypes.setByteExtra(("feedback_type,target_type").split(","));
            Router.map("report/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ReportActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Class target with no declared names.
            Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // approvalId and sourceId are declared long for the class form of approval/create.
            extraTypes.setLongExtra(("approvalId,sourceId").split(","));
            Router.map("approval/create", ApprovalActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // sourceId and ownerId as long. form/create reaches ApprovalActivity through its
            // static actionActivity rather than mapping the class as approval/create does.
            extraTypes.setLongExtra(("sourceId,ownerId").split(","));
            Router.map("form/create", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ApprovalActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // appId and organizationId as long for the class target.
            extraTypes.setLongExtra(("appId,organizationId").split(","));
            Router.map("moments/index", OAAssociatesMainActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and appId as long, shared by enterprise/contact and
            // enterprise-contact/index, both mapped to OAContactsActivity.
            extraTypes.setLongExtra(("organizationId,appId").split(","));
            Router.map("enterprise/contact", OAContactsActivity.class, null, extraTypes);
            
            Router.map("enterprise-contact/index", OAContactsActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // bulletinId, organizationId and showListEntry are declared long, and showType byte.
            extraTypes.setLongExtra(("bulletinId,organizationId,showListEntry").split(","));extraTypes.setByteExtra(("showType").split(","));
            Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    EnterpriseNoticeDetailActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // fileSize is declared long and operationType byte. The invoker calls launcherFragment
            // rather than an actionActivity method.
            extraTypes.setLongExtra(("fileSize").split(","));extraTypes.setByteExtra(("operationType").split(","));
            Router.map("file-management/preview-details", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    FileManagerViewerFragment.launcherFragment(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // appId and organizationId as long for the warehouse class target.
            extraTypes.setLongExtra(("appId,organizationId").split(","));
            Router.map("warehouse/index", GoodsReceiveActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and meetingRecordId as long for the record detail invoker.
            extraTypes.setLongExtra(("organizationId,meetingRecordId").split(","));
            Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    OAMinutesDetailActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and meetingReservationId as long for the meeting detail invoker.
            extraTypes.setLongExtra(("organizationId,meetingReservationId").split(","));
            Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    OAMeetingDetailActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and appId as long, shared by attendance/punch and attendance/index,
            // both mapped to PunchActivity.
            extraTypes.setLongExtra(("organizationId,appId").split(","));
            Router.map("attendance/punch", PunchActivity.class, null, extraTypes);
            
            Router.map("attendance/index", PunchActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId, userId and date are all declared long.
            extraTypes.setLongExtra(("organizationId,userId,date").split(","));
            Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // type is declared byte here, while third-party/openWXMiniApp declares a name type as
            // int.
            extraTypes.setByteExtra(("type").split(","));
            Router.map("attendance/punchClockTool", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    // Forwards to actionpunchClockTool, spelled as it stands.
                    PunchUtils.actionpunchClockTool(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // share/default declares no names and forwards to ShareUtils.action.
            Router.map("share/default", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ShareUtils.action(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // native/scan and scan/index share one empty declaration and both map to
            // CaptureActivity.
            Router.map("native/scan", CaptureActivity.class, null, extraTypes);
            
            Router.map("scan/index", CaptureActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Class target with no declared names.
            Router.map("login/index", LogonActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // containerType is declared int, layoutId long and toolbarEnable boolean. The next
            // block repeats these three lists exactly on its own instance.
            extraTypes.setIntExtra(("containerType").split(","));extraTypes.setLongExtra(("layoutId").split(","));extraTypes.setBooleanExtra(("toolbarEnable").split(","));
            // First of two adjacent container/index registrations, this one as a class target.
            Router.map("container/index", ContainerFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setIntExtra(("containerType").split(","));extraTypes.setLongExtra(("layoutId").split(","));extraTypes.setBooleanExtra(("toolbarEnable").split(","));
            // Second container/index registration, forwarding to ContainerFragment.actionActivity.
            Router.map("container/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ContainerFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setIntExtra(("scope,publishPrivilege,livePrivilege,listStyle,style").split(","));extraTypes.setLongExtra(("categoryId").split(","));
            // Second registration of activity/index, this time as a class target, declaring the
            // same lists as the invoker form.
            Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // appId, forumEntryId and moduleId as long and key_index as boolean; the invoker form
            // of post/index declares indexFlag instead of key_index.
            extraTypes.setLongExtra(("appId,forumEntryId,moduleId").split(","));extraTypes.setBooleanExtra(("key_index").split(","));
            // Second registration of post/index, as a fragment class.
            Router.map("post/index", InfoFlowFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // versionCode is declared long.
            extraTypes.setLongExtra(("versionCode").split(","));
            Router.map("association/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    AssociationIndexFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // ownerId and businessType are declared long.
            extraTypes.setLongExtra(("ownerId,businessType").split(","));
            Router.map("attachment/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    AttachmentListActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId as long for the class target.
            extraTypes.setLongExtra(("organizationId").split(","));
            Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // bulletin/own-by-org declares no names and forwards to
            // BulletinManageFragment.actionActivity.
            Router.map("bulletin/own-by-org", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    BulletinManageFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // isFromNFC is declared int and backToMain boolean.
            extraTypes.setIntExtra(("isFromNFC").split(","));extraTypes.setBooleanExtra(("backToMain").split(","));
            Router.map("smart-card/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SmartCardActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setLongExtra(("categoryId").split(","));
            // categoryId as long for the class target.
            Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // park-service/enterprises and park-enterprises/index share one empty declaration and
            // one class.
            Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, extraTypes);
            
            Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // community-map/main maps the class directly, while community-map/index in the next
            // block reaches the same class through its static actionActivity.
            Router.map("community-map/main", CommunityMapActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Invoker form for the same activity class used by community-map/main, with its own
            // empty declaration.
            Router.map("community-map/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    CommunityMapActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // categoryId as long and limitCommunityFlag as byte, shared by both settle paths.
            extraTypes.setLongExtra(("categoryId").split(","));extraTypes.setByteExtra(("limitCommunityFlag").split(","));
            Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, extraTypes);
            
            Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // communityId and categoryId as long for the building list.
            extraTypes.setLongExtra(("communityId,categoryId").split(","));
            Router.map("park-service/settle-building-list", BuildingActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // forumId, categoryId and parentId are declared long and type byte.
            extraTypes.setLongExtra(("forumId,categoryId,parentId").split(","));extraTypes.setByteExtra(("type").split(","));
            Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // categoryId as long for the news list class target.
            extraTypes.setLongExtra(("categoryId").split(","));
            Router.map("park-service/news-feed", NewsListActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // community-news/d and news-feed/detail share one empty declaration and both map to
            // NewsInDetailActivity.
            Router.map("community-news/d", NewsInDetailActivity.class, null, extraTypes);
            
            Router.map("news-feed/detail", NewsInDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // categoryId as long, shared by park-service/newsflash and news-feed/index.
            extraTypes.setLongExtra(("categoryId").split(","));
            Router.map("park-service/newsflash", NewsFlashListActivity.class, null, extraTypes);
            
            Router.map("news-feed/index", NewsFlashListActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // orderId as long for the month-card status screen.
            extraTypes.setLongExtra(("orderId").split(","));
            Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Five long ids, including namespaceId, plus invoiceTypeFlag as byte. The
            // property-repair routes declare namespaceId as int.
            extraTypes.setLongExtra(("namespaceId,communityId,parkingLotId,organizationId,familyId").split(","));extraTypes.setByteExtra(("invoiceTypeFlag").split(","));
            Router.map("parking/card-recharge", CardRechargeRouterActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // appId and resourceTypeId as long and searchCarFlag as byte, shared by all three
            // parking paths below.
            extraTypes.setLongExtra(("appId,resourceTypeId").split(","));extraTypes.setByteExtra(("searchCarFlag").split(","));
            // Three paths share one ExtraTypes here: parking/query, park-service/parking-recharge
            // and parking/index all map to ParkMainActivity.
            Router.map("parking/query", ParkMainActivity.class, null, extraTypes);
            
            Router.map("park-service/parking-recharge", ParkMainActivity.class, null, extraTypes);
            
            Router.map("parking/index", ParkMainActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // orderId as long for the temporary fee status screen.
            extraTypes.setLongExtra(("orderId").split(","));
            Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // namespaceId is declared int, and taskId and ownerId long.
            extraTypes.setIntExtra(("namespaceId").split(","));extraTypes.setLongExtra(("taskId,ownerId").split(","));
            Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    GoodsInfoFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // property-repair/paysuccess declares no names.
            Router.map("property-repair/paysuccess", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    PaySuccessFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Same names as property-repair/goodsinfo, plus submitType as a byte.
            extraTypes.setIntExtra(("namespaceId").split(","));extraTypes.setLongExtra(("taskId,ownerId").split(","));extraTypes.setByteExtra(("submitType").split(","));
            Router.map("property-repair/costconfirm", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    CostConfirmFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // rentalSiteID is written with a capital ID. resource-reservation/booking-v2 declares
            // the same spelling on its own instance.
            extraTypes.setLongExtra(("rentalSiteID").split(","));
            Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // orderId as long for the confirm order class target.
            extraTypes.setLongExtra(("orderId").split(","));
            Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // orderId as long for the order detail class target.
            extraTypes.setLongExtra(("orderId").split(","));
            Router.map("resource-reservation/detail", OrderDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // Three long and five byte names, identical to the invoker block for the same two
            // paths earlier in map().
            extraTypes.setLongExtra(("appId,resourceTypeId,communityId").split(","));extraTypes.setByteExtra(("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag").split(","));
            // Second registrations of resource-reservation/list and resource-reservation/index,
            // both sharing this instance and mapping to ResourceTransferPageFragment.
            Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, extraTypes);
            
            Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setLongExtra(("rentalSiteID").split(","));
            // booking-v2 goes through ReserveFragment.actionActivity, while
            // resource-reservation/booking maps ResourceReserveActivity as a class.
            Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    ReserveFragment.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // search/main and search/index share one empty declaration and both call
            // SearchV2Activity.actionActivity.
            Router.map("search/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SearchV2Activity.actionActivity(context, params);
                }
            }, extraTypes);
            
            Router.map("search/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SearchV2Activity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // eventId as long for the event detail class target.
            extraTypes.setLongExtra(("eventId").split(","));
            Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);

            // Class target with no declared names.
            Router.map("service-alliance/comment", CommentActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // type and parentId as long, as in the invoker form of service-alliance/index, plus
            // key_index as boolean.
            extraTypes.setLongExtra(("type,parentId").split(","));extraTypes.setBooleanExtra(("key_index").split(","));
            // Second registration of service-alliance/index, as a fragment class.
            Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // taskId as long for the task detail class target.
            extraTypes.setLongExtra(("taskId").split(","));
            Router.map("workflow/task-detail", TaskDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // moduleId as long, shared by workflow/tasks and workflow/index.
            extraTypes.setLongExtra(("moduleId").split(","));
            Router.map("workflow/tasks", TaskManageActivity.class, null, extraTypes);
            
            Router.map("workflow/index", TaskManageActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // organizationId and appId as long, shared by vehiclerelease/create and the second
            // registration of vehicle-release/index.
            extraTypes.setLongExtra(("organizationId,appId").split(","));
            Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, extraTypes);
            
            // Second registration of vehicle-release/index, here with VehicleReleaseActivity as a
            // class target rather than the invoker used earlier.
            Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // moduleId is declared long and flowCaseSearchType byte.
            extraTypes.setLongExtra(("moduleId").split(","));extraTypes.setByteExtra(("flowCaseSearchType").split(","));
            Router.map("workflow/search-result", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SearchFlowCaseResultActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // sourceType is declared int, module_id and organization_id long, and searchType byte.
            // These names use underscores, while workflow/search-result declares moduleId in camel
            // case.
            extraTypes.setIntExtra(("sourceType").split(","));extraTypes.setLongExtra(("module_id,organization_id").split(","));extraTypes.setByteExtra(("searchType").split(","));
            Router.map("workflow/search", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle params) {
                    SearchFlowCaseActivity.actionActivity(context, params);
                }
            }, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // flowCaseId and moduleId as long, shared by workflow/toDealDetail and
            // workflow/detail.
            extraTypes.setLongExtra(("flowCaseId,moduleId").split(","));
            Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, extraTypes);
            
            Router.map("workflow/detail", FlowCaseDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            // remindId and organizationId as long for the remind detail class target.
            extraTypes.setLongExtra(("remindId,organizationId").split(","));
            Router.map("remind/detail", RemindDetailActivity.class, null, extraTypes);

        }

        {
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            extraTypes.setLongExtra(("organizationId").split(","));
            // remind/main and remind/index share this organizationId declaration and both map to
            // RemindMainActivity; this is the last registration map() makes.
            Router.map("remind/main", RemindMainActivity.class, null, extraTypes);
            
            Router.map("remind/index", RemindMainActivity.class, null, extraTypes);

        }
    }
}
