/*
 * Hosts the communication hall list fragment and feeds category filter choices into it. onCreate
 * inflates the layout, then initView builds the fragment from the intent's tag and categoryId
 * extras and places it in the root content container. The filter menu item opens the category
 * chooser for a result. onActivityResult stores the chosen id and name, and setFilter passes them
 * to the fragment, which reloads from its first page. The fragment field is set in initView, so it
 * must exist before any result is handled.
 */
package com.taltevo.android.vendor.modual.communicationhall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.category.ActivityTagChoosenFragment;
import com.taltevo.android.utils.Utils;

public class CommunicationHallActivity extends BaseFragmentActivity {

    private CommunicationHallFragment fragment;

    public final static String TAG = CommunicationHallActivity.class.getSimpleName();
    private final static int REQUEST_CODE_FILTER = 1;
    private final static int REQUEST_CODE_NEW = 2;

    /**
     * Starts at the all-categories id and is passed to the chooser each time the filter opens.
     */
    private long mCheckedCategoryId = ActivityTagChoosenFragment.ALL_CATEGORY_ID;
    private String mCheckedCategoryName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_hall);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String tag = intent.getStringExtra("tag");
        // A missing categoryId extra defaults to 0.
        long categoryId = intent.getLongExtra("categoryId", 0);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragment = CommunicationHallFragment.newInstance(tag, categoryId);
        // Attaching to android.R.id.content places the fragment in the activity's root content
        // container. commitAllowingStateLoss lets the commit go through even after instance state
        // has been saved.
        fragmentTransaction.replace(android.R.id.content, fragment, CommunicationHallFragment.class.getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            // The request code is passed in the intent as well as to startActivityForResult.
            Intent intent = ActivityTagChoosenFragment.buildIntent(this, mCheckedCategoryId,
                    REQUEST_CODE_FILTER, "筛选");
            startActivityForResult(intent, REQUEST_CODE_FILTER);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed result leaves the current filter unchanged.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == REQUEST_CODE_FILTER) {
            if (data != null) {
                // Missing extras give id 0 and a null name, and a null name takes the first branch
                // of setFilter.
                mCheckedCategoryId = data.getLongExtra("key_activity_category_id", 0);
                mCheckedCategoryName = data.getStringExtra("key_activity_category_name");
                setFilter();
            }
        } else if (requestCode == REQUEST_CODE_NEW) {
            setFilter();
        }
    }

    /**
     * Picks what to send the fragment. If the chosen name equals the "all" string resource, it
     * sends an empty tag and a null category. Otherwise it sends the stored name as the tag and
     * the stored id as the category.
     */
    private void setFilter() {
        if (mCheckedCategoryName == null) {
            fragment.resetFilter(mCheckedCategoryName, mCheckedCategoryId);
        } else if (mCheckedCategoryName.equals(getString(R.string.topic_send_target_all))) {
            fragment.resetFilter("", null);
        } else {
            fragment.resetFilter(mCheckedCategoryName, mCheckedCategoryId);
        }
    }
}
