/*
 * Supplies the activity's default ViewModelProvider factory, reading it from the activity on each
 * invoke call.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MyKeyDetailActivityDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
