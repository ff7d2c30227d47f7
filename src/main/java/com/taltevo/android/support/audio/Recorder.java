package com.taltevo.android.support.audio;

/**
 * A voice recorder writing to a file path: start, current volume, stop.
 */
public abstract class Recorder {

    protected String mAudioPath;

    /**
     * Set before startRecord; RecordButton sets a new path for each recording.
     */
    public void setAudioPath(String audioPath) {
        mAudioPath = audioPath;
    }

    public String getAudioPath() {
        return mAudioPath;
    }

    /**
     * Starts recording into the audio path; false when it could not start.
     */
    public abstract boolean startRecord();

    /**
     * The current input volume.
     */
    public abstract int getVolumn();

    public abstract void stopRecord();
}
