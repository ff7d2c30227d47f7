package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.features.UtilsFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app browser: its screens load the page they are given, and a page's JS call reaches the native feature. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreensTest extends ScreensTestBase {

    private static WebViewActivity openWebView(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlHandler.redirect(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The title the screen's navigation bar shows. */
    static String shownTitle(com.taltevo.android.base.BaseFragmentActivity screen) {
        return ((android.widget.TextView) screen.getSupportActionBar().getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }

    private static WebViewFragment page(WebViewActivity screen) {
        return (WebViewFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    @Test
    public void webViewScreenLoadsTheUrlUnderTheNameItCarries() {
        WebViewActivity screen = openWebView("http://127.0.0.1/notice.html?displayName=Notice");
        WebView webView = page(screen).getWebView();

        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1/notice.html"));
        assertEquals("Notice", shownTitle(screen));
    }

    @Test
    public void browserRouteOpensThePageInTheWebViewScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://browser/i?url=" + android.net.Uri.encode("http://127.0.0.1/park.html") + "&displayName=Park");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFragment fragment = page(screen);

        assertTrue(shadowOf(fragment.getWebView()).getLastLoadedUrl().startsWith("http://127.0.0.1/park.html"));
        assertEquals("Park", shownTitle(screen));
    }

    @Test
    public void engineScreenLoadsTheUrlOfItsContent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EngineActivity.actionActivity(host, "http://127.0.0.1/engine.html");
        Intent intent = shadowOf(host).getNextStartedActivity();
        EngineActivity screen = Robolectric.buildActivity(EngineActivity.class, intent).setup().get();
        MyWebView webView = findWebView(screen.getWindow().getDecorView());

        assertNotNull(webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1/engine.html"));
    }

    static MyWebView findWebView(android.view.View v) {
        if (v instanceof MyWebView) {
            return (MyWebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                MyWebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void aPagesSetTitleCallReachesTheNativeFeatureAndIsAnswered() throws Exception {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        MyWebView webView = page(screen).getWebView();
        // what the page's script calls: taltevoAndroidBridge.indirect(...)
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        bridge.indirect(true, "android.api.webview", "setTitle", "{\"cbId\":3,\"arg\":{\"title\":\"From page\"}}");
        StandInData.waitFor(() -> "From page".equals(shownTitle(screen)));

        assertEquals("From page", shownTitle(screen));
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("taltevo$callback.on('3'"));
    }

    @Test
    public void aPagesCallOfAnUnknownFeatureIsAnsweredAsFailed() throws Exception {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html?displayName=App");
        MyWebView webView = page(screen).getWebView();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        bridge.indirect(true, "android.api.nosuch", "setTitle", "{\"cbId\":4,\"arg\":{\"title\":\"x\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("App", shownTitle(screen));
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("taltevo$callback.on('4'") && answer.contains("\\\"status\\\":-1"));
    }

    @Test
    public void aPagesFailedStartPageIsAnsweredWithItsArgumentsEscapedForTheScript() throws Exception {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        MyWebView webView = page(screen).getWebView();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        bridge.indirect(true, "android.common", "startPageForResult",
                "{\"cbId\":6,\"arg\":{\"namespace\":\"no.such.page\",\"title\":\"Tom's page\"}}");
        StandInData.waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("taltevo$callback.on('6'"));

        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\\\"title\\\":\\\"Tom\\'s page\\\""));
    }

    @Test
    public void aPagesDirectCallGetsTheNativeValueBack() {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        Bridge bridge = (Bridge) shadowOf(page(screen).getWebView()).getJavascriptInterface(MyWebView.JS_NAMESPACE);

        assertEquals(com.taltevo.android.tools.StaticUtils.getVersionName(),
                bridge.getStringDirect(false, "android.api.basic", "getVersionName", 0, "[]"));
    }

    @Test
    public void aPagesToastCallShowsTheToast() throws Exception {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        Bridge bridge = (Bridge) shadowOf(page(screen).getWebView()).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        bridge.indirect(true, "android.common", "toast", "{\"cbId\":5,\"arg\":{\"msg\":\"Saved\"}}");
        StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPagesLoadFileReadsWhatItWroteOutButNoOtherFileOfTheApp() throws Exception {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        Bridge bridge = (Bridge) shadowOf(page(screen).getWebView()).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        String written = bridge.writeOut("notes/list.txt", "milk");
        java.io.File other = new java.io.File(screen.getCacheDir(), "session.txt");
        java.nio.file.Files.write(other.toPath(), "private".getBytes("UTF-8"));

        assertEquals("milk", bridge.loadFile(written));
        assertNull(bridge.loadFile("file://" + other.getAbsolutePath()));
    }

    @Test
    public void aPagesUtilsFeatureReadsAndRemovesItsPreference() {
        WebViewActivity screen = openWebView("http://127.0.0.1/app.html");
        Bridge bridge = (Bridge) shadowOf(page(screen).getWebView()).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        android.preference.PreferenceManager.getDefaultSharedPreferences(screen).edit().putString("web-city", "Hangzhou").commit();
        UtilsFeature utils = new UtilsFeature(bridge.getProxy());

        assertEquals("Hangzhou", utils.getPrefs("city"));
        utils.removePrefs("city");
        assertNull(utils.getPrefs("city"));
    }
}
