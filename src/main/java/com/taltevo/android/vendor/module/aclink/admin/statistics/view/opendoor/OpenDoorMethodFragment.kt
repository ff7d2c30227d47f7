/*
 * Shows how doors were opened, split by method: five text counts and a donut pie chart.
 * onViewCreated styles the chart. onActivityCreated takes the view model from the parent
 * OpenDoorFragment. onResume observes the count array, and each emission fills the five labels and
 * calls drawChart. drawChart either clears the chart when every count is zero, or builds five
 * slices with rounded percentage labels and fixed colors. The calls must come in this order,
 * because mViewModel is lateinit and is first read in onResume.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.PieMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt

/**
 * 开门方式占比
 */
class OpenDoorMethodFragment : Fragment() {

    /**
     * Reading this before onActivityCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: OpenDoorStatisticsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_door_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<PieChart>(R.id.chart).apply {
            // This text is what the chart shows when drawChart sets its data to null.
            setNoDataText(getString(R.string.aclink_empty_data_placeholder))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
            setNoDataTextTypeface(Typeface.DEFAULT_BOLD)

            setUsePercentValues(false)
            description.isEnabled = false
            setExtraOffsets(5f, 10f, 5f, 5f)

            dragDecelerationFrictionCoef = 0.95f

            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)

            // A hole radius of 58 percent of the pie turns it into a donut.
            holeRadius = 58f

            // With radius 0 no translucent ring shows, so only the white hole remains.
            setTransparentCircleRadius(0f)

            // Minus 90 degrees makes the first slice (bluetooth) start at twelve o'clock instead
            // of three.
            rotationAngle = -90f

            isRotationEnabled = false
            isHighlightPerTapEnabled = true

            // This animation is set up once here; later data updates only call invalidate.
            animateY(1000, Easing.EaseInOutQuad)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the parent fragment is missing or is not an OpenDoorFragment.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()

        // count needs at least five items in the order bluetooth, remote, QR scan, face, password,
        // or indexing throws; drawChart relies on the same order for labels and colors.
        mViewModel.getOpenDoorMethodCount().observe(this, Observer { count ->
            requireView().findViewById<TextView>(R.id.tv_ble_count).text = count[0].toString()
            requireView().findViewById<TextView>(R.id.tv_remote_count).text = count[1].toString()
            requireView().findViewById<TextView>(R.id.tv_qr_scan_count).text = count[2].toString()
            requireView().findViewById<TextView>(R.id.tv_facial_count).text = count[3].toString()
            requireView().findViewById<TextView>(R.id.tv_password_count).text = count[4].toString()

            drawChart(count)
        })
    }

    private fun drawChart(count: Array<Long>) {
        // When all five counts are zero the chart gets null data, so it draws the no-data text
        // instead of an empty pie; this also keeps sum below from being zero.
        if (count[0] == 0L
            && count[1] == 0L
            && count[3] == 0L
            && count[4] == 0L
            && count[2] == 0L
        ) {
            requireView().findViewById<PieChart>(R.id.chart).data = null
            requireView().findViewById<PieChart>(R.id.chart).invalidate()
            return
        }

        // Each percentage is rounded on its own, so they need not add up to 100. For example,
        // counts 1, 1, 1, 0, 0 give sum 3 and 33 percent each, 99 in total.
        val sum = count[0] + count[1] + count[2] + count[3] + count[4]
        val i = (count[0] / sum.toFloat() * 100).roundToInt()
        val i1 = (count[1] / sum.toFloat() * 100).roundToInt()
        val i2 = (count[2] / sum.toFloat() * 100).roundToInt()
        val i3 = (count[3] / sum.toFloat() * 100).roundToInt()
        val i4 = (count[4] / sum.toFloat() * 100).roundToInt()

        val entries = ArrayList<PieEntry>()

        // The percentage string goes in as the entry's data object, not as its value; slice size
        // comes from the raw count.
        entries.add(
            PieEntry(
                count[0].toFloat(),
                getString(R.string.aclink_open_by_bluetooth),
                "${i}%"
            )
        )
        entries.add(
            PieEntry(
                count[1].toFloat(),
                getString(R.string.aclink_open_by_remote),
                "${i1}%"
            )
        )
        entries.add(
            PieEntry(
                count[2].toFloat(),
                getString(R.string.aclink_open_by_qrcode),
                "${i2}%"
            )
        )
        entries.add(
            PieEntry(
                count[3].toFloat(),
                getString(R.string.aclink_open_by_face),
                "${i3}%"
            )
        )
        entries.add(
            PieEntry(
                count[4].toFloat(),
                getString(R.string.aclink_open_by_password),
                "${i4}%"
            )
        )

        // Colors are applied in entry order, so the fifth slice (password) gets aclink_color7.
        val dataSet = PieDataSet(entries, "")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color1))
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color2))
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color3))
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color4))
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color7))
        dataSet.colors = colors

        val data = PieData(dataSet)
        // Values and entry labels are hidden on the slices; details show only through the marker.
        data.setDrawValues(false)

        requireView().findViewById<PieChart>(R.id.chart).data = data

        // Clears any highlight left from earlier data, so a stale marker does not stay on the new
        // slices.
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)

        requireView().findViewById<PieChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.chart).marker =
            PieMarkerView(context, R.layout.aclink_pie_chart_marker_view)

        requireView().findViewById<PieChart>(R.id.chart).invalidate()

    }


}
