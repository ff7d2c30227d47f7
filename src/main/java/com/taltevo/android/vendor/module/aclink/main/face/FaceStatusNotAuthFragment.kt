/*
 * Shows the face status screen for the not-yet-authorized state. In onActivityCreated it observes
 * two LiveData values from the activity-scoped FaceViewModel, both bound to the view lifecycle.
 * The upload intro value toggles a clickable notice that redirects through UrlHandler. The avatar
 * URL, when present, is loaded by Glide into a round ImageView. Both values come from the shared
 * view model, so this screen reflects whatever the host activity has loaded.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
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

class FaceStatusNotAuthFragment : BaseFragment() {

    /**
     * Shared with the host activity, so avatar and intro values set elsewhere appear here without
     * this fragment fetching them.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusNotAuthFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.aclink_fragment_face_status_not_auth, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Same notice logic as the deleted-state screen: a present intro makes the notice visible
        // and clickable, and a missing one hides it.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner) { uploadIntro ->
            if (!Utils.isNullString(uploadIntro)) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_face_notice)
                    .setOnClickListener(object :
                        MildClickListener() {
                        override fun onMildClick(view: View?) {
                            // Uses the uploadIntro from the emission that set this listener; each
                            // new non-empty value installs a fresh listener with the newer URL.
                            UrlHandler.redirect(context, uploadIntro)
                        }
                    })
            } else {
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        }

        // A missing avatar skips loading entirely, so the ImageView keeps whatever it showed
        // before.
        mViewModel.getAvatar().observe(viewLifecycleOwner) { avatar ->
            if (!Utils.isNullString(avatar)) {
                // The single pixel size is passed to override(int), which uses it as both width
                // and height, giving a square target for the circle crop.
                val avatarSize =
                    resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                // Glide.with(this) ties the request to the fragment lifecycle. PREFER_RGB_565 uses
                // 2 bytes per pixel instead of ARGB_8888's 4, so a 180-pixel square needs about 65
                // KB instead of 130 KB.
                Glide.with(this).load(avatar)
                    .apply(
                        RequestOptions().override(avatarSize)
                            .circleCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
            }
        }
    }
}
