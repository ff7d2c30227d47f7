/*
 * Shows a paged list of door access passwords and reveals a password's code only after an SMS
 * check for some auth types. Paging always goes through mViewModel.setPageAnchor: null on resume,
 * pull-to-refresh and network-blocked retry reloads from the first page, while load-more passes
 * nextPageAnchor. The observers on keys, status and the code view model's results then drive the
 * list, the placeholders and the dialog. A "verified" flag in the shared MMKV store is reset in
 * onCreate and set only after a successful code check. mAdapter, mUiProgress and mDoorAuthDTO are
 * lateinit and must be assigned before the observers or the toggle read them.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.oa.salary.utils.SpanUtils
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.adapter.PasswordOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnBackListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnConfirmListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordViewModel
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.VerifyCodeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tencent.mmkv.MMKV
import timber.log.Timber

/**
 * 密码开门
 */
class PasswordFragment : BaseFragment(), UiProgress.Callback{

    /**
     * Shared key-value store with the id "aclink"; this fragment writes the "verified" and
     * "show_password" keys in it.
     */
    internal val kv = MMKV.mmkvWithID("aclink")
    internal val mViewModel by viewModels<PasswordViewModel>()
    private val mCodeViewModel by viewModels<VerifyCodeViewModel>()
    /**
     * Door auth whose code the toggle reveals; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mDoorAuthDTO: DoorAuthDTO
    /**
     * Created only in showVerifyCodeDialog, yet the checkResult observer and the countdown timer
     * call it, so those paths assume the dialog was opened at least once.
     */
    private lateinit var mDialog: VerifyCodeInputNumberDialog
    /**
     * Masked phone text, assigned only when the user's first phone has 11 or more characters.
     */
    private lateinit var mSecretPhone: String

    internal lateinit var mAdapter: PasswordOpenDoorAdapter
    internal lateinit var mUiProgress: UiProgress

    /**
     * Toggle state for the password row; togglePassword flips it on every tap.
     */
    private var isDisplay = false

    companion object {
        @JvmStatic
        fun newInstance(): PasswordFragment {
            return PasswordFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 每次重新进入页面需要重新验证
        kv.encode("verified", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_password)

        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after onViewCreated, so mAdapter and mUiProgress already exist when these
        // observers run; viewLifecycleOwner detaches them with the view.
        mViewModel.keys.observe(viewLifecycleOwner, KeysObserver(this))
        mViewModel.status.observe(viewLifecycleOwner, Observer {
            it?.let { status ->
                when (status) {
                    Status.ERROR -> {
                        // The error placeholder replaces only an empty list, so rows already
                        // loaded stay visible when a later reload fails.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                    // QUIT is split by connectivity: no network at all versus a connection that is
                    // up but blocked.
                    Status.QUIT -> {
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected) {
                                mUiProgress.networkNo()
                            } else {
                                mUiProgress.networkblocked()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Runs for every status emission, including null, so any finished load stops the
            // pull-to-refresh spinner.
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                    false
            }
        })
        mCodeViewModel.result.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                Timber.i(response.toString())
                // Code 1 counts as "code sent" and needs no message; a null or other code shows
                // the server message, or the send-fail text if msg is null.
                if (response.code != null && response.code == 1.toByte()) {
                    return@Observer
                }
                showWarningTopTip(response.msg ?: getString(R.string.aclink_send_fail))
            }
        })
        mCodeViewModel.checkResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Timber.i(it.toString())
                // Success closes the dialog, marks the session verified so later toggles skip the
                // dialog until the next onCreate, and reveals the code.
                if (it.code != null && it.code == 1.toByte()) {
                    dismissMsgDialog()
                    kv.encode("verified", true)
                    showPassword()
                    return@Observer
                }
                showWarningTopTip(it.msg ?: getString(R.string.aclink_check_fail))
                // Puts the dialog back into state 0 after it was set to state 2 on confirm, so the
                // user can enter the code again.
                mDialog.updateState(0)
            }
        })
    }

    /**
     * 显示/隐藏密码
     */
    internal fun togglePassword() {
        if (!isDisplay) {
            // Flipped before the verification check, so a tap that opens the code dialog already
            // counts as shown and the next tap takes the hide branch.
            isDisplay = true
            // Only a null auth type or FOREVER needs the SMS check; any other type shows the code
            // at once.
            if (mDoorAuthDTO.authType == null || mDoorAuthDTO.authType == DoorAuthType.FOREVER.code) {
                if (!kv.decodeBool("verified", false)) {
                    showVerifyCodeDialog()
                    return
                }
            }
            showPassword()
        } else {
            isDisplay = false
            hidePassword()
        }
    }

    internal fun hidePassword() {
        // A fixed six-star mask is shown regardless of the code's length, and the hidden state is
        // saved under "show_password".
        requireView().findViewById<TextView>(R.id.tv_password).text = "******"
        requireView().findViewById<ImageView>(R.id.tv_toggle_pwd)
            .setImageResource(R.drawable.aclink_entrance_guard_password_hide_icon)
        kv.encode("show_password", false)
    }

    internal fun showPassword() {
        // The revealed text is the auth's newCode.
        requireView().findViewById<TextView>(R.id.tv_password).text =
            mDoorAuthDTO.newCode
        requireView().findViewById<ImageView>(R.id.tv_toggle_pwd)
            .setImageResource(R.drawable.aclink_entrance_guard_password_display_icon)
        kv.encode("show_password", true)
    }

    private fun setupUiProgress() {
        // Attaches the progress view to the top layout and the refresh layout, and shows loading
        // until the first status arrives.
        mUiProgress = UiProgress(context, this).attach(
            requireView().findViewById<FrameLayout>(R.id.top_layout),
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        )
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setColorSchemeResources(R.color.swiperefresh_color_scheme)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener {
                // A null anchor reloads the list from the first page.
                mViewModel.setPageAnchor(null)
            }
    }

    private fun setupRecyclerView() {
        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.aclink_divider_transparent_large
                )!!
            )
            addItemDecoration(dividerItemDecoration)

            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun setupListAdapter() {
        // The adapter starts empty and is filled by KeysObserver; a tap opens the detail screen
        // with the row's position and the item serialized to JSON.
        PasswordOpenDoorAdapter(arrayListOf<DoorAuthDTO>()).let {
            it.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    val data = it.getItem(position)
                    if (data is DoorAuthDTO) {
                        PasswordDetailActivity.actionActivity(
                            requireContext(),
                            position,
                            GsonHelper.toJson(data)
                        )
                    }
                }
            it.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_view))
            // Load-more stays off while the first page does not fill the screen.
            it.disableLoadMoreIfNotFullPage()
            it.setOnLoadMoreListener({
                // Load-more requests the page after the last one received, using the view model's
                // nextPageAnchor.
                mViewModel.setPageAnchor(mViewModel.nextPageAnchor)
            }, requireView().findViewById<RecyclerView>(R.id.recycler_view))
            mAdapter = it
        }
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    /**
     * Of the three placeholder callbacks, only the network-blocked retry reloads, from the first
     * page; empty and error do nothing.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.setPageAnchor(null)
    }

    override fun onResume() {
        super.onResume()
        // Every resume shows the spinner and reloads page one, so returning from the detail screen
        // refreshes the list.
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                true
        }
        mViewModel.setPageAnchor(null)
    }

    /**
     * 验证码
     */
    private fun showVerifyCodeDialog() {
        val user = UserCacheSupport.get(context)
        // Uses the first cached phone, or an empty string when the user has none.
        val phone = user.phones?.firstOrNull() ?: ""
        var tip = ""
        // Masks the middle digits: for "13812345678" front is "138" and substring(7) is "5678",
        // giving "138****5678"; a longer number keeps everything from index 7 on. Shorter phones
        // leave the tip empty.
        if (!phone.isBlank() && phone.length >= 11) {
            val front = phone.substring(0, 3)
            val back = phone.substring(7)
            mSecretPhone = String.format("%1\$s****%2\$s", front, back)
            tip = getString(R.string.aclink_password_sms_sent_to, mSecretPhone)
        }
        // A new dialog replaces mDialog each time, so the timer and observers act on the newest
        // one.
        mDialog = VerifyCodeInputNumberDialog(requireActivity()).apply {
            setTitle(R.string.aclink_password_verification_code_hint)
            showTip(true)
            setTip(tip)
            setRetryBtnText(R.string.aclink_password_get_verification_code)
            setPlaintext(true)
            updateState(0)
            setShowUnreceivedCode(true)
            setOnClickRetryListener(object : VerifyCodeInputNumberDialog.OnClickRetryListener {
                override fun onClickRetry() {
                    toClickRetry()
                }

                override fun onUnreceivedCode() {
                    showUnreceivedCodeDialog()
                }

            })
            setOnConfirmListener(object : OnConfirmListener {
                override fun onConfirm(text: String) {
                    // State 2 is set while checkVerifyCode runs; its result arrives through
                    // checkResult.
                    updateState(2)
                    mCodeViewModel.checkVerifyCode(text)
                }
            })
            setOnBackListener(object : OnBackListener {
                override fun onBack() {
                    mDialog.dismiss()
                }

                override fun onClose() {
                    mDialog.dismiss()
                }
            })
        }
        mDialog.show()
    }

    /**
     * 显示未收到验证码对话框
     */
    private fun showUnreceivedCodeDialog() {
        // mSecretPhone is read here; it is only assigned when the phone had at least 11
        // characters, so with a shorter or missing phone an empty string is shown instead.
        val builder = SpanUtils()
        // SpanUtils builds five lines, and toString() on the result drops any spans so the alert
        // gets plain text.
        builder.appendLine(
            getString(
                R.string.aclink_password_verification_code_unreceived_tip1,
                if (::mSecretPhone.isInitialized) mSecretPhone else ""
            )
        )
        builder.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip2))
        builder.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip3))
        builder.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip4))
        builder.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip5))
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.aclink_password_verification_code_unreceived_hint)
            .setMessage(builder.create().toString())
            .setCancelable(true)
            .setNegativeButton(R.string.aclink_known, null)
            .create()
            .show()
    }

    /**
     * Asks for a new SMS through refresh(true), then disables retry and starts the countdown; the
     * send result comes back through mCodeViewModel.result.
     */
    private fun toClickRetry() {
        mCodeViewModel.refresh(true)
        mDialog.setRetryEnabled(false)
        updateTimer()
    }

    /**
     * Counts down 60 seconds in 1-second ticks; integer division shows, for example, 59500 ms left
     * as "(59)s" and keeps retry disabled until onFinish re-enables it.
     */
    private val mTimer =
        object : CustomCountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDialog.setRetryBtnText(
                    getString(R.string.verify_code_retry)
                            + "(" + millisUntilFinished / 1000 + ")s"
                )
                mDialog.setRetryEnabled(false)
            }

            override fun onFinish() {
                mDialog.setRetryBtnText(getString(R.string.verify_code_retry))
                mDialog.setRetryEnabled(true)
            }
        }

    private fun updateTimer() {
        // No countdown is started while isFinishing reports true.
        if (isFinishing) {
            return
        }
        mTimer.start()
    }

    private fun dismissMsgDialog() {
        mDialog.dismiss()
    }

    override fun onDestroy() {
        // Stops the countdown so ticks no longer update a dialog after the fragment is destroyed.
        mTimer.stop()
        super.onDestroy()
    }
}
