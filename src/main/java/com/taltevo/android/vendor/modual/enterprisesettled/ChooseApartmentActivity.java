/*
 * Lets the user pick one apartment for a building and category, then hands the pick back to the
 * launching activity as JSON. onCreate sets up a keyword box and a list, then asks the handler to
 * list lease-issuer apartments. The handler passes requests to executeRequest, and its onComplete
 * appends the returned apartments to mApartmentList, which the adapter displays. Editing the
 * keyword or pressing search replaces that list with ApartmentCache.searchApartment results under
 * the handler's API key. A row tap stores the item's JSON under "addressDTO_json", sets RESULT_OK
 * and finishes.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ApartmentCache;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ChooseApartmentAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerApartmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseApartmentActivity extends BaseFragmentActivity {
    /**
     * The adapter is built on this same list object, so every update changes it in place and then
     * notifies the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AddressDTO> mApartmentList = new ArrayList<>();
    private ChooseApartmentAdapter mAdapter;
    private ListView mListView;
    /**
     * Last keyword typed or searched; written by both the text watcher and the search action.
     */
    private String mKeyword;
    private InputMethodManager mImm;
    private CleanableEditText mEtKeyword;

    private Long mCategoryId;
    /**
     * Bridges the handler's request lifecycle to this activity: requests and cancels go through
     * the activity's executeRequest/executeCancel, and results go to onRequestComplete; the
     * progress and requestForResult hooks do nothing here.
     */
    private EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {

                case QUIT:
                    // When a request ends in QUIT with no network connection, the cached
                    // apartments for the same API key are appended as a fallback; nothing happens
                    // if the cache is empty.
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        List<AddressDTO> apartmentList = ApartmentCache.get(ChooseApartmentActivity.this, mHandler.getApiKey());
                        if (CollectionUtils.isNotEmpty(apartmentList)) {
                            mApartmentList.addAll(apartmentList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // Passes the request on to the activity's executeCancel(Request).
            ChooseApartmentActivity.this.executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            return false;
        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Assumes every completed request here is the lease-issuer apartment listing, since the cast
     * would fail otherwise. Results are appended, not replacing earlier entries, and a null or
     * empty list leaves the display unchanged.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        EntryListLeaseIssuerApartmentsRestResponse applyEntryIssuerResponse = (EntryListLeaseIssuerApartmentsRestResponse) response;
        List<AddressDTO> dtoList = applyEntryIssuerResponse.getResponse();
        if (CollectionUtils.isNotEmpty(dtoList)) {
            mApartmentList.addAll(dtoList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The context must be an Activity because of the cast below, and the caller has to match
     * request code 4 when reading the result.
     */
    public static void actionActivity(Context context, Long buildingId, Long categoryId) {
        Intent intent = new Intent(context, ChooseApartmentActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("categoryId", categoryId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_apartment);
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The launcher passes boxed Long values, which go in as Serializable extras, so they are
        // read back that way and may be null.
        Long buildingId = (Long) getIntent().getSerializableExtra("buildingId");
        mCategoryId = (Long) getIntent().getSerializableExtra("categoryId");

        mEtKeyword = (CleanableEditText) findViewById(R.id.txt_search);
        mEtKeyword.setHint(R.string.search);
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including clearing the box, in which case the cache is
                // searched with "".
                mKeyword = TextUtils.isEmpty(s) ? "" : s.toString();
                loadData(mKeyword);
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is handled: the keyboard is hidden, the trimmed text
                // becomes the keyword, and a blank keyword shows a hint toast and returns false
                // instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != mImm)
                        mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = mEtKeyword.getText().toString().trim();
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(ChooseApartmentActivity.this, R.string.search_hint);
                        return false;
                    }
                    loadData(mKeyword);
                    return true;
                }
                return false;
            }
        });


        mListView = (ListView)findViewById(R.id.list_view);
        mAdapter = new ChooseApartmentAdapter(mApartmentList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result goes on the launching intent itself, so the buildingId and categoryId
                // extras also travel back to the caller.
                AddressDTO addressDTO = (AddressDTO) parent.getItemAtPosition(position);
                String addressJson = GsonHelper.toJson(addressDTO);
                Intent intent = getIntent();
                intent.putExtra("addressDTO_json",addressJson);
                setResult(RESULT_OK,intent);
                ChooseApartmentActivity.this.finish();
            }
        });

        // Runs after the adapter is attached, because the completion callback calls
        // mAdapter.notifyDataSetChanged.
        mHandler.listLeaseIssuerApartments(buildingId, mCategoryId);
    }

    /**
     * Replaces the list contents with cache matches; a search with no matches leaves the list
     * empty, and the adapter is notified either way.
     */
    private void loadData(String keyword) {
        List<AddressDTO> apartmentList = ApartmentCache.searchApartment(ChooseApartmentActivity.this,mHandler.getApiKey(),keyword);
        mApartmentList.clear();
        if (CollectionUtils.isNotEmpty(apartmentList)) {
            mApartmentList.addAll(apartmentList);
        }
        mAdapter.notifyDataSetChanged();
    }
}
