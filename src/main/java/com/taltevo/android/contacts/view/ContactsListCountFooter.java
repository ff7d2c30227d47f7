package com.taltevo.android.contacts.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The footer of a contact list: "共N人", hidden while the list is empty.
 */
public class ContactsListCountFooter {

    private final Activity mActivity;
    private final View mView;
    private final TextView mTvCount;

    public ContactsListCountFooter(Activity activity) {
        mActivity = activity;
        // Inflated without a parent, so it can be added later as a list footer.
        mView = LayoutInflater.from(activity).inflate(R.layout.list_footer_contacts_count, null);
        mTvCount = mView.findViewById(R.id.contacts_count);
    }

    public View getView() {
        return mView;
    }

    public void setCount(int count) {
        // With 0 the text is still set but stays hidden.
        mTvCount.setText(mActivity.getString(R.string.total_count, count));
        mTvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
