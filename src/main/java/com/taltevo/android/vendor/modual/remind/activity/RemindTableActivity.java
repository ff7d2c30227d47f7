package com.taltevo.android.vendor.modual.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;
import com.taltevo.android.sdk.widget.smartTable.data.format.draw.IDrawFormat;
import com.taltevo.android.vendor.modual.remind.Colleague;
import com.taltevo.android.vendor.modual.remind.RemindConstant;
import com.taltevo.android.vendor.modual.remind.request.GetColleagueGroupBusyTimeRequest;
import com.taltevo.android.vendor.modual.remind.table.BusyDrawFormat;
import com.taltevo.android.vendor.modual.remind.table.NameDrawFormat;
import com.taltevo.android.vendor.modual.remind.table.RemindTable;
import com.taltevo.android.vendor.modual.remind.table.RemindTableProvider;
import com.taltevo.android.vendor.modual.remind.table.TableConstant;
import com.taltevo.android.vendor.modual.remind.table.TableDrawOver;
import com.taltevo.android.vendor.modual.remind.table.TableGridFormat;
import com.taltevo.android.vendor.modual.remind.table.TimeDrawFormat;
import com.taltevo.android.vendor.modual.remind.table.button.ActivityCallback;
import com.taltevo.android.vendor.modual.remind.table.button.BaseButtonLayout;
import com.taltevo.android.vendor.modual.remind.table.button.ButtonLayoutMapping;
import com.taltevo.android.vendor.modual.remind.table.button.OnRequestForResultListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetColleagueGroupBusyTimeRestResponse;
import com.taltevo.rest.remind.command.GetColleagueGroupRemindsCommand;
import com.taltevo.rest.remind.response.BusyTimeDTO;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Busy-time table of colleagues for the day of the selected time range: one row per colleague,
 * one column per half hour, the selected range drawn over it. Busy times come from
 * /remind/getColleagueGroupBusyTime; a module may put its own buttons under the table.
 */
public class RemindTableActivity extends BaseFragmentActivity implements RestCallback, ActivityCallback {

    private RemindTable remindTable;
    private Long moduleId;
    private List<String> sourceTypes;
    private long startSelectedTime;
    private long endSelectedTime;
    private List<Colleague> colleagues = new ArrayList<>();
    private Long organizationId;
    private Long targetUserId;
    private BaseButtonLayout buttonLayout;
    private OnRequestForResultListener resultListener;
    /**
     * Stays -1 until a button layout starts an activity, so no result is passed to a listener
     * before then.
     */
    private int resultRequestCode = -1;

    public static void actionActivity(Context context, String title, Long moduleId, List<String> sourceTypes,
                                      long startSelectedTime, long endSelectedTime, List<Colleague> colleagues,
                                      Long organizationId, Long targetUserId) {
        Intent intent = new Intent(context, RemindTableActivity.class);
        intent.putExtra("title", title);
        if (moduleId != null) {
            intent.putExtra(RemindConstant.KEY_MODULE_ID, moduleId);
        }
        if (sourceTypes != null) {
            intent.putStringArrayListExtra(RemindConstant.KEY_SOURCE_TYPE, new ArrayList<>(sourceTypes));
        }
        intent.putExtra(RemindConstant.KEY_START_SELECTED_TIME, startSelectedTime);
        intent.putExtra(RemindConstant.KEY_END_SELECTED_TIME, endSelectedTime);
        // Colleagues travel as a JSON string. parseData reads it back with a TypeToken for
        // List<Colleague>.
        intent.putExtra(RemindConstant.KEY_COLLEAGUE_UID_LIST, GsonHelper.toJson(colleagues));
        if (organizationId != null) {
            intent.putExtra(RemindConstant.KEY_ORGANIZATION_ID, organizationId);
        }
        if (targetUserId != null) {
            intent.putExtra(RemindConstant.KEY_TARGET_USER_ID, targetUserId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_table);
        parseData();
        remindTable = (RemindTable) findViewById(R.id.remind_table);
        // Drawn once without busy times, so the rows and the selected range show before the
        // request answers.
        showTable(new ArrayList<ColleagueRemindDTO>());

        // The mapping may give no layout for this module and these source types. Then nothing is
        // added under the table.
        buttonLayout = ButtonLayoutMapping.getMapping().getButtonLayout(this, moduleId, sourceTypes, this);
        if (buttonLayout != null && buttonLayout.getView() != null) {
            ((FrameLayout) findViewById(R.id.layout_button_container)).addView(buttonLayout.getView());
        }
        getBusyTimeRequest();
    }

    private void parseData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        // hasExtra keeps an absent id null instead of 0. This matches actionActivity, which puts
        // only non-null ids.
        moduleId = intent.hasExtra(RemindConstant.KEY_MODULE_ID) ? intent.getLongExtra(RemindConstant.KEY_MODULE_ID, 0L) : null;
        sourceTypes = intent.getStringArrayListExtra(RemindConstant.KEY_SOURCE_TYPE);
        // A missing start stays 0. showTable then draws today, while the request still sends 0.
        startSelectedTime = intent.getLongExtra(RemindConstant.KEY_START_SELECTED_TIME, 0L);
        endSelectedTime = intent.getLongExtra(RemindConstant.KEY_END_SELECTED_TIME, 0L);
        List<Colleague> list = GsonHelper.fromJson(intent.getStringExtra(RemindConstant.KEY_COLLEAGUE_UID_LIST),
                new TypeToken<List<Colleague>>() { }.getType());
        // A null parse result leaves the empty list, which gives a table without rows.
        if (list != null) {
            colleagues = list;
        }
        organizationId = intent.hasExtra(RemindConstant.KEY_ORGANIZATION_ID) ? intent.getLongExtra(RemindConstant.KEY_ORGANIZATION_ID, 0L) : null;
        targetUserId = intent.hasExtra(RemindConstant.KEY_TARGET_USER_ID) ? intent.getLongExtra(RemindConstant.KEY_TARGET_USER_ID, 0L) : null;
    }

    /**
     * Rows follow the colleague list; a colleague the server sent no busy times for gets an empty
     * row.
     */
    @SuppressWarnings("unchecked")
    private void showTable(List<ColleagueRemindDTO> busy) {
        List<ColleagueRemindDTO> rows = new ArrayList<>();
        List<BusyTimeDTO> allBusy = new ArrayList<>();
        for (Colleague colleague : colleagues) {
            ColleagueRemindDTO row = null;
            // Linear search per colleague, so the cost is colleagues × answers. The first answer
            // with a matching id wins, and later duplicates are ignored.
            for (ColleagueRemindDTO dto : busy) {
                if (dto != null && dto.getSourceId() != null && dto.getSourceId().equals(colleague.getSourceId())) {
                    row = dto;
                    break;
                }
            }
            if (row == null) {
                row = new ColleagueRemindDTO();
                row.setSourceId(colleague.getSourceId());
                row.setSourceName(colleague.getSourceName());
                // A placeholder row takes its id and name from the colleague list, because the
                // server sent nothing for it.
                row.setBusyTimeList(new ArrayList<BusyTimeDTO>());
            }
            if (row.getBusyTimeList() != null) {
                // Gathers every row's busy times into one list for the grid format.
                allBusy.addAll(row.getBusyTimeList());
            }
            rows.add(row);
        }

        // 0 means no start was passed, so the day drawn is today.
        Date selectedDate = new Date(startSelectedTime == 0 ? System.currentTimeMillis() : startSelectedTime);
        NameDrawFormat nameDrawFormat = new NameDrawFormat();
        nameDrawFormat.setSelectedTime(startSelectedTime, endSelectedTime);
        List<Column<ColleagueRemindDTO>> columns = new ArrayList<>();
        Column<ColleagueRemindDTO> nameColumn = new Column<ColleagueRemindDTO>("", nameDrawFormat) {
            @Override
            public String format(int position) {
                // A position past the data draws an empty name instead of failing.
                ColleagueRemindDTO dto = position < getDatas().size() ? getDatas().get(position) : null;
                return dto == null || dto.getSourceName() == null ? "" : dto.getSourceName();
            }
        };
        nameColumn.setDatas(rows);
        columns.add(nameColumn);
        // One draw format instance is shared by every time column.
        IDrawFormat<ColleagueRemindDTO> busyDrawFormat = new BusyDrawFormat(selectedDate);
        for (int i = 0; i < TableConstant.COLUMN_COUNT_OF_DAY; i++) {
            // Two columns per hour. Even columns carry the hour number and odd ones stay blank:
            // column 5 is blank, column 6 reads "3".
            String name = i % 2 == 0 ? String.valueOf(i / 2) : "";
            Column<ColleagueRemindDTO> column = new Column<>(name, busyDrawFormat);
            column.setDatas(rows);
            columns.add(column);
        }

        TableGridFormat gridFormat = new TableGridFormat();
        gridFormat.setCurrentSelectedDate(selectedDate);
        gridFormat.setAllBusyTimeList(allBusy);
        gridFormat.setSelectedTime(startSelectedTime, endSelectedTime);
        TableDrawOver drawOver = new TableDrawOver();
        drawOver.setCurrentSelectedDate(selectedDate);
        drawOver.setSelectedTime(startSelectedTime, endSelectedTime);
        // The count includes placeholder rows, since every colleague has a row.
        drawOver.setValidCount(rows.size());

        // Unchecked cast: this screen needs the table's provider to be a RemindTableProvider of
        // ColleagueRemindDTO.
        RemindTableProvider<ColleagueRemindDTO> provider = (RemindTableProvider<ColleagueRemindDTO>) remindTable.getProvider();
        provider.setColumns(columns);
        provider.setTitleDrawFormat(new TimeDrawFormat());
        provider.setGridFormat(gridFormat);
        provider.setDrawOver(drawOver);
        remindTable.notifyDataChanged();
    }

    private void getBusyTimeRequest() {
        List<Long> uids = new ArrayList<>();
        for (Colleague colleague : colleagues) {
            // A colleague without an id is not asked for, but showTable still gives him a row.
            if (colleague.getSourceId() != null) {
                uids.add(colleague.getSourceId());
            }
        }
        GetColleagueGroupRemindsCommand command = new GetColleagueGroupRemindsCommand();
        command.setOwnerId(organizationId);
        command.setTargetId(targetUserId);
        command.setColleagueUidList(uids);
        command.setStartTime(startSelectedTime);
        command.setEndTime(endSelectedTime);
        GetColleagueGroupBusyTimeRequest request = new GetColleagueGroupBusyTimeRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Object body = ((GetColleagueGroupBusyTimeRestResponse) response).getResponse();
        // The JSON round trip turns the generic body into typed rows. A null body redraws the
        // table with empty rows only.
        List<ColleagueRemindDTO> busy = body == null ? null
                : GsonHelper.<List<ColleagueRemindDTO>>fromJson(GsonHelper.toJson(body), new TypeToken<List<ColleagueRemindDTO>>() { }.getType());
        showTable(busy == null ? new ArrayList<ColleagueRemindDTO>() : busy);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false, unlike the other remind screens, so the error is not marked handled here.
        // The table keeps the rows drawn in onCreate.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void startActivityForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
        // Only one pending request is remembered. A second call replaces the listener and request
        // code of the first.
        resultListener = listener;
        resultRequestCode = requestCode;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, or one arriving before any button asked, goes only
        // to super.
        if (resultListener != null && requestCode == resultRequestCode) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The button layout is released together with the screen.
        if (buttonLayout != null) {
            buttonLayout.onDestroy();
        }
    }
}
