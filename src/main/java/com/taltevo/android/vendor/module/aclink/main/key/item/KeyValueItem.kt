/*
 * Builds one label-value row view, inflated on first use, whose texts are set through bindData and
 * which callers attach through getView.
 */
package com.taltevo.android.vendor.module.aclink.main.key.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taltevo.android.vendor.module.aclink.R

class KeyValueItem(private val context: Context) {

    private val mView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.aclink_item_key_value, null)
    }

    fun bindData(key: String?, value: String?) {
        // A null key leaves the row untouched; an empty or null value shows the aclink_null
        // string.
        if (key == null) return
        mView.findViewById<TextView>(R.id.tv_keyname).setText(key)
        mView.findViewById<TextView>(R.id.tv_value).setText(if (TextUtils.isEmpty(value)) context.getString(R.string.aclink_null) else value)
    }

    fun getView(): View {
        return mView
    }

}
