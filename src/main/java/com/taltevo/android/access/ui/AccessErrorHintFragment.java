package com.taltevo.android.access.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.user.account.LogonActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccessErrorHintFragment extends BaseFragment implements UiProgress.Callback{

    /**
     * Stays null when no container is passed, in which case `onCreateView` returns null and the
     * fragment has no view to attach `UiProgress` to.
     */
    private FrameLayout mRootView;
    private UiProgress mUiProgress;

    @IntDef({
            ErrorType.NOT_LOGIN,
            ErrorType.ADDRESS_UNAUTHROIZED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType{
        int NOT_LOGIN = 0;
        int ADDRESS_UNAUTHROIZED = 1;
    }

    /**
     * Defaults to 0, which equals `NOT_LOGIN`, when there are no arguments; `Bundle.getInt` also
     * yields 0 for a missing key.
     */
    private int mErrorType;

    public static void actionActivity(Context context, final int errorType){
        // A null context makes the launch a silent no-op.
        if(context == null){
            return;
        }

        Bundle args = new Bundle();
        args.putInt("errorType", errorType);
        FragmentLaunch.launch(context, AccessErrorHintFragment.class.getName(), args);
    }

    public static AccessErrorHintFragment getInstance(final int errorType){
        AccessErrorHintFragment fragment = new AccessErrorHintFragment();
        Bundle args = new Bundle();
        args.putInt("errorType", errorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if(container != null) {
            mRootView = new FrameLayout(container.getContext());
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the switch below, since the switch depends on `mErrorType`.
        parseArguments();

        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach(mRootView, null);

        switch (mErrorType){
            case ErrorType.NOT_LOGIN:
                mUiProgress.loadingSuccessButEmpty(
                        -1,
                        getResources().getString(R.string.access_error_not_login),
                        getResources().getString(R.string.access_error_goto_login)
                        );
                break;
            case ErrorType.ADDRESS_UNAUTHROIZED:
                mUiProgress.loadingSuccessButEmpty(
                        -1,
                        getResources().getString(R.string.access_error_address_unauthroized),
                        getResources().getString(R.string.access_error_goto_address_verify)
                );
                break;
            default:
                mUiProgress.error();
                break;
        }
    }

    private void parseArguments(){
        Bundle args = getArguments();
        if(args != null){
            mErrorType = args.getInt("errorType");
        }
    }

    @Override
    public void todoAfterEmpty() {
        // An unknown type falls through both cases, so the empty-state callback does nothing.
        switch (mErrorType){
            case ErrorType.NOT_LOGIN:
                LogonActivity.fromTourist(getContext());
                break;
            case ErrorType.ADDRESS_UNAUTHROIZED:
                AddressOpenHelper.actionActivity(getContext());
                break;
        }
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
