package com.taltevo.android.oa.goodsreceive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.goodsreceive.activity.GoodSearchActivity;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

/** Goods receive: warehouse, category and material pickers (warehouse/*.json) and the material search. */
@RunWith(RobolectricTestRunner.class)
public class OAGoodsReceiveScreensTest extends ScreensTestBase {

    /** The list of the picker page shown now, once its reply (of path) shows rows + the footer (the pickers load after half a second). */
    static RecyclerView page(GoodsReceiveActivity screen, String path, int rows) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StandInData.waitFor(() -> last(path) != null);
        ViewPager pager = screen.findViewById(R.id.vp_goods_receive);
        RecyclerView list = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_goods_receive + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.rv_list);
        StandInData.waitFor(() -> OAScreens.count(list) == rows);
        return list;
    }

    @Test
    public void warehouseThenCategoryThenMaterialIsPicked() throws Exception {
        // the user's current community, whose warehouses the first picker lists
        CommunityModel community = new CommunityModel();
        community.setId(2L);
        CommunityHelper.setCurrent(community, false);
        Intent intent = OAScreens.route("zl://warehouse/index?organizationId=1001&appId=9");
        GoodsReceiveActivity screen = Robolectric.buildActivity(GoodsReceiveActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_goods_receive);
        RecyclerView warehouses = page(screen, "/warehouse/listWarehousesByCommunity", 3);
        assertTrue(OAScreens.rowTexts(warehouses).contains("Main store"));
        OAScreens.tapRow(warehouses, 0);

        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StandInData.waitFor(() -> last("/warehouse/listCategoriesByWarehouseId") != null);
        assertEquals("2", last("/warehouse/listWarehousesByCommunity").fields.get("communityId"));
        assertEquals("501", last("/warehouse/listCategoriesByWarehouseId").fields.get("warehouseId"));
        RecyclerView categories = page(screen, "/warehouse/listCategoriesByWarehouseId", 3);
        OAScreens.tapRow(categories, 1);

        assertEquals(2, pager.getCurrentItem());
        RecyclerView materials = page(screen, "/warehouse/searchMaterialsByCategoryId", 3);
        assertEquals("602", last("/warehouse/searchMaterialsByCategoryId").fields.get("categoryId"));
        OAScreens.tapRow(materials, 0);
        assertEquals("已选：Notebook", ((TextView) screen.findViewById(R.id.tv_goods_receive_selected)).getText().toString());
    }

    @Test
    public void pickersComeBackWhenTheScreenIsRecreated() throws Exception {
        CommunityModel community = new CommunityModel();
        community.setId(2L);
        CommunityHelper.setCurrent(community, false);
        Intent intent = OAScreens.route("zl://warehouse/index?organizationId=1001&appId=9");
        org.robolectric.android.controller.ActivityController<GoodsReceiveActivity> controller =
                Robolectric.buildActivity(GoodsReceiveActivity.class, intent).setup();
        page(controller.get(), "/warehouse/listWarehousesByCommunity", 3);
        // a rotation: the fragment manager makes the pickers again from their class
        controller.recreate();

        RecyclerView warehouses = page(controller.get(), "/warehouse/listWarehousesByCommunity", 3);
        assertTrue(OAScreens.rowTexts(warehouses).contains("Main store"));
    }

    @Test
    public void materialSearchSendsTheKeywordAndReturnsThePick() throws Exception {
        Activity host = OAScreens.host();
        GoodSearchActivity.actionActivityForResult(host, 501L, 601L, 1002);
        GoodSearchActivity screen = Robolectric.buildActivity(GoodSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText keyword = screen.findViewById(R.id.et_good_search_keyword);
        keyword.setText("note");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv_good_search_list);
        StandInData.waitFor(() -> OAScreens.count(list) == 3);

        StandInServer.Received sent = last("/warehouse/searchMaterialsByCategoryId");
        assertEquals("note", sent.fields.get("keyword"));
        assertEquals("501", sent.fields.get("warehouseId"));
        assertEquals("601", sent.fields.get("categoryId"));
        OAScreens.tapRow(list, 1);
        assertTrue(screen.isFinishing());
        assertEquals("Pen", shadowOf(screen).getResultIntent().getStringExtra(GoodSearchActivity.EXTRA_MATERIAL_NAME));
        assertEquals(702L, shadowOf(screen).getResultIntent().getLongExtra(GoodSearchActivity.EXTRA_MATERIAL_ID, 0));
    }
}
