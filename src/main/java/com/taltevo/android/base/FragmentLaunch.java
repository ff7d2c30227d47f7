/*
 * Hosts one fragment chosen at run time by its class name. The static launch, launchForResult and
 * newIntent helpers each build an intent to this activity. That intent carries the fragment name
 * under KEY_FRAGMENT_NAME, with any caller extras merged in. On creation the activity reuses a
 * fragment restored into the content area, or else instantiates the named class, gives it all
 * intent extras as arguments, and places it there. Menu selections and back presses go to that
 * fragment first and fall back to the activity's own handling.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

public class FragmentLaunch extends BaseFragmentActivity {

	/**
	 * Caller args are merged after this key is written, so an args bundle holding the same key
	 * replaces the fragment name.
	 */
	public static final String KEY_FRAGMENT_NAME = "fragmentName";

	private static final String TAG = FragmentLaunch.class.getSimpleName();

	/**
	 * Null until onCreate finds or creates a fragment, and stays null when no name was passed.
	 */
	private Fragment mFragment;

	/**
	 * Passes the fully qualified class name, which is the form Fragment.instantiate needs later.
	 */
	public static void launch(Context context, Class<? extends Fragment> targetFragment){
		launch(context, targetFragment.getName());
	}

	public static void launch(Context context, String fragmentName){
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		context.startActivity(intent);
	}

	public static void launch(Context context, String fragmentName, Bundle args){
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		if (args != null) {
			intent.putExtras(args);
		}
		context.startActivity(intent);
	}

	/**
	 * setFlags replaces every flag on the intent rather than adding one, so pass the full
	 * combination, e.g. NEW_TASK | CLEAR_TOP.
	 */
	public static void launch(Context context, String fragmentName, Bundle args, int flag){
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		if (args != null) {
			intent.putExtras(args);
		}
		intent.setFlags(flag);
		context.startActivity(intent);
	}

	/**
	 * The result comes back to this fragment's onActivityResult with requestCode; the fragment
	 * must be attached, since its activity builds the intent.
	 */
	public static void launchForResult(Fragment fragment, String fragmentName, Bundle args, int requestCode){
		Intent intent = new Intent(fragment.getActivity(), FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		if (args != null) {
			intent.putExtras(args);
		}
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode){
		Intent intent = new Intent(activity, FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		if (args != null) {
			intent.putExtras(args);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Builds the same intent as launch but returns it unstarted, so the caller can add to it or
	 * start it another way.
	 */
	public static Intent newIntent(Context context, String fragmentName, Bundle args){
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, fragmentName);
		if (args != null) {
			intent.putExtras(args);
		}
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSupportHomeMenuFinish = true;
		String fragmentName = getIntent().getStringExtra(KEY_FRAGMENT_NAME);
		ELog.i(TAG, "onCreate " + fragmentName);
		// After recreation the fragment manager has already restored the fragment into
		// android.R.id.content; reusing it avoids stacking a second copy.
		if (savedInstanceState != null) {
			mFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
		// A null or empty name leaves the screen empty and mFragment null, so the menu and back
		// handlers fall straight through to the defaults.
		if (mFragment == null && !Utils.isNullString(fragmentName)) {
			mFragment = Fragment.instantiate(FragmentLaunch.this, fragmentName);
			// The whole extras bundle, KEY_FRAGMENT_NAME included, becomes the fragment's
			// arguments.
			mFragment.setArguments(getIntent().getExtras());
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(android.R.id.content, mFragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		if(null != mFragment){
			// The fragment gets first refusal; only a false result reaches the activity's default
			// handling.
			result = mFragment.onOptionsItemSelected(item);
		}
		if(result){
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		boolean result = false;
		// Only BaseFragment subclasses can consume back; any other fragment type always gets the
		// default behaviour.
		if(null != mFragment
				&& mFragment instanceof BaseFragment){
			result = ((BaseFragment) mFragment).onBackPressed();
		}
		//如果是true，则代表已处理，否则的话，走正常流程
		if(!result){
			super.onBackPressed();
		}
	}
	
}
