package com.taltevo.android.cache.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.rest.banner.BannerDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * A cache written through CacheProvider (into SQLite) reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheProviderTest {
    @Test
    public void bannersWrittenThroughTheProviderReadBack() {
        Robolectric.setupContentProvider(CacheProvider.class, CacheProvider.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();

        BannerDTO banner = new BannerDTO();
        banner.setPosterPath("poster/1.png");
        StandardBannerCache.update(context, "launchpad:1", Collections.singletonList(banner));

        List<BannerDTO> read = StandardBannerCache.get(context, "launchpad:1");
        assertEquals(1, read.size());
        assertEquals("poster/1.png", read.get(0).getPosterPath());
        assertEquals(0, StandardBannerCache.get(context, "other").size());
    }
}
