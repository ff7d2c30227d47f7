/*
 * Adapts a list of door QR keys into pages for a ViewPager2. The constructor builds one item
 * fragment per key up front, passing the key's index and its Gson JSON form. The page count and
 * each created page both come from that prebuilt set.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeGalleryItemFragment
import com.taltevo.android.volley.vendor.tools.GsonHelper

class QRCodeGalleryAdapter(
    fragment: Fragment,
    val keys: ArrayList<DoorAccessQRKeyDTO>
) : FragmentStateAdapter(fragment) {

    /**
     * Keyed by list index, so position n maps to the fragment built for keys[n]; the capacity of 4
     * is only an initial size and grows as keys are appended.
     */
    private val fragments = SparseArray<QRCodeGalleryItemFragment>(4)
    init {
        keys.forEachIndexed { index, doorAccessQRKeyDTO ->
            fragments.append(index, QRCodeGalleryItemFragment.newInstance(index, GsonHelper.toJson(doorAccessQRKeyDTO)))
        }
    }

    override fun getItemCount(): Int {
        // Equals keys.size at construction time, because init appends one entry per key.
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the already-built instance for this position instead of constructing a new
        // fragment.
        return fragments.get(position)
    }
}
