package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the account page's parts: a view made once (newView) and redrawn from its data
 * (update).
 *
 * @param <T> the data the part shows
 */
public abstract class AccountBaseView<T> {

    protected Activity activity;
    protected ViewGroup root;
    protected boolean isIndexTab;
    protected int drawerLayoutId;
    protected int indexTabPosition;
    protected View view;
    protected T data;

    /**
     * @param drawerLayoutId   the drawer the page sits in (0 when none): clicks are then handed to
     *                         the drawer host as an event
     * @param indexTabPosition the main screen tab the page is shown in
     */
    public AccountBaseView(Activity activity, ViewGroup root, boolean isIndexTab, int drawerLayoutId, int indexTabPosition) {
        this.activity = activity;
        this.root = root;
        this.isIndexTab = isIndexTab;
        this.drawerLayoutId = drawerLayoutId;
        this.indexTabPosition = indexTabPosition;
    }

    /** Inflates {@link #view} and finds its children. */
    protected abstract void newView();

    /** Shows {@link #data} in {@link #view}. */
    protected abstract void update();

    public View getView() {
        // Built lazily on first use, then reused. newView must assign view, or it is built again
        // on every call.
        if (view == null) {
            newView();
        }
        return view;
    }

    public void bindData(T data) {
        this.data = data;
        // getView runs first, so update always finds the children inflated, even when data arrives
        // before anyone asked for the view.
        getView();
        update();
    }

    public T getData() {
        return data;
    }
}
