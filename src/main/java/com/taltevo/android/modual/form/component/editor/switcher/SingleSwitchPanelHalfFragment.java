/*
 * Shows a half-height panel that lists single-choice options. onCreate reads the title, the
 * options as a JSON string array and the current selection from the fragment arguments. initViews
 * binds the options to a single-select list adapter. Tapping a row or the clear menu item reports
 * to the registered Callback, if one is set, and then closes the panel. The clear item is built in
 * createPanelTitleView and shown or hidden in initViews, so the title view must exist before
 * initViews runs.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.adapter.ListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SingleSwitchPanelHalfFragment extends BasePanelHalfFragment {
    private ListView listView;
    private List<String> options = new ArrayList<>();
    private String title;
    private String selectedOption;
    private ListSingleSelectAdapter adapter;
    private TextView tvClear;
    private Callback callback;

    /**
     * Returns a builder that will create this class by name with the given arguments, which are
     * read under displayName, options and selectedOption.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle args) {
        return new Builder()
                .setPanelArguments(args)
                .setPanelClassName(SingleSwitchPanelHalfFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("displayName");
            try {
                // Options arrive as a JSON array of strings; a malformed string is logged and
                // leaves the list empty, and a null or empty result adds nothing.
                List<String> tmpOptions = GsonHelper.fromJson(bundle.getString("options"),
                        new TypeToken<List<String>>(){}.getType());
                if (CollectionUtils.isNotEmpty(tmpOptions)) {
                    options.addAll(tmpOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectedOption = bundle.getString("selectedOption");
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_single_switch_panel_half;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // Kept in a field because initViews hides it when nothing is selected yet.
        tvClear = new TextView(getContext());
        tvClear.setText(R.string.menu_clear);
        tvClear.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Large);
        PanelTitleView titleView = new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setTitle(title)
                .addMenuItem(tvClear, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Clear reports through the callback first and then closes; with no
                        // callback set, the panel just closes.
                        if (callback != null) {
                            callback.onClear();
                        }
                        closeActivity();
                    }
                })
                .createTitleView();
        return titleView;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter receives this same options list, so a clicked position indexes straight into
        // options.
        adapter = new ListSingleSelectAdapter(getContext(), options, selectedOption);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    // The chosen option's text is passed back, not its position.
                    callback.onClick(options.get(position));
                }
                closeActivity();
            }
        });

        // Clear is offered only when an option was already selected.
        tvClear.setVisibility(Utils.isNullString(selectedOption) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void hide() {

    }

    @Override
    protected void show() {

    }

    /**
     * Taps reach the caller only through this callback; without one, both a row tap and clear just
     * close the panel.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClick(String option);
        void onClear();
    }
}
