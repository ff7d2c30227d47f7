package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.SettleActionData;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The park settlement page (also a main tab): the lease projects to apply for
 * (ApplySettledFragment) of the category given as "categoryId", or in the action data JSON
 * ("param").
 */
public class EnterpriseSettledBaseFragment extends BaseFragment {

    public static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_PARAM = "param";

    public static EnterpriseSettledBaseFragment newInstance(Bundle args) {
        EnterpriseSettledBaseFragment fragment = new EnterpriseSettledBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enterprise_settled_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // Only on first creation: after a recreation the child fragment manager restores the list
        // itself, so adding it again would put a second one in the container.
        if (getChildFragmentManager().findFragmentById(R.id.layout_settled_content) == null) {
            Fragment fragment = ApplySettledFragment.newInstance(categoryId());
            // commitAllowingStateLoss does not throw if this runs after the state was saved; the
            // transaction may then be lost on a later restore.
            getChildFragmentManager().beginTransaction().replace(R.id.layout_settled_content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The category in the "param" JSON wins. Otherwise the "categoryId" argument is used, stored
     * as any Number or as a String (" 12 " gives 12). No arguments, no usable value or unparsable
     * text all give null.
     */
    private Long categoryId() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        String param = args.getString(KEY_PARAM);
        if (!Utils.isNullString(param)) {
            SettleActionData data = GsonHelper.fromJson(param, SettleActionData.class);
            if (data != null && data.getCategoryId() != null) {
                return data.getCategoryId();
            }
        }
        Object categoryId = args.get(KEY_CATEGORY_ID);
        if (categoryId instanceof Number) {
            return ((Number) categoryId).longValue();
        }
        if (categoryId instanceof String) {
            try {
                return Long.parseLong(((String) categoryId).trim());
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }
}
