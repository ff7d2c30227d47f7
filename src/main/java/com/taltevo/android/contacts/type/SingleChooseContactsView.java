package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Picks one contact: a tap on a registered contact returns it (as JSON under KEY_CONTACT) with
 * RESULT_OK and closes the page.
 */
public class SingleChooseContactsView extends MessageContactsView {

    /**
     * The caller reads the contact back from this extra as JSON.
     */
    public static final String KEY_CONTACT = "key_contact";

    public SingleChooseContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
    }

    @Override
    public void onItemClick(int position, long id, Contact item) {
        if (item == null) {
            return;
        }
        // Only contacts with a positive user id can be returned. Others get a hint and the page
        // stays open.
        if (item.getUserId() == null || item.getUserId() <= 0) {
            new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                    .setPositiveButton(R.string.contacts_i_know, null).create().show();
            return;
        }
        onChoose(item);
    }

    /** Returns the contact to the caller. */
    protected void onChoose(Contact item) {
        // Subclasses override this to confirm first, and call it to actually return.
        Intent data = new Intent();
        data.putExtra(KEY_CONTACT, GsonHelper.toJson(item));
        // The result is set before finish so the caller receives it.
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
