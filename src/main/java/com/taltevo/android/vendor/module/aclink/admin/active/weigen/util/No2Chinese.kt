/*
 * Turns a non-negative Int into Chinese numerals: each decimal digit becomes its Chinese digit
 * character, then a place-unit character is set after each digit by its position from the right.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util

class No2Chinese {
    companion object {
        private val cnNumbers = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        private val series = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿")

        // 数字转中文
        fun getCnStr(num: Int): String {
            val numStr = num.toString()
            var cnStr = StringBuilder()
            val len = numStr.length
            var seriesStr = 0
            for (i in 0 until len) {
                val str = numStr[i].toString()
                cnStr.append(cnNumbers[str.toInt()])
            }
            val lenCn = cnStr.toString().length
            // Inserting from the rightmost index leftwards keeps the lower indices still valid;
            // for 25, "二五" gets "" at index 2 and then 十 at index 1, giving 二十五.
            for (i in lenCn downTo 1) {
                cnStr = cnStr.insert(i, series[seriesStr])
                seriesStr++
            }
            return cnStr.toString()
        }
    }
}
