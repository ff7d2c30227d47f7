/*
 * Resolves the app's working folders and files through FileUtils and the inherited path constants,
 * and clears them. createRootFile prepares the top-level folders on mounted external storage and
 * removes two older folder layouts. ClearCache wipes the app folders, the internal files and both
 * cache directories, and resets the stored disclaimer acceptance. clearAppCache and
 * clearCacheFolder handle the internal part and spare the mmkv folder. The remaining methods map a
 * name or purpose to a File under a constant path.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.taltevo.android.browser.BrowserPerferences;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.FileConstants;
import com.taltevo.android.utils.FileUtils;

import java.io.File;

/**
 * 文件管理
 * 
 */
public class FileManager implements FileConstants {

	private static final String TAG = FileManager.class.getSimpleName();
    /**
     * 创建根目录
     * 
     */
    public static void createRootFile() {

    	// Nothing is created or deleted when external storage is not mounted.
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File root = Environment.getExternalStorageDirectory();
        	FileUtils.mkdirs(root, PATH_ROOT);
        	FileUtils.mkdirs(root, PATH_FILES);
        	File deleteFile;
        	//删除旧版本的目录
        	deleteFile = new File(root, OLD_PATH_WEB_FILE);
        	FileUtils.delFiles(deleteFile);
			deleteFile = new File(root, OLD_PATH_RESOURCES);
			FileUtils.delFiles(deleteFile);
		}
    }

    public static File getAvatarFile(final Context context, final String name) {
    	File dir = FileUtils.getDir(context, PATH_AVATAR);
    	return new File(dir, name);
    }
    
    public static File getCachePicFile(final Context context, final String url) {
    	// The file name is the URL's String.hashCode written in decimal, which may be negative,
    	// for example a name like -1523434. URLs with equal hashes map to the same file.
    	int code = url.hashCode();
    	String hash = String.valueOf(code);
    	return new File(FileUtils.getDir(context, PATH_CACHE_PICTURE), hash);
    }
    
    /**
     * 获取临时文件
     * 
     * @param context
     */
    public static File getTempFile(final Context context, final String fileName) {
    	File dir = getTempFileDir(context);
    	return new File(dir, fileName);
    }

	public static File getTempFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_TEMP_FILE);
	}

	public static File getCrashFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_CRASH_FILE);
	}
	
	public static File getVoiceFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_VOICE_FILE);
	}

	public static File getFilesDir(final Context context) {
		return FileUtils.getDir(context, PATH_FILES);
	}

	public static File getDeveloperFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_DEVELOPER_FILE);
	}

	public static File getWebFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_WEB_FILE);
	}

	public static File getResourceFile(final Context context, final String fileName) {
		File dir = getResourceFileDir(context);
		return new File(dir, fileName);
	}

	public static File getResourceFileDir(final Context context) {
		return FileUtils.getDir(context, PATH_RESOURCES);
	}

	public static String getLogFolder(final Context context) {
		return FileUtils.getDir(context, PATH_LOG).getAbsolutePath();
	}

	/**
	 * Deletes every entry of the internal files directory except a directory named mmkv, then
	 * clears the internal cache directory and, on API 8 and up, the external one.
	 */
	private static void clearAppCache(Context context) {
		File file = context.getFilesDir();
		if (file != null) {
			File files[] = file.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isDirectory() && f.getName().equals("mmkv")) {
						continue ;
					}
					FileUtils.delFiles(f);
				}
			}
		}

		// Using the current time as the cutoff removes every entry last modified before this call.
		clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());

		if(isMethodsCompat(Build.VERSION_CODES.FROYO)){
			clearCacheFolder(context.getExternalCacheDir(),System.currentTimeMillis());
		}
	}

	/**
	 * Works depth-first: a subdirectory is emptied before its own delete is tried, since
	 * File.delete only removes empty directories. Returns the number of deleted entries, and a
	 * null listing or any other error ends the walk and returns the count so far.
	 */
	private static int clearCacheFolder(File dir, long currentTimes) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, currentTimes);
					}
					if (child.lastModified() < currentTimes) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	/**
	 * 判断SDK版本
	 * @param VersionCode
	 * @return
     */
	private static boolean isMethodsCompat(int VersionCode) {
		int currentVersion = Build.VERSION.SDK_INT;
		return currentVersion >= VersionCode;
	}

	/**
	 * Builds a JPEG path under the external picture cache folder, made unique per millisecond. It
	 * creates the parent folders but not the file itself.
	 */
	public static String createImagePath(Context context) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/"
				+ PATH_CACHE_PICTURE
				+ "picture_"
				+ System.currentTimeMillis() + ".jpg";
		File file = new File(path);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		}
		ELog.i(TAG, "createImagePath() -- picture path = " + path);
		return path;
	}

	/**
	 * 缓存管理
	 *
	 * @return
	 */
	public static boolean ClearCache(Context context) {
		// Any exception returns false, and the steps that ran before it have already taken effect.
		try {
			FileUtils.clearChildFile(PATH_AVATAR);
			FileUtils.clearChildFile(PATH_TEMP_FILE);
			FileUtils.clearChildFile(PATH_CACHE_PICTURE);
			FileUtils.clearChildFile(PATH_CRASH_FILE);
			FileUtils.clearChildFile(PATH_VOICE_FILE);
			FileUtils.clearChildFile(PATH_DEVELOPER_FILE);
			FileUtils.clearChildFile(PATH_RESOURCES);
			FileUtils.clearChildFile(PATH_FILES);
			FileManager.clearAppCache(context);
			FileUtils.delFiles(context.getExternalCacheDir());

			//同时清除用户是否同意协议的标识
			LocalPreferences.saveString(context,BrowserPerferences.KEY_DISCLAIMER_ACCEPTED,"");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
