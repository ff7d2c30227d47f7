package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeListAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * List mode of the QR screen (QRCodeFragment uses it for more than four keys): the keys of the
 * shared QRCodeViewModel as rows; a loaded page is added to the rows already shown, the first
 * page replaces them. Tapping a row opens its QR code (QRCodeListDetailActivity).
 */
class QRCodeListFragment : Fragment() {

    private val mViewModel: QRCodeViewModel by activityViewModels()
    /**
     * The list the adapter holds; it is changed in place and then notified, never swapped.
     */
    private val mKeys = ArrayList<DoorAccessQRKeyDTO>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.qr_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = QRCodeListAdapter(mKeys)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            mKeys.getOrNull(position)?.let {
                // The tapped key is handed over as JSON in the intent.
                QRCodeListDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(it))
            }
        }
        // Clears before adding unless the view model is loading more; a null page adds nothing but
        // still refreshes.
        mViewModel.keys.observe(viewLifecycleOwner, Observer { keys ->
            if (!mViewModel.isLoadMore()) {
                mKeys.clear()
            }
            if (keys != null) {
                mKeys.addAll(keys)
            }
            adapter.notifyDataSetChanged()
        })
    }
}
