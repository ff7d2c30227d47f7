/*
 * Lets the user pick the current address or community from a full-screen list, and closes once a
 * row is tapped. onCreate builds the rows in initAddressList and hands them to
 * AddressImageModeAdapter. It then registers a ChangeNotifier on the address and community cache
 * URIs, so onContentDirty can rebuild the same list in place and refresh the adapter. A tap reads
 * the row at that position from addressCategories, updates WorkbenchHelper, AddressHelper and
 * CommunityHelper, and finishes. The rows must exist before the adapter is created, and the
 * notifier registered in setListener is unregistered in onDestroy.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.adapter.AddressImageModeAdapter;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.CommunityType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AddressSwitchImageModeActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {

    private Toolbar mToolBar;
    private ListView listView;
    private AddressImageModeAdapter adapter;
    /**
     * Created and registered in setListener and released in onDestroy; it is null before setup and
     * after destruction.
     */
    private ChangeNotifier observer;
    /**
     * Backing rows for both the list view and the click handler. This class never reassigns it;
     * initAddressList only clears and refills it, so adapter positions map straight onto it.
     */
    private List<AddressCategory> addressCategories = new ArrayList<>();

    /**
     * Starts the picker. The slide-in transition can only be applied when the caller is an
     * Activity, so other contexts get the default animation.
     */
    public static void actionActivity(Context context) {
        Intent i = new Intent(context, AddressSwitchImageModeActivity.class);
        context.startActivity(i);
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_switch_image_mode);
        // Rows are built before the adapter is created so the first layout already shows them.
        initAddressList();
        initToolbar();

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AddressImageModeAdapter(this, addressCategories);
        listView.setAdapter(adapter);

        // Called last because the click listener needs listView to be set.
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops cache change callbacks from reaching a destroyed activity; clearing
        // the field makes a second call a no-op.
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
    }

    @Override
    public void finish() {
        // Overriding finish gives every exit path, including a row tap, the matching slide-out
        // transition.
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    private void setListener() {

        // register() returns the notifier itself, so the field holds the registered instance;
        // changes to either cache URI arrive in onContentDirty.
        observer = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes addressCategories directly, so this relies on the adapter
                // showing rows in the same order.
                AddressCategory category = addressCategories.get(position);
                if (category == null) {
                    return;
                }

                // A community row carries no address, so the current workbench and address are
                // cleared before the community is set and its address updated.
                if (category.isCommunity()) {
                    WorkbenchHelper.setCurrent((AddressModel) null);
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityHelper.setCurrentAndUpdateAddress(AddressSwitchImageModeActivity.this, category.getCommunityModel());
                } else {
                    WorkbenchHelper.setCurrent(category.getAddressModel());
                    // AddressHelper must run before CommunityHelper because its boolean result
                    // decides the second argument passed to CommunityHelper.setCurrent.
                    boolean isSwitched = AddressHelper.setCurrent(category.getAddressModel());
                    CommunityHelper.setCurrent(category.getCommunityId(), !isSwitched);
                }
                // Closing here also applies the slide-out animation from finish.
                finish();
            }
        });
    }

    private void initToolbar() {
        mToolBar = (Toolbar) findViewById(R.id.tool_bar);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Shows the close icon in place of the default up indicator.
        mToolBar.setNavigationIcon(R.drawable.uikit_navigator_close_btn_selector);
    }

    /**
     * 组装地址列表：先是地址中的各项，再是地址中未包含的已缓存小区（选中的、最近的排在前面）
     */
    private void initAddressList() {
        List<AddressCategory> addressList = new ArrayList<>();
        List<Long> communityIdList = new ArrayList<>();
        List<AddressCategory> communityList = new ArrayList<>();
        // Cleared first because onContentDirty calls this again on every cache change; without it
        // the rows would pile up.
        addressCategories.clear();
        List<AddressModel> addressModelList = AddressCache.getAll(this);
        // The current community and address ids decide which rows are marked selected.
        Long defaultCommunityId = CommunityHelper.getCommunityId();
        Long defaultAddressId = AddressHelper.getAddressId();

        if (CollectionUtils.isNotEmpty(addressModelList)) {
            for (int i = 0; i < addressModelList.size(); i++) {
                AddressModel addressModel = addressModelList.get(i);
                // The cache always stores a JSON list ("[]" when there are none, see
                // AddressCache.deConstructor), so the parse gives a non-null list.
                List<CommunityInfoDTO> communityInfoList = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                // Each address expands to one row per community in its list, so an address with
                // three communities gives three rows sharing the same AddressModel.
                for (int j = 0; j < communityInfoList.size(); j++) {
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.setCommunity(false);
                    addressCategory.setAddressModel(addressModel);
                    addressCategory.setCommunityId(communityInfoList.get(j).getId());
                    // The alias name wins when it is non-empty; otherwise the community's own name
                    // is shown.
                    addressCategory.setTitleName(TextUtils.isEmpty(communityInfoList.get(j).getAliasName()) ? communityInfoList.get(j).getName() : communityInfoList.get(j).getAliasName());
                    addressCategory.setCommunityType(communityInfoList.get(j).getCommunityType());

                    addressList.add(addressCategory);
                    // The collected ids later keep the cached communities from repeating a
                    // community already listed under an address.
                    communityIdList.add(communityInfoList.get(j).getId());
                }
            }

            long lastCommunityId = 0;
            for (AddressCategory addressCategory : addressList) {
                // A title shows only when the community id differs from the previous row's,
                // starting from 0. Example: address A with communities 5 and 7, then address B
                // with 7, gives rows A/5, A/7, B/7 with titles true, true, false.
                addressCategory.setShowTitle(addressCategory.getCommunityId() != lastCommunityId);
                // A row is selected only when both its community id and its address id match the
                // current ones, so the same community under another address stays unselected.
                addressCategory.setSelected(defaultCommunityId != null && defaultCommunityId.equals(addressCategory.getCommunityId())
                        && defaultAddressId != null && defaultAddressId.equals(addressCategory.getAddressModel().getId()));
                lastCommunityId = addressCategory.getCommunityId();
            }

        } else {
            // With no cached addresses, a single community row is built from the current community
            // and always marked selected; a null current id becomes 0.
            AddressCategory addressCategory = new AddressCategory();
            addressCategory.setCommunity(true);
            addressCategory.setCommunityModel(CommunityHelper.getCurrent());
            addressCategory.setCommunityId(CommunityHelper.getCommunityId() == null ? 0 : CommunityHelper.getCommunityId());
            addressCategory.setSelected(true);
            addressList.add(addressCategory);
            // Added for the duplicate check below; it may be null when no community is current.
            communityIdList.add(defaultCommunityId);
        }

        addressCategories.addAll(addressList);

        List<CommunityModel> nearbyCommunities = CommunityCache.getAllCommunities(this);

        // A null or empty cache adds nothing after the address rows.
        if (nearbyCommunities != null && nearbyCommunities.size() != 0) {

            for (int i = 0; i < nearbyCommunities.size(); i++) {
                CommunityModel communityModel = nearbyCommunities.get(i);
                // Skips null entries and communities already shown under an address. Cached models
                // always carry an id (CommunityCache.build reads it with getLong).
                if (communityModel == null || (communityModel.getId() != null && communityIdList.contains(communityModel.getId()))) {
                    continue;
                }

                AddressCategory addressCategory = new AddressCategory();
                addressCategory.setCommunity(true);
                addressCategory.setCommunityId(communityModel.getId());
                addressCategory.setCommunityModel(communityModel);
                addressCategory.setSelected(communityModel.getId().equals(defaultCommunityId));
                communityList.add(addressCategory);
            }
            // Collections.sort is stable, so rows the comparator treats as equal keep their cache
            // order.
            Collections.sort(communityList, communityCategoryComparator);
            addressCategories.addAll(communityList);
        }
    }

    private Comparator<AddressCategory> myAddressComparator = new Comparator<AddressCategory>() {
        @Override
        public int compare(AddressCategory lhs, AddressCategory rhs) {
            if (lhs.getCommunityType() == rhs.getCommunityType()) {
                if (lhs.getCommunityId() != rhs.getCommunityId()) {
                    return lhs.getCommunityId() >= rhs.getCommunityId() ? 1 : -1;
                } else {
                    if (lhs.getAddressModel().getId() > rhs.getAddressModel().getId())
                        return 1;
                    else if (lhs.getAddressModel().getId() < rhs.getAddressModel().getId())
                        return -1;
                }
            } else {
                if (lhs.getCommunityType() == CommunityType.RESIDENTIAL.getCode())
                    return 1;
                else if (lhs.getCommunityType() == CommunityType.COMMERCIAL.getCode())
                    return -1;
            }
            return 0;
        }
    };

    private Comparator<AddressCategory> communityCategoryComparator = new Comparator<AddressCategory>() {
        @Override
        public int compare(AddressCategory lhs, AddressCategory rhs) {
            // Selected rows come first, then isMostNear rows; any other pair returns 0 and keeps
            // its relative order.
            if (lhs.isSelected()) {
                return -1;
            } else if (rhs.isSelected()) {
                return 1;
            } else if (lhs.isMostNear()) {
                return -1;
            } else if (rhs.isMostNear()) {
                return 1;
            }
            return 0;
        }
    };

    @Override
    public void onContentDirty(Uri uri) {
        // Only the two watched URIs trigger a rebuild; the list object is refilled in place, so
        // notifying the adapter is enough.
        if (uri.equals(CacheProvider.CacheUri.ADDRESS) || uri.equals(CacheProvider.CacheUri.COMMUNITY)) {
            initAddressList();
            adapter.notifyDataSetChanged();
        }
    }
}
