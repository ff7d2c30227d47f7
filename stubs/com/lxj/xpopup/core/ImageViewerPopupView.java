// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.taltevo.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen viewer that pages through images (loaded by the XPopupImageLoader), starting at the
 * tapped one. A tap closes it; paging tells the OnSrcViewUpdateListener; the save button copies
 * the current image into the app's Pictures folder.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> urls = new ArrayList<>();
    private int position;
    private ImageView srcView;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private boolean showSaveButton = true;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Used by XPopup.Builder. */
    public ImageViewerPopupView setImageUrls(List<Object> urls, int position) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.position = Math.max(0, Math.min(position, Math.max(0, this.urls.size() - 1)));
        return this;
    }

    /** Used by XPopup.Builder. */
    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Used by XPopup.Builder. */
    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** The thumbnail the viewer belongs to (for the current page). */
    public ImageViewerPopupView updateSrcView(ImageView srcView) {
        this.srcView = srcView;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.showSaveButton = show;
        return this;
    }

    @Override
    protected void initPopupContent() {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                if (imageLoader != null) {
                    imageLoader.loadImage(index, urls.get(index), image);
                }
                container.addView(image, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (showSaveButton) {
            Button save = new Button(getContext());
            save.setText(R.string.stubs_image_save);
            save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.END;
            addView(save, lp);
        }
        contentView = pager;
    }

    private void save() {
        if (imageLoader == null || urls.isEmpty()) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        final Object uri = urls.get(position);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File saved = null;
                try {
                    File source = imageLoader.getImageFile(context, uri);
                    // The file goes to the app's own external Pictures folder, not to the shared
                    // gallery that XPopup's save writes to.
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (source != null && dir != null && (dir.exists() || dir.mkdirs())) {
                        File target = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
                        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                        saved = target;
                    }
                } catch (IOException ignored) {
                    saved = null;
                }
                final File result = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            Toast.makeText(context, context.getString(R.string.stubs_image_saved, result.getAbsolutePath()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.stubs_image_save_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "image-save").start();
    }
}
