package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Like GeneralTaskFileValue, this keeps url and uri side by side, plus a name, but no size.
 */
public class GeneralTaskImageValue {
    private String imageName;
    private String url;
    private String uri;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
