/*
 * Shows community-map search results as a paged list and lets the user refine the keyword from a
 * search bar in the action bar. Keyword, type and type name come from the intent extras, and the
 * first page loads on create if the keyword is non-empty. Every request goes through
 * mParkMapHandler. Its callbacks drive the list footer and the UiProgress overlay, and they hand
 * responses to onRequestComplete, which turns organizations, buildings and shops into
 * SearchResultDTO rows in mData and stores the next page anchor. onScroll asks for the next page
 * when a user scroll reaches the bottom, and tapping a row opens CommunityMapActivity with the row
 * as JSON.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 搜索列表页
 */
public class SearchDetailsListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener,
		UiProgress.Callback {

	/**
	 * Extra keys written by actionActivity and read by parseArguments; both sides must use the
	 * same constants.
	 */
	private static final String INTENT_TYPE = "type";
	private static final String INTENT_KEYWORD = "key_word";
	private static final String INTENT_TYPE_NAME = "type_name";
	private UiProgress mProgress;
	private ListView mListView;
	private FrameLayout mLayoutContainer;
	private LoadingFooter mLoadingFooter;
	/**
	 * Null means the next request asks for the first page. After a response it holds the server's
	 * next anchor, and null there means no more pages.
	 */
	private Long mPageAnchor;
	private String mKeyword;
	private String mType;
	private String mTypeName;

	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private ArrayList<SearchResultDTO> mData = new ArrayList<>();
	private SearchResultCategoryAdapter mAdapter;
	private ParkMapHandler mParkMapHandler;
	private NavigatorSearchView searchView;
	
	/**
	 * Becomes true on a touch scroll and false on idle; a fling leaves it unchanged, so a fling
	 * that follows a touch can still trigger paging.
	 */
	private boolean isUserOperation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_details_list);
		// parseArguments must come first because initView reads mKeyword and mTypeName, and
		// initView must precede loading because it creates mProgress and mParkMapHandler.
		parseArguments();
		initView();
		if (!Utils.isNullString(mKeyword)) {
			loadFirstPageData(mKeyword, mType);
		}
	}

	// 监听返回键，finishi()掉当前页面退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes only this page, unlike the cancel button, which also closes
		// SearchActivity.instance.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {

		initSearchBar();

		// 列表
		mListView = (ListView) findViewById(R.id.lv_result);
		mLoadingFooter = new LoadingFooter(this);
		// The footer is added as not selectable, but it still counts in the totalItemCount that
		// onScroll checks.
		mListView.addFooterView(mLoadingFooter.getView(), null, false);
		mAdapter = new SearchResultCategoryAdapter(this, mData);
		mAdapter.setKeyWord(mKeyword);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(this);

		mListView.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The whole row is serialized. Shop, building and organization rows all open the
				// same map page, and any other content type does nothing.
				SearchResultDTO resultDTO = (SearchResultDTO) parent.getItemAtPosition(position);
				String jsonData = GsonHelper.toJson(resultDTO);
				switch (CommunityMapSearchContentType.fromCode(resultDTO.contentType)) {
				case SHOP:
					CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,jsonData);
					break;
				case BUILDING:
					CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,jsonData);
					break;
				case ORGANIZATION:
					CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,jsonData);
					break;
				default:
					break;
				}
			}
		});
		mListView.setOnTouchListener(new View.OnTouchListener() // 键盘自动消失
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides the keyboard on touch down and returns false, so the list still receives
				// the scroll and click.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					InputMethodManager imm = (InputMethodManager) getApplicationContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				return false;
			}

		});

		// Footer state follows the request lifecycle. RUNNING sets Loading, which blocks further
		// paging, and DONE returns the footer to Idle unless onRestComplete set TheEnd.
		mParkMapHandler = new ParkMapHandler(this) {
			@Override
			public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
				switch (state) {
				case DONE:
					if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
						mLoadingFooter.setState(LoadingFooter.State.Idle);
					}
					break;
				case QUIT:
					// A quit request shows the no-network state. The UiProgress callbacks at the
					// end of this class handle retries.
					mProgress.networkNo();
					break;
				case RUNNING:
					mLoadingFooter.setState(LoadingFooter.State.Loading);
					break;
				default:
					break;
				}
			}

			@Override
			public void onComplete(RestRequestBase request, RestResponseBase response) {
				onRequestComplete(request, response);
			}

			@Override
			public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
				mProgress.networkblocked(errorCode);
				return true;
			}

			@Override
			public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener,
					Intent intent, int requestCode) {

			}

			@Override
			public void progressHide() {

			}

			@Override
			public void progressShow() {

			}

			@Override
			public void cancel(Request request) {
				request.cancel();
			}

			@Override
			public void call(Request request) {
				// Requests issued through the handler run via this activity's executeRequest.
				executeRequest(request);
			}
		};

		// Runs last in initView but before any request, since the handler callbacks and
		// loadFirstPageData use mProgress.
		initTipView();
	}

	private void initTipView() {
		mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
		mProgress = new UiProgress(this, this);
		mProgress.attach(mLayoutContainer, mListView, View.GONE);
	}

	private void initSearchBar() {

		searchView = new NavigatorSearchView(this);
		searchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
		if (!Utils.isNullString(mTypeName)) {
			// The hint is the search label followed by the type name when one was passed, else the
			// generic hint.
			searchView.setQueryHint(getString(R.string.search) + mTypeName);
		} else {
			searchView.setQueryHint(getString(R.string.search_hint));
		}
		// 设置右下角的填充图标为"搜索"
		searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		if (!Utils.isNullString(mKeyword)) {
			// Pre-fills the passed keyword and puts the cursor at its end.
			searchView.setInputText(mKeyword);
			searchView.setSelection(mKeyword.length());
		}
		searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					String searchText = searchView.getInputText().toString().trim();
					// Blank or whitespace-only input shows a toast and returns false, leaving the
					// keyword and list unchanged.
					if (Utils.isNullString(searchText)) {
						ToastManager.showToastShort(SearchDetailsListActivity.this, "请输入搜索内容");
						return false;
					}

					// The new keyword is stored first so that later paging and retries search for
					// it too.
					mKeyword = searchText;
					loadFirstPageData(mKeyword, mType);
					mAdapter.setKeyWord(mKeyword);
					return true;
				}
				return false;
			}
		});

		// 搜索旁边的"取消"按钮的点击事件
		searchView.setButtonOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {

				// The static SearchActivity instance is finished as well, so cancel leaves both
				// search screens.
				if (SearchActivity.instance != null) {
					SearchActivity.instance.finish();
				}
				finish();
			}
		});

		// Without an action bar the search view is created but never shown.
		if (getBaseActionBar() != null) {
			getBaseActionBar().setCustomView(searchView);
			getBaseActionBar().setShowDivide(true);
		}

	}
	
	private void parseArguments() {
		// With no extras all three fields stay null, and a null keyword means nothing loads on
		// create.
		Bundle arguments = getIntent().getExtras();
		if (arguments != null) {
			mType = arguments.getString(INTENT_TYPE);// 搜索类型
			mKeyword = arguments.getString(INTENT_KEYWORD);// 搜索关键字
			mTypeName = arguments.getString(INTENT_TYPE_NAME);// 搜索类别名称
		}
	}

	private void loadFirstPageData(String keyword, String type) {
		// Resetting the anchor to null is what makes onRequestComplete treat the response as a
		// fresh search and clear the old rows.
		mProgress.loading();
		mPageAnchor = null;
		loadData(keyword, type);
	}

	private void loadData(String keyword, String type) {
		// Sends the current mPageAnchor, with the GAO_DE geo type code and null for the two other
		// optional arguments.
		mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, keyword, type, mPageAnchor, null,
				CommunityMapGeoType.GAO_DE.getCode());
	}

	private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
		// The anchor is taken from the command that produced this response, so the response is
		// classified by the page it asked for, not by the current mPageAnchor.
		Long anchor = ((SearchCommunityMapContentsCommand) request.getCommand()).getPageAnchor();
		if (anchor == null) {
			mData.clear();
			mAdapter.notifyDataSetChanged();
		}
		SearchCommunityMapContentsRestResponse restResponse = (SearchCommunityMapContentsRestResponse) response;
		SearchCommunityMapContentsResponse searchResponse = restResponse.getResponse();
		// With no response body nothing is added, and the anchor, footer and progress stay as they
		// were; on a first page the list was already cleared above.
		if (searchResponse != null) {
			List<CommunityMapOrganizationDTO> organizationList = searchResponse.getOrganizations();
			List<CommunityMapBuildingDTO> buildingList = searchResponse.getBuildings();
			List<CommunityMapShopDTO> shopList = searchResponse.getShops();

			// Rows are appended in this order: organizations, then buildings, then shops. Each
			// page goes after the rows of earlier pages.
			if (CollectionUtils.isNotEmpty(organizationList)) {
				List<SearchResultDTO> dataList = handlingData(CommunityMapSearchContentType.ORGANIZATION.getCode(),
						organizationList);
				mData.addAll(dataList);
			}
			if (CollectionUtils.isNotEmpty(buildingList)) {
				List<SearchResultDTO> dataList = handlingData(CommunityMapSearchContentType.BUILDING.getCode(),
						buildingList);
				mData.addAll(dataList);
			}
			if (CollectionUtils.isNotEmpty(shopList)) {
				List<SearchResultDTO> dataList = handlingData(CommunityMapSearchContentType.SHOP.getCode(), shopList);
				mData.addAll(dataList);
			}
			mAdapter.notifyDataSetChanged();

			// 是否展示FOOT_VIEW
			mPageAnchor = searchResponse.getNextPageAnchor();
			// TheEnd stops onScroll from paging and keeps the DONE state from resetting the footer
			// to Idle.
			if (mPageAnchor != null) {
				mLoadingFooter.setState(LoadingFooter.State.Idle);
			} else {
				mLoadingFooter.setState(LoadingFooter.State.TheEnd);
			}

			mProgress.loadingSuccess();
		}

		if (anchor == null) {
			if (mAdapter.getCount() == 0) {
				mProgress.loadingSuccessButEmpty();
			}
		}
	}

	/**
	 * Turns one list of server DTOs into list rows. Precondition: every element must be of the
	 * class that matches contentType, or the cast in its case fails. An empty or null list gives
	 * an empty result.
	 */
	private List<SearchResultDTO> handlingData(String contentType, List<?> dataList) {

		ArrayList<SearchResultDTO> list = new ArrayList<SearchResultDTO>();
		SearchResultDTO searchResultDTO;
		if (CollectionUtils.isNotEmpty(dataList)) {
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				searchResultDTO = new SearchResultDTO();
				switch (CommunityMapSearchContentType.fromCode(contentType)) {
				case ORGANIZATION:
					CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO) dataList.get(i);
					searchResultDTO.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
					searchResultDTO.category = "企业";
					searchResultDTO.id = organizationDTO.getId();
					searchResultDTO.subject = organizationDTO.getName();
					searchResultDTO.json = GsonHelper.toJson(organizationDTO);
					// Content joins building names with "、", and each name is followed by that
					// building's apartment names joined by "，". For example, building A with
					// apartments 101 and 102, then building B with none, gives "A101，102、B".
					if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())) {// 取出楼栋和门牌地址
						List<CommunityMapBuildingDTO> buildingList = organizationDTO.getBuildings();
						StringBuilder builder = new StringBuilder();

						int siz = buildingList.size();
						for (int j = 0; j < siz; j++) {
							CommunityMapBuildingDTO buildingDTO = buildingList.get(j);
							builder.append(buildingDTO.getName());

							// Each building with a centre overwrites the coordinates, so the last
							// building that has them wins.
							if (buildingDTO.getCenterLatitude() != null) {
								searchResultDTO.latitude = buildingDTO.getCenterLatitude();
							}
							if (buildingDTO.getCenterLongitude() != null) {
								searchResultDTO.longitude = buildingDTO.getCenterLongitude();
							}

							if (CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
								List<ApartmentDTO> apartmentList = buildingDTO.getApartments();
								int size2 = apartmentList.size();
								for (int k = 0; k < size2; k++) {
									ApartmentDTO apartmentDTO = apartmentList.get(k);
									if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName())) {
										Log.d("aaa",apartmentDTO.getApartmentName());
										builder.append(apartmentDTO.getApartmentName());
									}
									// The separator is added even when an apartment is skipped:
									// apartments [null, "102"] give "，102".
									if (k != size2 - 1) {
										builder.append("，");
									}
								}
							}
							if (j != siz - 1) {
								builder.append("、");
							}
						}
						searchResultDTO.content = builder.toString();
					}
					break;
				case BUILDING:
					CommunityMapBuildingDTO buildingDTO = (CommunityMapBuildingDTO) dataList.get(i);
					searchResultDTO.contentType = CommunityMapSearchContentType.BUILDING.getCode();
					searchResultDTO.category = "楼栋";
					searchResultDTO.id = buildingDTO.getId();
					// A non-empty alias is shown in place of the building name.
					if (!Utils.isNullString(buildingDTO.getAliasName())) {
						searchResultDTO.subject = buildingDTO.getAliasName();
					} else {
						searchResultDTO.subject = buildingDTO.getName();
					}
					searchResultDTO.content = buildingDTO.getAddress();
					if (buildingDTO.getCenterLatitude() != null) {
						searchResultDTO.latitude = buildingDTO.getCenterLatitude();
					}
					if (buildingDTO.getCenterLongitude() != null) {
						searchResultDTO.longitude = buildingDTO.getCenterLongitude();
					}
					searchResultDTO.json = GsonHelper.toJson(buildingDTO);
					break;
				case SHOP:
					CommunityMapShopDTO shopDTO = (CommunityMapShopDTO) dataList.get(i);
					// The content type comes from the shop DTO rather than the SHOP code passed
					// in, and the click handler routes on this value.
					searchResultDTO.contentType = shopDTO.getContentType();
					searchResultDTO.category = "商户";
					searchResultDTO.subject = shopDTO.getShopName();
					if (CollectionUtils.isNotEmpty(shopDTO.getBuildings())) {
						List<CommunityMapBuildingDTO> buildingList = shopDTO.getBuildings();
						StringBuilder builder = new StringBuilder();

						int siz = buildingList.size();
						for (int j = 0; j < siz; j++) {
							CommunityMapBuildingDTO buildingDTO2 = buildingList.get(j);
							builder.append(buildingDTO2.getName());

							if (buildingDTO2.getCenterLatitude() != null) {
								searchResultDTO.latitude = buildingDTO2.getCenterLatitude();
							}
							if (buildingDTO2.getCenterLongitude() != null) {
								searchResultDTO.longitude = buildingDTO2.getCenterLongitude();
							}

							if (CollectionUtils.isNotEmpty(buildingDTO2.getApartments())) {
								List<ApartmentDTO> apartmentList = buildingDTO2.getApartments();
								int size2 = apartmentList.size();
								for (int k = 0; k < size2; k++) {
									ApartmentDTO apartmentDTO = apartmentList.get(k);
									if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName())) {
										Log.d("aaa",apartmentDTO.getApartmentName());
										builder.append(apartmentDTO.getApartmentName());
									}
									if (k != size2 - 1) {
										builder.append("，");
									}
								}
							}
							if (j != siz - 1) {
								builder.append("、");
							}
							// Each pass overwrites content, so a shop's content ends as its last
							// building's address.
							searchResultDTO.content = buildingDTO2.getAddress();
						}
					}
					searchResultDTO.json = GsonHelper.toJson(shopDTO);
					break;
				default:
					break;
				}

				list.add(searchResultDTO);
			}
		}

		return list;
	}

	/**
	 * Opens this page with the given search. The context must be an Activity, because it is cast
	 * to apply the open transition.
	 */
	public static void actionActivity(Context context, String searchKeyWord, String type, String typeName) {
		Intent intent = new Intent(context, SearchDetailsListActivity.class);
		intent.putExtra(INTENT_KEYWORD, searchKeyWord);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_TYPE_NAME, typeName);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);

	}

	@Override
	public void todoAfterEmpty() {
		// Retry reloads from the first page, and only when a keyword exists.
		if (!Utils.isNullString(mKeyword)) {
			loadFirstPageData(mKeyword, mType);
		}
	}

	@Override
	public void todoAfterNetworkBlocked() {
		this.todoAfterEmpty();
	}

	@Override
	public void todoAfterError() {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only idle and touch-scroll states change the flag.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			isUserOperation = false;
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			isUserOperation = true;
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Scroll events not caused by a user touch scroll never page, for example those fired
		// after a data change.
		if(!isUserOperation) return;
		if (mLoadingFooter.getState() == LoadingFooter.State.Loading || 
				mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
			return;
		}
		// Pages when the last visible position reaches the end and the list holds real rows, not
		// just the header and footer. For example, 20 rows plus the footer gives a total of 21;
		// with first 12 and 9 visible, 12 + 9 >= 21, so the next page is requested.
		if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
				&& totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
				&& mAdapter.getCount() > 0) {
			// Same call as loadData but without mProgress.loading, so the loaded rows stay
			// visible. Its RUNNING state sets the footer to Loading, which blocks repeat requests.
			mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, mKeyword, mType, mPageAnchor, null,
					CommunityMapGeoType.GAO_DE.getCode());
		}
	}
}
