/*
 * Shows one enterprise address taken from AddressCache by id: its community, name, full address
 * and the user's membership status. An options menu item changes its title and action with that
 * status. Inactive or waiting members send a LeaveEnterpriseRequest right away, while active
 * members must confirm in a dialog first. Both actions send the same request and differ only in
 * the request id, which the callbacks use to pick the message and to handle errors. parseArguments
 * must run before updateUI, which sets memberStatus, and the menu relies on that field.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseDetailFragment extends BaseFragment implements RestCallback {

    /**
     * Ids set on the same LeaveEnterpriseRequest so that onRestComplete and onRestError can tell a
     * re-verify from a quit.
     */
    private static final int REST_ID_REVERIFY = 1;
    private static final int REST_ID_QUIT = 2;

    private static final String KEY_ENTERPRISE_ID = "key_enterprise_id";

    private long enterpriseId;

    private TextView tvStatus;
    private TextView tvCommunity;
    private TextView tvName;
    private TextView tvAddr;

    /**
     * Set by updateUI; it stays null when no cached address exists or when the status code matches
     * no value, and then no menu item is added.
     */
    private GroupMemberStatus memberStatus;

    /**
     * Passes the id in a bundle through FragmentLaunch; parseArguments reads it back from the
     * hosting activity's intent extras.
     */
    public static void actionActivity(Context context, long enterpriseId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ENTERPRISE_ID, enterpriseId);
        FragmentLaunch.launch(context, EnterpriseDetailFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_detail, container, false);
        setTitle(R.string.title_enterprise_info);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCommunity = (TextView) findViewById(R.id.tv_community);
        tvName = (TextView) findViewById(R.id.tv_company);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        parseArguments();
        updateUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (memberStatus == null) {
            return;
        }

        // A status not listed below keeps the title given by the menu resource.
        inflater.inflate(R.menu.menu_enterprise_certify, menu);
        MenuItem item = menu.findItem(R.id.menu_option_enterprise_certify);

        switch (memberStatus) {
            case INACTIVE:
            case WAITING_FOR_ACCEPTANCE:
            case WAITING_FOR_APPROVAL:
                item.setTitle(R.string.menu_enterprise_certify);
                break;
            case ACTIVE:
                item.setTitle(R.string.menu_enterprise_exit);
                break;
        }

    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_option_enterprise_certify) {

            // With no status loaded, the click is consumed and nothing is sent.
            if (memberStatus == null) {
                return true;
            }

            switch (memberStatus) {
                case INACTIVE:
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    // Re-verification sends the leave command at once, without a confirmation
                    // dialog.
                    leave(REST_ID_REVERIFY);
                    break;
                case ACTIVE:
                    // Leaving as an active member needs confirmation; the cancel button only
                    // closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getActivity().getString(R.string.dialog_title_hint))
                            .setMessage(getActivity().getString(R.string.dialog_enterprise_exit_confirm))
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    leave(REST_ID_QUIT);
                                }
                            })
                            .create()
                            .show();
                    break;
            }
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        // Reads the extras of the activity intent, not the fragment arguments. A missing key falls
        // back to EntityHelper.getEntityContextId(), and with no extras at all enterpriseId stays
        // 0.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            enterpriseId = bundle.getLong(KEY_ENTERPRISE_ID, EntityHelper.getEntityContextId());
        }
    }

    /**
     * The id is attached so the callbacks can branch on it; progress is shown and hidden through
     * onRestStateChanged.
     */
    private void leave(int id) {
        LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
        cmd.setEnterpriseId(enterpriseId);
        LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(getActivity(), cmd);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI() {

        // With no cached model, the views keep their layout text and memberStatus is not changed.
        AddressModel addressModel = AddressCache.getAddressById(getContext(), enterpriseId);
        if (addressModel == null) {
            return;
        }
        // A status code with no match gives null, which is shown as abnormal below.
        memberStatus = GroupMemberStatus.fromCode(addressModel.getStatus());
        String addressName = addressModel.getName();

        String communityName = "";
        String wholeAddressName = "";
        // The address JSON is parsed and only its first site is used; with no sites, community and
        // address show as empty strings.
        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        if (addressUserDTO != null && CollectionUtils.isNotEmpty(addressUserDTO.getAddressSiteDtos())) {
            AddressSiteDTO addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
            communityName = addressSiteDTO.getCommunityName();
            wholeAddressName = addressSiteDTO.getWholeAddressName();
        }
        tvCommunity.setText(communityName);
        tvName.setText(addressName);
        tvAddr.setText(wholeAddressName);

        if (memberStatus != null) {

            switch (memberStatus) {
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    tvStatus.setText(R.string.enterprise_status_waiting);
                    break;
                case ACTIVE:
                    tvStatus.setText(R.string.enterprise_status_passed);
                    break;
                // Covers INACTIVE and any other status not listed above.
                default:
                    tvStatus.setText(R.string.enterprise_status_abnormal);
                    break;
            }
        } else {
            tvStatus.setText(R.string.enterprise_status_abnormal);
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Each known id shows its own toast and then finishes the activity; any other id only
        // returns true.
        int id = request.getId();
        switch (id) {
            case REST_ID_REVERIFY:
                ToastManager.showToastShort(getContext(), R.string.meeting_main_tips0);
                getActivity().finish();
                break;
            case REST_ID_QUIT:
                ToastManager.showToastShort(getContext(), R.string.exit_success);
                getActivity().finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a quit request failing with code 900031 gets its own dialog and returns true; every
        // other error returns false.
        if (request.getId() == REST_ID_QUIT) {
            if (errorCode == 900031) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setPositiveButton(R.string.contacts_i_know, null).create();
                // The dialog cannot be dismissed by touching outside it; its only button has no
                // listener, so it just closes the dialog.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("无法退出公司");
                alertDialog.setMessage("请先到后台转让或删除管理员身份");
                alertDialog.show();
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and QUIT or DONE hide it; other states leave it
        // unchanged.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
