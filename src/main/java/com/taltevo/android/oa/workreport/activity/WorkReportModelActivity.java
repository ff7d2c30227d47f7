package com.taltevo.android.oa.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.workreport.adapter.WorkReportModelAdapter;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListWorkReportsResponse;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;
import com.taltevo.rest.workReport.WorkReportDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The report templates (form 2.0) of an organization: choosing one writes a report with it.
 * The list footer shows loading, error (tap to retry) and the end of the list.
 */
public class WorkReportModelActivity extends BaseFragmentActivity implements RestCallback, WorkReportModelAdapter.OnItemClickListener {
    /**
     * The id set on the request.
     */
    private static final int REQUEST_LIST_WORKREPORTS = 1;
    /**
     * Footer states passed to the adapter's updateStatus.
     */
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_END = 3;

    private long mOrganizationId;
    private WorkReportModelAdapter mAdapter;

    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, WorkReportModelActivity.class);
        intent.putExtra("organizationId", organizationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_model);
        setTitle(R.string.workreport_model_title);
        // A missing extra gives organization 0.
        mOrganizationId = getIntent().getLongExtra("organizationId", 0);

        RecyclerView recyclerView = findViewById(R.id.rv_workreport_model_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkReportModelAdapter();
        // Starts with an empty list, so the footer can show before the first answer.
        mAdapter.setData(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnErrorClickListener(status -> {
            // Only the error footer retries. Taps while loading or at the end do nothing.
            if (status == STATUS_ERROR) {
                listActiveWorkReports();
            }
        });
        recyclerView.setAdapter(mAdapter);
        listActiveWorkReports();
    }

    private void listActiveWorkReports() {
        // Shows the loading footer before the request is sent, and on every retry.
        mAdapter.updateStatus(STATUS_LOADING);
        ListWorkReportsCommand command = new ListWorkReportsCommand();
        // Owner type and module id are sent as they stand.
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        command.setModuleId(54000L);
        // Built with the application context rather than the activity.
        ListActiveWorkReportsRequest request = new ListActiveWorkReportsRequest(TaltevoApp.getContext(), command);
        request.setId(REQUEST_LIST_WORKREPORTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListWorkReportsResponse listResponse = ((ListActiveWorkReportsRestResponse) response).getResponse();
        List<UserReportTemplateSimpleDTO> models = new ArrayList<>();
        // A null response or report list shows no templates, followed by the end footer.
        if (listResponse != null && listResponse.getReports() != null) {
            for (WorkReportDTO report : listResponse.getReports()) {
                // Each report becomes a template carrying only its id and name.
                UserReportTemplateSimpleDTO model = new UserReportTemplateSimpleDTO();
                model.setReportId(report.getReportId());
                model.setReportName(report.getReportName());
                models.add(model);
            }
        }
        // Replaces the whole list; a retry never adds duplicates.
        mAdapter.setData(models);
        mAdapter.updateStatus(STATUS_END);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // The error code and text are ignored; the footer only offers a retry.
        mAdapter.updateStatus(STATUS_ERROR);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            // A quit request shows the same retry footer as an error.
            mAdapter.updateStatus(STATUS_ERROR);
        }
    }

    private void write(UserReportTemplateSimpleDTO model) {
        // Passes the organization, the report id and name. The other two slots stay null.
        Bundle bundle = WorkReportFormV2EditFragment.getBundle(mOrganizationId, null, model.getReportId(), null, model.getReportName());
        FragmentLaunch.launch(this, WorkReportFormV2EditFragment.class.getName(), bundle);
    }

    @Override
    public void onSelectModel(UserReportTemplateSimpleDTO model) {
        write(model);
    }

    @Override
    public void onUpdateModel(UserReportTemplateSimpleDTO model) {
        write(model);
    }

    @Override
    public void onEditModel(UserReportTemplateSimpleDTO modelUpdate) {
        write(modelUpdate);
    }
}
