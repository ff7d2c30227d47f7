package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R

/**
 * Configuration entry of the Weigen 500 controller (from Aclink500Activity): takes the
 * controller's serial number and the door (channel) number and opens the configuration QR codes
 * for them (Aclink500ConfigNextActivity). An empty or non-numeric serial or door number is
 * refused with a tip.
 */
class Aclink500ConfigActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config)
        val etSn = findViewById<EditText>(R.id.et_sn)
        val etDoorNo = findViewById<EditText>(R.id.et_door_no)
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // The serial must parse as an Int, at most 2147483647. A larger number is refused like
            // text.
            val sn = etSn.text.toString().trim().toIntOrNull()
            if (sn == null) {
                ToastManager.showToastShort(this, R.string.aclink_500_active_sn_invalid_tips)
                return@setOnClickListener
            }
            // The door number must parse as a Byte, from -128 to 127, so "128" is refused.
            val doorNo = etDoorNo.text.toString().trim().toByteOrNull()
            if (doorNo == null) {
                ToastManager.showToastShort(this, R.string.aclink_500_active_channel_hint)
                return@setOnClickListener
            }
            Aclink500ConfigNextActivity.actionActivity(this, sn, doorNo, "")
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, Aclink500ConfigActivity::class.java))
        }
    }
}
