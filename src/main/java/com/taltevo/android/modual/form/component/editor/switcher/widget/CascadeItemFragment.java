/*
 * Shows one level of cascade options as a list, with a tick beside the option whose text equals
 * the current selection, for use as one page of CascadePanelFragment. parseData reads the
 * arguments set by newInstance, initViews wires taps, and lazyLoad fills the list and scrolls the
 * selected row to the top once. A tap stores the tapped text as the selection and moves the tick.
 * It then reports the option, this page's index and whether the text changed to the registered
 * Callback.
 */
package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.modual.task.fragment.LazyloadFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldCascadeOptionDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CascadeItemFragment extends LazyloadFragment implements CascadeConstant {
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private String selectedText;
    private List<GeneralFormFieldCascadeOptionDTO> cascadeOptionDTOS;
    /**
     * Position of this page among the panel's levels; it is passed back unchanged in every
     * Callback.onSelected call.
     */
    private int index;
    private CascadeItemFragment.Callback callback;
    /**
     * One-shot flag for scrolling to the selected row. It is true when the argument is absent and
     * is cleared after the first scroll.
     */
    private boolean needLocation;

    /**
     * No needLocation argument is put here, so parseData falls back to true; the panel later
     * writes false into these same arguments after a selection.
     */
    public static CascadeItemFragment newInstance(int index, String list, String selectedText) {

        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("list", list);
        args.putString("selectedText", selectedText);

        CascadeItemFragment fragment = new CascadeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_cascade_item;
    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    protected void parseData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            index = bundle.getInt("index", 0);
            selectedText = bundle.getString("selectedText");
            // The list argument is a JSON array that is decoded back into the option DTO type the
            // panel serialised.
            cascadeOptionDTOS = GsonHelper.fromJson(bundle.getString("list"), new TypeToken<List<GeneralFormFieldCascadeOptionDTO>>() {
            }.getType());
            needLocation = bundle.getBoolean("needLocation", true);
        }
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isChanged is true only for a non-null text that differs from the previous
                // selection, so tapping the ticked row or a row with null text reports false.
                // selectedText is overwritten either way.
                boolean isChanged = false;
                GeneralFormFieldCascadeOptionDTO cascadeOptionDTO = cascadeOptionDTOS.get(position);
                String text = cascadeOptionDTO.getText();

                if (null != text && !text.equals(selectedText)) {
                    isChanged = true;
                }
                selectedText = text;
                // Rebinds the rows so the tick moves to the tapped option.
                adapter.setSelectedText(selectedText);

                if (null != callback)
                    callback.onSelected(index, cascadeOptionDTOS.get(position), isChanged);
            }
        });
        adapter.setOpenAnimationEnable(false);
    }

    @Override
    protected void lazyLoad() {
        // The selection is pushed before the list is refreshed, so the first bind already shows
        // the tick.
        adapter.setSelectedText(selectedText);
        if (null != cascadeOptionDTOS) {
            adapter.refresh(cascadeOptionDTOS);
            // Then scroll to selected.
            int position;
            // Finds the first option whose text equals the selection; with no match the loop ends
            // at size, e.g. 3 options and no match leave position 3.
            for (position = 0; position < cascadeOptionDTOS.size(); position++) {
                GeneralFormFieldCascadeOptionDTO cascadeOptionDTO = cascadeOptionDTOS.get(position);
                // Matched.
                if (null != cascadeOptionDTO
                        && null != cascadeOptionDTO.getText()
                        && cascadeOptionDTO.getText().equals(selectedText))
                    break;
            }

            if (needLocation) {
                // Cleared before scrolling so that later calls of lazyLoad on this instance do not
                // scroll again.
                needLocation = false;
                final int pos = position;
                recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself at once so it acts on one draw only. Posting
                        // defers the scroll until after this pre-draw pass.
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                // Offset 0 puts the selected row at the top of the visible list.
                                layoutManager.scrollToPositionWithOffset(pos, 0);
                            }
                        });
                        return true;
                    }
                });
            }
        }
    }

    public String getSelectedText() {
        return selectedText;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelected(int index, GeneralFormFieldCascadeOptionDTO cascadeOptionDTO, boolean isChanged);

    }

    static class ListAdapter extends BaseRecyclerAdapter<GeneralFormFieldCascadeOptionDTO> {
        private String selectedText;

        /**
         * refresh rebinds the rows with the new selection.
         */
        public void setSelectedText(String selectedText) {
            this.selectedText = selectedText;
            refresh();
        }

        @Override
        protected SmartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, OnMildItemClickListener onMildItemClickListener) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cascade, viewGroup, false), onMildItemClickListener);
        }

        @Override
        protected void onBindViewHolder(SmartViewHolder holder, GeneralFormFieldCascadeOptionDTO item, int position, int viewType) {
            ((ViewHolder) holder).bindData(item, selectedText);
        }

        static class ViewHolder extends SmartViewHolder {
            private TextView tvTitle;
            private ImageView ivChoose;

            public ViewHolder(View itemView, OnMildItemClickListener onMildItemClickListener) {
                super(itemView, onMildItemClickListener);

                tvTitle = findViewById(R.id.tv_title);
                ivChoose = findViewById(R.id.iv_choose);
                // The tick drawable is tinted with the theme colour once per holder, not on each
                // bind.
                ivChoose.setImageDrawable(TintUtils.tintDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.task_management_workbench_tick_icon),
                        ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_theme)));
            }

            public void bindData(GeneralFormFieldCascadeOptionDTO item, String selectedText) {
                if (null == item) return;

                tvTitle.setText(item.getText());
                // INVISIBLE rather than GONE keeps the tick's space in the row whether or not it
                // shows.
                ivChoose.setVisibility(null != item.getText() && item.getText().equals(selectedText) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
