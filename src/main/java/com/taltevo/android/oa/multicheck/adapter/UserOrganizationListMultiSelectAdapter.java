package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

/**
 * The user's organizations as options; one is selected when the selection holds one with the same
 * id.
 */
public class UserOrganizationListMultiSelectAdapter extends BaseListMultiSelectAdapter<AddressModel, AddressModel> {

    public UserOrganizationListMultiSelectAdapter(Context context, List<AddressModel> list, List<AddressModel> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getName(AddressModel model) {
        return model == null ? "" : model.getDisplayName();
    }

    @Override
    protected boolean isSelected(List<AddressModel> selectedList, AddressModel model) {
        // An organization without an id is never ticked. Matching by id lets a selection parsed
        // from JSON tick freshly loaded options.
        if (model == null || model.getId() == null) {
            return false;
        }
        for (AddressModel selected : selectedList) {
            // Null entries in the selection are skipped.
            if (selected != null && model.getId().equals(selected.getId())) {
                return true;
            }
        }
        return false;
    }
}
