package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.contacts.widget.module.SectionList;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of one section picker: the entries of the section list, the selected one marked
 * with its colours and a dot. A tap selects the entry and reports it with the one selected before;
 * the list can be capped in height and shown (expand) or hidden (collapse).
 */
public class SectionSelectView<T> {

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final SectionAdapter mAdapter = new SectionAdapter();
    @SuppressWarnings("rawtypes")
    private SectionList mSectionList;
    @SuppressWarnings("rawtypes")
    private RefreshSectionListener mListener;
    /**
     * -1 means no cap. Only values above 0 change how the list measures.
     */
    private int mMaxHeight = -1;
    private boolean mIsWrapContent;
    private boolean mIsExpand;

    public SectionSelectView(Context context) {
        mContext = context;
        mRecyclerView = new RecyclerView(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                if (mMaxHeight > 0) {
                    // With wrap content a short list may be shorter than the cap. Otherwise it is
                    // always exactly the cap, e.g. 600 px even for two rows.
                    heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, mIsWrapContent ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until expand().
        mRecyclerView.setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The largest height of the list, in pixels. */
    public void setHeight(int height) {
        mMaxHeight = height;
        // The new cap applies at the next measure.
        mRecyclerView.requestLayout();
    }

    /** Whether a short list keeps its own height instead of filling the largest height. */
    public void setIsWrapContent(boolean isWrapContent) {
        mIsWrapContent = isWrapContent;
        mRecyclerView.requestLayout();
    }

    public void setRefreshSectionListener(RefreshSectionListener<?> listener) {
        mListener = listener;
    }

    public void addSectionList(SectionList<?> sectionList) {
        mSectionList = sectionList;
        if (sectionList != null) {
            // The background is read only here, so a later change to listBackgroundColor needs
            // another addSectionList call.
            mRecyclerView.setBackgroundColor(sectionList.listBackgroundColor);
        }
        updateUI();
    }

    public void clear() {
        mSectionList = null;
        updateUI();
    }

    public void updateUI() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void expand() {
        mIsExpand = true;
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        mIsExpand = false;
        mRecyclerView.setVisibility(View.GONE);
    }

    @SuppressWarnings("rawtypes")
    private List items() {
        // No list or a null dtoList gives zero rows. The empty list is new on each call, so
        // writing to it is lost.
        return mSectionList == null || mSectionList.dtoList == null ? new ArrayList() : mSectionList.dtoList;
    }

    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 16 dp in pixels. This is the side padding; a row is three times it (48 dp) and the
            // dot half of it (8 dp).
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3));
            TextView text = new TextView(mContext);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            View dot = new View(mContext);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each row has its own drawable, so colouring it in onBindViewHolder touches only this
            // row.
            dot.setBackground(shape);
            row.addView(dot, new LinearLayout.LayoutParams(padding / 2, padding / 2));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Child 0 is the text and child 1 the dot, in the order onCreateViewHolder adds them.
            TextView text = (TextView) row.getChildAt(0);
            View dot = row.getChildAt(1);
            Object dto = items().get(position);
            // mSectionList is not null here: without it the item count is 0 and nothing is bound.
            boolean selected = position == mSectionList.currentSelectedPosition;
            text.setText(mSectionList.getItemName(dto));
            text.setTextColor(selected ? mSectionList.selectedTextColor : mSectionList.defaultTextColor);
            row.setBackgroundColor(selected ? mSectionList.selectedItemColor : mSectionList.defaultItemColor);
            ((GradientDrawable) dot.getBackground()).setColor(mSectionList.selectedDotColor);
            // INVISIBLE rather than GONE keeps the dot's space, so text width is the same in every
            // row.
            dot.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> {
                // The old selection is read before being overwritten so it can be reported.
                int current = mSectionList.currentSelectedPosition;
                List list = items();
                Object currentDto = current >= 0 && current < list.size() ? list.get(current) : null;
                // This is the row's position now, which may differ from the one it was bound at.
                // It is -1 once the row is detached, so that tap is dropped.
                int clicked = holder.getAdapterPosition();
                if (clicked < 0 || clicked >= list.size()) {
                    return;
                }
                mSectionList.currentSelectedPosition = clicked;
                // Rebinding every row clears the highlight of the row selected before.
                notifyDataSetChanged();
                if (mListener != null) {
                    // With no earlier selection in range, the tapped entry is reported twice.
                    // Tapping the selected row again reports it as both too.
                    mListener.refresh(list.get(clicked), currentDto == null ? list.get(clicked) : currentDto);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items().size();
        }
    }

    /**
     * D must be the entry type of the list given to addSectionList. The listener is stored raw, so
     * nothing checks this.
     */
    public interface RefreshSectionListener<D> {
        /**
         * @param selectedDTO the entry just tapped
         * @param currentDTO  the entry selected before (the tapped one when there was none)
         */
        void refresh(D selectedDTO, D currentDTO);
    }
}
