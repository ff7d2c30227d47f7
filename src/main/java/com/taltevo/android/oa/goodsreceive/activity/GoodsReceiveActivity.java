package com.taltevo.android.oa.goodsreceive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.goodsreceive.fragment.CommonSelectFragment;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Goods receive (route warehouse/index): pick a warehouse, then one of its categories, then a
 * material of it, one tab each; the chosen material is shown at the bottom. A material found by
 * the search screen is chosen the same way.
 */
public class GoodsReceiveActivity extends BaseFragmentActivity {
    /**
     * Only read back in onActivityResult.
     */
    private static final int REQUEST_SEARCH = 1002;

    /**
     * The index is the picker type: 0 warehouses, 1 categories, 2 materials. It must match
     * CommonSelectDto types.
     */
    private final CommonSelectFragment[] mFragments = new CommonSelectFragment[3];
    private ViewPager mViewPager;
    private TextView mTvSelected;
    private long mWarehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receive);
        String displayName = getIntent().getStringExtra("displayName");
        setTitle(displayName == null ? getString(R.string.goods_receive_title) : displayName);

        mTvSelected = findViewById(R.id.tv_goods_receive_selected);
        mViewPager = findViewById(R.id.vp_goods_receive);
        TabLayout tabLayout = findViewById(R.id.tl_goods_receive);
        final String[] titles = {getString(R.string.goods_receive_warehouse),
                getString(R.string.goods_receive_category), getString(R.string.goods_receive_material)};
        for (int type = 0; type < mFragments.length; type++) {
            // Every picker starts with no warehouse or category (0).
            mFragments[type] = CommonSelectFragment.getInstance(type, 0);
        }
        // Keeps all three pages alive, so an update event posted for any picker reaches its
        // fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(mViewPager);
        // Registered until onDestroy, so picks made while the screen is stopped are still
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Points the picker of a type at a warehouse and category: its arguments for a picker not
     * loaded yet, the update event for one already showing.
     */
    private void updatePicker(int type, long warehouseId, long categoryId) {
        // The arguments cover a picker that loads later; the event covers one already loaded. Both
        // are set so either case picks up the change.
        Bundle args = mFragments[type].getArguments();
        if (args != null) {
            args.putLong("warehouseId", warehouseId);
            args.putLong("categoryId", categoryId);
        }
        EventBus.getDefault().post(new UpdateSelectEvent(type, warehouseId, categoryId));
        // Moves to the picker just updated, so the user goes on to the next step.
        mViewPager.setCurrentItem(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelect(CommonSelectDto dto) {
        // A null id is treated as 0.
        long id = dto.getId() == null ? 0 : dto.getId();
        switch (dto.getType()) {
            case 0:
                mWarehouseId = id;
                // A new warehouse clears the category (0) for the category picker.
                updatePicker(1, id, 0);
                break;
            case 1:
                // The category picker posts no warehouse of its own here, so the last chosen
                // warehouse is used.
                updatePicker(2, mWarehouseId, id);
                break;
            // Any type other than 0 or 1 counts as a material.
            default:
                mTvSelected.setText(getString(R.string.goods_receive_selected, dto.getName() == null ? "" : dto.getName()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the name is shown; the returned material id is not read here.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra(GoodSearchActivity.EXTRA_MATERIAL_NAME);
            mTvSelected.setText(getString(R.string.goods_receive_selected, name == null ? "" : name));
        }
    }
}
