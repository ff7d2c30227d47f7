/*
 * Debug entry screen for the form module. It inflates a layout with two buttons and sets its
 * title. A single click handler then opens either the form list page or the form value search
 * page.
 */
package com.taltevo.android.modual.form.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class FormDebugFragment extends BaseFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("表单v2.0");

        // The fragment itself is the listener for both buttons, so onClick tells them apart by
        // view id.
        findViewById(R.id.btn_new).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps from any other view do nothing.
        if (view.getId() == R.id.btn_new) {
            FragmentLaunch.launch(getContext(), GeneralFormListFragment.class.getName());
        } else if (view.getId() == R.id.btn_search) {
            FragmentLaunch.launch(getContext(), SearchGeneralFormValuesFragment.class.getName());
        }
    }
}
