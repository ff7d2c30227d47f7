package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCardsRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListMonthCardParkingLotsRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkPollCardActivity extends BaseFragmentActivity implements UiProgress.Callback {
    private UiProgress mProgress;

    private FrameLayout mFlContainer;
    private LinearLayout mllContainer;
    private ProgressBar mPbStatus;
    private ImageView mIvStatus;
    private LinearLayout mllContent;
    /**
     * Row views in the same order as mParkingLotList, so a lot index is also an index here;
     * dividers go into mllContent but never into this list.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Cards gathered during one polling pass, at most one per lot; a lot with no card adds
     * nothing, so positions here do not match lot positions.
     */
    private List<ParkingCardDTO> mCardDTOList = new ArrayList<>();
    /**
     * Stays null until the lot-list response replaces it, unless an intent extra supplied it
     * first.
     */
    private List<ParkingLotDTO> mParkingLotList;

    /**
     * Index of the lot being queried now; the callbacks use it to pick the row to update, which is
     * correct only because queries run strictly one after another.
     */
    private int mIndex;
    private String mPlateNumber;
    private TextView mTvPlateNumber;

    private int mColor099;
    private int mColor016;
    private int mColor106;
    /**
     * Row states passed to updatePollingUI.
     */
    private static final int PROGRESS = 0;
    private static final int SUCCESS = 1;
    private static final int UNDONE = 2;
    private static final int ERROR = 3;
    private static final int NETWORK_ANOMALY = 4;

    /**
     * Opens the screen for a result; when polling finishes the caller gets RESULT_OK with the
     * collected cards as JSON.
     */
    public static void actionActivityForResult(Activity activity, String plateNumber, int requestCode) {
        Intent intent = new Intent(activity, ParkPollCardActivity.class);
        intent.putExtra("plate_number", plateNumber);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_poll_card);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        // Optional JSON lot list; initData always requests the list from the server anyway, and
        // that response overwrites this value.
        String parkingLotDTOListJson = intent.getStringExtra("list_parking_lot_dto");
        mPlateNumber = intent.getStringExtra("plate_number");
        if (!TextUtils.isEmpty(parkingLotDTOListJson)) {
            mParkingLotList = GsonHelper.fromJson(parkingLotDTOListJson, new TypeToken<List<ParkingLotDTO>>() {
            }.getType());
        }

        // Colours are resolved once here and reused for every row status change.
        mColor099 = getResources().getColor(R.color.sdk_color_099);
        mColor016 = getResources().getColor(R.color.sdk_color_016);
        mColor106 = getResources().getColor(R.color.sdk_color_106);
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mllContainer = findViewById(R.id.ll_container);
        mTvPlateNumber = findViewById(R.id.tv_plate_number);
        mPbStatus = findViewById(R.id.pb_status);
        mIvStatus = findViewById(R.id.iv_status);
        mllContent = findViewById(R.id.ll_content);

        mProgress = new UiProgress(this, this);
        // UiProgress takes the two containers and is later driven by loadingSuccess, empty, error
        // and network-blocked calls from the request callbacks.
        mProgress.attach(mFlContainer, mllContainer);
        mProgress.setThemeColor(R.color.sdk_color_001);
    }

    private void initListener() {

    }

    private void initData() {
        mTvPlateNumber.setText(mPlateNumber == null ? "" : mPlateNumber);

        // Everything starts from this lot list; its response reaches onRequestComplete, which
        // builds the rows and begins polling.
        mParkHandler.listMonthCardParkingLotsRequest();
    }

    /**
     * Rebuilds all rows, clearing old views, the row list and earlier cards so a reload does not
     * mix with a previous pass. Needs a non-empty mParkingLotList, which onRequestComplete checks
     * before calling.
     */
    private void updateUI() {
        mllContent.removeAllViews();
        viewList.clear();
        mCardDTOList.clear();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mParkingLotList.size(); i++) {
            ParkingLotDTO parkingLotDTO = mParkingLotList.get(i);
            String name = parkingLotDTO.getName() == null ? "" : parkingLotDTO.getName();
            View view = inflater.inflate(R.layout.item_add_charge_card_poll_park_lot, mllContent, false);
            TextView tvParkingLot = view.findViewById(R.id.tv_parking_lot);
            tvParkingLot.setText(name);
            viewList.add(view);
            mllContent.addView(view);
            // Dividers go only between rows: with 3 lots, i=0 and i=1 add one each and i=2 adds
            // none.
            if (i < mParkingLotList.size() - 1) {
                View divider = inflater.inflate(R.layout.divider_with_margin_xl_c107, mllContent, false);
                mllContent.addView(divider);
            }
        }
        // Each rebuild restarts polling from the first lot.
        mIndex = 0;
        startPolling(mIndex);
    }

    /**
     * Marks the row as querying, then sends the card request with that lot's id and owner id. The
     * reply handlers read mIndex, so callers must pass mIndex here.
     */
    private void startPolling(int index) {
        ParkingLotDTO parkingLotDTO = mParkingLotList.get(index);
        Long id = parkingLotDTO.getId();
        updatePollingUI(index, PROGRESS);
        mParkHandler.getParkingCards(id, mPlateNumber, parkingLotDTO.getOwnerId());
    }

    /**
     * Sets one row's text, colour, icon and spinner for a status constant; a value other than the
     * five constants leaves the row unchanged.
     */
    private void updatePollingUI(int index, int wait) {
        View view = viewList.get(index);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ProgressBar progressBar = view.findViewById(R.id.pb_status);
        switch (wait) {
            case UNDONE:
                tvStatus.setTextColor(mColor106);
                tvStatus.setText(getString(R.string.wait_query));
                ivStatus.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case PROGRESS:
                ivStatus.setVisibility(View.GONE);
                tvStatus.setText(getString(R.string.in_query));
                tvStatus.setTextColor(mColor099);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                tvStatus.setTextColor(mColor099);
                tvStatus.setText(getString(R.string.had_query));
                ivStatus.setImageResource(R.drawable.parking_card_add_complete_icon);
                progressBar.setVisibility(View.GONE);
                break;
            case ERROR:
                tvStatus.setTextColor(mColor016);
                tvStatus.setText(getString(R.string.system_failure));
                ivStatus.setImageResource(R.drawable.parking_card_add_search_fault_icon);
                progressBar.setVisibility(View.GONE);
                break;
            case NETWORK_ANOMALY:
                tvStatus.setTextColor(mColor016);
                tvStatus.setText(getString(R.string.network_anomaly));
                ivStatus.setImageResource(R.drawable.parking_card_add_search_fault_icon);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ParkingGetParkingCardsRestResponse) {
            ParkingGetParkingCardsRestResponse restResponse = (ParkingGetParkingCardsRestResponse) response;
            List<ParkingCardDTO> parkingCardDTOList = restResponse.getResponse();
            // A lot that has no cards still counts as a successful query; it just adds nothing to
            // the result.
            if (CollectionUtils.isNotEmpty(parkingCardDTOList)) {
                // 只取第一张卡
                ParkingCardDTO parkingCardDTO = parkingCardDTOList.get(0);
                mCardDTOList.add(parkingCardDTO);
            }
            updatePollingUI(mIndex, SUCCESS);
            startNextPolling();
        } else if (response instanceof ParkingListMonthCardParkingLotsRestResponse) {
            ParkingListMonthCardParkingLotsRestResponse restResponse = (ParkingListMonthCardParkingLotsRestResponse) response;
            // Lot-list response, which replaces any list parsed from the intent.
            mParkingLotList = restResponse.getResponse();
            if (CollectionUtils.isNotEmpty(mParkingLotList)) {
                updateUI();
                mProgress.loadingSuccess();
            } else {
                // An empty or null list shows the empty page and starts no polling, so no result
                // is set and the screen stays open.
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_parking_lot_tip), null);
            }
        }
    }

    /**
     * Moves to the next lot, or ends the pass after the last one; it is called after every outcome
     * so one failing lot does not stop the rest. Example with 3 lots: at mIndex 1, 2 <= 2 is true
     * and lot 2 is queried; at mIndex 2, 3 <= 2 is false and the pass ends.
     */
    private void startNextPolling() {
        // 轮询下一个，尚未结束
        if (mIndex + 1 <= mParkingLotList.size() - 1) {
            mIndex++;
            startPolling(mIndex);
        } else {
            // 轮询结束，返回查询到的卡
            mllContent.postDelayed(() -> {
                Intent intent = new Intent();
                intent.putExtra("list_parking_card_dto", GsonHelper.toJson(mCardDTOList));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }, 500);
        }
    }

    /**
     * Built as a field initialiser, before onCreate runs, so it already exists when initData uses
     * it. It routes request events by request id either to the lot list or to the per-lot polling.
     */
    private ParkHandler mParkHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case QUIT:
                    if (request.getId() == ParkHandler.GET_PARKING_CARDS_REQUEST_ID) {
                        updatePollingUI(mIndex, NETWORK_ANOMALY);
                        startNextPolling();
                    } else if (request.getId() == ParkHandler.LIST_MONTH_CARD_PARKING_LOTS_REQUEST_ID) {
                        mProgress.networkblocked();
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests are handed back to the activity's inherited executeRequest to run.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            if (request.getId() == ParkHandler.GET_PARKING_CARDS_REQUEST_ID) {
                updatePollingUI(mIndex, ERROR);
                startNextPolling();
            } else if (request.getId() == ParkHandler.LIST_MONTH_CARD_PARKING_LOTS_REQUEST_ID) {
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
            }
            return true;
        }

        // Loading is shown by UiProgress and the row spinners, so these progress hooks do nothing.
        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent intent, int code) {

        }
    };

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry reloads the lot list; a successful reload rebuilds the rows and restarts polling
        // from index 0.
        mParkHandler.listMonthCardParkingLotsRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mParkHandler.listMonthCardParkingLotsRequest();
    }
}
