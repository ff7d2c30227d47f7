/*
 * Lists the general forms of one fixed module and lets the user start a new form value from each.
 * onViewCreated sets up a RecyclerView backed by the inner FormAdapter, which reads the fragment's
 * mGeneralFormDTOS list directly. It then sends a list request with this fragment as the callback.
 * A successful response appends the forms to that list and refreshes the adapter. Each row shows
 * the form name and id, with one button that opens FormEditActivity for that form.
 */
package com.taltevo.android.modual.form.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.form.rest.ListGeneralFormsRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.ListGeneralFormsCommand;
import com.taltevo.rest.generalformv2.admin.GeneralFormV2ListGeneralFormsRestResponse;

import java.util.ArrayList;
import java.util.List;

public class GeneralFormListFragment extends BaseFragment implements RestCallback {

    /**
     * Owned by the fragment and read directly by FormAdapter. It starts empty, so the adapter can
     * be attached before any data arrives.
     */
    private List<GeneralFormDTO> mGeneralFormDTOS = new ArrayList<>();
    private FormAdapter formAdapter;

    private RecyclerView mRecyclerView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_form_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        formAdapter = new FormAdapter();
        mRecyclerView.setAdapter(formAdapter);

        // Sent after the adapter is attached, so onRestComplete always has an adapter to notify.
        requestData();

    }

    /**
     * 请求表单的数据
     */
    private void requestData() {
        // Only the namespace and organization id come from runtime state; the module, module type,
        // project type and project id are fixed values.
        ListGeneralFormsCommand listGeneralFormsCommand = new ListGeneralFormsCommand();
        listGeneralFormsCommand.setModuleId(279400L); // 表单模块 id
        listGeneralFormsCommand.setModuleType("test_module"); // 表单类型
        listGeneralFormsCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace()); // 这个就自动获取域空间就行
        listGeneralFormsCommand.setOrganizationId(WorkbenchHelper.getOrgId()); // 公司id
        listGeneralFormsCommand.setProjectType("EhCommunities"); // 项目类型
        listGeneralFormsCommand.setProjectId(-1L); // 所属园区或小区

        ListGeneralFormsRequest listGeneralFormsRequest = new ListGeneralFormsRequest(getContext(), listGeneralFormsCommand);
        listGeneralFormsRequest.setRestCallback(this);
        executeRequest(listGeneralFormsRequest.call());
    }


    @Override
    public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {

        // The response is cast to the list-forms response type, so this callback must only be
        // attached to a ListGeneralFormsRequest.
        List<GeneralFormDTO> generalFormDTOS = ((GeneralFormV2ListGeneralFormsRestResponse) response).getResponse();
        if (generalFormDTOS != null) {
            // Results are appended rather than replacing earlier items, so a second successful
            // response would add its forms after the first ones.
            mGeneralFormDTOS.addAll(generalFormDTOS);
            formAdapter.notifyDataSetChanged();
        }

        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    /**
     * No loading state is shown, so state changes are ignored.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }


    /**
     * Adapter over the fragment's mGeneralFormDTOS; every row uses the form value item layout.
     */
    private class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_value, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindData(position, mGeneralFormDTOS.get(position));
        }

        @Override
        public int getItemCount() {
            return mGeneralFormDTOS == null ? 0 : mGeneralFormDTOS.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvId;
            Button btnHorizontal, btnVertical, btnEdit;
            /**
             * Holds the id from the most recent bindData call.
             */
            long formID;
            TextView tvFormId;
            GeneralFormDTO generalFormDTO;

            /**
             * The shared row layout is adapted here: both detail buttons are hidden, and the edit
             * button is relabelled "创建" and wired to mildClickListener. That field is initialized
             * before this constructor body runs, even though it is declared further down, so the
             * button receives a non-null listener.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                tvId = (TextView) itemView.findViewById(R.id.tv_value_id);
                tvFormId = (TextView) itemView.findViewById(R.id.tv_form_id);

                tvId.setSingleLine();
                tvId.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, 0, 0);

                btnHorizontal = (Button) itemView.findViewById(R.id.btn_detail_horizontal);
                btnHorizontal.setVisibility(View.GONE);
                btnVertical = (Button) itemView.findViewById(R.id.btn_detail_vertical);
                btnVertical.setVisibility(View.GONE);
                btnEdit = (Button) itemView.findViewById(R.id.btn_edit);
                btnEdit.setText("创建");
                btnEdit.setOnClickListener(mildClickListener);
            }

            /**
             * Reads formID and generalFormDTO at click time, so a recycled holder opens whichever
             * form it was last bound to. The last argument to FormEditActivity.actionActivity is
             * passed as null.
             */
            MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    FormEditActivity.actionActivity(getActivity(), formID, generalFormDTO == null ? "" : generalFormDTO.getFormName(),null);
                }
            };


            public void bindData(int position, GeneralFormDTO generalFormDTO) {

                this.generalFormDTO = generalFormDTO;
                // A NullPointerException here is only printed, and formID then keeps the value
                // from this holder's previous binding.
                try {
                    formID = generalFormDTO.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Numbers rows from one. The int addition happens before the string concatenation,
                // so position 0 with form name "Leave" gives "1.Leave".
                tvId.setText(position + 1 + "." + generalFormDTO.getFormName());

                tvFormId.setText("formId: " + FormatUtils.getFormatNum1(formID));
            }
        }
    }

}
