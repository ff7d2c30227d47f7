package com.taltevo.android.guide;

import java.util.List;

/**
 * A guide description as parsed from the guide config: its style code (see {@link GuideStyle})
 * and the texts of its pages, one per page.
 */
public class Guide {

    /**
     * Raw code; GuideStyle.fromCode turns it into a style and gives null for codes it does not
     * know.
     */
    public int style;
    public List<Text> texts;

    /**
     * Empty constructor for filling from the parsed config; texts stays null until set.
     */
    public Guide() {
    }

    public Guide(int style, List<Text> texts) {
        this.style = style;
        this.texts = texts;
    }

    @Override
    public String toString() {
        return "Guide{style=" + style + ", texts=" + texts + "}";
    }
}
