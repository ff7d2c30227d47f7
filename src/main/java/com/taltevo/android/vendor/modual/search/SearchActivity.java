package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Keyword box of the scene search: the search key opens the results by category
 * (SearchCategoryListActivity). The result screens close this one through {@link #instance}
 * when the user leaves the search.
 */
public class SearchActivity extends BaseFragmentActivity {

    /**
     * Holds the live screen so the result screens can finish it. It is set in onCreate and cleared
     * in onDestroy.
     */
    public static SearchActivity instance;

    private EditText mEtKeyword;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_v2);
        instance = this;
        mEtKeyword = (EditText) findViewById(R.id.et_search_keyword);
        findViewById(R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Also accepts the Enter key from keyboards that send it instead of the search
                // action. Only ACTION_DOWN counts, so one press does not open two result screens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = mEtKeyword.getText().toString().trim();
                    // A blank keyword still consumes the key but opens nothing.
                    if (!TextUtils.isEmpty(keyword)) {
                        hideSoftInputFromWindow();
                        SearchCategoryListActivity.actionActivity(SearchActivity.this, keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, since a newer instance may already have replaced
        // it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
