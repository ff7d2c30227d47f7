/*
 * Shows a read-only subform field as a vertical list with one block per stored entry. createView
 * parses the value JSON into an entry list and hands it to SubformAdapter, which may receive null.
 * Each bind fills a numbered title and adds a nested layout, inflated from that entry's form
 * fields by the controller returned from mFormLayoutController.copy(this). isContentEmpty judges
 * emptiness from the adapter's item count, so it reports empty until createView has created the
 * adapter.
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

public class VSubFormViewerComponent extends BaseComponent {

    private RecyclerView mRecyclerView;
    private SubformAdapter mAdapter;
    private LinearLayout mRoot;

    public VSubFormViewerComponent(Context mContext, FormLayoutController mFormLayoutController, GeneralFormFieldDTO mFormFieldDTO) {
        super(mContext, mFormLayoutController, mFormFieldDTO);
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        setDividerEnable(false);
        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mRoot = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_viewer_subform_vertical, null, false);

        mRecyclerView = mRoot.findViewById(R.id.recycler_view);
        // orientation 1: vertical
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_bg_rectangle_activity_gray));
        itemDecoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        itemDecoration.setLastDividerEnable(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        PostGeneralFormSubformValue formSubformValue = null;
        // A parse failure or null result is replaced by an empty value object. getSubForms may
        // still return null, which the adapter treats as zero items.
        try {
            formSubformValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormSubformValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null == formSubformValue) {
                formSubformValue = new PostGeneralFormSubformValue();
            }
        }

        List<PostGeneralFormSubformValueItem> subForms = formSubformValue.getSubForms();
        mAdapter = new SubformAdapter(subForms);
        mRecyclerView.setAdapter(mAdapter);

        return mRoot;
    }

    @Override
    protected boolean isContentEmpty() {
        // A missing adapter, meaning createView has not run, also counts as empty.
        return mAdapter == null || mAdapter.getItemCount() == 0;
    }

    private class SubformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * May be null. getItemCount maps null to 0, so onBindViewHolder is never reached in that
         * case.
         */
        private List<PostGeneralFormSubformValueItem> subformValueItems;

        public SubformAdapter(List<PostGeneralFormSubformValueItem> subformValueItems) {
            this.subformValueItems = subformValueItems;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the RecyclerView supplies the
            // layout params and adds the view itself.
            View inflate = mLayoutInflator.inflate(R.layout.form_recycler_item_subform_vertical, parent, false);
            return new SubformItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates SubformItemViewHolder.
            SubformItemViewHolder itemViewHolder = (SubformItemViewHolder) holder;
            itemViewHolder.bindData(subformValueItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return subformValueItems == null ? 0 : subformValueItems.size();
        }

        private class SubformItemViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout container;
            private TextView tvTitle;
            private View nestedLayout;
            public SubformItemViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout's root must be a LinearLayout, because nested form layouts are
                // appended to it.
                container = (LinearLayout) itemView;
                tvTitle = container.findViewById(R.id.tv_subform_title);
            }

            private void bindData(PostGeneralFormSubformValueItem item, int position) {
                // Entries are numbered from 1, so position 0 shows the field name followed by "1".
                tvTitle.setText(mFormFieldDTO.getFieldName() + (position+1));

                // Every bind inflates a fresh nested layout from this entry's fields, including
                // when a recycled holder is bound again.
                View inflate = mFormLayoutController.copy(VSubFormViewerComponent.this).inflateLayout(item.getFormFields());
                // Replaces the layout from any earlier bind, so a recycled holder shows only this entry.
                if (nestedLayout != null) {
                    container.removeView(nestedLayout);
                }
                // Kept so that the next bind of this holder can remove it before adding a new one.
                nestedLayout = inflate;
                container.addView(inflate);
            }
        }
    }
}
