/*
 * Shows a titled grid of images whose URLs are the values of the KeyValue entries in mUrlList. The
 * adapter reads that list directly, so any add or clear changes what the next refresh shows.
 * getView builds the layout, the 3-column grid and the adapter once, and bindData and
 * bindNoTitleData then choose between a "none" placeholder and the grid by list size. Tapping a
 * cell opens a full-screen preview of every URL in the list, even though the grid shows at most
 * nine.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.widget.GridSpacingItemDecoration;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class PictureView extends BaseItemView {
    private static final String TAG = "PictureView";

    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private TextView mTvKey, mTvContent;
    private PictureViewAdapter mAdapter;
    /**
     * The list is shared by the adapter and the preview click handler rather than copied for
     * either.
     */
    private ArrayList<KeyValue> mUrlList = new ArrayList<>();

    /**
     * Converted from 5 dp to pixels once, when the instance is created.
     */
    private int mItemSpace = StaticUtils.dpToPixel(5);// item之间的spacing
    private int mHorizontalCount = 3;// 每一行要显示图片的数量
    /**
     * The value goes straight to View.setLayoutDirection on API 17 and above and is ignored below
     * that.
     */
    private int mLayoutDirection = 1;// RecyclerView 的布局方向, 默认 1

    public PictureView(Context context){
        super(context);
    }

    /**
     * Entries are copied into mUrlList; a null list leaves it empty.
     */
    public PictureView(Context context, ArrayList<KeyValue> imageList){
        this(context);
        if(imageList != null) mUrlList.addAll(imageList);
    }

    /**
     *
     * @param context
     * @param imageList
     * @param direction RecyclerView 的布局方向
     */
    public PictureView(Context context, ArrayList<KeyValue> imageList, int direction){
        // The direction is stored before getView runs, which is the only place it is read.
        this(context);
        if(imageList != null) mUrlList.addAll(imageList);
        this.mLayoutDirection = direction;
    }

    @Override
    public View getView() {
        if(mView == null){
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_picture, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvContent = (TextView) mView.findViewById(R.id.content);

            mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
            // setLayoutDirection only exists from API level 17.
            if (Build.VERSION.SDK_INT >= 17) {
                mRecyclerView.setLayoutDirection(mLayoutDirection);
            }
            // Nested scrolling is turned off so the grid moves with its scrolling parent rather
            // than scrolling on its own.
            mRecyclerView.setNestedScrollingEnabled(false);// cancel nesting scrolling
            mGridLayoutManager = new GridLayoutManager(mContext, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            // The spacing decoration is given the same column count as the layout manager, so the
            // gaps line up with the columns.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mHorizontalCount, mItemSpace, false));

            mAdapter = new PictureViewAdapter();
            mRecyclerView.setAdapter(mAdapter);

        }
        return mView;
    }

    /**
     *  添加图片, value是url
     * @param item key会被设置为标题, 为空时使用默认标题; value不为空时会被添加到列表里; item为空时隐藏标题
     */
    @Override
    public void bindData(KeyValue item) {
        // mTvKey is dereferenced in both branches, so getView must have run first. A non-empty
        // value is appended on every call, so binding the same item twice shows it twice. A null
        // item hides the title but still refreshes the grid from the existing list.
        if(item != null){
            String key = item.getKey();
            if(!Utils.isNullString(key)){
                mTvKey.setText(key);
            }else{
                mTvKey.setText("图片添加");//默认
            }

            //url
            if(!TextUtils.isEmpty(item.getValue())){
                mUrlList.add(item);
            }
        }else{
            mTvKey.setVisibility(View.GONE);
        }
        // An empty list swaps the grid for the "none" placeholder; otherwise the grid is shown and
        // redrawn from the list.
        if(mUrlList.size() <= 0){
            if(mTvContent != null){
                mTvContent.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvContent.setText(R.string.none);
            }
        }else{
            if(mAdapter != null){
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }else{
                getView();//如果initview未初始化。。。
            }
        }
    }

    // 不显示title的时候, 只绑定data
    public void bindNoTitleData() {
        // Binds nothing new and only hides the title, so the images must already be in the list
        // from a constructor, addUrlList or addUrl.
        mTvKey.setVisibility(View.GONE);
        if(mUrlList.size() <= 0){
            if(mTvContent != null){
                mTvContent.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvContent.setText(R.string.none);
            }
        }else{
            if(mAdapter != null){
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }else{
                getView();//如果initview未初始化。。。
            }
        }
    }

    /**
     * 添加多张图片
     * @param urlList
     * @param clearOldData
     */
    public boolean addUrlList(ArrayList<KeyValue> urlList, boolean clearOldData){
        // Clearing happens before the null check, so addUrlList(null, true) still empties the list
        // and returns false. An empty urlList makes addAll return false, so nothing is refreshed.
        if(clearOldData)
            mUrlList.clear();
        if(urlList == null) return false;
        boolean result = mUrlList.addAll(urlList);
        if(result){
            // Without an adapter, getView builds the whole layout when the RecyclerView is also
            // missing; otherwise only a new adapter is attached.
            if(mAdapter == null){
                if(mRecyclerView == null) {
                    getView();//如果initview未初始化。。。
                }else{
                    mAdapter = new PictureViewAdapter();
                    mRecyclerView.setAdapter(mAdapter);
                }
            }else{
                mAdapter.notifyDataSetChanged();
            }
        }
        return result;
    }

    /**
     * 添加指定一张图片
     * @param keyValue
     */
    public boolean addUrl(KeyValue keyValue){
        // The adapter is not notified here or in clearData, so the grid only updates on a later
        // bindData, bindNoTitleData or addUrlList call.
        if(keyValue == null) return false;
        return mUrlList.add(keyValue);
    }

    public void clearData(){
        mUrlList.clear();
    }

    public class PictureViewAdapter extends RecyclerView.Adapter {

        /**
         * 最多显示9张
         *
         * @return
         */
        @Override
        public int getItemCount() {
            // The grid is capped at nine cells; with 12 URLs only the first 9 appear.
            int count = mUrlList.size();
            if(count > 9){
                return  9;
            }else
                return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout's root must be a NetworkImageView, because it is cast to one here
            // and in the holder.
            NetworkImageView itemView = (NetworkImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_item_picture, parent, false);
            return new PictureViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PictureViewHolder)holder).bindData(mUrlList.get(position));

            // click listener
            ((PictureViewHolder)holder).mNetworkImageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // 大图预览
                    int size = mUrlList.size();
                    // The preview list is built from every entry, not only the nine shown. Because
                    // the grid shows the list in order, the cell position is also the preview
                    // index: tapping the third cell of 12 opens image index 2.
                    ArrayList<Image> imgUrlList = new ArrayList<Image>(size);
                    for (int i = 0; i < size; i++) {
                        imgUrlList.add(new Image(mUrlList.get(i).getValue()));
                    }
                    AlbumPreviewActivity.activeActivity(mContext, imgUrlList, position);
                }
            });
        }
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder{
        private NetworkImageView mNetworkImageView;
        public PictureViewHolder(View itemView) {
            super(itemView);
            mNetworkImageView = (NetworkImageView)itemView;
        }

        public void bindData(KeyValue keyValue) {
            if(keyValue == null) return;
            String url = keyValue.getValue();
            // An empty or null URL loads nothing into the cell.
            if(!TextUtils.isEmpty(url)){
                RequestManager.applyPortrait(mNetworkImageView, url);
            }
        }
    }
}
