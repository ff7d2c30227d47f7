/*
 * Shows one level of an organization tree as a list of departments and lets the user pick one. The
 * arguments built by newInstant are read in onViewCreated, before initData loads the child list
 * from OrganizationCache, because the query needs both ids. Each row's checked state comes from a
 * path kept in LocalPreferences. Entering a sub-department asks the hosting
 * DepartmentChooseActivity to add another fragment. Tapping a row saves its path and id, then
 * finishes the activity with that id as the result.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

public class DepartmentChooseFragment extends BaseFragment {
  private static final String TAG = DepartmentChooseFragment.class.getSimpleName();

  private View mView;

  private long mOrganizationParentId;//父机构ID
  private long mOrganizationId;//当前机构ID

  private List<OrganizationDTO> mOrganizationDTOList;

  private RecyclerView mRecyclerView;

  /**
   * Reports zero items while mOrganizationDTOList is still null, so the list can be attached in
   * initViews before initData fills it.
   */
  private RecyclerView.Adapter mMyAdapter = new RecyclerView.Adapter() {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(getContext()).inflate(R.layout.item_department_choose, null);
      return new MyViewHolder(view, getActivity());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((MyViewHolder)holder).bindData(this, mOrganizationDTOList.get(position));
    }

    @Override
    public int getItemCount() {
      return mOrganizationDTOList == null ? 0 : mOrganizationDTOList.size();
    }
  };

  /**
   * 传入父机构ID，以及当前机构
   */
  public static BaseFragment newInstant(long parentId, long organizationId) {
    BaseFragment fragment = new DepartmentChooseFragment();
    Bundle bundle = new Bundle();
    // The parent id goes under ContactConstants.KEY_ORGANIZATION_ID and the current id under the
    // literal "organizationId", and parseArguemtn reads back with the same two keys.
    bundle.putLong(ContactConstants.KEY_ORGANIZATION_ID, parentId);
    bundle.putLong("organizationId", organizationId);
    fragment.setArguments(bundle);
    return fragment;
  }

  private static class MyViewHolder extends RecyclerView.ViewHolder {
    private Activity activity;

    private CheckBox mCheckBox;
    private TextView tvDepartmentName;
    private TextView tvIsCheckedDepartments;
    private LinearLayout linearEnterSubDepartments;
    private TextView tvEnterSubDepartments;

    public MyViewHolder(View itemView, Activity activity) {
      super(itemView);
      this.activity = activity;
      mCheckBox = itemView.findViewById(R.id.cb_checkbox);
      tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
      tvIsCheckedDepartments = itemView.findViewById(R.id.tv_is_checked_departments);
      linearEnterSubDepartments = itemView.findViewById(R.id.linear_enter_sub_departments);
      tvEnterSubDepartments = itemView.findViewById(R.id.tv_enter_sub_departments);

    }

    /**
     * The saved path is read again on every bind, so rows rebound after a tap show the newly saved
     * selection.
     */
    public void bindData(RecyclerView.Adapter adapter, OrganizationDTO organizationDTO) {
      tvDepartmentName.setText(organizationDTO.getName());
      String path = LocalPreferences.getString(activity, "department_organization_path", "");
      Long id = organizationDTO.getId();
      // The checks run in order: a match in the first checks the box; otherwise a match in the
      // second leaves it unchecked but shows the tv_is_checked_departments label; otherwise both
      // stay cleared.
      if (ContactsUtil.isEndDepartmentId(path, id)) {
        mCheckBox.setChecked(true);
        tvIsCheckedDepartments.setVisibility(View.GONE);
      } else if (ContactsUtil.isContainsDepartmentId(path, id)) {
        mCheckBox.setChecked(false);
        tvIsCheckedDepartments.setVisibility(View.VISIBLE);
      } else {
        mCheckBox.setChecked(false);
        tvIsCheckedDepartments.setVisibility(View.GONE);
      }

      // The enter-sub-departments control shows only when the department has at least one child; a
      // null or empty child list hides it.
      if (organizationDTO.getChildrens() != null && organizationDTO.getChildrens().size() > 0) {
        linearEnterSubDepartments.setVisibility(View.VISIBLE);
      } else {
        linearEnterSubDepartments.setVisibility(View.GONE);
      }

      linearEnterSubDepartments.setOnClickListener(new MildClickListener() {
        @Override
        public void onMildClick(View v) {
          // The cast requires the holder to have been created inside a DepartmentChooseActivity;
          // any other host would throw ClassCastException here.
          DepartmentChooseActivity activity = (DepartmentChooseActivity)MyViewHolder.this.activity;
          activity.addFragment(organizationDTO.getId());
        }
      });

      itemView.setOnClickListener(new MildClickListener() {
        @Override
        public void onMildClick(View v) {
          mCheckBox.setChecked(true);

          // Path and id are saved before notifyDataSetChanged so that the rebinding rows read the
          // new selection.
          LocalPreferences.saveString(activity, "department_organization_path", organizationDTO.getPath());
          LocalPreferences.saveLong(activity, "department_organization_id", id);
          adapter.notifyDataSetChanged();

          Intent intent = new Intent();

          // The id is read back from the key just written, so the result extra carries this row's
          // id under ContactConstants.KEY_ORGANIZATION_ID.
          long orgId = LocalPreferences.getLong(activity, "department_organization_id", 0L);
          intent.putExtra(ContactConstants.KEY_ORGANIZATION_ID, orgId);

          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        }
      });
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mView = inflater.inflate(R.layout.fragment_department_choose, null);
    return mView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    parseArguemtn();

    initViews();
    intiListener();
    initData();
  }

  private void parseArguemtn() {
    Bundle bundle = getArguments();
    // With no arguments both ids stay 0, so initData queries with 0 and 0 and shows the generic
    // title.
    if (bundle == null) {
      return;
    }

    mOrganizationParentId = bundle.getLong(ContactConstants.KEY_ORGANIZATION_ID, 0L);
    // When "organizationId" is absent, WorkbenchHelper.getOrgId() is used as the current
    // organization.
    mOrganizationId = bundle.getLong("organizationId", WorkbenchHelper.getOrgId());
  }

  private void initViews() {
    mRecyclerView = findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mMyAdapter);
  }

  private void intiListener() {

  }

  private void initData() {
    mOrganizationDTOList = OrganizationCache.queryChildrens(getContext(), mOrganizationParentId, mOrganizationId);
    // A positive parent id titles the screen with that parent's name; for example, a parent id of
    // 0 gives the prompt "请选择部门" instead.
    if (mOrganizationParentId > 0) {
      OrganizationDTO organizationDTO = OrganizationCache.query(getContext(), mOrganizationParentId);
      setTitle(organizationDTO.getName());
    } else {
      setTitle("请选择部门");
    }

    mMyAdapter.notifyDataSetChanged();

  }

  @Override
  public void setTitle(String title) {
    // The title is set on the hosting activity, which must be a DepartmentChooseActivity.
    DepartmentChooseActivity activity = (DepartmentChooseActivity)getActivity();
    activity.setTitle(title);
  }

}
