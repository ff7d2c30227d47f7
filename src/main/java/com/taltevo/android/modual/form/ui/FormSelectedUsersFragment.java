/*
 * Shows a list of form value users handed over by a caller. actionActivity serializes the list to
 * JSON in the fragment arguments. In onViewCreated, parseArguments turns that JSON back into a
 * list, and initViews gives the list to a RecyclerView adapter. Parsing must run before the views
 * are built, because the adapter is created from mUsers.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.adapter.FormSelectedUsersAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FormSelectedUsersFragment extends BaseFragment {

    private String mPageTitle;
    /**
     * Never null once parseArguments has run; a missing or unparsable argument leaves it as an
     * empty list.
     */
    private List<PostGeneralFormValueUser> mUsers;

    private RecyclerView mRecyclerView;
    private FormSelectedUsersAdapter mAdapter;

    /**
     * The users travel as one JSON string under "users" and the title under "pageTitle";
     * parseArguments reads back these same keys.
     */
    public static void actionActivity(Context context, String pageTitle, List<PostGeneralFormValueUser> users) {
        Bundle args = new Bundle();
        args.putString("pageTitle", pageTitle);
        args.putString("users", GsonHelper.toJson(users));
        FragmentLaunch.launch(context, FormSelectedUsersFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_selected_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        initViews();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageTitle = bundle.getString("pageTitle");
            String jsonUsers = bundle.getString("users");
            // Parsing is skipped when the string is null or empty as judged by Utils.isNullString,
            // which leaves mUsers null for the fallback below.
            if (!Utils.isNullString(jsonUsers)) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds PostGeneralFormValueUser items rather than untyped maps.
                    mUsers = (List) GsonHelper.fromJson(jsonUsers, new TypeToken<List<PostGeneralFormValueUser>>(){}.getType());
                } catch (Exception e) {
                    // A parse failure is only printed; mUsers stays null and is replaced below by
                    // an empty list, so the page shows no rows instead of failing.
                    e.printStackTrace();
                }
            }
        }

        // Fallback that guarantees the adapter receives a list.
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
    }

    private void initViews() {
        setTitle(mPageTitle);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(),
                1,
                ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl),
                false
        );
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is given the same list instance that mUsers holds.
        mAdapter = new FormSelectedUsersAdapter(mUsers);
        mRecyclerView.setAdapter(mAdapter);
    }
}
