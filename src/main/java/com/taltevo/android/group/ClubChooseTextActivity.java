/*
 * Lets the user pick one text value from a list and returns it to the caller. The type extra picks
 * the source: registered-capital options come from a local list filled in initView, while industry
 * options are fetched from the server for the app's namespace. Tapping a row puts its text under
 * KEY_TEXT in a RESULT_OK intent and finishes. The text passed in is handed to the adapter along
 * with the list.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.ClubTextAdapter;
import com.taltevo.android.group.model.ClubTextItem;
import com.taltevo.android.group.rest.GetListIndustryTypesRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.IndustryTypeDTO;
import com.taltevo.rest.group.ListIndustryTypesCommand;
import com.taltevo.rest.group.ListIndustryTypesResponse;
import com.taltevo.rest.group.ListIndustryTypesRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ClubChooseTextActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Public because callers use it both to pass the current text in and to read the chosen text
     * from the result intent.
     */
    public static final String KEY_TEXT = "KEY_TEXT";

    /**
     * Type of list to show; TYPE_REGISTER_CAPITAL is also the default when the extra is absent.
     */
    public static final int TYPE_REGISTER_CAPITAL = 0;
    public static final int TYPE_INDUSTRY = 1;

    private FrameLayout root;
    private ListView listView;
    private ClubTextAdapter adapter;
    private UiProgress mProgress;

    private String title;
    private int type;
    // Currently selected text
    private String text;
    /**
     * Shared with the adapter; filled locally for registered capital or by onRestComplete for
     * industries.
     */
    private List<ClubTextItem> list = new ArrayList<>();

    public static void actionActivityForResult(Activity activity, String title, int type, String text, int requestCode) {
        Intent intent = new Intent(activity, ClubChooseTextActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TEXT, text);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_choose_text);
        parseArgument();
        // Title is set after parseArgument has read it from the intent.
        setTitle(title);

        initView();
        // initView must run first because the request callbacks use mProgress, list and adapter.
        getListIndustryReq();
    }

    private void parseArgument() {
        title = getIntent().getStringExtra(KEY_TITLE);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_REGISTER_CAPITAL);
        text = getIntent().getStringExtra(KEY_TEXT);
    }

    private void initView() {
        root = (FrameLayout) findViewById(R.id.root);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ClubTextAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The chosen row's text is returned under the same key the caller used to pass the
                // current text in.
                data.putExtra(KEY_TEXT, adapter.getItem(position).getText());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        mProgress = new UiProgress(this, this);
        mProgress.attach(root, listView);
        mProgress.loading();

        // Registered-capital options need no request, so the loading page is replaced right away
        // and the local list is added.
        if (type == TYPE_REGISTER_CAPITAL) {
            // Registered capital options are local, no request needed
            mProgress.loadingSuccess();
            list.addAll(ClubTextItem.getRegisterList());
        }
        // The incoming text is handed to the adapter for both list types.
        adapter.setText(text);
    }

    private void getListIndustryReq() {
        // For registered capital nothing is requested, so retries from the error or
        // network-blocked pages do nothing for that type.
        switch (type) {
            case TYPE_REGISTER_CAPITAL:
                break;

            case TYPE_INDUSTRY:
                ListIndustryTypesCommand command = new ListIndustryTypesCommand();
                // The namespace comes from the app's base config and scopes the industry types
                // returned.
                command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                GetListIndustryTypesRequest request = new GetListIndustryTypesRequest(this, command);
                request.setRestCallback(this);
                executeRequest(request.call());
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Runs before the null check so even a null response hides the loading page.
        mProgress.loadingSuccess();
        if (response == null) {
            return false;
        }
        ListIndustryTypesRestResponse listIndustryTypesRestResponse = (ListIndustryTypesRestResponse) response;
        ListIndustryTypesResponse listIndustryTypesResponse = listIndustryTypesRestResponse.getResponse();
        // Cleared before refilling so a retried request does not duplicate rows.
        list.clear();
        if (listIndustryTypesResponse != null && listIndustryTypesResponse.getDtos() != null) {
            for (IndustryTypeDTO dto : listIndustryTypesResponse.getDtos()) {
                list.add(new ClubTextItem(dto.getName()));
            }
        }
        // No names, whether from a null body or an empty list, shows the empty page.
        if (CollectionUtils.isEmpty(list)) {
            mProgress.loadingSuccessButEmpty();
        }
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription,
                getString(R.string.retry));
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {

            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Re-runs the request for the current type; nothing is sent for registered capital.
        getListIndustryReq();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        getListIndustryReq();
    }
}
