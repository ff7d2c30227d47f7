/*
 * Each invocation yields the wrapped activity's defaultViewModelProviderFactory, so an instance
 * can stand wherever a factory-producing function is expected.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PasswordDetailViewModelsFactory3(private val thisViewModels: ComponentActivity):
    () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
