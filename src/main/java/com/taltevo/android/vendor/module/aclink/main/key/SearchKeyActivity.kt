/*
 * Lets the user type a keyword, fetch their matching door keys and open the detail screen of one
 * of them. Submitting the search field trims the text, clears mAclinkModels and calls loadData,
 * which sends the request through mHandler when a network is connected. mHandler passes request
 * states, results and errors back to the activity. Those callbacks switch the UiProgress view
 * between loading, error, empty and success, and append the results to the list the adapter was
 * built with. A tap on an item opens either the smart-card detail screen or the plain key detail
 * screen, chosen by the isFromSmartCard extra.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.AclinkHandler
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyNewKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.aclink_activity_search_key.*
import org.apache.commons.collections4.CollectionUtils

class SearchKeyActivity : BaseFragmentActivity(), UiProgress.Callback{

    private lateinit var mProgress: UiProgress
    private lateinit var mAdapter: MyNewKeyAdapter
    /**
     * List handed to MyNewKeyAdapter at setup. Click positions index straight into it, so it must
     * change only together with a notifyDataSetChanged call. It is cleared before each search and
     * appended to in onRequestComplete.
     */
    private val mAclinkModels: MutableList<AclinkModel> = arrayListOf()
    /**
     * Trimmed text of the last submitted search; it is null until the first submission.
     */
    private var mKeyword: String? = null

    /**
     * Routes network callbacks into this activity. cancel, progressShow, progressHide and
     * requestForResult do nothing here, so what the screen shows depends only on onStateChanged,
     * onComplete and onError.
     */
    private val mHandler = object : AclinkHandler(this) {

        override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            onRequestStateChanged(request, state)
        }

        override fun call(request: Request<Any>?) {
            executeRequest(request)
        }

        override fun onComplete(request: RestRequestBase, response: RestResponseBase) {
            onRequestComplete(request, response)
        }

        override fun onError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
            return onRequestError(request, errCode, errDesc)
        }

        override fun cancel(request: Request<Any>?) {
        }

        override fun progressHide() {
        }

        override fun progressShow() {
        }

        override fun requestForResult(listener: RequestHandler.OnRequestForResultListener, intent: Intent, requestCode: Int) {
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, isFromSmartCard: Boolean) {
            val intent = Intent(context, SearchKeyActivity::class.java)
            intent.putExtra("isFromSmartCard", isFromSmartCard)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_key)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .autoStatusBarDarkModeEnable(true)
                .init()
        initView()
    }

    /**
     * initTipView needs recycler_view and root_container from the layout, and setupListAdapter
     * relies on the layout manager that setupRecyclerView installs.
     */
    private fun initView() {
        initSearchBar()
        initTipView()
        setupRecyclerView()
        setupListAdapter()
    }

    private fun setupRecyclerView() {
        recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@SearchKeyActivity, R.drawable.aclink_divider_transparent)!!)
        })

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.setHasFixedSize(true)

        // Hides the keyboard on the first touch of the list. Returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        recycler_view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //隐藏键盘
                val imm = ContextCompat.getSystemService(this@SearchKeyActivity, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow((v.windowToken), 0)
            }
            false
        }
    }

    private fun setupListAdapter() {
        mAdapter = MyNewKeyAdapter(mAclinkModels)
        recycler_view.adapter = mAdapter
        // The clicked entry's dto is sent as JSON along with its position. The smart-card screen
        // also receives the entry's bleDevice.
        mAdapter.setOnItemClickListener { _, _, position ->
            val aclinkModel = mAclinkModels[position]
            if (intent.getBooleanExtra("isFromSmartCard", false)) {
                MySmartCardKeyDetailActivity.actionActivity(this@SearchKeyActivity,
                        GsonHelper.toJson(aclinkModel.dto), position, aclinkModel.bleDevice)
            } else {
                MyKeyDetailActivity.actionActivity(this@SearchKeyActivity, GsonHelper.toJson(aclinkModel.dto), position)
            }
        }
    }

    private fun initTipView() {
        // Binds loading, error, empty and network-blocked states to recycler_view inside
        // root_container, with this activity as the callback.
        mProgress = UiProgress(this, this).attach(root_container, recycler_view)
    }

    private fun initSearchBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val searchPlate = searchView.findViewById<View>(R.id.search_plate)
        searchPlate.background.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        // Opens the search view expanded rather than as an icon, so the field can be typed into at
        // once.
        searchView.onActionViewExpanded()
        searchView.isIconified = false
        searchView.queryHint = getString(R.string.aclink_monitor_search_key_hint)
        searchView.requestFocus()

        val editSearch: SearchView.SearchAutoComplete = searchView.findViewById(R.id.search_src_text) as SearchView.SearchAutoComplete
        editSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Puts any earlier keyword back into the field, with the cursor at its end; a null keyword
        // gives length 0.
        if (!Utils.isNullString(mKeyword)) {
            editSearch.setText(mKeyword)
            editSearch.setSelection(mKeyword?.length?:0)
        }
        // Only the keyboard's search action is handled. Any other action returns false, so the
        // default editor handling goes on.
        editSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = ContextCompat.getSystemService(this@SearchKeyActivity, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                mKeyword = editSearch.text.toString().trim()
                // Empty or whitespace-only input shows a hint toast and sends no request, and the
                // current results stay in place.
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(this@SearchKeyActivity, R.string.aclink_search_open_door_hint)
                    return@OnEditorActionListener false
                }

                // Cleared first because onRequestComplete only appends; without this, a second
                // search would add its results after the first.
                mAclinkModels.clear()
                loadData(mKeyword!!)

                return@OnEditorActionListener true
            }
            false
        })
        btn_cancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                finish()
            }
        })
    }

    private fun loadData(keyWord: String) {
        val netHelper = TaltevoApp.getNetHelper()
        // When offline, no request is sent and the network-blocked state is shown; the list has
        // already been cleared.
        if (netHelper.isConnected) {
            mHandler.listAesUserKeyByUser(keyWord)
        } else {
            mProgress.networkblocked()
        }
    }

    private fun onRequestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        // RUNNING shows the spinner, QUIT shows a generic load error and DONE hides the progress;
        // other states are ignored.
        when (state) {
            RestRequestBase.RestState.RUNNING -> {
                mProgress.loading()
            }
            RestRequestBase.RestState.QUIT -> {
                mProgress.error(getString(R.string.load_data_error_2))
            }
            RestRequestBase.RestState.DONE -> {
                mProgress.loadingSuccess()
            }
            else -> {}
        }
    }

    private fun onRequestComplete(request: RestRequestBase?, response: RestResponseBase?) {
        // Responses from other request ids are ignored. Each returned auth becomes one list item
        // of type 3, so a response with 2 auths appends 2 items.
        if (request?.id == Constant.LIST_AES_USER_KEY_BY_USER_REQUEST_ID) {
            val auths = (response as ListUserAuthRestResponse).response.auths
            if (CollectionUtils.isNotEmpty(auths)) {
                for (dto in auths) {
                    val aclinkModel = AclinkModel().apply {
                        this.dto = dto
                    }
                    aclinkModel.itemType = 3
                    mAclinkModels.add(aclinkModel)
                }
            } else {
                //空数据
                mProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
            }
            // Runs in both branches, so an empty result also removes the rows of the earlier
            // search from the screen.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun onRequestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        // The list request's error shows the error view and returns true, which is passed back
        // through mHandler.onError; errors from any other request return false.
        return when(request!!.id) {
            Constant.LIST_AES_USER_KEY_BY_USER_REQUEST_ID -> {
                mProgress.error(getString(R.string.load_data_error_2))
                true
            }
            else ->
                false
        }
    }

    /**
     * The retry callbacks from UiProgress are empty, so its error and empty states trigger no
     * reload.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }


}
