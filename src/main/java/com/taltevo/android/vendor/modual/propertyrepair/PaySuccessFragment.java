/*
 * Fragment form of the payment-success screen; it uses the same layout as the activity and is
 * hosted through FragmentLaunch. It sets the host activity's result to RESULT_OK as soon as the
 * view is built, so back navigation or any other exit also reports success. The confirm button
 * finishes the whole host activity rather than removing only this fragment.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

public class PaySuccessFragment extends BaseFragment {

    /**
     * The context must be an Activity; the host is started for result with request code 1.
     */
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launchForResult((Activity) context, PaySuccessFragment.class.getName(), args, 1);
    }

    private AppCompatImageView mTickBg;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container so layout parameters apply, but leaves attaching to the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_propertyrepair_paysuccess, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("详情");

        mTickBg = (AppCompatImageView) findViewById(R.id.tick_bg);
        TintUtils.tintViewBackground(mTickBg, ContextCompat.getColor(TaltevoApp.getContext(),R.color.sdk_color_theme));

        // Set before any user action, so the result is already success whenever the host closes.
        getActivity().setResult(Activity.RESULT_OK);

        View confirmView = findViewById(R.id.confirm_tv);
        confirmView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Ends the host activity, which delivers the result set above to the caller.
                getActivity().finish();
            }
        });
    }
}
