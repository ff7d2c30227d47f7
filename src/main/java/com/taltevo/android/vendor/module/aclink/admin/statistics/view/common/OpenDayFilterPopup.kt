/*
 * Shows a partial-shadow popup that filters open statistics by auth type, open method and a range
 * of days. The day range is set either by preset chips or by dragging a two-thumb seek bar.
 * onCreate binds the layout views and then wires the chip listener and the range listener. Both
 * listeners write the chosen bounds as rounded integers into the seek bar's tags under aclink_tag0
 * and aclink_tag1. Moving a thumb unchecks the preset chip, and reset clears every chip group and
 * widens the range to 1 through maxProgress.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.impl.PartShadowPopupView

import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class OpenDayFilterPopup(context: Context) : PartShadowPopupView(context) {

    /**
     * Initial day range, applied once both listeners are attached.
     */
    private var start = 1f
    private var end = 30f

    /**
     * These views are lateinit and are assigned only in onCreate, so reading them before the popup
     * is created throws.
     */
    lateinit var chipGroupAuthType: ChipGroup
    lateinit var chipGroupOpenMethod: ChipGroup
    lateinit var chipGroupTime: ChipGroup
    lateinit var tvFilterTime: TextView
    lateinit var seekBar: RangeSeekBar
    private lateinit var btnReset: MaterialButton
    lateinit var btnConfirm: MaterialButton

    override fun getImplLayoutId(): Int {
        return R.layout.aclink_filter_day
    }

    override fun onCreate() {
        super.onCreate()

        chipGroupAuthType = findViewById(R.id.chip_group_auth_type)
        chipGroupOpenMethod = findViewById(R.id.chip_group_open_method)
        chipGroupTime = findViewById(R.id.chip_group_time)
        tvFilterTime = findViewById(R.id.tv_filter_time)
        seekBar = findViewById(R.id.range_slider)
        btnReset = findViewById(R.id.btn_reset)
        btnConfirm = findViewById(R.id.btn_confirm)

        seekBar.leftSeekBar.setIndicatorShowMode(2)
        seekBar.rightSeekBar.setIndicatorShowMode(2)

        // Indicator text uses a DecimalFormat pattern: the integer value followed by a quoted
        // literal suffix.
        seekBar.setIndicatorTextDecimalFormat("#'日'")

        chipGroupTime.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                if (checkedId == R.id.chip_7) {
                    // Each preset moves the thumbs and also stores the same bounds in the tags
                    // directly, so the tags hold the preset's numbers.
                    seekBar.setProgress(1F, 7F)
                    seekBar.setTag(R.integer.aclink_tag0, 1)
                    seekBar.setTag(R.integer.aclink_tag1, 7)
                } else if (checkedId == R.id.chip_7_15) {
                    seekBar.setProgress(8F, 15F)
                    seekBar.setTag(R.integer.aclink_tag0, 8)
                    seekBar.setTag(R.integer.aclink_tag1, 15)
                } else if (checkedId == R.id.chip_15) {
                    // The upper preset runs to whatever maxProgress the bar has rather than to a
                    // fixed day.
                    seekBar.setProgress(16F, seekBar.maxProgress)
                    seekBar.setTag(R.integer.aclink_tag0, 16)
                    seekBar.setTag(R.integer.aclink_tag1, seekBar.maxProgress.toInt())
                }
            }
        })

        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The all-interval text is used only when the left thumb is at 0 and the right
                // thumb at maxProgress; otherwise both ends are rounded, e.g. 7.6 and 14.2 show as
                // 8 and 14.
                tvFilterTime.text = if (leftValue == 0f && rightValue == seekBar.maxProgress) {
                    context.getString(R.string.aclink_statistics_open_time_interval_all)
                } else {
                    context.getString(
                        R.string.aclink_statistics_open_time_interval_hour,
                        leftValue.roundToInt(),
                        rightValue.roundToInt()
                    )
                }
                seekBar.setTag(R.integer.aclink_tag0, leftValue.roundToInt())
                seekBar.setTag(R.integer.aclink_tag1, rightValue.roundToInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Dragging means the range no longer matches a preset, so the time chip is
                // unchecked; a NO_ID selection matches none of the preset branches, so the range
                // stays where the user put it.
                chipGroupTime.check(android.view.View.NO_ID)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

        })

        // Runs after the range listener is registered, so any range-change callback it raises
        // fills in the label and tags.
        seekBar.setProgress(start, end)

        // 重置
        btnReset.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                chipGroupAuthType.check(android.view.View.NO_ID)
                chipGroupOpenMethod.check(android.view.View.NO_ID)
                chipGroupTime.check(android.view.View.NO_ID)
                // Unchecking the time chip selects no preset, so the range is reset here
                // explicitly.
                seekBar.setProgress(1F, seekBar.maxProgress)
            }

        })

    }

}
