/*
 * Runs the sign-in screen. Once storage and phone permissions are held, it forwards a user who is
 * already logged in (or an NFC tag launch) to the main screen, or starts a first-launch guide, or
 * shows the phone and password form with a region picker, agreement links and a WeChat option.
 * Every REST request it sends carries an id, and that id routes the shared callbacks
 * onRestComplete, onRestError and onRestStateChanged, which drive the submit button, progress UI
 * and navigation. A WeChat result arrives as a local broadcast and triggers the server auth call.
 * Views exist only after initData has run, so the receiver and the listeners either check for them
 * or are installed there.
 */
package com.taltevo.android.user.account;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.ads.Ads;
import com.taltevo.android.ads.AdsRepo;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.guide.Guide;
import com.taltevo.android.guide.GuideConfig;
import com.taltevo.android.guide.GuideStyle;
import com.taltevo.android.guide.ZlGuide;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.user.GetAgreementProtocolRequest;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;
import com.taltevo.android.sdk.share.tencent.wxapi.WXApi;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.services.SyncActivityService;
import com.taltevo.android.support.common.Vendor;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest;
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest;
import com.taltevo.android.user.account.widget.LinkCheckBox;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.AppGuidanceActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerAdapter;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneResponse;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneRestResponse;
import com.taltevo.rest.user.user.WxAuthBindPhoneType;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RestCallback for every request it sends. It is also the PermissionListener that
 * PermissionUtils calls back after onRequestPermissionsResult.
 */
public class LogonActivity extends BaseFragmentActivity implements RestCallback, PermissionUtils.PermissionListener {

    /**
     * Extra holding a router string. After a successful sign-in it is passed on to
     * MainActivity.actionByLogon, to SignUpActivity, or to the relaunched app.
     */
    public static final String KEY_LOGON_ROUTER = "key_logon_router";
    /**
     * Set only by fromTourist. It shows the close button, hides the browse button, skips ads and
     * changes where a successful sign-in leads.
     */
    private static final String KEY_FROM_TOURIST = "key_from_tourist";
    // whether to show the launch ad
    public static final String KEY_SHOW_LAUNCHAD = "key_show_launchad";

    /**
     * Request code for the region picker, whose JSON result is read in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 101;

    /**
     * Request ids stored on each REST request so the shared callbacks can tell which call changed
     * state or finished.
     */
    private static final int REST_LOGON = 1;
    private static final int REST_WX_AUTH = 2;
    private static final int REST_GET_USER_REGISTER_SETTING = 3;
    private static final int REST_APP_AGREEMENT = 4;

    private View mTopLayout;
    private EditText mEtPhone, mEtPassword;
    private TextView mTvRegionCode, mTvProtocol, mTvHangOut, mTvWxLogon;
    private ImageView mImageClose, mImageLogo;
    private SubmitButton mBtnSignIn;
    private SeePasswordToggleView mSeePasswordToggleView;

    private RegionCodeDTO mCurrentRegion;
    private ExplosionField mExplosionField;
    private int mShowPaintedEggshell;

    private boolean mIsFormTourist = false;
    /**
     * Stays true unless the starting intent carries KEY_SHOW_LAUNCHAD. Both static launchers here
     * put false, so only other launches keep the ad.
     */
    private boolean mShowLaunchAd = true;
    private String mLogonRouter;

    /**
     * Filled by the first agreement request, so later link taps can redirect without asking the
     * server again.
     */
    private GetProtocolUrlResponse mProtocolUrlResponse;

    /**
     * Posts LogoffEvent before starting. NEW_TASK together with CLEAR_TASK drops every activity in
     * the existing task, leaving this screen alone in it.
     */
    public static void actionActivity(Context context, String logonRouter){
        EventBus.getDefault().post(new LogoffEvent());

        Intent intent = new Intent(context, LogonActivity.class);
        // never showed ads when logoff
        intent.putExtra(KEY_SHOW_LAUNCHAD, false);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context){
        actionActivity(context, null);
    }

    /**
     * Starts on top of the current task without clearing it, so closing returns to the screen the
     * tourist came from. A null context is ignored.
     */
    public static void fromTourist(Context context, String logonRouter) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LogonActivity.class);
        intent.putExtra(KEY_FROM_TOURIST, true);
        // never showed ads when goto logon from tourist
        intent.putExtra(KEY_SHOW_LAUNCHAD, false);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        context.startActivity(intent);
    }

    public static void fromTourist(Context context) {
        fromTourist(context, null);
    }

    /**
     * Registers the WeChat receiver first, so it is in place for the whole life of the activity.
     * Setup then waits for permissions before any layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));
        SyncActivityService.startService(this, "logon");
        PushNotification.getInstance(TaltevoApp.getContext()).cancelNotification();

        //检查权限
        if (PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForPhone(this)) {
            // With both permissions already held, setup runs at once. Otherwise the requests are
            // chained through checkPermissionsEnable and onPermissionGranted.
            initData();
        } else {
            checkPermissionsEnable();
        }
    }

    /**
     * Requests one permission group at a time, storage before phone state, and returns after the
     * first request. onPermissionGranted calls back here until both are held. For example, with
     * neither granted: storage dialog, then a grant, then the phone dialog, then a grant, then
     * initData.
     */
    private void checkPermissionsEnable() {
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
            return;
        }
        if (!PermissionUtils.hasPermissionForPhone(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PermissionUtils.PERMISSION_REQUEST_CODE_PHONE_STATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXShareReceiver);
    }

    /**
     * Checks both groups again because each grant callback covers only the group just asked for.
     */
    @Override
    public void onPermissionGranted(final int requestCode) {
        if (PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForPhone(this)) {
            // The device ID is set here only on this permission path. When permissions were
            // already held in onCreate, this call is not made by this activity.
            VolleyTrigger.setDeviceId(StaticUtils.getIMEI());
            initData();
        } else {
            checkPermissionsEnable();
        }
    }

    @Override
    public void onPermissionDenied(final int requestCode) {
        // The message starts as section 2. For a phone-state denial, section 1 is placed in front
        // of it. Cancel finishes the screen, and the settings button opens this app's system
        // details page and also finishes.
        String appName = getString(R.string.flavor_app_name);
        String permissionDetail = getString(R.string.sign_in_apply_for_permission_msg_section_2, appName, PermissionUtils.getPermissionText(requestCode), appName);
        if (PermissionUtils.PERMISSION_REQUEST_CODE_PHONE_STATE == requestCode) {
            permissionDetail = getString(R.string.sign_in_apply_for_permission_msg_section_1, appName, appName) + permissionDetail;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.sign_in_apply_for_permission)
                .setMessage(permissionDetail)
                .setNegativeButton(R.string.cancel, (dialog1, which) -> finish())
                .setPositiveButton(R.string.sign_in_goto_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", LogonActivity.this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils returns true when it recognised and handled the result, and then reports
        // through the listener methods above. Any other request code goes to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Leaves by one of three exits before any layout exists: forwarding a logged-in user, a guide
     * screen, or building the form. The order of the form setup matters. parseArguments must run
     * before initViews, which reads the tourist flag, and listeners can attach only after
     * initViews has found the views.
     */
    private void initData() {
        if (LocalPreferences.isLoggedIn(this)) {
            // An NFC launch is routed straight to the tag's URI. If actionNFCRouter returns false,
            // the user falls through to MainActivity.
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
                ELog.e("LogonActivity nfc", getIntent().getAction());
                if(actionNFCRouter(getIntent())){
                    return;
                }
            }
            // Forwards the launching intent's data and extras, so a deep link still reaches the
            // main screen.
            MainActivity.actionActivity(this, getIntent().getData(), getIntent().getExtras());
            finish();
            return;
        }

        //引导页
        if (ZlGuide.isGuided(this)) {
            // When ZlGuide.isGuided returns true, a configured guide style is tried first, then
            // the bundled guidance assets. setGuided is called only when neither of them opens a
            // screen.
            new GuideConfig(this, "cfg/guide.json");
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            // Returns only if a Guide object is stashed, its style is known and not UNSUPPORT, and
            // ZlGuide.start reports that it started.
            if (guide != null && GuideStyle.fromCode(guide.style) != null && GuideStyle.fromCode(guide.style) != GuideStyle.UNSUPPORT
                    && ZlGuide.start(this, GuideStyle.fromCode(guide.style))) {
                return;
            }
            try {
                // Any entry under assets/guidance means the guidance activity replaces this
                // screen.
                String[] list = this.getAssets().list("guidance");
                if (list != null && list.length > 0) {
                    AppGuidanceActivity.actionActivity(this);
                    finish();
                    return;
                }
                ZlGuide.setGuided(this);
            } catch (IOException e) {
                // If listing the assets fails, setup falls through to the form without calling
                // setGuided.
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_account_sign_in);
        parseArguments();
        initViews();
        initListeners();
        // A tourist entry skips both the message-client setting and the ads.
        if (!mIsFormTourist) {
            setConnectMessageClientOnResume(false);
            if (mShowLaunchAd) {
                adsDisplay();
            }
        }
    }

    /**
     * Opens the stored ad's route when Ads returns one, then always opens the preload route.
     */
    private void adsDisplay(){
        AdsRepo adsRepo = Ads.get(this);
        if (null != adsRepo){
            Router.open(adsRepo.route);
        }
        Router.open(this, "zl://internal/ads/preload");
    }

    private void parseArguments() {
        if (getIntent() != null) {
            mIsFormTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
            // The hasExtra check keeps the default of true when the extra is absent.
            if (getIntent().hasExtra(KEY_SHOW_LAUNCHAD)) {
                mShowLaunchAd = getIntent().getBooleanExtra(KEY_SHOW_LAUNCHAD, false);
            }
            mLogonRouter = getIntent().getStringExtra(KEY_LOGON_ROUTER);
        }
    }

    private void initViews() {
        mExplosionField = ExplosionField.attach2Window(this);
        mTopLayout = findViewById(R.id.top_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTopLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        }
        mImageClose = findViewById(R.id.iv_close);
        // The close button shows only for a tourist entry, since only then is there a previous
        // screen to return to.
        mImageClose.setVisibility(mIsFormTourist ? View.VISIBLE : View.GONE);

        //获取APP LOGO
        mImageLogo = findViewById(R.id.img_logo);
        // getIdentifier returns 0 when no drawable has that name, and the logo from the layout is
        // then kept.
        int resId = getResources().getIdentifier("ic_account_launcher", "drawable", getPackageName());
        if(resId != 0){
            mImageLogo.setImageResource(resId);
        }

        mTvHangOut = findViewById(R.id.tv_hangout);

        int textColor = ContextCompat.getColor(this, R.color.logon_text_color);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.logon_visitor_next_white_botton);
        drawable = TintUtils.tintDrawable(drawable, textColor);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size. Without them the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        //智惠蓉江不展示随便看看按钮
        if(NamespaceHelper.isZhiHuiRongJiang()){
            // The browse button is hidden for this namespace on every entry. For other namespaces
            // it is hidden only on a tourist entry.
            mTvHangOut.setVisibility(View.GONE);
        }else{
            mTvHangOut.setVisibility(mIsFormTourist ? View.GONE : View.VISIBLE);
        }
        mTvHangOut.setCompoundDrawables(null, null, drawable, null);

        mTvWxLogon = findViewById(R.id.tv_wx_logon);
        // The WeChat button shows only when WXApi reports that WeChat is installed.
        mTvWxLogon.setVisibility(WXApi.isInstallWechat(this) ? View.VISIBLE : View.GONE);
        Drawable wxDrawable = ContextCompat.getDrawable(this,R.drawable.logon_wechant_white_icon);
        wxDrawable = TintUtils.tintDrawable(wxDrawable,textColor);
        wxDrawable.setBounds(0, 0, wxDrawable.getMinimumWidth(), wxDrawable.getMinimumHeight());
        mTvWxLogon.setCompoundDrawables(wxDrawable, null, null, null);

        mTvRegionCode = findViewById(R.id.tv_region_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);

        mTvProtocol = findViewById(R.id.tv_protocol);
        mBtnSignIn = findViewById(R.id.btn_sign_in);
        mSeePasswordToggleView = findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPassword);

        //清除窗口背景
        getWindow().setBackgroundDrawable(null);
        //添加版本信息
        TextView textView = findViewById(R.id.tv_copyright);
        textView.setText(Vendor.copyright());

        //记住最后一次登录的手机号
        String lastLogonAccount = LocalPreferences.getString(this, "pref_key_last_logon_account", "");
        // A prefilled phone number moves the focus straight to the password field.
        if (!TextUtils.isEmpty(lastLogonAccount)) {
            mEtPhone.setText(lastLogonAccount);
            mEtPhone.clearFocus();
            mEtPassword.requestFocus();
        }
        // The region code comes from the saved preference, with LoginUtils.getRegionCode(null) as
        // the default. mCurrentRegion was just created, so the null checks on the next line always
        // take the getter branch.
        int regionCode = LocalPreferences.getInt(this, "pref_key_last_logon_account_region", LoginUtils.getRegionCode(null));
        mCurrentRegion = new RegionCodeDTO();
        mCurrentRegion.setCode(regionCode);
        mTvRegionCode.setText(LoginUtils.getRegionCodeDisplay(mCurrentRegion ==null?null: mCurrentRegion.getRegionCode(),mCurrentRegion ==null?null: mCurrentRegion.getCode()));
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),findViewById(R.id.iv_phone),TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // Sets the button state before any typing, from whatever was prefilled.
        refreshSignUpButtonStatus();

        //初使化 用户协议
        initProtocal();
    }

    /**
     * The link targets come from the href attributes in the sign_in_protocol HTML string. Each
     * href becomes the agreement type held by a ProtocolUrlSpan.
     */
    private void initProtocal(){
        mTvProtocol = findViewById(R.id.tv_protocol);
        mTvProtocol.setText(Html.fromHtml(getString(R.string.sign_in_protocol)));
        mTvProtocol.setMovementMethod(LinkCheckBox.CustomLinkMovementMethod.getInstance());
        //设置点击背景为透明色
        mTvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        //获取到富文本内容，长度，跨度
        CharSequence text = mTvProtocol.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) mTvProtocol.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
            // clearSpans strips every span from the copy, including any styling from the HTML.
            // Only the ProtocolUrlSpans are put back, over the same ranges the URLSpans covered.
            stylesBuilder.clearSpans();

            for (URLSpan url : urls) {
                ProtocolUrlSpan myURLSpan = new ProtocolUrlSpan(url.getURL());
                stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvProtocol.setText(stylesBuilder);
        }
    }

    private void initListeners() {
        setOnClickListener(R.id.iv_close);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_sign_in);
        setOnClickListener(R.id.tv_password_forgetten);
        setOnClickListener(R.id.tv_regist);
        setOnClickListener(R.id.tv_hangout);
        setOnClickListener(R.id.tv_wx_logon);

        mEtPhone.addTextChangedListener(mTextWatcher);
        mEtPassword.addTextChangedListener(mTextWatcher);

        findViewById(R.id.img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDevOptions(v);
            }
        });
        findViewById(R.id.tv_copyright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDevOptions(v);
            }
        });
    }

    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every button, even close, is blocked with a toast when there is neither an index
            // configuration count nor any combo type.
            if ((StandardMainPagerAdapter.getConfigIndexCount(LogonActivity.this) <= 0) && (MainFragmentPagerAdapter.getComboTypes().size() <= 0)) {
                ToastManager.show(LogonActivity.this, R.string.toast_empty_index);
                return;
            }
            if (v.getId() == R.id.iv_close) {
                finish();
            } else if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(LogonActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.btn_sign_in) {
                // Hides the keyboard before validation, so a failure toast is not covered by it.
                hideSoftInputFromWindow();
                if (check()) {
                    logon();
                }
            } else if (v.getId() == R.id.tv_password_forgetten) {
                // The int becomes the request's from value, read back in onRestComplete: 1 opens
                // password recovery and 0 opens sign-up.
                getUserRegisterSettingReq(1);
            } else if (v.getId() == R.id.tv_regist) {
                getUserRegisterSettingReq(0);
            } else if (v.getId() == R.id.tv_hangout) {
                MainActivity.actionActivity(LogonActivity.this);
            } else if (v.getId() == R.id.tv_wx_logon){
                logonByWX();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                // Nothing happens on cancel or when no data comes back. The JSON replaces the
                // whole region object, and the label is set from getRegionCode, not from the
                // getRegionCodeDisplay form used in initViews.
                if (null != data && resultCode == Activity.RESULT_OK) {
                    String regionCodeJson = data.getStringExtra("region_json");
                    mCurrentRegion = GsonHelper.fromJson(regionCodeJson, RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

                break;
        }
    }

    /**
     * For example, taps 1 to 5 only count. The sixth tap makes the counter 6, which is more than
     * 5, so it resets to 0, explodes the tapped view and opens DeveloperOptionsActivity when the
     * animation ends.
     */
    private void toDevOptions(View v) {
        mShowPaintedEggshell++;
        if (mShowPaintedEggshell > 5) {
            mShowPaintedEggshell = 0;
            mExplosionField.explode(v, () -> DeveloperOptionsActivity.action(this));
        }
    }

    /**
     * Shared by the phone and password fields. Only afterTextChanged does any work.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            refreshSignUpButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };

    /**
     * Debug builds return early and leave the button as it is, so sign-in can be tapped with empty
     * fields. Otherwise the state is 1 when both fields hold text and 0 when either is empty.
     */
    private void refreshSignUpButtonStatus() {
        //调试包不根据输入切换按钮状态
        if(StaticUtils.isDebuggable()){
            return ;
        }
        if (mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString())
                && mEtPassword != null && !Utils.isNullString(mEtPassword.getText().toString())) {
            mBtnSignIn.updateState(1);
        } else {
            mBtnSignIn.updateState(0);
        }
    }

    /**
     * fillinPassword runs first, so an empty password passes in debug builds. The checks run in
     * order: phone present, phone format (only when the region label reads as China), then
     * password present. The first failure shows its own toast and returns false.
     */
    private boolean check() {
        fillinPassword();

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return false;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return false;
            }
        }

        if (TextUtils.isEmpty(mEtPassword.getText())) {
            ToastManager.showToastShort(this, R.string.sign_in_no_password);
            return false;
        }

        return true;
    }

    /**
     * Runs only in debug builds, and only when a phone number is typed and the password is empty.
     * It then fills in a fixed password.
     */
    private void fillinPassword(){
        if(!StaticUtils.isDebuggable()){
            return ;
        }
        if(Utils.isNullString(mEtPhone.getText().toString())){
            return ;
        }
        if(!Utils.isNullString(mEtPassword.getText().toString())){
            return ;
        }
        mEtPassword.setText("123456");
    }

    /**
     * The password is not sent as typed: the command carries EncryptUtils.digestSHA256 of it. The
     * region code is LoginUtils.getRegionCode of the current region's code, or of null when no
     * region is set.
     */
    private void logon() {
        LogonCommand cmd = new LogonCommand();
        cmd.setUserIdentifier(mEtPhone.getText().toString());
        cmd.setPassword(EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        Integer regionCode = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());
        cmd.setRegionCode(regionCode);
        LogonRequest request = new LogonRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_LOGON);
        // When call returns null, executeRequest is handed null. Otherwise the call is marked to
        // ignore history.
        executeRequest(request.call() != null ? request.call().setIgnoreHistory(true) : null);
    }

    /**
     * 微信登录
     */
    private void logonByWX(){
        // Sends the auth request to the WeChat app. The reply comes back as a local broadcast to
        // mWXShareReceiver, not as a return value, and nothing is sent when getInstance returns
        // null.
        final IWXAPI api = WXApi.getInstance(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_zuolin";
        if (api != null)
            api.sendReq(req);
    }

    /**
     * Exchanges the code from the WeChat callback for a session, together with the device and push
     * identifiers. The result is handled under REST_WX_AUTH.
     */
    private void wxAuth(String code) {
        WxAuthCallBackCommand cmd = new WxAuthCallBackCommand();
        cmd.setCode(code);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setAppId(StaticUtils.getAppIdWechat());
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());
        WxAuthCallbackByAppRequest request = new WxAuthCallbackByAppRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_WX_AUTH);
        executeRequest(request.call());
    }

    private void getUserRegisterSettingReq(int from) {
        GetUserRegisterSettingCommand cmd = new GetUserRegisterSettingCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetUserRegisterSettingRequest request = new GetUserRegisterSettingRequest(this, cmd, from);
        request.setRestCallback(this);
        request.setId(REST_GET_USER_REGISTER_SETTING);
        executeRequest(request.call());
    }

    /**
     * 获取协议地址，并打开对应类型的协议页面
     */
    private void getAgreements(String type) {
        // The type is the href of the tapped agreement link. The response is cached in the
        // REST_APP_AGREEMENT branch of onRestComplete.
        ServiceAgreementCommand cmd = new ServiceAgreementCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        GetAgreementProtocolRequest request = new GetAgreementProtocolRequest(this, cmd, type);
        request.setId(REST_APP_AGREEMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Always returns true. Each branch reads its result from the request or response type it sent.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case REST_LOGON:
                // Success is judged by the stored logged-in flag after the request, not by the
                // response body. If the flag is unset, a failure toast shows and the screen stays.
                if (!LocalPreferences.isLoggedIn(this)) {
                    ToastManager.show(this, R.string.sign_in_failed);
                    return true;
                }

                mBtnSignIn.updateState(1);
                // The LogonEvent with state 3 also reaches onLogonEvent here, which finishes this
                // screen unless it is already finishing.
                EventBus.getDefault().post(new LogonEvent(3));

                if (mIsFormTourist) {
                    // From a tourist entry, the app's launch intent starts with NEW_TASK and
                    // CLEAR_TASK, replacing the whole task, this screen included, and carries the
                    // router on. No explicit finish is needed.
                    Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra(KEY_LOGON_ROUTER, mLogonRouter);
                    startActivity(i);
                } else {
                    MainActivity.actionByLogon(this, mLogonRouter);
                    finish();
                }

                break;
            case REST_WX_AUTH:
                ToastManager.show(this, R.string.wx_auth_suc);
                // This flag is saved on every successful WeChat auth, before the bind type is
                // checked.
                LocalPreferences.saveBoolean(this, "pref_key_initial_sync_failed", true);
                CheckWxAuthIsBindPhoneResponse authResponse = ((CheckWxAuthIsBindPhoneRestResponse) response).getResponse();
                // A BIND type is treated like a password sign-in. Any other type opens
                // BindPhoneActivity with the uid and the tourist flag, and this screen stays open.
                if (WxAuthBindPhoneType.fromCode(authResponse.getBindType()) == WxAuthBindPhoneType.BIND) {
                    //已绑定手机号，直接登录成功
                    if (!LocalPreferences.isLoggedIn(this)) {
                        // Again, success is the stored logged-in flag, not the response.
                        ToastManager.show(this, R.string.sign_in_failed);
                        return true;
                    }
                    EventBus.getDefault().post(new LogonEvent(3));
                    if (mIsFormTourist) {
                        Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra(KEY_LOGON_ROUTER, mLogonRouter);
                        startActivity(i);
                    } else {
                        MainActivity.actionByLogon(this, mLogonRouter);
                        finish();
                    }
                } else {
                    //未绑定手机号
                    BindPhoneActivity.actionActivity(this, authResponse.getUid(), mIsFormTourist);
                }
                break;
            case REST_GET_USER_REGISTER_SETTING:
                GetUserRegisterSettingResponse settingResponse = ((GetUserRegisterSettingRestResponse) response).getResponse();

                if (settingResponse != null) {
                    // The from value was fixed when getUserRegisterSettingReq built the request. A
                    // null settings response opens nothing.
                    int from = ((GetUserRegisterSettingRequest) request).getFrom();
                    switch (from) {
                        case 0:
                            SignUpActivity.actionActivity(this,settingResponse.getPasswordRegex(),
                                    settingResponse.getPasswordNoticeMsg(),mLogonRouter);
                            break;
                        case 1:
                            PasswordForgottenActivity.actionActivity(this, settingResponse.getPasswordRegex(),
                                    settingResponse.getPasswordNoticeMsg());
                        default:
                            break;
                    }
                }
                break;
            case REST_APP_AGREEMENT:
                GetAgreementProtocolRequest protocolRequest = (GetAgreementProtocolRequest)request;
                // Caches the response so the next ProtocolUrlSpan tap uses getProtocolUrl without
                // another request.
                mProtocolUrlResponse =protocolRequest.getProtocolUrlResponse();
                UrlHandler.redirect(this, protocolRequest.getUrl());
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Always returns false, unlike onRestComplete, which always returns true. Failed logon and
     * WeChat requests both call LocalPreferences.offLine.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_LOGON:
                LocalPreferences.offLine(this);
                // Puts the button back to state 1 so the user can try again.
                mBtnSignIn.updateState(1);
                break;
            case REST_WX_AUTH:
                LocalPreferences.offLine(this);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The logon request drives the button: state 2 while RUNNING and 1 in every other state. The
     * WeChat request uses a progress dialog with a message. Settings and agreement requests use
     * the plain progress indicator.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_LOGON) {

            switch (state) {
                case IDLE:
                    mBtnSignIn.updateState(1);
                    break;
                case RUNNING:
                    mBtnSignIn.updateState(2);
                    break;
                case DONE:
                    mBtnSignIn.updateState(1);
                    break;
                case QUIT:
                    mBtnSignIn.updateState(1);
                    break;
                default:
                    break;
            }
        }else if(request.getId() == REST_WX_AUTH){

            switch (state){
                case IDLE:
                    hideProgressDialog();
                    break;
                case DONE:
                    hideProgressDialog();
                    break;
                case QUIT:
                    hideProgressDialog();
                    break;
                case RUNNING:
                    showProgress(getString(R.string.get_wx_auth));
                    break;
                default:
                    break;
            }
        } else if (REST_GET_USER_REGISTER_SETTING == request.getId() || REST_APP_AGREEMENT == request.getId()) {
            switch (state) {
                case IDLE:
                    hideProgress();
                    break;
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                    hideProgress();
                    break;
                case QUIT:
                    hideProgress();
                    break;
                default:
                    break;
            }
        }
    }

    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Views are not built until initData runs, so a broadcast that arrives earlier is
            // dropped.
            if(null == mTvWxLogon){
                return;
            }
            // Handled 100 ms later on the view's queue, and only while isForeground, so a callback
            // that arrives while another screen is in front is ignored.
            mTvWxLogon.postDelayed(() -> {
                if(null != intent && !TextUtils.isEmpty(intent.getAction())) {
                    if (intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK) && isForeground()) {
                        // A missing extra and an explicit -2 both take the cancel branch. ERR_OK
                        // reads the token extra as the code for wxAuth, and any other value shows
                        // the authorization-failed toast.
                        int result = intent.getIntExtra("_wxapi_baseresp_errcode", -2);
                        if (result != -2) {
                            switch (result) {
                                case BaseResp.ErrCode.ERR_OK:
                                    String code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                                    wxAuth(code);
                                    break;
                                default:
                                    ToastManager.show(LogonActivity.this, R.string.sign_in_authorization_failed);
                                    break;
                            }
                        } else {
                            ToastManager.show(LogonActivity.this, R.string.sign_in_authorization_cancel);
                        }
                    }
                }
            },100);
        }
    };

    /**
     * Finishes on any LogonEvent with state 3, including the ones this activity posts itself. The
     * isFinishing guard avoids a second finish after the one onRestComplete has already made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event) {
        if (event == null) {
            return;
        }
        if (3 == event.state) {
            if(isFinishing()){//activity正在关闭时不再重复finish
                return;
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The EXIT AuthChangedEvent is posted on every back press, even while the screen is
        // already finishing.
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
        if(!isFinishing()) {
            super.onBackPressed();
        }
    }

    /**
     * Replaces the HTML link spans in the agreement text. The first tap requests the URLs through
     * getAgreements, and later taps resolve from the cached mProtocolUrlResponse.
     */
    private class ProtocolUrlSpan extends ClickableSpan {
        private String protocol;

        public ProtocolUrlSpan(String protocol) {
            this.protocol = protocol;
        }

        @Override
        public void onClick(View widget) {
            if (mProtocolUrlResponse != null) {
                UrlHandler.redirect(LogonActivity.this, GetAgreementProtocolRequest.getProtocolUrl(mProtocolUrlResponse, protocol));
            } else {
                getAgreements(protocol);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Colour and underline are applied after the superclass, so they override its default
            // link style.
            paint.setColor(ContextCompat.getColor(LogonActivity.this, R.color.logon_protocol_text_color));//设置文字颜色
            paint.setUnderlineText(true);//是否显示下划线
        }
    }
    //NFC处理
    private boolean actionNFCRouter (Intent intent){
        // Returns true when the intent carries NDEF messages and a route was opened. The first
        // record of the first message is decoded as UTF-8, parsed as a URI, given isFromNFC=1 and
        // backToMain=true, and opened through Router. Every callback except beforeOpen finishes
        // this screen.
        if(intent == null){
            return false;
        }
        String action = intent.getAction();
        if(NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)){
            ELog.e("MainActivity nfc", intent.getAction());
            Bundle bundle = intent.getExtras();

            if(null != bundle){
                ELog.e(LogonActivity.class.getSimpleName(), bundle.toString());
                Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
                if(rawMsgs != null){
                    NdefMessage[] ndEFMessages = new NdefMessage[rawMsgs.length];
                    for (int i = 0; i < rawMsgs.length; i++) {
                        ndEFMessages[i] = (NdefMessage) rawMsgs[i];
                    }
                    Router.open(this, Uri.parse(new String(ndEFMessages[0].getRecords()[0]
                            .getPayload(), StandardCharsets.UTF_8)).buildUpon().appendQueryParameter("isFromNFC", "1").appendQueryParameter("backToMain", "true").build().toString(), new RouterCallback() {
                        @Override
                        public void notFound(Context context, Uri uri) {
                            finish();
                        }

                        @Override
                        public void beforeOpen(Context context, Uri uri) {

                        }

                        @Override
                        public void afterOpen(Context context, Uri uri) {
                            finish();
                        }

                        @Override
                        public void error(Context context, Uri uri, Throwable e) {
                            finish();
                        }
                    });

                    return true;
                }

            }
        }
        // Returns false when there is no NDEF action, no extras or no messages, and initData then
        // opens MainActivity instead.
        return false;
    }
}
