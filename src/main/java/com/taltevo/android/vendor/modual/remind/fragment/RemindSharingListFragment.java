/*
 * Shows the members a remind is shared with and, when allowed, lets the user replace that list. On
 * view creation it reads its arguments, builds the list and progress views, then loads the remind
 * detail; that response decides whether the modify button shows and fills the adapter. Adding
 * members runs through toAdd: when the current user's detail id is unknown it first looks up the
 * archives contact, then opens the contact picker seeded with the current user and the existing
 * members. The picker result becomes a new member list that is sent as an update, and the update
 * response refreshes the list. All three requests report to this fragment's RestCallback methods,
 * which tell them apart by request id.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.remind.RemindUtils;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSharingListAdapter;
import com.taltevo.android.vendor.modual.remind.request.GetRemindDetailRequest;
import com.taltevo.android.vendor.modual.remind.request.UpdateRemindSharedMembersRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.taltevo.rest.remind.UpdateRemindSharedMembersRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindSharedMembersCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindSharingListFragment extends BaseFragment implements RestCallback {
    /**
     * Request ids are matched in onRestError, onRestComplete and onRestStateChanged, so each must
     * stay distinct from the other two.
     */
    private static final int REST_GET_DETAIL = 1;
    private static final int REST_FIND_ARCHIVES_CONTACT = 2;
    private static final int REST_UPDATE_SHARED_MEMBERS = 3;

    /**
     * Passed to the picker through its parameter object and matched again in onActivityResult; it
     * is a separate number space from the request ids above.
     */
    private static final int REQUEST_CODE_CHOOSE_MEMBER = 1;

    private UiProgress uiProgress;
    private ViewGroup buttonContainer;
    private RecyclerView recyclerView;

    private RemindSharingListAdapter adapter;

    private Long remindId;
    private String remindIdentifier;
    /**
     * Taken when the fragment is created and used as the default in parseData when the arguments
     * carry no organization id.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    private RemindDTO remindDTO;
    /**
     * shareMemberDTOS mirrors the server's current list and seeds the picker; updateMembers holds
     * the picker's selection until the update response clears it.
     */
    private List<ShareMemberDTO> shareMemberDTOS = new ArrayList<>();
    private List<ShareMemberDTO> updateMembers = new ArrayList<>();
    /**
     * targetUserId defaults to the logged-in user; a targetUserDetailId of null or 0 is treated by
     * toAdd as unknown and triggers a contact lookup first.
     */
    private Long targetUserId;
    private Long targetUserDetailId;

    /**
     * Returns an argument Bundle, not a fragment. Null values are left out, so parseData falls
     * back: a missing remindId or targetUserDetailId reads back as 0.
     */
    public static Bundle newInstance(Long remindId, String remindIdentifier, Long organizationId, Long targetUserId, Long targetUserDetailId) {
        Bundle bundle = new Bundle();
        if(remindId != null) bundle.putLong("remindId", remindId);
        if(remindIdentifier != null) bundle.putString("remindIdentifier", remindIdentifier);
        if(organizationId != null)bundle.putLong("organizationId", organizationId);
        if(targetUserId != null)bundle.putLong("targetUserId", targetUserId);
        if(targetUserDetailId != null)bundle.putLong("targetUserDetailId", targetUserDetailId);

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remind_sharing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseData must run first because the request uses its ids, and initViews must precede
        // getDetailRequest because that call uses uiProgress, which initViews creates.
        parseData();
        initViews();
        getDetailRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_CHOOSE_MEMBER){
                // The selection is read from ListUtils' static list rather than from the result
                // Intent.
                List<OAContactsSelected> oaContactsSelecteds = ListUtils.selectedStaticList;

                if(updateMembers == null) updateMembers = new ArrayList<>();
                // Clearing keeps an earlier selection from leaking in; the update replaces the
                // whole shared list with exactly what the picker returned.
                updateMembers.clear();

                for (OAContactsSelected oaContactsSelected : oaContactsSelecteds) {
                    // Entries without a member detail cannot supply user or source ids, so they
                    // are dropped.
                    if(oaContactsSelected.getDetailDTO() == null) continue;
                    ShareMemberDTO shareMemberDTO = new ShareMemberDTO();
                    shareMemberDTO.setUserId(oaContactsSelected.getDetailDTO().getTargetId());
                    shareMemberDTO.setContactAvatar(oaContactsSelected.getDetailDTO().getAvatar());
                    shareMemberDTO.setSourceId(oaContactsSelected.getDetailDTO().getDetailId());
                    shareMemberDTO.setSourceName(oaContactsSelected.getDetailDTO().getContactName());
                    updateMembers.add(shareMemberDTO);
                }

                // An empty selection still sends an update, with an empty member list.
                updateRemindSharedMembersRequest();
            }
        }
    }

    private void parseData(){
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle arguments = getArguments();
        if(arguments == null) return;
        // getLong without a default returns 0 when the key is absent.
        remindId = arguments.getLong("remindId");
        remindIdentifier = arguments.getString("remindIdentifier");
        // Keeps the WorkbenchHelper organization when no organization id was passed.
        organizationId = arguments.getLong("organizationId", organizationId);
        targetUserId = arguments.getLong("targetUserId", targetUserId);
        // Absent key gives 0, which toAdd handles the same as null.
        targetUserDetailId = arguments.getLong("targetUserDetailId");
    }

    private void initViews(){

        setTitle("受邀人");

        // The empty state's action opens the add flow, while error and network-blocked states
        // retry the detail load.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                toAdd();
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
        uiProgress.attach((ViewGroup)findViewById(R.id.layout_container), findViewById(R.id.layout_content));

        buttonContainer = (ViewGroup) findViewById(R.id.button_container);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds an 8dp gap above the first row only; other rows get no extra offset from this
        // decoration.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.set(0, DensityUtils.dp2px(getContext(), 8), 0, 0);
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl), false));

        adapter = new RemindSharingListAdapter();
        adapter.setCallback(new RemindSharingListAdapter.Callback() {
            @Override
            public void onItemClick(ShareMemberDTO shareMemberDTO) {
                if(shareMemberDTO == null) return;
                Long userId = shareMemberDTO.getUserId();
                if(userId != null) {
                    // Tapping the current user's own entry opens the profile editor; any other
                    // user opens organization contact info.
                    if (userId == LocalPreferences.getUid(getContext())) {
                        MyProfileEditorActivity.actionActivity(getContext());
                        return;
                    }
                    ContactInfoFragment.newInstanceByOrganizationUser(getContext(), userId, organizationId, null);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_modify).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                toAdd();
            }
        });
    }

    /**
     * The picker needs the current user's detail id for its preselected self entry, so an unknown
     * id is looked up first and addMembers runs from that response.
     */
    private void toAdd(){
        if(targetUserDetailId == null || targetUserDetailId == 0){
            findArchivesContact();
        } else {
            addMembers();
        }
    }

    /**
     * Builds the picker's preselection: the current user first with status 2, then every existing
     * member with status 1, all tagged with this organization.
     */
    private void addMembers(){
        List<OAContactsSelected> preprocessList = new ArrayList<>();
        OrganizationMemberDetailDTO self = new OrganizationMemberDetailDTO();
        self.setTargetId(targetUserId);
        self.setDetailId(targetUserDetailId);
        self.setTopOrganizationId(organizationId);
        OAContactsSelected selfSelected = new OAContactsSelected(self);
        // The self entry gets the current time T.
        selfSelected.setCreateTimes(System.currentTimeMillis());
        selfSelected.setSelectStatus(2);
        preprocessList.add(selfSelected);

        for (int i = 0; shareMemberDTOS != null && i < shareMemberDTOS.size(); i++) {
            ShareMemberDTO shareMemberDTO = shareMemberDTOS.get(i);
            OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
            detailDTO.setTargetId(shareMemberDTO.getUserId());
            detailDTO.setDetailId(shareMemberDTO.getSourceId());
            detailDTO.setContactName(shareMemberDTO.getSourceName());
            detailDTO.setTopOrganizationId(organizationId);

            OAContactsSelected oaContactsSelected = new OAContactsSelected(detailDTO);
            // Adding the index gives members distinct, increasing times in list order: with three
            // members at time T they get T, T+1 and T+2.
            oaContactsSelected.setCreateTimes(System.currentTimeMillis() + i);
            oaContactsSelected.setSelectStatus(1);
            preprocessList.add(oaContactsSelected);
        }

        OAContactsSelectParamenter oaContactsSelectParamenter = new OAContactsSelectParamenter();
        // Falls back to the workbench organization when organizationId is null.
        oaContactsSelectParamenter.setOrganizationId(organizationId == null ? WorkbenchHelper.getOrgId() : organizationId);
        oaContactsSelectParamenter.setSelectType(2);
        oaContactsSelectParamenter.setPreprocessList(preprocessList);
        oaContactsSelectParamenter.setCanChooseUnSignup(false);
        oaContactsSelectParamenter.setMode(1);
        oaContactsSelectParamenter.setRequestCode(REQUEST_CODE_CHOOSE_MEMBER);
        oaContactsSelectParamenter.setTitle("受邀人");

        OAContactsSelectActivity.actionActivityForResult(this, oaContactsSelectParamenter);
    }

    /**
     * Sends the full pending list as the remind's shared members, keyed by remind id and
     * identifier, with the organization as owner.
     */
    private void updateRemindSharedMembersRequest(){
        UpdateRemindSharedMembersCommand cmd = new UpdateRemindSharedMembersCommand();
        cmd.setOwnerId(organizationId);
        cmd.setRemindId(remindId);
        cmd.setRemindIdentifier(remindIdentifier);
        cmd.setShareToMembers(updateMembers);

        UpdateRemindSharedMembersRequest updateRemindSharedMembersRequest = new UpdateRemindSharedMembersRequest(getContext(), cmd);
        updateRemindSharedMembersRequest.setId(REST_UPDATE_SHARED_MEMBERS);
        updateRemindSharedMembersRequest.setRestCallback(this);
        executeRequest(updateRemindSharedMembersRequest.call());
    }

    /**
     * Looks up the current user's archives contact in this organization; onRestComplete stores its
     * ids and continues to addMembers.
     */
    private void findArchivesContact(){
        FindArchivesContactCommand command = new FindArchivesContactCommand();
        command.setOrganizationId(organizationId);
        command.setUserId(targetUserId);
        FindArchivesContactRequest request = new FindArchivesContactRequest(getContext(), command);
        request.setId(REST_FIND_ARCHIVES_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getDetailRequest(){
        // Switches the page to its loading state before the request starts; the response or a
        // failure replaces it.
        uiProgress.loading();

        GetRemindCommand getRemindCommand = new GetRemindCommand();
        getRemindCommand.setId(remindId);
        getRemindCommand.setRemindIdentifier(remindIdentifier);
        getRemindCommand.setOwnerId(organizationId);
        GetRemindDetailRequest getDetailRequest = new GetRemindDetailRequest(getContext(), getRemindCommand);
        getDetailRequest.setId(REST_GET_DETAIL);
        getDetailRequest.setRestCallback(this);
        executeRequest(getDetailRequest.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Only the detail load shows its error in the page; for the other requests this returns
        // false and does not claim the error.
        switch (request.getId()){
            case REST_GET_DETAIL:
                uiProgress.error(-1, message, null);
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase responseBase) {
        switch (request.getId()){
            case REST_GET_DETAIL:
                GetRemindDetailRestResponse getRemindDetailRestResponse = (GetRemindDetailRestResponse)responseBase;
                remindDTO = getRemindDetailRestResponse.getResponse();
                if(remindDTO != null) {

                    // The modify button can only appear for own or trustee reminds, and even then
                    // it hides when the manage-user sharing flag is TRUE.
                    if (RemindUtils.isOwnSelfRemind(remindDTO) || RemindUtils.isTrusteeRemind(remindDTO)) {
                        if (TrueOrFalseFlag.fromCode(remindDTO.getRemindManageUserInfo().getSharingFlag()) == TrueOrFalseFlag.TRUE){
                            buttonContainer.setVisibility(View.GONE);
                        } else {
                            buttonContainer.setVisibility(View.VISIBLE);
                        }
                    }else{
                        buttonContainer.setVisibility(View.GONE);
                    }

                    // Replaces the field with the server list, which may be null; addMembers
                    // iterates shareMemberDTOS and skips a null list.
                    shareMemberDTOS = remindDTO.getShareToMembers();
                    adapter.setShareMemberDTOS(shareMemberDTOS);
                    if(CollectionUtils.isNotEmpty(shareMemberDTOS)){
                        uiProgress.loadingSuccess();
                    } else {
                        uiProgress.loadingSuccessButEmpty(-1, "暂无受邀人", "添加");
                    }
                } else {
                    // A null remind falls back to the progress view's default empty state.
                    uiProgress.loadingSuccessButEmpty();
                }
                return true;
            case REST_FIND_ARCHIVES_CONTACT:
                FindArchivesContactRestResponse findArchivesContactRestResponse = (FindArchivesContactRestResponse) responseBase;
                ArchivesContactDTO response = findArchivesContactRestResponse.getResponse();
                // With no contact found the picker is not opened and nothing is shown to the user.
                if(response != null){
                    targetUserId = response.getTargetId();
                    targetUserDetailId = response.getDetailId();
                    addMembers();
                }
                return true;
            case REST_UPDATE_SHARED_MEMBERS:
                UpdateRemindSharedMembersRestResponse updateRemindSharedMembersRestResponse = (UpdateRemindSharedMembersRestResponse)responseBase;
                remindDTO = updateRemindSharedMembersRestResponse.getResponse();
                // The pending selection is cleared whenever the update completes, even if no
                // remind comes back.
                if(updateMembers != null) updateMembers.clear();
                // A null remind leaves the previously shown list and state untouched.
                if(remindDTO != null){
                    shareMemberDTOS = remindDTO.getShareToMembers();
                    adapter.setShareMemberDTOS(shareMemberDTOS);
                    // A non-empty result refreshes the adapter and switches the progress view to
                    // its content.
                    if(CollectionUtils.isEmpty(shareMemberDTOS)){
                        uiProgress.loadingSuccessButEmpty(-1, "暂无受邀人", "添加");
                    } else {
                        uiProgress.loadingSuccess();
                    }
                }
                return true;
        }
        // Other request ids are also reported as handled.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // The detail load reports through the page's progress view, while the lookup and update
        // requests use the blocking progress shown while running and hidden when done or quit.
        switch (request.getId()) {
            case REST_GET_DETAIL:
                switch (restState) {
                    case RUNNING:
                        break;
                    case DONE:
                        break;
                    case QUIT:
                        // A quit request shows the no-network state when the device is offline,
                        // otherwise the network-blocked state, whose retry reloads the detail.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                            return;
                        }
                        uiProgress.networkblocked();
                        return;
                }
                break;
            case REST_UPDATE_SHARED_MEMBERS:
            case REST_FIND_ARCHIVES_CONTACT:
                switch (restState) {
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
        }
    }
}
