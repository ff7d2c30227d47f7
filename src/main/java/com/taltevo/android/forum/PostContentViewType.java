/*
 * Lists the content layouts a post can use, each with a byte code stored in Post and the PostView
 * classes for the list and for the detail screen. Post.wrap writes the codes, and fromCode turns a
 * stored code back into a constant whose view class getClazz then gives.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.content.Audio;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.forum.display.content.Repair;
import com.taltevo.android.forum.display.content.RepairDetail;
import com.taltevo.android.forum.display.content.Txt;
import com.taltevo.android.forum.display.content.TxtAudio;
import com.taltevo.android.forum.display.content.TxtDetail;
import com.taltevo.android.forum.display.content.TxtImg;
import com.taltevo.android.forum.display.content.TxtImgs;
import com.taltevo.android.forum.display.unsupport.Unsupport;

public enum  PostContentViewType {
    /**
     * Codes run 0 to 11 in declaration order. NONE has no view class, so getClazz returns null for
     * it; TXT_IMG uses the multi-image class in detail.
     */
    NONE((byte)0, null, null),                 // 不展示内容
    TXT((byte)1, Txt.class, TxtDetail.class),                 // 文字
    IMG((byte)2, Img.class, Img.class),                   // 图片 单张图片
    IMGS((byte)3, Imgs.class, Imgs.class),                 // 图片 多张图片
    AUDIO((byte)4, Audio.class, Audio.class),                 // 音频
    VIDEO((byte)5, Unsupport.class, Unsupport.class),                 // 视频 -- 预留
    TXT_IMG((byte)6, TxtImg.class, TxtImgs.class),             // 文字 + 单张图片
    TXT_IMGS((byte)7, TxtImgs.class, TxtImgs.class),            // 文字 + 多张图片
    TXT_AUDIO((byte)8, TxtAudio.class, TxtAudio.class),             // 文字 + 音频
    TXT_VIDEO((byte)9, Unsupport.class, Unsupport.class),             // 文字 + 视频 -- 预留
    UNSUPPORT((byte)10, Unsupport.class, Unsupport.class),               // 不支持
    TXT_REPAIR_IMGS((byte)11, Repair.class, RepairDetail.class),            // 文字 + 多张图片 报修
    ;

    private byte code;
    private Class<? extends PostView> clazz;
    private Class<? extends PostView> clazzInDetail;

    PostContentViewType(byte code, Class<? extends PostView> clazz,
                        Class<? extends PostView> clazzInDetail){
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * Null gives null, but a code that matches no constant gives UNSUPPORT; for example,
     * fromCode((byte) 20) returns UNSUPPORT.
     */
    public static PostContentViewType fromCode(Byte code){
        if(code == null){
            return null;
        }
        PostContentViewType[] values = PostContentViewType.values();
        for(PostContentViewType value : values){
            if(value.getCode() == code.byteValue()){
                return value;
            }
        }
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the detail-screen class when detail is true, and the list class otherwise.
     */
    public Class<? extends PostView> getClazz(boolean detail){
        if(detail){
            return clazzInDetail;
        }else{
            return clazz;
        }
    }

    /**
     * Counts the constants, 12; as the codes are 0 to 11, this is also one past the highest code.
     */
    public static int getSize(){
        return PostContentViewType.values().length;
    }
}
