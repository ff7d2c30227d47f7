/*
 * Reacts to the user-key info LiveData for PasswordDetailActivity. A non-null response copies the
 * code's validity window, status and new and old codes into the activity's mDoorAuthDTO and hands
 * that DTO back to mViewModel. It then shows the auth-info entry and, for count-limited keys, the
 * remaining count. A null response hides the auth-info and update-code views instead. The observer
 * reads and writes the activity's fields directly.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R

internal class AuthInfoObserver(private val activity: PasswordDetailActivity) : Observer<GetUserKeyInfoResponse?> {
    override fun onChanged(response: GetUserKeyInfoResponse?) {
        if (response != null) {
            val codeInfo = response.codeInfo
            if (codeInfo != null) {
                activity.mDoorAuthDTO.validFromMs = codeInfo.validFromMs
                activity.mDoorAuthDTO.validEndMs = codeInfo.validEndMs
                activity.mDoorAuthDTO.status = codeInfo.status
                activity.mDoorAuthDTO.codeStatus = codeInfo.codeStatus
                activity.mDoorAuthDTO.setNewCode(codeInfo.newCode)
                activity.mDoorAuthDTO.setOldCode(codeInfo.oldCode)
                // The DTO reaches the view model only when codeInfo is present. Without it the
                // auth-info entry is still shown, but the DTO keeps its earlier values.
                activity.mViewModel.setDoorAuthDTO(activity.mDoorAuthDTO)
            }

            activity.findViewById<TextView>(R.id.tv_show_auth_info).setVisibility(View.VISIBLE)


            activity.findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    // The listener captures the response of this emission, and each later emission
                    // replaces it with a listener bound to the newer response.
                    activity.navigationToAuthInfo(response)
                }
            })

            // Remaining count is shown only for non-permanent keys limited by open count
            if (activity.mDoorAuthDTO.getAuthType() != null) {
                if (activity.mDoorAuthDTO.getAuthType()  != DoorAuthType.FOREVER.getCode() ) {
                    // isAuthByCount is compared with the byte 1, and any other value, including 0,
                    // leaves the count hidden. A null openRemainCount is displayed as 0.
                    if (response.isAuthByCount == 1.toByte()) {
                        activity.findViewById<TextView>(R.id.tv_left_num).setVisibility(View.VISIBLE)
                        activity.findViewById<TextView>(R.id.tv_left_num).setText(activity.getString(R.string.aclink_remaining_count, response.openRemainCount ?: 0))
                    }
                }
            }
        } else {
            activity.findViewById<TextView>(R.id.tv_show_auth_info).setVisibility(View.GONE)
            activity.findViewById<TextView>(R.id.tv_update_code).setVisibility(View.GONE)
        }

    }
}
