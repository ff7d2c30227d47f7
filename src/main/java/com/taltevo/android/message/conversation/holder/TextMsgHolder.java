/*
 * Renders a text chat message into a TextView inside the bubble container supplied by the base
 * holder, building that TextView once per container and caching it in a tag-held ViewHolder. Every
 * touch on the TextView goes to a GestureDetector: a single tap fires the ClickableSpan under the
 * finger, a double tap opens the full text in a review screen, and a long press opens a resend,
 * copy and delete menu. The message being shown is stored as the TextView's tag so the listeners,
 * which are created once per view, act on whatever message the recycled view holds now. Menu
 * choices and the retry dialog call back into the Conversation using conversationMessageId.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;

public class TextMsgHolder extends GeneralMsgHolder {
    private static final String TAG = TextMsgHolder.class.getSimpleName();

    public TextMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(final GeneralMsg msg, ViewGroup convertView) {
        //复用ViewHolder，利用convertView的回收机制
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // A null tag means the container has not been filled yet, so the left or right layout is
        // picked from msg.myself only at this point.
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            TextView textView;
            if (msg.myself) {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_right, convertView, false);
            } else {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_left, convertView, false);
            }
            convertView.addView(textView);
            viewHolder.textView = textView;
            convertView.setTag(viewHolder);
            initTextView(textView);
        }
        // Set on every bind because the gesture listeners read the message from this tag rather
        // than capturing it; without it, a long press would act on the message the view was first
        // built for.
        viewHolder.textView.setTag(msg);

        // The body is treated as a String; a body that is null or rejected by Utils.isNullString
        // clears the text, so a recycled view does not keep showing the previous message.
        if (msg.body == null || Utils.isNullString((String) msg.body)) {
            ELog.e(TAG, "Msg.body null!!!");
            viewHolder.textView.setText("");
        } else {
            // Own and incoming messages differ only in the colour resource passed to
            // StringUtils.transferred.
            if (msg.myself) {
                CharSequence charSequence = StringUtils.transferred(getContext(), ((String) msg.body), R.color.sdk_color_052);
                viewHolder.textView.setText(charSequence);
            } else {
                CharSequence charSequence = StringUtils.transferred(getContext(), ((String) msg.body), R.color.sdk_color_link);
                viewHolder.textView.setText(charSequence);
            }
        }
        viewHolder.textView.requestLayout();
    }

    /**
     * Runs once per TextView, right after inflation, so the detector and listeners are never
     * stacked on a reused view.
     */
    private void initTextView(final TextView textView) {
        textView.setSoundEffectsEnabled(true);
        textView.setMovementMethod(InteractiveSpanMovementMethod.getInstance());
        // onSingleTapConfirmed only fires once a double tap has been ruled out, so a link does not
        // open on the first tap of a double tap.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Spannable buffer = Spannable.Factory.getInstance().newSpannable(textView.getText());
                int x = (int) e.getX();
                int y = (int) e.getY();

                // Converts the touch point into layout coordinates: a touch at (120, 40) with
                // total padding left 16, top 10 and no scroll becomes (104, 30), which is then
                // mapped to a line and a character offset on it.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only the first span covering that offset is clicked; if there is none, the tap
                // is still reported as handled.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0)
                    link[0].onClick(textView);//触发超链接的点击事件
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //查看大文本
                TextReviewFragment.action(getContext(), new SpannableString(textView.getText()).toString());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onLongPressGeneralMsg((GeneralMsg) textView.getTag());
            }
        });
        // Returning true for every event means the TextView's own onTouchEvent, and with it the
        // movement method, never runs; link clicks come only from the single-tap handler above.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

    }

    /**
     * Menu ids are 0 for resend (offered only when state equals 2), 1 for copy and 2 for delete;
     * the listener switches on these ids.
     */
    private void onLongPressGeneralMsg(final GeneralMsg generalMsg) {
        //长按弹出菜单
        ArrayList<OperationItem> operationItems = new ArrayList<>();
        if (generalMsg.state == 2) {
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_copy), 1));
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId) {
                    case 0:
                        // State is checked again at selection time, so resend only happens if the
                        // message still has state 2.
                        if (generalMsg.state == 2) {
                            getConversation().resendMessage(generalMsg.conversationMessageId);
                        }
                        break;
                    case 1:
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw body string, not the coloured text shown on screen.
                        clipboard.setText((String) generalMsg.body);
                        ToastManager.showToastShort(getContext(), R.string.copied);
                        break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                }
            }
        });
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup v) {

    }

    /**
     * Returns true without doing anything, so the long-press menu for text comes only from the
     * gesture detector.
     */
    @Override
    protected boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup v) {
        return true;
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        // Asks for confirmation first; resend happens only on the positive button, and cancel just
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(R.string.msg_retry_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.context_menu_resend, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(generalMsg.conversationMessageId);
                    }
                })
                .create()
                .show();
    }

    /**
     * Holds the inflated TextView so later binds on the same container skip inflation and lookup.
     */
    private class ViewHolder {
        TextView textView;
    }
}
