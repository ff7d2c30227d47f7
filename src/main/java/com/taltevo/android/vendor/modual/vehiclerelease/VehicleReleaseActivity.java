/*
 * A vehicle release (clearance) request screen for a parking lot, which loads its data through a
 * chain of requests before showing the form. loadData asks VehicleHandler for the organization's
 * communities, and every success comes back through onRequestComplete, which moves the chain
 * along. The steps are: communities, then an optional project choice, then the parking lots, then
 * the chosen lot, then an authority check. mProgress is shared by all steps and switches between
 * loading, error, empty and content views, with its retry callbacks restarting through the
 * handler. The user can tap the title to switch lots, which re-runs the authority check.
 * Submitting joins the province prefix, the letter code and the typed characters into a plate
 * number, and a created task opens the release record screen.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.adapter.ParkPopupAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.clearance.ParkingClearanceConst;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingLotsRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.parking.clearance.CheckAuthorityResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class VehicleReleaseActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * Used only as the log tag when the chosen visit date fails to parse.
     */
    private final String TAG = VehicleReleaseActivity.class.getSimpleName();
    /**
     * Preferences key holding the id of the last lot picked from the popup; it is read back when a
     * lot list arrives, so the same lot is preselected next time.
     */
    private static final String PREF_KEY_LOT_PREFERENCE  = "parking_lot";

    private UiProgress mProgress;
    private FrameLayout mRootContainer;
    private LinearLayout mContentContainer;
    private TextView mTvTitle;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    /**
     * Stays null in the standard app, otherwise holds the current community id; a matching project
     * lets the screen skip the project selection dialog.
     */
    private Long mCurrentCommunityId;

    private TextView tvCarAreaPrefix;
    private TextView tvCarAreaCode;
    private EditText etCarNo;
    private EditText etNote;
    private TextView tvVisitTime;
    private TextView tvLeftnum;
    private LinearLayout layoutVisitTime;
    private SubmitButton submitButton;

    private FrameLayout layoutRecord;
    /**
     * Currently selected lot, null until a non-empty lot list arrives; submit, the record bundle,
     * the authority check and the plate defaults all read it.
     */
    private ParkingLotDTO parkingLotDTO;
    /**
     * Replaced by each lot list response; the title click uses it to find the index of the
     * selected lot for highlighting.
     */
    private List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private ParkPopupAdapter mParkPopupAdapter;

    private long organizationId;
    private long appId;

    /**
     * Bridges VehicleHandler to this activity: call runs requests through executeRequest, and
     * results go to onRequestComplete. The result, progress and show/hide hooks are empty, so
     * visible progress comes only from mProgress and showProgress.
     */
    private VehicleHandler mHandler = new VehicleHandler(this) {
        @Override
        public void call(Request request) {
            VehicleReleaseActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        // Per request id, a lot list failure shows the error view, and a task creation failure
        // hides the dialog and puts the button back to state 1. An authority check failing with
        // code 505 shows the no-permission empty view. Every branch returns false.
        @Override
        public boolean onError(RestRequestBase request, int error, String description) {
            switch (request.getId()) {
                case VehicleHandler.LIST_PARKING_LOTS_REQUEST_ID:
                    mProgress.error(); //加载错误
                    break;

                case VehicleHandler.CREATE_CLEARANCE_TASK_REQUEST_ID:
                    hideProgress();
                    submitButton.updateState(1);
                    break;

                case VehicleHandler.CHECK_AUTHORITY_REQUEST_ID:
                    if(error == 505) {
                        mProgress.loadingSuccessButEmpty(-1, "你暂无此停车场放行权限，请联系管理员", null);
                        return false;
                    }
                    break;

                default:
                    break;
            }
            return false;
        }

        // Drives the submit button through the task creation lifecycle: state 2 with a dialog
        // while RUNNING, and back to 1 on QUIT or DONE. A QUIT on any loading request shows the
        // error view, so retry is offered.
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case VehicleHandler.CREATE_CLEARANCE_TASK_REQUEST_ID:
                            showProgress("正在操作...");
                            submitButton.updateState(2);
                            break;
                    }
                    break;

                case QUIT:
                    switch (request.getId()) {
                        case VehicleHandler.CREATE_CLEARANCE_TASK_REQUEST_ID:
                            hideProgress();
                            submitButton.updateState(1);
                            break;

                        case VehicleHandler.LIST_PARKING_LOTS_REQUEST_ID:
                        case VehicleHandler.CHECK_AUTHORITY_REQUEST_ID:
                        case VehicleHandler.LIST_COMMUNITIES_REQUEST_ID:
                            mProgress.error();
                            break;
                    }
                    break;

                case DONE:
                    switch (request.getId()) {
                        case VehicleHandler.CREATE_CLEARANCE_TASK_REQUEST_ID:
                            hideProgress();
                            submitButton.updateState(1);
                            break;

                        case VehicleHandler.LIST_PARKING_LOTS_REQUEST_ID:
                            break;

                        case VehicleHandler.CHECK_AUTHORITY_REQUEST_ID:

                            break;
                        case VehicleHandler.LIST_COMMUNITIES_REQUEST_ID:
                            // On DONE of the community request the progress view is set to empty
                            // with code 0 and no message, separately from whatever
                            // onRequestComplete did with the response.
                            mProgress.loadingSuccessButEmpty(0, "", null);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dispatches successful responses by request id; each loading branch either fires the next
     * request in the chain or ends it with an empty view.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            // After a task is created, the record list opens filtered to this user as applier,
            // with caseStatus -1, the clearance module id and the lot id (0 when no lot is set).
            case VehicleHandler.CREATE_CLEARANCE_TASK_REQUEST_ID:
                Bundle bundle = new Bundle();
                bundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
                bundle.putByte("caseStatus", (byte) -1);
                bundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
                bundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());
                VehicleReleaseRecordActivity.actionActivity(VehicleReleaseActivity.this,bundle, "放行记录");
                break;

            case VehicleHandler.LIST_PARKING_LOTS_REQUEST_ID:
                parkingLotDTOs = ((ParkingListParkingLotsRestResponse)response).getResponse();
                // Example: the saved id is 42 and the list has ids [7, 42], so lot 42 is selected.
                // If the saved id is 0 or missing from the list, lot 7 (the first) is used. Each
                // path centers the title and starts checkAuthority, whose answer decides whether
                // the form appears.
                if(CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                    initPopupWindow(parkingLotDTOs);
                    long lotId = Preferences.getLong(VehicleReleaseActivity.this, PREF_KEY_LOT_PREFERENCE, 0);
                    if(lotId != 0){
                        this.parkingLotDTO = null;
                        for (ParkingLotDTO parkingLotDTO: parkingLotDTOs) {
                            if(parkingLotDTO.getId() == lotId){
                                this.parkingLotDTO = parkingLotDTO;
                                mTvTitle.setText(this.parkingLotDTO.getName());
                                Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
                                mTvTitle.setLayoutParams(layoutParams);
                                mTvTitle.setVisibility(View.VISIBLE);
                                mHandler.checkAuthority(organizationId, this.parkingLotDTO.getId(), this.parkingLotDTO.getOwnerId());
                                break;
                            }
                        }
                        // Still null here means the loop found no lot with the saved id.
                        if(this.parkingLotDTO == null){
                            this.parkingLotDTO = parkingLotDTOs.get(0);
                            mTvTitle.setText(this.parkingLotDTO.getName());
                            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
                            mTvTitle.setLayoutParams(layoutParams);
                            mTvTitle.setVisibility(View.VISIBLE);
                            mHandler.checkAuthority(organizationId, this.parkingLotDTO.getId(), this.parkingLotDTO.getOwnerId());
                        }
                    }else{
                        this.parkingLotDTO = parkingLotDTOs.get(0);
                        mTvTitle.setText(this.parkingLotDTO.getName());
                        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
                        mTvTitle.setLayoutParams(layoutParams);
                        mTvTitle.setVisibility(View.VISIBLE);
                        mHandler.checkAuthority(organizationId, this.parkingLotDTO.getId(), this.parkingLotDTO.getOwnerId());
                    }

                    // Runs after a lot is chosen because the plate fallback uses that lot's
                    // province and city.
                    updatePlateNumber();
                } else {
                    // With no lots, the title reverts to the action bar title, left-aligned and
                    // without its drawable, and no popup is built, so tapping the title does
                    // nothing.
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTvTitle.setText(mActionBarTitle);
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.LEFT);
                    mTvTitle.setLayoutParams(layoutParams);
                    mTvTitle.setVisibility(View.VISIBLE);

                    mProgress.loadingSuccessButEmpty(-1, "暂无停车场可进行放行申请", null);
                }
                break;

            case VehicleHandler.CHECK_AUTHORITY_REQUEST_ID:
                CheckAuthorityResponse chekResponse = ((CheckAuthorityRestResponse)response).getResponse();
                if(chekResponse != null) {
                    // A null status counts as 0, and only status 1 reveals the form. When the
                    // response body itself is null, the progress view is left as it was.
                    byte status = chekResponse.getStatus() != null ? chekResponse.getStatus() : (byte)0;
                    if(status == 1) {
                        mProgress.loadingSuccess();
                    }else {
                        mProgress.loadingSuccessButEmpty(-1, "你暂无此停车场放行权限，请联系管理员", null);
                    }
                }
                break;

            case VehicleHandler.LIST_COMMUNITIES_REQUEST_ID:

                ListCommunitiesByOrgIdAndAppIdResponse communityIdResponse = ((ListCommunitiesByOrgIdAndAppIdRestResponse) response).getResponse();
                List<ProjectDTO> projectDTOs = null;
                if(communityIdResponse != null) {
                    projectDTOs = communityIdResponse.getDtos();
                }

                if(CollectionUtils.isNotEmpty(projectDTOs)) {

                    // With several projects, the chain goes straight to the lots if the current
                    // community is one of them; otherwise the user picks a project. In the
                    // standard app mCurrentCommunityId is null, so three projects always bring up
                    // the dialog. A single project is used directly.
                    if (projectDTOs.size() > 1) {
                        if (isManagerMyself(mCurrentCommunityId, projectDTOs)) {
                            mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), mCurrentCommunityId);
                        } else {
                            showProjectSelectDialog(projectDTOs);
                        }
                    }else {
                        mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), projectDTOs.get(0).getProjectId());
                    }

                } else {
                    // No projects for this organization and app ends the chain with the
                    // no-permission empty view and the plain left-aligned title.
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTvTitle.setText(mActionBarTitle);
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.LEFT);
                    mTvTitle.setLayoutParams(layoutParams);
                    mProgress.loadingSuccessButEmpty(-1, "你暂无停车场管理权限", null);
                }
                break;

        }
    }

    /**
     * Wraps each project as selector data with its id, name and the object itself; a pick lists
     * that project's lots, and cancelling finishes the activity, since nothing can load without a
     * project.
     */
    private void showProjectSelectDialog(List<ProjectDTO> projectDTOs) {
        List<SelectorDialog.Data> data = new ArrayList<>();
        for (ProjectDTO dto: projectDTOs) {
            SelectorDialog.Data<ProjectDTO> item = new SelectorDialog.Data<ProjectDTO>();
            item.id = dto.getProjectId();
            item.name = dto.getProjectName();
            item.dataObject = dto;
            data.add(item);
        }

        SelectorDialog dialog = new SelectorDialog(this, "请选择项目", data, new SelectorDialog.OnItemSelectListener<SelectorDialog.Data>() {
            @Override
            public void onItemSelect(int option, SelectorDialog.Data data) {
                mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), ((ProjectDTO)data.dataObject).getProjectId());
            }
        }, new SelectorDialog.OnCancelSelectListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });

        dialog.show();
    }

    /**
     * True only when ownerId is non-null and equals the project id of some entry; an empty or null
     * list gives false.
     */
    private boolean isManagerMyself(Long ownerId, List<ProjectDTO> dtos) {
        boolean manage = false;

        if(!CollectionUtils.isEmpty(dtos) && null != ownerId){
            for (ProjectDTO dto :
                    dtos) {
                if (ownerId.equals(dto.getProjectId())) {
                    manage = true;
                    break;
                }
            }
        }
        return manage;
    }

    private void updatePlateNumber() {
        // A saved plate is split by position, so "粤B12345" gives "粤", "B" and "12345"; this
        // expects the saved value to have at least two characters.
        String auth = LocalPreferences.getString(VehicleReleaseActivity.this, "pref_key_plate_number", "");

        if(!TextUtils.isEmpty(auth)) {
            tvCarAreaPrefix.setText(auth.substring(0, 1));
            tvCarAreaCode.setText(auth.substring(1, 2));
            etCarNo.setText(auth.substring(2));
        }else {
            // Without a saved plate, the lot's province and city fill the prefix and code only
            // when both are non-empty; otherwise the fixed defaults "粤" and "B" are used.
            if(parkingLotDTO != null && !Utils.isNullString(parkingLotDTO.getProvince()) && !Utils.isNullString(parkingLotDTO.getCity())) {
                tvCarAreaPrefix.setText(parkingLotDTO.getProvince());
                tvCarAreaCode.setText(parkingLotDTO.getCity());
            }else {
                tvCarAreaPrefix.setText("粤");
                tvCarAreaCode.setText("B");
            }
        }
    }

    /**
     * The args become intent extras; loadData reads "organizationId" and "appId" from them, and
     * either one falls back to 0 when absent.
     */
    public static void actionActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, VehicleReleaseActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_release);
        // mActionBarTitle is kept as the default "车辆放行" when empty because the empty-list branches
        // put it back into the title view.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }else {
            mActionBarTitle = "车辆放行";
            setTitle(mActionBarTitle);
        }
        // Order matters: initActionbar finds mTvTitle and initView creates mProgress, and both are
        // used by the callbacks that loadData's first request triggers.
        initActionbar();
        initView();
        loadData();
    }

    private void initActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(!Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle(mActionBarTitle);
        }

        // The title view doubles as the lot switcher: the click listener opens the lot popup once
        // a popup exists.
        mTvTitle = (TextView) findViewById(R.id.text_title);
        mTvTitle.setOnClickListener(mMildClickListener);

        // The built-in title is hidden so only the custom text_title view shows the screen or lot
        // name.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0f);
        }
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);

        tvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        tvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        etCarNo = (EditText) findViewById(R.id.et_car_no);
        layoutVisitTime = (LinearLayout) findViewById(R.id.layout_time);
        tvVisitTime = (TextView) findViewById(R.id.tv_visittime);
        etNote = (EditText) findViewById(R.id.et_note);
        tvLeftnum = (TextView) findViewById(R.id.tv_leftnum);
        submitButton = (SubmitButton) findViewById(R.id.btn_submit);
        layoutRecord = (FrameLayout) findViewById(R.id.recharge_record_container);

        layoutVisitTime.setOnClickListener(mMildClickListener);
        layoutRecord.setOnClickListener(mMildClickListener);
        submitButton.setOnClickListener(mMildClickListener);
        tvCarAreaPrefix.setOnClickListener(mMildClickListener);
        tvCarAreaCode.setOnClickListener(mMildClickListener);
        // Rejects the whole insertion when it would push past 16 counted characters or when any
        // inserted character is not a letter, digit, underscore or hyphen. Returning "" drops the
        // input and null keeps it unchanged. Character.isLetterOrDigit also accepts Chinese
        // characters, so pasting "AB-12" passes while "AB 12" is dropped for the space.
        etCarNo.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // The limit counts the existing text, less the replaced range, plus the
                        // inserted text.
                        if (ValidatorUtil.getCharacterCount(dest.toString())
                                - ValidatorUtil.getCharacterCount(dest.subSequence(dstart, dend).toString())
                                + ValidatorUtil.getCharacterCount(source.toString()) > 16) {
                            ToastManager.showToastShort(VehicleReleaseActivity.this,
                                    "最多输入16字符");
                            return "";
                        }

                        while (start < end) {
                            if (!Character.isLetterOrDigit(source.charAt(start)) && !Character.toString(source.charAt(start)).equals("_") && !Character.toString(source.charAt(start)).equals("-")) {
                                ToastManager.showToastShort(VehicleReleaseActivity.this,
                                        "只能输入数字、字母和中文");
                                return "";
                            }

                            start++;
                        }

                        return null;
                    }
                }
        });

        // The visit date starts as today in yyyy-MM-dd form, which submit later parses back into a
        // timestamp.
        String time = sdf.format(new Date());
        tvVisitTime.setText(time);

        // 备注长度限制
        ValidatorUtil.lengthFilter(
                this,
                etNote,
                200,
                "最多输入200字符");
        // afterTextChanged shows how many characters the note holds, out of 200, through the
        // formater_text_limit string.
        etNote.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                long characters = ValidatorUtil.getCharacterCount(s.toString());
                tvLeftnum.setText(VehicleReleaseActivity.this.getString(R.string.formater_text_limit, String.valueOf(characters), "200"));
            }
        });

        mProgress  = new UiProgress(this, this);
        mProgress.attach(mRootContainer, mContentContainer, 8);
        mProgress.loading();
    }

    private void initPopupWindow(List<ParkingLotDTO> parkingLotDTOs){
        // Rebuilt on each lot response, so the adapter shows the latest list.
        if(mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if(mPopupWindow == null) {
            if(mInflater == null) {
                mInflater = LayoutInflater.from(this);
            }

            // A fresh adapter is built on the given list, so the popup rows and the highlight
            // index both follow parkingLotDTOs.
            View view = mInflater.inflate(R.layout.group_list, null);
            ListView lsGroup = (ListView) view.findViewById(R.id.lv_group);
            mParkPopupAdapter = new ParkPopupAdapter(parkingLotDTOs);
            lsGroup.setAdapter(mParkPopupAdapter);

            // The popup is focusable and touchable outside, with a transparent background, so a
            // tap outside it closes it.
            mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

            lsGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick is saved as the preferred lot, updates the centered title, re-runs
                    // the authority check and refreshes the plate defaults for the new lot.
                    parkingLotDTO = (ParkingLotDTO) parent.getItemAtPosition(position);
                    Preferences.saveLong(VehicleReleaseActivity.this, PREF_KEY_LOT_PREFERENCE, parkingLotDTO.getId());
                    mTvTitle.setText(parkingLotDTO.getName());
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
                    mTvTitle.setLayoutParams(layoutParams);
                    mTvTitle.setVisibility(View.VISIBLE);

                    mHandler.checkAuthority(organizationId, parkingLotDTO.getId(), parkingLotDTO.getOwnerId());

                    if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }

                    updatePlateNumber();
                }
            });
        }
    }

    /**
     * One listener serves every clickable view and routes by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.text_title) {
                // Shows only when a popup was built and is not already open. The vertical offset
                // puts it under the action bar; for example a frame top of 72, a bar height of 168
                // and a tiny spacing of 6 give a yoff of 234.
                if(mPopupWindow != null && !mPopupWindow.isShowing() ){
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    int yoff = frame.top + getSupportActionBar().getHeight() - getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);

                    // The highlight is set only when the selected lot is in the current list, so a
                    // stale selection leaves the previous highlight.
                    if(CollectionUtils.isNotEmpty(parkingLotDTOs) && parkingLotDTOs.indexOf(parkingLotDTO) != -1) {
                        mParkPopupAdapter.setHighlight(parkingLotDTOs.indexOf(parkingLotDTO));
                    }

                    mPopupWindow.showAtLocation(mTvTitle, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, yoff);
                }
            } else if (v.getId() == R.id.tv_car_area_prefix) {
                // The prefix opens a grid of car_prefix_items and the code opens alphabet_items; a
                // tap writes the chosen string into the tapped text view.
                showGridDialog(tvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
            } else if (v.getId() == R.id.tv_car_area_code) {
                showGridDialog(tvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
            } else if (v.getId() == R.id.layout_time) {
                chooseVisitTime();
            } else if (v.getId() == R.id.btn_submit) {
                submit();
            } else if (v.getId() == R.id.recharge_record_container) {
                Bundle bundle = new Bundle();
                bundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
                bundle.putByte("caseStatus", (byte) -1);
                bundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
                bundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());
                VehicleReleaseRecordActivity.actionActivity(VehicleReleaseActivity.this,bundle, "放行记录");
            }
        }
    };

    /**
     * A bottom-anchored dialog holds a grid of the given strings; tapping cell i sets strings[i]
     * on the target view and closes the dialog.
     */
    private void showGridDialog(final TextView view, final String[] strings) {
        final Dialog sheetDialog = new Dialog(this, R.style.DataSheet);
        GridView gridView = (GridView)mInflater.inflate(R.layout.dialog_car_prefix, null);
        gridView.setMinimumWidth(10000);
        // Column width is one eighth of the screen width, so a 1080 px wide screen gives 135 px
        // columns.
        gridView.setColumnWidth(this.getResources().getDisplayMetrics().widthPixels / 8);
        gridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                view.setText(strings[position]);
                sheetDialog.dismiss();
            }
        });

        ArrayAdapter<Object> adapter = new ArrayAdapter(this, R.layout.grid_item_car_prefix, strings);
        gridView.setAdapter(adapter);

        // The dialog window is aligned to the bottom of the screen through its layout params
        // before the grid content is set and shown.
        WindowManager.LayoutParams params = sheetDialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        sheetDialog.onWindowAttributesChanged(params);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setContentView(gridView);
        sheetDialog.show();
    }

    /**
     * The picker opens on today's date. Its month is zero-based, so monthOfYear + 1 is passed to
     * PunchUtils.formatTime; for example, month 0 and day 5 come out through formatTime as the
     * values for 1 and 5.
     */
    private void chooseVisitTime() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String time = getString(R.string.formater_yyyy_mm_dd,
                        String.valueOf(year),
                        PunchUtils.formatTime(monthOfYear+1),
                        PunchUtils.formatTime(dayOfMonth));
                try {
                    Date changeTime = sdf.parse(time);
                    Date now = new Date();

                    // A date before the current moment is refused with a toast and the shown date
                    // stays unchanged. If parsing throws, the error is only logged and the text is
                    // still applied.
                    if(changeTime.before(now)){
                        ToastManager.showToastShort(VehicleReleaseActivity.this, "预计时间不能小于当前时间");
                        return;
                    }
                } catch (Exception e) {
                    Log.i(TAG, e.toString());
                }

                if(!TextUtils.isEmpty(time)){
                    tvVisitTime.setText(time);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Reads the organization and app ids from the intent, sets the current community (none in the
     * standard app) and starts the request chain with the community lookup.
     */
    private void loadData() {
        Intent intent = getIntent();
        organizationId = intent.getLongExtra("organizationId", 0L);
        appId = intent.getLongExtra("appId", 0L);

        if(ContextHelper.isStandardApp()) {
            mCurrentCommunityId = null;
        }else {
            mCurrentCommunityId = CommunityHelper.getCommunityId();
        }

        mHandler.listCommunitiesByOrgIdRes(organizationId, appId);
    }

    /**
     * Clears the plate number and note whenever the screen resumes, for example on return from the
     * record screen opened after a successful submit; the prefix, code and date are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(etCarNo != null) {
            etCarNo.setText("");
        }

        if(etNote != null) {
            etNote.setText("");
        }
    }

    private void submit() {
        // Both the car number and the note must be non-blank after trimming; either one missing
        // shows a toast and sends nothing.
        String carNo = etCarNo.getText().toString().trim();

        if(TextUtils.isEmpty(carNo)) {
            ToastManager.showToastShort(this, "车牌号不能为空");
            return;
        }
        // The plate number is the prefix, then the code, then the typed text, for example "粤" +
        // "B" + "12345" gives "粤B12345".
        String plateNumber = tvCarAreaPrefix.getText().toString() + tvCarAreaCode.getText().toString()+carNo;

        String note = etNote.getText().toString().trim();
        if(TextUtils.isEmpty(note)) {
            ToastManager.showToastShort(this, "请描述来访信息");
            return;
        }

        showProgress();

        // The shown yyyy-MM-dd text is converted by DateUtils and sent as epoch milliseconds,
        // together with the lot id (0 when none), the lot owner, the note and the organization.
        Date date = DateUtils.changeStringToDate(tvVisitTime.getText().toString());
        mHandler.createNewTask(parkingLotDTO == null ? 0 : parkingLotDTO.getId(), this.parkingLotDTO.getOwnerId(), plateNumber, date.getTime(), note, organizationId);
    }

    /**
     * Each retry from the empty, error or network-blocked view calls selectProject on the handler
     * with the same organization and app ids.
     */
    @Override
    public void todoAfterEmpty() {
        mHandler.selectProject(organizationId, appId);
    }

    @Override
    public void todoAfterError() {
        mHandler.selectProject(organizationId, appId);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.selectProject(organizationId, appId);
    }
}
