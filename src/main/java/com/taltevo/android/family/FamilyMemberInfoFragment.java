/*
 * Shows one family member's profile. onActivityCreated runs initView, which binds the views, puts
 * a UiProgress over the content and sets click listeners. It then runs initData, which reads the
 * uid from the host activity's intent and requests the profile. A successful response fills the
 * views through display and marks loading as successful. Errors and quit states switch UiProgress
 * to an error or network screen, and every retry callback sends the same request again. Tapping
 * the phone row opens a PhoneDialog with the shown number, and tapping the avatar previews the
 * avatar URL.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.user.GetFamilyMemberInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PhoneDialog;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetFamilyMemberInfoCommand;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

public class FamilyMemberInfoFragment extends BaseFragment implements RestCallback {

    /**
     * Both actionActivity and initData use this key; initData reads it from the activity intent.
     */
    private static final String KEY_USER_ID = "key_user_id";
    private long userId;
    /**
     * Stays null until the first successful response; the avatar click handler checks for this.
     */
    private UserInfo userInfo;

    //################################控件定义##################################
    private NetworkImageView avatar;
    private TextView name;
    private TextView phone;
    private TextView birthday;
    private TextView gender;
    private TextView profession;
    private TextView signature;
    private UiProgress uiProgress;

    /////////////基础ui////////////////////
    private FrameLayout mFrameRoot;
    private ScrollView layoutContent;
    //################################method######################################
    public static void actionActivity(Context context, long userId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberInfoFragment.class.getName());
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    //################################Listener-start############################
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.user_info_ll_phone) {
                // The phone row reacts only once display has put a non-empty number into the phone
                // view.
                if (phone != null && !Utils.isNullString(phone.getText().toString())) {

                    new PhoneDialog(getActivity(), phone.getText().toString()).show();
                }
            }
            else if(v.getId() == R.id.user_info_ll_avatar) {
                // Before any profile has loaded, avatar taps are ignored.
                if(userInfo != null) {
                    AlbumPreviewActivity.activeActivity(getActivity(), userInfo.getAvatarUrl());
                }
            }

        }
    };
    //################################Listener-end##############################

    //################################Initiate##################################

    //***************************生命周期*************************************//
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up later in initView, which runs from onActivityCreated once this
        // view exists.
        return inflater.inflate(R.layout.fragment_family_member_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData because getFamilyMemberInfo calls
        // uiProgress.loading(), which needs uiProgress to be set.
        initView();
        initData();
    }
    //***************************生命周期*************************************//

    private void initView() {

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        layoutContent = (ScrollView) findViewById(R.id.layout_content);
        avatar = (NetworkImageView) findViewById(R.id.user_info_iv_avatar);
        name = (TextView) findViewById(R.id.user_info_tv_name);
        phone = (TextView) findViewById(R.id.user_info_tv_phone);
        birthday = (TextView) findViewById(R.id.user_info_tv_birthday);
        gender = (TextView) findViewById(R.id.user_info_tv_genger);
        profession = (TextView) findViewById(R.id.user_info_tv_profession);
        signature = (TextView) findViewById(R.id.user_info_tv_signature);

        // The blocked-network, empty and error screens all retry by sending the same profile
        // request again.
        uiProgress = new UiProgress(getActivity(), new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {
                getFamilyMemberInfo();
            }

            @Override
            public void todoAfterEmpty() {
                getFamilyMemberInfo();
            }

            @Override
            public void todoAfterError() {
                getFamilyMemberInfo();
            }
        });
        uiProgress.attach(mFrameRoot, layoutContent);
        uiProgress.loading();

        setOnClickListener(R.id.user_info_ll_phone);
        setOnClickListener(R.id.user_info_ll_avatar);
    }

    private void setOnClickListener(int id) {
        // The id must resolve to a view in this layout, or setOnClickListener is called on null.
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    //------------------------init/start--------------------//
    private void initData() {

        // The uid comes from the host activity's intent, which matches where actionActivity put
        // it. If it is missing, the uid is 0.
        userId = getActivity().getIntent().getLongExtra(KEY_USER_ID, 0);

        getActivity().setTitle(R.string.left_family_member);
        getFamilyMemberInfo();
    }

    private void getFamilyMemberInfo() {

        // The screen is set back to loading on every call, including retries.
        uiProgress.loading();
        GetFamilyMemberInfoCommand cmd = new GetFamilyMemberInfoCommand();
        cmd.setUid(userId);
        GetFamilyMemberInfoRequest request = new GetFamilyMemberInfoRequest(getActivity(), cmd);
        // No request id is set, so onRestComplete checks the response type instead.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void display(UserInfo userInfo) {
        // A null profile leaves the fields blank, but onRestComplete still calls loadingSuccess
        // afterwards.
        if(userInfo == null) {
            return;
        }

        RequestManager.applyPortrait(avatar, R.color.bg_transparent, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
        // A null nickname, or the literal text "null" in any letter case, is shown as empty.
        name.setText(userInfo.getNickName() == null || userInfo.getNickName().equalsIgnoreCase("null")
                ? "" : userInfo.getNickName());

        // show the first non-empty phone number
        if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
            // Shows the first non-empty entry; if the first entry is empty and the second is
            // filled, the second is shown. If every entry is empty, the view keeps its earlier
            // text.
            for (String number : userInfo.getPhones()) {
                if(!Utils.isNullString(number)){
                    phone.setText(number);
                    break;
                }
            }
        }

        birthday.setText(Utils.isNullString(userInfo.getBirthday()) ? "" : userInfo.getBirthday());
        profession.setText(Utils.isNullString(userInfo.getOccupation()) ? "" : userInfo.getOccupation());
        signature.setText(Utils.isNullString(userInfo.getStatusLine()) ? "" : userInfo.getStatusLine());

        // Any code that is neither MALE nor FEMALE falls to the default branch and shows the
        // "secret" text.
        Gender genderEnum = Gender.fromCode(userInfo.getGender());
        switch (genderEnum){
            case MALE:
                gender.setText(R.string.male);
                break;
            case FEMALE:
                gender.setText(R.string.female);
                break;
            default:
                gender.setText(R.string.secret);
                break;
        }
    }
    //------------------------init/end--------------------//

    //------------------------get/start--------------------//
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // If the request or the response is null, the method returns false without changing
        // uiProgress.
        if(request == null || response == null) {
            return false;
        }

        if(response instanceof GetFamilyMemberInfoRestResponse) {
            GetFamilyMemberInfoRestResponse restResponse = (GetFamilyMemberInfoRestResponse)response;

            userInfo = restResponse.getResponse();
            display(userInfo);

            uiProgress.loadingSuccess();
            return true;

        }

        // Any other response type is shown as an API error, and retrying from it sends the request
        // again.
        uiProgress.apiError();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // Shows the API error screen, and its callback retries the request.
        uiProgress.apiError();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state) {
            case QUIT:
                // On QUIT, the app's net helper decides between the no-network screen and the
                // blocked screen; other states are ignored because loading is already shown in
                // getFamilyMemberInfo.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
                break;
        }

    }
    //------------------------get/end--------------------//
}
