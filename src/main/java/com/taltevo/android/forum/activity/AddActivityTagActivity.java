/*
 * Screen for picking one tag: it shows hot tags fetched from the server, custom tags handed in as
 * JSON, and keyword search results that refresh as the user types. Callers start it through
 * actionActivityForResult; onCreate reads the extras, wires the views and requests the hot tags,
 * whose response also fills the custom section. Typing is debounced through searchTask before
 * searchTag sends a request, and onRestComplete tells the two responses apart by request id.
 * Choosing a tag returns it as JSON under KEY_TAG together with KEY_IS_CUSTOM and closes the
 * screen.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.widget.TagListView;
import com.taltevo.android.modual.activity.adapter.ActivityTagAdapter;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.hottag.SearchTagRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagResponse;
import com.taltevo.rest.hotTag.SearchTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 添加活动标签Activity
 */
public class AddActivityTagActivity extends BaseFragmentActivity implements RestCallback, ActivityTagAdapter.OnItemClickListener, TagListView.OnItemClickListener {
    /**
     * Result extras read by the caller after RESULT_OK: the chosen tag as JSON and the flag set in
     * onItemClick.
     */
    public static final String KEY_TAG = "KEY_TAG";
    public static final String KEY_IS_CUSTOM = "KEY_IS_CUSTOM";
    private static final String KEY_CUSTOM_TAG_LIST = "KEY_CUSTOM_TAG_LIST";
    private static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    private static final String KEY_ENTRY_CATEGORY_ID = "KEY_ENTRY_CATEGORY_ID";
    private static final String KEY_FORUM_MODULE_TYPE = "KEY_FORUM_MODULE_TYPE";
    private NavigatorSearchView searchView;
    private ViewGroup layoutHotTags;
    private ViewGroup layoutCustomTags;
    private TagListView hotTagsView;
    private TagListView customTagsView;
    /**
     * Replaced by the parsed extra in parseArguments, so it may end up null depending on what
     * GsonHelper returns; it is read only through CollectionUtils.isNotEmpty, which accepts null.
     */
    private List<TagDTO> customTags = new ArrayList<>();
    private List<TagDTO> hotTags = new ArrayList<>();
    /**
     * Handed to the adapter at creation and then cleared and refilled in place, so the adapter
     * keeps seeing the same list object and only needs notifyDataSetChanged.
     */
    private List<TagDTO> searchTags = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ActivityTagAdapter adapter;
    //请求id
    private final static int LIST_HOT_TAG_REQUEST_ID = 1000;
    private final static int SEARCH_TAG_REQUEST_ID = 1001;
    private String serviceType;
    /**
     * Next-page anchor from the last search response; null means starting from the first page, and
     * after a response it means there is no further page.
     */
    private Long pageAnchor;
    private Long entryCategoryId;
    private Byte forumModuleType;
    /**
     * The same instance is posted from the text watcher each time, which lets removeCallbacks
     * cancel a search that is still pending.
     */
    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            searchTag();
        }
    };

    public static Intent buildIntent(Context context, String customTagListJson, String serviceType, Long entryCategoryId, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityTagActivity.class);
        intent.putExtra(KEY_CUSTOM_TAG_LIST, customTagListJson);
        intent.putExtra(KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(KEY_ENTRY_CATEGORY_ID, entryCategoryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        return intent;
    }

    public static void actionActivityForResult(Activity activity, String customTagListJson, String serviceType, Long entryCategoryId, Byte forumModuleType, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, customTagListJson, serviceType, entryCategoryId, forumModuleType), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_add_activity_tag_activity);

        parseArguments();
        initViews();

        // Requested once on creation; its response also decides whether the custom tag section is
        // shown.
        listHotTag();
    }

    @SuppressWarnings("unchecked")
    private void parseArguments() {
        serviceType = getIntent().getStringExtra(KEY_SERVICE_TYPE);

        Type type = new TypeToken<List<TagDTO>>() {
        }.getType();
        customTags = (List<TagDTO>) GsonHelper.fromJson(getIntent().getStringExtra(KEY_CUSTOM_TAG_LIST), type);

        // Falls back to 0 when the extra is absent.
        entryCategoryId = getIntent().getLongExtra(KEY_ENTRY_CATEGORY_ID, 0);
        // buildIntent stores the boxed Byte as a Serializable, so it is read back the same way and
        // is null if none was passed.
        forumModuleType = (Byte)getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE);
    }

    private void initViews() {
        initSearchBar();
        layoutHotTags = findViewById(R.id.layout_hot_tags);
        layoutCustomTags = findViewById(R.id.layout_custom_tags);
        hotTagsView = findViewById(R.id.hot_tags_view);
        customTagsView = findViewById(R.id.custom_tags_view);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ActivityTagAdapter(searchTags);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        hotTagsView.setOnItemClickListener(this);
        customTagsView.setOnItemClickListener(this);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("输入标签");
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels any search still waiting, so only the last edit within 200 ms fires:
                // keystrokes at 0, 100 and 250 ms give one search at 450 ms.
                searchView.removeCallbacks(searchTask);
                pageAnchor = null;
                if (!Utils.isNullString(searchView.getInputText().toString())) {
                    searchView.postDelayed(searchTask, 200);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Empty input hides the list and clears old results at once, without sending a
                    // request.
                    recyclerView.setVisibility(View.GONE);
                    searchTags.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AddActivityTagActivity.this.finish();
            }
        });
        // The search field replaces the action bar's custom view only when the base class provides
        // an action bar.
        if (null != getBaseActionBar()) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            //隐藏软件盘,再返回
            case android.R.id.home:
                // The soft keyboard is hidden before the screen closes.
                SmileyUtils.hideSoftInput(AddActivityTagActivity.this, searchView.getEditText());
                finish();
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    private void listHotTag() {
        ListHotTagCommand cmd = new ListHotTagCommand();
        // Asks for at most 10 hot tags, sent with the service type, module type, namespace and
        // category read in parseArguments.
        cmd.setPageSize(10);
        cmd.setServiceType(serviceType);
        cmd.setModuleType(forumModuleType);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCategoryId(entryCategoryId);
        ListHotTagRequest request = new ListHotTagRequest(this, cmd);
        request.setId(LIST_HOT_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    private void searchTag() {
        SearchTagCommand cmd = new SearchTagCommand();
        // The keyword is trimmed before it is sent.
        cmd.setKeyword(searchView.getInputText().toString().trim());
        cmd.setServiceType(serviceType);
        // pageAnchor is cleared on each text change, so a new keyword starts from the first
        // page.
        cmd.setPageAnchor(pageAnchor);
        SearchTagRequest request = new SearchTagRequest(this, cmd);
        request.setId(SEARCH_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors are not handled here; every failure returns false.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case SEARCH_TAG_REQUEST_ID:
                SearchTagRestResponse searchTagRestResponse = (SearchTagRestResponse) response;
                SearchTagResponse searchTagResponse = searchTagRestResponse.getResponse();
                // Each search response replaces the results instead of appending, and the list is
                // cleared even when the response body is null.
                searchTags.clear();
                if (null != searchTagResponse) {
                    pageAnchor = searchTagResponse.getNextPageAnchor();
                    if (null != searchTagResponse.getTags()) {
                        searchTags.addAll(searchTagResponse.getTags());
                    }

                    // Load-more is turned off when the server returned no next anchor.
                    adapter.setStopLoadingMore(null == pageAnchor);
                }

                adapter.notifyDataSetChanged();
                break;

            case LIST_HOT_TAG_REQUEST_ID:
                ListHotTagRestResponse listHotTagRestResponse = (ListHotTagRestResponse) response;
                // The custom tags are shown in this branch too, so the custom section only appears
                // once the hot tag request completes.
                hotTags = listHotTagRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(hotTags)) {
                    layoutHotTags.setVisibility(View.VISIBLE);
                    hotTagsView.addTag(hotTags);
                } else {
                    layoutHotTags.setVisibility(View.GONE);
                }

                if (CollectionUtils.isNotEmpty(customTags)) {
                    layoutCustomTags.setVisibility(View.VISIBLE);
                    customTagsView.addTag(customTags);
                } else {
                    layoutCustomTags.setVisibility(View.GONE);
                }
                break;
        }
        // Returns true for every request id, including ones not handled above.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /**
     * The overload with a position reports isCustom true and the single-argument one reports
     * false; both end in the shared handler below.
     */
    @Override
    public void onItemClick(int num, TagDTO data) {
        onItemClick(data, true);
    }

    @Override
    public void onItemClick(TagDTO data) {
        onItemClick(data, false);
    }

    /**
     * A null tag or one without a name shows a toast and keeps the screen open; otherwise it sets
     * RESULT_OK with the tag JSON and the isCustom flag, hides the keyboard and finishes.
     */
    private void onItemClick(TagDTO data, boolean isCustom) {
        if (null == data || Utils.isNullString(data.getName())) {
            ToastManager.show(this, "invalid tag");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_TAG, GsonHelper.toJson(data));
        intent.putExtra(KEY_IS_CUSTOM, isCustom);
        setResult(Activity.RESULT_OK, intent);
        SmileyUtils.hideSoftInput(AddActivityTagActivity.this, searchView.getEditText());
        finish();
    }
}
