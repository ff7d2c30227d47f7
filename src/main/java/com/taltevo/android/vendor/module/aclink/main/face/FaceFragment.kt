/*
 * Shows the user's face-photo state as one of nine child pages, swapping each into the content
 * container as the view model's sync status changes. The view model is shared with the host
 * activity. onActivityCreated requests a refresh and observes two streams: a load status that
 * drives the UiProgress loading, error and network views, and a sync-status code that picks the
 * child page. The bus events "refresh" and "timeout" let other code ask for new data or force the
 * timeout page. UiProgress must be attached in onViewCreated before these observers run, because
 * every one of them calls it.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Implements the UiProgress callback so that retry actions from its error and blocked views come
 * back here as refresh requests.
 */
class FaceFragment : BaseFragment(), UiProgress.Callback {
    /**
     * Assigned in onViewCreated; the observers and callbacks below all use it, so none of them may
     * run before that point.
     */
    private lateinit var mUiProgress: UiProgress

    /**
     * Scoped to the activity, so other fragments in the same activity share these refresh results
     * and status streams.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    /**
     * Each page is built on first use and then reused, so returning to a status shows the same
     * instance rather than a new one.
     */
    private val notUploadedFragment by lazy { FaceStatusNotUploadedFragment.newInstance() }
    private val uploadedFragment by lazy { FaceStatusUploadedFragment.newInstance() }
    private val auditingFragment by lazy { FaceStatusAuditingFragment.newInstance() }
    private val unqualifiedFragment by lazy { FaceStatusUnqualifiedFragment.newInstance() }
    private val unqualifiedWithOldFragment by lazy { FaceStatusUnqualifiedWithOldFragment.newInstance() }
    private val applyDeleteFragment by lazy { FaceStatusApplyDeleteFragment.newInstance() }
    private val timeoutFragment by lazy { FaceStatusTimeoutFragment.newInstance() }
    private val deletedFragment by lazy { FaceStatusDeletedFragment.newInstance() }
    private val notAuthFragment by lazy { FaceStatusNotAuthFragment.newInstance() }

    // Debug builds: counts down in the title after a refresh event
    private val timer = object : CountDownTimer(60 * 1000, 1000) {
        // Whole seconds left come from integer division; for example, 45500 ms shows "45" in the
        // title.
        override fun onTick(millisUntilFinished: Long) {
            setTitle((millisUntilFinished / 1000).toString())
        }

        // Puts back the normal title once the 60 seconds run out.
        override fun onFinish() {
            setTitle(R.string.aclink_title_face)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default in Bundle.getString covers a missing key, and the elvis covers a null
        // arguments bundle, as when the fragment is created without newInstance.
        setTitle(arguments?.getString("title",
                getString(R.string.aclink_title_face))
                ?: getString(R.string.aclink_title_face))

        // Attaches to the root and content views; content is the same container that the child
        // pages are later replaced into.
        mUiProgress = UiProgress(context, this).attach(
                requireView().findViewById(R.id.root),
                requireView().findViewById(R.id.content))
        // Keeps the loading state showing until the first status arrives.
        mUiProgress.loading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every refresh call in this fragment passes true, whether it comes from start-up, a bus
        // event or a retry callback.
        mViewModel.refresh(true)

        // Null values, and any status other than the three handled, leave the progress view as it
        // is.
        mViewModel.getStatus().observe(viewLifecycleOwner, { status ->
            if (status != null) {
                when (status) {
                    Status.SUCCESS -> mUiProgress.loadingSuccess()
                    Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                    // QUIT is split into two cases by asking the app's network helper: no
                    // connection shows the no-network view, and otherwise the network is treated
                    // as blocked.
                    Status.QUIT -> {
                        val netHelper = TaltevoApp.getNetHelper()
                        if (!netHelper.isConnected()) {
                            mUiProgress.networkNo()
                        } else {
                            mUiProgress.networkblocked()
                        }
                    }
                    else -> {}
                }
            }
        })

        mViewModel.getSyncStatus().observe(viewLifecycleOwner, { syncStatus ->

            val faceSyncStatus = FaceSyncStatus.fromCode(syncStatus)
            if (faceSyncStatus != null) {
                when (faceSyncStatus) {
                    FaceSyncStatus.NOT_UPLOADED -> {
                        // commitAllowingStateLoss lets the swap run even after the fragment's
                        // state was saved, rather than throwing IllegalStateException; the cost is
                        // that the swap may not survive a state restore.
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, notUploadedFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.UPLOAD_SUCCEED -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, uploadedFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.AUDITING -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, auditingFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.AUDIT_FAILURE -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, unqualifiedFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.AUDIT_FAILURE_RETAKE -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, unqualifiedWithOldFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    // A pending deletion and a failed deletion share one page.
                    FaceSyncStatus.DELETING,
                    FaceSyncStatus.DELETE_FAIL -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, applyDeleteFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.TIMEOUT -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, timeoutFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.DELETE_SUCCESS -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, deletedFragment)
                            commitAllowingStateLoss()
                        }
                    }
                    FaceSyncStatus.NOT_AUTH -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.content, notAuthFragment)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }

            // Debug builds: long-press the root to preview each status page
            if (StaticUtils.isDebuggable()) {
                // The dialog returns the picked entry as an index from 0 to 8, and the branches
                // below map those indexes to pages in the same order as the sync-status cases
                // above.
                val status = arrayOf(
                        "未上传", "已上传", "审核中", "图片质量不合格", "图片质量不合格，重新拍摄", "已提交删除申请",
                        "服务器处理超时", "照片已删除", "已提交上传申请，但未认证"
                )
                // Set again on every sync-status emission; each call replaces the earlier listener
                // on the root view.
                requireView().findViewById<FrameLayout>(R.id.root).setOnLongClickListener {
                    AlertDialog.Builder(requireContext())
                            .setItems(status) { _, which ->
                                when (which) {
                                    0 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, notUploadedFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    1 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, uploadedFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    2 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, auditingFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    3 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, unqualifiedFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    4 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, unqualifiedWithOldFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    5 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, applyDeleteFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    6 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, timeoutFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    7 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, deletedFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                    8 -> {
                                        childFragmentManager.beginTransaction().run {
                                            replace(R.id.content, notAuthFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                }
                            }
                            .create().show()
                    // Returning true consumes the long press, so no regular click follows it.
                    true
                }
            }
        })

        // Registered with the fragment itself as lifecycle owner rather than viewLifecycleOwner.
        // In debug builds it also starts the title countdown before reloading.
        LiveEventBus.get<Any>("refresh").observe(this, {
            if (StaticUtils.isDebuggable()) {
                timer.start()
            }
            mViewModel.refresh(true)
        })
        LiveEventBus.get<Any>("timeout").observe(this, {
            childFragmentManager.beginTransaction().run {
                // Creates a fresh timeout page instead of using the lazy timeoutFragment, so each
                // timeout event shows a new instance.
                replace(R.id.content, FaceStatusTimeoutFragment.newInstance())
                commitAllowingStateLoss()
            }
        })
    }

    /**
     * The empty state needs no follow-up here.
     */
    override fun todoAfterEmpty() {
    }

    /**
     * A retry from the error view reloads through the view model, and the status observer then
     * moves the progress view on.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    /**
     * Runs the same reload as a retry from the error view.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String) =
                FaceFragment().apply {
                    // onViewCreated reads the title back under the same "title" key.
                    arguments = bundleOf("title" to title)
                }
    }
}
