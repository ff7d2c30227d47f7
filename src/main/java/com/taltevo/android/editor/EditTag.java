/*
 * Provides a tag picker row for an editor form. The row is inflated once, and tapping it opens the
 * tag-choosing screen, passing the current custom tags as JSON through the base class's request
 * forwarding. The host must pass the activity result back into onActivityResult, which shows the
 * chosen tag's name, keeps it for getTag and moves a custom tag to the front of customTags. A tag
 * can be restored from a draft but is never written to one, and validation accepts any state,
 * including no tag.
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
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditTag extends EditView {

    public static final int REQUEST_TAG = 1;

    /**
     * Holds the custom tags picked so far, most recent first, with no two sharing a name; the
     * whole list is sent to the picker on every tap.
     */
    public List<TagDTO> customTags = new ArrayList<TagDTO>();

    public Context context;
    public String serviceType;
    private long entryCategoryId;
    private Byte forumModuleType;

    private View view;
    private Bundle mBundle;
    private View tagContainer;
    private TextView icTag;
    private TextView tvTag;
    private String tag;

    public EditTag(Context context, String tagName, String serviceType,long entryCategoryId,Byte forumModuleType) {
        super(tagName);
        this.context = context;
        this.serviceType = serviceType;
        this.entryCategoryId = entryCategoryId;
        this.forumModuleType = forumModuleType;
    }

    @Override
    public View getView(final LayoutInflater inflater, ViewGroup parent) {
        // Inflating only once keeps a single click listener and keeps the tvTag and icTag
        // references that later results write into.
        if (null == view) {
            view = inflater.inflate(R.layout.tag_editor_layout, parent, false);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            icTag = (TextView) view.findViewById(R.id.ic_tag);
            tagContainer = view.findViewById(R.id.tag_container);
            tagContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The list is serialized at tap time, so the picker sees every custom tag
                    // added by earlier results.
                    Intent intent = AddTagActivity.buildIntent(context, GsonHelper.toJson(customTags), serviceType,entryCategoryId,forumModuleType);
                    startActivityForResult(intent, REQUEST_TAG);
                }
            });
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results depend on getView having run, because tvTag and icTag are only assigned there; a
        // null data intent or a cancelled result leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            mBundle = data.getExtras();
            if (requestCode == REQUEST_TAG) {
                String result = mBundle.getString("KEY_TAG", "");
                if (!Utils.isNullString(result)) {
                    TagDTO tag = GsonHelper.fromJson(result, TagDTO.class);
                    this.tag = tag.getName();
                    tvTag.setText(this.tag);
                    tvTag.setVisibility(View.VISIBLE);
                    icTag.setText("");

                    // Any existing entry with the same name is removed before the new tag goes to
                    // index 0; e.g. with [A, B], picking custom B gives [B, A].
                    boolean isCustomTag = mBundle.getBoolean("KEY_IS_CUSTOM", false);
                    if (isCustomTag) {
                        Iterator<TagDTO> iterator = customTags.iterator();
                        while (iterator.hasNext()) {
                            TagDTO customTag = iterator.next();
                            if (customTag.getName().equals(tag.getName())) {
                                iterator.remove();
                            }
                        }
                        customTags.add(0, tag);
                    }
                }
            }
        }
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        // The draft entry is looked up under the hash of tagName, the same value getTagCode
        // returns, and only once the view exists.
        if (null != view && null != tagName) {
            String tag = draft.get((tagName).hashCode());
            tvTag.setText(tag);
            this.tag = tag;
        }
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {

    }
}
