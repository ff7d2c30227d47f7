/*
 * Base for the search screen's child fragments. They swap in and out with activity-style
 * animations and tell a host callback whenever they become the visible one. When the view is
 * created, the arguments supply content type, type name, keyword, layout id, page type and
 * community id. Subclasses react to typing through onEditTextChange and to a submitted search
 * through onSearchRequest. The host must register with setCallback before the view is created to
 * receive the first onCurrentFragmentShow.
 */
package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;

public abstract class BaseSearchV2Fragment extends BaseFragment implements SearchConstant {

    /**
     * Set to the current community when the fragment is constructed. parseData replaces it only
     * when arguments exist.
     */
    protected Long communityId = CommunityHelper.getCommunityId();
    protected String contentType;
    protected String typeName;
    protected String keyword;
    protected Byte pageType;
    protected Long layoutId;
    protected Callback callback;

    public interface Callback {
        void hideKeyboard();
        void onCurrentFragmentShow(BaseSearchV2Fragment fragment);
    }

    public BaseSearchV2Fragment() {

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only fragment open and close transitions get custom animations. For any other transit,
        // returning null leaves the animation to the framework's default handling.
        if ( transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN ) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), com.taltevo.android.R.anim.activity_open_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), com.taltevo.android.R.anim.activity_open_exit);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE ) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), com.taltevo.android.R.anim.activity_close_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), com.taltevo.android.R.anim.activity_close_exit);
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the host is notified, so the host already sees the filled
        // fields.
        parseData();
        if (null != this.callback) {
            this.callback.onCurrentFragmentShow(this);
        }
    }

    private void parseData() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        contentType = bundle.getString("contentType");
        typeName = bundle.getString("typeName");
        keyword = bundle.getString("keyword");
        // Missing keys fall back to 0 for layoutId and 1 for pageType. communityId keeps its
        // construction-time value, or 0 if that was null.
        layoutId = bundle.getLong("layoutId", 0);
        pageType = bundle.getByte("pageType", (byte)1);
        communityId = bundle.getLong("communityId", null != communityId ? communityId : 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through a hide/show transaction does not get onViewCreated again,
        // so the show notification is repeated here.
        if (!hidden && null != this.callback) {
            this.callback.onCurrentFragmentShow(this);
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public abstract void onEditTextChange(String keyword);
    public abstract void onSearchRequest();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
