package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;

/**
 * The area of the punch screen that checks whether the user is where he may punch (a place or a
 * Wi-Fi of the organization) and shows the outcome. Subclasses do the checking and draw each
 * status; this class keeps the status, hands changes to the listener and builds the view on first
 * use of {@link #getView()}, which also starts the check.
 * <p>
 * Status: 0 checking, 1 out of range, 2 location (or Wi-Fi) off, 3 check failed, 4 in range,
 * 5 no place or Wi-Fi set up, 6 no permission.
 */
public abstract class PunchStatusAreaView {
    public static final byte STATUS_CHECKING = 0;
    public static final byte STATUS_OUT_OF_RANGE = 1;
    public static final byte STATUS_NOT_OPENED = 2;
    public static final byte STATUS_FAILED = 3;
    public static final byte STATUS_IN_RANGE = 4;
    public static final byte STATUS_UNSET = 5;
    public static final byte STATUS_NO_PERMISSION = 6;

    protected Activity mActivity;
    protected ListPunchSupportiveAddressCommandResponse mResponse;
    protected long mOrganizationId;
    protected View mView;

    /**
     * Starts as checking, so by the default rule a first setStatus(STATUS_CHECKING) changes
     * nothing and tells no one.
     */
    private byte mStatus = STATUS_CHECKING;
    private OnStatusChangeListener mOnStatusChangeListener;
    private boolean mInitialized;
    private boolean mReleased;

    public interface OnStatusChangeListener {
        void onStatusChange(byte status);
    }

    public PunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        mActivity = activity;
        mResponse = response;
        mOrganizationId = organizationId;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        mOnStatusChangeListener = listener;
    }

    /**
     * The area's view; the first call builds it, shows "checking" and starts the check.
     */
    public View getView() {
        // Built once. Views must exist before listeners and data are set up. The status already
        // stored is drawn before the check starts, because changes made before this call were only
        // stored.
        if (!mInitialized) {
            mInitialized = true;
            mView = loadView();
            initViews();
            initListener();
            initData();
            showStatus(mStatus);
            initStatus();
        }
        return mView;
    }

    public byte getStatus() {
        return mStatus;
    }

    /**
     * Moves to a status unless {@link #dispathStatus(byte)} holds it back, redraws and tells the
     * listener. Nothing changes once the area has been released.
     */
    protected synchronized void setStatus(byte status) {
        // Returns without a change, a redraw or a call to the listener.
        if (mReleased || dispathStatus(status)) {
            return;
        }
        mStatus = status;
        // Before the first getView() the status is only stored; getView() draws it later.
        if (mView != null) {
            showStatus(status);
        }
        if (mOnStatusChangeListener != null) {
            mOnStatusChangeListener.onStatusChange(status);
        }
    }

    /**
     * Whether a move to the status is held back; by default a status is not applied twice.
     */
    protected boolean dispathStatus(byte status) {
        // By default the listener hears each status once per change, never twice in a row.
        return mStatus == status;
    }

    private void showStatus(byte status) {
        switch (status) {
            case STATUS_CHECKING:
                currentInPositioning();
                break;
            case STATUS_OUT_OF_RANGE:
                currentOutOfRange();
                break;
            case STATUS_NOT_OPENED:
                currentNotOpened();
                break;
            case STATUS_FAILED:
                currentFailed();
                break;
            case STATUS_IN_RANGE:
                currentSuccess();
                break;
            case STATUS_UNSET:
                currentUnset();
                break;
            case STATUS_NO_PERMISSION:
                currentNotHasPermission();
                break;
            // An unknown status is stored and passed to the listener but draws nothing.
            default:
                break;
        }
    }

    /**
     * Stops the check for good (the area is being replaced or its punch was sent).
     */
    public void release() {
        // onDestroy runs only once through this path. Calling onDestroy directly bypasses this
        // check.
        if (!mReleased) {
            onDestroy();
        }
    }

    /**
     * Lifecycle of the hosting screen; subclasses pause and resume their check here.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Ends the check and drops the listener; later status changes are ignored.
     */
    public void onDestroy() {
        mReleased = true;
        // The listener is dropped so nothing is reported to the host after release.
        mOnStatusChangeListener = null;
    }

    protected abstract View loadView();

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Starts the check; called once, after the views exist.
     */
    protected abstract void initStatus();

    protected abstract void currentInPositioning();

    protected abstract void currentOutOfRange();

    protected abstract void currentNotOpened();

    protected abstract void currentFailed();

    protected abstract void currentSuccess();

    protected abstract void currentUnset();

    protected abstract void currentNotHasPermission();

    /**
     * The punch request for where the user is now; the caller sets the punch type.
     */
    public abstract RestRequestBase getRequest();
}
