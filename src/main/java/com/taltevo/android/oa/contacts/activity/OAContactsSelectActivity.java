package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ContactOrderCollections;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks members of an organization from the cached organization tree, grouped by initial. Single
 * select (1) returns the tapped member at once; multi select (2) toggles members up to the limit
 * and returns them on confirm. Members without an account can't be picked unless allowed.
 * Preselected members come in as the parameter's preprocess list (or the static
 * ListUtils.contactsMultipleStaticList); locked ones (status 2, 3) stay as they are. The result
 * goes out through ListUtils.selectedStaticList with RESULT_OK: in SET_MODE the whole selection, in
 * ADD_MODE only the members picked here.
 */
public class OAContactsSelectActivity extends BaseFragmentActivity {

    /**
     * onActivityResult only takes results for this request code and passes over any other.
     */
    private static final int REQUEST_SEARCH = OAContactsConstants.REQUEST_CODE_OA_SEARCH_CONTACT_SELECTED;

    private long mOrganizationId;
    private long mAppId;
    private int mSelectType;
    private int mMaxCount;
    private boolean mCanChooseUnSignup;
    private OAContactSelectAdapter mAdapter;
    private TextView mTvSelectedCount;
    private TextView mTvSure;
    /** Picked members by detail id, in picking order. */
    private final Map<Long, OAContactsMultipleItem> mSelected = new LinkedHashMap<>();
    /** The members that came in preselected; ADD_MODE leaves them out of the result. */
    private final java.util.Set<Long> mPreselectedIds = new java.util.HashSet<>();
    private int mMode;

    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        // The preselection is converted to list items and parked in the static list. onCreate
        // reads and clears it, so it must be set right before the start.
        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(paramenter.getPreprocessList(), paramenter.getSelectType());
        activity.startActivityForResult(newIntent(activity, paramenter), paramenter.getRequestCode());
    }

    /**
     * Same as above, but the result goes to the fragment.
     */
    public static void actionActivityForResult(Fragment fragment, OAContactsSelectParamenter paramenter) {
        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(paramenter.getPreprocessList(), paramenter.getSelectType());
        fragment.startActivityForResult(newIntent(fragment.getContext(), paramenter), paramenter.getRequestCode());
    }

    private static Intent newIntent(android.content.Context context, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(context, OAContactsSelectActivity.class);
        intent.putExtra("organizationId", paramenter.getOrganizationId());
        intent.putExtra("appId", paramenter.getAppId());
        intent.putExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, paramenter.getSelectType());
        intent.putExtra(OAContactsConstants.MAX_LIMIT_COUNT, paramenter.getMaxSelectNum());
        intent.putExtra(OAContactsConstants.CAN_CHOOSE_UN_SIGNUP, paramenter.isCanChooseUnSignup());
        intent.putExtra(OAContactsConstants.TITLE, paramenter.getTitle());
        intent.putExtra(OAContactsConstants.MODE, paramenter.getMode());
        intent.putExtra(OAContactsConstants.REQUEST_CODE, paramenter.getRequestCode());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_select);
        Intent intent = getIntent();
        mOrganizationId = intent.getLongExtra("organizationId", WorkbenchHelper.getOrgId());
        // This is 0 when the caller sets no app id. It is only passed on to the search screen.
        mAppId = intent.getLongExtra("appId", 0);
        mSelectType = intent.getIntExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, OAContactsConstants.OA_CONTACTS_TYPE_SINGLE_SELECT);
        // No limit extra means no limit.
        mMaxCount = intent.getIntExtra(OAContactsConstants.MAX_LIMIT_COUNT, Integer.MAX_VALUE);
        mCanChooseUnSignup = intent.getBooleanExtra(OAContactsConstants.CAN_CHOOSE_UN_SIGNUP, false);
        mMode = intent.getIntExtra(OAContactsConstants.MODE, OAContactsSelectParamenter.ADD_MODE);
        String title = intent.getStringExtra(OAContactsConstants.TITLE);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.oa_contacts_select_title) : title);

        List<OAContactsMultipleItem> preselected = ListUtils.contactsMultipleStaticList;
        // Cleared right away, so a later start without a preselection doesn't inherit this one.
        ListUtils.contactsMultipleStaticList = null;
        if (preselected != null) {
            for (OAContactsMultipleItem item : preselected) {
                OrganizationMemberDetailDTO dto = item.getContactDTO();
                // Items without a detail id are dropped. For an id given twice the later item
                // wins.
                if (dto != null && dto.getDetailId() != null) {
                    // A status of 0 becomes selected and editable. Any other status, a locked one
                    // included, is kept as given.
                    if (item.getSelectStatus() == 0) {
                        item.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
                    }
                    mSelected.put(dto.getDetailId(), item);
                    // ADD_MODE leaves these out of the result even if they stay selected.
                    mPreselectedIds.add(dto.getDetailId());
                }
            }
        }

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        View bottom = findViewById(R.id.ll_bottom);
        bottom.setVisibility(mSelectType == OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactSelectAdapter(mSelectType);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OAContactSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsMultipleItem bean, int position) {
                onContactTap(bean, position);
            }

            @Override
            public void onNextClick(OAContactsMultipleItem bean, int position) {
            }

            @Override
            public void onMoreClick(OAContactsMultipleItem bean, int position) {
            }
        });
        findViewById(R.id.ll_search_bar).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                openSearch();
            }
        });
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finishWithResult();
            }
        });
        // This must run after mSelected is filled, as each row takes its status from it.
        loadMembers();
    }

    private void loadMembers() {
        List<OrganizationMemberDetailDTO> members = new ArrayList<>();
        OrganizationDTO root = OAOrganizationCache.query(this, mOrganizationId, mOrganizationId);
        if (root != null) {
            // Fills members from the whole tree, where a member can appear under several
            // departments.
            ListUtils.getOrganizationDTO(root, new ArrayList<>(), members);
        }
        // a member of several departments shows once
        Map<Long, OrganizationMemberDetailDTO> unique = new LinkedHashMap<>();
        for (OrganizationMemberDetailDTO member : members) {
            if (member != null && member.getDetailId() != null) {
                // For a repeated id the later DTO replaces the earlier but keeps the earlier one's
                // place. Only the sort below decides the final order.
                unique.put(member.getDetailId(), member);
            }
        }
        List<OrganizationMemberDetailDTO> sorted = new ArrayList<>(unique.values());
        // A header is added whenever the initial differs from the previous member's. Members with
        // the same initial must therefore end up adjacent, or a letter gets a second header.
        Collections.sort(sorted, new ContactOrderCollections());
        List<OAContactsMultipleItem> items = new ArrayList<>();
        String letter = null;
        for (OrganizationMemberDetailDTO member : sorted) {
            // An empty or missing initial files the member under "#".
            String initial = TextUtils.isEmpty(member.getInitial()) ? "#" : member.getInitial();
            if (!initial.equals(letter)) {
                letter = initial;
                items.add(new OAContactsMultipleItem(letter));
            }
            OAContactsMultipleItem item = new OAContactsMultipleItem(member);
            item.setSelectType(mSelectType);
            OAContactsMultipleItem picked = mSelected.get(member.getDetailId());
            if (picked != null) {
                // Only the status is copied. The row is a new item, not the one held in mSelected.
                item.setSelectStatus(picked.getSelectStatus());
            } else if (!mCanChooseUnSignup && !isRegistered(member)) {
                item.setSelectStatus(OAContactsConstants.ITEM_STATUS_NOT_SELECTED_NOT_EDIT);
            }
            items.add(item);
        }
        mAdapter.setData(items);
        mAdapter.notifyDataSetChanged();
        updateBottom();
    }

    private static boolean isRegistered(OrganizationMemberDetailDTO dto) {
        // A missing, zero or negative target id counts as having no account.
        return dto.getTargetId() != null && dto.getTargetId() > 0;
    }

    private void onContactTap(OAContactsMultipleItem item, int position) {
        OrganizationMemberDetailDTO dto = item.getContactDTO();
        if (dto == null) {
            return;
        }
        // This is checked before the status. A member without an account, preselected or not, only
        // gets the hint and can't be changed.
        if (!mCanChooseUnSignup && !isRegistered(dto)) {
            new AlertDialog.Builder(this).setMessage(R.string.contacts_unregister_hint)
                    .setPositiveButton(R.string.contacts_i_know, null).create().show();
            return;
        }
        int status = item.getSelectStatus();
        if (status == OAContactsConstants.ITEM_STATUS_NOT_SELECTED_NOT_EDIT || status == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT) {
            return;
        }
        // Single select drops every other pick, preselected ones included, and returns at once. In
        // ADD_MODE a member that came preselected is left out, so tapping one returns an empty
        // list.
        if (mSelectType != OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT) {
            mSelected.clear();
            item.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(dto.getDetailId(), item);
            finishWithResult();
            return;
        }
        if (status == OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT) {
            item.setSelectStatus(OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT);
            mSelected.remove(dto.getDetailId());
        } else {
            // The limit counts only editable picks, preselected editable ones included, while
            // locked members don't use it up. With a limit of 3 and 2 locked members, 3 more can
            // still be picked, 5 in all.
            if (editableCount() >= mMaxCount) {
                ToastManager.show(this, String.format("最多可选%1$d人", mMaxCount));
                return;
            }
            item.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(dto.getDetailId(), item);
        }
        // Only the tapped row changes, so only it redraws.
        mAdapter.notifyItemChanged(position);
        updateBottom();
    }

    /** The picks the user made here, not counting the locked ones. */
    private int editableCount() {
        int count = 0;
        for (OAContactsMultipleItem item : mSelected.values()) {
            if (item.getSelectStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT) {
                count++;
            }
        }
        return count;
    }

    private void updateBottom() {
        // Both counts include locked and preselected members.
        int count = mSelected.size();
        mTvSelectedCount.setText(getString(R.string.oa_contacts_selected_count, count));
        String sure = count > 0 ? getString(R.string.oa_contacts_sure_count, count) : getString(R.string.oa_contacts_sure);
        mTvSure.setText(sure);
    }

    private void openSearch() {
        // Editable picks go to the search screen as its preselection, and locked ones go
        // separately as uneditable.
        List<OAContactsSearchItem> selected = new ArrayList<>();
        List<OAContactsSearchItem> unEdit = new ArrayList<>();
        for (OAContactsMultipleItem item : mSelected.values()) {
            OAContactsSearchItem searchItem = new OAContactsSearchItem(item.getContactDTO());
            searchItem.setSelectStatus(item.getSelectStatus());
            searchItem.setSelectType(mSelectType);
            if (item.getSelectStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT) {
                unEdit.add(searchItem);
            } else {
                selected.add(searchItem);
            }
        }
        OAContactsSearchParamenter paramenter = new OAContactsSearchParamenter();
        paramenter.setOrganizationId(mOrganizationId);
        paramenter.setAppId(mAppId);
        paramenter.setSearchType(3);
        paramenter.setSelectType(mSelectType);
        paramenter.setMaxSelectNum(mMaxCount);
        paramenter.setCanChooseUnSignup(mCanChooseUnSignup);
        paramenter.setPreprocessList(selected);
        paramenter.setUnEditList(unEdit);
        paramenter.setRequestCode(REQUEST_SEARCH);
        OAContactsSearchActivity.actionActivityForResult(this, paramenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or another request leaves the selection as it was.
        if (requestCode != REQUEST_SEARCH || resultCode != RESULT_OK) {
            return;
        }
        // the search screen hands back the editable picks; the locked ones stay as they were
        Map<Long, OAContactsMultipleItem> locked = new LinkedHashMap<>();
        for (Map.Entry<Long, OAContactsMultipleItem> e : mSelected.entrySet()) {
            if (e.getValue().getSelectStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT) {
                locked.put(e.getKey(), e.getValue());
            }
        }
        // Editable picks are dropped and replaced by what the search returns.
        mSelected.clear();
        mSelected.putAll(locked);
        List<OAContactsSearchItem> result = ListUtils.contactsSearchStaticList;
        if (result != null) {
            for (OAContactsMultipleItem item : ListUtils.getMultipleItemSelectItemBySearchList(result)) {
                Long id = item.getContactDTO().getDetailId();
                // A returned member that is already locked stays locked, and a repeated id is
                // taken once.
                if (id != null && !mSelected.containsKey(id)) {
                    item.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
                    mSelected.put(id, item);
                }
            }
        }
        // Single select finishes as soon as the search gave a pick. With none it stays open.
        if (mSelectType != OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT && !mSelected.isEmpty()) {
            finishWithResult();
            return;
        }
        // Rebuilds the rows so their statuses match mSelected again.
        loadMembers();
    }

    /**
     * SET_MODE returns the whole selection; ADD_MODE (the default) only the members picked here,
     * as the caller adds them to what it has.
     */
    private void finishWithResult() {
        List<OAContactsSelected> result = new ArrayList<>();
        for (OAContactsMultipleItem item : mSelected.values()) {
            // Every item in mSelected has a contact DTO. onCreate and onContactTap leave out those
            // without one, and the search result is already read through it.
            if (mMode != OAContactsSelectParamenter.SET_MODE
                    && mPreselectedIds.contains(item.getContactDTO().getDetailId())) {
                continue;
            }
            OAContactsSelected selected = new OAContactsSelected(item.getContactDTO());
            selected.setSelectStatus(item.getSelectStatus());
            // The time is stamped when the result is built, not when the member was picked, so a
            // whole result shares nearly one time.
            selected.setCreateTimes(System.currentTimeMillis());
            result.add(selected);
        }
        ListUtils.selectedStaticList = result;
        setResult(RESULT_OK);
        finish();
    }
}
