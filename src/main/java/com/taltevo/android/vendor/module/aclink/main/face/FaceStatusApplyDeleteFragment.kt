/*
 * Shows a face-photo status page with the current avatar, an optional notice link and a retake
 * button that opens ShotFaceActivity. The layout is inflated in onCreateView and the button is
 * wired in onViewCreated. The two LiveData streams of the FaceViewModel shared with the host
 * activity are observed in onActivityCreated, so the view exists whenever an observer runs.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton

class FaceStatusApplyDeleteFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FaceStatusApplyDeleteFragment {
            return FaceStatusApplyDeleteFragment()
        }
    }

    /**
     * activityViewModels scopes this to the host activity, so this fragment shares one
     * FaceViewModel instance, and its data, with the activity and sibling fragments.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_apply_delete_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_retake).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                // Retake only starts the capture activity. It neither finishes this screen nor
                // touches the view model.
                ShotFaceActivity.actionActivity(requireContext())
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // do not fire into a dead view. A null or empty intro hides the notice. Any other value
        // shows it and makes a tap redirect to that value.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner, Observer {
            if (!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object :
                    MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // it is the intro value seen when this observer ran. Each new value
                        // installs a fresh listener that replaces the previous one.
                        UrlHandler.redirect(context, it)
                    }
                })
            } else {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        })

        mViewModel.getAvatar().observe(viewLifecycleOwner, Observer {
            // A null or empty avatar leaves the image view unchanged, so any picture already
            // loaded stays visible.
            if (!Utils.isNullString(it)) {
                val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                Glide.with(this@FaceStatusApplyDeleteFragment)
                    .load(it)
                    .apply(
                        RequestOptions()
                            .override(size)
                            .circleCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.aclink_placeholder_avatar_180)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar) as ImageView)
            }
        })
    }

}
