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
        // The bare host activity only serves to build the intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                DefaultMultiLineInputFragment.buildIntent(host, "Note", 10, "Say something", "Bring two towels", true)).setup().get();
        EditText input = screen.findViewById(R.id.et_content);
        TextView counter = screen.findViewById(R.id.tv_text_limit);

        assertEquals("Bring two ", input.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
        String full = counter.getText().toString();
        // "Towels" has 6 characters, so the counter must mention 6 and differ from the text it
        // showed before.
        input.setText("Towels");
        assertTrue(full + " / " + counter.getText(), counter.getText().toString().contains("6") && !full.equals(counter.getText().toString()));
        // The 27-character text is cut to 10 as it is typed, leaving "A much lon".
        input.setText("A much longer note than ten");
        assertEquals(10, input.getText().length());

        // Done finishes the page with RESULT_OK and returns the cut text under "result".
        shadowOf(screen).clickMenuItem(R.id.menu_action_done);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("A much lon", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }
}
