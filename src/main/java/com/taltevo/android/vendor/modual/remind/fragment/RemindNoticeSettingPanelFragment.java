/*
 * Full-screen panel for changing the notice type of an existing reminder. It embeds
 * RemindNoticeSettingFragment as a child, tracks the type picked there through that fragment's
 * Callback, and saves the pick with an UpdateRemindTypeCommand when the title bar's done button is
 * tapped. onCreate reads the arguments built by newBuilder. The button, created in
 * createPanelTitleView, moves through states 0, 1 and 2 as the user picks and the request runs.
 * After a successful save a tip is shown and the activity closes 1.5 seconds later, unless the
 * view is destroyed first.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.vendor.modual.remind.request.UpdateRemindNoticeTypeRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.UpdateRemindTypeRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindTypeCommand;

public class RemindNoticeSettingPanelFragment extends BasePanelFullFragment implements RestCallback {

    private RemindNoticeSettingFragment fragment;
    private Integer selectTypeId = 0;
    /**
     * Default owner, kept when the arguments carry no organizationId.
     */
    private Long organization = WorkbenchHelper.getOrgId();
    private Long remindId;
    private String remindIdentifier;

    private SubmitMaterialButton buttonSubmit;
    private View layoutRunningHolder;

    /**
     * A null selectedTypeId becomes 0 before it is stored. A null organizationId, remindId or
     * remindIdentifier is left out, so onCreate falls back to its defaults for them.
     */
    public static Builder newBuilder(Long organizationId, Integer selectedTypeId, Long remindId, String remindIdentifier) {

        if (selectedTypeId == null) {
            selectedTypeId = 0;
        }

        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }
        if (selectedTypeId != null) {
            bundle.putInt("selectedTypeId", selectedTypeId);
        }
        if (remindId != null) {
            bundle.putLong("remindId", remindId);
        }

        if (remindIdentifier != null) {
            bundle.putString("remindIdentifier", remindIdentifier);
        }

        return new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(RemindNoticeSettingPanelFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            organization = bundle.getLong("organizationId", organization);
            selectTypeId = bundle.getInt("selectedTypeId", 0);
            // An absent remindId gives 0, not null, and that value goes unchanged into the update
            // command.
            remindId = bundle.getLong("remindId", 0);
            remindIdentifier = bundle.getString("remindIdentifier");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending delayed close so closeActivity does not run after the panel's view is
        // gone.
        buttonSubmit.removeCallbacks(closeRunnable);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_remind_notice_setting_panel;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        View menuMessageServices = LayoutInflater.from(getContext()).inflate(R.layout.menu_remind_create_done, null);
        buttonSubmit = (SubmitMaterialButton) menuMessageServices.findViewById(R.id.btn_done);
        // Starts in state 0 and is moved to 1 only by the first selection in the child list.
        buttonSubmit.updateState(0);

        return new PanelTitleView.Builder(getActivity()).setTitle("修改提醒").setNavigatorType(1).addMenuItem(menuMessageServices, new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                updateRequest();
            }
        }).createTitleView();

    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment = RemindNoticeSettingFragment.newInstance(selectTypeId, remindId, remindIdentifier);
        // The child is added under its class name as tag. commitAllowingStateLoss lets the
        // transaction go through even after state has been saved.
        transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();

        // With this callback set, child clicks report here instead of posting an event and
        // finishing the activity. The pick is only kept locally until the done button sends it.
        fragment.setCallback(new RemindNoticeSettingFragment.Callback() {
            @Override
            public void onSelected(Integer remindTypeId) {
                selectTypeId = remindTypeId;
                if (buttonSubmit.getState() == 0) {
                    buttonSubmit.updateState(1);
                }
            }
        });

        layoutRunningHolder = findViewById(R.id.layout_running_holder);
    }

    private void updateRequest() {
        UpdateRemindTypeCommand command = new UpdateRemindTypeCommand();
        // The owner is the organization from the arguments or the workbench default. The type id
        // is the latest one the child reported, or the initial one if nothing was picked.
        command.setOwnerId(organization);

        command.setRemindId(remindId);
        command.setRemindIdentifier(remindIdentifier);
        command.setRemainTypeId(selectTypeId);

        UpdateRemindNoticeTypeRequest request = new UpdateRemindNoticeTypeRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            closeActivity();
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast without a type check and its body is not used; the arrival of a
        // response alone counts as success.
        UpdateRemindTypeRestResponse restResponse = (UpdateRemindTypeRestResponse) response;
        restResponse.getResponse();
        showTopTip("保存成功");
        // Posted on the button so that onDestroyView can remove it. The 1500 ms delay leaves the
        // success tip visible before the activity closes.
        buttonSubmit.postDelayed(closeRunnable, 1500);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        showTopTip("保存失败");
        // Puts the button back in state 1 and hides the running holder so the user can try again.
        buttonSubmit.updateState(1);
        layoutRunningHolder.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            // While the request runs the button is in state 2 and the running holder is shown;
            // QUIT returns both to state 1 and hidden.
            case RUNNING:
                buttonSubmit.updateState(2);
                layoutRunningHolder.setVisibility(View.VISIBLE);
                break;
            case QUIT:
                buttonSubmit.updateState(1);
                layoutRunningHolder.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void hide() {

    }

    @Override
    protected void show() {

    }
}
