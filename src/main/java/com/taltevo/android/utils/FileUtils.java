/*
 * Static helpers for file names and sizes, external-storage directories, recursive deletion,
 * copying and appending, icon and MIME lookup, and opening, downloading or picking files.
 * getExtension feeds both getFileImageResourceId and getMimeType, and getMimeType in turn supplies
 * the type for openFile. The directory helpers use a named folder under the external storage root
 * when it is mounted, and the app cache directory otherwise. Most I/O failures are printed and
 * swallowed, so callers learn of them only through return values or not at all.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.sdk.utils.R;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Locale;

public class FileUtils implements FileConstants {

    public static String getFileTitle(Uri fileUri) {
        // fileUri must have a last path segment. For example, "primary:Download/report.pdf" gives
        // end at the last dot, the text after the last "/" becomes "report", and no ":" is left.
        // For "document:1234", the whole segment is used and the part after ":" gives "1234".
        String path = fileUri.getLastPathSegment();
        int end;
        if (path.contains("."))
            end = path.lastIndexOf(".");
        else
            end = path.length();

        path = path.substring(path.lastIndexOf("/") + 1, end);

        if (path.contains(":")) {
            path = path.substring(path.lastIndexOf(":") + 1, path.length());
        }
        return path;
    }

    public static String getFileName(String path) {
        // With no "/", lastIndexOf gives -1, so the whole string is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static String getReadableFileSize(int fileSize) {         //最多保留两位小数

        DecimalFormat df = new DecimalFormat("###.##");
        float temp;
        String sizeDisplay;

        // Thresholds are strictly greater than 1024, so any size up to 1024 bytes is reported as
        // "0KB".
        if (fileSize > 1024) {
            // The integer division truncates to whole KB before the float conversion. For example,
            // 1536 gives 1, shown as "1KB", and 5,242,880 gives 5120 then 5.0, shown as "5MB".
            temp = (float) (fileSize / 1024);
            if (temp > 1024) {
                temp = temp / 1024;
                if (temp > 1024) {
                    temp = temp / 1024;
                    sizeDisplay = "GB";
                } else {
                    sizeDisplay = "MB";
                }
            } else {
                sizeDisplay = "KB";
            }
        } else {
            temp = 0.0f;
            sizeDisplay = "KB";
        }

        return String.valueOf(df.format(temp) + sizeDisplay);
    }

    public static String getReadableFileSize(long fileSize) {         //最多保留两位小数

        DecimalFormat df = new DecimalFormat("###.##");
        float temp;
        String sizeDisplay;

        if (fileSize > 1024) {
            // This is long division, so the value is truncated to whole KB before widening to
            // float, the same as in the int overload.
            temp = fileSize / 1024;
            if (temp > 1024) {
                temp = temp / 1024;
                if (temp > 1024) {
                    temp = temp / 1024;
                    sizeDisplay = "GB";
                } else {
                    sizeDisplay = "MB";
                }
            } else {
                sizeDisplay = "KB";
            }
        } else {
            temp = 0.0f;
            sizeDisplay = "KB";
        }

        return String.valueOf(df.format(temp) + sizeDisplay);
    }

    /**
     * 清除外部存储下指定目录的子文件 （深度遍历）
     *
     */
    public static void clearChildFile(String dirName) {
        // Does nothing unless external storage is mounted. The named directory itself is kept and
        // only its contents are removed.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sampleDir = new File(Environment.getExternalStorageDirectory(), dirName);
            File[] listFile = sampleDir.listFiles();
            // listFiles returns null when the directory is missing or unreadable.
            if(listFile == null)
                return;
            for (File file : listFile) {
                delFiles(file);
            }
        }
    }

    public static void delFiles(File file) {
        // Children are deleted depth-first before their directory, because File.delete fails on a
        // non-empty directory. Results of delete are ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if(files != null){
                for(File f:files){
                    delFiles(f);
                }
            }
        }
        file.delete();
    }

    public static String getPath(String dirName, Context context) {
        // getDir already creates the directory, so the mkdirs here only repeats that attempt.
        File dir = getDir(context, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void mkdirs(File parent, String name){
        File newFile = new File(parent, name);
        if(!newFile.exists()){
            // The mkdirs result is not checked.
            newFile.mkdirs();
        }
    }

    /**
     * 外部存储可用时返回外部存储根目录/{name}，否则返回Context.getCacheDir()
     */
    public static File getDir(Context context, String name) {

        // A null name returns the cache directory directly, without the existence check below.
        if(name == null){
            return context.getCacheDir();
        }
        File appDir = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            appDir = new File(Environment.getExternalStorageDirectory(), name);
        }else{
            appDir = context.getCacheDir();
        }

        // The mkdirs result is not checked, so the returned directory may still not exist.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    public static String getExtension(String uri) {
        if (uri == null) {
            return "";
        }
        Uri uriObject = Uri.parse(uri);
        String filePath = "";
        String Extension = "";
        if (uriObject.getPath() != null) {
            filePath = uriObject.getPath();
        }
        int dot = filePath.lastIndexOf(".");
        if (-1 != dot) {
            Extension = filePath.substring(dot + 1);
        }
        return Extension.toLowerCase(Locale.getDefault());
    }

    public static int getFileImageResourceId(String filePath) {
        if (filePath != null) {
            // Lists are checked in order and the first match wins. A null path, an empty extension
            // or an unlisted extension falls through to file_other.
            String ext = getExtension(filePath);

            if (!Utils.isNullString(ext)) {
                String[] supportImageList = new String[]{"bmp", "jpg", "jpeg", "png", "tiff", "gif", "pcx", "tga", "exif", "fpx", "svg", "psd", "cdr", "pcd", "dxf", "ufo", "eps", "ai", "raw", "wmf"};
                for (int i = 0; i < supportImageList.length; i++) {
                    if (supportImageList[i].equals(ext)) {
                        return R.drawable.file_image;
                    }
                }
                String[] wordList = new String[]{"doc", "docx"};
                for (int i = 0; i < wordList.length; i++) {
                    if (wordList[i].equals(ext)) {
                        return R.drawable.file_word;
                    }
                }

                String[] ppList = new String[]{"xlsx", "xls"};
                for (int i = 0; i < ppList.length; i++) {
                    if (ppList[i].equals(ext)) {
                        return R.drawable.file_excel;
                    }
                }
                String[] pptList = new String[]{"ppt", "pptx"};
                for (int i = 0; i < pptList.length; i++) {
                    if (pptList[i].equals(ext)) {
                        return R.drawable.file_ppt;
                    }
                }

                if (ext.equals("txt")) {
                    return R.drawable.file_txt;
                } else if (ext.equals("rtf")) {
                    return R.drawable.file_rtf;
                } else if (ext.equals("pdf")) {
                    return R.drawable.file_pdf;
                } else if (ext.equals("pages")) {
                    return R.drawable.file_pages;
                } else if (ext.equals("numbers")) {
                    return R.drawable.file_number;
                } else if (ext.equals("key")) {
                    return R.drawable.file_keynote;
                }
                String[] videoList = new String[]{"ppt", "pptx", "mov", "wmv", "asf", "navi", "3gp", "mkv", "f4v", "rmvb", "webm"};
                for (int i = 0; i < videoList.length; i++) {
                    if (videoList[i].equals(ext)) {
                        return R.drawable.file_moive;
                    }
                }

                String[] musicList = new String[]{"mp3", "wma", "wav", "mod", "ra", "cd", "md", "asf", "aac", "vqf", "ape", "mid", "ogg", "m4a", "vqf"};
                for (int i = 0; i < musicList.length; i++) {
                    if (musicList[i].equals(ext)) {
                        return R.drawable.file_music;
                    }
                }
            }
        }
        return R.drawable.file_other;
    }

    public static String getMimeType(String url) {
        if(url == null)
            return "*/*";
        String extension = getExtension(url).trim();
        // 以下扩展名MimeTypeMap无法识别，单独处理
        if (extension.equals("3ga")) return "audio/3gpp";
        if (extension.equals("js") ) return "text/javascript";
        if (extension.equals("woff") ) return "application/x-font-woff";
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    static public void copyFile(File sourceFile, File destFile) {
        FileChannel inputChannel;
        FileChannel outputChannel;
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream creates or truncates the destination. If either stream fails to
            // open, the exception is only printed.
            outputChannel = new FileOutputStream(destFile).getChannel();

            try {
                // The whole source is requested in a single transferTo call starting at position
                // 0.
                inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            } finally {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void addContentToFile(String filepath, String message) {
        BufferedWriter bw = null;
        try {
            //true = append file
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath, true)));
            bw.write(message);
            bw.write("\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null)
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    public static void openFile(Context context, File file) {
        try {
            // A missing file shows a toast instead of starting an activity.
            if (file == null || !file.exists()) {
                ToastManager.showToastShort(context, R.string.file_not_exist);
                return;
            }
            Intent intent = new Intent();
            // The read grant lets the receiving app open the content Uri built by
            // FileProviderUtil.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMimeType(file.getAbsolutePath());
            intent.setDataAndType(FileProviderUtil.fromFile(context, file), type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the type, a toast is shown.
            ToastManager.showToastShort(context, R.string.unable_to_open_file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean downLoadFile(String urlStr, String path) {
        try {
            // Returns false unless external storage is mounted, whatever directory path points to.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File file = new File(path);
                file.getParentFile().mkdirs();
                // mkdirs may fail silently, so existence is checked afterwards.
                if (!file.getParentFile().exists()) {
                    return false;
                }
                file.createNewFile();
                URL url = new URL(urlStr);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                // This is blocking network I/O on the calling thread, so Android requires it to
                // run off the main thread.
                urlConnection.connect();
                InputStream inStream = urlConnection.getInputStream();
                FileOutputStream outStream = new FileOutputStream(file);
                byte temp[] = new byte[1024];
                int i = 0;

                // Copies in 1KB chunks until read returns -1 at the end of the stream. The method
                // returns true only after the full body is written.
                while ((i = inStream.read(temp)) > 0) {
                    outStream.write(temp, 0, i);
                }
                outStream.close();
                inStream.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void pickFiles(Activity context, int requestCode) {
        // Asks any app for one openable file of any type. The result arrives in onActivityResult
        // with requestCode.
        Intent pickFile = new Intent(Intent.ACTION_GET_CONTENT);
        pickFile.setType("*/*");
        pickFile.addCategory(Intent.CATEGORY_OPENABLE);
        context.startActivityForResult(pickFile, requestCode);
    }

    public static void pickFiles(Fragment fragment, int requestCode) {

        Intent pickFile = new Intent(Intent.ACTION_GET_CONTENT);
        pickFile.setType("*/*");
        pickFile.addCategory(Intent.CATEGORY_OPENABLE);
        // Same request, but the result is delivered to the fragment's onActivityResult.
        fragment.startActivityForResult(pickFile, requestCode);
    }
}
