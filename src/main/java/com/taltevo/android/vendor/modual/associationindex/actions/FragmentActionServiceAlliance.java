/*
 * Builds the service-alliance fragment for an action. The action's JSON data string is parsed into
 * ServiceAllianceActionData, and its displayType picks one of five fragment kinds, each created
 * from the parsed type and parentId. The category-list fragment is the fallback. When delay is
 * set, the chosen fragment is swapped for a FragmentDelayer built from its class name and
 * arguments. newInstance is the entry point and passes the inherited actionData string.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceGridFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceIconTabFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * 服务联盟
 */
@Deprecated
public class FragmentActionServiceAlliance extends FragmentActionBase {

    public FragmentActionServiceAlliance(String data, byte type, String startupCode) {
        super(data, type, startupCode);
    }

    @Override
    public Fragment newInstance(boolean delay) {
        return generateServiceAllianceFragment(this.actionData, delay);
    }

    /**
     * 根据参数生成服务联盟的Fragment
     * @param delay 是否要延迟加载
     */
    private static Fragment generateServiceAllianceFragment(String args, boolean delay){
        Fragment fragment = null;
        // A null argument becomes an empty string, so the JSON helper never receives null.
        args = args == null ? "" : args;

        ServiceAllianceActionData data = GsonHelper.fromJson(args, ServiceAllianceActionData.class);

        // A null or empty displayType skips the switch entirely and goes to the category-list
        // fallback below.
        if (!TextUtils.isEmpty(data.displayType)){
            switch (data.displayType){
                case "grid":
                    fragment = ServiceAllianceGridFragment.newInstance(data.type, data.parentId);
                    break;
                case "tab":
                    fragment = ServiceAllianceTabFragment.newInstance(data.type, data.parentId);
                    break;
                case "list":
                    fragment = ServiceAllianceListFragment.newInstance(data.type, data.parentId);
                    break;
                case "typelist":
                    fragment = ServiceAllianceCategoryListFragment.newInstance(data.type, data.parentId);
                    break;
                case "icontab":
                    fragment = ServiceAllianceIconTabFragment.newInstance(data.type, data.parentId);
                    break;
                // The match is exact and case-sensitive, so an unknown value such as "card", or
                // "Grid" with a capital, leaves fragment null and the fallback applies.
                default:
                    break;
            }
        }

        // Guarantees a non-null fragment from here on, so the delay step can read its class and
        // arguments.
        if (fragment == null){
            fragment = ServiceAllianceCategoryListFragment.newInstance(data.type, data.parentId);
        }

        // Only the class name and arguments bundle carry over into the FragmentDelayer. The
        // instance just created is dropped, so anything set on it outside its arguments is lost.
        if (delay){
            Bundle bundle = fragment.getArguments();
            fragment = FragmentDelayer.newInstance(fragment.getClass().getName(), bundle);
        }
        return fragment;
    }
}
