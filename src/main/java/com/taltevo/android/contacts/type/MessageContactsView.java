package com.taltevo.android.contacts.type;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contacts of the message tab: the scene's contacts by section; a tap opens the contact's
 * card, from where a conversation can start.
 */
public class MessageContactsView extends ContactsView {

    protected ContactWidget mContactWidget;

    public MessageContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
    }

    @Override
    protected View loadView() {
        // The family flag is already set by the super constructor when this runs.
        mContactWidget = new ContactWidget(mActivity, viewType());
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    protected ContactViewType viewType() {
        // Family pages show neighbour rows, all others show enterprise rows.
        return mIsFamily ? ContactViewType.NEIGHBOR : ContactViewType.ENTERPRISECONTACT;
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> map) {
        // Grouped data brings back the index bar that a search hid.
        mContactWidget.setIndexBarVisibility(true);
        // A null map shows an empty list.
        mContactWidget.setData(map == null ? new HashMap<>() : map);
    }

    @Override
    protected void updateContactWidget(List<Contact> list) {
        // Search results have no sections, so the side index is hidden.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(list);
    }

    @Override
    protected void updateContactViewType() {
        mContactWidget.setContactType(viewType());
    }

    @Override
    public void onItemClick(int position, long id, Contact item) {
        if (item == null) {
            return;
        }
        Long detailId = item.getDetailId();
        // Only a contact with a detail id opens its card. The watermark may be null when the
        // bundle didn't ask for one.
        if (detailId != null && detailId > 0) {
            ContactInfoFragment.newInstance(mFragment, item.getUserId(), detailId, mWaterMask, 1);
        } else if (item.getUserId() == null || item.getUserId() <= 0) {
            new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                    .setPositiveButton(R.string.contacts_i_know, null).create().show();
        }
    }

    @Override
    public void onItemLongClick(int position, long id, Contact item) {
    }

    @Override
    public void onItemCheck(int position, Contact item, boolean isChecked) {
    }
}
