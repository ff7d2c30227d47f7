/*
 * Shows the fragment's progress indicator with argument 2; it is posted to the handler when an
 * upload starts.
 */
package com.taltevo.android.vendor.main.fragment;

class ShowProgressTask implements Runnable {
    final LogUploadTask logUploadTask;

    ShowProgressTask(LogUploadTask logUploadTask) {
        this.logUploadTask = logUploadTask;
    }

    @Override
    public void run() {
        logUploadTask.fragment.showProgress(2);
    }
}
