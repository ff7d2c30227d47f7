/*
 * Shows one album's images in a grid, lets the user tick images within a count limit and a byte
 * limit, and returns the ticked ones to the caller. The album arrives in the launch Bundle, or
 * through a static slot when it has more than 100 files. initData turns the album's paths into
 * GridItem cells for the adapter. Ticking keeps mSelectedItems and each cell's 1-based order index
 * in step, and the bottom bar follows the count. Preview and thumbnail taps open the image viewer,
 * whose OK result is returned as is. Ticks made in the viewer come back as CheckImageEvent on the
 * main thread through EventBus.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.gallery.widget.MediaGridInset;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.multiimagechooser.AlbumMediaAdapter;
import com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal;
import com.taltevo.android.sdk.widget.multiimagechooser.GridItem;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageChooserGridActivity extends BaseFragmentActivity {

    /**
     * Bundle key for an album small enough to be parcelled.
     */
    private final static String KEY_DATA = "data";

    private static final String IMG_REQUEST_NUM = "img_request_num";

    private static final String IMG_SIZE_LIMIT = "img_size_limit";

    /**
     * The launching screen receives this screen's result under this code.
     */
    private static final int REQUEST_CODE_ALBUM = 10003;

    /**
     * Request code for the viewer; an OK result from it ends this screen with the viewer's data.
     */
    private static final int REQUEST_CODE_PREVIEW = 100;

    private static final int IMG_MAX_NUM = 9;

    // 头部原图选项
    private static final String KEY_SHOW_ORIGINAL_BTN = "key_show_original_btn";


    private int imgNum;

    private boolean isShowOriginalBtn;

    /**
     * 10 × 1024 × 1024 = 10485760 bytes. It is used only when the Intent lacks IMG_SIZE_LIMIT,
     * which activeActivity always sets.
     */
    private final int DefaultImageSizeLimit = 10 * 1024 * 1024;

    private Bundle mBundle;
    /**
     * One cell per album path, in album order; adapter positions and event positions index into
     * this list.
     */
    private ArrayList<GridItem> mGridItems = new ArrayList<>();
    /**
     * Ticked cells in the order they were ticked. Its size is the selected count, and each cell's
     * index equals its position in this list plus one.
     */
    private ArrayList<GridItem> mSelectedItems = new ArrayList<>();

    private int mImgSizeLimit = DefaultImageSizeLimit;

    private FileTraversal mFileTraversal;

    private AlbumMediaAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private TextView mTvOrigin;
    private TextView mButtonPreview;
    private TextView mButtonApply;
    private CheckBox mOriginal;
    private LinearLayout mOriginalLayout;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Pixel width of one cell, computed in initView and passed to the adapter.
     */
    private int mItemWidth;

    /**
     * A hand-off slot for albums too large to put in a Bundle. Only one pending album fits, and it
     * is cleared when the screen finishes, so a recreated screen reads it again.
     */
    private static FileTraversal mStaticFileTraversal;

    /**
     * @param imgRequestNum    图册可选的图片个数
     * @param imgSizeLimit     图册可选图片的大小限制(byte)
     * @param isShowOriginalBtn 是否显示原图按钮
     * @param fileTraversal    相册目录及其图片列表
     */
    public static void activeActivity(Activity activity,
                                      int imgRequestNum,
                                      int imgSizeLimit,
                                      boolean isShowOriginalBtn,
                                      FileTraversal fileTraversal) {
        Intent intent = new Intent(activity, ImageChooserGridActivity.class);
        intent.putExtra(IMG_REQUEST_NUM, imgRequestNum);
        intent.putExtra(IMG_SIZE_LIMIT, imgSizeLimit);
        intent.putExtra(KEY_SHOW_ORIGINAL_BTN, isShowOriginalBtn);
        Bundle bundle = new Bundle();
        setFileTraversal(fileTraversal, bundle);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * Albums with more than 100 paths go to the static slot and leave KEY_DATA unset; smaller
     * albums are parcelled. A null album sets neither, so getFileTraversal falls back to whatever
     * the slot holds.
     */
    private static void setFileTraversal(FileTraversal fileTraversal, Bundle bundle) {

        if (fileTraversal != null) {

            List<String> files = fileTraversal.filecontent;
            int BIG_DATA_DEF_COUNT = 100;

            // 文件夹可能会非常大，文件较多时通过静态变量传递，避免Bundle数据过大
            if (files != null && files.size() > BIG_DATA_DEF_COUNT) {
                mStaticFileTraversal = fileTraversal;
            } else {
                bundle.putParcelable(KEY_DATA, fileTraversal);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_multi_chooser_grid);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isShowOriginalBtn = getIntent().getBooleanExtra(KEY_SHOW_ORIGINAL_BTN, true);
        // The limit is compared with File.length() in bytes when a cell is ticked.
        mImgSizeLimit = getIntent().getIntExtra(IMG_SIZE_LIMIT, DefaultImageSizeLimit);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
//        在编辑界面可能会修改图片，所以刷新下列表
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        mRecyclerView.setVisibility(View.GONE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isFinishing()) {
            mStaticFileTraversal = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Uses as many 120dp columns as fit, but never fewer than 4. Example: a 1080px screen with
        // 8px spacing at 3x density leaves 1064px; 120dp is 360px, which gives 2 columns, raised
        // to 4; cell width = (1064 − 8×3) / 4 = 260px.
        int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        int screenWidth = DensityUtils.displayWidth(this);
        int availableWidth = screenWidth - spacing * 2;
        int columnCount = availableWidth / DensityUtils.dp2px(this, 120);
        if (columnCount < 4) {
            columnCount = 4;
        }
        mItemWidth = (availableWidth - spacing * (columnCount - 1)) / columnCount;
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mGridLayoutManager = new GridLayoutManager(this, columnCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // The same column count and spacing are given to the inset decoration, so the gaps match
        // the width computed for each cell.
        mRecyclerView.addItemDecoration(new MediaGridInset(columnCount, spacing, false));
        mButtonPreview = findViewById(R.id.button_preview);
        mButtonApply = findViewById(R.id.button_apply);
        mOriginalLayout = findViewById(R.id.originalLayout);
        // Hides the whole original-size row when the caller asked not to show it.
        mOriginalLayout.setVisibility(isShowOriginalBtn ? View.VISIBLE : View.GONE);
        mOriginal = findViewById(R.id.original);
//        给原图选项按钮着色
        Drawable buttonDrawable = ContextCompat.getDrawable(this, R.drawable.image_edit_preview_original_selector);
        if (buttonDrawable != null) {
            buttonDrawable = TintUtils.tintDrawableStateList(buttonDrawable,
                    ContextCompat.getColorStateList(this, R.color.image_edit_preview_original_statelist));
            mOriginal.setButtonDrawable(buttonDrawable);
        }
        mTvOrigin = findViewById(R.id.tv_original);
        // Tapping anywhere on the row toggles the checkbox through the shared click listener.
        mOriginalLayout.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        int imgNum = IMG_MAX_NUM;
        this.imgNum = getIntent().getIntExtra(IMG_REQUEST_NUM, imgNum);
        // Keeps all launch extras so getFileTraversal can look for KEY_DATA.
        mBundle = getIntent().getExtras();

        mFileTraversal = getFileTraversal();

        // Every cell starts unticked; no earlier selection is carried over.
        mGridItems = initContainer(mFileTraversal.filecontent);
        mAdapter = new AlbumMediaAdapter(this, mGridItems, mItemOptionsListener);
        mAdapter.setItemWidth(mItemWidth);
        mRecyclerView.setAdapter(mAdapter);
        // With a count of 0, this disables preview, apply and the original option until something
        // is ticked.
        updateBottomToolbar(getSelectedCount());

        if (null != mFileTraversal && !Utils.isNullString(mFileTraversal.filename)) {
            setTitle(mFileTraversal.filename);
        }
    }

    private FileTraversal getFileTraversal() {
        // A parcelled album takes priority; the static slot is read only when KEY_DATA is absent.
        // If the slot is also empty, the result is a fresh FileTraversal with no name.
        FileTraversal fileTraversal = mBundle.getParcelable(KEY_DATA);

        if (fileTraversal == null) {
            fileTraversal = new FileTraversal();

//            从全局静态变量里获取
            if (mStaticFileTraversal != null) {
                List<String> filecontent = mStaticFileTraversal.filecontent;
                fileTraversal.filename = mStaticFileTraversal.filename;
                if (CollectionUtils.isNotEmpty(filecontent)) {
                    // The list is copied; the static holder is released when the screen finishes.
                    fileTraversal.filecontent = new ArrayList<>(filecontent);
                }
            }
        }

        return fileTraversal;
    }

    private ArrayList<GridItem> initContainer(List<String> photos) {
        ArrayList<GridItem> items = new ArrayList<>();

        for (String photo : photos) {
            GridItem gridItem = new GridItem();
            gridItem.isChecked = false;
            gridItem.path = photo;
            // Integer.MIN_VALUE marks a cell as unticked. Because it is below every real order,
            // the decrement loop that runs on an untick never touches such a cell.
            gridItem.index = Integer.MIN_VALUE;
            items.add(gridItem);
        }

        return items;
    }

    private int getSelectedCount() {
        return mSelectedItems == null ? 0 : mSelectedItems.size();
    }

    private ArrayList<Image> getAllSelectedItems() {
        ArrayList<Image> allImages = new ArrayList<>();
        for (GridItem gridItem : mSelectedItems) {
            Image image = new Image();

            // The edited copy is used only if the map has a path for it and that file still
            // exists; otherwise the original path is used.
            String posOfEditMap = ImageGalleryUtils.mEditImageMaps.get(gridItem.path);
            if (!Utils.isNullString(posOfEditMap) && new File(posOfEditMap).exists()) {
                image.urlPath = posOfEditMap;
            } else {
                image.urlPath = gridItem.path;
            }

            image.isChecked = gridItem.isChecked;
            image.index = gridItem.index;
            // Reflects the original-size checkbox at the moment of the call; ticked means no
            // compression.
            image.needCompress = !mOriginal.isChecked();

            allImages.add(image);
        }
        return allImages;
    }

    /**
     * Applies the same edited-path rule to every cell, so the viewer can page through the whole
     * album.
     */
    private ArrayList<Image> getAllItems() {
        ArrayList<Image> allImages = new ArrayList<>();
        for (GridItem gridItem : mGridItems) {
            Image image = new Image();
            String posOfEditMap = ImageGalleryUtils.mEditImageMaps.get(gridItem.path);
            if (!Utils.isNullString(posOfEditMap) && new File(posOfEditMap).exists()) {
                image.urlPath = posOfEditMap;
            } else {
                image.urlPath = gridItem.path;
            }
            image.isChecked = gridItem.isChecked;
            image.index = gridItem.index;
            image.needCompress = !mOriginal.isChecked();

            allImages.add(image);
        }
        return allImages;
    }

    private void updateBottomToolbar(int selectedCount) {
        // With nothing ticked, the original option is also unchecked, so the next selection starts
        // out compressed.
        if (selectedCount == 0) {
            mButtonPreview.setEnabled(false);
            mOriginalLayout.setEnabled(false);
            mOriginal.setAlpha(0.5f);
            mOriginal.setChecked(false);
            mOriginal.setEnabled(false);
            mTvOrigin.setEnabled(false);
            mButtonApply.setEnabled(false);
            mButtonApply.setText(R.string.confirm_image_multi_chooser);
        } else {
            mButtonPreview.setEnabled(true);
            mOriginalLayout.setEnabled(true);
            mOriginal.setAlpha(1f);
            mOriginal.setEnabled(true);
            mTvOrigin.setEnabled(true);
            mButtonApply.setEnabled(true);
            // The apply button shows the current count through a format string.
            mButtonApply.setText(getString(R.string.finish_image_multi_chooser, selectedCount));
        }
    }

    private AlbumMediaAdapter.OnMediaGridClickListener mItemOptionsListener = new AlbumMediaAdapter.OnMediaGridClickListener() {

        @Override
        public void onThumbnailClicked(int position, String path) {
            // Opens the viewer over all cells at the tapped position, with the same limits and the
            // current original-size state.
            ImageViewerActivity.Param param = new ImageViewerActivity.Param();
            param.images = getAllItems();
            param.index = position;
            param.selectLimit = imgNum;
            param.sizeLimit = mImgSizeLimit;
            param.actionType = 3;
            param.isShowOriginalBtn = isShowOriginalBtn;
            param.requestCode = REQUEST_CODE_PREVIEW;
            param.originalEnable = mOriginal.isChecked();
            ImageViewerActivity.activeActivity(ImageChooserGridActivity.this, param);
        }

        @Override
        public void onCheckViewClicked(int position) {
            int selectedCount = getSelectedCount();
            GridItem gridItem = mGridItems.get(position);

            if (!gridItem.isChecked) {//选中
                // The byte limit is checked before the count limit, so an oversized file gets the
                // size toast even when the count is already full.
                if (new File(gridItem.path).length() > mImgSizeLimit) {
                    ToastManager.showToastShort(ImageChooserGridActivity.this, R.string.toast_image_size_exceed_the_limit);
                    return;
                }

                if (selectedCount >= imgNum) {
                    ToastManager.showToastShort(ImageChooserGridActivity.this, getString(R.string.toast_image_multi_chooser, imgNum));
                    return;
                }
                gridItem.isChecked = true;
                // The new cell's order is the old count plus one; for example, with 2 cells ticked
                // it becomes 3.
                selectedCount++;
                gridItem.index = selectedCount;
                mSelectedItems.add(gridItem);
            } else {
                gridItem.isChecked = false;
                selectedCount--;
                // Closes the gap in the numbering. For example, with orders 1, 2 and 3, unticking
                // order 2 turns the cell holding 3 into 2.
                for (GridItem item : mGridItems) {
                    if (item.index > gridItem.index) {
                        item.index--;
                    }
                }
                gridItem.index = Integer.MIN_VALUE;
                mSelectedItems.remove(gridItem);
            }
            // A full refresh is needed because other cells' order numbers may have changed, not
            // just the tapped one.
            mAdapter.notifyDataSetChanged();
            updateBottomToolbar(selectedCount);
        }
    };

    private void initListener() {
        mButtonPreview.setOnClickListener(mMildClickListener);
        mButtonApply.setOnClickListener(mMildClickListener);
        mButtonPreview.setEnabled(false);
        mButtonApply.setEnabled(false);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.button_apply) {
                confirm();
            } else if (v.getId() == R.id.originalLayout) {
                // Flips the checkbox, because the tap lands on the surrounding row.
                boolean change = mOriginal.isChecked();
                mOriginal.setChecked(!change);
            } else if (v.getId() == R.id.button_preview) {
                ImageViewerActivity.Param param = new ImageViewerActivity.Param();
                // Preview shows only the ticked images, starting from the first one ticked.
                param.images = getAllSelectedItems();
                param.index = 0;
                param.actionType = 3;
                param.isShowOriginalBtn = isShowOriginalBtn;
                param.sizeLimit = mImgSizeLimit;
                param.originalEnable = mOriginal.isChecked();
                param.requestCode = REQUEST_CODE_PREVIEW;
                ImageViewerActivity.activeActivity(ImageChooserGridActivity.this, param);
            }
        }
    };

    private void confirm() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads this list under KEY_FILES and then passes it on or converts it to JSON.
        bundle.putParcelableArrayList(ImageChooserActivity.KEY_FILES, getAllSelectedItems());
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from the viewer ends this screen with the viewer's own Intent as the result.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PREVIEW) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckImageEvent(CheckImageEvent event) {
        // Runs through the same path as a tap, so both limits and the order numbering apply. The
        // original-size flag is applied even when the position is out of range.
        if (event.position >= 0 && event.position < mGridItems.size()) {
            mItemOptionsListener.onCheckViewClicked(event.position);
        }
        mOriginal.setChecked(event.originalEnable);
    }
}
