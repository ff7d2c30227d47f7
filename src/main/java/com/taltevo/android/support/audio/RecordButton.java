package com.taltevo.android.support.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.RecordBottomDialog;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;

/**
 * The voice record button: records AAC (VoAACRecorder) into a new file of the save folder from
 * initDialogAndStartRecord until finishRecord or cancelRecord. A recording shorter than a second
 * is dropped; a finished one from the input bar is handed to its sendRecord(path, seconds).
 */
public class RecordButton extends AppCompatImageView {
    /**
     * 1000 ms; anything shorter is deleted by stop().
     */
    private static final long MIN_DURATION_MILLIS = 1000L;

    public final VoAACRecorder mRecorder = new VoAACRecorder();
    /** the y of the finger the cancel gesture of the input bar measures from */
    public int mYpositon;

    private String mSaveDirPath;
    private Dialog mDialog;
    private long mStartTime;
    private boolean mRecording;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSaveDirPath(String saveDirPath) {
        mSaveDirPath = saveDirPath;
    }

    /**
     * The file of the last recording.
     */
    public String getAudioPath() {
        return mRecorder.getAudioPath();
    }

    public void initDialogAndStartRecord() {
        initDialogAndStartRecord(null);
    }

    /**
     * Starts recording into a new file; the dialog (shown by the caller while recording) is closed
     * when recording can't start.
     */
    public void initDialogAndStartRecord(Dialog dialog) {
        mDialog = dialog;
        // Reset for each new recording gesture.
        mYpositon = 0;
        // The cache folder is used when no save folder was set.
        File dir = new File(mSaveDirPath != null ? mSaveDirPath : getContext().getCacheDir().getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond time in the name gives each recording its own file.
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        mRecorder.setAudioPath(file.getAbsolutePath());
        // elapsedRealtime is not moved by wall-clock changes, so the measured duration can't jump
        // or go negative.
        mStartTime = SystemClock.elapsedRealtime();
        // When start fails, mRecording stays false, so stop() and cancelRecord() don't call
        // stopRecord.
        mRecording = mRecorder.startRecord();
        if (!mRecording) {
            ToastManager.showToastShort(getContext(), R.string.toast_record_fail);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Stops recording and sends the recording through the input bar.
     */
    public void finishRecord(ZLInputView inputView) {
        int seconds = stop();
        // 0 means the recording was dropped, so nothing is sent.
        if (seconds > 0 && inputView != null) {
            inputView.sendRecord(getAudioPath(), seconds);
        }
    }

    /**
     * Stops recording; the dialog then plays or sends getAudioPath().
     */
    public void finishRecord(RecordBottomDialog dialog) {
        // The length is unused here; a too-short recording is already deleted and reported by
        // stop().
        stop();
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancelRecord() {
        if (mRecording) {
            mRecorder.stopRecord();
            mRecording = false;
        }
        // The file is deleted even when nothing was recording, for example after a failed start.
        deleteAudio();
    }

    /**
     * Stops the recorder; returns the length in whole seconds (at least 1), or 0 when nothing
     * usable was recorded (the file is then deleted).
     */
    private int stop() {
        // A second stop, or a stop after a failed start, returns 0 with no toast.
        if (!mRecording) {
            return 0;
        }
        mRecorder.stopRecord();
        mRecording = false;
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        File file = getAudioPath() == null ? null : new File(getAudioPath());
        // A short, missing or empty file all count as too short.
        if (duration < MIN_DURATION_MILLIS || file == null || !file.exists() || file.length() == 0) {
            ToastManager.showToastShort(getContext(), R.string.record_button_too_short);
            deleteAudio();
            return 0;
        }
        // Rounded to whole seconds: 1499 ms gives 1, 2600 ms gives 3; max keeps the result at
        // least 1.
        return (int) Math.max(1, Math.round(duration / 1000.0));
    }

    private void deleteAudio() {
        String path = getAudioPath();
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
