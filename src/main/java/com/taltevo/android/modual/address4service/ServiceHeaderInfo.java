package com.taltevo.android.modual.address4service;

/**
 * Group header of the service address list: a title and a hint beside it.
 */
public class ServiceHeaderInfo implements IServiceAddressItem {

    private String title;
    private String hint;

    /**
     * Both values are shown as given. Either one may be null.
     */
    public ServiceHeaderInfo(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
