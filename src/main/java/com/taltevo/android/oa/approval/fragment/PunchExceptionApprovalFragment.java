/*
 * Shows a punch-exception screen whose only action sends the user to the punch record screen for
 * an organization and closes the host activity. onViewCreated parses arguments, looks up views and
 * then wires listeners, so the button exists before its listener is set and the organization id is
 * settled before any click. The id starts from WorkbenchHelper and is replaced by an
 * "organizationId" argument when one is present. REST requests tagged with this fragment's
 * toString are cancelled when its view is destroyed.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public class PunchExceptionApprovalFragment extends BaseFragment {

    private FragmentActivity mActivity;
    private SubmitMaterialButton mSmbCommit;
    /**
     * Read once when the fragment object is created. parseArgument passes it as the getLong
     * default, so it survives when the bundle lacks the key.
     */
    private long mOrganizationId= WorkbenchHelper.getOrgId();

    public PunchExceptionApprovalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_exception_approval, null);
        setTitle("打卡异常");
        return view;
    }

    @Override
    public void onDestroyView() {
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here because the click listener later finishes this activity.
        mActivity = getActivity();
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initViews() {
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        mSmbCommit.setText("去日历申请");
        // Enabled right away: no data has to load before the user may continue.
        mSmbCommit.setEnabled(true);
    }

    private void initData() {

    }

    private void initListener() {

        mSmbCommit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes the resolved organization id and 0L to the record screen, then finishes
                // the host activity so going back does not return to this screen.
                PunchRecordActivity.actionActivity(getContext(),mOrganizationId,0L);
                mActivity.finish();
            }
        });
    }
}
