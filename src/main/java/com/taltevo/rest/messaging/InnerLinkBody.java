package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Holds a title and a template as given; neither is checked or defaulted, so both start null.
 */
public class InnerLinkBody {
    private String title;
    private String template;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
