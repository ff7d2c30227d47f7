package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;

/**
 * Text editor for a club's name, introduction or company name: the multi-line input screen with a
 * title, hint, start text and a length limit; the edited text comes back under "result".
 */
public class ClubEditorFragment extends DefaultMultiLineInputFragment {

    /** Club name: single value, at most {@code limit} characters. */
    public static Intent buildNameIntent(Context context, String title, String hint, String text, int limit) {
        // Here hint comes before text. Both public builders end in build(title, limit, hint,
        // text).
        return build(context, title, limit, hint, text);
    }

    /** Introduction and similar free text, at most {@code limit} characters. */
    public static Intent buildDescIntent(Context context, String title, String text, String hint, int limit) {
        // This overload takes text before hint, the reverse of buildNameIntent.
        return build(context, title, limit, hint, text);
    }

    /**
     * Free text between {@code minLength} and {@code maxLength} characters; the input screen
     * enforces the maximum, a minimum of 0 leaves the field optional.
     */
    public static Intent buildDescIntent(Context context, String title, String text, String hint, int minLength, int maxLength) {
        // Only maxLength reaches the input screen.
        return build(context, title, maxLength, hint, text);
    }

    private static Intent build(Context context, String title, int limit, String hint, String text) {
        // A null start text becomes an empty string.
        Intent intent = DefaultMultiLineInputFragment.buildIntent(context, title, limit, hint, text == null ? "" : text, true);
        // Names this class as the fragment to launch, so the screen opens as ClubEditorFragment
        // rather than the base input fragment.
        intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, ClubEditorFragment.class.getName());
        return intent;
    }
}
