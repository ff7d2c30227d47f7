/*
 * Shows a face photo that has already been uploaded and offers to retake or delete it. When the
 * view is created, the retake and delete icons are tinted and retake opens ShotFaceActivity. Once
 * the activity exists, the fragment observes the activity-scoped FaceViewModel for the intro link,
 * avatar, upload time, sync-failure flag and photo record, and updates each view as its value
 * arrives. Delete goes through a bottom dialog to the fragment-scoped DeletePhotoViewModel. Its
 * status code, read once, decides which status fragment replaces this one in the parent's content
 * container.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.DeletePhotoViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import kotlinx.android.synthetic.main.aclink_fragment_face_status_uploaded.*

class FaceStatusUploadedFragment : BaseFragment() {
    // Scoped to the host activity, so this fragment reads the same face status data that the
    // activity and its other fragments use.
    private val mViewModel:FaceViewModel by activityViewModels()
    // Scoped to this fragment, so its delete result is cleared when the fragment is destroyed.
    internal val mDeletePhotoViewModel:DeletePhotoViewModel by viewModels()
    // Assigned only when the delete button is clicked; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var mBottomDialog:BottomDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status_uploaded, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places each tinted icon in the top drawable slot, above the label.
        tv_retake.setCompoundDrawablesWithIntrinsicBounds(null,
                TintUtils.tintDrawableRes(requireContext(),R.drawable.aclink_entrance_guard_face_recognition_retake, R.color.sdk_color_black_light),null,null)
        tv_delete.setCompoundDrawablesWithIntrinsicBounds(null,
                TintUtils.tintDrawableRes(requireContext(),R.drawable.aclink_entrance_guard_face_recognition_remove, R.color.sdk_color_black_light),null,null)
        tv_retake.setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                ShotFaceActivity.actionActivity(requireContext())
            }
        })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null or empty intro hides the notice. Otherwise tapping the notice hands the intro
        // string to UrlHandler as a link.
        mViewModel.getUploadIntro().observe(viewLifecycleOwner, Observer {
            if (!Utils.isNullString(it)){
                tv_face_notice.visibility = View.VISIBLE
                tv_face_notice.setOnClickListener(object : MildClickListener(){
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context,it)
                    }
                })
            }else{
                tv_face_notice.visibility = View.GONE
            }
        })

        mViewModel.getAvatar().observe(viewLifecycleOwner, Observer {
            if(!Utils.isNullString(it)){
                // The pixel size comes from a dimension resource, so Glide decodes a square bitmap
                // of that size instead of the full image. RGB_565 uses 2 bytes per pixel instead
                // of 4 for ARGB_8888. A null or empty avatar leaves the current image in place.
                val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                Glide.with(this)
                        .load(it)
                        .apply(RequestOptions()
                                .override(avatarSize)
                                .circleCrop()
                                .format(DecodeFormat.PREFER_RGB_565))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(iv_avatar)
            }
        })

        mViewModel.getUploadTime().observe(viewLifecycleOwner, Observer {
            if (!Utils.isNullString(it)){
                tv_upload_time.visibility = View.VISIBLE
                tv_upload_time.text = getString(R.string.aclink_face_upload_time,it)
            }else{
                tv_upload_time.visibility = View.GONE
            }
        })

        // Only a true value changes the drawable; it puts the failure icon at the end of the doors
        // text.
        mViewModel.getSyncFail().observe(viewLifecycleOwner, Observer {
            if (it){
                tv_support_doors.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.message_send_failed_icon,0)
            }
        })

        // A photo with an id shows the doors entry. Tapping it opens FaceSyncActivity with that id
        // and status, and a missing photo or id hides the entry.
        mViewModel.getPhoto().observe(viewLifecycleOwner, Observer {
            if (it != null && it.id != null){
                tv_support_doors.visibility = View.VISIBLE
                tv_support_doors.setOnClickListener(object : MildClickListener(){
                    override fun onMildClick(v: View?) {
                        FaceSyncActivity.actionActivity(requireContext(),it.id,it.status)
                    }
                })
            }else{
                tv_support_doors.visibility = View.GONE
            }
            // The delete listener is rebound on every photo emission, so the closure always uses
            // the latest photo. It is bound even when the photo is null, in which case a null id
            // is passed to deletePhoto.
            tv_delete.setOnClickListener(object : MildClickListener(){
                override fun onMildClick(v: View?) {
                    val list = ArrayList<BottomDialogItem>()
                    // The dialog has a message item with id 1 and a confirm item with id 2; only
                    // id 2 starts a deletion.
                    list.add(BottomDialogItem(1, R.string.aclink_face_photo_delete_dialog_msg,2))
                    list.add(BottomDialogItem(2,R.string.aclink_dialog_ask_for_delete,1))
                    mBottomDialog = BottomDialog(context,list, BottomDialog.OnBottomDialogClickListener { p0 ->
                        run {
                            if (p0.id == 2) {
                                showProgress(R.string.aclink_deleting)
                                mDeletePhotoViewModel.deletePhoto(it?.id)
                                // observeOnce handles a single result per delete request, so
                                // repeated deletions do not stack observers on deleteResult.
                                mDeletePhotoViewModel.deleteResult.observeOnce( viewLifecycleOwner, Observer {
                                    hideProgress()
                                    // INVALID means the photo is gone and the deleted page is
                                    // shown. DELETING or DELETFAILED shows the apply-delete page,
                                    // and any other code keeps this screen.
                                    when(AclinkPhotoStatus.fromCode(it)){
                                        AclinkPhotoStatus.INVALID ->{
                                            // The swap happens in the parent fragment's child
                                            // manager. commitAllowingStateLoss avoids a throw if
                                            // the result arrives after state has been saved.
                                            requireParentFragment().childFragmentManager.beginTransaction()
                                                    .replace(R.id.content, FaceStatusDeletedFragment.newInstance())
                                                    .commitAllowingStateLoss()
                                        }
                                        AclinkPhotoStatus.DELETING,AclinkPhotoStatus.DELETFAILED ->{
                                            requireParentFragment().childFragmentManager.beginTransaction()
                                                    .replace(R.id.content, FaceStatusApplyDeleteFragment.newInstance())
                                                    .commitAllowingStateLoss()
                                        }
                                        else ->{}
                                    }
                                })
                            }
                        }
                    })
                    mBottomDialog.show()
                }
            })
        })

    }

    companion object{
        /**
         * Lets Java callers use newInstance as a static method without going through Companion.
         */
        @JvmStatic
        fun newInstance(): FaceStatusUploadedFragment{
            return FaceStatusUploadedFragment()
        }
    }

}
