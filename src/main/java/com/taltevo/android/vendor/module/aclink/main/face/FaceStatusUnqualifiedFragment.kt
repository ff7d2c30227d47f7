/*
 * Shows the screen for a face photo that did not qualify: it inflates a fixed layout, lets the
 * user acknowledge the notice, and mirrors two strings from the activity-scoped FaceViewModel into
 * an error label and an optional link. Pressing finish stores a flag in the "aclink" MMKV store
 * and posts "update" on the "refresh" bus. The observers are registered in onActivityCreated,
 * after the view exists, and are bound to the view lifecycle so they stop when the view is
 * destroyed.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

class FaceStatusUnqualifiedFragment :
    BaseFragment() {
    /**
     * Scoped to the host activity, so error and intro values set by other screens of the same
     * activity reach this fragment.
     */
    private val mViewModel:FaceViewModel by activityViewModels()
    companion object{
        @JvmStatic
        fun newInstance(

        ): FaceStatusUnqualifiedFragment {
            return FaceStatusUnqualifiedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_unqualified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.btn_finish).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                // Remember the notice was acknowledged and ask listeners to refresh
                MMKV.mmkvWithID("aclink")
                    .encode("is_i_know",true)
                LiveEventBus.get<String>("refresh")
                    .post("update")
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When Utils.isNullString flags the value, tv_error_tips is hidden; otherwise it shows the
        // text, so an error such as "Face not detected" makes the label visible with that wording.
        mViewModel.getError().observe(viewLifecycleOwner,{
            if (!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_error_tips).apply {
                    text = it
                }
                requireView().findViewById<TextView>(R.id.tv_error_tips).apply {
                    visibility = View.VISIBLE
                }
            }else{
                requireView().findViewById<TextView>(R.id.tv_error_tips).apply {
                    visibility = View.GONE
                }
            }
        })
        mViewModel.getUploadIntro().observe(viewLifecycleOwner, {
            if (!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).apply {
                    visibility = View.VISIBLE
                }
                // The listener captures this emission's value, so each new intro replaces the
                // listener and a tap redirects through UrlHandler to the latest value.
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener(){
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context,it)

                    }
                })
            }else{
                // The previous listener stays attached, but a view that is gone receives no taps.
                requireView().findViewById<TextView>(R.id.tv_face_notice).apply {
                    visibility = View.GONE
                }
            }
        })
    }
}
