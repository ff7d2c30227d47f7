package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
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
import com.taltevo.android.rest.techpark.park.ListParkingCarSeriesRequest;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarSeriesRestResponse;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the brand and series of a car (/parking/listParkingCarSeries); the choice goes to the
 * form that opened it as a GetBrandEvent.
 */
public class BrandActivity extends BaseFragmentActivity implements RestCallback {

    private final List<CarSerie> mSeries = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BrandActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        setTitle("选择品牌车系");
        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarSerie serie = mSeries.get(position);
                EventBus.getDefault().post(new GetBrandEvent(serie.brand, serie.name, serie.id == null ? 0L : serie.id));
                finish();
            }
        });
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
        ListParkingCarSeriesRequest request = new ListParkingCarSeriesRequest(this, new ListParkingCarSeriesCommand());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        String json = ((ParkingListParkingCarSeriesRestResponse) response).getResponse();
        List<CarSerie> series = json == null ? null : GsonHelper.<List<CarSerie>>fromJson(json, new TypeToken<List<CarSerie>>() { }.getType());
        mSeries.clear();
        List<String> names = new ArrayList<>();
        if (series != null) {
            for (CarSerie serie : series) {
                if (serie != null) {
                    mSeries.add(serie);
                    names.add((serie.brand == null ? "" : serie.brand + " ") + (serie.name == null ? "" : serie.name));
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

    /** A car series with its brand. */
    static class CarSerie {
        Long id;
        String brand;
        String name;
    }
}
