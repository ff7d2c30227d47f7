/*
 * Shows a leave-record total for a chosen community, door and time range, and hosts two child tabs
 * built with the OUT enter status. One shared FaceRecStaticCommand holds the current query.
 * onCreate fills its defaults, and the community, door and time pickers change it in place and
 * push it to the view model through setCmd. Community and time choices arrive as EventBus events,
 * which are only received between onStart and onStop. The door choice comes back through
 * onActivityResult. mViewModel is only set in onActivityCreated, so onResume and every handler
 * that calls it depend on that having run first.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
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
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModelFactory
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.sevenheaven.segmentcontrol.SegmentControl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.aclink_fragment_leave.*
import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Picks are matched by the number 2: it is the position given to the dialogs and the
 * access-control screen, the position checked in incoming events, and the request code checked in
 * onActivityResult.
 */
class LeaveFragment : Fragment() {

    /**
     * Set in onActivityCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel : LeaveStatisticsViewModel

    private var mAuthTypeFragment: AuthTypeFragment? = null
    private var mTimeTypeFragment: TimeTypeFragment? = null

    /**
     * The child tab currently shown. It is null only until onViewCreated runs for the first time
     * on this instance, which is what stops the initial child transaction from being repeated.
     */
    private var mCurrentFragment: Fragment? = null

    private var doorId : Long? = null
    /**
     * Index of the current community in the repository list. It is given to the community dialog
     * as its preselected row and stays 0 when no community matches.
     */
    private var select : Int = 0

    /**
     * Stamps the update notice. format labels the hour axis by day, and monthFormat labels the day
     * axis by month.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    private val format = SimpleDateFormat("M月d日", Locale.CHINA)
    private val monthFormat = SimpleDateFormat("M月", Locale.CHINA)

    /**
     * Owner defaults. Only a ChooseEvent changes them, and they are copied into cmd and into the
     * access-control intent.
     */
    private var ownerId = WorkbenchHelper.getOrgId()
    private var ownerType = AclinkValueOwnerType.COMMUNITY.code
    private var timeAxisType = TimeAxisType.PER_HOUR.code

    /**
     * Each dialog is created on its first click and reused after that.
     */
    private var mDialog : RuleBottomSheetDialogFragment? = null
    private var mCommunityDialog : CommunityBottomSheetDialogFragment? = null
    private var mTimeDialog : TimeBottomSheetDialogFragment? = null

    /**
     * The same object is passed to the view model factory and to every setCmd call, and it is
     * mutated in place rather than replaced.
     */
    val cmd = FaceRecStaticCommand()

    /**
     * Door label sent to the record screen. It is reset whenever the community changes, because
     * the door filter is cleared then too.
     */
    private var mDoorName = "全部"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doorId?.let { cmd.doorId = it }
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        // Defaults the query to now on the hourly axis, which matches the day label set in
        // initTime.
        cmd.timeStamp = System.currentTimeMillis()
        cmd.timeAxisType = timeAxisType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_leave, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommunity()
        initAccessControl()
        initTime()
        initUpdateInfo()
        tv_open_door_record.text = "查看对应离开记录"
        tv_open_door_record.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // cmd is turned into JSON at click time, so the record screen receives the filters
                // as they stand at that moment.
                EnterRecordActivity.actionActivity(requireContext(),AclinkEnterStatus.OUT.code,GsonHelper.toJson(cmd),mDoorName)
            }
        })

        if (mCurrentFragment == null){
            mAuthTypeFragment = AuthTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
            mCurrentFragment = mAuthTypeFragment
            // setMaxLifecycle lets the child reach RESUMED. commitAllowingStateLoss avoids an
            // exception if state has already been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.content,mCurrentFragment!!)
                .setMaxLifecycle(mCurrentFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()

        }
        // Segment 0 shows the auth-type tab and segment 1 shows the time-type tab. Each is created
        // on first use, and any other index is ignored.
        segment_control.setOnSegmentControlClickListener(SegmentControl.OnSegmentControlClickListener {
            when(it){
                0 -> {
                    if (mAuthTypeFragment == null){
                        mAuthTypeFragment =  AuthTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
                    }
                    switchContent(mCurrentFragment,mAuthTypeFragment)
                    mCurrentFragment = mAuthTypeFragment
                }
                1 -> {
                    if (mTimeTypeFragment == null){
                        mTimeTypeFragment = TimeTypeFragment().newInstance(AclinkEnterStatus.OUT.code)
                    }
                    switchContent(mCurrentFragment,mTimeTypeFragment)
                    mCurrentFragment = mTimeTypeFragment
                }
            }
        })

    }

    private fun initCommunity() {
        // An empty label is shown when there is no current community.
        tv_community.text = WorkbenchHelper.getCurrent()?.name ?: ""
        val communities = DataRepository.getAllCommunities(requireContext())
        if (CollectionUtils.isNotEmpty(communities)){
            for (index in communities.indices){
                // The elvis operator binds tighter than ==, so each id is compared with the
                // current id, or with 0L when there is no current community.
                if (communities[index].id == WorkbenchHelper.getCurrent()?.id ?: 0L){
                    select = index
                    break
                }
            }
        }
        tv_community.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                if (mCommunityDialog == null){
                    // The dialog is built once, using the select value as it was on the first
                    // click.
                    mCommunityDialog = CommunityBottomSheetDialogFragment.newInstance(2,select)
                }
                mCommunityDialog?.show(childFragmentManager,"LeaveDialog")
            }
        })
    }

    private fun initAccessControl() {
        tv_ac.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                val intent = Intent(context,AccessControlActivity::class.java)
                // The owner is passed so the door list can be limited to it. The request code 2 is
                // matched in onActivityResult.
                intent.putExtra("position",2)
                intent.putExtra("ownerId",ownerId)
                intent.putExtra("ownerType",ownerType)
                startActivityForResult(intent,2)
                (activity as FragmentActivity).overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }
        })
    }

    private fun initTime() {
        // Today's date in day form, matching the default hourly axis.
        tv_time.text = format.format(Date())
        tv_time.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                if (mTimeDialog == null){
                    mTimeDialog = TimeBottomSheetDialogFragment.newInstance(2)
                }
                mTimeDialog?.show(childFragmentManager,"leave")
            }
        })
    }

    private fun initUpdateInfo() {
        val builder = SpannableStringBuilder("以上数据更新于${dateFormat.format(System.currentTimeMillis())}")
        // The fixed prefix is 7 characters long, so the span covers only the formatted timestamp.
        // For example, with a 16-character "2024-01-05 09:30" the span runs from index 7 to 23.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.primary_color)),7,builder.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_update_info.text = builder

        val drawable = ContextCompat.getDrawable(requireContext(),R.drawable.aclink_icon_question)
        // mutate() gives this icon its own state, so tinting it does not recolour other users of
        // the same resource.
        val wrapDrawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTint(wrapDrawable,ContextCompat.getColor(requireContext(),R.color.primary_color))
        // setCompoundDrawables draws nothing unless bounds are set, so they are set here to the
        // drawable's minimum size.
        drawable.updateBounds(right = drawable.minimumWidth, bottom = drawable.minimumHeight)
        tv_update_info.setCompoundDrawables(null,null,drawable,null)


        tv_update_info.setOnClickListener(object :MildClickListener(){

            override fun onMildClick(v: View?) {
                if (mDialog == null){
                    mDialog = RuleBottomSheetDialogFragment()
                }
                mDialog?.show(childFragmentManager,"Dialog")
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity share this model. The
        // factory, and with it cmd, is used only when no model of this class exists yet.
        mViewModel = ViewModelProviders.of(requireActivity(),
            LeaveStatisticsViewModelFactory(cmd)
        )
            .get(LeaveStatisticsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Writes the latest leave total into the count view while this fragment is the lifecycle
        // owner.
        mViewModel.getLeaveTotal().observe(this, androidx.lifecycle.Observer {
            tv_open_door_total_count.text = it.toString()
        })
    }

    /**
    切换tab
     */
    private fun switchContent(from: Fragment?, to: Fragment?) {
        // Does nothing unless both fragments are present.
        if (to == null || from == null) return
        // The first visit adds the tab and later visits only hide and show, so each child keeps
        // its state between switches.
        if (!to.isAdded) { //到新界面是否添加

            childFragmentManager.beginTransaction()
                .hide(from)
                .add(R.id.content, to)
                .setMaxLifecycle(to,Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        } else {

            childFragmentManager.beginTransaction()
                .hide(from).show(to)
                .commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent){
        // Events with any other position are ignored.
        if (event.position != null && event.position == 2){
            tv_community.text = event.chooseModel?.name
            tv_ac.text = getString(R.string.aclink_all)
            mDoorName = "全部"
            // A new community clears the door filter, because the chosen door may belong to the
            // old owner.
            cmd.doorId = null
            ownerId = event.chooseModel?.id ?: 0L
            // The chosen model's data must be a Byte, otherwise this cast throws. A missing id
            // falls back to 0L.
            ownerType = event.chooseModel?.data as Byte
            cmd.ownerId = ownerId
            cmd.ownerType = ownerType
            mViewModel.setCmd(cmd)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTimeEvent(event: ChooseTimeEvent){
        if (event.position != null && event.position == 2){
            // The hour axis is labelled by day and the day axis by month. Any other axis type
            // keeps the old label but still updates the query.
            if (event.timeAxisType == TimeAxisType.PER_HOUR.code){
                tv_time.text = format.format(event.time)
            }else if (event.timeAxisType == TimeAxisType.PER_DAY.code){
                tv_time.text = monthFormat.format(event.time)
            }

            cmd.timeStamp = event.time
            cmd.timeAxisType = event.timeAxisType
            mViewModel.setCmd(cmd)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to an OK result for request 2. The door arrives as DoorAccessDTO JSON under
        // the "ac" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 2){
            val dto = GsonHelper.fromJson(data?.getStringExtra("ac"), DoorAccessDTO::class.java)
            tv_ac.text = dto.name
            mDoorName = dto.name
            cmd.doorId = dto.id
            mViewModel.setCmd(cmd)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so any pick posted while the fragment is stopped never
        // reaches it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
