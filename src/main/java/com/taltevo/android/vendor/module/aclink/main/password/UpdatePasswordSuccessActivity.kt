/*
 * Shows the password handed in by the caller and, when the submit button is clicked, posts true on
 * the "update_password" LiveEventBus channel and closes. Callers start it through actionActivity,
 * which stores the password under the extra key that onCreate reads back.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class UpdatePasswordSuccessActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, password: String){
            val intent = Intent(context, UpdatePasswordSuccessActivity::class.java)
            // The "password" key must match the one read in onCreate, or the text view shows an
            // empty string.
            intent.putExtra("password", password)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_update_password_success)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        baseActionBar.setShowDivide(false)
        val tv_password = findViewById<TextView>(R.id.tv_password)
        // A missing extra gives null, which falls back to an empty string so the TextView never
        // receives null.
        val intent_password = intent.getStringExtra("password")?:""
        tv_password.text = intent_password
        val btn_submit = findViewById<MaterialButton>(R.id.btn_submit)
        btn_submit.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // The event is posted before finish(), so observers of "update_password" hear of
                // it as this screen closes.
                LiveEventBus.get<Boolean>("update_password").post(true)
                finish()
            }
        })
    }
}
