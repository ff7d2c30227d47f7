/*
 * A developer screen that lists every string resource as "name: value" lines. It walks the fields
 * of R.string by reflection and turns each field name back into a resource id with getIdentifier.
 * It then reads that text and puts the joined result into one TextView.
 */
package com.taltevo.android.developer

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.taltevo.android.R

import java.lang.reflect.Field

class TextFragment : Fragment(R.layout.fragment_text) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each field is looked up by name under the running app's package, not through the field's
        // own int value.
        val fields: Array<Field> = R.string::class.java.fields
        val sb = StringBuilder()
        for (i in fields.indices) {
            sb.append(fields[i].getName()).append(": ")
                .append(resources.getString(resources.getIdentifier(fields[i].getName(), "string", this.requireContext().packageName))).append("\n")
        }
        (requireView().findViewById<View>(R.id.text) as TextView).setText(sb.toString())
    }
}
