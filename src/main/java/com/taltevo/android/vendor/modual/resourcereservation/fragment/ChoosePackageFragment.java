/*
 * Lists the price packages of one price rule and, on a tap, opens the reservation screen with the
 * chosen package and finishes the host activity. The site JSON is passed through unchanged, the
 * rule JSON is decoded in onCreate to get its packages, and the price type travels as a serialized
 * Byte. actionActivity launches the fragment as its own screen, while newInstance builds the same
 * arguments for embedding.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChoosePackageAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

public class ChoosePackageFragment extends BaseFragment{

    private ListView mListView;
    private ChoosePackageAdapter mAdapter;
    private List<SitePricePackageDTO> mSitePricePackageDTOs = new ArrayList<>();
    /**
     * Site kept as the JSON string received and forwarded without decoding.
     */
    private String rentalSiteDTO;
    private SitePriceRuleDTO sitePriceRuleDTO;
    private Byte mPriceType;

    public static void actionActivity(Context context, String rentalSiteDTO, String sitePriceRuleDTO,
                                      Byte priceType) {
        Bundle args = new Bundle();
        args.putString("rental_site_json", rentalSiteDTO);
        args.putString("price_package_json", sitePriceRuleDTO);
        // These keys must match the ones onCreate reads; newInstance uses the same three.
        args.putSerializable("price_type", priceType);
        FragmentLaunch.launch(context,
                ChoosePackageFragment.class.getName(),
                args);
    }

    public static ChoosePackageFragment newInstance(String rentalSiteDTO, String sitePriceRuleDTO,
                                                    Byte priceType) {
        ChoosePackageFragment fragment = new ChoosePackageFragment();
        Bundle args = new Bundle();
        args.putString("rental_site_json", rentalSiteDTO);
        args.putString("price_package_json", sitePriceRuleDTO);
        args.putSerializable("price_type", priceType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        rentalSiteDTO = bundle.getString("rental_site_json");
        // onCreate decodes the rule before onCreateView runs, so the adapter and click handler
        // share its package list.
        sitePriceRuleDTO = GsonHelper.fromJson(bundle.getString("price_package_json"), SitePriceRuleDTO.class);
        mSitePricePackageDTOs = sitePriceRuleDTO.getPricePackages();
        mPriceType = (Byte) bundle.getSerializable("price_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_choose_time_unit, container, false);

        // Uses the inherited title when it is non-empty, otherwise a default package-selection
        // title.
        if(getSupportActionBar() != null) {
            getSupportActionBar().show();
            if(!Utils.isNullString(mActionBarTitle))
                setTitle(mActionBarTitle);
            else setTitle("套餐选择");
        }

        mListView = (ListView)view.findViewById(R.id.list);
        mAdapter = new ChoosePackageAdapter(mSitePricePackageDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Looks the package up by tapped position in the same list the adapter shows.
                SitePricePackageDTO sitePricePackageDTO = mSitePricePackageDTOs.get(position);
                // The chosen package goes on as JSON with the unchanged site string and price
                // type; the last argument is an empty string.
                ReserveFragment.actionActivity(ChoosePackageFragment.this.getContext(),
                        rentalSiteDTO, GsonHelper.toJson(sitePricePackageDTO), mPriceType, "");
                // Finishing the host activity closes this screen after the reservation screen is
                // launched.
                ChoosePackageFragment.this.getActivity().finish();
            }
        });
        return view;
    }
}
