/*
 * Shows the user's door authorization history as a paged list that grows as the user scrolls.
 * loadData asks for the page after mPageAnchor and appends the returned items to dataList, the
 * list the adapter reads. The response's next anchor, or null on the last page, decides whether
 * the footer allows more loading. onScroll starts the next page near the bottom, and
 * loadPageAndScrollToTop restarts from the first page. Tapping a row opens its detail as JSON, and
 * a RESULT_OK from there reloads everything.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRequest;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AuthorizerecordAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class AuthorizerecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {
	private static final String TAG = AuthorizerecordActivity.class.getSimpleName();
	private ListView listView;
	private AuthorizerecordAdapter authorizerecordAdapter;
	private ArrayList<DoorAuthDTO> dataList = new ArrayList<DoorAuthDTO>();
	private LoadingFooter loadingFooter;
	/**
	 * True from a touch scroll until the list settles idle; a fling leaves it unchanged, so paging
	 * fires only for scrolling the user started.
	 */
	private boolean isUserOperation = false;
	/**
	 * Cursor for the next page: null asks for the first page, and a null next anchor in a response
	 * marks the last page.
	 */
	private Long mPageAnchor = null;
	private UiProgress mUiProgress;
	private FrameLayout mTopLayout;
	public static void actionActivity(Context context){
		Intent i = new Intent(context, AuthorizerecordActivity.class);
		context.startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aclink_activity_accesscontrol_authorizerecord);
		ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
		initViews();
		loadPageAndScrollToTop();				
	}

	private void initViews() {
		
		listView = (ListView) findViewById(R.id.listView);
		loadingFooter = new LoadingFooter(this);
		// The footer is not selectable and counts in totalItemCount, which onScroll takes into
		// account.
		listView.addFooterView(loadingFooter.getView(), null, false);
		
		authorizerecordAdapter = new AuthorizerecordAdapter(this,dataList);
		listView.setAdapter(authorizerecordAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new OnMildItemClickListener(){
			@Override
			public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
				DoorAuthDTO authDTO = (DoorAuthDTO) parent.getItemAtPosition(position);
				TempAuthRecordDetailActivity.actionActivityForResult(AuthorizerecordActivity.this, GsonHelper.toJson(authDTO),REQUEST_CODE);
			}
		});

		mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
		mUiProgress = new UiProgress(this, this);
		mUiProgress.attach(mTopLayout, listView);
		mUiProgress.loading();
	}
	
	/**
	 * Resets paging to the first page but does not clear dataList. The reload paths in
	 * onActivityResult and the UiProgress callbacks clear it first, and at onCreate it is still
	 * empty.
	 */
	public void loadPageAndScrollToTop() {
		ListViewUtils.smoothScrollListViewToTop(listView);
		loadingFooter.setState(LoadingFooter.State.Idle);
		mPageAnchor = null;
		loadData();
	}
	
	public void loadData(){
		// The Loading state stops onScroll from starting another request until this one ends.
		loadingFooter.setState(LoadingFooter.State.Loading);
		ListDoorAuthCommand cmd = new ListDoorAuthCommand();
		cmd.setPageAnchor(mPageAnchor);
		ListAuthHistoryRequest request =new ListAuthHistoryRequest(AuthorizerecordActivity.this, cmd);
		request.setRestCallback(new RestCallback() {
			@Override
			public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
				if(request == null || response == null) {
					return false;
				}
				// The footer state comes from the next anchor: null gives TheEnd, which stops
				// further paging, and anything else gives Idle.
				mPageAnchor = ((ListAuthHistoryRestResponse) response).getResponse() == null ? null
						: ((ListAuthHistoryRestResponse) response).getResponse().getNextPageAnchor();
				if(mPageAnchor == null){
					loadingFooter.setState(LoadingFooter.State.TheEnd);
				} else {
					loadingFooter.setState(LoadingFooter.State.Idle);
				}
				
				if (((ListAuthHistoryRestResponse) response).getResponse() != null
						&& ((ListAuthHistoryRestResponse) response).getResponse().getDtos() != null) {
					   dataList.addAll(((ListAuthHistoryRestResponse) response).getResponse().getDtos());
				}

				authorizerecordAdapter.notifyDataSetChanged();
				// The empty and success states are judged on the whole accumulated list, so an
				// empty later page keeps the success state.
				if(authorizerecordAdapter.getCount() == 0){
					mUiProgress.loadingSuccessButEmpty("暂无授权记录");
				}else{
					mUiProgress.loadingSuccess();					
				}
				return true;
			}

			@Override
			public boolean onRestError(RestRequestBase request, int error, String message) {
				// An error returns the footer to Idle so a later scroll can retry; the error view
				// appears only when nothing has been loaded yet.
				loadingFooter.setState(LoadingFooter.State.Idle);
				if(authorizerecordAdapter.getCount() == 0){
					mUiProgress.error(getString(R.string.load_data_error_2));					
				}
				return false;
			}

			@Override
			public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
				switch (restState) {
				case QUIT:
					// On QUIT, the no-network view is shown only when offline with an empty list;
					// otherwise the progress overlay switches to success.
					if (!TaltevoApp.getNetHelper().isConnected() && authorizerecordAdapter.getCount() == 0) {
						mUiProgress.networkNo();
					} else {
						mUiProgress.loadingSuccess();
					}
					break;
				}
			}
		});
		executeRequest(request.call());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
		    isUserOperation = false;
		}else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
		    isUserOperation = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
		if(!isUserOperation) {
            return;
        }
		if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
			return;
		}
		// Example: with 20 rows plus the footer, totalItemCount is 21; with 15 as the first
		// visible item and 6 visible, the sum is 21, so the next page loads. The
		// header-plus-footer test keeps a list holding only the footer from loading.
		int lastItemOffset = firstVisibleItem + visibleItemCount;
		if (lastItemOffset >= totalItemCount && totalItemCount != 0 && totalItemCount != (listView.getHeaderViewsCount() + listView.getFooterViewsCount())) {
			if(authorizerecordAdapter.getCount() > 0){
				loadData();
			}
		}
	}
	
	private static final int REQUEST_CODE = 1;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// The detail screen reported RESULT_OK, so the list is rebuilt from the first page.
			dataList.clear();
			loadPageAndScrollToTop();
		}
	}

	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterError() {
		// A retry from the error view clears the rows and reloads from the first page; the
		// blocked-network retry below does the same.
		dataList.clear();
		loadPageAndScrollToTop();
	}

	@Override
	public void todoAfterNetworkBlocked() {
		dataList.clear();
		loadPageAndScrollToTop();
	}
}
