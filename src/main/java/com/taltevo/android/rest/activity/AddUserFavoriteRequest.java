package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.user.AddUserFavoriteCommand;

/**
 * Adds an activity to the user's favorites, then marks the local copy as favorite and stores the
 * change in the activity cache.
 */
public class AddUserFavoriteRequest extends RestRequestBase {

    /**
     * Stays null when the caller passes none, and then the cache is never touched.
     */
    private final ActivityDTO activityDTO;

    public AddUserFavoriteRequest(Context context, AddUserFavoriteCommand command, ActivityDTO activityDTO) {
        super(context, command);
        this.activityDTO = activityDTO;
        setApi("/activity/addUserFavorite");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Without a DTO the server call still counts; only the local favorite flag and the cache
        // update are skipped.
        if (activityDTO == null) {
            return;
        }
        // The flag is set on the caller's DTO right away, before the cache write is queued.
        activityDTO.setFavoriteFlag(FavoriteFlagType.FAVORITE.getCode());
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // The cache write runs in a background task rather than in this callback.
                ActivityCache.updateItem(AddUserFavoriteRequest.this.getContext(), activityDTO);
                return null;
            }
        });
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }
}
