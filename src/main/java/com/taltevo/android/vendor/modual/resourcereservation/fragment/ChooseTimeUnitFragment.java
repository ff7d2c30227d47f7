/*
 * Lists a rental site's price rules as time units and routes a tap to the next step. The site
 * arrives as JSON and is decoded in onCreate, and its rules fill the list. On a tap the site's
 * rental type is set from the chosen rule. A rule with exactly one package then goes straight to
 * the reservation screen, one with several goes to package selection, and one with none goes to
 * reservation with an empty package; after that the host activity is finished.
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
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChooseTimeUnitAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseTimeUnitFragment extends BaseFragment {

    private ListView mListView;
    private ChooseTimeUnitAdapter mAdapter;
    private List<SitePriceRuleDTO> mSitePriceRules = new ArrayList<>();
    /**
     * Decoded site; its rental type is overwritten on each tap before it is re-serialized for the
     * next screen.
     */
    private RentalSiteDTO rentalSiteDTO;

    public static void actionActivity(Context context, String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        FragmentLaunch.launch(context,
                ChooseTimeUnitFragment.class.getName(),
                args);
    }

    public static ChooseTimeUnitFragment newInstance(String json) {
        ChooseTimeUnitFragment fragment = new ChooseTimeUnitFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String json = bundle.getString("json");
        rentalSiteDTO = GsonHelper.fromJson(json, RentalSiteDTO.class);
        // The rule list is shared with the adapter and the click handler, which index it by the
        // same position.
        mSitePriceRules = rentalSiteDTO.getSitePriceRules();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_choose_time_unit, container, false);

        if(getSupportActionBar() != null) {
            getSupportActionBar().show();
            // Uses the inherited title when it is non-empty, otherwise a default time-unit title.
            if(!Utils.isNullString(mActionBarTitle))
                setTitle(mActionBarTitle);
            else setTitle("时间单元选择");
        }

        mListView = (ListView)view.findViewById(R.id.list);
        mAdapter = new ChooseTimeUnitAdapter(mSitePriceRules);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

                SitePriceRuleDTO sitePriceRuleDTO = mSitePriceRules.get(position);
                // The rental type is set before serialization so the next screen receives the
                // chosen unit.
                rentalSiteDTO.setRentalType(sitePriceRuleDTO.getRentalType());
                // Example: a rule with one package skips package choice, two or more open
                // ChoosePackageFragment with the whole rule, and a null or empty package list
                // falls to the last branch.
                if(CollectionUtils.isNotEmpty(sitePriceRuleDTO.getPricePackages())
                        && sitePriceRuleDTO.getPricePackages().size() == 1) {
                    // In every branch a null price type is sent as 0.
                    ReserveFragment.actionActivity(ChooseTimeUnitFragment.this.getContext(),
                            GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(sitePriceRuleDTO.getPricePackages().get(0)),
                            sitePriceRuleDTO.getPriceType()==null?0: sitePriceRuleDTO.getPriceType(),"");
                }else if (CollectionUtils.isNotEmpty(sitePriceRuleDTO.getPricePackages())
                        && sitePriceRuleDTO.getPricePackages().size() > 1) {
                    ChoosePackageFragment.actionActivity(ChooseTimeUnitFragment.this.getContext(),
                            GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(sitePriceRuleDTO),
                            sitePriceRuleDTO.getPriceType()==null?0: sitePriceRuleDTO.getPriceType());
                }else{
                    // No package: the package argument is an empty string.
                    ReserveFragment.actionActivity(ChooseTimeUnitFragment.this.getContext(),
                            GsonHelper.toJson(rentalSiteDTO),"",
                            sitePriceRuleDTO.getPriceType()==null?0: sitePriceRuleDTO.getPriceType(),"");
                }
                // Finishing the host activity closes this screen once the next one is launched.
                ChooseTimeUnitFragment.this.getActivity().finish();
            }
        });
        return view;
    }

}
