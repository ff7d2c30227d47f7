package com.taltevo.android.vendor.modual.propertyrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.pmtask.MaterialSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Screens of the property repair module, opened as the program opens them, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairScreensTest extends ScreensTestBase {

    static StandInServer.Received sent(int from, String path) throws Exception {
        StandInServer.Received[] found = new StandInServer.Received[1];
        StandInData.waitFor(() -> {
            List<StandInServer.Received> all = server.getReceived();
            for (int i = from; i < all.size(); i++) {
                if (all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull(path + " not sent; sent: " + server.getReceived(), found[0]);
        return found[0];
    }

    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static FragmentLaunch route(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(host, url));
        return open(host, FragmentLaunch.class);
    }

    @Test
    public void goodsInfoRouteShowsOneRowPerProduct() throws Exception {
        int from = server.getReceived().size();
        FragmentLaunch screen = route("zl://property-repair/goodsinfo?taskId=5&namespaceId=1&ownerId=2");
        StandInServer.Received sent = sent(from, "/pmtask/getOrderDetails");
        assertEquals("5", sent.fields.get("taskId"));
        LinearLayout goods = screen.findViewById(R.id.goods_container);
        StandInData.waitFor(() -> goods.getChildCount() == 2);
        // pmtask/getOrderDetails.json: 3 hinges at 12.50 and 4 screws at 5.00
        assertEquals(2, goods.getChildCount());
        assertEquals("37.50", ((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.total_cost_tv)).getText().toString());
    }

    @Test
    public void paySuccessRouteReturnsOkAndClosesOnConfirm() throws Exception {
        FragmentLaunch screen = route("zl://property-repair/paysuccess");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        screen.findViewById(R.id.confirm_tv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void costConfirmAsksForTheSourceTypeThenTheOrder() throws Exception {
        int from = server.getReceived().size();
        route("zl://property-repair/costconfirm?taskId=5&namespaceId=1&ownerId=2&submitType=1");
        sent(from, "/pmtask/getMaterialSourceType");
        // edit mode (submitType 1): the order's details follow once the source type is known
        assertEquals("5", sent(from, "/pmtask/getOrderDetails").fields.get("taskId"));
    }

    /** The cost list opened in edit mode, once the rows of the order's two products stand. */
    static CostConfirmFragment editCosts() throws Exception {
        FragmentLaunch screen = route("zl://property-repair/costconfirm?taskId=5&namespaceId=1&ownerId=2&submitType=1");
        // pmtask/getMaterialSourceType.json: warehouse goods; pmtask/getOrderDetails.json: Hinge (1, warehouse 200), Screw (2, warehouse 201);
        // the stand-in has no stock, so each product's row stands once its stock lookup answers without an entry
        StandInData.waitFor(() -> {
            LinearLayout goods = screen.findViewById(R.id.goods_container);
            return goods != null && goods.getChildCount() == 2;
        });
        return (CostConfirmFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** The row of the cost list whose goods name is name. */
    static android.view.View row(CostConfirmFragment cost, String name) {
        LinearLayout goods = cost.requireView().findViewById(R.id.goods_container);
        for (int i = 0; i < goods.getChildCount(); i++) {
            if (name.equals(((EditText) goods.getChildAt(i).findViewById(R.id.item_name_et)).getText().toString())) {
                return goods.getChildAt(i);
            }
        }
        throw new AssertionError(name + " has no row");
    }

    /** The screen's material source type, which its getMaterialSourceType reply sets (0, custom, until then). */
    static Byte sourceType(CostConfirmFragment cost) {
        try {
            java.lang.reflect.Field source = CostConfirmFragment.class.getDeclaredField("mMaterialSourceType");
            source.setAccessible(true);
            return (Byte) source.get(cost);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editedCostsSendEachMaterialWithItsOwnIds() throws Exception {
        CostConfirmFragment cost = editCosts();
        int from = server.getReceived().size();
        cost.requireView().findViewById(R.id.submit_tv).performClick();
        StandInServer.Received sent = sent(from, "/pmtask/modifyOrderDetails");
        // the rows stand in stock-reply order, each with its own material's ids
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String name = sent.fields.get("orderDetails[" + i + "].productName");
            names.add(name);
            assertEquals(name, "Hinge".equals(name) ? "1" : "2", sent.fields.get("orderDetails[" + i + "].productId"));
            assertEquals(name, "Hinge".equals(name) ? "200" : "201", sent.fields.get("orderDetails[" + i + "].warehouseId"));
        }
        assertTrue(names.toString(), names.contains("Hinge") && names.contains("Screw"));
    }

    @Test
    public void addingGoodsFromTheWarehouseListsItsWarehouses() throws Exception {
        int asked = server.getReceived().size();
        FragmentLaunch cost = route("zl://property-repair/costconfirm?taskId=5&namespaceId=1&ownerId=2&submitType=0");
        sent(asked, "/pmtask/getMaterialSourceType");
        int from = server.getReceived().size();
        // pmtask/getMaterialSourceType.json: goods come from the warehouse, once the screen has taken the reply
        CostConfirmFragment costs = (CostConfirmFragment) cost.getSupportFragmentManager().getFragments().get(0);
        StandInData.waitFor(() -> MaterialSourceType.WAREHOUSE.getCode().equals(sourceType(costs)));
        cost.findViewById(R.id.add_good_tv).performClick();
        FragmentLaunch screen = open(cost, FragmentLaunch.class);
        assertEquals("2", sent(from, "/warehouse/searchWarehouses").fields.get("ownerId"));
        // warehouse/searchWarehouses.json: one warehouse, whose stock is listed at once
        assertEquals("1", sent(from, "/warehouse/searchWarehouseStocks").fields.get("warehouseId"));
        androidx.recyclerview.widget.RecyclerView stock = screen.findViewById(R.id.recycler_warehouse);
        StandInData.waitFor(() -> stock.getAdapter() != null && stock.getAdapter().getItemCount() == 2);
        assertEquals(2, stock.getAdapter().getItemCount());
    }

    @Test
    public void acceptanceSendsTheStarsAndReturnsOk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AcceptanceActivity.actionActivityForResult(host, 5L, 2L, "community", 9);
        AcceptanceActivity screen = open(host, AcceptanceActivity.class);
        ((RatingBar) screen.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) screen.findViewById(R.id.et_content)).setText("Well done");
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInServer.Received sent = sent(from, "/pmtask/acceptTask");
        assertEquals("5", sent.fields.get("star"));
        assertEquals("Well done", sent.fields.get("content"));
        StandInData.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void paySuccessScreenReturnsOkOnConfirm() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaySuccessActivity.actionActivityForResult(host);
        PaySuccessActivity screen = open(host, PaySuccessActivity.class);
        screen.findViewById(R.id.confirm_tv).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // ---- rules

    @Test
    public void aDeletedRowFreesItsMaterialForThePicker() throws Exception {
        CostConfirmFragment cost = editCosts();
        // the picker comes back with the whole selection, as WarehouseAddFragment returns it (request 4): new objects, same ids
        cost.requireView().findViewById(R.id.add_good_tv).performClick();
        long again = System.currentTimeMillis() + MildClickListener.RESPONSE_GAP_TIME + 20; // a repeat tap within the gap is ignored
        Intent picker = shadowOf(cost.requireActivity()).getNextStartedActivity();
        cost.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtras(picker.getExtras()));
        // Hinge's row (warehouse 200) deleted: the next picker no longer has it chosen
        row(cost, "Hinge").findViewById(R.id.delete_form_tv).performClick();
        StandInData.waitFor(() -> System.currentTimeMillis() > again);
        cost.requireView().findViewById(R.id.add_good_tv).performClick();
        String next = shadowOf(cost.requireActivity()).getNextStartedActivity().getStringExtra("key_chooses_code");
        assertTrue(next, !next.contains("Hinge") && next.contains("Screw"));
    }

    @Test
    public void acceptingWithoutStarsIsRefused() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AcceptanceActivity.actionActivityForResult(host, 5L, 2L, "community", 9);
        AcceptanceActivity screen = open(host, AcceptanceActivity.class);
        int from = server.getReceived().size();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.workflow_evaluate_star_required), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(from, server.getReceived().size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aServiceFeeThatIsNoNumberIsRefused() throws Exception {
        CostConfirmFragment cost = editCosts();
        ((EditText) cost.requireView().findViewById(R.id.service_fee_tv)).setText(".");
        int from = server.getReceived().size();
        cost.requireView().findViewById(R.id.submit_tv).performClick();
        StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写服务费", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(from, server.getReceived().size());
    }
}
