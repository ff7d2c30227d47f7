package com.taltevo.android.modual.hotlines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.servicehotline.LayoutType;

/**
 * The service hotlines of the current community (route park-service/hot-line), all service
 * types in one list; the title comes from the route's displayName.
 */
public class HotlinesActivity extends BaseFragmentActivity {

    private static final String KEY_DISPLAY_NAME = "displayName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container gets a generated id before the fragment transaction below, because the
        // transaction refers to the container by that id.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        String title = getIntent().getStringExtra(KEY_DISPLAY_NAME);
        // A missing or empty displayName falls back to the string resource. The same title is used
        // for the window and for the subject.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.hotlines_title);
        }
        setTitle(title);

        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing it here would rebuild it and lose that state.
        if (savedInstanceState == null) {
            HotlineSubject subject = new HotlineSubject();
            subject.setTitle(title);
            subject.setLayoutType(LayoutType.DEFAULT.getCode());
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), HotlinesFragment.buildFragement(subject))
                    .commit();
        }
    }
}
