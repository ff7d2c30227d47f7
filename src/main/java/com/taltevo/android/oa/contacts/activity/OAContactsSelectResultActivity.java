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
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectResultParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a mixed selection of departments, labels and members: the picks so far, and one button
 * per kind the drink type allows (4 departments and labels, 5 departments and members, 6 labels and
 * members, 7 all) that opens that picker in multi select. Confirm returns the picks through
 * ListUtils.selectedStaticList with RESULT_OK.
 */
public class OAContactsSelectResultActivity extends BaseFragmentActivity {

    /**
     * Request codes of the three pickers. onActivityResult maps each one to the kind of pick it
     * replaces.
     */
    private static final int REQUEST_DEPARTMENT = 1;
    private static final int REQUEST_LABEL = 2;
    private static final int REQUEST_CONTACT = 3;

    /**
     * Hands the preselection to onCreate, which copies and clears it.
     */
    private static List<OAContactsSelected> sPreprocessList;

    private long mOrganizationId;
    private long mAppId;
    private final List<OAContactsSelected> mList = new ArrayList<>();
    private OAContactsMultiSelectedAdapter mAdapter;
    private TextView mTvSure;

    public static void actionActivityForResult(Activity activity, OAContactsSelectResultParamenter paramenter) {
        sPreprocessList = paramenter.getPreprocessList();
        Intent intent = new Intent(activity, OAContactsSelectResultActivity.class);
        intent.putExtra("organizationId", paramenter.getOrganizationId());
        intent.putExtra("appId", paramenter.getAppId());
        intent.putExtra(OAContactsConstants.TITLE, paramenter.getTitle());
        intent.putExtra(OAContactsConstants.OA_CONTACTS_DRINK_TYPE, paramenter.getDrinkType());
        intent.putExtra(OAContactsConstants.MODE, paramenter.getMode());
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_select_result);
        Intent intent = getIntent();
        // Passed on to the pickers as given, so a 0 here reaches them as 0 rather than as their
        // workbench default.
        mOrganizationId = intent.getLongExtra("organizationId", 0);
        mAppId = intent.getLongExtra("appId", 0);
        // Without a drink type all three buttons show.
        int drinkType = intent.getIntExtra(OAContactsConstants.OA_CONTACTS_DRINK_TYPE, 7);
        String title = intent.getStringExtra(OAContactsConstants.TITLE);
        // Without a title the screen keeps its own.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (sPreprocessList != null) {
            mList.addAll(sPreprocessList);
        }
        sPreprocessList = null;

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        TextView tvDepartment = (TextView) findViewById(R.id.tv_operate_1);
        TextView tvLabel = (TextView) findViewById(R.id.tv_operate_2);
        TextView tvContact = (TextView) findViewById(R.id.tv_operate_3);
        tvDepartment.setText(R.string.oa_contacts_add_department);
        tvLabel.setText(R.string.oa_contacts_add_label);
        tvContact.setText(R.string.oa_contacts_add_contact);
        tvDepartment.setVisibility(drinkType == 4 || drinkType == 5 || drinkType == 7 ? View.VISIBLE : View.GONE);
        tvLabel.setVisibility(drinkType == 4 || drinkType == 6 || drinkType == 7 ? View.VISIBLE : View.GONE);
        tvContact.setVisibility(drinkType == 5 || drinkType == 6 || drinkType == 7 ? View.VISIBLE : View.GONE);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsMultiSelectedAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setList(mList);
        mAdapter.setOnDeleteClickListener((selected, position) -> {
            int index = mList.indexOf(selected);
            // Locked picks can't be removed, and a pick no longer in the list is ignored.
            if (index > -1 && selected.getSelectStatus() != OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT) {
                mAdapter.itemRemoved(index);
                updateCount();
            }
        });
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setAppId(mAppId);
                paramenter.setSelectType(OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT);
                // The whole mixed list goes along as a copy. The label picker takes only the label
                // entries from it.
                paramenter.setPreprocessList(new ArrayList<>(mList));
                // the picker returns its whole kind, which replaces the picks of that kind here
                paramenter.setMode(OAContactsSelectParamenter.SET_MODE);
                if (v.getId() == R.id.tv_operate_1) {
                    paramenter.setRequestCode(REQUEST_DEPARTMENT);
                    OAContactsDepartmentSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                } else if (v.getId() == R.id.tv_operate_2) {
                    paramenter.setRequestCode(REQUEST_LABEL);
                    OAContactsLabelSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                } else {
                    paramenter.setRequestCode(REQUEST_CONTACT);
                    OAContactsSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                }
            }
        };
        tvDepartment.setOnClickListener(listener);
        tvLabel.setOnClickListener(listener);
        tvContact.setOnClickListener(listener);
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A copy, in the order shown.
                ListUtils.selectedStaticList = new ArrayList<>(mList);
                setResult(RESULT_OK);
                finish();
            }
        });
        updateCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        int type;
        switch (requestCode) {
            case REQUEST_DEPARTMENT:
                type = OAContactsSelected.ITEM_TYPE_DEPARTMENT;
                break;
            case REQUEST_LABEL:
                type = OAContactsSelected.ITEM_TYPE_LABEL;
                break;
            case REQUEST_CONTACT:
                type = OAContactsSelected.ITEM_TYPE_CONTACT;
                break;
            default:
                return;
        }
        // the picker returns the whole selection of its kind: it replaces the picks of that kind
        List<OAContactsSelected> kept = new ArrayList<>();
        for (OAContactsSelected selected : mList) {
            // Other kinds keep their order and the returned kind is appended after them, so that
            // kind moves to the end of the list.
            if (selected.getType() != type) {
                kept.add(selected);
            }
        }
        mList.clear();
        mList.addAll(kept);
        // With no static result the kind is left empty.
        if (ListUtils.selectedStaticList != null) {
            for (OAContactsSelected selected : ListUtils.selectedStaticList) {
                // Only entries of the requested kind are taken, and none the list already holds.
                if (selected.getType() == type && !mList.contains(selected)) {
                    mList.add(selected);
                }
            }
        }
        mAdapter.setList(mList);
        updateCount();
    }

    private void updateCount() {
        int count = mList.size();
        String sure = count > 0 ? getString(R.string.oa_contacts_sure_count, count) : getString(R.string.oa_contacts_sure);
        mTvSure.setText(sure);
    }
}
