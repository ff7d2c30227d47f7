/*
 * Screen where the user enters a new door passcode on a custom numeric keyboard, has it checked as
 * they type, and then submits it. Text changes feed two flows split by length: short input only
 * clears the error and state, while longer input is debounced and passed to the view model's
 * checkCode. The view model's result LiveData drives error highlighting or the success look, and
 * resp reports the final update. Both calls read the "authId" extra that actionActivity writes.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.UpdatePasswordViewModel
import com.taltevo.android.vendor.module.aclink.main.password.widget.KeyboardUtil
import com.taltevo.rest.common.TrueOrFalseFlag
import kotlinx.android.synthetic.main.aclink_activity_update_password.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import timber.log.Timber

class UpdatePasswordActivity : BaseFragmentActivity() {

    private val mViewModel by viewModels<UpdatePasswordViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, authId: Long) {
            val intent = Intent(context, UpdatePasswordActivity::class.java)
            intent.putExtra("authId", authId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_update_password)
        baseActionBar.setShowDivide(false)

        otp_view.requestFocusOTP()
        // 数字键盘
        val keyboardUtil = KeyboardUtil(this, findViewById(R.id.layout_keyboard))
        // A tap attaches the keyboard only while isShowKeyboard is false, so tapping again while
        // it is shown does nothing.
        otp_view.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                if (!keyboardUtil.isShowKeyboard) {
                    keyboardUtil.attachTo(otp_view.editText)
                }
            }

        })
        // Attaching here brings the keyboard up on entry without needing a tap.
        keyboardUtil.attachTo(otp_view.editText)

        // 内容弹出动画
        layout_content.animation =
            AnimationUtils.loadAnimation(this, R.anim.paytype_dialog_scale_in)
        layout_content.visibility = View.VISIBLE

        btn_submit.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // The button goes to state 2 while the update runs, and the resp observer sets it
                // back to 1 on any response.
                btn_submit.updateState(2)
                // A null otp becomes an empty string, so the request is still sent when nothing
                // was typed.
                mViewModel.updatePassword(intent.getLongExtra("authId", 0), otp_view.otp?.trim()?.toString()?:"")
            }
        })

        // 订阅输入事件
        otp_view.editText.textChanges()
            // 输入长度不大于三时，只重置状态
            // 删除键也会触发
            .filter {
                // This filter and the one below are complementary, so each change reaches exactly
                // one flow. Deleting from four digits to three lands here and resets the view.
                it.length <= 3
            }
            .onEach {
                Timber.i("onEach1")
                // 没达到校验要求隐藏错误提示
                tv_tips.visibility = View.GONE
                //重置输入框状态
                otp_view.resetState()
            }
            .launchIn(lifecycleScope)

        otp_view.editText.textChanges()
            // 输入长度大于三时，才验证密码
            .filter {
                // Typing a fourth digit passes here; checkCode fires only after 500 ms with no
                // further change, and each new keystroke restarts the wait.
                it.length > 3
            }
            // 停止输入500毫秒才往后发射
            .debounce(500)
            .onEach {
                Timber.i("onEach2")
                // 等待校验按钮状态
                btn_submit.updateState(0)
                // The button is set to state 0 before each check and is set to 1 again only by the
                // result observer's six-character branch.
                mViewModel.checkCode(it.toString(), intent.getLongExtra("authId", 0))
            }
            .launchIn(lifecycleScope)

        mViewModel.result.observe(this@UpdatePasswordActivity, object : Observer<CheckCodeResponse> {
            override fun onChanged(response: CheckCodeResponse?) {
                response?.apply {
                    // Code 0 with a non-blank backCode is the error case. For example, otp
                    // "123456" with backCode "345" gives start 2 and end 5, which highlights
                    // indices 2 to 4. If backCode is no longer found in the current input, the
                    // view is reset instead.
                    if (this.code != null && this.code == 0.toByte() && !this.backCode.isNullOrBlank()) {
                        // 显示错误信息
                        tv_tips.visibility = View.VISIBLE
                        val start = (otp_view.otp ?: "").indexOf(this.backCode)
                        if (start != -1) {
                            val end = start + this.backCode.length
                            Timber.i("$start, $end")
                            otp_view.showError(start until end)
                        } else {
                            otp_view.resetState()
                        }
                    } else {
                        // Every other response counts as a pass, but success is shown only when
                        // the trimmed input is exactly six characters.
                        if (otp_view.otp.toString().trim().length == 6) {
                            btn_submit.updateState(1)

                            // 隐藏错误提示
                            tv_tips.visibility = View.GONE

                            otp_view.showSuccess()
                        } else {
                            // 没达到校验要求隐藏错误提示
                            tv_tips.visibility = View.GONE
                            //重置输入框状态
                            otp_view.resetState()
                        }
                    }
                }
            }

        })


        mViewModel.resp.observe(this@UpdatePasswordActivity, object : Observer<YunDingUpdateCodeResponse?> {
            override fun onChanged(response: YunDingUpdateCodeResponse?) {
                // The button is restored before the response is inspected, so this also happens
                // for a null response or a null status.
                btn_submit.updateState(1)
                response?.apply {
                    if(status==null)
                        return@onChanged
                    // If the status matches neither flag code, nothing happens. The FALSE case
                    // shows a top tip only when errorMsg is non-empty.
                    if (status == TrueOrFalseFlag.FALSE.code){
                        if (response.errorMsg != null && response.errorMsg.isNotEmpty()) {
                            Timber.i(errorMsg)
                            val param = TopTip.Param()
                            param.style = 1
                            param.message = response.errorMsg
                            TopTip.show(this@UpdatePasswordActivity, param)
                        }
                    }else if (status == TrueOrFalseFlag.TRUE.code){
                        // The success screen gets the view model's stored password, and finish
                        // removes this screen so that back does not return to it.
                        UpdatePasswordSuccessActivity.actionActivity(this@UpdatePasswordActivity, mViewModel.getPassword())
                        finish()
                    }
                }
            }

        })

    }
}
