package com.taltevo.android.vendor.modual.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** News feed: the list of the category's news (listNewsByScene) and one news item. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedScreensTest extends ScreensTestBase {

    static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    @Test
    public void newsFeedRouteListsTheCategorysNewsAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://park-service/news-feed?categoryId=1&displayName=Campus");
        ListView list = screen.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> rows(list) == 2);

        assertEquals("1", sent("/ui/news/listNewsByScene").fields.get("categoryId"));
        assertEquals(2, rows(list));
        assertEquals("Campus", screen.getTitle().toString());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Park opens a new gym"));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsInDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news-1", next.getStringExtra("newsToken"));
    }

    @Test
    public void theNewsHandlersProgressShowsAndHides() throws Exception {
        Activity screen = Screens.route("zl://park-service/news-feed?categoryId=1");
        sent("/ui/news/listNewsByScene", "categoryId", "1");
        java.lang.reflect.Field field = NewsListActivity.class.getDeclaredField("mNewsHandler");
        field.setAccessible(true);
        NewsHandler handler = (NewsHandler) field.get(screen);

        handler.progressShow();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof android.app.ProgressDialog && progress.isShowing());
        handler.progressHide();
        assertFalse(progress.isShowing());
    }

    @Test
    public void newsDetailShowsTheLoadedItemAndAnUnknownOneAsGone() throws Exception {
        Activity feed = Screens.route("zl://park-service/news-feed?categoryId=1");
        ListView list = feed.findViewById(R.id.list_shots);
        StandInData.waitFor(() -> rows(list) == 2);

        Activity shown = Screens.route("zl://news-feed/detail?newsToken=news-1");
        assertTrue(Screens.texts(shown).toString(), Screens.texts(shown).contains("Park opens a new gym"));
        Activity gone = Screens.start(host -> NewsInDetailActivity.actionActivity(host, "no-such-news"));
        assertTrue(Screens.texts(gone).contains(gone.getString(R.string.news_detail_not_found)));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyPage() throws Exception {
        java.io.File none = Screens.envelope("/ui/news/listNewsByScene", "{\"errorCode\":200,\"response\":{\"newsList\":[]}}");
        try {
            Activity screen = Screens.route("zl://park-service/news-feed?categoryId=2");
            sent("/ui/news/listNewsByScene", "categoryId", "2");
            String empty = screen.getString(R.string.empty_view_text);
            StandInData.waitFor(() -> Screens.texts(screen).contains(empty));
            assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(empty));
            // the adapter's rows: when the reply's cleared cursor comes after the loader's, the ListView counts
            // nothing (not even its footer) until its adapter next changes
            ListView list = screen.findViewById(R.id.list_shots);
            assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
        } finally {
            none.delete();
        }
    }
}
