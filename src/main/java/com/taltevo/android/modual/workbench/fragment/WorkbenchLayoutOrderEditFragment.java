package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full panel where the user puts the widgets of a workbench layout in another order: the layout's
 * widgets (its groups, from the cached layout) are listed by name and dragged into place; Done
 * writes the new order into the cached layout, which redraws the workbench. Arguments:
 * launchpadType and, when known, layoutId.
 */
public class WorkbenchLayoutOrderEditFragment extends BasePanelFullFragment {
    public static final String KEY_LAUNCHPAD_TYPE = "launchpadType";
    public static final String KEY_LAYOUT_ID = "layoutId";

    public static Builder newBuilder(Bundle arguments) {
        return new Builder().setPanelArguments(arguments).setPanelClassName(WorkbenchLayoutOrderEditFragment.class.getName());
    }

    private int mLaunchpadType;
    private Long mLayoutId;
    private String mApiKey;
    private LaunchPadLayoutDTO mLayout;
    private JsonObject mLayoutJson;
    private final List<JsonElement> mGroups = new ArrayList<>();
    private GroupAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_workbench_layout_order_edit;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        TextView done = new TextView(getContext());
        done.setText(R.string.confirm);
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.workbench_layout_order_edit))
                .setNavigatorType(PanelTitleView.NAVIGATOR_TEXT)
                .addMenuItem(done, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Saved before closing. saveOrder does nothing when no layout was loaded,
                        // so Done then only closes.
                        saveOrder();
                        closePanel();
                    }
                })
                .createTitleView();
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            // Scope 0, the current organization, when no launchpadType is given.
            mLaunchpadType = args.getInt(KEY_LAUNCHPAD_TYPE, 0);
            // getLong would give 0 for a missing key, and the cache key would then be built from
            // id 0. The id stays null instead.
            if (args.containsKey(KEY_LAYOUT_ID)) {
                mLayoutId = args.getLong(KEY_LAYOUT_ID);
            }
        }
        // The groups must be loaded before the adapter is set, so the first count is right.
        loadGroups();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GroupAdapter();
        recyclerView.setAdapter(mAdapter);
        // Rows can be dragged up and down only. The swipe flags are 0.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // A holder mid-layout reports a position below 0. Refusing the move then keeps
                // mGroups and the adapter in step.
                if (fromPosition < 0 || toPosition < 0) {
                    return false;
                }
                // mGroups is the order saveOrder writes. It changes here together with the notify,
                // so the rows shown and the saved order agree.
                Collections.swap(mGroups, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // not swipeable
            }
        }).attachToRecyclerView(recyclerView);
    }

    /** The same key under which the workbench caches this layout. */
    private String getApiKey() {
        // Must build the same key the workbench caches this layout under. A different key would
        // read no layout and save into another entry.
        GetLaunchPadLayoutCommand cmd = new GetLaunchPadLayoutCommand();
        cmd.setId(mLayoutId);
        // Only the organization scope adds the organization id to the key.
        if (mLaunchpadType == 0) {
            AppContext context = ContextHelper.getAppContext(mLaunchpadType);
            if (context != null) {
                cmd.setOrganizationId(context.getOrganizationId());
            }
        }
        return new GetLaunchPadLayoutRequest(getContext(), cmd).getApiKey();
    }

    private void loadGroups() {
        mGroups.clear();
        mApiKey = getApiKey();
        mLayout = StandardLaunchPadLayoutCache.get(getContext(), mApiKey);
        // With no cached layout or empty JSON, no groups are listed. mLayoutJson stays null, so
        // Done saves nothing.
        if (mLayout == null || Utils.isNullString(mLayout.getLayoutJson())) {
            return;
        }
        try {
            // Parse failures are RuntimeExceptions in Gson. They are caught below, leaving no
            // groups listed.
            JsonElement element = new JsonParser().parse(mLayout.getLayoutJson());
            if (element.isJsonObject()) {
                mLayoutJson = element.getAsJsonObject();
                // An object without a "groups" array still sets mLayoutJson; only the list stays
                // empty.
                if (mLayoutJson.has("groups") && mLayoutJson.get("groups").isJsonArray()) {
                    for (JsonElement group : mLayoutJson.getAsJsonArray("groups")) {
                        mGroups.add(group);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void saveOrder() {
        if (mLayout == null || mLayoutJson == null) {
            return;
        }
        // Rebuilt in the dragged order. Every other member of the layout JSON stays as it was
        // parsed.
        JsonArray groups = new JsonArray();
        for (JsonElement group : mGroups) {
            groups.add(group);
        }
        // add replaces any existing "groups" member.
        mLayoutJson.add("groups", groups);
        mLayout.setLayoutJson(mLayoutJson.toString());
        // Written back under the key the layout was read from, so the workbench picks up the new
        // order.
        StandardLaunchPadLayoutCache.update(getContext(), mApiKey, mLayout);
    }

    private static String groupName(JsonElement group) {
        if (group == null || !group.isJsonObject()) {
            return "";
        }
        JsonObject object = group.getAsJsonObject();
        // The first non-empty of groupName, title and widget, in that order.
        // {"title":"News","widget":"X"} gives "News", and a group with none of these shows a blank
        // row.
        for (String key : new String[]{"groupName", "title", "widget"}) {
            if (object.has(key) && !object.get(key).isJsonNull()) {
                String value = object.get(key).getAsString();
                if (!Utils.isNullString(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }

    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_layout_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.tvName.setText(groupName(mGroups.get(position)));
        }

        @Override
        public int getItemCount() {
            return mGroups.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
