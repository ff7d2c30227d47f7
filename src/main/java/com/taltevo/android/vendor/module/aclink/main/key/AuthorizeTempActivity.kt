package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import com.taltevo.android.vendor.module.aclink.R

/**
 * Gives a visitor temporary access to one door: the temporary-authorisation form
 * (TempAuthorizeActivity) opened for the door, with the door's limits (by count or by duration,
 * the maximum of each) and its custom form fields as JSON kept in the intent. type 1 starts it
 * from a key, 2 from a password.
 */
class AuthorizeTempActivity : TempAuthorizeActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_AUTH_BY_COUNT = "isAuthByCount"
        const val EXTRA_MAX_COUNT = "maxCount"
        const val EXTRA_MAX_DURATION = "maxDuration"
        const val EXTRA_CUSTOM_FIELDS = "customFieldJson"

        /**
         * This overload always starts the form as type 1, from a key.
         */
        @JvmStatic
        fun actionActivity(
            context: Context, hardWareId: String, doorId: Long, doorName: String, isAuthByCount: Boolean,
            maxCount: Int, maxDuration: Int, customFieldJson: String
        ) = actionActivity(context, 1, hardWareId, doorId, doorName, isAuthByCount, maxCount, maxDuration, customFieldJson)

        @JvmStatic
        fun actionActivity(
            context: Context, type: Int, hardWareId: String, doorId: Long, doorName: String, isAuthByCount: Boolean,
            maxCount: Int, maxDuration: Int, customFieldJson: String
        ) {
            // Opens this subclass, so the door's limits and custom fields travel in the same
            // intent as the form's other extras.
            val intent = Intent(context, AuthorizeTempActivity::class.java)
            intent.putExtra(DOOR_ID, doorId)
            intent.putExtra(DOOR_NAME, doorName)
            // "mac" and "background" are literal keys, not constants. Renaming them here alone
            // changes what the opened form receives.
            intent.putExtra("mac", hardWareId)
            intent.putExtra("background", R.drawable.aclink_shape_bg_gradient_dark)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_AUTH_BY_COUNT, isAuthByCount)
            intent.putExtra(EXTRA_MAX_COUNT, maxCount)
            intent.putExtra(EXTRA_MAX_DURATION, maxDuration)
            intent.putExtra(EXTRA_CUSTOM_FIELDS, customFieldJson)
            context.startActivity(intent)
        }
    }
}
