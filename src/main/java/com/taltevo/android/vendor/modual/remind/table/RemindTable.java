/*
 * Defines the schedule table view: a SmartTable over ColleagueRemindDTO rows that keeps the
 * standard constructors and only replaces the table provider.
 */
package com.taltevo.android.vendor.modual.remind.table;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.sdk.widget.smartTable.core.SmartTable;
import com.taltevo.android.sdk.widget.smartTable.listener.ITableProvider;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

/**
 * 日程表格
 *
 */
public class RemindTable extends SmartTable<ColleagueRemindDTO> {

    public RemindTable(Context context) {
        super(context);
    }

    public RemindTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemindTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ITableProvider<ColleagueRemindDTO> initTableProvider() {
        return new RemindTableProvider<>();
    }
}
