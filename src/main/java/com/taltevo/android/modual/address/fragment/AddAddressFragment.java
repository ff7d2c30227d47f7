/*
 * Shows a full-screen, non-draggable panel that offers adding a company address, an apartment
 * address, or both, depending on a community type stored in shared preferences. initViews picks
 * which buttons are visible, and the shared click listener opens either the enterprise chooser or
 * the residential community chooser. The fragment listens on the default EventBus from onCreate to
 * onDestroyView and closes its activity when an AuthFinishEvent arrives, so finishing the chosen
 * flow also dismisses this panel.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.namespace.NamespaceCommunityType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressFragment extends BasePanelFullFragment {
    private NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;

    /**
     * The panel is rebuilt from its class name and its argument bundle; showDialog passes null
     * arguments.
     */
    private static BasePanelFullFragment.Builder newBuilder(Bundle args) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(args)
                .setPanelClassName(AddAddressFragment.class.getName());
    }

    public static void showDialog(Activity activity) {
        new PanelFullDialog.Builder(activity)
                .setDraggable(false)
                .setPanelFragmentBuilder(AddAddressFragment.newBuilder(null))
                .show();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_add_address_by_type2;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setShowDivider(false)
                .createTitleView();
    }

    @Override
    protected void initViews() {
        // Falls back to the COMMUNITY_MIX code when nothing is stored. The null check below covers
        // a stored code that fromCode does not recognize, so the switch always gets a value.
        String namespaceCommunityTypeString = SharedPreferenceManager.getString(getContext(), "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        namespaceCommunityType = NamespaceCommunityType.fromCode(namespaceCommunityTypeString);
        if (namespaceCommunityType == null) {
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
        View btnAddCompanyView = findViewById(R.id.btn_add_company);
        View btnAddApartmentView = findViewById(R.id.btn_add_apartment);
        btnAddCompanyView.setOnClickListener(mildClickListener);
        btnAddApartmentView.setOnClickListener(mildClickListener);
        // Commercial shows only the company button, residential shows only the apartment button,
        // and mix shows both. Any other value keeps the visibility set in the layout.
        switch (namespaceCommunityType) {
            case COMMUNITY_COMMERCIAL:
                btnAddCompanyView.setVisibility(View.VISIBLE);
                btnAddApartmentView.setVisibility(View.GONE);
                break;
            case COMMUNITY_RESIDENTIAL:
                btnAddCompanyView.setVisibility(View.GONE);
                btnAddApartmentView.setVisibility(View.VISIBLE);
                break;
            case COMMUNITY_MIX:
                btnAddCompanyView.setVisibility(View.VISIBLE);
                btnAddApartmentView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Company opens the enterprise chooser with no preset values; apartment opens the
            // community chooser with the residential type code.
            if (v.getId() == R.id.btn_add_company) {
                AuthChooseEnterpriseActivity.actionActivity(getContext(), null, null);
            } else if (v.getId() == R.id.btn_add_apartment) {
                AuthChooseCommunityActivity.actionActivity(getContext(), CommunityType.RESIDENTIAL.getCode());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if (event == null) {
            return;
        }
        // The isFinishing check keeps closeActivity from running on an activity that is already
        // finishing.
        if (!isFinishing()) {
            closeActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the fragment once its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }
}
