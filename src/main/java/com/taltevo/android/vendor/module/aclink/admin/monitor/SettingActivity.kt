/*
 * Shows a single switch for the monitor warning setting and keeps it in sync with the view model's
 * waringStatus. After the observer is registered, setStatus(null) is called with no value. When
 * the user toggles the switch, onCheckedChanged sends the TRUE or FALSE flag code through
 * setStatus. The observer then applies the resulting status back to the switch.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

/**
 * 告警设置页
 */
class SettingActivity : BaseFragmentActivity(), CompoundButton.OnCheckedChangeListener {

    private val mViewModel by viewModels<MonitorViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_monitor_setting_activity)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        mViewModel.waringStatus.observe(this, Observer {
            // The listener is removed before isChecked is set from the observed value. Without
            // this, the programmatic change would fire onCheckedChanged and send setStatus again,
            // which could loop.
            findViewById<SwitchCompat>(R.id.switch_warning).setOnCheckedChangeListener(null)
            // Null or empty statuses leave the switch in its current state. "1" checks it, and any
            // other non-empty value unchecks it.
            if (!Utils.isNullString(it)) {
                findViewById<SwitchCompat>(R.id.switch_warning).apply {
                    isChecked = ("1" == it)
                }
            }
            // Re-attached after every update, so only user toggles reach onCheckedChanged.
            findViewById<SwitchCompat>(R.id.switch_warning).setOnCheckedChangeListener(this)
        })
        mViewModel.setStatus(null)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.i(isChecked.toString())
        if (isChecked) {
            mViewModel.setStatus(TrueOrFalseFlag.TRUE.code)
        } else {
            mViewModel.setStatus(TrueOrFalseFlag.FALSE.code)
        }
    }
}
