package com.taltevo.android.oa.workreport.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValDetailRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportDraftValRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportValRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a work report of a template (reportId), or edits a written one (reportValId): the
 * report's text, submitted to its receivers or kept as a draft. An edit first loads the report
 * and fills in its text. Arguments: organizationId, reportId, reportValId, displayName.
 */
public class WorkReportWriteReportFragment extends BaseFragment implements RestCallback {
    /**
     * Each call gets its own request id so that onRestComplete can tell which one answered.
     */
    private static final int REQUEST_GET_DETAIL = 1;
    private static final int REQUEST_POST = 2;
    private static final int REQUEST_POST_DRAFT = 3;
    /**
     * The report's whole text is posted as this single field.
     */
    private static final String FIELD_CONTENT = "content";

    /**
     * Taken from the workbench when the fragment is constructed, and used only if the arguments
     * carry no organization.
     */
    protected long mOrganizationId = WorkbenchHelper.getOrgId();
    protected long mReportId;
    protected long mReportValId;
    private String mDisplayName;

    private EditText mEtContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workreport_write_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // Throughout this class, 0 means the id is absent. The commands send null for it,
            // never 0.
            mReportId = bundle.getLong("reportId", 0);
            mReportValId = bundle.getLong("reportValId", 0);
            mDisplayName = bundle.getString("displayName");
        }
        if (!TextUtils.isEmpty(mDisplayName)) {
            setTitle(mDisplayName);
        }
        TextView tvName = view.findViewById(R.id.tv_workreport_write_name);
        tvName.setText(mDisplayName == null ? "" : mDisplayName);
        mEtContent = view.findViewById(R.id.et_workreport_write_content);
        view.findViewById(R.id.tv_workreport_write_draft).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                post(true);
            }
        });
        view.findViewById(R.id.tv_workreport_write_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                post(false);
            }
        });
        // Only an edit loads the existing report. A new report starts with empty text.
        if (mReportValId > 0) {
            getDetail();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are added with toString() as their tag, and the same tag cancels them here,
        // before the view goes away.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    private void getDetail() {
        showProgress();
        WorkReportValIdCommand cmd = new WorkReportValIdCommand();
        cmd.setReportId(mReportId == 0 ? null : mReportId);
        cmd.setReportValId(mReportValId);
        GetWorkReportValDetailRequest request = new GetWorkReportValDetailRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_GET_DETAIL);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    private void post(boolean draft) {
        // Trimmed, so text made only of whitespace counts as empty.
        String content = mEtContent.getText().toString().trim();
        // A draft may be saved empty; only a submit needs text.
        if (!draft && content.isEmpty()) {
            ToastManager.show(getContext(), getString(R.string.workreport_write_empty));
            return;
        }
        PostWorkReportValCommand cmd = new PostWorkReportValCommand();
        cmd.setReportId(mReportId == 0 ? null : mReportId);
        cmd.setReportValId(mReportValId == 0 ? null : mReportValId);
        cmd.setOwnerId(mOrganizationId);
        cmd.setOwnerType("EhOrganizations");
        // Several fields of a loaded report come back joined into one text by getContent. An edit
        // then posts them merged into this one field.
        GeneralFormFieldDTO field = new GeneralFormFieldDTO();
        field.setFieldName(FIELD_CONTENT);
        field.setFieldValue(content);
        List<GeneralFormFieldDTO> values = new ArrayList<>();
        values.add(field);
        cmd.setValues(values);

        // The draft request and the submit request take the same command; only the endpoint and
        // the request id differ.
        RestRequestBase request = draft ? new PostWorkReportDraftValRequest(TaltevoApp.getContext(), cmd)
                : new PostWorkReportValRequest(TaltevoApp.getContext(), cmd);
        request.setId(draft ? REQUEST_POST_DRAFT : REQUEST_POST);
        request.setRestCallback(this);
        // Progress is shown only after the empty check, so a rejected submit never leaves it on
        // screen.
        showProgress();
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Progress is hidden for every answer, whichever request it belongs to.
        hideProgress();
        if (request.getId() == REQUEST_GET_DETAIL) {
            // This cast holds because only the REQUEST_GET_DETAIL request uses the detail response
            // class.
            WorkReportValDTO dto = ((GetWorkReportValDetailRestResponse) response).getResponse();
            mEtContent.setText(getContent(dto));
        } else {
            ToastManager.show(getContext(), getString(request.getId() == REQUEST_POST_DRAFT
                    ? R.string.workreport_write_draft_saved : R.string.workreport_write_submitted));
            // Only a submit tells the lists and closes the screen. After a saved draft the screen
            // stays open for more editing.
            if (request.getId() == REQUEST_POST) {
                // A report without a value id is a new one.
                EventBus.getDefault().post(new WorkReportWriteReportEvent(mReportId, mReportValId, mReportValId == 0));
                // The activity may already be gone when the answer arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return true;
    }

    /**
     * The text of a written report: its field values, one per line.
     */
    private static String getContent(WorkReportValDTO dto) {
        // Null and empty values are skipped, so the text never has blank lines. For example,
        // fields "a", null, "", "b" give "a\nb", and a null report gives "".
        StringBuilder sb = new StringBuilder();
        if (dto != null && dto.getValues_v2() != null) {
            for (GeneralFormFieldDTO field : dto.getValues_v2()) {
                if (field != null && !TextUtils.isEmpty(field.getFieldValue())) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(field.getFieldValue());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        ToastManager.show(getContext(), errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quit request is handled as a failure: progress is hidden and a generic error is shown.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            ToastManager.show(getContext(), getString(R.string.workreport_request_error));
        }
    }
}
