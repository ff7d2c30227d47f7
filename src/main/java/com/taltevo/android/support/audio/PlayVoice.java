/*
 * Plays a voice clip for one UI item at a time, from a local path or an http(s) URL. A URL maps to
 * a cache file under the download directory; if that file is missing, the URL is queued for one
 * background download thread. After each download that thread calls try2Play, and the handler
 * plays the clip only if it is still the latest requested path. One MediaPlayer is created lazily
 * in play, released by every stopPlay and guarded by mLock. Playback switches the AudioManager to
 * communication mode, while stopPlay restores normal mode, resets the item's icon and notifies the
 * listener.
 */
package com.taltevo.android.support.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 语音播放器
 * <ul>
 * <li>播放磁盘文件</li>
 * <li>支持网络播放</li>
 * </ul>
 */
public class PlayVoice {

    private static final String TAG = PlayVoice.class.getSimpleName();
    /** 音频管理器 */
    private AudioManager mAudioManager;
    /** 电源管理器 */
    private PowerManager mPowerManager;
    /** 电源信号量 */
    private PowerManager.WakeLock mWakeLock;
    /** mHolder对象当前的语音状态更新 */
    private OnVoiceStatusChanged mStatusChangedListener;
    private MediaPlayer mMediaPlayer;
    private Context mContext;
    /**
     * Zero-length array used only as the monitor around creating, releasing and querying
     * mMediaPlayer.
     */
    private byte[] mLock = new byte[0];
    // 播放唯一键，决定什么语音播放的UI显示
    private Object mHolder;
    /** 目前播放的资源 */
    private String mPath;
    private DownLoadThread mDownLoadThread;
    /**
     * Download queue, created on first prepareLoad. Its own monitor guards it and is what the
     * download thread waits on. The head stays in the list while it is being downloaded.
     */
    private ArrayList<String> mUrlList;
    private String mDownloadDir;
    /**
     * Duration in ms of the last prepared clip; stopPlay does not clear it.
     */
    private int mDuration;
    private ImageView mImageView;
    //动画
    private AnimationDrawable mAnimationDrawable;
    // true 为右边，false 为左边
    private boolean mPositionFlag;

    public PlayVoice(Context context, String downloadDir) {
        mContext = context;
        mDownloadDir = downloadDir;
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 播放完毕的回调
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion and error both end in stopPlay, so the player is released and the item's
            // listener gets onStop.
            stopPlay();
        }
    };

    /**
     * 播放错误的回调
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            stopPlay();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };
    
    /**
     * 如果需要在Fragment的onDestroy中释放资源，则需要调用quit
     */
    public void quit(){
        stopPlay();
        if(mDownLoadThread != null) {
            // Clearing mActive ends the download loop, and the interrupt wakes the thread if it is
            // blocked in wait on the empty queue.
            mDownLoadThread.mActive = false;
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs quit when the object is collected, so the player and the download thread are
        // released even if quit was never called.
        quit();
        super.finalize();
    }

    /**
     * 
     * 开始播放音频
     * path是语音的存放路径
     * holder是本次背景的标志,比如聊天记录的Message
     * 如果正在播放同一holder的语音会取消播放，并返回false
     */
    public boolean play(String path, Object holder, OnVoiceStatusChanged statusListener) {
        // Passes no ImageView and position 0, so no animation is shown.
        return play(path, holder, null, 0, statusListener);
    }

    /**
     *
     * 开始播放音频
     * path是语音的存放路径
     * holder是本次背景的标志,比如聊天记录的Message
     * 如果正在播放同一holder的语音会取消播放，并返回false
     */
    public boolean play(String path, Object holder, ImageView imageView, int position, OnVoiceStatusChanged statusListener) {
        //先停掉当前的
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            // stopPlay runs before the fields below are replaced, so the previous item's listener
            // gets onStop and its icon is reset. Calling play again for the holder that is playing
            // therefore acts as a toggle: it stops and returns false.
            stopPlay();
            if (mHolder == holder) {
                return false;
            }
        }
        mHolder = holder;
        mStatusChangedListener = statusListener;
        mPath = path;

        ELog.d(TAG, "play " + path);

        mImageView = imageView;

        // Position 0 selects the right-side drawables, voice_right and the myself icon; any other
        // value selects the left-side ones.
        if (position == 0) {
            mPositionFlag = true;
        } else {
            mPositionFlag = false;
        }

        synchronized (mLock) {
            // The player exists only between a play and the next stopPlay, so it is rebuilt here
            // with the music stream and both listeners.
            if (null == mMediaPlayer) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                mMediaPlayer.setOnErrorListener(mOnErrorListener);
            }
            initAudioManager();
        }
        
        // A URL with a cached file plays now. Otherwise the download is queued and true is
        // returned although nothing plays yet, because playback starts later through try2Play. For
        // local playback the result is whether the player actually started.
        if(path.startsWith("http")) {
            String localPath = url2LocallyPath(path);
            File file = new File(localPath);
            if(file.exists()) {
                playLocallyFile(localPath);
                return null != mMediaPlayer && mMediaPlayer.isPlaying();
            } else {
                prepareLoad(path);
                return true;
            }
        } else {
            playLocallyFile(path);
            return null != mMediaPlayer && mMediaPlayer.isPlaying();
        }
    }
    
    /**
     * An http: or https: URL, scheme case ignored, maps to dir/first three chars of its
     * hashCode/next three/MD5 of the URL. A hash of 1234567890 gives dir/123/456/<md5>, and a
     * negative hash keeps its minus sign in the first part. Play and the download thread share
     * this mapping, so a finished download is found as the cached file.
     */
    private String url2LocallyPath(String path) {
        if (path.toLowerCase().startsWith("http:") || path.toLowerCase().startsWith("https:")) {
            String hashCode = String.valueOf(path.hashCode());
            return mDownloadDir + '/' + hashCode.subSequence(0, 3) + '/' + hashCode.subSequence(3, 6) + '/' + EncryptUtils.digestMD5(path);
        } else {
            return path;
        }
    }
    
    private void playLocallyFile(String path) {
        ELog.d(TAG, "playLocallyFile " + path);

        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        File file = new File(path);
        // A missing or zero-length file is not played; the listener only gets onStop.
        if (file.exists() && file.length() != 0) {
            try {
                mMediaPlayer.setDataSource(path);
                // prepare is synchronous, so the duration is known before onPrepare and start.
                mMediaPlayer.prepare();
                mDuration = mMediaPlayer.getDuration();
                if (null != mStatusChangedListener) {
                    mStatusChangedListener.onPrepare(mDuration);
                }
                mMediaPlayer.start();

                if(null != mImageView) {
                    // The animation is built once per playback and reused until stopPlay stops and
                    // clears it.
                    if(null == mAnimationDrawable) {
                        if (mPositionFlag) {
                            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mImageView.getContext(), R.drawable.voice_right);
                        } else {
                            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mImageView.getContext(), R.drawable.voice_left);
                        }
                    }
                    mImageView.setImageDrawable(mAnimationDrawable);
                    mAnimationDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure from data source to animation shows a toast and goes through
                // stopPlay, which releases the player.
                ToastManager.showToastShort(mContext, R.string.toast_media_cannot_play);
                stopPlay();
            }
        } else {
            if (null != mStatusChangedListener) {
                mStatusChangedListener.onStop();
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        synchronized (mLock) {
            if (null != mMediaPlayer) {
                try {
                    // stop throws IllegalStateException if the player was never prepared; it is
                    // logged, reset and release still run, and the field is nulled so the next
                    // play builds a new player.
                    mMediaPlayer.stop();
                } catch (IllegalStateException e) {
                    ELog.w(TAG, "stop in invalid state");
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        // Undoes initAudioManager's communication mode, even when no player existed.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);

        //停止的时候将动画进行停止
        //停止的时候将动画进行归位
        if(null != mImageView) {
            if (mPositionFlag) {
                mImageView.setImageResource(R.drawable.message_chat_myself_voice3_icon);
            } else {
                mImageView.setImageResource(R.drawable.message_chat_others_voice3_icon);
            }
        }
        if(null != mAnimationDrawable) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if (null != mStatusChangedListener) {
            // Fires on every call, even when nothing was playing, and goes to whichever listener
            // the last play set.
            mStatusChangedListener.onStop();
        }
    }

    /**
     * 
     * 如果正是要播放的路径则开始播放
     * 这个方法在下载线程完成后由下载线程自动调用
     * @param path 路径
     */
    public void try2Play(String path) {
        // Called from the download thread. Only the most recently requested path is played; URLs
        // downloaded earlier just stay cached.
        if (!path.equals(mPath)) {
            return;
        }
  
        //播放需在主线程中进行，因此通过handler处理
        mMainHandler.sendEmptyMessage(0);
    }

    /**
     *
     * 如果要播放的语音文件是网络的,
     * 预加载语音，如果本地已经存在，则不会去下载
     * 否则会将网络语音文件下载到本地
     * @param path 网络路径
     */
    public void prepareLoad(String path) {
        // Can also be called directly to prefetch. Empty input, an already cached file, or a URL
        // already queued or downloading is ignored.
        if (Utils.isNullString(path)) {
            return;
        }

        String localPath = url2LocallyPath(path);
        if (new File(localPath).exists()) {
            return;
        }

        if (null == mUrlList) {
            mUrlList = new ArrayList<String>();
        }
        synchronized (mUrlList) {
            if(mUrlList.contains(path)) {
                return;
            }

            //添加loading真正进行下载
            mUrlList.add(path);
        }
        // The thread is started once and reused; notifyDirty wakes it if it is waiting on the
        // empty queue.
        if (null == mDownLoadThread) {
            mDownLoadThread = new DownLoadThread();
            mDownLoadThread.start();
        }
        mDownLoadThread.notifyDirty();
    }

    /**
     * 获取音频时长
     * @return 获取音频时长，单位毫秒
     */
    public int getAudioDuration() {
        return mDuration;
    }

    /**
     * @return 音频当前位置，单位毫秒
     */
    public int getCurrentPosition() {
        synchronized (mLock) {
            // 0 when no player exists, that is before play or after any stop.
            return null == mMediaPlayer ? 0 : mMediaPlayer.getCurrentPosition();
        }
    }

    /**
     * @return 当前是否在播放语音
     */
    public boolean isPlaying() {
        synchronized (mLock) {
            if (null == mMediaPlayer) {
                return false;
            } else {
                return mMediaPlayer.isPlaying();
            }
        }
    }

    /**
     * 
     * 初始化音频管理为通讯模式（前端）
     */
    private void initAudioManager() {
        // Runs on every play with speakerphone on; MODE_IN_CALL is used on versions before
        // Honeycomb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * 
     * 传感器触发的接口调用
     * @param p 传感器
     * @param v 传感器属性
     */
    public void setAudioMode(Sensor p, float v) {

        // With a wired headset plugged in, readings change nothing. While playing, a reading equal
        // to the sensor's maximum range gives speaker and screen on. Any other reading gives
        // earpiece and a proximity wake lock that turns the screen off. When idle it always
        // returns to speaker and releases the lock.
        if(mAudioManager.isWiredHeadsetOn()){
            return;
        }

        if (isPlaying()) { //正在播放语音
            if (v == p.getMaximumRange()) { // 设置成外放
                changeToSpeakerMode();
                setScreenOn();
            } else {
                changeToEarpieceMode();
                setScreenOff();
            }
        } else {
            changeToSpeakerMode();
            setScreenOn();
        }
    }

    /**
     * 切换到听筒模式
     */
    public void changeToEarpieceMode() {
        mAudioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Also sets the music stream to maximum without showing UI; before Honeycomb the value
            // used is the ring stream's maximum.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager
                    .getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    /**
     * 切换到耳机模式
     */
    public void changeToHeadsetMode() {
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * 切换到扬声器模式
     */
    public void changeToSpeakerMode() {
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * 初始化电源管理器
     */
    private void initWakeLock() {
        // The power manager and the wake lock are created lazily and kept. setScreenOn drops the
        // lock, so the next call creates a fresh one.
        if (null == mPowerManager) {
            mPowerManager = (PowerManager) mContext.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        }
        if (null == mWakeLock && null != mPowerManager) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
    }

    /**
     * 设置屏幕熄灭
     */
    private void setScreenOff() {
        initWakeLock();
        mWakeLock.acquire();
    }

    /**
     * 设置屏幕保持亮灭
     */
    private void setScreenOn() {
        initWakeLock();
        if (null != mWakeLock) {
            // Turning off reference counting before release lets one release undo every acquire
            // made by repeated setScreenOff calls.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * 音量增加
     */
    public void raiseVolume() {
        // Moves one step and only while below the maximum; FLAG_SHOW_UI shows the system volume
        // panel.
        if(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 音量减少
     */
    public void lowerVolume() {
        // Steps down only while above 0, so it stops at mute.
        if(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public interface OnVoiceStatusChanged {
        void onStop();

        /**
         * Receives the clip duration in ms just before start.
         */
        void onPrepare(int duration);
    }

    /**
     * Created with the field, so it binds to the Looper of the thread that constructs PlayVoice,
     * and handleMessage runs there.
     */
    private MHandler mMainHandler = new MHandler(this);

    private static class MHandler extends Handler {

        /**
         * Weak, so a queued message does not keep the player object reachable.
         */
        WeakReference<PlayVoice> reference;

        public MHandler(PlayVoice voice) {
            this.reference = new WeakReference<>(voice);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayVoice voice = reference.get();
            // Reads mPath when the message is handled and plays its cache file, whatever path is
            // current then.
            voice.playLocallyFile(voice.url2LocallyPath(reference.get().mPath));
        }
    }
    /**
     * 下载线程
     * 按顺序将网络语音下载到本地，目前仅一个线程
     *
     */
    private class DownLoadThread extends Thread {
        /**
         * Cleared by quit; volatile so the loop sees the change without taking the queue lock.
         */
        private volatile boolean mActive = true;

        @Override
        public void run() {
            while (mActive) {
                String url;
                synchronized (mUrlList) {
                    if (mUrlList.size() == 0) {
                        try {
                            // Waits for notifyDirty or an interrupt; continue then re-checks
                            // mActive before looking at the queue again.
                            mUrlList.wait();
                        } catch (InterruptedException e) {
                            ELog.w(TAG, "unexpected interrupt: ");
                        }
                        continue;
                    }
                    // Reads the head without removing it, so during the download prepareLoad still
                    // finds the URL and does not queue it twice.
                    url = mUrlList.get(0);
                }
                String localPath = url2LocallyPath(url);
                // Downloads outside the lock so prepareLoad can keep adding URLs meanwhile.
                FileUtils.downLoadFile(url, localPath);

                synchronized (mUrlList) {
                    if(mUrlList.size() > 0) {
                        mUrlList.remove(0);
                    }
                }

                // 尝试播放
                try2Play(url);
            }
            synchronized (mUrlList) {
                // On exit the pending URLs are dropped; since quit nulls mDownLoadThread, a later
                // prepareLoad starts a new thread.
                mUrlList.clear();
            }
        }

        public void notifyDirty() {
            synchronized (mUrlList) {
                mUrlList.notifyAll();
            }
        }
    }
  
}
