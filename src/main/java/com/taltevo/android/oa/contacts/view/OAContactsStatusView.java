package com.taltevo.android.oa.contacts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.OAContactsConstants;

/**
 * The check box of a pickable contacts row. Its image follows the select status of
 * OAContactsConstants: not selected, selected, locked unselected, locked selected, half selected.
 */
public class OAContactsStatusView extends AppCompatImageView {

    /**
     * -1 matches no status, so the first setStatus from the constructor always sets an image.
     */
    private int mStatus = -1;

    public OAContactsStatusView(Context context) {
        this(context, null);
    }

    public OAContactsStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OAContactsStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStatus(OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT);
    }

    public void setStatus(int status) {
        // Skips reloading the drawable when the status has not changed.
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        switch (status) {
            case OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT:
                setImageResource(R.drawable.oa_contacts_status_selected);
                break;
            case OAContactsConstants.ITEM_STATUS_NOT_SELECTED_NOT_EDIT:
                setImageResource(R.drawable.oa_contacts_status_unselected_disable);
                break;
            case OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT:
                setImageResource(R.drawable.oa_contacts_status_selected_disable);
                break;
            case OAContactsConstants.ITEM_STATUS_HALF_SELEC:
                setImageResource(R.drawable.oa_contacts_status_half_selected);
                break;
            case OAContactsConstants.ITEM_STATUS_NOT_SELECTED_CAN_EDIT:
            // Any unknown status shows the unselected image.
            default:
                setImageResource(R.drawable.oa_contacts_status_unselected);
                break;
        }
    }

    public int getStatus() {
        return mStatus;
    }
}
