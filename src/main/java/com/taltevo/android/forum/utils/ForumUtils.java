/*
 * Static helpers for the forum screens: size an ImageView from the pxw and pxh query parameters of
 * an image URL, load images with Glide, pick a scene token, and build a ListFilterTopicsRequest by
 * rewriting a topic-list URL. createRequest edits the URL as a string and then rebuilds it from
 * getUrlPath and getParamsMap. getDefaultScope picks a TopicFilterDTO from a filter list. When no
 * entry is flagged as default, it falls back to findCurTopicFilterDTO, which compares each child's
 * communityId (read by getValueByName) with CommunityHelper's current community.
 */
package com.taltevo.android.forum.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumUtils {

    public static void measureBigPictureSize(String url, ImageView imageView, int maxScaleSize){
        measureBigPictureSize(url, imageView, maxScaleSize, maxScaleSize);
    }

    /**
     * Scales so that the longer of pxw and pxh becomes maxWidth while keeping the aspect ratio.
     * maxHeight is used only by the fallback. Example: pxw 800, pxh 400 and maxWidth 300 give a
     * ratio of 0.375 and a 300 x 150 view. Without usable dimensions the view gets maxWidth x
     * maxHeight. With null layout params nothing changes.
     */
    public static void measureBigPictureSize(String url, ImageView imageView, int maxWidth, int maxHeight){
        boolean success = false;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Uri uri = Uri.parse(url);
        int pxw = 0;
        int pxh = 1;
        // A missing or non-numeric pxw makes Integer.valueOf throw, which leaves pxw at 0 and
        // forces the fallback below.
        try{
            pxw = Integer.valueOf(uri.getQueryParameter("pxw"));
            pxh = Integer.valueOf(uri.getQueryParameter("pxh"));
        }catch(Exception e){
        }
        if(pxw > 0 && pxh > 0){
            int max = pxw > pxh ? pxw : pxh;
            double ratio = maxWidth * 1d / max;

            int width = (int) (pxw * ratio);
            int height = (int) (pxh * ratio);

            if(layoutParams != null){
                layoutParams.width = width;
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);

                success = true;
            }
        }

        if(!success && layoutParams != null){
            layoutParams.width = maxWidth;
            layoutParams.height = maxHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Decodes as RGB_565, which uses two bytes per pixel instead of four and drops alpha. Skips
     * animation and transformations, and shows resId until the image arrives.
     */
    public static void loadGlideInto(Context context, String url, ImageView imageView, int resId){
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(resId))
                .into(imageView);
    }

    public static void loadGlideInto(Context context, String url, ImageView imageView){
        loadGlideInto(context, url, imageView, R.color.sdk_color_107);
    }

    /**
     * Launchpad type 0 takes the token for the community, organization and family of app context
     * 1. Any other type uses SceneHelper's no-argument token.
     */
    public static String getSceneToken() {
        int launchpadType = ContextHelper.getCurrentLaunchpadType();
        String token = null;
        if(launchpadType == 0){
            AppContext appContext = ContextHelper.getAppContext(1);
            token = SceneHelper.getToken(appContext.getCommunityId(), appContext.getOrganizationId(), appContext.getFamilyId());
        } else {
            token = SceneHelper.getToken();
        }

        return token;
    }

    /**
     * Works in three stages: replace the communityId value with scopeId, append categoryId,
     * forumEntryId and tag when they are given, then split and reassemble the URL. Parameters pass
     * through a HashMap, so their order is not kept and a repeated key keeps only its last value.
     */
    public static ListFilterTopicsRequest createRequest(FragmentActivity activity, String url, Long scopeId, InformationType type, long tagId, String tagName, Long itemTag, RestCallback callback){
        String requestUrl = url;
        // Replaces the whole communityId segment up to the next &. For example, with scopeId 9,
        // list?communityId=5&x=1 becomes list?communityId=9&x=1.
        if(scopeId != null){
            int start = requestUrl.indexOf("communityId");
            int end = requestUrl.indexOf("&", start);
            // communityId may be the last parameter
            if(end < 0){
                end = requestUrl.length();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(requestUrl.substring(0, start));
            sb.append("communityId").append("=").append(scopeId);
            sb.append(requestUrl.substring(end, requestUrl.length()));
            requestUrl = sb.toString();
        }
        if(requestUrl.indexOf('?') < 0){
            requestUrl = requestUrl + "?";
        }
        if(type != null && type.getType() != 0){
            // Appending with & relies on the url having a query part, added above if missing.
            requestUrl = requestUrl + "&categoryId=" + type.getType();
        }

        if (tagId != 0) {
            requestUrl = requestUrl + "&forumEntryId=" + tagId;
        }
        // Only the tag value is URL-encoded here. The reassembly below copies values as they are,
        // so the tag is not encoded twice.
        if (!TextUtils.isEmpty(tagName)){
            try {
                requestUrl = requestUrl + "&tag=" + URLEncoder.encode(tagName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Each pair is written as key=value& and the last character is cut off after the loop.
        // With no parameters the text is path?, and the cut removes the ?.
        StringBuilder sb = new StringBuilder();
        sb.append(ForumUtils.getUrlPath(requestUrl));
        sb.append("?");
        try{
            Map<String, String> map = ForumUtils.getParamsMap(requestUrl);
            for(Map.Entry<String, String> entry : map.entrySet()){
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        String u = sb.toString();
        ListFilterTopicsRequest request = new ListFilterTopicsRequest(activity, u.substring(0, u.length()-1), itemTag);
        request.setId(13);
        request.setRestCallback(callback);
        return request;
    }

    /**
     * Splits on & and then on =. An empty segment, as in ?&categoryId=..., is dropped, and a key
     * with no = maps to an empty string. Returns an empty map when there is no query.
     */
    private static Map<String, String> getParamsMap(String url){
        Map<String, String> map = new HashMap<>();
        String params = getParamsString(url);
        if(params == null){
            return map;
        }
        String[] array = params.split("[&]");
        for(String item : array){
            String[] keyValue = item.split("[=]");
            if(keyValue.length > 1){
                map.put(keyValue[0], keyValue[1]);
            } else {
                if(!keyValue[0].isEmpty()){
                    map.put(keyValue[0], "");
                }
            }
        }
        return map;
    }

    /**
     * Returns the text between the first and second ?, or null when there is no ? or nothing
     * follows it, because split drops trailing empty strings.
     */
    private static String getParamsString(String url){
        url = url.trim();
        String[] array = url.split("[?]");
        if(url.length() <= 1 || array.length <= 1 || array[1] == null){
            return null;
        }
        return array[1];
    }

    private static String getUrlPath(String url){
        url = url.trim();
        String[] array = url.split("[?]");
        // Without a ? the whole url is the path; returns null only for an empty url.
        if(url.length() <= 0 || array[0] == null){
            return null;
        }
        return array[0];
    }

    /**
     * Returns null for a null or empty list. Otherwise the last entry with defaultFlag above 0
     * wins. If none has it, the children of the first entry whose leafFlag is 0 are gathered (only
     * those listed after that parent) and one is chosen by findCurTopicFilterDTO.
     */
    public static TopicFilterDTO getDefaultScope(List<TopicFilterDTO> dtos) {
        TopicFilterDTO mTopicFilterDTO = null;
        if (dtos == null || dtos.size() == 0) {
            return mTopicFilterDTO;
        }
        for (TopicFilterDTO dto : dtos) {
            if (dto.getDefaultFlag() > 0) {
                mTopicFilterDTO = dto;
            }
        }
        List<TopicFilterDTO> childDTOs = new ArrayList<>();
        for (int i = 0; i < dtos.size(); i++) {
            TopicFilterDTO topicFilterDTO = dtos.get(i);
            if (topicFilterDTO.getLeafFlag() != null && topicFilterDTO.getLeafFlag().byteValue() == 0) {
                for (int j = i + 1; j < dtos.size(); j++) {
                    TopicFilterDTO childDTO = dtos.get(j);
                    if (childDTO.getParentId().longValue() == topicFilterDTO.getId().longValue()) {
                        childDTOs.add(childDTO);
                    }
                }
                break;
            }
        }
        if (childDTOs.size() > 0 && mTopicFilterDTO == null) {
            mTopicFilterDTO = findCurTopicFilterDTO(childDTOs);
        }

        return mTopicFilterDTO;
    }

    /**
     * Picks the first child whose actionUrl communityId equals the current community, compared as
     * strings, and otherwise the first child. childDTOs must not be empty.
     */
    private static TopicFilterDTO findCurTopicFilterDTO(List<TopicFilterDTO> childDTOs) {
        TopicFilterDTO mTopicFilterDTO = null;
        Long lastCommunityId = CommunityHelper.getCommunityId();
        for (int i = 0; i < childDTOs.size(); i++) {
            TopicFilterDTO dto = childDTOs.get(i);
            if (dto.getActionUrl() != null) {
                String Url = dto.getActionUrl();
                String communityId = ForumUtils.getValueByName(Url, "communityId");
                if (communityId.equals(String.valueOf(lastCommunityId))) {
                    mTopicFilterDTO = dto;
                    break;
                }
            }
        }
        if (mTopicFilterDTO == null) {
            mTopicFilterDTO = childDTOs.get(0);
        }
        return mTopicFilterDTO;
    }

    /**
     * Looks up whatever name is passed. It takes the text after the first ? (or the whole string
     * when there is none), finds the first &-separated piece containing the name and strips name=
     * from it. Example: x?communityId=7&y=2 gives 7, and no match gives an empty string.
     */
    private static String getValueByName(String actionUrl, String communityId) {
        String value = "";
        String paramsUrl = actionUrl.substring(actionUrl.indexOf("?") + 1);
        String[] params = paramsUrl.split("&");
        for (String param : params) {
            if (param.contains(communityId)) {
                value = param.replace(communityId + "=", "");
                break;
            }
        }
        return value;
    }
}
