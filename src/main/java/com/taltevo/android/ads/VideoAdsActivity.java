/*
 * Plays a full-screen video ad from an intent-supplied URL and then closes itself with a result.
 * onCreate reads the extras, wires the views and listeners, and sets up playback. Once the player
 * is prepared, a 150 ms delay runs before the video starts, the countdown starts and the cover
 * hides. The countdown re-posts itself until the timeout runs out. That, completion, a skip tap or
 * a dispatched touch all end through adsJump with RESULT_OK, while back and playback errors end
 * with RESULT_CANCELED. Each finish posts an AdsCompletedEvent.
 */
package com.taltevo.android.ads;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

public class VideoAdsActivity extends BaseFragmentActivity{

    private RelativeLayout mCoverLayout;
    private VideoView mVideoView;

    private String mUrl;
    private String mUri;
    /**
     * Action code handed to DispatchingController on a video touch; a value of 0 turns touch
     * handling off.
     */
    private byte mAction = ActionType.NONE.getCode();
    private String mActionData;
    /**
     * Countdown length in seconds; 0 ends the ad as soon as playback starts.
     */
    private int mTimeout = 0;

    /**
     * Overwritten in parseArguments, where a missing extra gives false, so this true lasts only
     * until onCreate.
     */
    private boolean mSupportSkip = true;
    private TextView mTvTimer;
    private long mTimerStartTime = 0;
    private Handler mTimerHander = new Handler();
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timer();
        }
    };

    private View.OnTouchListener mOnVideoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(mAction == 0){
                return true;
            }
            // Only the initial press dispatches, so one tap forwards at most once; returning true
            // for every event keeps the VideoView from handling touches.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                boolean dispatched = DispatchingController.forward(VideoAdsActivity.this, mAction, "", mActionData);
                // The ad closes as successful only when the dispatcher reports it handled the
                // action; otherwise playback continues.
                if(dispatched){
                    adsJump(true);
                }
            }
            return true;
        }
    };

    private View.OnClickListener mOnClickListener = (view) -> {
        switch(view.getId()){
            case R.id.tv_timer:
                // Timer taps skip only when the launching intent allowed skipping.
                if(mSupportSkip){
                    adsJump(true);
                }
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_ads);
        parseArguments();
        initViews();
        play();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mVideoView != null){
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        if(mVideoView != null){
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mVideoView != null){
            // Releases the player once the activity is destroyed.
            mVideoView.suspend();
            mVideoView = null;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always ends the ad through adsJump with RESULT_CANCELED instead of plain
        // navigation.
        adsJump(false);
    }

    /**
     * 获取页面参数
     */
    private void parseArguments(){
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mUri = intent.getStringExtra("uri");
        mActionData = intent.getStringExtra("actionData");
        mAction = intent.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = intent.getIntExtra("timeout", 0);
        mSupportSkip = intent.getBooleanExtra("supportSkip", false);
    }

    private void initViews(){
        mCoverLayout = (RelativeLayout) findViewById(R.id.layout_cover);
        mVideoView = (VideoView) findViewById(R.id.videoview);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mTvTimer.setOnClickListener(mOnClickListener);
        mVideoView.setOnTouchListener(mOnVideoTouchListener);

        //hide actionbar
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.hide();
        }

        // The timer is shown only when skipping is allowed; otherwise it keeps its layout
        // visibility.
        if(mSupportSkip){
            mTvTimer.setVisibility(View.VISIBLE);
        }

        // Cover and video both request immersive full-screen, hiding status and navigation bars
        // while content lays out beneath them.
        mCoverLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);

        mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void play(){
        mVideoView.setVideoURI(Uri.parse(mUrl));
        // Null removes playback controls, so the user cannot seek or pause the ad.
        mVideoView.setMediaController(null);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover is hidden only after start, so it stays over the video until playback
                // begins.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.start();
                        startTimer();
                        mCoverLayout.setVisibility(View.GONE);
                    }
                }, 150);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Keeps completion from re-closing an ad that the countdown or a tap already
                // closed.
                if(!isFinishing()){
                    adsJump(true);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                adsJump(false);
                return true;
            }
        });
    }

    private void startTimer(){
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer(){
        // Stops the loop once finishing, so no further posts are queued.
        if(isFinishing()){
            return;
        }
        // Remaining milliseconds: a 5 s timeout checked 1200 ms after start gives 3800, and the
        // label shows 3 by integer division.
        long duration = mTimerStartTime + mTimeout * 1000 - System.currentTimeMillis();
        if(0 < duration){
            mTvTimer.setText(getString(R.string.ads_jumpover_after_second, duration / 1000));
            mTimerHander.postDelayed(mTimerRunnable, 950);
        }else{
            adsJump(true);
        }
    }

    private void adsJump(boolean success){
        if(success){
            setResult(Activity.RESULT_OK);
        }else{
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish so listeners hear of every exit, through adsJump or any direct
        // finish call.
        EventBus.getDefault().post(new AdsCompletedEvent());
    }
}
