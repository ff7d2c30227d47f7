/*
 * Fetches the signed-in user's per-project authorization records from
 * /dz/rongjiang/getUserAuthInfo and, once the base class delivers the response, writes them into
 * the local cache and may change the current selection. loadUserAuthInfo first makes entries that
 * share a project use one auth type, then replaces the cached rows. Only for requests built with
 * isRefresh true does it also adjust the current project through RongJiangUserInfoHelper and
 * CommunityHelper and post EventBus events for the UI. Whether the cache held rows before the call
 * decides which of those adjustments runs.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.events.main.RefreshRongJiangComboEvent;
import com.taltevo.android.events.main.ShowRongJiangServeTipEvent;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class GetUserAuthInfoRequest extends RestRequestBase {

    /**
     * Defaults to false, so a request built with the two-argument constructor only rewrites the
     * cache and never touches the current selection or posts events.
     */
    private Boolean isRefresh = false;

    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand command) {
        super(context, command);
        setApi("/dz/rongjiang/getUserAuthInfo");
        setResponseClazz(RongjiangGetUserAuthInfoRestResponse.class);
    }

    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand command, boolean isRefresh) {
        this(context, command);
        this.isRefresh = isRefresh;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        loadUserAuthInfo((RongjiangGetUserAuthInfoRestResponse) getRestResponse());
    }

    /**
     * The cache snapshot is taken before deleteOldThenInsertNew runs, so cacheList tells whether
     * rows existed before this response, and that decides the refresh branch below.
     */
    public void loadUserAuthInfo(RongjiangGetUserAuthInfoRestResponse response) {
        //获取缓存数据
        List<RongJiangUserInfoModel> cacheList = RongJiangUserInfoCache.getAll(getContext());

        List<DingzhiRongjiangGetUserAuthInfoDTO> rongjiangUserInfoList = response.getResponse();
        // Only lists of two or more entries can hold conflicts; a null or empty list skips
        // straight to the cache write.
        if (CollectionUtils.isNotEmpty(rongjiangUserInfoList) && rongjiangUserInfoList.size() > 1) {
            for (int i = 0; i < rongjiangUserInfoList.size(); i++) {
                DingzhiRongjiangGetUserAuthInfoDTO infoDTO1 = rongjiangUserInfoList.get(i);

                // j starts at i, so each entry is also compared with itself, which the
                // differing-type test ignores; each pair with the later index is checked once.
                for (int j = i; j < rongjiangUserInfoList.size(); j++) {
                    DingzhiRongjiangGetUserAuthInfoDTO infoDTO2 = rongjiangUserInfoList.get(j);

                    // For a shared projectId with different auth types both entries get one type:
                    // the first entry's, unless it is 0, in which case the second's. Example:
                    // project 5 with types [0, 2] becomes [2, 2], and [2, 0] also becomes [2, 2].
                    if (infoDTO1.getProjectId().equals(infoDTO2.getProjectId())
                            && !infoDTO1.getAuthType().equals(infoDTO2.getAuthType())) {
                        //同一项目有多个不同权限时，统一取同一个权限，前者为0时取后者
                        Byte currentAuthType = infoDTO1.getAuthType();
                        Byte beferedAuthType = infoDTO1.getAuthType();
                        if (beferedAuthType == 0) {
                            currentAuthType = infoDTO2.getAuthType();
                        }
                        // The DTOs are changed in place, so later pairs in the loop already see
                        // the aligned types and the aligned list is what gets cached.
                        rongjiangUserInfoList.get(i).setAuthType(currentAuthType);
                        rongjiangUserInfoList.get(j).setAuthType(currentAuthType);
                    }
                }
            }
        }

        //先删除老数据，再存入新数据
        RongJiangUserInfoCache.deleteOldThenInsertNew(getContext(), rongjiangUserInfoList);

        //刷新
        if (isRefresh) {
            // A non-empty cache before the call means a selection may already exist, so it is kept
            // if still listed; an empty cache means a first load, so the first entry becomes the
            // default.
            if (CollectionUtils.isNotEmpty(cacheList)) {

                if (CollectionUtils.isNotEmpty(rongjiangUserInfoList)) {
                    //当前社区
                    CommunityModel currentCommunity = CommunityHelper.getDefaultCurrent();
                    // With no current community the id falls back to 0, which matches no entry
                    // unless a projectId is 0, so the first entry is then selected.
                    Long currentCommunityId = currentCommunity != null ? currentCommunity.getId() : Long.valueOf(0L);

                    //如果当前社区，不在最新获取的列表中，则设置当前内容为列表中第一条内容
                    Boolean isContain = false;
                    for (DingzhiRongjiangGetUserAuthInfoDTO info : rongjiangUserInfoList) {
                        if (info.getProjectId().equals(currentCommunityId)) {
                            isContain = true;
                            break;
                        }
                    }

                    // The selection moves to the first entry, and RefreshRongJiangComboEvent is
                    // posted, only when the current community is missing from the new list.
                    if (!isContain && rongjiangUserInfoList.get(0) != null) {
                        RongJiangUserInfoHelper.setCurrent(rongjiangUserInfoList.get(0));
                        CommunityHelper.setCurrent(rongjiangUserInfoList.get(0).getProjectId());
                        EventBus.getDefault().post(new RefreshRongJiangComboEvent());
                    }
                } else {
                    //删除过后数据为空，则显示提示
                    EventBus.getDefault().post(new ShowRongJiangServeTipEvent(false));
                    // The stored id reads 0 when it was never saved or was saved as null, so in
                    // that case the current community is left unchanged.
                    Long currentCommunityId = RongJiangUserInfoHelper.getERongJiangCommunityId();
                    if (currentCommunityId != null && currentCommunityId != 0) {
                        //恢复转移数据到默认项
                        CommunityHelper.setCurrent(currentCommunityId);
                        // The restored selection carries only a projectId; setCurrent then stores
                        // an empty auth type name because authType is null.
                        RongJiangUserInfoModel rongJiangUserInfoModel = new RongJiangUserInfoModel();
                        rongJiangUserInfoModel.setProjectId(currentCommunityId);
                        RongJiangUserInfoHelper.setCurrent(rongJiangUserInfoModel);
                    }
                }
            } else {
                //将获取到的信息设置为默认项
                if (CollectionUtils.isNotEmpty(rongjiangUserInfoList)) {
                    // ShowRongJiangServeTipEvent(true) is posted only here, after a first-time
                    // default is set; the empty-list branch above posts false.
                    if (rongjiangUserInfoList.get(0) != null) {
                        RongJiangUserInfoHelper.setCurrent(rongjiangUserInfoList.get(0));
                        CommunityHelper.setCurrent(rongjiangUserInfoList.get(0).getProjectId());

                        EventBus.getDefault().post(new ShowRongJiangServeTipEvent(true));
                    }
                }
            }
        }
    }
}
