/*
 * A base fragment that passes its lifecycle, visibility, hidden-state and configuration callbacks
 * to an ImmersionProxy from the immersionbar library. As the ImmersionOwner, the fragment receives
 * calls back from the proxy to style the status bar. Each forwarding override calls super before
 * the proxy. Immersion is enabled, but the hooks are empty, so subclasses override
 * initImmersionBar to style the bar and the lazy and visibility hooks for work on first show.
 */
package com.taltevo.android.vendor.module.aclink.base

import android.content.res.Configuration
import android.os.Bundle

import androidx.annotation.CallSuper

import com.taltevo.android.base.BaseFragment
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

/**
 * 沉浸式状态栏Fragment
 */
open class ImmersionFragment : BaseFragment(), ImmersionOwner {

    /**
     * Lazy, so the proxy is built on the first lifecycle callback rather than during construction.
     */
    private val mImmersionProxy by lazy {
        ImmersionProxy(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
    }

    /**
     * A subclass overriding this must call super, or the proxy never learns of hidden changes.
     */
    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    /**
     * A subclass returns false here to turn status-bar handling off.
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initImmersionBar() {
    }

    override fun onLazyBeforeView() {
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    override fun onLazyAfterView() {
    }


}
