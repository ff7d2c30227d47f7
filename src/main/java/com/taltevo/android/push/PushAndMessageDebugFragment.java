/*
 * Shows a password-gated debug screen with three tabs: a live message log, the device's push
 * identifier with copy buttons, and push settings read from app metadata and string resources.
 * onViewCreated hides all three tabs and opens the password dialog, and only a correct entry
 * reaches initViews. initViews binds the views, starts a one-second timer that shows the websocket
 * connection state, drains the shared Logger.mLogs queue into the log view and registers with
 * EventBus. Each MessageLogUpdateEvent drains the queue again on the main thread, and every
 * drained entry is also kept in mShownLogs, which the export and clear menu items use;
 * onDestroyView cancels the timer and unregisters.
 */
package com.taltevo.android.push;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.message.core.MessageLog;
import com.taltevo.android.sdk.message.core.event.MessageLogUpdateEvent;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.ListUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushAndMessageDebugFragment extends BaseFragment implements View.OnClickListener {

    // MD5 of the password that unlocks this screen
    public static String admin_password = "dc5484eba5ea9e9cfb3b2a4f23870641";

    /**
     * Created when the fragment is constructed, so it posts to that thread's Looper; the timer
     * thread uses it to get view updates back onto that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until the password is accepted, which is why onDestroyView checks it before
     * cancelling.
     */
    private Timer mTimer;
    private String mPushIdentifier;
    /**
     * Grows with every entry drained from Logger.mLogs and is emptied only by the clear menu item;
     * exportLog writes from this list, not from the queue.
     */
    private final List<MessageLog> mShownLogs = new ArrayList<>();

    // websocket
    private TextView mTvWebSocketStatus;
    private TextView mTvWebSocketInfo;

    // push
    private TextView mTvMiPushRegId;
    private TextView mTvHuaWeiPushToken;
    private TextView mTvOppoPushRegisterID;
    private TextView mTvMeiZuPushId;
    private TextView mTvGetuiClientId;

    // message
    private TextView mTvMessageLog;
    private TextView mTvExpandCollapse;

    // debug config
    private TextView mTvConfigXiaoMi;
    private TextView mTvConfigHuaWei;
    private TextView mTvConfigOppo;
    private TextView mTvConfigMeiZu;
    private TextView mTvConfigGetui;

    private ScrollView mScrollView;

    // tab
    private View mLayoutMessage;
    private View mLayoutPush;
    private View mLayoutConfig;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_push_and_message_debug, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("Push & Message");
        mLayoutMessage = findViewById(R.id.layout_message);
        // All tabs start hidden so nothing is visible behind the password dialog until initViews
        // shows the message tab.
        mLayoutMessage.setVisibility(View.GONE);
        mLayoutPush = findViewById(R.id.layout_push);
        mLayoutPush.setVisibility(View.GONE);
        mLayoutConfig = findViewById(R.id.layout_config);
        mLayoutConfig.setVisibility(View.GONE);

        showPasswordDialog();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rebuilt on every invalidateOptionsMenu call from the tab buttons, so export and clear
        // exist only while the message tab is showing.
        menu.clear();
        if (mLayoutMessage.getVisibility() == View.VISIBLE) {
            getActivity().getMenuInflater().inflate(R.menu.menu_push_debug, menu);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_export) {
            exportLog();
        } else if (item.getItemId() == R.id.menu_clear) {
            // Locks the same list monitor that showMessageLogs uses, so the clear cannot
            // interleave with a drain in progress.
            synchronized (Logger.mLogs) {
                Logger.mLogs.clear();
            }
            // Emptying mShownLogs as well means a later export only holds entries drained after
            // this point.
            mShownLogs.clear();
            mTvMessageLog.setText("");
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Null when the screen was never unlocked, because only initViews creates the timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void showPasswordDialog() {
        ZlInputDialog dialog = new ZlInputDialog(getContext());
        dialog.setTitle("请输入密码:")
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setNegativeButton(R.string.cancel, new ZlInputDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ZlInputDialog dialog, int which) {
                        if (getActivity() != null) {
                            // Cancelling the password dialog closes the whole hosting activity
                            // rather than leaving a blank screen.
                            getActivity().finish();
                        }
                    }
                })
                .setPositiveButton(R.string.confirm, new ZlInputDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ZlInputDialog dialog, int which) {
                        // Hashes the typed text and compares it with admin_password; a mismatch
                        // shows a toast and opens a fresh dialog, so the loop repeats until the
                        // right password is entered or the user cancels.
                        if (EncryptUtils.digestMD5(dialog.getContent()).equals(admin_password)) {
                            initViews();
                        } else {
                            ToastManager.show(getContext(), "密码错误！");
                            showPasswordDialog();
                        }
                    }
                })
                .show();
    }

    private void initViews() {
        mTvWebSocketStatus = findViewById(R.id.tv_websocket_status);
        mTvWebSocketInfo = findViewById(R.id.tv_websocket_info);
        mTvMiPushRegId = findViewById(R.id.tv_mipush_regid);
        mTvHuaWeiPushToken = findViewById(R.id.tv_huaweipush_token);
        mTvOppoPushRegisterID = findViewById(R.id.tv_oppo_push_registerid);
        mTvMeiZuPushId = findViewById(R.id.tv_meizu_pushid);
        mTvGetuiClientId = findViewById(R.id.tv_getui_clientid);
        mScrollView = findViewById(R.id.scrollView);
        mTvMessageLog = findViewById(R.id.tv_message_log);
        mTvExpandCollapse = findViewById(R.id.tv_expand_collapse);

        // The stored identifier has the form prefix:value; the first matching prefix decides which
        // of the five fields is filled, and an unknown prefix or empty identifier fills none,
        // leaving the layout's own text.
        mPushIdentifier = PushPreferences.getPushIdentify();

        if (!Utils.isNullString(mPushIdentifier)) {
            if (mPushIdentifier.startsWith("xiaomi:")) { // 小米推送
                // The value starts after the first colon, e.g. "p:a:b" gives "a:b", so colons
                // inside the value are kept.
                mTvMiPushRegId.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
            } else if (mPushIdentifier.startsWith("huawei:")) { // 华为推送
                mTvHuaWeiPushToken.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
            } else if (mPushIdentifier.startsWith("oppo:")) { // oppo推送
                mTvOppoPushRegisterID.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
            } else if (mPushIdentifier.startsWith("meizu:")) { // 魅族推送
                mTvMeiZuPushId.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
            } else if (mPushIdentifier.startsWith("getui:")) { // 个推
                mTvGetuiClientId.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
            }
        }



        // Click listeners are attached only here, so the copy and tab buttons do nothing before
        // the password is accepted.
        findViewById(R.id.tv_expand_collapse).setOnClickListener(this);
        findViewById(R.id.tv_copy_mipush_regid).setOnClickListener(this);
        findViewById(R.id.tv_copy_huaweipush_token).setOnClickListener(this);
        findViewById(R.id.tv_copy_oppo_push_registerid).setOnClickListener(this);
        findViewById(R.id.tv_copy_meizu_pushid).setOnClickListener(this);
        findViewById(R.id.tv_copy_getui_clientid).setOnClickListener(this);

        findViewById(R.id.btn_message).setOnClickListener(this);
        findViewById(R.id.btn_push).setOnClickListener(this);
        findViewById(R.id.btn_config).setOnClickListener(this);

        mLayoutMessage.setVisibility(View.VISIBLE);
        mLayoutPush.setVisibility(View.GONE);

        // 定时器
        mTimer = new Timer();
        // First run immediately, then every 1000 ms on the Timer's own thread; the text update is
        // posted through mHandler because views must be changed on the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTvWebSocketStatus.setText(new StringBuilder().append("websocket connected = ").append(TaltevoApp.getClientController().isConnected()));
                    }
                });
            }
        }, 0, 1000);

        // Shows anything queued before the unlock, before EventBus registration starts delivering
        // update events.
        showMessageLogs();

        if (getActivity() != null) {
            // Makes onPrepareOptionsMenu run again now that the message tab is visible, which adds
            // the export and clear items.
            getActivity().invalidateOptionsMenu();
        }

        // 避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvConfigXiaoMi = findViewById(R.id.tv_config_xiaomi);
        mTvConfigHuaWei = findViewById(R.id.tv_config_huawei);
        mTvConfigOppo = findViewById(R.id.tv_config_oppo);
        mTvConfigMeiZu = findViewById(R.id.tv_config_meizu);
        mTvConfigGetui = findViewById(R.id.tv_config_getui);

        // If the metadata lookup fails, the two values starting as null are shown as the text
        // "null" and the others stay empty.
        String oppoAppKey=null, oppoAppSecret=null, meizuAppId="", meizuAppKey="", huaweiAppId="", getuiAppId="", getuiAppKey="", getuiAppSecret="";
        try {
            // With GET_META_DATA, metaData is null when the manifest declares none, so the first
            // read throws the caught NullPointerException; values read before a failure keep what
            // was read.
            ApplicationInfo appInfo = TaltevoApp.getContext().getPackageManager().getApplicationInfo(TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);

            oppoAppKey = appInfo.metaData.getString("oppo_appKey");
            oppoAppSecret = appInfo.metaData.getString("oppo_appSecret");
            // Bundle.getInt returns 0 for a missing key, so an absent entry is shown as "0" rather
            // than empty.
            huaweiAppId = String.valueOf(appInfo.metaData.getInt("com.huawei.hms.client.appid"));
            meizuAppKey = appInfo.metaData.getString("meizu_appKey");
            meizuAppId = String.valueOf(appInfo.metaData.getInt("meizu_appId"));
            getuiAppId = appInfo.metaData.getString("PUSH_APPID");
            getuiAppKey = appInfo.metaData.getString("PUSH_APPKEY");
            getuiAppSecret = appInfo.metaData.getString("PUSH_APPSECRET");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Unlike the other four, this pair comes from string resources, not manifest metadata.
        String appInfo = "appId: " + TaltevoApp.getContext().getResources().getString(R.string.mipush_appid) + "\nappKey: " + TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        mTvConfigXiaoMi.setText(appInfo);

        appInfo = "appId: " + huaweiAppId;
        mTvConfigHuaWei.setText(appInfo);

        appInfo = "appKey: " + oppoAppKey + "\nappSecret: " + oppoAppSecret;
        mTvConfigOppo.setText(appInfo);

        appInfo = "appId: " + meizuAppId + "\nappKey: " + meizuAppKey;
        mTvConfigMeiZu.setText(appInfo);

        appInfo = "appId: " + getuiAppId + "\nappKey: " + getuiAppKey + "\nappSecret: " + getuiAppSecret;
        mTvConfigGetui.setText(appInfo);
    }

    @Override
    public void onClick(View view) {
        // Copies whatever each field displays, which may be layout text when no identifier matched
        // that field; copy ignores empty text.
        if (view.getId() == R.id.tv_copy_mipush_regid) {
            copy(mTvMiPushRegId.getText().toString());
        } else if (view.getId() == R.id.tv_copy_huaweipush_token) {
            copy(mTvHuaWeiPushToken.getText().toString());
        } else if (view.getId() == R.id.tv_copy_oppo_push_registerid) {
            copy(mTvOppoPushRegisterID.getText().toString());
        } else if (view.getId() == R.id.tv_copy_meizu_pushid) {
            copy(mTvMeiZuPushId.getText().toString());
        } else if (view.getId() == R.id.tv_copy_getui_clientid) {
            copy(mTvGetuiClientId.getText().toString());
        } else if (view.getId() == R.id.btn_message) {
            mLayoutMessage.setVisibility(View.VISIBLE);
            mLayoutPush.setVisibility(View.GONE);
            mLayoutConfig.setVisibility(View.GONE);

            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else if (view.getId() == R.id.btn_push) {
            mLayoutMessage.setVisibility(View.GONE);
            mLayoutPush.setVisibility(View.VISIBLE);
            mLayoutConfig.setVisibility(View.GONE);

            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else if (view.getId() == R.id.btn_config) {
            mLayoutMessage.setVisibility(View.GONE);
            mLayoutPush.setVisibility(View.GONE);
            mLayoutConfig.setVisibility(View.VISIBLE);

            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else if (view.getId() == R.id.tv_expand_collapse) {
            // Toggles the details view and sets the button label to the action the next tap will
            // take.
            if (mTvWebSocketInfo.getVisibility() == View.VISIBLE) {
                mTvExpandCollapse.setText(R.string.expand);
                mTvWebSocketInfo.setVisibility(View.GONE);
            } else {
                mTvExpandCollapse.setText(R.string.collapse);
                mTvWebSocketInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void copy(String val) {
        if (!Utils.isNullString(val)) {
            // The clip is labelled "push identifier" whichever field is copied, and the toast
            // appears only when something was copied.
            ClipboardManager cmb = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("push identifier", val);
            cmb.setPrimaryClip(mClipData);

            ToastManager.show(getContext(), R.string.finish_copy_to_clipboard);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogUpdateEvent(MessageLogUpdateEvent event) {
        showMessageLogs();
    }

    private void showMessageLogs() {
        List<MessageLog> mCacheLogs = null;
        // Copying and clearing inside one synchronized block takes each queued entry once; entries
        // added afterwards wait for the next drain, provided writers lock the same list.
        synchronized (Logger.mLogs) {
            mCacheLogs = ListUtils.deepCopyList(Logger.mLogs);

            Logger.mLogs.clear(); // 清空队列
        }

        // Each entry's toString is treated as HTML and followed by two line breaks; with nothing
        // drained, an empty string is appended and the view is unchanged.
        String msg = "";
        if (CollectionUtils.isNotEmpty(mCacheLogs)) {
            mShownLogs.addAll(mCacheLogs);
            for (MessageLog messageLog : mCacheLogs) {
                msg += messageLog + "<br /><br />";
            }
        }
        // Appends rather than replaces, so the view keeps every entry since unlock unless the
        // clear item is used.
        mTvMessageLog.append(Html.fromHtml(msg));

        // Estimates the content height as lines plus three, times the line height; e.g. 40 lines
        // at 30 px give (40+3)*30 = 1290, which exceeds a 1000 px viewport and scrolls to 1290,
        // which ScrollView limits to the end of its content.
        int offset = (mTvMessageLog.getLineCount() + 3) * mTvMessageLog.getLineHeight();
        if (offset > mScrollView.getMeasuredHeight()) {
            mScrollView.scrollTo(0, offset);
        }
    }

    /**
     * Writes push.log to the developer directory. A file by that name that is already there is
     * deleted first and written again.
     */
    private void exportLog() {
        File file = new File(FileManager.getDeveloperFileDir(getContext()), "push.log");
        // Only marks the path for deletion when the JVM exits; the delete on the next line is what
        // removes an earlier export now.
        file.deleteOnExit();

        try {
            file.delete();
            // If the file cannot be created, nothing is written and no toast is shown.
            if (file.createNewFile()) {
                List<MessageLog> mCacheLogs = null;
                // Exports every entry shown on this screen since it was unlocked or last cleared.
                if (CollectionUtils.isNotEmpty(mShownLogs)) {
                    // Writes from a copy of mShownLogs rather than from the list itself.
                    mCacheLogs = ListUtils.deepCopyList(mShownLogs);
                    if (CollectionUtils.isNotEmpty(mCacheLogs)) {
                        for (MessageLog messageLog : mCacheLogs) {
                            // Each HTML break inside an entry becomes five spaces, so one entry
                            // stays on one line of plain text in the file.
                            String msg = messageLog.toString().replace("<br />", "     ");
                            FileUtils.addContentToFile(file.getPath(), msg);
                        }
                        // The toast appears only when there were entries; with mShownLogs empty,
                        // an empty push.log is left in place.
                        ToastManager.show(getContext(), "日志已导出：\n" + file.getPath());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while writing is only printed; the user gets no toast, and the file may
            // hold only part of the entries.
            e.printStackTrace();
        }
    }

}
