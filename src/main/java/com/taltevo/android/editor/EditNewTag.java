/*
 * Backs a single-tag picker row in an editor form. Tapping the row opens AddTagActivity with the
 * custom tags as JSON. onActivityResult reads the chosen TagDTO back, keeps only its name in tag
 * and switches the row to its selected look. The delete icon clears tag and restores the
 * placeholder look. The tag field is the shared state that getTag, checkValid and both styling
 * paths read or write, and setRequire and checkValid use views that exist only after getView has
 * inflated the layout.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class EditNewTag extends EditView {

    /**
     * Request code used when opening AddTagActivity and matched in onActivityResult to pick out
     * the tag result.
     */
    public static final int REQUEST_TAG = 1;

    private View view;
    private View tagContainer;
    private TextView tvTag;
    private View viewTagDivider;
    private ImageView ivTagDelete;
    private View viewDotFlag;
    private ImageView ivTag;

    private String tag;
    private Bundle mBundle;
    /**
     * Serialized to JSON on each tap, so changes the owner makes before the user taps reach
     * AddTagActivity.
     */
    public List<TagDTO> customTags = new ArrayList<TagDTO>();
    public Context context;
    public String serviceType;
    private long entryCategoryId;
    /**
     * False by default, so checkValid accepts an empty tag until setRequire(true) is called.
     */
    private boolean isRequire = false;
    private Byte forumModuleType;


    public EditNewTag(Context context, String tagName, String serviceType, long entryCategoryId, Byte forumModuleType) {
        super(tagName);
        this.context = context;
        this.serviceType = serviceType;
        this.entryCategoryId = entryCategoryId;
        this.forumModuleType = forumModuleType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Inflates and wires the listeners once; later calls return the same view, keeping any
        // chosen tag and its styling.
        if (view == null) {
            view = inflater.inflate(R.layout.tag_new_editor_layout, container, false);
            tagContainer = view.findViewById(R.id.tag_container);
            tvTag = view.findViewById(R.id.tv_tag);
            viewTagDivider = view.findViewById(R.id.view_tag_divider);
            ivTagDelete = view.findViewById(R.id.iv_tag_delete);
            viewDotFlag = view.findViewById(R.id.view_dot_flag);
            ivTag = view.findViewById(R.id.iv_tag);

            tagContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    startActivityForResult(AddTagActivity.buildIntent(context, GsonHelper.toJson(customTags), serviceType, entryCategoryId, forumModuleType), REQUEST_TAG);
                }
            });

            ivTagDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing tag makes getTag return null and, when the row is required, makes
                    // checkValid fail; the styling below undoes what setTagName applies.
                    tag = null;
                    tvTag.setText("添加标签");
                    tvTag.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light_opaque_more));
                    viewTagDivider.setVisibility(View.GONE);
                    ivTagDelete.setVisibility(View.GONE);
                    tagContainer.setBackgroundResource(R.drawable.forum_tag_bg_icon);
                    ivTag.setImageResource(R.drawable.forum_edit_tag_icon);
                }
            });
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or one without an intent, leaves the current tag and look unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mBundle = data.getExtras();

            if (requestCode == REQUEST_TAG) {
                // The empty default means a missing KEY_TAG is skipped by the check below, just
                // like an empty one.
                String tagStr = mBundle.getString("KEY_TAG", "");
                if (!Utils.isNullString(tagStr)) {
                    // Only the name of the parsed TagDTO is kept; its other fields are not stored.
                    TagDTO hotTagDTO = GsonHelper.fromJson(tagStr, TagDTO.class);
                    tag = hotTagDTO.getName();
                    setTagName(tag);
                }
            }
        }
    }

    private void setTagName(String tagStr) {
        tvTag.setText(tagStr);
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_134));
        viewTagDivider.setVisibility(View.VISIBLE);
        ivTagDelete.setVisibility(View.VISIBLE);
        tagContainer.setBackgroundResource(R.drawable.forum_tag_bg_selected_icon);
        ivTag.setImageResource(R.drawable.forum_edit_tag_selected_icon);
    }

    @Override
    public boolean checkValid() {
        // An optional row is always valid, whatever tag holds.
        if (!isRequire) {
            return true;
        }
		if (Utils.isNullString(tag)) {
			showDialogTip(view.getContext(), "请添加标签");
			return false;
		}
        return true;
	}

    @Override
    public void saveDraft(String keyPrefix, SparseArray<String> drafts) {}

    /**
     * Looks the tag up by tagName.hashCode() alone, without keyPrefix; nothing is restored before
     * the view is inflated or when the entry is empty.
     */
    @Override
    public void useDraft(String keyPrefix, SparseArray<String> drafts) {
        if (view != null && tagName != null) {
            String tagStrKey = drafts.get(tagName.hashCode());
            if (!Utils.isNullString(tagStrKey)) {
                tag = tagStrKey;
                setTagName(tag);
            }
        }
    }

    /**
     * viewDotFlag is assigned in getView, so this must follow it; the dot shows only while the row
     * is required.
     */
    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;

        viewDotFlag.setVisibility(this.isRequire ? View.VISIBLE : View.GONE);
    }

    public String getTag() {
        return tag;
    }
}
