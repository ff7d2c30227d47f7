package com.taltevo.android.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.DepartmentChooseFragment;

/**
 * Picks a department of an organization, one level per page: the first page lists the top
 * departments, "下级" opens the next level above it, Back returns a level. The chosen department's
 * id comes back under ContactConstants.KEY_ORGANIZATION_ID with RESULT_OK.
 */
public class DepartmentChooseActivity extends BaseFragmentActivity {

    /**
     * Passed to every level, so all levels list departments of the same organization.
     */
    private long mOrganizationId;

    public static void actionActivityForResult(Activity activity, long organizationId, int requestCode) {
        Intent intent = new Intent(activity, DepartmentChooseActivity.class);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_choose);
        // A missing extra gives 0.
        mOrganizationId = getIntent().getLongExtra("organizationId", 0);
        // On recreation the fragment manager restores the levels; adding the root again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DepartmentChooseFragment.newInstant(0, mOrganizationId))
                    .commit();
        }
    }

    /** Shows the children of the department as a new level. */
    public void addFragment(Long parentId) {
        if (parentId == null) {
            return;
        }
        // Each deeper level goes on the back stack under its parent's id, so Back returns one
        // level; the root is not on it, so Back from the root leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DepartmentChooseFragment.newInstant(parentId, mOrganizationId))
                .addToBackStack(String.valueOf(parentId))
                .commit();
    }
}
