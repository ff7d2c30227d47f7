package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The full list of picks (ListUtils.selectedStaticList), where picks can be removed; confirm
 * returns the edited list through the same static list with RESULT_OK.
 */
public class OAContactsSelectedActivity extends BaseFragmentActivity {

    private OAContactsMultiSelectedAdapter mAdapter;
    private TextView mTvSure;

    public static void actionActivityForResult(Activity activity, long organizationId, int requestCode) {
        Intent intent = new Intent(activity, OAContactsSelectedActivity.class);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_selected);
        setTitle(getString(R.string.oa_contacts_selected_title));
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactsMultiSelectedAdapter();
        rvList.setAdapter(mAdapter);
        // The adapter works on a copy, so removals leave the static list untouched until confirm.
        // A null static list shows an empty page.
        List<OAContactsSelected> list = ListUtils.selectedStaticList == null
                ? new ArrayList<>() : new ArrayList<>(ListUtils.selectedStaticList);
        mAdapter.setList(list);
        mAdapter.setOnDeleteClickListener((selected, position) -> {
            List<OAContactsSelected> current = mAdapter.getList();
            // -1 means the row is already gone, for example after a quick second tap.
            int index = current.indexOf(selected);
            // Rows marked undeletable and rows with status 3 stay in the list; the tap is ignored.
            if (index > -1 && !selected.isUnDelete() && selected.getSelectStatus() != 3) {
                mAdapter.itemRemoved(index);
                updateCount();
            }
        });
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only confirm publishes the edited list. Leaving by back keeps the static list as
                // it was and sets no result.
                ListUtils.selectedStaticList = mAdapter.getList();
                setResult(RESULT_OK);
                finish();
            }
        });
        updateCount();
    }

    private void updateCount() {
        int count = mAdapter.getItemCount();
        // With no picks the button shows the plain label without a count.
        String sure = count > 0 ? getString(R.string.oa_contacts_sure_count, count) : getString(R.string.oa_contacts_sure);
        mTvSure.setText(sure);
    }
}
