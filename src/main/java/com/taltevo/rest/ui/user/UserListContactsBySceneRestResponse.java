package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope. Status comes from RestResponseBase and the contact list payload sits in response.
 */
public class UserListContactsBySceneRestResponse extends RestResponseBase {
    private ListContactBySceneRespose response;

    public ListContactBySceneRespose getResponse() {
        return response;
    }

    public void setResponse(ListContactBySceneRespose response) {
        this.response = response;
    }
}
