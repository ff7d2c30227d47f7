package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;

/**
 * Search screen (routes search/main, search/index): a keyword box over the search pages. The
 * first page (SearchV2FirstFragment) shows the search types and the results by type; a "more"
 * link stacks the second page on top. Typing and the search key go to the page on show.
 */
public class SearchV2Activity extends BaseFragmentActivity implements SearchConstant, BaseSearchV2Fragment.Callback {

    private EditText mEtKeyword;
    private BaseSearchV2Fragment mCurrentFragment;

    /**
     * Opens with no layout or page type, in the current community.
     */
    public static void actionActivity(Context context) {
        actionActivity(context, null, null, CommunityHelper.getCommunityId());
    }

    /**
     * Null arguments are left out of the intent. onCreate then passes null for them, and takes the
     * current community when the community id is missing.
     */
    public static void actionActivity(Context context, Long layoutId, Byte pageType, Long communityId) {
        Intent intent = new Intent(context, SearchV2Activity.class);
        if (layoutId != null) {
            intent.putExtra(KEY_LAYOUT_ID, layoutId);
        }
        if (pageType != null) {
            intent.putExtra(KEY_PAGE_TYPE, pageType);
        }
        if (communityId != null) {
            intent.putExtra(KEY_COMMUNITY_ID, communityId);
        }
        context.startActivity(intent);
    }

    /**
     * Route entry: the route's parameters (contentType, typeName, layoutId, pageType, communityId)
     * come as they are in the bundle.
     */
    public static void actionActivity(Context context, Bundle params) {
        // Route values often come as text. number() parses them, so no conversion is needed here.
        Intent intent = new Intent(context, SearchV2Activity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_v2);
        mEtKeyword = (EditText) findViewById(R.id.et_search_keyword);
        TextView tvCancel = (TextView) findViewById(R.id.tv_search_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before any page has shown is not passed on.
                if (mCurrentFragment != null) {
                    mCurrentFragment.onEditTextChange(s.toString());
                }
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter. Only Enter's key-down
                // counts, so one press sends one search, not two. The event is consumed even when
                // no page is shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mCurrentFragment != null) {
                        mCurrentFragment.onSearchRequest();
                    }
                    return true;
                }
                return false;
            }
        });
        // Only on first creation. After recreation the fragment manager restores the page, and
        // adding another would stack a second first page.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // The page type is narrowed to a byte: 300 becomes 44. A community id that is missing
            // or not a number falls back to the current community.
            SearchV2FirstFragment fragment = SearchV2FirstFragment.newInstance(
                    string(extras, KEY_TYPE_NAME), string(extras, KEY_CONTENT_TYPE),
                    number(extras, KEY_LAYOUT_ID), number(extras, KEY_PAGE_TYPE) == null ? null : number(extras, KEY_PAGE_TYPE).byteValue(),
                    number(extras, KEY_COMMUNITY_ID) != null ? number(extras, KEY_COMMUNITY_ID) : CommunityHelper.getCommunityId());
            fragment.setCallback(this);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_content, fragment).commit();
        }
    }

    /**
     * Any non-null extra becomes text: a number 5 gives "5".
     */
    private static String string(Bundle extras, String key) {
        Object value = extras == null ? null : extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * A number extra, whether the route passed it as text or a starter as a number.
     */
    private static Long number(Bundle extras, String key) {
        // "12" and " 12 " give 12. "abc" and "1.5" give null. A Double 1.5 gives 1, because
        // longValue truncates.
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void hideKeyboard() {
        hideSoftInputFromWindow();
    }

    @Override
    public void onCurrentFragmentShow(BaseSearchV2Fragment fragment) {
        // Typing and the search key go only to the page shown most recently.
        mCurrentFragment = fragment;
        String keyword = fragment.getKeyword();
        // The box is set only when the text differs, since setText fires afterTextChanged and
        // hands the keyword back to the page. A null keyword leaves the box as it is. The cursor
        // goes to the end.
        if (keyword != null && !keyword.equals(mEtKeyword.getText().toString())) {
            mEtKeyword.setText(keyword);
            mEtKeyword.setSelection(keyword.length());
        }
    }
}
