/*
 * Shows a paged, searchable list of door-open log records for one door and one time bucket. The
 * query arrives as a JSON AppDoorOpenStaticCommand in the "data" extra and a display name in
 * "name". onCreate widens the command's timestamp to a whole day or month in startTime/endTime.
 * Every call to OpenDoorRecordViewModel.getDoorOpenRecord reads the shared fields cmd, eventType,
 * authType, startTime, endTime, mKeyword and mNextPageAnchor. Search, cleared search and filter
 * confirm reset mNextPageAnchor to null and rebuild the list, while the adapter's load-more passes
 * the stored anchor and appends. dtos is the same list instance the adapter was built with, so
 * changing it and notifying changes what the RecyclerView shows.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.model.StatisticsAuthType
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.OpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenDayFilterPopup
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenHourFilterPopup
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.google.android.material.appbar.MaterialToolbar
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import org.apache.commons.collections4.CollectionUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements UiProgress.Callback so the activity can pass itself as the callback when
 * initUiProgress builds the UiProgress.
 */
class OpenDoorRecordActivity : AppCompatActivity(), UiProgress.Callback {

    /**
     * lateinit, set in initUiProgress, which onCreate runs before loadData. Every response
     * observer and search handler reads it, so reading it before initUiProgress throws.
     */
    private lateinit var mUiProgress: UiProgress
    /**
     * Pattern with year and month fields plus CJK unit characters in a Chinese locale. It formats
     * cmd.timeStamp into the tv_time header when the axis is per day.
     */
    private val monthFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    /**
     * Same pattern with the day of month added, used for the header when the axis is per hour.
     */
    private val dayFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)

    /**
     * Open-method filter sent with every request. Null means all methods and stays so until a
     * popup confirm picks a method chip.
     */
    private var eventType: Byte? = null
    /**
     * Authorization-kind filter sent with every request, null meaning all kinds; a popup confirm
     * sets it from the chip group.
     */
    private var authType: Byte? = null
    /**
     * start and end hold the chosen range as numbers: 0 to 24 hours or 1 to 30 days from onCreate,
     * later the seek bar tags on confirm. Requests themselves use startTime/endTime.
     */
    private var start: Float = 0f
    private var end: Float = 24f
    /**
     * Text field inside the SearchView, looked up in initSearchView; its text becomes mKeyword on
     * the IME search action.
     */
    private lateinit var searchSrcText: EditText
    /**
     * Current keyword, sent with every request including filter confirms and load-more, so a
     * filter keeps the active search. Starts null; clearing the search sets it to the empty string
     * rather than null.
     */
    private var mKeyword: String? = null
    private var mAdapter: OpenDoorAdapter? = null
    /**
     * Paging cursor from the last response's nextPageAnchor. Null asks for the first page, so each
     * new query resets it before the call. After a response, non-null tells the adapter more pages
     * exist.
     */
    private var mNextPageAnchor: Long? = null
    /**
     * Both popups are created lazily on the first check of the filter box and reused, so their
     * chip and seek bar choices persist between openings.
     */
    private var mHourFilterPopup: OpenHourFilterPopup? = null
    private var mDayFilterPopup: OpenDayFilterPopup? = null
    /**
     * Backing list handed to OpenDoorAdapter in initRecyclerView. All loaders mutate this instance
     * in place rather than replacing it, so the adapter keeps seeing the current rows.
     */
    var dtos: ArrayList<AclinkLogDTO> = ArrayList()
    /**
     * Parsed from the "data" extra in onCreate. Supplies owner id and type, door id, time axis
     * type and the base timestamp for every request.
     */
    private lateinit var cmd: AppDoorOpenStaticCommand

    /**
     * Activity-scoped view model from the viewModels delegate. Each caller observes the LiveData
     * that getDoorOpenRecord returns, with this activity as lifecycle owner.
     */
    private val mViewModel: OpenDoorRecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_open_door_record)
        val json: String? = intent.getStringExtra("data")
        // Everything below reads cmd, so parsing it must stay first in onCreate.
        cmd = GsonHelper.fromJson<AppDoorOpenStaticCommand>(json, AppDoorOpenStaticCommand::class.java)
        // Both bounds start at the same instant and are widened below by axis type. For any other
        // type they stay equal to cmd.timeStamp, and no filter listener is attached to iv_filter.
        startTime = cmd.timeStamp
        endTime = cmd.timeStamp
        // name
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
        // time
        if (cmd.timeAxisType == TimeAxisType.PER_HOUR.code) { // 按小时
            // Hour axis covers the whole day of the timestamp in the device's default time zone.
            // E.g. a timestamp at 14:25:30 gives startTime at 00:00:00.000 and endTime at
            // 23:59:59.000 of that same day.
            start = 0f
            end = 24f
            findViewById<TextView>(R.id.tv_time).text = dayFormat.format(cmd.timeStamp)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            startTime = calendar.timeInMillis

            // The calendar is reused safely because timeInMillis is reloaded from endTime, which
            // still equals cmd.timeStamp.
            calendar.timeInMillis = endTime
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
            endTime = calendar.timeInMillis
            // In this mode only the hour popup is wired to the filter box.
            initHourFilterView()
        } else if (cmd.timeAxisType == TimeAxisType.PER_DAY.code) {
            // Day axis covers the whole calendar month of the timestamp.
            start = 1f
            end = 30f
            findViewById<TextView>(R.id.tv_time).text = monthFormat.format(cmd.timeStamp)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            // getActualMinimum(DATE) is 1, so startTime becomes the first of the month at
            // 00:00:00.000.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DATE)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            startTime = calendar.timeInMillis
            calendar.timeInMillis = endTime
            // getActualMaximum follows the month length: a 31-day month ends on day 31, a 28-day
            // February on day 28, each at 23:59:59.000.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
            endTime = calendar.timeInMillis
            initDayFilterView()
        }

        // Order matters: initRecyclerView creates mAdapter before loadData's observer uses it, and
        // initUiProgress sets mUiProgress before any response can arrive.
        initBar()
        initRecyclerView()
        initSearchView()
        initUiProgress()
        // First page with no keyword: mKeyword is still null and mNextPageAnchor null here.
        loadData(mKeyword)
    }

    /**
     * Styles and opens the SearchView. Three entry points restart the query from page one: the IME
     * search action, the SearchView close listener and the close button.
     */
    private fun initSearchView() {
        // Tints the search plate background by multiplying it with a fixed color.
        findViewById<SearchView>(R.id.search_view)
            .findViewById<View>(R.id.search_plate)
            .background
            .setColorFilter(-0x373834, PorterDuff.Mode.MULTIPLY)
        // Expanded and non-iconified from the start, so the text field shows without tapping the
        // search icon.
        findViewById<SearchView>(R.id.search_view).onActionViewExpanded()
        findViewById<SearchView>(R.id.search_view).isIconified = false
        findViewById<SearchView>(R.id.search_view).setQueryHint(getString(R.string.aclink_search))
        searchSrcText = findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_src_text) as EditText
        searchSrcText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchSrcText.textSize = 16f
        searchSrcText.setTextColor(ContextCompat.getColor(this@OpenDoorRecordActivity, R.color.sdk_color_008))
        // When called from onCreate mKeyword is still null, so this only restores text if a
        // keyword was set beforehand.
        if (!Utils.isNullString(mKeyword)) {
            searchSrcText.setText(mKeyword)
            searchSrcText.setSelection(mKeyword!!.length)
        }
        searchSrcText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Stays false for other IME actions, so those fall through to the default editor
                // handling.
                var handler = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard from the focused window before searching; if no
                    // system service is returned, the keyboard is left as is.
                    val inputMethodManager = ContextCompat.getSystemService(
                        this@OpenDoorRecordActivity,
                        InputMethodManager::class.java
                    )
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            this@OpenDoorRecordActivity.currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    mKeyword = searchSrcText.text.toString()
                    // An empty submit keeps the current list, shows a toast with the search hint
                    // text and returns false. mKeyword already holds the empty text by then, so
                    // later load-more or filter requests send it.
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(this@OpenDoorRecordActivity, R.string.aclink_search)
                        return false
                    }
                    // Shows the loading state, then drops the anchor so loadData fetches page one;
                    // its observer clears dtos before adding the results.
                    mUiProgress.loading()
                    mNextPageAnchor = null
                    loadData(mKeyword)
                    handler = true
                }
                return handler
            }
        })
        // Closing the SearchView sets the keyword to the empty string and reloads page one.
        // Returning true marks the close as handled.
        findViewById<SearchView>(R.id.search_view).setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                mUiProgress.loading()
                mNextPageAnchor = null
                mKeyword = ""
                loadData(mKeyword)
                return true
            }
        })
        // A new click listener on the close button replaces the SearchView's own handler. It
        // empties the text and reloads the unsearched first page with the current filters.
        findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_close_btn)
            .setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    searchSrcText.setText(null)
                    mUiProgress.loading()
                    mNextPageAnchor = null
                    mKeyword = ""
                    loadData(mKeyword)
                }
            })
    }

    /**
     * Attaches the progress overlay to content_container with the RecyclerView as its content. It
     * starts in the loading state until the first response calls loadingSuccess or
     * loadingSuccessButEmpty.
     */
    private fun initUiProgress() {
        mUiProgress = UiProgress(this, this)
            .attach(
                findViewById<FrameLayout>(R.id.content_container),
                findViewById<RecyclerView>(R.id.recyclerView)
            )
        mUiProgress.loading()
    }

    /**
     * Checking iv_filter shows the hour popup anchored at the container layout. Unchecking does
     * nothing here; the popup's onDismiss resets the box instead.
     */
    private fun initHourFilterView() {
        findViewById<CheckBox>(R.id.iv_filter)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        // Built once. Its onCreated callback runs bindHourFilterView, so the
                        // confirm button listener is attached once the popup's views exist.
                        if (mHourFilterPopup == null) {
                            mHourFilterPopup = XPopup.Builder(this@OpenDoorRecordActivity)
                                .atView(findViewById<LinearLayout>(R.id.container))
                                .setPopupCallback(object : XPopupCallback {
                                    override fun onCreated() {
                                        bindHourFilterView()
                                    }

                                    override fun beforeShow() {}
                                    override fun onShow() {}
                                    // Unchecking on dismiss keeps the box in sync, so the next tap
                                    // checks it again and reopens the popup.
                                    override fun onDismiss() {
                                        findViewById<CheckBox>(R.id.iv_filter).isChecked =
                                            false
                                    }

                                    override fun onBackPressed(): Boolean {
                                        return true
                                    }
                                })
                                .asCustom(OpenHourFilterPopup(this@OpenDoorRecordActivity)) as OpenHourFilterPopup
                        }
                        // The !! holds because the branch above assigns the popup when it is null.
                        mHourFilterPopup!!.show()
                    }
                }
            })
    }

    /**
     * Same flow as initHourFilterView but with the day popup. onCreate calls at most one of the
     * two, so iv_filter has a single listener.
     */
    private fun initDayFilterView() {
        findViewById<CheckBox>(R.id.iv_filter)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        if (mDayFilterPopup == null) {
                            mDayFilterPopup = XPopup.Builder(this@OpenDoorRecordActivity)
                                .atView(findViewById<LinearLayout>(R.id.container))
                                .setPopupCallback(object : XPopupCallback {
                                    override fun onCreated() {
                                        bindDayFilterView()
                                    }

                                    override fun beforeShow() {}
                                    override fun onShow() {}
                                    override fun onDismiss() {
                                        findViewById<CheckBox>(R.id.iv_filter).isChecked = false
                                    }

                                    override fun onBackPressed(): Boolean {
                                        return true
                                    }
                                })
                                .asCustom(OpenDayFilterPopup(this@OpenDoorRecordActivity)) as OpenDayFilterPopup
                        }
                        mDayFilterPopup!!.show()
                    }
                }
            })
    }

    /**
     * On confirm, turns the hour popup's chips and seek bar into filter fields and time bounds,
     * then reloads from page one. A checked chip id matching no branch leaves the previous
     * authType or eventType unchanged.
     */
    internal fun bindHourFilterView() {
        mHourFilterPopup?.btnConfirm?.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                when (mHourFilterPopup?.chipGroupAuthType?.checkedChipId) {
                    R.id.chip_all -> {
                        authType = null
                    }
                    R.id.chip_temp -> {
                        authType = StatisticsAuthType.TEMP.code
                    }
                    R.id.chip_common -> {
                        authType = StatisticsAuthType.COMMON.code
                    }
                    R.id.chip_unauth -> {
                        authType = StatisticsAuthType.UNAUTH.code
                    }
                }

                when (mHourFilterPopup?.chipGroupOpenMethod?.checkedChipId) {
                    R.id.chip_method_all -> {
                        eventType = null
                    }
                    R.id.chip_method_ble -> {
                        eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
                    }
                    R.id.chip_method_qr -> {
                        eventType = AclinkLogEventType.PHONE_QR_OPEN.code
                    }
                    R.id.chip_method_remote -> {
                        eventType = AclinkLogEventType.PHONE_REMOTE_OPEN.code
                    }
                    R.id.chip_method_face -> {
                        eventType = AclinkLogEventType.FACE_OPEN.code
                    }
                    R.id.chip_method_password -> {
                        eventType = AclinkLogEventType.CODE_OPEN.code
                    }
                }
                // The seek bar carries its two thumb positions as Int tags under aclink_tag0 and
                // aclink_tag1; these drive both start/end and the calendar bounds below.
                start = (mHourFilterPopup?.seekBar?.getTag(R.integer.aclink_tag0) as Int).toFloat()
                end = (mHourFilterPopup?.seekBar?.getTag(R.integer.aclink_tag1) as Int).toFloat()
                // Rebuilt from the current startTime, which is already on the chosen day, so only
                // the hour changes. E.g. tags 8 and 18 give 08:00:00.000 to 18:00:00.000 that day.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                calendar[Calendar.HOUR_OF_DAY] = mHourFilterPopup?.seekBar?.getTag(R.integer.aclink_tag0) as Int
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                startTime = calendar.timeInMillis

                // On a lenient Calendar, HOUR_OF_DAY 24 would roll to midnight of the next day, so
                // 24 maps to 23:59:59 instead. Other values keep minute and second at 0 from the
                // start bound, giving an on-the-hour end.
                if ((mHourFilterPopup?.seekBar?.getTag(R.integer.aclink_tag1) as Int) == 24) {
                    calendar[Calendar.HOUR_OF_DAY] = 23
                    calendar[Calendar.MINUTE] = 59
                    calendar[Calendar.SECOND] = 59
                } else {
                    calendar[Calendar.HOUR_OF_DAY] = mHourFilterPopup?.seekBar?.getTag(R.integer.aclink_tag1) as Int
                }
                // endTime comes from the same calendar as startTime, so both bounds fall on one
                // day.
                endTime = calendar.timeInMillis

                // Resets paging and empties the shared list before the request, so the observer
                // rebuilds the list from this first page only.
                mNextPageAnchor = null
                dtos.clear()
                mUiProgress.loading()
                mViewModel.getDoorOpenRecord(
                    this@OpenDoorRecordActivity,
                    cmd.ownerId,
                    cmd.ownerType,
                    cmd.doorId,
                    eventType,
                    authType,
                    startTime,
                    endTime,
                    mKeyword,
                    mNextPageAnchor
                )
                    .observe(this@OpenDoorRecordActivity, object : Observer<RestResponseBase> {
                        override fun onChanged(t: RestResponseBase?) {
                            t?.let {
                                if (it is QueryLogsByUserIdRestResponse) {
                                    val response: QueryLogsByUserIdRestResponse? = it
                                    val dtos = response?.response?.dtos
                                    // A null or empty page leaves dtos empty. setNewData with the
                                    // same list makes the adapter redraw it either way.
                                    if (CollectionUtils.isNotEmpty(dtos)) {
                                        this@OpenDoorRecordActivity.dtos.addAll(dtos!!)
                                    }
                                    mAdapter?.setNewData(this@OpenDoorRecordActivity.dtos)
                                    // The returned anchor decides whether the adapter keeps
                                    // offering load-more or shows the end of the list.
                                    mNextPageAnchor = response?.response?.nextPageAnchor
                                    if (mNextPageAnchor != null) {
                                        mAdapter?.loadMoreComplete()
                                    } else {
                                        mAdapter?.loadMoreEnd()
                                    }
                                    // The adapter's item count drives the empty placeholder versus
                                    // the normal content state.
                                    if (mAdapter?.itemCount == 0) {
                                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder))
                                    } else {
                                        mUiProgress.loadingSuccess()
                                    }
                                }
                            }
                        }
                    })
                // Dismissing after the request starts also fires onDismiss, which unchecks the
                // filter box.
                mHourFilterPopup!!.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Drops the focus that expanding the SearchView gave its text field, each time the screen
        // resumes.
        findViewById<SearchView>(R.id.search_view).clearFocus()
    }

    /**
     * Query window in epoch milliseconds. These initializers run at construction, before onCreate
     * overwrites both from cmd.timeStamp.
     */
    private var startTime: Long = System.currentTimeMillis()
    private var endTime: Long = System.currentTimeMillis()

    /**
     * Day-axis counterpart of bindHourFilterView. It maps the same chip groups, turns the seek
     * bar's day tags into a range inside the current month, then reloads from page one.
     */
    internal fun bindDayFilterView() {
        mDayFilterPopup?.btnConfirm?.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // A local starting at null is copied to the field. Unlike the hour version, a chip
                // id matching no branch therefore resets the filter to all.
                var authType: Byte? = null
                when (mDayFilterPopup?.chipGroupAuthType?.checkedChipId) {
                    R.id.chip_all -> {
                        authType = null
                    }
                    R.id.chip_temp -> {
                        authType = StatisticsAuthType.TEMP.code
                    }
                    R.id.chip_common -> {
                        authType = StatisticsAuthType.COMMON.code
                    }
                    R.id.chip_unauth -> {
                        authType = StatisticsAuthType.UNAUTH.code
                    }
                }
                this@OpenDoorRecordActivity.authType = authType

                when (mDayFilterPopup?.chipGroupOpenMethod?.checkedChipId) {
                    R.id.chip_method_all -> {
                        eventType = null
                    }
                    R.id.chip_method_ble -> {
                        eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
                    }
                    R.id.chip_method_qr -> {
                        eventType = AclinkLogEventType.PHONE_QR_OPEN.code
                    }
                    R.id.chip_method_remote -> {
                        eventType = AclinkLogEventType.PHONE_REMOTE_OPEN.code
                    }
                    R.id.chip_method_face -> {
                        eventType = AclinkLogEventType.FACE_OPEN.code
                    }
                    R.id.chip_method_password -> {
                        eventType = AclinkLogEventType.CODE_OPEN.code
                    }
                }
                start = (mDayFilterPopup?.seekBar?.getTag(R.integer.aclink_tag0) as Int).toFloat()
                end = (mDayFilterPopup?.seekBar?.getTag(R.integer.aclink_tag1) as Int).toFloat()
                // Only the day of month changes, so the month stays the one onCreate chose. E.g.
                // tags 5 and 20 give day 5 00:00:00.000 to day 20 23:59:59.000.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                calendar[Calendar.DAY_OF_MONTH] = mDayFilterPopup?.seekBar?.getTag(R.integer.aclink_tag0) as Int
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                startTime = calendar.timeInMillis

                // endTime is rebuilt from its own previous value, which already lies in the same
                // month.
                calendar.timeInMillis = endTime
                calendar[Calendar.DAY_OF_MONTH] = mDayFilterPopup?.seekBar?.getTag(R.integer.aclink_tag1) as Int
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 0
                endTime = calendar.timeInMillis


                // Same reset as the hour confirm: page one into an emptied list.
                mNextPageAnchor = null
                dtos.clear()
                mUiProgress.loading()
                // The local authType passed here equals the field after the copy above.
                mViewModel.getDoorOpenRecord(
                    this@OpenDoorRecordActivity,
                    cmd.ownerId,
                    cmd.ownerType,
                    cmd.doorId,
                    eventType,
                    authType,
                    startTime,
                    endTime,
                    mKeyword,
                    mNextPageAnchor
                )
                    .observe(this@OpenDoorRecordActivity, object : Observer<RestResponseBase> {
                        override fun onChanged(t: RestResponseBase?) {
                            t?.let {
                                if (it is QueryLogsByUserIdRestResponse) {
                                    val response: QueryLogsByUserIdRestResponse? = it
                                    val dtos = response?.response?.dtos
                                    if (CollectionUtils.isNotEmpty(dtos)) {
                                        this@OpenDoorRecordActivity.dtos.addAll(dtos!!)
                                    }
                                    mAdapter?.setNewData(this@OpenDoorRecordActivity.dtos)
                                    mNextPageAnchor = response?.response?.nextPageAnchor
                                    if (mNextPageAnchor != null) {
                                        mAdapter?.loadMoreComplete()
                                    } else {
                                        mAdapter?.loadMoreEnd()
                                    }
                                    if (mAdapter?.itemCount == 0) {
                                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder))
                                    } else {
                                        mUiProgress.loadingSuccess()
                                    }
                                }
                            }
                        }
                    })
                // Dismissing fires onDismiss, which unchecks the filter box.
                mDayFilterPopup!!.dismiss()
            }
        })
    }

    /**
     * Vertical list with a divider between items, backed by dtos through OpenDoorAdapter.
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this@OpenDoorRecordActivity)
        val itemDecoration = DividerItemDecoration(
            this@OpenDoorRecordActivity,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(this@OpenDoorRecordActivity, R.drawable.divider)
        itemDecoration.setDrawable(drawable!!)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)

        // The adapter keeps this same dtos list, which is why the loaders mutate dtos and then
        // notify instead of passing new lists.
        mAdapter = OpenDoorAdapter(dtos)
        mAdapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        // Library call that turns load-more off while the items do not fill the RecyclerView.
        mAdapter?.disableLoadMoreIfNotFullPage()
        // Fetches the page after mNextPageAnchor with the current filters, window and keyword, and
        // appends it without the loading overlay.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mViewModel.getDoorOpenRecord(
                    this@OpenDoorRecordActivity,
                    cmd.ownerId,
                    cmd.ownerType,
                    cmd.doorId,
                    eventType,
                    authType,
                    startTime,
                    endTime,
                    mKeyword,
                    mNextPageAnchor
                )
                    .observe(this@OpenDoorRecordActivity, object : Observer<RestResponseBase> {
                        override fun onChanged(t: RestResponseBase?) {
                            t?.let {
                                if (it is QueryLogsByUserIdRestResponse) {
                                    val response: QueryLogsByUserIdRestResponse? = it
                                    val dtos = response?.response?.dtos
                                    if (CollectionUtils.isNotEmpty(dtos)) {
                                        // The start index is taken before addAll. E.g. with 20
                                        // rows shown and 15 new, rows 20 to 34 are reported as
                                        // inserted.
                                        val positionStart = this@OpenDoorRecordActivity.dtos.size
                                        this@OpenDoorRecordActivity.dtos.addAll(dtos!!)
                                        mAdapter?.notifyItemRangeInserted(positionStart, dtos.size)
                                    }
                                    // A null anchor ends paging. There is no empty-state check
                                    // here, since earlier pages are already on screen.
                                    mNextPageAnchor = response?.response?.nextPageAnchor
                                    if (mNextPageAnchor != null) {
                                        mAdapter?.loadMoreComplete()
                                    } else {
                                        mAdapter?.loadMoreEnd()
                                    }
                                }
                            }
                        }
                    })
            }
        }, findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun initBar() {
        // White status bar with fitsSystemWindows and the library's automatic dark status-bar mode
        // enabled.
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .autoStatusBarDarkModeEnable(true).init()
        // The toolbar becomes the action bar with only the up arrow shown; onOptionsItemSelected
        // closes the screen when it is tapped.
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Fetches the page at mNextPageAnchor for keyWord and replaces the whole list with it.
     * onCreate and the search handlers use it; the search handlers set the anchor to null first.
     */
    private fun loadData(keyWord: String?) {
        mViewModel.getDoorOpenRecord(
            this,
            cmd.ownerId,
            cmd.ownerType,
            cmd.doorId,
            eventType,
            authType,
            startTime,
            endTime,
            keyWord,
            mNextPageAnchor
        )
            .observe(this@OpenDoorRecordActivity, object : Observer<RestResponseBase> {
                override fun onChanged(t: RestResponseBase?) {
                    t?.let {
                        if (it is QueryLogsByUserIdRestResponse) {
                            val response: QueryLogsByUserIdRestResponse? = it
                            val responseDtos = response?.response?.dtos
                            // Clears and notifies before adding, so a response with no items still
                            // empties the visible list.
                            dtos.clear()
                            mAdapter?.notifyDataSetChanged()
                            if (CollectionUtils.isNotEmpty(responseDtos)) {
                                dtos.addAll(responseDtos!!)
                                mAdapter?.notifyDataSetChanged()
                            }
                            mNextPageAnchor = response?.response?.nextPageAnchor
                            if (mNextPageAnchor != null) {
                                mAdapter?.loadMoreComplete()
                            } else {
                                mAdapter?.loadMoreEnd()
                            }
                            // With an empty result, UiProgress shows the placeholder text instead
                            // of the list.
                            if (mAdapter?.itemCount == 0) {
                                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder))
                            } else {
                                mUiProgress.loadingSuccess()
                            }
                        }
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity; other items get the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun todoAfterError() {
        TODO("not implemented")
    }

    override fun todoAfterNetworkBlocked() {
        TODO("not implemented")
    }

    override fun todoAfterEmpty() {
        TODO("not implemented")
    }

}
