/*
 * Renders an in-app link message as a title plus a template body whose ${key} placeholders are
 * filled from the message meta and shown as tappable links or bold text. renderContent inflates a
 * left or right layout once per content layout, caches its two text views in a ViewHolder tag, and
 * puts the message on each text view's tag so the gesture handlers can read it. Touches on those
 * text views go only through a GestureDetector: a single tap fires the link span under the finger,
 * a double tap opens the text in a review screen, and a long press opens a resend, copy and delete
 * menu. The copy action reads the msgContent field, which renderContent rewrites on each bind.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.InnerLinkBody;
import com.taltevo.rest.messaging.MessageMetaContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InnerLinkMsgHolder extends GeneralMsgHolder {
    /**
     * Log tag used when a message arrives without a body.
     */
    private static final String TAG = InnerLinkMsgHolder.class.getSimpleName();
    // 默认为空
    private String msgContent = "";

    public InnerLinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        // Inflation and touch setup run only when this content layout has no cached holder, so the
        // left or right layout picked here stays with the content layout on later binds.
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            View inflate;
            if (msg.myself) {
                inflate = LayoutInflater.from(getContext())
                        .inflate(R.layout.conversation_msg_holder_item_innerlink_right, contentLayout,
                                false);
            } else {
                inflate = LayoutInflater.from(getContext())
                        .inflate(R.layout.conversation_msg_holder_item_innerlink_left, contentLayout,
                                false);
            }
            contentLayout.addView(inflate);
            viewHolder.tvTitle = (TextView) inflate.findViewById(R.id.message_item_title);
            viewHolder.tvContent = (TextView) inflate.findViewById(R.id.message_item_content_text);
            contentLayout.setTag(viewHolder);
            // Both text views get the same touch handling, so the gestures work on the title as
            // well as on the body.
            initTextView(viewHolder.tvTitle);
            initTextView(viewHolder.tvContent);

        }
        // 该字段主要是为了长按手势里取值使用
        viewHolder.tvTitle.setTag(msg);
        viewHolder.tvContent.setTag(msg);

        InnerLinkBody body = (InnerLinkBody) msg.body;
        if (body != null) {
            // msgContent starts as the title and, below, gets the formatted body appended after a
            // space when that body is non-empty; the copy menu reads this value.
            msgContent = body.getTitle();
            // 设置title
            viewHolder.tvTitle.setText(body.getTitle());
            // 设置子集，比如某某创建了会议等操作
            // 解析模版里边的特殊字符
            if (!Utils.isNullString(body.getTemplate())) {
                // Placeholders are replaced first, then StringUtils.getSpannableContent applies
                // link colouring to the result.
                SpannableString spannableString = formatMessageBodySpan(body.getTemplate(),msg.messageDTO.getMeta());
                SpannableString spannable = StringUtils.getSpannableContent(getContext(), spannableString, R.color.sdk_color_link);
                viewHolder.tvContent.setText(spannable);
                if (spannable != null && !Utils.isNullString(spannable.toString())) {
                    msgContent = msgContent + " " + spannable;
                }
            } else {
                viewHolder.tvContent.setText("");
            }

        } else {
            // A missing body clears both texts so a reused view shows nothing from the message it
            // showed before.
            ELog.e(TAG, "Msg.body null!!!");
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
        }

        viewHolder.tvContent.requestLayout();
    }

    /**
     * Empty because taps on the text are handled by the gesture detector set up in initTextView.
     */
    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup contentLayout) {
    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup contentLayout) {
        // Reports the long press as handled without showing anything; the menu is opened by the
        // text views' long-press gesture instead.
        return true;
    }

    @Override
    protected void onRetryClicked(GeneralMsg msg) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getConversation().resendMessage(msg.conversationMessageId);
            }
        };
        // Cancel only dismisses the dialog; the positive button resends the message by id.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(R.string.msg_retry_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.context_menu_resend, listener)
                .create();
        dialog.show();
    }

    private class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
    }

    private void initTextView(final TextView textView) {
        textView.setSoundEffectsEnabled(true);
        textView.setMovementMethod(InteractiveSpanMovementMethod.getInstance());
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // The current text is wrapped as a Spannable so its ClickableSpans can be looked
                // up by character offset.
                Spannable buffer = Spannable.Factory.getInstance().newSpannable(textView.getText());
                // Get the event location and position
                int newEventX = (int) event.getX() - textView.getTotalPaddingLeft();
                // Subtracting padding and adding scroll turns the touch point into a position
                // inside the text layout; for example a tap at x=40 with 12 px left padding and no
                // scroll lands at x=28.
                int newEventY = (int) event.getY() - textView.getTotalPaddingTop();
                newEventX = newEventX + textView.getScrollX();
                newEventY = newEventY + textView.getScrollY();
                Layout layout = textView.getLayout();
                // The vertical position picks the line and the horizontal position the character
                // offset on it; only the first clickable span covering that offset is fired.
                int line = layout.getLineForVertical(newEventY);
                int off = layout.getOffsetForHorizontal(line,  newEventX);
                ClickableSpan[] span = buffer.getSpans(off, off,  ClickableSpan.class);
                if (span.length != 0) {
                    span[0].onClick(textView);
                }
                // Returns true whether or not a span was hit.
                return true;
            }

            public boolean onDoubleTap(MotionEvent e) {
                // The double tap passes plain text, without spans, to the review screen.
                String content = new SpannableString(textView.getText()).toString();
                TextReviewFragment.action(getContext(), content);
                return true;
            }

            public void onLongPress(MotionEvent e) {
                // The message comes from the tag renderContent set, so the menu acts on the
                // message this view currently shows.
                final GeneralMsg msg = (GeneralMsg) textView.getTag();
                onLongPressGeneralMsg(msg);
            }
        });

        textView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the detector and the listener returns true, consuming it, so
                // the text view's own touch handling does not run; that is why a single tap looks
                // up and fires spans itself.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    private void onLongPressGeneralMsg(final GeneralMsg msg) {
        // Ids 0 (resend, failed messages only), 1 (copy) and 2 (delete) are matched in the
        // listener below.
        ArrayList<OperationItem> operationItemList = new ArrayList<>();
        // state 2: send failed
        if (msg.state == 2) {
            operationItemList.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItemList.add(new OperationItem(getString(R.string.context_menu_copy), 1));
        operationItemList.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItemList, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem item) {
                switch (item.operationId) {
                    case 0:
                        // Checked again at choice time so resend runs only while the message is
                        // still failed.
                        if (msg.state == 2) {
                            getConversation().resendMessage(msg.conversationMessageId);
                        }
                        break;
                    case 1:
                        // Copies msgContent, the text built by the latest render, as plain text
                        // and then shows a short toast.
                        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(msgContent);
                        ToastManager.showToastShort(getContext(), R.string.copied);

                        break;

                    case 2:
                        getConversation().deleteMessage(msg.conversationMessageId);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Replaces each ${key} in the template with the content stored under that key in meta;
     * replaced parts with a url become links, the others are shown bold.
     */
    public SpannableString formatMessageBodySpan(String body, Map<String, String> meta) {

        // A null or empty template becomes "", and with no meta entries the template is returned
        // without any replacement or spans.
        if (Utils.isNullString(body)) {
            body = "";
        }
        SpannableString str = new SpannableString(body);
        if (body == null || meta == null || meta.size() <= 0) {
            return str;
        }
        List<StringUtils.URLSpanModel> urlSpanModelList = new ArrayList<>();
        List<StyleSpanModel> bolderSpanlist = new ArrayList<>();
        // The non-greedy group captures each key between ${ and }, so "${a}${b}" gives two
        // matches, a and b, rather than one.
        Pattern pat = Pattern.compile("\\$\\{(.*?)\\}");
        // The matcher scans the original template while body is rewritten below, so match offsets
        // refer to the original text and need positionCorrection to map into the rewritten one.
        Matcher m = pat.matcher(body);
        // 文字内容空缺点增加的长度，修正链接生效的位置
        int positionCorrection = 0;
        StringUtils.URLSpanModel spanModel;
        StyleSpanModel styleSpanModel;
        String content;
        while (m.find()) {
            content = m.group();
            String key = m.group(1);
            // Example: in "Hi ${a} and ${b}" with a giving "Bob", the first match starts at 3, its
            // span covers 3 to 6 and the correction becomes 3 - 4 = -1; ${b}, found at 12, then
            // starts at 11 in the new text.
            int start = m.start() + positionCorrection;
            MessageMetaContent replaceContent = null;
            try {
                // Each meta value is JSON holding the content and an optional url; if lookup,
                // parsing or replacement throws, the placeholder stays in the text and
                // positionCorrection is left unchanged.
                replaceContent = GsonHelper.fromJson(meta.get(key), MessageMetaContent.class);
                body = body.replaceFirst("\\$\\{" + key + "\\}", replaceContent.getContent());
                positionCorrection += replaceContent.getContent().length() - content.length();
                int end = start + replaceContent.getContent().length();
                // Content without a url is shown bold; content with a url becomes a link opened
                // through the router.
                if (Utils.isNullString(replaceContent.getUrl())) {
                    styleSpanModel = new StyleSpanModel(new StyleSpan(Typeface.BOLD), start, end);
                    bolderSpanlist.add(styleSpanModel);
                } else {
                    spanModel = getUrlSpanModel(replaceContent.getUrl(), start, end);
                    urlSpanModelList.add(spanModel);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Spans are attached only after all replacements, because every reassignment of body
        // produces a new String; the recorded offsets already refer to this final text.
        SpannableString ss = new SpannableString(body);
        for (StringUtils.URLSpanModel spanModel1 : urlSpanModelList) {
            ss.setSpan(spanModel1.getUrlSpan(), spanModel1.getStartPoint(), spanModel1.getEndPoint(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        for (StyleSpanModel bolderSpan : bolderSpanlist) {
            ss.setSpan(bolderSpan.getStyleSpan(), bolderSpan.getStartPoint(), bolderSpan.getEndPoint(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        return ss;
    }

    /**
     * Holds a bold StyleSpan and its start and end offsets in the replaced text until it is
     * applied to the final string.
     */
    public static class StyleSpanModel {
        private StyleSpan styleSpan;
        private int startPoint;
        private int endPoint;

        public StyleSpanModel(StyleSpan styleSpan, int startPoint, int endPoint) {
            this.styleSpan = styleSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public StyleSpan getStyleSpan() {
            return styleSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }

    private StringUtils.URLSpanModel getUrlSpanModel(final String urlString, int start, int end) {
        // A click goes to Router.open with the raw URL instead of the default URLSpan behaviour,
        // and drawing uses the link colour with no underline.
        URLSpan urlSpan = new URLSpan(urlString) {
            @Override
            public void onClick(View widget) {
                Router.open(getContext(), urlString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                int linkColor = ContextCompat.getColor(getContext(), R.color.sdk_color_link);
                ds.setColor(linkColor);
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        return new StringUtils.URLSpanModel(urlSpan, start, end);
    }
}
