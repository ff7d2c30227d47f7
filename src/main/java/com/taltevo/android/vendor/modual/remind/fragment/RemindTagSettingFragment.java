/*
 * Shows the remind tags (categories) of one target user in one organization as a list and lets the
 * user pick one or add a new one. Arguments built by newBundle are read in initData once the view
 * exists. initData marks the preselected id on the adapter and sends the list request, whose
 * callbacks switch the UiProgress state and fill the adapter. EventBus events that create, update
 * or delete a tag for the same target user trigger a reload. A picked tag goes to a host-supplied
 * Callback, or, when none is set, is posted as JSON in a SelectRemindCategoryEvent and the
 * activity finishes.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.remind.adapter.RemindCategorySettingAdapter;
import com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindTagEvent;
import com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindTagEvent;
import com.taltevo.android.vendor.modual.remind.event.SelectRemindCategoryEvent;
import com.taltevo.android.vendor.modual.remind.request.ListUserRemindTagsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListUserRemindTagsRestResponse;
import com.taltevo.rest.remind.command.ListUserRemindTagsCommand;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindTagSettingFragment extends BaseFragment implements RestCallback, UiProgress.Callback {
    private UiProgress mProgress;
    private FrameLayout mFlContainer;
    private RecyclerView mRvSettingList;
    private RemindCategorySettingAdapter adapter;
    private List<RemindTagsDTO> list;
    private Long targetUserId;
    /**
     * Starts as the workbench organization at construction time and is replaced in initData only
     * when the arguments carry an organizationId.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    /**
     * Primitive id of the preselected tag; it stays 0 when no selectedTypeId argument was given.
     */
    private long selectId;
    private Long remindId;
    private String remindIdentifier;
    /**
     * When set, a tapped tag is handed to it and the activity stays open. When null, the selection
     * is broadcast and the activity closes, so a host must set it before the first click.
     */
    private Callback callback;
    private DividerItemDecoration itemDecoration;

    public static RemindTagSettingFragment newInstance(Long organizationId, Long selectedTypeId, Long remindId, String remindIdentifier
            , Long targetUserId) {
        RemindTagSettingFragment fragment = new RemindTagSettingFragment();
        Bundle args = newBundle(organizationId, selectedTypeId, remindId, remindIdentifier, targetUserId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Each non-null value is stored under its key, and a null value leaves its key absent so that
     * initData falls back to its default. For example, a null targetUserId makes the list load for
     * the logged-in user.
     */
    public static Bundle newBundle(Long organizationId, Long selectedTypeId, Long remindId, String remindIdentifier
            , Long targetUserId) {
        Bundle args = new Bundle();
        if (targetUserId != null) {
            args.putLong("targetUserId", targetUserId);
        }
        if (organizationId != null) {
            args.putLong("organizationId", organizationId);
        }
        if (selectedTypeId != null) {
            args.putLong("selectedTypeId", selectedTypeId);
        }
        if (remindId != null) {
            args.putLong("remindId", remindId);
        }
        if (remindIdentifier != null) {
            args.putString("remindIdentifier", remindIdentifier);
        }
        return args;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrUpdateRemindTagEvent(CreateOrUpdateRemindTagEvent event) {
        // Only events for the user this list shows cause a reload; events with a null target user
        // are ignored. Long.equals compares values, not identity.
        if (event.getTargetUserId() != null && event.getTargetUserId().equals(targetUserId)) {
            listUserRemindTagsRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserRemindTagEvent(DeleteUserRemindTagEvent event) {
        if (event.getTargetUserId() != null && event.getTargetUserId().equals(targetUserId)) {
            listUserRemindTagsRequest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Subscribers are removed together with the view, so reloads that touch mProgress and the
        // adapter stop once the views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_remind_notice_setting,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits until here because initView looks up child views, which exist only after
        // onCreateView has returned.
        initialize();
    }

    /**
     * The order matters: initView creates the adapter and mProgress, which initListener and
     * initData use, and initData goes last because its request immediately calls
     * mProgress.loading().
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout)findViewById(R.id.fl_container);
        mRvSettingList = (RecyclerView) findViewById(R.id.rv_remind_setting_list);
        adapter = new RemindCategorySettingAdapter();
        mRvSettingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Later checks overwrite earlier offsets. With 5 items, position 0 gets 8dp top and 10dp
        // bottom, position 3 gets 10dp bottom, and position 4 gets 20dp bottom. With a single
        // item, position 0 is also the last one, so it ends with 0 top and 20dp bottom.
        mRvSettingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0,DensityUtils.dp2px(getContext(), 8f),0, DensityUtils.dp2px(getContext(),10f));
                }
                if (adapter.getItemCount() > 2 && position == adapter.getItemCount() - 2) {
                    outRect.set(0,0,0, DensityUtils.dp2px(getContext(),10f));
                }
                if (adapter.getItemCount() - 1 == position) {
                    outRect.set(0,0,0,DensityUtils.dp2px(getContext(), 20f));
                }
            }
        });

        itemDecoration = new DividerItemDecoration(getContext(), 1,
                ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl_c107), false);
        // Until data arrives only row 0 has no divider; onRestComplete also excludes the last row.
        itemDecoration.setExcludeDividerIndexs(0);
        mRvSettingList.addItemDecoration(itemDecoration);
        mRvSettingList.setAdapter(adapter);
        setTitle("分类");
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mRvSettingList);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new RemindCategorySettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RemindTagsDTO dto) {
                // The adapter highlights the tapped row before the selection is passed on, so the
                // highlight also shows when a host callback keeps this screen open.
                adapter.setSelectId(dto.getId());
                if (callback != null) {
                    callback.onSelected(dto.getId());
                } else {
                    // The tag is serialized with Gson so that subscribers receive it as a JSON
                    // string, and then the hosting activity closes.
                    EventBus.getDefault().post(new SelectRemindCategoryEvent(GsonHelper.newGson().toJson(dto)));
                    getActivity().finish();
                }
            }

            @Override
            public void onAddClick() {
                // Opens a full-screen panel to create a tag for the same organization and target
                // user. If that flow posts a CreateOrUpdateRemindTagEvent, the subscriber above
                // reloads this list.
                new PanelFullDialog.Builder(getActivity()).setHideStatusBar(false)
                        .setDraggable(false).setPanelFragmentBuilder(CreateRemindTagFragment.newBuilder(organizationId, 0L, targetUserId))
                        .show();
            }
        });
    }

    private void initData() {
        // The logged-in uid is the default target user, and getLong keeps it unless the arguments
        // contain targetUserId.
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle args = getArguments();
        if (args != null) {
            targetUserId = args.getLong("targetUserId", targetUserId);
            organizationId = args.getLong("organizationId", organizationId);
            selectId = args.getLong("selectedTypeId", 0L);
            remindId = args.getLong("remindId", 0);
            remindIdentifier = args.getString("remindIdentifier");
        }
        // The selection is set before the data loads so that the adapter can highlight the
        // matching row once setData runs.
        adapter.setSelectId(selectId);
        listUserRemindTagsRequest();
    }

    private void listUserRemindTagsRequest() {
        // The loading view appears only while nothing has been shown yet; reloads after events
        // keep the current rows visible.
        if (CollectionUtils.isEmpty(list)) {
            mProgress.loading();
        }
        ListUserRemindTagsCommand cmd = new ListUserRemindTagsCommand();
        cmd.setOwnerId(organizationId);
        cmd.setTargetId(targetUserId);
        ListUserRemindTagsRequest request = new ListUserRemindTagsRequest(getContext(), cmd);
        request.setRestCallback(this);
        // executeRequest sends the request, and its outcome returns through onRestComplete,
        // onRestError and onRestStateChanged on this fragment.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListUserRemindTagsRestResponse) {
            list = ((ListUserRemindTagsRestResponse) response).getResponse();
            // The first and last rows get no divider. For example, 4 tags exclude indexes 0 and 3.
            itemDecoration.setExcludeDividerIndexs(0, list.size() - 1);
            adapter.setData(list);
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // The QUIT state is split into two cases by the app's network check: no connection
                // shows the offline view, and otherwise the blocked view is shown.
                if(!TaltevoApp.getNetHelper().isConnected()){
                    mProgress.networkNo();
                }else {
                    mProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each retry hook repeats the same list request with the current organization and target user.
     */
    @Override
    public void todoAfterEmpty() {
        listUserRemindTagsRequest();
    }

    @Override
    public void todoAfterError() {
        listUserRemindTagsRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listUserRemindTagsRequest();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the id of the tapped tag instead of the default broadcast-and-finish behaviour.
     */
    public interface Callback {
        void onSelected(Long id);
    }

}
