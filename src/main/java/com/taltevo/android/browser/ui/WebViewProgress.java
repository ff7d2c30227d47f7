/*
 * Overlays a status panel on a FrameLayout that swaps between the page's content view and either a
 * loading spinner or an image, a message and action buttons. Callers first call attach, which
 * inflates the panel, wires the three buttons and starts idle. Then loading, loadingSuccess,
 * error, networkblocked or loadingSuccessButEmpty each store the panel's image, text and button
 * label through configurate and pass a state code to update. update records that state and shows
 * or hides views. The button listener later reads the same state to pick which Callback method to
 * call.
 */
package com.taltevo.android.browser.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class WebViewProgress {

    /**
     * Image selectors for display: IMG_DEFAULT uses the state's built-in drawable, IMG_NULL hides
     * the image, and any other value is treated as a drawable resource id.
     */
    public static final int IMG_DEFAULT = -1;
    public static final int IMG_NULL = 0;

    /**
     * State codes held in mProgress; update maps each to a view layout and shows any unknown code
     * as IDLE.
     */
    public static final int IDLE = 0x0;
    public static final int LOADING = 0x1;
    public static final int LOADING_SUCCESS = 0x2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 0x3;
    public static final int ERROR = 0x4;
    public static final int NETWORK_BLOCKED = 0x5;

    private Context mContext;
    private View mView;
    private ProgressBar mProgressBar;
    private LinearLayout mLayoutDesc;
    private ImageView mImg;
    private TextView mTvDesc;
    private Button mBtnNavigator;
    private Button mBtnBack;
    private Button mBtnRetry;
    private int mProgress = IDLE;
    private int mImgResId;
    private String mDesc;
    private String mNavigatorDesc;
    private View mContentView;
    private Callback mActionCallback;
    private View mLayoutNavigatorGroup;
    /**
     * Stays set across later calls, since configurate does not reset it; it decides whether the
     * back/retry group or the single navigator button is shown.
     */
    private boolean mBackEnable;

    public WebViewProgress(Context context, Callback callback) {
        this.mContext = context;
        this.mActionCallback = callback;
    }

    /**
     * Must run before any state method, since every view field used by update and setBackEnable is
     * assigned here. The panel is inflated with no parent and added to viewGroup after
     * contentView. contentView is stored only after update(IDLE), so that first update leaves the
     * content untouched.
     */
    public WebViewProgress attach(FrameLayout viewGroup, View contentView) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_webview_progress, null);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        mLayoutDesc = (LinearLayout) mView.findViewById(R.id.layout_desc);
        mImg = (ImageView) mView.findViewById(R.id.img);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        mLayoutNavigatorGroup = mView.findViewById(R.id.layout_navigator_group);
        mBtnNavigator = (Button) mView.findViewById(R.id.btn_navigator);
        mBtnBack = (Button) mView.findViewById(R.id.btn_back);
        mBtnRetry = (Button) mView.findViewById(R.id.btn_retry);
        mBtnNavigator.setOnClickListener(mildClickListener);
        mBtnBack.setOnClickListener(mildClickListener);
        mBtnRetry.setOnClickListener(mildClickListener);

        update(IDLE);

        mContentView = contentView;
        viewGroup.addView(WebViewProgress.this.getView());
        return WebViewProgress.this;
    }

    public View getView() {
        return mView;
    }

    public int getProgress() {
        return mProgress;
    }

    public void loading() {
        update(LOADING);
    }

    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    /**
     * 列表类页面数据为空时专用
     */
    public void loadingSuccessButEmpty() {
        // With a null navigator label and back disabled, setBackEnable leaves the navigator button
        // hidden.
        configurate(IMG_DEFAULT, mContext.getString(R.string.webview_content_empty), null)
                .update(LOADING_SUCCESS_BUT_EMPTY);
    }

    /**
     * 数据为空专用 <br/>
     *
     * @param imgResId
     * @param desc
     * @param navigatorDesc
     */
    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(LOADING_SUCCESS_BUT_EMPTY);
    }

    /**
     * 加载出错专用
     */
    public void error() {
        configurate(IMG_DEFAULT, mContext.getString(R.string.webview_error), null)
                .update(ERROR);
    }

    /**
     * 加载出错专用 <br/>
     *
     * @param imgResId
     * @param desc
     * @param navigatorDesc
     */
    public void error(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(ERROR);
    }

    /**
     * 加载出错专用 <br/>
     *
     * @param imgResId
     * @param desc
     * @param navigatorDesc
     */
    public void error(int imgResId, String desc, String navigatorDesc, boolean backEnable) {
        // Assigned before display runs; display then applies it through setBackEnable together
        // with the newly stored label.
        mBackEnable = backEnable;
        configurate(imgResId, desc, navigatorDesc).update(ERROR);
    }

    /**
     * 无网络专用
     */
    public void networkblocked() {
        configurate(IMG_DEFAULT, mContext.getString(R.string.no_network_dialog),
                mContext.getString(R.string.webview_retry))
                .update(NETWORK_BLOCKED);
    }

    /**
     * 无网络专用 <br/>
     *
     * @param imgResId
     * @param desc
     * @param navigatorDesc
     */
    public void networkblocked(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(NETWORK_BLOCKED);
    }

    /**
     * 无网络专用 <br/>
     *
     * @param imgResId
     * @param desc
     * @param navigatorDesc
     */
    public void networkblocked(int imgResId, String desc, String navigatorDesc, boolean backEnable) {
        // Applied here against the previous label, then applied again by display once the new
        // label is stored, so the final button visibility follows the new label.
        setBackEnable(backEnable);
        configurate(imgResId, desc, navigatorDesc).update(NETWORK_BLOCKED);
    }

    /**
     * Only stores the three values; nothing changes on screen until update reaches display, which
     * is why every state method chains into update.
     */
    private WebViewProgress configurate(int imgResId, String desc, String navigatorDesc) {
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    /**
     * Example: error() stores IMG_DEFAULT and the error string, then calls update(ERROR). That
     * reaches display with the error drawable, which is shown because mImgResId is IMG_DEFAULT.
     */
    private void update(int progress) {
        mProgress = progress;
        switch (mProgress) {
            case IDLE:
                onIdle();
                break;
            case LOADING:
                onLoading();
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
            default:
                onIdle();
                break;
        }
    }

    /**
     * Hides the whole panel and reveals the content; when contentView is null, only the panel is
     * hidden.
     */
    private void onIdle() {
        mView.setVisibility(View.GONE);
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the message block and shows only the spinner while covering the content.
     */
    private void onLoading() {
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
    }

    private void onLoadingSuccess() {
        mView.setVisibility(View.GONE);
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * defaultImgResId is used only when mImgResId is IMG_DEFAULT. A null description hides the
     * text view, while an empty string still shows it.
     */
    private void display(int defaultImgResId) {
        mLayoutDesc.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }

        switch (mImgResId) {
            case IMG_DEFAULT:
                mImg.setImageResource(defaultImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
            case IMG_NULL:
                mImg.setVisibility(View.GONE);
                break;
            default:
                mImg.setImageResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
        }
        if (mDesc == null) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        // Both buttons receive the same label, so retry and navigator read alike whichever one is
        // visible.
        mBtnNavigator.setText(mNavigatorDesc);
        mBtnRetry.setText(mNavigatorDesc);

        // Reapplied after the label is stored, so the navigator button's visibility reflects the
        // current label.
        setBackEnable(mBackEnable);
    }

    /**
     * With back enabled, the group holding back and retry is shown and the navigator is hidden.
     * Otherwise the group is hidden and the navigator shows only when Utils.isNullString rejects
     * its label. The views must already be set by attach.
     */
    public void setBackEnable(boolean backEnable) {
        this.mBackEnable = backEnable;
        if (this.mBackEnable) {
            mLayoutNavigatorGroup.setVisibility(View.VISIBLE);
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mLayoutNavigatorGroup.setVisibility(View.GONE);
            mBtnNavigator.setVisibility(Utils.isNullString(mNavigatorDesc) ? View.GONE : View.VISIBLE);
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Navigator and retry dispatch identically by the current state; in IDLE, LOADING or
            // LOADING_SUCCESS a click calls nothing.
            if (view.getId() == R.id.btn_navigator) {
                switch (mProgress) {
                    case ERROR:
                        mActionCallback.todoAfterError();
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        mActionCallback.todoAfterEmpty();
                        break;
                    case NETWORK_BLOCKED:
                        mActionCallback.todoAfterNetworkBlocked();
                        break;
                }
            } else if (view.getId() == R.id.btn_back) {
                // Back is dispatched whatever the current state.
                mActionCallback.onBack();
            } else if (view.getId() == R.id.btn_retry) {
                switch (mProgress) {
                    case ERROR:
                        mActionCallback.todoAfterError();
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        mActionCallback.todoAfterEmpty();
                        break;
                    case NETWORK_BLOCKED:
                        mActionCallback.todoAfterNetworkBlocked();
                        break;
                }

            }
        }
    };

    /**
     * Supplied at construction; there is one method per actionable state, plus back.
     */
    public interface Callback {
        void todoAfterError();

        void todoAfterEmpty();

        void todoAfterNetworkBlocked();

        void onBack();
    }

}
