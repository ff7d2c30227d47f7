package com.taltevo.android.oa.contacts.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of a multi-select contacts screen: the picked names in a strip (fixed picks first,
 * then the removable ones; tapping a removable one removes it), the count, which opens the full
 * picked list, and the confirm button. Without allowIsEmpty the button needs at least one pick.
 */
public class OAContactsMultiSelectBottom {

    private final Activity mActivity;
    private final boolean mAllowIsEmpty;
    private View mView;
    private LinearLayout mLlSelected;
    private TextView mTvSelectedCount;
    private TextView mTvSure;
    private OnMoreClickListener mListener;

    public OAContactsMultiSelectBottom(Activity activity, boolean allowIsEmpty) {
        mActivity = activity;
        mAllowIsEmpty = allowIsEmpty;
    }

    public View getView(ViewGroup parent) {
        // getView must run before setListContact or setListDepartment. Until then update() returns
        // without showing anything.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_oa_contacts_multi_select_bottom, parent, false);
        mLlSelected = mView.findViewById(R.id.ll_selected);
        mTvSelectedCount = mView.findViewById(R.id.tv_selected_count);
        mTvSure = mView.findViewById(R.id.tv_sure);
        mTvSelectedCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onMoreClick();
                }
            }
        });
        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onSureClick();
                }
            }
        });
        // Starts empty: a count of 0, and the button is disabled unless allowIsEmpty is set.
        update(new ArrayList<>(), new ArrayList<>());
        return mView;
    }

    /**
     * @param list       the removable picks
     * @param unEditList the fixed picks
     */
    public void setListContact(List<OAContactsMultipleItem> list, List<OAContactsMultipleItem> unEditList) {
        update(contactNames(list), contactNames(unEditList));
    }

    public void setListDepartment(List<OAContactsDepartmentSelectItem> list, List<OAContactsDepartmentSelectItem> unEditList) {
        update(departmentNames(list), departmentNames(unEditList));
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    private void update(List<String> names, List<String> unEditNames) {
        if (mView == null) {
            return;
        }
        mLlSelected.removeAllViews();
        // Fixed picks come first and get position -1, so they are not removable.
        for (String name : unEditNames) {
            mLlSelected.addView(chip(name, -1));
        }
        for (int i = 0; i < names.size(); i++) {
            // The position is the index in the removable list only, which is what onDeleteClick
            // expects.
            mLlSelected.addView(chip(names.get(i), i));
        }
        // The count and the confirm state include the fixed picks. For example, 2 fixed and 3
        // removable picks give 5.
        int count = names.size() + unEditNames.size();
        mTvSelectedCount.setText(mActivity.getString(R.string.oa_contacts_selected_count, count));
        mTvSure.setText(count > 0 ? mActivity.getString(R.string.oa_contacts_sure_count, count)
                : mActivity.getString(R.string.oa_contacts_sure));
        // A disabled button is also drawn at half opacity.
        boolean enabled = mAllowIsEmpty || count > 0;
        mTvSure.setEnabled(enabled);
        mTvSure.setAlpha(enabled ? 1f : 0.5f);
    }

    private View chip(String name, int position) {
        // Inflating against the strip gives the chip its layout params. The chip is not attached
        // until addView.
        TextView chip = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_oa_contacts_bottom_chip, mLlSelected, false);
        chip.setText(name);
        if (position >= 0) {
            chip.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mListener != null) {
                        mListener.onDeleteClick(position);
                    }
                }
            });
        } else {
            // Fixed chips get no listener and are drawn disabled.
            chip.setEnabled(false);
        }
        return chip;
    }

    private static List<String> contactNames(List<OAContactsMultipleItem> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (OAContactsMultipleItem item : list) {
                OrganizationMemberDetailDTO dto = item == null ? null : item.getContactDTO();
                // A null item or name becomes an empty string, so that positions stay aligned with
                // the list.
                names.add(dto == null || dto.getContactName() == null ? "" : dto.getContactName());
            }
        }
        return names;
    }

    private static List<String> departmentNames(List<OAContactsDepartmentSelectItem> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (OAContactsDepartmentSelectItem item : list) {
                OrganizationDTO dto = item == null ? null : item.getOrganizationDTO();
                names.add(dto == null || dto.getName() == null ? "" : dto.getName());
            }
        }
        return names;
    }

    public interface OnMoreClickListener {
        /** The count was tapped: show the full list of picks. */
        void onMoreClick();

        /**
         * Not called while the button is disabled, since a disabled view does not deliver clicks.
         */
        void onSureClick();

        /** A removable pick was tapped; the position counts the removable picks only. */
        void onDeleteClick(int position);
    }
}
