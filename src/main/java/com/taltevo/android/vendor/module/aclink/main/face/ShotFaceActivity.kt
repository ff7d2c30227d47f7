package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import java.io.File

/**
 * Takes the face photo for face opening with the camera app: shows the shot, lets the user
 * take it again, and on confirm closes with RESULT_OK and the photo's file path under "path".
 */
class ShotFaceActivity : BaseFragmentActivity() {

    companion object {
        private const val REQUEST_CAPTURE = 1
        const val EXTRA_PATH = "path"

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, ShotFaceActivity::class.java))
        }

        @JvmStatic
        fun actionActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ShotFaceActivity::class.java), requestCode)
        }
    }

    private lateinit var mPhoto: File
    private lateinit var mImageView: ImageView
    private lateinit var mConfirm: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed name, so each shot overwrites the last and the returned path is always this file.
        // Internal storage is used when external files are unavailable.
        mPhoto = File(getExternalFilesDir(null) ?: filesDir, "aclink_face.jpg")
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        mImageView = ImageView(this)
        mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(mImageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val reshoot = Button(this)
        reshoot.setText(R.string.aclink_reshoot)
        reshoot.setOnClickListener { capture() }
        root.addView(reshoot)
        mConfirm = Button(this)
        mConfirm.setText(R.string.aclink_shot_face_confirm)
        // Stays disabled until a shot succeeds, so confirm never returns a path before the camera
        // has written it.
        mConfirm.isEnabled = false
        mConfirm.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PATH, mPhoto.absolutePath))
            finish()
        }
        root.addView(mConfirm)
        setContentView(root)
        // Only on first creation. After recreation the camera's result still arrives in
        // onActivityResult, and the camera is not opened a second time.
        if (savedInstanceState == null) capture()
    }

    private fun capture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val uri: Uri = try {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", mPhoto)
        } catch (e: IllegalArgumentException) {
            // getUriForFile throws when the provider does not cover the file; a file URI is used
            // instead.
            Uri.fromFile(mPhoto)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE)
        } else {
            Toast.makeText(this, R.string.aclink_lack_permissions, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The exists() check covers a camera that reports OK without writing the file.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && mPhoto.exists()) {
            mImageView.setImageBitmap(BitmapFactory.decodeFile(mPhoto.absolutePath))
            mConfirm.isEnabled = true
        }
    }
}
