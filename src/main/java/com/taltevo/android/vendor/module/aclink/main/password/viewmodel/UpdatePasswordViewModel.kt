/*
 * Runs two independent request pipelines for door passwords. checkCode builds a CheckCodeCommand,
 * switchMap sends it to the repository, and the wrapped result is unwrapped into result.
 * updatePassword does the same with a YunDingUpdateCodeCommand, which feeds resp. Each unwrapped
 * stream carries a value only for a successful, non-null response whose string form is not "{}",
 * and null otherwise. getPassword reads back the password from the last update command.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class UpdatePasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<CheckCodeCommand>()
    private val _resource =
        Transformations.switchMap(_cmd) { input ->
            PasswordDataRepository.checkCode(application, input)
        }

    /**
     * Each resource emission creates a fresh LiveData seeded with null. Observers therefore see
     * null for failures and for empty responses, and at most one CheckCodeResponse per emission.
     */
    private val _result: LiveData<CheckCodeResponse> =
        Transformations.switchMap(_resource) { input ->
            val data = MutableLiveData<CheckCodeResponse?>(null)
            if (input != null && input.status == Status.SUCCESS && input.data != null) {
                if (input.data is CheckCodeRestResponse && input.data.response != null) {
                    if (input.data.response.toString() != "{}") {
                        data.value = input.data.response
                    }
                }
            }

            data
        }

    val result: LiveData<CheckCodeResponse> = _result

    fun checkCode(checkCode: String, authId: Long) {
        val cmd = CheckCodeCommand()
        cmd.checkCode = checkCode
        cmd.authId = authId
        // postValue lets this be called from any thread. If several commands are posted before the
        // main thread runs, only the last one is dispatched, so only one check request goes out.
        _cmd.postValue(cmd)
    }

    private val _command = MutableLiveData<YunDingUpdateCodeCommand>()
    private val _response = Transformations.switchMap(_command) { command ->
        PasswordDataRepository.yunDingUpdateCode(application, command)
    }
    /**
     * Unwraps the update result the same way as _result: null unless the update succeeded with a
     * non-empty response.
     */
    private val _resp = Transformations.switchMap(_response) { input ->
        val data = MutableLiveData<YunDingUpdateCodeResponse?>(null)
        if (input != null && input.status == Status.SUCCESS && input.data != null) {
            if (input.data is YundingUpdateCodeRestResponse && input.data.response != null) {
                if (input.data.response.toString() != "{}") {
                    data.value = input.data.response
                }
            }
        }

        data
    }

    val resp: LiveData<YunDingUpdateCodeResponse?> = _resp

    fun updatePassword(authId: Long, password: String) {
        val command = YunDingUpdateCodeCommand()
        command.authId = authId
        command.password = password
        // setValue requires the main thread, unlike the postValue in checkCode.
        _command.value = command
    }

    /**
     * Reads the command stored by the latest updatePassword call, falling back to an empty string
     * if none has been made.
     */
    fun getPassword(): String {
        return _command.value?.password ?: ""
    }
}
