/*
 * Shows door-open statistics for a community and lets the user change the query filters:
 * community, door, day or month, and time axis. All filters live in one shared
 * AppDoorOpenStaticCommand (cmd). onCreate fills cmd first, and then onActivityCreated builds the
 * activity-scoped view model from it. Each later change to cmd comes from an EventBus event sent
 * by a bottom sheet, or from the AccessControlActivity result, and is pushed back with
 * mViewModel.setCmd. A SegmentControl swaps three child fragments in R.id.content, and the total
 * open count is observed from the view model.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.android.vendor.module.aclink.admin.statistics.FragmentUtil
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AccessControlActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.OpenDoorRecordActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.CommunityBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.RuleBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModelFactory
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.sevenheaven.segmentcontrol.SegmentControl

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenDoorFragment : Fragment() {

    /**
     * Holds the child currently shown in R.id.content, so FragmentUtil.switchContent knows which
     * fragment to leave. It is first set in onViewCreated, so segment clicks must not arrive
     * before that.
     */
    private lateinit var mCurrentFragment: Fragment
    lateinit var mViewModel: OpenDoorStatisticsViewModel
    /**
     * Index of the current community in DataRepository's list, used as the community dialog's
     * initial selection. It stays 0 when the list is empty or no id matches.
     */
    private var select: Int = 0

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    /**
     * Day label, used when the time axis is PER_HOUR; monthFormat below is the label used for
     * PER_DAY.
     */
    private val format = SimpleDateFormat("M月d日", Locale.CHINA)
    private val monthFormat = SimpleDateFormat("M月", Locale.CHINA)

    /**
     * Each dialog is created on first click and reused after that. The community dialog therefore
     * keeps the select value it was created with.
     */
    private var mDialog: RuleBottomSheetDialogFragment? = null
    private var mCommunityDialog: CommunityBottomSheetDialogFragment? = null
    private var mTimeDialog: TimeBottomSheetDialogFragment? = null

    /**
     * The lazy delegates create each child once, so switching segments back and forth reuses the
     * same instances.
     */
    private val fragment1: OpenAuthTypeFragment by lazy {
        OpenAuthTypeFragment()
    }
    private val fragment2: OpenDoorMethodFragment by lazy {
        OpenDoorMethodFragment()
    }
    private val fragment3: OpenTimeTypeFragment by lazy {
        OpenTimeTypeFragment()
    }

    /**
     * Read when the fragment object is constructed, and replaced when a community is chosen.
     */
    private var ownerId: Long = WorkbenchHelper.getOrgId()
    private var ownerType: Byte = AclinkValueOwnerType.COMMUNITY.code
    private var timeAxisType: Byte = TimeAxisType.PER_HOUR.code
    private var doorId: Long? = null

    /**
     * One mutable object shared by the view model factory, every setCmd call and the JSON sent to
     * OpenDoorRecordActivity. Changes made here are therefore visible wherever it is held.
     */
    val cmd = AppDoorOpenStaticCommand()


    /**
     * Door label passed to the record screen. It is reset to the "all" text whenever the community
     * changes.
     */
    private var mDoorName = "全部"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doorId?.let { cmd.doorId = it }
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        // Today at midnight in the default time zone. For example, a call at 14:35:12.500 yields
        // the millis for 00:00:00.000 of the same day.
        Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0

        }.also {
            cmd.timeStamp = it.timeInMillis
        }
        cmd.timeAxisType = timeAxisType // 默认上面选的是整天
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.aclink_fragment_open_door, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommunity()
        initAccessControl()
        initTime()
        initUpdateInfo()

        // 开门记录
        this.view!!.findViewById<TextView>(R.id.tv_open_door_record).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val intent = Intent(context, OpenDoorRecordActivity::class.java)
                intent.putExtra("data", GsonHelper.toJson(cmd))
                intent.putExtra("name", mDoorName)
                startActivity(intent)
            }
        })

        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.content, fragment1)
        // This commit is still allowed after the state has been saved, but then it may be lost if
        // the fragment is restored.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = fragment1

        // SegmentControl
        this.view!!.findViewById<SegmentControl>(R.id.segment_control).setOnSegmentControlClickListener(object : SegmentControl.OnSegmentControlClickListener {
            override fun onSegmentControlClick(index: Int) {
                // Segments 0, 1 and 2 map to fragment1, fragment2 and fragment3. Any other index
                // is ignored and leaves mCurrentFragment unchanged.
                when (index) {
                    0 -> {
                        FragmentUtil.switchContent(childFragmentManager, R.id.content, mCurrentFragment, fragment1)
                        mCurrentFragment = fragment1
                    }
                    1 -> {
                        FragmentUtil.switchContent(childFragmentManager, R.id.content, mCurrentFragment, fragment2)
                        mCurrentFragment = fragment2
                    }
                    2 -> {
                        FragmentUtil.switchContent(childFragmentManager, R.id.content, mCurrentFragment, fragment3)
                        mCurrentFragment = fragment3
                    }
                }
            }
        })
    }

    private fun initCommunity() {
        view!!.findViewById<TextView>(R.id.tv_community).text = WorkbenchHelper.getCurrent()?.name ?: ""
        DataRepository.getAllCommunities(requireContext()).let {
            if (CollectionUtils.isNotEmpty(it)) {
                for (i in it.indices) {
                    // Elvis binds tighter than ==, so with no current community each id is
                    // compared with 0L.
                    if (it[i].id == WorkbenchHelper.getCurrent()?.id ?: 0L) {
                        select = i
                        break
                    }
                }
            }
        }
        view!!.findViewById<TextView>(R.id.tv_community).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (mCommunityDialog == null) {
                    // Position 0 is the value that onChooseEvent handles, so this dialog's choice
                    // comes back to this fragment.
                    mCommunityDialog = CommunityBottomSheetDialogFragment.newInstance(0, select)
                }
                mCommunityDialog?.show(childFragmentManager, "Dialog")
            }
        })
    }

    /**
     * 门禁
     */
    private fun initAccessControl() {
        view!!.findViewById<TextView>(R.id.tv_ac).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val intent = Intent(context, AccessControlActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("ownerId", ownerId)
                intent.putExtra("ownerType", ownerType)
                // Request code 0 is the one that onActivityResult checks before it reads the
                // chosen door.
                startActivityForResult(intent, 0)
                activity!!.overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })
    }

    /**
     * 日期
     */

    private fun initTime() {
        view!!.findViewById<TextView>(R.id.tv_time).text = format.format(Date())
        view!!.findViewById<TextView>(R.id.tv_time).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (mTimeDialog == null) {
                    // Position 0 matches the only branch in onChooseTimeEvent.
                    mTimeDialog = TimeBottomSheetDialogFragment.newInstance(0)
                }
                mTimeDialog?.show(childFragmentManager, "open")
            }
        })
    }

    /**
     * 说明
     */
    private fun initUpdateInfo() {
        // The color runs from character offset 7 to the end of the text. The formatted resource
        // text must be at least 7 characters long, or setSpan throws IndexOutOfBoundsException.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.aclink_statistics_update_date, dateFormat.format(System.currentTimeMillis())))
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary_color)), 7, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.tv_update_info).text = spannableStringBuilder

        view!!.findViewById<TextView>(R.id.tv_update_info).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (mDialog == null) {
                    mDialog = RuleBottomSheetDialogFragment()
                }
                mDialog?.show(childFragmentManager, "Dialog")
            }
        })

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_icon_question)!!
        // mutate() keeps the tint from spreading to other users of the same drawable resource.
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(requireContext(), R.color.primary_color))
        // setCompoundDrawables uses the drawable's existing bounds. Without updateBounds the icon
        // would have zero size and not appear.
        drawable.updateBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view!!.findViewById<TextView>(R.id.tv_update_info).setCompoundDrawables(null, null, drawable, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity get this instance. The
        // factory sees cmd only when the view model is first created, so cmd must already be
        // filled by onCreate.
        mViewModel = ViewModelProviders
                .of(requireActivity(), OpenDoorStatisticsViewModelFactory(cmd))
                .get(OpenDoorStatisticsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Writes each emitted total count into the counter text as its toString form.
        mViewModel.getOpenDoorTotalCount().observe(this, Observer {
            view!!.findViewById<TextView>(R.id.tv_open_door_total_count).text = it.toString()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        // Only position 0 is handled; events carrying any other position do nothing here.
        when (event.position) {
            0 -> {
                view!!.findViewById<TextView>(R.id.tv_community).text = event.chooseModel?.name
                // Changing the community resets the door label and the door filter to "all".
                view!!.findViewById<TextView>(R.id.tv_ac).text = getString(R.string.aclink_all)
                mDoorName = "全部"
                // A null doorId stands for all doors, to match the reset label above.
                cmd.doorId = null
                ownerId = event.chooseModel!!.id
                // data must be a Byte owner type, or this cast throws ClassCastException.
                ownerType = event.chooseModel?.data as Byte
                cmd.ownerId = ownerId
                cmd.ownerType = ownerType
                // The same mutated cmd instance is passed again so that the view model reloads
                // with the new filters.
                mViewModel.setCmd(cmd)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent) {
        when (event.position) {
            0 -> {
                // PER_HOUR shows the day label and PER_DAY shows the month label. Any other axis
                // type leaves the label unchanged but still updates cmd.
                if (event.timeAxisType == TimeAxisType.PER_HOUR.code) {
                    view!!.findViewById<TextView>(R.id.tv_time).text = format.format(event.time)
                } else if (event.timeAxisType == TimeAxisType.PER_DAY.code) {
                    view!!.findViewById<TextView>(R.id.tv_time).text = monthFormat.format(event.time)
                }
                cmd.timeStamp = event.time
                cmd.timeAxisType = event.timeAxisType
                mViewModel.setCmd(cmd)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the door filter as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The chosen door arrives as JSON in the "ac" extra and is parsed into a
            // DoorAccessDTO.
            val dto = GsonHelper.fromJson(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
            view!!.findViewById<TextView>(R.id.tv_ac).text = dto.name
            mDoorName = dto.name
            cmd.doorId = dto.id
            mViewModel.setCmd(cmd)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between onStart and onStop. A choice posted while the fragment
        // is stopped is not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
