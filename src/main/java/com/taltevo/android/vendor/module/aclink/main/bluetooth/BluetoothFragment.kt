package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter.BluetoothOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.BluetoothViewModel
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.OpenDoorViewModel
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.vo.Status

/**
 * Bluetooth-open tab: checks that Bluetooth can be used, scans for the locks the user holds keys
 * for, lists them and opens the tapped one, telling the outcome in a toast.
 */
open class BluetoothFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<BluetoothViewModel>()
    private val mOpenDoorViewModel by viewModels<OpenDoorViewModel>()
    private val mData = arrayListOf<LockDevice>()
    private val mAdapter = BluetoothOpenDoorAdapter(mData)
    private lateinit var mUiProgress: UiProgress

    companion object {
        private const val ARG_APP_ID = "appId"

        @JvmStatic
        fun newInstance(appId: Long): BluetoothFragment = BluetoothFragment().apply {
            arguments = bundleOf(ARG_APP_ID to appId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.aclink_fragment_open_door_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.top_layout), refresh)
        refresh.setOnRefreshListener { mOpenDoorViewModel.refresh(true) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mData.getOrNull(position)?.let { openDoor(it) }
        }

        mOpenDoorViewModel.checkBluetoothStatus.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                1 -> {
                    mUiProgress.loading()
                    mViewModel.refresh(true)
                }
                -1 -> mUiProgress.error(getString(R.string.aclink_bluetooth_error_not_support))
                -2 -> mUiProgress.error(getString(R.string.aclink_bluetooth_request_location_msg))
                -3 -> mUiProgress.error(getString(R.string.aclink_bluetooth_not_on_msg))
                else -> {
                }
            }
            if (state != 0) refresh.isRefreshing = false
        })
        mViewModel.getLockDevices().observe(viewLifecycleOwner, Observer { devices ->
            mData.clear()
            mData.addAll(devices ?: arrayListOf())
            mAdapter.notifyDataSetChanged()
        })
        mViewModel.getStatus().observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                Status.SUCCESS -> if (mData.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_bluetooth_nearby_empty_tips)) else mUiProgress.loadingSuccess()
                Status.ERROR -> if (mData.isEmpty()) mUiProgress.error()
                Status.QUIT -> if (mData.isEmpty()) mUiProgress.networkblocked()
                else -> {
                }
            }
            if (status != Status.LOADING) refresh.isRefreshing = false
        })
        mOpenDoorViewModel.openDoorStatus.observe(viewLifecycleOwner, Observer { code ->
            hideProgress()
            val text = when (OpenDoorResult.fromCode(code)) {
                OpenDoorResult.SUCCESS, OpenDoorResult.SUCCESS2 -> getString(R.string.aclink_shake_open_success)
                OpenDoorResult.INACTIVATED -> getString(R.string.aclink_not_active)
                OpenDoorResult.BLUETOOTH_CONNECT_FAIL, OpenDoorResult.BLUETOOTH_DISCONNECTED -> getString(R.string.aclink_error_not_nearby)
                OpenDoorResult.ERROR_CMD_INVALID_EXPIREDTIME -> getString(R.string.aclink_invalid)
                OpenDoorResult.ERROR_USERKEY_INVALID, OpenDoorResult.ERROR_USERKEY_INVALID_TYPE,
                OpenDoorResult.ERROR_USERKEY_INVALID_KID, OpenDoorResult.ERROR_USERKEY_INVALID_CHECKSUM -> getString(R.string.aclink_check_fail)
                else -> null
            }
            text?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        })
        mOpenDoorViewModel.refresh(true)
    }

    /**
     * Checks Bluetooth again and reloads the locks; the home screen calls it when the user comes
     * back from turning Bluetooth on.
     */
    fun observer() {
        mOpenDoorViewModel.refresh(true)
    }

    /** Opens the lock of the given key; the outcome comes back as a toast. */
    fun openDoor(device: LockDevice) {
        showProgress(getString(R.string.aclink_bluetooth_opening))
        mOpenDoorViewModel.openDoor(device)
    }

    override fun todoAfterEmpty() {
        mOpenDoorViewModel.refresh(true)
    }

    override fun todoAfterError() {
        mOpenDoorViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mOpenDoorViewModel.refresh(true)
    }
}
