/*
 * Swaps the visible fragment in a container by hiding the current one. The target is added on
 * first use and shown afterwards, so both fragments stay alive and keep their state.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtil {

    companion object {
        //切换Fragment
        fun switchContent(fragmentManager: FragmentManager, containerViewId: Int, from: Fragment, to: Fragment) {
            // Adding a fragment that is already added throws, so this check picks between add and
            // show.
            if (!to.isAdded) {
                // 先判断是否被add过
                fragmentManager.beginTransaction()
                    .hide(from).add(containerViewId, to) // 隐藏当前的fragment，add下一个到Activity中
                    .commitAllowingStateLoss()
            } else {
                // commitAllowingStateLoss does not throw after state is saved, but the change can
                // then be lost on restore.
                fragmentManager.beginTransaction()
                    .hide(from).show(to) // 隐藏当前的fragment，显示下一个
                    .commitAllowingStateLoss()
            }
        }
    }

}
