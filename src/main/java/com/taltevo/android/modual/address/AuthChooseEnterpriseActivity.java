package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.adapter.AuthChooseEnterpriseAdapter;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.rest.enterprise.SearchEnterprisesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.user.user_auth.SearchEnterpriseRestResponse;
import com.taltevo.rest.userauth.UserAuthSearchEnterpriseCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the company to authenticate for by name (/userAuth/searchEnterprise). A pick either goes
 * on to the company's authentication form, or, when opened for a result, is returned as
 * "key_enterprise_dto" (JSON of the EnterpriseDTO).
 */
public class AuthChooseEnterpriseActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * The same key as AuthUtils, so the result extra and the form bundle are read alike.
     */
    public static final String KEY_ENTERPRISE_DTO = AuthUtils.KEY_ENTERPRISE_DTO;
    /**
     * The same key as the route parameter "displayName".
     */
    private static final String KEY_TITLE = "displayName";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_FOR_RESULT = "for_result";

    private final List<EnterpriseDTO> mEnterprises = new ArrayList<>();
    private AuthChooseEnterpriseAdapter mAdapter;
    private TextView mTvEmpty;
    private String mKeyword;
    private boolean mForResult;

    public static void actionActivity(Context context, String title, String keyword) {
        Intent intent = buildIntent(context, title, keyword);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * For startActivityForResult. No NEW_TASK flag is added, because a result cannot come back
     * across tasks.
     */
    public static Intent newIntentForResult(Context context, String title, String keyword) {
        Intent intent = buildIntent(context, title, keyword);
        intent.putExtra(KEY_FOR_RESULT, true);
        return intent;
    }

    /**
     * title and keyword may be null. onCreate falls back to the default title and an empty field.
     */
    private static Intent buildIntent(Context context, String title, String keyword) {
        Intent intent = new Intent(context, AuthChooseEnterpriseActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_KEYWORD, keyword);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_enterprise);
        String title = getIntent().getStringExtra(KEY_TITLE);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.auth_choose_enterprise_title) : title);
        mForResult = getIntent().getBooleanExtra(KEY_FOR_RESULT, false);

        EditText etSearch = findViewById(R.id.et_search);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthChooseEnterpriseAdapter(this, mEnterprises);
        // Results come as one list, with no paging.
        mAdapter.setStopLoadingMore(true);
        mAdapter.setOnClickCallback(this::onEnterpriseChosen);
        recyclerView.setAdapter(mAdapter);

        // Every edit sends a search, with no delay. The keyword is trimmed first.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        // Must come after the listener and adapter are set up. setText fires afterTextChanged,
        // which runs the first search.
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
        }
    }

    private void search(String keyword) {
        // Recorded before the request is sent, so onRestComplete can drop answers to older
        // keywords.
        mKeyword = keyword;
        // An empty keyword sends nothing. The list is cleared and the empty text hidden, since
        // nothing was searched.
        if (TextUtils.isEmpty(keyword)) {
            mEnterprises.clear();
            mAdapter.setDataList(mEnterprises);
            mTvEmpty.setVisibility(View.GONE);
            return;
        }
        UserAuthSearchEnterpriseCommand cmd = new UserAuthSearchEnterpriseCommand();
        cmd.setKeyword(keyword);
        SearchEnterprisesRequest request = new SearchEnterprisesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void onEnterpriseChosen(EnterpriseDTO dto) {
        if (dto == null) {
            return;
        }
        // Both branches hand on the company as JSON of the EnterpriseDTO under KEY_ENTERPRISE_DTO.
        String json = GsonHelper.toJson(dto);
        if (mForResult) {
            Intent data = new Intent();
            data.putExtra(KEY_ENTERPRISE_DTO, json);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_ENTERPRISE_DTO, json);
            // Opens the company's authentication form. This screen stays open under it.
            AuthUtils.auth(this, AuthFormType.ORGANIZATION, bundle);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // answers to an older keyword are dropped
        if (!TextUtils.equals(((SearchEnterprisesRequest) request).getKeyWord(), mKeyword)) {
            return true;
        }
        // The body is typed Object. It is written back to JSON and parsed with a TypeToken to get
        // EnterpriseDTO elements.
        Object body = ((SearchEnterpriseRestResponse) response).getResponse();
        List<EnterpriseDTO> list = body == null ? null
                : GsonHelper.fromJson(GsonHelper.toJson(body), new TypeToken<List<EnterpriseDTO>>() {
                }.getType());
        mEnterprises.clear();
        if (list != null) {
            mEnterprises.addAll(list);
        }
        mAdapter.setDataList(mEnterprises);
        // The empty text shows only after a search that found nothing.
        mTvEmpty.setVisibility(mEnterprises.isEmpty() ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // searches run while typing: no progress dialog over the keyboard
    }
}
