/*
 * Shows a user's reminders in a tabbed, swipe-disabled pager with up to three pages: the user's
 * own reminders, the reminders of a selected trustee, and a workmate history page. The trustee
 * page exists only while the trustee list is non-empty. On creation the trustee list is requested
 * from the server and also read from the local cache on the thread pool, and each result ends in
 * updateViewpager, which builds the pages or adjusts them. currentTab and currentPosition are
 * shared by the pager listener, the floating button, the toolbar menu, the title and the
 * right-hand settings drawer, so each of these acts on whichever list page is showing. A cache
 * observer reloads the trustee list when the cached data changes.
 */
package com.taltevo.android.vendor.modual.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.RemindTrusteesCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;
import com.taltevo.android.oa.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DrawerLayoutUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.modual.remind.RemindPreferences;
import com.taltevo.android.vendor.modual.remind.adapter.RemindMainAdapter;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSelectedTrusteeAdapter;
import com.taltevo.android.vendor.modual.remind.fragment.BaseRemindListFragment;
import com.taltevo.android.vendor.modual.remind.fragment.CreateRemindFragment;
import com.taltevo.android.vendor.modual.remind.fragment.RemindListFragment;
import com.taltevo.android.vendor.modual.remind.fragment.WorkmateRemindHistoryFragment;
import com.taltevo.android.vendor.modual.remind.request.ListRemindTrusteesListRequest;
import com.taltevo.android.vendor.modual.remind.view.SelectTrusteePopupView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindTrusteesListRestResponse;
import com.taltevo.rest.remind.command.ListRemindTrusteesListCommand;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the REST callback for the trustee-list request and as the listener for changes to the
 * cached trustee data, so both sources of trusteesList arrive through this class.
 */
public class RemindMainActivity extends BaseFragmentActivity implements RestCallback, ChangeNotifier.ContentListener {
    //小助手tab
    public static final int MINE_TAB = 0;
    //受托人tab
    public static final int TRUSTEE_TAB = 1;
    //同事关注
    public static final int WORKMATE_TAB = 2;
    // 加载受托人列表
    private static final int REST_LIST_TRUSTEE = 1;

    // 当前tab
    private int currentTab = MINE_TAB;
    //当前页
    private int currentPosition = 0;

    /**
     * Starts as the workbench organization and is replaced by the "organizationId" extra in
     * parseData; it is the owner id for the trustee request and is passed to every page fragment
     * and create dialog.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();

    /**
     * Null until updateViewpager first builds the pages; once built it always sits at position 0
     * of fragments.
     */
    private RemindListFragment myRemindListFragment;
    /**
     * Non-null only while trusteesList is non-empty, and then always at position 1 of fragments,
     * which pushes the workmate page to position 2.
     */
    private RemindListFragment trusteesRemindListFragment;
    private WorkmateRemindHistoryFragment workmateRemindHistoryFragment;
    /**
     * The trustee whose reminders the trustee page shows; set to the first trustee when that page
     * is created, changed from the title popup, and null whenever there is no trustee page.
     */
    private RemindTrusteesDTO currentTrusteesDTO;
    /**
     * Filled from either the cache job or the REST response, whichever arrives; it may stay null
     * if neither delivers a list.
     */
    private List<RemindTrusteesDTO> trusteesList;
    /**
     * Ordered pager pages, shared with the adapter; currentPosition indexes into it, and pages are
     * compared by identity to decide which tab is showing.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private FloatingActionButton fab;
    private FrameLayout layoutDrawerContent;
    /**
     * Built lazily on the first qualifying title click and reused afterwards, so its click
     * listener is attached only once.
     */
    private SelectTrusteePopupView selectTrusteePopupView;
    private FrameLayout layoutToolbar;
    private UiProgress uiProgress;
    private RemindMainAdapter adapter;
    private ChangeNotifier changeNotifier;

    /**
     * Starts this screen for an organization; the id travels as the "organizationId" extra that
     * parseData reads back.
     */
    public static void actionActivity(Context context, Long organizationId) {
        Intent intent = new Intent(context, RemindMainActivity.class);
        intent.putExtra("organizationId", organizationId);
        context.startActivity(intent);
    }

    /**
     * The order matters: setListener needs the views found in initViews, and the trustee request
     * calls uiProgress.loading(), which must already be attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_main_layout);

        parseData();
        initViews();
        setListener();


        // The network request and the cache read run side by side; whichever finishes first builds
        // the pages, and the later one only inserts or removes the trustee page.
        listRemindTrusteeRequest();
        listRemindTrusteesCache();
    }

    /**
     * Rebuilt on each invalidateOptionsMenu call from onPageSelected; the menu is cleared first so
     * items are not inflated twice.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //清空所有menu
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_remind_main, menu);
        MenuItem menuSearch = menu.findItem(R.id.menu_action_search);
        MenuItem menuSetting = menu.findItem(R.id.menu_settings);
        // 加载中不显示菜单
        if (CollectionUtils.isEmpty(fragments) || fragments.get(currentPosition) == workmateRemindHistoryFragment
                || uiProgress.getProgress() == 1) {
            menuSearch.setVisible(false);
            menuSetting.setVisible(false);
        }else {
            menuSearch.setVisible(true);
            menuSetting.setVisible(true);
        }


        return true;
    }

    /**
     * Settings first fills the drawer with the current page's settings view and then opens it.
     * Search opens the search screen for the own page with no user id, or for the trustee page
     * with the current trustee's uid; nothing happens on the workmate page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_settings) {
            updateSettingView();
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.openDrawer(Gravity.END);
            }
            return true;
        }else if(id == R.id.menu_action_search){

            switch (currentTab){
                case MINE_TAB : {
                    if (myRemindListFragment != null){
                        // Search uses the workbench organization id here rather than the
                        // organizationId field read from the intent.
                        RemindSearchActivity.actionActivity(this, null, WorkbenchHelper.getOrgId());
                    }
                    break;
                }

                case TRUSTEE_TAB: {
                    if (trusteesRemindListFragment != null && currentTrusteesDTO != null){
                        RemindSearchActivity.actionActivity(this, currentTrusteesDTO.getTargetUid(), WorkbenchHelper.getOrgId());
                    }
                    break;
                }

                default:break;

            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters the observer registered in setListener so cache changes no longer reach this
     * activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != changeNotifier){
            changeNotifier.unregister();
        }
    }

    /**
     * While the settings drawer is open, back only closes it and leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        if(drawerLayout.isDrawerOpen(Gravity.END)){
            drawerLayout.closeDrawer(Gravity.END);
            return;
        }
        super.onBackPressed();
    }

    /**
     * If the intent or the extra is missing, the default from the workbench stays in place.
     */
    private void parseData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        organizationId = intent.getLongExtra("organizationId", organizationId);
    }

    /**
     * Attaches the loading overlay over the content and builds the toolbar into its container;
     * mBaseToolbar comes from the base activity and is used for the title and the drop-down arrow.
     */
    private void initViews() {
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.layout_content));
        layoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);

        setTitle(getString(R.string.remind_list_my_title));

        drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        //主内容区域需要侧滑出现空出部分,使用DrawerLayoutUtils.setMinDrawerMargin()方法
        DrawerLayoutUtils.setMinDrawerMargin(drawerLayout, StaticUtils.dpToPixel(40));

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        viewPager.setCancelAnim(true);
        // A limit of 3 keeps every page alive, since there are at most three, so the fragment
        // instances referenced by the fields keep their views and state while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        layoutDrawerContent = (FrameLayout) findViewById(R.id.layout_drawer_content);
        fab = (FloatingActionButton) findViewById(R.id.fab);

        // The button stays hidden until onPageSelected finds a page that supports creating items.
        fab.hide(false);
    }

    /**
     * Registers the cache observer and all UI listeners; it must run after initViews because it
     * uses the drawer, pager, button and toolbar.
     */
    private void setListener() {
        changeNotifier = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.REMIND_TRUSTEES}, this).register();
        //禁止手势打开DrawerLayout
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The drawer starts locked closed, so only the settings menu can open it. Once open it is
        // unlocked so it can be swiped shut, and on close it is locked again. Opening fetches the
        // current page's filter settings, and closing reloads that page's reminders so any filter
        // change takes effect.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                getSettingFilterRequest();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getSelfRemindsByDateRequest();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Maps the selected page to a tab by instance rather than by index, because the
            // workmate page is at position 1 without a trustee page and at 2 with one; an
            // unmatched page falls back to MINE_TAB.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (fragments.get(currentPosition) == myRemindListFragment && null != myRemindListFragment) {
                    currentTab = MINE_TAB;
                } else if (fragments.get(currentPosition) == trusteesRemindListFragment && trusteesRemindListFragment != null) {
                    currentTab = TRUSTEE_TAB;
                } else if (fragments.get(currentPosition) == workmateRemindHistoryFragment && workmateRemindHistoryFragment != null) {
                    currentTab = WORKMATE_TAB;
                } else {
                    currentTab = MINE_TAB;
                }

                // Persists the tab so updateViewpager can reopen the same tab next time.
                RemindPreferences.saveRemindMainTab(RemindMainActivity.this, currentTab);
                RemindMainActivity.this.onPageSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        fab.setOnClickListener(mildClickListener);

        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onTitleClick(String title) {
                // The trustee picker opens only on the trustee page and only with more than one
                // trustee; with a single trustee a title click does nothing.
                if (CollectionUtils.isNotEmpty(fragments) && trusteesRemindListFragment != null && fragments.get(currentPosition) == trusteesRemindListFragment && CollectionUtils.isNotEmpty(trusteesList) && trusteesList.size() > 1) {
                    // 设置箭头方向
                    mBaseToolbar.setDropDownBoxArrow(true);
                    if (null == selectTrusteePopupView) {
                        // The popup is anchored below the toolbar, and its dismiss callback turns
                        // the arrow back, matching the setDropDownBoxArrow(true) above.
                        selectTrusteePopupView = (SelectTrusteePopupView) new XPopup.Builder(RemindMainActivity.this)
                                .atView(layoutToolbar)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onCreated() {

                                    }

                                    @Override
                                    public void beforeShow() {

                                    }

                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onDismiss() {
                                        mBaseToolbar.setDropDownBoxArrow(false);
                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        return false;
                                    }
                                })
                                .asCustom(new SelectTrusteePopupView(RemindMainActivity.this));

                        // Caps the list height at screen height minus status bar, action bar and
                        // 100dp, so a long trustee list scrolls inside the popup instead of
                        // covering the screen.
                        selectTrusteePopupView.setMaxHeight(DensityUtils.displayHeight(RemindMainActivity.this) -
                                DensityUtils.getStatusBarHeight(RemindMainActivity.this) -
                                DensityUtils.getActionBarHeight(RemindMainActivity.this) -
                                DensityUtils.dp2px(RemindMainActivity.this, 100));

                        selectTrusteePopupView.setOnItemClickListener(new RemindSelectedTrusteeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RemindTrusteesDTO trusteesDTO) {
                                if (null == trusteesDTO) {
                                    return;
                                }

                                // Choosing the trustee already shown only closes the popup,
                                // avoiding a reload of the same user's reminders.
                                if (trusteesDTO.getTargetUid() != null
                                        && currentTrusteesDTO != null
                                        && trusteesDTO.getTargetUid().equals(currentTrusteesDTO.getTargetUid())) {
                                    selectTrusteePopupView.dismiss();
                                    return;
                                }

                                // Otherwise the new trustee becomes current and the trustee page
                                // reloads for that user before the popup's selection and the title
                                // are updated.
                                currentTrusteesDTO = trusteesDTO;

                                if (fragments.get(currentPosition) == trusteesRemindListFragment && trusteesRemindListFragment != null) {
                                    trusteesRemindListFragment.changeTargetUser(currentTrusteesDTO);
                                }

                                selectTrusteePopupView.setTrusteesDTO(currentTrusteesDTO);
                                updateTitleView();
                                selectTrusteePopupView.dismiss();
                            }
                        });

                    }

                    // The list and the selection are pushed in on every open, so the popup always
                    // shows the latest trusteesList, even after a cache refresh.
                    selectTrusteePopupView.setTrusteesDTOList(trusteesList);
                    selectTrusteePopupView.setTrusteesDTO(currentTrusteesDTO);
                    selectTrusteePopupView.toggle();
                }
            }
        });
    }

    /**
     * Handles the floating button by current tab. On the own page it offers a panel with two
     * choices: item 1 creates a reminder for the page's target user and selected date, and item 2
     * opens meeting creation for the organization. On the trustee page it opens reminder creation
     * directly for the current trustee. The workmate page does nothing, and the button is hidden
     * there anyway.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.fab) {
                switch (currentTab) {
                    case MINE_TAB: {
                        if (myRemindListFragment != null) {
                            List<ActionPanelDialog.Item> items = new ArrayList<>();
                            items.add(ActionPanelDialog.createListTypeItem(1l, RemindMainActivity.this.getString(R.string.create_remind_title), null, null, 0));
                            items.add(ActionPanelDialog.createListTypeItem(2l, RemindMainActivity.this.getString(R.string.create_meeting_title), null, null, 0));

                            new ActionPanelDialog.Builder(RemindMainActivity.this)
                                    .setListTypeItems(items)
                                    .setItemClickListener(new OnActionPanelItemClickListener() {
                                        @Override
                                        protected void onMildClick(ActionPanelDialog.Item item) {
                                            if (item.getId() == 1l){
                                                new PanelFullDialog.Builder(RemindMainActivity.this)
                                                        .setHideStatusBar(false)
                                                        .setDraggable(false)
                                                        .setPanelFragmentBuilder(CreateRemindFragment
                                                                .create(organizationId,
                                                                        myRemindListFragment.getTargetUserId(),
                                                                        myRemindListFragment.getTargetUserDetailId(),
                                                                        myRemindListFragment.getCurrentSelectedDate()))
                                                        .show();
                                            }else if (item.getId() == 2l) {
                                                OAMeetingEditParameter parameter = new OAMeetingEditParameter(OAMeetingEditParameter.CREATE_MEETING);
                                                parameter.setOrganizationId(organizationId);
                                                OAMeetingEditActivity.actionActivity(RemindMainActivity.this, parameter);
                                            }
                                        }
                                    })
                                    .show();
                        }
                        break;
                    }
                    case TRUSTEE_TAB: {
                        if (trusteesRemindListFragment != null && currentTrusteesDTO != null) {
                            new PanelFullDialog.Builder(RemindMainActivity.this)
                                    .setHideStatusBar(false)
                                    .setDraggable(false)
                                    .setPanelFragmentBuilder(CreateRemindFragment.create(organizationId,
                                            currentTrusteesDTO.getTargetUid(),
                                            currentTrusteesDTO.getTargetDetailId(),
                                            trusteesRemindListFragment.getCurrentSelectedDate()))
                                    .show();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Resets the button to full opacity, because scrolling in a list page may have dimmed it. It
     * then shows or hides the button for the new page and refreshes the title and the menu.
     */
    private void onPageSelected() {
        fab.setAlpha(1.0f);

        // Hidden while no pages exist and on the workmate page, the only page without a create
        // action.
        if (CollectionUtils.isEmpty(fragments) || fragments.get(currentPosition) == workmateRemindHistoryFragment) {
            fab.hide(false);
        } else {
            fab.show(true);
            fab.setShowAnimation(AnimationUtils.loadAnimation(this, R.anim.show_from_bottom));
        }

        updateTitleView();

        invalidateOptionsMenu();
    }

    /**
     * Asks the current list page to reload its reminders after the drawer closes; the workmate tab
     * has no such reload.
     */
    private void getSelfRemindsByDateRequest() {
        switch (currentTab) {
            case MINE_TAB: {
                if (myRemindListFragment != null) {
                    myRemindListFragment.getSelfRemindsByDateRequest(false);
                }
            }
            break;

            case TRUSTEE_TAB: {
                if (trusteesRemindListFragment != null) {
                    trusteesRemindListFragment.getSelfRemindsByDateRequest(false);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Asks the current list page to load its filter settings when the drawer opens; the workmate
     * tab is skipped.
     */
    private void getSettingFilterRequest() {
        switch (currentTab) {
            case MINE_TAB: {
                if (myRemindListFragment != null) {
                    myRemindListFragment.getRemindFilterSettingRequest();
                }
            }
            break;

            case TRUSTEE_TAB: {
                if (trusteesRemindListFragment != null){
                    trusteesRemindListFragment.getRemindFilterSettingRequest();
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Swaps the drawer content for the current page's settings view, removing the previous tab's
     * view first so a view is never added twice; if the page has no settings view the drawer is
     * left empty.
     */
    private void updateSettingView() {
        switch (currentTab) {
            case MINE_TAB: {
                if (myRemindListFragment != null) {
                    layoutDrawerContent.removeAllViewsInLayout();
                    if (myRemindListFragment.getRemindSettingView() != null) {
                        layoutDrawerContent.addView(myRemindListFragment.getRemindSettingView());
                    }
                }
            }
            break;

            case TRUSTEE_TAB: {
                if (trusteesRemindListFragment != null) {
                    layoutDrawerContent.removeAllViewsInLayout();
                    if (trusteesRemindListFragment.getRemindSettingView() != null) {
                        layoutDrawerContent.addView(trusteesRemindListFragment.getRemindSettingView());
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * The trustee title includes the current trustee's contact name, falling back to the generic
     * trustee title while no trustee is set. The drop-down arrow appears only when there are two
     * or more trustees to choose from. On the own tab the title stays unchanged if its page does
     * not exist yet.
     */
    private void updateTitleView() {
        // 更新标题和下拉箭头
        switch (currentTab){
            case MINE_TAB :{
                if (myRemindListFragment != null) {
                    setTitle(getString(R.string.remind_list_my_title));
                    mBaseToolbar.setDropDownBox(false);
                }
                break;
            }


            case TRUSTEE_TAB: {
                if (trusteesRemindListFragment != null) {
                    if (currentTrusteesDTO != null) {
                        setTitle(getString(R.string.remind_list_title, currentTrusteesDTO.getTargetContactName()));
                    } else {
                        setTitle(getString(R.string.remind_list_trustee_title));
                    }

                    if (CollectionUtils.isNotEmpty(trusteesList) && trusteesList.size() > 1) {
                        mBaseToolbar.setDropDownBox(true);
                    } else {
                        mBaseToolbar.setDropDownBox(false);
                    }
                }
                break;
            }


            case WORKMATE_TAB :{
                setTitle(getString(R.string.remind_list_workmate_title));
                mBaseToolbar.setDropDownBox(false);
            }
            break;

        }

    }

    /**
     * The first call builds the pages in the order own, trustee, workmate, and adds the trustee
     * page only when trustees exist. Later calls only insert the trustee page at index 1 or remove
     * it. For example, cache yields two trustees giving [own, trustee, workmate]; the REST result
     * is then empty, so the trustee page is removed, leaving [own, workmate]. When neither change
     * applies the method returns early, so a refreshed but still non-empty list keeps the current
     * trustee and the tabs.
     */
    private void updateViewpager() {
        if (CollectionUtils.isEmpty(fragments)) {
            myRemindListFragment = new RemindListFragment();
            myRemindListFragment.setActivityCallback(activityCallback);
            myRemindListFragment.setArguments(RemindListFragment.newInstance(organizationId,
                    null,
                    null));
            fragments.add(myRemindListFragment);

            if (CollectionUtils.isNotEmpty(trusteesList)) {
                trusteesRemindListFragment = new RemindListFragment();
                currentTrusteesDTO = trusteesList.get(0);
                trusteesRemindListFragment.setArguments(RemindListFragment.newInstance(organizationId,
                        currentTrusteesDTO.getTargetUid(),
                        currentTrusteesDTO.getTargetContactName()));
                trusteesRemindListFragment.setActivityCallback(activityCallback);
                fragments.add(trusteesRemindListFragment);
            } else {
                currentTrusteesDTO = null;
                trusteesRemindListFragment = null;
            }

            workmateRemindHistoryFragment = new WorkmateRemindHistoryFragment();
            workmateRemindHistoryFragment.setArguments(WorkmateRemindHistoryFragment.newInstance(organizationId,
                    null,
                    null));
            fragments.add(workmateRemindHistoryFragment);
        } else {
            if (CollectionUtils.isNotEmpty(trusteesList) && trusteesRemindListFragment == null) {
                trusteesRemindListFragment = new RemindListFragment();
                currentTrusteesDTO = trusteesList.get(0);
                trusteesRemindListFragment.setArguments(RemindListFragment.newInstance(organizationId,
                        currentTrusteesDTO.getTargetUid(),
                        currentTrusteesDTO.getTargetContactName()));
                trusteesRemindListFragment.setActivityCallback(activityCallback);
                fragments.add(1, trusteesRemindListFragment);
            } else if (trusteesRemindListFragment != null && CollectionUtils.isEmpty(trusteesList)) {
                fragments.remove(trusteesRemindListFragment);
                trusteesRemindListFragment = null;
                currentTrusteesDTO = null;
            }else {
                return;
            }
        }

        // The adapter is created once and then given the changed list, so it keeps working with
        // the same fragment manager.
        if (adapter == null) {
            adapter = new RemindMainAdapter(this.getSupportFragmentManager(), fragments);
        }else {
            adapter.setFragments(fragments);
        }

        // setupWithViewPager creates default tabs from the adapter; they are removed right after
        // so the custom tab views below can replace them one per page.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each page gets a tab view whose text and icon are picked by fragment instance; anything
        // that is neither list page is treated as the workmate page.
        List<View> tabViews = new ArrayList<>();
        for (BaseFragment fragment : fragments) {
            View view = LayoutInflater.from(RemindMainActivity.this).inflate(R.layout.tab_item_remind_main, null);
            TextView tab_name = (TextView) view.findViewById(R.id.tab_name);
            ImageView tab_icon = (ImageView) view.findViewById(R.id.tab_icon);

            if (fragment == myRemindListFragment) {
                tab_name.setText(getString(R.string.remind_list_my_title));
                // The icon is tinted with a color state list, so toggling its selected state in
                // the tab listener switches its color.
                Drawable drawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(RemindMainActivity.this, R.drawable.tab_remind_main_mine)), ContextCompat.getColorStateList(this, R.color.text_color_tab_remind_main));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_icon.setImageDrawable(drawable);
            } else if (fragment == trusteesRemindListFragment) {
                tab_name.setText(getString(R.string.remind_list_trustee_title));
                Drawable drawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(RemindMainActivity.this, R.drawable.tab_remind_main_trustee)), ContextCompat.getColorStateList(this, R.color.text_color_tab_remind_main));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_icon.setImageDrawable(drawable);
            } else {
                tab_name.setText(getString(R.string.remind_list_workmate_title));
                Drawable drawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(RemindMainActivity.this, R.drawable.tab_remind_main_workmate_browsing)), ContextCompat.getColorStateList(this, R.color.text_color_tab_remind_main));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_icon.setImageDrawable(drawable);
            }

            tabViews.add(view);
        }

        for (int i = 0; i < tabViews.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabViews.get(i)));
            // The custom view gets its layout params only once added to a tab, which is why its
            // height is set to fill the tab after addTab.
            tabLayout.getTabAt(i).getCustomView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Mirrors tab selection onto the custom name and icon views, so their state-list colors
        // follow the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tab_name = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
                    ImageView tab_icon = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                    tab_name.setSelected(true);
                    tab_icon.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tab_name = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
                    ImageView tab_icon = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                    tab_name.setSelected(false);
                    tab_icon.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Restores the saved tab and turns it into a position for the pages that exist. A saved
        // trustee tab without a trustee page falls back to own at 0. A saved workmate tab maps to
        // 1 without a trustee page and to 2 with one. The corrected tab is saved again.
        currentTab = RemindPreferences.getRemindMainTab(this, MINE_TAB);
        if (currentTab == MINE_TAB) {
            currentPosition = 0;
        } else if (currentTab == TRUSTEE_TAB) {
            if (null == trusteesRemindListFragment) {
                currentTab = MINE_TAB;
                currentPosition = 0;
            } else {
                currentPosition = 1;
            }
        } else if (currentTab == WORKMATE_TAB) {
            if (null == trusteesRemindListFragment) {
                // 说明小助手fragment存在
                currentPosition = 1;
            } else {
                // 受托人fragment也存在
                currentPosition = 2;
            }
        }

        RemindPreferences.saveRemindMainTab(this, currentTab);
        // Switches without animation and then calls onPageSelected directly, because the pager
        // listener does not fire when the position is already current, yet the button, title and
        // menu still need refreshing.
        viewPager.setCurrentItem(currentPosition, false);
        onPageSelected();


    }

    /**
     * Builds the trustee-list request for this organization; it is used both to call the server
     * and to derive the cache key.
     */
    private ListRemindTrusteesListRequest getListRemindTrusteeRequest(){
        ListRemindTrusteesListCommand command = new ListRemindTrusteesListCommand();
        command.setOwnerId(organizationId);
        return new ListRemindTrusteesListRequest(this, command);
    }

    /**
     * Shows the loading overlay until one of the REST callbacks below reports completion, quit or
     * error; the id lets those callbacks recognise this request.
     */
    private void listRemindTrusteeRequest() {
        uiProgress.loading();
        ListRemindTrusteesListRequest request = getListRemindTrusteeRequest();
        request.setId(REST_LIST_TRUSTEE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reads the cached trustee list off the main thread under the request's API key; if there is
     * no key the cache is skipped. When the job is done the result replaces trusteesList and the
     * pages are built or adjusted.
     */
    private void listRemindTrusteesCache() {
        final String apiKey = getListRemindTrusteeRequest().getApiKey();
        if (apiKey == null) {
            return;
        }

        ThreadPool.Job<List<RemindTrusteesDTO>> job = new ThreadPool.Job<List<RemindTrusteesDTO>>() {
            @Override
            public List<RemindTrusteesDTO> run(ThreadPool.JobContext jc) {
                return RemindTrusteesCache.getRemindTrusteesDTOS(RemindMainActivity.this, apiKey);
            }
        };
        FutureListener<List<RemindTrusteesDTO>> listener = new FutureListener<List<RemindTrusteesDTO>>() {
            @Override
            public void onFutureDone(Future<List<RemindTrusteesDTO>> future) {
                trusteesList = future.get();
                updateViewpager();
            }
        };
        TaltevoApp.getThreadPool().submit(job, listener, true);

    }
    /**
     * Ignored while finishing; a change to the cached trustee data triggers a fresh cache read,
     * which updates the pages.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (isFinishing()) {
            return;
        }

        // Compares the URI by reference with the constant given to the ChangeNotifier in
        // setListener.
        if (uri == CacheProvider.CacheUri.REMIND_TRUSTEES) {
            listRemindTrusteesCache();
        }
    }

    /**
     * Takes the trustee list from the response, ends the loading overlay and builds or adjusts the
     * pages.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_LIST_TRUSTEE) {
            trusteesList = ((ListRemindTrusteesListRestResponse) response).getResponse();
            uiProgress.loadingSuccess();
            updateViewpager();
        }

        return true;
    }

    /**
     * When the request quits, loading ends and the pages are built from whatever list is held, so
     * the own and workmate pages still appear.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (REST_LIST_TRUSTEE == request.getId()){
            if (state == RestRequestBase.RestState.QUIT){
                uiProgress.loadingSuccess();
                updateViewpager();
            }
        }
    }

    /**
     * On error the pages are still built from the cached or null list, giving at least the own and
     * workmate pages; returning false leaves the error unhandled here.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_LIST_TRUSTEE){
            uiProgress.loadingSuccess();
            updateViewpager();
        }
        return false;
    }

    /**
     * Lets the list pages drive the floating button and drawer: the button drops to 0.3 opacity
     * while a list scrolls vertically and returns to full on scroll end, date choice or drawer
     * close, and a page can ask to close the settings drawer.
     */
    private BaseRemindListFragment.ActivityCallback activityCallback = new BaseRemindListFragment.ActivityCallback() {
        @Override
        public void onStartVerticalScroll() {
            fab.setAlpha(0.3f);
        }

        @Override
        public void onDateSelected() {
            fab.setAlpha(1.0f);
        }

        @Override
        public void onCloseDrawer() {
            fab.setAlpha(1.0f);
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        }

        @Override
        public void onEndVerticalScroll() {
            fab.setAlpha(1.0f);
        }
    };
}
