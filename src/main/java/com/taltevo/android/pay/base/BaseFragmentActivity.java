package com.taltevo.android.pay.base;

/**
 * The base of the pay screens: the app's BaseFragmentActivity. Pay screens show no page of their
 * own, only their dialogs, so leaving the screen needs no page transition.
 */
public class BaseFragmentActivity extends com.taltevo.android.base.BaseFragmentActivity {

    @Override
    public void finish() {
        super.finish();
        // Must come after finish: zero animations replace the exit transition.
        overridePendingTransition(0, 0);
    }
}
