/*
 * Shows a bottom sheet with details of one door access, passed in as a JSON string. newInstance
 * stores the JSON in the arguments. onCreate parses it into a DoorAccessDTO and sets the sheet
 * style. onViewCreated then fills in the name, the owner name and a label for the owner type. A
 * close icon dismisses the sheet.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActivatedTipsBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mDoorAccessDTO: DoorAccessDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the argument is missing, an empty string is passed to the parser.
        val data = arguments?.getString("data", "") ?: ""
        // Parsing happens in onCreate, so mDoorAccessDTO is set before onViewCreated reads it.
        mDoorAccessDTO = GsonHelper.fromJson(data, DoorAccessDTO::class.java)

        // setStyle takes effect only if it is called before the dialog is built, which is why it
        // is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Aclink_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_dialog_activated_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_cancel)
            .setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    dismiss()
                }
            })

        requireView().findViewById<TextView>(R.id.tv_name)
            .text = mDoorAccessDTO.name ?: ""

        requireView().findViewById<TextView>(R.id.tv_owner_name)
            .text = mDoorAccessDTO.ownerName ?: ""

        // If ownerType is null or is a code fromCode does not know, tv_owner_type keeps its text
        // from the layout.
        if (mDoorAccessDTO.ownerType != null) {
            val enum = AclinkValueOwnerType.fromCode(mDoorAccessDTO.ownerType)
            if (enum != null) {
                // Only ENTERPRISE and COMMUNITY get a label. Any other owner type leaves the field
                // as it is.
                when (enum) {
                    AclinkValueOwnerType.ENTERPRISE -> {
                        requireView().findViewById<TextView>(R.id.tv_owner_type)
                            .text = getString(R.string.aclink_enterprise)
                    }
                    AclinkValueOwnerType.COMMUNITY -> {
                        requireView().findViewById<TextView>(R.id.tv_owner_type)
                            .text = getString(R.string.aclink_community)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: String): ActivatedTipsBottomDialogFragment {
            return ActivatedTipsBottomDialogFragment().apply {
                // The JSON is kept in the arguments under "data", the key onCreate reads.
                // Arguments are kept when the fragment is recreated.
                arguments = bundleOf("data" to data)
            }
        }
    }
}
