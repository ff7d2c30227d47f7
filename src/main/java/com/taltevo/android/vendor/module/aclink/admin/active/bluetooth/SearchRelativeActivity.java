package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.SearchRelativeAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.user.AddressUserType;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks what a door being activated belongs to: the user's companies and the communities of the
 * user's family addresses (from the address cache), filtered by the search box. The choice
 * becomes the activation scene (TypeConst: curType 0 for a community, 1 for a company) and the
 * owner type kept in the "aclink" store, which the activation screens read.
 */
public class SearchRelativeActivity extends BaseFragmentActivity {

    private final List<ChooseModel> mAll = new ArrayList<>();
    private final List<ChooseModel> mShown = new ArrayList<>();
    private SearchRelativeAdapter mAdapter;
    private EditText mEtSearch;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchRelativeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_relative);
        mEtSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchRelativeAdapter(mShown);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This bounds check keeps a click that arrives while mShown is being rebuilt from
            // reading past its end.
            if (position >= 0 && position < mShown.size()) {
                choose(mShown.get(position));
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // load fills mAll before filter runs, so the first display, with an empty search box,
        // lists every choice.
        load();
        filter();
    }

    /**
     * Rebuilds mAll from the address cache, in cache order. A null cache leaves it empty.
     * Organisation addresses become companies, and the other addresses add the communities in
     * their community JSON.
     */
    private void load() {
        mAll.clear();
        Set<String> seen = new HashSet<>();
        List<AddressModel> addresses = AddressCache.getAll(this);
        if (addresses == null) {
            return;
        }
        for (AddressModel address : addresses) {
            if (address == null) {
                continue;
            }
            // An organisation address goes in under its own id and name, and its community JSON is
            // not read.
            if (AddressUserType.fromCode(address.getType()) == AddressUserType.ORGANIZATION) {
                add(seen, address.getId(), address.getName(), AclinkValueOwnerType.ENTERPRISE.getCode());
                continue;
            }
            if (TextUtils.isEmpty(address.getCommunityInfoListJson())) {
                continue;
            }
            List<CommunityInfoDTO> communities = GsonHelper.fromJson(address.getCommunityInfoListJson(),
                    new TypeToken<List<CommunityInfoDTO>>() {
                    }.getType());
            if (communities == null) {
                continue;
            }
            for (CommunityInfoDTO community : communities) {
                if (community != null) {
                    // The alias name is shown when it is non-empty, and the plain name otherwise.
                    String name = TextUtils.isEmpty(community.getAliasName()) ? community.getName() : community.getAliasName();
                    add(seen, community.getId(), name, AclinkValueOwnerType.COMMUNITY.getCode());
                }
            }
        }
    }

    /**
     * Duplicates are keyed on owner type plus id. The same community reached through two addresses
     * is listed once, while a community and a company sharing an id are both kept. A null id is
     * dropped.
     */
    private void add(Set<String> seen, Long id, String name, Byte ownerType) {
        if (id == null || !seen.add(ownerType + ":" + id)) {
            return;
        }
        ChooseModel model = new ChooseModel();
        model.setId(id);
        // A null name is stored as "" so filter's contains never meets null.
        model.setName(name == null ? "" : name);
        model.setData(ownerType);
        mAll.add(model);
    }

    /**
     * Lists mAll in order. An empty or blank key shows everything; otherwise a case-sensitive
     * substring match on the name is used.
     */
    private void filter() {
        String key = mEtSearch.getText().toString().trim();
        mShown.clear();
        for (ChooseModel model : mAll) {
            if (key.isEmpty() || model.getName().contains(key)) {
                mShown.add(model);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void choose(ChooseModel model) {
        // data is always the Byte owner type stored by add, so this cast and unboxing hold for
        // rows built here.
        byte ownerType = (Byte) model.getData();
        SceneModel scene = new SceneModel();
        scene.setOwnerId(model.getId());
        scene.setOwnerType(ownerType);
        scene.setSceneName(model.getName());
        TypeConst.sceneModel = scene;
        // A community maps to 0; every other owner type maps to 1, which the activation screens
        // treat as a company.
        TypeConst.curType = ownerType == AclinkValueOwnerType.COMMUNITY.getCode() ? 0 : 1;
        // Stored as an int, so readers of "ac_owner_type" must decode an int.
        MMKV.mmkvWithID("aclink").encode("ac_owner_type", (int) ownerType);
        finish();
    }
}
