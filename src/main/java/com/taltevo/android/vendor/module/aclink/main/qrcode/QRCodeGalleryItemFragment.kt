/*
 * Shows one page of a door-access QR gallery, built from a page index and a JSON-encoded
 * DoorAccessQRKeyDTO passed as arguments. newInstance stores both in a bundle, and onCreate reads
 * the index. onViewCreated sizes the QR image and colors the card by index, and sets up the
 * refresh tap. onActivityCreated parses the DTO, hands it to QRCodeDetailViewModel, and binds the
 * image, the door-type flags and the temporary-auth label to that view model's LiveData. Manual
 * taps and timer ticks both reach the view model through the refresh container's click listener,
 * so they spin the icon and call refresh(true) the same way.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class QRCodeGalleryItemFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so each gallery page holds its own instance and its
     * own DTO.
     */
    private val mViewModel: QRCodeDetailViewModel by viewModels()
    /**
     * Assigned in onActivityCreated before any observer is registered, so the listeners that read
     * it are only attached after it exists.
     */
    internal lateinit var mDoorAccessQRKeyDTO: DoorAccessQRKeyDTO
    /**
     * Index 0 to 3 picks one of four card backgrounds; any other value keeps the layout's own
     * background.
     */
    private var position: Int = 0
    /**
     * Also fragment-scoped, so every page runs its own timer and refreshes independently.
     */
    private val mTimerViewModel: LiveDataTimerViewModel by viewModels()
    /**
     * One lazily created sheet is reused for all taps, which is what makes the isAdded check below
     * meaningful.
     */
    internal val mDialogFragment by lazy { UnionQRCodeBottomSheetDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0, which gives the green card.
        position = arguments?.getInt("position", 0) ?: 0
        Timber.i("${position}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_gallery_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayHeight = DensityUtils.displayHeight(context)
        // The QR image is a square a third of the screen height, e.g. a 1920 px display gives 640
        // × 640; the params are changed in place before the view is first laid out.
        val width = displayHeight / 3

        val qrView = requireView().findViewById<ImageView>(R.id.iv_QR)
        val params = qrView.layoutParams
        params.height = width
        params.width = width

        requireView().findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val refreshView = requireView().findViewById<ImageView>(R.id.iv_refresh)
                // Unlike the first spin in onActivityCreated, no duration is set here, so the
                // animator's default duration applies.
                refreshView.animate().rotationBy(719f).setInterpolator(LinearInterpolator()).start()
                mViewModel.refresh(true)
            }
        })
        // No else branch, so indexes above 3 leave the background untouched.
        when (position) {
            0 -> requireView().findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow)
            1 -> requireView().findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow)
            2 -> requireView().findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow)
            3 -> requireView().findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val data = arguments?.getString("data", "") ?: ""
        Timber.i(data)
        // The parsed object is kept in the field and also given to the view model; later DTOs from
        // refresh() only reach the view model, so names and supportAuths read here stay those of
        // the original argument.
        mDoorAccessQRKeyDTO = GsonHelper.fromJson(data, DoorAccessQRKeyDTO::class.java)
        mViewModel.setDoorAccessQRKeyDTO(mDoorAccessQRKeyDTO)

        val refreshView = requireView().findViewById<ImageView>(R.id.iv_refresh)
        // Spins once with a fixed 1000 ms duration to mark the first load.
        refreshView.animate().rotationBy(719f).setDuration(1000).setInterpolator(LinearInterpolator()).start()

        // The pair's first value picks the decoder: true sends the second value to
        // displayBase64QRImage, false to displayQRImage.
        mViewModel.qrCode.observe(viewLifecycleOwner, {
            if (it.first) {
                QRCodeUtil.displayBase64QRImage(requireView().findViewById<ImageView>(R.id.iv_QR), it.second)
            } else {
                QRCodeUtil.displayQRImage(requireView().findViewById<ImageView>(R.id.iv_QR), it.second)
            }
        })


        // This branch and the isZuoLinUnion one apply identical UI; only true values act, so
        // clearing these views relies on isNotUnion emitting true.
        mViewModel.isWeiGenUnion.observe(viewLifecycleOwner, {
            if (it) {
                // The display name wins unless Utils.isNullString reports it empty, in which case
                // doorName is shown.
                requireView().findViewById<TextView>(R.id.tv_ac_name).text = if (Utils.isNullString(mDoorAccessQRKeyDTO.doorDisplayName)) mDoorAccessQRKeyDTO.doorName else mDoorAccessQRKeyDTO.doorDisplayName
                // mutate() gives this drawable its own state, so tinting it white does not change
                // other views using the same resource.
                val notNullDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_all_in_one_tag)?.mutate()
                val tintDrawable = TintUtils.tintDrawable(notNullDrawable, ContextCompat.getColor(requireContext(), R.color.sdk_color_white))
                requireView().findViewById<TextView>(R.id.tv_ac_name).setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null)
                requireView().findViewById<TextView>(R.id.tv_ac_name).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // Prevents showing the same sheet instance a second time while it is
                        // already attached.
                        if (mDialogFragment.isAdded) {
                            return
                        }
                        mDialogFragment.show(childFragmentManager, "dialog")
                    }
                })
                requireView().findViewById<TextView>(R.id.tv_owner_name).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_view).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.btn_view).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // The button stays visible but does nothing when there are no auths to
                        // list.
                        if (mDoorAccessQRKeyDTO.supportAuths.isNullOrEmpty()) {
                            return
                        }
                        // The auth list travels to QRKeysActivity as a JSON string.
                        QRKeysActivity.actionActivity(requireContext(), GsonHelper.toJson(mDoorAccessQRKeyDTO.supportAuths))
                    }
                })

            }
        })
        // Same result as the isWeiGenUnion branch: tagged title, union sheet on tap, owner hidden,
        // key list button shown.
        mViewModel.isZuoLinUnion.observe(viewLifecycleOwner, {
            if (it) {
                requireView().findViewById<TextView>(R.id.tv_ac_name).text = if (Utils.isNullString(mDoorAccessQRKeyDTO.doorDisplayName)) mDoorAccessQRKeyDTO.doorName else mDoorAccessQRKeyDTO.doorDisplayName
                val notNullDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.aclink_all_in_one_tag)?.mutate()
                val tintDrawable = TintUtils.tintDrawable(notNullDrawable, ContextCompat.getColor(requireContext(), R.color.sdk_color_white))
                requireView().findViewById<TextView>(R.id.tv_ac_name).setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null)

                requireView().findViewById<TextView>(R.id.tv_ac_name).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        if (mDialogFragment.isAdded) {
                            return
                        }
                        mDialogFragment.show(childFragmentManager, "dialog")
                    }
                })
                requireView().findViewById<TextView>(R.id.tv_owner_name).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_view).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.btn_view).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        if (mDoorAccessQRKeyDTO.supportAuths.isNullOrEmpty()) {
                            return
                        }
                        QRKeysActivity.actionActivity(requireContext(), GsonHelper.toJson(mDoorAccessQRKeyDTO.supportAuths))
                    }
                })

            }
        })

        mViewModel.isNotUnion.observe(viewLifecycleOwner, {
            if (it) {
                requireView().findViewById<TextView>(R.id.tv_ac_name).text = if (Utils.isNullString(mDoorAccessQRKeyDTO.doorDisplayName)) mDoorAccessQRKeyDTO.doorName else mDoorAccessQRKeyDTO.doorDisplayName
                // Clears the tag icon a union state may have set on the title.
                requireView().findViewById<TextView>(R.id.tv_ac_name).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                if (!mDoorAccessQRKeyDTO.ownerName.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_owner_name).text = mDoorAccessQRKeyDTO.ownerName
                    requireView().findViewById<TextView>(R.id.tv_owner_name).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_owner_name).visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between door types.
                requireView().findViewById<MaterialButton>(R.id.btn_view).visibility = View.INVISIBLE
            }
        })

        mViewModel.isTempAuth.observe(viewLifecycleOwner, {
            if (it) {
                // The auth-type label is shown only for temporary authorisations and removed from
                // layout otherwise.
                requireView().findViewById<TextView>(R.id.tv_auth_type).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_auth_type).visibility = View.GONE
            }
        })

        // Each timer tick triggers the refresh button to reload the QR code
        mTimerViewModel.elapsedTime?.observe(viewLifecycleOwner, {
            // Ticking through performClick means a timer refresh also spins the icon and calls
            // refresh(true); when elapsedTime is null no observer is attached and no automatic
            // refresh happens.
            if (requireView().findViewById<LinearLayout>(R.id.refresh_container) != null) {
                requireView().findViewById<LinearLayout>(R.id.refresh_container).performClick()
            }
        })
        // Each non-null DTO emitted by refresh() replaces the one in the view model; null
        // emissions return early and change nothing.
        mViewModel.refresh().observe(viewLifecycleOwner, {
            mViewModel.setDoorAccessQRKeyDTO(it ?: return@observe)
        })
    }

    companion object {

        /**
         * Lets Java callers use newInstance without going through the companion.
         */
        @JvmStatic
        fun newInstance(position: Int, data: String) = QRCodeGalleryItemFragment().apply {
            // Keeping the values in arguments lets them be read again when the fragment is
            // recreated, which is why onCreate and onActivityCreated read them from there.
            arguments = bundleOf("position" to position, "data" to data)
        }
    }
}
