/*
 * A launchpad card that requests the project introductions for the current community and shows the
 * first one's digest and cover image. getView inflates the layout, reads appId and router from the
 * extras and sends the request with this view as its callback; refresh resends it. onRestComplete
 * fills the views and reports through mOnContentViewListener whether the card should be shown or
 * hidden. Once the digest is laid out, a pre-draw listener shows a gradient and a "more" link when
 * the text runs past four lines; the link forwards to the router.
 */
package com.taltevo.android.vendor.custom.rongjiang;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.rest.ListProjectIntroDuctionRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionResponse;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangProjectIntroductionDTO;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangListProjectIntroductionRestResponse;
import com.taltevo.rest.module.AccessControlType;

import java.util.List;

public class ProjectIntroductionContenView extends BaseContentView implements RestCallback {

    private View mView;
    private NetworkImageView mIvPicture;
    private TextView mTvContent;
    private View mViewGradient;
    private TextView mTvMore;
    private DingzhiRongjiangProjectIntroductionDTO mProjectIntroductionDTO;
    /**
     * Stays 0 unless the extras carry an appId.
     */
    private long mAppId;
    private String mRouter;

    public ProjectIntroductionContenView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so the layout params of the root view are left for the
        // caller that adds it.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_project_introduction, null);
        mIvPicture = mView.findViewById(R.id.iv_project_introduction_picture);
        mTvContent = mView.findViewById(R.id.tv_project_introduction_content);
        mViewGradient = mView.findViewById(R.id.view_project_introduction_gradient);
        mTvMore = mView.findViewById(R.id.tv_project_introduction_more);
        // Must precede the request, because the command reads mAppId.
        parseArgument();
        listProjectIntroDuction();
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With no router configured, tapping "more" does nothing.
                if (!Utils.isNullString(mRouter)) {
                    ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mRouter);
                }
            }
        });
        return mView;
    }

    private void parseArgument(){
        if (mExtras != null) {
            // Passing the current field as the default keeps its value when the key is absent.
            mAppId = mExtras.getLong("appId", mAppId);
            mRouter = mExtras.getString("router", "");
        }
    }

    // 获取主页项目简述
    private void listProjectIntroDuction(){
        DingzhiRongjiangListProjectIntroductionCommand cmd = new DingzhiRongjiangListProjectIntroductionCommand();
        cmd.setAppId(mAppId);
        // The community id is sent as the project id.
        cmd.setProjectId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListProjectIntroDuctionRequest request = new ListProjectIntroDuctionRequest(mContext,cmd);
        request.setRestCallback(this);
        // The request is registered with this view as well as given it as its callback.
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void updateAppearanceStyle(int style) {

    }

    /**
     * Sends the same request again; the views are updated in onRestComplete when it returns.
     */
    @Override
    public void refresh() {
        listProjectIntroDuction();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returning false here and in onRestComplete leaves the result unmarked as consumed, and
        // no error is shown in the card.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,  RestResponseBase response) {
        // Other response types are ignored, and a null payload changes nothing, not even
        // visibility.
        if (response instanceof RongjiangListProjectIntroductionRestResponse){

            DingzhiRongjiangListProjectIntroductionResponse result = ((RongjiangListProjectIntroductionRestResponse) response).getResponse();
            if (result != null) {
                List<DingzhiRongjiangProjectIntroductionDTO> dtoList = result.getDtos();
                // A null or empty list hides the card; otherwise it is shown.
                if (dtoList != null && dtoList.size() > 0) {
                    mOnContentViewListener.onViewShowed();
                    // Only the first DTO is displayed; any others are ignored.
                    mProjectIntroductionDTO = dtoList.get(0);
                    mTvContent.setText(mProjectIntroductionDTO.getDigest());
                    RequestManager.applyPortrait(mIvPicture,mProjectIntroductionDTO.getCoverUrl());
                    // The line count is known only after layout, so it is checked just before the
                    // next draw rather than right after setText.
                    mTvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw () {
                            try {
                                // Example: a digest that wraps to 6 lines shows the gradient and
                                // "more"; one of 4 lines hides both. getLayout can still be null,
                                // which throws and is swallowed below.
                                if (mTvContent.getLayout().getLineCount() > 4) {
                                    mViewGradient.setVisibility(View.VISIBLE);
                                    mTvMore.setVisibility(View.VISIBLE);
                                } else {
                                    mTvMore.setVisibility(View.GONE);
                                    mViewGradient.setVisibility(View.GONE);
                                }
                                // Removed after a successful check so it runs once per update; if
                                // an exception skips this line, the check runs again on the next
                                // pre-draw.
                                mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            } catch (Exception e) {
                            }
                            // Returning false cancels this draw pass, so the next frame is drawn
                            // with the new visibility.
                            return false;
                        }
                    });
                }else{
                    mOnContentViewListener.onViewHided();
                }
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void destroy() {

    }
}
