package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.task.adapter.MediaAdapter;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Images of a task detail entry, three to a row; tapping one opens the viewer.
 */
public class PicsDynamicWidget extends BaseDynamicWidget {

    private static final int SPAN_COUNT = 3;

    private RecyclerView recyclerView;
    private MediaAdapter mediaAdapter;

    public PicsDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int layoutView() {
        return R.layout.recycler_view_task_details_dynamics;
    }

    @Override
    protected void initViews() {
        // The layout's root is the RecyclerView itself, as in FileDynamicWidget.
        this.recyclerView = (RecyclerView) view;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        mediaAdapter = new MediaAdapter(context);
        recyclerView.setAdapter(mediaAdapter);
    }

    @Override
    public void bindData(GeneralTaskOperationRecordDTO o) {
        if (o == null || CollectionUtils.isEmpty(o.getImages())) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // The record lists image URLs; each becomes an image value the adapter shows.
        List<GeneralTaskImageValue> images = new ArrayList<>();
        for (String url : o.getImages()) {
            GeneralTaskImageValue value = new GeneralTaskImageValue();
            value.setUrl(url);
            images.add(value);
        }
        recyclerView.setVisibility(View.VISIBLE);
        mediaAdapter.setImageValueItems(images);
    }
}
