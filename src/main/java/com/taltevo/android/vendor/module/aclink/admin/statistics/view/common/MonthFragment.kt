package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Month page of the time sheet, beside DateFragment: posts a ChooseTimeEvent with the start of
 * the chosen month (its first day, 00:00) on a per-day time axis whenever the picked month
 * changes; the day shown in the picker does not matter.
 */
class MonthFragment : Fragment() {

    private var index: Int = 0

    companion object {
        fun newInstance(index: Int): MonthFragment {
            return MonthFragment().apply {
                arguments = bundleOf("index" to index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = arguments?.getInt("index") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_dialog_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = Calendar.getInstance()
        val picker = requireView().findViewById<DatePicker>(R.id.datePicker)
        picker.maxDate = System.currentTimeMillis()
        var lastMonth = c[Calendar.YEAR] * 12 + c[Calendar.MONTH]
        picker.init(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]) { _, y, m, _ ->
            val month = y * 12 + m
            if (month == lastMonth) {
                return@init
            }
            lastMonth = month
            val start = Calendar.getInstance()
            start.clear()
            start[Calendar.YEAR] = y
            start[Calendar.MONTH] = m
            start[Calendar.DAY_OF_MONTH] = 1
            val event = ChooseTimeEvent()
            event.time = start.timeInMillis
            event.position = index
            event.timeAxisType = TimeAxisType.PER_DAY.code
            EventBus.getDefault().post(event)
        }
    }
}
