/*
 * Opens as a full-screen panel that embeds RemindTagSettingFragment in a child container and saves
 * the chosen tag to an existing remind. onCreate reads the arguments from newBuilder, and
 * initViews forwards them to the embedded list. A tap in the list reaches this panel through the
 * list's Callback, which stores the new tag id and moves the done button out of state 0. Pressing
 * done sends an update request, and its state callbacks drive the button and a running overlay. On
 * success a tip is shown and the close runnable runs after 1500 ms, unless onDestroyView removes
 * it first.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.vendor.modual.remind.request.UpdateRemindTagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.UpdateRemindTagRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindTagCommand;

public class RemindTagSettingPanelFragment extends BasePanelFullFragment implements RestCallback {
    private RemindTagSettingFragment fragment;

    private SubmitMaterialButton buttonSubmit;
    private View layoutRunningHolder;

    private Long targetUserId;
    /**
     * Holds the tag id to save; it is 0 until the arguments or a tap in the list set it.
     */
    private Long selectTypeId = 0l;
    private Long organizationId = WorkbenchHelper.getOrgId();
    private Long remindId;
    private String remindIdentifier;

    /**
     * Uses the same keys as RemindTagSettingFragment.newBundle, so onCreate can read them and pass
     * them on unchanged, and null values are left out. The builder names this class as the panel
     * fragment to create.
     */
    public static Builder newBuilder(Long organizationId, Long selectedTypeId, Long remindId, String remindIdentifier
            , Long targetUserId) {
        Bundle params = new Bundle();
        if (targetUserId != null) {
            params.putLong("targetUserId", targetUserId);
        }
        if (organizationId != null) {
            params.putLong("organizationId", organizationId);
        }
        if (selectedTypeId != null) {
            params.putLong("selectedTypeId", selectedTypeId);
        }
        if (remindId != null) {
            params.putLong("remindId", remindId);
        }
        if (remindIdentifier != null) {
            params.putString("remindIdentifier", remindIdentifier);
        }
        return new Builder()
                .setPanelArguments(params)
                .setPanelClassName(RemindTagSettingPanelFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same defaults as the embedded list: the logged-in uid, unless the arguments
        // carry a targetUserId.
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle args = getArguments();
        if (args != null) {
            targetUserId = args.getLong("targetUserId", targetUserId);
            organizationId = args.getLong("organizationId", organizationId);
            selectTypeId = args.getLong("selectedTypeId", 0);
            remindId = args.getLong("remindId", 0);
            remindIdentifier = args.getString("remindIdentifier");
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_remind_tag_setting_panel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending close so that closeActivity does not run after the view is gone.
        buttonSubmit.removeCallbacks(close);
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_remind_create_done, null);

        buttonSubmit = (SubmitMaterialButton) view.findViewById(R.id.btn_done);
        // The done button starts in state 0 and only leaves it once a tag has been tapped.
        buttonSubmit.updateState(0);
        return new PanelTitleView.Builder(getActivity())
                .setTitle("修改分类")
                .setNavigatorType(1)
                .addMenuItem(view, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        updateRequest();
                    }
                })
                .createTitleView();
    }

    @Override
    protected void hide() {

    }

    @Override
    protected void show() {

    }

    @Override
    protected void initViews() {
        // commitAllowingStateLoss does not throw if the host state is already saved. Because the
        // commit runs asynchronously, the callback set right after it is in place before the child
        // can deliver a click.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment = RemindTagSettingFragment.newInstance(organizationId, selectTypeId, remindId, remindIdentifier, targetUserId);
        transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
        fragment.setCallback(new RemindTagSettingFragment.Callback() {
            @Override
            public void onSelected(Long id) {
                selectTypeId = id;
                // Only the first tap changes the state, so a tap during saving (state 2) does not
                // reset the button.
                if (buttonSubmit.getState() == 0) {
                    buttonSubmit.updateState(1);
                }
            }
        });
        layoutRunningHolder = findViewById(R.id.layout_running_holder);
    }

    private void updateRequest() {
        // The button is set to state 2 at once, before the RUNNING state callback arrives.
        buttonSubmit.updateState(2);
        UpdateRemindTagCommand cmd = new UpdateRemindTagCommand();
        cmd.setOwnerId(organizationId);
        cmd.setRemindId(remindId);
        cmd.setRemindIdentifier(remindIdentifier);
        // Sends the most recently tapped id, or the id from the arguments if nothing was tapped.
        cmd.setRemindTagId(selectTypeId);
        UpdateRemindTagRequest request = new UpdateRemindTagRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ((UpdateRemindTagRestResponse) response).getResponse();
        showTopTip("保存成功");
        // The close runs after 1500 ms through the button's message queue, which gives the tip
        // time to show first.
        buttonSubmit.postDelayed(close, 1500);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        showTopTip("保存失败");
        // Puts the button back in state 1 and hides the overlay so the user can try saving again.
        buttonSubmit.updateState(1);
        layoutRunningHolder.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // While the request runs, the overlay is shown; when it quits, the button returns to
            // state 1 and the overlay is hidden.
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

    /**
     * Kept in a field so that onDestroyView can remove the same instance that onRestComplete
     * posted.
     */
    private Runnable close = new Runnable() {
        @Override
        public void run() {
            //关闭自己
            closeActivity();
        }
    };

}
