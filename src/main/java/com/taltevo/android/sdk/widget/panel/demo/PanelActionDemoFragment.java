package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo of the three action panel types: a confirm item, a list of items and groups of items.
 * A tap on an item shows its operation text.
 */
public class PanelActionDemoFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u64cd\u4f5c\u9762\u677fdemo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(entry(inflater, "confirm", new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                new ActionPanelDialog.Builder(getActivity())
                        .setTitle("\u786e\u5b9a\u5220\u9664\u5417\uff1f")
                        .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("\u5220\u9664", ActionPanelDialog.Item.OperationStyle.WARN))
                        .setItemClickListener(itemClickListener)
                        .show();
            }
        }));
        root.addView(entry(inflater, "list", new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<ActionPanelDialog.Item> items = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    // Item ids run from 1 to 4.
                    items.add(ActionPanelDialog.createListTypeItem(i, "\u64cd\u4f5c" + i, "\u8bf4\u660e" + i, null, 0));
                }
                new ActionPanelDialog.Builder(getActivity())
                        .setTitle("\u5217\u8868")
                        .setSubTitle("\u526f\u6807\u9898")
                        .setListTypeItems(items)
                        .setItemClickListener(itemClickListener)
                        .show();
            }
        }));
        root.addView(entry(inflater, "group", new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<ActionPanelDialog.Group> groups = new ArrayList<>();
                for (int g = 1; g <= 2; g++) {
                    List<ActionPanelDialog.Item> items = new ArrayList<>();
                    for (int i = 1; i <= 5; i++) {
                        // Ids are g * 10 + i: 11 to 15 for group 1 and 21 to 25 for group 2. They
                        // stay unique while a group has fewer than 10 items.
                        items.add(ActionPanelDialog.createGroupTypeItem(g * 10 + i, "\u5206\u4eab" + i, null, 0));
                    }
                    groups.add(new ActionPanelDialog.Group("\u5206\u7ec4" + g, items));
                }
                new ActionPanelDialog.Builder(getActivity())
                        .setTitle("\u5206\u7ec4")
                        .setGroupTypeItems(groups)
                        .setItemClickListener(itemClickListener)
                        .show();
            }
        }));
        return root;
    }

    private View entry(LayoutInflater inflater, String text, View.OnClickListener listener) {
        TextView tv = new TextView(inflater.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted to pixels; for example, density 3 gives 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(listener);
        return tv;
    }

    /**
     * One listener serves all three panel types and shows the tapped item's operation text.
     */
    private final OnActionPanelItemClickListener itemClickListener = new OnActionPanelItemClickListener() {
        @Override
        protected void onMildClick(ActionPanelDialog.Item item) {
            Toast.makeText(getContext(), item.getOperation(), Toast.LENGTH_SHORT).show();
        }
    };
}
