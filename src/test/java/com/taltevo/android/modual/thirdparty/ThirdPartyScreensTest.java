package com.taltevo.android.modual.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens of the third-party module: opening another app from a route, or offering its download. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyScreensTest extends ScreensTestBase {

    static final String ROUTE = "zl://third-party/openApp?appUrl=weixin%3A%2F%2Fscan&packageName=com.tencent.mm"
            + "&androidLink=http%3A%2F%2F127.0.0.1%2Fwx.apk";

    @Test
    public void openAppRouteOffersTheDownloadWhenTheAppIsMissingAndTheOfferOpensTheLink() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, ROUTE);
        ThirdPartyOpenAppActivity opener = Robolectric.buildActivity(ThirdPartyOpenAppActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(opener.isFinishing());
        Intent offer = shadowOf(opener).getNextStartedActivity();
        assertEquals(ThirdPartyAppDownloadFragment.class.getName(), offer.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));

        FragmentLaunch download = Robolectric.buildActivity(FragmentLaunch.class, offer).setup().get();
        assertTrue(Screens.texts(download.getWindow().getDecorView()).contains("尚未安装该应用"));
        Screens.click(download.findViewById(R.id.btn_navigator));
        Intent link = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/wx.apk", link.getDataString());
    }

    @Test
    public void openAppRouteWithoutAnAppUrlSaysTheAppCannotBeOpened() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://third-party/openApp");
        ThirdPartyOpenAppActivity opener = Robolectric.buildActivity(ThirdPartyOpenAppActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(Screens.texts(alert.getWindow().getDecorView()).contains(opener.getString(R.string.thirdparty_openapp_cannot_open_title)));
    }

    @Test
    public void openAppRouteOpensTheAppsUrlWhenTheAppIsInstalled() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getPackageManager()).installPackage(wechat);
        Router.open(host, ROUTE);
        ThirdPartyOpenAppActivity opener = Robolectric.buildActivity(ThirdPartyOpenAppActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(opener.isFinishing());
        Intent app = shadowOf(opener).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("weixin://scan", app.getDataString());
    }
}
