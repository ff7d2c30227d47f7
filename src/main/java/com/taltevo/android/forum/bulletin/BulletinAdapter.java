package com.taltevo.android.forum.bulletin;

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
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.forum.bulletin.view.LinkInList;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Announcement list over the bulletin cache (rows of BulletinCache): subject, publisher, time and
 * either the text or, for a link announcement, its link card. getItem returns the row's
 * {@link Bulletin}.
 */
public class BulletinAdapter extends CursorAdapter {

    protected final Activity activity;
    protected final ListView listView;

    public BulletinAdapter(Activity activity, ListView listView) {
        super(activity, null, false);
        this.activity = activity;
        this.listView = listView;
    }

    public static Bulletin build(Cursor cursor) {
        // The JSON column is parsed on every call. If no DTO comes back, wrap returns null.
        return Bulletin.wrap(GsonHelper.fromJson(cursor.getString(BulletinCache._JSON), AnnouncementDTO.class));
    }

    @Override
    public Bulletin getItem(int position) {
        Cursor cursor = getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        return build(cursor);
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a text row and 1 is a link row, matching getItemViewType. A recycled link row
        // therefore always comes back with its link card.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // This parses the row's JSON again for each call.
        Bulletin bulletin = getItem(position);
        return bulletin != null && bulletin.getViewType() == Bulletin.VIEW_TYPE_LINK ? 1 : 0;
    }

    /** The row layout; the history list gives its own. */
    protected int getLayoutId() {
        return R.layout.list_item_bulletin;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        view.setTag(new Holder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Bulletin bulletin = build(cursor);
        Holder holder = (Holder) view.getTag();
        // A row that cannot be built is left as it was.
        if (bulletin == null) {
            return;
        }
        AnnouncementDTO dto = bulletin.getAnnouncementDTO();
        holder.tvSubject.setText(Utils.isNullString(dto.getSubject()) ? "" : dto.getSubject());
        holder.tvCreator.setText(Utils.isNullString(dto.getCreatorNickName()) ? "" : dto.getCreatorNickName());
        holder.tvCreateTime.setText(dto.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(dto.getCreateTime()));
        if (bulletin.getViewType() == Bulletin.VIEW_TYPE_LINK) {
            holder.tvContent.setVisibility(View.GONE);
            // The link card is created once per holder and reused on later binds.
            if (holder.linkView == null) {
                holder.linkView = new LinkInList(activity, holder.layoutEmbed, Bulletin.VIEW_TYPE_LINK);
                holder.layoutEmbed.addView(holder.linkView.getView());
            }
            holder.linkView.bindData(bulletin);
            holder.layoutEmbed.setVisibility(View.VISIBLE);
        } else {
            // A text row hides the embed area and hides the content when it is empty.
            holder.tvContent.setText(dto.getContent());
            holder.tvContent.setVisibility(Utils.isNullString(dto.getContent()) ? View.GONE : View.VISIBLE);
            holder.layoutEmbed.setVisibility(View.GONE);
        }
    }

    private static class Holder {
        final TextView tvSubject;
        final TextView tvCreator;
        final TextView tvCreateTime;
        final TextView tvContent;
        final ViewGroup layoutEmbed;
        BulletinBaseView linkView;

        Holder(View view) {
            tvSubject = (TextView) view.findViewById(R.id.tv_subject);
            tvCreator = (TextView) view.findViewById(R.id.tv_creator);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            layoutEmbed = (ViewGroup) view.findViewById(R.id.layout_embed);
        }
    }
}
