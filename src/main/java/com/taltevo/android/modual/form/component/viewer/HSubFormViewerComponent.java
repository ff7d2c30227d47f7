/*
 * Shows a read-only list of subform entries parsed from the field's JSON value, each entry drawn
 * as a numbered title followed by that entry's own form fields. createView builds a vertical
 * RecyclerView, parses the value and hands the subform list to SubformAdapter. Each ViewHolder
 * bind asks a copy of the FormLayoutController to inflate the entry's field list and puts it under
 * the title. isContentEmpty relies on createView having run, because the adapter only exists after
 * it.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValue;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValueItem;

import java.util.List;

public class HSubFormViewerComponent extends BaseComponent {

    private LinearLayout mRoot;
    private RecyclerView mRecyclerView;
    private SubformAdapter mAdapter;

    public HSubFormViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        // The component draws no divider or background of its own, so the only visual separation
        // between entries is the item decoration added below.
        setDividerEnable(false);
        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mRoot = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_viewer_subform_vertical, null, false);
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_bg_rectangle_activity_gray));
        // The divider goes only between entries, so nothing is drawn after the last one.
        dividerItemDecoration.setLastDividerEnable(false);
        dividerItemDecoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // A missing or unparsable value falls back to an empty value object rather than failing
        // view creation; its subform list may still be null, which the adapter counts as zero
        // entries.
        PostGeneralFormSubformValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormSubformValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (value == null) {
                value = new PostGeneralFormSubformValue();
            }
        }
        List<PostGeneralFormSubformValueItem> itemList = value.getSubForms();
        mAdapter = new SubformAdapter(itemList);
        mRecyclerView.setAdapter(mAdapter);
        return mRoot;
    }

    @Override
    protected boolean isContentEmpty() {
        // Reports empty both before createView has built the adapter and when the parsed value
        // held no entries.
        return mAdapter == null || mAdapter.getItemCount() == 0;
    }

    private class SubformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<PostGeneralFormSubformValueItem> subformValueItems;

        public SubformAdapter(List<PostGeneralFormSubformValueItem> itemList) {
            subformValueItems = itemList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mLayoutInflator.inflate(R.layout.form_recycler_item_subform_horizontal, parent, false);
            return new SubformItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SubformItemViewHolder)holder).bindData(subformValueItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as zero entries, so binding never indexes into it.
            return subformValueItems == null? 0 : subformValueItems.size();
        }

        private class SubformItemViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout container;
            private TextView tvTitle;
            private View fieldsView;

            public SubformItemViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView;
                tvTitle = (TextView) container.findViewById(R.id.tv_subform_title);
            }

            private void bindData(PostGeneralFormSubformValueItem item, int position) {
                // The title is the field name plus a 1-based index: a field named "Item" at
                // adapter position 2 shows "Item3".
                tvTitle.setText(mFormFieldDTO.getFieldName() + (position + 1));
                // Each bind replaces the field layout added by the previous bind of this holder
                // with a newly inflated one.
                if (fieldsView != null) {
                    container.removeView(fieldsView);
                }
                // A controller copy tied to this component inflates the entry's field DTOs into
                // one view, which is appended to the item layout under the title.
                fieldsView = mFormLayoutController.copy(HSubFormViewerComponent.this).inflateLayout(item.getFormFields());
                container.addView(fieldsView);
            }
        }
    }
}
