/*
 * Records microphone audio as AAC into the inherited mAudioPath. startRecord checks preconditions,
 * sets the volatile isStartRecord flag and starts a RecordThread. That thread opens the file, sets
 * up the encoder and an 8000 Hz mono 16-bit AudioRecord, then encodes each 2048-byte PCM chunk and
 * appends the output until the flag is cleared. stopRecord clears the flag and waits for the
 * thread to end. getVolumn reads the latest chunk the thread stored, and setup and stop failures
 * go to an optional listener.
 */
package com.taltevo.android.support.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.sinaapp.bashell.VoAACEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * AAC录音器
 */
public class VoAACRecorder extends Recorder {

	private AudioRecord mAudioRecord;
	
	private RecordThread mRecordThread;
	
	private byte[] mVolumnBuffer;

	private volatile boolean isStartRecord;
	
	/**
	 * 8000 Hz sample rate for both encoder and recorder, 16000 bit rate for the encoder; TRACK and
	 * ENCODE go to the encoder's Init as given.
	 */
	private final static int SAMPLERATE = 8000;
    private final static int BITRATE = 16000;
    private final static short TRACK = 1;
    private final static short ENCODE = 1;
    
    private OnStateExceptionListener mExceptionListener;

	/**
	 * 开始录音
	 * 
	 * @return true启动成功，false启动失败
	 */
	@Override
	public boolean startRecord() {
		// Fails without a path, while a recording runs, or without mounted external storage. The
		// flag is set before the thread starts so its loop sees true.
		if (mAudioPath == null)
			return false;

		if (isStartRecord)
			return false;

		// 检测SDcard是否插入
		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return false;
		}
		
		mRecordThread = new RecordThread();
		isStartRecord = true;
		mRecordThread.start();
		return true;
	}

	/**
	 * 获取录制音量
	 * @return 音量大小
	 */
	@Override
	public int getVolumn() {
		// Decibels of the mean squared byte value of the last chunk: if every byte is 10, the mean
		// is 100 and 20 * log10(100) gives 40. An all-zero chunk gives log10(0), negative
		// infinity, which the int cast turns into Integer.MIN_VALUE.
		if(mVolumnBuffer == null || mVolumnBuffer.length == 0) {
			return 0;
		}
		
		int sum = 0;
		for (int i = 0; i < mVolumnBuffer.length; i++) {
			sum += Math.abs(mVolumnBuffer[i] * mVolumnBuffer[i]);
		}
		return (int) (20 * Math.log10((double)sum / mVolumnBuffer.length));
	}
	
	/**
	 * 停止录制
	 */
	@Override
	public void stopRecord() {
		if(!isStartRecord)
			return ;
		isStartRecord = false;
		// Blocks the caller in 10 ms steps until the thread has released the recorder and closed
		// the file, so the output is complete on return.
		while(mRecordThread.isAlive()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置异常监听
	 * @param listener
	 */
	public void setStateExceptionListener(OnStateExceptionListener listener) {
		mExceptionListener = listener;
	}
	
	/**
	 * 流异常接口
	 *
	 */
    public interface OnStateExceptionListener {
    	void onStateException(Exception e);
    }
    
    private class RecordThread extends Thread {
    	
    	@Override
    	public void run() {
    		FileOutputStream stream = null;
    		try {
    			stream = new FileOutputStream(mAudioPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
    		if(stream == null) {
    			// If the file cannot be opened, clearing the flag lets a later startRecord run
    			// again.
    			isStartRecord = false;
    			return ;
    		}
    		
    		VoAACEncoder encoder = new VoAACEncoder();
            encoder.Init(SAMPLERATE, BITRATE, TRACK, ENCODE);

            // The recorder buffer is the platform minimum raised to at least 2048 bytes; every
            // read fills the same fixed 2048-byte array.
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLERATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if(bufferSize < 2048) {
            	bufferSize = 2048;
            }
            byte[] buffer = new byte[2048];
            try {
	            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLERATE, AudioFormat.CHANNEL_IN_MONO, 
						AudioFormat.ENCODING_PCM_16BIT, bufferSize);
	            //休眠100毫秒等待初始化完成，然后再开始录音
	    		sleep(100);
	    		mAudioRecord.startRecording();
            } catch(Exception e) {
            	// A setup failure clears the flag, reports to the listener and ends the thread.
            	isStartRecord = false;
            	if(mExceptionListener != null) {
            		mExceptionListener.onStateException(e);
            	}
            	return ;
            }
	        // The flag is set by startRecord; a stopRecord before this point ends the loop at once.
	        int read;
	        while(isStartRecord) {
	            read = mAudioRecord.read(buffer, 0, buffer.length);
	            // The shared array is published for getVolumn on each pass; encoded output is
	            // written only when read returned data.
	            mVolumnBuffer = buffer;
	        	byte[] aBuffer = encoder.Enc(buffer);
	        	if(read > 0) {
		            try {
		                stream.write(aBuffer);
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
	        	}
	        }
	        // After the loop, a state error while stopping goes to the listener, and the encoder
	        // is still uninitialised and the file closed.
	        try {
				mAudioRecord.stop();
				mAudioRecord.release();
				mAudioRecord = null;
			} catch (IllegalStateException e) {
				if(mExceptionListener != null) {
            		mExceptionListener.onStateException(e);
            	}
			}
	        encoder.Uninit();
	        try {
	            stream.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
    	}
    }
}
