package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsDepartmentSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks departments of an organization from the cached tree, one level at a time ("下级" opens the
 * next level, back returns to the one above). Single select returns the tapped department at once;
 * multi select toggles them up to the limit and returns them on confirm, through
 * ListUtils.selectedStaticList with RESULT_OK. Preselected departments come in as the parameter's
 * preprocess list.
 */
public class OAContactsDepartmentSelectActivity extends BaseFragmentActivity {

    /**
     * The preselected list is passed in this static, not as an extra. onCreate reads it once and
     * clears it, so only the launch that set it sees it.
     */
    private static List<OAContactsSelected> sPreprocessList;

    private long mOrganizationId;
    private int mSelectType;
    private int mMaxCount;
    private OAContactsDepartmentSelectAdapter mAdapter;
    private TextView mTvSure;
    /**
     * Holds the ids from the organization down to the level on screen; the last id is the shown
     * level. It is never empty after onCreate.
     */
    private final List<Long> mPath = new ArrayList<>();
    /**
     * Keyed by department id, so each department is held once. Insertion order is kept and becomes
     * the order of the result.
     */
    private final Map<Long, OAContactsSelected> mSelected = new LinkedHashMap<>();
    /** Ids that came in preselected; ADD_MODE leaves them out of the result. */
    private final java.util.Set<Long> mPreselectedIds = new java.util.HashSet<>();
    private int mMode;

    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        sPreprocessList = paramenter.getPreprocessList();
        Intent intent = new Intent(activity, OAContactsDepartmentSelectActivity.class);
        intent.putExtra("organizationId", paramenter.getOrganizationId());
        intent.putExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, paramenter.getSelectType());
        intent.putExtra(OAContactsConstants.MAX_LIMIT_COUNT, paramenter.getMaxSelectNum());
        intent.putExtra(OAContactsConstants.TITLE, paramenter.getTitle());
        intent.putExtra(OAContactsConstants.MODE, paramenter.getMode());
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_department_select);
        Intent intent = getIntent();
        // Without an id, the current workbench organization is used.
        mOrganizationId = intent.getLongExtra("organizationId", WorkbenchHelper.getOrgId());
        mSelectType = intent.getIntExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, OAContactsConstants.OA_CONTACTS_TYPE_SINGLE_SELECT);
        // With no limit given, the count is effectively unbounded.
        mMaxCount = intent.getIntExtra(OAContactsConstants.MAX_LIMIT_COUNT, Integer.MAX_VALUE);
        mMode = intent.getIntExtra(OAContactsConstants.MODE, OAContactsSelectParamenter.ADD_MODE);
        String title = intent.getStringExtra(OAContactsConstants.TITLE);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.oa_contacts_select_department_title) : title);
        if (sPreprocessList != null) {
            for (OAContactsSelected selected : sPreprocessList) {
                OrganizationDTO dto = selected.getOrganizationDTO();
                // Only department entries with an id are kept. Other preselected entries are
                // dropped and do not count toward the limit.
                if (selected.getType() == OAContactsSelected.ITEM_TYPE_DEPARTMENT && dto != null && dto.getId() != null) {
                    mSelected.put(dto.getId(), selected);
                    mPreselectedIds.add(dto.getId());
                }
            }
        }
        // Cleared so the static does not hold the list after this screen has read it.
        sPreprocessList = null;

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        findViewById(R.id.ll_bottom).setVisibility(mSelectType == OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsDepartmentSelectAdapter(mSelectType);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClikcListern(new OAContactsDepartmentSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsDepartmentSelectItem bean, int position) {
                onDepartmentTap(bean, position);
            }

            @Override
            public void onNextClick(OAContactsDepartmentSelectItem bean, int position) {
                OrganizationDTO dto = bean.getOrganizationDTO();
                if (dto != null && dto.getId() != null) {
                    mPath.add(dto.getId());
                    showLevel();
                }
            }
        });
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finishWithResult();
            }
        });
        // The root is pushed first, so showLevel always has a level and back at the root closes
        // the screen.
        mPath.add(mOrganizationId);
        showLevel();
    }

    private void showLevel() {
        long id = mPath.get(mPath.size() - 1);
        // A department missing from the cache shows an empty list.
        OrganizationDTO department = OAOrganizationCache.query(this, mOrganizationId, id);
        List<OAContactsDepartmentSelectItem> items = new ArrayList<>();
        if (department != null) {
            // Only at the root is the organization itself a row, so it can be picked along with
            // its children.
            if (mPath.size() == 1) {
                items.add(item(department));
            }
            if (department.getChildrens() != null) {
                for (OrganizationDTO child : department.getChildrens()) {
                    items.add(item(child));
                }
            }
        }
        mAdapter.setList(items);
        updateBottom();
    }

    private OAContactsDepartmentSelectItem item(OrganizationDTO dto) {
        OAContactsDepartmentSelectItem item = new OAContactsDepartmentSelectItem(dto);
        OAContactsSelected selected = dto.getId() == null ? null : mSelected.get(dto.getId());
        // An entry selected as not editable keeps that status and cannot be toggled. Any other
        // selected entry can be.
        item.setSelectedStatus(selected == null ? OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT
                : (selected.getSelectStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT
                ? OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT : OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT));
        return item;
    }

    private void onDepartmentTap(OAContactsDepartmentSelectItem item, int position) {
        OrganizationDTO dto = item.getOrganizationDTO();
        // Taps on entries without an id, or on locked entries, do nothing.
        if (dto == null || dto.getId() == null || item.getSelectedStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT
                || item.getSelectedStatus() == OAContactsConstants.ITEM_STATUS_NOT_SELECTED_NOT_EDIT) {
            return;
        }
        if (mSelectType != OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT) {
            // Single select replaces the whole selection and returns at once.
            mSelected.clear();
            OAContactsSelected selected = new OAContactsSelected(dto);
            selected.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(dto.getId(), selected);
            finishWithResult();
            return;
        }
        if (item.getSelectedStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT) {
            item.setSelectedStatus(OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT);
            mSelected.remove(dto.getId());
        } else {
            // The limit counts preselected entries too. For example, a limit of 5 with 3
            // preselected leaves 2 picks.
            if (mSelected.size() >= mMaxCount) {
                ToastManager.show(this, String.format("最多可选%1$d个", mMaxCount));
                return;
            }
            item.setSelectedStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            OAContactsSelected selected = new OAContactsSelected(dto);
            selected.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(dto.getId(), selected);
        }
        // Only the tapped row is redrawn. Other levels read mSelected again when shown.
        mAdapter.notifyItemChanged(position);
        updateBottom();
    }

    private void updateBottom() {
        int count = mSelected.size();
        // The count includes preselected entries.
        String sure = count > 0 ? getString(R.string.oa_contacts_sure_count, count) : getString(R.string.oa_contacts_sure);
        mTvSure.setText(sure);
    }

    @Override
    public void onBackPressed() {
        // Back moves up one level; only at the root does it leave the screen.
        if (mPath.size() > 1) {
            mPath.remove(mPath.size() - 1);
            showLevel();
            return;
        }
        super.onBackPressed();
    }

    /** SET_MODE returns the whole selection, ADD_MODE only what was picked here. */
    private void finishWithResult() {
        List<OAContactsSelected> result = new ArrayList<>();
        for (Map.Entry<Long, OAContactsSelected> e : mSelected.entrySet()) {
            // For example, with A preselected and B picked, ADD_MODE returns [B] and SET_MODE
            // returns [A, B]. A deselected entry is in neither result.
            if (mMode == OAContactsSelectParamenter.SET_MODE || !mPreselectedIds.contains(e.getKey())) {
                result.add(e.getValue());
            }
        }
        // The result goes through a static, not the Intent. The caller reads it on RESULT_OK.
        ListUtils.selectedStaticList = result;
        setResult(RESULT_OK);
        finish();
    }
}
