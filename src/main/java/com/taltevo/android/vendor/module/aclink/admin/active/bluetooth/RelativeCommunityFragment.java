/*
 * Shows the community-side settings for activating a Bluetooth door: the managing company read
 * from the address cache, a space picked in a search screen, and a public door-access level picked
 * from a bottom dialog. The owner id and type come in through the arguments set by newInstance and
 * are read back in onCreate, so the fragment has to be created through that factory. The chosen
 * level is not stored here. It is posted on the default EventBus as a ChooseAlidTypeEvent for
 * whoever listens. The space choice only updates its label when the search screen returns a
 * result.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RelativeCommunityFragment extends BaseFragment {

    /**
     * Community id; it keys the address-cache lookup and is passed to the space search screen as
     * "communityId".
     */
    private long ownerId;
    private byte ownerType;

    private LinearLayout mManageCompanyContainer;
    private TextView mTvManageCompany;
    private LinearLayout mSpaceContainer;
    private TextView mTvSpace;
    private LinearLayout mPublicAcLevelContainer;
    private TextView mTvPublicAcLevel;

    private BottomDialog mBottomDialog;

    /**
     * Puts both values in the argument bundle rather than in fields, so onCreate can read them
     * back whenever the fragment is created, including after the framework recreates it.
     */
    public static RelativeCommunityFragment newInstance(long ownerId, byte ownerType) {
        RelativeCommunityFragment fragment = new RelativeCommunityFragment();
        Bundle args = new Bundle();
        args.putLong("ownerId", ownerId);
        args.putByte("ownerType", ownerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is only non-null when the fragment came from newInstance; a fragment built
        // with the bare constructor has no bundle to read here.
        ownerId = args.getLong("ownerId");
        ownerType = args.getByte("ownerType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_relative_community, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mManageCompanyContainer = view.findViewById(R.id.manage_company_container);
        mTvManageCompany = view.findViewById(R.id.tv_manage_company);

        mSpaceContainer = view.findViewById(R.id.space_container);
        mSpaceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The chosen space comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE_SPACE.
                Intent intent = new Intent(getContext(), SearchSpaceActivity.class);
                intent.putExtra("communityId",ownerId);
                startActivityForResult(intent,Constant.REQUEST_CODE_CHOOSE_SPACE);
                // Has to run right after the start call so the new screen slides in from the
                // bottom instead of using the default transition.
                getActivity().overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit);
            }
        });
        mTvSpace = view.findViewById(R.id.tv_space);

        mPublicAcLevelContainer = view.findViewById(R.id.public_ac_level_container);
        mTvPublicAcLevel = view.findViewById(R.id.tv_public_ac_level);
        mPublicAcLevelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The dialog and its item list are built on the first tap only and then reused, so
                // later taps reopen the same dialog with the same listener.
                if(mBottomDialog == null){
                    final List<BottomDialogItem> items = new ArrayList<>(4);
                    // Id 0 is the empty choice: selecting it shows the empty label and posts a
                    // type of 0, the same value the enterprise fragment posts when its switch is
                    // off.
                    items.add(new BottomDialogItem(0, R.string.aclink_null, 0));
                    items.add(new BottomDialogItem(AclinkAlidType.COMMUNITY.getCode(), "项目", 0));
                    items.add(new BottomDialogItem(AclinkAlidType.BUILDING.getCode(), "楼栋", 0));
                    items.add(new BottomDialogItem(AclinkAlidType.FLOOR.getCode(), "楼层", 0));
                    mBottomDialog = new BottomDialog(getContext(), items, (item)->{
                        // An item with this id returns before touching the label or posting, so
                        // the previous choice stays in effect.
                        if (item.id == 65536){
                            return;
                        }
                        mTvPublicAcLevel.setText(item.title);
                        // The int id is narrowed to a byte for the event, so the community,
                        // building and floor codes are expected to fit in a byte.
                        EventBus.getDefault().post(new ChooseAlidTypeEvent((byte) item.id));
                    });
                    mBottomDialog.setMessage("公用门禁层级");
                }
                mBottomDialog.show();
            }
        });
        // Fills the managing-company label once, when the view is made; nothing here refreshes it
        // if the cache changes later.
        List<AddressModel> addressModels = AddressCache.getAddressesByCommunity(ownerId);
        if(CollectionUtils.isNotEmpty(addressModels)){
            // Every non-null entry overwrites the label, so the last one in the list decides it:
            // an active manager entry followed by an inactive one ends with the empty label.
            for(AddressModel addressModel : addressModels){
                if(addressModel == null){
                    continue;
                }
                // An entry counts only when its status is ACTIVE and its manager flag equals the
                // TRUE code.
                if(addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode() && addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()){
                    mTvManageCompany.setText(addressModel.getDisplayName());
                }else{
                    mTvManageCompany.setText(R.string.aclink_null);
                }
            }
        }else{
            mTvManageCompany.setText(R.string.aclink_null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the space label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_CHOOSE_SPACE:
                    // The two names are joined with one space: building "A" and floor "3" show as
                    // "A 3".
                    String buildingName = data.getStringExtra("buildingName");
                    String floorName = data.getStringExtra("floorName");
                    mTvSpace.setText(buildingName + " " + floorName);
                    break;
            }
        }
    }
}
