package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.parking.rest.parking.ListParkingCardRequestsResponse;
import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.parking.rest.parking.ParkingCardRequestStatus;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardRequestsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's card applications in a lot (/parking/listParkingCardRequests): plate, card type and
 * where each application stands (in the queue with its rank, being checked, approved, opened).
 */
public class ApplyProgressActivity extends BaseFragmentActivity implements RestCallback {

    private ParkingLotDTO mParkingLotDTO;
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;

    public static void actionActivity(Context context, ParkingLotDTO parkingLotDTO) {
        Intent intent = new Intent(context, ApplyProgressActivity.class);
        intent.putExtra("json", GsonHelper.toJson(parkingLotDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        setTitle("月卡申请记录");
        mParkingLotDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingLotDTO.class);
        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        mProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                load();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                load();
            }

            @Override
            public void todoAfterEmpty() {
                load();
            }
        });
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), listView);
        load();
    }

    private void load() {
        mProgress.loading();
        ListParkingCardRequestsCommand cmd = new ListParkingCardRequestsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        if (mParkingLotDTO != null) {
            cmd.setOwnerId(mParkingLotDTO.getOwnerId());
            cmd.setParkingLotId(mParkingLotDTO.getId());
        }
        ListParkingCardRequestsRequest request = new ListParkingCardRequestsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    static String statusText(ParkingCardRequestDTO dto) {
        ParkingCardRequestStatus status = ParkingCardRequestStatus.fromCode(dto.getStatus());
        if (status == null) {
            return "";
        }
        switch (status) {
            case QUEUEING:
                return dto.getRanking() == null ? "排队中" : "排队中，第" + dto.getRanking() + "位";
            case AUDITING:
                return "审核中";
            case PROCESSING:
                return "处理中";
            case SUCCEED:
                return "审核通过";
            case OPENED:
                return "已开卡";
            default:
                return "已取消";
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCardRequestsResponse resp = ((ParkingListParkingCardRequestsRestResponse) response).getResponse();
        List<String> rows = new ArrayList<>();
        if (resp != null && resp.getRequests() != null) {
            for (ParkingCardRequestDTO dto : resp.getRequests()) {
                if (dto == null) {
                    continue;
                }
                StringBuilder row = new StringBuilder();
                row.append(dto.getPlateNumber() == null ? "" : dto.getPlateNumber());
                if (dto.getCardTypeName() != null) {
                    row.append("  ").append(dto.getCardTypeName());
                }
                row.append("\n").append(statusText(dto));
                rows.add(row.toString());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
        if (rows.isEmpty()) {
            mProgress.loadingSuccessButEmpty(getString(R.string.load_data_empty_default_content));
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }
}
