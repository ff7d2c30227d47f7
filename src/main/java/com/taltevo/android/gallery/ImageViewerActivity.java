package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.imageviewer.PhotoViewCompat;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of pictures.
 * Action types: 0 view only; 2 view with delete (the pictures that remain go out in a
 * {@link DeleteImageEvent} when the screen closes); 3 preview of the multi-image chooser (check
 * pictures, keep the original size, confirm: returns RESULT_OK with the checked pictures under
 * {@link ImageChooserActivity#KEY_FILES}).
 */
public class ImageViewerActivity extends BaseFragmentActivity {

    /**
     * Sent as the action_type extra. Any other value shows neither the delete nor the preview
     * controls.
     */
    public static final int ACTION_VIEW = 0;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_PREVIEW = 3;

    /**
     * Extra keys shared by start and onCreate; both must use the same ones.
     */
    private static final String KEY_PARAM_IMAGES = "images";
    private static final String KEY_PARAM_INDEX = "index";
    private static final String KEY_PARAM_ACTION = "action_type";
    private static final String KEY_PARAM_SELECT_LIMIT = "select_limit";
    private static final String KEY_PARAM_SIZE_LIMIT = "size_limit";
    private static final String KEY_PARAM_SHOW_ORIGINAL = "show_original";
    private static final String KEY_PARAM_ORIGINAL = "original";

    /** What the viewer is opened with. */
    public static class Param {
        public ArrayList<Image> images;
        public int index;
        /** Most pictures that may be checked in preview mode; 0 means no limit. */
        public int selectLimit;
        public int sizeLimit;
        public int actionType;
        public boolean isShowOriginalBtn;
        /** Request code when started for a result (preview mode); 0 starts it plainly. */
        public int requestCode;
        public boolean originalEnable;
    }

    private ArrayList<Image> mImages = new ArrayList<>();
    private int mActionType;
    private int mSelectLimit;
    private int mCurrent;
    private boolean mDeleted;

    private ViewPager mPager;
    private TextView mTvIndex;
    private Button mBtnDelete;
    private CheckBox mCheck;
    private CheckBox mOriginal;
    private Button mButtonApply;
    private ImageLoader mImageLoader;

    public static void activeActivity(Context context, ArrayList<Image> images, int index, int actionType) {
        Param param = new Param();
        param.images = images;
        param.index = index;
        param.actionType = actionType;
        activeActivity(context, param);
    }

    public static void activeActivity(Context context, Param param) {
        start(context, ImageViewerActivity.class, param);
    }

    static void start(Context context, Class<? extends ImageViewerActivity> clazz, Param param) {
        Intent intent = new Intent(context, clazz);
        // A null list is sent as an empty one, so onCreate always receives a list.
        intent.putParcelableArrayListExtra(KEY_PARAM_IMAGES, param.images == null ? new ArrayList<Image>() : param.images);
        intent.putExtra(KEY_PARAM_INDEX, param.index);
        intent.putExtra(KEY_PARAM_ACTION, param.actionType);
        intent.putExtra(KEY_PARAM_SELECT_LIMIT, param.selectLimit);
        intent.putExtra(KEY_PARAM_SIZE_LIMIT, param.sizeLimit);
        intent.putExtra(KEY_PARAM_SHOW_ORIGINAL, param.isShowOriginalBtn);
        intent.putExtra(KEY_PARAM_ORIGINAL, param.originalEnable);
        // A result is asked for only with a non-zero request code and an Activity context. A
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (param.requestCode != 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, param.requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        Intent intent = getIntent();
        ArrayList<Image> images = intent.getParcelableArrayListExtra(KEY_PARAM_IMAGES);
        if (images != null) {
            mImages.addAll(images);
        }
        mActionType = intent.getIntExtra(KEY_PARAM_ACTION, ACTION_VIEW);
        mSelectLimit = intent.getIntExtra(KEY_PARAM_SELECT_LIMIT, 0);
        // Clamped to 0..size-1. Index 5 of 3 pictures gives 2, and an empty list gives 0.
        mCurrent = Math.max(0, Math.min(intent.getIntExtra(KEY_PARAM_INDEX, 0), mImages.size() - 1));
        // The loader is given the longer screen side, e.g. 2340 on a 1080x2340 screen.
        mImageLoader = new ImageLoader(this, Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels));

        mPager = findViewById(R.id.pager);
        mTvIndex = findViewById(R.id.tv_index);
        mBtnDelete = findViewById(R.id.btn_delete);
        mCheck = findViewById(R.id.img_checkable);
        mOriginal = findViewById(R.id.original);
        mButtonApply = findViewById(R.id.button_apply);

        mBtnDelete.setVisibility(mActionType == ACTION_DELETE ? View.VISIBLE : View.GONE);
        boolean preview = mActionType == ACTION_PREVIEW;
        mCheck.setVisibility(preview ? View.VISIBLE : View.GONE);
        mButtonApply.setVisibility(preview ? View.VISIBLE : View.GONE);
        mOriginal.setVisibility(preview && intent.getBooleanExtra(KEY_PARAM_SHOW_ORIGINAL, false) ? View.VISIBLE : View.GONE);
        // Set even when the switch is hidden, because confirm and toggleCurrent read it.
        mOriginal.setChecked(intent.getBooleanExtra(KEY_PARAM_ORIGINAL, false));

        mBtnDelete.setOnClickListener(v -> deleteCurrent());
        mCheck.setOnClickListener(v -> toggleCurrent());
        mButtonApply.setOnClickListener(v -> confirm());

        mPager.setAdapter(new ImagePagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                mImageLoader.setCurrentIndex(position);
                updateUi();
            }
        });
        // Without animation. ViewPager reports no selection when the start page is already the
        // current one, so updateUi is called directly.
        mPager.setCurrentItem(mCurrent, false);
        updateUi();
    }

    private void updateUi() {
        // An empty list has no current picture to read.
        if (mImages.isEmpty()) {
            mTvIndex.setText("0/0");
            mCheck.setChecked(false);
            mButtonApply.setEnabled(false);
            return;
        }
        mTvIndex.setText((mCurrent + 1) + "/" + mImages.size());
        mCheck.setChecked(mImages.get(mCurrent).isChecked);
        int checked = checkedCount();
        mButtonApply.setEnabled(checked > 0);
        mButtonApply.setText(getString(R.string.finish_image_multi_chooser, checked));
    }

    private int checkedCount() {
        int count = 0;
        for (Image image : mImages) {
            if (image.isChecked) {
                count++;
            }
        }
        return count;
    }

    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        mImages.remove(mCurrent);
        mDeleted = true;
        if (mImages.isEmpty()) {
            // Closing with an empty list still posts a DeleteImageEvent from finish, with no
            // pictures.
            finish();
            return;
        }
        // Deleting the last page moves back one: removing page 3 of 3 shows the new page 2. A new
        // adapter makes the pager drop the removed page's view.
        mCurrent = Math.min(mCurrent, mImages.size() - 1);
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.setCurrentItem(mCurrent, false);
        updateUi();
    }

    private void toggleCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        Image image = mImages.get(mCurrent);
        // At the limit an unchecked picture can't be checked. The box is reset because the click
        // has already toggled it. Unchecking is always allowed.
        if (!image.isChecked && mSelectLimit > 0 && checkedCount() >= mSelectLimit) {
            mCheck.setChecked(false);
            ToastManager.show(this, getString(R.string.toast_image_multi_chooser, mSelectLimit));
            return;
        }
        image.isChecked = !image.isChecked;
        // with the whole grid shown (a select limit is given) the page is the grid position
        if (mSelectLimit > 0) {
            EventBus.getDefault().post(new CheckImageEvent(mCurrent, mOriginal.isChecked()));
        }
        updateUi();
    }

    private void confirm() {
        ArrayList<Image> checked = new ArrayList<>();
        for (Image image : mImages) {
            // Checked pictures without a urlPath are left out. Each picture returned is marked for
            // compression unless "original" is on.
            if (image.isChecked && !Utils.isNullString(image.urlPath)) {
                image.needCompress = !mOriginal.isChecked();
                checked.add(image);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImageChooserActivity.KEY_FILES, checked);
        // The apply button is enabled only with at least one checked picture, so the result
        // normally carries at least one, unless all of them lack a urlPath.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        // Posted only in delete mode after at least one delete. Resetting the flag keeps a second
        // finish call from posting again.
        if (mActionType == ACTION_DELETE && mDeleted) {
            EventBus.getDefault().post(new DeleteImageEvent(new ArrayList<>(mImages)));
            mDeleted = false;
        }
        super.finish();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoViewCompat photoView = new PhotoViewCompat(container.getContext());
            Image image = mImages.get(position);
            // The edited copy is shown in place of the original when there is one.
            String url = !Utils.isNullString(image.editedFilePath) ? image.editedFilePath : image.urlPath;
            mImageLoader.displayImage(url, photoView, position);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate every page when the data changes, rather than
            // keeping stale views.
            return POSITION_NONE;
        }
    }
}
