package com.taltevo.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.Screens;

import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.launchad.LaunchAdDTO;
import com.taltevo.rest.launchad.LaunchAdType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The launch ads: poster and video screens (routes internal/ads/*) and the preload service. */
@RunWith(RobolectricTestRunner.class)
public class AdsScreensTest extends ScreensTestBase {

    /** Collects the AdsCompletedEvents the screens post. */
    public static class Completed {
        final List<AdsCompletedEvent> events = new ArrayList<>();

        @Subscribe
        public void on(AdsCompletedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void posterShowsItsCountdownAndSkipClosesWithOk() throws Exception {
        Intent intent = Screens.started(h -> Router.open(h, "zl://internal/ads/poster?url=/no/such.png&timeout=5&supportSkip=true&action=0"));
        assertEquals(PosterAdsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("timeout", 0));
        Activity poster = Screens.open(intent);
        TextView timer = poster.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        String shown = timer.getText().toString();
        assertTrue(shown, shown.equals(poster.getString(R.string.ads_jumpover_after_second, 5L))
                || shown.equals(poster.getString(R.string.ads_jumpover_after_second, 4L)));

        Completed completed = new Completed();
        EventBus.getDefault().register(completed);
        timer.performClick();
        assertTrue(poster.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(poster).getResultCode());
        assertEquals(1, completed.events.size());
    }

    @Test
    public void videoThatCannotPlayEndsCancelled() throws Exception {
        Intent intent = Screens.started(h -> Router.open(h, "zl://internal/ads/video?url=/no/such.mp4&timeout=5&supportSkip=false"));
        Activity video = Screens.open(intent);
        assertEquals(View.GONE, video.findViewById(R.id.tv_timer).getVisibility());
        VideoView view = video.findViewById(R.id.videoview);
        shadowOf(view).getOnErrorListener().onError(null, 1, 0);
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).getResultCode());
    }

    @Test
    public void preloadRouteStartsTheServiceWhichAsksForTheLaunchAd() throws Exception {
        Activity host = Screens.host();
        assertTrue(Router.open(host, "zl://internal/ads/preload"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertTrue(started.getAction(), started.getAction().endsWith(".service.adsPreload"));

        AdsPreloadService service = Robolectric.buildService(AdsPreloadService.class, started).create().get();
        int before = server.getReceived().size();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        StandInData.waitFor(() -> !worker.isAlive());
        boolean asked = false;
        for (int i = before; i < server.getReceived().size(); i++) {
            asked |= server.getReceived().get(i).path.equals("/launchad/getLaunchad");
        }
        assertTrue(server.getReceived().toString(), asked);
    }

    @Test
    public void preloadedPosterIsOfferedOnceADayAndItsRouteOpensThePosterWithTheLocalFile() throws Exception {
        Activity host = Screens.host();
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentUrl("http://127.0.0.1/ads/" + System.nanoTime() + ".zip?v=1");
        dto.setTimesPerDay(1);
        dto.setDisplayInterval(0);
        dto.setContentType(LaunchAdType.IMAGE.getCode());
        dto.setDurationTime(5L);
        dto.setSkipFlag(TrueOrFalseFlag.TRUE.getCode());
        Ads.saveAds(dto);
        File dir = new File(Ads.getTargetDir(host));
        dir.mkdirs();
        File poster = new File(dir, "poster.png");
        poster.createNewFile();

        AdsRepo repo = Ads.get(host);
        assertEquals(LaunchAdType.IMAGE, repo.type);
        assertNull("one display a day", Ads.get(host));

        assertTrue(Router.open(host, repo.route.url));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PosterAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(poster.getAbsolutePath(), next.getStringExtra("url"));
        assertEquals(5, next.getIntExtra("timeout", 0));
        assertTrue(next.getBooleanExtra("supportSkip", false));
    }

    @Test
    public void preloadedPosterWhoseUrlHasNoQueryIsOfferedOnceADay() throws Exception {
        Activity host = Screens.host();
        LaunchAdDTO dto = new LaunchAdDTO();
        dto.setContentUrl("http://127.0.0.1/ads/" + System.nanoTime() + ".zip");
        dto.setTimesPerDay(1);
        dto.setDisplayInterval(0);
        dto.setContentType(LaunchAdType.IMAGE.getCode());
        dto.setDurationTime(5L);
        Ads.saveAds(dto);
        File dir = new File(Ads.getTargetDir(host));
        dir.mkdirs();
        new File(dir, "poster.png").createNewFile();

        assertNotNull(Ads.get(host));
        assertNull("one display a day", Ads.get(host));
    }
}
