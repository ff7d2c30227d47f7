/*
 * Puts a custom layout into the support ActionBar that switches between a title bar with a back
 * arrow and a search bar built on SearchView. The constructor finds the views first and then wires
 * listeners to them. openSearch and closeSearch swap the two containers and toggle whether the
 * keyword field is enabled. Keyword edits reach an OnKeywordChangeListener only while the bar is
 * searchable, and tapping the search view's close button calls the OnCloseListener.
 */
package com.taltevo.android.vendor.modual.communityenterprise.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class BuildingActionBar {

    private Activity mActivity;
    private ActionBar mActionBar;
    private View mCustomView;

    private SearchView mSvSearchView;
    private EditText mEtSearchKeyword;
    private TextView mTvTitle;

    private RelativeLayout mRlTitleContainer;
    private RelativeLayout mRlSearchContainer;

    private ImageView mIvBack;

    private OnTitleClickListener mOnTitleClickListener;
    private OnKeywordChangeListener mOnKeywordChangeListener;
    private OnCloseListener mOnCloseListener;

    /**
     * Gates both openSearch and the keyword callbacks, while closeSearch runs regardless of it.
     */
    private boolean mIsSearchable;

    private static final String TAG = "ContactsActionBar";

    public BuildingActionBar(Activity context, ActionBar actionBar) {
        this(context, actionBar, false);
    }

    public BuildingActionBar(Activity context, ActionBar actionBar, boolean isSearchable) {
        mActivity = context;
        mActionBar = actionBar;
        mIsSearchable = isSearchable;

        // initViews must run first, because initListener attaches to mIvBack, mEtSearchKeyword and
        // the close button, which stay null until the views are found.
        initViews();

        initListener();

        initData();
    }

    private void initViews() {

        mActionBar.setCustomView(R.layout.view_building_actionbar);
        mCustomView = mActionBar.getCustomView();

        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        // Expanding, then clearing focus and collapsing, leaves the search view collapsed and
        // unfocused at start, with the hint already set for when it expands.
        mSvSearchView.setIconified(false);
        mSvSearchView.setQueryHint(mActivity.getString(R.string.search));
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();

        // This is the SearchView's inner text field, found by its id so that text size, color, IME
        // action and the watcher below can be applied to it directly.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_008));
        // Stays disabled until openSearch enables it, so the field takes no input while the title
        // bar is shown.
        mEtSearchKeyword.setEnabled(false);

        mRlTitleContainer = (RelativeLayout) findViewById(R.id.relative_title_container);
        mRlSearchContainer = (RelativeLayout) findViewById(R.id.relative_search_container);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
    }

    private void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every text change, including ones from setKeyword, but forwards nothing
                // when no listener is set or the bar is not searchable.
                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.beforeKeywordChanged(charSequence, i, i1, i2);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.onKeywordChanged(charSequence, i, i1, i2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.afterKeywordChanged(editable);
                }
            }
        });

        View view = mSvSearchView.findViewById(R.id.search_close_btn);
        // Setting this replaces the click listener SearchView put on its own close button, so the
        // close action is left entirely to the OnCloseListener.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {

                Log.d("aaa","onClose");

                // There is no null check here, so setOnCloseListener must be called before the
                // close button can be tapped.
                mOnCloseListener.onClose();

            }
        });

    }

    private View findViewById(int id) {
        // Returns null if the ActionBar gave back no custom view.
        if (mCustomView == null) {
            return null;
        }
        return mCustomView.findViewById(id);
    }

    private void initData() {

    }

    public void openSearch() {
        // Does nothing when the bar is not searchable, so the title bar stays visible.
        if (!mIsSearchable)
            return;

        mRlTitleContainer.setVisibility(View.GONE);
        mRlSearchContainer.setVisibility(View.VISIBLE);

        mEtSearchKeyword.setEnabled(true);

        mSvSearchView.onActionViewExpanded();

    }

    public void closeSearch() {

        // Runs even when the bar is not searchable, and undoes openSearch's steps in reverse
        // order.
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();

        mEtSearchKeyword.setEnabled(false);

        mRlSearchContainer.setVisibility(View.GONE);
        mRlTitleContainer.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setQueryHint(String hint) {
        mSvSearchView.setQueryHint(hint);
    }

    public void upwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.ic_unfold_grey);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; the padding then spaces it 5dp from the title text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public void downwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.ic_fold_grey);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public void nonewardArrow() {
        // Removes any arrow set by upwardArrow or downwardArrow, along with the padding they
        // added.
        mTvTitle.setCompoundDrawables(null, null, null, null);
        mTvTitle.setCompoundDrawablePadding(0);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    public void setKeyword(String keyword) {
        // Triggers the text watcher, so a searchable bar with a listener reports this text as a
        // keyword change.
        mEtSearchKeyword.setText(keyword);
    }


    public void setSearchable(boolean isSearchable) {
        mIsSearchable = isSearchable;
    }

    public boolean isSearchable() {
        return mIsSearchable;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener onKeywordChangeLisetener) {
        mOnKeywordChangeListener = onKeywordChangeLisetener;
    }

    public void setOnCloseListener(OnCloseListener mOnCloseListener) {
        this.mOnCloseListener = mOnCloseListener;
    }

    public interface OnTitleClickListener {
        boolean onTitleClick();
    }

    public interface OnKeywordChangeListener {
        void beforeKeywordChanged(CharSequence s, int start, int count, int after);

        void onKeywordChanged(CharSequence s, int start, int before, int count);

        void afterKeywordChanged(Editable s);
    }

    public interface OnCloseListener {
        void onClose();
    }

}
