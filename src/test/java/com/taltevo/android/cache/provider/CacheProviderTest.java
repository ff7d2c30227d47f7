package com.taltevo.android.cache.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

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
        // Registers the provider under its authority, so resolver calls from the cache code reach
        // it.
        Robolectric.setupContentProvider(CacheProvider.class, CacheProvider.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();

        BannerDTO banner = new BannerDTO();
        banner.setPosterPath("poster/1.png");
        // Stored under the key "launchpad:1". Reads are per key.
        StandardBannerCache.update(context, "launchpad:1", Collections.singletonList(banner));

        List<BannerDTO> read = StandardBannerCache.get(context, "launchpad:1");
        assertEquals(1, read.size());
        assertEquals("poster/1.png", read.get(0).getPosterPath());
        // An unknown key reads back as an empty list, not null.
        assertEquals(0, StandardBannerCache.get(context, "other").size());
    }

    @Test
    public void aUriWithARowIdSelectsThatRowInQueryUpdateAndDelete() {
        Robolectric.setupContentProvider(CacheProvider.class, CacheProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri table = CacheProvider.CacheUri.CONVERSATION_MESSAGE;
        // Each insert returns a URI ending in the new row id, which parseId extracts.
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put("body", "text " + i);
            ids[i] = ContentUris.parseId(resolver.insert(table, values));
        }
        Uri second = ContentUris.withAppendedId(table, ids[1]);

        ContentValues reply = new ContentValues();
        reply.put("body", "the reply");
        // A row-id URI with a null selection changes only that row, so exactly 1 row is affected.
        assertEquals(1, resolver.update(second, reply, null, null));
        assertEquals(Collections.singletonList("the reply"), bodies(resolver, second));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(table, ids[0]), null, null));
        // After deleting the first row, ordered by _id, the rows are the updated second and the
        // untouched third.
        assertEquals(java.util.Arrays.asList("the reply", "text 2"), bodies(resolver, table));
    }

    private static List<String> bodies(ContentResolver resolver, Uri uri) {
        List<String> bodies = new java.util.ArrayList<>();
        // Sorting by _id gives insertion order. try-with-resources closes the cursor.
        try (Cursor cursor = resolver.query(uri, new String[]{"body"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                bodies.add(cursor.getString(0));
            }
        }
        return bodies;
    }
}
