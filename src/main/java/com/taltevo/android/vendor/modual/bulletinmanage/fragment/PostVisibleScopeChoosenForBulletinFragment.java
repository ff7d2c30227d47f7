/*
 * Lets the user pick one community from those returned for the current scene token and hands the
 * pick back to the calling activity as an OK result. Once the view exists, the fragment reads a
 * scope id from the host activity's intent, builds the list and its loading overlay, then requests
 * the communities. The rest callbacks fill the shared community list and switch the overlay
 * between loading, content, empty and network states. A row tap copies that community's default
 * forum id, name and id into fields and finishes the activity with them. The adapter and holder
 * read the same list, plus the scope id, to decide which row shows a check mark.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.List;

public class PostVisibleScopeChoosenForBulletinFragment extends BaseFragment implements RestCallback, UiProgress.Callback{
    private static final String TAG = PostVisibleScopeChoosenForBulletinFragment.class.getName();
    private FrameLayout mFrameContainer;
    private ListView mListView;
    private MyAdapter mAdapter;
    private UiProgress mProgress;
    public static final String KEY_ID = "key_id";
    public static final String KEY_DISPLAY = "key_display";
    public static final String KEY_SCOPE_ID = "key_scope_id";

    public static final String KEY_VISIBLE_REGION_ID = "key_visible_region_id";
    public static final String KEY_VISIBLE_REGION_TYPE = "key_visible_region_type";


    private String scopeDisplay;
    private Long scopeId;
    private Long visibleRegionId;
    /**
     * Starts as the community type code and nothing in this class changes it, so every result
     * reports the community type.
     */
    private Byte visibleRegionType = VisibleRegionType.COMMUNITY.getCode();
    /**
     * Shared by the adapter, the click listener and the rest callback; its contents are replaced
     * only when a response carries a non-empty list.
     */
    private List<CommunityDTO> mCommunityDTOList = new ArrayList<>();

    /**
     * Targets FragmentLaunch with this class name, and parseArguments reads the scope id back from
     * KEY_SCOPE_ID. The pick comes back through setResult, so the caller needs a result-based
     * start to receive it.
     */
    public static Intent buildIntent(Context context, Long scopeId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostVisibleScopeChoosenForBulletinFragment.class.getName());
        intent.putExtra(KEY_SCOPE_ID, scopeId);
        return intent;
    }

    /**
     * Passes no scope id, so parseArguments falls back to 0 and scopeId becomes 0.
     */
    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, PostVisibleScopeChoosenForBulletinFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visible_scope_choosen_for_bulletin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: scopeId must be set before rows draw their check marks, and the adapter
        // and progress must exist before the request's callbacks touch them.
        parseArguments();
        initViews();
        initListener();
        listCommunitiesByScene();
    }

    private void parseArguments() {
        // Reads the host activity's intent rather than fragment arguments; getLongExtra returns 0
        // when the extra is missing, so scopeId is never null after this.
        Intent intent = getActivity().getIntent();
        scopeId = intent.getLongExtra(KEY_SCOPE_ID, 0);
    }

    private void initViews() {
        setTitle(R.string.forum_choose_visible_range);
        mFrameContainer = (FrameLayout) findViewById(R.id.frame_container);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new MyAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameContainer, mListView, 8);
        // Shows the loading state, which stays until a rest callback switches it.
        mProgress.loading();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mCommunityDTOList != null) {
                // The position indexes straight into mCommunityDTOList, the same list the adapter
                // draws rows from.
                CommunityDTO dto = mCommunityDTOList.get(position);
                if (dto != null) {

                    // 获取到社区的defaultForumId
                    scopeId = dto.getDefaultForumId();

                    scopeDisplay = dto.getName();
                    // The community's own id, kept apart from the forum id that goes out under
                    // KEY_ID.
                    visibleRegionId = dto.getId();
                    setResult();
                }
            }
        }
    };

    /**
     * Packs the pick into extras and closes the host activity: KEY_ID holds the forum id (possibly
     * null), KEY_DISPLAY the name, KEY_VISIBLE_REGION_ID the community id and
     * KEY_VISIBLE_REGION_TYPE the type code.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(KEY_ID, scopeId);
        intent.putExtra(KEY_DISPLAY, scopeDisplay);
        // The conditional unboxes to a primitive long, so this extra is always stored as a long,
        // with 0 meaning no id; readers should use getLongExtra.
        intent.putExtra(KEY_VISIBLE_REGION_ID, visibleRegionId == null ? 0 : visibleRegionId);
        // A boxed Byte matches the Serializable overload of putExtra without unboxing, so the type
        // code is stored as a Serializable.
        intent.putExtra(KEY_VISIBLE_REGION_TYPE, visibleRegionType);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    /**
     * The command carries only the scene token. This runs once when the view is created and again
     * on retry from the empty or network-blocked state.
     */
    private void listCommunitiesByScene() {

        ListCommunitiesBySceneCommand command = new ListCommunitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), command);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this callback serving only the communities-by-scene request.
        CommunityListCommunitiesBySceneRestResponse restResponse = (CommunityListCommunitiesBySceneRestResponse) response;
        if(restResponse.getResponse()!=null){
            List<CommunityDTO> dtos = restResponse.getResponse().getDtos();
            // A null or empty list leaves the previous rows in place and shows the empty state
            // instead.
            if(dtos!=null && dtos.size() > 0){
                mCommunityDTOList.clear();
                mCommunityDTOList.addAll(dtos);
                mAdapter.notifyDataSetChanged();
                mProgress.loadingSuccess();
            }else{
                mProgress.loadingSuccessButEmpty();
            }
            return true;
        }

        // Reached only when the response body is null; the overlay is then left in its loading
        // state.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        mProgress.networkblocked(errorCode);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state){
            // Only QUIT changes the overlay, to the no-network state; every other state is
            // ignored.
            case QUIT:
                mProgress.networkNo();
                break;
            default:
                break;
        }

    }

    @Override
    public void todoAfterEmpty() {
        listCommunitiesByScene();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        listCommunitiesByScene();
    }

    /**
     * Reuses the holder kept in the row's tag, creating and storing one the first time a freshly
     * inflated row is bound.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
    /**
     * An inner class, so setData can read the fragment's current scopeId directly.
     */
    class Holder {
        public Holder(View convertView) {
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);
            // Tints the layout's check drawable with the theme color once per holder; the step is
            // skipped when the image has no drawable.
            Drawable checked = imgChecked.getDrawable();
            if (null != checked) {
                checked = TintUtils.tintDrawable(checked,
                        ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
                imgChecked.setImageDrawable(checked);
            }
        }

        private ImageView imgChecked;
        private TextView tvDisplayName;

        /**
         * A null item blanks the row. Otherwise the check shows only when both ids are non-null
         * and equal; for example, community id 12 with scopeId 12 shows it, and 12 with 0 hides
         * it.
         */
        public void setData(CommunityDTO communityDTO) {

            if(communityDTO == null){
                tvDisplayName.setText("");
                imgChecked.setVisibility(View.INVISIBLE);
            }else{
                tvDisplayName.setText(communityDTO.getName());
                if(communityDTO.getId() != null && scopeId!=null){
                    if(communityDTO.getId().equals(scopeId)){
                        imgChecked.setVisibility(View.VISIBLE);
                    }else{
                        imgChecked.setVisibility(View.INVISIBLE);
                    }
                } else {
                    imgChecked.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    /**
     * Reads the fragment's community list directly, so notifyDataSetChanged after the list is
     * refilled is enough to redraw.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mCommunityDTOList == null ? 0: mCommunityDTOList.size();
        }

        @Override
        public CommunityDTO getItem(int position) {
            return mCommunityDTOList == null ? null : mCommunityDTOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            CommunityDTO dto = getItem(position);
            // Falls back to 0 when the item or its id is null.
            return dto != null && dto.getId() != null ? dto.getId() : 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the list view has no recycled one to hand over.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_post_filter_for_bulletin, parent, false);
            }
            Holder holder = getHolder(convertView);
            CommunityDTO item = getItem(position);
            holder.setData(item);
            return convertView;
        }
    }
}
