package com.taltevo.android.developer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.uidebug.smartrefresh.SmartRefreshLayoutDemoFragment;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.tools.StaticUtils;

/**
 * Developer options (opened from the logon screen): the server base the app talks to (saved in
 * DeveloperCache, so it can point at a test server or this machine), and the debug screens.
 */
public class DeveloperOptionsActivity extends BaseFragmentActivity implements View.OnClickListener {

    private EditText mEtServerBase;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
     */
    public static void action(Context context) {
        context.startActivity(new Intent(context, DeveloperOptionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_options);
        setTitle(R.string.developer_options);
        mEtServerBase = findViewById(R.id.et_server_base);
        // The field starts with the server base in use, so saving it unchanged keeps it.
        mEtServerBase.setText(StaticUtils.getServerBase());
        findViewById(R.id.btn_save_server_base).setOnClickListener(this);
        findViewById(R.id.btn_request_debug).setOnClickListener(this);
        findViewById(R.id.btn_push_debug).setOnClickListener(this);
        findViewById(R.id.btn_function_debug).setOnClickListener(this);
        findViewById(R.id.btn_refresh_demo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save_server_base) {
            // Surrounding spaces are removed before the check and the save.
            String url = mEtServerBase.getText().toString().trim();
            if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
                Toast.makeText(this, R.string.developer_server_base_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when the check above passed.
            StaticUtils.setServerBase(url);
            Toast.makeText(this, R.string.developer_server_base_saved, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btn_request_debug) {
            FragmentLaunch.launch(this, RequestDebugerFragment.class.getName());
        } else if (id == R.id.btn_push_debug) {
            FragmentLaunch.launch(this, PushAndMessageDebugFragment.class.getName());
        } else if (id == R.id.btn_function_debug) {
            FragmentLaunch.launch(this, FunctionDebugFragment.class.getName());
        } else if (id == R.id.btn_refresh_demo) {
            FragmentLaunch.launch(this, SmartRefreshLayoutDemoFragment.class.getName());
        }
    }
}
