package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.FileAdapter;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Shows a record's files as a vertical list inside a RecyclerView. initViews sets up the list
 * once, and bindData shows the files, or hides the list when there are none.
 */
public class FileDynamicWidget extends BaseDynamicWidget {

    private RecyclerView recyclerView;
    private FileAdapter fileAdapter;

    public FileDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int layoutView() {
        return R.layout.recycler_view_task_details_dynamics;
    }

    @Override
    protected void initViews() {
        // The layout's root view must be a RecyclerView, because the inflated view is cast to one
        // here.
        this.recyclerView = (RecyclerView) view;
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        // A transparent divider 4dp high acts as spacing between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        decoration.setHeight(DensityUtils.dp2px(context, 4.0F));
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        fileAdapter = new FileAdapter(context);
        recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void bindData(GeneralTaskOperationRecordDTO o) {
        // A null record or an empty file list hides the whole list. The adapter keeps whatever
        // items it already had.
        if (o == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isEmpty(o.getFiles())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            fileAdapter.setFileValueItems(o.getFiles());
        }
    }
}
