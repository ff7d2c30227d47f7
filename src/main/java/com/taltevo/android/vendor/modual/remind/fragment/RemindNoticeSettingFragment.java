/*
 * Shows the list of reminder notice types fetched from the server and lets the user pick one, with
 * the current choice highlighted. Setup runs in a fixed order: views and adapter first, then the
 * click listener, then the arguments and the first request, whose result fills the adapter while
 * UiProgress shows loading, error or network states over the list. A pick goes to a registered
 * Callback when there is one; otherwise it is posted as a SelectRemindNoticeEvent carrying the
 * item as JSON, and the hosting activity is finished.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.remind.adapter.RemindNoticeSettingAdapter;
import com.taltevo.android.vendor.modual.remind.event.SelectRemindNoticeEvent;
import com.taltevo.android.vendor.modual.remind.request.GetRemindNoticeSettingsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindSettingsResponse;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;
import com.taltevo.rest.remind.RemindSettingDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemindNoticeSettingFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    private RecyclerView mRvSettingList;
    private RemindNoticeSettingAdapter adapter;
    private List<RemindSettingDTO> list;
    private UiProgress mProgress;
    private FrameLayout mFlContainer;

    private int selectTypeId;
    private Long remindId;
    private String remindIdentifier;
    private Callback callback;


    /**
     * Arguments are put in a Bundle so the framework can rebuild the fragment from it; initData
     * reads them back once the view exists.
     */
    public static RemindNoticeSettingFragment newInstance(Integer selectedTypeId, Long remindId, String remindIdentifier) {
        RemindNoticeSettingFragment fragment = new RemindNoticeSettingFragment();
        fragment.setArguments(newBundle(selectedTypeId, remindId, remindIdentifier));
        return fragment;
    }

    /**
     * A null type id is stored as 0, while a null remindId or remindIdentifier is left out of the
     * Bundle. For example, (null, null, "x") gives selectedTypeId=0 and only remindIdentifier="x".
     */
    public static Bundle newBundle(Integer selectedTypeId, Long remindId, String remindIdentifier) {
        if (selectedTypeId == null) {
            selectedTypeId = 0;
        }


        Bundle args = new Bundle();
        args.putInt("selectedTypeId", selectedTypeId);

        if (remindId != null) {
            args.putLong("remindId", remindId);
        }

        if (remindIdentifier != null) {
            args.putString("remindIdentifier", remindIdentifier);
        }

        return args;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_remind_notice_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    /**
     * The order matters: initListener needs the adapter built in initView, and initData starts the
     * request, which calls loading() on the UiProgress that initView also creates.
     */
    private void initialize(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvSettingList = (RecyclerView) findViewById(R.id.rv_remind_setting_list);
        adapter = new RemindNoticeSettingAdapter();
        mRvSettingList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSettingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first row gets extra space, 8 dp above and 10 dp below; every other row
                // keeps zero offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, DensityUtils.dp2px(getContext(), 8), 0, DensityUtils.dp2px(getContext(), 10));
                }
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1,
                ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl_c107), false);
        dividerItemDecoration.setExcludeDividerIndexs(0);

        mRvSettingList.addItemDecoration(dividerItemDecoration);

        mRvSettingList.setAdapter(adapter);
        setTitle("提醒");

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mRvSettingList);
    }

    private void initListener(){
        adapter.setOnItemClickListener(new RemindNoticeSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RemindSettingDTO item) {
                // The highlight moves before the pick is reported, so the list shows the new
                // choice whichever route follows.
                adapter.setRemindTypeId(item.getRemindTypeId());
                if (callback != null) {
                    callback.onSelected(item.getRemindTypeId());
                } else {
                    // Without a callback, the selection leaves as a JSON string on the default
                    // EventBus and the activity closes. A subscriber therefore has to be
                    // registered already to receive it.
                    EventBus.getDefault().post(new SelectRemindNoticeEvent(GsonHelper.newGson().toJson(item)));
                    getActivity().finish();
                }
            }
        });
    }

    private void initData(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectTypeId = bundle.getInt("selectedTypeId", 0);
            // When the key is absent this gives 0 rather than null, because getLong falls back to
            // the default given here.
            remindId = bundle.getLong("remindId", 0);
            remindIdentifier = bundle.getString("remindIdentifier");
        }
        // With no arguments the field keeps its default of 0, so the adapter is told that 0 is the
        // selected id.
        adapter.setRemindTypeId(selectTypeId);
        getRemindNoticeSettings();
    }


    private void getRemindNoticeSettings() {
        // Every call, retries included, puts the progress view back into loading before the
        // request is sent.
        mProgress.loading();
        GetRemindNoticeSettingsRequest request = new GetRemindNoticeSettingsRequest(TaltevoApp.getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses of any other type are ignored and leave the progress state as it was. A null
        // body keeps the previous list but still reports success.
        if (response instanceof GetRemindSettingsRestResponse) {
            GetRemindSettingsResponse restResponse = ((GetRemindSettingsRestResponse) response).getResponse();
            if (restResponse != null) {
                list = restResponse.getRemindTypes();
                adapter.setData(list);
            }
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                // QUIT is split by connectivity: with no connection the no-network state is shown,
                // otherwise the blocked state, whose retry hook calls getRemindNoticeSettings
                // again.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mProgress.networkNo();
                } else {
                    mProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        getRemindNoticeSettings();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getRemindNoticeSettings();
    }

    /**
     * The panel host sets this after creating the fragment. When it is null, item clicks take the
     * EventBus route and finish the activity.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelected(Integer remindTypeId);
    }
}
