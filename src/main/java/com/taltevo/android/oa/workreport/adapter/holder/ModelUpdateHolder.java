package com.taltevo.android.oa.workreport.adapter.holder;

import android.view.View;

/**
 * A report template that was changed since the user last used it: its action takes the update.
 */
public class ModelUpdateHolder extends ModelNormalHolder {

    public ModelUpdateHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row and its click stay as in the normal holder; only the action changes, from edit to
     * update.
     */
    @Override
    protected void onActionClick() {
        if (mListener != null && mModel != null) {
            mListener.onUpdateModel(mModel);
        }
    }
}
