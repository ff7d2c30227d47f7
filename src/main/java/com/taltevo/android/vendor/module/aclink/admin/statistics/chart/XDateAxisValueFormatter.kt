/*
 * Formats day values on a chart axis as a number followed by the literal 日, for example 5f becomes
 * "5日".
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class XDateAxisValueFormatter : ValueFormatter() {

    /**
     * There are no fraction digits, so 5.6f rounds to "6日".
     */
    private val mFormat = DecimalFormat("#'日'")

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return mFormat.format(value)
    }

}
