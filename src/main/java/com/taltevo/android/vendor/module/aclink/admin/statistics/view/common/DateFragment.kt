/*
 * A fragment that shows a DatePicker starting on today, with the latest selectable date set to the
 * current time. Each time the user changes the date it posts a ChooseTimeEvent on the default
 * EventBus. The event carries local midnight of the picked day as epoch millis, the index given to
 * newInstance, and the PER_HOUR time axis code.
 */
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class DateFragment : Fragment() {

    private var index: Int = 0
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)


    companion object {
        fun newInstance(index: Int): DateFragment {
            return DateFragment().apply {
                arguments = bundleOf("index" to index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the arguments or the key are missing.
        index = arguments?.getInt("index") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_dialog_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Supplies today's year, month and day as the starting date; Calendar.MONTH is zero-based,
        // as is DatePicker's month, so no shift is needed.
        val c = Calendar.getInstance()
        // Setting maxDate to the current time blocks any day after today.
        requireView().findViewById<DatePicker>(R.id.datePicker).maxDate = System.currentTimeMillis()
        requireView().findViewById<DatePicker>(R.id.datePicker).init(
            c.get(Calendar.YEAR),
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH],
            object : DatePicker.OnDateChangedListener {
                override fun onDateChanged(picker: DatePicker?, y: Int, m: Int, d: Int) {
                    // A new Calendar starts at the current moment, so every time field below the
                    // day is zeroed; a change to day d made at 14:35 posts d at 00:00:00.000 local
                    // time.
                    val c = Calendar.getInstance()
                    //回调中获取到的年月日的值 重新设置给日历
                    c[Calendar.YEAR] = y
                    c[Calendar.MONTH] = m
                    c[Calendar.DAY_OF_MONTH] = d
                    c[Calendar.HOUR_OF_DAY] = 0
                    c[Calendar.MINUTE] = 0
                    c[Calendar.SECOND] = 0
                    c[Calendar.MILLISECOND] = 0

                    val event = ChooseTimeEvent()
                    event.time = c.timeInMillis
                    event.position = index
                    // The axis type is PER_HOUR for every date picked here.
                    event.timeAxisType= TimeAxisType.PER_HOUR.code
                    event.let {


                        // Posted on every date change; the fragment stays open afterwards.
                        EventBus.getDefault().post(it)
                    }
                }

            })
    }

}
