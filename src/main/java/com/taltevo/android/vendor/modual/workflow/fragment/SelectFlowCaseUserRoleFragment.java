/*
 * Shows a half-height panel listing the role of each flow-case user, and reports the role the user
 * taps. newBuilder turns the user list into a JSON string in the arguments under "userInfos", and
 * onCreate reads it back into userInfos. initViews builds a RecyclerView over that list. A tap on
 * a row posts an UpdateFlowCaseUserRoleEvent with that row's FlowUserType on the default EventBus,
 * then calls closeActivity.
 */
package com.taltevo.android.vendor.modual.workflow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.vendor.modual.workflow.event.UpdateFlowCaseUserRoleEvent;
import com.taltevo.android.vendor.modual.workflow.model.FlowCaseUserTypeText;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseUserInfo;
import com.taltevo.rest.flow.FlowUserType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SelectFlowCaseUserRoleFragment extends BasePanelHalfFragment {
    /**
     * Filled only in onCreate from the JSON argument, and stays null when the fragment has no
     * arguments.
     */
    private List<FlowCaseUserInfo> userInfos;

    /**
     * The list goes in as JSON text, so a Bundle can carry it without FlowCaseUserInfo being
     * Parcelable. The "userInfos" key must match the one read in onCreate.
     */
    public static BasePanelHalfFragment.Builder newBuilder(List<FlowCaseUserInfo> userInfos) {
        Bundle arguments = new Bundle();
        arguments.putString("userInfos", GsonHelper.toJson(userInfos));
        BasePanelHalfFragment.Builder builder = new BasePanelHalfFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(SelectFlowCaseUserRoleFragment.class.getName());
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The anonymous TypeToken subclass keeps the generic List<FlowCaseUserInfo> type,
            // which erasure would otherwise lose, so Gson can build FlowCaseUserInfo elements
            // instead of plain maps.
            Type type = new TypeToken<List<FlowCaseUserInfo>>() {
            }.getType();
            userInfos = GsonHelper.fromJson(args.getString("userInfos"), type);
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_select_flow_case_user_role;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .createTitleView();
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.divider_c107)));

        // Keeps the list out of nested scrolling with any scrolling parent in the panel layout.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter gets the same list reference the fragment holds, and no copy is made.
        Adapter adapter = new Adapter(getContext(), userInfos);
        // The event is posted before closeActivity, so the chosen type is sent out before the
        // panel's activity is asked to close.
        adapter.setOnClickListener(new Adapter.OnClickListener() {
            @Override
            public void onClick(FlowUserType flowUserType) {
                EventBus.getDefault().post(new UpdateFlowCaseUserRoleEvent(flowUserType));
                closeActivity();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows one row per FlowCaseUserInfo, with the role text for that user's type, and passes taps
     * to a single OnClickListener.
     */
    private static class Adapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

        private Context context;
        private List<FlowCaseUserInfo> userInfos;
        private OnClickListener onClickListener;

        public Adapter(Context context, List<FlowCaseUserInfo> userInfos) {
            this.context = context;
            this.userInfos = userInfos;
        }

        @Override
        public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleRcvViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_select_flow_case_user_role, parent, false));
        }

        @Override
        public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
            FlowCaseUserInfo userInfo = userInfos.get(position);
            // The stored code becomes a FlowUserType once per bind. The click listener captures
            // it, so each row reports its own type.
            FlowUserType flowUserType = FlowUserType.fromCode(userInfo.getFlowUserType());
            // A fresh listener is set on every bind because holders are recycled, and a reused
            // holder must not report the type of the row it showed before.
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Until setOnClickListener is called, taps are ignored.
                    if (onClickListener != null) {
                        onClickListener.onClick(flowUserType);
                    }
                }
            });

            TextView tvUserRoleOperation = holder.getView(R.id.tv_user_role_operation);
            // The label comes from the FlowCaseUserTypeText entry for this type, not from any text
            // field of the user info.
            tvUserRoleOperation.setText(FlowCaseUserTypeText.fromType(flowUserType).getText());
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows, so onBindViewHolder never indexes into a null
            // list.
            if (CollectionUtils.isNotEmpty(userInfos)) {
                return userInfos.size();
            }
            return 0;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }


        /**
         * Private to the adapter. Its only implementation here is the anonymous class in
         * initViews.
         */
        private interface OnClickListener {
            void onClick(FlowUserType flowUserType);
        }
    }
}
