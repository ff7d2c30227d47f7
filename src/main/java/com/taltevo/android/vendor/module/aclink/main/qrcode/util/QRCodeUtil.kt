/*
 * Renders QR codes into an ImageView, either by encoding a text payload into a bitmap or by
 * decoding a Base64 image. Both static helpers clear the image when the input is null or empty.
 * They keep the previous image when decoding yields no bitmap. They catch and log any exception
 * rather than rethrowing it.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.taltevo.android.support.qrcode.Encoder
import timber.log.Timber

class QRCodeUtil {
    companion object {
        /**
         * 展示图片
         *
         * @param qrCode      二维码
         */
        @JvmStatic
        fun displayQRImage(imageView: ImageView, qrCode: String?) {
            try {
                if (!qrCode.isNullOrEmpty()) {
                    // The text is encoded into a new bitmap each call; the numeric and flag
                    // arguments are passed through to Encoder unchanged.
                    val qrCodeBitmap = Encoder.createQRCodeBitmap(qrCode, 400, 10, false, null, 0, false)
                    // 显示二维码
                    if (qrCodeBitmap != null) {
                        imageView.setImageBitmap(qrCodeBitmap)
                    }
                } else {
                    imageView.setImageBitmap(null)
                }
            } catch (e: Exception) {
                Timber.e("displayQrImage..$e")
            }
        }

        /**
         * 展示图片
         *
         * @param qrCode      二维码
         */
        @JvmStatic
        fun displayBase64QRImage(imageView: ImageView, qrCode: String?) {
            try {
                if (!qrCode.isNullOrEmpty()) {
                    // 展示二维码
                    val decodedString = Base64.decode(qrCode, Base64.NO_WRAP)
                    val decodedByte =
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    if (decodedByte != null) {
                        imageView.setImageBitmap(decodedByte)
                    }
                } else {
                    imageView.setImageBitmap(null)
                }
            } catch (e: Exception) {
                Timber.e("displayQrImageBase64..$e")
            }
        }
    }
}
