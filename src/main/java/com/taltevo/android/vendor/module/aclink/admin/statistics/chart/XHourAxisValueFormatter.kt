/*
 * Formats hour values on a chart axis as whole-hour clock labels, for example 9f becomes "9:00"
 * and 14f becomes "14:00".
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class XHourAxisValueFormatter : ValueFormatter() {

    /**
     * The digits are followed by a literal colon and a quoted "00"; fractions are rounded away.
     */
    private val mFormat = DecimalFormat("##:'00'")

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return mFormat.format(value)
    }



}
