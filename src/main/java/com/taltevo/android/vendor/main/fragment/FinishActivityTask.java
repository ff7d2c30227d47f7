/*
 * Finishes the upload fragment's host activity; it is posted once a successful upload's tip
 * duration has passed.
 */
package com.taltevo.android.vendor.main.fragment;

class FinishActivityTask implements Runnable {

    final LogUploadTask logUploadTask;

    FinishActivityTask(LogUploadTask logUploadTask) {
        this.logUploadTask = logUploadTask;
    }

    @Override
    public void run() {
        this.logUploadTask.fragment.getActivity().finish();
    }
}
