/*
 * Full-screen poster ad opened through the `Route` built in `Ads`. The extras give the local image
 * path, the action, the action data, a timeout in seconds and whether skipping is allowed.
 * `onCreate` reads the extras, sets up the views, decodes the image and starts a countdown. The
 * countdown re-posts itself through the handler until the timeout has elapsed and then closes the
 * screen. Tapping the poster dispatches the action, tapping the timer skips when allowed, and Back
 * cancels. Every exit goes through `adsJump` and `finish`, which sets the result code and posts
 * `AdsCompletedEvent`.
 */
package com.taltevo.android.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

public class PosterAdsActivity extends BaseFragmentActivity {

    private ImageView mImgPoster;
    private TextView mTvTimer;

    private byte mAction = ActionType.NONE.getCode();
    private String mUrl;
    private String mUri;
    private String mActionData;
    private int mTimeout = 0; //秒
    /**
     * This field default is overwritten in `parseArgments`, where a missing extra gives false.
     */
    private boolean mSupportSkip = true;

    private long mTimerStartTime = 0; //毫秒
    private Bitmap mBitmap = null;

    /**
     * Created during activity construction, so the timer runnable runs on the main thread.
     */
    private Handler mTimerHander = new Handler();

    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_ads);

        parseArgments();

        initViews();

        display();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the decoded poster bitmap once the screen is gone.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes with `RESULT_CANCELED`, but `finish` still posts the completion event.
        adsJump(false);
    }

    private void parseArgments() {
        Intent intent = getIntent();

        mUrl = intent.getStringExtra("url");
        mUri = intent.getStringExtra("uri");
        mActionData = intent.getStringExtra("actionData");
        mAction = intent.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = intent.getIntExtra("timeout", 0);
        mSupportSkip = intent.getBooleanExtra("supportSkip", false);
    }

    private void initViews() {
        mImgPoster = (ImageView) findViewById(R.id.img_poster);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mImgPoster.setOnClickListener(mOnClickListener);
        mTvTimer.setOnClickListener(mOnOneTimeClickListener);

        //隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Only made visible here; without skip support the timer keeps its layout visibility, and
        // its text is still updated.
        if (mSupportSkip) {
            mTvTimer.setVisibility(View.VISIBLE);
        }

        mImgPoster.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void display() {
        // `BitmapFactory.decodeFile` returns null for a missing or undecodable file, which leaves
        // the view empty while the countdown still runs.
        mBitmap = BitmapFactory.decodeFile(mUrl);
        mImgPoster.setImageBitmap(mBitmap);
        startTimer();
    }

    private void startTimer() {
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer() {
        // Stops the re-posting chain once any exit path has called `finish`.
        if (isFinishing()) {
            return;
        }

        //=(结束时间-当前时间)
        long millis = (mTimeout * 1000 + mTimerStartTime) - System.currentTimeMillis();

        if (0 < millis) {
            mTvTimer.setText(getString(R.string.ads_jumpover_after_second, millis / 1000));
            // Re-checks slightly more often than once per second.
            mTimerHander.postDelayed(mTimerRunnable, 950);
        } else {
            adsJump(true);
        }
    }

    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.img_poster:
                    // An action code of 0 makes the poster tap do nothing.
                    if (mAction == 0) {
                        return;
                    }

                    boolean forward = DispatchingController.forward(PosterAdsActivity.this, mAction, "", mActionData);
                    // The screen closes only when the dispatcher accepts the action; otherwise the
                    // countdown continues.
                    if (forward) {
                        adsJump(true);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener mOnOneTimeClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_timer:
                if (mSupportSkip) {
                    adsJump(true);
                }
                break;
        }
    };

    private void adsJump(boolean postEvent) {
        // Only the result code depends on `postEvent`; the completion event is posted in `finish`
        // for both values.
        if (postEvent) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after every close, whether by timeout, skip, poster action or Back.
        EventBus.getDefault().post(new AdsCompletedEvent());
    }
}
