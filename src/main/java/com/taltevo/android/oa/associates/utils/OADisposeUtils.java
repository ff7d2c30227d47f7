package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns moments into the display form of the feed (MomentDisposeDTO) and back. The moment's
 * fields are read from its JSON form (creatorName, creatorAvatarUrl, content, createTime,
 * attachments[].contentUrl, comments[], favouriteCount).
 */
public class OADisposeUtils {

    private final Context mContext;
    private final Long mOrganizationId;
    private final List<String> mIgnoreParameters;
    private final int mNameColor;
    private final Gson mGson = new Gson();

    /**
     * ignoreParameters is handed unchanged to every display DTO. The name colour is read once
     * here.
     */
    public OADisposeUtils(Context context, Long organizationId, List<String> ignoreParameters) {
        mContext = context;
        mOrganizationId = organizationId;
        mIgnoreParameters = ignoreParameters;
        mNameColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
    }

    /**
     * A null list gives an empty list. Null moments are skipped, so positions in the result may
     * differ from the input.
     */
    public List<MomentDisposeDTO> getMomentDisposeDTOs(List<MomentDTO> momentDTOs) {
        List<MomentDisposeDTO> list = new ArrayList<>();
        if (momentDTOs == null) {
            return list;
        }
        for (MomentDTO momentDTO : momentDTOs) {
            if (momentDTO != null) {
                list.add(dispose(momentDTO));
            }
        }
        return list;
    }

    /**
     * Gives back each display DTO's original MomentDTO, in order. Elements must not be null.
     */
    public List<MomentDTO> getMomentDTOs(List<MomentDisposeDTO> list) {
        List<MomentDTO> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (MomentDisposeDTO dto : list) {
            result.add(dto.getMomentDTO());
        }
        return result;
    }

    private MomentDisposeDTO dispose(MomentDTO momentDTO) {
        // Fields are read from the Gson tree, not through getters. A missing or null field
        // therefore becomes null or a default instead of failing.
        JsonObject json = toJson(momentDTO);
        MomentDisposeDTO dto = new MomentDisposeDTO();
        dto.setMomentDTO(momentDTO);
        dto.setCreatorName(getString(json, "creatorName"));
        dto.setCreatorAvatarUrl(getString(json, "creatorAvatarUrl"));
        dto.setContent(getString(json, "content"));
        JsonElement time = json.get("createTime");
        // A missing createTime stays null; a missing favouriteCount becomes 0.
        dto.setCreateTime(time == null || time.isJsonNull() ? null : time.getAsLong());
        JsonElement favourite = json.get("favouriteCount");
        dto.setFavouriteCount(favourite == null || favourite.isJsonNull() ? 0 : favourite.getAsInt());
        dto.setIgnoreParameters(mIgnoreParameters);

        List<String> pics = new ArrayList<>();
        // Attachments without a contentUrl are left out. Entries that are not objects are already
        // dropped by getObjects.
        for (JsonObject attachment : getObjects(json, "attachments")) {
            String url = getString(attachment, "contentUrl");
            if (url != null) {
                pics.add(url);
            }
        }
        dto.setPicUrlList(pics);
        // a single picture shows larger: two thirds of the screen width, 4:3
        int bigWidth = DensityUtils.displayWidth(mContext) * 2 / 3;
        dto.setBigPicWidth(bigWidth);
        // Example: a 1080 px wide screen gives 720 wide and 540 high.
        dto.setBigPicHeight(bigWidth * 3 / 4);

        List<CommentDisposeDTO> comments = new ArrayList<>();
        for (JsonObject comment : getObjects(json, "comments")) {
            comments.add(disposeComment(comment));
        }
        dto.setCommentDisposeDTOs(comments);
        return dto;
    }

    /**
     * Builds "name 回复 replyName：content" with both names coloured. The reply part appears only for
     * a non-empty replyToUserName, and missing content gives empty text.
     */
    private CommentDisposeDTO disposeComment(JsonObject comment) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        appendName(span, getString(comment, "creatorName"));
        String replyTo = getString(comment, "replyToUserName");
        if (replyTo != null && !replyTo.isEmpty()) {
            span.append(" 回复 ");
            appendName(span, replyTo);
        }
        span.append("：");
        String content = getString(comment, "content");
        span.append(content == null ? "" : content);
        // id and creatorUid may be absent; they are then passed on as null.
        JsonElement id = comment.get("id");
        JsonElement uid = comment.get("creatorUid");
        return new CommentDisposeDTO(id == null || id.isJsonNull() ? null : id.getAsLong(),
                uid == null || uid.isJsonNull() ? null : uid.getAsLong(), span);
    }

    /**
     * Colours only the text appended here; a null name adds an empty span. EXCLUSIVE_EXCLUSIVE
     * stops text appended later, such as the colon, from taking the colour.
     */
    private void appendName(SpannableStringBuilder span, String name) {
        int start = span.length();
        span.append(name == null ? "" : name);
        span.setSpan(new ForegroundColorSpan(mNameColor), start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private JsonObject toJson(Object dto) {
        JsonElement tree = mGson.toJsonTree(dto);
        // A DTO that does not serialize to an object, such as null, gives an empty object, so
        // every lookup on it then returns null.
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    /**
     * Never null: a missing key or a non-array value gives an empty list.
     */
    private static List<JsonObject> getObjects(JsonObject json, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement element = json.get(key);
        if (element != null && element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** A text field of a DTO's JSON form, or null. */
    public static String getString(Object dto, String key) {
        JsonElement tree = new Gson().toJsonTree(dto);
        return tree.isJsonObject() ? getString(tree.getAsJsonObject(), key) : null;
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A number or boolean comes back as its text form.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
