package com.taltevo.android.nirvana.base;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Base activity of the nirvana screens: the app's base activity with its navigation bar, home
 * button and request handling.
 */
public class BaseActivity extends BaseFragmentActivity {
}
