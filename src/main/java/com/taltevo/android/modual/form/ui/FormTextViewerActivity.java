/*
 * Full-screen viewer for a titled block of text. actionActivity puts the title and content into
 * intent extras. onCreate sets the layout, copies the extras into fields, shows the content in a
 * TextView and then applies the title. The action bar's home button behaves like the back button.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

public class FormTextViewerActivity extends BaseFragmentActivity {

    private TextView mTvContext;
    /**
     * Both fields start empty, but parseArguments overwrites them with the extras, which are null
     * when the caller did not supply them.
     */
    private String mTitle = "";
    private String mContent = "";

    public static void actionActivity(Context context, String title, String content) {
        Intent intent = new Intent(context, FormTextViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_text_viewer);

        // Runs after setContentView, which findViewById in initViews needs, and before initViews,
        // which reads mContent.
        parseArguments();
        initViews();
        setTitle(mTitle);
    }

    private void initViews() {
        mTvContext = (TextView) findViewById(R.id.tv_form_text_read);
        mTvContext.setText(mContent);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mContent = intent.getStringExtra("content");
        mTitle = intent.getStringExtra("title");
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the page through the normal back path; other items go to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Only forwards to the superclass, as do the lifecycle overrides below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
