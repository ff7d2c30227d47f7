/*
 * Feeds a ListView of door locks (LockDevice), one row per entry of the list given to the
 * constructor, which the adapter keeps by reference and changes in place. getView inflates or
 * reuses a row, caches its views in a Holder stored as the row's tag, and binds the name, network
 * icon, upgrade badge, visitor validity and an unlock slider. The slider's callbacks flag the
 * device as opening and ask the hosting AccesscontrolActivity to open the door. refreshItem swaps
 * in an updated device and, through a Handler message, relocks just that row's slider, which needs
 * setListView to have been called first. Tapping the name, activate button or network icon builds
 * a list of companies and communities from the caches and opens AccessGroupingActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AccessGroupingActivity;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class KeyAdapter extends BaseAdapter {
    /**
     * Formats the start and end millisecond times of visitor keys as year-month-day hour:minute;
     * Locale.US keeps the output independent of the device locale.
     */
    private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private Context context;
    private LayoutInflater mInflater;
    private List<LockDevice> dataList;
    /**
     * Must exceed every value getItemViewType returns (0, 1 and 2), because ListView keeps its
     * recycled rows separately for each type.
     */
    private static final int VIEW_TYPE_COUNT = 3;   //view的种类
    /**
     * Only updateItem uses this, to find an on-screen row; it stays null until setListView is
     * called.
     */
    private ListView mListView;

    public KeyAdapter(Context context, List<LockDevice> aesUserKeyDTOs) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = aesUserKeyDTOs;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when the list itself is null; an out-of-range position still fails
        // inside List.get.
        return dataList == null ? null : dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;  //有多少种view
    }

    @Override
    public int getItemViewType(int position) {
        LockDevice lockDevice = (LockDevice) getItem(position);
        if(lockDevice != null && lockDevice.getRole() == 1){
            // compareVersion(...) >= 1 is the same as > 0, so equal versions count as old.
            if(lockDevice.getNewVersion()!=null && ((lockDevice.getLockVersion()==null && compareVersion(lockDevice.getNewVersion(), "1.1.0.0")>= 1 ) || (lockDevice.getLockVersion()!=null && compareVersion(lockDevice.getNewVersion(), lockDevice.getLockVersion())>=1))){//新版本
                return 2;
            }else{//旧版本
                return 1;
            }
        }else{
            return 0;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // ListView passes back recycled rows here, so bindView must reset every view it changes or
        // a row shows an earlier device's state.
        if (view == null) {
            view = mInflater.inflate(R.layout.aclink_item_list_app, viewGroup, false);
        }
        final LockDevice lockDevice = (LockDevice) getItem(position);
        // getHolder attaches the Holder on first use, so the findViewById lookups run once per
        // inflated row.
        getHolder(view).bindView(lockDevice);
        return view;
    }

    /**
     * Must be called before refreshItem has to update a row; until then updateItem only shows a
     * toast.
     */
    public void setListView(ListView mListView){
        this.mListView = mListView;
    }

    /**
     * Compares dotted versions segment by segment and returns the first nonzero difference, so
     * only the sign of the result carries meaning. The shorter version is padded with "0", so 1.1
     * equals 1.1.0.0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            // Numeric segments compare by value. Leading zeros are stripped, and the lookahead
            // keeps one digit, so 000 becomes 0. A longer digit string then wins, so 10 beats 9
            // even though "10" sorts before "9" as text. Any segment containing a non-digit is
            // compared as a plain string.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                x = x.replaceFirst("^0+(?=\\d)", "");
                y = y.replaceFirst("^0+(?=\\d)", "");
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public void refreshItem(LockDevice aesUserKeyDTO) {
        if (null == aesUserKeyDTO) {
            return;
        }
        int index = -1;
        // Takes the first entry with the same device address; if none matches, index stays -1 and
        // nothing is changed.
        for (int i = 0; i < dataList.size(); i++) {
            if (aesUserKeyDTO.getDeviceAddress().equals(dataList.get(i).getDeviceAddress())) {
                index = i;
                break;
            }
        }
        // Only a device that is currently opening replaces the stored entry and triggers the row
        // update; arg1 carries the index to handleMessage.
        if ((index >= 0) && (index < dataList.size()) && aesUserKeyDTO.isOpening()) {
            Message msg = Message.obtain();
            msg.arg1 = index;
            dataList.set(index, aesUserKeyDTO);
            han.sendMessage(msg);
        }
    }

    /**
     * Created without an explicit Looper, so updateItem runs on the looper of the thread that
     * built the adapter, not directly in refreshItem's caller.
     */
    private Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateItem(msg.arg1);
        }
    };

    private void updateItem(int position) {
        if(null == mListView){
            ToastManager.showToastShort(context,"请设置ListView");
            return;
        }
        // Converts the adapter position to a child index among the visible children, plus one. For
        // example, position 7 with first visible position 5 reads child 3. When that index is off
        // screen, getChildAt returns null and nothing changes.
        int visiblePosition = mListView.getFirstVisiblePosition();
        int offset = position - visiblePosition;
        View view = mListView.getChildAt(offset + 1);
        if(view != null){
            UnlockView unlockView = (UnlockView)view.findViewById(R.id.view_unlock);
            // Returns the slider to its locked state unless it already reports locked.
            if(unlockView!=null && !unlockView.isLocked()) {
                unlockView.setStateLock(true);
            }
        }
    }

    private Holder getHolder(View view) {
        // Reuses the Holder cached on a recycled row, creating and tagging a new one only for a
        // freshly inflated view.
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }


    /**
     * Caches one row's child views. Holder is an inner, non-static class so its listeners can
     * reach the adapter's context and its group-loading methods.
     */
    private class Holder {
        LinearLayout itemLayout;
        TextView tvName;
        UnlockView unlockView;
        ImageView upgradeImage;
        ImageView wifiImg;
        TextView tvTips;
        TextView tvCircle;
        TextView tvExpirydate;
        RelativeLayout layoutActive;
        TextView activeBtn;

        private Holder(View view) {
            itemLayout = view.findViewById(R.id.layout_item);
            tvName = view.findViewById(R.id.tv_name);
            unlockView = view.findViewById(R.id.view_unlock);
            wifiImg = view.findViewById(R.id.img_wifi);
            upgradeImage = view.findViewById(R.id.img_upgrade);
            tvTips = view.findViewById(R.id.tv_tips);
            tvCircle = view.findViewById(R.id.tv_circle);
            tvExpirydate = view.findViewById(R.id.tv_expirydate);
            layoutActive = view.findViewById(R.id.layout_active);
            activeBtn = view.findViewById(R.id.btn_active);
        }

        private void bindView(final LockDevice keyDTO) {
            if (keyDTO != null) {
                // Picks the label in order: display name, then Bluetooth name, then device
                // address.
                String displayName = keyDTO.getDisplayName();
                if (displayName == null) {
                    displayName = keyDTO.getBtName();
                }
                String name = displayName == null ? keyDTO.getDeviceAddress() : displayName;
                tvName.setText(name);
                if (keyDTO.isConnectNet()) {
                    Drawable wifiDrawable = ContextCompat.getDrawable(context, R.drawable.aclink_wifi_yes);
                    wifiImg.setBackgroundDrawable(wifiDrawable);
                } else {
                    Drawable wifiDrawable = ContextCompat.getDrawable(context, R.drawable.aclink_wifi_no);
                    wifiImg.setBackgroundDrawable(wifiDrawable);
                }
                // Tapping the network icon opens grouping in the Wi-Fi mode, which also passes the
                // door id.
                wifiImg.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        loadGroupDataForWifi(keyDTO);
                    }
                });
                // Shows the upgrade badge only with upgrade permission 1 and the same
                // strictly-newer version test as getItemViewType. INVISIBLE keeps the badge's
                // space, so the row layout doesn't shift.
                if(keyDTO.getUpgradePermissions()==1 && keyDTO.getNewVersion()!=null && ((keyDTO.getLockVersion()==null && compareVersion(keyDTO.getNewVersion(), "1.1.0.0")>= 1 ) || (keyDTO.getLockVersion()!=null && compareVersion(keyDTO.getNewVersion(), keyDTO.getLockVersion())>=1))){//可升级
                    upgradeImage.setVisibility(View.VISIBLE);
                }else{//不可升级
                    upgradeImage.setVisibility(View.INVISIBLE);
                }
                // Only key type 3 shows a validity range; other types hide it with GONE, so a
                // recycled row drops its old dates.
                if (keyDTO.getKeyType() == 3) { //3是到期访客
                    tvExpirydate.setVisibility(View.VISIBLE);
                    tvExpirydate.setText(tvExpirydate.getContext().getString(R.string.aclink_visitor_validity, sdf.format(keyDTO.getStartTimeMills()), sdf.format(keyDTO.getEndTimeMills())));
                } else {
                    tvExpirydate.setVisibility(View.GONE);
                }

                // Sets the slider from the device's opening flag, which the listener below sets on
                // unlock and clears on lock.
                if (keyDTO.isOpening()) { //点击中
                    unlockView.setStateUnlock(false);
                }else{//关门
                    unlockView.setStateLock(true);
                }
                unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
                    @Override
                    public void onUnlock() {
                        keyDTO.setOpening(true);
                        // This cast needs the adapter's context to be an AccesscontrolActivity;
                        // any other context fails here with a ClassCastException.
                        AccesscontrolActivity accesscontrolActivity = (AccesscontrolActivity)context;
                        accesscontrolActivity.getSmartAccessFragment().openDoor(keyDTO);
                    }

                    @Override
                    public void onLock() {
                        keyDTO.setOpening(false);
                    }
                });
                // Enabled before the device-type branch, so a recycled row that was disabled for
                // types 6-8 becomes usable again.
                unlockView.setEnabled(true);

                // Types 2-5 are usable doors. Types 6-8 are grayed out, with 6 and 8 marked not
                // activated and 7 not authorized. Type 1 swaps the slider for an activate button.
                // Each branch resets the visibility of layoutActive and unlockView, and other
                // device types set none of these views.
                if (keyDTO.getDeviceType() == 2 || keyDTO.getDeviceType() == 3 || keyDTO.getDeviceType() == 4 || keyDTO.getDeviceType() == 5) {//正常显示
                    layoutActive.setVisibility(View.GONE);
                    unlockView.setVisibility(View.VISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
                    tvTips.setText("滑动开门");
                    tvCircle.setBackgroundResource(R.drawable.aclink_swipe_dot);
                    unlockView.setSlideBackgroundColor(ContextCompat.getColor(unlockView.getContext(), R.color.sdk_color_003));
                }else if(keyDTO.getDeviceType() == 6 || keyDTO.getDeviceType() == 7 || keyDTO.getDeviceType() == 8){//置灰
                    layoutActive.setVisibility(View.GONE);
                    unlockView.setVisibility(View.VISIBLE);
                    unlockView.setEnabled(false);
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_light));
                    if(keyDTO.getDeviceType()==6||keyDTO.getDeviceType()==8){
                        tvTips.setText("尚未激活");
                    }else{
                        tvTips.setText("尚未授权");
                    }
                    tvCircle.setBackgroundResource(R.drawable.aclink_swipe_dot_light);
                    unlockView.setSlideBackgroundColor(ContextCompat.getColor(unlockView.getContext(), R.color.sdk_color_002));
                }else if(keyDTO.getDeviceType() == 1){//激活
                    layoutActive.setVisibility(View.VISIBLE);
                    unlockView.setVisibility(View.GONE);
                }
                // Opens grouping in mode 0 for this device.
                activeBtn.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        loadGroupData(keyDTO);
                    }
                });
            }
            // Set even when keyDTO is null; loadGroupData then returns without doing anything.
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    loadGroupData(keyDTO);
                }
            });
        }
    }

    /**
     * Opens AccessGroupingActivity in mode 0 with the device's Bluetooth device and a list of
     * companies first (owner type 1, name with a company prefix), then communities in pinyin order
     * (owner type 0). Null entries are skipped, and nothing opens when both caches yield no
     * entries.
     */
    private void loadGroupData(LockDevice keyDTO) {
        if(keyDTO==null){
            return;
        }
        ArrayList<AccessCategory> communities = new ArrayList<>();
        List<AddressModel> companyList = AddressCache.getAll(context);
        List<CommunityModel> communityList = CommunityCache.getAllOrderByPinyin(context);
        if (CollectionUtils.isNotEmpty(companyList)) {
            for (AddressModel addressModel : companyList) {
                if (null != addressModel) {
                    AccessCategory community = new AccessCategory();
                    community.setName("[公司]" + addressModel.getDisplayName());
                    community.setId(addressModel.getId());
                    community.setOwnerType((byte) 1);
                    communities.add(community);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(communityList)) {
            for (CommunityModel communityModel : communityList) {
                if (null != communityModel) {
                    AccessCategory community = new AccessCategory();
                    community.setName(communityModel.getName());
                    community.setId(communityModel.getId());
                    community.setOwnerType((byte) 0);
                    communities.add(community);
                }
            }
        }
        if (communities.size() > 0) {
            AccessGroupingActivity.actionActivity(context, keyDTO.getBleDevice(), 0, communities);
        }
    }

    /**
     * Builds the same list as loadGroupData, but the company prefix comes from a string resource.
     * The activity opens in mode 2 and also receives the device's display name and door id.
     */
    private void loadGroupDataForWifi(LockDevice keyDTO) {
        if(keyDTO==null){
            return;
        }
        ArrayList<AccessCategory> communities = new ArrayList<>();
        List<AddressModel> companyList = AddressCache.getAll(context);
        List<CommunityModel> communityList = CommunityCache.getAllOrderByPinyin(context);
        if (CollectionUtils.isNotEmpty(companyList)) {
            for (AddressModel addressModel : companyList) {
                if (null != addressModel) {
                    AccessCategory community = new AccessCategory();
                    community.setName(context.getString(R.string.aclink_qrcode_company_tag, addressModel.getDisplayName()));
                    community.setId(addressModel.getId());
                    community.setOwnerType((byte) 1);
                    communities.add(community);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(communityList)) {
            for (CommunityModel communityModel : communityList) {
                if (null != communityModel) {
                    AccessCategory community = new AccessCategory();
                    community.setName(communityModel.getName());
                    community.setId(communityModel.getId());
                    community.setOwnerType((byte) 0);
                    communities.add(community);
                }
            }
        }
        if (communities.size() > 0) {
            AccessGroupingActivity.actionActivity(context, keyDTO.getBleDevice(), 2, keyDTO.getDisplayName(), keyDTO.getDoorId(), communities);
        }
    }

}
