package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Page state overlay: attached to a container on top of a content view, it shows a spinner while
 * loading, the content once loaded, or a page with an image, an optional title, a text and an
 * optional button (empty, error, no network, ...). The button calls back the matching
 * {@link Callback} method for the state shown.
 */
public class UiProgress {

    /**
     * Image ids for the state pages: IMG_DEFAULT takes the state's own image, IMG_NULL shows none;
     * any other value is a drawable resource id.
     */
    public static final int IMG_DEFAULT = -1;
    /**
     * 0 is never an Android resource id, so it can mean "no image" without clashing with a
     * drawable. IMG_DEFAULT is -1 for the same reason.
     */
    public static final int IMG_NULL = 0;

    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    /**
     * State codes kept in mProgress. Only IDLE and LOADING_SUCCESS hide the page. The button
     * callback depends on which state is current.
     */
    public static final int IDLE = 0x0;
    public static final int LOADING = 0x1;
    public static final int LOADING_SUCCESS = 0x2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 0x3;
    public static final int ERROR = 0x4;
    public static final int NETWORK_BLOCKED = 0x5;
    public static final int NETWORK_NO = 0x6;
    public static final int API_ERROR = 0x7;
    public static final int NO_PERMISSION = 0x8;
    public static final int TO_BE_CONTINUED = 0x9;
    public static final int UPDATE_VERSION = 0xA;

    private final Context mContext;
    private final int mTheme;
    private final Callback mCallback;

    private View mView;
    private ProgressBar mProgressBar;
    private View mLayoutDesc;
    private ImageView mImg;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private Button mBtn;
    private View mContentView;
    /**
     * Stays GONE until attach sets it. It is only applied when a state page is shown.
     */
    private int mContentVisibility = View.GONE;

    private int mProgress = IDLE;

    public UiProgress(Context context, Callback callback) {
        this(context, THEME_LIGHT, callback);
    }

    public UiProgress(Context context, int theme, Callback callback) {
        mContext = context;
        mTheme = theme;
        mCallback = callback;
    }

    /**
     * Adds the state page to viewGroup; contentView (may be null) is hidden while a state page is
     * shown.
     */
    public UiProgress attach(ViewGroup viewGroup, View contentView) {
        return attach(viewGroup, contentView, View.GONE);
    }

    /**
     * As {@link #attach(ViewGroup, View)}; contentVisibility (View.GONE or View.INVISIBLE) is what
     * the content view gets while a state page is shown.
     */
    public UiProgress attach(ViewGroup viewGroup, View contentView, int contentVisibility) {
        // All state methods use these views without null checks, so attach must be called first.
        // The view is inflated detached so that addView below can add it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_ui_progress, viewGroup, false);
        mProgressBar = mView.findViewById(R.id.progressbar);
        mLayoutDesc = mView.findViewById(R.id.layout_desc);
        mImg = mView.findViewById(R.id.img);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvDesc = mView.findViewById(R.id.tv_desc);
        mBtn = mView.findViewById(R.id.btn_navigator);
        mBtn.setOnClickListener(mMildClickListener);
        if (mTheme == THEME_DARK) {
            mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_104));
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_001));
            mTvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_001));
        }
        mContentView = contentView;
        mContentVisibility = contentVisibility;
        // Added as the last child of viewGroup. It then starts in IDLE: page hidden, content
        // visible.
        viewGroup.addView(mView);
        update(IDLE);
        return this;
    }

    public View getView() {
        return mView;
    }

    /**
     * The state shown last (IDLE, LOADING, LOADING_SUCCESS, ...).
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * Background colour of the state page, as a colour resource id.
     */
    public void setThemeColor(int colorResId) {
        // Before attach there is no page. The colour is dropped, not kept for a later attach.
        if (mView != null) {
            mView.setBackgroundColor(ContextCompat.getColor(mContext, colorResId));
        }
    }

    public void loading() {
        update(LOADING);
        // update(LOADING) changes no visibility, so the spinner and page are shown here. The
        // button has no callback while loading.
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        showPage();
    }

    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(IMG_DEFAULT, mContext.getString(R.string.empty_view_text), null);
    }

    public void loadingSuccessButEmpty(String desc) {
        loadingSuccessButEmpty(IMG_DEFAULT, desc, null);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String buttonText) {
        loadingSuccessButEmpty(imgResId, null, desc, buttonText);
    }

    public void loadingSuccessButEmpty(int imgResId, String title, String desc, String buttonText) {
        display(LOADING_SUCCESS_BUT_EMPTY, imgResId, R.drawable.uikit_blankpage_empty_icon, title, desc, buttonText);
    }

    public void error() {
        error(mContext.getString(R.string.error_view_text));
    }

    public void error(String desc) {
        error(IMG_DEFAULT, desc, mContext.getString(R.string.button_retry));
    }

    public void error(int imgResId, String desc, String buttonText) {
        display(ERROR, imgResId, R.drawable.uikit_blankpage_error_interface_icon, null, desc, buttonText);
    }

    public void networkblocked() {
        networkblocked(IMG_DEFAULT, mContext.getString(R.string.uiprogress_network_blocked),
                mContext.getString(R.string.button_retry));
    }

    /**
     * For a failed request: without any connection the no-network page is shown, otherwise the
     * network-blocked page.
     */
    public void networkblocked(int errorCode) {
        if (!isConnected()) {
            networkNo();
        } else {
            networkblocked();
        }
    }

    public void networkblocked(int imgResId, String desc, String buttonText) {
        display(NETWORK_BLOCKED, imgResId, R.drawable.uikit_blankpage_no_wifi_icon, null, desc, buttonText);
    }

    public void networkblockedWithoutBtn() {
        networkblocked(IMG_DEFAULT, mContext.getString(R.string.uiprogress_network_blocked), null);
    }

    public void networkNo() {
        display(NETWORK_NO, IMG_DEFAULT, R.drawable.uikit_blankpage_no_wifi_icon, null,
                mContext.getString(R.string.toast_net_un_connected), mContext.getString(R.string.button_retry));
    }

    public void networkNoWithoutBtn() {
        display(NETWORK_NO, IMG_DEFAULT, R.drawable.uikit_blankpage_no_wifi_icon, null,
                mContext.getString(R.string.toast_net_un_connected), null);
    }

    public void apiError() {
        display(API_ERROR, IMG_DEFAULT, R.drawable.uikit_blankpage_error_interface_icon, null,
                mContext.getString(R.string.uiprogress_api_error), mContext.getString(R.string.button_retry));
    }

    public void apiErrorWithoutBtn() {
        display(API_ERROR, IMG_DEFAULT, R.drawable.uikit_blankpage_error_interface_icon, null,
                mContext.getString(R.string.uiprogress_api_error), null);
    }

    public void noPermission(String desc) {
        display(NO_PERMISSION, IMG_DEFAULT, R.drawable.uikit_blankpage_no_permission_icon, null, desc, null);
    }

    public void toBeContinued() {
        display(TO_BE_CONTINUED, IMG_DEFAULT, R.drawable.uikit_blankpage_coming_soon_icon, null,
                mContext.getString(R.string.uiprogress_to_be_continued), null);
    }

    public void updateVersion() {
        display(UPDATE_VERSION, IMG_DEFAULT, R.drawable.uikit_blankpage_coming_soon_icon, null,
                mContext.getString(R.string.uiprogress_update_version), null);
    }

    private void update(int progress) {
        mProgress = progress;
        // Only these two states hide the page. Every other state leaves it to loading() or
        // display() to show it.
        if (progress == IDLE || progress == LOADING_SUCCESS) {
            mView.setVisibility(View.GONE);
            if (mContentView != null) {
                mContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPage() {
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(mContentVisibility);
        }
    }

    private void display(int progress, int imgResId, int defaultImgResId, String title, String desc, String buttonText) {
        // The state is recorded first, so a button click after this call reports the new state.
        update(progress);
        mProgressBar.setVisibility(View.GONE);
        mLayoutDesc.setVisibility(View.VISIBLE);
        // Example: error() passes IMG_DEFAULT and gets the error icon. Passing IMG_NULL shows text
        // only.
        if (imgResId == IMG_DEFAULT) {
            mImg.setImageResource(defaultImgResId);
            mImg.setVisibility(View.VISIBLE);
        } else if (imgResId == IMG_NULL) {
            mImg.setVisibility(View.GONE);
        } else {
            mImg.setImageResource(imgResId);
            mImg.setVisibility(View.VISIBLE);
        }
        setText(mTvTitle, title);
        setText(mTvDesc, desc);
        setText(mBtn, buttonText);
        showPage();
    }

    /**
     * Null or empty text hides the view. A null buttonText therefore gives a page with no button
     * to click.
     */
    private static void setText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as connected, so the network-blocked
        // page shows instead of no-network.
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as not connected.
        return info != null && info.isConnected();
    }

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Without a callback the button does nothing.
            if (mCallback == null) {
                return;
            }
            switch (mProgress) {
                case LOADING_SUCCESS_BUT_EMPTY:
                    mCallback.todoAfterEmpty();
                    break;
                case ERROR:
                case API_ERROR:
                    mCallback.todoAfterError();
                    break;
                case NETWORK_BLOCKED:
                case NETWORK_NO:
                    mCallback.todoAfterNetworkBlocked();
                    break;
                // In other states (NO_PERMISSION, TO_BE_CONTINUED, UPDATE_VERSION, ...) clicks are
                // ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Retry hooks for the state page button, one per group of states. They are only called when
     * the page shows a button.
     */
    public interface Callback {
        void todoAfterError();

        void todoAfterEmpty();

        void todoAfterNetworkBlocked();
    }
}
