/*
 * Shows the outcome screen of a key authorization. onCreate sets up the layout and status bar,
 * parseArguments reads the result and the delivery channel from the launching Intent, and initView
 * picks the icon and texts from those two values. The companion's two launchers write the same
 * extras that the activity reads, so their keys and codes must stay in step. The back button
 * always sets RESULT_OK and closes, so a caller that used the for-result launcher gets RESULT_OK
 * whichever outcome was shown.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar

class AuthorizeresultActivity : BaseFragmentActivity(){

    private var curType :Int = 0
    private var authorizeType : Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_accesscontrol_authorizeresult)
        ImmersionBar.with(this)
                .supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        baseActionBar.setShowDivide(false)

        // parseArguments must run before initView, which branches on curType and authorizeType. In
        // the reverse order the fields would still hold 0, which is TYPE_SUCCESS with
        // AUTHORIZE_TYPE_APP.
        parseArguments()
        initView()
    }

    private fun parseArguments(){
        // A missing result extra falls back to TYPE_FAILED, so a launch without extras shows the
        // failure screen.
        curType = getIntent().getIntExtra(RESULT_TYPE, TYPE_FAILED)
        authorizeType = getIntent().getIntExtra(AUTHORIZE_TYPE, AUTHORIZE_TYPE_APP)
    }

    private fun initView(){
        // Any value other than TYPE_SUCCESS takes the failure branch, not only TYPE_FAILED.
        if(curType == TYPE_SUCCESS ){
            val img = findViewById<View>(R.id.img_result) as ImageView
            img.setBackgroundResource(R.drawable.address_identification_success_icon)

            val authorizeResult = findViewById<View>(R.id.tv_authorizeResult) as TextView
            authorizeResult.setText("授权成功")

            // Only a success shows a channel-specific message. AUTHORIZE_TYPE_APP and any unknown
            // code fall to the else branch, which formats the message with the flavor_vi string.
            when(authorizeType){
                AUTHORIZE_TYPE_SMS ->{
                    val tv_msg = findViewById<View>(R.id.tv_msg) as TextView
                    tv_msg.setText("已通过短信将二维码钥匙发送至对方手机")
                }
                AUTHORIZE_TYPE_PASSWORD ->{
                    val tv_msg = findViewById<View>(R.id.tv_msg) as TextView
                    tv_msg.setText("已通过短信将门禁钥匙发送至对方手机")
                }
                else -> {
                    val tv_msg = findViewById<View>(R.id.tv_msg) as TextView
                    tv_msg.setText(String.format("已将钥匙发送至其%1\$s应用", getString(R.string.flavor_vi)))
                }
            }

        }else{
            val img = findViewById<View>(R.id.img_result) as ImageView
            img.setBackgroundResource(R.drawable.uikit_blankpage_error_interface_icon)

            val authorizeResult = findViewById<View>(R.id.tv_authorizeResult) as TextView
            authorizeResult.setText("授权失败")

            val tv_msg = findViewById<View>(R.id.tv_msg) as TextView
            tv_msg.setText("授权失败，请重新授权")
        }

        val back = findViewById<View>(R.id.btn_back) as MaterialButton
        back.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View) {
                setResult(RESULT_OK)
                finish()
            }

        })
    }
    companion object {
        /**
         * RESULT_TYPE is private, so other code can set the result only through the two launchers,
         * while AUTHORIZE_TYPE stays public.
         */
        private val RESULT_TYPE = "result_type"
        const val AUTHORIZE_TYPE = "authorize_type"

        const val TYPE_SUCCESS = 0
        const val TYPE_FAILED = 1

        const val AUTHORIZE_TYPE_APP = 0
        const val AUTHORIZE_TYPE_SMS = 1
        const val AUTHORIZE_TYPE_PASSWORD = 2


        @JvmStatic
        fun actionActivity(context: Context, type: Int, authorizeType: Int) {
            val intent = Intent(context, AuthorizeresultActivity::class.java)

            intent.putExtra(RESULT_TYPE, type)
            intent.putExtra(AUTHORIZE_TYPE, authorizeType)
            // The context must be an Activity. The cast that applies the open animation would
            // otherwise throw ClassCastException after startActivity has already run.
            context.startActivity(intent)

            (context as Activity).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
        }

        @JvmStatic
        fun actionActivityForResult(context: Activity, requestCode: Int, type: Int,  authorizeType: Int) {
            val intent = Intent(context, AuthorizeresultActivity::class.java)

            intent.putExtra(RESULT_TYPE, type)
            intent.putExtra(AUTHORIZE_TYPE, authorizeType)
            context.startActivityForResult(intent, requestCode)
            context.overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
        }

    }
}
