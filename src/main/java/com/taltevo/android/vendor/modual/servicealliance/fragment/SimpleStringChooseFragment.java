/*
 * Shows a list of Items passed in the arguments and returns the tapped one to the caller. Callers
 * start it for a result through actionActivity; parseArguments reads the list and empty message in
 * onCreate, and initView binds them to the list view and a UiProgress. A tap puts the item's four
 * fields into a result intent with RESULT_OK and finishes the hosting activity.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.servicealliance.adapter.SimpleStringChooseAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 简单字符串选择列表，选中后返回所选项。
 */
public class SimpleStringChooseFragment extends BaseFragment {

    private final static String KEY_STRINGS = "key_strings";
    private final static String KEY_EMPTY_MESSAGE = "key_empty_message";
    /**
     * These result keys are public so the caller can read the chosen item's fields from the
     * returned intent.
     */
    public static final String KEY_RESULT_STRING = "key_result_string";
    public static final String KEY_RESULT_ID = "key_result_id";
    public static final String KEY_RESULT_MAIL = "key_result_mail";
    public static final String KEY_RESULT_CUSTOMERID = "key_result_customerid";
    private ArrayList<Item> mStrings;
    private ListView mProvidersListView;
    private String mEmptyMessageStr;
    private UiProgress mProgress;


    /**
     * Both overloads build the same arguments and differ only in whether the result is delivered
     * to a fragment or an activity, identified by requestCode.
     */
    public static void actionActivity(Fragment fragment, String name, String emptyMessage, ArrayList<Item> array, int requestCode) {
        Bundle args = new Bundle();
        args.putString("displayName", name);
        args.putSerializable(KEY_STRINGS, array);
        args.putString(KEY_EMPTY_MESSAGE, emptyMessage);
        FragmentLaunch.launchForResult(fragment, SimpleStringChooseFragment.class.getName(), args, requestCode);
    }

    public static void actionActivity(Activity activity, String name, String emptyMessage, ArrayList<Item> array, int requestCode) {
        Bundle args = new Bundle();
        args.putString("displayName", name);
        args.putSerializable(KEY_STRINGS, array);
        args.putString(KEY_EMPTY_MESSAGE, emptyMessage);
        FragmentLaunch.launchForResult(activity, SimpleStringChooseFragment.class.getName(), args, requestCode);
    }

    /**
     * Stores only the list, with no title and no empty message.
     */
    public static SimpleStringChooseFragment newInstance(ArrayList<Item> categoryDTOs) {
        SimpleStringChooseFragment fragment = new SimpleStringChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STRINGS, categoryDTOs);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied against
        // a container.
        return inflater.inflate(R.layout.fragment_simple_string_choose, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast of the serialized list; it stays null if the key is missing.
            mStrings = (ArrayList<Item>) args.getSerializable(KEY_STRINGS);
            mEmptyMessageStr = args.getString(KEY_EMPTY_MESSAGE);
        }
    }


    private void initView() {
        mProvidersListView = (ListView) findViewById(R.id.choose_provider_list_view);
        SimpleStringChooseAdapter adapter = new SimpleStringChooseAdapter(getContext(), mStrings);
        mProvidersListView.setAdapter(adapter);
        mProvidersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes mStrings directly, which matches the rows because the adapter
                // was built from the same list. The Long fields go in as Serializable extras, so a
                // null id or customer id is passed along without unboxing.
                intent.putExtra(KEY_RESULT_ID, mStrings.get(position).id);
                intent.putExtra(KEY_RESULT_STRING, mStrings.get(position).string);
                intent.putExtra(KEY_RESULT_MAIL, mStrings.get(position).mail);
                intent.putExtra(KEY_RESULT_CUSTOMERID, mStrings.get(position).customerId);
                // Finishing the activity means this fragment assumes it is the only content of its
                // host.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        setTitle(mActionBarTitle);

        // No callback is given, so this screen supplies no handler for the empty page's retry
        // button.
        mProgress = new UiProgress(getContext(), null);
        mProgress.attach((ViewGroup) findViewById(R.id.root_layout), mProvidersListView);
        // A non-empty list shows the rows; null or empty shows the empty page with the message
        // from the arguments, which may itself be null.
        if (mStrings != null && mStrings.size() > 0) {
            // 有数据
            mProgress.loadingSuccess();
        } else {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyMessageStr, getString(R.string.retry));
        }


    }

    /**
     * Stored in the Bundle by serialization; every field is public and may be null.
     */
    public static class Item implements Serializable {
        public Long id;
        public String string;
        public String mail;
        public Long customerId;
    }


}
