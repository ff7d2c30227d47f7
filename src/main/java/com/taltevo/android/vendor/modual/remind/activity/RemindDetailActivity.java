/*
 * Shows one remind in detail and lets the user act on it. The activity is launched with an
 * organization id, remind id and remind identifier. onCreate reads those extras, binds the views,
 * registers a listener on the remind cache and starts loading. Loading sends a REST detail request
 * and at the same time reads RemindCache on the thread pool; either result sets remindDTO, and
 * updateView redraws the whole screen from it. Click handlers open the sharing, notice, tag and
 * edit panels or ask to confirm delete or quit, and the shared REST callbacks tell the three
 * requests apart by request id.
 */
package com.taltevo.android.vendor.modual.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.vendor.modual.remind.RemindUtils;
import com.taltevo.android.vendor.modual.remind.fragment.CreateRemindFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindNoticeSettingPanelFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindSharingListFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindTagSettingPanelFragment;
import com.taltevo.android.vendor.modual.remind.request.DeleteRemindRequest;
import com.taltevo.android.vendor.modual.remind.request.GetRemindDetailRequest;
import com.taltevo.android.vendor.modual.remind.request.QuitSharedRemindRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.remind.DeleteRemindCommand;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.taltevo.rest.remind.command.QuitSharedRemindCommand;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindDetailActivity extends BaseFragmentActivity implements RestCallback, PermissionUtils.PermissionListener, ChangeNotifier.ContentListener {

    /**
     * Request ids are set on each outgoing request and switched on in onRestComplete, onRestError
     * and onRestStateChanged to tell the detail, delete and quit calls apart.
     */
    private static final int REST_GET_DETAIL = 1;
    private static final int REST_DELETE_REMIND = 2;
    private static final int REST_QUIT_REMIND = 3;
    /**
     * Permission request code for the map button. It has the same value as REST_GET_DETAIL, but
     * the two are only compared in separate callbacks, so they never meet.
     */
    private static final int REQUEST_PERMISSION_FOR_LOCATION = 1;

    private View layoutCategory;
    private TextView tvCategory;
    private View layoutButtonInvite;
    private MaterialButton btnExit;
    private MaterialButton btnEdit;
    private MaterialButton btnDelete;
    private View layoutButtonMine;
    private LinearLayout layoutBottomInfo;
    private TextView tvTrustee;
    private TextView tvNotice;
    private View layoutNotice;
    private View layoutSharing;
    private TextView tvSharing;
    private View layoutInviter;
    private TextView tvInviter;
    private View layoutRemark;
    private TextView tvRemark;
    private View layoutAddress;
    private TextView tvAddress;
    private TextView btnMap;
    private TextView tvTime;
    private TextView tvRemindTitle;

    /**
     * Default organization from WorkbenchHelper, kept when the launching intent carries no
     * organizationId extra, because parseData passes it as the fallback.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    /**
     * The remind id and identifier key both the detail request and the cache lookup. updateView
     * overwrites them from the loaded DTO so that later reloads use the server's values.
     */
    private Long remindId;
    private String remindIdentifier;
    /**
     * Set only when the remind has non-null, non-zero latitude and longitude, and read by
     * actionLocateAddressActivity to open the map.
     */
    private Address address;
    /**
     * Latest remind from the server or the cache. It stays null until the first load, so clicks
     * and cache notifications are ignored until then, and it is cleared again after a successful
     * delete or quit.
     */
    private RemindDTO remindDTO;
    private ChangeNotifier changeNotifier;
    private List<ShareMemberDTO> shareMemberDTOS = new ArrayList<>();
    private UiProgress uiProgress;
    /**
     * User id of the remind's owner, taken from remindManageUserInfo; null when no owner info is
     * present. It is passed to the panels and sent as targetId in the delete and quit commands.
     */
    private Long targetUserId;
    //profile user detail id
    private Long targetUserDetailId;

    /**
     * Starts this screen. The extra keys must match the ones parseData reads.
     */
    public static void actionActivity(Context context, Long organizationId, Long remindId, String remindIdentifier) {
        Intent intent = new Intent(context, RemindDetailActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("remindId", remindId);
        intent.putExtra("remindIdentifier", remindIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_detail);
        // Order matters here: getDetailRequest needs the ids from parseData and the UiProgress
        // built in initViews, and setListener needs the bound views.
        parseData();
        initViews();
        setListener();
        getDetailRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeNotifier != null) {
            // Stops onContentDirty from firing after the activity is gone.
            changeNotifier.unregister();
        }
    }

    private void parseData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // A missing extra keeps the current value for the organization. A missing remind id
        // becomes 0 and a missing identifier becomes null.
        organizationId = intent.getLongExtra("organizationId", organizationId);
        remindId = intent.getLongExtra("remindId", 0L);
        remindIdentifier = intent.getStringExtra("remindIdentifier");
    }

    private void initViews() {

        // The status bar is made translucent, and a plain view sized to the status bar height is
        // then painted white to fill the space behind it.
        StatusBarCompat.translucentStatusBar(this, true);
        View staBg = findViewById(R.id.status_bar_bg);
        staBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams params = staBg.getLayoutParams();
        params.height = DensityUtils.getStatusBarHeight(this);
        staBg.setLayoutParams(params);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView((ViewGroup) findViewById(R.id.layout_toolbar));
        setTitle("日程详情");

        // All three retry paths (empty result, error, network blocked) simply run the full detail
        // load again.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getDetailRequest();
            }

            @Override
            public void todoAfterError() {
                getDetailRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getDetailRequest();
            }
        });
        // Gives UiProgress the container and the content view it switches between for loading,
        // empty and error states.
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.layout_content));

        //标题 时间 地址
        tvRemindTitle = (TextView) findViewById(R.id.tv_remind_title);
        tvTime = (TextView)findViewById(R.id.tv_time);
        layoutAddress = findViewById(R.id.layout_address);
        tvAddress = (TextView)findViewById(R.id.tv_address);
        btnMap = (TextView)findViewById(R.id.btn_map);


        //备注 邀请人 共享人 日程提醒 日程标签
        layoutRemark = findViewById(R.id.layout_remark);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        layoutInviter = findViewById(R.id.layout_inviter);
        tvInviter = (TextView) findViewById(R.id.tv_inviter);
        layoutSharing = findViewById(R.id.layout_sharing);
        tvSharing = (TextView) findViewById(R.id.tv_sharing);
        layoutNotice = findViewById(R.id.layout_notice);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        layoutCategory = findViewById(R.id.layout_category);
        tvCategory = (TextView) findViewById(R.id.tv_category);

        //托管人信息
        tvTrustee = findViewById(R.id.tv_trustee);

        //按钮
        layoutButtonMine = findViewById(R.id.layout_button_mine);
        btnEdit = (MaterialButton) findViewById(R.id.btn_edit);
        btnDelete = (MaterialButton) findViewById(R.id.btn_delete);
        layoutButtonInvite = findViewById(R.id.layout_button_invite);
        btnExit = (MaterialButton) findViewById(R.id.btn_exit);

        // Its visibility is decided at the end of updateView, from whether any child row is
        // visible.
        layoutBottomInfo = findViewById(R.id.layout_bottom_info);

    }

    private void setListener() {
        // Listens for changes to REMIND_CACHE and routes them to onContentDirty. The notifier is
        // kept in a field so onDestroy can unregister it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.REMIND_CACHE, this).register();
        // Every clickable view shares one MildClickListener, which dispatches on the view id.
        btnMap.setOnClickListener(mildClickListener);
        layoutSharing.setOnClickListener(mildClickListener);
        layoutNotice.setOnClickListener(mildClickListener);
        layoutCategory.setOnClickListener(mildClickListener);
        btnDelete.setOnClickListener(mildClickListener);
        btnEdit.setOnClickListener(mildClickListener);
        btnExit.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every branch below reads remindDTO, so clicks do nothing until a remind has loaded.
            if (null == remindDTO) {
                return;
            }

            int id = v.getId();
            if (id == R.id.btn_map) {
                // Without location permission, the permission is requested first;
                // onPermissionGranted then opens the map under the same request code.
                if (!PermissionUtils.hasPermissionForLocation(RemindDetailActivity.this)) {
                    PermissionUtils.requestPermissions(RemindDetailActivity.this, PermissionUtils.PERMISSION_LOCATION, REQUEST_PERMISSION_FOR_LOCATION);
                } else {
                    actionLocateAddressActivity();
                }
            } else if (id == R.id.layout_sharing) {
                // The sharing list receives the remind keys, the organization, and the owner's
                // user and user-detail ids.
                FragmentLaunch.launch(RemindDetailActivity.this, RemindSharingListFragment.class.getName(), RemindSharingListFragment.newInstance(remindDTO.getId(), remindDTO.getRemindIdentifier(), organizationId,targetUserId,targetUserDetailId));
            } else if (id == R.id.layout_notice) {
                // Opens the notice setting panel full screen for the remind's current
                // remindTypeId.
                new PanelFullDialog.Builder(RemindDetailActivity.this).setHideStatusBar(false).setDraggable(false).setPanelFragmentBuilder(RemindNoticeSettingPanelFragment.newBuilder(organizationId, remindDTO.getRemindTypeId(),remindDTO.getId(), remindDTO.getRemindIdentifier())).show();
            } else if (id == R.id.layout_category) {
                new PanelFullDialog.Builder(RemindDetailActivity.this).setHideStatusBar(false).setDraggable(false).setPanelFragmentBuilder(RemindTagSettingPanelFragment.newBuilder(organizationId, remindDTO.getRemindCategoryId(), remindDTO.getId(), remindDTO.getRemindIdentifier(),targetUserId)).show();
            } else if (id == R.id.btn_delete) {
                deleteRemind();
            } else if (id == R.id.btn_edit) {
                new PanelFullDialog.Builder(RemindDetailActivity.this).setHideStatusBar(false).setDraggable(false).setPanelFragmentBuilder(CreateRemindFragment.edit(organizationId, remindDTO.getId(), remindDTO.getRemindIdentifier(),targetUserId,targetUserDetailId)).show();
            } else if (id == R.id.btn_exit) {
                // Asks for confirmation first. Only the confirm item sends the quit request, whose
                // result arrives under REST_QUIT_REMIND.
                new ActionPanelDialog.Builder(RemindDetailActivity.this).setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("退出", ActionPanelDialog.Item.OperationStyle.WARN)).setTitle("确定退出此日程吗？").setItemClickListener(new OnActionPanelItemClickListener() {
                    @Override
                    protected void onMildClick(ActionPanelDialog.Item item) {
                        quitRequest();
                    }
                }).show();
            }
        }
    };

    /**
     * Both dialogs confirm into deleteRemindRequest and differ only in their title. When the
     * remind has shareToMembers, the title warns that the invitees' copies will be deleted too.
     */
    private void deleteRemind() {
        if (null == remindDTO) {
            return;
        }

        if (CollectionUtils.isNotEmpty(remindDTO.getShareToMembers())) {
            new ActionPanelDialog.Builder(this).setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("删除", ActionPanelDialog.Item.OperationStyle.WARN)).setTitle("此日程存在受邀人，删除后，受邀人的日程也将被删除。确定删除此日程吗？").setItemClickListener(new OnActionPanelItemClickListener() {
                @Override
                protected void onMildClick(ActionPanelDialog.Item item) {
                    deleteRemindRequest();
                }
            }).show();
        } else {
            new ActionPanelDialog.Builder(this).setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("删除", ActionPanelDialog.Item.OperationStyle.WARN)).setTitle("确定删除此日程吗？").setItemClickListener(new OnActionPanelItemClickListener() {
                @Override
                protected void onMildClick(ActionPanelDialog.Item item) {
                    deleteRemindRequest();
                }
            }).show();
        }

    }

    /**
     * Redraws every section from remindDTO. It is called from both the REST success path and the
     * cache read, and returns without change while finishing or when no remind is loaded.
     */
    private void updateView() {
        if (isFinishing()) {
            return;
        }

        if (null == remindDTO) {
            return;
        }
        // Keys are synced from the DTO so that the next cache read or request targets the remind
        // actually shown.
        remindId = remindDTO.getId();
        remindIdentifier = remindDTO.getRemindIdentifier();
        // If either the manage info or its owner info is missing, both owner ids are cleared, so
        // stale values from an earlier load are not reused.
        if(null!=remindDTO.getRemindManageUserInfo()&&null!=remindDTO.getRemindManageUserInfo().getOwnerUserInfo()) {
            targetUserId = remindDTO.getRemindManageUserInfo().getOwnerUserInfo().getUserId();
            targetUserDetailId = remindDTO.getRemindManageUserInfo().getOwnerUserInfo().getUserDetailId();
        } else {
            targetUserId =null;
            targetUserDetailId =null;
        }
        //source type 为空 代表个人日程
        boolean personalFlag = TextUtils.isEmpty(remindDTO.getSourceType());
        //标题
        StringBuilder builder = new StringBuilder();

        // Only non-personal reminds with a non-blank sourceName get a bracketed prefix. For
        // example, sourceName "Team" with description "Review" gives "[Team]Review"; a personal
        // remind shows just "Review".
        if (!personalFlag) {
            if (null != remindDTO.getSourceName() && !TextUtils.isEmpty(remindDTO.getSourceName().trim())) {
                builder.append("[");
                builder.append(remindDTO.getSourceName());
                builder.append("]");
            }
        }
        builder.append(remindDTO.getPlanDescription());
        tvRemindTitle.setText(builder);

        //时间
        Long startTime = null == remindDTO.getPlanDate() ? 0 : remindDTO.getPlanDate();
        // Start is planDate plus planTime, with each missing part taken as 0. For example,
        // planDate 1,000,000 and planTime 3,600,000 give a start of 4,600,000 ms. End uses
        // planEndDate alone.
        Long startMilliseconds = null == remindDTO.getPlanTime() ? 0 : remindDTO.getPlanTime();
        startTime += startMilliseconds;

        Long endTime = null == remindDTO.getPlanEndDate() ? 0 : remindDTO.getPlanEndDate();

        // On the same day, only the end's hour and minute follow the full start string. Otherwise
        // both ends get the full detail date string.
        boolean isSameDay = DateUtils.isSameDay(new Date(startTime), new Date(endTime));
        StringBuilder timeBuilder = new StringBuilder();
        if (isSameDay) {
            timeBuilder.append(RemindUtils.changeDetailDateString(startTime));
            timeBuilder.append(" ~ ");
            timeBuilder.append(DateUtils.getHourAndMinTime(endTime));
        } else {
            timeBuilder.append(RemindUtils.changeDetailDateString(startTime));
            timeBuilder.append(" ~ ");
            timeBuilder.append(RemindUtils.changeDetailDateString(endTime));
        }

        tvTime.setText(timeBuilder);

        //地址
        if (remindDTO.getLatitude() != null && remindDTO.getLatitude() != 0 && remindDTO.getLongitude() != null && remindDTO.getLongitude() != 0)   {

            //经纬度有效 展示地图
            address = new Address();
            // Reached only when both coordinates are non-null and non-zero. It builds the Address
            // used by the map button and keeps the name on one line. A latitude of 0 with a name
            // present falls through to the name-only branch instead.
            address.setName(remindDTO.getAddressName());
            address.setLatitude(remindDTO.getLatitude());
            address.setLongitude(remindDTO.getLongitude());
            layoutAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(remindDTO.getAddressName());
            tvAddress.setSingleLine(true);
            btnMap.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(remindDTO.getAddressName())) {
            layoutAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(remindDTO.getAddressName());
            tvAddress.setSingleLine(false);
            btnMap.setVisibility(View.GONE);
        } else {
            layoutAddress.setVisibility(View.GONE);
            btnMap.setVisibility(View.GONE);

        }

        //备注
        if (!TextUtils.isEmpty(remindDTO.getRemark())) {

            layoutRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remindDTO.getRemark());
        } else {
            layoutRemark.setVisibility(View.GONE);
        }

        //邀请人
        if (remindDTO.getRemindManageUserInfo() != null && TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(remindDTO.getRemindManageUserInfo().getSharingFlag()) && remindDTO.getRemindManageUserInfo().getSharingUserInfo() != null) {
            // The inviter row needs manage info, a sharing flag whose code maps to TRUE, and
            // sharing user info.
            layoutInviter.setVisibility(View.VISIBLE);
            tvInviter.setText(remindDTO.getRemindManageUserInfo().getSharingUserInfo().getContactName());
        } else {
            layoutInviter.setVisibility(View.GONE);
        }

        //共享人
        shareMemberDTOS = remindDTO.getShareToMembers();
        // One member shows its name. Two or more show the first name and the total count through
        // the format string; for example, 3 members give the first name and 3.
        if (CollectionUtils.isNotEmpty(shareMemberDTOS)) {
            layoutSharing.setVisibility(View.VISIBLE);
            if (shareMemberDTOS.size() == 1) {
                tvSharing.setText(shareMemberDTOS.get(0).getSourceName());
            } else if (shareMemberDTOS.size() > 1) {
                tvSharing.setText(getString(R.string.create_remind_sharing_count, shareMemberDTOS.get(0).getSourceName(), shareMemberDTOS.size()));
            }
        } else {
            layoutSharing.setVisibility(View.GONE);
        }

        //日程提醒
        if (remindDTO.getRemindTypeId() == null || remindDTO.getRemindTypeId() == 0) {
            // A type id that is null or 0 means no notice is set, so the "none" string is shown
            // instead of a display name; the tag row below follows the same rule.
            tvNotice.setText(R.string.none);
        } else {
            tvNotice.setText(remindDTO.getRemindDisplayName());
        }

        //日程标签
        if (remindDTO.getRemindCategoryId() == null || remindDTO.getRemindCategoryId() == 0) {
            tvCategory.setText(R.string.none);
        } else {
            tvCategory.setText(remindDTO.getDisplayCategoryName());
        }

        //托管
        if (remindDTO.getRemindManageUserInfo() != null && TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(remindDTO.getRemindManageUserInfo().getTrusteeShipFlag()) && remindDTO.getRemindManageUserInfo().getCreatorUserInfo() != null) {
            // The trustee line appears only when the trusteeship flag maps to TRUE and creator
            // info exists, and it names the creator.
            tvTrustee.setVisibility(View.VISIBLE);
            tvTrustee.setText(getString(R.string.create_remind_by_trustee, remindDTO.getRemindManageUserInfo().getCreatorUserInfo().getContactName()));
        } else {
            tvTrustee.setVisibility(View.GONE);
        }


        // Owners and trustees get actions. A personal remind marked as shared shows only the
        // invite layout with its exit button; other personal reminds show edit and delete.
        // Non-personal reminds show delete without edit. Received reminds also hide the notice and
        // tag rows.
        if (RemindUtils.isOwnSelfRemind(remindDTO) || RemindUtils.isTrusteeRemind(remindDTO)) {
            //编辑 删除
            if (personalFlag) {
                if (TrueOrFalseFlag.fromCode(remindDTO.getRemindManageUserInfo().getSharingFlag()) == TrueOrFalseFlag.TRUE) {
                    layoutButtonMine.setVisibility(View.GONE);
                    layoutButtonInvite.setVisibility(View.VISIBLE);
                } else {
                    layoutButtonMine.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.VISIBLE);
                    layoutButtonInvite.setVisibility(View.GONE);
                }
            } else {
                layoutButtonMine.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                layoutButtonInvite.setVisibility(View.GONE);
            }

        } else {
            //接收日程
            layoutButtonMine.setVisibility(View.GONE);
            layoutButtonInvite.setVisibility(View.GONE);
            layoutNotice.setVisibility(View.GONE);
            layoutCategory.setVisibility(View.GONE);
        }

        // This runs after the sections above because it overrides them: a non-personal remind
        // never shows the inviter, sharing, tag or trustee rows, whatever the earlier checks
        // decided.
        if (!personalFlag) {
            layoutInviter.setVisibility(View.GONE);
            layoutSharing.setVisibility(View.GONE);
            layoutCategory.setVisibility(View.GONE);
            tvTrustee.setVisibility(View.GONE);
        }


        // This must come last because it reads the visibilities set above. The container is shown
        // if at least one child is visible; if every child is gone, it stays hidden.
        layoutBottomInfo.setVisibility(View.GONE);
        for (int i = 0; i < layoutBottomInfo.getChildCount(); i++) {
            View view = layoutBottomInfo.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                layoutBottomInfo.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * address is null when the remind has no usable coordinates, and then nothing opens.
     */
    private void actionLocateAddressActivity() {
        if (null != address) {

            Bundle bundle = LocateAddressActivity.buildBundle(address.getAddress(), address.getName(), address.getLatitude(), address.getLongitude());
            LocateAddressActivity.actionActivity(RemindDetailActivity.this, bundle, true);
        }
    }

    /**
     * Sends the remind keys, the organization as owner, and the owner user as target; the result
     * comes back under REST_QUIT_REMIND.
     */
    private void quitRequest() {
        QuitSharedRemindCommand cmd = new QuitSharedRemindCommand();
        cmd.setRemindId(remindDTO.getId());
        cmd.setRemindIdentifier(remindDTO.getRemindIdentifier());
        cmd.setOwnerId(organizationId);
        cmd.setTargetId(targetUserId);

        QuitSharedRemindRequest request = new QuitSharedRemindRequest(this, cmd);
        request.setId(REST_QUIT_REMIND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Built the same way as the quit command, but the remind id goes through setId; the result
     * comes back under REST_DELETE_REMIND.
     */
    private void deleteRemindRequest() {

        DeleteRemindCommand cmd = new DeleteRemindCommand();
        cmd.setId(remindDTO.getId());
        cmd.setRemindIdentifier(remindDTO.getRemindIdentifier());
        cmd.setOwnerId(organizationId);
        cmd.setTargetId(targetUserId);

        DeleteRemindRequest request = new DeleteRemindRequest(this, cmd);
        request.setId(REST_DELETE_REMIND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Shows the loading state, sends the network request, and reads the cache right away.
     * Whichever result arrives first draws the screen, and the later one redraws it.
     */
    private void getDetailRequest() {
        uiProgress.loading();
        GetRemindCommand cmd = new GetRemindCommand();
        cmd.setId(remindId);
        cmd.setRemindIdentifier(remindIdentifier);
        cmd.setOwnerId(organizationId);
        GetRemindDetailRequest request = new GetRemindDetailRequest(this, cmd);
        request.setId(REST_GET_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
        getRemindByCache();
    }

    private void getRemindByCache() {
        // Once a remind is loaded, its own keys are used; before that, the ids from the intent are
        // used.
        final Long id = null == remindDTO ? remindId : remindDTO.getId();
        final String identifier = null == remindDTO ? remindIdentifier : remindDTO.getRemindIdentifier();

        // The cache lookup runs as a thread pool job. Whatever it returns replaces remindDTO, and
        // updateView then returns early if that value is null.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<RemindDTO>() {
            @Override
            public RemindDTO run(ThreadPool.JobContext jc) {
                return RemindCache.getByRemindId(RemindDetailActivity.this, id, identifier);
            }
        }, new FutureListener<RemindDTO>() {
            @Override public void onFutureDone(Future<RemindDTO> future) {
                remindDTO = future.get();
                updateView();
            }
        }, true);
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_LOCATION:
                actionLocateAddressActivity();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils handles the result first. When it returns true, the result was consumed
        // and the superclass is not called.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Results that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return true;
        }
        switch (request.getId()) {
            case REST_GET_DETAIL:
                // A non-null remind shows the content and draws it. A null response shows the
                // empty state, whose retry reloads.
                remindDTO = ((GetRemindDetailRestResponse) response).getResponse();
                if (null != remindDTO) {
                    uiProgress.loadingSuccess();
                    updateView();
                } else {
                    uiProgress.loadingSuccessButEmpty();
                }
                break;
            // After delete or quit, the remind is cleared and the screen closes. With remindDTO
            // null, later cache notifications are ignored.
            case REST_DELETE_REMIND:
                ToastManager.show(this, "删除成功");
                remindDTO = null;
                finish();
                break;
            case REST_QUIT_REMIND:
                ToastManager.show(this, R.string.exit_success);
                remindDTO = null;
                finish();
                break;

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (isFinishing()) {
            return false;
        }
        switch (request.getId()) {
            case REST_GET_DETAIL:
                // A detail failure shows the error state with the server's description and can be
                // retried. Delete and quit failures only show a toast, and the screen stays open.
                uiProgress.error(-1, errorDescription, null);
                break;
            case REST_DELETE_REMIND:
                ToastManager.show(this, "删除失败");
                break;
            case REST_QUIT_REMIND:
                ToastManager.show(this, "退出失败");
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (isFinishing()) {
            return;
        }
        // When the detail request quits, content is shown if the cache or an earlier load supplied
        // a remind. Otherwise the network-blocked state shows when connected and the no-network
        // state when not.
        switch (request.getId()) {
            case REST_GET_DETAIL:
                switch (state) {
                    case RUNNING:

                        break;
                    case QUIT:
                        if (null != remindDTO) {
                            uiProgress.loadingSuccess();
                        } else {
                            if (TaltevoApp.getNetHelper().isConnected()) {
                                uiProgress.networkblocked();
                            } else {
                                uiProgress.networkNo();
                            }
                        }
                        break;
                }
                break;
            case REST_DELETE_REMIND:
            case REST_QUIT_REMIND:
                // Delete and quit show a blocking progress indicator while running and hide it
                // once the request quits or finishes.
                switch (state) {
                    case RUNNING:
                        showProgress();
                        break;
                    case QUIT:
                    case DONE:
                        hideProgress();
                        hideProgress();
                    break;
                }
                break;

        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the remind cache URI is handled, compared by reference. Changes are ignored while
        // finishing or before anything has loaded; otherwise the cache is read again and the view
        // redrawn.
        if (uri != CacheProvider.CacheUri.REMIND_CACHE) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (null == remindDTO) {
            return;
        }
        getRemindByCache();
    }
}
