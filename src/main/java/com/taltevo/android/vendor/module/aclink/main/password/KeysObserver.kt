package com.taltevo.android.vendor.module.aclink.main.password

import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.vendor.module.aclink.R

/**
 * Puts each loaded page of password keys into the list of a PasswordFragment: the first page
 * replaces the rows, a later page is appended. A page with a next anchor leaves load-more on, the
 * last page ends it; an empty first page shows the empty state.
 */
internal class KeysObserver(private val fragment: PasswordFragment) : Observer<ArrayList<DoorAuthDTO>?> {

    override fun onChanged(keys: ArrayList<DoorAuthDTO>?) {
        // A null page counts as empty, so a null first page clears the rows and shows the empty
        // state.
        val list = keys ?: arrayListOf()
        val adapter = fragment.mAdapter
        if (fragment.mViewModel.isLoadMore) {
            adapter.addData(list)
        } else {
            adapter.setNewData(list)
        }
        if (fragment.mViewModel.nextPageAnchor != null) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        // Counts every row held, not just this page, so an empty later page keeps the list on
        // screen.
        if (adapter.itemCount == 0) {
            fragment.mUiProgress.loadingSuccessButEmpty(fragment.getString(R.string.aclink_empty_key_placeholder))
        } else {
            fragment.mUiProgress.loadingSuccess()
        }
    }
}
