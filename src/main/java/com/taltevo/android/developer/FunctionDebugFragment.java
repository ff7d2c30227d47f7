/*
 * Debug menu screen that makes this fragment the click listener for four buttons and opens a
 * different target for each. The access-control entry goes through Router with a URI string, while
 * the other three are launched by class name through FragmentLaunch.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.ui.FormDebugFragment;
import com.taltevo.android.router.Router;

public class FunctionDebugFragment extends BaseFragment implements View.OnClickListener{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("功能调试");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function_debug,container,false);
        initView(view);
        return view;
    }

    /**
     * Every id wired here needs a matching branch in onClick; an id without one is silently
     * ignored.
     */
    private void initView(View view){
        view.findViewById(R.id.btn_accesscontrol_management).setOnClickListener(this);
        view.findViewById(R.id.btn_oa_demo).setOnClickListener(this);
        view.findViewById(R.id.btn_form2).setOnClickListener(this);
        view.findViewById(R.id.btn_i18n).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_accesscontrol_management){
            // Opens the target by route string, so it relies on a handler registered in Router for
            // that URI.
            Router.open(getActivity(), "zl://access-control/test");
        }else if(id == R.id.btn_oa_demo){
            FragmentLaunch.launch(getActivity(), OADemoFragment.class.getName());
        }else if(id == R.id.btn_form2){
            FragmentLaunch.launch(getContext(), FormDebugFragment.class.getName());
        }else if (id == R.id.btn_i18n) {
            FragmentLaunch.launch(getContext(), TextFragment.class.getName());
        }
    }
}
