/*
 * Shows the highlighted pie entry's label, then a space, then its attached data object, as the
 * chart marker text; the entry must be a PieEntry.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.widget.TextView
import com.taltevo.android.vendor.module.aclink.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight

class PieMarkerView(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val text = findViewById<TextView>(R.id.text)
        val pieEntry = e as PieEntry
        // OpenAuthTypeFragment puts a percent string in the data, so a tapped slice reads as its
        // label followed by, for example, 75%.
        text.text = pieEntry.label + " " + pieEntry.data
    }
}
