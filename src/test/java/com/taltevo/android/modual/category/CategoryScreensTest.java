package com.taltevo.android.modual.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category pickers: they list the server's categories and return the one picked. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest extends ScreensTestBase {

    @Test
    public void activityTagPickerListsAllThenTheTagsAndReturnsThePick() throws Exception {
        Activity page = Screens.open(ActivityTagChoosenFragment.buildIntent(Screens.host(), -1L, 3, "Tags"));
        assertEquals("Tags", Screens.title(page));
        ListView list = page.findViewById(R.id.list_categories);
        // "all" first, then the stand-in's two tags, then the loading footer
        StandInData.waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(server.getReceived().toString(), sent("/activity/listActivityCategory") != null);

        list.performItemClick(null, 2, 0);
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(32L, result.getLongExtra(ActivityTagChoosenFragment.KEY_ACTIVITY_CATEGORY_ID, 0));
        assertEquals("Lectures", result.getStringExtra(ActivityTagChoosenFragment.KEY_ACTIVITY_CATEGORY_NAME));
    }

    @Test
    public void childCategoriesComeSortedByTheirOrderAndThePickIsReturned() throws Exception {
        Activity page = Screens.open(CategoryChoosenFragment.buildIntent(Screens.host(),
                CategoryChoosenFragment.ACTION_TYPE_CHILDREN, 50L, 0L, false));
        ListView list = page.findViewById(R.id.list_categories);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 3);
        sent("/category/listChildren", "parentId", "50");

        list.performItemClick(null, 0, 0);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(52L, result.getLongExtra(CategoryChoosenFragment.KEY_CATEGORY_ID, 0));
        assertEquals("Cleaning", result.getStringExtra(CategoryChoosenFragment.KEY_CATEGORY_NAME));
    }

    @Test
    public void tappingTheLoadingFooterBelowTheCategoriesPicksNothing() throws Exception {
        Activity page = Screens.open(CategoryChoosenFragment.buildIntent(Screens.host(),
                CategoryChoosenFragment.ACTION_TYPE_CHILDREN, 50L, 0L, false));
        ListView list = page.findViewById(R.id.list_categories);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 3);

        list.performItemClick(null, 2, 0); // the footer row under the two categories
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getResultIntent());
    }
}
