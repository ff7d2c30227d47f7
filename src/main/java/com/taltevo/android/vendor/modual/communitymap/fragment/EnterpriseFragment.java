/*
 * Shows up to five organizations for one community-map entry, decoded from a JSON string passed in
 * through the fragment arguments. newInstance packs the id, display name and JSON into the
 * arguments, onCreate reads them back into fields, and onCreateView builds the list from them, so
 * onCreate must run first. A footer row opens the full organization list. Tapping a row opens a
 * detail screen for a building whose name or alias contains the display name.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.OrganizationDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseFragment extends BaseFragment {


    private ListView mListView;
    /**
     * Starts empty but is replaced in onCreate with the decoded list, and in onCreateView it may
     * be cut down to its first five entries.
     */
    private List<CommunityMapOrganizationDTO> mDTOs = new ArrayList<>();
    private SettledEnterpriseAdapter mAdapter;
    /**
     * Used both as the label for the full-list screen and as the text that building names are
     * matched against on a row tap.
     */
    private String name;
    private Long id;

    public static EnterpriseFragment newInstance(Long communityId, String displayName, String organizations) {
        EnterpriseFragment fragment = new EnterpriseFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", communityId);
        args.putString("name", displayName);
        args.putString("organizations", organizations);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Expects arguments created by newInstance, since getArguments is dereferenced without a
        // check.
        id = (Long) bundle.getSerializable("id");
        name = bundle.getString("name");

        String organizations = bundle.getString("organizations");
        // The TypeToken keeps the generic element type, so Gson builds CommunityMapOrganizationDTO
        // objects rather than untyped maps.
        mDTOs = GsonHelper.fromJson(organizations, new TypeToken<List<CommunityMapOrganizationDTO>>(){}.getType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise, container, false);

        mListView = (ListView) view.findViewById(R.id.list);
        // Five or more entries get the footer, including exactly five. For example, eight
        // organizations show the first five plus the footer row, and four show all four with no
        // footer.
        if (CollectionUtils.isNotEmpty(mDTOs) && mDTOs.size() >= 5) {
            TextView textView = (TextView) inflater.inflate(R.layout.layout_footer_view_more, null, false);
            int height = getResources().getDimensionPixelSize(R.dimen.default_height);
            // -1 is MATCH_PARENT, so the footer spans the list width at the default height.
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, height));
            textView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SettledEnterpriseActivity.actionActivity(getContext(), id, name, CommunityMapSearchContentType.ORGANIZATION.getCode());
                }
            });
            mListView.addFooterView(textView);
            // subList returns a view of the decoded list's first five elements, and the adapter is
            // given only those.
            mDTOs = mDTOs.subList(0, 5);
        }
        mAdapter = new SettledEnterpriseAdapter(mDTOs, name);

        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityMapOrganizationDTO item = (CommunityMapOrganizationDTO) parent.getItemAtPosition(position);
                if (CollectionUtils.isNotEmpty(item.getBuildings())) {
                    List<CommunityMapBuildingDTO> buildings = item.getBuildings();
                    int size = buildings.size();
                    for (int i = 0; i < size; i++) {
                        CommunityMapBuildingDTO dto = buildings.get(i);

                        // Matches when name is non-empty, either the building name or the alias
                        // contains it, and the building has at least one apartment.
                        if (!Utils.isNullString(name)
                                && ((!Utils.isNullString(dto.getName()) && dto.getName().contains(name)
                                || (!Utils.isNullString(dto.getAliasName())) && dto.getAliasName().contains(name))
                                && CollectionUtils.isNotEmpty(dto.getApartments()))) {

                            // The detail screen receives the address id of the building's first
                            // apartment.
                            ApartmentDTO apartmentDTO = dto.getApartments().get(0);
                            OrganizationDetailActivity.actionActivity(getContext(), item.getId(), item.getName(), apartmentDTO.getAddressId());

                        }
                    }
                }

            }
        });
        return view;
    }


}
