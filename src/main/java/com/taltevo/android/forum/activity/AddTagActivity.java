/*
 * Lets the user pick one tag for a forum post from the hot-tag list, the caller's own tag list,
 * keyword search results, or a new tag named after the typed keyword, and hands it back to the
 * calling screen. The caller starts it through actionActivityForResult, passing its tags as a JSON
 * string along with service type, category and module type. onCreate reads those extras, binds the
 * views and requests the hot tags. Typing schedules a delayed search, and onRestComplete tells the
 * two responses apart by request id. Every selection ends in finishResult, which returns the tag
 * as JSON plus a custom flag with RESULT_OK and closes the screen.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.widget.TagListView;
import com.taltevo.android.modual.activity.adapter.ActivityTagAdapter;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.hottag.SearchActivityTagRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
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
 * 添加圈子标签
 * **/
public class AddTagActivity extends BaseFragmentActivity implements RestCallback, ActivityTagAdapter.OnItemClickListener, TagListView.OnItemClickListener {
    /**
     * Request ids set on the outgoing requests; onRestComplete switches on them to know which
     * response type to cast to.
     */
    private static final int LIST_HOT_TAG_REQUEST_ID = 1000;
    private static final int SEARCH_TAG_REQUEST_ID = 1001;
    /**
     * Private extra keys written by buildIntent and read back in initData.
     */
    private static final String KEY_CUSTOM_TAG_LIST = "KEY_CUSTOM_TAG_LIST";
    private static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    private static final String KEY_ENTRY_CATEGORY_ID = "KEY_ENTRY_CATEGORY_ID";
    private static final String KEY_FORUM_MODULE_TYPE = "KEY_FORUM_MODULE_TYPE";
    private ViewGroup layoutTags;
    private ViewGroup layoutHotTags;
    private ViewGroup layoutCustomTags;
    private TagListView hotTagsView;
    private TagListView customTagsView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EditText searchEdit;
    private LinearLayout lltTagList;
    private RelativeLayout rltCreate;
    private TextView tvCreate;

    private String serviceType;
    /**
     * Holds 0 when the launching intent carried no category id, because initData reads it with
     * that default.
     */
    private Long entryCategoryId;
    private Byte forumModuleType;
    private ActivityTagAdapter adapter;
    /**
     * Replaced in initData by the list parsed from the JSON extra; it is drawn into customTagsView
     * only when the hot-tag response arrives.
     */
    private List<TagDTO> customTags = new ArrayList<>();
    private List<TagDTO> hotTags = new ArrayList<>();
    /**
     * The adapter is built around this exact list instance, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing stale data.
     */
    private List<TagDTO> searchTags = new ArrayList<>();
    /**
     * Null means start from the first page. It is reset on every text change and then set from the
     * nextPageAnchor of the latest search response.
     */
    private Long pageAnchor;

    //搜索的行为
    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            searchTag();
        }
    };

    /**
     * Result keys the caller reads: KEY_TAG holds the chosen TagDTO as JSON, and KEY_IS_CUSTOM
     * holds the boolean passed to finishResult.
     */
    public static final String KEY_TAG = "KEY_TAG";
    public static final String KEY_IS_CUSTOM = "KEY_IS_CUSTOM";

    /**
     * customTags must be a JSON array of TagDTO, since initData parses it with a List<TagDTO> type
     * token.
     */
    public static Intent buildIntent(Context context, String customTags, String serviceType, Long entryCategoryId, Byte moduleType) {
        Intent intent = new Intent(context, AddTagActivity.class);
        intent.putExtra(KEY_CUSTOM_TAG_LIST, customTags);
        intent.putExtra(KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(KEY_ENTRY_CATEGORY_ID, entryCategoryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, moduleType);
        return intent;
    }

    public static void actionActivityForResult(Activity activity, String customTags, String serviceType, Long entryCategoryId, Byte forumModuleType, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, customTags, serviceType, entryCategoryId, forumModuleType), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before listHotTag, because the request uses serviceType,
        // forumModuleType and entryCategoryId. initViews must also run before any response
        // arrives, since onRestComplete touches the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_add_tag_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initData();
        initViews();
        listHotTag();
    }

    private void initData() {
        serviceType = getIntent().getStringExtra(KEY_SERVICE_TYPE);
        // The TypeToken keeps the generic element type, so Gson builds TagDTO objects instead of
        // plain maps.
        Type type = new TypeToken<List<TagDTO>>(){}.getType();
        customTags = (List<TagDTO>) GsonHelper.fromJson(getIntent().getStringExtra(KEY_CUSTOM_TAG_LIST),type);
        entryCategoryId = getIntent().getLongExtra(KEY_ENTRY_CATEGORY_ID, 0L);
        // Read as Serializable because buildIntent stores the boxed Byte; it is null when the
        // caller passed null.
        forumModuleType = (Byte) getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE);
    }

    private void initViews() {
        initSearchBar();
        layoutTags = findViewById(R.id.layout_tags);

        layoutHotTags = findViewById(R.id.layout_hot_tags);
        layoutCustomTags = findViewById(R.id.layout_custom_tags);
        hotTagsView = findViewById(R.id.hot_tags_view);
        customTagsView = findViewById(R.id.custom_tags_view);
        recyclerView = findViewById(R.id.recycler_view);
        lltTagList = findViewById(R.id.llt_tag_list);
        rltCreate = findViewById(R.id.rlt_tag_create);
        tvCreate = findViewById(R.id.iv_tag_create_name);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter shares searchTags, so it redraws whatever the search response writes into
        // that list once notifyDataSetChanged is called.
        adapter = new ActivityTagAdapter(searchTags);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Hot and custom tag views share one callback, onItemClick(TagDTO), so picks from either
        // are returned with isCustom false.
        hotTagsView.setOnItemClickListener(this);
        customTagsView.setOnItemClickListener(this);
    }

    private void initSearchBar() {
        searchEdit = (EditText)findViewById(R.id.et_search_plate);
        searchEdit.setHint("输入标签");
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending search and posts a new one. For example,
                // typing "abc" quickly runs a single search about 200 ms after the "c".
                searchEdit.removeCallbacks(searchTask);
                pageAnchor = null;
                // Non-empty text swaps the tag panels for the search list. Empty text restores the
                // panels and clears the old results so they don't reappear on the next search.
                if (!Utils.isNullString(searchEdit.getText().toString())) {
                    //延迟200ms搜索
                    searchEdit.postDelayed(searchTask, 200);
                    lltTagList.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutTags.setVisibility(View.GONE);
                } else {
                    lltTagList.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    searchTags.clear();
                    adapter.notifyDataSetChanged();
                    layoutTags.setVisibility(View.VISIBLE);
                }
            }
        });

        View cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        // Builds a fresh tag from the text in tvCreate, which onRestComplete fills with the
        // trimmed keyword, and returns it with isCustom true.
        findViewById(R.id.rlt_tag_create).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                TagDTO tagDto = new TagDTO();
                tagDto.setServiceType(serviceType);
                tagDto.setName(tvCreate.getText().toString());
                tagDto.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                finishResult(tagDto, true);
            }
        });
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                SmileyUtils.hideSoftInput(this, searchEdit);
                finish();
                return true;
            }
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    private void listHotTag() {
        // Asks for one page of 10 hot tags, filtered by service type, module type, namespace and
        // category.
        ListHotTagCommand cmd = new ListHotTagCommand();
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
        // The keyword is trimmed. onRestComplete compares result names against the same trimmed
        // text.
        cmd.setKeyword(searchEdit.getText().toString().trim());
        cmd.setServiceType(serviceType);
        // The anchor is the one returned by the previous search response for the current text, and
        // null before any such response.
        cmd.setPageAnchor(pageAnchor);
        cmd.setModuleType(forumModuleType);
        SearchActivityTagRequest request = new SearchActivityTagRequest(this, cmd);
        request.setId(SEARCH_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both request ids arrive here, and the return value is true for either.
        switch (request.getId()) {
            case LIST_HOT_TAG_REQUEST_ID: {
                ListHotTagRestResponse res = (ListHotTagRestResponse) response;
                hotTags = res.getResponse();
                if (CollectionUtils.isNotEmpty(hotTags)) {
                    layoutHotTags.setVisibility(View.VISIBLE);
                    hotTagsView.addTag(hotTags);
                } else {
                    layoutHotTags.setVisibility(View.GONE);
                }

                // This is the only place the caller's tags are drawn, so they appear only after a
                // successful hot-tag response.
                if (CollectionUtils.isNotEmpty(customTags)) {
                    layoutCustomTags.setVisibility(View.VISIBLE);
                    customTagsView.addTag(customTags);
                } else {
                    layoutCustomTags.setVisibility(View.GONE);
                }
            }
            break;
            case SEARCH_TAG_REQUEST_ID: {
                SearchTagRestResponse res = (SearchTagRestResponse) response;
                SearchTagResponse entityResponse = res.getResponse();
                // Cleared before the null check, so a response with no body leaves the result list
                // empty.
                searchTags.clear();
                if (entityResponse != null) {
                    pageAnchor = entityResponse.getNextPageAnchor();
                    List<TagDTO> searchTagDtos = entityResponse.getTags();
                    if (searchTagDtos != null) {
                        searchTags.addAll(entityResponse.getTags());
                        String tagName = searchEdit.getText().toString().trim();
                        boolean isExist = false;
                        // Exact, case-sensitive name match decides whether the create row shows.
                        // For the keyword "art", results ["art", "arts"] hide the row, while
                        // results ["arts"] show it with "art".
                        for (TagDTO tagDto: searchTagDtos) {
                            if (tagDto.getName().equals(tagName)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist == false) {
                            rltCreate.setVisibility(View.VISIBLE);
                            tvCreate.setText(tagName);
                        } else {
                            rltCreate.setVisibility(View.GONE);
                        }
                    }

                    // When the response carries no next anchor, the adapter is told there are no
                    // more pages to load.
                    adapter.setStopLoadingMore(pageAnchor == null);
                }
                // Runs even when the body was null, so the cleared list is redrawn.
                adapter.notifyDataSetChanged();
            }
            break;
        }
        return true;
    }

    @Override
    public void onItemClick(int pos, TagDTO tagDTO) {
        onItemClick(tagDTO, true);
    }

    @Override
    public void onItemClick(TagDTO tagDTO) {
        onItemClick(tagDTO, false);
    }

    private void onItemClick(TagDTO tagDTO, boolean iscustom) {
        // A null tag or one with an empty name shows a toast and leaves the screen open instead of
        // returning a result.
        if (tagDTO != null && !Utils.isNullString(tagDTO.getName())) {
            finishResult(tagDTO, iscustom);
        } else {
            ToastManager.show(this, "invalid tag");
        }
    }

    private void finishResult(TagDTO tagDTO, boolean isCustom) {
        Intent intent = new Intent();
        // The tag travels as a JSON string, so the caller must parse KEY_TAG back into a TagDTO.
        // The keyboard is hidden before finish so it doesn't stay over the returning screen.
        intent.putExtra(KEY_TAG, GsonHelper.toJson(tagDTO));
        intent.putExtra(KEY_IS_CUSTOM, isCustom);
        setResult(RESULT_OK, intent);
        SmileyUtils.hideSoftInput(this, searchEdit);
        finish();
    }
}
