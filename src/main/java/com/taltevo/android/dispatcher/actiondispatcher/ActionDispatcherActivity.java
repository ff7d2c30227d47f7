/*
 * Wraps an action type and its JSON payload in an Intent for a screen that has no view of its own.
 * getIntent packs both values as extras. onCreate reads them back, passes them to
 * DispatchingController.forward with this Activity as the context, and then finishes.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.developer.ELog;
import com.taltevo.rest.launchpad.ActionType;

public class ActionDispatcherActivity extends Activity {
    public static final String KEY_ACTION_TYPE = "action_Type";
    public static final String KEY_ACTION_DATA = "action_Data";

    private static final String TAG = ActionDispatcherActivity.class.getSimpleName();

    /**
     *
     * @param context 上下文
     * @param actionType 类型
     * @param actionData jsondata
     * @return intent
     */
    public static Intent getIntent(Context context, byte actionType, String actionData) {
        Intent intent = new Intent(context, ActionDispatcherActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 没有View，只是上下文
        parseArguments();
    }

    private void parseArguments(){
        // If the type extra is missing, the value falls back to ActionType.NONE's code, so a bare
        // launch still calls forward.
        byte actionType = getIntent().getByteExtra(KEY_ACTION_TYPE, ActionType.NONE.getCode());
        String actionData = getIntent().getStringExtra(KEY_ACTION_DATA);
        ELog.d(TAG, "actionType = " + actionType + "  actionData = " + actionData);
        // The scene argument is always an empty string from this entry point.
        DispatchingController.forward(this, actionType, "", actionData);
        // Finishing right after forward means this Activity only serves as the launch context for
        // the dispatched action.
        finish();
    }
}
