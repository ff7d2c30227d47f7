/*
 * Pairs two face-recognition statistic sets, one for the in direction and one for out, and renders
 * them as JSON. Either side stays null until its setter is called.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class FaceRecStaticResponse implements Serializable {
    private static final long serialVersionUID = 5093426595170496253L;
    /**
     * Names FaceRecStaticDTO as the item type of this field for the discover annotation.
     */
    @ItemType(FaceRecStaticDTO.class)
    private FaceRecStaticDTO in;
    
    @ItemType(FaceRecStaticDTO.class)
    private FaceRecStaticDTO out;
    
    public FaceRecStaticResponse() {
        
    }

    public FaceRecStaticDTO getIn() {
        return in;
    }

    public void setIn(FaceRecStaticDTO in) {
        this.in = in;
    }

    public FaceRecStaticDTO getOut() {
        return out;
    }

    public void setOut(FaceRecStaticDTO out) {
        this.out = out;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
