/*
 * Shows a dashboard card for one app in the current organization: a title, up to three avatars in
 * reverse order, an unread badge, and two click targets that open the main screen and the edit
 * screen. getView binds the views, reads appId from the extras, draws any cached response through
 * initData, then asks for fresh data through refresh and registers with EventBus so that
 * badge-counter events trigger another request. Each response is written to OAAssociatesCardCache
 * under the request's api key before it is drawn, so the next getView can show it at once. destroy
 * unregisters and cancels requests queued under this object.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.cache.OAAssociatesCardCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAAssociatesCaredEvent;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.DashboardRequest;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.base.utils.UnreadMsgUtils;
import com.taltevo.android.oa.base.view.MsgView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardResponse;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;
import com.taltevo.rest.messaging.BadgeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAAssociatesContentView extends BaseContentView implements RestCallback {

    private View mView;

    private TextView mTvTitle, mTvAddAssociates;
    private CardView mCardView;

    private RelativeLayout mRlAvator1, mRlAvator2, mRlAvator3;
    private CircleImageView mCivAvator1, mCivAvator2, mCivAvator3;
    private RelativeLayout[] mRlAvators;
    private CircleImageView[] mCivAvators;

    private MsgView mMsgView;
    private ImageView mIvArrow;

    private long mAppId;

    private String mApiKey;

    public OAAssociatesContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        // Overrides base-class defaults so the card has a transparent content background and no
        // base title.
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);
        mTitleEnable = false;
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_cardextension_oa_assocaites, null);
        mCardView = (CardView) mView.findViewById(R.id.cardview);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvAddAssociates = (TextView) mView.findViewById(R.id.tv_add_associates);


        mRlAvator1 = (RelativeLayout) mView.findViewById(R.id.rl_avator_1);
        mRlAvator2 = (RelativeLayout) mView.findViewById(R.id.rl_avator_2);
        mRlAvator3 = (RelativeLayout) mView.findViewById(R.id.rl_avator_3);

        mCivAvator1 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_1);
        mCivAvator2 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_2);
        mCivAvator3 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_3);

        mMsgView = (MsgView) mView.findViewById(R.id.msg_tip_num);

        mIvArrow = (ImageView) mView.findViewById(R.id.iv_arrow);
        // Must follow the view lookups, because tintDrawable sets the icon on mTvAddAssociates.
        tintDrawable();


        // The two arrays pair each avatar container with its image by index for the loop in
        // updateCardUI.
        mRlAvators = new RelativeLayout[]{mRlAvator1, mRlAvator2, mRlAvator3};
        mCivAvators = new CircleImageView[]{mCivAvator1, mCivAvator2, mCivAvator3};
        // The card starts hidden; initData and the response show it only when there is data to
        // draw.
        mOnContentViewListener.onViewHided();
        // Order matters here: parseArgument sets mAppId and mApiKey, which both the cache read in
        // initData and the request in refresh depend on.
        parseArgument();
        initListener();
        initData();
        refresh();

        // The guard avoids registering twice when getView runs again, since EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }


    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        // Style 1 gives a dark title and grey arrow on a white card with 0.5dp elevation. Any
        // other value gives a white title and arrow on a transparent, flat card.
        if (appearanceStyle != 1) {
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mIvArrow.setImageDrawable(TintUtils.tintDrawable(mIvArrow.getDrawable(), ContextCompat.getColor(mContext, R.color.white)));
            mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            mCardView.setElevation(0);
        } else {
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
            mIvArrow.setImageDrawable(TintUtils.tintDrawable(mIvArrow.getDrawable(), ContextCompat.getColor(mContext, R.color.sdk_color_106)));
            mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            mCardView.setElevation(DensityUtils.dp2px(mContext, 0.5f));
        }
    }

    private void initData() {
        // Reads the cached response stored under the api key; when it is null there is nothing to
        // draw yet.
        DashboardResponse response = OAAssociatesCardCache.query(mContext, mApiKey);
        if (response != null) {
            updateCardUI(response);
            mOnContentViewListener.onViewShowed();
        } else {
            mOnContentViewListener.onViewHided();
        }
    }

    private void tintDrawable() {
        // mutate keeps the tint from changing other users of the same shared drawable resource.
        Drawable associateDraw = mContext.getResources().getDrawable(R.drawable.colleague_circle_workplatform_write_icon).mutate();
        TintUtils.tintDrawable(associateDraw, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws nothing without them.
        associateDraw.setBounds(0, 0, associateDraw.getMinimumWidth(), associateDraw.getMinimumHeight());
        mTvAddAssociates.setCompoundDrawables(associateDraw, null, null, null);
        mTvAddAssociates.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 4));
    }

    /**
     * 解析传参数
     */
    private void parseArgument() {
        if (mExtras != null) {
            // When the key is absent, the current mAppId is kept, which is 0 on first use.
            mAppId = mExtras.getLong("appId", mAppId);
        }
        // The cache key is built after mAppId is read from the extras, so each app has its own.
        mApiKey = getApiKey();
    }

    private void initListener() {
        //门户添加卡片
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Tapping anywhere on the card opens the main screen for the current organization
                // and app.
                OAAssociatesMainActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });

        //点击新增足迹
        mTvAddAssociates.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesEditDynamicActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });
    }

    @Override
    public void refresh() {
        dashboardRequest();
    }


    private void dashboardRequest() {
        DashboardCommand command = new DashboardCommand();
        // The organization is read again on every request, while mApiKey keeps the organization
        // read in parseArgument.
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        command.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }


    /**
     * Builds the same command as dashboardRequest only to obtain its key; the request is never
     * sent.
     */
    private String getApiKey() {
        DashboardCommand command = new DashboardCommand();
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        command.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, command);
        return request.getApiKey();
    }


    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels requests still pending under this object so their callbacks no longer reach it.
        RestRequestManager.cancelAll(this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponse) {
        if (restResponse instanceof DashboardRestResponse) {
            DashboardResponse response = ((DashboardRestResponse) restResponse).getResponse();
            // The response is cached as received, including null, before the null check below.
            OAAssociatesCardCache.update(mContext, mApiKey, response);

            if (response != null) {
                updateCardUI(response);
                mOnContentViewListener.onViewShowed();
            } else {
                mOnContentViewListener.onViewHided();
            }
        }
        return true;
    }

    private void updateCardUI(DashboardResponse response) {
        if (response == null) {
            return;
        }

        // Null fields fall back to an empty list, an empty string and 0, so the drawing below
        // never meets null.
        List<String> avatorUrls = response.getAvatarUrls() == null ? new ArrayList<>() : response.getAvatarUrls();
        Integer badgeType = response.getBadgeType();
        String content = response.getContent() == null ? "" : response.getContent();
        int count = response.getCountNum() == null ? 0 : response.getCountNum();

        mTvTitle.setText(content);
        //头像倒序排版UI
        Collections.reverse(avatorUrls);

        //显示未读消息
        UnreadMsgUtils.show(mMsgView, 0);

        // Badge rules: a null type hides the badge, SPOT_TYPE shows it without a number, and
        // NUMBER_TYPE with a count of 5 shows 5. NUMBER_TYPE with a count of 0, or any other type,
        // hides it.
        if (null == badgeType) {
            mMsgView.setVisibility(View.INVISIBLE);
        } else if (BadgeType.SPOT_TYPE.getCode().equals(badgeType)) {
            mMsgView.setVisibility(View.VISIBLE);
        } else if (BadgeType.NUMBER_TYPE.getCode().equals(badgeType) && count > 0) {
            UnreadMsgUtils.show(mMsgView, count);
            mMsgView.setVisibility(View.VISIBLE);
        } else {
            mMsgView.setVisibility(View.INVISIBLE);
        }

        //最多显示3个头像
        for (int i = 0; i < mRlAvators.length; i++) {
            RelativeLayout rlAvator = mRlAvators[i];
            CircleImageView civAvator = mCivAvators[i];
            if (avatorUrls.size() <= i) {
                rlAvator.setVisibility(View.GONE);
            } else {
                String url = avatorUrls.get(i) == null ? "" : avatorUrls.get(i);
                RequestManager.applyPortrait(civAvator, R.drawable.user_avatar_icon, url);
                rlAvator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Errors change nothing, so the card keeps whatever the cache or an earlier response drew.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * Any badge-counter event posted on the default bus sends a new dashboard request.
     */
    @Subscribe
    public void getGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        refresh();
    }

    @Subscribe
    public void getOAAssociatesCardEvent(OAAssociatesCaredEvent event) {
    }
}
