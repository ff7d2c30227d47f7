package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCardRequestTypesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a card application: the card types a lot offers
 * (/parking/listParkingCardRequestTypes); the chosen type opens the application form.
 */
public class ApplyCardChooseActivity extends BaseFragmentActivity implements RestCallback {

    private ParkingLotDTO mParkingLotDTO;
    private Long mReferId;
    private final List<CardType> mCardTypes = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;

    public static void actionActivity(Activity activity, ParkingLotDTO parkingLotDTO) {
        actionActivity(activity, parkingLotDTO, null);
    }

    /**
     * referId is the application submitted again (0 or null for a new one).
     */
    public static void actionActivity(Activity activity, ParkingLotDTO parkingLotDTO, Long referId) {
        Intent intent = new Intent(activity, ApplyCardChooseActivity.class);
        intent.putExtra("json", GsonHelper.toJson(parkingLotDTO));
        if (referId != null && referId > 0L) {
            intent.putExtra("referId", referId);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        setTitle(getString(R.string.apply_recharge_card));
        mParkingLotDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingLotDTO.class);
        long referId = getIntent().getLongExtra("referId", 0L);
        mReferId = referId > 0L ? referId : null;

        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardType type = mCardTypes.get(position);
                ApplyCardActivity.actionActivity(ApplyCardChooseActivity.this, mParkingLotDTO, null,
                        type.cardTypeName, type.cardTypeId, mReferId);
                finish();
            }
        });
        mProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                loadTypes();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                loadTypes();
            }

            @Override
            public void todoAfterEmpty() {
                loadTypes();
            }
        });
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), listView);
        loadTypes();
    }

    private void loadTypes() {
        if (mParkingLotDTO == null) {
            mProgress.loadingSuccessButEmpty(getString(R.string.not_parking_lot_tip));
            return;
        }
        mProgress.loading();
        LotCommand cmd = new LotCommand();
        cmd.ownerType = ParkingOwnerType.COMMUNITY.getCode();
        cmd.ownerId = mParkingLotDTO.getOwnerId();
        cmd.parkingLotId = mParkingLotDTO.getId();
        ListParkingCardRequestTypesRequest request = new ListParkingCardRequestTypesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        String json = ((ParkingListParkingCardRequestTypesRestResponse) response).getResponse();
        List<CardType> types = json == null ? null : GsonHelper.<List<CardType>>fromJson(json, new TypeToken<List<CardType>>() { }.getType());
        mCardTypes.clear();
        List<String> names = new ArrayList<>();
        if (types != null) {
            for (CardType type : types) {
                if (type != null && type.cardTypeId != null) {
                    mCardTypes.add(type);
                    names.add(type.cardTypeName == null ? "" : type.cardTypeName);
                }
            }
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        if (names.isEmpty()) {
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

    /** A card type a lot offers. */
    static class CardType {
        String cardTypeId;
        String cardTypeName;
    }

    /** Parameters of the card type list: the lot. */
    static class LotCommand {
        Byte ownerType;
        Long ownerId;
        Long parkingLotId;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }
}
