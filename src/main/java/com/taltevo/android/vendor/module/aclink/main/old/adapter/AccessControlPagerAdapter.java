/*
 * Supplies a four-page pager with the door-opening screens: QR code, Bluetooth, remote and face,
 * in that order. The constructor builds every fragment up front and stores each under its page
 * index in one SparseArray, with its tab title under the same index in another, so getItem,
 * getCount and getPageTitle are plain lookups. References to the Bluetooth and remote fragments
 * are kept so the host can reach them directly.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.module.aclink.main.old.BtAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.FaceAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.LongRangeAccessFragment;
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment;

/**
 * 主界面：扫码开门+蓝牙开门+远程开门+人脸开门
 */
public class AccessControlPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();
    private SparseArray<String> displayNames = new SparseArray<>();

    private BtAccessFragment btAccessFragment;

    private LongRangeAccessFragment longRangeAccessFragment;

    /**
     * type becomes the Bluetooth fragment's source type and id is handed to the QR fragment.
     */
    public AccessControlPagerAdapter(Context context, FragmentManager fm, int type, int id) {
        super(fm);

        btAccessFragment = BtAccessFragment.newInstance();
        btAccessFragment.setSourceType(type);

        QrAccessFragment qrAccessFragment;
        // The base config flag chooses which QR display type the QR fragment is created with;
        // either way it gets the same id.
        if (TaltevoApp.getBaseConfig().isAclinkLingling()) {
            qrAccessFragment = QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING, id);
        } else {
            qrAccessFragment = QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, id);
        }

        longRangeAccessFragment = LongRangeAccessFragment.newInstance();

        // Keys 0 to 3 must match those in displayNames: getCount counts titles, so a title with no
        // fragment under its key would make getItem return null for that page.
        fragments.append(0, qrAccessFragment);
        fragments.append(1, btAccessFragment);
        fragments.append(2, longRangeAccessFragment);
        fragments.append(3, FaceAccessFragment.newInstance());

        displayNames.append(0, "扫码开门");
        displayNames.append(1, "蓝牙开门");
        displayNames.append(2, "远程开门");
        displayNames.append(3, "人脸开门");
    }

    public BtAccessFragment getBtAccessFragment(){
        return btAccessFragment;
    }

    public LongRangeAccessFragment getLongrangeFragment() {
        return longRangeAccessFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return displayNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }

}
