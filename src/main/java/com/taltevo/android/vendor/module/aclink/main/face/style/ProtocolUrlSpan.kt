/*
 * Makes a stretch of text clickable so that a tap hands the stored protocol string to
 * UrlHandler.redirect, and draws that stretch in a fixed theme colour with no underline.
 */
package com.taltevo.android.vendor.module.aclink.main.face.style

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

class ProtocolUrlSpan : ClickableSpan {

    private val context: Context
    private val protocol: String

    constructor(context: Context, protocol: String) {
        this.context = context
        this.protocol = protocol
    }

    override fun onClick(widget: View) {
        // Taps are ignored when Utils.isNullString flags the protocol string.
        if (!Utils.isNullString(protocol)) {
            UrlHandler.redirect(context, protocol)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling runs first so that the colour and underline settings below override it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.sdk_color_114)
        ds.isUnderlineText = false
    }
}
