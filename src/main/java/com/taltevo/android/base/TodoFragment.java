/*
 * A placeholder fragment with a no-argument factory; its view creation defers entirely to
 * BaseFragment, so it shows exactly what that base class produces.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * for you to implement new Fragment and remove this.
 */
public class TodoFragment extends BaseFragment {

	public static TodoFragment newInstance(){
		return new TodoFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
