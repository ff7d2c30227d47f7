/*
 * Shows the face-photo page for a user with no photo yet, and runs the upload as a chain of
 * activity results. The upload button opens a web intro page (request 2). An OK result there opens
 * ShotFaceActivity (request 3), and the shot's file path is uploaded and handed to
 * SetPhotoViewModel. The button is enabled only while the agreement checkbox is ticked, and the
 * checkbox and agreement text appear only when the activity-shared FaceViewModel supplies a policy
 * string. A SUCCESS status from SetPhotoViewModel posts a "refresh" event.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.vendor.UploadRequest
import com.taltevo.android.volley.vendor.UploadRestCallback
import com.taltevo.android.volley.vendor.response.UploadRestResponse
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.browser.WebViewActivity
import com.taltevo.android.vendor.module.aclink.main.face.style.ProtocolUrlSpan
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SetPhotoViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.jeremyliao.liveeventbus.LiveEventBus
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.tencent.mmkv.MMKV
import timber.log.Timber

/**
 * <p>人脸状态未上传</p>
 */
class FaceStatusNotUploadedFragment: BaseFragment() {

    /**
     * Scoped to the host activity, so sibling face-status fragments read the same intro and policy
     * data.
     */
    private val mViewModel : FaceViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its set-photo status lives only as long as this page.
     */
    private val mSetPhotoViewModel : SetPhotoViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FaceStatusNotUploadedFragment {
            return  FaceStatusNotUploadedFragment()
        }
    }

    /**
     * Fixed at true, so a tap on upload always goes through the intro web page before the shot.
     */
    private val hasFaceAuth = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_not_uploaded, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_upload).setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                if(hasFaceAuth){
                    val mmkv = MMKV.mmkvWithID("aclink")
                    // The intro URL comes from the "aclink" MMKV store under "uploadIntro" and is
                    // passed on as it is, even when nothing is stored.
                    val privacy = mmkv.decodeString("uploadIntro")
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url",privacy)
                    intent.putExtra("next",true)
                    // Request code 2 is picked up in onActivityResult, which moves on to the shot
                    // only on RESULT_OK.
                    startActivityForResult(intent,2)
                }else{
                    ShotFaceActivity.actionActivity(requireContext())
                }
            }
        })

        // Ticking the box enables the button and gives it the theme colour; unticking disables it
        // and gives it the faded colour, so upload can only start after agreement.
        requireView().findViewById<MaterialCheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isEnabled = true
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isClickable = true
                requireView().findViewById<MaterialButton>(R.id.btn_upload).setBackgroundColor(
                    ContextCompat.getColor( requireContext(), R.color.sdk_color_theme )
                )
            }else{
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isEnabled = false
                requireView().findViewById<MaterialButton>(R.id.btn_upload).isClickable = false
                requireView().findViewById<MaterialButton>(R.id.btn_upload).setBackgroundColor(
                    ContextCompat.getColor( requireContext(), R.color.sdk_color_theme_opaque_more )
                )
            }
        }
    }

    /**
     * 2: back from the intro page, on to the shot (3); 3: the shot's photo is uploaded and set as
     * the user's face photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled intro or shot ends the flow here, so nothing is uploaded unless both steps
        // returned RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 2) {
            startActivityForResult(Intent(context, ShotFaceActivity::class.java), 3)
        } else if (requestCode == 3) {
            // The path comes from the shot's EXTRA_PATH. On success, the server's uri and url go
            // to setPhoto, and the observer in onActivityCreated reacts to the resulting status.
            UploadRequest(context, data?.getStringExtra(ShotFaceActivity.EXTRA_PATH), object : UploadRestCallback {
                override fun onUploadComplete(request: UploadRequest, response: UploadRestResponse) {
                    mSetPhotoViewModel.setPhoto(response.response?.uri, response.response?.url)
                }

                override fun onUploadFailed(request: UploadRequest, reason: String?) {
                    // Failure only shows a toast; tapping upload again restarts at the intro page.
                    ToastManager.showToastShort(context, R.string.upload_failed)
                }
            }).call()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Once the photo is set, the face page reloads and shows the photo's state.
        mSetPhotoViewModel.status.observe(viewLifecycleOwner) {
            // Only SUCCESS triggers the reload; other statuses leave this page as it is.
            if (it == Status.SUCCESS) LiveEventBus.get<String>("refresh").post("update")
        }
        // A null or empty intro hides the notice. Otherwise a tap opens the URL, and each new
        // value installs a listener that captures that value.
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
        mViewModel.getPrivatePolicy()
        // The agreement text and checkbox are shown or hidden together, depending only on whether
        // a non-empty policy string arrived.
        mViewModel.getPrivatePolicy_2().observe(viewLifecycleOwner){
            Timber.i("aaa")
            if(!Utils.isNullString(it)){
                requireView().findViewById<TextView>(R.id.tv_face_agreement).visibility = View.VISIBLE
                requireView().findViewById<MaterialCheckBox>(R.id.checkbox).visibility = View.VISIBLE
                style(it)
            }else{
                requireView().findViewById<TextView>(R.id.tv_face_agreement).visibility = View.GONE
                requireView().findViewById<MaterialCheckBox>(R.id.checkbox).visibility = View.GONE
            }
        }

    }

    /**
     * Builds the agreement text from the aclink_face_privacy HTML string, then replaces every link
     * in it with a ProtocolUrlSpan made from the policy string, keeping each link's range.
     */
    private fun style(it: String) {
        // Below API 24 (N) only the one-argument fromHtml exists; later versions use
        // FROM_HTML_MODE_COMPACT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.tv_face_agreement).setText(
                Html.fromHtml(
                    getString(R.string.aclink_face_privacy)))
        } else {
            requireView().findViewById<TextView>(R.id.tv_face_agreement).text = Html.fromHtml(
                getString(R.string.aclink_face_privacy),
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides the
        // pressed-link colour.
        requireView().findViewById<TextView>(R.id.tv_face_agreement).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_face_agreement).highlightColor = Color.TRANSPARENT


        val texts = requireView().findViewById<TextView>(R.id.tv_face_agreement).text
        // The text is read back from the view, and the spans are replaced only when that text is
        // Spannable.
        if (texts is Spannable) {
            val end = texts.length
            val sp = texts
            val urls = sp.getSpans(0, end, URLSpan::class.java)
            val style = SpannableStringBuilder(texts)
            // clearSpans strips every span from the copy, including any non-link formatting from
            // the HTML, so only the new spans remain. Example: a string with two links ends up
            // with two ProtocolUrlSpans over the same two ranges, both made from the same policy
            // string.
            style.clearSpans()
            for (url in urls) {
                val span = ProtocolUrlSpan(requireContext(), it)
                // Offsets are read from sp, the unmodified text, because the copy no longer holds
                // the old URLSpans.
                style.setSpan(span, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            requireView().findViewById<TextView>(R.id.tv_face_agreement).text = style
        }

    }
}
