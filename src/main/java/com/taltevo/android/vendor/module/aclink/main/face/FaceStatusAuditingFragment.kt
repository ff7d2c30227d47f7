/*
 * Shows a face-photo status page with the avatar, an optional notice link and a refresh button. It
 * does not change the status itself. It asks the FaceViewModel, which it shares with the host
 * activity, to refresh. It then updates from that model's intro and avatar LiveData, which are
 * observed in onActivityCreated once the view exists.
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

class FaceStatusAuditingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FaceStatusAuditingFragment {
            return FaceStatusAuditingFragment()
        }
    }

    /**
     * The model is taken from the activity, so a refresh started here also updates the activity
     * and any sibling fragments.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_auditing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 刷新
        requireView().findViewById<MaterialButton>(R.id.btn_refresh).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                // The call returns nothing. Any new data it loads reaches this page only through
                // the observers below.
                mViewModel.refresh(true)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, this observer runs only while the view is alive. A null or
        // empty intro hides the notice. Otherwise the notice is shown and a tap redirects to the
        // intro value.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner, Observer {
            if (!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object :
                    MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // it is the intro captured when this observer last ran. A later value
                        // replaces this listener.
                        UrlHandler.redirect(context, it)
                    }
                })
            } else {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        })

        mViewModel.getAvatar().observe(viewLifecycleOwner, Observer {
            // Nothing is loaded for a null or empty avatar, so the image view keeps its current
            // picture.
            if (!Utils.isNullString(it)) {
                // The 128 dimension resource is converted to whole pixels for the screen density.
                // It serves as both width and height in override.
                val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_128)
                // Binding the request to this fragment lets Glide pause and clear it along with
                // the fragment's lifecycle.
                Glide.with(this@FaceStatusAuditingFragment)
                    .load(it)
                    .apply(
                        RequestOptions()
                            .override(size)
                            .circleCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.aclink_placeholder_avatar_128)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar) as ImageView)
            }
        })
    }

}
