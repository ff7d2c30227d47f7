/*
 * Reads and writes a need-compress flag inside an attachment's metadata JSON string, and passes
 * content-type checks on to FileManagerUtil. setNeedCompress parses the existing metadata, or
 * starts an empty object, then puts the flag and writes the whole object back, so other keys in
 * the metadata are kept. isNeedCompress parses the metadata the same way and reads the flag.
 */
package com.taltevo.android.tools;

import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.AttachmentDTO;

public class AttachmentUtils {

    public static String KEY_NEED_COMPRESS = "need_compress";

    public static int getAttachmentTypeImageResId(String contentType) {
        return FileManagerUtil.getAttachmentTypeImageResId(contentType);
    }

    public static boolean isAttachmentImage(String contentType) {
        // A content type that Utils.isNullString rejects counts as not an image, without asking
        // FileManagerUtil.
        if (Utils.isNullString(contentType)) {
            return false;
        }
        return FileManagerUtil.isImage(contentType);
    }

    public static void setNeedCompress(AttachmentDTO dto, boolean needCompress) {
        if (dto == null) {
            return;
        }
        String metadata = dto.getMetadata();
        JSONObject json;
        try {
            if (Utils.isNullString(metadata)) {
                json = new JSONObject();
            }
            else {
                json = new JSONObject(metadata);
            }
            // If the existing metadata is not valid JSON, the exception is caught before this line
            // and the metadata stays unchanged, so the flag is not written.
            json.put(KEY_NEED_COMPRESS, needCompress);
            dto.setMetadata(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isNeedCompress(AttachmentDTO dto) {
        if (dto == null) {
            return false;
        }
        String metadata = dto.getMetadata();
        try {
            JSONObject json;
            if (Utils.isNullString(metadata)) {
                json = new JSONObject();
            }
            else {
                json = new JSONObject(metadata);
            }
            // A missing key, a null dto or unparsable metadata all give false.
            return json.optBoolean(KEY_NEED_COMPRESS, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
