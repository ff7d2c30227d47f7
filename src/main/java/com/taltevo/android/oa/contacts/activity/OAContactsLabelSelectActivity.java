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
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.LabelGroupDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks labels of the organization from the cached labels, grouped by label group (a group row
 * folds or unfolds its labels). Single select returns the tapped label at once; multi select
 * toggles labels up to the limit and returns them on confirm, through ListUtils.selectedStaticList
 * with RESULT_OK.
 */
public class OAContactsLabelSelectActivity extends BaseFragmentActivity {

    /**
     * Hands the preselection from actionActivityForResult to onCreate, which reads it once and
     * clears it. It holds nothing outside that gap.
     */
    private static List<OAContactsSelected> sPreprocessList;

    private long mOrganizationId;
    private int mSelectType;
    private int mMaxCount;
    private OAContactsLabelSelectAdapter mAdapter;
    private TextView mTvSure;
    /**
     * Selected labels by label id, in insertion order: preselected ones first, then picks. The
     * result keeps this order. A second entry with the same id replaces the first.
     */
    private final Map<Long, OAContactsSelected> mSelected = new LinkedHashMap<>();
    /** Ids that came in preselected; ADD_MODE leaves them out of the result. */
    private final java.util.Set<Long> mPreselectedIds = new java.util.HashSet<>();
    private int mMode;
    /**
     * Every group row followed by its labels, in group order. showList relies on labels coming
     * right after their group row.
     */
    private final List<OAContactsSelectLabel> mAll = new ArrayList<>();

    /**
     * The preselection goes through the static field, not the intent; only plain values travel as
     * extras.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        sPreprocessList = paramenter.getPreprocessList();
        Intent intent = new Intent(activity, OAContactsLabelSelectActivity.class);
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
        setContentView(R.layout.activity_oa_contacts_label_select);
        Intent intent = getIntent();
        mOrganizationId = intent.getLongExtra("organizationId", WorkbenchHelper.getOrgId());
        mSelectType = intent.getIntExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, OAContactsConstants.OA_CONTACTS_TYPE_SINGLE_SELECT);
        // No limit extra means no limit.
        mMaxCount = intent.getIntExtra(OAContactsConstants.MAX_LIMIT_COUNT, Integer.MAX_VALUE);
        mMode = intent.getIntExtra(OAContactsConstants.MODE, OAContactsSelectParamenter.ADD_MODE);
        String title = intent.getStringExtra(OAContactsConstants.TITLE);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.oa_contacts_select_label_title) : title);
        // Only label entries with an id are taken and other kinds are ignored, so a mixed list can
        // come in.
        if (sPreprocessList != null) {
            for (OAContactsSelected selected : sPreprocessList) {
                OAContactsSelectLabel label = selected.getLabel();
                if (selected.getType() == OAContactsSelected.ITEM_TYPE_LABEL && label != null && label.getLabelDTO() != null
                        && label.getLabelDTO().getId() != null) {
                    mSelected.put(label.getLabelDTO().getId(), selected);
                    mPreselectedIds.add(label.getLabelDTO().getId());
                }
            }
        }
        // Cleared once read, so a start that doesn't go through actionActivityForResult finds no
        // list.
        sPreprocessList = null;

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        // Only multi select needs the confirm bar, since single select finishes on the tap.
        findViewById(R.id.ll_bottom).setVisibility(mSelectType == OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsLabelSelectAdapter(mSelectType);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OAContactsLabelSelectAdapter.OnItemClickListener() {
            @Override
            public void onCheckClick(OAContactsSelectLabel bean) {
                onLabelTap(bean);
            }

            @Override
            public void onItemClick(OAContactsSelectLabel bean) {
                if (bean.getType() == OAContactsSelectLabel.ITEM_TYPE_GRAOUP) {
                    // The fold state lives on the group row in mAll, so showList only has to
                    // filter again.
                    bean.setExpand(!bean.isExpand());
                    showList();
                } else {
                    onLabelTap(bean);
                }
            }
        });
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finishWithResult();
            }
        });
        buildList();
        showList();
    }

    /** Groups the cached labels by their group, in the order the groups first appear. */
    private void buildList() {
        List<LabelDTO> labels = OAContactLabelCache.queryAll(this, mOrganizationId);
        Map<String, List<LabelDTO>> groups = new LinkedHashMap<>();
        if (labels != null) {
            for (LabelDTO label : labels) {
                // Labels without a group name all share the "" group, which gets its own group
                // row.
                String group = label.getLabelGroupName() == null ? "" : label.getLabelGroupName();
                List<LabelDTO> list = groups.get(group);
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(group, list);
                }
                list.add(label);
            }
        }
        for (Map.Entry<String, List<LabelDTO>> e : groups.entrySet()) {
            LabelGroupDTO groupDTO = new LabelGroupDTO();
            groupDTO.setName(e.getKey());
            groupDTO.setLabels(e.getValue());
            OAContactsSelectLabel group = new OAContactsSelectLabel(groupDTO);
            // Groups start unfolded, so every label shows at first.
            group.setExpand(true);
            group.setSelectType(mSelectType);
            mAll.add(group);
            for (LabelDTO label : e.getValue()) {
                OAContactsSelectLabel item = new OAContactsSelectLabel(label);
                item.setSelectType(mSelectType);
                OAContactsSelected selected = label.getId() == null ? null : mSelected.get(label.getId());
                // A preselected label stays locked if it came locked. Any other preselected status
                // shows as selected and editable.
                item.setSelectStatus(selected == null ? OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT
                        : (selected.getSelectStatus() == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT
                        ? OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT : OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT));
                mAll.add(item);
            }
        }
    }

    /** The groups, and the labels of the unfolded groups. */
    private void showList() {
        List<OAContactsSelectLabel> visible = new ArrayList<>();
        // Each group row sets this before its labels. The true start only matters for labels ahead
        // of any group row, which buildList never makes.
        boolean expanded = true;
        for (OAContactsSelectLabel item : mAll) {
            if (item.getType() == OAContactsSelectLabel.ITEM_TYPE_GRAOUP) {
                expanded = item.isExpand();
                visible.add(item);
            } else if (expanded) {
                visible.add(item);
            }
        }
        mAdapter.setList(visible);
        updateBottom();
    }

    private void onLabelTap(OAContactsSelectLabel item) {
        LabelDTO label = item.getLabelDTO();
        int status = item.getSelectStatus();
        // Locked labels, selected or not, and labels without an id don't react to taps.
        if (label == null || label.getId() == null || status == OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT
                || status == OAContactsConstants.ITEM_STATUS_NOT_SELECTED_NOT_EDIT) {
            return;
        }
        if (mSelectType != OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT) {
            // Single select drops every other pick, preselected ones included, and returns at
            // once. In ADD_MODE a label that came preselected is left out of the result, so
            // tapping it returns an empty list.
            mSelected.clear();
            OAContactsSelected selected = new OAContactsSelected(item);
            selected.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(label.getId(), selected);
            finishWithResult();
            return;
        }
        if (status == OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT) {
            item.setSelectStatus(OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT);
            mSelected.remove(label.getId());
        } else {
            // The limit counts every selected label, preselected and locked ones too. With a limit
            // of 5 and 2 preselected, 3 more can be picked.
            if (mSelected.size() >= mMaxCount) {
                ToastManager.show(this, String.format("最多可选%1$d个", mMaxCount));
                return;
            }
            item.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            OAContactsSelected selected = new OAContactsSelected(item);
            selected.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            mSelected.put(label.getId(), selected);
        }
        // The tapped row's position in the visible list isn't known here, so the whole list
        // redraws.
        mAdapter.notifyDataSetChanged();
        updateBottom();
    }

    private void updateBottom() {
        int count = mSelected.size();
        // The count includes preselected labels, even those ADD_MODE leaves out of the result.
        String sure = count > 0 ? getString(R.string.oa_contacts_sure_count, count) : getString(R.string.oa_contacts_sure);
        mTvSure.setText(sure);
    }

    /** SET_MODE returns the whole selection, ADD_MODE only what was picked here. */
    private void finishWithResult() {
        List<OAContactsSelected> result = new ArrayList<>();
        for (Map.Entry<Long, OAContactsSelected> e : mSelected.entrySet()) {
            // Entries keep the map's order.
            if (mMode == OAContactsSelectParamenter.SET_MODE || !mPreselectedIds.contains(e.getKey())) {
                result.add(e.getValue());
            }
        }
        // The result goes through the static list, not a result intent. The caller reads it on
        // RESULT_OK.
        ListUtils.selectedStaticList = result;
        setResult(RESULT_OK);
        finish();
    }
}
