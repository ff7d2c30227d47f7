package com.taltevo.android.vendor.modual.newsflash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News flash: the short list of the category's news (listNewsByScene). */
@RunWith(RobolectricTestRunner.class)
public class NewsflashScreensTest extends ScreensTestBase {

    @Test
    public void newsFlashRouteListsTheCategorysNewsAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://news-feed/index?categoryId=5");
        ListView list = screen.findViewById(R.id.list_shots);
        // Footer views are included in getCount, so they are subtracted to count only the news
        // rows. The reply comes back asynchronously, so the count is awaited before any assertion.
        StandInData.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 2);

        assertEquals("5", sent("/ui/news/listNewsByScene").fields.get("categoryId"));
        assertEquals(screen.getString(R.string.news_feed), screen.getTitle().toString());
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        // Position 1 is the second news row, so the detail screen it starts must carry the second
        // item's token, "news-2".
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsInDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news-2", next.getStringExtra("newsToken"));
    }
}
