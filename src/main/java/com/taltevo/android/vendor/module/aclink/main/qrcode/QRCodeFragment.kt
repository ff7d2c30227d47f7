/*
 * Runs a QR code screen. It shows a loading state, reads the key list from the activity-scoped
 * QRCodeViewModel, and puts a gallery child fragment into the content area for one to four keys or
 * a list child for more. The view model's status moves UiProgress into error or network states,
 * and UiProgress's blocked-network callback resets the page anchor. While the gallery is shown the
 * window is forced to full brightness. Brightness is released when the fragment is hidden or its
 * view is destroyed.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import kotlinx.android.synthetic.main.aclink_fragment_qr.*
import timber.log.Timber

class QRCodeFragment : BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance(displayType: AclinkQrDisplayType,highlight:Int) = QRCodeFragment().apply {
            arguments = bundleOf(INTENT_VIEW_TYPE to GsonHelper.toJson(displayType), INTENT_LIGHT_TYPE to highlight)
        }

        private const val KEY_INDEX = "key_index"
        private const val INTENT_VIEW_TYPE = "view_type"
        private const val INTENT_LIGHT_TYPE = "light_type"

    }

    /**
     * Scoped to the host activity, so the keys, status and isGallery values are shared with
     * anything else using that activity's instance.
     */
    private val mViewModel: QRCodeViewModel by activityViewModels()
    /**
     * Lazy, so the same child instance is reused each time the keys observer replaces the content
     * area.
     */
    private val mQRGalleryFragment: QRCodeGalleryFragment by lazy { QRCodeGalleryFragment.newInstance() }
    private val mQRListFragment: QRCodeListFragment by lazy { QRCodeListFragment() }
    /**
     * True shows this fragment's own toolbar, padded below the status bar. False hides the toolbar
     * and sets the host title instead.
     */
    private var mIndex = false

    private lateinit var mUiProgress: UiProgress
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to true when arguments exist but lack the key. With no arguments at all,
            // mIndex stays false.
            mIndex = it.getBoolean(KEY_INDEX, true)
            displayName = it.getString("displayName", "") ?: ""
        }

    }

    private var displayName = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state until the keys or status observer moves UiProgress on.
        mUiProgress = UiProgress(context, this).attach(root, content).apply {
            loading()
        }
        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0)
            }
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(displayName)
        } else {
            toolbar.visibility = View.GONE
            setTitle(R.string.aclink_title_qr)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.setPageAnchor(null)
        val keysList = mViewModel.keys

        keysList.observeOnce(viewLifecycleOwner, Observer {
            // Example: 3 keys choose the gallery and full brightness, and 7 keys choose the list.
            // With 0 keys the empty hint appears only when no load-more is running; otherwise the
            // loading state stays.
            when (it.size) {
                0 -> if (!mViewModel.isLoadMore()) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_qr_empty_hint))
                }
                in 1..4 -> {
                    mViewModel.setIsGallery(true)
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, mQRGalleryFragment)
                        // Commits even after the state is saved, at the cost of losing this
                        // replacement if the state is restored.
                        commitAllowingStateLoss()
                    }
                    mUiProgress.loadingSuccess()
                    // Full brightness while the gallery shows; hiding this fragment hands
                    // brightness back to the system setting.
                    setScreenBrightness(255f)
                }
                else -> {
                    mViewModel.setIsGallery(false)
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, mQRListFragment)
                        commitAllowingStateLoss()
                    }
                    mUiProgress.loadingSuccess()
                }
            }
        })

        mViewModel.status.observe(viewLifecycleOwner, Observer {
            when (it) {
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    // During a load-more, network failures leave the current content in place
                    // rather than replacing it with a network state.
                    if (!mViewModel.isLoadMore()) {
                        when {
                            !TaltevoApp.getNetHelper().isConnected -> mUiProgress.networkNo()
                            else -> mUiProgress.networkblocked()
                        }
                    }
                }
                else -> {}
            }
        })

    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
        // Runs as UiProgress's callback for the blocked-network state and resets paging to a null
        // anchor.
        mViewModel.setPageAnchor(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.i(hidden.toString())
        // Every call adds another observer. LiveData hands it the current value once it is active,
        // so brightness changes only while isGallery is true.
        mViewModel.isGallery.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                if (!hidden) {
                    setScreenBrightness(255f)
                } else {
                    releaseScreenBrightness()
                }
            }
        })
    }

    override fun onDestroyView() {
        // The tab host detaches this fragment on a tab switch instead of hiding it.
        releaseScreenBrightness()
        super.onDestroyView()
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness （0～255）
     */
    private fun setScreenBrightness(brightness: Float) {
        //获取 window 对象，它描述了应用程序窗口的基本属性和功能。
        val window = activity?.window
        //获取 LayoutParams 对象，它描述了 window 的布局属性和 Activity 的运行参数
        val lp = window?.attributes
        // Maps 0–255 onto the window's 0.0–1.0 scale: 255 gives 1.0 and 128 gives about 0.502.
        // With no activity, lp is null and nothing changes.
        lp?.screenBrightness = brightness * (1f / 255f)
        //设置该 Activity 的属性
        activity?.window?.attributes = lp
    }

    /**
     * Releases the window override, so brightness follows the system setting again.
     */
    private fun releaseScreenBrightness() {
        // Does nothing when there is no activity. Reassigning attributes is what applies the
        // edited value to the window.
        activity?.window?.let { w ->
            w.attributes = w.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
        }
    }
}
