package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The part of a bulletin row or page that depends on its view type. The view is made once by
 * newView() and filled by bindView() each time bindData() hands in a bulletin.
 */
public abstract class BulletinBaseView {

    protected final Activity activity;
    protected final ViewGroup root;
    protected final byte viewType;
    protected Bulletin data;
    protected View view;

    public BulletinBaseView(Activity activity, ViewGroup root, byte viewType) {
        this.activity = activity;
        this.root = root;
        this.viewType = viewType;
    }

    protected abstract View newView();

    protected abstract void bindView();

    public byte getViewType() {
        return viewType;
    }

    public View getView() {
        if (view == null) {
            view = newView();
        }
        return view;
    }

    /**
     * The view is created even when the bulletin or its announcement is null, so getView() has a
     * view afterwards. bindView() runs only with an announcement present; otherwise the view keeps
     * what it showed before.
     */
    public void bindData(Bulletin bulletin) {
        data = bulletin;
        getView();
        if (bulletin != null && bulletin.getAnnouncementDTO() != null) {
            bindView();
        }
    }
}
