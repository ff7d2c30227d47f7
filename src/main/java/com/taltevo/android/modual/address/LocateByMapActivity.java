/*
 * Lets the user pick a place on a map or from a list of nearby points of interest, edit its
 * address text, and return it to the caller as an Address result. A device location fix fills the
 * list header, typed search text is geocoded, and map taps are reverse-geocoded. Each geocode
 * result starts a POI search whose results fill the list below the header. The current* fields and
 * mCity hold the latest resolved place, and each async callback overwrites them. Picking a row
 * opens an edit dialog, and confirming it sets RESULT_OK with KEY_POI_INFO and finishes.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.map.GeoResultListener;
import com.taltevo.android.sdk.map.GeoResultMsg;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.map.PoiMsg;
import com.taltevo.android.sdk.map.PoiResultMsg;
import com.taltevo.android.sdk.map.PoiSearchResultListener;
import com.taltevo.android.sdk.map.ReverseGeoResultMsg;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;

public class LocateByMapActivity extends BaseFragmentActivity implements LocateResultListener {
    private CleanableEditText mEtInnerSearch;
    private MyMapView mMyMapView;
    private MapHelper mMapHelper;
    private ListView mListView;
    private TextView tvCurrentAddr;
    /**
     * The current* fields are overwritten by locateResult, geoResult and reverseGeoResult,
     * whichever arrives last. The header row's click hands out these values.
     */
    private String currentCity;
    private double currentLatitude;
    private double currentLongitude;
    private String currentAddress;
    /**
     * Starts as the city passed by the caller, then is replaced by reverse-geocoded or POI cities.
     * It is the fallback city for the header row and the city used by the focus-triggered geocode.
     */
    private String mCity;
    private String mAddress;
    private PoiMsg mPoiMsg;
    /**
     * This same list instance is handed to PoiAdapter, so callbacks change it in place and then
     * notify the adapter rather than replacing it.
     */
    private ArrayList<PoiMsg> mAllPoiInfoAround = new ArrayList<>();
    private PoiAdapter mAdapter;
    private LinearLayout mListHeader;

    private static final String KEY_CITY = "key_city";
    private static final String KEY_ADDR = "key_addr";
    public static final String KEY_POI_INFO = "key_poi_info";

    /**
     * Builds the launch intent. The caller should start it for a result and read the Address extra
     * stored under KEY_POI_INFO.
     */
    public static Intent buildIntent(Context context, String city, String address){
        Intent intent = new Intent(context, LocateByMapActivity.class);
        intent.putExtra(KEY_CITY, city);
        intent.putExtra(KEY_ADDR, address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_by_map);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Hides the soft keyboard before finishing, so it is not left open over the previous
            // screen.
            case android.R.id.home:
                hideInputWindow();
                finish();
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mCity = intent.getStringExtra(KEY_CITY);
        mAddress = intent.getStringExtra(KEY_ADDR);
    }

    private void initViews() {
        mEtInnerSearch = (CleanableEditText)findViewById(R.id.et_inner_search);
        mMyMapView = (MyMapView)findViewById(R.id.map_view);
        mListView = (ListView)findViewById(R.id.list_addr);
        // The header reuses the POI row layout. Only its tv_addr text is driven by this activity,
        // and it shows a "locating" placeholder until the first result arrives.
        mListHeader = (LinearLayout)getLayoutInflater().inflate(R.layout.list_item_poi_info, null);
        tvCurrentAddr = (TextView)mListHeader.findViewById(R.id.tv_addr);
        tvCurrentAddr.setText(R.string.address_locating);
    }

    private void initData() {
        mAdapter = new PoiAdapter(this, mAllPoiInfoAround);
        // The header is added before setAdapter, as older ListView versions require. Because of
        // it, list positions are shifted by one.
        mListView.addHeaderView(mListHeader);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

                mPoiMsg = new PoiMsg();
                // Position 0 is the header showing the current location
                if (position == 0){
                    mPoiMsg.setLatitude(currentLatitude);
                    mPoiMsg.setLongitude(currentLongitude);
                    mPoiMsg.setAddress(currentAddress);
                    // If no location callback has supplied a city yet, the header row falls back
                    // to mCity, which starts as the caller's city.
                    if (TextUtils.isEmpty(currentCity)){
                        mPoiMsg.setCity(mCity);
                    } else {
                        mPoiMsg.setCity(currentCity);
                    }
                } else {
                    // getItemAtPosition goes through the header-wrapping adapter. Position 1
                    // therefore returns dataSet index 0, and the header is excluded. The returned
                    // object is the list's own element, so the address edit below changes it in
                    // place.
                    mPoiMsg = (PoiMsg) mListView.getItemAtPosition(position);
                }
                String content = getString(R.string.map_dialog_address_edit);
                // The dialog starts out filled with the chosen address. Cancel leaves everything
                // unchanged, while confirm replaces the address with the edited text and returns
                // the result.
                new ZlInputDialog(LocateByMapActivity.this)
                        .setTitle(content)
                        .setHint(content)
                        .setContent(mPoiMsg.getAddress())
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(ZlInputDialog dialog, int which) {
                                mPoiMsg.setAddress(dialog.getContent());
                                double latitude = 0d, longitude = 0d;
                                latitude = 0 != mPoiMsg.getLatitude() ? mPoiMsg.getLatitude() : latitude;
                                longitude = 0 != mPoiMsg.getLongitude() ? mPoiMsg.getLongitude() : longitude;
                                // For the header row only city, address and coordinates were set,
                                // so the name passed here is whatever a new PoiMsg holds by
                                // default.
                                Address address = new Address(mPoiMsg.getCity(), mPoiMsg.getName(), mPoiMsg.getAddress(), latitude, longitude);
                                Intent it = new Intent();
                                it.putExtra(KEY_POI_INFO, address);
                                setResult(RESULT_OK, it);
                                finish();
                            }
                        })
                        .show();

            }
        });

        // locate delivers the device fix to locateResult on this activity. The helper uses the
        // application context rather than this activity as its context.
        mMapHelper = new MapHelper(TaltevoApp.getContext());
        mMapHelper.locate(this);
        mMapHelper.locateOnMap(mMyMapView, null);

        mEtInnerSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus with text already present repeats the geocode, this time using
                // mCity rather than currentCity, which the text watcher uses.
                if (hasFocus && !TextUtils.isEmpty(mEtInnerSearch.getText())){
                    mMapHelper.geoCode(mCity, mEtInnerSearch.getText().toString());
                }
            }
        });

        mEtInnerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a geocode request, so typing "abc" sends three.
                // Clearing the field sends none and leaves the last results shown.
                if (s.length() == 0) return;
                mMapHelper.geoCode(currentCity, s.toString());
            }
        });

        mMapHelper.setGeoResultListener(new GeoResultListener() {
            @Override
            public void geoResult(GeoResultMsg msg) {
                // Starts the POI search around the geocoded point, which refreshes the list
                // through poiSearchResult. A forward geocode does not change currentCity.
                mMapHelper.poiSearch(msg.getLatitude(), msg.getLongitude(), msg.getAddress(), 1);
                currentLatitude = msg.getLatitude();
                currentLongitude = msg.getLongitude();
                currentAddress = msg.getAddress();

                if (TextUtils.isEmpty(msg.getAddress())){
                    tvCurrentAddr.setText(R.string.map_no_address);
                } else {
                    tvCurrentAddr.setText(msg.getAddress());
                }
            }

            @Override
            public void reverseGeoResult(ReverseGeoResultMsg resultMsg) {
                if (resultMsg != null){
                    // The chain runs map tap, then reverseGeoCode, then this callback, then
                    // poiSearch, then the list refresh. Both mCity and currentCity take the tapped
                    // point's city.
                    mCity = resultMsg.getAddressComponent().city;
                    mMapHelper.poiSearch(resultMsg.getLatitude(), resultMsg.getLongitude(), resultMsg.getAddress(), 1);
                    currentCity = mCity;
                    currentLatitude = resultMsg.getLatitude();
                    currentLongitude = resultMsg.getLongitude();
                    currentAddress = resultMsg.getAddress();
                    if (TextUtils.isEmpty(resultMsg.getAddress())){
                        tvCurrentAddr.setText(R.string.map_no_address);
                    } else {
                        tvCurrentAddr.setText(resultMsg.getAddress());
                    }
                }
            }

            @Override
            public void emptyResult() {

            }
        });

        mMapHelper.setPoiSearchResultListener(new PoiSearchResultListener() {
            @Override
            public void poiSearchResult(PoiResultMsg poiItem) {
                // The list is cleared first, so a result with a null list still empties the old
                // rows on screen.
                mAllPoiInfoAround.clear();
                if (poiItem.getPoiInfoList() == null){
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                mAllPoiInfoAround.addAll(poiItem.getPoiInfoList());
                mAdapter.notifyDataSetChanged();
                if (mAdapter != null && !mAdapter.isEmpty()){
                    // The city of the first POI becomes both mCity and currentCity, so later typed
                    // searches use the city of the latest results.
                    mCity = mAdapter.getItem(0).getCity();
                    currentCity = mCity;
                }
            }
        });

        mMyMapView.getMapView().getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mMapHelper != null){
                    // The marker is placed at once. The address, header text and nearby list
                    // update only when reverseGeoResult arrives.
                    mMapHelper.addMakerOnMap(mMyMapView, latLng.latitude, latLng.longitude, true);
                    mMapHelper.reverseGeoCode(latLng.latitude, latLng.longitude);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }


    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        if (locationMsg != null){
            // The header keeps its current text when the fix has no address. The current* fields
            // are still overwritten, so currentAddress can become null.
            if (locationMsg.getAddress() != null){
                tvCurrentAddr.setText(locationMsg.getAddress());
            }
            currentCity = locationMsg.getCity();
            currentLatitude = locationMsg.getLatitude();
            currentLongitude = locationMsg.getLongitude();
            currentAddress = locationMsg.getAddress();
        }
    }

    /**
     * Binds PoiMsg rows to the shared list. Item ids are simply positions, and row views are
     * recycled with a Holder cached in each view's tag.
     */
    class PoiAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<PoiMsg> dataSet = new ArrayList<>();

        public PoiAdapter(Context context, ArrayList<PoiMsg> poiList){
            mInflater = LayoutInflater.from(context);
            this.dataSet = poiList;
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public PoiMsg getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_poi_info, parent, false);
            }
            Holder holder = getHolder(convertView);
            PoiMsg item = getItem(position);
            // A null entry is shown with whatever the inflated or recycled row already holds.
            if (item == null) {
                return convertView;
            }

            if (!TextUtils.isEmpty(item.getName())){
                holder.tvName.setText(item.getName());
            } else {
                // A POI without a name shows a default label. An empty address is explicitly
                // cleared so that a recycled row does not show another POI's address.
                holder.tvName.setText(R.string.map_address_default);
            }
            if (!TextUtils.isEmpty(item.getAddress())){
                holder.tvAddr.setText(item.getAddress());
            } else {
                holder.tvAddr.setText("");
            }

            return convertView;
        }

        public Holder getHolder(View contentView) {
            Holder holder = (Holder) contentView.getTag();
            // The Holder is built only the first time a row view is seen. Later recycles reuse it,
            // so its lookups and tinting run once per view.
            if (null == holder) {
                holder = new Holder(contentView);
                contentView.setTag(holder);
            }
            return holder;
        }

        class Holder {
            private TextView tvName;
            private TextView tvAddr;
            private ImageView imgChecked;

            public Holder(View contentView) {
                tvName = (TextView) contentView.findViewById(R.id.tv_name);
                tvAddr = (TextView) contentView.findViewById(R.id.tv_addr);
                imgChecked = (ImageView) contentView.findViewById(R.id.img_checked);
                // The checkmark drawable is recolored with the theme color when the layout
                // provides one. A row with no drawable is left as is.
                Drawable drawable = imgChecked.getDrawable();
                if (null != drawable){
                    drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
                    imgChecked.setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapHelper != null){
            // The map helper is kept in step with the activity lifecycle. Resume and pause are
            // forwarded after the activity's own handling.
            mMapHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapHelper != null){
            mMapHelper.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mMapHelper != null){
            // The map helper's resources are released before the activity finishes being
            // destroyed.
            mMapHelper.release();
        }
        super.onDestroy();
    }
}
