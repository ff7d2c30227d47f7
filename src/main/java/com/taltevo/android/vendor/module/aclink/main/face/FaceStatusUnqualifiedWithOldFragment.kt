/*
 * Shows the face-status screen for an unqualified face, reading all data from a FaceViewModel
 * shared with the host activity. onViewCreated chooses between a full layout and a compact one
 * based on how the fragment is hosted. In either layout it wires an upload button to
 * ShotFaceActivity and shows a notice that opens the view model's upload-intro link.
 * onActivityCreated then observes the avatar URL and the error text. Every observer is bound to
 * viewLifecycleOwner, so all of them stop when the view is destroyed.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

class FaceStatusUnqualifiedWithOldFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one FaceViewModel instance with any
     * other fragment of that activity that uses activityViewModels, and the data outlives this
     * fragment.
     */
    private val mViewModel by activityViewModels<FaceViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): FaceStatusUnqualifiedWithOldFragment {
            return FaceStatusUnqualifiedWithOldFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.aclink_fragment_face_status_unqualified_with_old,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full layout unless hosted by a FaceFragment outside of FaceActivity
        if ((parentFragment != null && parentFragment is FaceFragment).not() || (parentFragment?.activity is FaceActivity)) {
            // Each branch sets all six toggled views explicitly, so the result never depends on
            // the visibility defaults in the layout XML.
            requireView().findViewById<View>(R.id.dash_divider).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.tips_container).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.button_container).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility =
                View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_upload)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        ShotFaceActivity.actionActivity(requireContext())
                    }
                })
            // Each emission re-registers the click listener so it captures the latest value, and a
            // tap always redirects to the newest intro. If Utils.isNullString rejects the value,
            // the notice is hidden instead.
            mViewModel.getUploadIntro().observe(viewLifecycleOwner, Observer {
                if (Utils.isNullString(it).not()) {
                    requireView().findViewById<TextView>(R.id.tv_face_notice).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_face_notice)
                        .setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(v: View?) {
                                UrlHandler.redirect(context, it)
                            }
                        })
                } else {
                    requireView().findViewById<TextView>(R.id.tv_face_notice).visibility =
                        View.GONE
                }
            })
        } else {
            // Compact variant: swaps in the entry-notes tip text, hides the full-layout rows and
            // uses the second button and notice instead.
            requireView().findViewById<TextView>(R.id.tv_tips).text =
                getString(R.string.aclink_face_entry_notes_tips)
            requireView().findViewById<View>(R.id.dash_divider).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.tips_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility =
                View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_upload2)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        ShotFaceActivity.actionActivity(requireContext())
                    }
                })
            // Same logic as the full-layout observer, but it targets tv_face_notice2. The emitted
            // value is held in uploadIntro before the click listener captures it.
            mViewModel.getUploadIntro().observe(viewLifecycleOwner, Observer {
                var uploadIntro = it
                if (Utils.isNullString(uploadIntro).not()) {
                    requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_face_notice2)
                        .setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(v: View?) {
                                UrlHandler.redirect(context, uploadIntro)
                            }
                        })
                } else {
                    requireView().findViewById<TextView>(R.id.tv_face_notice2).visibility =
                        View.GONE
                }
            })
        }
    }

    /**
     * These observers run after onViewCreated, so requireView() and viewLifecycleOwner are already
     * available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.getAvatar().observe(viewLifecycleOwner, Observer {
            // A null emission is skipped by let, and an empty string is skipped by isNullString,
            // so in both cases the current image is left unchanged.
            it?.let {
                if (Utils.isNullString(it).not()) {
                    // One dimension is used for both width and height through override(size), so
                    // the decoded bitmap is square before circleCrop trims it to a circle.
                    val size =
                        resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_128)
                    // Glide.with(this) ties the request to this fragment's lifecycle.
                    // PREFER_RGB_565 decodes at 2 bytes per pixel instead of 4, and the
                    // placeholder shows until the cross-fade brings in the loaded image.
                    Glide.with(this)
                        .load(it)
                        .apply(
                            RequestOptions()
                                .override(size)
                                .circleCrop()
                                .format(DecodeFormat.PREFER_RGB_565)
                                .placeholder(R.drawable.aclink_placeholder_avatar_128)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
                }
            }
        })
        // A later empty or null value hides the tips again, so an old error message does not
        // linger on screen.
        mViewModel.getError().observe(viewLifecycleOwner, Observer {
            if (Utils.isNullString(it).not()) {
                requireView().findViewById<TextView>(R.id.tv_error_tips).text = it
                requireView().findViewById<TextView>(R.id.tv_error_tips).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_error_tips).visibility = View.GONE
            }
        })
    }
}
