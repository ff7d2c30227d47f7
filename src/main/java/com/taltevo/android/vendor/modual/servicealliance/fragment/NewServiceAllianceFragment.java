/*
 * Hosts one service-alliance child fragment, chosen by a display-type string, with an optional
 * toolbar above it. Arguments come from a bundle. When the bundle holds a JSON "param" string, it
 * overrides the parent id, type and display type. onCreateView parses the arguments first, then
 * sets up the toolbar and padding from the index flag, and finally places the chosen child
 * fragment into the container. newInstance stores the index flag as false, so fragments built
 * through it never show the toolbar.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class NewServiceAllianceFragment extends BaseFragment {

    private static final String TAG = NewServiceAllianceFragment.class.getSimpleName();
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";

    private Toolbar mToolbar;
    private boolean mIndex;
    private long parentId;
    private long type;
    private View mView;
    private String displayName;
    private String displayType;

    public static Fragment newInstance(String param) {

        Fragment fragment = new NewServiceAllianceFragment();
        Bundle bundle = new Bundle();
        // Stored as false, so instances from this factory hide the toolbar and skip the status bar
        // padding.
        bundle.putBoolean(KEY_INDEX, false);
        bundle.putString(KEY_PARAM, param);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();

        displayName = bundle.getString("displayName");
        // Defaults to true, so a bundle built without key_index gets the toolbar and title.
        mIndex = bundle.getBoolean(KEY_INDEX, true);
        parentId = bundle.getLong("parentId");
        type = bundle.getLong("type");
        displayType = bundle.getString("displayType");

        // 传了param字段时，用其中的数据覆盖上面的值
        String param = bundle.getString(KEY_PARAM);
        if (!TextUtils.isEmpty(param)) {
            // The JSON overrides parentId, type and displayType, but not displayName. In
            // debuggable builds the parsed fields are copied directly; in other builds they are
            // copied only when parsing returns an object.
            ServiceAllianceActionData actionData = GsonHelper.fromJson(param, ServiceAllianceActionData.class);
            if (StaticUtils.isDebuggable()) {
                parentId = actionData.parentId;
                type = actionData.type;
                displayType = actionData.displayType;
            } else {
                if (actionData != null) {
                    parentId = actionData.parentId;
                    type = actionData.type;
                    displayType = actionData.displayType;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_service_alliance, null);

        // Must run before the toolbar setup below, which reads mIndex and displayName.
        parseArguments();
        mToolbar = (Toolbar) mView.findViewById(R.id.toolbar);


        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat and later the root is padded by the status bar height, so the toolbar
                // starts below the status bar.
                mView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(displayName);
        }else {
            mToolbar.setVisibility(View.GONE);
        }

        Fragment fragment = generateServiceAllianceFragment();

        // The child fragment goes into this fragment's child fragment manager.
        // Committing while state is saved is allowed, so the transaction is not lost after
        // onSaveInstanceState.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_service_alliance_container, fragment).commitAllowingStateLoss();

        return mView;
    }

    private Fragment generateServiceAllianceFragment() {
        BaseFragment fragment = null;

        // A null or empty display type skips the switch and reaches the category-list fallback
        // below.
        if (!TextUtils.isEmpty(displayType)) {
            // 每个类型的样式：
            // list 是标题样式
            // tab 是tab样式
            // grid 是表格样式
            switch (displayType) {
                case "list":
                    fragment = ServiceAllianceListFragment.newInstance(type, parentId);
                    break;
                case "tab":
                    fragment = ServiceAllianceTabFragment.newInstance(type, parentId);
                    break;
                case "grid":
                    fragment = ServiceAllianceGridFragment.newInstance(type, parentId);
                    break;
                case "typelist":
                    // 分类列表样式
                    fragment = ServiceAllianceCategoryListFragment.newInstance(type, parentId);
                    break;
                case "icontab":
                    fragment = ServiceAllianceIconTabFragment.newInstance(type, parentId);
                    break;
                default:
                    // 以上都不匹配，那么给个一个默认的样式
                    fragment = ServiceAllianceCategoryListFragment.newInstance(type, parentId);
                    break;
            }
        }

        // Example: "grid" yields the grid fragment, while null, "" or an unknown string such as
        // "cards" all lead to ServiceAllianceCategoryListFragment.newInstance.
        if (null == fragment) {
            fragment = ServiceAllianceCategoryListFragment.newInstance(type, parentId);
        }

        return fragment;
    }
}
