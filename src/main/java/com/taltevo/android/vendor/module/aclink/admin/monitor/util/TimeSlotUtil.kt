/*
 * Builds a TimeSlotSectionList with one fixed rank-style color scheme. The public method reads
 * colors from app resources through the given context. It passes all six values to a private
 * helper that only assigns them to a new list object, so each call returns a fresh instance.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.taltevo.android.contacts.widget.module.TimeSlotSectionList
import com.taltevo.android.vendor.module.aclink.R

object TimeSlotUtil {

    /**
     * @features
     * 排行榜  的颜色
     */
    @JvmStatic
    fun createSectionListRank(context: Context?): TimeSlotSectionList {
        // The context is force-unwrapped, so a null argument throws a NullPointerException here
        // before any color is read.
        val bgColorRank = ContextCompat.getColor(context!!, R.color.sdk_color_001)
        val dfItemColorRank = Color.TRANSPARENT
        val dfTextColorRank = ContextCompat.getColor(context, R.color.sdk_color_008)
        val seletedItemColorRank = Color.parseColor("#efeff4")
        // Selected text uses the same resource as default text, so a selected item differs only by
        // its background and dot color.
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
                                  selItemColor: Int, selTextColor: Int, selDotColor: Int): TimeSlotSectionList {
        val sectionList = TimeSlotSectionList()
        sectionList.listBackgroundColor = listBgColor
        sectionList.defaultItemColor = defItemColor
        sectionList.defaultTextColor = defTextColor
        sectionList.selectedItemColor = selItemColor
        sectionList.selectedTextColor = selTextColor
        sectionList.selectedDotColor = selDotColor
        return sectionList
    }
}
