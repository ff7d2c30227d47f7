/*
 * Shows a dialog anchored to the bottom of the screen, as tall as the keyboard, that records a
 * voice clip, plays it back and hands the clip's file path to a callback. One click listener
 * drives a small state machine. recordFlag moves from start to stop to play, and in the play state
 * playFlag turns playback on and off. During playback a Handler advances a circular progress bar
 * in about one hundred timed messages, with send and cancel disabled until playback stops or the
 * last step runs. Recorder errors and dismissal both lead back into the same reset paths.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.CircleProgressBarView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.support.audio.VoAACRecorder;
import com.taltevo.android.utils.manager.ToastManager;

public class RecordBottomDialog extends Dialog {
    private Window mWindow;
    private CircleProgressBarView mBarView;

    private Context mContext;
    private Resources mResources;

    /**
     * Values for recordFlag: START means the next click begins recording, STOP means the next
     * click ends it, and PLAY means a finished clip exists and clicks toggle playback.
     */
    public static final int RECORD_STATE_START = 1;
    public static final int RECORD_STATE_STOP = 2;
    public static final int RECORD_STATE_PLAY = 3;

    /**
     * Values for playFlag, read only while recordFlag is RECORD_STATE_PLAY: START means the next
     * click plays the clip, and STOP means it is playing and the next click stops it.
     */
    public static final int PLAY_STATE_START = 1;
    public static final int PLAY_STATE_STOP = 2;

    public int recordFlag = RECORD_STATE_START;
    public int playFlag = PLAY_STATE_START;

    public RelativeLayout mLlRecord;
    public Chronometer mChronometer;
    public RecordButton mBtnRecord;
    public TextView mTvNotice;
    public LinearLayout mLlRecordFunctions;
    public Button mCancelButton;
    public Button mSendButton;
    public FrameLayout mFrameLayout;

    private PlayVoice mPlayVoice;
    //发送语音
    private OnRecodeDone mListener;

    /**
     * Counter for the progress loop. Each message carries the value from before the increment, so
     * the message whose what is k arrives while this holds k+1.
     */
    private int mProgressCount ;
    /**
     * Bound to the looper of the thread that builds the dialog. A Runnable posted here runs its
     * own run method and does not pass through handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stopping playback by click sets mBarView to null, so the next pending message does
            // nothing and the chain of delayed messages ends.
            if (mBarView != null) {
                // Trace: playCircleBar sends what 0 and leaves the counter at 1, and each pass
                // shows msg.what and queues the next. The bar shows 0 to 99, and the message with
                // what 100 arrives when the counter is 101, so it resets the bar, icon, playFlag
                // and buttons instead of drawing 100.
                if (mProgressCount == 101) {
                    mBarView.setProgress(0);
                    mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_stop_btn_layerlist));
                    playFlag = RecordBottomDialog.PLAY_STATE_START;
                    mSendButton.setClickable(true);
                    mCancelButton.setClickable(true);
                    mSendButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_theme_white));
                    mCancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_theme_white));
                } else {
                    mBarView.setProgress(msg.what);
                    //100为圆形进度条的最大值(max)
                    mHandler.sendEmptyMessageDelayed(mProgressCount++, mPlayVoice.getAudioDuration()/100);
                }
            }
            super.handleMessage(msg);
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_record) {
                switch (recordFlag) {
                    case RECORD_STATE_START: {
                        // A touch outside must not dismiss the dialog while it records; send,
                        // cancel and recorder errors switch this back on.
                        setCanceledOnTouchOutside(false);
                        //首先改变图标
                        mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.theme_recording_btn_layerlist));
                        recordFlag = RECORD_STATE_STOP;
                        mBtnRecord.initDialogAndStartRecord();
                        mChronometer.setFormat("%s");
                        mChronometer.setBase(SystemClock.elapsedRealtime());
                        mChronometer.start();
                        break;
                    }
                    case RECORD_STATE_STOP: {
                        mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.theme_recording_stop_btn_layerlist));
                        recordFlag = RECORD_STATE_PLAY;
                        // The flag moves to PLAY before the recorder is finished, so the next
                        // click enters playback.
                        mBtnRecord.finishRecord(RecordBottomDialog.this);
                        mChronometer.stop();
                        break;
                    }
                    case RECORD_STATE_PLAY: {
                        switch (playFlag) {
                            case PLAY_STATE_START: {
                                //开始播放
                                mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.theme_recording_btn_layerlist));
                                playFlag = PLAY_STATE_STOP;
                                // Playback starts before the bar because playCircleBar's loop
                                // times its steps from mPlayVoice's audio duration.
                                mPlayVoice.play(mBtnRecord.getAudioPath(), v,null);
                                playCircleBar();
                                break;
                            }
                            case PLAY_STATE_STOP: {
                                //停止播放
                                mFrameLayout.removeAllViews();
                                mBarView = null;

                                mSendButton.setClickable(true);
                                mCancelButton.setClickable(true);
                                mSendButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_theme_white));
                                mCancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_theme_white));

                                mLlRecordFunctions.setVisibility(View.VISIBLE);
                                mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.theme_recording_stop_btn_layerlist));
                                playFlag = PLAY_STATE_START;
                                mPlayVoice.stopPlay();
                                break;
                            }
                        }
                    }
                }
            } else if (v.getId() == R.id.btn_record_send) {
                mPlayVoice.stopPlay();
                setCanceledOnTouchOutside(true);
                if (null != mListener) {
                    mListener.onRecordDone(mBtnRecord.getAudioPath());
                }
                dismiss();
            } else if (v.getId() == R.id.btn_record_cancel) {
                mPlayVoice.stopPlay();
                setCanceledOnTouchOutside(true);
                // Discards the recording and returns to the start state while the dialog stays
                // open for another attempt.
                mBtnRecord.cancelRecord();
                recordRevert();
            }
        }
    };

    public RecordBottomDialog(Context context, PlayVoice playVoice, OnRecodeDone listener) {
        super(context);
        mContext = context;
        mResources = mContext.getResources();
        mPlayVoice = playVoice;
        mListener = listener;
        initView();
        initListener();
    }

    private void initView() {
        mWindow = getWindow();
        // Android requires requestFeature before any content is set, so this must stay ahead of
        // setContentView.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.record_parent_layout);
        mWindow.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000; //设置Dialog的纵向偏移
        lp.gravity = Gravity.BOTTOM; //Dialog贴底显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置Dialog的宽度为占满屏幕宽度
        // The cast needs the dialog to be built with an Activity context; any other Context throws
        // ClassCastException here.
        lp.height = SmileyUtils.getKeyboardHeight((Activity)mContext); //设置Dialog的高度
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true); //设置点击外部时，弹层消失
        mLlRecord = (RelativeLayout) findViewById(R.id.conversation_rl_record);
        mLlRecord.setVisibility(View.VISIBLE);
        mChronometer = (Chronometer)findViewById(R.id.chronometer_record);
        mBtnRecord = (RecordButton) findViewById(R.id.btn_record);
        mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath());
        mLlRecordFunctions = (LinearLayout) findViewById(R.id.record_ll_functions);
        mCancelButton = (Button) findViewById(R.id.btn_record_cancel);
        mSendButton = (Button) findViewById(R.id.btn_record_send);
        mSendButton.setText(mContext.getString(R.string.button_done));
        mFrameLayout = (FrameLayout) findViewById(R.id.record_fl_progress_bar);
    }

    private void initListener() {
        mBtnRecord.setOnClickListener(mMildClickListener);
        mCancelButton.setOnClickListener(mMildClickListener);
        mSendButton.setOnClickListener(mMildClickListener);
        // The reset and toast are posted to mHandler so they run on the dialog's thread whichever
        // thread reports the error.
        mBtnRecord.mRecorder.setStateExceptionListener(new VoAACRecorder.OnStateExceptionListener() {
            @Override
            public void onStateException(Exception e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setCanceledOnTouchOutside(true);
                        recordRevert();
                        ToastManager.showToastShort(mContext, R.string.toast_record_fail);
                    }
                });
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissed after recording stopped: the clip is already finished, so only stop
                // playback if it is running. Otherwise stop any playback,
                // or cancel a recording in progress.
                if (recordFlag == RECORD_STATE_PLAY) {
                    if (playFlag == PLAY_STATE_STOP) {
                        // Replays a record-button click. In the PLAY/STOP state this runs the
                        // stop-playback branch, which also restores the buttons and icon.
                        mMildClickListener.onMildClick(mBtnRecord);
                    }
                } else if (playFlag == PLAY_STATE_STOP) {
                    mPlayVoice.stopPlay();
                } else {
                    mBtnRecord.cancelRecord();
                }
            }
        });
    }

    /**
     * Rebasing the stopped chronometer to now makes it read zero. The send and cancel row is
     * hidden and playFlag is left as it is.
     */
    public void recordRevert() {
        mChronometer.stop();
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_record_start));
        recordFlag = RECORD_STATE_START;
        mLlRecordFunctions.setVisibility(View.INVISIBLE);
    }

    /**
     * The new bar is sized from the frame's current width and height, which are zero if the frame
     * has not been laid out yet. The Handler loop then starts at step 0.
     */
    private void playCircleBar() {
        mSendButton.setClickable(false);
        mCancelButton.setClickable(false);
        mSendButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_white_grey));
        mCancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_white_grey));
        mFrameLayout.bringToFront();
        mBarView = new CircleProgressBarView(mContext, mFrameLayout.getWidth(),mFrameLayout.getHeight());
        mBarView.setMax(100);
        mFrameLayout.addView(mBarView);
        mProgressCount = 0;
        mHandler.sendEmptyMessage(mProgressCount++);
    }

    public interface OnRecodeDone{
        void onRecordDone(String audioPath);
    }
}
