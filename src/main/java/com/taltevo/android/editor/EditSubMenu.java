package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled row of the post editor that opens a chooser (visible scope, content category) and shows
 * the chosen value. The scope chooser's result (forum, visible regions, region type, display text)
 * comes back through onActivityResult with this row's id as request code.
 */
public class EditSubMenu extends EditView {

    public interface onClickListener {
        void onClick();
    }

    private final Context context;
    private final String title;
    private final String hint;

    private View view;
    private View topDivider;
    private TextView tvContent;
    private boolean showTopDivider;
    private boolean required;
    private onClickListener listener;

    private long scopeId;
    private byte visibleRegionType;
    private String display;
    private final List<Long> selectVisibleRegionIdList = new ArrayList<>();

    public EditSubMenu(int id, String tagName, Context context, String title, String hint) {
        super(tagName);
        this.id_2 = id;
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    /**
     * showTopDivider draws the line above the row; required makes checkValid ask for a choice.
     */
    public EditSubMenu(int id, String tagName, Context context, String title, String hint,
                       boolean showTopDivider, boolean required) {
        this(id, tagName, context, title, hint);
        this.showTopDivider = showTopDivider;
        this.required = required;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Built once; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_sub_menu, parent, false);
            topDivider = view.findViewById(R.id.top_line);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTitle.setText(title);
            tvContent.setHint(hint);
            topDivider.setVisibility(showTopDivider ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
            // Shows a scope that was set before the view existed.
            updateContent();
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    /** The built view, or null before the editor laid it out. */
    public View getView() {
        return view;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public void showTopDivider(boolean show) {
        this.showTopDivider = show;
        if (topDivider != null) {
            topDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the chosen scope: its forum, name, visible region and region type. enable decides
     * whether the row can still be tapped to choose another scope.
     */
    public void setCurrentScope(Long forumId, String name, Long visibleRegionId, Byte regionType, boolean enable) {
        // Null ids and type become 0; the region list is replaced by the single given region, or
        // left empty.
        scopeId = forumId == null ? 0L : forumId;
        display = name;
        visibleRegionType = regionType == null ? 0 : regionType;
        selectVisibleRegionIdList.clear();
        if (visibleRegionId != null) {
            selectVisibleRegionIdList.add(visibleRegionId);
        }
        // enable reaches the row only when its view is already built.
        if (view != null) {
            view.setEnabled(enable);
        }
        updateContent();
    }

    private void updateContent() {
        if (tvContent != null) {
            tvContent.setText(Utils.isNullString(display) ? "" : display);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each row uses its id as request code, so results for other rows, cancelled choices and
        // empty results are ignored.
        if (requestCode != id_2 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Serializable forumId = data.getSerializableExtra(PostVisibleScopeChosenFragment.KEY_FORUM_ID);
        // A missing or differently typed extra falls back to 0 instead of failing the cast.
        scopeId = forumId instanceof Long ? (Long) forumId : 0L;
        Serializable type = data.getSerializableExtra(PostVisibleScopeChosenFragment.KEY_VISIBLE_REGION_TYPE);
        visibleRegionType = type instanceof Byte ? (Byte) type : 0;
        display = data.getStringExtra(PostVisibleScopeChosenFragment.KEY_DISPLAY);
        // The region ids arrive as a JSON list; when it yields null the row is left with no
        // regions.
        List<Long> ids = GsonHelper.fromJson(data.getStringExtra(PostVisibleScopeChosenFragment.KEY_SELECT_REGION_ID_LIST),
                new TypeToken<List<Long>>() { }.getType());
        selectVisibleRegionIdList.clear();
        if (ids != null) {
            selectVisibleRegionIdList.addAll(ids);
        }
        updateContent();
    }

    public long getScopeId() {
        return scopeId;
    }

    /** The first chosen visible region, 0 when none. */
    public long getVisibleRegionId() {
        // A null first entry also counts as none.
        if (selectVisibleRegionIdList.isEmpty() || selectVisibleRegionIdList.get(0) == null) {
            return 0L;
        }
        return selectVisibleRegionIdList.get(0);
    }

    public List<Long> getSelectVisibleRegionIdList() {
        // A copy, so callers cannot change the row's selection.
        return new ArrayList<>(selectVisibleRegionIdList);
    }

    public byte getVisibleRegionType() {
        return visibleRegionType;
    }

    /** The chosen value's display text. */
    public String getTags() {
        return display == null ? "" : display;
    }

    @Override
    public String getString() {
        return getTags();
    }

    @Override
    public boolean isEmpty() {
        // Empty only with neither a region nor display text; either one alone counts as a choice.
        return selectVisibleRegionIdList.isEmpty() && Utils.isNullString(display);
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        // the scope is chosen again each time the editor opens
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        // the scope is chosen again each time the editor opens
    }

    @Override
    public boolean checkValid() {
        // The hint doubles as the prompt shown when a required row has no choice.
        if (required && isEmpty()) {
            showDialogTip(context, hint);
            return false;
        }
        return true;
    }
}
