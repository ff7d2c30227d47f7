package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

/**
 * Community options; a community is selected when the selection holds one with the same id.
 */
public class CommunityListMultiSelectAdapter extends BaseListMultiSelectAdapter<CommunityModel, CommunityModel> {

    public CommunityListMultiSelectAdapter(Context context, List<CommunityModel> list, List<CommunityModel> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getName(CommunityModel model) {
        return model == null ? "" : model.getDisplayName();
    }

    @Override
    protected boolean isSelected(List<CommunityModel> selectedList, CommunityModel model) {
        // An option without an id is never ticked. Matching by id, not by identity, lets a
        // selection parsed from JSON tick freshly loaded options.
        if (model == null || model.getId() == null) {
            return false;
        }
        for (CommunityModel selected : selectedList) {
            // Null entries in the selection are skipped.
            if (selected != null && model.getId().equals(selected.getId())) {
                return true;
            }
        }
        return false;
    }
}
