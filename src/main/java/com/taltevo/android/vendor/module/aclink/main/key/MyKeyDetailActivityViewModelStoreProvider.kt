/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it from the activity
 * on each call.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MyKeyDetailActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
