/*
 * Drives the settings screen: each row click opens another settings page through FragmentLaunch,
 * starts a version check, requests app info for sharing, or asks to log out. The version check
 * runs through VersionCheckerService tagged with this fragment's identifier, and its result comes
 * back as an EventBus event handled on the main thread, so the fragment stays registered with
 * EventBus while its view exists. Sharing takes two steps: getAppUrlInfoReq sends
 * GetAppInfoRequest with this fragment as callback, and onRestComplete stores the AppUrlDTO and
 * only then builds and shows the share grid. Logging out goes through a confirmation BottomDialog,
 * then sends the logoff request and clears the local session before opening the logon screen.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.version.VersionUpdateHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.rest.user.GetAppInfoRequest;
import com.taltevo.android.rest.user.LogonOffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.services.VersionCheckerService;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.vendor.main.AboutUsActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.appurl.AppUrlDTO;
import com.taltevo.rest.appurl.GetAppInfoCommand;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;
import com.taltevo.rest.user.OSType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment implements RestCallback {

    /**
     * Tags version checks started here; updateApp compares an event's checkerId with this id, so
     * results of checks started elsewhere are ignored.
     */
    private VersionCheckerService.VersionCheckerIdentifier mVersionCheckerIdentifier = new VersionCheckerService.VersionCheckerIdentifier();
    /**
     * Created on the first exit request and reused afterwards.
     */
    private BottomDialog mBottomDialog;
    private TextView mVersion;
    /**
     * Filled by onRestComplete; the share dialog's click handler reads it and does nothing while
     * it is null.
     */
    private AppUrlDTO appUrlDTO;
    /**
     * Id of the copy-link entry appended to the share grid; the grid's click callback receives it
     * and takes the clipboard branch.
     */
    private static final int ID_COPY_LINK = 153;

    /**
     * Routes row clicks by view id, and ids not listed here are ignored. The exit row checks the
     * login state again at click time, not only when its visibility was set.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_account_settings) {
                SettingsAccountFragment.actionActivity(getActivity());
            } else if (v.getId() == R.id.layout_notice_settings) {
                SettingsNoticeFragment.actionActivity(getActivity());
            } else if (v.getId() == R.id.layout_storage) {
                FragmentLaunch.launch(getActivity(), AppStorageFragment.class.getName());
            } else if (v.getId() == R.id.layout_general) {
                SettingsGeneralFragment.actionActivity(getActivity());
            } else if (v.getId() == R.id.layout_check_update) {
                requestVersionCode();
            } else if (v.getId() == R.id.layout_feedback) {
                FeedbackActivity.actionActivity(getActivity(), ForumHelper.getFeedbackForumId());
            } else if (v.getId() == R.id.layout_about_us) {
                AboutUsActivity.action(getActivity());
            }else if (v.getId() == R.id.layout_app_share) {
              getAppUrlInfoReq();
            }else if (v.getId() == R.id.tv_exit) {
                if(LocalPreferences.isLoggedIn(getActivity())){
                    handleExit();
                }
            }
        }
    };

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument form, but also passes the given title as the displayName extra.
     */
    public static void actionActivity(Context context, String title) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVersionCheckerEvent(AppVersionCheckerEvent event) {
        updateApp(event);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty mActionBarTitle wins; otherwise the title falls back to the account_setting
        // string.
        if(Utils.isNullString(mActionBarTitle)){
            setTitle(R.string.account_setting);
        }else{
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews(view);

        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroyView removes it again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews(View view) {
        view.findViewById(R.id.layout_account_settings).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_notice_settings).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_storage).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_general).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_check_update).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_feedback).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_about_us).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_app_share).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.tv_exit).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.tv_exit).setVisibility(LocalPreferences.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);//未登陆不显示退出

        mVersion = (TextView) view.findViewById(R.id.text_version);
        // Shows the version name through the app_version format string.
        mVersion.setText(getString(R.string.app_version, StaticUtils.getVersionName()));
    }


    /**
     * Shows a confirmation sheet holding one item of id 0; only selecting that item starts
     * logonOffRequest.
     */
    private void handleExit() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, R.string.others_activity_exit, 1));
            mBottomDialog = new BottomDialog(getActivity(), items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.id == 0) {
                        logonOffRequest();
                    }
                }
            });
            mBottomDialog.setMessage(R.string.others_activity_exit_msg);
        }
        mBottomDialog.show();
    }

    /**
     * Queues the server logoff and then exits locally at once, without waiting for the request's
     * result; no callback is set on this request.
     */
    private void logonOffRequest() {
        executeRequest(new LogonOffRequest(getActivity()).call());
        doExit();
    }

    /**
     * The false argument is passed as is to VersionCheckerService.start; the outcome arrives later
     * as an AppVersionCheckerEvent handled by updateApp.
     */
    private void requestVersionCode() {
        VersionCheckerService.start(getActivity(), mVersionCheckerIdentifier, false);
    }

    /**
     * Tears the session down in order: cancels notification id 1, push notifications and the
     * launcher badge count, marks the user offline, turns off disconnect-on-pause when the
     * activity is a BaseFragmentActivity, disconnects the client, then opens the logon screen and
     * finishes this activity.
     */
    private void doExit() {
        NotificationUtils.cancelNotification(getActivity(), 1);

        PushNotification.getInstance(getContext()).cancelNotification();
        ShortcutBadger.removeCount(getContext());

        LocalPreferences.offLine(getActivity());
        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).setDisconnectMessageClientOnPause(false);
        }
        TaltevoApp.getClientController().disconnect(true);

        LogonActivity.actionActivity(getActivity());

        getActivity().finish();
    }


    /**
     * Ignores null events and events that arrive while isFinishing reports true; only an event
     * whose checkerId matches this fragment's identifier shows the update dialog.
     */
    private void updateApp(AppVersionCheckerEvent event) {
        if (event == null || isFinishing()) {
            return;
        }
        if (event.checkerId == mVersionCheckerIdentifier.getId()) {
            VersionUpdateHelper.showUpdateDialog(getActivity(),event);
        }

    }


    /**
     * App信息
     */
    private void getAppUrlInfoReq() {
        // Stops here when AccessController.verify fails for Access.AUTH.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return;
        }
        // The command carries the configured namespace and the Android OS type code; the reply
        // reaches onRestComplete because this fragment is set as the callback.
        GetAppInfoCommand command = new GetAppInfoCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOsType(OSType.Android.getCode());
        GetAppInfoRequest getAppInfoRequest = new GetAppInfoRequest(getContext(), command);
        getAppInfoRequest.setRestCallback(this);
        executeRequest(getAppInfoRequest.call());
    }

    /**
     * Builds a single-column grid holding the share helper's items followed by the copy-link item,
     * then shows it. It is called from onRestComplete, so appUrlDTO is set before the grid
     * appears.
     */
    private void initAppSharedDialog() {
        ShareHelper shareHelper = new ShareHelper();
        List<Column> columns = new ArrayList<>();
        Column column = new Column();
        List<Item> items = new ArrayList<>();
        items.addAll(shareHelper.shareItems(false, false));
        items.add(new Item(ID_COPY_LINK, R.drawable.selector_action_copy, com.taltevo.android.R.string.dialog_copy_link));
        column.setItems(items);
        columns.add(column);

        BottomGridDialog bottomSheetDialog = new BottomGridDialog(getContext(), columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int id) {
                // Access is checked again at click time, and a null appUrlDTO makes the click a
                // no-op.
                if (!AccessController.verify(getActivity(), Access.AUTH)) {
                    return;
                }
                if (appUrlDTO == null) {
                    return;
                }
                // Falls back to the flavor_app_name string when the server sends an empty name.
                String name = TextUtils.isEmpty(appUrlDTO.getName()) ?
                        getString(com.taltevo.android.R.string.flavor_app_name) : appUrlDTO.getName();
                switch (id) {
                    // Id 512 passes the name and the description as two separate arguments; an
                    // empty description is replaced by the download_immediately string followed by
                    // the name, so a name of X gives that string plus X.
                    case 512:
                        shareHelper.share(getContext(), id, 0,
                                null, name, TextUtils.isEmpty(appUrlDTO.getDescription()) ?
                                        getString(com.taltevo.android.R.string.download_immediately) + name : appUrlDTO.getDescription(), appUrlDTO.getLinkUrl()
                                , appUrlDTO.getLogoUrl(), true);
                        break;
                    // Id 256 puts the description, with the same fallback, where 512 puts the
                    // name, and passes null where 512 passes the description.
                    case 256:
                        shareHelper.share(getContext(), id, 0, null, TextUtils.isEmpty(appUrlDTO.getDescription()) ?
                                        getString(com.taltevo.android.R.string.download_immediately) + name : appUrlDTO.getDescription(), null,
                                appUrlDTO.getLinkUrl()
                                , appUrlDTO.getLogoUrl(), true);
                        break;
                        case ID_COPY_LINK:
                            // Copies only the link URL as plain text, then confirms with a short
                            // toast.
                            ClipboardManager clipboardManager=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label",appUrlDTO.getLinkUrl()));
                            ToastManager.showToastShort(getContext(),R.string.copy_success);
                            break;
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The cast assumes the response belongs to GetAppInfoRequest, the only request in this
     * fragment given this callback. Each completion stores the DTO and opens a new share dialog,
     * then returns true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetAppInfoRestResponse mResponse = (GetAppInfoRestResponse) response;
        appUrlDTO = mResponse.getResponse();
        initAppSharedDialog();
        return true;
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator, while DONE and QUIT hide it; any other state
        // changes nothing.
        switch (state) {
            case DONE:
            case QUIT:
                hideProgress();
                break;
            case RUNNING:
                showProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false without handling the error here.
        return false;
    }
}
