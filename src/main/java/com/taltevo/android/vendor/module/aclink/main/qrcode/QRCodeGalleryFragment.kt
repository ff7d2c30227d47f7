package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeGalleryAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel

/**
 * Gallery mode of the QR screen (QRCodeFragment uses it for one to four keys): one page per key
 * (QRCodeGalleryItemFragment), built from the keys the shared QRCodeViewModel holds.
 */
class QRCodeGalleryFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = QRCodeGalleryFragment()
    }

    /**
     * Activity scope, so the keys are shared with the other fragments of the same activity.
     */
    private val mViewModel: QRCodeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.qr_pager)
        // Each emission builds a new adapter: pages are replaced, not appended, and start from the
        // first. Null gives no pages.
        mViewModel.keys.observe(viewLifecycleOwner, Observer { keys ->
            pager.adapter = QRCodeGalleryAdapter(this, keys ?: ArrayList())
        })
    }
}
