package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.vendor.modual.park.activity.*;
import com.taltevo.android.vendor.modual.park.apply.*;
import com.taltevo.android.vendor.modual.park.bean.PaymentConfirmParameter;
import com.taltevo.android.vendor.modual.park.fragment.CardRechargeFailFragment;
import com.taltevo.android.vendor.modual.park.fragment.CardRechargeSuccessFragment;
import com.taltevo.android.vendor.modual.park.search.ImageViewActivity;
import com.taltevo.android.vendor.modual.park.search.SearchCarActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Screens of the parking module, opened as the program opens them, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ParkScreensTest extends ScreensTestBase {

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

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T route(String url, Class<T> type) {
        Activity host = host();
        assertTrue(Router.open(host, url));
        return open(host, type);
    }

    static List<String> shown(Activity screen) {
        List<String> out = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), out);
        return out;
    }

    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static boolean showsText(Activity screen, String part) {
        for (String text : shown(screen)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    static void waitToShow(Activity screen, String part) throws Exception {
        StandInData.waitFor(() -> showsText(screen, part));
        assertTrue(part + " not in " + shown(screen), showsText(screen, part));
    }

    static ParkingLotDTO lot() {
        ParkingLotDTO lot = new ParkingLotDTO();
        lot.setId(3L);
        lot.setOwnerId(2L);
        lot.setName("North Gate Car Park");
        return lot;
    }

    static ParkingCardDTO card() {
        ParkingCardDTO card = new ParkingCardDTO();
        card.setParkingLotId(3L);
        card.setOwnerId(2L);
        card.setPlateNumber("B12345");
        card.setCardTypeId(1L);
        card.setCardStatus((byte) 1);
        card.setEndTime(1799999999000L);
        return card;
    }

    // ---- routes

    @Test
    public void parkingIndexRouteShowsTheFirstParkingLot() throws Exception {
        int from = server.getReceived().size();
        ParkMainActivity screen = route("zl://parking/index", ParkMainActivity.class);
        sent(from, "/parking/listParkingLots");
        // parking/listParkingLots.json: one lot, without temporary fees
        waitToShow(screen, "North Gate Car Park");
    }

    @Test
    public void cardRechargeRouteGoesOnToTheRechargeOfTheOnlyCard() throws Exception {
        int from = server.getReceived().size();
        CardRechargeRouterActivity screen = route("zl://parking/card-recharge?parkingLotId=3&communityId=2&plateNumber=B12345",
                CardRechargeRouterActivity.class);
        assertEquals("3", sent(from, "/parking/getParkingCards").fields.get("parkingLotId"));
        sent(from, "/parking/listParkingLots");
        StandInData.waitFor(screen::isFinishing);
        // parking/getParkingCards.json: one card, in force
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void monthCardRechargeStatusRouteShowsTheSuccess() throws Exception {
        int from = server.getReceived().size();
        CardRechargeResultActivity screen = route("zl://parking/monthCardRechargeStatus?orderId=88", CardRechargeResultActivity.class);
        assertEquals("88", sent(from, "/parking/getRechargeOrderResult").fields.get("orderId"));
        StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);
        Fragment result = screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
        assertTrue(String.valueOf(result), result instanceof CardRechargeSuccessFragment);
        waitToShow(screen, "B12345");
    }

    @Test
    public void aFailedRechargeShowsTheFailureAndItsReason() throws Exception {
        File failed = new File(StandInData.dir(), "parking/getRechargeOrderResult.envelope.json");
        Files.write(failed.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":"
                + "{\"status\":3,\"plateNumber\":\"B12345\",\"errorDescription\":\"card locked\"}}").getBytes("UTF-8"));
        try {
            CardRechargeResultActivity screen = route("zl://parking/monthCardRechargeStatus?orderId=89", CardRechargeResultActivity.class);
            StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);
            Fragment result = screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
            assertTrue(String.valueOf(result), result instanceof CardRechargeFailFragment);
            waitToShow(screen, "card locked");
        } finally {
            failed.delete();
        }
    }

    @Test
    public void tempFeeStatusRouteShowsTheOrdersResult() throws Exception {
        int from = server.getReceived().size();
        TempCardRechargeResultActivity screen = route("zl://parking/tempFeeStatus?orderId=88", TempCardRechargeResultActivity.class);
        assertEquals("88", sent(from, "/parking/getRechargeOrderResult").fields.get("orderId"));
        TextView content = screen.findViewById(R.id.tv_content);
        StandInData.waitFor(() -> content.getText().length() > 0);
        // parking/getRechargeOrderResult.json: the order was recharged
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("缴费成功")
                && content.getText().toString().contains("B12345"));
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
    }

    // ---- the user's cards, orders and vehicles

    @Test
    public void myChargeCardsListsTheOwnersCards() throws Exception {
        Activity host = host();
        MyChargeCardActivity.actionActivity(host);
        int from = server.getReceived().size();
        MyChargeCardActivity screen = open(host, MyChargeCardActivity.class);
        sent(from, "/parking/listOwnerCards");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void userCenterShowsTheUserAndTheCardEntry() throws Exception {
        com.taltevo.rest.user.UserInfo user = new com.taltevo.rest.user.UserInfo();
        user.setNickName("Lin");
        com.taltevo.android.cache.UserCacheSupport.update(host(), user);
        Activity host = host();
        ParkUserCenterActivity.actionActivity(host, lot(), true);
        ParkUserCenterActivity screen = open(host, ParkUserCenterActivity.class);
        assertEquals("Lin", ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_my_charge_card).getVisibility());
        screen.findViewById(R.id.ll_vehicle_management).performClick();
        assertEquals(VehicleManagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderRecordListsTheRechargeOrders() throws Exception {
        // the user's current community (the screen falls back to it for the owner)
        com.taltevo.android.modual.address.standard.CommunityModel community = new com.taltevo.android.modual.address.standard.CommunityModel();
        community.setId(2L);
        com.taltevo.android.modual.address.standard.CommunityHelper.setCurrent(community, false);
        Activity host = host();
        ParkOrderRecordActivity.actionActivity(host, null, 2L);
        int from = server.getReceived().size();
        ParkOrderRecordActivity screen = open(host, ParkOrderRecordActivity.class);
        sent(from, "/parking/listParkingRechargeOrders");
        waitToShow(screen, "B12345");
    }

    @Test
    public void vehicleManagerListsTheVerifiedVehicles() throws Exception {
        Activity host = host();
        VehicleManagerActivity.actionActivity(host, 3L, 2L);
        int from = server.getReceived().size();
        VehicleManagerActivity screen = open(host, VehicleManagerActivity.class);
        assertEquals("3", sent(from, "/parking/listParkingCarVerifications").fields.get("parkingLotId"));
        // the plate is shown split after its area code
        waitToShow(screen, "B1·2345");
        assertTrue(shown(screen).toString(), showsText(screen, "Volvo"));
    }

    @Test
    public void verifyInfoShowsTheVerification() {
        Activity host = host();
        VerifyInfoActivity.actionActivity(host, "{\"plateNumber\":\"B12345\",\"plateOwnerName\":\"Lin\",\"carBrand\":\"Volvo\"}");
        VerifyInfoActivity screen = open(host, VerifyInfoActivity.class);
        String content = ((TextView) screen.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.contains("B12345") && content.contains("Lin"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void userNoticeShowsItsTitleAndSummary() {
        Activity host = host();
        UserNoticeActivity.actionActivity(host, "Park only in marked bays.", "0755-1234", "Parking rules");
        UserNoticeActivity screen = open(host, UserNoticeActivity.class);
        assertEquals("Parking rules", screen.getTitle().toString());
        // the X5 view shows the summary in its system web view
        View web = ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.web_view)).getView();
        String page = shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<body>Park only in marked bays."));
    }

    @Test
    public void rechargeOrderDetailShowsTheOrder() {
        Activity host = host();
        RechargeOrderDetailActivity.actionActivity(host,
                "{\"status\":2,\"plateNumber\":\"B12345\",\"price\":300,\"parkingLotName\":\"North Gate Car Park\",\"orderNo\":\"NO-88\"}");
        RechargeOrderDetailActivity screen = open(host, RechargeOrderDetailActivity.class);
        assertTrue(shown(screen).toString(), showsText(screen, "B12345"));
    }

    // ---- recharging

    @Test
    public void cardRechargeListsTheRates() throws Exception {
        Activity host = host();
        CardRechargeActivity.actionActivity(host, card(), (byte) 0, lot());
        int from = server.getReceived().size();
        CardRechargeActivity screen = open(host, CardRechargeActivity.class);
        StandInServer.Received sent = sent(from, "/parking/listParkingRechargeRates");
        assertEquals("B12345", sent.fields.get("plateNumber"));
        waitToShow(screen, "12 months");
    }

    @Test
    public void cardRenewalListsTheRatesOfTheExpiredCard() throws Exception {
        Activity host = host();
        ParkingCardDTO expired = card();
        expired.setCardStatus((byte) 3);
        CardRenewalActivity.actionActivity(host, expired, (byte) 0, lot());
        int from = server.getReceived().size();
        CardRenewalActivity screen = open(host, CardRenewalActivity.class);
        assertEquals("B12345", sent(from, "/parking/listParkingRechargeRates").fields.get("plateNumber"));
        assertEquals("月卡续费", screen.getTitle().toString());
    }

    @Test
    public void tempCardRechargeOrdersTheShownFee() throws Exception {
        ParkingTempFeeDTO fee = new ParkingTempFeeDTO();
        fee.setPrice(new BigDecimal("12.50"));
        Activity host = host();
        TempCardRechargeActivity.actionActivity(host, fee, lot(), "B12345");
        TempCardRechargeActivity screen = open(host, TempCardRechargeActivity.class);
        assertTrue(shown(screen).toString(), showsText(screen, "B12345"));
        int from = server.getReceived().size();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("B12345", sent(from, "/parking/createParkingTempGeneralOrder").fields.get("plateNumber"));
    }

    @Test
    public void applyChargeOrdersTheApprovedCard() throws Exception {
        PaymentConfirmParameter parameter = new PaymentConfirmParameter();
        parameter.setParkinglotId(3L);
        parameter.setOwnerId(2L);
        parameter.setPlateNumber("B12345");
        parameter.setRequestId(61L);
        parameter.setCardRequestMonthCount(3);
        Activity host = host();
        ParkApplyChargeActivity.actionActivityForResult(host, 4, parameter);
        ParkApplyChargeActivity screen = open(host, ParkApplyChargeActivity.class);
        assertTrue(shown(screen).toString(), showsText(screen, "3"));
        int from = server.getReceived().size();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("B12345", sent(from, "/parking/createParkingRechargeGeneralOrder").fields.get("plateNumber"));
    }

    @Test
    public void pollCardAsksForTheMonthCardLots() throws Exception {
        Activity host = host();
        ParkPollCardActivity.actionActivityForResult(host, "B12345", 1);
        int from = server.getReceived().size();
        ParkPollCardActivity screen = open(host, ParkPollCardActivity.class);
        sent(from, "/parking/listMonthCardParkingLots");
        waitToShow(screen, "South Gate Car Park");
    }

    @Test
    public void addChargeCardLooksUpThePlatesCards() {
        Activity host = host();
        AddChargeCardActivity.actionActivity(host);
        AddChargeCardActivity screen = open(host, AddChargeCardActivity.class);
        ((EditText) screen.findViewById(R.id.edit_input)).setText("B12345");
        screen.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParkPollCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B12345", next.getStringExtra("plate_number"));
    }

    // ---- vehicles and the car search

    @Test
    public void aNewPlateGoesOnToTheLicenceUploadAndIsSentWithTheLicence() throws Exception {
        File noCars = new File(StandInData.dir(), "parking/listParkingCarVerifications.envelope.json");
        Files.write(noCars.toPath(), "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"requests\":[]}}"
                .getBytes("UTF-8"));
        File uploaded = new File(StandInData.dir(), "upload/image.json");
        uploaded.getParentFile().mkdirs();
        Files.write(uploaded.toPath(), "{\"uri\":\"cs://1/image/licence\",\"url\":\"http://127.0.0.1/licence.jpg\"}".getBytes("UTF-8"));
        try {
            Activity host = host();
            VehicleManagerActivity.actionActivity(host, 3L, 2L);
            int from = server.getReceived().size();
            VehicleManagerActivity screen = open(host, VehicleManagerActivity.class);
            sent(from, "/parking/listParkingCarVerifications");
            // no car yet: the banner's one card adds a car
            androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewpager);
            StandInData.waitFor(() -> pager.getAdapter() != null);
            layOut(screen);
            pager.getChildAt(0).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(AddVehicleActivity.class.getName(), add.intent.getComponent().getClassName());

            // the keyboard starts with the plate saved last time; confirm hands it back
            com.taltevo.android.vendor.modual.park.util.ParkUtil.savePlateNumber(screen, "B543210");
            AddVehicleActivity adding = Robolectric.buildActivity(AddVehicleActivity.class, add.intent).setup().get();
            StandInData.waitFor(() -> adding.findViewById(R.id.btn_confirm).isEnabled());
            adding.findViewById(R.id.btn_confirm).performClick();
            assertTrue(adding.isFinishing());
            shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(adding).getResultIntent());

            UploadVehicleActivity licence = open(screen, UploadVehicleActivity.class);
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            pickFromAlbum(licence, R.id.front_container, "front");
            pickFromAlbum(licence, R.id.back_container, "back");
            from = server.getReceived().size();
            licence.findViewById(R.id.btn_next_step).performClick();
            StandInServer.Received sent = sent(from, "/parking/requestCarVerification");
            assertEquals("B543210", sent.fields.get("plateNumber"));
            assertEquals("3", sent.fields.get("parkingLotId"));
        } finally {
            noCars.delete();
            uploaded.delete();
            uploaded.getParentFile().delete();
        }
    }

    static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Picks a licence side from the album: the side's dialog, its album item, the picker's result. */
    static void pickFromAlbum(Activity screen, int side, String content) throws Exception {
        screen.findViewById(side).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<TextView> items = new ArrayList<>();
        textViews(dialog.getWindow().getDecorView(), screen.getString(R.string.picture_album), items);
        items.get(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File picked = new File(pick.intent.getStringExtra("output_path"));
        Files.write(picked.toPath(), content.getBytes("UTF-8"));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
    }

    static void textViews(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textViews(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    @Test
    public void addVehicleShowsThePlateKeyboard() {
        Activity host = host();
        AddVehicleActivity.actionActivity(host, "[]");
        AddVehicleActivity screen = open(host, AddVehicleActivity.class);
        assertNotNull(screen.findViewById(R.id.keyboard_number_view));
        // confirm waits for a whole plate
        assertTrue(!screen.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void uploadVehicleOffersAlbumOrCameraForTheLicence() {
        Activity host = host();
        UploadVehicleActivity.actionActivity(host, "{\"parkingLotId\":3,\"plateNumber\":\"B12345\",\"plateOwnerName\":\"Lin\"}");
        UploadVehicleActivity screen = open(host, UploadVehicleActivity.class);
        // the front of the licence comes from the album or the camera
        screen.findViewById(R.id.front_container).performClick();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchCarShowsWhereTheCarIsParked() {
        Activity host = host();
        SearchCarActivity.actionActivity(host, "{\"parkingName\":\"North Gate Car Park\",\"spaceNo\":\"A-17\",\"plateNumber\":\"B12345\"}");
        SearchCarActivity screen = open(host, SearchCarActivity.class);
        assertEquals("A-17", ((TextView) screen.findViewById(R.id.tv_parking_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.floor_container).getVisibility());
    }

    @Test
    public void imageViewShowsTheImage() {
        Activity host = host();
        ImageViewActivity.actionActivity(host, "http://127.0.0.1/car.jpg");
        ImageViewActivity screen = open(host, ImageViewActivity.class);
        assertNotNull(screen.findViewById(R.id.image_view));
    }

    // ---- applying for a card

    @Test
    public void brandListShowsTheCarSeries() throws Exception {
        Activity host = host();
        BrandActivity.actionActivity(host);
        int from = server.getReceived().size();
        BrandActivity screen = open(host, BrandActivity.class);
        sent(from, "/parking/listParkingCarSeries");
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void familySelectListsTheFamiliesAndChecksTheGivenOne() {
        Activity host = host();
        FamilySelectActivity.actionActivity(host, "{\"response\":{\"dtos\":[{\"name\":\"Room 101\"},{\"name\":\"Room 202\"}]}}", 1, 2);
        FamilySelectActivity screen = open(host, FamilySelectActivity.class);
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, list.getCheckedItemPosition());
    }

    @Test
    public void applyCardChooseListsTheCardTypes() throws Exception {
        Activity host = host();
        ApplyCardChooseActivity.actionActivity(host, lot());
        int from = server.getReceived().size();
        ApplyCardChooseActivity screen = open(host, ApplyCardChooseActivity.class);
        sent(from, "/parking/listParkingCardRequestTypes");
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void applyCardAsksForTheLotsCardConfig() throws Exception {
        Activity host = host();
        ApplyCardActivity.actionActivity(host, lot(), "B12345", "Monthly", "1", null);
        int from = server.getReceived().size();
        open(host, ApplyCardActivity.class);
        assertEquals("3", sent(from, "/parking/getParkingRequestCardConfig").fields.get("parkingLotId"));
    }

    @Test
    public void agreementOpensTheLicenceUploadWhenTheLotNeedsLicences() {
        ParkingLotDTO lot = lot();
        List<String> licences = new ArrayList<>();
        licences.add("Driving licence");
        lot.setData(licences);
        Bundle extras = new Bundle();
        extras.putString("json", GsonHelper.toJson(lot));
        extras.putString("plateNumber", "B12345");
        Activity host = host();
        AgreementActivity.actionActivity(host, extras);
        AgreementActivity screen = open(host, AgreementActivity.class);
        screen.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UploadLicenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, next.getIntExtra("progress_visible", -1));
    }

    @Test
    public void uploadLicenseAsksForTheCurrentLicence() {
        Bundle extras = new Bundle();
        ArrayList<String> licences = new ArrayList<>();
        licences.add("Driving licence");
        licences.add("ID card");
        extras.putStringArrayList("licenses", licences);
        extras.putInt("index", 2);
        extras.putInt("progress_visible", View.VISIBLE);
        Activity host = host();
        UploadLicenseActivity.actionActivity(host, extras, null);
        UploadLicenseActivity screen = open(host, UploadLicenseActivity.class);
        assertEquals("ID card", screen.getTitle().toString());
        assertEquals("请上传ID card照片（2/2）", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void applyProgressListsTheRequests() throws Exception {
        Activity host = host();
        ApplyProgressActivity.actionActivity(host, lot());
        int from = server.getReceived().size();
        ApplyProgressActivity screen = open(host, ApplyProgressActivity.class);
        assertEquals("3", sent(from, "/parking/listParkingCardRequests").fields.get("parkingLotId"));
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void rejectSendsTheReason() throws Exception {
        Activity host = host();
        ParkingApplyRejectActivity.actionActivity(host, 61L, 41L, 71L, "Refuse");
        ParkingApplyRejectActivity screen = open(host, ParkingApplyRejectActivity.class);
        assertEquals("Refuse", screen.getTitle().toString());
        ((EditText) screen.findViewById(R.id.edit_input)).setText("No space left");
        int from = server.getReceived().size();
        screen.findViewById(R.id.btn_submit).performClick();
        StandInServer.Received sent = sent(from, "/parking/refuseCardRequest");
        assertEquals("61", sent.fields.get("requestId"));
        assertEquals("No space left", sent.fields.get("content"));
    }

    @Test
    public void uploadSuccessShowsThePlateAndCloses() {
        Bundle extras = new Bundle();
        extras.putString("plateNumber", "B12345");
        Activity host = host();
        UploadSuccessActivity.actionActivity(host, extras, View.GONE, 71L);
        UploadSuccessActivity screen = open(host, UploadSuccessActivity.class);
        assertTrue(shown(screen).toString(), showsText(screen, "B12345"));
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void applyResultShowsTheQueuePosition() {
        Activity host = host();
        ParkApplyResultActivity.actionActivity(host, "4", 71L);
        ParkApplyResultActivity screen = open(host, ParkApplyResultActivity.class);
        assertEquals("申请已提交，当前排队第4位。", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void applyCompleteOpensTheFlowCase() {
        Activity host = host();
        ApplyCompleteActivity.actionActivity(host, 71L);
        ApplyCompleteActivity screen = open(host, ApplyCompleteActivity.class);
        screen.findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FlowCaseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, next.getLongExtra("flowCaseId", 0));
    }

    // ---- rules and error paths

    static String latestToast() throws Exception {
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Serves path's reply from the given envelope while body runs. */
    static void withReply(String path, String envelope, ThrowingRunnable body) throws Exception {
        File file = new File(StandInData.dir(), path + ".envelope.json");
        Files.write(file.toPath(), envelope.getBytes("UTF-8"));
        try {
            body.run();
        } finally {
            file.delete();
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void aRefusalNeedsAReason() throws Exception {
        Activity host = host();
        ParkingApplyRejectActivity.actionActivity(host, 61L, 41L, 71L, null);
        ParkingApplyRejectActivity screen = open(host, ParkingApplyRejectActivity.class);
        int from = server.getReceived().size();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写拒绝原因", latestToast());
        assertEquals(from, server.getReceived().size());
    }

    @Test
    public void aPlateWithSignsIsRefused() throws Exception {
        Activity host = host();
        AddChargeCardActivity.actionActivity(host);
        AddChargeCardActivity screen = open(host, AddChargeCardActivity.class);
        ((EditText) screen.findViewById(R.id.edit_input)).setText("B-123");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.park_plate_number_input_abnormal_tip), latestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anExpiredCardIsNotRechargedButExplained() throws Exception {
        withReply("parking/getParkingCards", "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":"
                + "[{\"parkingLotId\":3,\"plateNumber\":\"B12345\",\"cardStatus\":2}]}", () -> {
            CardRechargeRouterActivity screen = route("zl://parking/card-recharge?parkingLotId=3&communityId=2&plateNumber=B12345",
                    CardRechargeRouterActivity.class);
            StandInData.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            TextView message = dialog.findViewById(android.R.id.message);
            assertEquals("该车月卡已过期，请联系管理处", message.getText().toString());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        });
    }

    @Test
    public void noParkingLotShowsTheEmptyTip() throws Exception {
        withReply("parking/listParkingLots", "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":[]}", () -> {
            ParkMainActivity screen = route("zl://parking/index", ParkMainActivity.class);
            waitToShow(screen, screen.getString(R.string.not_parking_lot_tip));
        });
    }

    @Test
    public void aRefusedRefusalToastsTheReasonAndStays() throws Exception {
        withReply("parking/refuseCardRequest", "{\"version\":\"1\",\"errorCode\":10012,\"errorDescription\":\"request already handled\"}", () -> {
            Activity host = host();
            ParkingApplyRejectActivity.actionActivity(host, 61L, 41L, 71L, null);
            ParkingApplyRejectActivity screen = open(host, ParkingApplyRejectActivity.class);
            ((EditText) screen.findViewById(R.id.edit_input)).setText("No space left");
            screen.findViewById(R.id.btn_submit).performClick();
            assertEquals("request already handled", latestToast());
            assertTrue(!screen.isFinishing());
            assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        });
    }

    @Test
    public void aCancelledRePickKeepsTheLicenceSideAlreadyPicked() throws Exception {
        File uploaded = new File(StandInData.dir(), "upload/image.json");
        uploaded.getParentFile().mkdirs();
        Files.write(uploaded.toPath(), "{\"uri\":\"cs://1/image/licence\",\"url\":\"http://127.0.0.1/licence.jpg\"}".getBytes("UTF-8"));
        try {
            Activity host = host();
            UploadVehicleActivity.actionActivity(host, "{\"parkingLotId\":3,\"plateNumber\":\"B12345\",\"plateOwnerName\":\"Lin\"}");
            UploadVehicleActivity licence = open(host, UploadVehicleActivity.class);
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            pickFromAlbum(licence, R.id.front_container, "front");
            pickFromAlbum(licence, R.id.back_container, "back");
            // the front is opened again, and the album left without a picture
            StandInData.waitPastClickGap();
            licence.findViewById(R.id.front_container).performClick();
            List<TextView> items = new ArrayList<>();
            textViews(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), licence.getString(R.string.picture_album), items);
            items.get(0).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(licence).getNextStartedActivityForResult();
            shadowOf(licence).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            int from = server.getReceived().size();
            licence.findViewById(R.id.btn_next_step).performClick();
            // both sides are still the pictures picked first, so both upload and the verification is sent
            assertEquals("B12345", sent(from, "/parking/requestCarVerification").fields.get("plateNumber"));
        } finally {
            uploaded.delete();
            uploaded.getParentFile().delete();
        }
    }

    @Test
    public void aFailedCardConfigShowsTheErrorInsteadOfLoadingOn() throws Exception {
        withReply("parking/getParkingRequestCardConfig", "{\"version\":\"1\",\"errorCode\":10012,\"errorDescription\":\"lot config unavailable\"}", () -> {
            Activity host = host();
            ApplyCardActivity.actionActivity(host, lot(), "B12345", "Monthly", "1", null);
            ApplyCardActivity screen = open(host, ApplyCardActivity.class);
            waitToShow(screen, "lot config unavailable");
            assertTrue(shown(screen).toString(), showsText(screen, screen.getString(R.string.retry)));
        });
    }

    @Test
    public void theBrandPickedInTheListShowsOnTheApplication() throws Exception {
        Activity host = host();
        ApplyCardActivity.actionActivity(host, lot(), "B12345", "Monthly", "1", null);
        ApplyCardActivity apply = open(host, ApplyCardActivity.class);
        apply.findViewById(R.id.brand_container).performClick();
        BrandActivity brands = open(apply, BrandActivity.class);
        ListView list = brands.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        // parking/listParkingCarSeries.json: Volvo XC60 and S90
        list.performItemClick(null, 0, 0);
        assertTrue(brands.isFinishing());
        TextView brand = apply.findViewById(R.id.tv_brand);
        StandInData.waitFor(() -> brand.getText().length() > 0);
        assertEquals("Volvo XC60", brand.getText().toString());
    }
}
