/*
 * Shows a list of name/value rows built from a JSON string handed over in the launching intent.
 * `actionActivity` stores the string under `EXTRA_AUTHORIZE` and starts the screen. `onCreate`
 * sets the layout and styles the status and action bars, then runs `parseArguments` before
 * `initView`; that order matters because `initView` only reads `mData`, which `parseArguments`
 * fills.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout

import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.item.KeyValueItem
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

class AuthorizeInfoActivity: BaseFragmentActivity() {
    /**
     * Starts empty, so if no JSON arrives `initView` adds no rows and the layout stays as
     * inflated.
     */
    private var mData: MutableList<KeyAuthInfoDTO> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_authorize_info)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        parseArguments()
        initView()
    }

    private fun parseArguments() {
        // A missing extra becomes an empty string, so both a null and a blank `jsonStr` skip
        // parsing.
        val authorizeJson = intent.getStringExtra(EXTRA_AUTHORIZE) ?: ""
        if (!Utils.isNullString(authorizeJson)) {
            val authInfos = GsonHelper.fromJson(
                authorizeJson,
                ExtraKeyAuthInfoModel::class.java
            ).`object`
            // The whole list is replaced by the model's `object` field rather than appended to.
            mData = authInfos
        }
    }

    private fun initView() {
        if (CollectionUtils.isNotEmpty(mData)) {
            // Clears the container so only the parsed rows remain.
            findViewById<LinearLayout>(R.id.activity_authorize_info).removeAllViews()
            mData.forEach { item ->
                val key = item.name
                val value = item.value
                val view = KeyValueItem(this)
                // Each row's view is attached to the container before `bindData` fills in its key
                // and value.
                findViewById<LinearLayout>(R.id.activity_authorize_info).addView(view.getView())
                view.bindData(key, value)
            }
        }
    }

    companion object {
        /**
         * The extra key is the class's simple name, "AuthorizeInfoActivity", which
         * `actionActivity` and `parseArguments` share.
         */
        private val EXTRA_AUTHORIZE = AuthorizeInfoActivity::class.java.simpleName
        @JvmStatic
        fun actionActivity(context: Context, jsonStr: String?) {
            val intent = Intent(context, AuthorizeInfoActivity::class.java)
            intent.putExtra(EXTRA_AUTHORIZE, jsonStr)
            context.startActivity(intent)
        }
    }
}
