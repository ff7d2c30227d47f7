/*
 * Shows a selectable list of doors for an owner, led by an added 'all' row with a null id, and
 * returns the tapped door to the caller. onCreate sets up the bar, the list and the progress
 * overlay before loadData, so the adapter exists when the view model's result arrives. The doors
 * list and itemStateArray are the same instances the adapter reads, so each change to them must be
 * followed by an adapter notification. A tap serializes the chosen door to JSON under the 'ac'
 * extra, sets RESULT_OK and closes with a bottom exit animation.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseAcEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.AccessControlAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.AccessControlViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

class AccessControlActivity : AppCompatActivity(), UiProgress.Callback {
    private lateinit var mAdapter: AccessControlAdapter
    private lateinit var mUiProgress: UiProgress;

    private val mViewModel: AccessControlViewModel by viewModels()

    /**
     * Backing list shared with mAdapter; after loadData runs, index 0 is the 'all' row and fetched
     * doors follow it.
     */
    private val doors = ArrayList<DoorAccessDTO>()
    /**
     * Checked flag per adapter position, shared with mAdapter; after a tap at most one position is
     * set because the array is cleared first.
     */
    private val itemStateArray = SparseBooleanArray()

    /**
     * Fallback owner taken from the current workbench, or 0 when there is none; loadData replaces
     * both owner fields with intent extras and uses these same fallbacks when an extra is missing.
     */
    private var mOwnerId = WorkbenchHelper.getCurrent()?.id ?: 0L
    private var mOwnerType =
        WorkbenchHelper.getCurrent()?.type ?: AclinkValueOwnerType.ENTERPRISE.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_ac)
        initBar()
        initRecyclerView()
        initUiProgress()
        loadData()
    }

    /**
     * Overlays loading, empty and error states on root_container around the RecyclerView, and
     * starts in the loading state until the observer in loadData reports a result.
     */
    private fun initUiProgress() {
        mUiProgress = UiProgress(this, this).attach(
            findViewById<FrameLayout>(R.id.root_container),
            findViewById<RecyclerView>(R.id.recyclerView)
        )
        mUiProgress.loading()
    }

    private fun loadData() {
        mOwnerId = intent.getLongExtra(
            "ownerId",
            WorkbenchHelper.getCurrent()?.id ?: 0L
        )
        mOwnerType = intent.getByteExtra(
            "ownerType",
            WorkbenchHelper.getCurrent()?.type ?: AclinkValueOwnerType.ENTERPRISE.code
        )
        //加一行全部
        val door = DoorAccessDTO().apply {
            id = null
            name = "全部"
        }
        // Inserted before the request, so the 'all' choice stays at position 0 and fetched doors
        // come after it.
        doors.add(0, door)
        mViewModel.listDoorAccessGroup(
            this@AccessControlActivity,
            mOwnerId,
            mOwnerType
        )
            .observe(
                this@AccessControlActivity
            ) {
                // Each emission appends its doors after what is already there; for example, with
                // only the 'all' row present, start is 1 and five fetched doors are reported as
                // inserted at positions 1 through 5.
                val start = doors.size
                // The observed value is cast to the door-group response, so a value of any other
                // type throws ClassCastException.
                doors.addAll(((it as ListDoorAccessGroupRestResponse).response.doors))
                // Reports the whole appended batch as inserted after the existing rows.
                mAdapter.notifyItemRangeInserted(start, doors.size - start)

                // Picks the progress state from the adapter count after the append.
                if (mAdapter.itemCount == 0) {
                    mUiProgress.loadingSuccessButEmpty()
                } else {
                    mUiProgress.loadingSuccess()
                }
            }
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // The cancel tap only closes the screen, so the caller keeps the default canceled result.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }
        })
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.divider
            )!!
        )
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)

        // The adapter receives the shared list and state array rather than copies, which is why
        // loadData notifies it after appending.
        mAdapter = AccessControlAdapter(doors, itemStateArray)
        mAdapter.onItemChildClickListener =
            object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // position indexes doors directly, so position 0 yields the 'all' row whose id
                    // is null.
                    val item = adapter.getItem(position) as DoorAccessDTO
                    when (view.id) {
                        R.id.text -> {
                            view as AppCompatCheckedTextView
                            // Clearing first leaves the tapped position as the only checked one.
                            itemStateArray.clear()
                            if (!itemStateArray.get(position, false)) {
                                view.isChecked = true
                                itemStateArray.put(position, true)
                            } else {
                                view.isChecked = false
                                itemStateArray.put(position, false)
                            }

                            ChooseAcEvent().doorAccessDTO = item
                            // The launching intent is reused as the result, so the caller also
                            // gets back its own ownerId and ownerType extras alongside 'ac'.
                            intent.putExtra("ac", GsonHelper.toJson(item))
                            setResult(RESULT_OK, intent)
                            mAdapter.notifyDataSetChanged()
                            finish()
                        }
                    }
                }
            }
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
    }

    /**
     * Both closing paths, cancel and selection, go through here, so the same close animation plays
     * for each.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.aclink_activity_close_enter,
            R.anim.aclink_activity_bottom_exit
        )
    }

    override fun todoAfterEmpty() {
        TODO("not implemented")
    }

    override fun todoAfterError() {
        TODO("not implemented")
    }

    override fun todoAfterNetworkBlocked() {
        TODO("not implemented")
    }
}
