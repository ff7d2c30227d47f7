/*
 * Shows the face page's timeout state. Its finish button posts "update" on the "refresh" bus
 * channel, and the upload-intro notice appears only when the activity-shared FaceViewModel holds a
 * non-empty intro URL.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * <p>人脸状态超时</p>
 */
class FaceStatusTimeoutFragment: BaseFragment() {

    /**
     * Shared with the host activity, so the intro value matches the one the other face-status
     * fragments see.
     */
    private val mViewModel : FaceViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FaceStatusTimeoutFragment {
            return  FaceStatusTimeoutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_timeout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_finish).setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                // Uses the same channel and value that the not-uploaded page posts after a photo
                // is set.
                LiveEventBus.get<String>("refresh").post("update")
            }
        })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null or empty intro hides the notice. Otherwise a tap opens it through UrlHandler, and
        // the listener is replaced on each new value so it opens the latest URL.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner){
            if(!Utils.isNullString(it)){
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object :MildClickListener(){
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context,it)
                    }
                })
            }else{
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        }
    }
}
