package com.taltevo.android.vendor.modual.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search: the configured search types, a keyword's results in tabs, and the older category result pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest extends ScreensTestBase {

    @Test
    public void searchRouteNamesTheConfiguredTypesAndSearchesTheKeyword() throws Exception {
        Activity screen = Screens.route("zl://search/main");
        sent("/ui/user/listSearchTypesByScene");
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Shops"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).toString().contains("Activities"));

        EditText keyword = screen.findViewById(R.id.et_search_keyword);
        keyword.setText("gym");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("gym", sent("/ui/user/searchContentsBySceneV2").fields.get("keyword"));
        // the results name each type that found something, under the tabs that name every type
        Screens.waitRunning(() -> java.util.Collections.frequency(Screens.texts(screen), "Activities") == 2);
        assertEquals(Screens.texts(screen).toString(), 2, java.util.Collections.frequency(Screens.texts(screen), "Activities"));
    }

    /** Whether a text view with the text is laid out on the screen with a height. */
    static boolean laidOut(Activity screen, String text) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                    && v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return true;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return false;
    }

    @Test
    public void theFoundRowsShowUnderTheirGroup() throws Exception {
        Activity screen = Screens.route("zl://search/main");
        sent("/ui/user/listSearchTypesByScene");
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Shops"));
        EditText keyword = screen.findViewById(R.id.et_search_keyword);
        keyword.setText("gym");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        sent("/ui/user/searchContentsBySceneV2");
        Screens.waitRunning(() -> laidOut(screen, "Gym open day") && laidOut(screen, "Yoga evening"));
        assertTrue(laidOut(screen, "Gym open day"));
        assertTrue(laidOut(screen, "Yoga evening"));
    }

    @Test
    public void aBlankKeywordSearchesNothing() throws Exception {
        Activity screen = Screens.route("zl://search/index");
        sent("/ui/user/listSearchTypesByScene");
        // the types' reply first: until it arrives a blank edit asks for the types again
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Shops"));
        int before = server.getReceived().size();
        EditText keyword = screen.findViewById(R.id.et_search_keyword);
        keyword.setText("   ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(300);
        assertEquals(server.getReceived().toString(), before, server.getReceived().size());
    }

    @Test
    public void olderSearchOpensTheKeywordsCategoryResults() {
        Activity screen = Screens.start(SearchActivity::actionActivity);
        EditText keyword = screen.findViewById(R.id.et_search_keyword);
        keyword.setText("cafe");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchCategoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void categoryResultsShowTheKeywordsMatches() throws Exception {
        Activity screen = Screens.start(host -> SearchCategoryListActivity.actionActivity(host, "gym"));
        assertEquals("gym", sent("/ui/user/searchContentsByScene").fields.get("keyword"));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Gym open day"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).toString().contains("Gym open day"));
    }

    @Test
    public void moreResultsLoadOneTypeOnlyWithoutATypeName() throws Exception {
        Activity screen = Screens.start(host -> SearchDetailsListActivity.actionActivity(host, "gym", "activity", null));
        assertEquals("activity", sent("/ui/user/searchContentsByScene").fields.get("contentType"));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Gym open day"));

        int before = server.getReceived().size();
        Activity named = Screens.start(host -> SearchDetailsListActivity.actionActivity(host, "gym", "activity", "Activities"));
        Screens.settle(300);
        assertEquals(before, server.getReceived().size());
        assertTrue(Screens.texts(named).contains(named.getString(R.string.empty_view_text)));
    }

    @Test
    public void moreResultsPageOnForANewKeywordAfterTheLastPageOfTheOldOne() throws Exception {
        SearchDetailsListActivity screen = (SearchDetailsListActivity) Screens.start(
                host -> SearchDetailsListActivity.actionActivity(host, "gym", "activity", null));
        sent("/ui/user/searchContentsByScene", "keyword", "gym");
        // the gym's one page has no next anchor: its footer says all is loaded
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.load_footer_all_loaded)));
        java.io.File more = Screens.envelope("/ui/user/searchContentsByScene", "{\"errorCode\":200,\"response\":"
                + "{\"nextPageAnchor\":2,\"dtos\":[{\"id\":72,\"contentType\":\"activity\",\"subject\":\"Yoga evening\"}]}}");
        try {
            EditText keyword = screen.findViewById(R.id.search_src_text);
            shadowOf(screen).setCurrentFocus(keyword);
            keyword.setText("yoga");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            sent("/ui/user/searchContentsByScene", "keyword", "yoga");
            StandInData.waitFor(() -> Screens.texts(screen).contains("Yoga evening"));

            // the user drags the list to its last row
            android.widget.ListView list = screen.findViewById(R.id.lv_result);
            screen.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            screen.onScroll(list, 0, list.getCount(), list.getCount());
            sent("/ui/user/searchContentsByScene", "keyword", "yoga", "pageAnchor", "2");
        } finally {
            more.delete();
        }
    }

    @Test
    public void moreOfOneTypeOpensItsOwnPage() throws Exception {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) Screens.route("zl://search/main");
        sent("/ui/user/listSearchTypesByScene");
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Shops"));
        EditText keyword = screen.findViewById(R.id.et_search_keyword);
        keyword.setText("gym");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitRunning(() -> screen.findViewById(R.id.layout_more) != null
                && screen.findViewById(R.id.layout_more).getVisibility() == android.view.View.VISIBLE);
        int before = server.getReceived().size();
        screen.findViewById(R.id.layout_more).performClick();
        java.util.function.BooleanSupplier asked = () -> server.getReceived().stream().skip(before)
                .anyMatch(r -> r.path.equals("/ui/user/searchContentsBySceneV2") && "activity".equals(r.fields.get("contentType")));
        Screens.waitRunning(asked);

        boolean second = false;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            second |= f instanceof SearchV2SecondFragment;
        }
        assertTrue(second);
        assertTrue(server.getReceived().toString(), asked.getAsBoolean());
    }

    @Test
    public void categoryResultsThatGetNoAnswerOfferARetry() throws Exception {
        java.io.File broken = Screens.envelope("/ui/user/searchContentsByScene", "not an answer");
        try {
            Activity screen = Screens.start(host -> SearchCategoryListActivity.actionActivity(host, "gym"));
            sent("/ui/user/searchContentsByScene");
            StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.button_retry)));
            assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(screen.getString(R.string.button_retry)));
        } finally {
            broken.delete();
        }
    }
}
