/*
 * Lists door authorizations handed over as a JSON array, one row per DoorAuthLiteDTO, in a
 * vertical list with dividers. QRCodeListDetailActivity opens it through actionActivity with its
 * serialized supportAuths. onCreate sets up the status bar and then setupRecyclerView parses the
 * extra and binds QRCodeKeyAdapter.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeKeyAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_qr_list.*

/**
 * 更多钥匙
 */
class QRKeysActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_qr_list)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        recycler_view.apply {
            // Decoration, layout manager and fixed size are applied only when the view has a
            // context.
            context?.let {
                val dividerItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)

                // The drawable is required; a missing resource makes the non-null assertion throw.
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
                        it,
                        R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)

                addItemDecoration(dividerItemDecoration)

                layoutManager = LinearLayoutManager(it)

                // Fixed size tells RecyclerView that adapter changes do not resize the list view
                // itself.
                setHasFixedSize(true)
            }

            // Parsing sits outside the context block, so it runs even when no layout manager was
            // set.
            val data = intent.getStringExtra(EXTRA_DATA) ?: ""
            // A missing or empty extra leaves the list without an adapter, so nothing is shown.
            if (data.isNotEmpty()){
                // The TypeToken keeps the generic element type, which is otherwise erased, so Gson
                // can build DoorAuthLiteDTO elements.
                val type = object : TypeToken<List<DoorAuthLiteDTO>>() {}.type
                val items : List<DoorAuthLiteDTO>? = GsonHelper.fromJson<List<DoorAuthLiteDTO>?>(data, type)

                // A null parse result becomes an empty list.
                adapter = QRCodeKeyAdapter(items ?: emptyList())
            }

        }
    }

    companion object {
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            // Unlike the detail screen's launcher, this starts the activity with the default
            // transition.
            val intent = Intent(context, QRKeysActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }
    }
}
