/*
 * Builds the guide screen from the Guide that GuideConfig stored in Stash under "TAG_DATA_OBJECT".
 * It creates one fragment per page in a SparseArray keyed by position and hands them to a
 * ViewPager through GuideAdapter. When the Guide has texts, the number of texts sets the page
 * count, and the style picks the fragment class and whether the logo shows. Otherwise the number
 * of files in the guidance asset directory sets the page count. Tapping the enter view opens a
 * route, records that the guide was shown and finishes the activity, and onResume reapplies
 * full-screen immersive flags.
 */
package com.taltevo.android.guide;

import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Stash;
import com.rd.PageIndicatorView;

public class GuideActivity extends AppCompatActivity {
    private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>(4);
    public static final String SANDBOX = "shared_prefs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        Guide object = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);

        int size;
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        PageIndicatorView indicatorView = (PageIndicatorView) findViewById(R.id.indicator);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        // Each fragment later reads texts.get(position), so there is exactly one page per text:
        // with 3 texts, pages 0, 1 and 2 are created.
        if (object != null && object.texts != null && !object.texts.isEmpty()) {
            size = object.texts.size();
            for (int i = 0; i < size; i++) {
                // Only ALL_SLIDE uses the slide page GuideFragment3; every other style gets
                // GuideFragment.
                if (object.style == GuideStyle.ALL_SLIDE.getCode()) {
                    fragmentSparseArray.append(i, GuideFragment3.newInstance(i));
                } else
                    fragmentSparseArray.append(i, GuideFragment.newInstance(i));
            }

            if (object.style == GuideStyle.ALL.getCode() || object.style == GuideStyle.ALL_SLIDE.getCode()) {
                logo.setVisibility(View.VISIBLE);
                // getIdentifier returns 0 when no resource has that name, so the mipmap wins when
                // it exists and the drawable is the fallback; when both are 0, no image is set
                // from code.
                int small = getResources().getIdentifier("ic_account_launcher", "drawable", getPackageName());
                int big = getResources().getIdentifier("ic_guide_launcher", "mipmap", getPackageName());
                if (big != 0) {
                    logo.setImageResource(big);
                } else if (small != 0) {
                    logo.setImageResource(small);
                }
            } else {
                logo.setVisibility(View.GONE);
            }
        } else {
            // Reached when the stored Guide is null or has no texts; with 0 asset files the pager
            // gets no pages.
            size = AssetsUtil.listAssetsFiles(this, GuideConfig.GUIDE_DRAWABLE_ASSET_DIRECTORY);
            for (int i = 0; i < size; i++) {
                fragmentSparseArray.append(i, GuideFragment.newInstance(i));
            }
            logo.setVisibility(View.GONE);
        }

        GuideAdapter guideAdapter = new GuideAdapter(getSupportFragmentManager(), fragmentSparseArray);

        viewPager.setAdapter(guideAdapter);

        TextView textView = (TextView) findViewById(R.id.tv_enter);
        // The route is opened and the guided flag is written before finish(), so both happen while
        // this activity is still alive.
        textView.setOnClickListener(view -> {
            Router.open(GuideActivity.this, "zl://login/index");
            ZlGuide.setGuided(GuideActivity.this);
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersive sticky flag needs API 19, hence the KITKAT check; applying the flags in
        // onResume restores them each time the activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    //  hide navbar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }
}
