/*
 * Shows that a device was activated, with its name, and lets the user go on to configure it or
 * leave after confirming. The launcher stores sn, doorNo and name as intent extras. onCreate reads
 * name for the label. The continue button reads sn and doorNo and forwards them to
 * Aclink500ConfigNextActivity. Both the back key and the toolbar home item go through
 * onBackPressed, which asks for confirmation before the screen closes.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar

class Aclink500ActiveSuccessActivity : BaseFragmentActivity() {
    /**
     * The dialog is built on the first back press and reused after that, so repeated presses show
     * the same instance instead of building a new one.
     */
    private var mDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_active_success)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        mSupportHomeMenuFinish = false

        // A missing name extra becomes "", so the success text is still formatted.
        val name = intent.getStringExtra("name") ?: ""
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = getString(R.string.aclink_500_active_success, name)
        val btnContinue = findViewById<MaterialButton>(R.id.btn_continue_active)
        btnContinue.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                //配置门禁
                Aclink500ConfigNextActivity.actionActivity(
                    this@Aclink500ActiveSuccessActivity,
                    intent.getIntExtra("sn", 0),
                    intent.getByteExtra("doorNo", 0),
                    ""
                )
                // Finishing here removes the success screen, so backing out of configuration does
                // not return to it.
                finish()
            }

        })
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte, name: String) {
            val intent = Intent(context, Aclink500ActiveSuccessActivity::class.java)
            // These keys must match the ones read in onCreate and in the continue handler.
            intent.putExtra("sn", sn)
            intent.putExtra("doorNo", doorNo)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        // Routing home to onBackPressed makes the toolbar arrow show the same confirmation as the
        // back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemMildSelected(item)
        }
    }

    override fun onBackPressed() {
        if (mDialog == null) {
            mDialog = AlertDialog.Builder(this)
                .setTitle(R.string.aclink_dialog_ask_for_config)
                .setMessage(R.string.aclink_dialog_ask_for_config_msg)
                .setNegativeButton(R.string.aclink_cancel, null)
                .setPositiveButton(
                    R.string.aclink_ok,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                            // The super call is required: calling this class's onBackPressed would
                            // only show the dialog again instead of leaving.
                            super@Aclink500ActiveSuccessActivity.onBackPressed()
                        }
                    }
                )
                .create()
        }

        mDialog?.show()
    }
}
