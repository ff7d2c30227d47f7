/*
 * Static helpers for an offline web cache: download a file over HTTP into a cache folder, unpack a
 * zip into a folder, remove the top-level folders that zip produced, map a scheme URL to a local
 * path, and open a cached file as a stream. The methods hold no state. deleteCache reads the zip
 * again to learn which folders to remove, so the zip must still exist when it is called.
 */
package com.taltevo.android.browser.cache;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebOfflineCache {

	private static final String TAG = WebOfflineCache.class.getSimpleName();


	public static boolean download(String cacheDir, String url) {
		ELog.d(TAG, "download, url = " + url);
		if( Utils.isNullString(url) ) {
			return false;
		}
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);
			httpGet.setHeader("User-agent", StaticUtils.getUserAgent());
			HttpResponse httpResp = httpClient.execute(httpGet);
			// Only status 200 counts as success; any other code, including other 2xx codes,
			// returns false.
			if ( 200 != httpResp.getStatusLine().getStatusCode() ) {
				ELog.i(TAG, "downloadFile "+url+" *** 失败");
				return false;
			}
			InputStream inputStream = httpResp.getEntity().getContent();
			File file = new File(cacheDir, url.substring(url.lastIndexOf("/")));
			ELog.d(TAG, "downloadFile "+url+" *** "+file.getAbsolutePath());
			boolean result = Utiles.writeToFile(file, inputStream);
			ELog.i(TAG, "downloadFile "+url+" *** "+(result ? "成功" : "失败"));
			inputStream.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	
	
	public static boolean unZip(File file, String todir) {
		if( file == null || !file.exists() || file.isDirectory() ) {
			return false;
		}
    	ELog.d(TAG, "unZip, file = "+file.getAbsolutePath()+", to "+todir); 
    	try {
            ZipUtil.unZipFolder(file.getAbsolutePath(), todir);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return false;
	}


	public static void deleteCache(File file, String rootCacheDir) {
    	ELog.d(TAG, "deleteCache, cachePath = "+rootCacheDir);

		if( file == null || !file.exists() || file.isDirectory() ) {
			return;
		}

		if ( !Utils.isNullString(rootCacheDir) ) {
			try {
				// Folder names come from the archive's entries, so only folders this zip created
				// are removed. The zip file itself is left in place.
				List<String> rootZipFolderNameList = ZipUtil.getFileRootFolderName(file.getAbsolutePath());
				if (rootZipFolderNameList != null && rootZipFolderNameList.size() > 0) {
					for (String rootZipFolderName : rootZipFolderNameList) {
						if (!Utils.isNullString(rootZipFolderName)) {
							// A separator is inserted only when neither side has one, so "/cache"
							// and "www" give "/cache/www".
							File cleanFile = new File(rootCacheDir + (rootZipFolderName.startsWith(File.separator) || rootCacheDir.endsWith(File.separator) ? "" : File.separator) + rootZipFolderName);
							FileUtils.delFiles(cleanFile);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }


	public static String fromLocalId(Context context, String schemeUrl) {
		// The trailing separator keeps the replaced prefix a well-formed directory path.
		return scheme2localDir(schemeUrl, FileManager.getResourceFileDir(context).getAbsolutePath() + File.separator);
	}

	public static String scheme2localDir(String schemeUrl, String rootDir) {
		if (Utils.isNullString(schemeUrl)) {
			return null;
		}
		Uri uri = Uri.parse(schemeUrl);
		return schemeUrl.replace(uri.getScheme() + "://" + uri.getHost() + "/", rootDir);
	}


	/**
	 * Returns null for an empty path, a missing file or a directory; the caller must close the
	 * stream.
	 */
	public static InputStream loadInputStream(String cachePath) {
		if (!Utils.isNullString(cachePath)) {
			File file = new File(cachePath);
			if (file.exists() && file.isFile()) {
				try {
					return new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}


}
