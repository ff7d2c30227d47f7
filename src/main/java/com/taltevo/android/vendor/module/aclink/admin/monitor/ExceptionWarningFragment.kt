/*
 * Shows the monitor's exception warnings as a date-grouped list that loads page by page, with
 * filters for type, camera and time period above it. Start-up is a chain of calls. onCreate fills
 * the filter labels and reads the app id. onViewCreated sets up the list, the footer and the
 * scroll paging. onActivityCreated builds the handler and sends the privilege check, and only a
 * granted check then loads the cameras and the first page. Every query uses the same shared state:
 * mCameraIds, mType, mPeriodType and mPageAnchor. A filter change clears items and sets the anchor
 * to null before sending a new query. Each response flattens its date groups into items, and the
 * adapter shows those rows.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionGroupByDateDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionType
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType
import com.taltevo.aclink.rest.aclink.ListExceptionWarningResponse
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse
import com.taltevo.aclink.rest.aclink.ListLocalCamerasRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.aclink.rest.aclink.monitor.PeriodType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.contacts.widget.module.TimeSlotSectionList
import com.taltevo.android.contacts.widget.module.TypeSectionList
import com.taltevo.android.contacts.widget.view.SectionSelectView
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.LoadingFooter
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.NetHelper
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.ExceptionWarningAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TimeSlotUtil
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TypeUtil
import com.taltevo.android.vendor.module.aclink.widget.filter.FilterPopupWindow
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase

import java.sql.Timestamp
import java.util.Date

import org.apache.commons.collections4.CollectionUtils

/**
 * Also serves as the UiProgress callback, which receives the retry actions of the blank pages, and
 * as the list's scroll listener, which drives loading of the next page.
 */
class ExceptionWarningFragment : BaseFragment(), UiProgress.Callback, AbsListView.OnScrollListener {

    /**
     * Assigned only in onActivityCreated, and every query goes through it. Any filter or scroll
     * callback that fires before that point would throw UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: MonitorHandler
    private lateinit var mProgress: UiProgress
    private lateinit var mAdapter: ExceptionWarningAdapter
    /**
     * The type and time-slot popups are rebuilt on every tap of their filter. The camera popup is
     * built once and reused. onDestroy dismisses all three and drops them.
     */
    private var mTimeSlotPopupWindow: PopupWindow? = null
    private var mTypePopupWindow: PopupWindow? = null
    private var mCameraPopupWindow: FilterPopupWindow? = null
    /**
     * Replaced with a new instance each time its filter opens. The collapse helpers act on
     * whichever instance was built last.
     */
    private lateinit var mTypeSectionSelectView: SectionSelectView<TypeSectionList>
    private lateinit var mTimeSlotSectionSelectView: SectionSelectView<TimeSlotSectionList>
    /**
     * Read by onPrepareOptionsMenu. It becomes true only when the privilege check succeeds, which
     * reveals the settings item.
     */
    private var menuVisible: Boolean = false
    private lateinit var loadingFooter: LoadingFooter

    /**
     * The order of these labels is the row order in the type picker. ExceptionType.fromDescription
     * later maps a picked label back to its code.
     */
    private val mTypeDTOs = mutableListOf<String>()
    /**
     * Filled by the camera list response and handed to FilterPopupWindow when it is first built.
     * The positions that the confirm callback returns index into this list.
     */
    private val mCameraDTOs = mutableListOf<AclinkCameraDTO>()
    private val mTimeSlotDTOs = mutableListOf<String>()
    /**
     * A flat list that backs the adapter. Each date contributes one GROUP row, followed by one
     * CHILD row per exception of that date.
     */
    private val items = mutableListOf<WarningItem>()
    /**
     * Empty until the camera filter is first confirmed. Confirming replaces the whole selection.
     */
    private val mCameraIds = mutableListOf<Long>()
    private var mAppId = 0L
    private var mType: Byte? = ExceptionType.ALL.code
    private var mPeriodType: Byte? = PeriodType.RECENT_7_DAYS.code
    /**
     * Null asks for the first page. Otherwise it holds the nextPageAnchor of the last response, so
     * the next scroll load continues from there.
     */
    private var mPageAnchor: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Falls back to 0 when the fragment has no arguments or no "appId" entry. That value is
        // then sent with the privilege check.
        mAppId = arguments?.getLong("appId") ?: 0L
        mTypeDTOs.add(ExceptionType.ALL.description)
        mTypeDTOs.add(ExceptionType.STRANGER.description)
        mTypeDTOs.add(ExceptionType.CROWD.description)
        // These labels are matched back through PeriodType.fromDescription, so their text must
        // equal the enum descriptions.
        mTimeSlotDTOs.add(PeriodType.RECENT_7_DAYS.description)
        mTimeSlotDTOs.add(PeriodType.RECENT_30_DAYS.description)
        mTimeSlotDTOs.add(PeriodType.BEFORE_30_DAYS.description)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_monitor_exception_reminder_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view swaps between the list and the loading, empty and error pages inside
        // the root container. It shows loading at once, which lasts until the privilege check
        // answers.
        mProgress = UiProgress(context, this)
            .attach(
                requireView().findViewById(R.id.root_container),
                requireView().findViewById(R.id.list)
            )
        mProgress.loading()
        requireView().findViewById<PinnedSectionListView>(R.id.list).setShadowVisible(false)

        loadingFooter = LoadingFooter(context)

        // The footer is added as not selectable. It still counts in footerViewsCount, and onScroll
        // uses that count to avoid paging when only the footer is present.
        requireView().findViewById<PinnedSectionListView>(R.id.list).addFooterView(loadingFooter.view, null, false)
        requireView().findViewById<PinnedSectionListView>(R.id.list).setOnScrollListener(this)

        // The adapter holds the same items list, so every change to items needs a
        // notifyDataSetChanged to show up.
        mAdapter = ExceptionWarningAdapter(items)
        requireView().findViewById<PinnedSectionListView>(R.id.list).adapter = mAdapter

        requireView().findViewById<PinnedSectionListView>(R.id.list).onItemClickListener =
            object : OnMildItemClickListener() {
                override fun onMildItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    l: Long
                ) {
                    val item = parent.getItemAtPosition(position) as WarningItem
                    // Only exception rows open the detail screen. The date header rows ignore
                    // taps. The DTO is passed to the detail screen as a JSON string.
                    if (item.type == WarningItem.CHILD) {
                        ExceptionDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(item.dto))
                    }
                }
            }

        requireView().findViewById<LinearLayout>(R.id.type_filter_container)
            .setOnClickListener(mMildClickListener)
        requireView().findViewById<LinearLayout>(R.id.camera_filter_container)
            .setOnClickListener(mMildClickListener)
        requireView().findViewById<LinearLayout>(R.id.time_slot_filter_container)
            .setOnClickListener(mMildClickListener)
    }

    /**
     * A single listener serves all three filter bars and dispatches on the id of the view that was
     * tapped.
     */
    private val mMildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.type_filter_container -> {
                    showTypeFilter()
                }
                R.id.camera_filter_container -> {
                    showCameraFilter()
                }
                R.id.time_slot_filter_container -> {
                    showTimeSlotFilter()
                }
            }
        }
    }

    private fun showTypeFilter() {
        mTypeSectionSelectView = SectionSelectView(activity)
        mTypeSectionSelectView.setRefreshSectionListener(mTypeRefreshSectionListener)

        // The frame fills the popup behind the section list. Its tint and click listener at the
        // bottom of this method turn the empty area under the list into a dimmed surface that
        // closes the picker.
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        frameLayout.addView(mTypeSectionSelectView.recyclerView)

        val location = IntArray(2)
        // The popup height is the screen space below the divider. For example, on a 1920-pixel
        // display with the divider's top at y=300 and a height of 2, the height is 1920 − 300 − 2
        // = 1618.
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        val y = location[1]
        val height = DensityUtils.displayHeight(context) - y - requireView().findViewById<View>(R.id.divider).height
        mTypeSectionSelectView.setHeight(height)
        mTypeSectionSelectView.setIsWrapContent(true)

        // The last argument makes the popup focusable, so it takes key and touch events while it
        // is open.
        mTypePopupWindow = PopupWindow(frameLayout,
            ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        mTypePopupWindow?.isTouchable = true
        mTypePopupWindow?.isOutsideTouchable = true
        mTypePopupWindow?.animationStyle = R.style.Animation_Dialog
        mTypePopupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mTypePopupWindow?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sdk_color_black_opaque_more
                )
            )
        )
        // Any dismissal, including an outside touch or the back key, restores the type label's
        // arrow and colour through typeCollapse.
        mTypePopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                typeCollapse()
            }
        })

        frameLayout.setBackgroundColor(
            ContextCompat.getColor(
            requireContext(),
            R.color.sdk_color_black_opaque_more
        ))
        frameLayout.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                typeCollapse()
            }
        })

        // The section view was created a few lines above, so this checks the expand state of the
        // new instance.
        if (mTypeSectionSelectView.isExpand) {
            typeCollapse()
        } else {
            mTypeSectionSelectView.clear()
            val typeSectionList = TypeUtil.createSectionListRank(activity)
            typeSectionList.dtoList = mTypeDTOs
            // The first option is highlighted every time the picker opens, whatever value mType
            // holds at that moment.
            typeSectionList.currentSelectedPosition = 0
            mTypeSectionSelectView.addSectionList(typeSectionList)
            typeExpand()
        }
    }

    private fun showCameraFilter() {
        // Built lazily on the first tap and kept afterwards. Later taps only reopen the same
        // popup, which keeps its list and listeners.
        if (mCameraPopupWindow == null) {
            mCameraPopupWindow = FilterPopupWindow(activity, mCameraDTOs)
            mCameraPopupWindow?.setOnResetButtonClickListener(object :
                FilterPopupWindow.OnResetButtonClickListener {
                override fun onResetButtonClick() {

                }
            })
            mCameraPopupWindow?.setOnConfirmButtonClickListener(object :
                FilterPopupWindow.OnConfirmButtonClickListener {
                // Each selected position is turned into a camera id through mCameraDTOs. Positions
                // are read at confirm time, so they refer to the list as it stands then.
                override fun onConfirmButtonClick(positions: MutableList<Int>) {
                    mCameraIds.clear()
                    for (position in positions) {
                        mCameraIds.add(mCameraDTOs[position].id)
                    }
                    // Rows are cleared before the new query. The type and period stay as they are,
                    // and the page anchor is reset so the query starts from the first page.
                    items.clear()
                    mPageAnchor = null
                    mHandler.listExceptionWarning(
                        mCameraIds,
                        mType,
                        mPeriodType,
                        mPageAnchor
                    )
                    mCameraPopupWindow?.dismiss()
                }
            })
            mCameraPopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    cameraCollapse()
                }
            })
        }
        // Tapping the bar while the popup is already showing does nothing. Closing is left to the
        // popup itself.
        if (!mCameraPopupWindow!!.isShowing) {
            cameraExpand()
        }
    }

    /**
     * Works the same way as showTypeFilter but for the period. It uses the tv_time_slot label and
     * mTimeSlotRefreshSectionListener.
     */
    private fun showTimeSlotFilter() {
        mTimeSlotSectionSelectView = SectionSelectView(activity)
        mTimeSlotSectionSelectView.setRefreshSectionListener(mTimeSlotRefreshSectionListener)

        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        frameLayout.addView(mTimeSlotSectionSelectView.recyclerView)

        val location = IntArray(2)
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        val y = location[1]
        // The height is computed the same way as in showTypeFilter: display height minus the
        // divider's top and its height.
        val height = DensityUtils.displayHeight(context) - y - requireView().findViewById<View>(R.id.divider).height
        mTimeSlotSectionSelectView.setHeight(height)
        mTimeSlotSectionSelectView.setIsWrapContent(true)

        mTimeSlotPopupWindow = PopupWindow(frameLayout,
            ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        mTimeSlotPopupWindow?.isTouchable = true
        mTimeSlotPopupWindow?.isOutsideTouchable = true
        mTimeSlotPopupWindow?.animationStyle = R.style.Animation_Dialog
        mTimeSlotPopupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mTimeSlotPopupWindow?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sdk_color_black_opaque_more
                )
            )
        )
        mTimeSlotPopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                timeSlotCollapse()
            }
        })

        frameLayout.setBackgroundColor(
            ContextCompat.getColor(
            requireContext(),
            R.color.sdk_color_black_opaque_more
        ))
        frameLayout.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                timeSlotCollapse()
            }
        })

        if (mTimeSlotSectionSelectView.isExpand) {
            timeSlotCollapse()
        } else {
            mTimeSlotSectionSelectView.clear()
            // Despite its name, this variable holds the time-slot section list built by
            // TimeSlotUtil.
            val typeSectionList = TimeSlotUtil.createSectionListRank(activity)
            typeSectionList.dtoList = mTimeSlotDTOs
            typeSectionList.currentSelectedPosition = 0
            mTimeSlotSectionSelectView.addSectionList(typeSectionList)
            timeSlotExpand()
        }
    }

    /**
     * Fires when a type row is picked. It closes the picker and shows the picked label before
     * mapping it to a code.
     */
    private val mTypeRefreshSectionListener = object : SectionSelectView.RefreshSectionListener<String> {
        override fun refresh(
            sectionName: String?,
            fullName: String?
        ) {
            typeCollapse()
            requireView().findViewById<TextView>(R.id.tv_type).text = sectionName
            // If the label has no matching type, mType becomes null and no query is sent. Later
            // queries from the other filters or from scrolling then carry the null type.
            mType = ExceptionType.fromDescription(sectionName)
            if (mType != null) {
                items.clear()
                mPageAnchor = null
                mHandler.listExceptionWarning(
                    mCameraIds,
                    mType,
                    mPeriodType,
                    mPageAnchor
                )
            }
        }
    }

    /**
     * Works the same way as the type listener, but sets mPeriodType. A label that maps to no
     * period stores null and skips the query.
     */
    private val mTimeSlotRefreshSectionListener = object : SectionSelectView.RefreshSectionListener<String> {
        override fun refresh(
            sectionName: String?,
            fullName: String?
        ) {
            timeSlotCollapse()
            requireView().findViewById<TextView>(R.id.tv_time_slot).text = sectionName
            mPeriodType = PeriodType.fromDescription(sectionName)
            if (mPeriodType != null) {
                items.clear()
                mPageAnchor = null
                mHandler.listExceptionWarning(
                    mCameraIds,
                    mType,
                    mPeriodType,
                    mPageAnchor
                )
            }
        }
    }

    /**
     * Restores the closed look: the fold arrow and the neutral text colour. The popup's dismiss
     * listener also calls this, so it can run more than once for one close.
     */
    private fun typeCollapse() {
        mTypeSectionSelectView.collapse()
        mTypePopupWindow?.dismiss()

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_type).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_type)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))
    }

    private fun typeExpand() {
        mTypeSectionSelectView.expand()
        mTypePopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.divider))

        // mutate() gives this drawable its own state, so tinting it with the theme colour does not
        // recolour other users of the same resource.
        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_unfold_grey)
        drawable!!.mutate()
        drawable = TintUtils.tintDrawable(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.sdk_color_theme)
        )
        requireView().findViewById<TextView>(R.id.tv_type).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_type)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Unlike the other two collapses, this has no section view to fold; it only dismisses the
     * popup and resets the camera label.
     */
    private fun cameraCollapse() {
        mCameraPopupWindow?.dismiss()

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_camera).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_camera)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))
    }

    /**
     * The height is recomputed on every open, before the popup is shown, using the same formula as
     * the other filters.
     */
    private fun cameraExpand() {
        val location = IntArray(2)
        requireView().findViewById<View>(R.id.divider).getLocationOnScreen(location)
        val y = location[1]
        val height = DensityUtils.displayHeight(context) - y - requireView().findViewById<View>(R.id.divider).height
        mCameraPopupWindow!!.height = height
        mCameraPopupWindow!!.showAsDropDown(requireView().findViewById<View>(R.id.divider))

        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_unfold_grey)
        drawable!!.mutate()
        drawable = TintUtils.tintDrawable(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.sdk_color_theme)
        )
        requireView().findViewById<TextView>(R.id.tv_camera).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_camera)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Mirrors typeCollapse for the time-slot label and popup.
     */
    private fun timeSlotCollapse() {
        mTimeSlotSectionSelectView.collapse()
        mTimeSlotPopupWindow?.dismiss()

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_ic_fold_grey)
        requireView().findViewById<TextView>(R.id.tv_time_slot).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_time_slot)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_008))
    }

    /**
     * Mirrors typeExpand for the time-slot label and popup.
     */
    private fun timeSlotExpand() {
        mTimeSlotSectionSelectView.expand()
        mTimeSlotPopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.divider))

        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_unfold_grey)
        drawable!!.mutate()
        drawable = TintUtils.tintDrawable(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.sdk_color_theme)
        )
        requireView().findViewById<TextView>(R.id.tv_time_slot).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        requireView().findViewById<TextView>(R.id.tv_time_slot)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_theme))
    }

    /**
     * Re-run after invalidateOptionsMenu. The settings item stays hidden until menuVisible is set
     * in onRequestComplete.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_settings)
        item.isVisible = menuVisible
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_setting, menu)
    }

    /**
     * The settings item opens the settings screen. Any other item goes to the base class.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_settings) {
            SettingActivity.actionActivity(requireContext())
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This adapter forwards state, completion and error callbacks to the private handlers
        // below. Cancel, the progress hooks and requestForResult do nothing, so UiProgress is the
        // only loading indicator shown.
        mHandler = object : MonitorHandler(activity) {
            override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                this@ExceptionWarningFragment.onRequestStateChanged(request, state)
            }

            override fun call(request: Request<*>) {
                this@ExceptionWarningFragment.executeRequest(request)
            }

            override fun onComplete(
                request: RestRequestBase?,
                response: RestResponseBase?
            ) {
                this@ExceptionWarningFragment.onRequestComplete(request, response)
            }

            override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String): Boolean {
                return this@ExceptionWarningFragment.onRequestError(request, errCode, errDesc)
            }

            override fun cancel(request: Request<*>) {
            }

            override fun progressHide() {
            }

            override fun progressShow() {
            }

            override fun requestForResult(
                listener: RequestHandler.OnRequestForResultListener,
                intent: Intent,
                requestCode: Int
            ) {
            }
        }

        // The only request sent at start-up. The camera list and the first page follow only from a
        // successful answer in onRequestComplete.
        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.EXCEPTION.code)
    }

    /**
     * Only the privilege and list requests change the progress view. State changes of the camera
     * list request are ignored here.
     */
    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
        when(state) {
            RestRequestBase.RestState.RUNNING -> {
                // 加载中
                if (request.id == Constant.LIST_EXCEPTION_WARNING_REQUEST_ID
                    || request.id == Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID
                ) {
                    mProgress.loading()
                }
            }
            RestRequestBase.RestState.QUIT -> {
                // 加载异常
                if (request.id == Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID) {
                    // When the privilege check itself cannot complete, the filter bar is hidden,
                    // because no filtering is possible without access.
                    val filterContainer = requireView().findViewById<LinearLayout>(R.id.filter_container)
                    filterContainer.visibility = View.GONE
                }

                if (request.id == Constant.LIST_EXCEPTION_WARNING_REQUEST_ID
                    || request.id == Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID
                ) {
                    // A lost connection shows the no-network page. A live connection with a failed
                    // request shows the blocked page. The retry on either page restarts from the
                    // privilege check.
                    val netHelper: NetHelper = TaltevoApp.getNetHelper()
                    if (!netHelper.isConnected){
                        mProgress.networkNo()
                    } else {
                        mProgress.networkblocked()
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun onRequestComplete(request: RestRequestBase?, response: RestResponseBase?) {
        // Both the request and, in the privilege branch, the Boolean response are force-unwrapped.
        // A null in either throws instead of being handled.
        when (request!!.id) {
            Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID -> {
                val restResponse = response as CheckMonitorPrivilegeRestResponse
                val hasPrivilege = restResponse.response!!

                if (hasPrivilege) {
                    // The flag is set before invalidateOptionsMenu so that onPrepareOptionsMenu
                    // reads true. The camera and list requests are then sent one after the other.
                    this.menuVisible = true
                    requireActivity().invalidateOptionsMenu()
                    mHandler.listLocalCameras()
                    mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor)
                } else {
                    val filterContainer = requireView().findViewById<LinearLayout>(R.id.filter_container)
                    filterContainer.visibility = View.GONE
                    // Without privilege, the screen stays on a blank page with the permission
                    // message and no retry text.
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, getString(R.string.aclink_lack_permissions), "")
                }
            }
            Constant.LIST_EXCEPTION_WARNING_REQUEST_ID -> {
                // A null anchor means this answer is a first page. Any earlier rows are dropped
                // before the new ones are appended.
                if (mPageAnchor == null) {
                    items.clear()
                }
                val restResponse = response as ListExceptionWarningRestResponse
                var data = restResponse.response
                // A missing body and an empty date list are handled alike: on a first page the
                // adapter is refreshed over the now empty items and the empty page is shown; after
                // earlier pages the list simply ends there.
                if (data == null || CollectionUtils.isEmpty(data.dates)) {
                    mAdapter.notifyDataSetChanged()
                    if (items.isEmpty()) {
                        mProgress.loadingSuccessButEmpty(getString(R.string.aclink_monitor_empty_exception))
                    } else {
                        // For example, if the third page comes back empty, the anchor becomes null
                        // and the footer shows TheEnd, so onScroll stops asking for more pages.
                        mPageAnchor = null
                        loadingFooter.setState(LoadingFooter.State.TheEnd)
                        mProgress.loadingSuccess()
                    }
                } else {
                    // For example, two dates with 3 and 1 exceptions append 2 + 4 = 6 rows. A date
                    // whose dtos is null throws because of the force-unwrap.
                    for (date in data.dates!!) {
                        val item = WarningItem()
                        item.type = WarningItem.GROUP
                        item.text = date.date
                        items.add(item)
                        for (exceptionDTO in date.dtos!!) {
                            val item = WarningItem()
                            item.type = WarningItem.CHILD
                            item.dto = exceptionDTO
                            items.add(item)
                        }
                    }

                    // A null anchor marks the last page, so the footer goes to TheEnd and paging
                    // stops. A non-null anchor sets Idle, so the next time the bottom is reached,
                    // that anchor is sent.
                    mPageAnchor = data.nextPageAnchor

                    if (mPageAnchor == null) {
                        loadingFooter.setState(LoadingFooter.State.TheEnd)
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle)
                    }

                    mAdapter.notifyDataSetChanged()

                    // Checks the adapter's count rather than items, after the refresh above, to
                    // choose between the empty page and the list.
                    if (mAdapter.count == 0) {
                        mProgress.loadingSuccessButEmpty(getString(R.string.aclink_monitor_empty_exception))
                    } else {
                        mProgress.loadingSuccess()
                    }
                }
                // Every list response, empty or not, shows the filter bar again, even if an
                // earlier privilege failure had hidden it.
                val filterContainer = requireView().findViewById<LinearLayout>(R.id.filter_container)
                filterContainer.visibility = View.VISIBLE
            }
            Constant.LIST_LOCAL_CAMERAS_REQUEST_ID -> {
                val restResponse = response as ListLocalCamerasRestResponse
                val data = restResponse.response
                // Cameras are appended, never replaced. Each successful answer adds its cameras to
                // what the list already holds.
                if (data != null && CollectionUtils.isNotEmpty(data.aclinkCameras)) {
                    mCameraDTOs.addAll(restResponse.response!!.aclinkCameras!!)
                }
            }
        }
    }

    /**
     * Builds a fixed response with one date, today's, holding one STRANGER entry and one CROWD
     * entry, both timestamped at the moment of the call.
     */
    private fun getTest(): ListExceptionWarningResponse {
        val data = ListExceptionWarningResponse()
        data.nextPageAnchor = null
        val dates = mutableListOf<AclinkExceptionGroupByDateDTO>()
        val date = AclinkExceptionGroupByDateDTO()
        date.date = DateUtils.changeDate2String3(Date())
        val dtos = mutableListOf<AclinkExceptionDTO>()
        val dto1 = AclinkExceptionDTO()
        dto1.cameraId = 490
        dto1.cameraName = "样例出"
        dto1.ownerName = "示例单位"
        dto1.exceptionType = AclinkExceptionType.STRANGER.code
        dto1.createTime = Timestamp(Date().time)
        dto1.imgUrl = "https://content.example:443/image/aW1hZ2UvTVRveU5qWTBNMkZpTUdOaE0yRTJObUkwTlRNMVlqRm1NemxqTlRoaVpHUXlNQQ?token=TOKEN_PLACEHOLDER"
        dtos.add(dto1)
        val dto2 = AclinkExceptionDTO()
        dto2.cameraId = 489
        dto2.cameraName = "样例进"
        dto2.ownerName = "示例单位"
        dto2.exceptionType = AclinkExceptionType.CROWD.code
        dto2.createTime = Timestamp(Date().time)
        dto2.imgUrl = "https://content.example:443/image/aW1hZ2UvTVRveVpUZzVPVEJpT0RWa05EbGlaREZqTW1Jd1pUYzNOV1ppWldGalpHWXpaUQ?token=TOKEN_PLACEHOLDER"
        dtos.add(dto2)
        date.dtos = dtos
        dates.add(date)
        data.dates = dates
        return data
    }

    /**
     * Returns true for the three known request ids to mark the error as handled here, and false
     * for any other id.
     */
    private fun onRequestError(request: RestRequestBase?, errCode: Int, errDesc: String): Boolean {
        when (request!!.id) {
            Constant.LIST_EXCEPTION_WARNING_REQUEST_ID -> {
                mProgress.apiError()
                return true
            }
            Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID -> {
                val filterContainer = requireView().findViewById<LinearLayout>(R.id.filter_container)
                filterContainer.visibility = View.GONE
                // For this error code, the server's own description is shown on the blank page.
                // Any other code gets the generic API error page.
                if (errCode == 100055){
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, errDesc, "")
                }else{
                    mProgress.apiError()
                }
                return true
            }

            // A failed camera list is ignored. The camera filter keeps whatever cameras were
            // loaded before.
            Constant.LIST_LOCAL_CAMERAS_REQUEST_ID -> {
                return true
            }
        }
        return false
    }

    /**
     * Any popup still showing is dismissed, and all three references are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mTypePopupWindow != null) {
            if (mTypePopupWindow!!.isShowing) {
                mTypePopupWindow!!.dismiss()
            }
            mTypePopupWindow = null
        }
        if (mCameraPopupWindow != null) {
            if (mCameraPopupWindow!!.isShowing) {
                mCameraPopupWindow!!.dismiss()
            }
            mCameraPopupWindow = null
        }
        if (mTimeSlotPopupWindow != null) {
            if (mTimeSlotPopupWindow!!.isShowing) {
                mTimeSlotPopupWindow!!.dismiss()
            }
            mTimeSlotPopupWindow = null
        }
    }

    /**
     * The retry from the error page restarts the whole chain at the privilege check. When that
     * succeeds, the cameras and the first page are requested again.
     */
    override fun todoAfterError() {
        mHandler.checkMonitorPrivilege(mAppId, "exception")
    }

    override fun todoAfterNetworkBlocked() {
        mHandler.checkMonitorPrivilege(mAppId, "exception")
    }

    /**
     * The empty page has no retry action.
     */
    override fun todoAfterEmpty() {
    }

    companion object {
        /**
         * The arguments are expected to carry the "appId" long that onCreate reads.
         */
        fun newInstance(args: Bundle?): ExceptionWarningFragment {
            val fragment = ExceptionWarningFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only by a touch scroll and cleared when scrolling stops. This keeps onScroll calls
     * caused by layout or data changes from starting a page load.
     */
    private var isUserOperation: Boolean = false
    /**
     * A fling leaves the flag as it was. A fling that follows a touch scroll still counts as the
     * user's scroll.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        when (scrollState) {
            // 当不滚动时 
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                isUserOperation = false
            }
            // 滚动时
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ->
                    // 用户操作屏幕
                    isUserOperation = true
        }
    }

    // 滑动的时候调用的方法
    // firstVisibleItem 当前屏幕显示的第一个listItem的索引
    // visibleItemCount 当前屏幕显示了多少个listItem,总数
    // totalItemCount 总数
    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        if (!isUserOperation) {
            return
        }

        // Returning while the footer shows Loading keeps the repeated onScroll calls of one
        // gesture from sending duplicate page requests.
        if (loadingFooter.state == LoadingFooter.State.Loading) {
            return
        }

        if (loadingFooter.state == LoadingFooter.State.TheEnd) {
            return
        }

        // 判断所有的item是否已经滑动到最底部
        if (firstVisibleItem + visibleItemCount >= totalItemCount
            && totalItemCount != 0
            && totalItemCount != requireView().findViewById<PinnedSectionListView>(R.id.list).headerViewsCount
            + this.requireView().findViewById<PinnedSectionListView>(R.id.list).footerViewsCount) {

            if (mAdapter.count > 0) {
                // The footer is set to Loading before the request goes out, so the early return
                // above blocks further loads until the response sets Idle or TheEnd.
                loadingFooter.setState(LoadingFooter.State.Loading)
                mHandler.listExceptionWarning(
                    mCameraIds,
                    mType,
                    mPeriodType,
                    mPageAnchor
                )
            }
        }
    }
}
