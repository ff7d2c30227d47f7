package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.AppReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every route of RouterMapping, RouterMapping_base and RouterMapping_plugin_wifi (registered by
 * RouterInit) opens its mapped screen, which the manifest registers, or calls its invoker without
 * an error.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterMappingTest {

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    @SuppressWarnings("unchecked")
    private static List<Mapping> mappings() throws Exception {
        // A single resolve comes before the field is read so the router has its mappings
        // registered. The URI itself matches no route.
        Router.resolve(Robolectric.buildActivity(Activity.class).get(), Uri.parse("zl://none"));
        Field field = Router.class.getDeclaredField("mappings");
        field.setAccessible(true);
        // The list is copied so opening routes in the loop cannot change the list being iterated.
        return new ArrayList<>((List<Mapping>) field.get(null));
    }

    @Test
    public void everyRouteOpensItsScreenOrCallsItsInvoker() throws Exception {
        List<Mapping> all = mappings();
        // Keeps an empty or partly registered mapping list from letting the loop pass with no
        // routes checked.
        assertTrue(all.size() > 150);
        List<String> faults = new ArrayList<>();
        for (Mapping mapping : all) {
            // Formats that carry their own scheme are used as they stand. The rest get the zl
            // scheme.
            String url = mapping.getFormat().contains("://") ? mapping.getFormat() : "zl://" + mapping.getFormat();
            if (mapping.getFormat().equals("share/default")) {
                // the share invoker needs its action as a number
                url += "?requestCode=4&title=News&shareContent=Hello";
            }
            // Each route gets a fresh host, so the started intent read below cannot be left over
            // from the previous route.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // A one-element array, because the anonymous callback can only assign through an
            // effectively final reference.
            final Throwable[] error = new Throwable[1];
            boolean opened = Router.open(host, url, new RouterCallback() {
                @Override
                public void notFound(Context context, Uri uri) {
                }

                @Override
                public void error(Context context, Uri uri, Throwable e) {
                    error[0] = e;
                }

                @Override
                public void beforeOpen(Context context, Uri uri) {
                }

                @Override
                public void afterOpen(Context context, Uri uri) {
                }
            });
            Intent started = shadowOf(host).getNextStartedActivity();
            if (error[0] != null || !opened) {
                faults.add(mapping.getFormat() + ": " + (error[0] == null ? "not opened" : error[0]));
            } else if (mapping.getActivity() != null && Activity.class.isAssignableFrom(mapping.getActivity())) {
                if (started == null || !mapping.getActivity().getName().equals(started.getComponent().getClassName())) {
                    faults.add(mapping.getFormat() + ": started " + started);
                }
            }
            // Any started component, including one from an invoker, must resolve through the
            // package manager, so it must be declared in the manifest.
            if (started != null && started.getComponent() != null
                    && host.getPackageManager().resolveActivity(started, 0) == null) {
                faults.add(mapping.getFormat() + ": " + started.getComponent().getClassName() + " is not in the manifest");
            }
        }
        // Faults are collected, not asserted one by one, so one run lists every failing route in
        // the failure message.
        assertEquals(faults.toString(), 0, faults.size());
    }

    @Test
    public void anUnknownRouteReachesTheRoutersErrorScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An unknown route returns false but still starts the router's error activity.
        assertEquals(false, Router.open(host, "zl://no-such/route"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RouterErrorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aRouteHandsOnItsQueryAsTypedExtras() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // hot-line/evaluation declares id, endTime and status as longs
        assertTrue(Router.open(host, "zl://hot-line/evaluation?id=7&endTime=1700000000000&status=2"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.taltevo.android.modual.hotlines.UpdateEvaluationActivity", started.getComponent().getClassName());
        // getLongExtra returns the default for an extra stored under another type, so these pass
        // only if the query values were converted to longs.
        assertEquals(7L, started.getLongExtra("id", 0));
        assertEquals(1700000000000L, started.getLongExtra("endTime", 0));
        assertEquals(2L, started.getLongExtra("status", 0));
    }
}
