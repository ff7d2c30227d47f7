package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.view.BaseDynamicWidget;
import com.taltevo.android.vendor.modual.task.view.DynamicWidgetMapping;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the task detail's history. The view type (from DynamicWidgetMapping.getType) says
 * which parts the entry has, so the holder builds one widget per present part (content, images,
 * files) once and binds every later entry of the same type into them.
 */
public class TaskDetailDynamicHolder extends SimpleRcvViewHolder {

    private final List<BaseDynamicWidget> widgets = new ArrayList<>();

    public static TaskDetailDynamicHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_task_detail_dynamic, parent, false);
        return new TaskDetailDynamicHolder(context, view, viewType);
    }

    private TaskDetailDynamicHolder(Context context, View itemView, int viewType) {
        super(itemView);
        LinearLayout container = getView(R.id.layout_widget_container);
        // A view type without a mapping yields an empty holder, and bindData then does nothing.
        List<Class<? extends BaseDynamicWidget>> classes = DynamicWidgetMapping.getWidgets(viewType);
        if (classes == null) {
            return;
        }
        for (Class<? extends BaseDynamicWidget> clazz : classes) {
            // A null slot is a part the entry doesn't have.
            if (clazz == null) {
                continue;
            }
            try {
                // Each widget class needs a public (Context, ViewGroup) constructor, since
                // getConstructor finds only public ones. A class without one, or whose constructor
                // throws, is skipped with a stack trace, and the entry shows without that part.
                Constructor<? extends BaseDynamicWidget> constructor = clazz.getConstructor(Context.class, ViewGroup.class);
                BaseDynamicWidget widget = constructor.newInstance(context, container);
                // A widget without a view is still kept and bound.
                if (widget.getView() != null) {
                    container.addView(widget.getView());
                }
                widgets.add(widget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bindData(GeneralTaskOperationRecordDTO record) {
        // Widgets are bound in mapping order, the same order their views were added.
        for (BaseDynamicWidget widget : widgets) {
            widget.bindData(record);
        }
    }
}
