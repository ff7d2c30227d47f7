/*
 * Lists one card per WeigenGroupQrDTO in groups, each showing a title built from the group's name,
 * its QR code and a refresh control. Binding sizes the code image from the host activity's display
 * width. A refresh tap spins the icon and asks the host to reload that card's code by position.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigTestActivity
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.aclink_fragment_aclink_500_config_test_qr.*

import timber.log.Timber

class Aclink500ConfigTestQRAdapter(
    private val fragmentActivity: FragmentActivity,
    private val groups: ArrayList<WeigenGroupQrDTO>
) : RecyclerView.Adapter<Aclink500ConfigTestQRAdapter.ViewHolder>() {

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Reads the display width on each bind, so the image size follows the current width
         * whenever cards are rebound.
         */
        fun bind(weigenGroupQrDTO: WeigenGroupQrDTO, position: Int, fragmentActivity: FragmentActivity) {

            tv_qr_name.text = tv_qr_name.context.getString(R.string.aclink_500_test_qrcode_title, weigenGroupQrDTO.groupName)

            // This is integer half of the display width, so a 1080 px wide display gives a 540 px
            // square.
            val qrSize = DensityUtils.displayWidth(fragmentActivity) /2

            Timber.i("test $position")

            QRCodeUtil.displayQRImage(iv_QR, weigenGroupQrDTO.qrCode)

            // Width and height are set on the inflated view's existing layout params. These are
            // present because onCreateViewHolder inflates with a parent.
            iv_QR.layoutParams.width = qrSize
            iv_QR.layoutParams.height = qrSize

            refresh_container.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View?) {
                    // Only an Aclink500ConfigTestActivity host gets refresh(position); under any
                    // other host the as? cast yields null and the tap only spins the icon.
                    iv_refresh.animate().rotationBy(719f).setDuration(800).setInterpolator(LinearInterpolator()).start()
                    (fragmentActivity as? Aclink500ConfigTestActivity)?.refresh(position)
                }
            })
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.aclink_fragment_aclink_500_config_test_qr, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along with the group so a refresh tap can tell the host which
        // card to reload.
        holder.bind(groups[position], position, fragmentActivity)
    }
}
