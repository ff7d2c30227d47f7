/*
 * A full-screen pager of image URLs, opened through activeActivity with the list and a start
 * index. onCreate removes the title and goes full screen before setting content, then reads
 * extras, builds the pager and an ImageLoader, jumps to the start page and wires listeners. The
 * counter follows the selected page, and tapping any image closes the screen. The save button
 * writes the current image to the picture download folder on the app thread pool. onDestroy
 * detaches drawable callbacks and removes child views under the main layout.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.filemanager.utils.Md5Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageviewer.HackyViewPager;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.utils.FileConstants;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;

public class AssociatesImgViewerActivity extends BaseFragmentActivity {

    /**
     * Extra keys written by activeActivity and read back in parseArgument.
     */
    public static final String ACTION_IMAGES = "images";
    public static final String ACTION_IMAGE_INDEX = "image_index";

    // The images will be showed.
    private ArrayList<String> mImages;

    // Current selected image index.
    private int imageIndex;

    private ColorDrawable mBackground;

    private HackyViewPager mViewer;

    private TextView mTvCountLimit;

    private ImageLoader mImageLoader;
    /**
     * The longer side of the screen in pixels, given to ImageLoader; a 1080x2340 display yields
     * 2340.
     */
    private int mMaxImageSize;

    private TextView mTvSave;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_save) {
                saveOutImage();
            }
        }
    };

    public static void activeActivity(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, AssociatesImgViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ACTION_IMAGES, images);
        bundle.putInt(ACTION_IMAGE_INDEX, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_associates_image_viewer);
        parseArgument();
        initViews();
        initData();
        initListener();
    }

    private void parseArgument() {
        // Taking the max means the bound stays the same whether the device is held in portrait or
        // landscape.
        mMaxImageSize = Math.max(getResources().getDisplayMetrics().heightPixels,
                getResources().getDisplayMetrics().widthPixels);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, the index stays 0 and mImages stays null.
            imageIndex = bundle.getInt(ACTION_IMAGE_INDEX, 0);
            mImages = bundle.getStringArrayList(ACTION_IMAGES);
        }

        mBackground = new ColorDrawable(getResources().getColor(R.color.bg_associate_image_viewer));
    }

    public void initViews() {
        mViewer = (HackyViewPager) findViewById(R.id.pager);
        mTvCountLimit = (TextView) findViewById(R.id.tv_count_limit);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mViewer.setAdapter(new ViewerPagerAdapter());
        mImageLoader = new ImageLoader(this, mMaxImageSize);
        mImageLoader.setCurrentIndex(imageIndex);

        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setBackgroundDrawable(mBackground);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void initData() {
        // Runs after initViews has set the adapter, so the pager can move to the requested page
        // and the counter can match it.
        mViewer.setCurrentItem(imageIndex);
        updateTitle(imageIndex);
    }

    /**
     * Shows a 1-based counter only when there is more than one image; index 2 of 5 shows "3/5". A
     * single image or a null list shows blank text.
     */
    private void updateTitle(int selectedImageIndex) {
        if(mImages!=null && mImages.size()>1) {
            mTvCountLimit.setText(String.format("%1$d/%2$d",selectedImageIndex+1, mImages.size()));
        }else {
            mTvCountLimit.setText("");
        }
    }

    public void initListener() {
        mTvSave.setOnClickListener(mMildClickListener);
        mViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Takes the index from the pager itself, then rebuilds the options menu for the
                // new page.
                updateTitle(mViewer.getCurrentItem());

                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Clears callbacks and child views under the main layout before destruction, then asks for
        // a garbage collection.
        unbindDrawables(findViewById(R.id.image_viewer_main_layout));
        System.gc();
        super.onDestroy();
    }

    /**
     * The file name is the MD5-based name of the URL plus ".jpg", so saving the same URL again
     * finds the existing file and skips the download. An empty URL uses the current time in
     * milliseconds instead, which gives a fresh name on each save.
     */
    private void saveOutImage() {
        // Creates the folder if missing; mkdirs' result is not checked, so a failure only shows up
        // later as the file not existing.
        File folder = new File(FileConstants.PATH_DOWNLOAD_PICTURE);
        if (!folder.exists()) {
            folder.mkdirs();
        }


        final String url = mImages.get(mViewer.getCurrentItem());

        String uri;
        if (TextUtils.isEmpty(url)) {
            uri = String.valueOf(System.currentTimeMillis());
        } else {
            uri = url;
        }
        //用于保存下来的文件名
        String md5FileName = Md5Utils.getMd5FileNameByUri(uri);
        final String fileName = md5FileName + ".jpg";
        final String filePath = folder.getPath() + "/" + fileName;

        showWaitingDialog();

        //开始保存图片
        ThreadPool.Job job = (ThreadPool.Job<Integer>) context -> {
            int result;
            File f = new File(filePath);
            if (!f.exists()) {
                mImageLoader.saveOut(url, f.getAbsolutePath());
            }
            if (f.exists()) {
                result = R.string.toast_save_success;
            } else {
                result = R.string.toast_save_fail;
            }
            return result;
        };
        // The callback closes the waiting dialog opened above. On success it registers the file
        // with the media store and names the saved path in a toast; otherwise it shows the failure
        // string resource that the job returned.
        TaltevoApp.getThreadPool().submit(job, future -> {
            hideProgressDialog();
            int result = (int) future.get();
            //更新mediaStore
            if (R.string.toast_save_success == result) {
                OAAssociateUtils.updateMediaStore(new File(filePath), this);
                //下载完成
                ToastManager.showToastLong(this, getString(R.string.qrcode_save_to, filePath));
            } else {
                ToastManager.showToastShort(this, (int) future.get());
            }

        }, true);
    }

    /**
     * Walks the tree depth first. It detaches each background drawable's callback so the drawable
     * no longer refers to its view, and empties each ViewGroup after its children are handled.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Creates one page per URL. Each page's ZlImageView loads its URL itself rather than through
     * mImageLoader.
     */
    private class ViewerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View pager = LayoutInflater.from(container.getContext()).inflate(R.layout.item_associates_image_viewer, container, false);

            ZlImageView imageView = pager.findViewById(R.id.ziv_picture);
            imageView.setConfig(new ZlImageView.Config(3));

            imageView.setMultiple(1.5f);

            imageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    finish();
                }
            });

            // The image is loaded from the URL at this page's position, so page order follows
            // mImages.
            imageView.setImageUrl(mImages.get(position));

            container.addView(pager);
            return pager;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Correct because instantiateItem returns the page view itself as the key object.
            return arg0 == arg1;
        }
    }

}
