/*
 * Launches the system camera, the in-app ZlCameraActivity or the ImageChooserActivity album,
 * chosen by the PickerType in the launching intent, and returns the chosen paths as an activity
 * result. buildIntent packs the options into extras, and onCreate reads them back. If a permission
 * is missing, onCreate requests it, and onPermissionGranted later starts the same picker. Both
 * camera modes first create a target file path in mResultPath, which is saved across recreation.
 * onActivityResult turns either that file or the album's Image list into result extras through
 * resultSuccess, and any non-OK result cancels.
 */
package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PicturePickerWithoutCrop extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

	/**
	 * These keys name the result extras: the first path, the full path list and the compress flag.
	 * KEY_RESULT_PATH is also the key under which the pending camera path is saved in the instance
	 * state.
	 */
	public static final String KEY_RESULT_PATH = "result-path";
	public static final String KEY_RESULT_PATHS = "result-paths";
	public static final String KEY_NEED_COMPRESS = "need_compress";
	private static final String KEY_TYPE = "type";
	private static final String KEY_NUM_LIMIT = "num_limit";
	private static final String KEY_SIZE_LIMIT = "size_limit";
	private static final String KEY_CAMERA_FACING = "camera_facing";
	private static final String KEY_HIDE_CAMERA_SWITCH_BUTTON = "hide_camera_switch_button";

	/**
	 * Both camera modes share REQUEST_CODE_CAMERA, so onActivityResult handles them the same way.
	 */
	private static final int REQUEST_CODE_CAMERA = 0;
	private static final int REQUEST_CODE_ALBUM = 1;

	private static final String TAG = PicturePickerWithoutCrop.class.getSimpleName();

	private PickerType mType;
	/**
	 * These defaults apply when the intent lacks the matching extra: one image, no size limit and
	 * the back camera.
	 */
	private int mNumLimit = 1;
	private int mSizeLimit = Integer.MAX_VALUE;
	private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
	private boolean mHideCameraSwitchButton = false;
	/**
	 * This is the file a camera writes to. It is set before the camera launches and then replaced
	 * by the first returned path in resultSuccess.
	 */
	private String mResultPath;

	/**
	 * Only the type is passed, so every other option keeps its field default.
	 */
	public static Intent buildIntent(Activity activity, PickerType type) {
		Intent intent = new Intent(activity, PicturePickerWithoutCrop.class);
		intent.putExtra(KEY_TYPE, type);
		return intent;
	}

	public static Intent buildIntent(Activity activity, PickerType type, int num, int sizeLimit) {
		Intent intent = new Intent(activity, PicturePickerWithoutCrop.class);
		intent.putExtra(KEY_TYPE, type);
		intent.putExtra(KEY_NUM_LIMIT, num);
		intent.putExtra(KEY_SIZE_LIMIT, sizeLimit);
		return intent;
	}

	/**
	 * This is the only overload that carries the camera facing and the hide-switch option. When
	 * param is null, no extras are added.
	 */
	public static Intent buildIntent(Activity activity, Param param) {
		Intent intent = new Intent(activity, PicturePickerWithoutCrop.class);
		if (param != null) {
			intent.putExtra(KEY_TYPE, param.type);
			intent.putExtra(KEY_NUM_LIMIT, param.numLimit);
			intent.putExtra(KEY_SIZE_LIMIT, param.sizeLimit);
			intent.putExtra(KEY_CAMERA_FACING, param.cameraFacing);
			intent.putExtra(KEY_HIDE_CAMERA_SWITCH_BUTTON, param.hideCameraSwitchButton);
		}
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is added, so this call comes
		// ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// After the activity is recreated, a saved path means a camera shot was already pending,
		// so the path is restored and the camera result is awaited in onActivityResult instead of
		// opening a picker again. onActivityResult checks the file exists before returning it.
		if (null != savedInstanceState) {
			String path = savedInstanceState.getString(KEY_RESULT_PATH);
			if (null != path) {
				mResultPath = path;
				return;
			}
		}

		Intent intent = getIntent();
		// The restored path above returns before this line, so mType is never set on it.
		mType = (PickerType) intent.getSerializableExtra(KEY_TYPE);
		if (intent.hasExtra(KEY_NUM_LIMIT)) {
			mNumLimit = intent.getIntExtra(KEY_NUM_LIMIT, 1);
		}

		if (intent.hasExtra(KEY_SIZE_LIMIT)) {
			mSizeLimit = intent.getIntExtra(KEY_SIZE_LIMIT, Integer.MAX_VALUE);
		}

		if (intent.hasExtra(KEY_CAMERA_FACING)) {
			mCameraFacing = intent.getIntExtra(KEY_CAMERA_FACING, Camera.CameraInfo.CAMERA_FACING_BACK);
		}

		if (intent.hasExtra(KEY_HIDE_CAMERA_SWITCH_BUTTON)) {
			mHideCameraSwitchButton = intent.getBooleanExtra(KEY_HIDE_CAMERA_SWITCH_BUTTON, false);
		}

		// Zero or negative counts are clamped, so num 0 still asks the chooser for 1 image; the
		// size limit is not clamped.
		if (mNumLimit < 1) {
			mNumLimit = 1;
		}

		// When the permission is missing, only the request is made here, and the picker is started
		// from onPermissionGranted once access is granted.
		switch (mType) {
			case TYPE_CAMERA:
				if (!PermissionUtils.hasPermissionForCamera(this)) {
					PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA,
							PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
				} else {
					pickFromCamera();
				}
				break;
			case TYPE_ZLCAMERA:
				if (!PermissionUtils.hasPermissionForCamera(this)) {
					PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA,
							PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
				} else {
					pickFromZlCamera();
				}
				break;
			case TYPE_ALBUM:
				if (!PermissionUtils.hasPermissionForStorage(this)) {
					PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE,
							PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
				} else {
					pickFromAlbum();
				}
				break;
			default:
				break;
		}
	}

	private void pickFromCamera() {
		// The path is created first so that the camera app writes the full image there through
		// EXTRA_OUTPUT, passed as the Uri from FileProviderUtil.
		mResultPath = FileManager.createImagePath(this);

		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(this, new File(mResultPath)));
		try {
			startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
			ToastManager.show(this, R.string.no_camera_apps);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pickFromZlCamera() {
		mResultPath = FileManager.createImagePath(this);

		Intent intent = new Intent(this, ZlCameraActivity.class);
		// ZlCameraActivity reads its own key strings; the camera facing reuses the value of
		// KEY_CAMERA_FACING.
		intent.putExtra("output_path", mResultPath);
		intent.putExtra(KEY_CAMERA_FACING, mCameraFacing);
		intent.putExtra("hide_camera_switchbutton", mHideCameraSwitchButton);

		try {
			startActivityForResult(intent, REQUEST_CODE_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pickFromAlbum() {
		Intent intent = new Intent(this, ImageChooserActivity.class);
		intent.putExtra("img_request_num", mNumLimit);
		intent.putExtra("img_size_limit", mSizeLimit);

		try {
			startActivityForResult(intent, REQUEST_CODE_ALBUM);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ELog.e(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

		// Any result other than OK, such as the user backing out, finishes with RESULT_CANCELED
		// for both request codes.
		if (resultCode != Activity.RESULT_OK) {
			resultCancel();
			return;
		}

		switch (requestCode) {
			case REQUEST_CODE_CAMERA:
				// The returned intent is ignored here because the image went to mResultPath; the
				// result counts only if that file exists, and it is always reported with
				// needCompress true.
				if (null != mResultPath && new File(mResultPath).exists()) {
					List<String> paths = new ArrayList<>();
					paths.add(mResultPath);

					resultSuccess(paths, true);
				}
				break;

			case REQUEST_CODE_ALBUM:
				if (null != data) {
					List<Image> images = data.getParcelableArrayListExtra("files");
					if (images != null && images.size() > 0) {
						List<String> paths = new ArrayList<>();
						boolean needCompress = false;
						// Entries that are null or have an empty urlPath are dropped, and
						// needCompress ends up as the flag of the last kept image, so flags true
						// then false give false.
						for (Image image : images) {
							if (image != null && !Utils.isNullString(image.urlPath)) {
								needCompress = image.needCompress;

								paths.add(image.urlPath);
							}
						}

						resultSuccess(paths, needCompress);
					}
				} else {
					resultCancel();
				}
				break;

			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void resultSuccess(List<String> paths, boolean needCompress) {
		// The first path becomes the single result; album paths ["a", "b"] give result-path "a"
		// and result-paths ["a", "b"].
		if (CollectionUtils.isNotEmpty(paths)) {
			if (paths.get(0) != null) {
				mResultPath = paths.get(0);
			}
		}
		Intent intent = new Intent();
		// Called with a list whose first entry is non-null, mResultPath is set here. If both it
		// and paths.get(0) are null, constructing the File throws.
		if(new File(mResultPath).exists()) {
			ELog.e(TAG, "resultSuccess, mResultPath =  " + mResultPath + ", needCompress = " + needCompress);
			// The single path extra is written only when that file exists on disk, while the list
			// is written regardless.
			intent.putExtra(KEY_RESULT_PATH, mResultPath);
		}
		if(paths != null) {
			// The cast holds because both callers pass an ArrayList.
			intent.putStringArrayListExtra(KEY_RESULT_PATHS, (ArrayList<String>) paths);
		}
		intent.putExtra(KEY_NEED_COMPRESS, needCompress);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void resultCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the pending camera path so that a recreated activity waits for the camera result
		// instead of launching a picker again.
		outState.putString(KEY_RESULT_PATH, mResultPath);
	}

	@Override
	public void onPermissionGranted(int requestCode) {
		// The request code picks the source, and mType decides which camera to use; anything other
		// than TYPE_ZLCAMERA falls back to the system camera.
		switch (requestCode) {
			case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
				pickFromAlbum();
				break;
			case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
				if(mType == PickerType.TYPE_ZLCAMERA){
					pickFromZlCamera();
				}else{
					pickFromCamera();
				}
				break;
		}
	}

	@Override
	public void onPermissionDenied(int requestCode) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// When PermissionUtils reports that it handled the request, the super call is skipped.
		if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Option holder for buildIntent(Activity, Param). Fields left unset stay 0, false or null; a
	 * numLimit of 0 becomes 1 in onCreate, while a sizeLimit of 0 is passed on unchanged.
	 */
	public static class Param {
		public int numLimit;
		public int sizeLimit;
		public int cameraFacing;
		public boolean hideCameraSwitchButton;
		public PickerType type;
	}
}
