/*
 * Wraps a single nullable Byte flag for the logon picture code in a response. It can be built
 * empty and filled in by the setter, or built with the flag directly; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class GetLogonPictureCodeFlagResponse {

    private Byte pictureCodeFlag;
    
    public GetLogonPictureCodeFlagResponse(){
    }
    
    public GetLogonPictureCodeFlagResponse(Byte pictureCodeFlag){
        this.pictureCodeFlag = pictureCodeFlag;
    }

    public Byte getPictureCodeFlag() {
        return pictureCodeFlag;
    }

    public void setPictureCodeFlag(Byte pictureCodeFlag) {
        this.pictureCodeFlag = pictureCodeFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
