/*
 * Lets the user pick which children of one park-group scope entry a forum post is visible to, and
 * hands the choice back to the calling activity. The caller passes the already chosen region ids
 * as JSON. The screen shows cached scopes first, then requests fresh ones and, if the reply is not
 * empty, caches and shows those. Both loads go through refreshDatas, which rebuilds the rows and
 * re-ticks those whose region id was passed in. Row ticks and the select-all box both edit the
 * shared selection list, and the adapter's data-set observer keeps the select-all box in step.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.adapter.PostScopeVisibleAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as its own REST callback and as the retry callback of its progress view, so a retry from
 * the empty or blocked state sends the scope request again.
 */
public class PostVisibleScopeChosenFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    private static final String TAG = PostVisibleScopeChosenFragment.class.getSimpleName();

    /**
     * Used in both directions: the incoming ids and the returned ids are both JSON arrays of longs
     * under this key.
     */
    public static final String KEY_SELECT_REGION_ID_LIST = "key_select_region_id_list";
    public static final String KEY_VISIBLE_REGION_TYPE = "key_visible_region_type";
    public static final String KEY_DISPLAY = "key_display";
    public static final String KEY_FORUM_ID = "key_forum_id";

    /**
     * Request id that onRestComplete checks to recognise the scope reply.
     */
    private static final int REST_GET_POST_SCOPE   = 1;

    private FrameLayout root;
    private View contentView;
    private UiProgress mProgress;
    private PostScopeVisibleAdapter adapter;
    private CheckBox checkAll;
    private ListView listView;

    /**
     * Raw scope list from the cache or the network; only the children of the park-group entry
     * reach the adapter.
     */
    private List<TopicScopeDTO> mTopicScopeDTOs = new ArrayList<>();
    /**
     * The ids are stored as JSON because parseArguments reads them back with a List<Long> type
     * token.
     */
    public static Intent buildIntent(Context context, List<Long> regionIdList) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostVisibleScopeChosenFragment.class.getName());
        intent.putExtra(KEY_SELECT_REGION_ID_LIST, GsonHelper.toJson(regionIdList));
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_visible_scope_chosen, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the ids must be parsed, and the adapter and progress view built, before
        // loadFromCache, because refreshDatas matches rows against selectRegionIds and notifies
        // the adapter and progress view.
        parseArguments();
        initViews();
        loadFromCache();
        getTopicSendScopes();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    /**
     * Region ids that decide which rows start ticked; filled from the arguments and rewritten with
     * the final choice in setResult.
     */
    private List<Long> selectRegionIds = new ArrayList<>();
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            // With nothing ticked, a toast asks for at least one choice and the screen stays open;
            // this is also why setResult always loops at least once.
            if(CollectionUtils.isEmpty(selectParkGroup)){
                ToastManager.show(getContext(),"请最少选择一项");
            } else {
                setResult();
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments(){
        // A null parse result leaves the starting selection empty.
        List<Long> regionIdList = (List<Long>) GsonHelper.fromJson(getArguments().getString(KEY_SELECT_REGION_ID_LIST), new TypeToken<List<Long>>() {}.getType());
        if(regionIdList!=null){
            selectRegionIds.addAll(regionIdList);
        }
    }

    private void initViews() {
        setTitle("可见范围");

        root = (FrameLayout) findViewById(R.id.root);
        contentView = findViewById(R.id.content);

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter is given the same park-group and selection lists that the listeners below
        // and refreshParkGroup change, and each change ends with notifyDataSetChanged.
        adapter = new PostScopeVisibleAdapter(getContext(), parkGroup, selectParkGroup);
        listView.setAdapter(adapter);
        checkAll = (CheckBox) findViewById(R.id.check_all);
        Drawable tintDrawable = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.checkbox_multi_small)),
                ContextCompat.getColorStateList(getActivity(), R.color.checkbox_multi));
        tintDrawable.setBounds(0, 0,tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        checkAll.setCompoundDrawables(tintDrawable, null, null, null);
        // Ticking selects every park-group row. Unticking replaces the selection with
        // copyParkGroup, which holds the partial selection only while adapterDateChanged is
        // setting the box. It is empty when the user unticks the box, so a user untick clears
        // every row.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                selectParkGroup.clear();
                if(isChecked){
                    selectParkGroup.addAll(parkGroup);
                } else {
                    selectParkGroup.addAll(copyParkGroup);
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnCheckedChangeListener(new PostScopeVisibleAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck, TopicScopeDTO topicScopeDTO) {
                // The contains guards keep each row in the selection at most once.
                if(isCheck){
                    if(!selectParkGroup.contains(topicScopeDTO)){
                        selectParkGroup.add(topicScopeDTO);
                    }
                } else {
                    if(selectParkGroup.contains(topicScopeDTO)){
                        selectParkGroup.remove(topicScopeDTO);
                    }
                }
                // Notifying fires the observer registered below, which re-syncs the select-all
                // box.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                adapterDateChanged();
            }
        });
        // Initial sync before any data arrives; with both lists empty, containsAll is true, so the
        // box starts ticked.
        adapterDateChanged();

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(root, contentView, 8);
        // Shows the loading state until a REST reply or an error replaces it.
        mProgress.loading();
    }
    /**
     * Snapshot of a partial selection, filled and emptied within adapterDateChanged.
     */
    private List<TopicScopeDTO> copyParkGroup = new ArrayList<TopicScopeDTO>();
    /**
     * Ticks the select-all box only when every park-group row is selected. Before a partial
     * selection can flip the box, the selection is copied, so the box listener (which setChecked
     * fires only on a real change) restores it instead of clearing it. The copy is emptied right
     * after. Example: rows A, B and C are ticked and the user unticks B; A and C are copied, the
     * box flips to unticked, and the listener clears the selection and re-adds A and C.
     */
    private void adapterDateChanged(){
        boolean hasCheckedAll = selectParkGroup.containsAll(parkGroup);
        if(!hasCheckedAll){
            copyParkGroup.clear();
            copyParkGroup.addAll(selectParkGroup);
        }
        checkAll.setChecked(hasCheckedAll);    //set全选框
        copyParkGroup.clear();
    }

    private void setResult() {
        // These defaults could only survive an empty selection, which the confirm handler rules
        // out.
        Long forumId = 0L;
        String display = "";
        selectRegionIds.clear();
        Byte visibleRegionType = null;
        // Names are joined with a full-width comma and ids are collected in selection order.
        // forumId and visibleRegionType are overwritten on each pass, so the last selected row
        // supplies them. Example: rows X (region 3) then Y (region 5) give display "X，Y" and ids
        // [3,5].
        for (TopicScopeDTO topicScopeDTO : selectParkGroup) {
            if (!TextUtils.isEmpty(display)) {
                display += "，";
            }
            forumId = topicScopeDTO.getForumId();
            display += topicScopeDTO.getName();
            visibleRegionType = topicScopeDTO.getVisibleRegionType();
            selectRegionIds.add(topicScopeDTO.getVisibleRegionId());
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_DISPLAY, display);
        intent.putExtra(KEY_SELECT_REGION_ID_LIST, GsonHelper.toJson(selectRegionIds));
        intent.putExtra(KEY_VISIBLE_REGION_TYPE, visibleRegionType);
        // RESULT_OK is set on the host activity, which is then finished.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
    /**
     * Rows currently ticked.
     */
    private List<TopicScopeDTO> selectParkGroup = new ArrayList<>();
    /**
     * Children of the park-group entry; these are the rows the adapter shows.
     */
    private List<TopicScopeDTO> parkGroup = new ArrayList<>();
    /**
     * Shows cached scopes at once, before the network request that onViewCreated starts right
     * after.
     */
    private void loadFromCache() {
        mTopicScopeDTOs = TopicSendScopeCache.get(getActivity());
        ELog.d(TAG, "loadFromCache, 获取到 mTopicScopeDTOs = " + mTopicScopeDTOs);
        refreshDatas();
    }

    private void refreshDatas() {
        ELog.d(TAG, "--refreshDatas()-- mTopicScopeDTOs = " + mTopicScopeDTOs);
        // Both lists are cleared first because refreshDatas runs once for the cache and again for
        // a network reply.
        parkGroup.clear();
        copyParkGroup.clear();
        refreshParkGroup();
        if (CollectionUtils.isEmpty(parkGroup)) {
            mProgress.loadingSuccessButEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the first entry whose leaf flag is 0 and whose name equals the park_group string. It
     * then takes as rows only the entries after it in the list whose parent id is its id; the
     * break stops at that first match. If no entry matches, the park group stays empty.
     */
    private void refreshParkGroup(){
        int size = mTopicScopeDTOs.size();
        for (int i=0; i<size; i++){
            TopicScopeDTO topicScopeDTO = mTopicScopeDTOs.get(i);
            if(topicScopeDTO.getLeafFlag()!=null && topicScopeDTO.getLeafFlag()==(byte)0 &&
                    getContext().getString(R.string.park_group).equals(topicScopeDTO.getName())){
                for (int j=i+1; j<size; j++){
                    TopicScopeDTO leftTopicScopeDTO = mTopicScopeDTOs.get(j);
                    // Entries without a parent id are skipped. getId is unboxed, so the park-group entry needs an id.
                    if(leftTopicScopeDTO.getParentId() != null && leftTopicScopeDTO.getParentId().longValue() == topicScopeDTO.getId().longValue()){
                        parkGroup.add(leftTopicScopeDTO);
                    }
                }
                break;
            }
        }
        // The selection is rebuilt from selectRegionIds rather than kept, so rows ticked before a
        // refresh are replaced by those matching the ids. Null ids match nothing, and rows that
        // share a region id are all ticked.
        selectParkGroup.clear();
        //匹配id回填已选中项
        for (Long regionId: selectRegionIds){
            for (TopicScopeDTO topicScopeDTO: parkGroup){
                if(regionId!=null && regionId.equals(topicScopeDTO.getVisibleRegionId())){
                    selectParkGroup.add(topicScopeDTO);
                }
            }
        }
    }

    private void getTopicSendScopes() {
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(getActivity(), cmd);
        // The id lets onRestComplete tell this reply apart.
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request.getId() == REST_GET_POST_SCOPE){
            // Loading ends on any reply to this request, even one with no scopes.
            mProgress.loadingSuccess();

            ELog.d(TAG, "--onRestComplete--REST_GET_POST_SCOPE--");
            ForumGetTopicSentScopesRestResponse scopesRestResponse = (ForumGetTopicSentScopesRestResponse) response;
            List<TopicScopeDTO> list = scopesRestResponse.getResponse();
            // A null or empty list keeps what the cache showed and leaves the cache unchanged.
            if (list != null && list.size() > 0) {
                TopicSendScopeCache.updateAll(getContext(), list);
                mTopicScopeDTOs = list;
                ELog.e(TAG, "--onRestComplete--loadFromNetwork, mTopicScopeDTOs = " + mTopicScopeDTOs);
                refreshDatas();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String err) {
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {}

    @Override
    public void todoAfterEmpty() {
        getTopicSendScopes();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        getTopicSendScopes();
    }

}
