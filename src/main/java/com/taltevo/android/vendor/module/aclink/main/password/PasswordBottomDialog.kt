/*
 * A bottom-sheet dialog shows a door password one character per box and offers either a refresh
 * control or a sync button, depending on the audit result. onCreate seeds the fragment-scoped
 * PasswordDetailViewModel with the id and codes held by the activity-scoped KeyViewModel.
 * onActivityCreated then observes that view model's LiveData: newCode rebuilds the character row,
 * isAuditSuccess picks the success or sync layout, and updateStatus and updateResult raise TopTip
 * messages. userKeyInfo writes fresh code details back into the view model, and the refresh paths
 * reset or reuse the auth id taken from KeyViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordDetailViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.common.TrueOrFalseFlag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * The dialog owns no password state; every displayed value arrives through PasswordDetailViewModel
 * observers.
 */
class PasswordBottomDialog : BottomSheetDialogFragment() {
    private val mViewModel: PasswordDetailViewModel by viewModels()
    private val mKeyViewModel: KeyViewModel by activityViewModels()
    /**
     * Replaced on each click of the original-password link, so it holds only the most recently
     * shown child dialog.
     */
    private var mOriginalPwdBottomDialogFragment: ShowOriginalPasswordBottomDialogFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(data: String): PasswordBottomDialog {
            return PasswordBottomDialog().apply {
                arguments = bundleOf(
                    "data" to data
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Aclink_BottomSheetDialog)
        // A missing argument or a null value both fall back to an empty string.
        val data = arguments?.getString("data", "") ?: ""
        Timber.i(data)
        val doorAuthLiteDTO = mKeyViewModel.getDoorAuthLiteDTO()
        // If KeyViewModel has no lite DTO, the dialog starts with id 0 and empty old and new
        // codes.
        val doorAuthDTO = DoorAuthDTO().apply {
            id = doorAuthLiteDTO?.id ?: 0
            oldCode = doorAuthLiteDTO?.oldCode ?: ""
            newCode = doorAuthLiteDTO?.newCode ?: ""
        }
        mViewModel.setDoorAuthDTO(doorAuthDTO)
        // The auth id is set separately from the DTO because the refresh calls later read it from
        // authId.
        mViewModel.setAuthId(doorAuthDTO.id)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_dialog_password_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    dismiss()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null or blank code leaves whatever row is already shown untouched.
        mViewModel.newCode.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrBlank()) {
                requireView().apply {
                    // The container is cleared first, so a repeated emission replaces the boxes
                    // instead of appending a second set.
                    findViewById<LinearLayout>(R.id.password_container).removeAllViews()
                    val inflater = LayoutInflater.from(this@PasswordBottomDialog.context)
                    // One text view per password character
                    for (i in 0 until it.length) {
                        // The safe cast gives null when the inflated root is not a TextView, and
                        // the text assignment below is then skipped.
                        val v: TextView? =
                            inflater.inflate(R.layout.aclink_layout_password_text, null) as? TextView
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dp2px(this@PasswordBottomDialog.context, 56f)
                        )
                        // For a code "1234", four 56dp-tall boxes are added: the first three get
                        // an 8dp right margin and the last gets 0, so there is no trailing gap.
                        if (i != it.length - 1) {
                            params.rightMargin = DensityUtils.dp2px(this@PasswordBottomDialog.context, 8f)
                        } else {
                            params.rightMargin = 0
                        }
                        params.gravity = Gravity.CENTER
                        v?.text = it[i].toString()
                        findViewById<LinearLayout>(R.id.password_container).addView(v, params)
                    }
                }
            }
        })
        mViewModel.isAuditSuccess.observe(viewLifecycleOwner, Observer {
            Timber.i("${it.first}, ${it.second}")
            // first is checked before second, so when both are true the success layout wins. When
            // both are false, nothing changes.
            when {
                it.first -> showSuccess()

                it.second -> showSync()

            }
        })
        mViewModel.updateStatus.observe(viewLifecycleOwner, Observer {
            it?.apply {
                when (this) {
                    // A plain load error shows one fixed message regardless of connectivity.
                    Status.ERROR -> {
                        TopTip.show(activity, TopTip.Param().apply {
                            style = 1
                            message = getString(R.string.load_data_error_2)
                        })
                    }
                    Status.QUIT -> {
                        // QUIT is split by current connectivity: offline shows the no-network
                        // message, and online is treated as a timeout.
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            TopTip.show(activity, TopTip.Param().apply {
                                style = 1
                                message = getString(R.string.load_no_network)
                            })
                        } else {
                            TopTip.show(activity, TopTip.Param().apply {
                                style = 1
                                message = getString(R.string.load_overtime_network)
                            })
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        mViewModel.updateResult.observe(viewLifecycleOwner, Observer {
            if (it?.status != null) {
                // Status values other than the FALSE and TRUE codes fall through and are ignored.
                if (it.status == TrueOrFalseFlag.FALSE.code) {
                    // A FALSE result with a null or empty error message shows nothing.
                    if (it.errorMsg != null && it.errorMsg.isNullOrEmpty().not()) {
                        Timber.i(it.errorMsg)
                        TopTip.show(activity, TopTip.Param().apply {
                            style = 1
                            message = it.errorMsg
                        })
                    }
                } else if (it.status == TrueOrFalseFlag.TRUE.code) {
                    mViewModel.apply {
                        // After a successful update, the auth id is reloaded from KeyViewModel
                        // rather than taken from this dialog's DTO.
                        setAuthId(mKeyViewModel.getDoorAuthLiteDTO()?.id ?: 0L)
                    }
                }
            }
        })
        mViewModel.userKeyInfo.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // Only the validity window, both status fields and both codes are copied onto a
                // new DTO, and its id is not set here. A null codeInfo leaves the view model as it
                // was.
                codeInfo?.apply {
                    mViewModel.apply {
                        setDoorAuthDTO(DoorAuthDTO().apply {
                            validFromMs = codeInfo.validFromMs
                            validEndMs = codeInfo.validEndMs
                            status = codeInfo.status
                            codeStatus = codeInfo.codeStatus
                            newCode = codeInfo.newCode
                            oldCode = codeInfo.oldCode
                        })
                    }
                }
            }
        })
    }


    private fun showSuccess() {
        requireView().apply {
            // The success layout hides the sync button and the original-password link and shows
            // the tappable refresh container instead.
            findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_password_open_tips)
            findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
            findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.GONE
            findViewById<LinearLayout>(R.id.refresh_container).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.refresh_container)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // Rotating by 719 degrees spins the icon almost two full turns in 800ms at
                        // a constant speed, as click feedback.
                        findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719F).setDuration(800)
                            .setInterpolator(LinearInterpolator()).start()
                        TopTip.show(activity, TopTip.Param().apply {
                            message = requireContext().getString(R.string.aclink_password_update_request_msg)
                        })
                        // The refresh request passes true along with the current auth id, or 0
                        // when none has been set.
                        mViewModel.refresh(true, mViewModel.authId.value ?: 0)
                    }
                })
        }
    }

    private fun showSync() {
        requireView().apply {
            // The sync layout is the reverse of the success layout: the button is shown and the
            // refresh container is hidden.
            findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_password_sync_tips)
            findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.refresh_container).visibility = View.GONE
            // The link's visibility follows oldCode, so it appears only while a non-blank old code
            // exists.
            mViewModel.oldCode.observe(viewLifecycleOwner, Observer {
                if (!it.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_show_original_pwd)
                        .setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(v: View?) {
                                // The child dialog receives the oldCode value from the emission
                                // that set this listener, and it is shown through
                                // childFragmentManager so it belongs to this dialog.
                                mOriginalPwdBottomDialogFragment = ShowOriginalPasswordBottomDialogFragment.newInstance(it)
                                mOriginalPwdBottomDialogFragment?.show(childFragmentManager, "original_password")
                            }
                        })
                } else {
                    findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
                }
            })


            findViewById<SubmitMaterialButton>(R.id.btn_refresh)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // The button is switched to state 2 before the auth id is reset from
                        // KeyViewModel.
                        findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(2)
                        mViewModel.apply {
                            setAuthId(mKeyViewModel.getDoorAuthLiteDTO()?.id ?: 0L)
                        }
                    }
                })

        }
    }
}
