/*
 * Reads image file paths from the MediaStore external images table, newest taken first, and groups
 * them by the name of their parent folder. It also decodes downsampled bitmaps on a background
 * AsyncTask and encodes bitmaps to byte arrays, either as lossless PNG or as JPEG reduced in
 * quality to meet a byte limit. Instance methods need the Context given to the constructor; the
 * static encoders do not.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.collections4.CollectionUtils;

public class Util {

    Context context;

    public Util(Context _context) {
        context = _context;
    }

    /**
     * 获取全部的相片路径
     */
    public ArrayList<String> listAlldir() {

        // Intent.getData returns the URI passed to the constructor, so the query runs against the
        // external images table.
        Uri originalUri = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).getData();
        ArrayList<String> arrayList = new ArrayList<>();

        // Only the DATA column is requested, which is why the loop reads column 0.
        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            // Newest photos come first, and that order carries into each album's file list.
            cursor = context.getContentResolver().query(originalUri, proj, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " desc ");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnindex = 0;
                    String path = cursor.getString(columnindex);
                    // Each path is passed through File to store its absolute form.
                    File file = new File(path);
                    String str = file.getAbsolutePath();
                    arrayList.add(str);
                }
            }
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * 遍历获得本地图片
     */
    public List<FileTraversal> localImgFileList() {

        // Folder names are deduplicated and sorted by the TreeSet. Each image is then added to the
        // group whose name matches its folder, in query order. Folders that share a last segment
        // merge into one group, for example /a/Camera and /b/Camera. No images gives an empty
        // list.
        ArrayList<FileTraversal> localFile = new ArrayList<>();
        ArrayList<String> imgFile = listAlldir();
        ArrayList<String> sdInfo = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(imgFile)) {
            for (String img : imgFile) {
                String info = getFileInfo(img);
                sdInfo.add(info);
            }
            TreeSet<String> ts = new TreeSet<>(sdInfo);
            String stsString[] = ts.toArray(new String[0]);

            for (String dir : stsString) {
                FileTraversal filelist = new FileTraversal();

                filelist.filename = dir;
                localFile.add(filelist);
            }
            Log.d("aaa", sdInfo.toString() + ",\n" + stsString + ",\n" + localFile.toString());
            for (FileTraversal lf : localFile) {
                for (String img : imgFile) {
                    if (lf.filename.equals(getFileInfo(img))) {
                        lf.filecontent.add(img);
                    }
                }
            }

        }


        return localFile;
    }

    /**
     * 通过输入流压缩bitmap
     */
    public Bitmap getPathBitmap(Uri uri, int w, int h) throws FileNotFoundException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the dimensions. The stream is then consumed, which is why it
        // is reopened for the real decode.
        InputStream input = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            Utils.close(input);
        }
        // The sample size uses the larger ratio, and only when both sides exceed the target.
        // Example: 4000x3000 with w = h = 200 gives xs 20 and ys 15, so inSampleSize is 20, which
        // BitmapFactory applies as a power of two. A 300x150 source decodes at full size.
        int xs = (int) Math.ceil((float) options.outWidth / w);
        int ys = (int) Math.ceil((float) options.outHeight / h);
        if (xs > 1 && ys > 1) {
            if (xs > ys) {
                options.inSampleSize = xs;
            } else {
                options.inSampleSize = ys;
            }
        }
        options.inJustDecodeBounds = false;
        input = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            Utils.close(input);
        }
    }

    /**
     * 获取文件所在目录名
     */
    public String getFileInfo(String path) {
        // Returns the second-to-last path segment. Example: /storage/emulated/0/DCIM/Camera/a.jpg
        // gives Camera. A path with fewer than two segments, or an empty one, gives "".
        if (!TextUtils.isEmpty(path)) {

            String[] dirs = path.split("/");
            if (dirs != null && dirs.length >= 2) {
                return dirs[dirs.length - 2];
            }
        }
        return "";
    }

    /**
     * Only the first path in params is decoded.
     */
    public void imgExcute(ImageView imageView, ImgCallBack callBack, String... params) {

        new LoadBitAsynk(imageView, callBack).execute(params);
    }

    public class LoadBitAsynk extends AsyncTask<String, Integer, Bitmap> {

        ImgCallBack callback;
        ImageView imageView;

        LoadBitAsynk(ImageView imageView, ImgCallBack callback) {
            this.imageView = imageView;
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap bm = null;
            if (params != null && params[0] != null) {
                try {
                    // Turns the path into a content URI with FileProviderUtil and decodes it at
                    // roughly 200x200 or more.
                    bm = getPathBitmap(FileProviderUtil.fromFile(context, new File(params[0])), 200, 200);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return bm;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // If decoding fails, the callback is never called, so callers get no signal about the
            // failure.
            if (bitmap != null) {
                callback.resultImgCall(imageView, bitmap);
            }
        }
    }

    /**
     * 将bitmap转为byte[] 若需要则可回收bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 对bitmap进行压缩
     *
     * @param desSize 压缩之后的大小
     */
    public static byte[] compressImage(Bitmap bitmap, long desSize, boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        for (int quality = 100; output.toByteArray().length > desSize && quality >= 10; quality -= 10) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        if (needRecycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the highest JPEG quality found that fits within maxSize. If the source fits at
     * quality 100 it is returned at that quality; otherwise the quality 0 result is checked first,
     * and then a binary search runs between those bounds.
     */
    public static byte[] compressByQuality(Bitmap bitmapSource, long maxSize, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] result;

        // First we check if the source image fits into the limit using
        // maximum quality.
        bitmapSource.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (output.size() <= maxSize) {
            result = output.toByteArray();
        } else {
            // Now we check if the image with the minimum quality fits into the
            // limit. If not, the minimum quality image is used.
            // This also enables us to do a binary search only on the
            // range (min, max) rather than (0, max).
            output.reset();
            bitmapSource.compress(Bitmap.CompressFormat.JPEG, 0, output);
            if (output.size() >= maxSize) {
                result = output.toByteArray();
            } else {
                // Now we try to find the maximum quality at which the image
                // fits into the limit.
                int max = 100, min = 0, qual = 0;
                // Each pass halves the range [min, max] around qual. For example, the first try is
                // 50; if it is too large, max becomes 49 and the next try is 24.
                for (; min < max; ) {
                    qual = (min + max) / 2;

                    output.reset();
                    bitmapSource.compress(Bitmap.CompressFormat.JPEG, qual, output);

                    final long size = output.size();
                    // An exact hit on maxSize keeps the current output and ends the search early.
                    if (size == maxSize) {
                        break;
                    } else if (size > maxSize) {
                        max = qual - 1;
                    } else {
                        min = qual + 1;
                    }
                }

                // The binary search may end with an image whose quality is too
                // high, so recompress with max in that case.
                if (max == qual - 1) {
                    output.reset();
                    bitmapSource.compress(Bitmap.CompressFormat.JPEG, max, output);
                }

                result = output.toByteArray();
            }
        }

        // The bitmap is recycled only after every compression pass is done with it.
        if (needRecycle && !bitmapSource.isRecycled()) {
            bitmapSource.recycle();
        }

        return result;
    }

}
