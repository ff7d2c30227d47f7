package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.contacts.BaseDiscoveryAdapter;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.List;

/**
 * The members of a family, one row each with avatar and name. The member's name and avatar are
 * read from its JSON form (memberName or nickName, memberAvatarUrl or avatarUrl).
 */
public class FamilyMemberAdapter extends BaseDiscoveryAdapter<FamilyMemberDTO> {

    public FamilyMemberAdapter(Context context, List<FamilyMemberDTO> list) {
        super(context, list);
    }

    @Override
    public long getItemId(int position) {
        FamilyMemberDTO dto = (FamilyMemberDTO) getItem(position);
        // A member without a uid falls back to its row position as id, so such ids can equal
        // another member's real uid.
        return dto != null && dto.getMemberUid() != null ? dto.getMemberUid() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_family_member, parent, false);
        }
        CircleImageView ivAvatar = convertView.findViewById(R.id.civ_avatar);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Reading the Gson tree takes fields by their serialized names, so either name variant of
        // a field works. A null item turns into JsonNull, hence the empty-object fallback below.
        JsonElement tree = new Gson().toJsonTree(getItem(position));
        JsonObject json = tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, text(json, "memberAvatarUrl", "avatarUrl"));
        tvName.setText(text(json, "memberName", "nickName"));
        return convertView;
    }

    /**
     * The first key holding a non-null value wins. The result is "" when none of the keys is
     * present. A key holding an object or array makes getAsString throw.
     */
    private static String text(JsonObject json, String... keys) {
        for (String key : keys) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
        }
        return "";
    }
}
