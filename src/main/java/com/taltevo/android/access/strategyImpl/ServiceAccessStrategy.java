/*
 * Dialog-style check that the user holds an ACTIVE address membership for the current launchpad.
 * Launchpad types 0 and 3 pass, type 1 scans every cached address of the current community, and
 * other types use the current address once at least one community is cached. On failure an
 * AlertDialog either tells a pending applicant to wait or asks an unverified user to apply. Both
 * dialogs can lead, after an AUTH check through AccessController, to the screen opened by
 * AddressOpenHelper. With onlyCheckPermission set, the same decisions are made but nothing is
 * shown.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 服务权限验证-弹窗
 */
public class ServiceAccessStrategy
        extends AccessStrategyBase
        implements IAccessStrategy {

    public ServiceAccessStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    public ServiceAccessStrategy(Context context, String redundancy, boolean onlyCheckPermission) {
        super(context, redundancy, onlyCheckPermission);
    }

    @Override
    public boolean accessStrategy() {

        int launchpadType = ContextHelper.getCurrentLaunchpadType();
        switch (launchpadType) {
            case 0:
                return true;
            case 1:
                // Records whether any address is awaiting acceptance or approval, which picks the
                // dialog to show if none is ACTIVE.
                boolean waitingForApproval = false;
                List<AddressModel> addresses = AddressCache.getAddressesByCommunity(ContextHelper.getAppContext(1).getCommunityId());
                if (CollectionUtils.isNotEmpty(addresses)) {
                    for (AddressModel address : addresses) {
                        if (null != address) {
                            // An ACTIVE address returns at once, so [WAITING_FOR_APPROVAL, ACTIVE]
                            // passes while [WAITING_FOR_APPROVAL, other] shows the waiting dialog.
                            if (address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                return true;
                            } else if (address.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                                    || address.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                                waitingForApproval = true;
                            }
                        }
                    }
                }

                // Check-only callers get false before any dialog is built.
                if (onlyCheckPermission) {
                    return false;
                }

                if (waitingForApproval) {
                    showVerifingDialog();
                    return false;
                }

                showNeedVerifyDialog();
                return false;
            case 3:
                return true;
            default:
                // With no cached communities it asks the user to verify, using the generic cancel
                // and confirm button texts rather than the ones in showNeedVerifyDialog.
                int communityCount = AddressCache.getCount(context);
                if (communityCount == 0) {
                    if (onlyCheckPermission) {
                        return false;
                    }
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.prompt_dialog_title))
                            .setMessage(context.getString(R.string.access_need_verify))
                            .setNegativeButton(R.string.button_cancel, null)
                            .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                                // Confirming opens the address screen only when
                                // AccessController.verify for AUTH returns true.
                                if (AccessController.verify(context, Access.AUTH)) {
                                    AddressOpenHelper.actionActivity(context);
                                }
                            })
                            .create().show();
                    return false;
                }
                // A null current address skips the status tests and ends in the need-verify
                // dialog.
                AddressModel address = AddressHelper.getCurrent();
                if (address != null) {
                    if (address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                        return true;
                    }
                    if (onlyCheckPermission) {
                        return false;
                    }
                    // Only a pending status gets the waiting dialog; any other status that is not
                    // ACTIVE falls through to the need-verify dialog.
                    if (address.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                            || address.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                        showVerifingDialog();
                        return false;
                    }
                }
                if (onlyCheckPermission) {
                    return false;
                }
                showNeedVerifyDialog();
                return false;
        }
    }

    /**
     * Shows a need-verify prompt whose confirm button opens the address screen once the AUTH check
     * passes; cancel only closes it. The context must be able to host an androidx AppCompat
     * dialog, such as an Activity.
     */
    private void showNeedVerifyDialog() {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.prompt_dialog_title))
                .setMessage(context.getString(R.string.access_verify_need_verify))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.access_verify_confirm, (dialog, which) -> {
                    if (AccessController.verify(context, Access.AUTH)) {
                        AddressOpenHelper.actionActivity(context);
                    }
                })
                .create().show();
    }

    /**
     * Here the roles are swapped: the negative (view apply) button leads to the address screen
     * after the AUTH check, while the positive button only closes the dialog.
     */
    private void showVerifingDialog() {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.prompt_dialog_title))
                .setMessage(context.getString(R.string.access_verify_need_waiting))
                .setNegativeButton(R.string.access_verify_view_apply, (dialog, which) -> {
                    if (AccessController.verify(context, Access.AUTH)) {
                        AddressOpenHelper.actionActivity(context);
                    }
                })
                .setPositiveButton(R.string.access_verify_known, null)
                .create().show();
    }
}
