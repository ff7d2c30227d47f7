/*
 * Lets the user propose a new community: pick a region, enter a name, optionally pin a location on
 * a map, then submit it to the server. request starts the FragmentLaunch host for a result,
 * passing the region and community name, which onCreateView reads back as arguments to prefill the
 * form. The region and map pickers return through onActivityResult, which updates both the visible
 * fields and mAddress. On a successful SuggestCommunityRequest, the server's community and region
 * go into the result intent under the KEY_RESULT_ constants, and the host activity finishes.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.SuggestCommunityRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityDTO;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

public class AddCommunityFragment extends BaseFragment {

    private static final String TAG = AddCommunityFragment.class.getName();

    private final static String KEY_REGION_NAME = "key_region_name";
    private final static String KEY_REGION_ID = "key_region_id";
    private final static String KEY_COMMUNITY_NAME = "key_community_name";

    /**
     * Request codes told apart in onActivityResult: REQUEST_POI_INFO for the map picker and
     * REQUEST_CODE_REGION for the region list.
     */
    private final static int REQUEST_POI_INFO = 1;
    private final static int REQUEST_CODE_REGION = 2;

    /**
     * Result extras are filled from the server's reply rather than from the form, so callers get
     * the region and community as the server returned them.
     */
    public static final String KEY_RESULT_REGION_NAME="key_result_region_name";
    public static final String KEY_RESULT_REGION_ID="key_result_region_id";
    public static final String KEY_RESULT_COMMUNITY_NAME="key_result_community_name";
    public static final String KEY_RESULT_COMMUNITY_ID="key_result_community_id";

    /**
     * Region state used by the submit command and restored into mAddress after each map result. It
     * defaults to an empty name and id 0 when the caller passed none.
     */
    private String mRegionName;
    private long mRegionId;
    private String mCommunityName;

    private TextView tvMap;

    /**
     * Gathers the map location and the region; commitCommunity reads only its latitude and
     * longitude.
     */
    private Address mAddress = new Address();

    private TextView mTvRegion;

    private CleanableEditText mEtCommunity;

    public static void request(Activity context, String regionName, long regionId, String communtyName, int requestCode) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        // fragmentName carries this class's name to the FragmentLaunch host. The other extras use
        // the same keys that onCreateView later reads from getArguments().
        intent.putExtra("fragmentName", AddCommunityFragment.class.getName());
        intent.putExtra(KEY_REGION_NAME, regionName);
        intent.putExtra(KEY_REGION_ID, regionId);
        intent.putExtra(KEY_COMMUNITY_NAME, communtyName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.add_new_community);
        View view = inflater.inflate(R.layout.fragment_add_community, container, false);

        mRegionName = getArguments().getString(KEY_REGION_NAME, "");
        mRegionId = getArguments().getLong(KEY_REGION_ID, 0);
        mCommunityName = getArguments().getString(KEY_COMMUNITY_NAME, "");

        // Seeds mAddress with the incoming region, so a map result or a submit without a new
        // region choice still carries it.
        mAddress.setCityName(mRegionName);
        mAddress.setCityID(mRegionId);

        mTvRegion = (TextView) view.findViewById(R.id.tv_city);
        mEtCommunity = (CleanableEditText) view.findViewById(R.id.et_community);
        tvMap = (TextView) view.findViewById(R.id.tv_to_map);

        // Empty values leave the views as the layout set them.
        if (!TextUtils.isEmpty(mRegionName)) {
            mTvRegion.setText(mRegionName);
        }

        if (!TextUtils.isEmpty(mCommunityName)) {
            mEtCommunity.setText(mCommunityName);
        }

        mTvRegion.setOnClickListener(mMildClickListener);
        tvMap.setOnClickListener(mMildClickListener);

        return view;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.tv_city) {
                RegionActivity.request(getActivity(),REQUEST_CODE_REGION);
            } else if (view.getId() == R.id.tv_to_map) {
                // The map screen gets the region label and the text currently shown in tvMap,
                // which after a map result is the chosen address. Either one is sent as an empty
                // string when its view is blank.
                String currentRegion = "";
                String currentCity = "";
                if (!TextUtils.isEmpty(mTvRegion.getText())) {
                    currentRegion = mTvRegion.getText().toString();
                }
                if (!TextUtils.isEmpty(tvMap.getText())) {
                    currentCity = tvMap.getText().toString();
                }
                Intent intent = LocateByMapActivity.buildIntent(getActivity(), currentRegion, currentCity);
                startActivityForResult(intent, REQUEST_POI_INFO);
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_commit, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Both checks run before any request is made: a blank region or a blank community name
        // shows a toast and consumes the click without submitting.
        if (item.getItemId() == R.id.action_commit) {
            if(TextUtils.isEmpty(mTvRegion.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_choose_region);
                return true;
            }else if(TextUtils.isEmpty(mEtCommunity.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_input_community);
                return true;
            }
            commitCommunity();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_POI_INFO:
                    if (data != null) {
                        Address address = (Address) data.getSerializableExtra("key_poi_info");
                        mAddress.setLatitude(address.getLatitude());
                        mAddress.setLongitude(address.getLongitude());
                        mAddress.setAddress(address.getAddress());

                        // The map result supplies only the coordinates and street address. The
                        // city fields are set again from the current region, so the city always
                        // follows the region chosen on this screen.
                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);

                        if (!TextUtils.isEmpty(mAddress.getAddress())) {
                            tvMap.setText(mAddress.getAddress());
                        }
                        if (!TextUtils.isEmpty(mAddress.getCityName())) {
                            mTvRegion.setText(mAddress.getCityName());
                        }
                    }
                    break;
                case REQUEST_CODE_REGION: {
                    if (data != null) {
                        // Replaces the region used for the next submit and keeps mAddress in step
                        // with it.
                        mRegionName = data.getExtras().getString("region_name");
                        mRegionId = data.getExtras().getLong("region_id");
                        mTvRegion.setText(mRegionName);

                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    private void commitCommunity() {
        SuggestCommunityCommand command = new SuggestCommunityCommand();
        // The command uses mRegionId and the name exactly as typed. Coordinates come only from a
        // map result; without one, mAddress's initial latitude and longitude are sent.
        command.setRegionId(mRegionId);
        command.setLatitude(mAddress.getLatitude());
        command.setLongitude(mAddress.getLongitude());
        command.setName(mEtCommunity.getText().toString());

        SuggestCommunityRequest request = new SuggestCommunityRequest(getActivity(), command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                SuggestCommunityDTO dto = ((SuggestCommunityRestResponse)response).getResponse();
                Intent data = new Intent();
                // Fills the result from the response DTO and closes the host activity, handing the
                // new community back to whoever called request.
                data.putExtra(KEY_RESULT_REGION_NAME, dto.getRegionName());
                data.putExtra(KEY_RESULT_REGION_ID, dto.getRegionId());
                data.putExtra(KEY_RESULT_COMMUNITY_NAME, dto.getName());
                data.putExtra(KEY_RESULT_COMMUNITY_ID, dto.getId());
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {
                // On error the screen stays open and the form keeps its input.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }
}
