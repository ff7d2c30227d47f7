package com.taltevo.android.sdk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.nirvana.base.UiProgress;

public class AccessErrorFragment extends BaseFragment {

    public static AccessErrorFragment newInstance(int imgRes, String desc, String btnDesc) {
        AccessErrorFragment fragment = new AccessErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imgRes", imgRes);
        bundle.putString("desc", desc);
        bundle.putString("btnDesc", btnDesc);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int imgRes;
    private String desc;
    private String btnDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_access_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        FrameLayout root = (FrameLayout) findViewById(R.id.root);

        UiProgress uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                access();
            }

            @Override
            public void todoAfterError() {
                access();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                access();
            }
        });
        uiProgress.attach(root, null);
        uiProgress.error(imgRes, desc, btnDesc);
    }

    private void access() {
        if(!AccessController.verify(getContext(), Access.AUTH))
            return;
        if(!AccessController.verify(getContext(), Access.SERVICE, null, true)) {
            AddressOpenHelper.actionActivity(getContext());
        }
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null){
            imgRes = bundle.getInt("imgRes", R.drawable.uikit_blankpage_error_interface_dark);
            desc = bundle.getString("desc");
            btnDesc = bundle.getString("btnDesc");
        }
    }

}
