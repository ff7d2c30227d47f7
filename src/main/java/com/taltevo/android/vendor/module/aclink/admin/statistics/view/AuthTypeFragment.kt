/*
 * Shows how many records fall into three authorization categories, as three counts and a donut pie
 * chart, for either enter or leave statistics. The parent fragment decides which:
 * onActivityCreated copies the view model from an EnterFragment or LeaveFragment parent, and
 * onResume observes that model's count array. Each update writes the counts into the text views
 * and passes the array to drawChart. The parent's model must be captured before onResume runs, and
 * every observed array needs at least three elements, in the order regular, temporary,
 * unauthorized.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.PieMarkerView
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import kotlin.math.roundToInt

class AuthTypeFragment : Fragment() {

    private lateinit var mEnterViewModel: EnterStatisticsViewModel
    private lateinit var mLeaveViewModel: LeaveStatisticsViewModel

    /**
     * Holds -1 only until onCreate replaces it with the "type" argument, or with 0 when there are
     * no arguments or no such key.
     */
    var type = (-1).toByte()

    /**
     * Called on an existing instance, but it builds and returns a separate fragment; the
     * receiver's own arguments and type are left unchanged.
     */
    fun newInstance(type: Byte) : AuthTypeFragment {
        val authTypeFragment = AuthTypeFragment()
        val bundle = bundleOf(
            "type" to type
        )
        authTypeFragment.arguments = bundle
        return authTypeFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = arguments?.getByte("type", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_auth_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 配置饼图控件
        requireView().findViewById<PieChart>(R.id.chart).setNoDataText(getString(R.string.aclink_empty_data_placeholder))
        // The remaining calls keep raw counts as slice values, since percentages are computed in
        // drawChart. A hole radius of 58 with a transparent circle radius of 0 gives a plain donut
        // with no translucent ring. A rotation angle of -90 starts the first slice at the top. The
        // chart then animates on the Y axis for 1000 ms.
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(false)
        requireView().findViewById<PieChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)
        requireView().findViewById<PieChart>(R.id.chart).setDragDecelerationFrictionCoef(0.95f)
        requireView().findViewById<PieChart>(R.id.chart).setDrawHoleEnabled(true)
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)
        requireView().findViewById<PieChart>(R.id.chart).holeRadius = 58f
        requireView().findViewById<PieChart>(R.id.chart).transparentCircleRadius = 0f
        requireView().findViewById<PieChart>(R.id.chart).rotationAngle = -90f
        requireView().findViewById<PieChart>(R.id.chart).isRotationEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).isHighlightPerTapEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).animateY(1000, Easing.EaseInOutQuad)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A local val is needed because parentFragment is a property, and the smart casts below
        // need a stable value. Only the lateinit field that matches the parent's type is
        // initialized.
        val parentFragment = parentFragment
        if (parentFragment is EnterFragment) {
            mEnterViewModel = parentFragment.mViewModel
        } else if (parentFragment is LeaveFragment) {
            mLeaveViewModel = parentFragment.mViewModel
        }
    }

    override fun onResume() {
        super.onResume()

        // Enter counts are observed only under an EnterFragment parent; any other parent takes the
        // leave branch. The fragment itself is the lifecycle owner for the observer.
        if (parentFragment is EnterFragment) {
            mEnterViewModel.getEnterAuthTypeCount().observe(this, object : Observer<Array<Long>> {

                override fun onChanged(t: Array<Long>?) {

                    // A null array throws here. Indices 0, 1 and 2 map to the regular, temporary
                    // and unauthorized views, and drawChart uses the same order.
                    t!!.let {
                        requireView().findViewById<TextView>(R.id.tv_common_count).text = it[0].toString()
                        requireView().findViewById<TextView>(R.id.tv_temp_count).text = it[1].toString()
                        requireView().findViewById<TextView>(R.id.tv_unauth_count).text = it[2].toString()

                        drawChart(it)
                    }

                }

            })
        } else {
            mLeaveViewModel.getLeaveAuthTypeCount().observe(this, object : Observer<Array<Long>> {

                override fun onChanged(t: Array<Long>?) {

                    t!!.let {
                        requireView().findViewById<TextView>(R.id.tv_common_count).text = it[0].toString()
                        requireView().findViewById<TextView>(R.id.tv_temp_count).text = it[1].toString()
                        requireView().findViewById<TextView>(R.id.tv_unauth_count).text = it[2].toString()

                        drawChart(it)
                    }

                }

            })
        }

    }

    private fun drawChart(count: Array<Long>) {

        // When all three counts are zero, the chart data is cleared so the placeholder text set in
        // onViewCreated shows instead. This also keeps the sum below from being zero.
        if (count[0] == 0L && count[1] == 0L && count[2] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).data = null
            requireView().findViewById<PieChart>(R.id.chart).invalidate()

            return
        }

        // The sum is a Float, so the divisions below are floating point. For counts 1, 1 and 1,
        // each rate is 33.33 × 100 / 100, which rounds to 33. The rates are rounded separately, so
        // they can total 99 or 101.
        val sum = (count[0] + count[1] + count[2]).toFloat()
        val commonRate = (count[0].div(sum) * 100).roundToInt()
        val tempRate = (count[1].div(sum) * 100).roundToInt()
        val unauthRate = (count[2].div(sum) * 100).roundToInt()

        // The third argument is the entry's data object, so each slice carries its percentage
        // text, such as "33%".
        val entry1 = PieEntry(count[0].toFloat(), getString(R.string.aclink_regular_auth), "$commonRate%")
        val entry2 = PieEntry(count[1].toFloat(), getString(R.string.aclink_temp_auth), "$tempRate%")
        val entry3 = PieEntry(count[2].toFloat(), getString(R.string.aclink_unauth), "$unauthRate%")

        val entryList = arrayListOf<PieEntry>()
        entryList.add(entry1)
        entryList.add(entry2)
        entryList.add(entry3)

        val set = PieDataSet(entryList, "")

        // Colors are given in the same order as the entries, so slice i takes color i.
        val colorList = arrayListOf<Int>()
        colorList.add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_common_color))
        colorList.add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_temp_color))
        colorList.add(ContextCompat.getColor(requireContext(), R.color.aclink_enter_unauth_color))

        set.colors = colorList

        val data = PieData(set)
        // Values, entry labels and the legend are all turned off, so the slices carry no text.
        // Details appear only through the marker when a slice is tapped, since tap highlighting
        // was enabled in onViewCreated.
        data.setDrawValues(false)
        requireView().findViewById<PieChart>(R.id.chart).data = data
        // Clears any highlight left over from the previous data before the new set is drawn.
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.chart).marker = (
                PieMarkerView(
                    context, R.layout.aclink_pie_chart_marker_view)
                )
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }

}
