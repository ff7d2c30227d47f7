package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardViewPagerAdapter;
import com.taltevo.android.vendor.modual.card.request.GetSmartCardInfoRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SmartCardHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The smart card (route smart-card/index): the user's own card with its one-time codes, then one
 * card per business handler. The codes are redrawn every period while the screen is shown.
 */
public class SmartCardActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_IS_FROM_NFC = "isFromNFC";
    public static final String KEY_BACK_TO_MAIN = "backToMain";

    /**
     * This handler is on the main looper, so mRefresh runs on the UI thread and may touch the
     * adapter.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<CardModel> mCards = new ArrayList<>();
    private SmartCardViewPagerAdapter mAdapter;
    private UiProgress mProgress;

    /**
     * The runnable reposts itself every TIME_PERIOD seconds; a period of 30 would give 30000 ms.
     * Ticks are counted from onResume, not from period boundaries, so a new code appears up to one
     * period after its period begins.
     */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // Redrawing is skipped while nothing is loaded. The chain keeps running, so codes show
            // once the data arrives.
            if (!mCards.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            }
            mHandler.postDelayed(this, CardPreferences.TIME_PERIOD * 1000L);
        }
    };

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, SmartCardActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card);
        setTitle(R.string.smart_card_mine);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_smart_card);
        ViewPager pager = (ViewPager) findViewById(R.id.pager_smart_card);
        mAdapter = new SmartCardViewPagerAdapter(this, scrollView);
        // Sizes are given in dp and converted to pixels for this screen's density.
        mAdapter.setBarHeight(DensityUtils.dp2px(this, 80));
        mAdapter.setQrHeight(DensityUtils.dp2px(this, 200));
        mAdapter.setCardHeight(DensityUtils.dp2px(this, 360));
        pager.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_smart_card_root), scrollView);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chain starts here and is removed in onPause. Only one chain runs at a time, and none
        // runs while the screen is hidden.
        mHandler.postDelayed(mRefresh, CardPreferences.TIME_PERIOD * 1000L);
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mRefresh);
        super.onPause();
    }

    private void loadData() {
        mProgress.loading();
        // The empty map is the request body; this call takes no parameters.
        RestRequestBase request = new RestRequestBase(this, new HashMap<String, Object>());
        request.setApi("/smartcard/getSmartCardInfo");
        request.setResponseClazz(GetSmartCardInfoRestResponse.class);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        CardModel mine = ((GetSmartCardInfoRestResponse) response).getResponse();
        // Pages go in this order: the user's own card first, then one card per handler in the
        // server's order. A null reply leaves no pages and shows the empty state.
        mCards.clear();
        if (mine != null) {
            mCards.add(mine);
            if (mine.getSmartCardHandlers() != null) {
                for (SmartCardHandler handler : mine.getSmartCardHandlers()) {
                    CardModel card = new CardModel();
                    card.setStandaloneHandler(handler);
                    mCards.add(card);
                }
            }
        }
        mAdapter.setCardModels(mCards);
        if (mCards.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterEmpty() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
