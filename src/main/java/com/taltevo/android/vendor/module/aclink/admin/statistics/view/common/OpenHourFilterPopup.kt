/*
 * Shows a partial-shadow popup that filters open statistics by auth type, open method and a range
 * of hours from 0 to 24. Preset chips and a two-thumb seek bar both set the hour range. The range
 * listener builds an HH:00 label and stores the rounded bounds in the seek bar's tags under
 * aclink_tag0 and aclink_tag1. The chip listener writes the same tags for its presets. Dragging a
 * thumb unchecks the preset chip, and reset clears every chip group and restores 0 to 24. Views
 * are bound in onCreate, so they are usable only after it runs.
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
class OpenHourFilterPopup constructor(context: Context) : PartShadowPopupView(context) {

    /**
     * Initial full-day hour range, applied again after the listeners are attached.
     */
    private var start = 0f
    private var end = 24f

    lateinit var chipGroupAuthType: ChipGroup
    lateinit var chipGroupOpenMethod: ChipGroup
    lateinit var chipGroupTime: ChipGroup
    lateinit var tvFilterTime: TextView
    lateinit var seekBar: RangeSeekBar
    private lateinit var btnReset: MaterialButton
    lateinit var btnConfirm: MaterialButton

    override fun getImplLayoutId(): Int {
        return R.layout.aclink_filter_hour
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

        // No range listener exists yet, so nothing that happens during this call can update the
        // label or tags; the later call with start and end does that.
        seekBar.setProgress(0F, 24F)

        // Indicator shows the integer value followed by a literal ':00', e.g. 9 becomes 9:00.
        seekBar.setIndicatorTextDecimalFormat("#:'00'")

        chipGroupTime.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                // The presets cover 0–10, 11–15 and 16–24, and each one stores its bounds in the
                // tags directly as well as moving the thumbs.
                if (checkedId == R.id.chip_10) {
                    seekBar.setProgress(0F, 10F)
                    seekBar.setTag(R.integer.aclink_tag0, 0)
                    seekBar.setTag(R.integer.aclink_tag1, 10)
                } else if (checkedId == R.id.chip_11_15) {
                    seekBar.setProgress(11F, 15F)
                    seekBar.setTag(R.integer.aclink_tag0, 11)
                    seekBar.setTag(R.integer.aclink_tag1, 15)
                } else if (checkedId == R.id.chip_16) {
                    seekBar.setProgress(16F, 24F)
                    seekBar.setTag(R.integer.aclink_tag0, 16)
                    seekBar.setTag(R.integer.aclink_tag1, 24)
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
                // Labels start as the rounded hour plus ':00' and are zero-padded below only for
                // partial ranges.
                var leftText = "${leftValue.roundToInt()}:00"
                var rightText = "${rightValue.roundToInt()}:00"
                // The all-interval text appears only when the thumbs sit exactly at 0 and 24.
                tvFilterTime.text = if (leftValue == 0f && rightValue == 24f) {
                    context.getString(R.string.aclink_statistics_open_time_interval_all)
                } else {
                    // Single-digit hours get a leading zero, e.g. left 3.2 and right 18 give 03:00
                    // and 18:00.
                    if (leftValue.toInt() < 10) {
                        leftText = "0${leftValue.roundToInt()}${":00"}"
                    }
                    if (rightValue.toInt() < 10) {
                        rightText = "0${rightValue.roundToInt()}${":00"}"
                    }
                    context.getString(
                        R.string.aclink_statistics_open_time_interval,
                        leftText,
                        rightText
                    )
                }
                // Tags keep rounded whole hours, e.g. a right thumb at 10.6 stores 11.
                seekBar.setTag(R.integer.aclink_tag0, leftValue.roundToInt())
                seekBar.setTag(R.integer.aclink_tag1, rightValue.roundToInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Dragging breaks any preset match, so the time chip is unchecked; NO_ID matches
                // no preset branch, so the range is left as the user sets it.
                chipGroupTime.check(android.view.View.NO_ID)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

        })

        seekBar.setProgress(start, end)

        // 重置
        btnReset.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                chipGroupAuthType.check(android.view.View.NO_ID)
                chipGroupOpenMethod.check(android.view.View.NO_ID)
                chipGroupTime.check(android.view.View.NO_ID)
                // Unchecking the time chip selects no preset, so the full 0 to 24 range is
                // restored here explicitly.
                seekBar.setProgress(0F, 24F)
            }

        })

    }

}
