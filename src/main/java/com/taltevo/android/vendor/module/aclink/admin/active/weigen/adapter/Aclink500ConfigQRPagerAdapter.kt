/*
 * Feeds a pager of QR code pages, one per entry of qrKeys, so the page count equals the list size.
 * Each bind picks a title and background by position, draws the code at that same index, and fills
 * or clears the validity line from the adapter's startTime and endTime. A tap on the refresh area
 * spins the icon and passes the page position back to the hosting activity so it can reload that
 * code.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigNextActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceQRScanActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.aclink_viewpager_item_config_qr.*

/**
 * Pages 0-2 show the fixed configuration steps; later pages show custom group codes.
 * */
class Aclink500ConfigQRPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val qrKeys: ArrayList<String>,
    var startTime: Long?,
    var endTime: Long?
) : RecyclerView.Adapter<Aclink500ConfigQRPagerAdapter.ViewHolder>() {

    // Holds one inflated page; the layout's views are reached through the synthetic accessors
    // LayoutContainer gives on containerView.
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Each holder keeps its own formatter, and times are shown to the minute.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

        /**
         * Rewrites every view the page uses on each call, because a recycled holder keeps whatever
         * the last bound position put there. qrKeys must have an entry at position, and
         * getItemCount ensures this for the positions the adapter hands out.
         */
        fun bind(
                position: Int,
                fragmentActivity: FragmentActivity,
                qrKeys: ArrayList<String>, startTime: Long?, endTime: Long?) {
            // Positions 0 to 2 get their own step titles and backgrounds; every later position
            // falls to else.
            when(position) {
                0 -> {
                    tv_title.text = tv_title.context.getString(R.string.aclink_500_config_step_one_title)
                    QRCodeUtil.displayQRImage(iv_QR, qrKeys[0])
                    iv_bg_qr.setBackgroundResource(R.drawable.aclink_configuration_information_step1_bg)
                }

                1 ->  {
                    tv_title.text = tv_title.context.getString(R.string.aclink_500_config_step_two_title)
                    QRCodeUtil.displayQRImage(iv_QR, qrKeys[1])
                    iv_bg_qr.setBackgroundResource(R.drawable.aclink_configuration_information_step2_bg)
                }

                2 ->  {
                    tv_title.text = tv_title.context.getString(R.string.aclink_500_config_step_three_title)
                    QRCodeUtil.displayQRImage(iv_QR, qrKeys[2])
                    iv_bg_qr.setBackgroundResource(R.drawable.aclink_configuration_information_step3_bg)
                }
                else -> {
                    // For position 3 the custom group string gets No2Chinese.getCnStr(4) and
                    // No2Chinese.getCnStr(3), so the two format arguments always differ by one.
                    tv_title.text = tv_title.context.getString(
                            R.string.aclink_500_config_custom_group_title, No2Chinese.getCnStr(position+1), No2Chinese.getCnStr(position))
                    QRCodeUtil.displayQRImage(iv_QR, qrKeys[position])
                    // Custom group pages reuse the step-three background.
                    iv_bg_qr.setBackgroundResource(R.drawable.aclink_configuration_information_step3_bg)
                }
            }
            // Both bounds are needed to show a period. If either is null, the text is emptied so a
            // recycled page doesn't keep dates from an earlier bind. The values are read at bind
            // time, so a change to startTime or endTime shows only after the pages are rebound.
            if (startTime != null && endTime != null) {
                tv_validity_period.text = tv_validity_period.context.getString(R.string.aclink_500_config_expiry_date,
                    dateFormat.format(Date(startTime)), dateFormat.format(Date(endTime)))
            } else {
                tv_validity_period.text = ""
            }
            // The listener is replaced on every bind and captures this bind's position and
            // activity.
            refresh_container.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View?) {
                    // Spins the icon 719 degrees in 800 ms at constant speed. The rotation is
                    // relative, so each tap adds to the current angle.
                    iv_refresh.animate().rotationBy(719f).setDuration(800).setInterpolator(LinearInterpolator()).start()
                    // Both hosts, the config activity and the QR scan screen, reload the codes.
                    if (fragmentActivity is Aclink500ConfigNextActivity){
                        // The two hosts are unrelated types, so each branch needs its own smart
                        // cast to call refresh(position); a host of neither type gets only the
                        // spin.
                        fragmentActivity.refresh(position)
                    } else if (fragmentActivity is WeigenDeviceQRScanActivity) {
                        fragmentActivity.refresh(position)
                    }
                }
            })
        }
    }



    // Inflates with attachToRoot false, since RecyclerView attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.aclink_viewpager_item_config_qr, parent, false)
        return ViewHolder(view)
    }

    // One page per key; an empty list shows no pages.
    override fun getItemCount(): Int = qrKeys.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, fragmentActivity, qrKeys, startTime, endTime)
    }
}
