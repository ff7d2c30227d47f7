package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OA reminders' screen, opened by its own starter, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class OARemindScreensTest extends ScreensTestBase {

    @Test
    public void searchSendsTheKeywordAndListsTheFinds() throws Exception {
        // A bare host activity captures the starter's intent, so the screen can be built from that
        // intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OARemindSearchActivity.actionActivity(host);
        OARemindSearchActivity screen = Robolectric.buildActivity(OARemindSearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        EditText keyword = screen.findViewById(R.id.edit_keyword);
        // The keyword has spaces around it; the request must carry the trimmed "dentist".
        keyword.setText(" dentist ");
        // The search runs on the keyboard's search action, not while typing.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        sent("/remind/searchSelfReminds", "keyword", "dentist");
        // remind/searchSelfReminds.json: two reminds, both still to do
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
