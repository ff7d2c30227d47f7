package com.taltevo.android.contacts.type;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.module.Contact;

/**
 * Picks a member to add as super admin; the pick is confirmed in a dialog before it returns.
 */
public class SuperAdminAddView extends SingleChooseContactsView {

    public SuperAdminAddView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
    }

    @Override
    protected void onChoose(Contact item) {
        // Only OK returns the contact and closes the page. Cancel leaves the page open for another
        // pick.
        new AlertDialog.Builder(mActivity)
                .setMessage(mActivity.getString(R.string.contacts_add_super_admin_confirm, item.getDisplayName()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> super.onChoose(item))
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }
}
