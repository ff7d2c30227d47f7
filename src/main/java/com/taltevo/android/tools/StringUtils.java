package com.taltevo.android.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.core.content.ContextCompat;

/**
 * Text helpers for rich content shown as plain text and links.
 */
public class StringUtils {

    /**
     * A link span with where it starts and ends in the text.
     */
    public static class URLSpanModel {
        private final URLSpan urlSpan;
        private final int startPoint;
        private final int endPoint;

        public URLSpanModel(URLSpan urlSpan, int startPoint, int endPoint) {
            this.urlSpan = urlSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public URLSpan getUrlSpan() {
            return urlSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }

    /**
     * The text without HTML tags, with the common entities decoded; "" for null.
     */
    public static String stripTags(String html) {
        if (html == null) {
            return "";
        }
        // Script and style go with their contents first, or that code would stay behind as text.
        // (?is) ignores case and lets . cross lines. \1 requires the matching closing tag.
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]+>", "");
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /**
     * The spannable with every URL span recoloured to the colour resource and not underlined.
     */
    public static SpannableString getSpannableContent(Context context, SpannableString spannable, final int colorRes) {
        if (spannable == null) {
            return null;
        }
        // The colour is resolved once and shared by all the new spans.
        final int color = ContextCompat.getColor(context, colorRes);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // A span's look comes from its class, so each one is replaced by a subclass with the
            // same URL and range.
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The text with its web addresses, e-mail addresses and phone numbers made into links
     * coloured with the colour resource (not underlined); "" for null.
     */
    public static SpannableString transferred(Context context, String text, int colorRes) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return getSpannableContent(context, spannable, colorRes);
    }
}
