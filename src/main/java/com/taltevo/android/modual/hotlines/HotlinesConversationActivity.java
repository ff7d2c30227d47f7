package com.taltevo.android.modual.hotlines;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.hotlines.event.ColseMsgFunctionEvent;
import com.taltevo.android.utils.manager.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat with a service hotline (sessions whose identifier holds a categoryId), opened with the
 * same extras as {@link ConversationActivity}; tells the user when the service side has closed
 * the conversation.
 */
public class HotlinesConversationActivity extends ConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register the same subscriber twice, so registration happens only
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass tears down, so no close event reaches an activity
        // that is being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN thread mode, because the event may be posted from any thread and the toast must be
     * shown on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColseMsgFunctionEvent(ColseMsgFunctionEvent event) {
        ToastManager.showToastShort(this, R.string.hotlines_conversation_closed);
    }
}
