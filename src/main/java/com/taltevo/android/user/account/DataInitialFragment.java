/*
 * Runs the chain of startup requests that loads user, address, community and configuration data,
 * then tells a MainActivity host that data is ready. A logged-in user goes from user info to two
 * parallel requests for communities and addresses, joined by two flags. After the join the code
 * picks the current workbench, address and community in one of three ways: the standard app, the
 * ZhiHuiRongJiang namespace (one more auth-info request) or other custom apps. Then it fetches the
 * namespace detail and the system info. A tourist goes from the default community straight to
 * system info. Each REST callback starts the next step. Any failure shows a dialog with retry or
 * log-off, and a successful AuthChangedEvent restarts the chain.
 */
package com.taltevo.android.user.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.community.FindDefaultCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataInitialFragment extends BaseFragment implements RestCallback {
    private final static String TAG = DataInitialFragment.class.getName();
    private ProgressBar mLoadingProgress;

    /**
     * onRestComplete tells responses apart by these ids, so each one must be unique.
     */
    private static final int REST_GET_USER_INFO = 2;
    private static final int REST_GET_NAMESPACE_DETAIL = 3;
    private static final int REST_LIST_USER_ADDRESSES = 4;
    private static final int REST_LIST_ALL_COMMUNITIES = 5;
    private static final int REST_FIND_TOURIST_DEFAULT_COMMUNITY = 6;
    private static final int REST_GET_USER_SYSTEM_INFO = 7;
    private static final int REST_RONGJIANG_USER_AUTH_INFO = 8;

    /**
     * Join flags for the two parallel requests: each is set when its response arrives, and the
     * join goes on only when both are true, whichever comes first.
     */
    private boolean isSucReqCommunities = false;
    private boolean isSucReqAddresses = false;

    /**
     * Set from the user-info response; getUserAuthInfo reads it later to build the auth-info
     * command.
     */
    private UserInfo mUserInfo;
    /**
     * Keeps the address response until the communities response has also arrived, so the address
     * cache is written only at the join; cleared after use.
     */
    private ListUserAddressRestResponse listUserAddressRestResponse;




    /**
     * Restarts the whole chain on the main thread; null events and any status other than SUCCESS
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonByTokenSuccess(AuthChangedEvent event) {
        if (event == null) {
            return;
        }

        if (event.status != AuthorizationState.SUCCESS.code) {
            return;
        }

        init();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_launchpad_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before init, because initializeDone hides this progress bar when the chain
        // ends.
        mLoadingProgress = (ProgressBar) findViewById(R.id.progressbar);
        init();
    }


    /**
     * 初始化请求逻辑
     * {@link #getUserInfo}
     * {@link #findTouristDefaultCommunity()}
     */
    private void init() {
        // The login state picks the branch: a logged-in user starts at user info, a tourist at the
        // default community.
        if (LocalPreferences.isLoggedIn(getContext())) {
            getUserInfo();
        } else {
            findTouristDefaultCommunity();
        }
    }

    /**
     * 获取用户在融鉴系统的认证信息
     * {@link #onRongjiangGetUserAuthInfoComplete}
     */
    private void getUserAuthInfo(){
        if (!NamespaceHelper.isZhiHuiRongJiang()){
            return;
        }
        // The command sends empty strings unless an auth DTO with a non-empty id-card number
        // exists; the phone number is copied only in that case.
        String idcardNumber = "";
        String phoneNumber = "";
        DingzhiRongjiangUserAuthDTO dto = UserInfoUtils.getRongjiangUserAuthDTO(mUserInfo);
        if (dto != null && !Utils.isEmpty(dto.getIdCardNumber())){
            idcardNumber = dto.getIdCardNumber();
            phoneNumber = dto.getPhoneNumber();
        }
        DingzhiRongjiangGetUserAuthInfoCommand command = new DingzhiRongjiangGetUserAuthInfoCommand();
        command.setIdNumber(idcardNumber);
        command.setPhoneNumber(phoneNumber);
        GetUserAuthInfoRequest request = new GetUserAuthInfoRequest(getContext(), command);
        request.setId(REST_RONGJIANG_USER_AUTH_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户的地址信息
     * {@link #onAddressAndCommunityReqComplete()}
     */
    private void listUserAddresses() {
        // Sent with an empty command; the response is stored and handled at the join, not here.
        ListUserAddressRequest request = new ListUserAddressRequest(
                getContext(), new ListAddressUsersCommand());
        request.setId(REST_LIST_USER_ADDRESSES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户的所有的宿舍楼
     * {@link #onAddressAndCommunityReqComplete()}
     */
    private void listAllCommunities() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(getContext());
        request.setId(REST_LIST_ALL_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户个人信息
     * {@link #onAccountInfoComplete()}
     */
    private void getUserInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest(getActivity());
        request.setId(REST_GET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取应用配置
     * {@link #getUserSystemInfo()}
     */
    private void getNamespaceDetailRequest() {
        GetNamespaceDetailCommand command = new GetNamespaceDetailCommand();
        // Namespace id comes from the app's base config, the same value the system-info command
        // sends.
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        GetNamespaceDetailRequest request = new GetNamespaceDetailRequest(getActivity(), command);
        request.setId(REST_GET_NAMESPACE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户默认的社区数据
     */
    private void findTouristDefaultCommunity() {
        FindDefaultCommunityRequest request = new FindDefaultCommunityRequest(getActivity());
        request.setId(REST_FIND_TOURIST_DEFAULT_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 保存选择的宿舍楼，然后获取应用配置
     */
    public void setCurrentCommunity(Bundle data){
        // An exception while reading or storing, for example a null bundle or a "community" value
        // that isn't a CommunityModel, shows the failure dialog and ends the chain.
        try{
            CommunityModel model = (CommunityModel)data.getSerializable("community");
            CommunityHelper.setCurrent(model);
        }catch (Exception e){
            onDataInitialFailed();
            return;
        }
        // On success the chain continues at the namespace detail, the same step the automatic
        // paths reach.
        getNamespaceDetailRequest();
    }

     /**
     *  项目的配置信息
     *  {@link #initializeDone()}
     */
    private void getUserSystemInfo(){
        SystemInfoCommand command = new SystemInfoCommand();
        // Sends device id, namespace id and push identity; its response is saved to preferences in
        // onRestComplete.
        command.setDeviceIdentifier(LocalPreferences.getDeviceID(getContext()));
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setPusherIdentify(PushPreferences.getPushIdentify());

        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getContext(), command);
        request.setId(REST_GET_USER_SYSTEM_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户的地址信息和所属的宿舍楼
     */
     public void onAccountInfoComplete(){
        // Both flags are cleared before the two requests are sent, so a retry must wait for two
        // new responses before the join goes on.
        isSucReqCommunities = false;
        isSucReqAddresses = false;
        // The two requests run at the same time and may finish in either order; both responses
        // call onAddressAndCommunityReqComplete.
        listAllCommunities();
        listUserAddresses();
     }

    /**
     * 判断地址信息和所属宿舍楼是否拉取完成
     */
    private void onAddressAndCommunityReqComplete() {
        // The first response to arrive returns here; only the second one goes on.
        if (!isSucReqAddresses || !isSucReqCommunities) {
            return;
        }
        // The address cache is replaced only when the response has a body; a null body leaves the
        // old cache in place.
        if (listUserAddressRestResponse != null) {
            ListAddressUsersResponse listAddressUsersResponse = listUserAddressRestResponse.getResponse();
            if (listAddressUsersResponse != null) {
                AddressCache.deleteOldThenInsertNew(getContext(), listAddressUsersResponse.getDtos());
            }
            listUserAddressRestResponse = null;
        }
        if (ContextHelper.isStandardApp()){
            // 设置当前的宿舍工作台
            List<AddressModel> addressModelList = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            // Standard app: the first valid workbench address becomes current; if none is valid,
            // the workbench is left as it was.
            if (addressModelList != null && addressModelList.size()>0){
                WorkbenchHelper.setCurrent(addressModelList.get(0));
            }
            // 当前用户未设置当前宿舍楼，则需要手动选择
            if (!CommunityHelper.isCurrentCommunityValid(getContext())) {
                switchCommunity();
            } else {
                // 获取应用配置
                getNamespaceDetailRequest();
            }
        }else{
            // The ZhiHuiRongJiang namespace waits for the auth-info request before choosing
            // address and community; other custom apps choose from the cache now and need a
            // current address to go on.
            if (NamespaceHelper.isZhiHuiRongJiang()){
                getUserAuthInfo();
            }else{
                customAccountInfoReqComplete();
                if (AddressHelper.getCurrent() != null) {
                    getNamespaceDetailRequest();
                } else {
                    // 没有对应的宿舍楼
                    switchCommunity();
                }
            }
        }
    }

    /**
     * 根据缓存的地址设置当前的工作台、地址和宿舍楼
     */
    private void customAccountInfoReqComplete() {
        // 设置当前的宿舍工作台
        List<AddressModel> addressModelList = AddressCache.getSupportWorkBenchValidAddresses(TaltevoApp.getContext());
        // The first address that can hold a workbench becomes the current workbench; with none,
        // the workbench is left unchanged.
        if(CollectionUtils.isNotEmpty(addressModelList)) {
            WorkbenchHelper.setCurrent(addressModelList.get(0));
        }
        // 设置当前的宿舍楼信息
        List<AddressModel> list = AddressCache.getAll(getActivity());
        // The stored community id is kept as the choice if one of the cached addresses still has
        // that community.
        Long id = CommunityHelper.getCommunityId();
        if (list != null && list.size() > 0) {
            List<AddressCategory> addressCategoryList = new ArrayList<>();
            // Builds one AddressCategory for each (address, community) pair. Example: address A
            // with communities 1 and 2 and address B with community 3 gives (A,1), (A,2), (B,3).
            for (AddressModel dto : list) {
                String communityJson = dto.getCommunityInfoListJson();
                List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(communityJson, new TypeToken<List<CommunityInfoDTO>>() {}.getType());
                for (CommunityInfoDTO communityInfoDTO : communityInfoDTOS) {
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.setAddressModel(dto);
                    addressCategory.setCommunityId(communityInfoDTO.getId());
                    addressCategory.setTitleName(TextUtils.isEmpty(communityInfoDTO.getAliasName()) ? communityInfoDTO.getName() : communityInfoDTO.getAliasName());
                    addressCategory.setCommunityType(communityInfoDTO.getCommunityType().byteValue());
                    addressCategoryList.add(addressCategory);
                }
            }
            boolean isFind = false;
            if (id != null) {
                for (AddressCategory addressCategory : addressCategoryList) {
                    // A match sets the address that owns the community; the stored community id
                    // stays as it is.
                    if (id.equals(addressCategory.getCommunityId())) {
                        isFind = true;
                        AddressHelper.setCurrent(addressCategory.getAddressModel());
                        break;
                    }
                }
            }
            // If nothing matches, the first pair is used. With stored id 9 and the pairs above, A
            // becomes the current address and 1 the current community. The second argument to
            // CommunityHelper.setCurrent is the negation of what AddressHelper.setCurrent
            // returned.
            if (!isFind && CollectionUtils.isNotEmpty(addressCategoryList) && addressCategoryList.get(0) != null) {
                // 设置当前宿舍信息
                boolean suc = AddressHelper.setCurrent(addressCategoryList.get(0).getAddressModel());
                // 设置宿舍楼信息
                CommunityHelper.setCurrent(addressCategoryList.get(0).getCommunityId(), !suc);
            }
        } else {
            // With no cached addresses, the current address and workbench are cleared and the
            // community is left unchanged.
            AddressHelper.setCurrent((AddressModel) null);
            WorkbenchHelper.setCurrent(null);
        }
    }

    /**
     * 融鉴系统的逻辑处理
     */
    private void onRongjiangGetUserAuthInfoComplete(){
        List<RongJiangUserInfoModel> infoModelList = RongJiangUserInfoCache.getAll(getContext());
        customAccountInfoReqComplete();
        // Read after customAccountInfoReqComplete, so the id reflects any community that method
        // just fell back to.
        Long id = CommunityHelper.getCommunityId();
        if (CollectionUtils.isNotEmpty(infoModelList)) {
            boolean isFind = false;
            // A null or zero id skips the matching, so the first model is chosen below.
            if ((id != null && id != 0)) {
                for (RongJiangUserInfoModel  model : infoModelList) {
                    if (model.getProjectId().equals(id)) {
                        isFind = true;
                        RongJiangUserInfoHelper.setCurrent(model);
                        break;
                    }
                }
            }
            // If no model's project id matches, the first model becomes current and its project id
            // becomes the current community.
            if (!isFind && infoModelList.get(0) != null) {
                RongJiangUserInfoHelper.setCurrent(infoModelList.get(0));
                CommunityHelper.setCurrent(infoModelList.get(0).getProjectId());
            }
        } else {
            // 当前没有可用的项目可用
            Long rjId = RongJiangUserInfoHelper.getERongJiangCommunityId();
            if ((rjId != null && rjId != 0)){
                CommunityHelper.setCurrent(rjId);
                RongJiangUserInfoHelper.setCurrent((RongJiangUserInfoModel) null);
            }
        }
        // The namespace detail is requested on every branch of this method.
        getNamespaceDetailRequest();
    }

    /**
     * 跳转选择社区数据
     */
    private void switchCommunity() {
        // Nothing in this fragment goes on after this call; setCurrentCommunity is the public
        // method that restarts the chain at the namespace detail.
        CommunitySwitchActivity.actionActivityForResult(getActivity(), 1001);
    }

    private void initializeDone() {
        // End of both the logged-in and the tourist chain: the spinner is hidden, and only a
        // MainActivity host is told the data is ready.
        mLoadingProgress.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDataInitialDone();
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        switch (restRequestBase.getId()) {
            case REST_GET_USER_INFO:
                mUserInfo = ((GetUserInfoRestResponse) response).getResponse();
                // 用户未设置昵称
                if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getNickName())) {
                    // A missing profile or empty nickname opens the completion screen with request
                    // code 2000, and this fragment's chain stops here.
                    AccountInfoCompleteActivity.request(getActivity(), 2000);
                }else if (!UserInfoUtils.isRealName(mUserInfo)) {
                    // 用户在使用融鉴域名时，使用独立化的认证机制
                    if (NamespaceHelper.isZhiHuiRongJiang()){
                        // ZhiHuiRongJiang uses its own auth screen; break skips the generic
                        // real-name screen below.
                        RjRealNameAuthenticationActivity.actionActivity(getActivity(),
                                2000, 1);
                        break;
                    }
                    // 用户未实名认证
                    RealNameAuthenticationActivity.request(getActivity(),
                            2000, 1);
                }else{
                    // Only a user with a nickname and real-name status goes on to the address and
                    // community step.
                    onAccountInfoComplete();
                }
                break;

            case REST_LIST_USER_ADDRESSES:
                // Sets the flag and stores the response before calling the join, so the join sees
                // both when this is the second response.
                isSucReqAddresses = true;
                listUserAddressRestResponse = (ListUserAddressRestResponse) response;
                onAddressAndCommunityReqComplete();
                break;

            case REST_LIST_ALL_COMMUNITIES:
                isSucReqCommunities = true;
                onAddressAndCommunityReqComplete();
                break;

            case REST_GET_NAMESPACE_DETAIL:
                // The namespace detail response body isn't read here; it only moves the chain on
                // to system info.
                getUserSystemInfo();;
                break;

            case REST_FIND_TOURIST_DEFAULT_COMMUNITY:
                CommunityInfoDTO communityDTO = ((FindDefaultCommunityRestResponse) response).getResponse();
                // A null default community counts as a failure, and the method returns before any
                // state is saved.
                if(communityDTO == null) {
                    onDataInitialFailed();
                    return true;
                }
                CommunityModel communityModel = CommunityHelper.wrap(communityDTO);
                CommunityHelper.setCurrent(communityModel);
                // The tourist path skips the namespace detail and goes straight to system info.
                getUserSystemInfo();
                break;

            case REST_GET_USER_SYSTEM_INFO:
                SystemInfoRestResponse systemInfoRestResponse = (SystemInfoRestResponse) response;
                LocalPreferences.saveUserSystemInfo(
                        TaltevoApp.getContext(), systemInfoRestResponse.getResponse());
                // Access points and content server are saved on their own as well; the content
                // server goes under the same key in both LocalPreferences and Preferences.
                MessagePreference.saveAccessPoints(TaltevoApp.getContext(),systemInfoRestResponse.getResponse().getAccessPoints());
                LocalPreferences.saveString(TaltevoApp.getContext(),"pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                Preferences.saveString(TaltevoApp.getContext(),"pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                initializeDone();
                break;
            case REST_RONGJIANG_USER_AUTH_INFO:
                onRongjiangGetUserAuthInfoComplete();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Every request's error shows the same failure dialog; this method returns false, while
        // onRestComplete returns true.
        onDataInitialFailed();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // QUIT counts as a failure; every other state is ignored.
        switch (restState) {
            case QUIT:
                onDataInitialFailed();
                break;
        }
    }

    private void onDataInitialFailed() {
        // No dialog is shown when the fragment has no activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The failure flag is stored before the dialog, so it stays set whichever button is
        // chosen.
        LocalPreferences.saveBoolean(getActivity(), "pref_key_initial_sync_failed", true);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(R.string.button_exit_to_logon, (dialog, which) -> {
                            exitApp();
                        })
                .setPositiveButton(R.string.button_retry, (dialog, which) -> {
                            init();
                        })
                .setOnCancelListener(dialog -> {
                            exitApp();
                        }).create().show();
    }

    private void exitApp() {
        // Offline status is saved even when the activity is already gone; only the finish call
        // depends on it.
        LocalPreferences.offLine(TaltevoApp.getContext());
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }



}
