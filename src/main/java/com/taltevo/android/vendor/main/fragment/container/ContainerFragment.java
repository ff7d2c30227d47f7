package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * A launchpad container: shows one launchpad layout (named by "layoutName" or given by
 * "layoutId") in a scroll view, with a title bar when "toolbarEnable" is set. It is a main tab
 * (combo) or a page of its own (route container/index).
 */
public class ContainerFragment extends BaseLaunchpadFragment implements StandardLaunchPadLayoutController.OnLayoutListener {

    /**
     * Argument keys, shared with the routes that open this page; renaming one breaks callers that
     * still send the old key.
     */
    public static final String KEY_LAYOUT_NAME = "layoutName";
    public static final String KEY_LAYOUT_ID = "layoutId";
    public static final String KEY_TOOLBAR_ENABLE = "toolbarEnable";
    public static final String KEY_CONTAINER_TYPE = "containerType";
    public static final String KEY_LAUNCH_TYPE = "key_launch_type";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    /**
     * Launchpad scope when none is given: the current address (see ContextHelper.getAppContext).
     */
    private static final int LAUNCH_TYPE_DEFAULT = 2;

    protected String mLayoutName;
    protected Long mLayoutId;
    protected boolean mToolbarEnable;
    protected int mLaunchType = LAUNCH_TYPE_DEFAULT;
    protected String mDisplayName;

    protected Toolbar mToolbar;
    protected TextView mTvEmpty;
    protected ObservableNestedScrollView mScrollView;
    protected StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;

    /**
     * Opens the container as a page of its own, with the route's parameters as its arguments.
     */
    public static void actionActivity(Context context, Bundle params) {
        // Copies the params so later changes to this Bundle don't reach the caller's.
        Bundle args = params != null ? new Bundle(params) : new Bundle();
        Intent intent = FragmentLaunch.newIntent(context, ContainerFragment.class.getName(), args);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // at runtime.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container_launchpad, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the toolbar and launchpad setup, which read the parsed fields.
        parseArguments();
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mScrollView = (ObservableNestedScrollView) findViewById(R.id.layout_launchpad_scroll);
        initToolbar();
        initLaunchpad();
    }

    /**
     * Fills the layout, toolbar and launch-type fields from the arguments. Afterwards there is
     * always either a non-null layout id or a non-empty layout name.
     */
    protected void parseArguments() {
        Bundle args = getArguments();
        // With no arguments at all only the layout name is set. The title bar stays off through
        // the field's default, not isToolbarEnableByDefault.
        if (args == null) {
            mLayoutName = LAYOUT_NAME_DEFAULT;
            return;
        }
        mLayoutName = args.getString(KEY_LAYOUT_NAME);
        if (args.containsKey(KEY_LAYOUT_ID)) {
            long layoutId = args.getLong(KEY_LAYOUT_ID, 0L);
            // A layout id of 0 counts as no id, so the layout name is used.
            mLayoutId = layoutId != 0L ? layoutId : null;
        }
        // The default name applies only when neither an id nor a name was given.
        if (mLayoutId == null && TextUtils.isEmpty(mLayoutName)) {
            mLayoutName = LAYOUT_NAME_DEFAULT;
        }
        mToolbarEnable = args.getBoolean(KEY_TOOLBAR_ENABLE, isToolbarEnableByDefault());
        mLaunchType = args.getInt(KEY_LAUNCH_TYPE, LAUNCH_TYPE_DEFAULT);
        mDisplayName = args.getString(KEY_DISPLAY_NAME);
    }

    /**
     * Whether the title bar shows when the arguments don't say: a page of its own has one.
     */
    protected boolean isToolbarEnableByDefault() {
        return true;
    }

    /**
     * Subclasses may extend this; mToolbar is null when the layout has no tool_bar view.
     */
    protected void initToolbar() {
        if (mToolbar == null) {
            return;
        }
        if (!mToolbarEnable) {
            mToolbar.setVisibility(View.GONE);
            return;
        }
        mToolbar.setVisibility(View.VISIBLE);
        // A null display name gives an empty title.
        mToolbar.setTitle(mDisplayName != null ? mDisplayName : "");
    }

    protected void initLaunchpad() {
        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // Sends the helper's requests through this fragment. Progress and completion hooks are
        // left empty because empty and failed states come through the layout callbacks below.
        RequestHandler handler = new RequestHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        };
        // A layout id, when given, wins over the layout name.
        if (mLayoutId != null) {
            mLaunchPadLayoutViewHelper.init(getActivity(), mScrollView, mLaunchType, mLayoutId, handler, this);
        } else {
            mLaunchPadLayoutViewHelper.init(getActivity(), mScrollView, mLaunchType, mLayoutName, handler, this);
        }
        mLaunchPadLayoutViewHelper.update();
    }

    public StandardLaunchPadLayoutViewHelper getLaunchPadLayoutViewHelper() {
        return mLaunchPadLayoutViewHelper;
    }

    /**
     * Reloads the layout, e.g. after the address changed.
     */
    public void refresh() {
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.update(false);
        }
    }

    @Override
    public void onLayoutStart() {
        if (mTvEmpty != null) {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayoutFinished(StandardLaunchPadLayoutController layoutController) {
        if (mTvEmpty != null) {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayoutEmpty() {
        showEmpty(R.string.launchpad_layout_empty);
    }

    @Override
    public void onLayoutFailed() {
        showEmpty(R.string.launchpad_layout_failed);
    }

    @Override
    public void onLayoutChanged() {
    }

    private void showEmpty(int resId) {
        // A layout callback can arrive after the fragment has left its activity; the text is only
        // touched while it is added.
        if (mTvEmpty != null && isAdded()) {
            mTvEmpty.setText(resId);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the helper before the view goes away.
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.destroy();
        }
        super.onDestroyView();
    }
}
