package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.modual.address.fragment.EnterpriseDetailFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.user.AddressUserType;

/**
 * Opens the detail page of one of the user's addresses: the company page for an organization, the
 * member list for a family; then closes itself.
 */
public class AddressDetailActivity extends Activity {

    private static final String KEY_ADDRESS_ID = "key_address_id";

    public static void actionActivity(Context context, Long addressId) {
        if (context == null || addressId == null) {
            return;
        }
        Intent intent = new Intent(context, AddressDetailActivity.class);
        // Stored as a primitive long. A missing extra reads back as 0 in onCreate.
        intent.putExtra(KEY_ADDRESS_ID, addressId.longValue());
        // A context that is not an Activity needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long addressId = getIntent().getLongExtra(KEY_ADDRESS_ID, 0L);
        // The cache is the only source. An address not cached on the device ends in the toast
        // below.
        AddressModel model = AddressCache.getAddressById(this, addressId);
        // A missing address or an unknown type code gives a null type.
        AddressUserType type = model == null ? null : AddressUserType.fromCode(model.getType());
        if (type == AddressUserType.ORGANIZATION) {
            EnterpriseDetailFragment.actionActivity(this, addressId);
        } else if (type == AddressUserType.FAMILY) {
            FamilyMemberFragment.actionActivity(this, addressId);
        } else {
            ToastManager.showToastShort(this, com.taltevo.android.R.string.address_not_found);
        }
        // Always finishes, whatever the branch. This screen has no layout of its own and only
        // dispatches.
        finish();
    }
}
