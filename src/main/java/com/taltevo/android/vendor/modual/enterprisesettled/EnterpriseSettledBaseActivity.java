package com.taltevo.android.vendor.modual.enterprisesettled;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;

/**
 * Park settlement (routes park-service/settle, park-settle/index): hosts
 * EnterpriseSettledBaseFragment with the route's extras ("categoryId", "limitCommunityFlag").
 */
public class EnterpriseSettledBaseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_settled_base);
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.enterprise_settled_title) : mActionBarTitle);
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            // A copy of the extras goes to the fragment, so "categoryId" and "limitCommunityFlag"
            // reach it. Without extras, the fragment gets an empty bundle.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_settled_base, EnterpriseSettledBaseFragment.newInstance(args))
                    .commit();
        }
    }
}
