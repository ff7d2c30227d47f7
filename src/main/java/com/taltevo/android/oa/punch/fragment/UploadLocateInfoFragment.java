package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Punch clock tool (route attendance/punchClockTool, type 0): locates the phone and shows its
 * coordinates and address, the values an administrator enters as a punch place.
 */
public class UploadLocateInfoFragment extends BaseFragment {
    private TextView mTvInfo;
    private OALocationService mLocationService;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results that arrive after onDestroyView find mTvInfo null and are dropped.
            if (mTvInfo == null || location == null) {
                return;
            }
            // Only GPS, network and offline fixes count as located. Any other type shows the
            // failure text.
            switch (location.getLocType()) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                    String address = location.getAddrStr() == null ? "" : location.getAddrStr();
                    mTvInfo.setText(getString(R.string.punch_tool_locate_info,
                            String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), address));
                    break;
                default:
                    mTvInfo.setText(R.string.punch_tool_locate_failed);
                    break;
            }
            // One fix per request: location stops after the first result, success or failure.
            // Refresh starts another.
            mLocationService.stop();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_tool_info, container, false);
        mTvInfo = view.findViewById(R.id.tv_punch_tool_info);
        view.findViewById(R.id.tv_punch_tool_refresh).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                locate();
            }
        });
        setTitle(getString(R.string.punch_tool_locate));
        // The application context keeps the service from holding this fragment.
        mLocationService = new OALocationService(requireContext().getApplicationContext());
        // Registered before the first locate, so the first result is not missed.
        mLocationService.registerListener(mListener);
        locate();
        return view;
    }

    private void locate() {
        mTvInfo.setText(R.string.punch_tool_locating);
        // Stopping first lets refresh restart a request that is still running.
        mLocationService.stop();
        mLocationService.start();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before mTvInfo is cleared, and location is stopped, so no request outlives
        // the view.
        mLocationService.unregisterListener(mListener);
        mLocationService.stop();
        mTvInfo = null;
        super.onDestroyView();
    }
}
