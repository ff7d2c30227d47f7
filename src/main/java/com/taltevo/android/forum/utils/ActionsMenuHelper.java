package com.taltevo.android.forum.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.forum.ForumModuleType;

import java.util.ArrayList;
import java.util.List;

/**
 * The action menu of the info flow: a floating button over the list that offers what the user can
 * post (a topic or a poll) and opens the post editor for it, in the forum the server named for new
 * posts (ActionsMenuInstance) or else the community forum, under the info flow's forum entry.
 * Also holds the icons of the post category filter, indexed like the information types of the
 * info flow (all posts, topics, activities, polls, repair, advice).
 */
public class ActionsMenuHelper {

    /**
     * The order must match the indexes of the info flow's information types, so each category gets
     * its icon from its own index. Reordering the array shows the wrong icon.
     */
    public static final int[] categoryResourceId = {
            R.drawable.forum_category_all_icon,
            R.drawable.forum_category_topic_icon,
            R.drawable.forum_category_activity_icon,
            R.drawable.forum_category_poll_icon,
            R.drawable.forum_category_repair_icon,
            R.drawable.forum_category_advice_icon,
    };

    /**
     * Ids of the bottom dialog items, checked in showActions. They only need to differ from each
     * other.
     */
    private static final int ACTION_TOPIC = 1;
    private static final int ACTION_POLL = 2;

    private final Fragment mFragment;
    private final long mForumEntryId;

    public ActionsMenuHelper(Fragment fragment, FrameLayout root, long forumEntryId) {
        mFragment = fragment;
        mForumEntryId = forumEntryId;
        FloatingActionButton button = new FloatingActionButton(root.getContext());
        button.setId(R.id.floating_actions_button);
        button.setImageResource(android.R.drawable.ic_input_add);
        button.setBackgroundResource(R.drawable.sdk_selector_circle_theme);
        // The button is 56 dp with 16 dp margins, pinned to the bottom end corner of root. At
        // density 3 that is 168 px with 48 px margins.
        int size = DensityUtils.dp2px(root.getContext(), 56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        int margin = DensityUtils.dp2px(root.getContext(), 16);
        params.setMargins(margin, margin, margin, margin);
        root.addView(button, params);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showActions();
            }
        });
    }

    private void showActions() {
        final Activity activity = mFragment.getActivity();
        // Once the fragment is detached there is no activity to start from. Nothing is offered
        // when the AUTH access check fails.
        if (activity == null || !AccessController.verify(activity, Access.AUTH)) {
            return;
        }
        List<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(ACTION_TOPIC, R.string.forum_action_new_topic));
        items.add(new BottomDialogItem(ACTION_POLL, R.string.forum_action_new_poll));
        new BottomDialog(activity, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item.id == ACTION_TOPIC) {
                    newPost(activity, PostCategory.TOPIC);
                } else if (item.id == ACTION_POLL) {
                    newPost(activity, PostCategory.VOTE);
                }
            }
        }).show();
    }

    private void newPost(Activity activity, long category) {
        // Null until ActionsMenuInstance is given a forum id, and then the post goes to the
        // default forum. The default forum id is always passed as its own argument as well.
        Long forumId = ActionsMenuInstance.getInstance().getForumId();
        long defaultForumId = ForumHelper.getDefaultForumId();
        PostEditorActivity.actionActivity(activity, category, forumId == null ? defaultForumId : forumId, defaultForumId,
                null, mForumEntryId, ForumModuleType.FORUM.getCode(), null, 0);
    }
}
