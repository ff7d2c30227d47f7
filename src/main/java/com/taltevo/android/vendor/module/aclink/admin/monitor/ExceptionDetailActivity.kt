/*
 * Shows one exception warning. It parses an exception DTO from a JSON intent extra and fills the
 * type, time, image, camera and owner views. It then asks for the camera's current video through a
 * MonitorHandler. The handler sends completion, error and state callbacks back to private methods
 * that branch on the request id. On completion, the first video's url is stored in the url field,
 * and openVideo later hands that field to UrlHandler. save loads the full-size image as a bitmap
 * through Glide, and savaBitmap writes those bytes to an Img folder in external storage.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.multiimagechooser.Util
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.apache.commons.collections4.CollectionUtils

class ExceptionDetailActivity : BaseFragmentActivity() {
    /**
     * Assigned by loadData during onCreate and read again by save. Any read before onCreate runs
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var dto: AclinkExceptionDTO
    /**
     * Stays null until a video list response carries a non-empty url. openVideo passes whatever
     * value is here when it is called.
     */
    private var url: String? = null

    companion object {
        /**
         * The extra key that actionActivity writes and loadData reads, so the two must use the
         * same constant.
         */
        private const val KEY_JSON = "json"

        @JvmStatic
        fun actionActivity(
            context: Context,
            json: String?
        ) {
            // json is the serialized AclinkExceptionDTO that loadData parses back once the
            // activity is created.
            val intent = Intent(context, ExceptionDetailActivity::class.java)
            intent.putExtra(KEY_JSON, json)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_monitor_exception_detail_activity)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Runs after setContentView because loadData looks up views from that layout.
        loadData()
    }

    /**
     * Callbacks are forwarded to the activity's private handlers, and call hands each request to
     * executeRequest. Cancel, the progress hooks and requestForResult do nothing here.
     */
    private val mHandler: MonitorHandler = object : MonitorHandler(this){
        override fun onComplete(request: RestRequestBase, response: RestResponseBase) {
            onRequestComplete(request, response)
        }

        override fun onError(
            request: RestRequestBase,
            errCode: Int,
            errDesc: String
        ): Boolean {
            // Passes back onRequestError's answer, which is true only for the current-video
            // request id.
            return onRequestError(request, errCode, errDesc)
        }

        override fun onStateChanged(
            request: RestRequestBase,
            state: RestRequestBase.RestState
        ) {
            onRequestStateChanged(request, state)
        }

        override fun call(request: Request<*>) {
            executeRequest(request)
        }


        override fun cancel(request: Request<*>) {

        }

        override fun progressShow() {

        }

        override fun progressHide() {

        }

        override fun requestForResult(
            listener: RequestHandler.OnRequestForResultListener,
            intent: Intent,
            requestCode: Int
        ) {

        }

    }

    private fun loadData() {
        // Rebuilds the DTO from the JSON stored under KEY_JSON by actionActivity.
        dto = GsonHelper.fromJson(
            intent.getStringExtra(KEY_JSON),
            AclinkExceptionDTO::class.java
        )
        // tv_type is shown only when all three hold: the code is non-null, fromCode finds a match,
        // and the description is non-empty. Each other branch hides the view.
        if (null != dto.exceptionType) {
            if (null != ExceptionType.fromCode(dto.exceptionType)) {
                val exceptionType: ExceptionType =
                    ExceptionType.fromCode(dto.exceptionType)
                val description = exceptionType.description
                if (!Utils.isNullString(description)) {
                    findViewById<TextView>(R.id.tv_type).setText(description)
                    findViewById<TextView>(R.id.tv_type).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(R.id.tv_type).setVisibility(View.GONE)
                }
            } else {
                findViewById<TextView>(R.id.tv_type).setVisibility(View.GONE)
            }
        } else {
            findViewById<TextView>(R.id.tv_type).setVisibility(View.GONE)

        }

        // 获取时间
        val date = dto.createTime
        // createTime.time is epoch milliseconds. dateFormat renders it as year-month-day, two
        // spaces, then 24-hour hour:minute. dateFormat is declared below loadData, but it is a
        // property initializer that runs during construction, so it is ready before onCreate calls
        // this.
        val datetime = date.time
        findViewById<TextView>(R.id.tv_create_time).setText(dateFormat.format(datetime))

        // Shows the default background until the image arrives. The image is center-cropped first,
        // then its corners are rounded by 4dp converted to pixels for this screen.
        Glide.with(this)
            .load(dto.imgUrl)
            .placeholder(R.drawable.default_bg)
            .transform(
                CenterCrop(),
                RoundedCorners(DensityUtils.dp2px(this, 4.0f))
            )
            .into(
                findViewById<ImageView>(R.id.img)
            )
        val cameraName: String? = dto.cameraName
        val aclinkName: String? = dto.doorAccessName
        // A camera "A" at door "B" gives "A（B）" with full-width parentheses. If only one name is
        // present, that name is shown alone. If neither is present, the layout's own text stays.
        if (!Utils.isNullString(cameraName) && !Utils.isNullString(aclinkName)) {
            findViewById<TextView>(R.id.tv_camera_info).setText("$cameraName（" + aclinkName + "）")
        } else if (!Utils.isNullString(cameraName)) {
            findViewById<TextView>(R.id.tv_camera_info).setText(
                cameraName
            )
        } else if (!Utils.isNullString(aclinkName)) {
            findViewById<TextView>(R.id.tv_camera_info).setText(
                aclinkName
            )
        }
        // If the owner name is empty, the view keeps the text from the layout.
        if (!Utils.isNullString(dto.ownerName)) {
            findViewById<TextView>(R.id.tv_owner_name).setText(dto.ownerName)
        }

        // The response comes back through mHandler to onRequestComplete, which may set url.
        mHandler.listCurrentVideo("", dto.cameraId, null)
    }

    /**
     * Formats with the China locale and is used only for the creation time.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA)

    /**
     * The View argument is not read. If no url has been stored yet, null is passed.
     */
    fun openVideo(v: View?) {
        UrlHandler.redirect(this, url)
    }

    /**
     * Requests the original width and height, so the saved bitmap is not scaled to any view size.
     * The anonymous target acts only in onResourceReady. Its other callbacks are empty, and
     * getRequest always returns null.
     */
    fun save(v: View?) {
        Glide.with(this).asBitmap().load(dto.imgUrl)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .into(object : Target<Bitmap?> {
                override fun onStart() {}
                override fun onStop() {}
                override fun onDestroy() {}
                override fun onLoadStarted(placeholderDrawable: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The file name is "monitor" plus the current epoch milliseconds, with no
                    // extension, so saves at different moments get different names.
                    val type: String = "monitor" + System.currentTimeMillis();
                    savaBitmap(type, Util.bmpToByteArray(resource, true))
                }

                override fun onLoadCleared(placeholderDrawable: Drawable?) {}
                override fun getSize(cb: SizeReadyCallback) {}
                override fun removeCallback(cb: SizeReadyCallback) {}
                override fun setRequest(request: com.bumptech.glide.request.Request?) {}
                override fun getRequest(): com.bumptech.glide.request.Request? {
                    return null
                }
            })
    }

    /**
     * Writes only when external storage reports MEDIA_MOUNTED and shows a toast otherwise. It
     * creates an Img directory under the external storage root if needed and writes the bytes to
     * Img/imgName. On success it shows the folder path in a toast. An IOException is printed and
     * skips the success toast.
     */
    fun savaBitmap(imgName: String, bytes: ByteArray?) { //保存图片到sd卡
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            var fos: FileOutputStream? = null
            try {
                val sdCard = Environment.getExternalStorageDirectory()
                val path: String = sdCard.canonicalPath + "/Img"
                val dir = File(path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val filePath: String = path + "/" + imgName
                fos = FileOutputStream(filePath)
                fos.write(bytes)
                ToastManager.showToastLong(
                    this,
                    getString(R.string.aclink_photo_path, path)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing in finally runs whether the write succeeded or failed. A failed close is
                // printed too and is not passed on.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            ToastManager.showToastLong(
                this,
                R.string.aclink_check_sdcard_available
            )
        }
    }

    /**
     * The cast to ListCurrentVideoRestResponse relies on this id being used only by the
     * current-video request. Responses with any other id are ignored.
     */
    private fun onRequestComplete(
        request: RestRequestBase,
        response: RestResponseBase
    ) {
        when (request.id) {
            // Only the first video's non-empty url is kept, and a previous url stays if the list
            // is empty.
            Constant.LIST_CURRENT_VIDEO_REQUEST_ID -> {
                val responseObject =
                    (response as ListCurrentVideoRestResponse).response
                if (null != responseObject) {
                    if (CollectionUtils.isNotEmpty(responseObject.videos)) {
                        val dto: AclinkCameraVideoDTO? =
                            responseObject.videos[0]
                        if (null != dto) {
                            if (!Utils.isNullString(dto.url)) {
                                url = dto.url
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for the current-video request id and false for every other id.
     */
    private fun onRequestError(
        request: RestRequestBase,
        errCode: Int,
        errDesc: String
    ): Boolean {
        when (request.id) {
            Constant.LIST_CURRENT_VIDEO_REQUEST_ID -> {
                return true
            }
        }
        return false
    }

    /**
     * State changes are received but nothing is done with them.
     */
    private fun onRequestStateChanged(
        request: RestRequestBase,
        state: RestRequestBase.RestState
    ) {
    }
}
