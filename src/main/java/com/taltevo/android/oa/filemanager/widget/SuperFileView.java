package com.taltevo.android.oa.filemanager.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a local document (Word, Excel, PowerPoint, PDF, text) in the X5 file reader. The reader is
 * created on first use; its callbacks go to the listener, which also supplies the file when the
 * view is shown.
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {
    /**
     * Created on first display and added as this view's only child.
     */
    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public interface OnGetFilePathListener {
        /**
         * The view is ready: the listener passes the file to {@link #displayFile(File)}.
         */
        void onGetFilePath(SuperFileView superFileView);

        /**
         * Gets the reader's callbacks and the 19 that displayFile sends when the type cannot be
         * shown.
         */
        void onCallBackAction(Integer integer, Object o, Object o1);
    }

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /**
     * Asks the listener for the file to show.
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    /**
     * Reuses the one reader, so repeated displays never stack views.
     */
    private TbsReaderView getTbsReaderView() {
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(getContext(), this);
            addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mTbsReaderView;
    }

    public void displayFile(File file) {
        // A missing file returns without any callback, so the page gets neither content nor its
        // error view.
        if (file == null || !file.exists()) {
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last part of the file name is the type; "a.tar.gz" gives "gz" and a name with
        // no dot gives "".
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        // The reader needs a folder of its own for temporary files.
        File temp = new File(getContext().getCacheDir(), "TbsReaderTemp");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getPath());
        TbsReaderView readerView = getTbsReaderView();
        // preOpen decides from the extension whether the reader can show the type; openFile runs
        // only when it can.
        if (readerView.preOpen(ext, false)) {
            readerView.openFile(bundle);
        } else if (mOnGetFilePathListener != null) {
            // 19 is the reader's "cannot display" code, which the page turns into its error view.
            mOnGetFilePathListener.onCallBackAction(19, null, null);
        }
    }

    /**
     * Does nothing when no file was ever displayed, since the reader is then never created.
     */
    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onCallBackAction(integer, o, o1);
        }
    }
}
