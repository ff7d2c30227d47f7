package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthResponse;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the keys shown on top of the key list: lists the user's keys with the current top keys
 * ticked first; saving sends the ticked keys' authorisation ids, in list order, as the new top
 * list.
 */
public class TopKeyActivity extends BaseFragmentActivity {

    /**
     * onComplete tells the list reply and the save reply apart by these request ids.
     */
    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_SET_TOP = 8;

    private final List<DoorAuthLiteDTO> mKeys = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, TopKeyActivity.class));
    }

    private final AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.QUIT) {
                hideProgress();
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            hideProgress();
            if (request.getId() == REQUEST_LIST && response instanceof ListUserAuthRestResponse) {
                showKeys(((ListUserAuthRestResponse) response).getResponse());
            } else if (request.getId() == REQUEST_SET_TOP) {
                ToastManager.showToastShort(TopKeyActivity.this, R.string.aclink_modified_success);
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            hideProgress();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mNames);
        mListView.setAdapter(mAdapter);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(this);
        save.setText(R.string.aclink_confirm);
        save.setOnClickListener(v -> save());
        root.addView(save, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        showProgress();
        mHandler.listUserAuth();
    }

    private void showKeys(ListUserAuthResponse response) {
        mKeys.clear();
        mNames.clear();
        int topCount = 0;
        if (response != null && response.getTopAuths() != null) {
            // Top keys go first, so rows 0 to topCount - 1 are the ones ticked below.
            mKeys.addAll(response.getTopAuths());
            topCount = response.getTopAuths().size();
        }
        if (response != null && response.getAuths() != null) {
            mKeys.addAll(response.getAuths());
        }
        for (DoorAuthLiteDTO key : mKeys) {
            mNames.add(key.getDoorName() == null ? "" : key.getDoorName());
        }
        // Rows are refreshed before ticks are set, so each setItemChecked position refers to a row
        // that exists.
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mKeys.size(); i++) {
            mListView.setItemChecked(i, i < topCount);
        }
    }

    private void save() {
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        StringBuilder sort = new StringBuilder();
        for (int i = 0; i < mKeys.size(); i++) {
            // Keys without an id are left out. With nothing ticked, "" is sent as the new top
            // list.
            if (checked != null && checked.get(i) && mKeys.get(i).getId() != null) {
                if (sort.length() > 0) {
                    sort.append(',');
                }
                // Example: ticking keys with ids 5 and 9, in that list order, sends "5,9".
                sort.append(mKeys.get(i).getId());
            }
        }
        // The progress is hidden in onComplete or onError once the reply arrives.
        showProgress();
        mHandler.setTopKeyList(sort.toString());
    }
}
