/*
 * Shows a loading screen for a downloaded file, decrypts its cached copy on a worker thread, then
 * embeds a preview fragment for the decrypted file. onViewCreated reads the arguments, starts the
 * spinner, derives the encrypted cache path and the output path, and submits this object both as
 * the job and as its listener. run() decrypts on the pool, and onFutureDone hops back to the main
 * thread through mHandler to add the preview. mViewDestroyed and destroyNeedDelFile are written on
 * the main thread and read by the worker, so both sides touch them inside synchronized(this); the
 * decrypted file is deleted when the view is destroyed unless finishActivity asked to keep it.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerOpenListener;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;
import java.io.IOException;

/**
 * 下载完成，已知可以打开的文件
 */
public class FileManagerOpenFileFragment extends BaseFragment implements FutureListener<String>, ThreadPool.Job<String>, FileManagerOpenListener {

    private boolean mDownloadPermission;
    private long mFileId;
    private long mCatalogId;
    private String mFileName;
    private String mFileIconUrl;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;
    private long mFileCreateTime;
    private LinearLayout mLlFileManagerLoading;
    private NetworkImageView mIvFileManagerIcon;
    private ImageView mIvFileManagerLoading;
    private TextView mTvFileManagerHint;
    private ProgressBar mPbFileManagerProgress;
    private FrameLayout mFlFileManagerPreview;
    /**
     * Encrypted source file: the cache directory joined with a key that FileManagerUtil derives
     * from the file URI.
     */
    private String mCachePath;
    /**
     * Decrypted output inside the external cache directory, or null when the file name would
     * resolve outside it, in which case run() does nothing.
     */
    private String mFilePath;
    /**
     * Created in initData on the main thread so that completion callbacks from the pool can be
     * posted back to it.
     */
    private Handler mHandler;
    /**
     * When true, the decrypted file is removed on view destruction, and a decryption that finishes
     * after that removes its own output; finishActivity can switch this off.
     */
    private boolean destroyNeedDelFile = true;
    /**
     * Set once the view is gone, so a decryption still running then removes its own output.
     */
    private boolean mViewDestroyed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_open_file, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset under the same lock run() uses, so a job started for this view does not see the
        // flag left by an earlier view.
        synchronized (this) {
            mViewDestroyed = false;
        }
        parseArgument();
        initViews();
        initListener();
        initData();
        // Restores the default after setup, so each new view deletes its decrypted file unless
        // finishActivity says otherwise.
        destroyNeedDelFile = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If decryption is still writing when this runs, the file may not exist yet; run() then
        // sees mViewDestroyed after decrypting and removes the output itself.
        synchronized (this) {
            mViewDestroyed = true;
            if (destroyNeedDelFile && mFilePath != null) {
                File file = new File(mFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void finishActivity(boolean destroyNeedDelFile) {
        this.destroyNeedDelFile = destroyNeedDelFile;
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void parseArgument() {
        // Missing keys leave the Bundle defaults: false, 0 or null.
        Bundle extra = getArguments();
        if (extra != null) {
            mDownloadPermission = extra.getBoolean("download_permision");
            mFileId = extra.getLong("file_id");
            mCatalogId = extra.getLong("catalog_id");
            mFileName = extra.getString("file_name");
            mFileIconUrl = extra.getString("file_icon_url");
            mFileUrl = extra.getString("file_url");
            mFileUri = extra.getString("file_uri");
            mFileSize = extra.getLong("file_size");
            mFileCreateTime = extra.getLong("file_create_time");
        }
    }

    private void initViews() {
        mLlFileManagerLoading = (LinearLayout) findViewById(R.id.linear_filemanger_loading);
        mIvFileManagerIcon = (NetworkImageView) findViewById(R.id.iv_filemanager_icon);
        mIvFileManagerLoading = (ImageView) findViewById(R.id.iv_filemanager_loading);
        mTvFileManagerHint = (TextView) findViewById(R.id.tv_filemanger_hint);
        mPbFileManagerProgress = (ProgressBar) findViewById(R.id.pb_filemanager_progress);
        mFlFileManagerPreview = (FrameLayout) findViewById(R.id.frame_filemanager_preview);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        mIvFileManagerLoading.startAnimation(animation);
    }

    private void initListener() {
    }

    private void initData() {
        mHandler = new Handler();
        // With no icon URL the placeholder comes from the file name's type; otherwise the generic
        // other-file drawable is passed along with the URL.
        if (Utils.isNullString(mFileIconUrl)) {
            RequestManager.applyPortrait(
                    mIvFileManagerIcon,
                    FileManagerUtil.getAttachmentTypeImageResId(mFileName),
                    mFileIconUrl
            );
        } else {
            RequestManager.applyPortrait(
                    mIvFileManagerIcon,
                    R.drawable.ic_file_other,
                    mFileIconUrl
            );
        }
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH + "/" + FileManagerUtil.getKeyByUri(mFileUri);
        mFilePath = resolvePathInDir(FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH, mFileName);
        // The pool runs run() for this job and then hands its result to onFutureDone on the same
        // object.
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(this, this);
    }

    /**
     * Returns the joined, non-canonical path only when its canonical form lies strictly inside the
     * canonical base directory. Example: base "/cache" with name "../x" resolves to "/x", which
     * lacks the "/cache/" prefix, so the result is null; an empty name resolves to "/cache" itself
     * and is also null. An IOException from canonicalization gives null too.
     */
    private static String resolvePathInDir(String baseDir, String fileName) {
        String path = baseDir + "/" + fileName;
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (target.startsWith(base + File.separator)) {
                return path;
            }
        } catch (IOException e) {
            // ignore
        }
        return null;
    }

    @Override
    public void onFutureDone(final Future<String> future) {
        // The one-second delay runs on mHandler's main thread, so the fragment transaction and
        // view changes happen off the pool. A null or empty result (no output path, failed
        // decryption, or a destroyed view) adds nothing and leaves the loading screen in place.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String filePath = future.get();
                if (!Utils.isNullString(filePath)) {
                    BaseFragment fragment = FileManagerUtil.newInstanceOpenFragment(getContext(), filePath, mFileName, FileManagerOpenFileFragment.this);
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragment != null && fragmentManager != null) {
                        Bundle args = fragment.getArguments();
                        if (args == null) {
                            args = new Bundle();
                        }
                        // This fragment's arguments are copied over the preview's own, so on a key
                        // clash the values from this fragment win.
                        args.putAll(getArguments());
                        fragment.setArguments(args);
                        // The preview frame is made visible only after the preview fragment has
                        // been queued into it.
                        fragmentManager.beginTransaction().add(R.id.frame_filemanager_preview, fragment).show(fragment).commitAllowingStateLoss();
                        mFlFileManagerPreview.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public String run(ThreadPool.JobContext jc) {
        // A null output path means the name fell outside the cache directory, so nothing is
        // decrypted.
        if (mFilePath == null) {
            return null;
        }
        File cache = new File(mCachePath);
        File path = new File(mFilePath);
        // Runs outside the lock so onDestroyView is not held up for the length of the decryption.
        boolean decrypted = XorCryptUtli.decrypt(cache,path);
        synchronized (this) {
            // Checked after decrypting: if the view went away meanwhile, the output just written
            // is removed here, since onDestroyView may have run before the file existed.
            if (mViewDestroyed && destroyNeedDelFile) {
                if (path.exists()) {
                    path.delete();
                }
                return null;
            }
        }
        if (decrypted) {
            return mFilePath;
        }
        return null;
    }

    @Override
    public void failure() {

    }

    @Override
    public void success() {

    }

    @Override
    public void unsupport() {

    }

}
