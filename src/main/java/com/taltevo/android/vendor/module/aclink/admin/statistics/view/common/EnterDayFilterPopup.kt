/*
 * A partial shadow popup for filtering by a range of days, built from a RangeSeekBar, a chip group
 * of preset ranges, another chip group, a summary text and reset and confirm buttons. onCreate
 * must run before any lateinit view is touched; it binds the views, then links the preset chips to
 * the bar and the bar's changes to the summary text. The chosen bounds are kept as Ints in the
 * seek bar's tags under aclink_tag0 and aclink_tag1, written both by the preset chips and by the
 * range listener. btnConfirm and chipGroup are public and get no click handler here.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.view.View
import android.widget.TextView

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.impl.PartShadowPopupView

import kotlin.math.roundToInt

class EnterDayFilterPopup(context: Context) : PartShadowPopupView(context) {
    /**
     * The lateinit views throw UninitializedPropertyAccessException if read before onCreate binds
     * them.
     */
    lateinit var chipGroup: ChipGroup
    lateinit var chipGroupTime: ChipGroup
    lateinit var tvFilterTime: TextView
    lateinit var seekBar: RangeSeekBar

    private lateinit var btnReset: MaterialButton
    lateinit var btnConfirm: MaterialButton
    /**
     * start and end are the initial range, applied once the range listener is attached.
     */
    private var start: Float = 1.0f
    private var end: Float = 30.0f




    override fun getImplLayoutId(): Int {
        return R.layout.aclink_filter_enter_day
    }

    override fun onCreate() {
        super.onCreate()

        chipGroup = findViewById(R.id.chip_group_auth_type)
        chipGroupTime = findViewById(R.id.chip_group_time)
        tvFilterTime = findViewById(R.id.tv_filter_time)
        seekBar = findViewById(R.id.range_slider)

        btnReset = findViewById(R.id.btn_reset)
        btnConfirm = findViewById(R.id.btn_confirm)

        seekBar.leftSeekBar.setIndicatorShowMode(2)
        seekBar.rightSeekBar.setIndicatorShowMode(2)
        // A DecimalFormat pattern: whole-number value followed by the quoted literal suffix.
        seekBar.setIndicatorTextDecimalFormat("#'日'")


        // Each preset moves the bar and also writes the bounds into the tags directly; for example
        // chip_7_15 gives 8 to 15 with tags 8 and 15.
        chipGroupTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chip_7 -> {
                    seekBar.setProgress(1f, 7f)

                    seekBar.setTag(R.integer.aclink_tag0, 1)
                    seekBar.setTag(R.integer.aclink_tag1, 7)
                }

                R.id.chip_7_15 -> {
                    seekBar.setProgress(8f, 15f)
                    seekBar.setTag(R.integer.aclink_tag0, 8)
                    seekBar.setTag(R.integer.aclink_tag1, 15)
                }

                R.id.chip_15 -> {
                    // The upper bound follows the bar's maxProgress rather than a fixed number,
                    // and the tag stores it truncated by toInt.
                    seekBar.setProgress(16f, seekBar.maxProgress)
                    seekBar.setTag(R.integer.aclink_tag0, 16)
                    seekBar.setTag(R.integer.aclink_tag1, seekBar.maxProgress.toInt())
                }
            }
        }


        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean,
            ) {

                // The all-range text needs the left value to be exactly 0f and the right equal to
                // maxProgress; a range from 1 to maxProgress, like the reset's, shows the interval
                // text.
                if (leftValue == 0f && rightValue == seekBar.maxProgress) {
                    tvFilterTime.text = context.getString(R.string.aclink_statistics_open_time_interval_all)
                } else {
                    // Bounds are rounded before formatting, so 7.6 and 14.4 display as 8 and 14.
                    tvFilterTime.text = context.getString(
                        R.string.aclink_statistics_open_time_interval_hour,
                        leftValue.roundToInt(),
                        rightValue.roundToInt()
                    )
                }

                // Stores the same rounded bounds, replacing whatever a preset chip wrote.
                seekBar.setTag(R.integer.aclink_tag0, leftValue.roundToInt())
                seekBar.setTag(R.integer.aclink_tag1, rightValue.roundToInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Touching either thumb clears the preset chip, since a dragged range need not
                // match any preset.
                chipGroupTime.check(-1)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
        seekBar.setProgress(start, end)

        btnReset.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Reset clears both chip groups (-1 checks nothing) and returns the bar to 1
                // through maxProgress.
                chipGroup.check(-1)
                chipGroupTime.check(-1)
                seekBar.setProgress(1f, seekBar.maxProgress)

            }
        })
    }
}
