/*
 * Shows the result of an NFC door-open attempt in a half-height panel, reading everything from its
 * arguments bundle. It shows a message, an optional door name, a tip, a Lottie animation and a
 * success or failure sound. newBuilder sets the panel to three quarters of the display height and
 * passes the bundle and this class name to the builder. initViews picks the sound from "status"
 * and sets the animation and tip. onActivityCreated sets the status bar mode and fills in the
 * message and door name. show and hide do nothing.
 */
package com.taltevo.android.vendor.module.aclink.main.nfc

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

class NFCStatusFragment: BasePanelHalfFragment(){

    companion object {

        fun newBuilder(arguments: Bundle):Builder{
            // Integer arithmetic: a 2000-px display gives 2000 * 3 / 4 = 1500 px.
            return Builder()
                    .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                    .setPanelArguments(arguments)
                    .setPanelClassName(NFCStatusFragment::class.java.name)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // A missing "message" key yields null, so the TextView is left with empty text.
        requireView().findViewById<TextView>(R.id.tv_message).text = requireArguments().getString("message")

        // With a default, Bundle.getString returns "" when the key is missing or maps to null, so
        // the check below only has to reject an empty name.
        val doorName = requireArguments().getString("doorName", "")
        if(!doorName.isNullOrEmpty())
        {
            Timber.i(doorName)
            // 显示门禁名称
            requireView().findViewById<LinearLayout>(R.id.door_info_container).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_door_name).text = doorName
        } else {
            // 隐藏门禁名称
            requireView().findViewById<TextView>(R.id.tv_door_name).visibility = View.GONE
        }

    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_fragment_nfc_status
    }

    override fun createPanelTitleView(): PanelTitleView? {
        val titleView = PanelTitleView.Builder(activity)
                .setTitle("碰一碰开门")
                .createTitleView()
        titleView.setTopLevelPanel(true)
        return titleView
    }

    override fun show() {

    }

    override fun hide() {

    }

    override fun initViews() {
        // 播放提示音
        val playStatus: Int = requireArguments().getInt("status", 0)
        if (playStatus == 1){
            // 播放开锁成功提示音
            val mMediaPlayer = MediaPlayer.create(requireContext(), R.raw.zl_opendoor)
            mMediaPlayer.isLooping = false
            mMediaPlayer.start()
        }
        else{
            // 播放开锁失败提示音
            val mMediaPlayer = MediaPlayer.create(requireContext(), R.raw.zl_opendoor_failure)
            mMediaPlayer.isLooping = false
            mMediaPlayer.start()
        }


        // "animation" names a Lottie asset file; "image", when given, names the assets folder its
        // images are loaded from.
        requireView().findViewById<LottieAnimationView>(R.id.animationView).setAnimation(requireArguments().getString("animation"))
        val folderName = requireArguments().getString("image")
        if (folderName != null) {
            requireView().findViewById<LottieAnimationView>(R.id.animationView).setImageAssetsFolder(folderName)
        }
        val tip = requireArguments().getString("tip")
        // A null or empty tip hides the tip view, so no blank line is left in the panel.
        if (!tip.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_tip).text = requireArguments().getString("tip")
            requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
        }

    }
}
