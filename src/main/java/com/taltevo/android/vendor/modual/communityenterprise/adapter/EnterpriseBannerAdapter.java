package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.List;

/**
 * Banner pages of an enterprise's detail: one image per attachment.
 */
public class EnterpriseBannerAdapter extends PagerAdapter {

    /**
     * The list is kept by reference, so changes the caller makes show after
     * notifyDataSetChanged(). A null list gives zero pages.
     */
    private final List<AttachmentDescriptor> mAttachments;

    public EnterpriseBannerAdapter(List<AttachmentDescriptor> attachments) {
        mAttachments = attachments;
    }

    @Override
    public int getCount() {
        return mAttachments == null ? 0 : mAttachments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = View.inflate(container.getContext(), R.layout.banner_page_view, null);
        NetworkImageView bannerView = (NetworkImageView) item.findViewById(R.id.banner_page);
        bannerView.setImageMaxHeight(0);
        bannerView.setImageMaxWidth(0);
        AttachmentDescriptor attachment = mAttachments.get(position);
        String url = attachment == null ? null : attachment.getContentUrl();
        // A null attachment or an empty URL leaves the image unloaded. The tag is still set and
        // may be null.
        if (!Utils.isNullString(url)) {
            RequestManager.applyPortrait(bannerView, url);
        }
        item.setTag(url);
        // The page is added here and removed in destroyItem, so each page is attached only while
        // the pager keeps it.
        container.addView(item);
        return item;
    }
}
