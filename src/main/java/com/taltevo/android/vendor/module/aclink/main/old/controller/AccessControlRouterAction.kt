/*
 * Sends a remote-open command for a door hardware ID and reports the outcome with toasts. openDoor
 * returns early on an empty ID and shows a progress indicator only when the context is a
 * BaseFragmentActivity. It then builds the command and request, attaches a callback and queues the
 * request. The callback hides the progress on completion, on error and on the QUIT state, so each
 * outcome that ends the request clears the indicator.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller

import android.content.Context
import android.text.TextUtils

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenByHardwareIdCommand
import com.taltevo.aclink.rest.aclink.RemoteOpenByHardwareIdRequest
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object AccessControlRouterAction {
    /**
     * 远程开门
     *
     * @param context
     * @param macAddress 门禁硬件ID
     */
    fun openDoor(context: Context, macAddress: String?) {
        // TextUtils.isEmpty treats null and "" alike, so neither shows progress nor sends a
        // request.
        if (TextUtils.isEmpty(macAddress)) {
            return
        }
        if (context is BaseFragmentActivity) {
            context.showProgress("正在开门")
        }
        val command = AclinkRemoteOpenByHardwareIdCommand()
        // The macAddress parameter carries the door's hardware ID into the command.
        command.hardwareId= macAddress

        val request = RemoteOpenByHardwareIdRequest(context, command)
        request.restCallback=object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                ToastManager.showToastShort(context, "开门指令发送成功")

                if (context is BaseFragmentActivity) {
                    context.hideProgress()
                }
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {

                if (context is BaseFragmentActivity) {
                    context.hideProgress()
                }
                // The server's error text is preferred; a null or empty description falls back to
                // a generic failure toast.
                if (!TextUtils.isEmpty(errDesc)) {
                    ToastManager.showToastShort(context, errDesc)
                } else {
                    ToastManager.showToastShort(context, "开门请求失败")
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {

                // Only QUIT is handled, and it is reported as a network timeout; other state
                // changes are ignored.
                if (state==RestRequestBase.RestState.QUIT) {
                    ToastManager.showToastShort(context, "网络连接超时，请检查您的网络环境")

                    if (context is BaseFragmentActivity) {
                        context.hideProgress()
                    }
                }
            }
        }

        // 异步请求，结果在回调中处理
        RestRequestManager.addRequest(request.call() as Request<*>, context)
    }



}
