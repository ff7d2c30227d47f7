/*
 * Shows a week or month calendar above either a reminder list or an hourly time-line for one
 * target user in one organization, plus a filter and trustee settings panel. Picking a day, paging
 * the calendar, changing organization and reminder bus events all end in
 * listRemindRedBadgesRequest, which loads the dot badges for the shown range, and
 * getSelfRemindsByDateRequest, which loads the reminders for the selected day. Each of these sends
 * a REST call and also reads a local cache keyed by that request's API key, and both write the
 * same fields. Replies come back through the RestCallback methods, which switch on request id and
 * drop list and badge replies from requests that are no longer the latest. initViews must run
 * before any loading method, because those methods use the views it looks up; subclasses supply
 * updateCalendarSize and may override the hook methods.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.cache.RemindFilterCache;
import com.taltevo.android.cache.RemindRedBadgesCache;
import com.taltevo.android.cache.RemindTrusteesMeCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.LunarCalendar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.weekview.DateTimeInterpreter;
import com.taltevo.android.sdk.widget.weekview.DayLoader;
import com.taltevo.android.sdk.widget.weekview.WeekView;
import com.taltevo.android.sdk.widget.weekview.WeekViewEvent;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.remind.RemindFilterSettingBean;
import com.taltevo.android.vendor.modual.remind.RemindPreferences;
import com.taltevo.android.vendor.modual.remind.RemindUtils;
import com.taltevo.android.vendor.modual.remind.adapter.RemindAdapter;
import com.taltevo.android.vendor.modual.remind.event.AddRemindTrusteeEvent;
import com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindTagEvent;
import com.taltevo.android.vendor.modual.remind.event.CreateRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.DeleteRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindTagEvent;
import com.taltevo.android.vendor.modual.remind.event.QuitRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.SetRemindListStyleEvent;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindEvent;
import com.taltevo.android.vendor.modual.remind.request.AddRemindTrusteeRequest;
import com.taltevo.android.vendor.modual.remind.request.DeleteRemindTrusteeRequest;
import com.taltevo.android.vendor.modual.remind.request.GetRemindFilterSettingRequest;
import com.taltevo.android.vendor.modual.remind.request.GetSelfRemindsByDateRequest;
import com.taltevo.android.vendor.modual.remind.request.ListRemindRedBadgesRequest;
import com.taltevo.android.vendor.modual.remind.view.RemindSettingView;
import com.taltevo.android.vendor.modual.task.fragment.LazyloadFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.remind.GetRemindFilterSettingRestResponse;
import com.taltevo.rest.remind.GetSelfRemindsByDateRestResponse;
import com.taltevo.rest.remind.ListRemindRedBadgesRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.command.AddRemindTrusteeCommand;
import com.taltevo.rest.remind.command.DeleteRemindTrusteeCommand;
import com.taltevo.rest.remind.command.GetRemindFilterSettingCommand;
import com.taltevo.rest.remind.command.GetSelfRemindsByDateCommand;
import com.taltevo.rest.remind.command.ListRemindRedBadgesCommand;
import com.taltevo.rest.remind.dto.RemindRedBadgeDTO;
import com.taltevo.rest.remind.dto.RemindSourceDTO;
import com.taltevo.rest.remind.dto.RemindTagsDTO;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;
import com.taltevo.rest.remind.response.GetSelfRemindsByDateResponse;
import com.taltevo.rest.remind.response.RemindFilterSettingResponse;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRemindListFragment extends LazyloadFragment implements RestCallback, WorkbenchHelper.OnOrganizationChangedListener, ChangeNotifier.ContentListener {

    /**
     * Request code passed to the contact picker in addMembers and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_MEMBER = 1;
    /**
     * Ids for the contact and trustee calls. They must stay distinct from REST_LIST,
     * REST_GET_FILTER and REST_GET_BADGES, because all six share the same switch on
     * request.getId() in onRestComplete, onRestError and onRestStateChanged.
     */
    private static final int REST_FIND_ARCHIVES_CONTACT = 4;
    private static final int REST_ADD_REMIND_TRUSTEE = 5;
    private static final int REST_DELETE_REMIND_TRUSTEE = 6;
    /**
     * FORMAT_YYYY_MM formats the header title in updateMaterialCalendarView. FORMAT_YYYY_MM_DD
     * formats the day sent to the server in the list command.
     */
    private final SimpleDateFormat FORMAT_YYYY_MM = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    private final SimpleDateFormat FORMAT_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * -1 matches neither LIST_STYLE nor TIME_LINE_STYLE, so the first setCurrentStyle call always
     * gets past its same-style check and applies the visibility.
     */
    private int currentStyle = -1;

    /**
     * Calendar display modes kept in currentMode; in this class only changeWeekMode and
     * changeMonthMode assign it.
     */
    public static final int WEEK_MODE = 0;
    public static final int MONTH_MODE = 1;
    protected int currentMode = WEEK_MODE;

    /**
     * Values for currentStyle; setCurrentStyle also saves the chosen value through
     * RemindPreferences.
     */
    public static final int LIST_STYLE = 0;
    public static final int TIME_LINE_STYLE = 1;

    /**
     * Ids set on outgoing requests so the RestCallback methods can tell the replies apart.
     */
    public static final int REST_LIST = 1;
    public static final int REST_GET_FILTER = 2;
    public static final int REST_GET_BADGES = 3;

    private ViewGroup layoutContainer;
    protected MaterialCalendarView materialCalendarView;
    private ImageView btnCalendarMode, btnCalendarToday;
    private TextView tvLunar, tvDate;
    protected NestedScrollView scrollCalendar;
    protected FrameLayout layoutRemindList;
    protected RecyclerView recyclerView;
    private RemindAdapter adapter;
    private MaterialButton btnInvite;
    /**
     * Null until inflateWeekView inflates its ViewStub, so every use checks it for null.
     */
    private WeekView timeLineView;
    protected UiProgress uiProgress;

    /**
     * Visible in week mode and hidden in month mode by the two mode switchers.
     */
    private ViewGroup layoutRemindListContainer;

    /**
     * The latest list and badge requests. The RestCallback methods ignore list and badge replies
     * whose request is not the same object, and the cache readers take these requests' API keys.
     */
    private GetSelfRemindsByDateRequest remindsByDateRequest;
    private ListRemindRedBadgesRequest listRemindRedBadgesRequest;

    /**
     * Reminders for the selected day. Cache reads and REST replies replace the whole list. It is
     * null when the filters exclude everything or after onDestroyView, so readers check for null.
     */
    protected List<RemindDTO> remindDTOS = new ArrayList<>();

    /**
     * Raw badge rows from the server or the cache. handlerRemindBadgeDays turns the rows flagged
     * TRUE into remindRedBadgeDays, which the two badge decorators read.
     */
    private List<RemindRedBadgeDTO> remindRedBadgeDTOS;
    private List<CalendarDay> remindRedBadgeDays;

    /**
     * Trustees of the shown user, taken from the filter-settings reply or the trustee cache;
     * addMembers also preloads them into the picker.
     */
    private List<RemindTrusteesDTO> trusteesList;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; it delays organization-change reloads.
     */
    private Handler handler = new Handler();

    /**
     * Day whose reminders are shown. getSelfRemindsByDateRequest sets it again from the calendar
     * selection on every call.
     */
    protected Date currentSelectedDate;
    /**
     * Read when the fragment is constructed. parseData may replace it from the arguments, and
     * organizationChangedRunnable resets it.
     */
    protected Long organizationId = WorkbenchHelper.getOrgId();
    protected Long targetUserId;
    protected Long targetUserDetailId;
    protected String targetUserName;

    /**
     * Current filter choices. They are loaded from RemindFilterCache, merged with server lists in
     * handleFilter, and turned into the include lists of the list command.
     */
    private RemindFilterSettingBean remindFilterSettingBean;

    /**
     * updateLunar compares this with the selected date to choose between a label with the year and
     * one without.
     */
    private Date todayDate;
    /**
     * First and last day of the range the calendar currently shows. updateMaterialCalendarView
     * recomputes them, and they are sent as the badge request range.
     */
    private Calendar startCalendar, endCalendar;

    /**
     * Watches the four reminder cache URIs registered in initViews and calls onContentDirty;
     * onDestroyView unregisters it.
     */
    private ChangeNotifier changeNotifier;
    private ActivityCallback activityCallback;

    /**
     * One listener is shared by the today button, the mode button, the date title and the invite
     * button, and it chooses its action by view id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.btn_calendar_today:
                    // Jumps to today. todayDate and currentSelectedDate both become now, the
                    // calendar page and selection move there, and month mode folds back to a week
                    // before the range and header are recomputed.
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    todayDate = currentSelectedDate = calendar.getTime();
                    materialCalendarView.setCurrentDate(todayDate);
                    materialCalendarView.setSelectedDate(todayDate);
                    btnCalendarToday.setVisibility(View.GONE);
                    if (currentMode == MONTH_MODE) {
                        changeWeekMode();
                    }
                    // Runs after the mode change so that startCalendar and endCalendar cover the
                    // week range rather than the month grid.
                    updateMaterialCalendarView();
                    invalidateDecorators(false);
                    // true shows the loading state even when rows are on screen, because the day
                    // has changed.
                    getSelfRemindsByDateRequest(true);
                    updateLunar();
                    break;
                case R.id.btn_calendar_mode:
                // Tapping the date title toggles the mode exactly as the mode button does.
                case R.id.tv_date:
                    if (currentMode == WEEK_MODE) {
                        changeMonthMode();
                    } else {
                        changeWeekMode();
                    }
                    break;
                case R.id.btn_invite:
                    // Opens the create form in invite mode for the current organization and target
                    // user.
                    new PanelFullDialog.Builder(getActivity())
                            .setHideStatusBar(false)
                            .setDraggable(false)
                            .setPanelFragmentBuilder(CreateRemindFragment.invite(organizationId, targetUserId, targetUserDetailId, targetUserName))
                            .show();
                    break;
            }
        }
    };

    /**
     * Posted only through invalidateDecorators, which removes any pending copy first, so several
     * triggers in a row cause a single redraw of the day decorations.
     */
    private Runnable invalidateDecoratorsRunnable = new Runnable() {
        @Override
        public void run() {
            materialCalendarView.invalidateDecorators();
        }
    };

    /**
     * Runs 20 ms after onOrganizationChanged, so a burst of notifications gives one reload. It
     * keeps targetUserId but clears the detail id and name. It reloads the filter for the new
     * organization from the cache and then from the server, recomputes the range, and refetches
     * badges and reminders.
     */
    private Runnable organizationChangedRunnable = new Runnable() {
        @Override
        public void run() {
            organizationId = WorkbenchHelper.getOrgId();
            targetUserDetailId = null;
            targetUserName = null;
            if (isFilterValid()) {
                // The cache key comes from a settings request built from organizationId, so
                // organizationId must be updated first.
                remindFilterSettingBean = RemindFilterCache.getByApiKey(getContext(), getSettingRequest().getApiKey());
                updateSettingsView();
                getRemindFilterSettingRequest();
            }
            updateMaterialCalendarView();
            listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
            getSelfRemindsByDateRequest(false);
        }
    };

    /**
     * Guards callbacks that can arrive after the fragment has lost its activity or context;
     * isFinishing is inherited.
     */
    private boolean isFragmentValid() {
        return getActivity() != null && getContext() != null && isAdded() && !isFinishing();
    }

    /**
     * Tag changes for the shown user refetch the filter settings. They also mark the filter as
     * changed, so the next list load shows the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrUpdateRemindTagEvent(CreateOrUpdateRemindTagEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        // Like the other handlers here, this one does nothing while the inherited isFirst()
        // reports true.
        if (isFirst()) {
            return;
        }
        // An event with no user, or with a different user, does not concern the shown calendar.
        if (event.getTargetUserId() == null) {
            return;
        }
        if (!event.getTargetUserId().equals(targetUserId)) {
            return;
        }
        if (!isFilterValid()) {
            return;
        }
        // The refetched filter reaches handleFilter, which merges the new tag list into the
        // current selection.
        getRemindFilterSettingRequest();
        if (remindSettingView != null) {
            remindSettingView.setChangeFilter(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserRemindTagEvent(DeleteUserRemindTagEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        if (event.getTargetUserId() == null) {
            return;
        }
        if (!event.getTargetUserId().equals(targetUserId)) {
            return;
        }
        if (!isFilterValid()) {
            return;
        }
        getRemindFilterSettingRequest();
        if (remindSettingView != null) {
            remindSettingView.setChangeFilter(true);
        }
    }

    /**
     * A new reminder can add a badge dot and a list row. false keeps the current rows visible
     * during the reload unless the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRemindEvent(CreateRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(false);
    }

    /**
     * Deleting passes true, so the loading state covers the list while a row disappears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRemindEvent(DeleteRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(true);
    }

    /**
     * Leaving a reminder is handled the same way as deleting one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRemindEvent(QuitRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(true);
    }

    /**
     * An update reloads without forcing the loading state, just as a create does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemindEvent(UpdateRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(false);
    }

    /**
     * Applies the chosen list or time-line style and, the first time only, scrolls to the current
     * hour or to the first valid reminder. It then asks the host to close its drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRemindListStyleEvent(SetRemindListStyleEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        if (event == null) {
            return;
        }
        // Subclasses can block style changes by overriding isSetListStyleValid.
        if (!isSetListStyleValid()) {
            return;
        }
        setCurrentStyle(event.getStyle());
        localNearTime();
        localNearValidRemind();
        if (activityCallback != null) {
            activityCallback.onCloseDrawer();
        }
    }

    /**
     * The trustee list is part of the filter-settings reply, so refetching the settings also
     * refreshes the trustees in the settings panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRemindTrusteeEvent(AddRemindTrusteeEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        if (!isFilterValid()) {
            return;
        }
        getRemindFilterSettingRequest();
        if (remindSettingView != null) {
            remindSettingView.setChangeFilter(true);
        }
    }

    /**
     * Subclasses size the calendar here; initViews calls it once, after the decorators are added.
     */
    protected abstract void updateCalendarSize();


    @Override
    protected void onHide() {
    }

    /**
     * Hook. Returning false turns off filter loading, the filter include lists in the list
     * command, and the settings panel.
     */
    protected boolean isFilterValid() {
        return true;
    }

    /**
     * Hook. Returning true picks the error and offline states that have no retry button.
     */
    protected boolean isWorkbenchShow() {
        return false;
    }

    /**
     * Hook checked by onSetRemindListStyleEvent before it applies a style.
     */
    protected boolean isSetListStyleValid() {
        return true;
    }

    /**
     * Hook given the number of loaded reminders, or 0 when the list is empty.
     */
    protected void updateRemindCount(int count) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, which also covers times when no view exists. Each
        // handler therefore checks isFragmentValid and isFirst before touching views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Removed again in onDestroy; onOrganizationChanged takes the notifications.
        WorkbenchHelper.addOrganizationListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WorkbenchHelper.removeOrganizationListener(this);
    }

    /**
     * Event bus and organization registration is undone in onDestroy, matching onCreate. Pending
     * runnables are removed here, and the reminder list is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops cache notifications that would otherwise read views that are being destroyed.
        if (changeNotifier != null) {
            changeNotifier.unregister();
        }
        // After this, readers see null, which handleRemindList treats as an empty list.
        if (remindDTOS != null) {
            remindDTOS.clear();
            remindDTOS = null;
        }

        // Lets the settings panel release what it holds; the field itself is kept.
        if (remindSettingView != null) {
            remindSettingView.recycle();
        }
        // Drops the pending organization reload and decorator redraw, because both touch views.
        handler.removeCallbacks(organizationChangedRunnable);
        materialCalendarView.removeCallbacks(invalidateDecoratorsRunnable);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_MEMBER:
                RemindTrusteesDTO entry = null;
                // Takes the first picked entry that has member details from the picker's static
                // selection list and requests it as a trustee; later entries are skipped by the
                // break.
                for (OAContactsSelected selected : ListUtils.selectedStaticList) {
                    if (null == selected.getDetailDTO()) {
                        continue;
                    }
                    entry = new RemindTrusteesDTO();
                    entry.setOrganizationId(organizationId);
                    entry.setTargetUid(selected.getDetailDTO().getTargetId());
                    entry.setTargetDetailId(selected.getDetailDTO().getDetailId());
                    entry.setTargetContactName(selected.getDetailDTO().getContactName());
                    entry.setTargetAvatar(selected.getDetailDTO().getAvatar());
                    break;
                }
                if (entry != null) {
                    addRemindTrusteeRequest(entry);
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_remind_layout;
    }

    @Override
    protected void parseData() {
        // The default target is the logged-in user. Arguments, when present, can replace the user,
        // detail id, name and organization.
        targetUserId = LocalPreferences.getUid(getContext());
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        targetUserId = arguments.getLong("targetUserId", targetUserId);
        // With no default given, a missing detail id reads as 0. onAddTrustee treats 0 like null
        // and looks the id up through findArchivesContact.
        targetUserDetailId = arguments.getLong("targetUserDetailId");
        targetUserName = arguments.getString("targetUserName");
        organizationId = arguments.getLong("organizationId", organizationId);
    }

    @Override
    protected void initViews() {
        // Registered before the views are built, so cache changes for reminders, badges, trustees
        // and filters reach onContentDirty.
        changeNotifier = new ChangeNotifier(getContext(), new Uri[]{
                CacheProvider.CacheUri.REMIND_CACHE,
                CacheProvider.CacheUri.REMIND_RED_BADGES,
                CacheProvider.CacheUri.REMIND_TRUSTEES_ME,
                CacheProvider.CacheUri.REMIND_FILTER_SETTINGS,
        }, this).register();

        layoutContainer = (ViewGroup) findViewById(R.id.layout_container);
        materialCalendarView = (MaterialCalendarView) findViewById(R.id.calendarView);


        // Starts in week mode; changeWeekMode at the end of initViews sets the same mode together
        // with the matching header and list visibility.
        materialCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        // material-calendarview 1.4.3 has no setShowWeekDays: the week-day row is hidden by a
        // text appearance of no size instead.
        materialCalendarView.setWeekDayTextAppearance(R.style.remind_calendar_week_day_hidden);
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // SelectedDayViewDecorator draws the selection circle, so the widget's own selection
        // colour is made transparent.
        materialCalendarView.setSelectionColor(android.R.color.transparent);
        // Today starts selected; getSelfRemindsByDateRequest later reads this selection back from
        // the widget.
        todayDate = currentSelectedDate = Calendar.getInstance(Locale.CHINA).getTime();
        materialCalendarView.setSelectedDate(todayDate);
        materialCalendarView.setTopbarVisible(false);
        materialCalendarView.setAllowClickDaysOutsideCurrentMonth(true);
        materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_OTHER_MONTHS);
        // Paging to another week or month recomputes the range and refetches badges, but leaves
        // the selected day and its list as they are.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                updateMaterialCalendarView();
                listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
            }
        });
        // Selecting a day folds month mode back to a week, redraws the decorations and reloads the
        // list. The loading state is forced only when the day differs from the previous selection,
        // because currentSelectedDate still holds the old day when the comparison runs.
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (!selected) {
                    return;
                }
                if (currentMode == MONTH_MODE) {
                    changeWeekMode();
                }
                updateMaterialCalendarView();
                invalidateDecorators(false);
                getSelfRemindsByDateRequest(!DateUtils.isSameDay(currentSelectedDate, date.getDate()) );
                updateLunar();
                if (activityCallback != null) {
                    activityCallback.onDateSelected();
                }
                // The time-line only shows events for the selected day, so it is redrawn when that
                // day changes.
                if (timeLineView != null && currentStyle == TIME_LINE_STYLE) {
                    timeLineView.invalidate();
                }
            }
        });
        // The today and selected decorators draw circles in the tiles; the two badge decorators
        // add dots, and the dot is white on the selected day.
        materialCalendarView.addDecorators(
                new TodayDayViewDecorator(),
                new SelectedDayViewDecorator(),
                new RedBadgesViewDecorator(),
                new RedBadgesSelectedViewDecorator()
        );
        updateCalendarSize();

        tvLunar = (TextView) findViewById(R.id.tv_lunar);
        tvDate = (TextView) findViewById(R.id.tv_date);
        // The collapsed title style matches the week mode that initViews ends in.
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_collapsed);

        tvDate.setOnClickListener(mildClickListener);
        btnCalendarToday = (ImageView) findViewById(R.id.btn_calendar_today);
        // Tints the today icon with a colour state list so its states follow the theme selector,
        // and sizes its bounds to the drawable's minimum width and height.
        Drawable todayDrawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.workplatform_calendar_today_btn_selector)), ContextCompat.getColorStateList(getContext(), R.color.selector_sdk_theme_color));
        todayDrawable.setBounds(0, 0, todayDrawable.getMinimumWidth(), todayDrawable.getMinimumHeight());
        btnCalendarToday.setImageDrawable(todayDrawable);
        btnCalendarToday.setOnClickListener(mildClickListener);
        // Hidden at start because today is selected; updateMaterialCalendarView shows it once the
        // selection or the page moves away.
        btnCalendarToday.setVisibility(View.GONE);
        btnCalendarMode = (ImageView) findViewById(R.id.btn_calendar_mode);
        btnCalendarMode.setOnClickListener(mildClickListener);

        scrollCalendar = (NestedScrollView) findViewById(R.id.scroll_calendar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                // Puts 7 dp of space above every row.
                outRect.set(0, DensityUtils.dp2px(getContext(), 7), 0, 0);
            }
        });
        adapter = new RemindAdapter(remindDTOS);
        adapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If remindDTOS is null or shorter than position, the caught exception leaves dto
                // null and the click does nothing.
                RemindDTO dto = null;
                try {
                    dto = remindDTOS.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (dto == null)
                    return;
                // Opens the reminder's router target with logged-on access.
                ModuleDispatchingController.forward(getContext(), Byte.valueOf(AccessControlType.LOGON.getCode()), dto.getRemindRouter());
            }
        });
        adapter.setOpenAnimationEnable(false);
        recyclerView.setAdapter(adapter);
        // Records the scroll state so that onStartVerticalScroll is reported only while a drag or
        // fling is under way, not for onScrolled calls made while idle. Reaching idle reports the
        // end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int state = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (activityCallback != null && state != RecyclerView.SCROLL_STATE_IDLE) {
                    activityCallback.onStartVerticalScroll();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                state = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && activityCallback != null) {
                    activityCallback.onEndVerticalScroll();
                }
            }
        });
        layoutRemindListContainer = (ViewGroup) findViewById(R.id.layout_remind_list_container);
        layoutRemindList = (FrameLayout) findViewById(R.id.layout_remind_list);
        // Every retry action of the progress widget reloads the selected day with the loading
        // state shown.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                getSelfRemindsByDateRequest(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getSelfRemindsByDateRequest(true);
            }

            @Override
            public void todoAfterEmpty() {
                getSelfRemindsByDateRequest(true);
            }
        });
        // Binds the progress states to the list area and the recycler.
        uiProgress.attach(layoutRemindList, recyclerView);
        changeWeekMode();
        // Fills the subtitle for the day selected at start.
        updateLunar();
    }

    private void updateLunar() {
        // The subtitle is the selected date in Chinese form, without the year when it falls in
        // today's year and with it otherwise, followed by a space and its lunar date.
        LunarCalendar lunarCalendar = LunarCalendar.solar2Lunar(currentSelectedDate);
        StringBuilder builder = new StringBuilder();
        if (DateUtils.isSameYear(todayDate, currentSelectedDate)) {
            builder.append(DateUtils.changeDate2StringCN2(currentSelectedDate));
        } else {
            builder.append(DateUtils.changeDate2StringCN3(currentSelectedDate));
        }
        tvLunar.setText(builder.append(" ").append(lunarCalendar.getLunar(true)));
    }

    /**
     * Switches the calendar to another user, such as a trustee entry. It reloads that user's
     * filter, clears the old badges at once so the previous user's dots disappear, and refetches
     * badges and reminders with the loading state.
     */
    public void changeTargetUser(RemindTrusteesDTO entry) {
        if (entry == null) {
            return;
        }
        targetUserName = entry.getTargetContactName();
        targetUserId = entry.getTargetUid();
        targetUserDetailId = entry.getTargetDetailId();
        if (isFilterValid()) {
            remindFilterSettingBean = RemindFilterCache.getByApiKey(getContext(), getSettingRequest().getApiKey());
            updateSettingsView();
            getRemindFilterSettingRequest();
        }
        if (remindRedBadgeDTOS != null) {
            remindRedBadgeDTOS.clear();
        }
        if (remindRedBadgeDays != null) {
            remindRedBadgeDays.clear();
        }
        updateMaterialCalendarView();
        // The redraw is immediate so the cleared badges vanish before the new badge reply arrives.
        invalidateDecorators(false);
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(true);
    }

    /**
     * Inflates the invite button from its ViewStub once; later calls return at the btnInvite
     * check. An exception during inflation is printed and the method returns with btnInvite still
     * null.
     */
    public void inflateButtonInvite() {
        if (btnInvite != null) {
            return;
        }
        View view = null;
        try {
            view = ((ViewStub) findViewById(R.id.view_stub_button_container)).inflate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view == null) {
            return;
        }
        btnInvite = (MaterialButton) view.findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(mildClickListener);
    }

    /**
     * Inflates the time-line once. It wires scroll reporting to the host, the date and hour
     * labels, a loader that builds events for the selected day from remindDTOS, and click
     * forwarding.
     */
    public void inflateWeekView() {
        if (timeLineView != null) {
            return;
        }
        View view = null;
        try {
            view = ((ViewStub) findViewById(R.id.view_stub_week_view)).inflate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view == null) {
            return;
        }
        timeLineView = (WeekView) view.findViewById(R.id.week_view);
        timeLineView.setScrollListener(new WeekView.ScrollListener() {
            @Override
            public void onStartVerticalScroll() {
                if (activityCallback != null) {
                    activityCallback.onStartVerticalScroll();
                }
            }

            @Override
            public void onEndVerticalScroll() {
                if (activityCallback != null) {
                    activityCallback.onEndVerticalScroll();
                }
            }

            @Override
            public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
            }
        });
        timeLineView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                // The day header is the upper-cased short weekday name followed by month/day, both
                // in the device locale.
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat(" M/d", Locale.getDefault());

                return weekday.toUpperCase() + format.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are padded to two digits, so 9 becomes 09:00.
                return new DecimalFormat("00").format(hour) + ":00";
            }
        });
        // The loader asks for events one day at a time. Only the selected day gets events, and
        // only when remindDTOS has rows.
        timeLineView.setWeekViewLoader(new DayLoader(new DayLoader.DayChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onDayChange(long day) {


                List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();
                if (DateUtils.isSameDay(currentSelectedDate, new Date(day)) && CollectionUtils.isNotEmpty(remindDTOS)) {
                    for (RemindDTO dto : remindDTOS) {
                        WeekViewEvent event = new WeekViewEvent();
                        // A null reminder id maps to 0.
                        event.setId(dto.getId() == null ? 0L : dto.getId());
                        try {
                            // The header colour is the server colour string; a value parseColor
                            // rejects, null included, falls back to the default event colour. The
                            // footer is the header colour at 20% alpha.
                            event.setHeaderColor(Color.parseColor(dto.getDisplayColour()));
                        } catch (Exception e) {
                            event.setHeaderColor(RemindUtils.getDefaultEventColor());
                        }
                        event.setFooterColor(RemindUtils.calculateAlphaColor(event.getHeaderColor(), 0.2f));
                        // Start is planDate plus planTime, each null counted as 0. End is
                        // planEndDate, or 0 when it is null.
                        Long planDate = dto.getPlanDate() == null ? 0L : dto.getPlanDate();
                        Long planTime = dto.getPlanTime() == null ? 0L : dto.getPlanTime();
                        long start = planDate + planTime;
                        long end = dto.getPlanEndDate() == null ? 0L : dto.getPlanEndDate();
                        event.setRouter(dto.getRemindRouter());
                        StringBuilder builderTime = new StringBuilder();
                        // Time text: start and end both on this day give start~end; only the start
                        // on this day gives the start time and the start label; only the end gives
                        // the end time and the end label; otherwise the all-day label.
                        if (DateUtils.isSameDay(start, day) && DateUtils.isSameDay(end, day)) {
                            builderTime.append(DateUtils.getHourAndMinTime(start));
                            builderTime.append("~");
                            builderTime.append(DateUtils.getHourAndMinTime(end));
                        } else if (DateUtils.isSameDay(start, day)) {
                            builderTime.append(DateUtils.getHourAndMinTime(start));
                            builderTime.append(" ");
                            builderTime.append("开始");
                        } else if (DateUtils.isSameDay(end, day)) {
                            builderTime.append(DateUtils.getHourAndMinTime(end));
                            builderTime.append(" ");
                            builderTime.append("结束");
                        } else {
                            builderTime.append("全天");
                        }
                        StringBuilder builderName = new StringBuilder();
                        // Own or trustee reminders are clickable and titled with a bracketed
                        // category, or a bracketed source when a source type is set, then the
                        // description. Coworker reminders are clickable, use the disabled colours
                        // when they have no source type, and otherwise carry a bracketed source.
                        // Every other reminder is not clickable, uses the disabled colours and
                        // shows only its busy text or the default busy label.
                        if (RemindUtils.isOwnSelfRemind(dto) || RemindUtils.isTrusteeRemind(dto)) {
                            event.setEnabled(true);
                            if (TextUtils.isEmpty(dto.getSourceType())) {
                                if (dto.getDisplayCategoryName() != null && !TextUtils.isEmpty(dto.getDisplayCategoryName().trim())) {
                                    builderName.append("[");
                                    builderName.append(dto.getDisplayCategoryName());
                                    builderName.append("]");
                                }
                            } else {
                                if (dto.getSourceName() != null && !TextUtils.isEmpty(dto.getSourceName().trim())) {
                                    builderName.append("[");
                                    builderName.append(dto.getSourceName());
                                    builderName.append("]");
                                }
                            }
                            builderName.append(dto.getPlanDescription());
                            builderName.append("，");
                        } else if (RemindUtils.isRelationWorkmateRemind(dto)) {
                            event.setEnabled(true);
                            if (TextUtils.isEmpty(dto.getSourceType())) {
                                event.setFooterColor(RemindUtils.getDisEnabledEventFooterColor());
                                event.setHeaderColor(RemindUtils.getDisEnabledEventHeaderColor());
                            } else {
                                if (dto.getSourceName() != null && !TextUtils.isEmpty(dto.getSourceName().trim())) {
                                    builderName.append("[");
                                    builderName.append(dto.getSourceName());
                                    builderName.append("]");
                                }
                            }
                            builderName.append(dto.getPlanDescription());
                            builderName.append("，");
                        } else {
                            event.setEnabled(false);
                            event.setFooterColor(RemindUtils.getDisEnabledEventFooterColor());
                            event.setHeaderColor(RemindUtils.getDisEnabledEventHeaderColor());
                            if (dto.getBusyStatusInfo() != null && dto.getBusyStatusInfo().getText() != null && !TextUtils.isEmpty(dto.getBusyStatusInfo().getText().trim())) {
                                builderName.append(dto.getBusyStatusInfo().getText());
                            } else {
                                builderName.append("忙碌");
                            }
                            builderName.append("，");
                        }
                        // The time text always follows the title part and its comma.
                        builderName.append(builderTime);
                        event.setName(builderName.toString());
                        // show every event at least half an hour long
                        if ((end - start) < 30 * 60 * 1000L) {
                            // A missing end (0) also lands here, because 0 minus a positive start
                            // is negative. An event starting at 9:00 then runs to 9:30.
                            end = start + 30 * 60 * 1000L;
                        }
                        Calendar startTime = Calendar.getInstance();
                        startTime.setTimeInMillis(start);
                        Calendar endTime = Calendar.getInstance();
                        endTime.setTimeInMillis(end);
                        event.setStartTime(startTime);
                        event.setEndTime(endTime);
                        events.add(event);
                    }
                }
                return events;
            }
        }));

        // Busy events are disabled and ignore clicks; the others open their router target.
        timeLineView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                if (event == null) {
                    return;
                }
                if (!event.isEnabled()) {
                    return;
                }
                ModuleDispatchingController.forward(getContext(), Byte.valueOf(AccessControlType.LOGON.getCode()), event.getRouter());
            }
        });
        // Scrolls once to the current hour if the time-line style is already active.
        localNearTime();
    }

    /**
     * Does nothing when the style is unchanged. Otherwise it saves the style, updates the settings
     * panel, and shows either the list or the time-line. The time-line style inflates the week
     * view first; if that fails, the list stays as it was.
     */
    public void setCurrentStyle(int style) {
        if (currentStyle == style) {
            return;
        }

        RemindPreferences.saveRemindStyle(getContext(), style);
        currentStyle = style;
        if (remindSettingView != null) {
            remindSettingView.setStyle(style);
        }
        switch (currentStyle) {
            case LIST_STYLE:
                layoutRemindList.setVisibility(View.VISIBLE);
                if (timeLineView != null) {
                    timeLineView.setVisibility(View.GONE);
                }
                break;
            case TIME_LINE_STYLE:
                inflateWeekView();
                if (timeLineView != null) {
                    layoutRemindList.setVisibility(View.GONE);
                    timeLineView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Opens the contact picker to choose a trustee. The target user is preloaded with select
     * status 2, and each current trustee with status 3 and a creation time of now plus its index,
     * so the times differ. The result returns in onActivityResult.
     */
    private void addMembers() {
        List<OAContactsSelected> preprocessList = new ArrayList<>();

        OrganizationMemberDetailDTO member = new OrganizationMemberDetailDTO();
        member.setTargetId(targetUserId);
        member.setDetailId(targetUserDetailId);
        member.setTopOrganizationId(organizationId);
        OAContactsSelected selected = new OAContactsSelected(member);
        selected.setCreateTimes(System.currentTimeMillis());
        selected.setSelectStatus(2);
        preprocessList.add(selected);
        if (trusteesList != null) {
            for (int i = 0; i < trusteesList.size(); i++) {
                RemindTrusteesDTO trustee = trusteesList.get(i);
                member = new OrganizationMemberDetailDTO();
                member.setTargetId(trustee.getTargetUid());
                member.setDetailId(trustee.getTargetDetailId());
                member.setContactName(trustee.getTargetContactName());
                member.setTopOrganizationId(organizationId);
                selected = new OAContactsSelected(member);
                selected.setCreateTimes(System.currentTimeMillis() + i);
                selected.setSelectStatus(3);
                preprocessList.add(selected);
            }
        }
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        // Falls back to the workbench organization when none is set.
        paramenter.setOrganizationId(organizationId == null ? WorkbenchHelper.getOrgId() : organizationId);
        // The picker's request code ties its result to the REQUEST_CODE_CHOOSE_MEMBER case.
        paramenter.setSelectType(1);
        paramenter.setPreprocessList(preprocessList);
        paramenter.setCanChooseUnSignup(false);
        paramenter.setMode(0);
        paramenter.setRequestCode(REQUEST_CODE_CHOOSE_MEMBER);
        paramenter.setTitle("授权代管");
        OAContactsSelectActivity.actionActivityForResult(BaseRemindListFragment.this, paramenter);
    }

    /**
     * Reads trustees from the cache. It runs only when the shown user is the logged-in user and a
     * filter-settings API key exists.
     */
    private void listRemindTrusteesMeCache() {
        if (targetUserId != LocalPreferences.getUid(getContext())) {
            return;
        }
        String apiKey = getSettingRequest().getApiKey();
        if (apiKey == null) {
            return;
        }
        // The cache read runs as a thread-pool job; the listener stores the result and passes it
        // to the settings panel.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<List<RemindTrusteesDTO>>() {
            @Override
            public List<RemindTrusteesDTO> run(ThreadPool.JobContext jc) {
                return RemindTrusteesMeCache.getRemindTrusteesDTOS(getContext(), apiKey);
            }
        }, new FutureListener<List<RemindTrusteesDTO>>() {
            @Override
            public void onFutureDone(Future<List<RemindTrusteesDTO>> future) {
                trusteesList = future.get();
                if (remindSettingView != null) {
                    remindSettingView.setTrusteesDTOS(trusteesList);
                }
            }
        }, true);
    }

    /**
     * Uses the API key of the latest badge request, so the cache entry matches the range just
     * requested.
     */
    private void listRemindRedBadgesCache() {
        if (listRemindRedBadgesRequest == null) {
            return;
        }
        String apiKey = listRemindRedBadgesRequest.getApiKey();
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<List<RemindRedBadgeDTO>>() {
            @Override
            public List<RemindRedBadgeDTO> run(ThreadPool.JobContext jc) {
                return RemindRedBadgesCache.getRemindRedBadges(getContext(), apiKey);
            }
        }, new FutureListener<List<RemindRedBadgeDTO>>() {
            @Override
            public void onFutureDone(Future<List<RemindRedBadgeDTO>> future) {
                remindRedBadgeDTOS = future.get();
                handlerRemindBadgeDays();
                updateMaterialCalendarView();
                // true delays the redraw by 500 ms and cancels any redraw still pending.
                invalidateDecorators(true);
            }
        }, true);
    }

    /**
     * Rebuilds the badge day list in place from rows whose badge flag maps to TRUE, skipping null
     * rows and other flags. Each remindDate string becomes a CalendarDay that the badge decorators
     * look up.
     */
    private void handlerRemindBadgeDays() {
        if (remindRedBadgeDays == null) {
            remindRedBadgeDays = new ArrayList<>();
        }
        remindRedBadgeDays.clear();
        if (CollectionUtils.isNotEmpty(remindRedBadgeDTOS)) {
            for (RemindRedBadgeDTO dto : remindRedBadgeDTOS) {
                if (dto == null) {
                    continue;
                }
                TrueOrFalseFlag flag = TrueOrFalseFlag.fromCode(dto.getBadgeFlag());
                if (flag != TrueOrFalseFlag.TRUE) {
                    continue;
                }
                CalendarDay day = CalendarDay.from(DateUtils.changeStringToDate(dto.getRemindDate()));
                remindRedBadgeDays.add(day);
            }
        }
    }

    /**
     * Sends the badge request for a date range and keeps it as the latest, so replies to older
     * ranges are dropped. It then reads the cache for the same key.
     */
    private void listRemindRedBadgesRequest(String start, String end) {
        ListRemindRedBadgesCommand cmd = new ListRemindRedBadgesCommand();
        cmd.setOwnerId(organizationId);
        cmd.setTargetId(targetUserId);
        cmd.setDateStartTime(start);
        cmd.setDateEndTime(end);
        listRemindRedBadgesRequest = new ListRemindRedBadgesRequest(getContext(), cmd);
        listRemindRedBadgesRequest.setId(REST_GET_BADGES);
        listRemindRedBadgesRequest.setRestCallback(this);
        executeRequest(listRemindRedBadgesRequest.call());

        // Must come after the field is assigned, because the cache read takes that request's API
        // key.
        listRemindRedBadgesCache();
    }

    /**
     * Builds a filter-settings request for the current organization and user without sending it.
     * Several callers use it only for its API key, which is the key of the RemindFilterCache
     * entries.
     */
    private GetRemindFilterSettingRequest getSettingRequest() {
        GetRemindFilterSettingCommand getRemindFilterSettingCommand = new GetRemindFilterSettingCommand();
        getRemindFilterSettingCommand.setOwnerId(organizationId);
        getRemindFilterSettingCommand.setTargetId(targetUserId);
        return new GetRemindFilterSettingRequest(getContext(), getRemindFilterSettingCommand);
    }

    /**
     * The reply reaches handleFilter and also replaces trusteesList in onRestComplete.
     */
    public void getRemindFilterSettingRequest() {
        GetRemindFilterSettingRequest request = getSettingRequest();
        request.setId(REST_GET_FILTER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reads the cached reminders for the latest list request's key and passes them on as a cache
     * result, which never shows the empty state.
     */
    private void getSelfRemindsByDateCache() {
        if (remindsByDateRequest == null) {
            return;
        }
        String apiKey = remindsByDateRequest.getApiKey();
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<List<RemindDTO>>() {
            @Override
            public List<RemindDTO> run(ThreadPool.JobContext jc) {
                return RemindCache.getRemindList(getContext(), apiKey);
            }
        }, new FutureListener<List<RemindDTO>>() {
            @Override
            public void onFutureDone(Future<List<RemindDTO>> future) {
                remindDTOS = future.get();
                handleRemindList(true);
            }
        }, true);
    }

    public void getSelfRemindsByDateRequest(boolean firstLoadingIfExistCache) {
        // The loading state shows when the caller asks for it, when no rows are on screen, or when
        // the filter has changed since the last load; the flag is then cleared.
        if (firstLoadingIfExistCache || CollectionUtils.isEmpty(remindDTOS) || (remindSettingView != null && remindSettingView.isChangeFilter())) {
            uiProgress.loading();
        }
        if (remindSettingView != null) {
            remindSettingView.setChangeFilter(false);
        }
        // Taken from the widget selection, so callers only need to move the selection before
        // calling.
        currentSelectedDate = materialCalendarView.getSelectedDate().getDate();
        GetSelfRemindsByDateCommand cmd = new GetSelfRemindsByDateCommand();
        cmd.setOwnerId(organizationId);
        cmd.setTargetId(targetUserId);
        if (isFilterValid()) {
            if (remindFilterSettingBean != null) {
                if (remindFilterSettingBean.getSelectedTagsList() != null) {
                    // Each selected tag id becomes a RemindTagsDTO that carries only that id.
                    List<RemindTagsDTO> tagsDTOS = new ArrayList<>();
                    for (Long tagId : remindFilterSettingBean.getSelectedTagsList()) {
                        RemindTagsDTO tagsDTO = new RemindTagsDTO();
                        tagsDTO.setId(tagId);
                        tagsDTOS.add(tagsDTO);
                    }
                    cmd.setIncludedRemindTagsList(tagsDTOS);
                }
                cmd.setIncludedSourceTypesList(remindFilterSettingBean.getSelectedSourceTypeList());
                cmd.setIncludedCreatorTypesList(remindFilterSettingBean.getSelectedCreatorTypeList());
                // With filters on and all three include lists empty, nothing can match. No request
                // is sent: the list is set to null and the empty state is shown.
                if (CollectionUtils.isEmpty(cmd.getIncludedRemindTagsList())
                        && CollectionUtils.isEmpty(cmd.getIncludedSourceTypesList())
                        && CollectionUtils.isEmpty(cmd.getIncludedCreatorTypesList())) {
                    remindDTOS = null;
                    handleRemindList(false);
                    return;
                }
            }
            // Saves the filter under the settings key before the request that uses it is sent.
            RemindFilterCache.updateItem(getContext(), getSettingRequest().getApiKey(), remindFilterSettingBean);
        }
        // The server receives the day in the yyyy-MM-dd pattern.
        cmd.setDateTime(FORMAT_YYYY_MM_DD.format(currentSelectedDate));
        remindsByDateRequest = new GetSelfRemindsByDateRequest(getContext(), cmd);
        remindsByDateRequest.setId(REST_LIST);
        remindsByDateRequest.setRestCallback(this);
        executeRequest(remindsByDateRequest.call());
        // Must come after remindsByDateRequest is assigned, because the cache read uses that
        // request's API key.
        getSelfRemindsByDateCache();
    }

    /**
     * Looks up the target user's archive contact. onRestComplete stores the returned ids and name
     * and then opens addMembers.
     */
    private void findArchivesContact() {
        FindArchivesContactCommand cmd = new FindArchivesContactCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setUserId(targetUserId);
        FindArchivesContactRequest request = new FindArchivesContactRequest(getContext(), cmd);
        request.setId(REST_FIND_ARCHIVES_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks the server to add the chosen user as a trustee in the current organization; the reply
     * only raises a toast.
     */
    private void addRemindTrusteeRequest(RemindTrusteesDTO entry) {
        AddRemindTrusteeCommand cmd = new AddRemindTrusteeCommand();
        cmd.setOwnerId(organizationId);
        cmd.setTargetDetailId(entry.getTargetDetailId());
        cmd.setTargetId(entry.getTargetUid());
        AddRemindTrusteeRequest request = new AddRemindTrusteeRequest(getContext(), cmd);
        request.setId(REST_ADD_REMIND_TRUSTEE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends the trustee's own id together with the organization and user ids; the reply only
     * raises a toast.
     */
    private void deleteRemindTrusteeRequest(RemindTrusteesDTO entry) {
        DeleteRemindTrusteeCommand cmd = new DeleteRemindTrusteeCommand();
        cmd.setId(entry.getId());
        cmd.setOwnerId(organizationId);
        cmd.setTargetDetailId(entry.getTargetDetailId());
        cmd.setTargetId(entry.getTargetUid());
        DeleteRemindTrusteeRequest request = new DeleteRemindTrusteeRequest(getContext(), cmd);
        request.setId(REST_DELETE_REMIND_TRUSTEE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Removes any pending redraw before posting, so calls in a row give one redraw: right away in
     * the message queue when delayed is false, 500 ms later when it is true.
     */
    private void invalidateDecorators(boolean delayed) {
        materialCalendarView.removeCallbacks(invalidateDecoratorsRunnable);
        materialCalendarView.postDelayed(invalidateDecoratorsRunnable, delayed ? 500L : 0L);
    }


    private void updateMaterialCalendarView() {
        // The title shows the year and month of the current page.
        tvDate.setText(FORMAT_YYYY_MM.format(materialCalendarView.getCurrentDate().getDate()));
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        todayDate = instance.getTime();
        // The range starts from the calendar's current page date; the steps below extend it to the
        // visible week or month grid.
        startCalendar = CalendarDay.from(materialCalendarView.getCurrentDate().getDate()).getCalendar();
        endCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR));
        endCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH));
        endCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH));
        CalendarDay minCalendarDay, maxCalendarDay;
        if (currentMode == MONTH_MODE) {
            // month grid: six full weeks starting on Sunday
            int maxDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            endCalendar.set(Calendar.DAY_OF_MONTH, maxDay);
            int day = startCalendar.get(Calendar.DAY_OF_WEEK);
            int forwardDays = 0;
            if (day != Calendar.SUNDAY) {
                forwardDays = day - Calendar.SUNDAY;
                startCalendar.add(Calendar.DAY_OF_MONTH, -forwardDays);
            }
            // For a month starting on a Wednesday, DAY_OF_WEEK is 4, so forwardDays is 3 and the
            // start moves back to Sunday. With 31 days, 31 + 3 = 34, so the end moves 8 days past
            // the 31st, giving 3 + 31 + 8 = 42 days.
            if ((maxDay + forwardDays) < 42) {
                endCalendar.add(Calendar.DAY_OF_MONTH, 42 - (maxDay + forwardDays));
            }
            minCalendarDay = CalendarDay.from(startCalendar);
            maxCalendarDay = CalendarDay.from(endCalendar);
        } else {
            // In week mode the range is seven days: the page's first day plus six.
            endCalendar.add(Calendar.DAY_OF_MONTH, 6);
            minCalendarDay = CalendarDay.from(startCalendar);
            maxCalendarDay = CalendarDay.from(endCalendar);
        }
        // The today button shows whenever the selected day is not today. When today is selected,
        // it shows only if today lies outside the shown range, that is, when the page has moved
        // away.
        if (!DateUtils.isSameDay(instance, CalendarDay.from(materialCalendarView.getSelectedDate().getDate()).getCalendar())) {
            btnCalendarToday.setVisibility(View.VISIBLE);
        } else {
            btnCalendarToday.setVisibility(materialCalendarView.getSelectedDate().isInRange(minCalendarDay, maxCalendarDay) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts a 200 ms bounds transition on layoutContainer, so the calendar height change and the
     * list showing or hiding animate on the next layout.
     */
    private void changModeAnimation(boolean down) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(200);
            TransitionManager.beginDelayedTransition(layoutContainer, changeBounds);
        }
    }

    /**
     * Collapses to one week: down-arrow icon, list container shown, collapsed title style.
     */
    protected void changeWeekMode() {
        changModeAnimation(true);
        btnCalendarMode.setImageResource(R.drawable.workplatform_calendar_down_btn_selector);
        currentMode = WEEK_MODE;
        materialCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        layoutRemindListContainer.setVisibility(View.VISIBLE);
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_collapsed);
    }

    /**
     * Expands to the full month: up-arrow icon, list container hidden, expanded title style.
     */
    protected void changeMonthMode() {
        changModeAnimation(false);
        btnCalendarMode.setImageResource(R.drawable.workplatform_calendar_up_btn_selector);
        currentMode = MONTH_MODE;
        materialCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        layoutRemindListContainer.setVisibility(View.GONE);
        tvDate.setTextAppearance(getContext(), R.style.tab_workbench_remind_calendar_date_title_expanded);
    }

    /**
     * On first load it applies the cached filter, builds the settings panel and fetches the server
     * filter; badges and reminders are loaded in onVisible.
     */
    @Override
    protected void lazyLoad() {
        if (isFilterValid()) {
            remindFilterSettingBean = RemindFilterCache.getByApiKey(getContext(), getSettingRequest().getApiKey());
            updateSettingsView();
            getRemindFilterSettingRequest();
        }
    }

    /**
     * Each time the fragment becomes visible, it recomputes the range and refetches badges and
     * reminders, keeping current rows on screen while doing so.
     */
    @Override
    public void onVisible() {
        if (!isFragmentValid()) {
            return;
        }
        updateMaterialCalendarView();
        listRemindRedBadgesRequest(DateUtils.changeDate2String1(startCalendar.getTime()), DateUtils.changeDate2String1(endCalendar.getTime()));
        getSelfRemindsByDateRequest(false);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (isFirst()) {
            return;
        }
        if (!isFragmentValid()) {
            return;
        }
        // The URIs are compared by identity with the CacheUri constants registered in initViews,
        // and each dirty cache is read again.
        if (uri == CacheProvider.CacheUri.REMIND_CACHE) {
            getSelfRemindsByDateCache();
        }

        if (uri == CacheProvider.CacheUri.REMIND_RED_BADGES) {
            listRemindRedBadgesCache();
        }

        if (uri == CacheProvider.CacheUri.REMIND_TRUSTEES_ME) {
            listRemindTrusteesMeCache();
        }

        // Filter changes are read straight from the cache on this thread and pushed to the
        // settings panel without reloading the list.
        if (uri == CacheProvider.CacheUri.REMIND_FILTER_SETTINGS) {
            remindFilterSettingBean = RemindFilterCache.getByApiKey(getContext(), getSettingRequest().getApiKey());
            updateSettingsView();
        }
    }

    @Override
    public void onOrganizationChanged() {
        if (isFirst()) {
            return;
        }
        if (!isFragmentValid()) {
            return;
        }

        // Replaces any pending reload with a new one 20 ms out, so only the last notification in a
        // burst runs.
        handler.removeCallbacks(organizationChangedRunnable);
        handler.postDelayed(organizationChangedRunnable, 20);
    }


    /**
     * One-shot flags: the list and the time-line are each positioned automatically only once per
     * fragment instance.
     */
    private boolean isFirstLocalList = true;
    private boolean isFirstLocalTimeLine = true;

    /**
     * Scrolls the list once to the first reminder whose invalid flag is not TRUE. If every row is
     * invalid, idx ends at the last row. For flags TRUE, TRUE, FALSE the list scrolls to position
     * 2.
     */
    private void localNearValidRemind() {
        if (!isFirstLocalList) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // An empty list returns before the flag is cleared, so a later non-empty load can still
        // position the list.
        if (!CollectionUtils.isNotEmpty(remindDTOS)) {
            return;
        }

        if (currentStyle != LIST_STYLE) {
            return;
        }
        isFirstLocalList = false;
        int idx = 0;
        for (int i = 0; i < remindDTOS.size(); i++) {
            RemindDTO dto = remindDTOS.get(i);
            if (dto == null) {
                continue;
            }
            TrueOrFalseFlag flag = TrueOrFalseFlag.fromCode(dto.getInvalidFlag());
            if (flag == TrueOrFalseFlag.TRUE) {
                idx = i;
            } else {
                idx = i;
                break;
            }
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(idx, 0);
    }

    /**
     * Scrolls the time-line once to the current hour, and only while the time-line style is
     * active.
     */
    private void localNearTime() {
        if (!isFirstLocalTimeLine) {
            return;
        }
        if (timeLineView == null) {
            return;
        }
        if (currentStyle != TIME_LINE_STYLE) {
            return;
        }
        isFirstLocalTimeLine = false;
        Calendar calendar = Calendar.getInstance();
        timeLineView.goToHour(calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Hands remindDTOS to the adapter, with null treated as empty, then updates the count and the
     * progress state. Cache results never show the empty state, so an empty cache cannot replace
     * the loading indicator before the server answers. The time-line moves to the selected day,
     * and first-time positioning happens only for server results.
     */
    private void handleRemindList(boolean fromCache) {
        adapter.setCurrentDate(currentSelectedDate);
        adapter.refresh(remindDTOS == null ? new ArrayList<RemindDTO>() : remindDTOS);
        if (CollectionUtils.isNotEmpty(remindDTOS)) {
            updateRemindCount(remindDTOS == null ? 0 : remindDTOS.size());
            uiProgress.loadingSuccess();
        } else {
            if (!fromCache) {
                uiProgress.loadingSuccessButEmpty(getString(R.string.workbench_remind_empty));
            }
            updateRemindCount(0);
        }
        if (timeLineView != null) {
            Calendar selectDay = Calendar.getInstance();
            selectDay.setTime(currentSelectedDate);
            timeLineView.goToDate(selectDay);
        }
        if (!fromCache) {
            localNearValidRemind();
        }
    }

    /**
     * On the first reply with no cached bean, every server tag, source type and creator type
     * starts selected, and empty server lists are stored as null. Otherwise RemindUtils merges the
     * new lists into the current selection. In both cases the bean is saved to the cache and the
     * panel is refreshed.
     */
    private void handleFilter(RemindFilterSettingResponse response) {
        if (response == null) {
            return;
        }

        if (remindFilterSettingBean == null) {
            remindFilterSettingBean = new RemindFilterSettingBean();
            remindFilterSettingBean.setTagsList(CollectionUtils.isEmpty(response.getCategoryTagsList()) ? null : response.getCategoryTagsList());
            List<Long> selectedTagsList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(remindFilterSettingBean.getTagsList())) {
                for (RemindTagsDTO tagsDTO : remindFilterSettingBean.getTagsList()) {
                    if (tagsDTO == null) {
                        continue;
                    }
                    if (tagsDTO.getId() == null) {
                        continue;
                    }
                    selectedTagsList.add(tagsDTO.getId());
                }
            }
            remindFilterSettingBean.setSelectedTagsList(selectedTagsList);
            remindFilterSettingBean.setSourceTypeList(CollectionUtils.isEmpty(response.getSourceTypeList()) ? null : response.getSourceTypeList());
            List<String> selectedSourceTypeList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(remindFilterSettingBean.getSourceTypeList())) {
                for (RemindSourceDTO sourceDTO : remindFilterSettingBean.getSourceTypeList()) {
                    if (sourceDTO == null) {
                        continue;
                    }
                    if (sourceDTO.getSourceType() == null) {
                        continue;
                    }
                    selectedSourceTypeList.add(sourceDTO.getSourceType());
                }
            }
            remindFilterSettingBean.setSelectedSourceTypeList(selectedSourceTypeList);
            remindFilterSettingBean.setCreatorTypeList(CollectionUtils.isEmpty(response.getCreatorTypeList()) ? null : response.getCreatorTypeList());
            // Creator types start selected by reusing the same list object as the available
            // creator types.
            remindFilterSettingBean.setSelectedCreatorTypeList(remindFilterSettingBean.getCreatorTypeList());
        } else {
            RemindUtils.handleFilterTagsCache(remindFilterSettingBean, response.getCategoryTagsList());
            RemindUtils.handleFilterSourceTypeCache(remindFilterSettingBean, response.getSourceTypeList());
            RemindUtils.handleFilterCreatorTypeCache(remindFilterSettingBean, response.getCreatorTypeList());
        }

        RemindFilterCache.updateItem(getContext(), getSettingRequest().getApiKey(), remindFilterSettingBean);
        updateSettingsView();
    }

    private RemindSettingView remindSettingView;

    /**
     * Creates the settings panel lazily and then pushes the current organization, user, filter,
     * style and trustees to it. Each guard can leave the panel null.
     */
    private void updateSettingsView() {
        if (!isFragmentValid()) {
            return;
        }
        if (isFirst()) {
            return;
        }
        if (!isFilterValid()) {
            return;
        }
        if (remindSettingView == null) {
            remindSettingView = new RemindSettingView(getActivity());
            remindSettingView.setCallback(new RemindSettingView.Callback() {
                @Override
                public void onAddTrustee() {
                    // Adding a trustee needs the target's detail id. When it is known and non-zero
                    // the picker opens at once; otherwise findArchivesContact fetches the id first
                    // and then opens the picker.
                    if (targetUserDetailId != null && targetUserDetailId != 0) {
                        addMembers();
                    } else {
                        findArchivesContact();
                    }
                }

                @Override
                public void onDeleteTrustee(RemindTrusteesDTO trusteesDTO) {
                    if (trusteesDTO == null) {
                        return;
                    }
                    deleteRemindTrusteeRequest(trusteesDTO);
                }
            });
        }

        remindSettingView.setOrganizationId(organizationId);
        remindSettingView.setTargetUser(targetUserId, targetUserName);
        remindSettingView.setRemindFilterSettingBean(remindFilterSettingBean);
        remindSettingView.setStyle(currentStyle);
        remindSettingView.setTrusteesDTOS(trusteesList);
    }

    /**
     * Can still return null when the guards in updateSettingsView prevent the panel from being
     * created.
     */
    public RemindSettingView getRemindSettingView() {
        if (remindSettingView == null) {
            updateSettingsView();
        }
        return remindSettingView;
    }

    /**
     * Epoch milliseconds of the selected day, or null.
     */
    public Long getCurrentSelectedDate() {
        return currentSelectedDate == null ? null : currentSelectedDate.getTime();
    }

    /**
     * Returns true on every path. Replies that arrive while the fragment is invalid or isFirst()
     * is true are ignored.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (!isFragmentValid()) {
            return true;
        }
        if (isFirst()) {
            return true;
        }
        GetSelfRemindsByDateResponse remindsByDateResponse;
        GetRemindFilterSettingRestResponse filterSettingResponse;
        switch (request.getId()) {
            case REST_LIST:
                // Only the latest list request is applied; older replies would show another day or
                // filter.
                if (remindsByDateRequest != request) {
                    return true;
                }
                remindsByDateResponse = ((GetSelfRemindsByDateRestResponse) response).getResponse();
                if (remindsByDateResponse != null) {
                    // The server may report the resolved target user; its ids and name replace the
                    // local ones.
                    if (remindsByDateResponse.getTargetUserInfo() != null) {
                        targetUserId = remindsByDateResponse.getTargetUserInfo().getUserId();
                        targetUserDetailId = remindsByDateResponse.getTargetUserInfo().getUserDetailId();
                        targetUserName = remindsByDateResponse.getTargetUserInfo().getContactName();
                    }
                    remindDTOS = remindsByDateResponse.getDtos();
                }
                handleRemindList(false);
                break;
            // Filter replies are not checked for staleness. Each one merges the filter and
            // replaces the trustee list.
            case REST_GET_FILTER:
                filterSettingResponse = (GetRemindFilterSettingRestResponse) response;
                RemindFilterSettingResponse settingBean = filterSettingResponse.getResponse();
                if (settingBean != null) {
                    handleFilter(settingBean);
                    trusteesList = settingBean.getTrusteesList();
                    if (remindSettingView != null) {
                        remindSettingView.setTrusteesDTOS(trusteesList);
                    }
                }
                break;
            case REST_GET_BADGES:
                // Replies for ranges other than the latest one are dropped.
                if (listRemindRedBadgesRequest != request) {
                    return true;
                }
                ListRemindRedBadgesRestResponse badgesRestResponse = (ListRemindRedBadgesRestResponse) response;
                remindRedBadgeDTOS = badgesRestResponse.getResponse();
                handlerRemindBadgeDays();
                updateMaterialCalendarView();
                invalidateDecorators(true);
                break;
            case REST_FIND_ARCHIVES_CONTACT:
                ArchivesContactDTO dto = ((FindArchivesContactRestResponse) response).getResponse();
                if (dto != null) {
                    targetUserId = dto.getTargetId();
                    targetUserDetailId = dto.getDetailId();
                    targetUserName = dto.getContactName();
                    // The contact reply supplies the detail id that addMembers needs.
                    addMembers();

                }
                break;
            case REST_ADD_REMIND_TRUSTEE:
                ToastManager.show(getContext(), "授权成功");
                break;
            case REST_DELETE_REMIND_TRUSTEE:
                ToastManager.show(getContext(), "删除成功");
                break;
        }
        return true;
    }

    /**
     * Returns false on every path. A failed list load keeps any rows on screen; with no rows it
     * shows the API error, without a retry button when isWorkbenchShow is true. Trustee failures
     * raise a toast.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_LIST:
                if (remindsByDateRequest != request) {
                    return false;
                }
                if (CollectionUtils.isNotEmpty(remindDTOS)) {
                    uiProgress.loadingSuccess();
                } else {
                    if (isWorkbenchShow()) {
                        uiProgress.apiErrorWithoutBtn();
                    } else {
                        uiProgress.apiError();
                    }
                }
                break;
            case REST_ADD_REMIND_TRUSTEE:
                ToastManager.show(getContext(), "授权失败");
                break;
            case REST_DELETE_REMIND_TRUSTEE:
                ToastManager.show(getContext(), "删除失败");
                break;
        }
        return false;
    }

    /**
     * When the latest list request quits, rows on screen are kept. With no rows it shows the
     * offline state if the network is disconnected and the blocked state otherwise, each without a
     * retry button when isWorkbenchShow is true. Contact and trustee calls show a progress
     * indicator while running and hide it when they finish or quit.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_LIST:
                if (remindsByDateRequest != request) {
                    return;
                }
                switch (state) {
                    case QUIT:
                        if (CollectionUtils.isNotEmpty(remindDTOS)) {
                            uiProgress.loadingSuccess();
                        } else {
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                if (isWorkbenchShow()) {
                                    uiProgress.networkNoWithoutBtn();
                                } else {
                                    uiProgress.networkNo();
                                }
                            } else {
                                if (isWorkbenchShow()) {
                                    uiProgress.networkblockedWithoutBtn();
                                } else {
                                    uiProgress.networkblocked();
                                }
                            }
                        }
                        break;
                }
                break;
            case REST_FIND_ARCHIVES_CONTACT:
                switch (state) {
                    case RUNNING:
                        showProgress();
                        break;

                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
                break;
            case REST_ADD_REMIND_TRUSTEE:
                switch (state) {
                    case RUNNING:
                        showProgress("授权中");
                        break;

                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
                break;
            case REST_DELETE_REMIND_TRUSTEE:
                switch (state) {
                    case RUNNING:
                        showProgress("删除中");
                        break;

                    case DONE:
                    case QUIT:
                        hideProgress();
                        hideProgress();
                        break;
                }
                break;
        }
    }


    public Long getTargetUserDetailId() {
        return targetUserDetailId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }


    /**
     * Today gets bold text in the theme colour and a 1 dp theme-coloured ring. The radius is the
     * smaller of half the tile's shorter side and half of 37 dp: a 48 by 40 px tile at density 1
     * gives min(20, 18.5) = 18.5 px.
     */
    private class TodayDayViewDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(CalendarDay.today());
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null){
                return;
            }
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme)));
            int tileSize = materialCalendarView.getTileWidth();
            int height = materialCalendarView.getTileHeight();
            // Tiles have no size before layout, and on such a pass no ring is drawn.
            if (tileSize > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(tileSize, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.theme));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1));

                float x = tileSize / 2f;
                float y = height / 2f;
                int minRadius = DensityUtils.dp2px(getContext(), 37);
                float max = Math.min(x, y);
                float min = minRadius / 2f;
                canvas.drawCircle(x, y, Math.min(max, min), paint);
                view.setSelectionDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * The selected day gets bold white text on a filled theme-coloured circle, sized by the same
     * rule as today's ring.
     */
    private class SelectedDayViewDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Reads the current selection on every check, which is why selection changes call
            // invalidateDecorators.
            return day.equals(materialCalendarView.getSelectedDate());
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null){
                return;
            }
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.bg_white)));
            int tileSize = materialCalendarView.getTileWidth();
            int height = materialCalendarView.getTileHeight();
            if (tileSize > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(tileSize, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.theme));
                paint.setStyle(Paint.Style.FILL);
                float x = tileSize / 2f;
                float y = height / 2f;
                int minRadius = DensityUtils.dp2px(getContext(), 37);
                float max = Math.min(x, y);
                float min = minRadius / 2f;
                canvas.drawCircle(x, y, Math.min(max, min), paint);
                view.setSelectionDrawable(new BitmapDrawable(bitmap));
            }

        }
    }

    /**
     * Adds a 2 dp theme-coloured dot under each day listed in remindRedBadgeDays.
     */
    private class RedBadgesViewDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            if (remindRedBadgeDays == null) {
                return false;
            }
            return remindRedBadgeDays.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null){
                return;
            }
            view.addSpan(new DotSpan(DensityUtils.dp2px(getContext(), 2), ContextCompat.getColor(getContext(), R.color.theme)));
        }
    }

    /**
     * On a selected day that has a badge, it adds a white dot so the badge stays visible on the
     * filled circle.
     */
    private class RedBadgesSelectedViewDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            if (remindRedBadgeDays == null) {
                return false;
            }
            return remindRedBadgeDays.contains(day) && day.equals(materialCalendarView.getSelectedDate());
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null){
                return;
            }
            view.addSpan(new DotSpan(DensityUtils.dp2px(getContext(), 2), ContextCompat.getColor(getContext(), R.color.bg_white)));
        }
    }

    /**
     * Host hook. It may be null, and every call site checks for that.
     */
    public void setActivityCallback(ActivityCallback callback) {
        this.activityCallback = callback;
    }

    /**
     * Lets the host close its drawer after a style change, react to date picks, and follow
     * vertical scrolling of the list or the time-line.
     */
    public interface ActivityCallback {
        void onCloseDrawer();

        void onDateSelected();

        void onStartVerticalScroll();

        void onEndVerticalScroll();
    }

}
