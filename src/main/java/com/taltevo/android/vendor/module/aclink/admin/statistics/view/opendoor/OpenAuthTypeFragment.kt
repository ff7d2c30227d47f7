/*
 * Draws a two-slice donut chart from the pair of counts in the parent's
 * OpenDoorStatisticsViewModel and writes each count into its own text view. onViewCreated styles
 * the chart once, and onActivityCreated takes the view model from the parent. onResume then
 * observes the counts, so each update rewrites the texts and rebuilds the chart data. Slices are
 * sized by the raw counts, while the rounded percentages travel as entry data and appear only
 * through PieMarkerView when a slice is tapped.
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

class OpenAuthTypeFragment : Fragment() {

    /**
     * Assigned in onActivityCreated and first read in onResume, so that order is required.
     */
    private lateinit var mViewModel : OpenDoorStatisticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_open_auth_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Config
        requireView().findViewById<PieChart>(R.id.chart).setNoDataText(getString(R.string.aclink_empty_data_placeholder))
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)

        // Slices use the raw counts, and drawChart computes the percentages itself.
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(false)
        requireView().findViewById<PieChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)

        requireView().findViewById<PieChart>(R.id.chart).dragDecelerationFrictionCoef = 0.95f

        requireView().findViewById<PieChart>(R.id.chart).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)

        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)

        // The hole is 58 percent of the radius; transparentCircleRadius 0 is smaller than the
        // hole, so no translucent ring shows around it.
        requireView().findViewById<PieChart>(R.id.chart).holeRadius = 58f
        requireView().findViewById<PieChart>(R.id.chart).transparentCircleRadius = 0f

        // -90 degrees equals 270, which starts the first slice at the top.
        requireView().findViewById<PieChart>(R.id.chart).rotationAngle = -90f

        requireView().findViewById<PieChart>(R.id.chart).isRotationEnabled = false
        // Tap highlighting is what brings up the marker that drawChart sets.
        requireView().findViewById<PieChart>(R.id.chart).isHighlightPerTapEnabled = true

        requireView().findViewById<PieChart>(R.id.chart).animateY(1000, Easing.EaseInOutQuad)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws unless the parent fragment is an OpenDoorFragment; this fragment reads
        // that parent's view model rather than creating its own.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getOpenDoorAuthTotalCount().observe(this, object : Observer<Array<Long>> {
            override fun onChanged(ls: Array<Long>) {
                // Index 0 feeds tv_common_count and the first slice, and index 1 feeds
                // tv_temp_count and the second; at least two elements are expected.
                requireView().findViewById<TextView>(R.id.tv_common_count).setText(ls[0].toString())
                requireView().findViewById<TextView>(R.id.tv_temp_count).setText(ls[1].toString())
                drawChart(ls)
            }
        })
    }

    private fun drawChart(ls: Array<Long>) {
        // With both counts at zero the total would be zero, so the data is cleared and the no-data
        // text set in onViewCreated shows instead.
        if (ls[0] == 0L && ls[1] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).setData(null)
            requireView().findViewById<PieChart>(R.id.chart).invalidate()
            return
        }

        val rate1 = ls[0]
        val rate2 = ls[1]
        val total = rate1 + rate2

        // Example: counts 3 and 1 give a total of 4, so 75 and 25. roundToInt rounds halves up, so
        // counts 1 and 7 give 12.5 to 13 and 87.5 to 88, which sum to 101.
        val v1 = (rate1.toFloat() / total.toFloat() * 100).roundToInt()
        val v2 = (rate2.toFloat() / total.toFloat() * 100).roundToInt()

        // The third argument is the entry's data object, which PieMarkerView prints after the
        // label.
        val entry1 = PieEntry(rate1.toFloat(), getString(R.string.aclink_regular_open), v1.toString() + "%")
        val entry2 = PieEntry(rate2.toFloat(), getString(R.string.aclink_temp_open), v2.toString() + "%")
        val entries: MutableList<PieEntry> = ArrayList<PieEntry>()
        entries.add(entry1)
        entries.add(entry2)

        val dataSet = PieDataSet(entries, "")

        // Colors are matched to entries by position, so color5 goes to the first count.
        val colors: MutableList<Int> = ArrayList()
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color5))
        colors.add(ContextCompat.getColor(requireContext(), R.color.aclink_color6))
        dataSet.setColors(colors)

        val pieData = PieData(dataSet)
        // Values, legend and entry labels are all turned off, so the marker is the only text shown
        // for each slice.
        pieData.setDrawValues(false)
        // Highlights are cleared right after new data is set, so a marker from the previous data
        // does not stay on screen.
        requireView().findViewById<PieChart>(R.id.chart).setData(pieData)

        // undo all highlights
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)

        requireView().findViewById<PieChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)

        // Marker
        requireView().findViewById<PieChart>(R.id.chart).marker = PieMarkerView(context, R.layout.aclink_pie_chart_marker_view)
        // Redraws the chart with the new data, settings and marker.
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }
}
