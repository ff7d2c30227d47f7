/*
 * Sends like and unlike requests for a bulletin on behalf of a subclass, but only after
 * AccessController confirms the AUTH access. Each request is tagged with REST_LIKE or
 * REST_CANCEL_LIKE and uses this object as its callback; on success it hands the result to
 * onComplete and then shows a toast chosen by that id, and errors go straight to onError. RUNNING
 * shows the handler's progress indicator and QUIT or DONE hides it.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.bulletin.request.CancelLikeAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.LikeAnnouncementRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.CancelLikeAnnouncementCommand;
import com.taltevo.rest.announcement.LikeAnnouncementCommand;

public abstract class BulletinHandler extends RequestHandler implements RestCallback {
    /**
     * Request ids that onRestComplete switches on to choose the toast text.
     */
    public static final int REST_LIKE = 1;
    public static final int REST_CANCEL_LIKE = 2;

    private final Activity context;

    private PlayVoice playVoice;

    public BulletinHandler(Activity context) {
        super(context);
        this.context = context;
        // Taken from the application once and exposed through getPlayVoice.
        playVoice = TaltevoApp.getPlayVoice();
    }

    public PlayVoice getPlayVoice() {
        return playVoice;
    }

    private boolean invalid() {
        // True when AUTH verification fails, in which case like and cancelLike send nothing.
        return !AccessController.verify(context, new Access[]{Access.AUTH});
    }

    public void like(Bulletin dto) {
        if(invalid()) {
            return;
        }
        LikeAnnouncementCommand cmd = new LikeAnnouncementCommand();
        cmd.setAnnouncementId(dto.getAnnouncementDTO().getId());
        // The bulletin is passed into the request along with the command.
        LikeAnnouncementRequest t = new LikeAnnouncementRequest(context, cmd, dto);
        t.setId(REST_LIKE);
        t.setRestCallback(this);
        call(t.call());
    }


    public void cancelLike(Bulletin dto) {
        if(invalid()) {
            return;
        }
        CancelLikeAnnouncementCommand cmd = new CancelLikeAnnouncementCommand();
        cmd.setAnnouncementId(dto.getAnnouncementDTO().getId());
        CancelLikeAnnouncementRequest t = new CancelLikeAnnouncementRequest(context, cmd, dto);
        t.setId(REST_CANCEL_LIKE);
        t.setRestCallback(this);
        call(t.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // onComplete runs first for every request; only the two known ids then get a toast.
        onComplete(request, response);
        int id = request.getId();
        switch (id) {
            case REST_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_done));
                break;
            case REST_CANCEL_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_cancel));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // The handler's onError result is returned as this callback's result.
        return onError(request, errorCode, errorMessage);
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
        // QUIT and DONE both hide the progress, so it is dismissed whether the request ends
        // normally or stops early.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case QUIT:
            case DONE:
                progressHide();
                break;
        }
    }
}
