/*
 * Loads images with Glide through one shared instance created lazily with double-checked locking.
 * The loadImage overloads send a URL, file, resource id, drawable or bitmap into a caller's
 * ImageViewTarget with the caller's options and listener. cache and getDrawable load a URL string
 * with the application context, pick disk-cache options through isNetworkUrl, and report the
 * outcome through OnLoadImageListener. cache only warms Glide's caches, while getDrawable also
 * blocks until the drawable is ready and returns it.
 */
package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.core.app.ModuleApplication;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ZlImageLoader {
    /**
     * Volatile so that a thread passing the unlocked null check in get() sees a fully built
     * instance.
     */
    private static volatile ZlImageLoader zlImageLoader;

    /**
     * The first null check skips locking once the instance exists, and the second, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static ZlImageLoader get() {
        if (zlImageLoader == null){
            synchronized (ZlImageLoader.class){
                if (zlImageLoader == null){
                    zlImageLoader = new ZlImageLoader();
                }
            }
        }
        return zlImageLoader;
    }

    private ZlImageLoader(){
    }

    /**
     * A null or empty url returns at once, so no request starts and the listener is never called;
     * otherwise the string is wrapped in GlideIgnoreParametersUrl before loading.
     */
    public void loadImage(Context context, ImageViewTarget<Drawable> target, RequestOptions requestOptions, String url, RequestListener<Drawable> listener){
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Glide.with(context)
                .load(new GlideIgnoreParametersUrl(context,url))
                .apply(requestOptions)
                .addListener(listener)
                .into(target);
    }
    /**
     * This overload and the resource id, drawable and bitmap ones below run the same chain with
     * the model passed straight to Glide and no empty-input check.
     */
    public void loadImage(Context context, ImageViewTarget<Drawable> target, RequestOptions requestOptions, File file, RequestListener<Drawable> listener){

        Glide.with(context)
                .load(file)
                .apply(requestOptions)
                .addListener(listener)
                .into(target);
        
    }
    public void loadImage(Context context, ImageViewTarget<Drawable> target, RequestOptions requestOptions, int resource, RequestListener<Drawable> listener){

        Glide.with(context)
                .load(resource)
                .apply(requestOptions)
                .addListener(listener)
                .into(target);
    }

    public void loadImage(Context context, ImageViewTarget<Drawable> target, RequestOptions requestOptions, Drawable drawable, RequestListener<Drawable> listener){
        Glide.with(context)
                .load(drawable)
                .apply(requestOptions)
                .addListener(listener)
                .into(target);
    }

    public void loadImage(Context context, ImageViewTarget<Drawable> target, RequestOptions requestOptions, Bitmap bitmap, RequestListener<Drawable> listener){

        Glide.with(context)
                .load(bitmap)
                .apply(requestOptions)
                .addListener(listener)
                .into(target);

    }

    /**
     * Callbacks from cache and getDrawable, which pass the requested url string as both url and
     * model.
     */
    public interface OnLoadImageListener{
        void onLoadSuccess(String url, String model, DataSource dataSource, Drawable drawable);
        void onLoadFailed(String url, String model, GlideException e);
    }

    /**
     * Starts a load into Glide's caches with no view attached; it returns at once and the outcome
     * arrives only through onLoadImageListener, which may be null.
     */
    public void cache(final String url, final OnLoadImageListener onLoadImageListener){
        Glide.with(ModuleApplication.getContext())
                .load(new GlideIgnoreParametersUrl(ModuleApplication.getContext(), url))
                .apply(isNetworkUrl(url)?getRequestUrlOptions():getRequestLocalOptions())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (e!=null){
                            Log.d(ZlImageLoader.class.getSimpleName(), "cache onLoadFailed isFirstResource = " + isFirstResource + "  GlideException = " + e.getMessage());
                        }else{
                            Log.d(ZlImageLoader.class.getSimpleName(), "cache onLoadFailed isFirstResource = " + isFirstResource);
                        }
                        if (onLoadImageListener!=null){
                            onLoadImageListener.onLoadFailed(url, url, e);
                        }
                        // Returning false leaves Glide to hand the result to its target as usual;
                        // the listener here only logs and forwards.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(ZlImageLoader.class.getSimpleName(), "cache onResourceReady isFirstResource = " + isFirstResource +" dataSource = "+ dataSource.ordinal());
                        if (onLoadImageListener!=null){
                            onLoadImageListener.onLoadSuccess(url, url, dataSource, resource);
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Same request setup as cache, but submitted as a future so the caller gets the drawable back
     * as well as the listener callbacks.
     */
    public Drawable getDrawable(final String url, final OnLoadImageListener onLoadImageListener){
        FutureTarget<Drawable> futureTarget = Glide.with(ModuleApplication.getContext())
                .load(new GlideIgnoreParametersUrl(ModuleApplication.getContext(), url))
                .apply(isNetworkUrl(url)?getRequestUrlOptions():getRequestLocalOptions())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (e!=null){
                            Log.d(ZlImageLoader.class.getSimpleName(), "cache onLoadFailed isFirstResource = " + isFirstResource + "  GlideException = " + e.getMessage());
                        }else{
                            Log.d(ZlImageLoader.class.getSimpleName(), "cache onLoadFailed isFirstResource = " + isFirstResource);
                        }
                        if (onLoadImageListener!=null){
                            onLoadImageListener.onLoadFailed(url, url, e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(ZlImageLoader.class.getSimpleName(), "cache onResourceReady isFirstResource = " + isFirstResource +" dataSource = "+ dataSource.ordinal());
                        if (onLoadImageListener!=null){
                            onLoadImageListener.onLoadSuccess(url, url, dataSource, resource);
                        }
                        return false;
                    }
                }).submit();
        try {
            // Blocks the calling thread until the load finishes or fails.
            return futureTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached when the load failed or the wait was interrupted; on failure the listener's
        // onLoadFailed has already been called.
        return null;
    }

    /**
     * For http and https URLs: keeps the memory cache, stores the original downloaded data on
     * disk, and loads at original size with no animation or transformation.
     */
    public RequestOptions getRequestUrlOptions(){
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .dontTransform()
                .override(Target.SIZE_ORIGINAL);
    }

    /**
     * For any other source: the same as the network options, but nothing is written to the disk
     * cache.
     */
    public RequestOptions getRequestLocalOptions(){
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform()
                .override(Target.SIZE_ORIGINAL);
    }

    public static boolean isNetworkUrl(String url){
        return url != null &&
                (url.toLowerCase().startsWith("http://") ||
                        url.toLowerCase().startsWith("https://")
                );
    }
}
