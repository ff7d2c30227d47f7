package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.guide.ZlGuide;
import com.taltevo.android.user.account.LogonActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * First-run guidance: the pictures under the app's assets/guidance, one page each; the last page
 * (or skip) marks the guide as seen and goes on to logon.
 */
public class AppGuidanceActivity extends BaseFragmentActivity {

    private static final String TAG = AppGuidanceActivity.class.getSimpleName();
    private static final String ASSET_DIR = "guidance";

    private String[] mPictures = new String[0];
    private ViewPager mViewPager;
    private Button mBtnStart;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AppGuidanceActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guidance);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            String[] list = getAssets().list(ASSET_DIR);
            if (list != null) {
                // The asset list order is not guaranteed, so file names set the page order.
                // Sorting is by text: "10.png" comes before "2.png".
                Arrays.sort(list);
                mPictures = list;
            }
        } catch (IOException e) {
            ELog.e(TAG, "list guidance: " + e);
        }
        // A missing folder or a read error leaves no pictures, so the guide is skipped straight to
        // logon.
        if (mPictures.length == 0) {
            finishGuidance();
            return;
        }
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mBtnStart = (Button) findViewById(R.id.btn_start);
        mViewPager.setAdapter(new GuidanceAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateStartButton(position);
            }
        });
        mBtnStart.setOnClickListener(v -> finishGuidance());
        findViewById(R.id.tv_skip).setOnClickListener(v -> finishGuidance());
        // onPageSelected does not fire for the first page, so it is set here. With one picture,
        // the button shows at once.
        updateStartButton(0);
    }

    private void updateStartButton(int position) {
        mBtnStart.setVisibility(position == mPictures.length - 1 ? View.VISIBLE : View.GONE);
    }

    private void finishGuidance() {
        // The guide is marked as seen before leaving, so the next launch skips it.
        ZlGuide.setGuided(this);
        LogonActivity.actionActivity(this);
        finish();
    }

    private class GuidanceAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPictures.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try (InputStream in = getAssets().open(ASSET_DIR + "/" + mPictures[position])) {
                // decodeStream returns null for an image it can't read, and the page then stays
                // blank.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                ELog.e(TAG, "open " + mPictures[position] + ": " + e);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
