/*
 * Shows the media attachments of a caller-supplied ordered map as a grid of square tiles, four per
 * row, and adds an "add" tile at the end while the item count is below a limit. reLayoutItem is
 * the central path: it removes all child views, adds or removes the helper entry in the shared
 * map, then fetches or builds a Keeper for each entry and places its view with margins. A new
 * Keeper submits a thumbnail job to the app thread pool, and onFutureDone receives it and shows
 * either the decoded bitmap or a network image. The map is owned by the caller and is changed in
 * place here, by helper insertion and by tile deletion.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.util.VideoUtil;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Media picker
 */
@SuppressWarnings("unused")
public class GridImageContainer extends FrameLayout implements FutureListener<GridImageContainer.Keeper> {
    /**
     * Tiles per row; each tile's side is getWidth() divided by this.
     */
    public static final int COLUMN_NUM = 4;
    /**
     * Caches one Keeper per attachment across relayouts, so views and bitmaps are not rebuilt;
     * lookups use AttachmentDTO's equals and hashCode.
     */
    private HashMap<AttachmentDTO, Keeper> mkeeperMap = new HashMap<>();
    /**
     * Shared with the caller by reference; its iteration order is the tile order, and the helper
     * entry is stored here too.
     */
    private LinkedHashMap<Integer, AttachmentDTO> mMediaMap;
    private OnImageKeeperChanged mKeeperChangedListener;
    private OnDeleteImage mDeleteImageListener;
    private VideoUtil mVideoUtil;
    /**
     * A value of 1 selects the camera icon for the helper tile; any other value selects the
     * picture icon.
     */
    private int mPickerType = 0;
    /**
     * Once the real item count reaches this value, the helper tile is dropped.
     */
    private int mLimit = 9;
    /**
     * {@link GridImageContainer#addHelper()}
     */
    private int KEY_HELPER = UUID.randomUUID().hashCode();

    /**
     * onImageKeeperChanged fires after a tile deletion or deleteHelper(true);
     * onImageKeeperAddClicked fires from a tap on the helper tile.
     */
    public interface OnImageKeeperChanged {
        void onImageKeeperChanged();

        void onImageKeeperAddClicked();
    }

    public interface OnDeleteImage {
        void onDeleteImageListener(AttachmentDTO attachment);
    }

    public GridImageContainer(Context context) {
        super(context);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mVideoUtil = new VideoUtil(context);
    }

    /**
     * The setImageMap overloads only store references and trigger no relayout, so
     * notifyImageChanged or a layout change is needed to show the map; fields an overload omits
     * keep their earlier values.
     */
    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> map, OnImageKeeperChanged keeperChangedListener) {
        this.mMediaMap = map;
        this.mKeeperChangedListener = keeperChangedListener;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> map, OnImageKeeperChanged keeperChangedListener, int limit) {
        this.mMediaMap = map;
        this.mKeeperChangedListener = keeperChangedListener;
        this.mLimit = limit;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> map, OnImageKeeperChanged keeperChangedListener, int limit, OnDeleteImage deleteImageListener) {
        this.mMediaMap = map;
        this.mKeeperChangedListener = keeperChangedListener;
        this.mLimit = limit;
        this.mDeleteImageListener = deleteImageListener;
    }

    public int getMediaLimit() {
        return this.mLimit;
    }

    public void setMediaLimit(int limit) {
        this.mLimit = limit;
    }

    /**
     * Removing before putting moves the helper to the end of the LinkedHashMap's insertion order,
     * so it is always the last tile; the TEXT content type is what marks an entry as the helper
     * elsewhere; mMediaMap must already be set.
     */
    public void addHelper() {
        if (mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        attachmentDTO.setContentType(PostContentType.TEXT.getCode());
        mMediaMap.put(KEY_HELPER, attachmentDTO);
    }

    /**
     * reLayoutItem passes false, so no listener callback fires from inside a relayout.
     */
    public void deleteHelper(boolean readly) {
        if (mMediaMap != null && mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        if (!readly) return;
        if (mKeeperChangedListener != null) {
            mKeeperChangedListener.onImageKeeperChanged();
        }
    }

    /**
     * Excludes the helper, e.g. three photos plus the helper give a map size of 4 and a result of
     * 3.
     */
    public int getRealMapSize() {
        if (mMediaMap != null) {
            return mMediaMap.containsKey(KEY_HELPER) ? mMediaMap.size() - 1 : mMediaMap.size();
        }
        return 0;
    }

    /**
     * Strips the helper from the shared map itself, so the caller sees only real media; the next
     * relayout adds it back if the count is below the limit.
     */
    public LinkedHashMap<Integer, AttachmentDTO> getRealImageMap() {
        if (mMediaMap != null && mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        return mMediaMap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Tile size depends on getWidth(), so tiles are rebuilt only when the bounds change.
        if (changed) {
            reLayoutItem();
        }
    }

    public void setPickerType(int pickerType) {
        this.mPickerType = pickerType;
    }

    /**
     * outer notify data set changed.
     */
    public void notifyImageChanged() {
        reLayoutItem();
    }

    private void notifyListener(Integer index, AttachmentDTO toKey) {
    }

    /**
     * Returns the cached Keeper, or inflates a tile, wires its delete button, starts the thumbnail
     * job with this view as listener and caches the Keeper before the job finishes.
     */
    private Keeper getKeeper(final Map.Entry<Integer, AttachmentDTO> entry) {
        final AttachmentDTO attach = entry.getValue();
        if (mkeeperMap.containsKey(attach)) {
            return mkeeperMap.get(attach);
        }
        final Keeper keeper = new Keeper();
        keeper.attach = attach;
        keeper.viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.grid_image_keeper_item, null);
        ImageView delImage = ((ImageView) keeper.viewGroup.findViewById(R.id.del));
        delImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the key captured when the Keeper was built; the relayout at the end shifts
                // the remaining tiles and restores the helper if the count drops below the limit.
                mMediaMap.remove(entry.getKey());
                mkeeperMap.remove(attach);
                removeView(keeper.viewGroup);
                if (mKeeperChangedListener != null) {
                    mKeeperChangedListener.onImageKeeperChanged();
                }

                if (mDeleteImageListener != null) {
                    mDeleteImageListener.onDeleteImageListener(entry.getValue());
                }

                //Delect draw bitmap.
                if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                    keeper.bitmap.recycle();
                    keeper.bitmap = null;
                }
                notifyListener(entry.getKey(), entry.getValue());
                reLayoutItem();
            }
        });

        // The helper tile cannot be deleted.
        if (attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            delImage.setVisibility(GONE);
        }

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Keeper>() {
            @Override
            public Keeper run(ThreadPool.JobContext jc) {
                do {
                    if (attach.getContentUrl() != null && attach.getContentUrl().startsWith("http://")) {
                        break;
                    }
                    if (attach.getContentType().equals(PostContentType.TEXT.getCode())) {
                        // default bitmap
                        if (mPickerType == 1) {
                            keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_cam_btn_normal);
                        } else {
                            keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_pic_btn_normal);
                        }
                    } else if (attach.getContentType().equals(PostContentType.VIDEO.getCode())) {
                        keeper.bitmap = mVideoUtil.getVideoThumbnail(attach.getContentUri());
                    } else {
                        keeper.bitmap = ImageUtils.decodeThumbnail(attach.getContentUri(), 200);
                    }
                } while (false);
                return keeper;
            }
        }, this, true);
        mkeeperMap.put(attach, keeper);
        return keeper;
    }

    private void reLayoutItem() {
        // Child views are detached and added again; their Keepers and bitmaps are kept.
        removeAllViews();
        if (getRealMapSize() == 0) {
            return;
        }

        // For example, with a limit of 9, nine real items remove the helper, and eight add it back
        // at the end.
        if (getRealMapSize() >= mLimit) {
            deleteHelper(false);
        } else {
            addHelper();
        }

        int count = 0;
        for (Map.Entry<Integer, AttachmentDTO> entry : mMediaMap.entrySet()) {
            Keeper keeper = getKeeper(entry);
            // Arguments are evaluated left to right, so the first tile gets child index 0 and
            // count 1, which getLayoutParams turns back into 0.
            addView(keeper.viewGroup, count++, getLayoutParams(count));
        }
    }

    private LayoutParams getLayoutParams(int count) {
        int sw = getWidth() / COLUMN_NUM;
        LayoutParams layoutParams = new LayoutParams(sw, sw);
        int c = count - 1;
        // With a width of 400, sw is 100, and the sixth tile (count 6, c 5) gets a left margin of
        // 100 and a top margin of 100, which is column 1 of row 1.
        layoutParams.setMargins(c % COLUMN_NUM * sw, (c / COLUMN_NUM) * sw, 0, 0);
        return layoutParams;
    }

    @Override
    public void onFutureDone(Future<Keeper> future) {
        // Called once for each finished thumbnail job.
        final Keeper keeper = future.get();
        final ImageView imageView = ((ImageView) keeper.viewGroup.findViewById(R.id.preview1));
        final NetworkImageView networkImageView = ((NetworkImageView) keeper.viewGroup.findViewById(R.id.preview2));
        if (keeper.bitmap != null) {
            imageView.setImageBitmap(keeper.bitmap);
            imageView.setVisibility(VISIBLE);
            networkImageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(GONE);
            networkImageView.setVisibility(VISIBLE);
            // Waits until the first pre-draw pass, after layout, then removes itself so the image
            // request is made only once.
            networkImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    networkImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    RequestManager.applyPortrait(networkImageView, keeper.attach.getContentUrl());
                    return true;
                }
            });
        }
        // add button always last one.
        if (keeper.attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            // Hides the helper's images once the real count reaches the limit.
            if (getRealMapSize() >= mLimit) {
                imageView.setVisibility(GONE);
                networkImageView.setVisibility(GONE);
            }
            // Only the helper tile's preview opens the add action.
            imageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mKeeperChangedListener != null) {
                        mKeeperChangedListener.onImageKeeperAddClicked();
                    }
                }
            });
        }
        // Visibility changes above can alter the tile content, so a new layout pass is requested.
        requestLayout();
    }

    @Override
    protected void finalize() throws Throwable {
        // Recycles every cached bitmap when the view is finalized.
        removeAllViews();
        for (Keeper keeper : mkeeperMap.values()) {
            //Delect draw bitmap.
            if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                keeper.bitmap.recycle();
                keeper.bitmap = null;
            }
        }
        mkeeperMap.clear();
        super.finalize();
    }

    class Keeper {
        AttachmentDTO attach;
        ViewGroup viewGroup;
        Bitmap bitmap;
    }
}
