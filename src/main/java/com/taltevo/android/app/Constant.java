/*
 * Holds app-wide constants: cover and portrait image sizing, intent extra keys, notification ids
 * and timing, background color resources, busy-state event codes and input length limits.
 */
package com.taltevo.android.app;

import com.taltevo.android.R;

public interface Constant {

    /** Base config. */

    int COVER_WIDTH = 600;
    int COVER_HEIGHT = 400;

    String KEY_ACTIONBAR_TITLE = "displayName";
    String KEY_BACK_TO_MAIN = "backToMain";

    int PORTRAIT_SIZE = 1024;
    int PORTRAIT_QUALITY = 90;

    int NOTIFICATION_ID_CONVERSATION = 1;
    /**
     * Derived from the conversation id so the two notification ids stay distinct.
     */
    int NOTIFICATION_ID_ACTION = NOTIFICATION_ID_CONVERSATION + 1;
    int NOTIFICATION_SPACE_MIN_TIME = 2000;
    /**
     * Android vibration pattern: wait 0 ms, vibrate 150 ms, then pause 100 ms.
     */
    long[] NOTIFICATION_VIBRATE = {0, 150, 100};

    int[] BACKGROUNDS = new int[]{
            R.color.attention_family_background_0,
            R.color.attention_family_background_1,
            R.color.attention_family_background_2,
            R.color.attention_family_background_3,
            R.color.attention_family_background_4,
            R.color.attention_family_background_5,
            R.color.attention_family_background_6,
            R.color.attention_family_background_7
    };

    /** Event nums. */

    int LOCATING = 1;
    /**
     * Event codes 1 to 10 are each used once; CHECKING and SEARCHING are listed out of numeric
     * order.
     */
    int UPLOADING = 2;
    int SYNING = 3;
    int LOADING = 4;
    int CHECKING = 6;
    int SEARCHING = 5;
    int WAITING = 7;
    int LOGINING = 8;
    int IDENTIFY = 9;
    int REFRESHING = 10;

    /** Constraint numbers. */
    int SIGN_IN_SMS_DOWN_COUNT = 60;
    int NOTE_LENGTH_PER_PAGE = 15;

    int PASSWORD_LENGTH_MIN = 6;
    int PASSWORD_LENGTH_MAX = 20;

    // Thread pool params.
    int THREAD_POOL_IMAGE_LOAD_COUNT = 5;

}
