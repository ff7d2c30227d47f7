/*
 * Runs a full-screen panel that creates a new remind or edits an existing one, and submits it to
 * the server. The form covers title, start and end time, address, sharing members, notice type,
 * category and remark. onCreate reads the create, edit or invite arguments in parseData, which
 * picks edit mode, may pre-add the inviter as a member and chooses the current trustee from a
 * cached list. initViews then binds the form and, in edit mode, loads the detail that updateView
 * copies into the fields. Choices made on other screens come back through onActivityResult or
 * EventBus events; each update* method redraws one field, marks the form changed and refreshes the
 * submit button. Every network request carries an id constant that the three RestCallback methods
 * switch on, and the reflect count is re-requested whenever members or times change.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.RemindTrusteesCache;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.remind.Colleague;
import com.taltevo.android.vendor.modual.remind.RemindUtils;
import com.taltevo.android.vendor.modual.remind.activity.RemindTableActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindWorkmateGroupActivity;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSelectedTrusteeAdapter;
import com.taltevo.android.vendor.modual.remind.event.SelectRemindCategoryEvent;
import com.taltevo.android.vendor.modual.remind.event.SelectRemindNoticeEvent;
import com.taltevo.android.vendor.modual.remind.request.CreateRemindRequest;
import com.taltevo.android.vendor.modual.remind.request.GetCountOfRemindTimeReflectRequest;
import com.taltevo.android.vendor.modual.remind.request.GetRemindDetailRequest;
import com.taltevo.android.vendor.modual.remind.request.ListRemindTrusteesListRequest;
import com.taltevo.android.vendor.modual.remind.request.UpdateRemindRequest;
import com.taltevo.android.vendor.modual.remind.view.SelectTrusteePopupView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.remind.GetCountOfRemindTimeReflectRestResponse;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindColleagueGroupDTO;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSettingDTO;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.taltevo.rest.remind.command.CreateRemindCommand;
import com.taltevo.rest.remind.command.GetCountOfRemindTimeReflectCommand;
import com.taltevo.rest.remind.command.ListRemindTrusteesListCommand;
import com.taltevo.rest.remind.command.UpdateRemindCommand;
import com.taltevo.rest.remind.dto.RemindTagsDTO;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;
import com.taltevo.rest.remind.response.RemindTimeReflectDTO;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the RestCallback for every request it sends, and as the PermissionListener that
 * PermissionUtils calls back after a location permission request.
 */
public class CreateRemindFragment extends BasePanelFullFragment implements RestCallback, PermissionUtils.PermissionListener {

    /**
     * Activity request codes. addMembers passes REQUEST_CODE_CHOOSE_MEMBER to the contacts picker,
     * the group icon passes REQUEST_CODE_CHOOSE_MEMBER_GROUP, and onActivityResult tells the two
     * results apart by them.
     */
    private static final int REQUEST_CODE_CHOOSE_MEMBER = 1;
    private static final int REQUEST_CODE_CHOOSE_MEMBER_GROUP = 2;

    /**
     * Shares the value 1 with REQUEST_CODE_CHOOSE_MEMBER without clashing, because permission
     * results arrive through onRequestPermissionsResult, not onActivityResult.
     */
    private static final int REQUEST_PERMISSION_FOR_LOCATION = 1;

    /**
     * Ids given to requests with setId. onRestComplete, onRestError and onRestStateChanged all
     * switch on request.getId(), so each id must stay distinct.
     */
    private static final int REST_ID_CREATE_REMIND = 1;
    private static final int REST_FIND_ARCHIVES_CONTACT = 2;
    private static final int REST_FIND_ARCHIVES_CONTACT_INVITE = 3;
    private static final int REST_GET_DETAIL = 4;
    private static final int REST_UPDATE_REMIND = 5;
    private static final int REST_GET_COUNT_OF_REMIND_TIME_REFLECT = 6;

    /**
     * Switches the content area between loading, content, empty, error and network states. Each of
     * its retry callbacks resends the detail request.
     */
    private UiProgress uiProgress;
    /**
     * Overlay shown while a create or update request is running, and hidden again on QUIT or on
     * error.
     */
    private View layoutRunningHolder;
    private EditText editTitle;
    private TextView tvStartDate, tvStartTime,  tvEndDate, tvEndTime, tvSameDate;
    private EditText editAddress;
    private ImageView ivAddress;
    private TextView tvSharingMember, tvReflect, tvNotice, tvCategory;
    private EditText editRemark;
    private SubmitMaterialButton buttonSubmit;
    private PanelTitleView panelTitleView;

    /**
     * Holds the most recently sent reflect-count request. onRestComplete compares by reference, so
     * responses to older requests are dropped.
     */
    private GetCountOfRemindTimeReflectRequest getCountOfRemindTimeReflectRequest;

    //传参
    private Long organizationId = WorkbenchHelper.getOrgId();
    /**
     * Stays 0 rather than null when the argument is absent, because parseData reads it with
     * Bundle.getLong. Edit mode depends on a non-zero value here or a non-empty remindIdentifier.
     */
    private Long remindId;//长整型
    private String remindIdentifier;//新建时无此值
    private Long createDate;//创建时间
    /**
     * Starts as the logged-in uid. It is replaced by the argument when one is given, by the
     * trustee picked in the title popup, or by the archives contact lookup.
     */
    private Long targetUserId;//创建人uid
    /**
     * Can be 0 when not passed. A tap on the sharing row then looks up the contact to fill it
     * before the member picker opens.
     */
    private Long targetUserDetailId;//创建人id
    private Long inviteUserId;//邀请人uid
    private Long inviteUserDetailId;//邀请人id
    private String inviteUserName;//存放接受其他用户邀请创建提醒事件的邀请人名称，在详情接口返回之前使用
    private boolean isInviteUser;//是否是接受其他用户邀请创建提醒事件的标识

    // 状态
    private boolean isEdit;

    /**
     * Detail loaded in edit mode; it stays null in create mode. Update and the reflect-count
     * request read the remind id and identifier from it.
     */
    private RemindDTO remindDTO;

    //修改的提醒数据，可赋值给remindDTO
    private long startTime;//开始时间
    /**
     * Together with startTime, this holds epoch milliseconds. The two time pickers keep startTime
     * no later than endTime and the span at most one year.
     */
    private long endTime;//结束时间
    /**
     * Set only for a located address. Typing in the address field clears it and keeps the typed
     * text in addressName.
     */
    private Address address;//提醒地址
    private String addressName;
    /**
     * Replaced wholesale by picker results and by the loaded detail. Its user ids feed the
     * reflect-count request, and it can become null after a detail load.
     */
    private List<ShareMemberDTO> shareMemberDTOS = new ArrayList<>();//共享成员
    /**
     * A null or 0 value means no notice type, and updateTvNotice then also drops the name.
     */
    private Integer remainTypeId;//提醒方式id
    private String remainTypeName;//提醒方式类型 id、name都存在
    /**
     * A null or 0 value means no category, and updateTvCategory then also drops the name.
     */
    private Long remindTagId;//提醒标签id
    private String remindTagName;//提醒标签类型 id、name都存在

    //当前是否有在修改
    private boolean isEditChange;

    /**
     * Puts only non-null values into the arguments, so parseData falls back to its defaults for
     * the rest. A given createDate fixes the day the default times fall on.
     */
    public static Builder create(Long organizationId, Long targetUserId, Long targetUserDetailId, Long createDate) {
        Bundle args = new Bundle();
        if (organizationId != null) {
            args.putLong("organizationId", organizationId);
        }
        if (targetUserId != null) {
            args.putLong("targetUserId", targetUserId);
        }
        if (targetUserDetailId != null) {
            args.putLong("targetUserDetailId", targetUserDetailId);
        }
        if (createDate != null) {
            args.putLong("createDate", createDate);
        }
        return new Builder().setPanelArguments(args)
                .setPanelClassName(CreateRemindFragment.class.getName());
    }

    /**
     * Either a non-zero remindId or a non-empty remindIdentifier is enough for parseData to enter
     * edit mode. createDate is never set here, so the default times use today until the detail
     * replaces them.
     */
    public static Builder edit(Long organizationId, Long remindId, String remindIdentifier, Long targetUserId,  Long targetUserDetailId) {
        Bundle args = new Bundle();
        if (organizationId != null) {
            args.putLong("organizationId", organizationId);
        }
        if (remindId != null) {
            args.putLong("remindId", remindId);
        }
        if (remindIdentifier != null) {
            args.putString("remindIdentifier", remindIdentifier);
        }
        if (targetUserId != null) {
            args.putLong("targetUserId", targetUserId);
        }
        if (targetUserDetailId != null) {
            args.putLong("targetUserDetailId", targetUserDetailId);
        }
        return new Builder().setPanelArguments(args)
                .setPanelClassName(CreateRemindFragment.class.getName());
    }

    /**
     * 接受其他用户邀请创建提醒事件
     */
    public static Builder invite(Long organizationId, Long inviteUserId, Long inviteUserDetailId, String inviteUserName) {
        // Leaves out remindId and remindIdentifier, so an invite always opens in create mode with
        // the inviter as a pre-added member.
        Bundle args = new Bundle();
        if (organizationId != null) {
            args.putLong("organizationId", organizationId);
        }
        if (inviteUserId != null) {
            args.putLong("inviteUserId", inviteUserId);
        }
        if (inviteUserDetailId != null) {
            args.putLong("inviteUserDetailId", inviteUserDetailId);
        }
        // Stored even when null. parseData treats the invite as accepted only from a non-zero
        // inviteUserId.
        args.putString("inviteUserName", inviteUserName);
        return new Builder().setPanelArguments(args)
                .setPanelClassName(CreateRemindFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers for EventBus before parsing arguments, so address, notice and category events
        // reach this fragment. The isRegistered check prevents a second registration.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseData();
    }

    @Override
    public void closeActivity() {
        // Asks for confirmation only when editing with unsaved changes. Create mode, or an edit
        // with no changes, closes at once.
        if (isEdit && isEditChange) {
            new ActionPanelDialog.Builder(getActivity())
                    .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("放弃修改", ActionPanelDialog.Item.OperationStyle.NORMAL))
                    .setTitle("确定放弃修改吗？")
                    .setItemClickListener(new OnActionPanelItemClickListener() {
                        @Override
                        protected void onMildClick(ActionPanelDialog.Item item) {
                            // Goes through superCloseActivity, because calling closeActivity here
                            // would show the same dialog again.
                            superCloseActivity();
                        }
                    })
                    .show();
        } else {
            superCloseActivity();
        }
    }

    private void updateSubmitButton() {
        // Passes 1 when the trimmed title has text and 0 otherwise. Every field update calls this,
        // so a title of only spaces keeps the button at 0.
        buttonSubmit.updateState(editTitle.getText() != null && !TextUtils.isEmpty(editTitle.getText().toString().trim()) ? 1 : 0);
    }

    /**
     * Lets the anonymous dialog listener reach the base closeActivity and skip the unsaved-change
     * check in the override.
     */
    private void superCloseActivity() {
        super.closeActivity();
    }

    private String getListRemindTrusteeRequestApiKey() {
        // Builds a trustee list request only to read its api key, which is the key parseData uses
        // to read the trustee cache. The request is not sent here.
        ListRemindTrusteesListCommand command = new ListRemindTrusteesListCommand();
        command.setOwnerId(organizationId);
        ListRemindTrusteesListRequest request = new ListRemindTrusteesListRequest(getContext(), command);
        return request.getApiKey();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from touching views after they are destroyed.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the pending delayed close so it cannot run once the view is torn down.
        editTitle.removeCallbacks(closeRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contacts picker returns its selection through the static
        // ListUtils.selectedStaticList, not the intent. The selection replaces the whole member
        // list.
        if(resultCode ==  Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_MEMBER) {
            List<OAContactsSelected> list = ListUtils.selectedStaticList;
            if (shareMemberDTOS == null) {
                shareMemberDTOS = new ArrayList<>();
            }
            shareMemberDTOS.clear();
            for (OAContactsSelected selected: list) {
                // Entries without a detail DTO are skipped, so the member list can end up shorter
                // than the selection.
                if (selected.getDetailDTO() == null) continue;
                ShareMemberDTO shareMemberDTO = new ShareMemberDTO();
                shareMemberDTO.setUserId(selected.getDetailDTO().getTargetId());
                shareMemberDTO.setContactAvatar(selected.getDetailDTO().getAvatar());
                shareMemberDTO.setSourceId(selected.getDetailDTO().getDetailId());
                shareMemberDTO.setSourceName(selected.getDetailDTO().getContactName());
                shareMemberDTOS.add(shareMemberDTO);
            }
            // Redraws the summary and resends the reflect count for the new members.
            updateTvSharing();
            getCountOfRemindTimeReflectRequest();
        }
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_MEMBER_GROUP) {
            if (data == null) {
                return;
            }
            // The group screen returns the group as JSON under colleagueGroup. A null parse result
            // leaves the current members unchanged.
            String json = data.getStringExtra("colleagueGroup");
            RemindColleagueGroupDTO remindColleagueGroupDTO = GsonHelper.fromJson(json, RemindColleagueGroupDTO.class);
            if (remindColleagueGroupDTO == null) {
                return;
            }
            if (shareMemberDTOS == null) {
                shareMemberDTOS = new ArrayList<>();
            }
            shareMemberDTOS.clear();
            // A group with no share-to members leaves the member list empty.
            if (remindColleagueGroupDTO.getShareToMembers() != null) {
                shareMemberDTOS.addAll(remindColleagueGroupDTO.getShareToMembers());
            }
            updateTvSharing();
            getCountOfRemindTimeReflectRequest();
        }
    }

    private void parseData() {
        // Starts from the logged-in uid, so a missing targetUserId argument still gives the
        // current user as the target.
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // Absent long values read as 0. For remindId, targetUserDetailId and the invite ids, 0
        // rather than null therefore means "not given".
        remindId = bundle.getLong("remindId");
        remindIdentifier = bundle.getString("remindIdentifier");
        // A 0 here makes initTime use the current time.
        createDate = bundle.getLong("createDate", 0l);
        // The defaults passed here keep the org id and uid already in the fields when the bundle
        // lacks them.
        organizationId = bundle.getLong("organizationId", organizationId);
        targetUserId = bundle.getLong("targetUserId", targetUserId);
        targetUserDetailId = bundle.getLong("targetUserDetailId");
        inviteUserId = bundle.getLong("inviteUserId");
        inviteUserDetailId = bundle.getLong("inviteUserDetailId");
        inviteUserName = bundle.getString("inviteUserName");
        // Since getLong returns 0 for a missing key, this is true only when an inviter id was
        // passed.
        isInviteUser = inviteUserId != null && inviteUserId != 0;

        if (isInviteUser) {
            if (shareMemberDTOS == null) {
                shareMemberDTOS = new ArrayList<>();
            }
            // Pre-adds the inviter as the only member. Its detail id may be 0 and its name null at
            // this point; the invite contact lookup started in initViews fills them in later.
            ShareMemberDTO shareMemberDTO = new ShareMemberDTO();
            shareMemberDTO.setUserId(inviteUserId);
            shareMemberDTO.setSourceId(inviteUserDetailId);
            shareMemberDTO.setSourceName(inviteUserName);
            shareMemberDTOS.add(shareMemberDTO);
        }

        // Example: remindId 0 with an empty remindIdentifier gives create mode, while remindId 0
        // with a non-empty identifier gives edit mode.
        isEdit = (remindId != null && remindId != 0 || !Utils.isNullString(remindIdentifier)) ? true : false;

        // Reads trustees from a local cache keyed by the list request's api key; no network call
        // is made. A null or empty result means no trustee choice is offered.
        trusteesList = RemindTrusteesCache.getRemindTrusteesDTOS(getContext(), getListRemindTrusteeRequestApiKey());
        if (CollectionUtils.isNotEmpty(trusteesList)) {
            // Puts an entry for the logged-in user at the front. The popup then lists the user
            // first, and getTitle falls back to this entry.
            RemindTrusteesDTO myselfTrusteesDTO = new RemindTrusteesDTO();
            myselfTrusteesDTO.setTargetContactName("我");
            myselfTrusteesDTO.setTargetUid(LocalPreferences.getUid(getContext()));
            trusteesList.add(0, myselfTrusteesDTO);
            // Picks the first entry whose uid equals targetUserId. When the target is the
            // logged-in user, the inserted self entry matches first. If nothing matches,
            // currentTrusteesDTO stays null until getTitle picks index 0.
            for (RemindTrusteesDTO item : trusteesList) {
                if (item == null) continue;
                if (targetUserId.equals(item.getTargetUid())) {
                    currentTrusteesDTO = item;
                    break;
                }
            }
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_create_remind_laoyut;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // The done button comes from its own menu layout. It starts in state 0, so nothing can be
        // submitted before the title has text.
        View decorView = LayoutInflater.from(getContext()).inflate(R.layout.menu_remind_create_done, null);
        buttonSubmit = decorView.findViewById(R.id.btn_done);
        buttonSubmit.updateState(0);

        panelTitleView = new PanelTitleView.Builder(getActivity()).setTitle(getTitle()).setNavigatorType(1).addMenuItem(decorView, new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Hides the keyboard, then sends an update in edit mode or a create otherwise.
                hideSoftKeyBoard();
                if (isEdit) {
                    updateRemindRequest();
                } else {
                    createRemindRequest();
                }
            }
        }).createTitleView();
        return panelTitleView;
    }

    /**
     * Uses the trustee-specific title, filled with the current trustee's contact name, whenever a
     * trustee list exists, and the plain create or edit title otherwise. As a side effect it sets
     * currentTrusteesDTO to the first entry (the self entry) when none is current.
     */
    private String getTitle() {
        String title = null;
        if (isEdit) {
            if (CollectionUtils.isNotEmpty(trusteesList)) {
                if (currentTrusteesDTO == null) {
                    currentTrusteesDTO = trusteesList.get(0);
                }
                title = getString(R.string.edit_trustee_remind_title, currentTrusteesDTO.getTargetContactName());
            } else {
                title = getString(R.string.edit_remind_title);
            }
        } else {
            if (CollectionUtils.isNotEmpty(trusteesList)) {
                if (currentTrusteesDTO == null) {
                    currentTrusteesDTO = trusteesList.get(0);
                }
                title = getString(R.string.create_trustee_remind_title, currentTrusteesDTO.getTargetContactName());
            } else {
                title = getString(R.string.create_remind_title);
            }
        }
        return title;
    }

    /**
     * Hides the keyboard using the decor view's window token, so it closes whichever field has
     * focus. Does nothing once the fragment is detached.
     */
    private void hideSoftKeyBoard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void initViews() {
        // Each retry callback resends the detail request, the only request that puts this view
        // into the empty, error or network states.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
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
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_root), findViewById(R.id.layout_content));
        layoutRunningHolder = findViewById(R.id.layout_running_holder);
        editTitle = findViewById(R.id.edit_title);
        // Caps the title at 200 through ValidatorUtil; the remark is capped at 1000 below.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editTitle, 200, "最多输入200字");
        tvStartDate = findViewById(R.id.tv_start_date);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvSameDate = findViewById(R.id.tv_same_date);
        editAddress = findViewById(R.id.edit_address);
        ivAddress = findViewById(R.id.iv_address);
        tvSharingMember = findViewById(R.id.tv_sharing_member);
        tvReflect = findViewById(R.id.tv_reflect);
        tvNotice = findViewById(R.id.tv_notice);
        tvCategory = findViewById(R.id.tv_category);
        editRemark = findViewById(R.id.edit_remark);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editRemark, 1000, "最多输入1000字");
        // Drawing the default times and the member summary sets the changed flag; it is reset
        // further down.
        initTime();
        updateTvSharing();
        setListener();
        //请求详情
        if (isEdit) {
            getDetailRequest();
        } else {
            uiProgress.loadingSuccess();
        }
        //接受邀请
        if (isInviteUser && (inviteUserDetailId == null || inviteUserDetailId == 0 || TextUtils.isEmpty(inviteUserName))) {
            findArchivesContact(inviteUserId, REST_FIND_ARCHIVES_CONTACT_INVITE);
        }
        // Clears the flag set while drawing default values, so opening the form alone never counts
        // as an edit.
        isEditChange = false;
        initSelectTrusteePopupView();
        // Sends the reflect count right away, so an invite that starts with the inviter as a
        // member shows it. With no members it just hides the count line.
        getCountOfRemindTimeReflectRequest();
    }

    /**
     * Trustees the user can create reminds for: read from cache in parseData, with the self entry
     * in front. Null or empty disables the title dropdown.
     */
    private List<RemindTrusteesDTO> trusteesList;
    /**
     * The trustee the remind is for. Choosing another one in the popup copies its uid and detail
     * id into targetUserId and targetUserDetailId.
     */
    private RemindTrusteesDTO currentTrusteesDTO;
    /**
     * Created on the first title click and reused afterwards.
     */
    private SelectTrusteePopupView selectTrusteePopupView;

    private void initSelectTrusteePopupView() {
        // Offers the trustee dropdown only in create mode with a non-empty trustee list. Otherwise
        // the arrow is hidden and no title click listener is set.
        if (isEdit || !CollectionUtils.isNotEmpty(trusteesList)) {
            panelTitleView.setDropDownBoxArrow(false);
            return;
        }
        panelTitleView.setDropDownBox(true);
        panelTitleView.setDropDownBoxArrow(false);
        panelTitleView.setTitleViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the arrow while the popup is open; onDismiss resets it.
                panelTitleView.setDropDownBoxArrow(true);

                // Built once, anchored at the title container.
                if (selectTrusteePopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    selectTrusteePopupView = (SelectTrusteePopupView)builder.atView(layoutTitleContainer)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onDismiss() {
                                    panelTitleView.setDropDownBoxArrow(false);
                                }

                                @Override
                                public void beforeShow() {

                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }

                                @Override
                                public void onCreated() {

                                }
                            }).asCustom(new SelectTrusteePopupView(getContext()));

                    // Caps the list height at the screen height minus the status bar, the action
                    // bar and 100dp. Example: a 2000px screen, 60px status bar, 150px action bar
                    // and 100dp at density 3 give 2000 - 60 - 150 - 300 = 1490px.
                    selectTrusteePopupView.setMaxHeight(
                            DensityUtils.displayHeight(getActivity())
                            - DensityUtils.getStatusBarHeight(getActivity())
                            - DensityUtils.getActionBarHeight(getActivity())
                            - DensityUtils.dp2px(getActivity(), 100));
                    selectTrusteePopupView.setOnItemClickListener(new RemindSelectedTrusteeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RemindTrusteesDTO trusteesDTO) {
                            if (trusteesDTO == null) {
                                return;
                            }
                            // Picking the trustee that is already current only closes the popup,
                            // so members and category are kept.
                            if (trusteesDTO.getTargetUid() != null && currentTrusteesDTO != null) {
                                if (trusteesDTO.getTargetUid().equals(currentTrusteesDTO.getTargetUid())) {
                                    selectTrusteePopupView.dismiss();
                                    return;
                                }
                            }
                            //清空参与人
                            if (CollectionUtils.isNotEmpty(shareMemberDTOS)) {
                                shareMemberDTOS.clear();
                                updateTvSharing();
                                updateReflectCount(0);
                            }
                            // Clears the category too. updateTvCategory drops its name because the
                            // id is now null.
                            remindTagId = null;
                            updateTvCategory();
                            currentTrusteesDTO = trusteesDTO;
                            selectTrusteePopupView.setTrusteesDTO(currentTrusteesDTO);
                            //设置标题
                            panelTitleView.setTitle(getTitle());
                            // The new trustee's uid and detail id become the target used by
                            // create, the member picker, the group screen and the category screen.
                            targetUserId = currentTrusteesDTO.getTargetUid();
                            targetUserDetailId = currentTrusteesDTO.getTargetDetailId();
                            selectTrusteePopupView.dismiss();
                        }
                    });
                }
                // Pushes the list and the current choice on every open, so the popup reflects the
                // latest selection.
                selectTrusteePopupView.setTrusteesDTOList(trusteesList);
                selectTrusteePopupView.setTrusteesDTO(currentTrusteesDTO);
                selectTrusteePopupView.toggle();
            }
        });
    }


    /**
     * Sets the default start to the next whole hour of the current time, on createDate's day, and
     * the end one hour later. Example: at 14:37 the start is 15:00 and the end 16:00; at 23:10,
     * adding the hour rolls the start to 00:00 of the next day and the end to 01:00.
     */
    private void initTime() {
        if (createDate == null || createDate == 0) {
            createDate = System.currentTimeMillis();
        }
        Calendar calendarToday = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(createDate);
        // Keeps the date from createDate but takes the hour from now.
        calendar.set(Calendar.HOUR_OF_DAY, calendarToday.get(Calendar.HOUR_OF_DAY));
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = calendar.getTimeInMillis();
        // End is always exactly one hour after the default start.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        endTime = calendar.getTimeInMillis();
        updateTvTime();
    }

    private void updateTvTime() {
        // Every update* method sets the changed flag. Code that only loads data resets it
        // afterwards.
        isEditChange = true;
        // When both times fall on the same day, one shared date label replaces the two date
        // labels. INVISIBLE rather than GONE keeps the hidden labels' space in the layout.
        if (DateUtils.isSameDay(new Date(startTime), new Date(endTime))) {
            tvStartDate.setVisibility(View.INVISIBLE);
            tvEndDate.setVisibility(View.INVISIBLE);
            tvSameDate.setVisibility(View.VISIBLE);
            tvSameDate.setText(RemindUtils.getCreateRemindTime(startTime));
        } else {
            tvStartDate.setVisibility(View.VISIBLE);
            tvStartDate.setText(RemindUtils.getCreateRemindTime(startTime));
            tvEndDate.setVisibility(View.VISIBLE);
            tvEndDate.setText(RemindUtils.getCreateRemindTime(endTime));
            tvSameDate.setVisibility(View.INVISIBLE);
        }
        // Hour and minute labels are set in both cases. Only the date labels depend on whether the
        // days match.
        tvStartTime.setText(DateUtils.getHourAndMinTime(startTime));
        tvEndTime.setText(DateUtils.getHourAndMinTime(endTime));
        updateSubmitButton();
    }

    private void updateTvSharing() {
        isEditChange = true;
        // No members shows nothing and one member shows its name. More members show the first name
        // with the total count; for example, three members fill the format string with the first
        // name and 3.
        if (CollectionUtils.isEmpty(shareMemberDTOS)) {
            tvSharingMember.setText(null);
        } else if (shareMemberDTOS.size() == 1) {
            tvSharingMember.setText(shareMemberDTOS.get(0).getSourceName());
        } else if (shareMemberDTOS.size() > 1) {
            String sharingMember = getString(R.string.create_remind_sharing_count, shareMemberDTOS.get(0).getSourceName(), shareMemberDTOS.size());
            tvSharingMember.setText(sharingMember);
        }
        updateSubmitButton();
    }

    private void updateTvNotice() {
        isEditChange = true;
        // A null or 0 id counts as no notice type and also clears any stale name.
        if (remainTypeId == null || remainTypeId == 0) {
            remainTypeName = null;
            tvNotice.setText(null);
        } else {
            tvNotice.setText(remainTypeName);
        }
        updateSubmitButton();
    }

    private void updateTvCategory() {
        isEditChange = true;
        // A null or 0 id counts as no category and also clears any stale name.
        if (remindTagId == null || remindTagId == 0) {
            remindTagName = null;
            tvCategory.setText(null);
        } else {
            tvCategory.setText(remindTagName);
        }
        updateSubmitButton();
    }

    private void updateEditAddress() {
        isEditChange = true;
        // A null address, or a zero latitude or longitude, is treated as unlocated. The field then
        // shows the free text in the plain color with the untinted icon.
        if (address == null || address.getLatitude() == 0 || address.getLongitude() == 0) {
            // The address watcher fires on this setText but only refreshes the button, since
            // address is already null here.
            editAddress.setText(addressName);
            editAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_104));
            ivAddress.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_calendar_new_location_btn));
        } else {
            // Detaches the watcher around setText, so showing the located name does not count as
            // typing and clear the address.
            editAddress.removeTextChangedListener(addressTextWatcher);
            editAddress.setText(address.getName());
            editAddress.addTextChangedListener(addressTextWatcher);
            editAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
            // Tints the location icon with the theme color state list, marking the address as
            // located.
            Drawable locationDrawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.selector_calendar_new_location_btn)), ContextCompat.getColorStateList(getContext(), R.color.selector_sdk_theme_color));
            locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
            ivAddress.setImageDrawable(locationDrawable);
        }
        // Moves the cursor to the end of the shown text, or to 0 when the text is empty.
        editAddress.setSelection(!TextUtils.isEmpty(editAddress.getText()) ? editAddress.getText().length() : 0);
        updateSubmitButton();
    }

    private void updateReflectCount(Integer count) {
        // A null or 0 count hides the line. Otherwise the HTML string is rendered, and its URL
        // spans are swapped for UrlSpan so that a tap opens the in-app reflect table.
        if (count != null && count != 0) {
            tvReflect.setVisibility(View.VISIBLE);
            tvReflect.setText(Html.fromHtml(getString(R.string.create_remind_reflect_count, count)));
            tvReflect.setMovementMethod(LinkMovementMethod.getInstance());
            // Makes the tap highlight invisible.
            tvReflect.setHighlightColor(getResources().getColor(android.R.color.transparent));

            CharSequence text = tvReflect.getText();
            if (text instanceof Spannable) {
                URLSpan[] urlSpans;
                int end = text.length();
                Spannable sp = (Spannable) tvReflect.getText();
                // Reads span positions from the original text before clearSpans strips every span
                // from the copy.
                urlSpans = sp.getSpans(0, end, URLSpan.class);

                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Removes all spans, so any other HTML styling is dropped along with the URL
                // spans.
                style.clearSpans();// should clear old spans

                // Each UrlSpan covers exactly the range of the URL span it replaces.
                for (URLSpan urlSpan : urlSpans) {
                    UrlSpan myURLSpan = new UrlSpan();
                    style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvReflect.setText(style);
            }
        } else {
            tvReflect.setVisibility(View.GONE);
        }

    }

    /**
     * Draws the link in the theme color with no underline. On click it opens the reflect table for
     * the current members and time range.
     */
    private class UrlSpan extends ClickableSpan{
        long preClickTime;
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.sdk_color_theme));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            long curClickTime = System.currentTimeMillis();
            // Ignores clicks within 500 ms of the last accepted one. Example: taps at 1000, 1300
            // and 1600 ms open the table at 1000 and 1600 only.
            if ((curClickTime - preClickTime) >= 500) {
                preClickTime = curClickTime;
                if (CollectionUtils.isEmpty(shareMemberDTOS)) {
                    return;
                }
                List<Colleague> colleagueList = new ArrayList<>();
                for (ShareMemberDTO shareMemberDTO: shareMemberDTOS) {
                    // Members without a user id are left out of the table.
                    if (shareMemberDTO == null || shareMemberDTO.getUserId() == null) {
                        continue;
                    }
                    Colleague colleague = new Colleague();
                    colleague.setSourceId(shareMemberDTO.getUserId());
                    colleague.setSourceName(shareMemberDTO.getSourceName());
                    colleagueList.add(colleague);
                }
                // Passes the current startTime, endTime, org and target, so the table matches what
                // the count was requested for.
                RemindTableActivity.actionActivity(getContext(), getString(R.string.create_remind_table_title), null, null, startTime, endTime, colleagueList, organizationId, targetUserId);
            }
        }
    }

    /**
     * Copies the loaded detail into the fields and redraws each one, then forces the button to 0
     * and clears the changed flag, so loading is not taken as an edit.
     */
    private void updateView() {
        if (remindDTO == null) {
            return;
        }
        //名称、开始日期、开始时分、结束日期、结束时分、共有字段
        editTitle.setText(remindDTO.getPlanDescription());
        // Rebuilds the start instant by adding the date part and the time part, with missing parts
        // counted as 0. On submit, startTime is split again into planDate and planTime.
        Long planDate = remindDTO.getPlanDate() == null ? 0l : remindDTO.getPlanDate();
        Long planTime = remindDTO.getPlanTime() == null ? 0l : remindDTO.getPlanTime();
        startTime = planDate + planTime;
        endTime = remindDTO.getPlanEndDate() == null ? 0l : remindDTO.getPlanEndDate();
        // Sets address only when both coordinates are non-null and non-zero. Otherwise only the
        // name is shown as free text.
        if (remindDTO.getLatitude() != null && remindDTO.getLatitude() != 0 && remindDTO.getLongitude() != null && remindDTO.getLongitude() != 0) {
            address = new Address();
            address.setName(remindDTO.getAddressName());
            address.setLatitude(remindDTO.getLatitude());
            address.setLongitude(remindDTO.getLongitude());
        }

        addressName = remindDTO.getAddressName();
        // Takes the detail's list as the member list, so it may be null from here on; later code
        // checks for null before use.
        shareMemberDTOS = remindDTO.getShareToMembers();
        remainTypeId = remindDTO.getRemindTypeId();
        remainTypeName = remindDTO.getRemindDisplayName();
        remindTagId = remindDTO.getRemindCategoryId();
        remindTagName = remindDTO.getDisplayCategoryName();
        editRemark.setText(remindDTO.getRemark());

        updateTvTime();
        updateEditAddress();
        updateTvSharing();
        updateTvNotice();
        updateTvCategory();
        // The update* calls above set the button to 1 whenever the title has text. Forcing 0 keeps
        // it off until the user changes something.
        buttonSubmit.updateState(0);

        // Setting the title and remark fired their watchers, which is why this reset comes last.
        isEditChange = false;
        // Refreshes the reflect count for the loaded members and times, with the remind's id
        // attached.
        getCountOfRemindTimeReflectRequest();

    }

    private void setListener() {
        // Title and remark edits mark the form changed and refresh the button.
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEditChange = true;
                updateSubmitButton();
            }
        });
        // Uses the shared address watcher, which updateEditAddress detaches and reattaches.
        editAddress.addTextChangedListener(addressTextWatcher);
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEditChange = true;
                updateSubmitButton();
            }
        });
        ObservableNestedScrollView scrollView = findViewById(R.id.scrollView);
        // Hides the keyboard only for scrolls that happen while scrollView.isTouch() is true.
        scrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
                if (scrollView.isTouch()) {
                    hideSoftKeyBoard();
                }
            }
        });
        // One debounced listener serves every row and switches on the view id.
        findViewById(R.id.layout_start_time).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_end_time).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_sharing).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_notice).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mildClickListener);
        findViewById(R.id.iv_sharing_group).setOnClickListener(mildClickListener);
        ivAddress.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            int id = view.getId();
            hideSoftKeyBoard();
            if (id == R.id.layout_start_time) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
                timePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public void onConfirm(String formatText, long timeMills) {
                        // A start after the end moves the end to one hour past the start. Then, if
                        // the end is more than a year after the start, it is pulled back to
                        // exactly one year after. Example: end 09:00 and a new start of 10:00 the
                        // same day give an end of 11:00.
                        startTime = timeMills;
                        if (startTime > endTime) {
                            endTime = startTime + 60 * 60 * 1000;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(endTime);
                        calendar.add(Calendar.YEAR, -1);
                        if (calendar.getTimeInMillis() > startTime) {
                            calendar.setTimeInMillis(startTime);
                            calendar.add(Calendar.YEAR, 1);
                            endTime = calendar.getTimeInMillis();
                        }
                        updateTvTime();
                        getCountOfRemindTimeReflectRequest();
                    }

                    @Override
                    public void onClear() {

                    }
                });
                // The clear action is hidden, and onClear does nothing.
                timePickerDialog.showClear(false);
                timePickerDialog.setInitialPickerTime(startTime);
                timePickerDialog.show(getActivity());
            } else if (id == R.id.layout_end_time) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
                timePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public void onConfirm(String formatText, long timeMills) {
                        // Mirrors the start picker. An end before the start moves the start one
                        // hour earlier, and a start more than a year before the end is moved to
                        // one year before it. Example: start 10:00 and a new end of 08:00 the same
                        // day give a start of 07:00.
                        endTime = timeMills;
                        if (startTime > endTime) {
                            startTime = endTime -  60 * 60 * 1000;
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(startTime);
                        calendar.add(Calendar.YEAR, 1);
                        if (calendar.getTimeInMillis() < endTime) {
                            calendar.setTimeInMillis(endTime);
                            calendar.add(Calendar.YEAR, -1);
                            startTime = calendar.getTimeInMillis();
                        }

                        updateTvTime();
                        getCountOfRemindTimeReflectRequest();
                    }

                    @Override
                    public void onClear() {

                    }
                });
                timePickerDialog.showClear(false);
                timePickerDialog.setInitialPickerTime(endTime);
                timePickerDialog.show(getActivity());
            } else if (id == R.id.layout_sharing) {
                // Without the target's detail id, the contact is looked up first, and addMembers
                // runs from the response with both ids set.
                if (targetUserDetailId == null || targetUserDetailId == 0) {
                    findArchivesContact(targetUserId, REST_FIND_ARCHIVES_CONTACT);
                } else {
                    addMembers();
                }
            } else if (id == R.id.layout_notice) {
                // No activity result is requested here; notice and category choices are applied
                // only from SelectRemindNoticeEvent and SelectRemindCategoryEvent.
                FragmentLaunch.launch(getContext(), RemindNoticeSettingFragment.class.getName(), RemindNoticeSettingFragment.newBundle(remainTypeId, remindId, remindIdentifier));
            } else if (id == R.id.layout_category) {
                FragmentLaunch.launch(getContext(), RemindTagSettingFragment.class.getName(), RemindTagSettingFragment.newBundle(organizationId, remindTagId, remindId, remindIdentifier, targetUserId));
            } else if (id == R.id.iv_address) {
                // Asks for location permission first if it is missing. onPermissionGranted then
                // opens the locate screen.
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    actionLocateAddressActivity();
                } else {
                    PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_LOCATION, REQUEST_PERMISSION_FOR_LOCATION);
                }
            } else if (id == R.id.iv_sharing_group) {
                // The group screen returns to onActivityResult under
                // REQUEST_CODE_CHOOSE_MEMBER_GROUP.
                RemindWorkmateGroupActivity.actionActivityForResult(CreateRemindFragment.this, organizationId, targetUserId, targetUserDetailId, REQUEST_CODE_CHOOSE_MEMBER_GROUP);
            }
        }
    };

    /**
     * Any typing after a located address was chosen drops the coordinates and keeps the typed text
     * as a free-form name. updateEditAddress then switches the field back to the plain style.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The null check keeps this from looping when updateEditAddress itself sets the text.
            if (address != null) {
                address = null;
                addressName = s.toString();
                updateEditAddress();
            }
            updateSubmitButton();
            isEditChange = true;
        }
    };

    /**
     * Posted on editTitle after a successful save. It runs closeActivity, which closes without a
     * prompt because the changed flag was cleared first.
     */
    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            closeActivity();
        }
    };

    private void addMembers() {
        // Builds the picker's preselection. The target user comes first with select status 2; each
        // current member follows with status 1.
        List<OAContactsSelected> preprocessList = new ArrayList<>();
        OrganizationMemberDetailDTO memberDetailDTO = new OrganizationMemberDetailDTO();
        memberDetailDTO.setTargetId(targetUserId);
        memberDetailDTO.setDetailId(targetUserDetailId);
        memberDetailDTO.setTopOrganizationId(organizationId);
        OAContactsSelected oaContactsSelected = new OAContactsSelected(memberDetailDTO);
        oaContactsSelected.setCreateTimes(System.currentTimeMillis());
        oaContactsSelected.setSelectStatus(2);
        preprocessList.add(oaContactsSelected);
        // Each member gets create time now + i, so the times rise by list index. Example: two
        // members get now + 0 and now + 1.
        if (shareMemberDTOS != null) {
            for (int i = 0; i < shareMemberDTOS.size(); i++) {
                ShareMemberDTO shareMemberDTO = shareMemberDTOS.get(i);
                OrganizationMemberDetailDTO organizationMemberDetailDTO = new OrganizationMemberDetailDTO();
                organizationMemberDetailDTO.setTargetId(shareMemberDTO.getUserId());
                organizationMemberDetailDTO.setDetailId(shareMemberDTO.getSourceId());
                organizationMemberDetailDTO.setContactName(shareMemberDTO.getSourceName());
                organizationMemberDetailDTO.setTopOrganizationId(organizationId);
                OAContactsSelected contactsSelected = new OAContactsSelected(organizationMemberDetailDTO);
                contactsSelected.setCreateTimes(System.currentTimeMillis()+i);
                contactsSelected.setSelectStatus(1);
                preprocessList.add(contactsSelected);
            }
        }
        OAContactsSelectParamenter oaContactsSelectParamenter = new OAContactsSelectParamenter();
        // Falls back to the workbench org id when no org id is set.
        oaContactsSelectParamenter.setOrganizationId(organizationId == null ? WorkbenchHelper.getOrgId() : organizationId);
        oaContactsSelectParamenter.setSelectType(2);
        oaContactsSelectParamenter.setPreprocessList(preprocessList);
        oaContactsSelectParamenter.setCanChooseUnSignup(false);
        oaContactsSelectParamenter.setMode(1);
        // Must stay REQUEST_CODE_CHOOSE_MEMBER for onActivityResult to read the selection.
        oaContactsSelectParamenter.setRequestCode(REQUEST_CODE_CHOOSE_MEMBER);
        oaContactsSelectParamenter.setTitle("受邀人");
        OAContactsSelectActivity.actionActivityForResult(this, oaContactsSelectParamenter);
    }

    private void actionLocateAddressActivity() {
        // Opens the locate screen at the current located address, or empty when there is none.
        // onAddressEvent applies any Address posted on EventBus.
        if (address != null) {
            LocateAddressActivity.actionActivity(getActivity(), LocateAddressActivity.buildBundle(address.getAddress(), address.getName(), address.getLatitude(), address.getLongitude()), false);
        } else {
            LocateAddressActivity.actionActivity(getActivity(), LocateAddressActivity.buildBundle(null, null), false);
        }
    }


    /**
     * Sends both the numeric id and the identifier, since edit mode can start with either one.
     * Goes through uiProgress.loading, so the form is covered until a callback arrives.
     */
    private void getDetailRequest() {
        uiProgress.loading();
        GetRemindCommand command = new GetRemindCommand();
        command.setId(remindId);
        command.setRemindIdentifier(remindIdentifier);
        command.setOwnerId(organizationId);
        GetRemindDetailRequest request = new GetRemindDetailRequest(getContext(), command);
        request.setId(REST_GET_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Shared by the sharing lookup and the invite lookup; the request id decides which
     * onRestComplete branch uses the result. The targetUserId parameter shadows the field, which
     * only the response handler changes.
     */
    private void findArchivesContact(Long targetUserId, int reuestId) {
        FindArchivesContactCommand command = new FindArchivesContactCommand();
        command.setOrganizationId(organizationId);
        command.setUserId(targetUserId);
        FindArchivesContactRequest request = new FindArchivesContactRequest(getContext(), command);
        request.setId(reuestId);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateRemindRequest() {
        // Sends nothing until the detail has loaded, because the id and identifier come from
        // remindDTO.
        if (remindDTO == null) {
            return;
        }
        UpdateRemindCommand command = new UpdateRemindCommand();
        command.setId(remindDTO.getId());
        command.setRemindIdentifier(remindDTO.getRemindIdentifier());
        // startTime is sent split into planDate and planTime, while endTime is sent whole as
        // planEndDate.
        command.setPlanDate(RemindUtils.getDateMillis(startTime));
        command.setPlanTime(RemindUtils.getTimeMillis(startTime));
        command.setPlanEndDate(endTime);
        command.setOwnerId(organizationId);
        command.setPlanDescription(editTitle.getText().toString());
        command.setRemark(editRemark.getText().toString());
        // The typed address text is always sent; coordinates are sent only for a located address.
        command.setAddressName(editAddress.getText().toString());
        if (address != null) {
            command.setLatitude(address.getLatitude());
            command.setLongitude(address.getLongitude());
        }
        command.setRemainTypeId(remainTypeId);
        command.setShareToMembers(shareMemberDTOS);
        command.setRemindTagId(remindTagId);
        command.setTargetId(targetUserId);
        UpdateRemindRequest request = new UpdateRemindRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_UPDATE_REMIND);
        executeRequest(request.call());
    }

    private void createRemindRequest() {
        // Builds the same fields as the update command, minus the id and identifier.
        CreateRemindCommand command = new CreateRemindCommand();
        command.setPlanDate(RemindUtils.getDateMillis(startTime));
        command.setPlanTime(RemindUtils.getTimeMillis(startTime));
        command.setPlanEndDate(endTime);
        command.setOwnerId(organizationId);
        command.setPlanDescription(editTitle.getText().toString());
        command.setRemark(editRemark.getText().toString());
        command.setAddressName(editAddress.getText().toString());
        if (address != null) {
            command.setLatitude(address.getLatitude());
            command.setLongitude(address.getLongitude());
        }
        command.setRemainTypeId(remainTypeId);
        command.setShareToMembers(shareMemberDTOS);
        command.setRemindTagId(remindTagId);
        command.setTargetId(targetUserId);
        CreateRemindRequest request = new CreateRemindRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_ID_CREATE_REMIND);
        executeRequest(request.call());
    }

    private void getCountOfRemindTimeReflectRequest() {

        // With no members there is nothing to count, so the line is hidden and no request is sent.
        if (CollectionUtils.isEmpty(shareMemberDTOS)) {
            updateReflectCount(0);
            return;
        }

        GetCountOfRemindTimeReflectCommand command = new GetCountOfRemindTimeReflectCommand();
        command.setOwnerId(organizationId);
        command.setStartTime(startTime);
        command.setEndTime(endTime);
        List<Long> ids = new ArrayList<>();
        // Members without a user id are skipped.
        for (ShareMemberDTO shareMemberDTO: shareMemberDTOS) {
            if (shareMemberDTO == null || shareMemberDTO.getUserId() == null) {
                continue;
            }
            ids.add(shareMemberDTO.getUserId());
        }
        command.setIds(ids);
        // When editing, the remind's id and identifier are sent as well.
        if (remindDTO != null) {
            command.setRemindId(remindDTO.getId());
            command.setRemindIdentifier(remindDTO.getRemindIdentifier());
        }
        // Replacing the field marks this request as the latest; responses to older ones are
        // ignored in onRestComplete.
        getCountOfRemindTimeReflectRequest = new GetCountOfRemindTimeReflectRequest(getContext(), command);
        getCountOfRemindTimeReflectRequest.setId(REST_GET_COUNT_OF_REMIND_TIME_REFLECT);
        getCountOfRemindTimeReflectRequest.setRestCallback(this);
        executeRequest(getCountOfRemindTimeReflectRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Handles each success by request id, and always returns true.
        switch (request.getId()) {
            case REST_ID_CREATE_REMIND:{
                showTopTip("新建成功");
                // Clearing the flag first lets the delayed closeActivity close without the discard
                // prompt.
                isEditChange = false;
                editTitle.postDelayed(closeRunnable, 1500);
                break;
            }
            case REST_FIND_ARCHIVES_CONTACT: {
                ArchivesContactDTO contactDTO = ((FindArchivesContactRestResponse)response).getResponse();
                if (contactDTO != null) {
                    // The looked-up ids become the target, so later taps on the sharing row skip
                    // the lookup.
                    targetUserId = contactDTO.getTargetId();
                    targetUserDetailId = contactDTO.getDetailId();
                    addMembers();
                }
                break;
            }
            case REST_FIND_ARCHIVES_CONTACT_INVITE: {
                ArchivesContactDTO contactDTO = ((FindArchivesContactRestResponse)response).getResponse();
                if (contactDTO != null) {
                    // Fills the inviter's member entry, matched by user id, with the looked-up
                    // detail id and contact name.
                    if (shareMemberDTOS != null) {
                        for (ShareMemberDTO member : shareMemberDTOS) {
                            if (member != null && inviteUserId != null && inviteUserId.equals(member.getUserId())) {
                                member.setSourceId(contactDTO.getDetailId());
                                member.setSourceName(contactDTO.getContactName());
                            }
                        }
                        // Redrawing the summary sets the changed flag, so its earlier value is
                        // restored; filling in the inviter is not a user edit.
                        boolean editChanged = isEditChange;
                        updateTvSharing();
                        isEditChange = editChanged;
                    }
                    // Stores the looked-up inviter ids and name in the invite fields.
                    inviteUserId = contactDTO.getTargetId();
                    inviteUserDetailId = contactDTO.getDetailId();
                    inviteUserName = contactDTO.getContactName();
                }
                break;
            }
            case REST_GET_DETAIL:{
                // A null detail shows the empty state, and its retry resends the request.
                remindDTO = ((GetRemindDetailRestResponse)response).getResponse();
                if (remindDTO != null) {
                    uiProgress.loadingSuccess();
                    updateView();
                } else {
                    uiProgress.loadingSuccessButEmpty();
                }
                break;
            }
            case REST_UPDATE_REMIND:{
                isEditChange = false;
                showTopTip("保存成功");
                editTitle.postDelayed(closeRunnable, 1500);
                break;
            }
            case REST_GET_COUNT_OF_REMIND_TIME_REFLECT: {
                // Applies only the latest reflect request; a null payload hides the count.
                if (request == getCountOfRemindTimeReflectRequest) {
                    RemindTimeReflectDTO timeReflectDTO = ((GetCountOfRemindTimeReflectRestResponse)response).getResponse();
                    if (timeReflectDTO != null) {
                        updateReflectCount(timeReflectDTO.getCount());
                    } else {
                        updateReflectCount(0);
                    }
                }
                break;
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // A create or update failure sets the button back to 1 and hides the overlay. A detail
        // failure shows the error state and returns true. All other ids return false.
        switch (request.getId()) {
            case REST_ID_CREATE_REMIND:
            case REST_UPDATE_REMIND:{
                buttonSubmit.updateState(1);
                layoutRunningHolder.setVisibility(View.GONE);
                break;
            }
            case REST_FIND_ARCHIVES_CONTACT:
            case REST_FIND_ARCHIVES_CONTACT_INVITE: {
                break;
            }
            case REST_GET_DETAIL:{
                uiProgress.error(-1, errorMessage, null);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While a create or update runs, the button is in state 2 with the overlay shown. QUIT
        // restores both.
        switch (request.getId()) {
            case REST_ID_CREATE_REMIND:
            case REST_UPDATE_REMIND: {
                switch (state) {
                    case RUNNING: {
                        buttonSubmit.updateState(2);
                        layoutRunningHolder.setVisibility(View.VISIBLE);
                        break;
                    }
                    case QUIT:
                        buttonSubmit.updateState(1);
                        layoutRunningHolder.setVisibility(View.GONE);
                        break;
                }
                break;
            }
            // The sharing lookup shows a progress indicator while it runs and hides it on DONE or
            // QUIT.
            case REST_FIND_ARCHIVES_CONTACT: {
                switch (state) {
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
                break;
            }
            // The invite lookup runs without any progress display.
            case REST_FIND_ARCHIVES_CONTACT_INVITE: {
                break;
            }
            case REST_GET_DETAIL:{
                switch (state) {
                    case RUNNING: {
                        break;
                    }
                    case DONE:

                        break;
                    // QUIT on the detail request shows the no-network state when offline, and the
                    // blocked state otherwise.
                    case QUIT:
                        if (!TaltevoApp.getNetHelper().isConnected()){
                            uiProgress.networkNo();
                        } else {
                            uiProgress.networkblocked();
                        }
                        break;
                }
                break;
            }
        }
    }

    /**
     * Opens the locate screen once location permission has been granted.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_LOCATION: {
                actionLocateAddressActivity();
                break;
            }
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles its own request codes and calls onPermissionGranted or
        // onPermissionDenied. Other codes go to the base class.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        // Ignores null events and events that arrive after detach. A posted Address becomes the
        // located address, and its name becomes the field text.
        if (address == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Setting address before calling updateEditAddress selects the tinted, located style.
        this.address = address;
        addressName = address.getName();
        updateEditAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRemindNoticeEvent(SelectRemindNoticeEvent event) {
        if (getContext() == null) {
            return;
        }
        // A null event or an empty payload clears the notice choice.
        if (event == null || Utils.isNullString(event.getRemindNotice())) {
            remainTypeName = null;
            remainTypeId = null;
            updateTvNotice();
            return;
        }
        // Parses the payload as RemindSettingDTO JSON and takes its display name and type id.
        RemindSettingDTO remindSettingDTO = GsonHelper.newGson().fromJson(event.getRemindNotice(), RemindSettingDTO.class);
        remainTypeName = remindSettingDTO.getRemindDisplayName();
        remainTypeId = remindSettingDTO.getRemindTypeId();
        updateTvNotice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRemindCategoryEvent(SelectRemindCategoryEvent event) {
        if (getContext() == null) {
            return;
        }
        // A null event or an empty payload clears the category choice.
        if (event == null || Utils.isNullString(event.getRemindCategory())) {
            remindTagId = null;
            remindTagName = null;
            updateTvCategory();
            return;
        }
        // Parses the payload as RemindTagsDTO JSON and takes its id and name.
        RemindTagsDTO remindTagsDTO = GsonHelper.newGson().fromJson(event.getRemindCategory(), RemindTagsDTO.class);
        remindTagId = remindTagsDTO.getId();
        remindTagName = remindTagsDTO.getName();
        updateTvCategory();
    }

    @Override
    protected void hide() {

    }

    @Override
    protected void show() {

    }

}
