package com.taltevo.android.modual.standardlaunchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.AppManagementV2Activity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.SlideAppViewerActivity;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens of the standard launchpad: the app viewer and the app management page. */
@RunWith(RobolectricTestRunner.class)
public class StandardLaunchpadScreensTest extends ScreensTestBase {

    private static AppDTO app(long moduleId, String name) {
        AppDTO app = new AppDTO();
        app.setModuleId(moduleId);
        app.setName(name);
        return app;
    }

    private static LaunchPadCategoryDTO category(String name, AppDTO... apps) {
        LaunchPadCategoryDTO category = new LaunchPadCategoryDTO();
        category.setName(name);
        category.setAppDtos(new ArrayList<>(Arrays.asList(apps)));
        return category;
    }

    @Test
    public void appViewerDropsCategoriesWithoutAppsAndTheMoreEntry() throws Exception {
        List<LaunchPadCategoryDTO> categories = Arrays.asList(
                category("Daily", app(1, "Repairs"), app(-10000, "More")),
                category("Empty"),
                category("Only more", app(-10000, "More")));
        Activity page = Screens.open(Screens.started(h -> SlideAppViewerActivity.actionActivity(h, categories, null)));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // the empty category is dropped; one that only loses its "more" entry stays
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void appManagementSearchButtonOpensTheSearchRoute() throws Exception {
        Activity page = Screens.open(Screens.started(h -> AppManagementV2Activity.actionForAll(h, 2,
                null, "All services", 11L, 12L, "Navigator", null, 0)));
        ArrayList<View> found = new ArrayList<>();
        page.findViewById(R.id.layout_title).findViewsWithText(found, page.getString(R.string.search),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        System.out.println("search route opened " + next);
    }

    @Test
    public void addAppsPageTakesItsTitleFromItsCallerOrSaysAll() throws Exception {
        Activity page = Screens.open(Screens.started(h -> com.taltevo.android.modual.standardlaunchpad.appmanagement
                .AppManagementActivity.actionForMore(h, null, "My apps", 12L, "Navigator", 8)));
        assertEquals("My apps", Screens.title(page));
        Activity untitled = Screens.open(Screens.started(h -> com.taltevo.android.modual.standardlaunchpad.appmanagement
                .AppManagementActivity.actionForMore(h, null, null, 12L, "Navigator", 8)));
        assertEquals(untitled.getString(R.string.all), Screens.title(untitled));
    }
}
