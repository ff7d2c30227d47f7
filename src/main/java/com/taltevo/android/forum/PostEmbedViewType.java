/*
 * Lists the embedded app cards a post can show, each with a byte code stored in Post and the
 * PostView classes for the list and for the detail screen. Post.wrap maps embedded app ids to
 * these constants, and fromCode turns a stored code back into a constant so getClazz can give its
 * view class.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.embed.Activity;
import com.taltevo.android.forum.display.embed.Article;
import com.taltevo.android.forum.display.embed.FreeStuff;
import com.taltevo.android.forum.display.embed.GroupCard;
import com.taltevo.android.forum.display.embed.Link;
import com.taltevo.android.forum.display.embed.LinkInDetail;
import com.taltevo.android.forum.display.embed.LostAndFound;
import com.taltevo.android.forum.display.embed.OrganizationTask;
import com.taltevo.android.forum.display.embed.OrganizationTaskInDetail;
import com.taltevo.android.forum.display.embed.Poll;
import com.taltevo.android.forum.display.embed.PollInDetail;
import com.taltevo.android.forum.display.embed.PostSummary;
import com.taltevo.android.forum.display.embed.UsedAndRental;
import com.taltevo.android.forum.display.unsupport.Unsupport;

public enum PostEmbedViewType {
    /**
     * Codes run 0 to 13 in declaration order. NONE has no view class, and COURSE, COUPON and
     * UNSUPPORT all render with Unsupport. Post.wrap never chooses COURSE.
     */
    NONE((byte)0, null, null),                       // 不需要展示appContent
    COURSE((byte)1, Unsupport.class, Unsupport.class),                       // 课程
    ACTIVITY((byte)2, Activity.class, Activity.class),                     // 活动
    COUPON((byte)3, Unsupport.class, Unsupport.class),                       // 商家优惠
    POLL((byte)4, Poll.class, PollInDetail.class),                         // 投票
    LINK((byte)5, Link.class, LinkInDetail.class),                         // 外链
    GROUP_CARD((byte)6, GroupCard.class, GroupCard.class),                 // 群组卡片消息类型
    POST_SUMMARY((byte)7, PostSummary.class, PostSummary.class),              // 帖子简略信息
    ORGANIZATION_TASK((byte)8, OrganizationTask.class, OrganizationTaskInDetail.class),           // 机构动态
    USED_AND_RENTAL((byte)9, UsedAndRental.class, UsedAndRental.class),          // 二手与租赁物
    FREE_STUFF((byte)10, FreeStuff.class, FreeStuff.class),                // 免费物品
    LOST_AND_FOUND((byte)11, LostAndFound.class, LostAndFound.class),            // 失物招领
    UNSUPPORT((byte)12, Unsupport.class, Unsupport.class),                    // 不支持的内嵌展示
    ARTICLE((byte)13, Article.class, Article.class),                   // 文章
    ;

    private byte code;
    private Class<? extends PostView> clazz;
    private Class<? extends PostView> clazzInDetail;

    PostEmbedViewType(byte code, Class<? extends PostView> clazz,
                      Class<? extends PostView> clazzInDetail){
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * Null gives null; any code not in the table, such as 14, falls back to UNSUPPORT instead of
     * failing.
     */
    public static PostEmbedViewType fromCode(Byte code){
        if(code == null){
            return null;
        }
        PostEmbedViewType[] values = PostEmbedViewType.values();
        for(PostEmbedViewType value : values){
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
     * Gives the detail class when detail is true and the list class otherwise; only POLL, LINK and
     * ORGANIZATION_TASK use a different class in detail.
     */
    public Class<? extends PostView> getClazz(boolean detail){
        if(detail){
            return clazzInDetail;
        }else{
            return clazz;
        }
    }

    /**
     * Counts the constants, 14, which is one past the highest code, 13.
     */
    public static int getSize(){
        return PostEmbedViewType.values().length;
    }
}
