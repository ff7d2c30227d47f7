/*
 * Lets a user apply for a parking card at one parking lot, using the lot and card type passed in
 * the launching intent. At startup it loads the lot's request configuration, plus either the
 * user's families or organizations. It then collects a plate number from a custom keyboard, and an
 * optional brand, color and invoice type. mHandler sends every request, and its hooks route each
 * result by request id into onRequestComplete, button states and the page progress view. A submit
 * runs a fixed chain: confirm dialog, max-request check, existing-card lookup, then a branch on
 * the lot's flow mode. That branch either requests the card or hands mBundle to the agreement or
 * license-upload screens. On success it opens a result screen, sends a local finish broadcast and
 * closes.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkConstants;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.CheckIsMaxRequestCommand;
import com.taltevo.parking.rest.parking.GetParkingCardsCommand;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.parking.rest.parking.ParkingRequestFlowType;
import com.taltevo.parking.rest.parking.parking.ParkingCheckIsMaxRequestRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCardsRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingRequestCardConfigRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingInvoiceTypesRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.archives.ListArchivesContactsResponse;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请月卡/临时卡
 */
public class ApplyCardActivity extends BaseFragmentActivity implements KeyboardNumberUtil.OnCodeFinishListener, UiProgress.Callback {

    private FrameLayout mFlContainer;
    private TextView mTvApplyCardType;
    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private SubmitMaterialButton mBtnApply;
    private TextView mTvBrand;
    private EditText mEtColor;
    private LinearLayout mBrandContainer;
    private TextView mTvCardRequestTip;

    /**
     * Row for choosing an invoice type; updateInvoiceUI shows it only when the lot's invoice flag
     * is SUPPORT.
     */
    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;
    /**
     * Built lazily on the first tap of the invoice row and then reused, so its item list reflects
     * the invoice types known at that moment.
     */
    private BottomDialog mInvoiceDialog;

    private ParkingLotDTO mParkingLotDTO;//车场信息
    private Long mParkingLotId;//车场ID
    private String mCardTypeId;//卡类型ID
    private String mCardTypeName;//卡类型名字
    private UiProgress mProgress;
    private VerificationCodeView mVerificationCodeView;//车牌View
    private KeyboardNumberUtil mKeyboardUtil;//自定义键盘
    private NumberKeyboardView mKeyboardView; // 自定义键盘
    private String mJson;//传递的车场Json
    /**
     * Starts as the current community id and is replaced by the lot's owner id when the intent
     * carries lot JSON; every request in this page passes it as the owner.
     */
    private Long mOwnerId = CommunityHelper.getCommunityId();
    private String mParkingPlateNumber;//跳转至此页面时，已经点击了一个车牌号
    private Long mAddressId;
    private byte mAddressUserType;//地址类型  1-企业地址   0-家庭地址
    private RelativeLayout mRlContainer;
    private NestedScrollView mScrollView;

    /**
     * The car series and brand fields stay unset until a GetBrandEvent arrives; carSeriesId is
     * then a primitive long, so an unchosen series is sent as 0.
     */
    private String carSeriesName;
    private long carSeriesId;
    private String carBrand;
    private String carColor;
    /**
     * One Bundle shared by the semi-automatic and intelligent paths. It is filled before opening
     * the agreement or license screens and later passed to UploadSuccessActivity, so keys from an
     * earlier attempt remain in it.
     */
    private Bundle mBundle = new Bundle();
    private Long mInvoiceType;//发票类型
    /**
     * Decides both which list toRequest loads (families or organizations) and which selector the
     * company-name row opens.
     */
    private boolean isFamily;//公司地址还是家庭地址

    /**
     * Replaced by the family list from the server; onActivityResult indexes into it with the
     * position returned by the family selector.
     */
    private List<FamilyDTO> mFamilyDTOs = new ArrayList<>();
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    private ParkingGetParkingRequestCardConfigRestResponse mConfigRestResponse;//配置信息
    private ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;
    private ListUserFamilyByCommunityIdRestResponse mFamilyRestResponse;//获取家庭信息列表
    private FamilyDTO mFamilyDTO;

    /**
     * Request code passed to FamilySelectActivity; onActivityResult only reacts to a RESULT_OK
     * carrying this code.
     */
    private int REQUEST_CODE = 201;
    private int mSelectPosition;//用户选择的地址位置
    private String mOrganizationName;//企业
    private Long mOrganizationId;
    /**
     * Contact name and phone used for the application. The family path fills them from the user's
     * nickname and account, and the organization path fills them from the first archive contact. A
     * submit is refused while either one is empty.
     */
    private String username;//用户名字-公司的
    private String phone;//用户电话-公司的
    private ListUserOrganizationsResponse mListUserOrganizationsResponse;
    /**
     * Filled from the organizations response; the selector dialog is only offered when this list
     * is non-empty.
     */
    private List<OrganizationDTO> mOrganizationDTOs = new ArrayList<>();

    /**
     * Read with a default of 0 because actionActivity adds the extra only for positive ids, so an
     * absent id shows up here as 0 rather than null.
     */
    private Long mReferId;

    /**
     * Request ids seen here: 2001 card config, 2031 organizations, 2035 families, 2048 max-request
     * check, 9999 existing cards, 2000/2047 card request, 1014 invoice types, 20036 archive
     * contacts. The page-level progress reacts to 2001, 2031 and 2035, whose failures show the
     * retry state; their success ends loading through updateProgressStatus.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        // Drives the apply button and the brand and color inputs around the two submit checks.
        // While either check runs, the inputs are disabled and the button goes to state 2. When
        // the check ends or quits, the button returns to state 1. The inputs are enabled again
        // only by onRequestComplete or onError.
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    if (request.getId() == ParkHandler.CHECK_IS_MAX_REQUEST_REQUEST_ID || request.getId() == ParkHandler.GET_PARKING_CARDS_REQUEST_ID) {
                        ApplyCardActivity.this.setEnabledView(false);
                        mBtnApply.updateState(2);
                    }
                    break;
                case QUIT:
                    switch (request.getId()) {
                        case ParkHandler.GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID:
                        case ParkHandler.LIST_USER_ORGANIZATIONS_REQUEST_ID:
                        case ParkHandler.LIST_USER_FAMILY_REQUEST_ID:
                            mProgress.networkblocked();
                            break;
                        case ParkHandler.CHECK_IS_MAX_REQUEST_REQUEST_ID:
                        case ParkHandler.GET_PARKING_CARDS_REQUEST_ID:
                            mBtnApply.updateState(1);
                            break;
                        case ParkHandler.LIST_ARCHIVES_CONTACTS_REQUEST_ID:
                            // The contact lookup is the only request here that uses the activity's
                            // own progress, so it hides that progress whether the lookup finishes
                            // or quits.
                            ApplyCardActivity.this.hideProgress();
                            break;
                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case ParkHandler.CHECK_IS_MAX_REQUEST_REQUEST_ID:
                        case ParkHandler.GET_PARKING_CARDS_REQUEST_ID:
                            mBtnApply.updateState(1);
                            break;
                        case ParkHandler.LIST_ARCHIVES_CONTACTS_REQUEST_ID:
                            ApplyCardActivity.this.hideProgress();
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void call(Request request) {
            ApplyCardActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ApplyCardActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            switch (request.getId()) {
                case ParkHandler.GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID:
                case ParkHandler.LIST_USER_ORGANIZATIONS_REQUEST_ID:
                case ParkHandler.LIST_USER_FAMILY_REQUEST_ID:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errDesc,
                            ApplyCardActivity.this.getString(R.string.retry));
                    break;
                case ParkHandler.CHECK_IS_MAX_REQUEST_REQUEST_ID:
                case ParkHandler.GET_PARKING_CARDS_REQUEST_ID:
                    ApplyCardActivity.this.setEnabledView(true);
                    mBtnApply.updateState(1);
                    break;
                case ParkHandler.LIST_ARCHIVES_CONTACTS_REQUEST_ID:
                    ToastManager.showToastShort(ApplyCardActivity.this, errDesc);
                    break;
            }
            return false;
        }

        // Left empty; loading feedback comes from mProgress and the apply button's states instead.
        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    /**
     * Serializes the lot to JSON so parseArgument can rebuild it. With FLAG_ACTIVITY_SINGLE_TOP, a
     * launch while this screen is already on top reuses it rather than stacking a second copy.
     */
    public static void actionActivity(Context context, ParkingLotDTO parkingLotDTO, String plateNumber, String cardTypeName, String cardTypeId, Long referId) {
        Intent intent = new Intent(context, ApplyCardActivity.class);
        intent.putExtra("json", GsonHelper.toJson(parkingLotDTO));
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("cardTypeName", cardTypeName);// cardTypeName 月卡 或 临时卡
        intent.putExtra("cardTypeId", cardTypeId);
        // A null or non-positive refer id is simply left out of the intent.
        if (referId != null && referId > 0){
            intent.putExtra("referId", referId);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card);
        // Runs before EventBus registration, so all views and listeners exist before a brand event
        // can be delivered.
        initialize();
        // its @Subscribe handler (the brand BrandActivity picks)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Order matters. parseArgument must run first, because initView prints the card type name and
     * initData reads mParkingLotDTO. The receiver is registered before any request can finish and
     * broadcast.
     */
    private void initialize() {
        parseArgument();
        initReceiver();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        mCardTypeId = intent.getStringExtra("cardTypeId");
        mCardTypeName = intent.getStringExtra("cardTypeName");
        mReferId = intent.getLongExtra("referId", 0);
        // The lot's owner and id are only taken when JSON is present; otherwise mOwnerId keeps its
        // community default and mParkingLotId stays null.
        if (!TextUtils.isEmpty(mJson)) {
            mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);
            mOwnerId = mParkingLotDTO.getOwnerId();
            mParkingLotId = mParkingLotDTO.getId();
        }

        // Turns a missing card type name into an empty string, so the formatted title never prints
        // "null".
        mCardTypeName = TextUtils.isEmpty(mCardTypeName) ? "" : mCardTypeName;
    }

    private void initView() {
        initToolbar();

        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mTvApplyCardType = (TextView) findViewById(R.id.tv_apply_card_type);
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mBtnApply = (SubmitMaterialButton) findViewById(R.id.btn_apply);
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        mVerificationCodeView = (VerificationCodeView) findViewById(R.id.verification_code_view);
        mKeyboardView = (NumberKeyboardView) findViewById(R.id.keyboard_number_view);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mScrollView = (NestedScrollView) findViewById(R.id.scrollview);

        // Fills the card type into the title format string, for example a card type name of 月卡 is
        // inserted where the format places its argument.
        mTvApplyCardType.setText(String.format(getString(R.string.apply_card_type_format), mCardTypeName));

        mProgress = new UiProgress(this, this);
        // The progress view takes over the frame and the relative container, so the form stays
        // hidden until updateProgressStatus reports success.
        mProgress.attach(mFlContainer, mRlContainer);
        mProgress.setThemeColor(R.color.sdk_color_001);

        setTitle("");
    }

    private void initToolbar() {
        BaseActionBar actionBar = getBaseActionBar();
        if (null != actionBar) {
            actionBar.setTitle("");
            actionBar.setShowDivide(false);
        }
    }

    private void initListener() {
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);
        // Limits the color input to 10 characters and shows the color_code_limit_ten message when
        // that limit is hit.
        ValidatorUtil.lengthFilter(this, mEtColor, 10, getString(R.string.color_code_limit_ten));
        mEtColor.addTextChangedListener(mTextWatcher);
        mInvoiceContainer.setOnClickListener(mMildClickListener);

        // Any touch on the form container hides the custom plate keyboard. Returning false lets
        // the touch continue to the views underneath.
        mRlContainer.setOnTouchListener((v, event) -> {
            if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                mKeyboardUtil.hideKeyboard();
            }
            return false;
        });

        mScrollView.setOnTouchListener((v, event) -> {
            if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                mKeyboardUtil.hideKeyboard();
            }
            return false;
        });

        mTvCompanyName.setOnClickListener(mMildClickListener);

        // The plate keyboard can only be built once the plate view has created its input boxes.
        // Until this callback runs, mKeyboardUtil is null, which is why the touch and back-key
        // handlers check it first.
        mVerificationCodeView.setOnEtLoadEndListener(() -> {
            // Resets the apply button to state 0 before any prefill; only a prefilled plate of
            // seven or more characters moves it to state 1 here.
            mBtnApply.updateState(0);
            // 展示自定义键盘
            ArrayList<KeyBoardEdtiText> editTextList = mVerificationCodeView.getListEditText();
            mKeyboardUtil = new KeyboardNumberUtil(ApplyCardActivity.this, mKeyboardView, editTextList, mVerificationCodeView);
            mKeyboardUtil.setOnCodeFinishListener(ApplyCardActivity.this);
            if (!Utils.isNullString(mParkingPlateNumber)) {
                mKeyboardUtil.setText(mParkingPlateNumber);
                if (mParkingPlateNumber.length() >= 7) {//传入的车牌号长度已满足要求，按钮可以点击
                    mBtnApply.updateState(1);
                }
            } else {
                // With no plate passed in, the keyboard starts with the lot's province followed by
                // its city, and only when both are non-empty.
                if (!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())) {
                    mKeyboardUtil.setText(mParkingLotDTO.getProvince() + mParkingLotDTO.getCity());
                }
            }
        });
    }

    /**
     * Fills the static lot details, decides family versus organization addressing, prefills the
     * contact for families, and then starts the startup requests.
     */
    private void initData() {
        // Invoice types are requested here, separately from toRequest, so a retry after a failed
        // startup load does not fetch them again.
        updateInvoiceUI(mParkingLotDTO.getInvoiceTypeFlag(), mParkingLotId);

        if (!Utils.isNullString(mParkingLotDTO.getName())) {
            mTvParkingLot.setText(mParkingLotDTO.getName());
        }

        // In the standard app the community type decides the path. A null type counts as 1, so
        // isFamily becomes true only for an explicit 0.
        if (ContextHelper.isStandardApp()) {
            Byte communityType = CommunityHelper.getCommunityType();
            byte type = communityType == null ? (byte) 1 : communityType;
            isFamily = type == 0;
        } else {
            // Otherwise the cached address for the current address id is used. If that address or
            // its community list is missing, isFamily stays false and the organization path is
            // taken.
            AddressModel address = AddressCache.getAddressById(this, AddressHelper.getAddressId());
            if (address != null) {
                List<CommunityInfoDTO> communityInfoDTOList = GsonHelper.fromJson(address.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(communityInfoDTOList)) {
                    // This also sets mAddressUserType. The company-name click picks the family or
                    // organization selector from isFamily.
                    mAddressUserType = communityInfoDTOList.get(0).getCommunityType(); // 0 : family, 1 : organization
                    isFamily = AddressUserType.fromCode(mAddressUserType).equals(AddressUserType.FAMILY);
                }
            }
        }

        // Families use the signed-in user as the contact straight away; organizations leave these
        // fields empty until the archive contact lookup answers.
        if (isFamily) {//家庭
            username = UserCacheSupport.get(this).getNickName();
            phone = LocalPreferences.getAccount(this);
            mTvMobile.setText(phone);
            mTvUserName.setText(username);
        }

        toRequest();
    }

    /**
     * Shows loading, then sends the config request plus exactly one of the family or organization
     * requests. The retry callbacks call it again, so it must stay safe to repeat.
     */
    private void toRequest() {
        mProgress.loading();
        mHandler.getParkingRequestCardConfig(mParkingLotId, null, mOwnerId);
        if (isFamily) {
            mHandler.selectFamilyAddresses(mOwnerId);
        } else {
            mHandler.selectCompany(ParkUtil.appId, mOwnerId);
        }
    }

    private void updateInvoiceUI(Byte invoiceTypeFlag, Long parkingLotId) {
        // The Byte flag is compared only when non-null; a null or any code other than SUPPORT
        // hides the invoice row and skips the invoice type request.
        if (invoiceTypeFlag != null && invoiceTypeFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(parkingLotId, mOwnerId);
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }
    }

    private void updateUI() {
        // The tip shows only when the config exists, its tip flag is SUPPORT and the tip text is
        // non-empty. In every other case the tip view is hidden.
        if (mParkingRequestCardConfigDTO != null && mParkingRequestCardConfigDTO.getCardRequestTipFlag() != null && mParkingRequestCardConfigDTO.getCardRequestTipFlag() == ParkingConfigFlag.SUPPORT.getCode() && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardRequestTip())) {
            mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
        } else {
            mTvCardRequestTip.setVisibility(View.GONE);
        }
    }

    private void updateFamilyAddress(FamilyDTO familyDTO) {
        // The chosen family's address id is what the card request sends as mAddressId; a null
        // family name shows as an empty row.
        mAddressId = familyDTO.getAddressId();
        String addressName = familyDTO.getName() == null ? "" : familyDTO.getName();
        mTvCompanyName.setText(addressName);
    }

    private void updateProgressStatus() {
        // Loading ends only after the config response and at least one address response have
        // arrived, in either order. For example, if the family list lands first, nothing changes
        // until the config arrives and calls this again.
        if (mConfigRestResponse != null && (mListUserOrganizationsResponse != null || mFamilyRestResponse != null)) {
            mProgress.loadingSuccess();
            // Asks the plate view to lay itself out again now that the content is shown.
            mVerificationCodeView.requestLayout();
        }
    }

    private void updateSelectOrganization(OrganizationDTO organizationDTO) {
        String organizationName = "";
        // Clears the previous contact before looking up the new organization's contact. A submit
        // cannot reuse another organization's name or phone; if the lookup finds no named contact,
        // the fields stay empty and submitting is refused.
        username = "";
        phone = "";
        mTvUserName.setText(username);
        mTvMobile.setText(phone);
        if (organizationDTO.getName() != null) {
            organizationName = organizationDTO.getName();
        }
        mOrganizationId = organizationDTO.getId();
        mOrganizationName = organizationName;
        mTvCompanyName.setText(organizationName);

        mHandler.listArchivesContact(mOrganizationId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned extra is an index into mFamilyDTOs and defaults to 0, so a missing extra
        // picks the first family.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            mSelectPosition = data.getIntExtra("key_owner_id", 0);
            mFamilyDTO = mFamilyDTOs.get(mSelectPosition);
            updateFamilyAddress(mFamilyDTO);
        }
    }

    private void showNavigationNext() {
        Drawable next = getResources().getDrawable(R.drawable.parking_card_apply_list_arrow_icon);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the bounds
        // are set from its minimum size first.
        next.setBounds(0, 0, next.getMinimumWidth(), next.getMinimumHeight());
        mTvCompanyName.setCompoundDrawables(null, null, next, null);
        // Called only when more than one family or organization exists, so a single option shows
        // no arrow.
        mTvCompanyName.setEnabled(true);
    }

    //选择企业
    private void showOrganizationSelectorDialog(List<OrganizationDTO> organizationDTOS) {
        // Picking an organization in the dialog runs updateSelectOrganization, which resets the
        // contact and starts a new archive contact lookup.
        SelectorDialog<OrganizationDTO> mSelectorDialog = new SelectorDialog<>(ApplyCardActivity.this, getString(R.string.please_select_organization), organizationDTOS,
                ((position, organizationDTO) ->
                        updateSelectOrganization(organizationDTO)));
        mSelectorDialog.show();
    }

    /**
     * MildClickListener routes all four clickable rows by view id: apply, brand, invoice and
     * company name.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.btn_apply) {
                // The plate is read from the keyboard helper. It must be non-empty and pass
                // ParkUtil.checkPlateNumber, which shows its own message when it rejects a plate.
                String plateNumber = mKeyboardUtil.toString();
                carColor = mEtColor.getText().toString().trim();
                if (Utils.isNullString(plateNumber)) {
                    ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                    return;
                } else if (!ParkUtil.checkPlateNumber(ApplyCardActivity.this, plateNumber)) {
                    return;
                }

                // Both the contact name and phone must be present. An empty phone blocks the
                // submit even when a name is shown.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(username)) {
                    ToastManager.showToastShort(ApplyCardActivity.this, R.string.select_company_fialure_tip);
                    return;
                }
                // Nothing is sent yet; only the confirm dialog's positive button starts the check
                // chain.
                showConfirmDialog(plateNumber);
            } else if (view.getId() == R.id.brand_container) {
                // The chosen brand comes back through onGetBrandEvent rather than through an
                // activity result.
                BrandActivity.actionActivity(ApplyCardActivity.this);
            } else if (view.getId() == R.id.invoice_container) {
                // The invoice dialog is offered only after at least one invoice type has loaded;
                // an empty list makes the tap do nothing.
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    if (mInvoiceDialog == null) {
                        ArrayList<BottomDialogItem> data = new ArrayList<>();
                        for (ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs) {
                            data.add(new BottomDialogItem(dto.getId().intValue(), dto.getName()));
                        }
                        // Adds a no-invoice choice with id 0; choosing it sets mInvoiceType to 0L.
                        data.add(new BottomDialogItem(0, "不需要发票"));
                        mInvoiceDialog = new BottomDialog(ApplyCardActivity.this, data, new InvoiceTypeChooseListener());
                    }
                    mInvoiceDialog.show();
                }
            } else if (view.getId() == R.id.tv_company_name) {
                // Uses isFamily, which also decided whether families or organizations were loaded.
                AddressUserType addressUserType = isFamily ? AddressUserType.FAMILY : AddressUserType.ORGANIZATION;
                // An empty family or organization list makes the tap do nothing.
                switch (addressUserType) {
                    case FAMILY:
                        if (CollectionUtils.isEmpty(mFamilyDTOs)) {
                            return;
                        }
                        // Passes the whole family response as JSON with the current position, so
                        // the selector can mark the current choice; the result returns through
                        // onActivityResult.
                        FamilySelectActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(mFamilyRestResponse), mSelectPosition, REQUEST_CODE);
                        break;
                    case ORGANIZATION:
                        if (CollectionUtils.isEmpty(mOrganizationDTOs)) {
                            return;
                        }
                        showOrganizationSelectorDialog(mOrganizationDTOs);
                        break;
                }
            }
        }
    };

    /**
     * Handles every successful response by request id. Startup responses fill state and call
     * updateProgressStatus, the two checks push the submit chain forward, and card request
     * responses end the screen.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case ParkHandler.GET_PARKING_CARDS_REQUEST_ID: {
                GetParkingCardsCommand getParkingCardsCommand = ((GetParkingCardsCommand) request.getCommand());
                List<ParkingCardDTO> parkingCardList = ((ParkingGetParkingCardsRestResponse) response).getResponse();
                String plateNumber = getParkingCardsCommand.getPlateNumber();
                // Any existing card for this plate stops the submit with the already-applied
                // dialog.
                if (CollectionUtils.isNotEmpty(parkingCardList)) {
                    showRechargeDialog(plateNumber);
                } else {
                    // With no existing card, the lot's flow mode picks the path. A null flow mode
                    // does nothing, and only the inputs are re-enabled below.
                    Integer requestFlowType = mParkingLotDTO.getFlowMode();
                    if (requestFlowType != null) {
                        switch (ParkingRequestFlowType.fromCode(requestFlowType)) {
                            case FORBIDDEN: {
                                ToastManager.showToastShort(ApplyCardActivity.this, R.string.enable_workflow_tips);
                                break;
                            }
                            case QUEQUE: {//排队模式
                                // Queue mode takes the name from the name TextView, not from
                                // username; an empty name quietly skips the request.
                                String name = mTvUserName.getText().toString().trim();
                                if (!Utils.isNullString(name)) {
                                    mHandler.requestParkingCard(mParkingLotId,
                                            plateNumber,
                                            name,
                                            carSeriesId,
                                            carSeriesName,
                                            carBrand,
                                            carColor,
                                            mCardTypeId,
                                            mOrganizationId,
                                            mOrganizationName,
                                            mAddressId,
                                            mInvoiceType,
                                            null,
                                            "",
                                            mOwnerId,
                                            mReferId);
                                }
                                break;
                            }
                            case SEMI_AUTOMATIC://半自动
                            case INTELLIGENT: {//智能化

                                // Copies the current form into the shared bundle. Optional
                                // organization and invoice values are added only when set, and the
                                // address id is stored as a Long, with 0L when none was chosen.
                                mBundle.putString("json", mJson);
                                mBundle.putString("plateNumber", plateNumber);
                                mBundle.putString("name", username);
                                mBundle.putLong("carSeriesId", carSeriesId);
                                mBundle.putString("carSeriesName", carSeriesName);
                                mBundle.putString("carBrand", carBrand);
                                mBundle.putString("carColor", carColor);
                                mBundle.putString("cardTypeId", mCardTypeId);
                                if (mOrganizationId != null) {
                                    mBundle.putLong("organizationId", mOrganizationId);
                                }
                                if (!TextUtils.isEmpty(mOrganizationName)) {
                                    mBundle.putString("organizationName", mOrganizationName);
                                }
                                mBundle.putSerializable("addressId", mAddressId != null ? mAddressId : 0L);
                                if (mReferId != null && mReferId > 0L) {
                                    mBundle.putLong("referId", mReferId);
                                }
                                if (mInvoiceType != null) {
                                    mBundle.putLong("invoiceType", mInvoiceType);
                                }
                                // A lot whose config has the agreement flag set to SUPPORT and a
                                // non-empty agreement URL sends the user to accept it first,
                                // carrying the bundle.
                                if (mParkingRequestCardConfigDTO != null && mParkingRequestCardConfigDTO.getCardAgreementFlag() != null && mParkingRequestCardConfigDTO.getCardAgreementFlag() == ParkingConfigFlag.SUPPORT.getCode() && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardAgreementUrl())) {//有协议
                                    mBundle.putString("cardAgreement", mParkingRequestCardConfigDTO.getCardAgreementUrl());
                                    AgreementActivity.actionActivity(this, mBundle);
                                } else {
                                    // Without an agreement, a non-empty license list sends the
                                    // user to upload licenses, starting at index 1. The progress
                                    // indicator is hidden when only one license is needed, for
                                    // example a list of size 1 gives View.GONE.
                                    ArrayList<String> licenses = (ArrayList<String>) mParkingLotDTO.getData();
                                    if (CollectionUtils.isNotEmpty(licenses)) {//检查是否要上传执照
                                        mBundle.putStringArrayList("licenses", licenses);
                                        mBundle.putInt("index", 1);
                                        mBundle.putInt("progress_visible", licenses.size() == 1 ? View.GONE : View.VISIBLE);
                                        UploadLicenseActivity.actionActivity(this, mBundle, null);
                                    } else {//直接提交申请
                                        mHandler.requestParkingCard(mParkingLotId,
                                                plateNumber,
                                                username,
                                                carSeriesId,
                                                carSeriesName,
                                                carBrand,
                                                carColor,
                                                mCardTypeId,
                                                mOrganizationId,
                                                mOrganizationName,
                                                mAddressId,
                                                mInvoiceType,
                                                null,
                                                "",
                                                mOwnerId,
                                                mReferId);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // Re-enables the brand and color inputs after every existing-card response,
                // whichever branch ran.
                setEnabledView(true);
                break;
            }
            case ParkHandler.REQUEST_PARKING_CARD_REQUEST_ID:
            case ParkHandler.RESUBMIT_CARD_REQUEST_ID: {
                //返回RANKING或者FLOWCASEID
                int ranking = 0;
                long flowCaseId = 0L;

                if (request.getId() != ParkHandler.RESUBMIT_CARD_REQUEST_ID) {
                    ParkingRequestParkingCardRestResponse parkingRequestParkingCardRestResponse = ((ParkingRequestParkingCardRestResponse) response);
                    ParkingCardRequestDTO parkingCardRequestDTO = parkingRequestParkingCardRestResponse.getResponse();
                    if (parkingCardRequestDTO != null) {
                        ranking = parkingCardRequestDTO.getRanking() != null ? parkingCardRequestDTO.getRanking() : 0;
                        flowCaseId = parkingCardRequestDTO.getFlowCaseId() != null ? parkingCardRequestDTO.getFlowCaseId() : 0L;
                    }
                }

                // The result screen, the broadcast and finish all depend on a non-null flow mode;
                // a null mode leaves the page open after a successful request.
                Integer requestFlowType = mParkingLotDTO.getFlowMode();
                if (requestFlowType != null) {
                    switch (ParkingRequestFlowType.fromCode(requestFlowType)) {
                        case QUEQUE: {//排队模式
                            // Queue mode opens the result screen with the returned ranking as a
                            // string, for example "3", and the flow case id.
                            ParkApplyResultActivity.actionActivity(ApplyCardActivity.this, String.valueOf(ranking), flowCaseId);
                            break;
                        }
                        case SEMI_AUTOMATIC://半自动
                        case INTELLIGENT: {//智能化
                            UploadSuccessActivity.actionActivity(ApplyCardActivity.this, mBundle, 8, flowCaseId);
                            break;
                        }
                    }
                    // 申请成功，通过广播通知上层，并退出此页面
                    Intent intent2 = new Intent(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
                    // This page registered its own receiver for the same action in initReceiver,
                    // so screens that send it later in the flow also close this page.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);

                    finish();
                }
                break;
            }
            case ParkHandler.GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID:
                // The config response is kept so updateProgressStatus can see it arrived, even
                // when its DTO is null.
                mConfigRestResponse = (ParkingGetParkingRequestCardConfigRestResponse) response;
                mParkingRequestCardConfigDTO = mConfigRestResponse.getResponse();
                updateUI();
                updateProgressStatus();
                break;
            case ParkHandler.LIST_USER_FAMILY_REQUEST_ID:
                mFamilyRestResponse = (ListUserFamilyByCommunityIdRestResponse) response;
                // Defaults to the first family; more than one family also shows the arrow that
                // lets the user pick another.
                mFamilyDTOs = mFamilyRestResponse.getResponse().getDtos();
                if (mFamilyDTOs != null && !mFamilyDTOs.isEmpty()) {
                    mFamilyDTO = mFamilyDTOs.get(0);
                    updateFamilyAddress(mFamilyDTO);
                    if (mFamilyDTOs.size() > 1) {
                        showNavigationNext();
                    }
                }

                updateProgressStatus();
                break;
            case ParkHandler.LIST_USER_ORGANIZATIONS_REQUEST_ID: {
                mListUserOrganizationsResponse = ((ListUserOrganizationsRestResponse) response).getResponse();
                if (mListUserOrganizationsResponse != null && CollectionUtils.isNotEmpty(mListUserOrganizationsResponse.getDtos())) {
                    mOrganizationDTOs = mListUserOrganizationsResponse.getDtos();
                    // Prefers the organization whose id RentalUtils reports as selected, and falls
                    // back to the first organization when no match is found.
                    Long organizationId = RentalUtils.getSelectedId();
                    OrganizationDTO defaultOrganizationDTO = RentalUtils.getOrganizationById(organizationId, mOrganizationDTOs);
                    if (CollectionUtils.isNotEmpty(mOrganizationDTOs)) {
                        if (defaultOrganizationDTO == null) {
                            defaultOrganizationDTO = mOrganizationDTOs.get(0);
                        }
                        updateSelectOrganization(defaultOrganizationDTO);
                        if (mOrganizationDTOs.size() > 1) {
                            showNavigationNext();
                        }
                    }
                }
                // Called even when the organization list is empty, so loading still ends; the
                // contact fields then stay empty and block submitting.
                updateProgressStatus();
                break;
            }
            case ParkHandler.CHECK_IS_MAX_REQUEST_REQUEST_ID:
                CheckIsMaxRequestCommand checkIsMaxRequestCommand = (CheckIsMaxRequestCommand) request.getCommand();
                // Only an isMax value of exactly 0 opens the already-applied dialog and re-enables
                // the inputs. A null or any other value continues the chain with the existing-card
                // lookup, and the inputs stay disabled until that answers.
                Byte isMax = ((ParkingCheckIsMaxRequestRestResponse) response).getResponse().getIsMax();
                boolean b;
                if (isMax != null && isMax == 0) {
                    b = true;
                } else {
                    b = false;
                }
                String plateNumber = checkIsMaxRequestCommand.getPlateNumber();
                if (b) {
                    setEnabledView(true);
                    showRechargeDialog(plateNumber);
                } else {
                    mHandler.getParkingCards(mParkingLotId, plateNumber, mOwnerId);
                }
                break;
            case ParkHandler.LIST_PARKING_INVOICE_TYPES_REQUEST_ID:
                // The first invoice type becomes the default selection, so a submit sends an
                // invoice type even if the user never opens the dialog.
                mParkingInvoiceTypeDTOs = ((ParkingListParkingInvoiceTypesRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    mInvoiceType = mParkingInvoiceTypeDTOs.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOs.get(0).getName());
                }
                break;
            case ParkHandler.LIST_ARCHIVES_CONTACTS_REQUEST_ID:
                ListArchivesContactsResponse listArchivesContactsResponse = ((ListArchivesContactsRestResponse) response).getResponse();
                if (listArchivesContactsResponse != null && CollectionUtils.isNotEmpty(listArchivesContactsResponse.getContacts())) {
                    ArchivesContactDTO archivesContactDTO = listArchivesContactsResponse.getContacts().get(0);
                    // The first contact is used only when it has a non-empty name; a null phone
                    // becomes an empty string, which still blocks submitting.
                    if (!Utils.isNullString(archivesContactDTO.getContactName())) {
                        username = archivesContactDTO.getContactName() == null ? "" : archivesContactDTO.getContactName();
                        phone = archivesContactDTO.getContactToken() != null ? archivesContactDTO.getContactToken() : "";
                        mTvUserName.setText(username);
                        mTvMobile.setText(phone);
                    }
                }
                break;
        }
    }

    private void showRechargeDialog(String plateNumber) {
        // Shown for both stop cases in the submit chain: an isMax of 0 and an existing card for
        // the plate.
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplyCardActivity.this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("车牌为" + plateNumber + "的车辆已申请月卡，无法重复申请。")
                .setPositiveButton(R.string.button_confirm, null);
        builder.create().show();
    }

    //展示确认车牌信息，防止填入错误
    private void showConfirmDialog(String plateNumber) {
        // The plate is inserted into HTML so it stands out in the message. Confirming starts the
        // max-request check, and cancelling sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号<font color='#f58f3e'>" + plateNumber + "</font>，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, (dialog, which) ->
                        mHandler.checkIsMaxRequestRequests(mParkingLotId, plateNumber, mOwnerId));
        builder.create().show();
    }

    @Override
    public void onCodeFinishComplete(String code) {
        // Seven characters is the threshold, for example a 6-character plate leaves the button in
        // state 0 and a 7-character plate moves it to state 1.
        if (code.length() >= 7) {
            mBtnApply.updateState(1);
        } else {
            mBtnApply.updateState(0);
        }
    }

    @Override
    public void todoAfterError() {
        // Both retry callbacks rerun the full startup load, including the config request, even if
        // only the address request failed.
        toRequest();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        toRequest();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String newContent = s.toString();
            // Removes pasted or typed line breaks. Setting the text calls this watcher again, but
            // the new text has no "\n", so it does not loop.
            if (newContent.contains("\n")) {
                newContent = newContent.replaceAll("\n", "");
                mEtColor.setText(newContent);
                // Moves the cursor to the end, since setText would otherwise reset its position.
                mEtColor.setSelection(newContent.length());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent getBrandEvent){
        carBrand = getBrandEvent.carBrand;
        carSeriesName = getBrandEvent.name;
        carSeriesId = getBrandEvent.id;
        mTvBrand.setText(carBrand + " " + carSeriesName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both unregistrations pair with registrations made in onCreate and initReceiver, so no
        // event or broadcast reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
    }

    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem data) {
            // An item with id 65536 returns at once, without changing the selection or closing the
            // dialog.
            if (data.id == 65536) {
                return;
            }
            // Item ids were built from the invoice type ids as ints and are widened back to long
            // here; the no-invoice item gives 0L.
            mInvoiceType = (long) data.getId();
            mTvInvoiceType.setText(data.getTitle());
            mInvoiceDialog.dismiss();
        }
    }

    /**
     * Accumulated scroll offset used by autoScrollView; it grows across layout passes while the
     * keyboard is shown and resets to 0 when it hides.
     */
    private int scrollToPosition = 0;
    /**
     * Each global layout of root measures how much of the window is covered. When more than 150
     * pixels are covered, it scrolls root so that scrollToView plus a 45-pixel margin sits above
     * the covered area.
     */
    private void autoScrollView(View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    //获取scrollToView在窗体的坐标
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域的底部
                    int srollHeight = (location[1] + scrollToView.getHeight() + 45) - rect.bottom;
                    scrollToPosition += srollHeight;
                } else {
                    //键盘隐藏
                    scrollToPosition = 0;
                }
                // scrollTo sets an absolute offset, which is why the amount is accumulated in
                // scrollToPosition and not applied as a relative step.
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * Closes this page whenever the upload-finish action is broadcast locally, whether another
     * screen in the flow sends it or this one does.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    /**
     * Locks or unlocks the brand and color inputs while submit checks run; the plate keyboard and
     * apply button are managed separately.
     */
    private void setEnabledView(boolean visible) {
        mTvBrand.setEnabled(visible);
        mEtColor.setEnabled(visible);
        mBrandContainer.setEnabled(visible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open plate keyboard and returns false, so the screen stays open;
        // only a second back goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyboardUtil != null && mKeyboardUtil.isShow()) {
            mKeyboardUtil.hideKeyboard();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. A press outside the focused field hides the system input
        // method, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                KeyboardNumberUtil.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A focused EditText asks for hiding only when the touch falls outside its window
        // rectangle. For example, a field at (100, 200) sized 300 by 50 spans x 100 to 400 and y
        // 200 to 250. A touch at (150, 220) is inside and gives false, while one at (150, 300)
        // gives true. Edges count as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // A focused plate view and any other view, or no focus at all, never ask for the system
        // input method to be hidden.
        if (v != null && (v instanceof VerificationCodeView)) {
            return false;
        }
        return false;
    }
}
