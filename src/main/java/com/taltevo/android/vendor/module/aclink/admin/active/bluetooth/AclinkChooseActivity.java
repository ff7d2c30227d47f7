/*
 * Shows a list picker whose contents depend on an integer mode passed in the launching Intent:
 * office sites, door-access groups, companies plus projects, projects, buildings or floors. The
 * result goes back to the caller when a row is tapped. The static launchers write the extras, and
 * onCreate reads them, sets up the list and title, then loads rows. Rows come either straight from
 * local caches or through REST requests whose replies arrive in onRestComplete, told apart by
 * request id. Every loader fills mData, the list the adapter displays, and then calls
 * notifyDataSetChanged. A tap packs the row's name and id into a RESULT_OK intent and finishes the
 * activity.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkGroupDTO;
import com.taltevo.aclink.rest.aclink.ListBuildingsForAppRequest;
import com.taltevo.aclink.rest.aclink.ListDoorGroupCommand;
import com.taltevo.aclink.rest.aclink.ListDoorGroupNewRequest;
import com.taltevo.aclink.rest.aclink.ListDoorGroupNewRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorGroupResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AclinkChooseAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.BuildingStatisticsForAppDTO;
import com.taltevo.rest.community.ListBuildingsForAppCommand;
import com.taltevo.rest.community.ListBuildingsForAppResponse;
import com.taltevo.rest.community.ListBuildingsForAppRestResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdRestResponse;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AclinkChooseActivity extends BaseFragmentActivity implements RestCallback {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DEVICE = "device";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_FLOOR_NUM = "floor_num";
    private static final  String EXTRA_OWNER_TYPE = "owner_type";

    /**
     * REST request id, not an activity request code; onRestComplete switches on it to recognise
     * the door-group reply.
     */
    private static final int REQUEST_NEW_GROUP = 1;
    /**
     * Mode selectors stored in mType; initView and loadData branch on them, so a value outside
     * 1..7 (including the default 0 when the extra is absent) gives no title, no rows and a click
     * handler that does nothing.
     */
    public static final int TYPE_CHOOSE_COMPANY_SITE = 1;
    public static final int TYPE_CHOOSE_ACLINK_GROUP = 2;
    public static final int TYPE_CHOOSE_OWNER_BT = 3;
    public static final int TYPE_CHOOSE_OWNER_QR = 4;

    public static final int TYPE_CHOOSE_PROJECT = 5;
    public static final int TYPE_CHOOSE_BUILDING = 6;
    public static final int TYPE_CHOOSE_FLOOR = 7;
    /**
     * Shared with the adapter by reference, so loaders mutate this list in place and must call
     * notifyDataSetChanged afterwards for the ListView to update.
     */
    private ArrayList<ChooseModel> mData = new ArrayList<>();
    private AclinkChooseAdapter mChooseAdapter;
    private ListView mListView;
    private TextView mTvTips;
    private BleDevice mDevice;
    /**
     * Its meaning depends on mode: org id for site lookup, owner id for the door-group command,
     * community id for the building request.
     */
    private long mOwnerId;
    /**
     * Sent with the door-group command, and in the owner modes it chooses between the two titles
     * (0 gives the project title, anything else the company title).
     */
    private byte mOwnerType;
    private int mType;
    /**
     * Only read in floor mode, where it sets how many floor rows are generated.
     */
    private int mFloorNum;
    /**
     * Further REST request ids for onRestComplete; they must differ from each other and from
     * REQUEST_NEW_GROUP or replies would be routed to the wrong branch.
     */
    private static final int REQUEST_PROJECT = 2;
    private static final int REQUEST_BUILDING = 3;

    /**
     * Starts the picker without a result, so only the EventBus event posted in company-site mode
     * reaches anyone; setResult has nobody to deliver to. The literal "type" equals EXTRA_TYPE,
     * which is what parseArguments reads.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, byte ownerType, long ownerId, int type){
        Intent intent = new Intent(context, AclinkChooseActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_ID, ownerId);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        context.startActivity(intent);
    }

    /**
     * Floor-mode launcher: no device or owner is passed, so only mFloorNum and mType are
     * meaningful on the other side.
     */
    public static void actionActivityForRequest(Activity activity, int requestCode, int floorNum, int type){
        Intent intent = new Intent(activity, AclinkChooseActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_FLOOR_NUM, floorNum);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as actionActivity, but started for a result so the caller receives name and id
     * in onActivityResult.
     */
    public static void actionActivityForRequest(Activity activity, int requestCode, BleDevice bleDevice, byte ownerType, long ownerId, int type){
        Intent intent = new Intent(activity, AclinkChooseActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        intent.putExtra(EXTRA_ID, ownerId);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Builds the Intent without a device; in the owner modes loadOwner then returns at once and
     * the list stays empty, while project and building modes don't need a device.
     */
    public static Intent actionActivityForRequest(Context context,byte ownerType, long ownerId, int type){
        Intent intent = new Intent(context, AclinkChooseActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        intent.putExtra(EXTRA_ID, ownerId);
        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_choose);
        // Registering twice throws in EventBus, hence the guard; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Order matters: initView branches on the parsed mode and device, and the loaders call
        // mChooseAdapter.notifyDataSetChanged, which would fail before initView creates the
        // adapter.
        parseArguments();
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // Missing extras fall back to null and zeros, which leave mType matching no mode.
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        mOwnerId = intent.getLongExtra(EXTRA_ID, 0);
        mOwnerType = intent.getByteExtra(EXTRA_OWNER_TYPE,(byte)0);
        mFloorNum = intent.getIntExtra(EXTRA_FLOOR_NUM,0);
        Log.i("xxxdddd222....",mOwnerId+"...");
    }

    private void initView() {
        mTvTips = findViewById(R.id.tv_tips);
        mListView = findViewById(R.id.listview);
        mChooseAdapter = new AclinkChooseAdapter(AclinkChooseActivity.this, mData);
        mListView.setAdapter(mChooseAdapter);
        // Each branch reads the row by position from mData, so the list order must match what the
        // adapter shows.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            ChooseModel model = mData.get(position);
            if (mType == TYPE_CHOOSE_COMPANY_SITE) {
                // 选择办公地点
                ChooseEvent event = new ChooseEvent(model);
                EventBus.getDefault().post(event);
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(RESULT_OK,intent);
                finish();
            } else if (mType == TYPE_CHOOSE_ACLINK_GROUP) {
                // 选择门禁组
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(RESULT_OK,intent);
                finish();
            } else if (mType == TYPE_CHOOSE_PROJECT || mType == TYPE_CHOOSE_OWNER_BT || mType == TYPE_CHOOSE_OWNER_QR) {
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(RESULT_OK,intent);
                finish();
            } else if (mType == TYPE_CHOOSE_BUILDING) {
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                // Building rows carry their floor count in getData as set by the REQUEST_BUILDING
                // reply; the cast assumes an Integer there, which that branch guarantees by
                // storing 0 when the server omits the count.
                intent.putExtra("floorNum",((Integer)model.getData()).intValue());
                setResult(RESULT_OK,intent);
                finish();
            } else if (mType == TYPE_CHOOSE_FLOOR) {
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });


        if (mType == TYPE_CHOOSE_COMPANY_SITE) {
            setTitle("办公地点");
        } else if (mType == TYPE_CHOOSE_ACLINK_GROUP) {
            setTitle("加入门禁组");
            // The tips text is only made visible for a device flagged as new; otherwise it keeps
            // its layout visibility.
            if (mDevice != null && mDevice.isNew()) {
                mTvTips.setVisibility(View.VISIBLE);
            }
        } else if (mType == TYPE_CHOOSE_OWNER_BT || mType == TYPE_CHOOSE_OWNER_QR) {
            if(mOwnerType == 0){
                setTitle("选择项目");
            }else{
                setTitle("选择公司");
            }
        } else if (mType == TYPE_CHOOSE_PROJECT) {
            setTitle("所属项目");
        } else if (mType == TYPE_CHOOSE_BUILDING) {
            setTitle("所属楼栋");
        } else if (mType == TYPE_CHOOSE_FLOOR) {
            setTitle("所属楼层");

        }
    }

    private void loadData() {
        // Cache-backed modes (site, owner, project, floor) fill the list synchronously; group and
        // building modes issue a request and fill it later in onRestComplete.
        if (mType == TYPE_CHOOSE_COMPANY_SITE) {
            loadCompanySiteCache(mOwnerId);
        } else if (mType == TYPE_CHOOSE_ACLINK_GROUP) {
            loadAclinkGroup();
        } else if (mType == TYPE_CHOOSE_OWNER_BT || mType == TYPE_CHOOSE_OWNER_QR) {
            loadOwner(mDevice);
        }else if (mType == TYPE_CHOOSE_PROJECT) {
            loadProject();
        }else if (mType == TYPE_CHOOSE_BUILDING) {
            loadBuilding();
        }else if (mType == TYPE_CHOOSE_FLOOR) {
            loadFloor();
        }
    }

    /**
     * Reads the cached address for the org, parses its JSON and lists its sites. Any path that
     * yields no sites falls back to a single default row with id 0, so the list is never empty.
     * Example: sites [id null, id 7 named null] gives one row, id 7 with the unknown-name
     * placeholder.
     */
    private void loadCompanySiteCache(long orgId) {
        AddressModel addressModel = AddressCache.getAddressById(this, orgId);
        if (addressModel == null || Utils.isNullString(addressModel.getAddressJson())) {
            ChooseModel model = new ChooseModel();
            model.setId(0L);
            model.setName("默认地址");
            mData.add(model);
            mChooseAdapter.notifyDataSetChanged();
            return;
        }
        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        Log.i("xxdddmmm", addressModel.getAddressJson());
        if (addressUserDTO.getAddressSiteDtos() != null) {
            List<AddressSiteDTO> dtoList = addressUserDTO.getAddressSiteDtos();
            if (dtoList != null && dtoList.size() > 0) {
                for (AddressSiteDTO dto : dtoList) {
                    // Sites without an id are skipped because the result intent needs a numeric
                    // id.
                    if (dto.getId() == null) {
                        continue;
                    }
                    ChooseModel model = new ChooseModel();
                    model.setId(dto.getId());
                    model.setName(dto.getName() == null ? "未知" : dto.getName());
                    mData.add(model);
                }


            }
        }
        if (mData == null || mData.size() == 0) {
            ChooseModel model = new ChooseModel();
            model.setId(0L);
            model.setName("默认地址");
            mData.add(model);
        }
        mChooseAdapter.notifyDataSetChanged();

    }

    private void loadAclinkGroup() {
        // The progress dialog stays up until onRestComplete or onRestError hides it.
        showProgress("加载中....");
        ListDoorGroupCommand cmd = new ListDoorGroupCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        ListDoorGroupNewRequest req = new ListDoorGroupNewRequest(this,cmd);
        req.setId(REQUEST_NEW_GROUP);
        req.setRestCallback(this);
        executeRequest(req.call());

    }

    /**
     * Lists cached companies first, their names prefixed with the company tag and owner type 1,
     * then cached projects in pinyin order with owner type 0; for 2 companies and 3 projects that
     * is 5 rows in that order. The owner type is kept in each row's data.
     */
    private void loadOwner(BleDevice device) {
        if (device == null) {
            return;
        }

        ArrayList<AccessCategory> accessCategoryList = new ArrayList<>();
        List<AddressModel> allCompanyList = AddressCache.getAll(this);
        List<CommunityModel> allProjectList = CommunityCache.getAllOrderByPinyin(this);
        if (allCompanyList != null && allCompanyList.size() > 0) {
            for (AddressModel item : allCompanyList) {
                if(item == null){
                    continue;
                }
                AccessCategory accessCategory = new AccessCategory();
                accessCategory.setName("[公司]"+item.getDisplayName());
                accessCategory.setId(item.getId());
                accessCategory.setOwnerType((byte)1);
                accessCategoryList.add(accessCategory);
            }
        }

        if (allProjectList != null && allProjectList.size() > 0) {
            for (CommunityModel item : allProjectList) {
                if(item == null){
                    continue;
                }
                AccessCategory accessCategory = new AccessCategory();
                accessCategory.setName(item.getName());
                accessCategory.setId(item.getId());
                accessCategory.setOwnerType((byte)0);
                accessCategoryList.add(accessCategory);
            }
        }

        // mData is only cleared and refreshed when at least one entry was found; with empty caches
        // the list stays as it was.
        if(accessCategoryList.size() > 0){
            mData.clear();
            for(AccessCategory accessCategory:accessCategoryList){
                ChooseModel model = new ChooseModel();
                model.setName(accessCategory.getName());
                model.setId(accessCategory.getId());
                model.setData(accessCategory.getOwnerType());
                mData.add(model);
            }
            mChooseAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Same as the project half of loadOwner, but needs no device.
     */
    private void loadProject(){
        ArrayList<AccessCategory> accessCategoryList = new ArrayList<>();
        List<CommunityModel> allProjectList = CommunityCache.getAllOrderByPinyin(this);
        if (allProjectList != null && allProjectList.size() > 0) {
            for (CommunityModel item : allProjectList) {
                if(item == null){
                    continue;
                }
                AccessCategory accessCategory = new AccessCategory();
                accessCategory.setName(item.getName());
                accessCategory.setId(item.getId());
                accessCategory.setOwnerType((byte)0);
                accessCategoryList.add(accessCategory);
            }
        }

        if(accessCategoryList.size() > 0){
            mData.clear();
            for(AccessCategory accessCategory:accessCategoryList){
                ChooseModel model = new ChooseModel();
                model.setName(accessCategory.getName());
                model.setId(accessCategory.getId());
                model.setData(accessCategory.getOwnerType());
                mData.add(model);
            }
            mChooseAdapter.notifyDataSetChanged();
        }
    }

    private void loadBuilding(){
        showProgress("加载中....");
        ListBuildingsForAppCommand cmd = new ListBuildingsForAppCommand();
        // mOwnerId is used as the community id here, so the caller must pass the project id
        // through the ownerId extra.
        cmd.setCommunityId(mOwnerId);
        ListBuildingsForAppRequest request = new ListBuildingsForAppRequest(this,cmd);
        request.setId(REQUEST_BUILDING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Rows are numbered from 0: mFloorNum 3 yields ids 0, 1, 2 named "0层", "1层", "2层". Zero yields
     * the single row "0层". A negative count skips the loop and the else branch, leaving the list
     * empty.
     */
    private void loadFloor(){
        if(mFloorNum != 0){
            for(int i =0; i< mFloorNum;i++){
                ChooseModel chooseModel = new ChooseModel();
                chooseModel.setId(i);
                chooseModel.setName(i+"层");
                mData.add(chooseModel);
            }
        }else{
            ChooseModel chooseModel = new ChooseModel();
            chooseModel.setId(0);
            chooseModel.setName("0层");
            mData.add(chooseModel);
        }
        mChooseAdapter.notifyDataSetChanged();
    }



    /**
     * Returns false when the response is null and true otherwise; each case hides the progress
     * dialog before its null check so it never stays up.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        switch (request.getId()) {
            // 1是门禁组
            case REQUEST_NEW_GROUP:
                hideProgress();
                if (restResponse == null) {
                    return false;
                }
                ListDoorGroupNewRestResponse response = (ListDoorGroupNewRestResponse)restResponse;
                ListDoorGroupResponse listDoorGroupResponse = response.getResponse();
                if(listDoorGroupResponse != null){
                    List<AclinkGroupDTO> list = listDoorGroupResponse.getGroup();
                    Long anchor = listDoorGroupResponse.getNextPageAnchor();
                    if(list != null && list.size() > 0){
                        for(AclinkGroupDTO dto:list){
                            ChooseModel model = new ChooseModel();
                            model.setId(dto.getGroupId());
                            model.setName(dto.getGroupName());
                            mData.add(model);
                        }
                    }

                }
                // The "none" row with id 0 is inserted at index 0 after the groups, so it is
                // always the first choice, even when the reply had no groups or no body.
                ChooseModel model3 = new ChooseModel();
                model3.setId(0);
                model3.setName(getString(R.string.aclink_null));
                mData.add(0,model3);
                mChooseAdapter.notifyDataSetChanged();
                break;
            case REQUEST_PROJECT:
                hideProgress();

                if (restResponse == null) {
                    return false;
                }
                ListCommunitiesByOrgIdRestResponse response2 = (ListCommunitiesByOrgIdRestResponse)restResponse;
                ListCommunitiesByOrgIdResponse listCommunitiesByOrgIdResponse = response2.getResponse();
                if(listCommunitiesByOrgIdResponse != null){
                    List<CommunityDTO> list2 = listCommunitiesByOrgIdResponse.getList();

                    if(list2 != null && list2.size() > 0){
                        for(CommunityDTO dto:list2){
                            ChooseModel model2 = new ChooseModel();
                            model2.setId(dto.getId());
                            model2.setName(dto.getName());
                            model2.setData(dto);
                            mData.add(model2);
                        }
                        mChooseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_BUILDING:

                hideProgress();
                if (restResponse == null) {
                    return false;
                }
                ListBuildingsForAppRestResponse response3 = (ListBuildingsForAppRestResponse)restResponse;
                ListBuildingsForAppResponse listCommunitiesByOrgIdResponse3 = response3.getResponse();
                if(listCommunitiesByOrgIdResponse3 != null){
                    List<BuildingStatisticsForAppDTO> list2 = listCommunitiesByOrgIdResponse3.getResults();

                    if(list2 != null && list2.size() > 0){
                        for(BuildingStatisticsForAppDTO dto:list2){
                            ChooseModel model2 = new ChooseModel();
                            model2.setId(dto.getBuildingId());
                            model2.setName(dto.getBuildingName());
                            // A missing floor count is stored as 0, which makes the floor picker
                            // show a single "0层" row if that count is passed on.
                            model2.setData(dto.getFloorNumber() == null ? 0 : dto.getFloorNumber());
                            mData.add(model2);
                        }
                        mChooseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }


}
