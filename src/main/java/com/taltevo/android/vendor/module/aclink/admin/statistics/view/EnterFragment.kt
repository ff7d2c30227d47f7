/*
 * Shows door-entry statistics and keeps one FaceRecStaticCommand, cmd, in step with what the user
 * picks. The user picks a community and a time through bottom-sheet dialogs, and the picks arrive
 * as EventBus events. The door is picked in AccessControlActivity and arrives through
 * onActivityResult. Each handler changes cmd in place and passes it to the activity-scoped
 * EnterStatisticsViewModel with setCmd. A segment control swaps the child area between
 * AuthTypeFragment and TimeTypeFragment. The same cmd is also sent as JSON to EnterRecordActivity.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.app.Activity.RESULT_OK
import android.content.Intent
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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.CommunityBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.EnterRecordActivity
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.RuleBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModelFactory
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.sevenheaven.segmentcontrol.SegmentControl

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterFragment : Fragment() {
    /**
     * Formats the "last updated" timestamp in initUpdateInfo, for example 2024-03-05 14:07.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    /**
     * Day label used for the hourly axis, for example March 5 gives "3月5日". monthFormat gives "3月"
     * and is used for the daily axis.
     */
    private val format = SimpleDateFormat("M月d日", Locale.CHINA)
    private val monthFormat = SimpleDateFormat("M月", Locale.CHINA)

    /**
     * Set in onActivityCreated. onResume and every event and result handler use it, so any use
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: EnterStatisticsViewModel
    private var mDialog: RuleBottomSheetDialogFragment? = null
    private var mCommunityDialog: CommunityBottomSheetDialogFragment? = null
    private var mTimeDialog: TimeBottomSheetDialogFragment? = null
    private var mCurrentFragment: Fragment? = null
    private var mAuthTypeFragment: AuthTypeFragment? = null
    private var mTimeTypeFragment: TimeTypeFragment? = null
    /**
     * Position of the current workbench community in DataRepository's list, passed to the
     * community dialog. It stays 0 when the list is empty or no id matches.
     */
    private var select = 0

    /**
     * Default scope is the current org id as a COMMUNITY owner on an hourly axis, and both are
     * replaced when a community is chosen.
     */
    private var ownerId: Long = WorkbenchHelper.getOrgId() // 传入企业的ID或者是园区的ID
    private var ownerType: Byte = AclinkValueOwnerType.COMMUNITY.code
    private var timeAxisType = TimeAxisType.PER_HOUR.code // 统计维度
    private var doorId: Long? = null

    /**
     * The single command object shared by the view model factory, every later setCmd call and the
     * record page, so changes made in place reach all three.
     */
    val cmd = FaceRecStaticCommand()
    /**
     * Label sent to the record page. It is reset to "全部" whenever the community changes.
     */
    private var mDoorName = "全部"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化cmd
        // default data
        doorId?.let { cmd.doorId = it }
        // Copies the defaults into cmd before onActivityCreated hands cmd to the view model
        // factory. The timestamp is the current time.
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        cmd.setTimeStamp(System.currentTimeMillis())
        cmd.timeAxisType = timeAxisType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_enter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommunity()
        initAccessControl()
        initTime()
        initUpdateInfo()
        requireView().findViewById<TextView>(R.id.tv_open_door_record).text = "查看对应进入记录"
        // Takes a snapshot of cmd as JSON at click time, so the record page gets the same
        // community, door and time filters as the statistics shown.
        requireView().findViewById<TextView>(R.id.tv_open_door_record).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // 把当前统计参数转成json传入记录页面
                EnterRecordActivity.actionActivity(requireContext(), AclinkEnterStatus.IN.code, GsonHelper.toJson(cmd), mDoorName)
            }
        })
        // Runs only while mCurrentFragment is still null. replace puts AuthTypeFragment into
        // R.id.content, and setMaxLifecycle lets it reach RESUMED.
        if (mCurrentFragment == null) {
            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.IN.code)
            mCurrentFragment = mAuthTypeFragment
            // 添加
            childFragmentManager.beginTransaction()
                    .replace(R.id.content, mCurrentFragment!!)
                    .setMaxLifecycle(mCurrentFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
        }
        // Index 0 shows the auth-type breakdown and index 1 shows the time breakdown. Each child
        // is created lazily once and kept, so switching back reuses the instance and its state.
        requireView().findViewById<SegmentControl>(R.id.segment_control).setOnSegmentControlClickListener(object : SegmentControl.OnSegmentControlClickListener {
            override fun onSegmentControlClick(index: Int) {
                when (index) {
                    0 -> {
                        if (mAuthTypeFragment == null) {
                            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.IN.code)
                        }
                        switchContent(mCurrentFragment, mAuthTypeFragment)
                        mCurrentFragment = mAuthTypeFragment
                    }
                    1 -> {
                        if (mTimeTypeFragment == null) {
                            mTimeTypeFragment = TimeTypeFragment().newInstance(AclinkEnterStatus.IN.code)
                        }
                        switchContent(mCurrentFragment, mTimeTypeFragment)
                        mCurrentFragment = mTimeTypeFragment
                    }
                }
            }
        })
    }

    private fun initCommunity() {
        // Uses an empty label when there is no current workbench entry.
        requireView().findViewById<TextView>(R.id.tv_community).text = WorkbenchHelper.getCurrent()?.name
                ?: ""
        // 校验index
        val models = DataRepository.getAllCommunities(requireContext())
        if (CollectionUtils.isNotEmpty(models)) {
            val len = models.size
            for (index in 0 until len) {
                // Elvis binds tighter than ==, so with no current entry each id is compared with
                // 0.
                if (models[index].id == WorkbenchHelper.getCurrent()?.id ?: 0) {
                    select = index
                    break
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_community).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // The dialog is built once, with the select value it has on the first click. Later
                // clicks reuse that instance.
                if (mCommunityDialog == null) {
                    mCommunityDialog = CommunityBottomSheetDialogFragment.newInstance(1, select)
                }
                mCommunityDialog?.show(childFragmentManager, "EnterDialog")
            }
        })
    }

    private fun initAccessControl() {
        requireView().findViewById<TextView>(R.id.tv_ac).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Gives the door picker the current owner scope. Request code 1 is the one checked
                // in onActivityResult.
                val intent = Intent(context, AccessControlActivity::class.java).apply {
                    putExtra("ownerId", ownerId)
                    putExtra("ownerType", ownerType)
                }
                // 进入门禁选择页面
                startActivityForResult(intent, 1)
                (activity as FragmentActivity).overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })
    }

    private fun initTime() {
        // Starts with today's day label, which matches the default PER_HOUR axis in cmd.
        requireView().findViewById<TextView>(R.id.tv_time).text = format.format(Date())
        requireView().findViewById<TextView>(R.id.tv_time).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                if (mTimeDialog == null) {
                    mTimeDialog = TimeBottomSheetDialogFragment.newInstance(1)
                }
                mTimeDialog?.show(childFragmentManager, "enter")
            }
        })
    }

    private fun initUpdateInfo() {
        val span = SpannableStringBuilder(getString(R.string.aclink_statistics_update_date, dateFormat.format(System.currentTimeMillis())))
        // Applies primary_color from character offset 7 to the end of the formatted string.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary_color)), 7, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_update_info).text = span
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_icon_question)
        // mutate gives this drawable its own state, so the tint does not spread to other instances
        // loaded from the same resource.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable!!.mutate()), ContextCompat.getColor(requireContext(), R.color.primary_color))
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.updateBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        requireView().findViewById<TextView>(R.id.tv_update_info).setCompoundDrawables(null, null, drawable, null)
        requireView().findViewById<TextView>(R.id.tv_update_info).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                if (mDialog == null) {
                    mDialog = RuleBottomSheetDialogFragment()
                }
                mDialog?.show(childFragmentManager, "Dialog")

            }
        })
    }


    /**
     * Gets the view model after the view has been set up but before onResume observes it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 所有的页面共用一个viewModel
        mViewModel = ViewModelProviders.of(requireActivity(), EnterStatisticsViewModelFactory(cmd)).get(EnterStatisticsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Shows the total count from the LiveData whenever it emits while this fragment is at
        // least started.
        mViewModel.getEnterTotal().observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_open_door_total_count).text = it.toString()
        })
    }

    // 切换页面，这里只需要切换上半部分就可以
    private fun switchContent(from: Fragment?, to: Fragment?) {
        // Nothing happens when either side is null. This covers a segment click that comes before
        // any child exists.
        if (to == null || null == from) {
            return
        }
        // A fragment not yet in the manager is added next to the hidden one rather than replacing
        // it. This keeps the earlier child's view and state for the next switch.
        if (!to.isAdded) {
            // 先判断是否被add过
            childFragmentManager.beginTransaction().hide(from).add(R.id.content, to).commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss()
        }
    }

    /**
     * Runs on the main thread because it edits views. It is only called between onStart and
     * onStop, while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        val position = event.position
        // Only position 1 is handled, the same value given to
        // CommunityBottomSheetDialogFragment.newInstance, so events meant for other screens are
        // ignored.
        if (position == 1) {
            // Changing the community resets the door label to "all" and clears the chosen door.
            requireView().findViewById<TextView>(R.id.tv_community).text = event.chooseModel?.name
            requireView().findViewById<TextView>(R.id.tv_ac).text = getString(R.string.aclink_all)
            mDoorName = "全部"
            doorId = null
            cmd.doorId = null
            ownerId = event.chooseModel?.id ?: 0
            // The chosen model's data must be a Byte owner type. If it is null or of another type,
            // the cast throws.
            ownerType = event.chooseModel?.data as Byte
            cmd.ownerId = ownerId
            cmd.ownerType = ownerType
            // Pushes the new community scope with no door filter.
            mViewModel.setCmd(cmd)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent) {
        val position = event.position
        if (position == 1) {
            val type = event.timeAxisType
            // PER_HOUR shows a day label, for example "3月5日", and PER_DAY shows a month label, for
            // example "3月". Other axis types leave the label as it is but still update cmd.
            if (type == TimeAxisType.PER_HOUR.code) {
                requireView().findViewById<TextView>(R.id.tv_time).text = format.format(event.time)
            } else if (type == TimeAxisType.PER_DAY.code) {
                requireView().findViewById<TextView>(R.id.tv_time).text = monthFormat.format(event.time)
            }
            // Both the time and the axis type go into cmd before the single setCmd, so the view
            // model sees them together.
            cmd.timeStamp = event.time
            cmd.timeAxisType = event.timeAxisType
            mViewModel.setCmd(cmd)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a completed door pick from the request started in initAccessControl. A
        // cancelled pick keeps the previous door.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The picked door arrives as a JSON DoorAccessDTO under the "ac" extra. Its name and
            // id replace the label and the door filter.
            val model = GsonHelper.fromJson(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
            requireView().findViewById<TextView>(R.id.tv_ac).text = model.name
            mDoorName = model.name
            cmd.doorId = model.id
            mViewModel.setCmd(cmd)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so choice events sent while stopped are not delivered to
        // this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
