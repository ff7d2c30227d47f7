/*
 * Demo screen with two text entries that open OA activities: the contacts picker demo and the
 * associates debug activity. After the view is created, initView looks up both views and
 * initListener attaches one shared MildClickListener that branches on the clicked view id.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.AssociatesDebugActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsDemoActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OADemoFragment extends BaseFragment {

    // 通讯录选择
    private TextView mTvContactsSelect;
    // OA 管理
    private TextView mTvOAAssociates;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // title
        setTitle("OA Demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, since the listener step dereferences the fields
        // initView fills.
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
    }

    private void initView() {
        mTvContactsSelect = findViewById(R.id.tv_oa_contacts_select);
        mTvOAAssociates = findViewById(R.id.tv_oa_associates);
    }

    private void initListener() {
        mTvContactsSelect.setOnClickListener(mildClickListener);
        mTvOAAssociates.setOnClickListener(mildClickListener);
    }

    /**
     * Created as a field when the fragment is constructed, so it already exists by the time
     * initListener runs in onViewCreated.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            // The ids checked here must match the two views initListener attaches this listener
            // to; any other id does nothing.
            if (id == R.id.tv_oa_contacts_select) {
                /**
                 * 通讯录多选，传递 organizationID 和 单选 groupID
                 */
                OAContactsDemoActivity.actionActivity(OADemoFragment.this.getContext(), WorkbenchHelper.getOrgId(), 0L);
            } else if (id == R.id.tv_oa_associates) {
                AssociatesDebugActivity.actionActivity(OADemoFragment.this.getContext());
            }
        }
    };
}
