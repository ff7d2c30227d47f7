/*
 * Common base for the case header views: it holds the context, the argument bundle and the
 * container that subclasses inflate lazily in getView and fill in bindData.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public abstract class BaseCaseInfoView {
	private static final String TAG = "BaseCaseInfoView";
	
	public Context mContext;
	public Bundle mBundle;
	public ViewGroup mContainer;
	
	public BaseCaseInfoView(Context context, Bundle bundle) {
		mContext = context;
		mBundle = bundle;
	}
	
	public abstract View getView();
	public abstract void bindData(Object object, GeneralFormValueDTO value);
	
	/**
	 * The default does nothing, so subclasses need to override it only when they have something to
	 * release.
	 */
	public void onDestroy(){
		
	}
}
