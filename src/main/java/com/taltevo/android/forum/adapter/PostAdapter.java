package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.taltevo.android.R;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.PostDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Post list over the post cache (rows of PostCache): creator, time, target forum, the post's
 * content and embed views, and a delete action for users with the delete privilege.
 * getItem returns the row's {@link Post}.
 */
public class PostAdapter extends CursorAdapter {

    private final Activity activity;
    private final PostHandler handler;
    private final ListView listView;
    private boolean noTargetDisplay;
    private boolean deleteAccess;

    public PostAdapter(Activity activity, PostHandler handler, ListView listView) {
        // Starts with no cursor and no auto-requery, so it shows no rows until a cursor is swapped
        // in.
        super(activity, null, false);
        this.activity = activity;
        this.handler = handler;
        this.listView = listView;
    }

    /** When true the post's target (forum / scope) line is hidden. */
    public void noTargetDisplay(boolean noTargetDisplay) {
        this.noTargetDisplay = noTargetDisplay;
        notifyDataSetChanged();
    }

    /** When true every row offers the delete action. */
    public void setDeleteAccess(boolean deleteAccess) {
        this.deleteAccess = deleteAccess;
        notifyDataSetChanged();
    }

    @Override
    public Post getItem(int position) {
        // This moves the shared cursor. It returns null when there is no cursor or the position is
        // out of range.
        Cursor cursor = getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        return PostCache.build(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_post, parent, false);
        view.setTag(new Holder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final Post post = PostCache.build(cursor);
        Holder holder = (Holder) view.getTag();
        // A row whose post or DTO cannot be built is left as it was.
        if (post == null || post.getPostDTO() == null) {
            return;
        }
        PostDTO dto = post.getPostDTO();
        holder.tvCreator.setText(Utils.isNullString(dto.getCreatorNickName()) ? "" : dto.getCreatorNickName());
        // A new formatter is made on each bind, using the device locale and minute precision.
        holder.tvCreateTime.setText(dto.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(dto.getCreateTime()));
        // The subject line is hidden when target display is off or the subject is empty.
        holder.tvSubject.setVisibility(noTargetDisplay || Utils.isNullString(dto.getSubject()) ? View.GONE : View.VISIBLE);
        holder.tvSubject.setText(dto.getSubject());
        holder.tvDelete.setVisibility(deleteAccess ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row deletes the post it now shows.
        holder.tvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                handler.delete(post);
            }
        });
        // Content and embed views are rebuilt only when the controller reports a change, or on the
        // first bind when the container is still empty. Unchanged rows keep their views.
        boolean changed = holder.controller.bindData(post);
        if (changed || holder.layoutContent.getChildCount() == 0) {
            holder.layoutContent.removeAllViews();
            attach(holder.layoutContent, holder.controller.getContentView());
            attach(holder.layoutContent, holder.controller.getEmbedView());
        }
    }

    /**
     * Null views are skipped. A view still attached elsewhere is detached first, because a View
     * can have only one parent and addView throws otherwise.
     */
    private static void attach(ViewGroup parent, View child) {
        if (child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }

    private class Holder {
        final TextView tvCreator;
        final TextView tvCreateTime;
        final TextView tvSubject;
        final TextView tvDelete;
        final ViewGroup layoutContent;
        final PostViewController controller;

        Holder(View view) {
            tvCreator = (TextView) view.findViewById(R.id.tv_creator);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
            tvSubject = (TextView) view.findViewById(R.id.tv_subject);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            layoutContent = (ViewGroup) view.findViewById(R.id.layout_content);
            // Each holder owns its own controller, so its content and embed views belong to that
            // row alone.
            controller = new PostViewController(activity, handler);
        }
    }
}
