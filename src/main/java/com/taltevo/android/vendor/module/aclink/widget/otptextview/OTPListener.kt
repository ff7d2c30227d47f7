package com.taltevo.android.vendor.module.aclink.widget.otptextview

/**
 * Callbacks from the one-time-code input view.
 */
interface OTPListener {
    /**
     * This method will be called when user has entered the otp.
     *
     * @param otp entered otp
     */
    fun onOTPComplete(otp: String)

    /**
     * This method will be called when user will touch the otp view.
     */
    fun onInteractionListener()
}
