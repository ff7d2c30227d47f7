/*
 * Runs two server requests through chained LiveData switchMap pipelines. Setting sendTrigger
 * through refresh asks PasswordDataRepository to send a verification code, and checkVerifyCode
 * posts a command that asks it to check a code. Each repository Resource is unwrapped into its
 * typed response, so observers of result and checkResult get null unless the status is SUCCESS and
 * the body has the expected type and is not "{}". switchMap only runs while the public LiveData
 * has active observers.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class VerifyCodeViewModel(application: Application) : AndroidViewModel(application) {

    //发送
    private val sendTrigger = MutableLiveData<Boolean>()
    /**
     * Every value set on sendTrigger starts a new send call, even the same value twice, but
     * forceSend itself is never passed to the repository.
     */
    private val _resource = Transformations.switchMap(sendTrigger) { PasswordDataRepository.sendVerifyCode(application) }
    private val _result  = Transformations.switchMap(_resource) {
        // A fresh holder is built for each Resource, so a failed or empty reply replaces an
        // earlier response with null instead of keeping it.
        val result = MutableLiveData<SendVerifyCodeResponse>(null)
        //把 RestResponseBase 拆包
        if (it?.status == Status.SUCCESS && it?.data != null) {
            val data = it.data
            if (data is SendVerifyCodeRestResponse) {
                // A body whose string form is "{}" is treated as having no data.
                if (data.response != null && data.response.toString() != "{}") {
                    result.value = data.response
                }
            }
        }
        result
    }
    val result: LiveData<SendVerifyCodeResponse> = _result

    //校验
    private val _cmd = MutableLiveData<CheckVerifyCodeCommand>()
    /**
     * Each new command starts a new check, and switchMap drops the LiveData of the previous check.
     */
    private val _checkResource = Transformations.switchMap(_cmd) { PasswordDataRepository.checkVerifyCode(application,it) }
    private val _checkResult  = Transformations.switchMap(_checkResource) {
        val result = MutableLiveData<CheckVerifyCodeResponse>(null)
        //把 RestResponseBase 拆包
        if (it?.status == Status.SUCCESS && it?.data != null) {
            val data = it.data
            if (data is CheckVerifyCodeRestResponse) {
                if (data.response != null && data.response.toString() != "{}") {
                    result.value = data.response
                }
            }
        }
        result
    }
    val checkResult: LiveData<CheckVerifyCodeResponse> = _checkResult

    fun refresh(forceSend: Boolean = false) {
        sendTrigger.value = forceSend
    }

    fun checkVerifyCode(verifyCode:String){
        // The command carries only the code, with no other fields set here.
        val cmd = CheckVerifyCodeCommand()
        cmd.code = verifyCode
        _cmd.value = cmd
    }



}
