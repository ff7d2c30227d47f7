package com.taltevo.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's multi-line input page: its length limit, counter and returned text. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest extends ScreensTestBase {

    @Test
    public void multiLineInputCutsTheTextToItsLimitCountsAndReturnsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                DefaultMultiLineInputFragment.buildIntent(host, "Note", 10, "Say something", "Bring two towels", true)).setup().get();
        EditText input = screen.findViewById(R.id.et_content);
        TextView counter = screen.findViewById(R.id.tv_text_limit);

        assertEquals("Bring two ", input.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
        String full = counter.getText().toString();
        input.setText("Towels");
        assertTrue(full + " / " + counter.getText(), counter.getText().toString().contains("6") && !full.equals(counter.getText().toString()));
        input.setText("A much longer note than ten");
        assertEquals(10, input.getText().length());

        shadowOf(screen).clickMenuItem(R.id.menu_action_done);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("A much lon", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void deadlineKeepsItsTimeWhenAPastTimeIsPickedAndRefused() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditDateTimePicker deadline = new EditDateTimePicker(4, "time", host, "Deadline", "未设置", null, true);
        View row = deadline.getView(android.view.LayoutInflater.from(host), new android.widget.FrameLayout(host));
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        android.util.SparseArray<String> draft = new android.util.SparseArray<>();
        draft.put(("draft" + "time").hashCode(), String.valueOf(tomorrow));
        deadline.useDraft("draft", draft);

        row.findViewById(R.id.editer_date_time_picker_content).performClick();
        androidx.fragment.app.FragmentActivity panel = Robolectric.buildActivity(
                com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View picker = panel.findViewById(R.id.layout_wheel);
        com.taltevo.android.StandInData.waitFor(() -> picker.getVisibility() == View.VISIBLE);
        // the year wheel turned one year back
        androidx.recyclerview.widget.RecyclerView years = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) panel.findViewById(R.id.picker_year)).getChildAt(0);
        years.smoothScrollBy(0, -years.getChildAt(0).getHeight());
        com.taltevo.android.StandInData.waitFor(() -> years.getScrollState() == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        panel.findViewById(R.id.tv_confirm).performClick();
        com.taltevo.android.StandInData.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("截止时间必须晚于当前时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(tomorrow, deadline.getDateAndTimeInMilles());
    }

    @Test
    public void pollKeepsItsOptionsAndAddButtonWhenNoDraftIsStored() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditVote vote = new EditVote("vote", Integer.MAX_VALUE);
        android.view.ViewGroup options = (android.view.ViewGroup) vote.getView(
                android.view.LayoutInflater.from(host), new android.widget.FrameLayout(host));

        vote.useDraft("draft", new android.util.SparseArray<>());

        assertEquals(2, vote.getVoteItems().size());
        assertEquals(3, options.getChildCount());
        options.findViewById(R.id.topic_editer_vote_add).performClick();
        assertEquals(3, vote.getVoteItems().size());
    }

    @Test
    public void totalOfABracketedSumWorksOutEachRowBeforeAddingThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(host);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        String[][] columns = {{"price", "3", "5"}, {"fee", "1", "1"}, {"count", "2", "3"}};
        for (String[] column : columns) {
            for (int row = 0; row < 2; row++) {
                EditNumberInput cell = new EditNumberInput(0, column[0], column[0], column[0], null, null, false, "bracketedSum");
                cell.getView(inflater, parent);
                cell.getEditText().setText(column[row + 1]);
                com.taltevo.android.editor.helper.DataPoolHelper.putData("bracketedSum", "items." + column[0] + "." + row, cell);
            }
        }
        EditNumberInput total = new EditNumberInput(0, "total", "total", "Total", null, null, false, "bracketedSum");
        total.getView(inflater, parent);

        total.setDefaultValue("SUM((${items.price}+${items.fee})*${items.count})");

        // (3 + 1) * 2 + (5 + 1) * 3
        assertEquals("26", total.getEditText().getText().toString());
        com.taltevo.android.editor.helper.DataPoolHelper.unregister("bracketedSum");
    }
}
