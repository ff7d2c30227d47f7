package com.taltevo.android.vendor.module.aclink.main.password.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Input of a fixed-length code shown as one box per digit. The digits go into a hidden EditText
 * (editText), which a digit keypad can be attached to; showError marks a range of boxes red and
 * showSuccess all of them green, until resetState.
 */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Both the cap of the hidden field and the number of boxes.
         */
        const val LENGTH = 6
        private const val COLOR_NORMAL = Color.BLACK
        private const val COLOR_ERROR = Color.RED
        private const val COLOR_SUCCESS = Color.GREEN
    }

    val editText: EditText = EditText(context)
    private val boxes = ArrayList<TextView>()

    /** The code typed so far. */
    val otp: String?
        get() = editText.text?.toString()

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        editText.isCursorVisible = false
        // Fully transparent but still laid out and focusable, so it takes the input while the
        // boxes show it.
        editText.alpha = 0f
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        for (i in 0 until LENGTH) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 24f
            box.setTextColor(COLOR_NORMAL)
            // "_" marks a position not yet typed.
            box.text = "_"
            boxes.add(box)
            row.addView(box, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Taps on the box row go to this view's own click listener.
        row.setOnClickListener { performClick() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Redraws all boxes on each change; "12" shows 1, 2, _, _, _, _, and deleted
                // positions go back to "_".
                boxes.forEachIndexed { i, box -> box.text = if (i < text.length) text[i].toString() else "_" }
            }
        })
    }

    fun requestFocusOTP() {
        editText.requestFocus()
    }

    /** Back to normal colours. */
    fun resetState() {
        boxes.forEach { it.setTextColor(COLOR_NORMAL) }
    }

    /** Marks the boxes at the given positions as wrong. */
    fun showError(range: IntRange) {
        // Boxes outside the range go back to normal; showError(0..2) colours only the first three
        // red.
        boxes.forEachIndexed { i, box -> box.setTextColor(if (i in range) COLOR_ERROR else COLOR_NORMAL) }
    }

    /** Marks every box as accepted (the code checked out). */
    fun showSuccess() {
        boxes.forEach { it.setTextColor(COLOR_SUCCESS) }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener on the hidden field, so a tap on either runs the same action.
        editText.setOnClickListener(l)
    }
}
