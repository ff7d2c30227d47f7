package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeGalleryFragment;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeGalleryItemFragment;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeListDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeListFragment;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRKeysActivity;
import com.taltevo.android.vendor.module.aclink.main.qrcode.UnionQRCodeBottomSheetDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;

/**
 * The QR-code door keys (aclink/main/qrcode): the home screen's QR tab with the keys of
 * /aclink/listDoorAccessQRKeyNew, the key's detail and the doors of a union key.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScreensTest extends ScreensTestBase {

    static final String QR_KEYS = "aclink/listDoorAccessQRKeyNew";

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    static String keys(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i > 0 ? "," : "").append("{\"id\":").append(700 + i).append(",\"doorName\":\"Door ").append(i)
                    .append("\",\"doorDisplayName\":\"Door ").append(i).append("\",\"qrCodeKey\":\"key").append(i).append("\",\"doorType\":0}");
        }
        return "{\"keys\":[" + list + "]}";
    }

    /** The QR tab of the home screen (the route with QR support), once its key list has arrived. */
    static Fragment qrContent(Class<? extends Fragment> expected) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&displayName=Door");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_qr));
        assertTrue(tab instanceof QRCodeFragment);
        StandInData.waitFor(() -> expected.isInstance(tab.getChildFragmentManager().findFragmentById(R.id.content)));
        return tab.getChildFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void aFewKeysShowAsAGallery() throws Exception {
        Replies.give(QR_KEYS, keys(2));
        Fragment content = qrContent(QRCodeGalleryFragment.class);
        assertTrue(content instanceof QRCodeGalleryFragment);
        StandInData.waitFor(() -> content.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QRCodeGalleryItemFragment));
        assertTrue(content.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QRCodeGalleryItemFragment));
        assertTrue(server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listDoorAccessQRKeyNew")));
    }

    @Test
    public void manyKeysShowAsAList() throws Exception {
        Replies.give(QR_KEYS, keys(5));
        Fragment content = qrContent(QRCodeListFragment.class);
        RecyclerView list = content.requireView().findViewById(R.id.qr_recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 5);
        assertEquals(5, Rows.of(list));
    }

    @Test
    public void keyDetailTakesTheDoorsNameAsTitle() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeListDetailActivity.actionActivity(host, "{\"id\":700,\"doorName\":\"Door 0\",\"doorDisplayName\":\"Door 0\",\"qrCodeKey\":\"key0\",\"doorType\":0}");
        QRCodeListDetailActivity screen = Robolectric.buildActivity(QRCodeListDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> "Door 0".contentEquals(screen.getTitle()));
        assertEquals("Door 0", screen.getTitle().toString());
    }

    @Test
    public void moreKeysListTheDoorsOfAUnionKey() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRKeysActivity.actionActivity(host, "[{\"id\":1,\"doorName\":\"Gate A\"},{\"id\":2,\"doorName\":\"Gate B\"}]");
        QRKeysActivity screen = Robolectric.buildActivity(QRKeysActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void noKeysShowTheEmptyHint() throws Exception {
        Replies.give(QR_KEYS, "{\"keys\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&displayName=Door");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        String empty = home.getString(R.string.aclink_qr_empty_hint);
        StandInData.waitFor(() -> Shown.text(home.getWindow().getDecorView(), empty));
        assertTrue(Shown.text(home.getWindow().getDecorView(), empty));
    }

    @Test
    public void aUnionKeysNameOpensTheSheetOfItsDoors() throws Exception {
        Replies.give(QR_KEYS, "{\"keys\":[{\"id\":710,\"doorName\":\"Park gates\",\"qrCodeKey\":\"key10\",\"doorType\":1,"
                + "\"supportAuths\":\"[{\\\"id\\\":1,\\\"doorName\\\":\\\"Gate A\\\"}]\"}]}");
        Fragment gallery = qrContent(QRCodeGalleryFragment.class);
        StandInData.waitFor(() -> gallery.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QRCodeGalleryItemFragment && f.getView() != null));
        Fragment item = gallery.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof QRCodeGalleryItemFragment).findFirst().get();
        TextView name = item.requireView().findViewById(R.id.tv_ac_name);
        StandInData.waitFor(() -> "Park gates".contentEquals(name.getText()));
        assertEquals("Park gates", name.getText().toString());

        name.performClick();
        StandInData.waitFor(() -> item.getChildFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(item.getChildFragmentManager().findFragmentByTag("dialog") instanceof UnionQRCodeBottomSheetDialogFragment);
    }

    static float brightness(Activity screen) {
        return screen.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void leavingTheQrTabHandsTheBrightnessBackAndComingBackRaisesIt() throws Exception {
        Replies.give(QR_KEYS, keys(2));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&isSupportCode=1&displayName=Door");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Fragment qr = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_qr));
        StandInData.waitFor(() -> qr.getChildFragmentManager().findFragmentById(R.id.content) instanceof QRCodeGalleryFragment);
        // the gallery shows at full brightness
        assertEquals(1f, brightness(home), 0.001f);

        TabHost tabs = home.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag(home.getString(R.string.aclink_title_password));
        StandInData.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_password)) instanceof PasswordFragment
                && qr.getView() == null);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(home), 0.001f);

        tabs.setCurrentTabByTag(home.getString(R.string.aclink_title_qr));
        StandInData.waitFor(() -> brightness(home) == 1f);
        assertEquals(1f, brightness(home), 0.001f);
    }

    static String qrText(MySmartCardKeyDetailActivity screen) {
        Pair<Boolean, String> shown = screen.getMQRCodeViewModel().getQrKey().getValue();
        return shown == null ? null : shown.getSecond();
    }

    @Test
    public void aFlapDoorKeyWithoutImageTimeoutIsValidForOneMinute() throws Exception {
        // a ZUOLIN_V2 Wi-Fi door (flap door) whose QR info has no qrImageTimeout
        Replies.give("aclink/getUserKeyInfo", "{\"isSupportQR\":1,\"isSupportBt\":1,\"qrInfo\":{\"id\":601,\"doorName\":\"Main Gate\","
                + "\"qrCodeKey\":\"cXJrZXk=\",\"qrDriver\":\"zuolin_v2\",\"doorType\":4}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MySmartCardKeyDetailActivity.Companion.actionActivity(host, "{\"id\":601,\"doorName\":\"Main Gate\",\"authType\":0,\"doorId\":14}", 0, null);
        MySmartCardKeyDetailActivity screen = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> qrText(screen) != null && !qrText(screen).isEmpty());

        // the code: a 6-byte head, the key ("qrkey"), then start and end second XORed with "thisjustfortime!"
        byte[] code = Base64.decode(qrText(screen), Base64.NO_WRAP);
        byte[] mask = "thisjustfortime!".getBytes();
        int at = 6 + 5;
        long[] times = new long[2];
        for (int t = 0; t < 2; t++) {
            for (int i = 0; i < 4; i++) {
                times[t] = (times[t] << 8) | ((code[at + 4 * t + i] ^ mask[4 * t + i]) & 0xff);
            }
        }
        assertEquals(60, times[1] - times[0]);
    }
}
