/*
 * Inflates an item layout into view during construction, without attaching it to parent, and then
 * calls initViews. Subclasses can therefore find their widgets before bindData is called.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

/**
 * @function 详情动态基类。
 */
public abstract class BaseDynamicWidget {
    protected Context context;
    protected ViewGroup parent;

    protected View view;

    public BaseDynamicWidget(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet. A layoutView of 0 leaves view null.
        if (layoutView() != 0) {
            view = LayoutInflater.from(context).inflate(layoutView(), parent, false);
        }
        initViews();
    }

    public View getView() {
        return view;
    }

    protected abstract int layoutView();

    protected abstract void initViews();

    public abstract void bindData(GeneralTaskOperationRecordDTO item);

}
