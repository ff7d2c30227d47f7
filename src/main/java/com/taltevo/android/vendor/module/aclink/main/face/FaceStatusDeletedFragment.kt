/*
 * Shows the face status screen for the deleted state. It inflates its layout and makes the
 * acknowledge button broadcast "update" on the "refresh" LiveEventBus channel. It shows a notice
 * link only while the activity-scoped FaceViewModel holds an upload intro value. The view model
 * belongs to the host activity, so the intro value comes from whoever loads it into that shared
 * instance.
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

class FaceStatusDeletedFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same FaceViewModel instance as the
     * activity and any sibling fragment using activityViewModels.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusDeletedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.aclink_fragment_face_status_deleted, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.btn_know).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Only broadcasts the event; whatever observes the "refresh" channel decides what
                // happens, and this fragment changes no state of its own.
                LiveEventBus.get<String>("refresh").post("update")
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, and
        // requireView() returns the inflated layout while it runs.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner) { uploadIntro ->
            if (!Utils.isNullString(uploadIntro)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice)
                    .setOnClickListener(object :
                        MildClickListener() {
                        override fun onMildClick(view: View?) {
                            UrlHandler.redirect(context, uploadIntro)
                        }
                    })
            } else {
                // When Utils.isNullString reports the intro as missing, the notice is hidden
                // rather than left showing a link from an earlier value.
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }

        }
    }

}
