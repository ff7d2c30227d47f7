package com.taltevo.android.oa.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.oa.contacts.activity.OAContactsListActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.utils.ContactOrderCollections;
import com.taltevo.android.oa.contacts.view.OAContactsModule;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One level of the enterprise contacts, read from the cached organization tree: the
 * sub-departments, on the top level also the user's labels, then the members grouped by their
 * initial. A department opens the next level, a member their card, a label its member list. The
 * page reloads when the activity reports a refreshed tree.
 */
public class OAContactsFragment extends BaseFragment {

    private static final String KEY_ORGANIZATION_ID = "organizationId";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_IS_ADMIN = "is_admin";
    private static final String KEY_DEPARTMENT_ID = "department_id";
    private static final String KEY_IS_TOP = "is_top_fragment";

    private long mOrganizationId;
    private long mAppId;
    private byte mIsAdmin;
    private long mDepartmentId;
    private boolean mIsTop;
    private OAContactsModule mModule;
    private String mWaterMark;

    public static Fragment newInstance(long organizationId, long appId, byte isAdmin, boolean isTop) {
        OAContactsFragment fragment = new OAContactsFragment();
        // On the top level the department is the organization itself, so the organization id is
        // also passed as the department id.
        fragment.setArguments(buildArguments(organizationId, appId, isAdmin, organizationId, isTop));
        return fragment;
    }

    /**
     * Opens the level of one department in its own screen.
     */
    public static void actionActivity(Activity activity, long organizationId, long appId, byte isAdmin,
                                      long departmentId, boolean isTop) {
        // Deeper levels open in their own screen with the same organization, app and admin values.
        FragmentLaunch.launch(activity, OAContactsFragment.class.getName(),
                buildArguments(organizationId, appId, isAdmin, departmentId, isTop));
    }

    private static Bundle buildArguments(long organizationId, long appId, byte isAdmin, long departmentId, boolean isTop) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        bundle.putLong(KEY_APP_ID, appId);
        bundle.putByte(KEY_IS_ADMIN, isAdmin);
        bundle.putLong(KEY_DEPARTMENT_ID, departmentId);
        bundle.putBoolean(KEY_IS_TOP, isTop);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_contacts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its Java default: ids 0 and not top.
        if (bundle != null) {
            mOrganizationId = bundle.getLong(KEY_ORGANIZATION_ID);
            mAppId = bundle.getLong(KEY_APP_ID);
            mIsAdmin = bundle.getByte(KEY_IS_ADMIN);
            // A missing department id falls back to the organization root, and a missing top flag
            // means the top level.
            mDepartmentId = bundle.getLong(KEY_DEPARTMENT_ID, mOrganizationId);
            mIsTop = bundle.getBoolean(KEY_IS_TOP, true);
        }
        FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_content);
        mModule = new OAContactsModule(getActivity(), ContactViewType.ENTERPRISECONTACT);
        flContent.addView(mModule.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mModule.setOnItemListener(new OAContactsModule.OnItemListener() {
            @Override
            public void onItemClick(OAContactsMultipleItem item) {
                onItemTap(item);
            }

            @Override
            public void onCallClick(OAContactsMultipleItem item) {
                OrganizationMemberDetailDTO dto = item.getContactDTO();
                // Calls only when the member has a contact token.
                if (dto != null && !TextUtils.isEmpty(dto.getContactToken())) {
                    DeviceUtils.call(getContext(), dto.getContactToken());
                }
            }
        });
        mModule.setOnSearchClickListener(v -> {
            OAContactsSearchParamenter paramenter = new OAContactsSearchParamenter();
            paramenter.setOrganizationId(mOrganizationId);
            paramenter.setAppId(mAppId);
            paramenter.setIsAdmin(mIsAdmin);
            // The search covers contacts (type 1) with single select (1). It is started from the
            // activity, so the result goes there.
            paramenter.setSearchType(1);
            paramenter.setSelectType(1);
            OAContactsSearchActivity.actionActivityForResult(getActivity(), paramenter);
        });
        mWaterMark = ContactHelper.getWaterMarkText(getContext());
        if (!TextUtils.isEmpty(mWaterMark)) {
            ContactHelper.setWaterMarkText(mWaterMark, mModule.getView());
        }
        // Registering twice makes EventBus throw, and this method runs again when the view is
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering together with the view keeps events from reaching a page whose module view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void loadData() {
        Context context = getContext();
        // A null context means the fragment is detached, so nothing is loaded.
        if (context == null) {
            return;
        }
        // Reads the cache only; there is no network call here. A missing department gives a page
        // with only labels on the top level, or an empty page below it.
        OrganizationDTO department = OAOrganizationCache.query(context, mOrganizationId, mDepartmentId);
        List<OAContactsMultipleItem> items = new ArrayList<>();
        if (department != null) {
            // The top level keeps the screen's own title; deeper levels show the department name.
            if (!mIsTop) {
                setTitle(department.getName());
            }
            List<OrganizationDTO> children = department.getChildrens();
            if (children != null) {
                for (OrganizationDTO child : children) {
                    items.add(new OAContactsMultipleItem(child));
                }
            }
        }
        // Labels appear only on the top level, between the departments and the members.
        if (mIsTop) {
            List<LabelDTO> labels = OAContactLabelCache.queryAll(context, mOrganizationId);
            if (labels != null) {
                for (LabelDTO label : labels) {
                    items.add(new OAContactsMultipleItem(label));
                }
            }
        }
        if (department != null && department.getMemberList() != null) {
            // Sorts a copy so the cached member list keeps its order.
            List<OrganizationMemberDetailDTO> members = new ArrayList<>(department.getMemberList());
            Collections.sort(members, new ContactOrderCollections());
            String letter = null;
            for (OrganizationMemberDetailDTO member : members) {
                // Members without an initial are grouped under "#". A letter row is added whenever
                // the initial changes, so this depends on the sort keeping equal initials
                // together. Example: initials A, A, B give rows A, m1, m2, B, m3.
                String initial = TextUtils.isEmpty(member.getInitial()) ? "#" : member.getInitial();
                if (!initial.equals(letter)) {
                    letter = initial;
                    items.add(new OAContactsMultipleItem(letter));
                }
                items.add(new OAContactsMultipleItem(member));
            }
        }
        // the row before a new section draws no divider
        for (int i = 0; i < items.size(); i++) {
            // Example: types 1, 1, 4, 5, 2, 2 hide the dividers at positions 1, 2, 3 and 5. A
            // letter row always hides its divider, because a contact follows it.
            boolean lastOfSection = i == items.size() - 1 || items.get(i + 1).getType() != items.get(i).getType();
            items.get(i).setHideDivide(lastOfSection);
        }
        mModule.setData(items, !mIsTop);
    }

    private void onItemTap(OAContactsMultipleItem item) {
        switch (item.getType()) {
            case OAContactsMultipleItem.TYPE_DEPARTMENT: {
                OrganizationDTO dto = item.getOrganizationDTO();
                // A department without an id cannot be opened.
                if (dto != null && dto.getId() != null) {
                    actionActivity(getActivity(), mOrganizationId, mAppId, mIsAdmin, dto.getId(), false);
                }
                break;
            }
            case OAContactsMultipleItem.TYPE_LABEL: {
                LabelDTO label = item.getLabelDTO();
                if (label != null) {
                    OAContactsListActivity.actionActivity(getContext(), mOrganizationId,
                            label.getName() == null ? "" : label.getName(), label.getMembers(), true);
                }
                break;
            }
            case OAContactsMultipleItem.TYPE_CONTACT: {
                OrganizationMemberDetailDTO dto = item.getContactDTO();
                if (dto == null) {
                    break;
                }
                Long detailId = dto.getDetailId();
                // A missing or non-positive detail id marks a member who has not registered, so a
                // hint is shown instead of the card.
                if (detailId != null && detailId > 0) {
                    ContactInfoFragment.newInstance(getContext(), dto.getTargetId(), detailId, mWaterMark, true, mOrganizationId);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create().show();
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSetChanged(OAContactNotifyDataSetChangedEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminEvent(OAContactAdminEvent event) {
        // A null flag is read as 0. The new value only applies to screens opened afterwards, such
        // as search and sub-departments.
        mIsAdmin = event.getIsAdmin() == null ? 0 : event.getIsAdmin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterMark(OAWaterMarkText event) {
        // Empty text is stored but leaves the current watermark on the view.
        mWaterMark = event.getWaterMark();
        if (!TextUtils.isEmpty(mWaterMark) && mModule != null) {
            ContactHelper.setWaterMarkText(mWaterMark, mModule.getView());
        }
    }
}
