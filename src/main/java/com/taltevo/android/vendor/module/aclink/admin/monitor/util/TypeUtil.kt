/*
 * Produces a TypeSectionList with a fixed rank-style palette. The public method reads most colors
 * from resources through the context and adds a transparent default item color and a parsed hex
 * color for selected items. It hands these to a private setter-only helper that returns a new list
 * each time.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.taltevo.android.contacts.widget.module.TypeSectionList
import com.taltevo.android.vendor.module.aclink.R

object TypeUtil {

    /**
     * @features
     * 排行榜  的颜色
     */
    @JvmStatic
    fun createSectionListRank(context: Context?): TypeSectionList {
        // A null context throws a NullPointerException at this force-unwrap; the later getColor
        // calls rely on the smart cast it gives.
        val bgColorRank = ContextCompat.getColor(context!!, R.color.sdk_color_001)
        val dfItemColorRank = Color.TRANSPARENT
        val dfTextColorRank = ContextCompat.getColor(context, R.color.sdk_color_008)
        // This literal is parsed on every call instead of being read from resources, so
        // resource-qualified overrides do not change it.
        val seletedItemColorRank = Color.parseColor("#efeff4")
        val seletedTextColorRank = ContextCompat.getColor(context, R.color.sdk_color_008)
        val seletedDotColorRank = ContextCompat.getColor(context, R.color.sdk_color_114)
        return createSectionList(
            bgColorRank, dfItemColorRank, dfTextColorRank,
            seletedItemColorRank, seletedTextColorRank, seletedDotColorRank
        )
    }

    /**
     * @features
     * 普通view  的颜色
     */
    private fun createSectionList(listBgColor: Int, defItemColor: Int, defTextColor: Int,
                                  selItemColor: Int, selTextColor: Int, selDotColor: Int): TypeSectionList {
        val sectionList = TypeSectionList()
        sectionList.listBackgroundColor = listBgColor
        sectionList.defaultItemColor = defItemColor
        sectionList.defaultTextColor = defTextColor
        sectionList.selectedItemColor = selItemColor
        sectionList.selectedTextColor = selTextColor
        sectionList.selectedDotColor = selDotColor
        return sectionList
    }
}
