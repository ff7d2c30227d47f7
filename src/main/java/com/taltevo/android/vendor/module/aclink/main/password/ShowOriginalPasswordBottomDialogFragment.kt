/*
 * A bottom-sheet dialog that shows a password with one character per box. newInstance puts the
 * password into the arguments bundle, and onCreate reads it back into mPassword and sets the sheet
 * style. onViewCreated wires the close icon and inflates one text view per character into
 * original_password_container. Because the value travels in the arguments, it is available again
 * when the fragment is recreated.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowOriginalPasswordBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mPassword :String

    companion object {
        @JvmStatic
        fun newInstance(password : String) = ShowOriginalPasswordBottomDialogFragment().apply {
            arguments = bundleOf(
                "password" to password
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key yields an empty string, which leaves the container with no
        // boxes.
        mPassword = arguments?.getString("password","")?:""
        setStyle(STYLE_NORMAL, R.style.Aclink_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        return inflater.inflate(R.layout.aclink_fragment_dialog_show_original_password,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                this@ShowOriginalPasswordBottomDialogFragment.dismiss()
            }
        })

        if(mPassword.isNotEmpty()){
            val inflater = LayoutInflater.from(context)
            // Each character gets its own view 56dp high. For "1234", the first three views get an
            // 8dp right margin and the last gets 0, so no gap trails the row.
            for(i in 0..mPassword.length-1){
                // The view is inflated with a null parent, so its layout params are built here in
                // code rather than taken from the layout file.
                val item = inflater.inflate(R.layout.aclink_layout_password_text,null) as TextView
                val lpP = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DensityUtils.dp2px(context,56f))
                if(i != mPassword.length-1){
                    lpP.rightMargin = DensityUtils.dp2px(context,8f)
                }else{
                    lpP.rightMargin = 0
                }
                lpP.gravity = Gravity.CENTER
                item.setText(mPassword[i].toString())
                requireView().findViewById<LinearLayout>(R.id.original_password_container).addView(item,lpP)
            }
        }
    }
}
