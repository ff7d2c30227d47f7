package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The page of one file of the library (arguments as FileManagerViewerFragment passes them): its
 * icon, name and size, and what the user may do with it. A file the app can show is downloaded
 * into the encrypted cache and then opened here (FileManagerOpenFileFragment); with the download
 * permission a plain copy can also be saved to the app's download folder.
 */
public abstract class FileManagerFileFragment extends BaseFragment {
    private String mFileName;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;

    private TextView mTvHint;
    private TextView mTvOpen;
    private TextView mTvDownload;
    private ProgressBar mPbProgress;
    /**
     * True while a download runs; taps on open or save are ignored until it ends.
     */
    private boolean mBusy;

    /**
     * Whether the user may keep a copy of the file.
     */
    protected abstract boolean canDownload();

    /**
     * Whether the app can show the file itself.
     */
    protected abstract boolean canOpen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_file, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mFileName = args.getString("file_name");
        mFileUrl = args.getString("file_url");
        mFileUri = args.getString("file_uri");
        mFileSize = args.getLong("file_size");

        ImageView ivIcon = view.findViewById(R.id.iv_filemanager_file_icon);
        TextView tvName = view.findViewById(R.id.tv_filemanager_file_name);
        TextView tvSize = view.findViewById(R.id.tv_filemanager_file_size);
        mTvHint = view.findViewById(R.id.tv_filemanager_file_hint);
        mTvOpen = view.findViewById(R.id.tv_filemanager_file_open);
        mTvDownload = view.findViewById(R.id.tv_filemanager_file_download);
        mPbProgress = view.findViewById(R.id.pb_filemanager_file_progress);

        ivIcon.setImageResource(FileManagerUtil.getAttachmentTypeImageResId(mFileName));
        tvName.setText(mFileName == null ? "" : mFileName);
        // A size of 0 or a missing size shows nothing.
        tvSize.setText(mFileSize > 0 ? Formatter.formatFileSize(getContext(), mFileSize) : "");

        mTvOpen.setVisibility(canOpen() ? View.VISIBLE : View.GONE);
        mTvDownload.setVisibility(canDownload() ? View.VISIBLE : View.GONE);
        // Without open, the hint depends on the download permission; with open but no download, it
        // notes the missing permission; with both, no hint is set.
        if (!canOpen()) {
            mTvHint.setText(canDownload() ? R.string.filemanager_unsupport_download : R.string.filemanager_unsupport_no_permission);
        } else if (!canDownload()) {
            mTvHint.setText(R.string.filemanager_no_download_permission);
        }

        mTvOpen.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                openFile();
            }
        });
        mTvDownload.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                saveCopy();
            }
        });
    }

    private File getCacheFile() {
        // One cache file per URI, named by its key, so a later open finds it without downloading
        // again.
        return new File(FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH, FileManagerUtil.getKeyByUri(mFileUri));
    }

    /**
     * Opens the file from the encrypted cache, downloading it there first when needed.
     */
    private void openFile() {
        // A cached copy opens at once with no network.
        if (getCacheFile().exists()) {
            showOpenFile();
            return;
        }
        download(false);
    }

    private void saveCopy() {
        download(true);
    }

    private void download(boolean plainCopy) {
        // A missing URL shows the failure hint at once; a tap while busy is ignored silently.
        if (mBusy || Utils.isNullString(mFileUrl)) {
            if (Utils.isNullString(mFileUrl)) {
                mTvHint.setText(R.string.filemanager_download_failed);
            }
            return;
        }
        mBusy = true;
        mPbProgress.setVisibility(View.VISIBLE);
        mTvHint.setText(R.string.filemanager_downloading);
        // A saved copy goes to downloads unencrypted; a file to open goes into the encrypted
        // cache.
        final File target = plainCopy ? getDownloadFile() : getCacheFile();
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit((ThreadPool.Job<Boolean>) jc -> fetch(target, !plainCopy),
                future -> {
                    // If the view is gone when the job ends, the result is dropped.
                    if (getView() == null) {
                        return;
                    }
                    // Posted to the view so the widgets are changed on the main thread.
                    getView().post(() -> {
                        mBusy = false;
                        mPbProgress.setVisibility(View.GONE);
                        // A null or false result counts as failure.
                        if (!Boolean.TRUE.equals(future.get())) {
                            mTvHint.setText(R.string.filemanager_download_failed);
                        } else if (plainCopy) {
                            mTvHint.setText(getString(R.string.filemanager_saved, target.getPath()));
                        } else {
                            mTvHint.setText("");
                            showOpenFile();
                        }
                    });
                });
    }

    private File getDownloadFile() {
        File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(requireContext().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Only the last path part of the name is used, so the copy stays in this folder; without a
        // name the URI key names it.
        return new File(dir, new File(mFileName == null ? FileManagerUtil.getKeyByUri(mFileUri) : mFileName).getName());
    }

    /**
     * Downloads the file URL into the target, encrypted when asked; false on any failure.
     */
    private boolean fetch(File target, boolean encrypt) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Bytes go to a .part file first, so an interrupted download never sits under the target
        // name.
        File temp = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mFileUrl).openConnection();
            // Only 2xx statuses go on: 206 / 100 = 2 passes, 304 / 100 = 3 and 404 / 100 = 4 fail
            // before the body is read.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Encryption writes the target from the temp file; a plain copy just renames the temp
            // file to the target.
            boolean done = encrypt ? XorCryptUtli.encrypt(temp, target) : temp.renameTo(target);
            return done;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path; after a rename there is nothing left to delete, after encryption
            // the plain temp is removed.
            temp.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Replaces this page with the viewer of the cached file.
     */
    private void showOpenFile() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FileManagerOpenFileFragment fragment = new FileManagerOpenFileFragment();
        // The viewer gets the same arguments, so it resolves the same URI and cache file.
        fragment.setArguments(getArguments());
        // Allows state loss because this can run from a posted callback after the activity saved
        // its state.
        fragmentManager.beginTransaction().replace(R.id.frame_filemanager_container, fragment).commitAllowingStateLoss();
    }
}
