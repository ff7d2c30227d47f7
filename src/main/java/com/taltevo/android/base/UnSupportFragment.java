/*
 * Shows only an error state inside an empty full-size frame. The factory stores an optional
 * message in the arguments. Once the view exists, the message is read back and passed to a
 * UiProgress attached to the frame. When the message is null or empty, the no-argument error() is
 * called instead.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;

/**
 * 功能尚未实现，请升级到最新版本
 */
public class UnSupportFragment extends BaseFragment {

	private static final String KEY_UNSUPPORT_MSG = "unsupport_msg";

	private String mUnSupportMsg;
	private UiProgress mUiProgress;
	private FrameLayout mRoot;

	public static UnSupportFragment newInstance(String msg){
		UnSupportFragment f = new UnSupportFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_UNSUPPORT_MSG, msg);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built in code and kept in mRoot so that onViewCreated can attach the UiProgress to it.
		mRoot = new FrameLayout(getActivity());
		mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return mRoot;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		parseArguments();
		mUiProgress = new UiProgress(getActivity(), null);
		mUiProgress.attach(mRoot, null);
		if (!Utils.isNullString(mUnSupportMsg)) {
			mUiProgress.error(mUnSupportMsg);
		}else {
			mUiProgress.error();
		}
	}

	private void parseArguments(){
		// Expects the arguments bundle that newInstance sets.
		mUnSupportMsg = getArguments().getString(KEY_UNSUPPORT_MSG);
	}
}
