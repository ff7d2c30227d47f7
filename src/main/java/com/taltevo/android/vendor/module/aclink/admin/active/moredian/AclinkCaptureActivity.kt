package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import androidx.activity.viewModels
import com.google.zxing.Result
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.support.qrcode.CaptureActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.MoredianViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.StringRestResponse

/**
 * Scanner of the face-device (Moredian) screens. The first two flags are the scanner's own
 * (scan from album, return the code type). With the third flag set a scanned code goes on to the
 * server: with an activation command ("data", JSON ThirdPartActivingCommand from QRActiveActivity)
 * the device is activated and the success screen opens; without one a dynamic configuration code
 * is fetched and shown (ConfigCodeActivity). Without the third flag it scans like the plain
 * scanner. A failed request shows its message and scanning goes on.
 */
class AclinkCaptureActivity : CaptureActivity() {

    companion object {
        private const val EXTRA_THIRD_PARTY = "third_party"

        @JvmStatic
        @JvmOverloads
        fun actionActivity(context: Context, scanFromAlbum: Boolean, returnCodeType: Boolean, thirdParty: Boolean, data: String? = null) {
            val intent = Intent(context, AclinkCaptureActivity::class.java)
            intent.putExtra(KEY_SCAN_FROM_ALBUM, scanFromAlbum)
            intent.putExtra(KEY_RETURN_CODE_TYPE, returnCodeType)
            intent.putExtra(EXTRA_THIRD_PARTY, thirdParty)
            // A null or empty data makes a scan fetch a configuration code instead of activating.
            intent.putExtra(KEY_DATA, data)
            context.startActivity(intent)
        }
    }

    private val mViewModel by viewModels<MoredianViewModel>()
    /**
     * Allows one request per decoded code. It is cleared only by failed(); a success finishes the
     * screen.
     */
    private var mBusy = false

    override fun handleDecode(rawResult: Result?, barcode: Bitmap?) {
        // Without the third-party flag, decoding is left entirely to the plain scanner.
        if (!intent.getBooleanExtra(EXTRA_THIRD_PARTY, false)) {
            super.handleDecode(rawResult, barcode)
            return
        }
        viewfinderView.disableFlashlight()
        inactivityTimer.onActivity()
        // Empty results and scans taken while a request runs post decode_failed so that the
        // capture loop keeps scanning rather than stopping.
        if (rawResult == null || rawResult.text.isNullOrEmpty() || mBusy) {
            Message.obtain(handler, R.id.decode_failed).sendToTarget()
            return
        }
        playBeepSoundAndVibrate()
        mBusy = true
        val data = intent.getStringExtra(KEY_DATA)
        if (data.isNullOrEmpty()) {
            fetchConfigCode()
        } else {
            // The activation command is parsed only now, after a code has been read.
            activate(GsonHelper.fromJson(data, ThirdPartActivingCommand::class.java))
        }
    }

    private fun activate(cmd: ThirdPartActivingCommand) {
        mViewModel.thirdPartActiving(this, cmd).observe(this) { resource ->
            if (resource.status == Status.SUCCESS && resource.data?.errorCode == 200) {
                QRActiveSuccessActivity.actionActivity(this, cmd.name ?: "")
                finish()
            } else {
                failed(resource.message)
            }
        }
    }

    private fun fetchConfigCode() {
        mViewModel.getDynamicPwd(this, ThirdPartCustomConfigCommand()).observe(this) { resource ->
            val code = (resource.data as? StringRestResponse)?.response
            if (resource.status == Status.SUCCESS && !code.isNullOrEmpty()) {
                ConfigCodeActivity.actionActivity(this, code)
                finish()
            } else {
                failed(resource.message)
            }
        }
    }

    /**
     * mBusy is reset before scanning resumes so the next decoded code is accepted.
     */
    private fun failed(message: String?) {
        mBusy = false
        if (!message.isNullOrEmpty()) {
            ToastManager.showToastShort(this, message)
        }
        Message.obtain(handler, R.id.decode_failed).sendToTarget()
    }
}
