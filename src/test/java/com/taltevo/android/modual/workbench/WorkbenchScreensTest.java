package com.taltevo.android.modual.workbench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.modual.workbench.fragment.WorkbenchLayoutOrderEditFragment;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The workbench: the organization's launchpad under its name. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchScreensTest extends ScreensTestBase {

    @Test
    public void workbenchAsksForItsLayoutAndSaysSoWhenTheServerFails() throws Exception {
        File refusal = new File(StandInData.dir(), "launchpad/getLastLaunchPadLayoutByVersionCode.envelope.json");
        // Creates the directory in case it does not exist yet.
        refusal.getParentFile().mkdirs();
        Files.write(refusal.toPath(), "{\"errorCode\":500,\"errorDescription\":\"down\"}".getBytes("UTF-8"));
        // The file is deleted in finally, so later tests get the normal layout even if this one
        // fails.
        try {
            Bundle args = new Bundle();
            args.putString("displayName", "Workbench");
            Activity page = Screens.open(Screens.started(h -> FragmentLaunch.launch(h, WorkbenchFragment.class.getName(), args)));
            assertEquals("Workbench", ((Toolbar) page.findViewById(R.id.tool_bar)).getTitle().toString());
            TextView empty = page.findViewById(R.id.tv_empty);
            // The failure text arrives after the request returns, so the test waits for it before
            // comparing.
            StandInData.waitFor(() -> empty.getText().length() > 0);

            sent("/launchpad/getLastLaunchPadLayoutByVersionCode", "name", "ServiceMarketLayout");
            assertEquals(page.getString(R.string.launchpad_layout_failed), empty.getText().toString());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void layoutOrderEditListsTheCachedLayoutsGroupsInOrder() throws Exception {
        Activity host = Screens.host();
        GetLaunchPadLayoutCommand cmd = new GetLaunchPadLayoutCommand();
        // The id 41 must equal KEY_LAYOUT_ID below. The cache key comes from this request, so the
        // fragment reads this entry.
        cmd.setId(41L);
        LaunchPadLayoutDTO layout = new LaunchPadLayoutDTO();
        layout.setId(41L);
        // One group is named by groupName and the other by title. Both are expected, in their JSON
        // order.
        layout.setLayoutJson("{\"groups\": [{\"groupName\": \"Tasks\"}, {\"title\": \"Notices\"}]}");
        StandardLaunchPadLayoutCache.update(host, new GetLaunchPadLayoutRequest(host, cmd).getApiKey(), layout);

        Bundle args = new Bundle();
        args.putInt(WorkbenchLayoutOrderEditFragment.KEY_LAUNCHPAD_TYPE, 2);
        args.putLong(WorkbenchLayoutOrderEditFragment.KEY_LAYOUT_ID, 41L);
        new PanelFullActivity.Builder(host).setPanelFragmentBuilder(WorkbenchLayoutOrderEditFragment.newBuilder(args)).show();
        Activity panel = Screens.open(shadowOf(host).getNextStartedActivity());
        RecyclerView list = panel.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tasks", row(list, 0));
        assertEquals("Notices", row(list, 1));
    }

    /**
     * Creates and binds a holder directly, so a row's text can be read without laying out the
     * list. The cast is unchecked because getAdapter() returns a wildcard type.
     */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
