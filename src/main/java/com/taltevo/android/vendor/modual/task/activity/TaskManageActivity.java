package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageFragmentAdapter;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The task centre: one tab per TaskConstants.TaskTab (to-do, done, started, copied), each a
 * TaskManageFragment. The visible tab puts its sort row above the pages and its filter into the
 * end drawer. In the personal centre only the tab of the user's own applications is shown.
 */
public class TaskManageActivity extends BaseFragmentActivity implements TaskManageFragment.ActivityCallback {

    private static final String KEY_ORGANIZATION_ID = "organizationId";
    private static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";
    private static final String KEY_TITLE = "title";

    private long organizationId;
    private FlowCaseLocationType flowCaseLocationType;
    private final List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    private final List<TaskManageFragment> fragments = new ArrayList<>();

    private DrawerLayout drawerLayout;
    private FrameLayout layoutOrderFilter;
    private FrameLayout layoutDrawerContent;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private boolean isFiltered;

    /**
     * Any null argument is left out of the intent, so onCreate's defaults apply: the workbench
     * organisation, TASK_MANAGEMENT and the default title.
     */
    public static void actionActivity(Context context, Long organizationId, FlowCaseLocationType flowCaseLocationType, String title) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId.longValue());
        }
        if (flowCaseLocationType != null) {
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        // When fromCode yields null, the screen falls back to TASK_MANAGEMENT.
        flowCaseLocationType = FlowCaseLocationType.fromCode(getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE));
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
        String title = getIntent().getStringExtra(KEY_TITLE);
        setTitle(title != null ? title : getString(R.string.task_manage_title));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed so the drawer cannot be swiped open. Only the filter action unlocks it,
        // and closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                TaskManageFragment fragment = currentFragment();
                if (fragment != null) {
                    // Lets the visible tab react to its filter drawer closing. Nothing happens
                    // when no page is current.
                    fragment.onDrawerClosed();
                }
            }
        });
        layoutOrderFilter = (FrameLayout) findViewById(R.id.layout_order_filter);
        layoutDrawerContent = (FrameLayout) findViewById(R.id.layout_drawer_content);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The personal centre shows only the APPLY tab and hides the tab strip.
        if (flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {
            taskTabs.add(TaskConstants.TaskTab.APPLY);
            tabLayout.setVisibility(View.GONE);
        } else {
            taskTabs.addAll(Arrays.asList(TaskConstants.TaskTab.values()));
        }
        // fragments and taskTabs stay index-aligned with the pager pages. currentFragment and
        // updateTabName rely on that.
        for (TaskConstants.TaskTab tab : taskTabs) {
            TaskManageFragment fragment = TaskManageFragment.newInstance(organizationId, tab.getType(), flowCaseLocationType);
            fragment.setActivityCallback(this);
            fragments.add(fragment);
        }
        // Keeps every tab's page alive, so switching tabs never rebuilds a fragment or loses its
        // filter state.
        viewPager.setOffscreenPageLimit(taskTabs.size());
        viewPager.setAdapter(new TaskManageFragmentAdapter(getSupportFragmentManager(), fragments, taskTabs, flowCaseLocationType));
        tabLayout.setupWithViewPager(viewPager);
    }

    private TaskManageFragment currentFragment() {
        // Returns null before the pager exists or when the page index is outside the fragment
        // list.
        int index = viewPager == null ? -1 : viewPager.getCurrentItem();
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_manage, menu);
        MenuItem filter = menu.findItem(R.id.menu_action_filter);
        if (filter != null) {
            // The title follows isFiltered. updateFilter invalidates the menu so this runs again.
            filter.setTitle(isFiltered ? R.string.task_filter_on : R.string.task_filter);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_search) {
            SearchTaskActivity.actionActivity(this, organizationId, flowCaseLocationType);
            return true;
        } else if (item.getItemId() == R.id.menu_action_filter) {
            // The drawer opens only after the current tab has put its filter view into it.
            // Otherwise the action does nothing.
            if (layoutDrawerContent.getChildCount() > 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                drawerLayout.openDrawer(Gravity.END);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer and only then leaves the screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void closeDrawerLayout() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void updateFilter(boolean isFiltered) {
        this.isFiltered = isFiltered;
        invalidateOptionsMenu();
    }

    @Override
    public void updateTabName(TaskConstants.TaskTab taskTab, String tabName) {
        // A tab that is not shown, such as any tab other than APPLY in the personal centre, is
        // ignored.
        int index = taskTabs.indexOf(taskTab);
        if (index >= 0 && index < tabLayout.getTabCount() && tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).setText(tabName);
        }
    }

    @Override
    public void layoutOrderFilterTagFlow(View flowLayoutView) {
        // Each call replaces the previous tab's sort row rather than stacking views. Null just
        // clears the row.
        layoutOrderFilter.removeAllViews();
        if (flowLayoutView != null) {
            layoutOrderFilter.addView(flowLayoutView);
        }
    }

    @Override
    public void layoutDrawerLayoutContent(View view) {
        // Same replace rule for the drawer. An empty drawer keeps the filter action from opening
        // it.
        layoutDrawerContent.removeAllViews();
        if (view != null) {
            layoutDrawerContent.addView(view);
        }
    }
}
