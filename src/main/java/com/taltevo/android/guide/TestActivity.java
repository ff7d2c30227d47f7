/*
 * Offers a test launcher with five rows, each tied to one cfg/guideN.json asset. A tap builds a
 * GuideConfig for that file, which stores the parsed Guide in Stash. The tap then reads the Guide
 * back and opens the guide screen for its style. GuideActivity handles ALL, NO_LOGO and ALL_SLIDE,
 * and GuideActivity2 handles NO_LOGO_TITLE, NO_LOGO_TITLE_CONTENT and UNSUPPORT. The GuideConfig
 * object itself is thrown away; only what it stores matters, and storing must happen before the
 * activity starts, because the activity reads the same key in onCreate.
 */
package com.taltevo.android.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.utils.Stash;

public class TestActivity extends AppCompatActivity {

    private static final String ASSETS_CONFIG_PATH1 = "cfg/guide1.json";
    private static final String ASSETS_CONFIG_PATH2 = "cfg/guide2.json";
    private static final String ASSETS_CONFIG_PATH3 = "cfg/guide3.json";
    private static final String ASSETS_CONFIG_PATH4 = "cfg/guide4.json";
    private static final String ASSETS_CONFIG_PATH5 = "cfg/guide5.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        LinearLayout container1 = (LinearLayout) findViewById(R.id.container1);
        LinearLayout container2 = (LinearLayout) findViewById(R.id.container2);
        LinearLayout container3 = (LinearLayout) findViewById(R.id.container3);
        LinearLayout container4 = (LinearLayout) findViewById(R.id.container4);
        LinearLayout container5 = (LinearLayout) findViewById(R.id.container5);

        container1.setOnClickListener(view -> {
            // A missing or empty file still stores a Guide carrying the UNSUPPORT code, which
            // click sends to GuideActivity2.
            new GuideConfig(TestActivity.this, ASSETS_CONFIG_PATH1);
            Guide data = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(data.style);
        });
        container2.setOnClickListener(view -> {
            // Each row repeats the same three steps with its own file: store, read back, route by
            // style.
            new GuideConfig(TestActivity.this, ASSETS_CONFIG_PATH2);
            Guide data = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(data.style);
        });
        container3.setOnClickListener(view -> {
            new GuideConfig(TestActivity.this, ASSETS_CONFIG_PATH3);
            Guide data = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(data.style);
        });
        container4.setOnClickListener(view -> {
            new GuideConfig(TestActivity.this, ASSETS_CONFIG_PATH4);
            Guide data = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(data.style);
        });
        container5.setOnClickListener(view -> {
            new GuideConfig(TestActivity.this, ASSETS_CONFIG_PATH5);
            Guide data = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(data.style);
        });

    }

    private void click(int style) {
        // The int code is mapped back to the enum so the switch can group styles; the default
        // branch opens nothing for any other constant.
        GuideStyle guideStyle = GuideStyle.fromCode(style);
        switch (guideStyle) {
            // UNSUPPORT shares GuideActivity2 with the title-less styles, because that screen is
            // the one that falls back to asset-only pages.
            case UNSUPPORT:
                startActivity(new Intent(TestActivity.this, GuideActivity2.class));
                break;
            case ALL:
            case NO_LOGO:
            case ALL_SLIDE:
                startActivity(new Intent(TestActivity.this, GuideActivity.class));
                break;
            case NO_LOGO_TITLE:
            case NO_LOGO_TITLE_CONTENT:
                startActivity(new Intent(TestActivity.this, GuideActivity2.class));
                break;
            default:
                break;
        }
    }

}
