/*
 * On click, serializes the view model's door-auth data to JSON and shows a PasswordBottomDialog
 * built from it, under the tag "original_password" in the activity's support fragment manager.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.main.password.PasswordBottomDialog
import com.taltevo.android.volley.vendor.tools.GsonHelper

class MySmartCardKeyDetailOnCreate9Click(val observer: MySmartCardKeyDetailOnCreate9Observer) : MildClickListener() {
    override fun onMildClick(view: View?) {
        // The data is serialized on every click, so the dialog gets the values current at tap
        // time.
        val json = GsonHelper.toJson(observer.activity.mViewModel.getDoorAuthLiteDTO())
        val dialog = PasswordBottomDialog.newInstance(json)
        dialog.show(observer.activity.supportFragmentManager, "original_password")
    }
}
