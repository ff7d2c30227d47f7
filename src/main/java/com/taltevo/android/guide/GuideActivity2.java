/*
 * Shows the same page flow as GuideActivity, but it uses a layout without a logo and uses
 * GuideFragment2 for every page whatever the style. The page count comes from the stored Guide's
 * texts when there are any, else from the number of files in the guidance asset directory. The
 * page indicator is bound to the pager only in the texts case and is hidden otherwise. The enter
 * view opens the route, records that the guide was shown and finishes.
 */
package com.taltevo.android.guide;

import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Stash;
import com.rd.PageIndicatorView;

public class GuideActivity2 extends AppCompatActivity {
    private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>(4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_no_logo);

        Guide object = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);

        int size;
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        PageIndicatorView indicatorView = (PageIndicatorView) findViewById(R.id.indicator);
        // The stored Guide may be null or have no texts; both cases fall to the asset-count
        // branch.
        if (object != null && object.texts != null && !object.texts.isEmpty()) {
            size = object.texts.size();
            for (int i = 0; i < size; i++) {
                fragmentSparseArray.append(i, GuideFragment2.newInstance(i));
            }
            indicatorView.setViewPager(viewPager);
        } else {
            size = AssetsUtil.listAssetsFiles(this, GuideConfig.GUIDE_DRAWABLE_ASSET_DIRECTORY);
            for (int i = 0; i < size; i++) {
                fragmentSparseArray.append(i, GuideFragment2.newInstance(i));
            }
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the views
            // around it do not move.
            indicatorView.setVisibility(View.INVISIBLE);
        }

        GuideAdapter guideAdapter = new GuideAdapter(getSupportFragmentManager(), fragmentSparseArray);

        viewPager.setAdapter(guideAdapter);

        TextView textView = (TextView) findViewById(R.id.tv_enter);
        // Order matters here as in GuideActivity: navigate and mark as guided before finish().
        textView.setOnClickListener(view -> {
            Router.open(GuideActivity2.this, "zl://login/index");
            ZlGuide.setGuided(GuideActivity2.this);
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // API 19 is required for the sticky immersive flag; reapplying on each resume restores
        // full screen after the activity comes back.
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
