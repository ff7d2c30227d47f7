/*
 * Shows the user's service addresses and returns the one the user picks, with its name, phone,
 * address, id and tag, to the calling screen. Company and family scene addresses from
 * ServiceAddressUtils fill the list first, under their own header. A REST request then appends the
 * user's custom addresses under a second header. Both groups live in the single items list that
 * ServiceInfoAdapter renders. A menu item toggles the adapter's edit mode, where a confirmed
 * delete sends a delete request, and the REST callbacks then update items and the UiProgress
 * state. If the list ends up empty, the claim screen is opened for a result, which either reloads
 * the list or closes this screen.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address4service.adapter.ServiceInfoAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.address.DeleteServiceAddressRequest;
import com.taltevo.android.rest.user.GetUserRelateServiceAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务地址列表
 */
public class ServiceInfoListActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    /**
     * The KEY_SERVICE_* constants are the extra names that result() writes into the returned
     * intent.
     */
    public static final String KEY_SERVICE_NAME = "key_service_name";
    public static final String KEY_SERVICE_CELLPHONE = "key_service_cellphone";
    public static final String KEY_SERVICE_ADDRESS = "service_address";
    /**
     * Also read as an input extra by initData, which uses it to mark the preselected address.
     */
    public static final String KEY_SERVICE_ADDRESS_ID = "service_address_id";
    public static final String KEY_SERVICE_ADDRESS_TAG = "service_address_tag";
    /**
     * REST request ids let onRestComplete, onRestError and onRestStateChanged tell the list load
     * from a delete.
     */
    private static final int REST_ID_SERVICE_ADDRESS_LIST = 1;

    private static final int REST_ID_SERVICE_ADDRESS_DELETE = 2;

    /**
     * Read from the launching intent and defaults to 0 when the extra is absent.
     */
    private long curAddressId;//当前选中的地址

    private ListView listView;
    private FrameLayout layoutContainer;
    private UiProgress mUiProgress;
    private ServiceInfoAdapter adapter;

    /**
     * Backing list shared with the adapter: scene rows come first, then custom rows, each group
     * led by a header.
     */
    private List<IServiceAddressItem> items = new ArrayList<>();
    /**
     * Kept apart from items so the error and network callbacks know whether anything is already on
     * screen.
     */
    private List<IServiceAddressItem> sceneAddressList = new ArrayList<>();
    /**
     * Holds the last loaded custom rows and their header, so a reload can strip exactly those from
     * items before adding new ones.
     */
    private List<IServiceAddressItem> services = new ArrayList<>();

    private boolean isEditMode = false;
    private String name;
    private String cellphone;

    public static Intent buildIntent(Activity activity) {
        return new Intent(activity, ServiceInfoListActivity.class);
    }

    /**
     * Passes targetId so the list can mark that address as the current one.
     */
    public static Intent buildIntent(Activity activity, long targetId) {
        Intent intent = new Intent(activity, ServiceInfoListActivity.class);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, targetId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info_list);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initData runs here, after onCreate's initViews, so listView and mUiProgress already
        // exist.
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);

        // invalidateOptionsMenu re-runs this method, so the title always follows the current
        // isEditMode.
        if (isEditMode) {
            menu.findItem(R.id.menu_action_done).setTitle(R.string.button_done);
        } else {
            menu.findItem(R.id.menu_action_done).setTitle("编辑");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            // Each tap flips edit mode, then refreshes the menu title and the adapter's delete UI
            // together.
            isEditMode = !isEditMode;
            invalidateOptionsMenu();
            if (adapter != null) {
                adapter.setEditMode(isEditMode);
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private LinearLayout layoutClaim;
    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        layoutClaim = (LinearLayout)findViewById(R.id.layout_claim);
        layoutClaim.setOnClickListener(mMildClickListener);
        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(layoutContainer, listView);
    }

    private void initData() {
        curAddressId = getIntent().getLongExtra(KEY_SERVICE_ADDRESS_ID, 0);
        adapter = new ServiceInfoAdapter(this, items, onItemDelete);
        adapter.setCurAddressId(curAddressId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);

        name = ServiceAddressUtils.getDefaultName(this);
        cellphone = ServiceAddressUtils.getDefaultPhone(this);

        // 公司当前场景
        sceneAddressList.addAll(ServiceAddressUtils.getSceneCompanyAddress(this, name, cellphone));
        // 家庭当前场景
        sceneAddressList.addAll(ServiceAddressUtils.getSceneFamilyAddress(this, name, cellphone));

        // The header is inserted at index 0 only when scene rows exist. For one company and one
        // family address, items becomes [header, company, family].
        if (sceneAddressList.size() > 0) {
            //添加分组头
            IServiceAddressItem header = new ServiceHeaderInfo("认证地址", "*认证地址不可编辑");
            sceneAddressList.add(0, header);
        }
        items.addAll(sceneAddressList);
        adapter.notifyDataSetChanged();

        // 加载自定义地址
        loadServiceAddress();
    }

    /**
     * Called on start, after a claim result and on retry. Its result arrives in onRestComplete
     * under REST_ID_SERVICE_ADDRESS_LIST.
     */
    private void loadServiceAddress() {
        mUiProgress.loading();
        GetUserRelateServiceAddressRequest request = new GetUserRelateServiceAddressRequest(this);
        request.setId(REST_ID_SERVICE_ADDRESS_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header rows and any row that is not a ServiceInfoItem are ignored.
            if (adapter.isHeader(position)) {
                return;
            }
            IServiceAddressItem item = (IServiceAddressItem) listView.getItemAtPosition(position);
            if (item == null || !(item instanceof ServiceInfoItem)) {
                return;
            }
            // In edit mode a tap only leaves edit mode. Selecting an address requires edit mode to
            // be off.
            if (isEditMode) {
                isEditMode = !isEditMode;
                invalidateOptionsMenu();
                adapter.setEditMode(isEditMode);
            } else {
                ServiceInfoItem address = (ServiceInfoItem) item;
                ServiceInfoListActivity.this.result(address.name, address.cellphone, address.address, address.targetId, address.addressTag);
            }
        }
    };

    /**
     * The adapter invokes this from a row's delete control. Only the confirm button sends the
     * delete, and cancel just closes the dialog.
     */
    ServiceInfoAdapter.OnItemDelete onItemDelete = new ServiceInfoAdapter.OnItemDelete() {
        @Override
        public void onDelete(final ServiceInfoItem serviceInfoItem) {
            if (serviceInfoItem == null) {
                return;
            }
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteServiceAddress(serviceInfoItem);
                }
            };
            new AlertDialog.Builder(ServiceInfoListActivity.this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("确定删除该地址？")
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, onClickListener)
                    .create()
                    .show();
        }
    };

    private void deleteServiceAddress(ServiceInfoItem item) {
        DeleteServiceAddressCommand command = new DeleteServiceAddressCommand();
        command.setId(item.targetId);

        DeleteServiceAddressRequest request = new DeleteServiceAddressRequest(this, command);
        // The item is attached to the request so the completion callback knows which row to
        // remove.
        request.setServiceInfoItem(item);
        request.setId(REST_ID_SERVICE_ADDRESS_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
        // The progress shown here is hidden in both the complete and the error branches for the
        // delete id.
        showProgress();
    }

    /**
     * Returns RESULT_OK with the chosen address's fields and closes the screen.
     */
    private void result(String name, String cellphone, String address, long targetId, String addressTag) {
        Intent intent = new Intent();
        intent.putExtra(KEY_SERVICE_NAME, name);
        intent.putExtra(KEY_SERVICE_CELLPHONE, cellphone);
        intent.putExtra(KEY_SERVICE_ADDRESS, address);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, targetId);
        intent.putExtra(KEY_SERVICE_ADDRESS_TAG, addressTag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_SERVICE_ADDRESS_LIST:
                // Dropping the previous custom rows first keeps repeated loads from duplicating
                // them, and leaves the scene rows untouched.
                items.removeAll(services); //移除用户自定义数据
                services.clear();
                List<UserServiceAddressDTO> responseList = ((GetUserRelateServiceAddressRestResponse) response).getResponse();
                if (responseList != null && responseList.size() > 0) {
                    for (UserServiceAddressDTO dto : responseList) {
                        // A missing user name or phone in the response falls back to the default
                        // name and phone loaded in initData.
                        String name = dto.getUserName() == null ? this.name : dto.getUserName();
                        String phone = dto.getCallPhone() == null ? cellphone : dto.getCallPhone();
                        ServiceInfoItem item = new ServiceInfoItem(name, phone, dto.getAddress(), 1, dto.getId());
                        services.add(item);
                    }
                    // The header is added only when at least one custom row exists, so an empty
                    // response adds nothing.
                    if (services.size() > 0) {
                        services.add(0, new ServiceHeaderInfo("自定义地址", ""));
                    }  //添加分组头
                    items.addAll(services);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                int itemSize = items.size();
                // With no scene and no custom rows, the claim screen opens with no transition
                // animation. Its result is handled under REQUEST_CODE_ADDRESS_NULL.
                if (itemSize == 0) {
                    //触发添加用户自定义地址接口
                    ServiceAddressClaimActivity.actionForResult(this, REQUEST_CODE_ADDRESS_NULL);
                    mUiProgress.loadingSuccessButEmpty();
                    overridePendingTransition(0, 0);
                } else {
                    mUiProgress.loadingSuccess();
                }
                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                hideProgress();
                ServiceInfoItem item = ((DeleteServiceAddressRequest) request).getItem();
                if (item != null) {
                    // The index is taken before removal so that index - 1 points at the row just
                    // above the deleted one.
                    int index = items.indexOf(item);
                    items.remove(item);
                    // Removes a header left with no rows under it. For [H1, a, H2, b], deleting b
                    // leaves [H1, a, H2]: index 2 is a header and nothing follows it, so H2 goes.
                    // Deleting a leaves [H1, H2, b]: index 0 is a header followed by a header, so
                    // H1 goes. An item not found gives index -1, which fails the range check.
                    int prevIndex = index - 1;
                    // 分组下已无地址时移除分组头
                    if (prevIndex >= 0 && prevIndex < items.size() && items.get(prevIndex) instanceof ServiceHeaderInfo
                            && (prevIndex + 1 >= items.size() || items.get(prevIndex + 1) instanceof ServiceHeaderInfo)) {
                        items.remove(prevIndex);
                    }
                    // Switches to the empty view once every row, headers included, is gone.
                    if (items.size() == 0) {
                        mUiProgress.loadingSuccessButEmpty();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_ID_SERVICE_ADDRESS_LIST:
                // If the list load fails while scene addresses are shown, the list stays visible
                // instead of showing the error view.
                if (sceneAddressList.size() > 0) {
                    mUiProgress.loadingSuccess();
                } else {
                    mUiProgress.error();
                }
                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // The network-blocked view, whose retry reloads the list, appears only when no scene
            // addresses are shown.
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_SERVICE_ADDRESS_LIST:
                        if (sceneAddressList.size() == 0) {
                            mUiProgress.networkblocked();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Activity request codes are a separate namespace from the REST ids, even though they share
     * the values 1 and 2.
     */
    private static final int REQUEST_CODE_CLAIM_SERVICE_ADDRESS = 1;
    private static final int REQUEST_CODE_ADDRESS_NULL = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so a cancelled claim screen leaves this
        // screen as it was.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CLAIM_SERVICE_ADDRESS:
                // A successful claim with returned data reloads the list so the new address
                // appears.
                if (data != null) {
                    loadServiceAddress();
                }
                break;
                //当认证地址为空时，入历史上的自定义地址
            case REQUEST_CODE_ADDRESS_NULL:
                // After the empty-list claim, returned data reloads the list. An OK result without
                // data cancels this screen without animation.
                if (data != null) {
                    loadServiceAddress();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out always reports RESULT_CANCELED, so the caller receives no address.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadServiceAddress();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadServiceAddress();
    }

    /**
     * The claim row opens the claim screen. An OK result with data reloads the list in
     * onActivityResult.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_claim:
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this, REQUEST_CODE_CLAIM_SERVICE_ADDRESS);
                    break;
            }
        }
    };

}
