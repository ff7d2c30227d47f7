package com.taltevo.android.contacts.view;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.taltevo.android.R;

/**
 * The action bar of a contacts page, which can turn into a search field. Typed keywords go to the
 * keyword listener; opening only works on a searchable page.
 */
public class ContactsActionBar {

    private final Activity mActivity;
    private final ActionBar mActionBar;
    /**
     * Created on the first openSearch and reused after that.
     */
    private SearchView mSearchView;
    private boolean mSearchable;
    private OnKeywordChangeListener mListener;

    public ContactsActionBar(Activity activity, ActionBar actionBar) {
        mActivity = activity;
        mActionBar = actionBar;
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    public void setSearchable(boolean searchable) {
        mSearchable = searchable;
    }

    public boolean isSearching() {
        // Searching only while the search view is the custom view and custom display is on.
        // closeSearch turns the display off but keeps the view.
        return mSearchView != null && mActionBar != null && mActionBar.getCustomView() == mSearchView
                && (mActionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0;
    }

    public void openSearch() {
        // Does nothing until setSearchable(true), or when there is no action bar.
        if (!mSearchable || mActionBar == null) {
            return;
        }
        if (mSearchView == null) {
            mSearchView = new SearchView(mActivity);
            mSearchView.setQueryHint(mActivity.getString(R.string.search));
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit is not consumed, since every text change already filtered the list.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every change, including clearing to empty, reaches the listener. An empty
                    // keyword shows the full list.
                    if (mListener != null) {
                        mListener.onKeywordChanged(newText);
                    }
                    return true;
                }
            });
        }
        mActionBar.setCustomView(mSearchView);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        // Expands the field at once instead of showing only the search icon.
        mSearchView.setIconified(false);
    }

    public void closeSearch() {
        if (mActionBar == null) {
            return;
        }
        if (mSearchView != null) {
            // Clearing the query reports an empty keyword through onQueryTextChange, so the page
            // returns to the full list. Passing false means no submit.
            mSearchView.setQuery("", false);
            mSearchView.clearFocus();
        }
        mActionBar.setDisplayShowCustomEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * Only one listener is kept, so setting a new one replaces the old.
     */
    public void setOnKeywordChangeListener(OnKeywordChangeListener listener) {
        mListener = listener;
    }

    public interface OnKeywordChangeListener {
        void onKeywordChanged(String keyword);
    }
}
