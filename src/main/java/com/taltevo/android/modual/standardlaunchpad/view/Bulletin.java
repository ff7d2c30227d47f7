/*
 * Shows launchpad bulletins as a scrolling marquee of titles, with an icon that opens the bulletin
 * list. bindView records connectivity, reads layout settings from the instance config, starts a
 * remote request and reads cached cards on a background thread. Both results end in updateUI,
 * which skips rebuilding when the cards have not changed. The flags mFinishLoadFromRemote,
 * mFinishLoadFromLocal and mRemoteLoadFailure decide whether cached data may still be shown and
 * which status follows a failure. A network listener fetches again when the connection returns
 * while the card is EMPTY, and clicks forward routes through ModuleDispatchingController.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.rest.launchpadbase.ListBulletinsCardRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Bulletins;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 公告tab
 */

public class Bulletin extends LaunchPadBaseView implements RestCallback, NetHelper.NetStateListener {
    private static final String TAG = Bulletin.class.getSimpleName();

    private NetworkImageView mImgBulletin;
    private View mDivider;

    private MarqueeView mMarqueeView;

    /**
     * Cards currently displayed; marquee item positions index into this list, and only updateUI
     * replaces its contents.
     */
    private List<BulletinsCard> mBulletList = new ArrayList<>();

    private int mRowCount = 1;
    /**
     * setConfig clamps this to at most mRowCount, so a config with rowCount 1 and noticeCount 2
     * ends up with 1.
     */
    private int mNoticeCount = 1;
    /**
     * Style 2 uses the configured icon URL and hides the divider; every other value falls back to
     * the default single or double icon.
     */
    private byte mStyle = 1;
    private String mIconUrl;
    /**
     * Only matters for style 2, where a nonzero value adds the shadow layer and narrows the bottom
     * padding.
     */
    private byte mShadow = 0;

    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    /**
     * Set only when the remote request fails before the cache read finishes, so the cache callback
     * still applies cached data and updateUI can then report LOAD_FAILED on an empty list.
     */
    private boolean mRemoteLoadFailure = false; //网络异常引起的加载异常
    /**
     * Last known connectivity, compared in onStateChange to detect a change from offline to
     * online.
     */
    private boolean mCurrentNetworkConnected = true; //当前网络连接状态

    /**
     * Target of the icon click; filled from LaunchPadMoreActionCache when cached data is shown and
     * overwritten by each successful response.
     */
    protected LaunchPadMoreAction mLaunchPadMoreAction;
    /**
     * Request in flight, kept so cancelUpdateData can detach and cancel it before a new one
     * starts.
     */
    private ListBulletinsCardRequest mRequest;

    public Bulletin(FragmentActivity activity, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(activity, inflater, handler, requestHandler);
        mHiddenInitial = true;
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_layout_bulletin, null);
        mDivider = mView.findViewById(R.id.divider);
        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);
        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);

        // Stays LOADING until the cache or the remote path sets another status.
        updateStatus(Status.LOADING);

        // Registered here and removed in onDestroy.
        TaltevoApp.getNetHelper().addWeakListener(this);

        return mView;
    }

    @Override
    public void bindView() {
        // Recorded before any request so the first network callback can be compared with the state
        // at bind time.
        mCurrentNetworkConnected = NetHelper.isNetworkConnected(mContext);

        // Must follow newView, because setConfig uses the views found there and the parsed style
        // for the background.
        setConfig();

        updateData();

        // Started after the remote request; the callback discards cached data if the remote
        // request has already completed successfully.
        loadFromCache();
    }

    @Override
    public void onDestroy() {
        mView = null;

        // The listener is removed before the base class tears down.
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Cancelling first keeps a stale response from overwriting data from the newer request.
        cancelUpdateData();

        requestBulletin();
    }

    @Override
    public void cancelUpdateData() {
        if(mRequest != null) {
            // The callback is cleared before cancelling so the abandoned request cannot report
            // into this view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void setConfig() {
        Bulletins bulletins = null;
        try {
            // A parse failure leaves bulletins null, so the defaults or values from an earlier
            // bind stay in effect.
            bulletins = GsonHelper.fromJson(mInstanceConfig, Bulletins.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bulletins != null) {
            if(bulletins.getRowCount() != null) {
                mRowCount = bulletins.getRowCount();
            }

            if(bulletins.getNoticeCount() != null) {
                mNoticeCount = bulletins.getNoticeCount();
            }

            if(bulletins.getStyle() != null) {
                mStyle = bulletins.getStyle();
            }

            if(bulletins.getIconUrl() != null) {
                mIconUrl = bulletins.getIconUrl();
            }

            if(bulletins.getShadow() != null) {
                mShadow = bulletins.getShadow();
            }

            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }

        int iconRes;
        int iconWidth;
        ViewGroup.LayoutParams layoutParams = mImgBulletin.getLayoutParams();
        switch (mStyle) {
            case 2:
                iconRes = R.drawable.component_launchpad_bulletin_announcement_custom_default_icon;
                iconWidth = StaticUtils.dpToPixel(29);
                RequestManager.applyPortrait(mImgBulletin, iconRes, mIconUrl);
                mDivider.setVisibility(View.GONE);
                break;
            case 1:
            default:
                iconRes = mNoticeCount <= 1 ? R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon :R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
                // A single notice uses a 29dp icon and more than one uses 40dp; both are applied
                // as a square below.
                iconWidth = mNoticeCount <= 1 ? StaticUtils.dpToPixel(29) : StaticUtils.dpToPixel(40);
                RequestManager.applyPortrait(mImgBulletin, iconRes, null);
                mDivider.setVisibility(View.VISIBLE);
                break;
        }

        layoutParams.height = layoutParams.width = iconWidth;
        mImgBulletin.setLayoutParams(layoutParams);

        mMarqueeView.setConfig(mRowCount, mNoticeCount);

        // Built after mStyle and mShadow are known, since both choose the layers.
        mView.setBackgroundDrawable(getBackgroundDrawable());
    }

    /**
     * Synchronized with updateUI, which calls it; flipping stops and old items are removed before
     * the rebuild, so an empty list leaves the marquee blank.
     */
    private synchronized void addBulletinItemViews() {
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();

        if (mBulletList == null || mBulletList.size() == 0) {
            return;
        }
        List<MarqueeView.ItemModule> list = new ArrayList<>();
        for (int i = 0; i < mBulletList.size(); i++) {
            BulletinsCard itemModule = mBulletList.get(i);
            // Skipped cards keep their index: for cards [A, null, C] the items carry positions 0
            // and 2, so clicks still map back to the right card.
            if (itemModule == null || Utils.isNullString(itemModule.getTitle())) {
                continue;
            }
            MarqueeView.ItemModule marqueeItem = new MarqueeView.ItemModule(i, itemModule.getTitle());
            list.add(marqueeItem);
        }

        mMarqueeView.startWithList(list);
    }

    private void loadFromCache() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Cache read runs off the main thread; its result is posted to mHandler so flags
                // and views change on the handler's thread.
                final List<BulletinsCard> bulletList = StandardBulletinCache.get(mContext, getApiKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set even if the cached data is discarded, so onRequestBulletinFailed
                        // knows the local path has already run.
                        mFinishLoadFromLocal = true;

                        // 远程加载未结束或者远程加载失败
                        if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
                            updateUI(bulletList, false);
                        }
                    }
                });
            }
        };
        new Thread(task).start();
    }

    private void requestBulletin() {
        // The request and its callback are rebuilt on every update; getCommand reflects the
        // current layout and config.
        mRequest = new ListBulletinsCardRequest(mContext, getCommand());
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    private ListBulletinsCardsCommand getCommand() {
        ListBulletinsCardsCommand command = new ListBulletinsCardsCommand();
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        command.setLayoutId(mLayoutId);
        command.setInstanceConfig(mInstanceConfig);
        return command;
    }

    private String getApiKey() {
        // Builds a request only to read its key, so the cache lookup uses the same key derived
        // from the same command as the live request.
        return new ListBulletinsCardRequest(mContext, getCommand()).getApiKey();
    }

    private synchronized void updateUI(List<BulletinsCard> bulletList, boolean isNetworkData) {
        // Comparing JSON of the old and new lists avoids restarting the marquee when a refresh
        // returns the same cards; an empty incoming list always takes the else branch and clears
        // the display.
        if (CollectionUtils.isNotEmpty(bulletList)
                && GsonHelper.toJson(bulletList).equals(GsonHelper.toJson(this.mBulletList))) {
            updateStatus(Status.LOAD_FINISHED);
            return;
        } else {
            this.mBulletList.clear();
            if (bulletList != null) {
                this.mBulletList.addAll(bulletList);
            }
        }

        // With no cards: offline gives EMPTY; online after a remote failure gives LOAD_FAILED;
        // online with network data gives EMPTY; an empty cache result while online leaves the
        // status as is until the remote request settles.
        if (this.mBulletList.size() == 0) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                updateStatus(Status.EMPTY);
            } else {
                if (mRemoteLoadFailure) {
                    updateStatus(Status.LOAD_FAILED);
                } else if (isNetworkData) {
                    updateStatus(Status.EMPTY);
                }
            }
        } else {
            addBulletinItemViews();
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Set before updateUI so a cache result arriving later is dropped.
        mFinishLoadFromRemote = true;

        ListBulletinsCardsResponse bulletinsResponse = ((ListBulletinsCardsRestResponse) response).getResponse();

        List<BulletinsCard> list = bulletinsResponse.getCards();
        // Reuses the cached action object when present, replacing its fields with the response
        // values.
        if(mLaunchPadMoreAction == null) {
            mLaunchPadMoreAction = new LaunchPadMoreAction();
        }
        mLaunchPadMoreAction.setAppId(bulletinsResponse.getAppId());
        mLaunchPadMoreAction.setClientHandlerType(bulletinsResponse.getClientHandlerType());
        mLaunchPadMoreAction.setModuleId(bulletinsResponse.getModuleId());
        mLaunchPadMoreAction.setRouter(bulletinsResponse.getRouter());
        updateUI(list, true);

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        onRequestBulletinFailed();

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // A new run clears both flags so an earlier failure is not carried into this
                // attempt.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                // DONE sets the status again from the current list size, after any complete or
                // error callback has changed it.
                if (mBulletList.size() == 0) {
                    updateStatus(Status.EMPTY);
                } else {
                    updateStatus(Status.LOAD_FINISHED);
                }
                break;
            case QUIT:
                // A quit request is handled the same as an error response.
                onRequestBulletinFailed();
                break;
            default :
                break;
        }
    }

    /**
     * 加载数据失败处理
     */
    private void onRequestBulletinFailed() {
        mFinishLoadFromRemote = true;
        // If the cache has already been applied, the final status depends on whether it produced
        // cards; otherwise the failure is recorded for the cache callback to act on.
        if (mFinishLoadFromLocal) {
            if (mBulletList != null && mBulletList.size() > 0) {
                updateStatus(Status.LOAD_FINISHED);
            } else {
                updateStatus(Status.LOAD_FAILED);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }


    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the bulletin icon is registered with this listener.
            switch (v.getId()) {
                case R.id.img_bulletin:
                    gotoBulletinList();
                    break;
            }
        }
    };

    private void gotoBulletinList() {
        // The list cannot be opened while no cards are shown.
        if(CollectionUtils.isEmpty(mBulletList)) {
            return;
        }

        if(mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
        logClickEvent();
    }

    private void logClickEvent() {
    }

    private MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(MarqueeView.ItemModule module) {
            if(module == null) {
                return;
            }

            int pos = module.getPosition();
            // The position is checked against the current list because updateUI may have replaced
            // it since the marquee items were built.
            if (CollectionUtils.isNotEmpty(mBulletList) && pos >= 0 && pos < mBulletList.size()) {
                BulletinsCard itemModule = mBulletList.get(module.getPosition());
                if(itemModule == null) {
                    return;
                }

                //路由跳转
                ModuleDispatchingController.forward(mContext, null, itemModule.getRouter());
            }
        }
    };

    private Drawable getBackgroundDrawable() {
        RectShape shape = new RectShape();
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(shape);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setColor(Color.parseColor("#ffffff"));

        // Corner radii far larger than the card's height round the corners as far as the bounds
        // allow, giving fully rounded ends.
        float outerR = 2000;
        float[] outerRadius = new float[] {outerR, outerR, outerR, outerR, outerR, outerR, outerR, outerR};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable cardShapeDrawable = new ShapeDrawable();
        // The 16dp horizontal padding on the top layer becomes content padding of the
        // LayerDrawable, insetting the marquee from the rounded ends.
        cardShapeDrawable.setPadding(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(16), 0);
        cardShapeDrawable.setShape(roundRectShape);
        cardShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        cardShapeDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        Drawable[] layers = null;
        // In the default style the white rectangle has no padding, so the rounded card covers it
        // and fills the whole view.
        if (mStyle != 2){
            drawable.setPadding(0, 0, 0, 0);
            layers = new Drawable[]{drawable, cardShapeDrawable};
        }else {
            if (mShadow == 0){
                // Padding on the bottom layer insets every later layer, so style 2 draws the card
                // 16dp in from the sides and 12dp from top and bottom.
                drawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12));
                layers = new Drawable[]{drawable,cardShapeDrawable};
            } else {
                drawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(2));
                // The shadow drawable sits between the rectangle and the card, and the bottom
                // inset drops to 2dp to leave room for it.
                layers = new Drawable[]{drawable, ContextCompat.getDrawable(mContext, R.drawable.bulletin_shadow),cardShapeDrawable};
            }
        }

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        return layerDrawable;
    }

    @Override
    public void onStateChange(boolean newState) {
        // Fetches again only on a change from offline to online while showing EMPTY; other changes
        // just update the recorded state.
        if (mCurrentStatus == Status.EMPTY && !mCurrentNetworkConnected && newState) {
            updateData();
        }

        mCurrentNetworkConnected = newState;
    }
}
