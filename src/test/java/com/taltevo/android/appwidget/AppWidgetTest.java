package com.taltevo.android.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;

import standin.StandInServer;

/** The home-screen widget's refresh: the service resets the widget, the broadcast asks for the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest extends ScreensTestBase {

    /**
     * Looked up afresh on each call, so every test reads the current widget state.
     */
    private static ShadowAppWidgetManager widgets() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf(AppWidgetManager.getInstance(app));
    }

    @Test
    public void refreshServicePutsTheGridLayoutOnTheWidget() throws Exception {
        // The widget starts on this layout. Finding grid_view afterwards shows what the service
        // put on it.
        int id = widgets().createWidget(AppWidgetProvider.class, R.layout.activity_poster_ads);
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Flags 0, start id 1.
        Robolectric.buildService(RefreshWidgetService.class, intent).create().startCommand(0, 1);
        assertTrue(widgets().getViewFor(id).findViewById(R.id.grid_view) != null);
    }

    @Test
    public void refreshBroadcastAsksForTheShortcutsAndShowsTheEmptyHintWhenThereAreNone() throws Exception {
        int id = widgets().createWidget(AppWidgetProvider.class, R.layout.layout_appwidget);
        // Counted before the broadcast, so the wait below accepts only requests made after it.
        int before = server.getReceived().size();
        new RefreshWidgetBroadcast().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Visibility alone could match while the empty view still shows the loading text.
        // Requiring a different text waits for the shortcut reply to be applied.
        StandInData.waitFor(() -> server.getReceived().size() > before
                && widgets().getViewFor(id).findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && !((TextView) widgets().getViewFor(id).findViewById(R.id.empty_view)).getText().toString()
                        .equals(RuntimeEnvironment.getApplication().getString(R.string.loading_view_text)));

        boolean asked = false;
        // Iterates a copy, because the server may still record requests during the loop.
        for (StandInServer.Received r : new ArrayList<>(server.getReceived())) {
            asked |= r.path.equals("/shortcut_n_3dtouch/getAvailableShortcutN3DTouches");
        }
        assertTrue(asked);
        View view = widgets().getViewFor(id);
        // With no shortcuts, the grid is hidden and the empty hint takes its place.
        assertEquals(View.GONE, view.findViewById(R.id.grid_view).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_view_text),
                ((TextView) view.findViewById(R.id.empty_view)).getText().toString());
    }
}
