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

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.adapter.AuthChooseCommunityAdapter;
import com.taltevo.android.rest.address.ClaimAddressRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the community to authenticate an address in by name (/address/searchCommunities, of the
 * community type given); a pick claims an address there (/address/claimAddress) and shows that
 * the application is being reviewed.
 */
public class AuthChooseCommunityActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_COMMUNITY_TYPE = "community_type";

    private final List<CommunityDoc> mCommunities = new ArrayList<>();
    private AuthChooseCommunityAdapter mAdapter;
    private TextView mTvEmpty;
    private String mKeyword;
    /**
     * The community type sent with every search.
     */
    private byte mCommunityType;

    public static void actionActivity(Context context, byte communityType) {
        Intent intent = new Intent(context, AuthChooseCommunityActivity.class);
        intent.putExtra(KEY_COMMUNITY_TYPE, communityType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_enterprise);
        // A missing extra gives 0.
        mCommunityType = getIntent().getByteExtra(KEY_COMMUNITY_TYPE, (byte) 0);
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setHint(R.string.address_community_search_hint);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthChooseCommunityAdapter(this, mCommunities);
        // A tap on a row claims an address right away, with no confirmation.
        mAdapter.setOnClickCallback(this::claim);
        recyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a search, with no delay. The keyword is trimmed, so "ab " and
                // "ab" search the same.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Recorded before the request is sent, so onRestComplete can tell whether an answer is
        // current.
        mKeyword = keyword;
        // An empty keyword sends nothing. The list is cleared and the empty text hidden, since
        // nothing was searched.
        if (TextUtils.isEmpty(keyword)) {
            mCommunities.clear();
            mAdapter.setCommunityDocs(mCommunities);
            mTvEmpty.setVisibility(View.GONE);
            return;
        }
        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setKeyword(keyword);
        cmd.setCommunityType(mCommunityType);
        SearchCommunitiesRequest request = new SearchCommunitiesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void claim(CommunityDoc community) {
        // A community without an id is ignored. No request is sent.
        if (community == null || community.getId() == null) {
            return;
        }
        ClaimAddressCommand cmd = new ClaimAddressCommand();
        cmd.setCommunityId(community.getId());
        ClaimAddressRequest request = new ClaimAddressRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a successful claim leaves. After an error this screen stays open.
        if (request instanceof ClaimAddressRequest) {
            // false: this flow did not come from a scanned code.
            AuthAddressVerifyingActivity.actionActivity(this, false);
            finish();
            return true;
        }
        // answers to an older keyword are dropped
        if (!TextUtils.equals(((SearchCommunityCommand) request.getCommand()).getKeyword(), mKeyword)) {
            return true;
        }
        // A null list shows as no results, with the empty text.
        List<CommunityDoc> list = ((SearchCommunitiesRestResponse) response).getResponse();
        mCommunities.clear();
        if (list != null) {
            mCommunities.addAll(list);
        }
        mAdapter.setCommunityDocs(mCommunities);
        mTvEmpty.setVisibility(mCommunities.isEmpty() ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    /**
     * Progress is not shown for searches or for the claim.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // searches run while typing: no progress dialog over the keyboard
    }
}
