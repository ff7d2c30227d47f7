package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.rest.module.AccessControlType;

/**
 * Helpers of the search result lists: keyword highlighting and opening a result.
 */
public class SearchUtils {

    /**
     * The tags are matched literally and case-sensitively, so "<EM>" or "<em class=...>" stays in
     * the text as typed.
     */
    private static final String EM_START = "<em>";
    private static final String EM_END = "</em>";

    private SearchUtils() {
    }

    /**
     * The content with every occurrence of the keyword coloured. Parts the server marked with
     * &lt;em&gt;...&lt;/em&gt; are coloured too, the tags removed. Null content gives "".
     */
    public static CharSequence keywordHighlight(Context context, String keyword, String content) {
        // Null or empty content returns before the colour resource is read.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The colour is resolved once, but each range gets its own ForegroundColorSpan: setting
        // one span object again only moves it.
        int color = ContextCompat.getColor(context, R.color.sdk_color_020);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Server marks first: copy the text without the tags, remembering the marked ranges.
        int from = 0;
        while (from < content.length()) {
            int start = content.indexOf(EM_START, from);
            if (start < 0) {
                text.append(content.substring(from));
                break;
            }
            int end = content.indexOf(EM_END, start + EM_START.length());
            // An opening tag with no closing tag is copied as plain text, tag included.
            if (end < 0) {
                text.append(content.substring(from));
                break;
            }
            text.append(content.substring(from, start));
            int spanStart = text.length();
            text.append(content.substring(start + EM_START.length(), end));
            text.setSpan(new ForegroundColorSpan(color), spanStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: "a<em>bc</em>d" gives text "abcd" with 1..3 coloured.
            from = end + EM_END.length();
        }
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is searched in the text without tags, so offsets match the spans. The
            // match is case-sensitive. Matches do not overlap: "aa" in "aaa" colours only 0..2.
            String plain = text.toString();
            int index = plain.indexOf(keyword);
            while (index >= 0) {
                text.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = plain.indexOf(keyword, index + keyword.length());
            }
        }
        return text;
    }

    /**
     * Opens a search result: its router when it has one, else its shop page.
     */
    public static void gotoDetail(Context context, SearchResultDto dto) {
        if (context == null || dto == null) {
            return;
        }
        if (!TextUtils.isEmpty(dto.getRouter())) {
            ModuleDispatchingController.forward(context, AccessControlType.LOGON.getCode(), dto.getRouter());
        } else if (!TextUtils.isEmpty(dto.getShopUrl())) {
            UrlHandler.redirect(context, dto.getShopUrl());
        }
    }
}
