/*
 * Lists the device's local image albums, opens the grid screen for the album the user taps, and
 * then sends the grid's selection back to its own caller. Arguments come in one of two forms: a
 * JSON "arg" string when launch-mode is json, or plain int extras otherwise. A background job
 * turns the album list into one map per album for the list adapter. When the grid returns, plain
 * mode passes its Intent through unchanged. JSON mode describes each picked image in JSON, can
 * also write thumbnails, and attaches the result as resultJson. The shared edited-image map is
 * read here and cleared when this screen is destroyed.
 */
package com.taltevo.android.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.multiimagechooser.AlbumMediaListAdapter;
import com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal;
import com.taltevo.android.sdk.widget.multiimagechooser.Util;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 多图片选择器，展示本地相册列表
 */

public class ImageChooserActivity extends BaseFragmentActivity {

    private static final String TAG = ImageChooserActivity.class.getSimpleName();

    /**
     * Intent extra key for how many images may be picked; it is read only in plain (non-JSON)
     * launch mode.
     */
    public static final String IMG_REQUEST_NUM = "img_request_num";

    /**
     * Intent extra key for the per-image byte limit; JSON mode never reads it, so there the limit
     * stays Integer.MAX_VALUE.
     */
    public static final String IMG_SIZE_LIMIT = "img_size_limit";

    /**
     * Extras key under which the grid screen returns its list of Image objects; onActivityResult
     * reads it again in JSON mode.
     */
    public final static String KEY_FILES = "files";

    //是否显示头部原图选项
    public final static String KEY_SHOW_ORIGINAL_BTN = "key_show_original_btn";

    /**
     * Pick count used when a plain-mode caller supplies no IMG_REQUEST_NUM.
     */
    public static final int IMG_MAX_NUM = 9;

    /**
     * Same value as the request code ImageChooserGridActivity uses to start itself for a result,
     * so the grid's reply is matched in onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 10003;

    /**
     * Set only when launch-mode is json; it decides whether the grid's result is passed through or
     * rewritten as JSON.
     */
    private boolean isJsonMode;
    private int imgNum;
    /**
     * Read from the JSON argument; when true, every described image also gets a thumbnail file and
     * its size.
     */
    private boolean withThumbnail;

    /**
     * Forwarded to the grid, which refuses files longer than this many bytes; with the default,
     * practically no file is refused.
     */
    private int mImgSizeLimit = Integer.MAX_VALUE;

    private RecyclerView mRecyclerView;
    /**
     * Filled by the background job; it has one entry per adapter row, in the same order, so a row
     * position indexes straight into it.
     */
    private List<FileTraversal> mList;
    private AlbumMediaListAdapter mAdapter;
    private FrameLayout mFlcontainer;

    /**
     * Loading and empty-state overlay over the list; the album job's callback switches it to
     * success or to the empty page.
     */
    private UiProgress mProgress;

    //是否显示头部原图选项
    private boolean isShowOriginalBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parseArgument runs before the view setup. initView must come before initListener and
        // initData, because both use mRecyclerView and mProgress.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_multi_chooser);
        parseArgument();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The map is static and shared with the grid screen, so edits recorded during this chooser
        // session are dropped here.
        ImageGalleryUtils.mEditImageMaps.clear();
        super.onDestroy();
    }

    private void parseArgument() {
        // When the extra is absent, the original-size option is shown.
        isShowOriginalBtn = getIntent().getBooleanExtra(KEY_SHOW_ORIGINAL_BTN,true);
        // Calling equalsIgnoreCase on the literal also covers a missing launch-mode extra, which
        // falls through to plain mode.
        if("json".equalsIgnoreCase(getIntent().getStringExtra("launch-mode"))) {
            isJsonMode = true;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(getIntent().getStringExtra("arg"));
                imgNum = jsonObject.getInt("maxCount",1);
                // A negative maxCount is replaced by 1; zero is kept as it is.
                if (imgNum < 0) {
                    imgNum = 1;
                }
                withThumbnail = jsonObject.getBoolean("withThumbnail",false);
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON in arg shows a short toast and closes the screen.
                ToastManager.showToastShort(this, "输入参数错误");
                finish();
            }

        } else {
            final int defaultImgNum = IMG_MAX_NUM;
            // This local shadows the field and is copied into this.imgNum below.
            final int imgNum = getIntent().getIntExtra(IMG_REQUEST_NUM, defaultImgNum);
            final int sizeLimit = getIntent().getIntExtra(IMG_SIZE_LIMIT, Integer.MAX_VALUE);
            this.imgNum = imgNum;
            this.mImgSizeLimit = sizeLimit;
        }

    }

    private void initView() {
        mFlcontainer = findViewById(R.id.fl_container);
        mRecyclerView = findViewById(R.id.image_multi_chooser_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.layer_list_divider_with_margin_xl),false));
        mRecyclerView.setHasFixedSize(true);

        // The overlay starts in the loading state over the container until the album job reports
        // back.
        mProgress = new UiProgress(this, null);
        mProgress.attach(mFlcontainer, mRecyclerView);
        mProgress.loading();
    }

    private void initListener(){
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Opens the grid for the tapped album with the current count and size limits; the
                // grid answers under REQUEST_CODE_ALBUM.
                ImageChooserGridActivity.activeActivity(ImageChooserActivity.this, imgNum, mImgSizeLimit,isShowOriginalBtn,mList.get(vh.getAdapterPosition()));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * 线程池进行数据的处理，得到过后展示得到的list
     */
    private void initData(){
        // mList is assigned inside the job, so the row click handler depends on the job having
        // finished, which the adapter being set already implies.
        TaltevoApp.getThreadPool().submit((ThreadPool.Job<List<Map<String, String>>>) jc -> {
            Util util = new Util(TaltevoApp.getContext());
//          得到本地相册列表
            mList = util.localImgFileList();
            List<Map<String, String>> tempList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(mList)) {
                for (FileTraversal ft : mList) {
                    // Each album becomes three strings: its file count, its first path as the
                    // cover, and its name. For example, an album of 12 files gives file_count
                    // "12".
                    Map<String, String> map = new HashMap<>(3);
                    map.put("file_count", String.valueOf(ft.filecontent.size()));
                    map.put("img_path", ft.filecontent.get(0));
                    map.put("file_name", ft.filename);
                    tempList.add(map);
                }
            }
//            子线程执行耗时操作，将数据返回
            return tempList;
        }, (Future<List<Map<String, String>>> future) -> {
//            主线程更新UI
            List<Map<String, String>> mapList = future.get();
            // A null or empty result shows the blank page instead of attaching an adapter.
            if(CollectionUtils.isNotEmpty(mapList)){
                mAdapter = new AlbumMediaListAdapter(ImageChooserActivity.this, mapList);
                mRecyclerView.setAdapter(mAdapter);
                mProgress.loadingSuccess();
            } else{
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无可选择的图片", null);
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled grid leaves this screen open so the user can choose another album.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                if(!isJsonMode){
                    // Plain mode forwards the grid's Intent, with its KEY_FILES list, unchanged.
                    setResult(RESULT_OK, data);
                    finish();
                }else{
                    // The dialog covers the background JSON build and is hidden in the listener
                    // below.
                    showProgressDialog(7);
                    TaltevoApp.getThreadPool().submit(new ThreadPool.Job<String>() {
                        @Override
                        public String run(ThreadPool.JobContext jc) {
                            ArrayList<Image> list = data.getParcelableArrayListExtra(KEY_FILES);
                            JSONArray jsonArray = new JSONArray();
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                Image obj = list.get(i);
                                // Null entries in the returned list are skipped rather than
                                // producing an item.
                                if(obj==null){
                                    continue;
                                }
//                                优先使用编辑后的图片
                                String url;
                                // If the edit map holds a non-empty path for this image, the
                                // edited file is described instead of the original.
                                if(Utils.isNullString(ImageGalleryUtils.mEditImageMaps.get(obj.urlPath))) {
                                    url = obj.urlPath;
                                }else{
                                    url = ImageGalleryUtils.mEditImageMaps.get(obj.urlPath);
                                }

//                                新增文件信息
                                JSONObject item = new JSONObject();
                                item.put("url", "file://" + url);

//                                获取图片长宽
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Only the header is decoded, so outWidth and outHeight are filled
                                // without allocating pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(url ,options);

                                item.put("width", options.outWidth);
                                item.put("height", options.outHeight);
                                // Byte length of the file; File.length gives 0 for a path that
                                // does not exist.
                                item.put("size", new File(url).length());

                                //生成缩略图以及缩略图的地址和缩略图的长宽
                                if(withThumbnail) {
                                    Bitmap bitmap = ImageUtils.decodeThumbnail(url, 200);
                                    item.put("thumbnailWidth", bitmap.getWidth());
                                    item.put("thumbnailHeight", bitmap.getHeight());

                                    try {
                                        // Naming by the path's hashCode means the same source path
                                        // always maps to one temp file. thumbnailUrl is put before
                                        // the write, so it stays in the item even if writing
                                        // throws.
                                        String fileName = "thumbnail" + url.hashCode() + ".jpg";
                                        File thumbnailFile = FileManager.getTempFile(ImageChooserActivity.this, fileName);
                                        item.put("thumbnailUrl", "file://" + thumbnailFile.getAbsolutePath());
                                        FileOutputStream fos = new FileOutputStream(thumbnailFile);
                                        // PNG is lossless, so the quality argument 90 has no
                                        // effect on the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                        fos.flush();
                                        fos.close();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                jsonArray.put(item);
                            }

                            // Final shape: {"images":[{url,width,height,size, and thumbnail fields
                            // when requested}]}.
                            JSONObject json = new JSONObject();
                            json.put("images", jsonArray);
                            return json.toString();
                        }
                    }, new FutureListener<String>() {
                        @Override
                        public void onFutureDone(Future<String> future) {
                            hideProgressDialog();
                            String resultJson = future.get();
                            // The JSON goes onto the grid's own Intent, so the caller receives
                            // both the KEY_FILES list and resultJson.
                            data.putExtra("resultJson", resultJson);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }, true);

                }
                break;
        }
        // Reached for every OK result; non-OK results return earlier without calling super.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
