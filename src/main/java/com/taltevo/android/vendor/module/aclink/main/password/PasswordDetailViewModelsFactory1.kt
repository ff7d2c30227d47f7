/*
 * Returns the given activity's default ViewModelProvider.Factory on each call, fitting any
 * parameter typed () -> ViewModelProvider.Factory.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PasswordDetailViewModelsFactory1(private val thisViewModels: ComponentActivity):() -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
