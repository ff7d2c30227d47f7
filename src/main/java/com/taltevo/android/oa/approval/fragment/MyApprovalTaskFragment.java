package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.adapter.MyApprovalTaskFragmentPagerAdapter;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds three approval-task tabs, to-do, done and copied to me, sharing one organization id, and
 * puts the unread to-do count in the first tab's title.
 */
public class MyApprovalTaskFragment extends BaseFragment {
    private static final String TAG = MyApprovalTaskFragment.class.getSimpleName();

    private View mRoot;

    private MyApprovalTaskFragmentPagerAdapter mMyApprovalTaskFragmentPagerAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private long mOrganizationId = WorkbenchHelper.getOrgId();

    private ApprovalTaskFragment mFragmentTodo;
    private ApprovalTaskFragment mFragmentDone;
    private ApprovalTaskFragment mFragmentSupervisor;

    public static MyApprovalTaskFragment newInstance() {
        return new MyApprovalTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.activity_my_task, null);
        // Registered when the view is built and released in onDestroyView, as the title updates it
        // gets only touch the pager.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the requests tagged with this fragment's toString() when the view goes away.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        mTabLayout = (TabLayout) mRoot.findViewById(R.id.layout_tab);
        mViewPager = (ViewPager) mRoot.findViewById(R.id.view_pager);
    }

    private void initData() {
        int todoSignal = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            todoSignal = arguments.getInt("todoSignal", 0);
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
        }

        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);

        //FIXME: 构造 moduleId
        bundle.putLong("moduleId", 52000L);
        bundle.putByte("caseStatus", (byte) -1);
        bundle.putBoolean("needEvaluate", false);

        mFragmentTodo = ApprovalTaskFragment.newInstance(FlowCaseSearchType.TODO_LIST.getCode(), (byte) -1);
        Bundle todoArg = mFragmentTodo.getArguments();
        todoArg.putString("emptyHint", "暂无待审批");
        // putAll runs after newInstance's own arguments, so any key in both bundles takes the
        // shared value here.
        todoArg.putAll(bundle);

        mFragmentDone = ApprovalTaskFragment.newInstance(FlowCaseSearchType.DONE_LIST.getCode(), (byte) -1);
        Bundle doneArg = mFragmentDone.getArguments();
        doneArg.putString("emptyHint", "暂无已审批");
        doneArg.putAll(bundle);

        mFragmentSupervisor = ApprovalTaskFragment.newInstance(FlowCaseSearchType.SUPERVISOR.getCode(), (byte) -1);
        Bundle supervisorArg = mFragmentSupervisor.getArguments();
        supervisorArg.putString("emptyHint", "暂无抄送我");
        supervisorArg.putAll(bundle);

        mMyApprovalTaskFragmentPagerAdapter = new MyApprovalTaskFragmentPagerAdapter(getChildFragmentManager());
        mMyApprovalTaskFragmentPagerAdapter.addFragment("待审批", mFragmentTodo);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("已审批", mFragmentDone);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("抄送我", mFragmentSupervisor);

        // A limit of 2 keeps all three tabs loaded, so each child fragment stays alive while the
        // user swipes between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mMyApprovalTaskFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The count passed in is posted as an event, and this fragment's own handler sets it in
        // the to-do title; 0 or no argument leaves the plain title.
        if (todoSignal > 0) {
            ApprovalUnReadCountChangeEvent approvalUnReadCountChangeEvent = new ApprovalUnReadCountChangeEvent(0);
            approvalUnReadCountChangeEvent.setCount(todoSignal);
            EventBus.getDefault().post(approvalUnReadCountChangeEvent);
        }
    }
    public byte getSearchType() {
        Fragment fragment = mMyApprovalTaskFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof ApprovalTaskFragment) {
            return ((ApprovalTaskFragment) fragment).getSearchType();
        }
        // -1 is returned when the current page is not an ApprovalTaskFragment.
        return -1;
    }

    public void onRefresh() {
        int count = mMyApprovalTaskFragmentPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = mMyApprovalTaskFragmentPagerAdapter.getItem(i);
            if (fragment instanceof ApprovalTaskFragment) {
                ((ApprovalTaskFragment) fragment).onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        Integer count = event.getCount();
        int indexof = mMyApprovalTaskFragmentPagerAdapter.indexof(mFragmentTodo);
        // A null or non-positive count gives the plain title; larger counts are capped, so 1500
        // shows as "待审批•999".
        if (count != null && count > 0) {
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批•" + (count > 999 ? 999 : count), indexof);
        } else {
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批", indexof);
        }
        mMyApprovalTaskFragmentPagerAdapter.notifyDataSetChanged();
    }

}
