package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.family.FamilyMemberInfoFragment;

/**
 * Another user's public info (avatar, name, phone, ...), as shown by FamilyMemberInfoFragment,
 * which reads the user id from this activity's intent ("key_user_id").
 */
public class UserInfoActivity extends BaseFragmentActivity {

    /**
     * Written as a primitive long by actionActivity, so the reading side must use getLongExtra.
     */
    private static final String KEY_USER_ID = "key_user_id";

    /**
     * Does nothing for a null context or uid. A non-activity context must be able to start
     * activities.
     */
    public static void actionActivity(Context context, Long uid) {
        if (context == null || uid == null) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_USER_ID, uid.longValue());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity has no layout file, so the container is built here and given a generated id
        // that the fragment transaction can target.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // Only on first creation. After recreation the fragment manager already holds the saved
        // fragment, and replacing again would make a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new FamilyMemberInfoFragment())
                    .commit();
        }
    }
}
