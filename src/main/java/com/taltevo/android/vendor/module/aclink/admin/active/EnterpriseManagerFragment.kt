/*
 * Shows a management menu with three entries, each opening its own activity: the Bluetooth device
 * list, face management and the 500-series screen. The fragment puts its own toolbar into the host
 * activity as the support action bar and shows the title in a separate TextView instead of the
 * bar's title. Status-bar styling comes from initImmersionBar.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkListActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner

import kotlin.jvm.JvmStatic

class EnterpriseManagerFragment : ImmersionFragment(), ImmersionOwner {

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): EnterpriseManagerFragment {
            val fragment = EnterpriseManagerFragment()
            // The given bundle becomes the fragment's arguments as it is, with no keys added.
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_activity_enterprise_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(false)
        // The bar's own title is hidden, so the title text goes only to tv_title below.
        supportActionBar.setDisplayShowTitleEnabled(false)
        setTitle("")
        setActionBarBackgroundColor(Color.WHITE)

        // tv_title keeps its layout text unless mActionBarTitle holds a non-empty value.
        if (!Utils.isNullString(mActionBarTitle)) {
            requireView().findViewById<TextView>(R.id.tv_title).text = mActionBarTitle
        }

        requireView().findViewById<LinearLayout>(R.id.ble_container).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                // Each entry opens its screen from requireContext(), which throws if the fragment
                // is no longer attached when the click arrives.
                AclinkListActivity.actionActivity(requireContext())
            }

        })

        requireView().findViewById<LinearLayout>(R.id.face_container).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                FaceManageActivity.actionActivity(requireContext())
            }

        })

        requireView().findViewById<LinearLayout>(R.id.aclink_500_container).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                Aclink500Activity.actionActivity(requireContext())
            }

        })
    }

    override fun initImmersionBar() {
        // fitsSystemWindows(false) lets the layout draw under the status bar, which gets the
        // shared status-bar color with dark icons chosen automatically.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
    }
}
