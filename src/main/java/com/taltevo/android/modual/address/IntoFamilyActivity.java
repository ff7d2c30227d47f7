/*
 * Shows a family (apartment) card and lets the user apply to join it, in one of two modes picked
 * by whether JSON was passed in. With JSON, the card is filled from a parsed AddressModel, the
 * button is disabled and nothing is fetched. Without it, the family is fetched by id into the
 * card, and the button sends a join request that opens the address screen and closes this one on
 * success. UiProgress wraps the content with loading, empty, error and network views, and its
 * retry callbacks refetch only in the fetch mode.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.rest.JoinFamilyRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.family.GetRequest;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;
import com.taltevo.rest.family.JoinFamilyCommand;

public class IntoFamilyActivity extends BaseFragmentActivity {

    private static final String TAG = IntoFamilyActivity.class.getSimpleName();

    /**
     * Extra keys written by actionActivity and read back by parseArgument, so both sides must use
     * these same constants.
     */
    private static final String KEY_FAMILY_ID = "family_id";
    private static final String KEY_DATA_JSON = "data_json";

    /**
     * mFamilyId is 0 when the extra is absent; a null mDataJson selects fetch-and-join mode and a
     * non-null one selects the read-only joined display.
     */
    private long mFamilyId;
    private String mDataJson;

    private FrameLayout mContainer;
    private LinearLayout mContainerContent;
    private UiProgress mUiProgress;

    private TextView mTvName;
    private CircleImageView mAvatar;
    private TextView mTvCount;
    private Button mConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_falimy);
        setTitle("加入公寓");
        // parseArgument must run before initView, because initView branches on mDataJson to choose
        // the mode.
        parseArgument();
        initView();
        // Fetches only in fetch mode, and only after initView, so mUiProgress and the text views
        // exist when the response callback writes to them.
        if (mDataJson == null){getFamilyInfo(mFamilyId);}
    }

    /** 进入 */
    public static void actionActivity(Context context,long familyId ,String dataJson) {
        // A null dataJson makes the screen fetch by familyId; a non-null value is parsed as
        // AddressModel JSON and no request is made.
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FAMILY_ID, familyId);
        bundle.putString(KEY_DATA_JSON, dataJson);
        Intent intent = new Intent();
        intent.setClass(context, IntoFamilyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** 解析数据 */
    private void parseArgument(){
        Intent intent = getIntent();
        mFamilyId = intent.getLongExtra(KEY_FAMILY_ID, 0);
        mDataJson = intent.getStringExtra(KEY_DATA_JSON);
    }


    /** 初始化view */
    private void initView(){
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerContent = (LinearLayout) findViewById(R.id.activity_into_falimy);
        // Each retry path (empty, error, network blocked) refetches only when no JSON was given,
        // since in display mode the content is already filled.
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                if (mDataJson == null){getFamilyInfo(mFamilyId);}
            }

            @Override
            public void todoAfterError() {
                if (mDataJson == null){getFamilyInfo(mFamilyId);}
            }

            @Override
            public void todoAfterNetworkBlocked() {
                if (mDataJson == null){getFamilyInfo(mFamilyId);}
            }
        });
        mUiProgress.attach(mContainer, mContainerContent);
        // The screen starts in the loading state; display mode switches to success just below, and
        // fetch mode does so when the response arrives.
        mUiProgress.loading();
        mTvName = (TextView) findViewById(R.id.tv_name);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTvCount = (TextView) findViewById(R.id.tv_member_count);
        mConfirmBtn = (SubmitButton) findViewById(R.id.btn_confirm);

        if (mDataJson != null){
            mUiProgress.loadingSuccess();
            mConfirmBtn.setText("已加入该公寓");
            mConfirmBtn.setEnabled(false);
            // The name falls back to a single space when null, and the member count is always
            // shown as zero in this mode; a null parse result leaves the layout's defaults.
            AddressModel model = GsonHelper.fromJson(mDataJson, AddressModel.class);
            if (model != null){
                mTvName.setText(model.getName() == null ? " " : model.getName());
                mTvCount.setText("0人");
                if (model.getAvatarUrl() != null){
                    RequestManager.applyPortrait(mAvatar, model.getAvatarUrl());
                }
            }
        }else {
            mConfirmBtn.setText("申请加入公寓");
            // The join request uses the same id that was used to fetch the card.
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinFamily(mFamilyId);
                }
            });
        }
    }

    /** 获取家庭信息 */
    private void getFamilyInfo(long familyId){
        // familyId is autoboxed to Long and compared with boxed 0L, so an id of 0 (the default
        // when the extra is missing) returns without sending any request.
        Long id = 0L;
        if (id.equals(familyId)){return;}
        mUiProgress.loading();
        GetFamilyCommand cmd = new GetFamilyCommand();
        cmd.setId(familyId);
        GetRequest request = new GetRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
                GetRestResponse resp = (GetRestResponse) response;
                // A null response shows the empty state, and that state's retry callback
                // refetches.
                if (resp == null){
                    mUiProgress.loadingSuccessButEmpty();
                    return false;
                }
                FamilyDTO dto = resp.getResponse();

                mUiProgress.loadingSuccess();

                if (dto != null){
                    mTvName.setText(dto.getCommunityName() == null ? " " : dto.getCommunityName());
                    // A null member count shows as 0, and a count of 12 shows as 12 followed by
                    // the unit suffix.
                    mTvCount.setText((dto.getMemberCount() == null ? 0L : dto.getMemberCount().longValue()) + "人");
                    if (dto.getAvatarUrl() != null){
                        RequestManager.applyPortrait(mAvatar, dto.getAvatarUrl());
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                mUiProgress.apiError();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // QUIT chooses between the no-network and blocked views by checking current
                // connectivity; DONE dismisses any dialog progress.
                switch (state) {
                    case QUIT:
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiProgress.networkNo();
                        } else {
                            mUiProgress.networkblocked();
                        }
                        break;
                    case DONE:
                        hideProgress();
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /** 申请加入 */
    private void joinFamily(long familyId){
        // Both callbacks dismiss this progress dialog.
        showProgress("正在操作...");
        JoinFamilyCommand cmd = new JoinFamilyCommand();
        cmd.setId(familyId);
        JoinFamilyRequest request = new JoinFamilyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();

                // 进入地址
                AddressOpenHelper.actionActivity(IntoFamilyActivity.this);
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                // On error it only dismisses the progress; the button was never disabled, so the
                // user can tap it to try again.
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }
}
