/*
 * Loads one saved form value from the server and shows it read-only. onViewCreated reads the id
 * and layout mode from the arguments, attaches a UiProgress over the content and creates a
 * FormLayoutController. It then sends the request. mRestCallback drives UiProgress from the
 * request state and, on success, inflates the form fields into the container. When UiProgress
 * reports an error or a blocked network, the same request is sent again.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

public class FormViewerFragment extends BaseFragment implements UiProgress.Callback{
    /**
     * Null only when the fragment has no arguments; getGeneralFormValue replaces null and 0 before
     * building the request.
     */
    private Long mFormValueId;
    private boolean mVerticalMode;

    private FrameLayout mLayoutRoot;
    private ScrollView mLayoutContent;
    private LinearLayout mLayoutFormContainer;

    private UiProgress mUiProgress;

    private FormLayoutController mFormLayoutController;

    /**
     * Shared by every request this fragment sends, retries included. It uses mUiProgress,
     * mFormLayoutController and mLayoutFormContainer, so all three must exist before the first
     * request goes out.
     */
    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            mUiProgress.loadingSuccess();

            GeneralFormValueDTO generalFormValue = ((GetGeneralFormValueByIdRestResponse) response).getResponse();
            if (generalFormValue != null) {
                // Viewer settings: the fields are not editable, and the vertical flag chosen by
                // the caller selects the layout.
                FormLayoutController.Config config = new FormLayoutController.Config();
                config.isEditMode = false;
                config.isVerticalViewer = mVerticalMode;
                View view = mFormLayoutController.inflateLayout(generalFormValue.getFormFields(), config);
                // The inflated form is appended to the container. A response without a DTO leaves
                // the container empty, yet the progress state still ends as success.
                mLayoutFormContainer.addView(view);
            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            mUiProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            // QUIT shows the network-blocked state, RUNNING shows the loading state and IDLE shows
            // success; any other state leaves the progress view as it is.
            switch (restState) {
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case IDLE:
                    mUiProgress.loadingSuccess();
                    break;
            }
        }
    };

    /**
     * Same as the four-argument form, with an empty title.
     */
    public static void actionActivity(Context context, Long formValueId, boolean verticalMode) {
        actionActivity(context, "", formValueId, verticalMode);
    }

    public static void actionActivity(Context context, String actionBarTitle, Long formValueId, boolean verticalMode) {
        Bundle args = new Bundle();
        args.putString("displayName", actionBarTitle);
        // A null id is stored as 0, which getGeneralFormValue treats the same as a missing id.
        args.putLong("formValueId", formValueId == null ? 0 : formValueId);
        args.putBoolean("verticalMode", verticalMode);
        FragmentLaunch.launch(context, FormViewerFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        initViews();
        initListeners();

        // Created before the request is sent, so the success callback has a controller to inflate
        // the layout with.
        mFormLayoutController = new FormLayoutController(getActivity());
        getGeneralFormValue();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getLong yields 0 when the key is absent, and the value is boxed into a non-null
            // Long.
            mFormValueId = args.getLong("formValueId");
            mVerticalMode = args.getBoolean("verticalMode");
        }
    }

    private void initViews() {
        // mActionBarTitle comes from the base class; when it is empty, the default title "表单详情" is
        // used instead.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle("表单详情");
        } else {
            setTitle(mActionBarTitle);
        }

        mLayoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        mLayoutContent = (ScrollView) findViewById(R.id.layout_content);
        mLayoutFormContainer = (LinearLayout) findViewById(R.id.layout_form_container);

        mUiProgress = new UiProgress(getContext(), this);
        // Attached to the root and content views here, before getGeneralFormValue runs, so the
        // callbacks always have a progress view to update.
        mUiProgress.attach(mLayoutRoot, mLayoutContent);
        mUiProgress.loading();
    }

    private void initListeners() {

    }

    private void getGeneralFormValue() {
        // A missing or zero id is replaced by the fixed id 167, so the request always carries a
        // non-zero id. For example, actionActivity(context, null, false) stores 0 and ends up
        // requesting 167.
        if (mFormValueId == null || mFormValueId == 0) {
            mFormValueId = 167L;
        }
        GetGeneralFormValueByIdCommand cmd = new GetGeneralFormValueByIdCommand();
        cmd.setFormValueId(mFormValueId);
        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        // The request is run through the base class, and its results arrive in mRestCallback.
        executeRequest(request.call());
    }

    /**
     * An empty result triggers no further action.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // The retry resends the same id, since mFormValueId still holds the value used before.
        getGeneralFormValue();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getGeneralFormValue();
    }
}
