/*
 * Shows a code passed in through actionActivity, spreading its first six characters across six
 * text boxes, one per box. onCreate inflates the layout and styles the status bar with
 * ImmersionBar. It then hides the action bar divider and finally reads the code extra.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_config_code.*

class ConfigCodeActivity : BaseFragmentActivity() {

    companion object {
        /**
         * The same key is written by actionActivity and read back in onCreate.
         */
        private const val EXTRA_CODE = "code"

        @JvmStatic
        fun actionActivity(context: Context, code: String) {
            var intent = Intent(context, ConfigCodeActivity::class.java)
            intent.putExtra(EXTRA_CODE, code)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_config_code)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        baseActionBar.setShowDivide(false)

        // A missing extra becomes empty text, so the blank check below skips filling the boxes.
        var code = intent.getStringExtra(EXTRA_CODE)?:""
        if (!code.isNullOrBlank()) {

            // Indexes 0 to 5 are read directly, so the code needs at least six characters;
            // anything after the sixth is ignored. For example, "A1B2C3D4" fills the boxes with A,
            // 1, B, 2, C, 3.
            tv_code_1.setText(code[0].toString())
            tv_code_2.setText(code[1].toString())
            tv_code_3.setText(code[2].toString())
            tv_code_4.setText(code[3].toString())
            tv_code_5.setText(code[4].toString())
            tv_code_6.setText(code[5].toString())
        }
    }
}
