/*
 * Loads images into PhotoViewCompat views from a memory cache, a disk cache file or the network,
 * and reference-counts displayed bitmaps so they can be recycled. displayImage serves a cached
 * bitmap at once. Otherwise queuePhoto records one PhotoToLoad per view and submits a PhotosLoader
 * to a five-thread pool; the loader decodes or downloads, stores the bitmap in memory and posts a
 * BitmapDisplayer to the UI thread. Each shown bitmap is wrapped in MyBitmapDrawable, which adds a
 * reference; destroyImage or finalization removes it and recycles at zero. setCurrentIndex limits
 * download progress updates to the current page, and clearCache shuts the pool down and cancels
 * pending loads.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.imageviewer.PhotoViewCompat;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.ImageUtils.Limit;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载器
 */
public class ImageLoader {

    // 内存图片缓存
    private Map<String, Bitmap> mCacheMap = Collections
            .synchronizedMap(new HashMap<String, Bitmap>());

    /**
     * Pending loads keyed by the view's toString, one per view. Entries are removed only in
     * destroyImage and clearCache.
     */
    private HashMap<String, PhotoToLoad> mPhotoToLoadMap = new HashMap<String, ImageLoader.PhotoToLoad>();

    private Activity mActivity;

    private int mDefaultImage;

    private ExecutorService mExecutorService;

    //记录图片当前的引用计数,key是bitmap的hashcode
    private SparseIntArray mQuote = new SparseIntArray();

    //保存当前的页码，在下载图片的时候，要判断是否要更新页面的view。
    private int mCurrentIndex = -1;

    //当要显示图片的尺寸超过MaxImageSize的时候，显示缩略图
    private int mMaxImageSize;

    public ImageLoader(Activity activity, int maxImageSize) {
        this.mActivity = activity;
        // The pool has five threads, so at most five images decode or download at once; further
        // tasks wait in the executor's queue.
        mExecutorService = Executors.newFixedThreadPool(5);
        mDefaultImage = R.drawable.bg_transparent_grey;
        this.mMaxImageSize = maxImageSize;
    }

    public void setCurrentIndex(int page){
        this.mCurrentIndex = page;
    }

    /**
     * 显示图片
     * @param url
     * @param imageView
     */
    public void displayImage(String url, PhotoViewCompat imageView, int index){
        // A null view is ignored. A null url shows the grey placeholder with the progress marked
        // complete.
        if(imageView == null){
            return;
        }

        if(url == null){
            imageView.setProgress(100, 100);
            imageView.setImageResource(R.drawable.bg_transparent_grey);
            return;
        }

        Bitmap bitmap = mCacheMap.get(url);
        if(bitmap != null){
            setBitmap2ImageView(imageView, url, bitmap);
        }else{
            queuePhoto(url, imageView, index);
        }
    }

    public Bitmap getCacheBitmap(String fileUri){
        return mCacheMap.get(fileUri);
    }

    /**
     * Counts are keyed by the bitmap's hashCode. Two drawables wrapping one bitmap leave a count
     * of 2.
     */
    private void quote(Bitmap bitmap){
        int count = mQuote.get(bitmap.hashCode(), 0);
        count++;
        mQuote.put(bitmap.hashCode(), count);
    }

    /**
     * Returns true when the bitmap may be recycled. From a count of 2 it stores 1 and returns
     * false. From 1 it deletes the key and returns true. An absent or zero count also returns
     * true.
     */
    private boolean cancelQuote(Bitmap bitmap){
        int count = mQuote.get(bitmap.hashCode(), 0);
        if(count > 0){
            count--;
            if(count == 0){
                mQuote.delete(bitmap.hashCode());
                return true;
            }else{
                mQuote.put(bitmap.hashCode(), count);
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * The url is removed from the memory cache before recycling, so displayImage cannot hand the
     * recycled bitmap out again.
     */
    public void recycleBitmapIfNeed(String url, Bitmap bitmap){
        if(cancelQuote(bitmap)){
            mCacheMap.remove(url);
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
    }

    /**
     * The isQuote flag makes each drawable give up its reference at most once, whichever of unused
     * or finalize runs first.
     */
    private class MyBitmapDrawable extends BitmapDrawable {

        private String url;
        private boolean isQuote;

        public MyBitmapDrawable(Resources res, String url, Bitmap bitmap) {
            super(res, bitmap);
            this.url = url;
            this.isQuote = true;
            quote(bitmap);
        }

        @Override
        protected void finalize() throws Throwable {
            if(this.isQuote){
                this.isQuote = false;
                recycleBitmapIfNeed(url, getBitmap());
            }
            super.finalize();
        }

        public void unused() {
            if(this.isQuote){
                this.isQuote = false;
                recycleBitmapIfNeed(url, getBitmap());
            }
        }
    }

    /**
     * 设置图片
     * @param imageView
     * @param bitmap
     */
    private void setBitmap2ImageView(PhotoViewCompat imageView, String url, Bitmap bitmap){
        imageView.setProgress(100, 100);
        imageView.setImageDrawable(new MyBitmapDrawable(mActivity.getResources(), url, bitmap));
    }

    /**
     * 对网络图片加入队列以等待线程执行下载
     * @param url
     * @param imageView
     */
    private void queuePhoto(String url, PhotoViewCompat imageView, int index) {
        // The key is per view, not per url, so a second request for a view that is still pending
        // is dropped even if the url differs.
        String key = imageView.toString();
        if(mPhotoToLoadMap.containsKey(key)){
            // 该控件在等待队列中,则直接返回
            return;
        }

        PhotoToLoad photoToLoad = new PhotoToLoad(url, imageView);
        photoToLoad.index = index;
        mPhotoToLoadMap.put(key, photoToLoad);
        mExecutorService.submit(new PhotosLoader(photoToLoad));
    }

    /**
     * 获取图片
     * @param photoToLoad
     * @return
     */
    private Bitmap getBitmap(PhotoToLoad photoToLoad) throws Exception {
        // 从本地文件中获取图片
        File cacheFile = FileManager.getCachePicFile(mActivity, photoToLoad.url);
        // With no cache file, nothing is downloaded. The null result reaches BitmapDisplayer,
        // which shows the loading image.
        if(cacheFile == null){
            return null;
        }

        Bitmap bitmap = null;
        // 文件不存在，则从服务器下载图片并且写入到缓存中
        if(cacheFile.exists()){
            // A non-zero mMaxImageSize decodes a thumbnail limited to that size; zero decodes the
            // file at full size.
            if(mMaxImageSize != 0){
                bitmap = ImageUtils.decodeThumbnail(cacheFile.getAbsolutePath(), mMaxImageSize, Limit.MAX_SIZE);
            }else{
                bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
            }
        }

        // A missing cache file, or one that fails to decode, falls through to a fresh download
        // that overwrites it.
        if(bitmap != null){
            return bitmap;
        }

        bitmap = loadNetIamge(cacheFile, photoToLoad);
        return bitmap;
    }

    private Bitmap loadNetIamge(File cacheFile, PhotoToLoad photoToLoad) throws Exception{
        URL imageUrl = new URL(photoToLoad.url);
        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.setReadTimeout(10 * 1000);
        conn.setInstanceFollowRedirects(true);

        InputStream is = null;
        // For status 400 or above the error body is read instead, and it is written to the cache
        // file the same way.
        if(conn.getResponseCode() >= 400){
            is = conn.getErrorStream();
        }else{
            is = conn.getInputStream();
        }

        FileOutputStream fos = new FileOutputStream(cacheFile);

        // getContentLength returns -1 when the server sends no length, so the progress total is
        // then unknown.
        int contentLength = conn.getContentLength();
        try{
            byte[] buffer = new byte[1024];
            int total = 0;
            int len = -1;
            while((len = is.read(buffer, 0 ,buffer.length)) != -1){
                total += len;
                fos.write(buffer, 0, len);

                // 通知页面更新进度条
                if(photoToLoad.index == mCurrentIndex){
                    photoToLoad.imageView.setProgress(total, contentLength);
                }
            }
        }catch(Exception e){
            // 读取出错时停止下载
            Utils.close(fos);
            Utils.close(is);
            // The partial file is deleted so a later getBitmap does not decode a truncated
            // download. The exception is rethrown to PhotosLoader.
            cacheFile.delete();
            throw e;
        }

        fos.close();
        is.close();

        // A load cancelled during download keeps the finished file on disk but skips decoding.
        if(photoToLoad.isCancel){
            return null;
        }

        //mMaxImageSize不为0时按缩略图解码，避免大图导致OOM
        Bitmap b = null;
        if(mMaxImageSize != 0){
            b = ImageUtils.decodeThumbnail(cacheFile.getAbsolutePath(), mMaxImageSize, Limit.MAX_SIZE);
        }else{
            b = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        }
        return b;
    }


    /**
     * 运行在UI线程中的图片显示器
     */
    class BitmapDisplayer implements Runnable {

        Bitmap bitmap;
        PhotoToLoad photoToLoad;

        public BitmapDisplayer(Bitmap bitmap, PhotoToLoad photoToLoad) {
            this.bitmap = bitmap;
            this.photoToLoad = photoToLoad;
        }

        public void run() {
            // Runs on the UI thread. A null bitmap shows the loading image with progress marked
            // complete.
            if(photoToLoad.isCancel){
                return;
            }

            if(bitmap != null){
                setBitmap2ImageView(photoToLoad.imageView, photoToLoad.url, bitmap);
            }else{
                photoToLoad.imageView.setProgress(100, 100);
                photoToLoad.imageView.setImageResource(R.drawable.img_ecard_loading);
            }
        }
    }

    /**
     * 负责从本地或者网络加载图片的线程
     */
    class PhotosLoader implements Runnable {
        PhotoToLoad photoToLoad;

        PhotosLoader(PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            // Cancellation is checked here, again after loading, and again in BitmapDisplayer, so
            // a cancelled view is never updated.
            if(photoToLoad.isCancel){
                return;
            }

            //显示进度条
            showLoading(photoToLoad);

            Bitmap bmp = null;
            try {
                // Any url starting with "http", including https, goes through the disk cache and
                // network. Anything else is decoded as a local file path.
                if(photoToLoad.url.startsWith("http")){
                    bmp = getBitmap(photoToLoad);
                }else{
                    bmp = ImageUtils.decodeThumbnail(photoToLoad.url, mMaxImageSize, Limit.MAX_SIZE);
                }
            } catch (Exception e) {
                // Execution continues after an error: bmp stays null, so a BitmapDisplayer is
                // still posted after the error placeholder and runs later on the UI thread.
                e.printStackTrace();
                showLoadError(photoToLoad);
            } catch (OutOfMemoryError error){
                error.printStackTrace();
                showLoadError(photoToLoad);
            }

            if (bmp != null) {
                // The bitmap is cached even if the load was cancelled meanwhile, so a later
                // displayImage for the url reuses it.
                mCacheMap.put(photoToLoad.url, bmp);
            }

            if(photoToLoad.isCancel){
                return;
            }

            BitmapDisplayer displayerBitmap = new BitmapDisplayer(bmp, photoToLoad);
            mActivity.runOnUiThread(displayerBitmap);
        }
    }

    //加载失败显示默认图
    private void showLoadError(final PhotoToLoad photoToLoad){
        // Skips posting UI work once the activity is finishing.
        if(mActivity.isFinishing()){
            return;
        }
        mActivity.runOnUiThread(() -> {
            photoToLoad.imageView.setProgress(100, 100);
            photoToLoad.imageView.setImageResource(mDefaultImage);
        });

    }

    //显示进度条
    public void showLoading(final PhotoToLoad photoToLoad){
        if(mActivity.isFinishing()){
            return;
        }
        mActivity.runOnUiThread(() -> photoToLoad.imageView.setLoading(true));
    }

    /**
     * 清除缓冲
     */
    public void clearCache() {
        // Tasks already running keep going; the isCancel flags set below make them stop before
        // touching their views.
        mExecutorService.shutdown(); // 该方法执行之后,不能再接收新的任务,并不影响正在执行的任务

        //设置所有未执行的线程为取消状态
        for(PhotoToLoad photoToLoad : mPhotoToLoadMap.values()){
            photoToLoad.isCancel = true;
        }

        //清空所有图片的引用计数，并回收mCacheMap中的图片
        mQuote.clear();
        mPhotoToLoadMap.clear();

        // Counts were cleared above, so every cached bitmap is recycled whether or not a drawable
        // still wraps it.
        for(Bitmap bitmap : mCacheMap.values()){
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }

        mCacheMap.clear();
    }

    /**
     * 保存下载任务的信息对象
     */
    private class PhotoToLoad {

        public String url;

        public PhotoViewCompat imageView;

        private boolean isCancel;

        //表示该控件位于第几页
        public int index;

        public PhotoToLoad(String u, PhotoViewCompat iv) {
            url = u;
            imageView = iv;
        }
    }

    public void destroyImage(ImageView imageView) {
        Drawable d = imageView.getDrawable();
        // The placeholder is set before the reference is released, so the view stops drawing the
        // bitmap before it may be recycled.
        imageView.setImageResource(mDefaultImage);
        if (d instanceof MyBitmapDrawable) {
            MyBitmapDrawable mDrawable = (ImageLoader.MyBitmapDrawable) d;
            mDrawable.unused();
        }

        // Cancels the pending load for this view and removes its entry, so a later displayImage
        // can queue the view again.
        if(mPhotoToLoadMap.containsKey(imageView.toString())){
            //设置该控件已经取消下载，任务执行时会判断这个参数，不去下载该图片
            mPhotoToLoadMap.remove(imageView.toString()).isCancel = true;
        }
    }

    //保存图片，展示图且缓存了，就直接复制，否则就从 URL 拿数据，下载和保存
    public void saveOut(String sURL, String desSrc) {
        // Copies the image to desSrc from the disk cache file if it exists, otherwise from the
        // network, or from a local path. The destination is opened first, so a failure can leave
        // it empty or partial. Errors are only printed, and the finally block always closes both
        // streams and any connection.
        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection http = null;
        try {
            fos = new FileOutputStream(desSrc);
            if (sURL.startsWith("http")) {
                File cacheFile = FileManager.getCachePicFile(mActivity, sURL);
                if(cacheFile != null && cacheFile.exists()){
                    is = new FileInputStream(cacheFile);
                }else{
                    URL imageUrl = new URL(sURL);
                    http = (HttpURLConnection) imageUrl.openConnection();
                    http.setConnectTimeout(10 * 1000);
                    http.setReadTimeout(10 * 1000);
                    http.setInstanceFollowRedirects(true);
                    is = http.getInputStream();
                }
            } else {
                is = new FileInputStream(new File(sURL));
            }

            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utils.close(fos);
            Utils.close(is);
            if(http != null){
                http.disconnect();
            }
        }
    }
}
