/*
 * Hosts the hacker-space tabs: it reads type, forumId, tag and categoryId from the launch intent,
 * hands them to HackerSpacePagerAdapter to build the pages, and binds the ServicePagerHelper tab
 * strip to the resulting pager. The title comes from mActionBarTitle when it is set, and otherwise
 * from the hackerspace string.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.hackerspace.adapter.HackerSpacePagerAdapter;

public class HackerSpaceActivity extends BaseFragmentActivity {

    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;
    private HackerSpacePagerAdapter mViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacker_space);
        // The title is set only when an action bar exists, and an empty title falls back to the
        // string resource.
        if (getSupportActionBar() != null) {
            if (Utils.isNullString(mActionBarTitle))
                setTitle(R.string.hackerspace);
            else
                setTitle(mActionBarTitle);
        }
        initView();
    }

    private void initView() {
        mTabs = (ServicePagerHelper) findViewById(R.id.tabs);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps two pages on each side of the current page alive, so moving between nearby tabs
        // does not build their fragments again.
        mViewPager.setOffscreenPageLimit(2);
        mTabs.setShouldExpand(true);
        // Missing extras give type 0, forumId 0, categoryId 0 and a null tag, and these values go
        // to the adapter unchanged.
        Byte type = getIntent().getByteExtra("type", (byte) 0);
        long forumId = getIntent().getLongExtra("forumId", 0);
        String tag = getIntent().getStringExtra("tag");
        long categoryId = getIntent().getLongExtra("categoryId", 0);
        mViewPagerAdapter = new HackerSpacePagerAdapter(getSupportFragmentManager(), type, forumId, tag, categoryId);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabs.setViewPager(mViewPager);
    }
}
