/*
 * Shows a half-height panel with a Lottie animation while the door serial number from the "sn"
 * argument is handed to the view model. When the view model's response pair arrives, its first
 * byte selects one of four result screens. After 1.2 seconds the panel then moves on to a status
 * panel whose arguments carry the animation, texts, door name and status code. The arguments are
 * read for "sn", "animation" and an optional "image" folder.
 */
package com.taltevo.android.vendor.module.aclink.main.nfc

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

class NFCFragment: BasePanelHalfFragment() {

    companion object {
        /**
         * @param bundle bundleOf("sn" to "")
         */
        fun newBuilder(bundle: Bundle?): Builder {
            // Height is three quarters of the display height in integer arithmetic, so 2400 px
            // gives 1800 px. The bundle becomes this panel's arguments.
            return Builder().setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                .setPanelArguments(bundle)
                .setPanelClassName(NFCFragment::class.java.name)
        }
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does.
     */
    private val mViewModel: NFCViewModel by viewModels()

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_fragment_nfc
    }

    override fun createPanelTitleView(): PanelTitleView? {
        return PanelTitleView.Builder(activity)
            .setTitle("碰一碰开门")
            .setNavigatorType(0)
            .createTitleView()
            .apply { setTypeface(Typeface.DEFAULT) }
    }

    override fun initViews() {
        // The animation file name comes from the arguments. An "image" entry, when present, sets
        // the folder Lottie loads the animation's images from.
        view!!.findViewById<LottieAnimationView>(R.id.animationView).apply {
            setAnimation(requireArguments().getString("animation"))
        }
        requireArguments().getString("image")?.let {
            view!!.findViewById<LottieAnimationView>(R.id.animationView).apply {
                imageAssetsFolder = it
            }
        }
    }

    override fun show() {

    }

    override fun hide() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true).init()
        // A missing "sn" is sent to the view model as an empty string rather than null.
        mViewModel.setHardwareId(requireArguments().getString("sn", ""))
        Timber.i(requireArguments().getString("sn", ""))
        // The observer is tied to the view lifecycle owner rather than the fragment itself, and a
        // null pair is ignored.
        mViewModel.response.observeOnce(viewLifecycleOwner, Observer { pair ->
            if (pair == null) return@Observer
            // Byte -1 leads to the no-permission screen, 0 to the network-error screen and 1 to
            // success. Each of these passes the door name from the pair's second value and the
            // byte converted to an Int status.
            when(pair.first){
                // 权限不足
                (-1).toByte() -> {
                    // Handler() binds to the current thread's looper, which is the main thread in
                    // this lifecycle callback, so the panel switch runs there 1200 ms later.
                    Handler().postDelayed({
                        actionNextPanel(NFCStatusFragment.newBuilder(bundleOf(
                            "animation" to "error.json",
                            "image" to "",
                            "tip" to "权限不足",
                            "message" to "当前门禁没有权限，请联系管理员",
                            "doorName" to pair.second,
                            "status" to pair.first.toInt())))
                    },1200)
                }
                // 网络异常
                0.toByte() -> {
                    Handler().postDelayed({
                        actionNextPanel(NFCStatusFragment.newBuilder(bundleOf(
                            "animation" to "data.json",
                            "image" to "data",
                            "tip" to "开门失败",
                            "message" to "门禁网络异常，请联系管理员",
                            "doorName" to pair.second,
                            "status" to pair.first.toInt())))
                    },1200)
                }
                // 开门成功
                1.toByte() -> {
                    Handler().postDelayed({
                        actionNextPanel(NFCStatusFragment.newBuilder(bundleOf(
                            "animation" to "success.json",
                            "image" to "",
                            "tip" to "开门成功",
                            "message" to "",
                            "doorName" to pair.second,
                            "status" to pair.first.toInt())))
                    },1200)
                }
                else -> {
                    // 开门失败
                    Handler().postDelayed({
                        // Any other byte shows a generic failure with an empty door name and
                        // status 0, which is the same status the network-error case sends.
                        actionNextPanel(NFCStatusFragment.newBuilder(bundleOf(
                            "animation" to "error.json",
                            "image" to "",
                            "tip" to "开门失败",
                            "message" to "开门失败,请稍后重试",
                            "doorName" to "",
                            "status" to 0)))
                    },1200)
                }
            }
        })
    }

}
