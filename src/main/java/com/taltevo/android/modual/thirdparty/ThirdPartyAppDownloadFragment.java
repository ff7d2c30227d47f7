package com.taltevo.android.modual.thirdparty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

public class ThirdPartyAppDownloadFragment extends BaseFragment implements UiProgress.Callback {

    public static final String KEY_DOWNLOAD_URL = "downloadUrl";

    private String mDownloadUrl;
    private FrameLayout mFrameLayout;

    public ThirdPartyAppDownloadFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFrameLayout = new FrameLayout(getContext());
        return mFrameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        setTitle(R.string.thirdparty_app_install);

        UiProgress uiProgress = new UiProgress(getContext(), this);
        uiProgress.attach(mFrameLayout, null);
        // The error state is used here only to show a message with an action button; nothing has
        // failed at this point.
        uiProgress.error(-1, getString(R.string.thirdparty_app_install_hint), getString(R.string.thirdparty_app_install_now));
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDownloadUrl = arguments.getString(KEY_DOWNLOAD_URL);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both the dialog and startActivity need an attached, live activity, so a press that
        // arrives after the fragment is detached or while the activity is finishing does nothing.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        // A null or empty link opens an explanatory dialog instead of trying to launch anything.
        if (Utils.isNullString(mDownloadUrl)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.thirdparty_app_download_url_empty)
                    .create()
                    .show();
        } else {
            // ACTION_VIEW lets the system choose a handler for the URL; if no handler exists, the
            // failure is caught and the user sees a toast.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mDownloadUrl));
                startActivity(new Intent(intent));
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.show(getContext(), R.string.thirdparty_app_download_failed);
            }
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
